/*
 * Holds the ERO IDs of one export check request, together with per-site flag strings, DPL results
 * and download sites, and turns them into a pass or fail result per ID and overall. setFromXML
 * fills the object by SAX parsing, with this class as its own handler: startElement, characters
 * and endElement build each ID from its child elements. The check steps run in order:
 * setDownloadSites and setRequiredChecks mark what each ID needs per site, then setFlags or
 * setEroIDsExportAllowed record results and set checksDone and checksPassed. toXML writes that
 * state back out, and its per-check elements appear only after checksDone is set.
 * getExportLocationsAllowedForAllEROIDs works out the sites every ID may go to and keeps that list
 * in the exportLocations field.
 */
package com.ibm.comexp.at.exportchecks.ews;

import com.ibm.comexp.at.exportchecks.ExportCheckFailureType;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

//-----------------------------------------------------------------
/**
 * Class responsible for getting, storing and processing the ERO
 * data in an export check request.  This could be one or more ERO
 * IDs or US flags unknown.
 *
 */
public class CEEroData extends DefaultHandler
{
	/**
	 * Overall result; it is only meaningful once checksDone is true, which toXML uses to decide
	 * whether any result elements are written.
	 */
	private boolean checksPassed;
	private boolean checksDone;
	/**
	 * ERO IDs in insertion order; addEroID keeps out entries already present by CEEroID equality.
	 */
	private List eroIDs;
	/**
	 * Cached intersection of allowed locations, built lazily by
	 * getExportLocationsAllowedForAllEROIDs; null or empty means it will be recomputed on the next
	 * call.
	 */
	private List exportLocations;
	private String exportHRSSingleHostname;
	private String exportCountryCode;
	/**
	 * Maps a download site code to its flag string; the first character 'P' or 'O' is what the
	 * location logic treats as passing.
	 */
	private Map flagsMap;
	/**
	 * Stays null until setDownloadSites runs, so the methods that read it need that call first.
	 */
	private Set downloadSites;
	private boolean exportUnderReview;
	/**
	 * The null default means no failure recorded; setFlags treats a basic failure type as final.
	 */
	private ExportCheckFailureType exportFailureType;
	/**
	 * Filled only from parsed XML; the parser never turns this text back into exportFailureType.
	 */
	private String exportFailureTypeDescription;
	// Map of DPL check flags
	private Map dplCheckFlags = new HashMap();

	// Used in parsing.
	private StringBuffer nextData;
	/**
	 * Parse state for the ExportEROID element being read, reset at each ExportEROID start and used
	 * at its end.
	 */
	private String nextEroID;
	private boolean nextExport_Allowed;
	private List nextExportLocationsAllowed;
	private String nextExportHRSHostname;
	// Used for the logging checks
	private boolean irishCheck = false;
	/**
	 * Like irishCheck, this is only ever set to true by setRequiredChecks and never cleared, so it
	 * reports whether any run so far needed the check.
	 */
	private boolean denmarkCheck = false;

	// Selects the schema location used in toXML
	private String applicationId;
	/**
	 * exportLocations, downloadSites and exportFailureType stay null here; an empty applicationId
	 * selects the default schema property in toXML.
	 */
	public CEEroData()
	{
		checksPassed = false;
		checksDone = false;
		eroIDs = new ArrayList();
		exportHRSSingleHostname = "";
		exportCountryCode = "";
		flagsMap = new HashMap();
		exportUnderReview = false;
		applicationId = ""; 
	}
	//-----------------------------------------------------------------
	public void addEroID(CEEroID eroId)
	{
		// Duplicate IDs are dropped silently, so adding the same ID twice leaves one entry and the
		// first one's state.
		if (!eroIDs.contains(eroId))
		{
			eroIDs.add(eroId);
		}
	}

	//-----------------------------------------------------------------
	/**
	 * Takes a string containing an ERO ID and adds it to the list
	 * of ERO IDs.
	 */
	public void addEroID (String eroId)
	{

			// Wraps the text in a new CEEroID so the duplicate test in addEroID applies to string
			// input too.
			addEroID(new CEEroID(eroId));

	}


	//-----------------------------------------------------------------
	public String getEroIDList()
	{
		StringBuffer buff = new StringBuffer();

		Iterator it = getEroIDIterator();
		int returnIDCnt = 0;
		// Caps the output: with 52 IDs the first 50 are joined by commas and ",..." is appended
		// when the 51st is reached; exactly 50 IDs give no suffix.
		int maxReturnID = 50;
		while(it.hasNext())
		{
			if (returnIDCnt == maxReturnID)
			{
				buff.append(",...");     // more ID than maximum return
				break;
			}

			CEEroID id = (CEEroID)it.next();
			// Adding a comma if we aren't adding to an empty StringBuffer.
			if (buff.length() != 0)
			{
				buff.append(",");
			}
			buff.append(id.getID());
			returnIDCnt++;
		}

		return buff.toString();
	}

	//-----------------------------------------------------------------
	protected void setRequiredChecks(Set downloadSites, CETransLog transLog) throws CEException
	{
		// Resets the overall result because required checks are being recomputed; results must be
		// set again afterwards by setFlags or setEroIDsExportAllowed.
		checksPassed = false;
		checksDone = false;
		transLog.addDetails("Download site is: "+downloadSites);
		// The table is loaded on every call and then looked up once per ID and site.
		CEEroIDTable eroIDTable = new CEEroIDTable();
		eroIDTable.load();

		Iterator it = getEroIDIterator();
		while (it.hasNext())
		{
			CEEroID id = (CEEroID)it.next();
			// Each ID is processed once per download site, so all the per-ID settings below are
			// kept per site.
			Iterator iterator = downloadSites.iterator();
			while (iterator.hasNext())
			{
				String downloadSite = (String)iterator.next();

				transLog.addDetails(id.getID());

				// The required-checks value comes from the table by ID text; the three log lines
				// below only report what it set.
				id.setChecksRequiredBS(eroIDTable.getRequiredChecksBS(id.getID()), downloadSite);
				if (id.isBasicChecksRequired(downloadSite))
				{
					transLog.addDetails(id.getID()+" - requires basic checks");
				}
				if (id.isEICheckRequired(downloadSite))
				{
					transLog.addDetails(id.getID()+" - requires EI check");
				}
				if (id.isGECheckRequired(downloadSite))
				{
					transLog.addDetails(id.getID()+" - requires GE check");
				}
			    //Now set/reset export allowed
		        id.setExportAllowed(false, downloadSite);
		        // Need to determine if an ERO ID is subject to an EU Embargo check..
				if (downloadSite.equals("IE"))
				{
					// For the IE site an ID whose second character is '9' gets the EU check; the
					// ID text must have at least two characters here, or charAt throws.
					if (id.getID().charAt(1) == '9')
					{
						id.requiresEUCheck(downloadSite);
						irishCheck = true;
						id.setIrishCheckRequired(downloadSite);
						transLog.addDetails(id.getID()+" - requires EU check");
					}
				}
				// Checking ero ids against list of Denmark
				if (downloadSite.equals("DK"))
				{
					boolean dkStatus = false;
					// Case-insensitive match against the restricted table; the loop runs through
					// the whole table, but dkStatus only goes from false to true.
					for (int i=0; i<CEConstants.DK_RESTRICTED_TABLE.length; i++)
					{
						 if (!dkStatus && id.getID().equalsIgnoreCase(CEConstants.DK_RESTRICTED_TABLE[i]))
						 {
								 dkStatus=true;
						 }
					}
					if (dkStatus)
					{
						id.setDKRestricted(true, downloadSite);
						denmarkCheck = true;
						transLog.addDetails(id.getID()+" - Restricted in Denmark");
					}
				}

				// Logged after the EU and DK steps, so the message covers IDs that only need those
				// site-specific checks.
				if (!(id.isChecksRequired(downloadSite)))
				{
					transLog.addDetails(id.getID()+" - requires no checks except embargoed checks");
				}
			}
		}
	}

	//-----------------------------------------------------------------
	protected void setFlags(String[] flags, String downloadSite, CETransLog transLog)
	{
		// Requires an array of at least four elements and joins the first four into one flag
		// string, so ["P","O","P","P"] becomes "POPP".
		setFlags(flags[0]+flags[1]+flags[2]+flags[3], downloadSite, transLog);
	}

	//-----------------------------------------------------------------
	protected void setFlags(String flags, String downloadSite, CETransLog transLog)
	{
		// Each call records one site's flags and starts from a passed result, which any failing ID
		// below then turns to failed.
		flagsMap.put(downloadSite, flags);
		transLog.addDetails("EroData.setFlags() Export state = "+flagsMap);
		checksDone = true;
		checksPassed = true;

		Iterator it = getEroIDIterator();
		// With no IDs the result stays passed here; the caller decides the final outcome, as the
		// log line says.
		if(!it.hasNext())   /* if no ERO IDs entered */
		{
			transLog.addDetails("No ERO ids, checksPassed set in calling method; set export flags = "+flagsMap);
			return;
		}

		// Now set the exportAllowed field for each ERO ID
		// if there has already been a basic failure set that way to
		boolean basicSet =
			(exportFailureType == null) ? false : exportFailureType.isBasic();
		while (it.hasNext())
		{
			CEEroID id = (CEEroID)it.next();
			// Now set the export restrictions for the different regions
			id.setFlags(flagsMap, transLog, dplCheckFlags);
			// isExportAllowed with no site is the ID's overall verdict after its flags are
			// applied.
			if (!(id.isExportAllowed()))
			{
				checksPassed = false;
				// We set the failure type if it is a basic checks failure or
				// if we haven't set it previously
				if (!basicSet)
				{
					// Only the first failing ID's type is kept unless a basic type was already
					// recorded; for example, a stored non-basic type is replaced by the first
					// failing ID's type, but a stored basic type is kept.
					exportFailureType = id.getExportFailureType();
					basicSet = true;
				}
			}
		}
	}

	//-----------------------------------------------------------------
	protected boolean allEroIDFail(String downloadSite)
	{
		// Returns false as soon as one ID allows the site; with no IDs it returns true.
		Iterator it = getEroIDIterator();
		while(it.hasNext())
		{
			CEEroID id = (CEEroID)it.next();
			if (id.isExportAllowed(downloadSite))
			{
				return false;
			}
		}
		return true;
	}

	//-----------------------------------------------------------------
	protected void checksPassed()
	{
		// Together with checksFailed, these are the only helpers that set both result flags at
		// once; toXML writes results only when checksDone is true.
		checksPassed = true;
		checksDone = true;
	}
	//-----------------------------------------------------------------
	protected void checksFailed()
	{
		checksPassed = false;
		checksDone = true;
	}

	//-----------------------------------------------------------------
	public String toXML() throws CEException
	{
		// Builds a DOM document and serializes it; any failure, including a missing schema
		// property, is wrapped in a CEException carrying XML_CREATE_ERROR.
		String xml = "";
		try
		{
			Document doc =
				DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

			Element erodata = doc.createElement ("ExportEROData");
			erodata.setAttribute("xmlns", "http://w3.ibm.com/xmlns/ibmww/ff/sdf/ews/erodata");
			erodata.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
			// ISS and Blueprint applications use the WCP schema
			String erodataProperty=null;
			// The three named application IDs pick the WCP schema property; any other value,
			// including the empty default, picks the standard one.
			if(applicationId.equals("ISS-internal") || applicationId.equals("ISS-external") || applicationId.equals("blueprint")){
			    erodataProperty="WCP-XSDEroData";
			}else{
			    erodataProperty="XSDEroData";
			}
			erodata.setAttribute("xsi:schemaLocation", "http://w3.ibm.com/xmlns/ibmww/ff/sdf/ews/erodata " + 
				EWSProperties.getProperty(erodataProperty));
			doc.appendChild(erodata);

			// The country code is written whenever it is non-blank, even before checks are done.
			if (exportCountryCode != null && exportCountryCode.trim().length()>0)
			{
				Element exportCountryCodeElem = doc.createElement("ExportCountryCode");
				exportCountryCodeElem.appendChild(doc.createTextNode(exportCountryCode));
				erodata.appendChild(exportCountryCodeElem);
			}

			// The summary elements come only after checks have run, so a request that was merely
			// parsed serializes with just its IDs and country code.
			if (checksDone)
			{
				Element checksPass = doc.createElement ("ExportChecksPassed");
				checksPass.appendChild(doc.createTextNode(new Boolean(checksPassed).toString()));
				erodata.appendChild(checksPass);

				Element exportUnderReviewEl = doc.createElement ("ExportUnderReview");
				exportUnderReviewEl.appendChild(doc.createTextNode(new Boolean(exportUnderReview).toString()));
				erodata.appendChild(exportUnderReviewEl);

				if (exportFailureType != null)
				{
					Element failuretypeelem = doc.createElement("ExportFailureType");
					failuretypeelem.appendChild(doc.createTextNode(exportFailureType.toString()));
					erodata.appendChild(failuretypeelem);
				}
				// If checks done, store export locations for all (aggregate) ERO IDs
				if (getExportLocationsAllowedForAllEROIDs().size() > 0)
				{
					Element elocations = doc.createElement("ExportLocations");
					erodata.appendChild(elocations);
					// Each call returns the cached list once it is non-empty, so the loop reads
					// the same list each time.
					for (int locationIndex=0; locationIndex < getExportLocationsAllowedForAllEROIDs().size(); locationIndex++)
					{
						Element elocation = doc.createElement("ExportLocationPassed");
						elocation.appendChild(doc.createTextNode((String)getExportLocationsAllowedForAllEROIDs().get(locationIndex)));
						elocations.appendChild(elocation);
					}
				}
				// A blank single hostname is left out rather than written as an empty element.
				if (exportHRSSingleHostname != null && exportHRSSingleHostname.trim().length() > 0)
				{
					Element element = doc.createElement("ExportHRSSingleHostname");
					element.appendChild(doc.createTextNode(exportHRSSingleHostname));
					erodata.appendChild(element);
				}
			}

			// Every ID is written; its children are added only when checksDone is true.
			Iterator it = getEroIDIterator();
			while (it.hasNext())
			{
				CEEroID id = (CEEroID)it.next();
				// Only the attribute gets the converted form; the stored ID keeps its text.
				Element er = doc.createElement ("ExportEROID");
				er.setAttribute("id", CEUtils.convertCharsForXML(id.getID()));
				// Per-ID results reuse the ID's own state: its overall verdict, its allowed
				// locations and its hostname when non-blank.
				if (checksDone)
				{
					Element exportAllowed = doc.createElement("ExportAllowed");
					exportAllowed.appendChild(doc.createTextNode(new Boolean(id.isExportAllowed()).toString()));
					er.appendChild(exportAllowed);

					List elocationsAllowed = id.getExportLocationsAllowed();
					if (elocationsAllowed.size() > 0)
					{
						Element explocations = doc.createElement("ExportLocationsAllowed");
						er.appendChild(explocations);
						for (int locationIndex=0; locationIndex < elocationsAllowed.size(); locationIndex++)
						{
							Element allowedLoc = doc.createElement("ExportLocationAllowed");
							allowedLoc.appendChild(doc.createTextNode((String)elocationsAllowed.get(locationIndex)));
							explocations.appendChild(allowedLoc);
						}
					}

					if (id.getExportHRSHostname() != null && id.getExportHRSHostname().trim().length()>0)
					{
						Element hrshostname = doc.createElement("ExportHRSHostname");
						hrshostname.appendChild(doc.createTextNode(id.getExportHRSHostname()));
						er.appendChild(hrshostname);
					}
				}
				erodata.appendChild(er);
			}

			// Use an XMLSerializer for output
			OutputFormat outputFormat = new OutputFormat(doc, "UTF-8", true);
			StringWriter stringOut = new StringWriter();
			XMLSerializer serializer = new XMLSerializer(stringOut, outputFormat);
			// Indenting UTF-8 output goes into a StringWriter, so the returned string carries the
			// XML declaration but is not byte-encoded.
			serializer.asDOMSerializer();
			serializer.serialize(doc);
			xml = stringOut.toString();
		}
		catch (Exception e)
		{
			// Creation and serialization errors both end up here as a CEException.
			throw new CEException(CEConstants.XML_CREATE_ERROR,
					"Error creating ExportEROData XML. Exception = "+e.getMessage(), e);
		}
		return xml;
	}

	//-----------------------------------------------------------------
	public void setFromXML(String xml)
		throws CEException
	{
		SAXParserFactory parserFactory = SAXParserFactory.newInstance();
		// Validation and namespace awareness follow the same constant, and both are needed for
		// schema validation to take effect.
		parserFactory.setValidating(CEConstants.VALIDATE_SCHEMA);
		parserFactory.setNamespaceAware(CEConstants.VALIDATE_SCHEMA);
		// Do not resolve external entities in the request XML
		try
		{
			// Both features are requested before the parser is built; a parser that rejects them
			// is still used, as the empty catch allows.
			parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}
		catch (Exception e)
		{
			// features not supported by this parser
		}
		try
		{
			// The schemaLanguage property is optional: a parser that does not recognise it parses
			// without it.
			SAXParser parser = parserFactory.newSAXParser();
			try
			{
				parser.setProperty("http://java.sun.com/xml/jaxp/properties/schemaLanguage",
						"http://www.w3.org/2001/XMLSchema");
			}
			catch (SAXNotRecognizedException e)
			{
				// do nothing
			}

			// The schema stream is opened for the parse and closed by try-with-resources; when it
			// is null the parse runs without a schemaSource.
			try (InputStream is = EWSProperties.getSchemaAsStream("XSDEroData"))
			{
				if (is != null)
				{
					parser.setProperty("http://java.sun.com/xml/jaxp/properties/schemaSource", is);
				}

				StringReader sreader = new StringReader(xml);
				InputSource source = new InputSource(sreader);
				// This object is the handler, so parsing adds IDs and fields straight into this
				// instance; because the error callbacks rethrow, any warning or error stops the
				// parse.
				parser.parse(source, this);
			}
		}
		catch (Exception e)
		{
			throw new CEException(CEConstants.XML_PARSING_ERROR,
					"Error parsing ExportEROData XML, Exception = "+e.getMessage(), e);
		}
		// check that not too many eroids were sent
		int maxEroIds = 100;
		// The limit is checked only after parsing, so when it throws the IDs beyond 100 have
		// already been added to this object.
		if ((eroIDs != null) && (eroIDs.size() > maxEroIds))
		{
			throw new CEException(CEConstants.MAX_NUMBER_ERO_IDS_EXCEEDED,
					"Number of ERO IDs sent exceeds maximum (" + maxEroIds + ")", null);
		}
	}

	//-----------------------------------------------------------------
	//--- ContentHandler methods
	//-----------------------------------------------------------------
	public void startElement(String uri, String localName, String qName, Attributes atts)
	{
		// The text buffer is reset at each start tag, so at an end tag it holds only the text read
		// since the most recent start.
		nextData = new StringBuffer();
		// If we are parsing an EROID set Export allowed to false as default
		if (atts != null)
		{
			if (qName.equals("ExportEROID"))
			{
				// Only the first attribute is read, so the id must come first for nextEroID to be
				// set.
				if (atts.getQName(0).equals("id"))
				{
					nextEroID = atts.getValue(0);
				}
				// Defaults for the new ID: not allowed, no locations and an empty hostname unless
				// child elements say otherwise.
				nextExport_Allowed = false;
				nextExportLocationsAllowed = new ArrayList();
				nextExportHRSHostname = "";
			}
		}
	}

	//-----------------------------------------------------------------
	public void endElement(String uri, String localName, String qName)
	{
		if (qName.equals("ExportChecksPassed"))
		{
			// Boolean parsing is case-insensitive "true"; any other text, including empty, gives
			// false.
			checksPassed = new Boolean(nextData.toString()).booleanValue();
		}
		else if (qName.equals("ExportCountryCode"))
		{
			exportCountryCode = new String(nextData);
		}
		else if (qName.equals("ExportUnderReview"))
		{
			exportUnderReview = new Boolean(nextData.toString()).booleanValue();
		}
		else if (qName.equals("ExportFailureType"))
		{
			// Kept as text only; exportFailureType itself is not set from XML.
			exportFailureTypeDescription = nextData.toString();
		}
		else if (qName.equals ("ExportLocationPassed"))
		{
			// Adds to the list returned by the locations method, which is the exportLocations
			// field, so the next call returns it instead of recomputing while it stays non-empty.
			getExportLocationsAllowedForAllEROIDs().add(new String(nextData));
		}
		else if (qName.equals("ExportHRSSingleHostname"))
		{
			exportHRSSingleHostname = new String(nextData);
		}
		else if (qName.equals("ExportAllowed"))
		{
			nextExport_Allowed = new Boolean(nextData.toString()).booleanValue();
		}
		else if (qName.equals("ExportLocationAllowed"))
		{
			nextExportLocationsAllowed.add(new String(nextData));
		}
		else if (qName.equals("ExportHRSHostname"))
		{
			nextExportHRSHostname = new String(nextData);
		}
		else if (qName.equals("ExportEROID"))
		{
			// An ExportEROID with an empty id adds nothing; after an add the id is cleared.
			if (!nextEroID.equals(""))
			{
				addEroID(new CEEroID(nextEroID, nextExport_Allowed, nextExportLocationsAllowed, nextExportHRSHostname));
				nextEroID = "";
			}
		}
	}

	//-----------------------------------------------------------------
	public void characters(char[] ch, int start, int length)
	{
		// SAX may deliver an element's text in several chunks, so each chunk is appended rather
		// than replacing the buffer.
		nextData.append(new String(ch, start, length));
	}

	//-----------------------------------------------------------------
	//--- ErrorHandler methods
	//-----------------------------------------------------------------
	public void warning(SAXParseException ex) throws SAXException
	{
		// If there was a schema validation failure in the warning node
		// throw the exception
		throw (ex);
	}
	//-----------------------------------------------------------------
	public void error(SAXParseException ex) throws SAXException
	{
		// If there was a schema validation failure in the error node
		// throw the exception
		throw (ex);
	}
	//-----------------------------------------------------------------
	public void fatalError(SAXParseException ex) throws SAXException
	{
		// If there was a schema validation failure in the fatal error node
		// throw the exception
		throw (ex);
	}

	//-----------------------------------------------------------------
	//--- Accessor methods
	//-----------------------------------------------------------------

	public boolean getChecksPassed()
	{
		return checksPassed;
	}

	//-----------------------------------------------------------------
	public String getUSFlags()
	{
		// Returns an empty string, not null, when no US flags were stored.
		String usFlags = (String)flagsMap.get("US");
		return usFlags!=null ? usFlags : "";
	}

	//-----------------------------------------------------------------
	public Map getFlagsMap()
	{
		return flagsMap;
	}

	//-----------------------------------------------------------------
	public Iterator getEroIDIterator()
	{
		return eroIDs.iterator();
	}

	//-----------------------------------------------------------------
	public boolean checksRequired(String downloadSite)
	{
		// Returns true as soon as one ID needs checks for the site; with zero IDs it also returns
		// true, so a request without IDs is always checked.
		boolean checksRequired = false;
		Iterator it = getEroIDIterator();
		boolean posiblyChecks = false;
		while (it.hasNext())
		{
			// If only one ID requires checks then return true
			posiblyChecks = true;
			if (((CEEroID)it.next()).isChecksRequired(downloadSite))
			{
				return true;
			}
		}
		if (!posiblyChecks)  // checks required is true if qty ero ids = 0
		{
			return true;
		}
		return false;
	}

	//-----------------------------------------------------------------
	protected void setEroIDsExportAllowed(
					boolean value, String downloadSite, CETransLog transLog)
	{
		// Sets the same value on every ID for the given site, then records the matching overall
		// result.
		Iterator it = getEroIDIterator();
		while (it.hasNext())
		{
			((CEEroID)it.next()).setExportAllowed(value, downloadSite);
		}

		if (value)
		{
			checksPassed();
		}
		else
		{
			checksFailed();
		}
		transLog.addDetails("EroData.setEroIDsExportAllowed:  All ERO ids "+
		                    "exportAllowed set to "+value);
	}

	//-----------------------------------------------------------------
	public boolean isExportUnderReview()
	{
		return exportUnderReview;
	}

	//-----------------------------------------------------------------
	public void setExportFailureType(ExportCheckFailureType exportCheckFailureType)
	{
		exportFailureType = exportCheckFailureType;
	}

	//-----------------------------------------------------------------
	public void setExportUnderReview(boolean exportUnderReview)
	{
		this.exportUnderReview = exportUnderReview;
	}

	//-----------------------------------------------------------------
	public boolean isDenmarkCheck()
	{
		return denmarkCheck;
	}

	//-----------------------------------------------------------------
	public boolean isIrishCheck()
	{
		return irishCheck;
	}

	//-----------------------------------------------------------------
	protected String getApplicationId()
	{
		return applicationId;
	}

	//-----------------------------------------------------------------
	protected void setApplicationId(String applicationId)
	{
		this.applicationId = applicationId;
	}

	//-----------------------------------------------------------------
	public String getExportCountryCode()
	{
		return exportCountryCode;
	}

	//-----------------------------------------------------------------
	public void setExportCountryCode(String exportCountryCode)
	{
		this.exportCountryCode = exportCountryCode;
	}

	//-----------------------------------------------------------------
	public String getExportHRSSingleHostname()
	{
		return exportHRSSingleHostname;
	}

	//-----------------------------------------------------------------
	public void setExportHRSSingleHostname(String exportHRSSingleHostname)
	{
		this.exportHRSSingleHostname = exportHRSSingleHostname;
	}

	//-----------------------------------------------------------------
	public void setDownloadSites(final Set sites)
	{
		// The field gets its own copy while each ID receives the caller's set; IDs added later do
		// not receive the sites.
		downloadSites = new HashSet(sites);
		final Iterator it = getEroIDIterator();
		while (it.hasNext())
		{
			((CEEroID)it.next()).setDownloadSites(sites);
		}
	}

	//-----------------------------------------------------------------
	public List getExportLocationsAllowedForAllEROIDs()
	{
		// Computed only when there is no list or it is empty, so an empty result is recomputed on
		// every call.
		if (exportLocations == null || exportLocations.isEmpty())
		{
			exportLocations = new ArrayList();
			boolean eroIDCheck = false;
			final Iterator it = getEroIDIterator();
			while (it.hasNext())
			{
				// Each ID's list is copied, so retainAll never changes an ID's own list.
				List appList = new ArrayList(((CEEroID)it.next()).getExportLocationsAllowed());
				// Keep only the sites that are also in the locations
				// collected so far
				if (eroIDCheck)
				{
					// Intersection across IDs: if A allows [US, IE] and B allows [IE, DK], the
					// result is [IE].
					appList.retainAll(exportLocations);
				}
				eroIDCheck = true;
				exportLocations = appList;
			}

			// If there are ErO ID's then return from this loop with the exportLocations determined
			if (eroIDCheck)
			{
				// When there are IDs the intersection is final, even if it is empty.
				return exportLocations;
			}

			// No ERO IDs: it's a US flags unknown, so determine the
			// locations from the flags

			String usEAR99Flag = getUSFlags();
			// Determine if AT acronym check was pass or fail
			Character usEAR99DPLResult = (Character)dplCheckFlags.get("US");

			// Only if the US flag and the US DPL result are both
			// pass ('P') or no match found ('O') can locations be added
			if (usEAR99Flag != null && usEAR99Flag.length() > 0 && 
				(usEAR99Flag.charAt(0) == 'P' || usEAR99Flag.charAt(0) == 'O') &&
				usEAR99DPLResult != null && 
				(usEAR99DPLResult.charValue() == 'P' || usEAR99DPLResult.charValue() == 'O'))
			{
				// Each site needs a passing flag and membership in downloadSites, so
				// setDownloadSites must come first, and every flag value must be non-empty for
				// charAt(0).
				Iterator flags = flagsMap.entrySet().iterator();
				while (flags.hasNext())
				{
					Map.Entry entry = (Map.Entry)flags.next();
					String countryCode = (String)entry.getKey();
					String downloadFlagValue = (String)entry.getValue();
					
					// Example: flags {US:"P...", IE:"O..."}, DPL {US:'P'}, sites {US, IE} gives
					// both US and IE, in the map's iteration order.
					if ((downloadFlagValue.charAt(0) == 'P' || downloadFlagValue.charAt(0) == 'O') && 
						 downloadSites.contains(countryCode))
					{
						// No DPL check flag for the site: assume export allowed
						if (dplCheckFlags.get(countryCode) == null)
						{
							exportLocations.add(countryCode);
						}
						else if (((Character)dplCheckFlags.get(countryCode)).charValue() == 'P' || 
								 ((Character)dplCheckFlags.get(countryCode)).charValue() == 'O')
						{
							exportLocations.add(countryCode);
						}
					}
				}
			}
		}
		return exportLocations;
	}
	
	//-----------------------------------------------------------------
	public List getExportLocationsAllowedForEroId(String eroId)
	{
		Iterator it = getEroIDIterator();
		while (it.hasNext())
		{
			CEEroID eroID = (CEEroID)it.next();
			if (eroID.getID().equals(eroId))
			{
				return eroID.getExportLocationsAllowed();
			}
		}
		// An unknown ID gives a new empty list; a known ID gives that ID's own list, not a copy.
		return new ArrayList(0);
	}

	//-----------------------------------------------------------------
	public String getExportFailureTypeDescription()
	{
		return exportFailureTypeDescription;
	}

	//-----------------------------------------------------------------
	/* 
	 * Adds the DPL check flag for a site
	 */
	public void addDplCheckFlag(String site, Character result)
	{
		// A later result for the same site replaces the earlier one.
		dplCheckFlags.put(site, result);
	}
	
	//-----------------------------------------------------------------
	public Character getDplCheckFlag(String site)
	{
		return (Character)dplCheckFlags.get(site);
	}
	
	public Map getDplCheckFlags()
	{
		return dplCheckFlags;
	}

	//-----------------------------------------------------------------
	/**
	 * This method removes data that depends on the previously computed <code>downloadSites</code>
	 * @return This (this object)
	 */
	public CEEroData removeDownloadSitesDependencies() {		
		// Clearing the cache forces the allowed locations to be computed again from the reduced
		// data.
		exportLocations = null;
		final Iterator flags = flagsMap.entrySet().iterator();
        while (flags.hasNext())
        {
            final Map.Entry entry = (Map.Entry)flags.next();
            final String countryCode = (String)entry.getKey();
            // Flags for sites outside the current downloadSites are removed through the iterator;
            // downloadSites must be set, or this throws.
            if (!downloadSites.contains(countryCode))
            {
                flags.remove();            	
            }
        }
	    // Each ID gets the same site set so it can prune its own per-site data.
	    final Iterator it = getEroIDIterator();
		while (it.hasNext())
		{
			((CEEroID)it.next()).removeDownloadSitesDependencies(downloadSites);
		}
		// Returns this so calls can be chained.
		return this;
	}
	
}

package com.ibm.comexp.at.exportchecks.ews;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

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

/**
 * Holds ERO id to required-checks BitSet, filled either by load or by parsing XML in this handler.
 */
public class CEEroIDTable extends DefaultHandler
{

	private EROIDLoader loader;
	private Map eroIDs = new HashMap();

    /** Used to receive XML data between XML tags.*/
    private StringBuffer nextData;
    /** Used to receive ERO id string between XML tags.*/
    private String nextEroID;
    /** Used to receive the requires checks flag between XML tags.*/
    private boolean nextRequiresChecks;

	/**
	 * Static and reassigned by each constructor. Before any table is constructed it is false, so
	 * Logger writes to standard output.
	 */
	private static boolean log4jAvailable;

	/**
	* Constructor for CEEroIDTable
	*/
	public CEEroIDTable()
	{
		try
		{
			// Probing by name keeps log4j optional at runtime.
			Class.forName("org.apache.log4j.Logger");
			log4jAvailable = true;
		}
		catch(ClassNotFoundException cnfe)
		{
			log4jAvailable = false;
		}
	}
	/**
	* Loads table of ERO ID data
	* @exception com.ibm.comexp.at.exportchecks.ews.CEException
	*/
	public void load() throws CEException
	{
		loader = EROIDLoader.getInstance();
		eroIDs = loader.getEroIDs();
	}

	/**
	* Returns a bit set indicating the required checks for a given ERO id.
	*  @param ERO ID string
	*  @return Required checks bit mask set
	*/
	public BitSet getRequiredChecksBS(String eroIDString) throws CEException
	{
		// The lookup uses the upper-cased id, so stored keys must be upper case to be found.
		BitSet bs = (BitSet)eroIDs.get( eroIDString.toUpperCase() );
		if (bs == null)
		{
			String msg = "ERO id - " + eroIDString + " was not found in the ERO id table";
			Logger.log(Logger.LEVEL_ERROR, msg);
			// Error 112 means the id is unknown.
			throw new CEException(CEConstants.EROID_NOTFOUND_ERROR, msg, null);
		}
		return bs;
	}
	/**
	* Indicates whether basic checks are required
	* @param ERO id string
	* @return whether basic checks are required
	*/
	private boolean isBasicChecksRequired(String eroIDString) throws CEException
	{
		return getRequiredChecksBS(eroIDString).get(CEConstants.BASIC_FLAG);
	}
	/**
	* Indicates whether an EI check is required
	* @param ERO id string
	* @return whether an EI check is required
	*/
	private boolean isEIChecksRequired(String eroIDString) throws CEException
	{
		return getRequiredChecksBS(eroIDString).get(CEConstants.EI_FLAG);
	}
	/**
	* Indicates whether a GE check is required
	* @param ERO id string
	* @return whether a GE check is required
	*/
	private boolean isGEChecksRequired(String eroIDString) throws CEException
	{
		return getRequiredChecksBS(eroIDString).get(CEConstants.GE_FLAG);
	}
	/**
	* Indicates whether export checks are required
	* @param ERO id string
	* @return whether export checks are required
	*/
	public boolean isExportChecksRequired(String eroIDString) throws CEException
	{
		// Only bits 0 to 2 count here. Bit 3 (EU) is not considered.
		if (!isBasicChecksRequired(eroIDString) && !isEIChecksRequired(eroIDString) && !isGEChecksRequired(eroIDString))
			return false;
		else
			return true;
	}
	/**
	* Returns an enumeration of ERO id strings
	*/
	public Enumeration getEroIDList()
	{
		// Copied into a Hashtable only to obtain an Enumeration, as a snapshot of the current
		// keys.
		Hashtable table = new Hashtable(eroIDs);
		// return list of ERO ids
		return table.keys();
	}
	/**
	* Creates an XML representation of the ERO ID table
	* @return XML string representing ERO ID table
	*/
	public String toXML() throws CEException
	{
		String xml = "";
		try
		{
			javax.xml.parsers.DocumentBuilder db = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document document = db.newDocument();
			String s;

			// root element
			Element rootElement = document.createElement("ExportEROIDTable");
			s = EWSProperties.getProperty("XSDEroIDTable");
			rootElement.setAttribute("xmlns", "http://w3.ibm.com/xmlns/ibmww/ff/sdf/ews/eroidtable");
			rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
			rootElement.setAttribute("xsi:schemaLocation",
				"http://w3.ibm.com/xmlns/ibmww/ff/sdf/ews/eroidtable " + s);
			document.appendChild(rootElement);

			// the actual data
			Element eroidNode;
			Element exportRequiredNode;

			Set keySet = eroIDs.keySet();
			Iterator iter = keySet.iterator();
			while (iter.hasNext())
			{
				Object obj = iter.next();
				s = obj.toString();
				// root is parent of eroid
				eroidNode = document.createElement("ExportEROID");
				eroidNode.setAttribute("id", s);
				// eroid is parent of exportRequired
				exportRequiredNode = document.createElement("ExportRequiresChecks");
				// Each id is written as a single boolean. After setFromXML, only bit 0 is set, so
				// an id that needed only an EI check (bit 1) comes back as needing basic checks.
				exportRequiredNode.appendChild(document.createTextNode(new Boolean(isExportChecksRequired(s)).toString()));
				// link
				eroidNode.appendChild(exportRequiredNode);
				rootElement.appendChild(eroidNode);
			}

			OutputFormat fmt = new OutputFormat(document, "UTF-8", true);
			StringWriter wtr = new StringWriter();
			XMLSerializer serializer = new XMLSerializer(wtr, fmt);
			serializer.asDOMSerializer();
			serializer.serialize(document);
			xml = wtr.toString();
		} catch (Exception e) {
			String msg = "Error creating ExportEROIDTable XML. Exception = " + e.getMessage();
			Logger.log(Logger.LEVEL_ERROR, msg);
			throw new CEException(CEConstants.XML_CREATE_ERROR, msg, e);
		}
		return xml;
	}
	/**
	* Populates itself from XML representation of the ERO ID table
	* @param XML string representing ERO ID table
	*/
	public void setFromXML(String eroIDTableXML) throws CEException
	{
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// Validation and namespace awareness are switched together by the same constant.
		factory.setValidating(CEConstants.VALIDATE_SCHEMA);
		factory.setNamespaceAware(CEConstants.VALIDATE_SCHEMA);
		try
		{
			// do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser saxParser = factory.newSAXParser();
			try
			{
				saxParser.setProperty("http://java.sun.com/xml/jaxp/properties/schemaLanguage", "http://www.w3.org/2001/XMLSchema");
			} catch(SAXNotRecognizedException snre)
			{
				// schema language not supported by this parser
			}
			try (InputStream inputStream = EWSProperties.getSchemaAsStream("XSDEroIDTable"))
			{
				// The schema source is set only when the schema resource was found.
				if (inputStream != null)
				{
					saxParser.setProperty("http://java.sun.com/xml/jaxp/properties/schemaSource", inputStream);
				}
				StringReader stringReader = new StringReader(eroIDTableXML);
				saxParser.parse(new InputSource(stringReader), this);
			}
		} catch (Exception e) {
			String msg = "Error parsing ExportEROIDTable XML, Exception = " + e.getMessage();
			Logger.log(Logger.LEVEL_ERROR, msg);
			throw new CEException(CEConstants.XML_PARSING_ERROR, msg, e);
		}
	}
	/**
	* XML startElement listener callback function
	* - called when the opening tag is received
	* - creates a buffer for data recieved between this opening tag and its corresponding
	*   closing tag
	* - if the opening tag contains an attribute (always id) get the attribute string
	*   and store in nextEroID to be included when a closing tag is received.
	* @param namespace, element name, element qualified name, and attributes
	*/
	public void startElement(String namespaceURI, String element, String elementQualName, Attributes amap)
	{
		// The buffer is reset at every start tag, so it holds only the text of the most recently
		// opened element.
		nextData = new StringBuffer();
		if (amap != null && elementQualName.equals("ExportEROID") )
		{
			// Only the first attribute is examined, so id must be the first attribute of
			// ExportEROID.
			String fromAttribute = amap.getQName(0);
			if (fromAttribute.equals("id") ) nextEroID = amap.getValue(0);
		}
	}

	/**
	* XML endElement listener callback function
	* - called when the closing tag is received
	* - convert data received in its value buffer
	* - add that converted data to the corresponding member variable
	* @param namespace, element name, element name
	*/
	public void endElement(String namespaceURI, String element, String elementName)
	{
		if ( elementName.equals("ExportRequiresChecks") )
		{
			// Only "true", ignoring case, gives true. Surrounding whitespace or any other text
			// gives false.
			nextRequiresChecks = (new Boolean(nextData.toString())).booleanValue();
		}
		else if ( elementName.equals("ExportEROID") )
		{
			// An ExportEROID with an empty id is dropped and leaves the pending flag for the next
			// element.
			if (!nextEroID.equals(""))
			{
				BitSet bs = new BitSet(4);
				if (nextRequiresChecks == true)
					bs.set(CEConstants.BASIC_FLAG);

				// Stored upper-cased, as the loader does, since lookups upper-case the id.
				eroIDs.put(nextEroID.toUpperCase(), bs);
				// Reset so the next ExportEROID starts with no id and no required checks.
				nextEroID = "";
				nextRequiresChecks = false;
			}
		}

	}
	/**
	* XML characters listener callback function
	* - called after startElement has listened to an opening tag
	* - gets data enclosed by this tag and inserts into already
	*   created buffer
	* @param string of character data, offset, and array length
	*/
	public void characters(char[] ch, int start, int length)
	{
		nextData.append(new String(ch, start, length));
	}
	/**
	 * Warnings abort the parse just like errors.
	 */
	public void warning(SAXParseException exception) throws SAXException
	{
		Logger.log(Logger.LEVEL_ERROR, exception.getMessage());
		throw exception;
	}
	public void error(SAXParseException exception) throws SAXException
	{
		Logger.log(Logger.LEVEL_ERROR, exception.getMessage());
		throw exception;
	}
	public void fatalError(SAXParseException exception) throws SAXException
	{
		Logger.log(Logger.LEVEL_ERROR, exception.getMessage());
		throw exception;
	}


	/**
	 * Utility class for using one logging class (such as log4j) vs another (such as standard output).
	 */
	public static class Logger
	{
		public static final int LEVEL_INFO = 1;
		public static final int LEVEL_ERROR = 2;

		/**
		 * Method to send entry string to appropriate logger & severity.
		 * @param severity
		 * @param entry
		 */
		public static void log(int severity, String entry)
		{
			// Anything other than LEVEL_INFO or LEVEL_ERROR is dropped when log4j is present.
			if (log4jAvailable)
			{
				if (severity == LEVEL_INFO)
					org.apache.log4j.Logger.getLogger(EWSProperties.class).info(entry);
				else if (severity == LEVEL_ERROR)
					org.apache.log4j.Logger.getLogger(EWSProperties.class).error(entry);
			}
			else
			{
				System.out.println(entry);
			}
		}
	}
}

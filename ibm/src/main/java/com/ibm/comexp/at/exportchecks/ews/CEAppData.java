package com.ibm.comexp.at.exportchecks.ews;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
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

/**
 * Class for serializing and parsing export application data. Callers can either pass this data
 * serialized in the ExportApplicationData XML format, or create an instance of CEAppData, call
 * setter methods to set its values and call toXML(), which returns a string in the
 * ExportApplicationData format. To just parse the values from an XML input call setFromXML(), and
 * use getter methods to extract the values.
 * 
 */
public class CEAppData extends DefaultHandler {

    /**
     * This class is its own SAX handler. setFromXML parses into the fields of this instance, and
     * the callbacks share the appdata buffer, so one instance must not parse two documents at
     * once.
     */
    private String appID;

    private String custIPAddr;
    
    /**
     * Insertion order is kept and duplicates are dropped, and getDownloadSite returns the first
     * entry. Entries are compared as stored, so "us" and "US" are two entries.
     */
    private Set downloadSites = new LinkedHashSet();
    
    private String overrideClientName;

    private String overrideURL;

    private String overrideAdminNotification;

    private String overrideAdditionalInfo;

    private StringBuffer appdata;

    private boolean exportOverrideSupport;

    /**
     * The download site set starts empty here, so toXML writes an empty ExportDownloadSite element
     * unless a site is added.
     */
    public CEAppData() {
        appID = "";
        custIPAddr = "";
        overrideClientName = "";
        overrideURL = "";
        overrideAdminNotification = "";
        overrideAdditionalInfo = "";
        exportOverrideSupport = true;
    }

    public CEAppData(String appID, String custIPAddr, String downloadSite) {
        super();
        this.appID = appID;
        this.custIPAddr = custIPAddr;
        // Stored as given, without the upper-casing that addDownloadSite and parsing apply.
        this.downloadSites.add(downloadSite);
        this.overrideClientName = "";
        this.overrideURL = "";
        this.overrideAdminNotification = "";
        this.overrideAdditionalInfo = "";
        this.exportOverrideSupport = true;
    }

    public CEAppData(String appID, String custIPAddr, String downloadSite,
            String overrideClientName, String overrideURL, String overrideAdminNotification,
            String overrideAdditionalInfo) {
        super();
        this.appID = appID;
        this.custIPAddr = custIPAddr;
        this.downloadSites.add(downloadSite);
        this.overrideClientName = overrideClientName;
        this.overrideURL = overrideURL;
        this.overrideAdminNotification = overrideAdminNotification;
        this.overrideAdditionalInfo = overrideAdditionalInfo;
        this.exportOverrideSupport = true; 
    }

    

    /**
     * This method serializes this object in ExportApplicationData XML format and returns a String
     * 
     * @return String result
     * @throws CEException
     */
    public String toXML() throws CEException {
        // Each text field is converted into the document only; the fields keep their text. A null
        // text field raises an exception that is reported as XML_CREATE_ERROR.
        String result = ""; 

        try {
            // Get the Document Builder Factory
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();

            // Get the document Builder and a blank DOM Document
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            Document document = docBuilder.newDocument();

            Element appDataEl = document.createElement("ExportApplicationData");

            // The namespace declarations are set as plain attributes. The elements themselves are
            // created without a namespace.
            appDataEl.setAttribute("xmlns", "http://w3.ibm.com/xmlns/ibmww/ff/sdf/ews/appdata");

            appDataEl.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");

            appDataEl.setAttribute("xsi:schemaLocation",
                "http://w3.ibm.com/xmlns/ibmww/ff/sdf/ews/appdata "
                        + EWSProperties.getProperty("XSDAppData"));

            document.appendChild(appDataEl);

            // Add the xml data
            Element appIDEl = document.createElement("ExportApplicationID");
            appIDEl.appendChild(document.createTextNode(CEUtils.convertCharsForXML(appID)));
            appDataEl.appendChild(appIDEl);

            // only add this, if it's not blank
            if (!custIPAddr.equals("")) {
                // Add the xml data
                Element custIPAddrEl = document.createElement("ExportCustomerIPAddress");
                custIPAddrEl.appendChild(document.createTextNode(CEUtils.convertCharsForXML(custIPAddr)));
                appDataEl.appendChild(custIPAddrEl);
            }

			// download sites are written as a comma separated list
			String strDlSites = "";
			// Joins the sites in set order, e.g. {US, IE} gives "US,IE". The element is written
			// even when the set is empty.
			for (Iterator iterador = downloadSites.iterator(); iterador.hasNext();) {
				String ds = (String) iterador.next();
				strDlSites += ds;
				if (iterador.hasNext()) {
					strDlSites += ",";
				}
			}
			
			strDlSites = CEUtils.convertCharsForXML(strDlSites);
			Element downloadSiteEl = document.createElement("ExportDownloadSite");
			downloadSiteEl.appendChild(document.createTextNode(strDlSites));
			appDataEl.appendChild(downloadSiteEl);
            
            Element exportOverrideSupportEl = document.createElement("ExportOverrideSupport");
            exportOverrideSupportEl.appendChild(document.createTextNode((new Boolean(
                    exportOverrideSupport)).toString()));
            appDataEl.appendChild(exportOverrideSupportEl);

            // only add this, if one or more of the children have a value
            if (!(overrideURL.equals("") && overrideClientName.equals("")
                    && overrideAdminNotification.equals("") && overrideAdditionalInfo.equals(""))) {

                Element emailContentEl = document.createElement("ExportOverrideEmailContent");

                // only add this, if it's not blank
                if (!overrideClientName.equals("")) {
                    // Add the xml data
                    Element overClientEl = document.createElement("ExportOverrideClientName");
                    overClientEl.appendChild(document.createTextNode(CEUtils.convertCharsForXML(overrideClientName)));
                    emailContentEl.appendChild(overClientEl);
                }

                // only add this, if it's not blank
                if (!overrideURL.equals("")) {
                    // Add the xml data
                    Element overURLEl = document.createElement("ExportOverrideURL");
                    overURLEl.appendChild(document.createTextNode(CEUtils.convertCharsForXML(overrideURL)));
                    emailContentEl.appendChild(overURLEl);
                }

                // only add this, if it's not blank
                if (!overrideAdminNotification.equals("")) {
                    // Add the xml data
                    Element overAdminNotEl = document
                        .createElement("ExportOverrideAdminNotification");
                    overAdminNotEl.appendChild(document.createTextNode(CEUtils.convertCharsForXML(overrideAdminNotification)));
                    emailContentEl.appendChild(overAdminNotEl);
                }

                // only add this, if it's not blank
                if (!overrideAdditionalInfo.equals("")) {
                    // Add the xml data
                    Element overAdditionalInfoEl = document
                        .createElement("ExportOverrideAdditionalInfo");
                    overAdditionalInfoEl.appendChild(document
                        .createTextNode(CEUtils.convertCharsForXML(overrideAdditionalInfo)));
                    emailContentEl.appendChild(overAdditionalInfoEl);
                }

                appDataEl.appendChild(emailContentEl);
            }

            // create the XML output
            OutputFormat format = new OutputFormat(document, "UTF-8", true);
            java.io.StringWriter writer = new java.io.StringWriter();
            XMLSerializer serializer = new XMLSerializer(writer, format);
            serializer.asDOMSerializer();
            serializer.serialize(document);
            result = writer.toString();                 
        } catch (Exception e) {
            throw new CEException(CEConstants.XML_CREATE_ERROR,
                    "Error creating ExportApplicationData XML. " + "Exception = " + e.getMessage(),
                    e);
        }

        return(result);
    }

    /**
     * This method parses an ExportApplicationData XML String and populates appropriate class variables
     * 
     * @param xml The XML String to parse
     * @throws CEException
     */
    public void setFromXML(String xml) throws CEException {
        SAXParser sp;

        // Set up a SAX parser for our input XML String
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // Validation and namespace awareness follow the same flag. endElement matches on qName, so
        // prefixed element names would not match.
        spf.setValidating(CEConstants.VALIDATE_SCHEMA);
        spf.setNamespaceAware(CEConstants.VALIDATE_SCHEMA);
        try {
            // Do not resolve external entities in the input
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception ignored) {
            // parsers without these features keep their defaults
        }

        try {
            sp = spf.newSAXParser();
            try {
                // Set up the XMLSchema parser
                sp.setProperty(CEConstants.JAXP_SCHEMA_LANGUAGE, CEConstants.W3C_XML_SCHEMA);
            } catch (SAXNotRecognizedException sax) {
                // Thrown when the parser being used does not support the JAXP 1.2 schema
                // language property; it is ignored.
            }
            // The schema language is set before the schema source, as JAXP requires. When no
            // schema stream is found, the source is left unset.
            try (InputStream isSchema = EWSProperties.getSchemaAsStream("XSDAppData")) {

                if (isSchema != null) {
                    sp.setProperty("http://java.sun.com/xml/jaxp/properties/schemaSource", isSchema);
                }
                // Convert the xml string into a StringReader so the SAX parser can create
                // an InputStream from it
                StringReader xmlReader = new StringReader(xml);
                // Parsing adds to the current state. Download sites are added to the existing set,
                // and fields absent from the input keep their earlier values.
                sp.parse(new InputSource(xmlReader), this);
            }
        } catch (Exception e) {
            throw new CEException(CEConstants.XML_PARSING_ERROR,
                    "Error parsing ExportApplicationData XML, Exception = " + e.getMessage(), e);
        }
    }

    /**
     * Called at the start of an XML element. This override sets up a buffer to contain the very
     * next chars that are parsed.
     * 
     * @param uri
     * @param localName
     * @param qName
     * @param attributes
     */
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Each start tag discards the text collected so far, so only text after the last start tag
        // inside an element reaches endElement.
        appdata = new StringBuffer();
    }

    /**
     * Called at the end of an XML element. This override extracts the appropriate value out of the
     * local data buffer based on what the current XML element name is.
     * 
     * @param uri
     * @param localName
     * @param qName
     */
    public void endElement(String uri, String localName, String qName) {
        if (qName.equals("ExportApplicationID")) {
            appID = new String(appdata);
        } else if (qName.equals("ExportCustomerIPAddress")) {
            custIPAddr = new String(appdata);
        } else if (qName.equals("ExportDownloadSite")) {
			String readData = new String(appdata);
			// An empty or blank element falls back to the single site US. Otherwise each
			// comma-separated part is trimmed and upper-cased, e.g. " ie, us " adds IE and US.
			// Adjacent commas yield no entry.
			if (readData == null || readData.trim().length() == 0) {
				downloadSites.add("US");
			} else {
				StringTokenizer st = new StringTokenizer(readData, ",");
				while (st.hasMoreTokens()) {
					String pais = st.nextToken();
					downloadSites.add(pais.trim().toUpperCase());
				}
			}
		} else if (qName.equals("ExportOverrideClientName")) {
            overrideClientName = new String(appdata);
        } else if (qName.equals("ExportOverrideURL")) {
            overrideURL = new String(appdata);
        } else if (qName.equals("ExportOverrideAdminNotification")) {
            overrideAdminNotification = new String(appdata);
        } else if (qName.equals("ExportOverrideAdditionalInfo")) {
            overrideAdditionalInfo = new String(appdata);
        } else if (qName.equals("ExportOverrideSupport")) {
            // Only the text "true", in any case, gives true. Whitespace around it, or any other
            // text, gives false.
            exportOverrideSupport = (new Boolean(appdata.toString())).booleanValue();
        }
    }

    /**
     * Called during parsing when the characters for a particular XML data item are read in.
     * 
     * @param ch
     * @param start
     * @param length
     */
    public void characters(char[] ch, int start, int length) {
        // The parser may deliver one element's text in several calls, so the pieces are appended.
        appdata.append(new String(ch, start, length));
    }

    /**
     * Warning. Throws a SAX Exception if a warning occurs during parsing.
     * 
     * @param e
     * @throws SAXException
     */
    public void warning(SAXParseException e) throws SAXException {
        // Warnings abort parsing too, and setFromXML reports them as XML_PARSING_ERROR.
        throw (e);
    }

    /**
     * Error. Throws a SAX Exception if an error occurs during parsing.
     * 
     * @param e
     * @throws SAXException
     */
    public void error(SAXParseException e) throws SAXException {
        throw (e);
    }

    /**
     * Fatal Error. Throws a SAX Exception if a fatal error occurs during parsing.
     * 
     * @param e
     * @throws SAXException
     */
    public void fatalError(SAXParseException e) throws SAXException {
        throw (e);
    }

    // Getter methods for the application data
    public String getAppID() {
        return appID;
    }

    public String getCustIPAddr() {
        return custIPAddr;
    }

    /**
     * The first site in insertion order, or an empty string when there is none.
     */
    public String getDownloadSite() {
    	if (downloadSites.size() >= 1) {
    		Iterator iterator = downloadSites.iterator();
    		return (String) iterator.next();
    	} else {
    		return "";
    	}
    }

	public Set getDownloadSites() {
		// Returns the live set, so changes made through it affect this object and the next toXML.
		return downloadSites;
	}

    public String getOverrideClientName() {
        return overrideClientName;
    }

    public String getOverrideURL() {
        return overrideURL;
    }

    public String getOverrideAdminNotification() {
        return overrideAdminNotification;
    }

    public String getOverrideAdditionalInfo() {
        return overrideAdditionalInfo;
    }

    public boolean isExportOverrideSupport() {
        return exportOverrideSupport;
    }

    public void setExportOverrideSupport(boolean exportOverrideSupport) {
        this.exportOverrideSupport = exportOverrideSupport;
    }

    // Setter methods for application data

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setCustIPAddr(String custIPAddr) {
        this.custIPAddr = custIPAddr;
    }

    public void setDownloadSite(String downloadSite) {
    	// Replaces all sites with this one, stored without upper-casing.
    	downloadSites.clear();
        downloadSites.add(downloadSite);
    }

    public void addDownloadSite(String downloadSite) {
    	// Upper-cased before adding, so a null argument throws.
    	downloadSites.add(downloadSite.toUpperCase());
    }

    public void setOverrideClientName(String overrideClientName) {
        this.overrideClientName = overrideClientName;
    }

    public void setOverrideURL(String overrideURL) {
        this.overrideURL = overrideURL;
    }

    public void setOverrideAdminNotification(String overrideAdminNotification) {
        this.overrideAdminNotification = overrideAdminNotification;
    }

    public void setOverrideAdditionalInfo(String overrideAdditionalInfo) {
        this.overrideAdditionalInfo = overrideAdditionalInfo;
    }

}

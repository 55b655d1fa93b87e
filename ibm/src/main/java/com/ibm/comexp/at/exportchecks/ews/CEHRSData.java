package com.ibm.comexp.at.exportchecks.ews;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads and writes the HRS hostname and customer number country code as ExportHRSData XML.
 */
public class CEHRSData extends DefaultHandler
{
	// Members
	private String hostname;
	private String customerNumberCountryCode;
    private StringBuffer hrsdata;

	public CEHRSData()
	{
		hostname = "";
		customerNumberCountryCode = "";
	}
	public CEHRSData(String hrsHostname, String ccCode)
	{
		hostname = hrsHostname;
		customerNumberCountryCode = ccCode;
	}
	public String getCustomerNumberCountryCode()
	{
		return customerNumberCountryCode;
	}
	public void setCustomerNumberCountryCode(String ccCode)
	{
		customerNumberCountryCode = ccCode;
	}
	public String getHostname()
	{
		return hostname;
	}
	public void setHostname(String hrsHostname)
	{
		hostname = hrsHostname;
	}

	/**
	* Creates an XML representation of a CEHRS object
	* @return XML string representing this object
	*/
	public String toXML() throws CEException
	{
		String xml = "";
		try
		{
			javax.xml.parsers.DocumentBuilder db = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder();
			org.w3c.dom.Document document = db.newDocument();
			String s;

			// root element
			org.w3c.dom.Element rootElement = document.createElement("ExportHRSData");
			s = EWSProperties.getProperty("XSDHRSData");
			rootElement.setAttribute("xmlns", "http://w3.ibm.com/xmlns/ibmww/ff/sdf/ews/hrsdata");
			rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
			rootElement.setAttribute("xsi:schemaLocation",
				"http://w3.ibm.com/xmlns/ibmww/ff/sdf/ews/hrsdata " + s);
			document.appendChild(rootElement);

			// Only the document gets the converted text; the field keeps its own.
			org.w3c.dom.Element hrsHostnameNode = document.createElement("ExportHRSHostname");
			hrsHostnameNode.appendChild(document.createTextNode(CEUtils.convertCharsForXML(hostname)));
			rootElement.appendChild(hrsHostnameNode);

			// A null or blank country code omits the element. Reading that XML back leaves the
			// field unchanged.
			if ( (customerNumberCountryCode != null) && (customerNumberCountryCode.trim().length() > 0) )
			{
				org.w3c.dom.Element ccCodeNode = document.createElement("ExportHRSCustomerNumberCountryCode");
				ccCodeNode.appendChild(document.createTextNode(CEUtils.convertCharsForXML(customerNumberCountryCode)));
				rootElement.appendChild(ccCodeNode);
			}

			org.apache.xml.serialize.OutputFormat fmt = new org.apache.xml.serialize.OutputFormat(document, "UTF-8", true);
			StringWriter wtr = new StringWriter();
			org.apache.xml.serialize.XMLSerializer serializer = new org.apache.xml.serialize.XMLSerializer(wtr, fmt);
			serializer.asDOMSerializer();
			serializer.serialize(document);
			xml = wtr.toString();
		} catch (Exception e) {
			String msg = "Error creating ExportHRSData XML. Exception = " + e.getMessage();
			// Unlike CEEroIDTable, failures here are not logged before being thrown.
			throw new CEException(CEConstants.XML_CREATE_ERROR, msg, e);
		}
		return xml;
	}
	/**
	* Populates itself from XML representation of a CEHRS object
	* @param XML string representing this object
	*/
	public void setFromXML(String xml) throws CEException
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
			try (InputStream inputStream = EWSProperties.getSchemaAsStream("XSDHRSData"))
			{
				if (inputStream != null)
				{
					saxParser.setProperty("http://java.sun.com/xml/jaxp/properties/schemaSource", inputStream);
				}

				StringReader stringReader = new StringReader(xml);
				saxParser.parse(new InputSource(stringReader), this);
			}

		} catch (Exception e) {
			String msg = "Error parsing ExportHRSData XML, Exception = " + e.getMessage();
			throw new CEException(CEConstants.XML_PARSING_ERROR, msg, e);
		}
	}
	/**
	* XML startElement listener callback function
	* - called when the opening tag is received
	* - creates a buffer for data recieved between this opening tag and its corresponding
	*   closing tag
	* @param namespace, element name, element qualified name, and attributes
	*/
	public void startElement(String namespaceURI, String element, String elementQualName, Attributes amap)
    {
        // A fresh buffer per start tag means each value holds only its own element's text.
        hrsdata = new StringBuffer();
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
        // Any other element, including the root, is ignored.
        if ( elementName.equals("ExportHRSHostname") )
        {
            hostname = new String(hrsdata);
        }
        else if(elementName.equals("ExportHRSCustomerNumberCountryCode"))
        {
        	customerNumberCountryCode = new String(hrsdata);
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
        hrsdata.append(new String(ch, start, length));
    }
	/**
	 * Warnings abort the parse and surface from setFromXML as error 100.
	 */
	public void warning(SAXParseException exception) throws SAXException
	{
		throw exception;
	}
	public void error(SAXParseException exception) throws SAXException
	{
		throw exception;
	}
	public void fatalError(SAXParseException exception) throws SAXException
	{
		throw exception;
	}
}

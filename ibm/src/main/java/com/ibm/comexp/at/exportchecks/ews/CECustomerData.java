/*
 * Holds one customer's export record and converts it to and from ExportCustomerData XML. toXML
 * builds a DOM tree from the string fields and serializes it. setFromXML runs a SAX parse with
 * this same object as the handler: startElement clears a shared text buffer, characters fills it,
 * and endElement copies it into the field named by the closing tag. Fields the XML does not
 * mention keep their previous values. db2CustomerID and the DPL map and location travel with the
 * record but never appear in the XML.
 */
package com.ibm.comexp.at.exportchecks.ews;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.lang.StringEscapeUtils;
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

public class CECustomerData extends DefaultHandler {

    private String custID;
    private String userID;
    private String firstName;
    private String lastName;
    private String addr1;
    private String addr2;
    private String city;
    private String stpv;
    private String cntry;
    private String cntryCode;
    private String company;
    private String emailAddr;
    private String privacyEmailOptIn;
    private String privacyMarketingOptOut;
    private String dataSrcID;
    private String langLoc;

    /**
     * Text of the element currently being parsed; replaced at every start tag, so by the time a
     * leaf element ends it holds only that leaf's text.
     */
    private StringBuffer custdata;

    /**
     * These three are outside the XML: toXML never writes them and setFromXML never reads them.
     */
    private String db2CustomerID;
    private Map dplFlags;
    private String dplLocation;

    public CECustomerData() {

        custID = "";
        userID = "";
        firstName = "";
        lastName = "";
        addr1 = "";
        addr2 = "";
        city = "";
        stpv = "";
        cntry = "";
        cntryCode = "";
        company = "";
        emailAddr = "";
        // Default object still has non-empty privacy flags, so toXML emits ExportPrivacyEmailOptIn
        // with "U" even when nothing was set.
        privacyEmailOptIn = "U";
        privacyMarketingOptOut = "U";
        dataSrcID = "";
        langLoc = "";

        db2CustomerID = "";
        dplFlags = new HashMap();
        dplLocation = "";

    }

    public CECustomerData(String custID, String userID,
                          String firstName, String lastName,
                          String addr1, String addr2,
                          String city, String stpv,
                          String cntryCode, String company,
                          String emailAddr, String emailOptIn,
                          String marketingOptOut, String dataSrcID,
                          String langLoc)
    {

        this.custID = custID;
        this.userID = userID;
        this.firstName = firstName;
        this.lastName = lastName;
        this.addr1 = addr1;
        this.addr2 = addr2;
        this.city = city;
        this.stpv = stpv;
        // A two-character value is taken as a code, anything else as a country name, e.g. "US"
        // gives cntryCode "US" and cntry "", while "Germany" gives cntry "Germany" and cntryCode
        // "". A null cntryCode throws NullPointerException here.
        if (cntryCode.length() == 2) {
            this.cntryCode = cntryCode;
            this.cntry = "";
        }
        else {
            this.cntryCode = "";
            this.cntry = cntryCode;
        }
        this.company = company;
        this.emailAddr = emailAddr;
        // Flags are upper-cased, so "y" is stored as "Y"; a null emailOptIn or marketingOptOut
        // throws NullPointerException.
        this.privacyEmailOptIn = emailOptIn.toUpperCase();
        this.privacyMarketingOptOut = marketingOptOut.toUpperCase();
        this.dataSrcID = dataSrcID;
        this.langLoc = langLoc;

        this.db2CustomerID = "";
        this.dplFlags = new HashMap();
        this.dplLocation = "";

    }

    /**
     * Copies the customer fields and db2CustomerID through the getters. dplFlags and dplLocation
     * are not copied; they start empty.
     */
    public CECustomerData(CECustomerData custData) {

        this.custID = custData.getCustID();
        this.userID = custData.getUserID();
        this.firstName = custData.getFirstName();
        this.lastName = custData.getLastName();
        this.addr1 = custData.getAddr1();
        this.addr2 = custData.getAddr2();
        this.city = custData.getCity();
        this.stpv = custData.getStpv();
        this.cntryCode = custData.getCntryCode();
        this.cntry = custData.getCntry();
        this.company = custData.getCompany();
        this.emailAddr = custData.getEmailAddr();
        this.privacyEmailOptIn = custData.getPrivacyEmailOptIn();
        this.privacyMarketingOptOut = custData.getPrivacyMarketingOptOut();
        this.dataSrcID = custData.getDataSrcID();
        this.langLoc = custData.getLangLoc();

        this.db2CustomerID = custData.getDB2CustomerID();
        this.dplFlags = new HashMap();
        this.dplLocation = "";

    }

    /**
     * Elements are appended in a fixed order, each optional one only when its field is non-empty.
     * A null field makes equals throw, and that, like any other failure here, is rethrown as
     * XML_CREATE_ERROR with only the message kept and no cause.
     */
    public String toXML() throws CEException {

        String ret = "";
        Document doc;

        try {

            doc = (DocumentBuilderFactory.newInstance()
                    .newDocumentBuilder())
                    .newDocument();

            org.w3c.dom.Element root = doc.createElement("ExportCustomerData");
            root.setAttribute("xmlns", "http://ews.example/xmlns/ff/sdf/ews/custdata");
            root.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            // The schema location is built from the XSDCustData property, so a missing property
            // changes only this attribute text.
            root.setAttribute("xsi:schemaLocation", "http://ews.example/xmlns/ff/sdf/ews/custdata " + EWSProperties.getProperty("XSDCustData"));

            doc.appendChild(root);

            org.w3c.dom.Element elem;

            if (!custID.equals("")) {
                // The converted value goes only into the document; the fields keep their text.
                elem = doc.createElement("ExportCustomerID");
                elem.appendChild(doc.createTextNode(CEUtils.convertCharsForXML(custID)));
                root.appendChild(elem);
            }

            if (!userID.equals("")) {
                elem = doc.createElement("ExportUserID");
                elem.appendChild(doc.createTextNode(CEUtils.convertCharsForXML(userID)));
                root.appendChild(elem);
            }

            if (!firstName.equals("")) {
                elem = doc.createElement("ExportFirstName");
                elem.appendChild(doc.createTextNode(CEUtils.convertCharsForXML(firstName)));
                root.appendChild(elem);
            }

            if (!lastName.equals("")) {
                elem = doc.createElement("ExportLastName");
                elem.appendChild(doc.createTextNode(CEUtils.convertCharsForXML(lastName)));
                root.appendChild(elem);
            }

            if (!addr1.equals("")) {
                elem = doc.createElement("ExportAddress1");
                elem.appendChild(doc.createTextNode(CEUtils.convertCharsForXML(addr1)));
                root.appendChild(elem);
            }

            if (!addr2.equals("")) {
                elem = doc.createElement("ExportAddress2");
                elem.appendChild(doc.createTextNode(CEUtils.convertCharsForXML(addr2)));
                root.appendChild(elem);
            }

            if (!city.equals("")) {
                elem = doc.createElement("ExportCity");
                elem.appendChild(doc.createTextNode(CEUtils.convertCharsForXML(city)));
                root.appendChild(elem);
            }

            if (!stpv.equals("")) {
                elem = doc.createElement("ExportStateProvince");
                elem.appendChild(doc.createTextNode(CEUtils.convertCharsForXML(stpv)));
                root.appendChild(elem);
            }

            // Exactly one country element is written: the name when set, otherwise the code, even
            // if the code is empty, giving an empty ExportCountryCode element.
            if (!cntry.equals("")) {
                elem = doc.createElement("ExportCountry");
                elem.appendChild(doc.createTextNode(CEUtils.convertCharsForXML(cntry)));
                root.appendChild(elem);
            }
            else {
                elem = doc.createElement("ExportCountryCode");
                elem.appendChild(doc.createTextNode(CEUtils.convertCharsForXML(cntryCode)));
                root.appendChild(elem);
            }

            if (!company.equals("")) {
                elem = doc.createElement("ExportCompany");
                elem.appendChild(doc.createTextNode(CEUtils.convertCharsForXML(company)));
                root.appendChild(elem);
            }

            if (!emailAddr.equals("")) {
                elem = doc.createElement("ExportEmailAddress");
                elem.appendChild(doc.createTextNode(CEUtils.convertCharsForXML(emailAddr)));
                root.appendChild(elem);
            }

            if (!privacyEmailOptIn.equals("")) {
                elem = doc.createElement("ExportPrivacyEmailOptIn");
                elem.appendChild(doc.createTextNode(CEUtils.convertCharsForXML(privacyEmailOptIn)));
                root.appendChild(elem);
            }

            // Marketing opt-out and language locale are written unconditionally, as empty elements
            // when their fields are empty.
            elem = doc.createElement("ExportPrivacyMarketingOptOut");
            elem.appendChild(doc.createTextNode(CEUtils.convertCharsForXML(privacyMarketingOptOut)));
            root.appendChild(elem);

            if (!dataSrcID.equals("")) {
                elem = doc.createElement("ExportDataSourceID");
                elem.appendChild(doc.createTextNode(CEUtils.convertCharsForXML(dataSrcID)));
                root.appendChild(elem);
            }

            elem = doc.createElement("ExportLanguageLocale");
            elem.appendChild(doc.createTextNode(CEUtils.convertCharsForXML(langLoc)));
            root.appendChild(elem);

            // Output is indented and declared as UTF-8, and is returned as a String rather than
            // bytes.
            OutputFormat format = new OutputFormat(doc, "UTF-8", true);

            StringWriter stringOut = new StringWriter();
            XMLSerializer serial = new XMLSerializer(stringOut, format);
            serial.asDOMSerializer();

            serial.serialize(doc);

            ret = stringOut.toString();

        } catch (Exception e) {
            throw new CEException(CEConstants.XML_CREATE_ERROR, "Error creating ExportCustomerData XML, Exception = " + e.getMessage(), null);
        }

        return ret;

    }

    /**
     * Parses into this object, so callers reusing an instance keep any field the new XML omits.
     * Parse and schema errors, including warnings, surface as XML_PARSING_ERROR with the cause
     * attached; the name check afterwards can raise INPUT_DATA_NO_NAME_ERROR.
     */
    public void setFromXML(String xmlStr) throws CEException {

        SAXParserFactory sax = SAXParserFactory.newInstance();
        // Validation and namespace awareness are switched together by the same flag.
        sax.setValidating(CEConstants.VALIDATE_SCHEMA);
        sax.setNamespaceAware(CEConstants.VALIDATE_SCHEMA);

        try {
            // Do not resolve external entities from the input document
            sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
            sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception ex) {}

        try {

            SAXParser parser = sax.newSAXParser();

            try {
                // Parsers without schema language support skip schema validation
                parser.setProperty("http://java.sun.com/xml/jaxp/properties/schemaLanguage",
                        "http://www.w3.org/2001/XMLSchema");
            } catch (SAXNotRecognizedException ex) {}

            // The schema stream must stay open until parse returns, which is why parsing happens
            // inside this try-with-resources block that closes it afterwards. If no schema stream
            // is found, no schemaSource is set and parsing still proceeds.
            try (InputStream inStrm = EWSProperties.getSchemaAsStream("XSDCustData")) {
                if (inStrm != null) {
                    parser.setProperty("http://java.sun.com/xml/jaxp/properties/schemaSource", inStrm);
                }

                StringReader sr = new StringReader(xmlStr);
                parser.parse(new InputSource(sr), this);
            }

        } catch (Exception e) {
            throw new CEException(CEConstants.XML_PARSING_ERROR, "Error parsing ExportCustomerData XML, Exception = " + e.getMessage(), e);
        }

        // Runs after parsing and checks the merged state, so a name set before the call also
        // satisfies it. Example: XML with only ExportFirstName "Ann" on a fresh object leaves both
        // fields empty and throws.
        if (lastName.equals("") && company.equals("")) {
            throw new CEException(CEConstants.INPUT_DATA_NO_NAME_ERROR, "Error in input data from ExportCustomerData XML, no last name or company name was supplied.", null);
        }

    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Every start tag, the root included, discards text gathered so far, so whitespace between
        // elements never reaches a field.
        custdata = new StringBuffer();
    }

    public void endElement(String uri, String localName, String qName) {
        // Customer ID is stored raw, without trimming or unescapeXml, unlike the name and address
        // fields below.
        if (qName.equals("ExportCustomerID")) {
            custID = new String(custdata);
        }
        if (qName.equals("ExportUserID")) {
            // Trimmed text then goes through unescapeXml on top of the parser's own entity
            // decoding, so an entity still present in the decoded text, such as "&amp;" arriving
            // as text, becomes "&".
            userID = new String(StringEscapeUtils.unescapeXml(new String(custdata).trim()));
        }
        else if (qName.equals("ExportFirstName")) {
            firstName = new String(StringEscapeUtils.unescapeXml(new String(custdata).trim()));
        }
        else if (qName.equals("ExportLastName")) {
            lastName = new String(StringEscapeUtils.unescapeXml(new String(custdata).trim()));
        }
        else if (qName.equals("ExportAddress1")) {
            addr1 = new String(StringEscapeUtils.unescapeXml(new String(custdata).trim()));
        }
        else if (qName.equals("ExportAddress2")) {
            addr2 = new String(StringEscapeUtils.unescapeXml(new String(custdata).trim()));
        }
        else if (qName.equals("ExportCity")) {
            city = new String(StringEscapeUtils.unescapeXml(new String(custdata).trim()));
        }
        else if (qName.equals("ExportStateProvince")) {
            stpv = new String(StringEscapeUtils.unescapeXml(new String(custdata).trim()));
        }
        else if (qName.equals("ExportCountry")) {
            cntry = new String(StringEscapeUtils.unescapeXml(new String(custdata).trim()));
        }
        else if (qName.equals("ExportCountryCode")) {
            // Code, privacy flags, data source ID and locale keep their text exactly as parsed:
            // not trimmed, not unescaped, and the flags are not upper-cased as the setters would
            // do.
            cntryCode = new String(custdata);
        }
        else if (qName.equals("ExportCompany")) {
            company = new String(StringEscapeUtils.unescapeXml(new String(custdata).trim()));
        }
        else if (qName.equals("ExportEmailAddress")) {
            emailAddr = new String(StringEscapeUtils.unescapeXml(new String(custdata).trim()));
        }
        else if (qName.equals("ExportPrivacyEmailOptIn")) {
            privacyEmailOptIn = new String(custdata);
        }
        else if (qName.equals("ExportPrivacyMarketingOptOut")) {
            privacyMarketingOptOut = new String(custdata);
        }
        else if (qName.equals("ExportDataSourceID")) {
            dataSrcID = new String(custdata);
        }
        else if (qName.equals("ExportLanguageLocale")) {
            langLoc = new String(custdata);
        }
    }

    /**
     * A parser may deliver one element's text in several chunks, e.g. "Smith & Co" as "Smith ",
     * "&", " Co"; appending joins them before endElement reads the buffer.
     */
    public void characters(char[] ch, int start, int length) {
        custdata.append(new String(ch, start, length));
    }

    /**
     * Warnings are rethrown like errors, so any schema warning aborts the parse and ends in
     * setFromXML's XML_PARSING_ERROR.
     */
    public void warning(SAXParseException exception) throws SAXException {
        throw exception;
    }

    public void error(SAXParseException exception) throws SAXException {
        throw exception;
    }

    public void fatalError(SAXParseException exception) throws SAXException {
        throw exception;
    }

    public String getCustID() {
        return custID;
    }

    public String getUserID() {
        return userID;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddr1() {
        return addr1;
    }

    public String getAddr2() {
        return addr2;
    }

    public String getCity() {
        return city;
    }

    public String getStpv() {
        return stpv;
    }

    public String getCompany() {
        return company;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public String getCntry() {
        return cntry;
    }

    public String getCntryCode() {
        return cntryCode;
    }

    public String getPrivacyEmailOptIn() {
        return privacyEmailOptIn;
    }

    public String getPrivacyMarketingOptOut() {
        return privacyMarketingOptOut;
    }

    public String getDataSrcID() {
        return dataSrcID;
    }

    public String getLangLoc() {
        return langLoc;
    }

    public String getDB2CustomerID() {
        return db2CustomerID;
    }

    /**
     * Setters other than the two privacy ones store the value as given, including null, which
     * toXML would later reject through its catch.
     */
    public void setCustID(String custID) {
        this.custID = custID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAddr1(String addr1) {
        this.addr1 = addr1;
    }

    public void setAddr2(String addr2) {
        this.addr2 = addr2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStpv(String stpv) {
        this.stpv = stpv;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public void setCntry(String cntry) {
        this.cntry = cntry;
    }

    public void setCntryCode(String cntryCode) {
        this.cntryCode = cntryCode;
    }

    public void setPrivacyEmailOptIn(String privacyEmailOptIn) {
        // Upper-cased as in the constructor; null throws NullPointerException.
        this.privacyEmailOptIn = privacyEmailOptIn.toUpperCase();
    }

    public void setPrivacyMarketingOptOut(String privacyMarketingOptOut) {
        this.privacyMarketingOptOut = privacyMarketingOptOut.toUpperCase();
    }

    public void setDataSrcID(String dataSrcID) {
        this.dataSrcID = dataSrcID;
    }

    public void setLangLoc(String langLoc) {
        this.langLoc = langLoc;
    }

    public void setDB2CustomerID(String db2CustomerID) {
        this.db2CustomerID = db2CustomerID;
    }

    /**
     * Returns the live map, not a copy; callers fill it directly since there is no setter, and the
     * copy constructor starts a new empty one.
     */
    public Map getDplFlags() {
        return dplFlags;
    }

    public String getDplLocation() {
        return dplLocation;
    }

    public void setDplLocation(String dplLocation) {
        this.dplLocation = dplLocation;
    }

}

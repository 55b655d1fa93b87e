package com.ibm.comexp.at.exportchecks;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the export checks config (/properties/ExportChecksConfig.xml on the classpath), whose
 * ExportCheckFailureType elements give the country code, name and description of each export
 * check failure type.
 */
public class ExportChecksConfigHandler extends DefaultHandler {

	public static final String CONFIG_FILE = "/properties/ExportChecksConfig.xml";

	private static ExportChecksConfigHandler instance = null;

	private List exportCheckFailureTypes = new ArrayList();

	private ExportChecksConfigHandler() {
	}

	/**
	 * The config is read once, on the first call.
	 */
	public static synchronized ExportChecksConfigHandler getInstance() throws ExportChecksException {
		if (instance == null) {
			ExportChecksConfigHandler handler = new ExportChecksConfigHandler();
			InputStream is = ExportChecksConfigHandler.class.getResourceAsStream(CONFIG_FILE);
			if (is == null)
				throw new ExportChecksException("The export checks config " + CONFIG_FILE + " was not found");
			try {
				SAXParserFactory.newInstance().newSAXParser().parse(is, handler);
				is.close();
			} catch (Exception e) {
				throw new ExportChecksException("Error parsing the export checks config, Exception = " + e.getMessage(), e);
			}
			instance = handler;
		}
		return instance;
	}

	/**
	 * @return the List of ExportCheckFailureType read from the config, in file order
	 */
	public List getExportCheckFailureTypes() {
		return exportCheckFailureTypes;
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (qName.equals("ExportCheckFailureType")) {
			exportCheckFailureTypes.add(new ExportCheckFailureType(attributes.getValue("countryCode"),
					attributes.getValue("name"), attributes.getValue("description")));
		}
	}

	public void error(SAXParseException e) throws SAXException {
		throw e;
	}

	public void fatalError(SAXParseException e) throws SAXException {
		throw e;
	}
}

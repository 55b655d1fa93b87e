/*
 * Collects the constants shared by the export check classes: location codes, XML schema settings,
 * numeric operation error codes and paths to data files. The error codes run from 100 to 130 with
 * no gaps, and CEAppData reports XML_CREATE_ERROR and XML_PARSING_ERROR from its serializing and
 * parsing methods. The static initializer fixes the three file paths once, when the class loads,
 * from the commons properties, or from fixed defaults when the commons classes are absent.
 */
package com.ibm.comexp.at.exportchecks.ews;

import com.ibm.comexp.at.commons.CommonsContextPath;
import com.ibm.comexp.at.commons.CommonsPropertiesHandler;

/***
 * Constants shared by the export check classes
 *
 */
public class  CEConstants {
		
	public static final String EXPORT_LOCATION_US = "US";
	
    public static final String EXPORT_LOCATION_IRELAND = "IE";

    public static final String EXPORT_LOCATION_DENMARK = "DK";

	 // For schema validation
    public static final String JAXP_SCHEMA_LANGUAGE =
        "http://java.sun.com/xml/jaxp/properties/schemaLanguage";

    public static final String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";

    /**
     * Not final, so it can be changed at run time; CEAppData.setFromXML reads it on each call to
     * turn on both validation and namespace awareness.
     */
    public static boolean VALIDATE_SCHEMA = true;
    
    /**
     * Blank final, assigned once in the static initializer at the end of the class, as are
     * EMBARGOEDTABLE and EWS_PROP_FILE.
     */
    public static final String EROIDTABLE;

    public static final String EMBARGOEDTABLE;

	// Operation Exception error codes
	public static final int XML_PARSING_ERROR = 100;
    public static final int XML_CREATE_ERROR = 101;
	/**
	 * Each code is unique and the values are consecutive, so a new code should take the next
	 * unused value, 131.
	 */
	public static final int DATABASE_ERROR = 102;
	public static final int SCRIPT_ERROR = 103;
	public static final int COUNTRY_CODE_ERROR = 104;
	public static final int EXPORT_FAILURE_WRITE_ERROR = 105;
	public static final int ILLEGAL_CHAR_ERROR = 106;
	public static final int DATA_VALIDATION_ERROR = 107;
	public static final int INPUT_DATA_NO_NAME_ERROR = 108;
	public static final int IP_ADDRESS_FORMAT_ERROR = 109;
	public static final int ARG_FILE_ERROR = 110;

	public static final int EROIDTABLE_LOAD_ERROR = 111;
	public static final int EROID_NOTFOUND_ERROR = 112;
	public static final int EMBARGOEDTABLE_LOAD_ERROR = 113;
	public static final int EMBARGOED_CHECK_ERROR = 114;
	public static final int NO_IP_ADDRESS_ERROR = 115;
	
    public static final int EWS_PROPERTIES_LOAD_ERROR = 116;
    public static final int THREAD_ERROR = 117;
    public static final int EXPORT_CHECK_ENGINE_INITIALIZATION_ERROR = 118;
    public static final int NO_CUSTOMER_ID_ERROR = 119;
    public static final int NO_DATASOURCE_ID_ERROR = 120;
    public static final int NO_EXPORT_LANGUAGE_LOCALE_ERROR  = 121;
	
	public static final int MAX_NUMBER_ERO_IDS_EXCEEDED = 122; 
	
	public static final int HRS_ERROR = 123;
	
	public static final int HRS_LOCATION_NOT_SUPPORTED = 124;
	
	public static final int EXPORT_CHECKS_CONFIG_ERROR = 125;
	
	public static final int EVS_REQUEST_ERROR = 126;
	
	public static final int DPL_VALIDATION_ERROR = 127;
	
	public static final int IP_ADDRESS_HAS_NOT_A_VALID_COUNTRY_CODE_ERROR = 128;
	
	public static final int GNM_CHAR_LENGTH_LIMITATION = 129;
	
	public static final int GNM_SEARCH_TIMEOUT_ERROR = 130;	
		
	/**
	 * A subset of the codes above, 13 entries; a newly added code is left out of this list unless
	 * it is listed here explicitly.
	 */
	public static final int[] ERROR_EMAIL_ERROR_CODES = { 
		XML_CREATE_ERROR,
		DATABASE_ERROR,
		SCRIPT_ERROR,
		EXPORT_FAILURE_WRITE_ERROR,
		ILLEGAL_CHAR_ERROR,
		EROIDTABLE_LOAD_ERROR,
		EMBARGOEDTABLE_LOAD_ERROR,
		EMBARGOED_CHECK_ERROR,
		EWS_PROPERTIES_LOAD_ERROR,
		EXPORT_CHECK_ENGINE_INITIALIZATION_ERROR,
		DPL_VALIDATION_ERROR,
		EXPORT_CHECKS_CONFIG_ERROR,
		GNM_SEARCH_TIMEOUT_ERROR
	};
	
	public static final String[] DK_RESTRICTED_TABLE = {"A2vv", "D1pg", "D1md"};

    /* 
     * Flags identifying the kind of check result a paragraph belongs to.
     */

    /** All results relevant to a BASIC search */
    public static final int BASIC_FLAG = 0;

    /** A paragraph related to an item from the EVS Server */
    public static final int EI_FLAG = 1;

    /** A paragraph related to an item from the GE EROIDTable */
    public static final int GE_FLAG = 2;

    /** A paragraph related to an item from the EU Regulations */
    public static final int EU_FLAG = 3;
	
	// Version of EWS
	public static final String EWS_VERSION = "6.0";
	
    public static final String EWS_PROP_FILE;

	// Deadlock variables
	public static final int RETRY_COUNT_FOR_DEADLOCKS = 3;

	//Database variables
    public static final String COMEXP_DB_JNDI_NAME = "jdbc/ComExpDataSource";
    
    static {
    	// Locals are used because a final field assigned in both the try and the catch would fail
    	// Java's definite assignment rules.
    	String eroIdTable;
    	String embargoedTable;
    	String ewsPropFile;
		// fall back to default paths when the commons classes are not available
		try {
			// Probing first makes an absent commons class show up as the ClassNotFoundException
			// caught below, before the direct references to it are reached.
			Class.forName("com.ibm.comexp.at.commons.CommonsContextPath");

			// The property value is appended to the base path with no separator added: base "/x/"
			// and value "t" give "/x/t".
			eroIdTable = CommonsContextPath.getComexpPath()
					+ CommonsPropertiesHandler.newInstance().getProperty("EROIDTable");
			embargoedTable = CommonsContextPath.getComexpPath()
					+ CommonsPropertiesHandler.newInstance().getProperty("EmbargoedTableEWS");
			ewsPropFile = CommonsContextPath.getComexpPath()
					+ CommonsPropertiesHandler.newInstance().getProperty("EWS_PROP_FILE");
		} catch (ClassNotFoundException e) {
			// Only ClassNotFoundException leads here; any other exception from the commons calls
			// is left uncaught and fails class initialization.
			eroIdTable = "/home/webapps/comexp/data-in/ews/EROIDTable";
			embargoedTable = "/home/webapps/comexp/data-in/ews/EmbargoedTable";
			ewsPropFile = "/home/webapps/comexp/data-in/ews/ews.properties";
		}

		EROIDTABLE = eroIdTable;
		EMBARGOEDTABLE = embargoedTable;
		EWS_PROP_FILE = ewsPropFile;
    }
}

/*
 * Loads the EWS configuration once, on first use, and then serves property values, the bundled XSD
 * schema streams and the comma-separated DplExportLocation list. Each public accessor calls
 * initialize while the shared Properties object is still null. initialize reads
 * /properties/ews.properties from the classpath, or else the file at CEConstants.EWS_PROP_FILE. If
 * that file is missing, it sends a notification mail (when the mail helper class is present) and
 * throws CEException. The nested Logger reads the ConsolePrint setting from the loaded properties
 * and writes to log4j when a logger exists, or else to standard output.
 */
package com.ibm.comexp.at.exportchecks.ews;

import com.ibm.comexp.at.commons.CommonsContextPath;
import com.ibm.comexp.at.commons.mail.MailHelper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.LogManager;

public class EWSProperties
{
  public static final String PROP_XSD_APP_DATA         = "XSDAppData";
  public static final String PROP_XSD_CUSTOMER_DATA    = "XSDCustData";
  public static final String PROP_XSD_ERO_DATA         = "XSDEroData";
  public static final String PROP_XSD_HRS_DATA         = "XSDHRSData";
  public static final String PROP_XSD_ERO_ID_TABLE     = "XSDEroIDTable";
  public static final String PROP_HRS_WEBSERVICE_ENV   = "HRSWebServiceEnv";
  private static final String PROP_CONSOLE_PRINT       = "ConsolePrint";
  public static final String PROP_HRS_SERVERS_FILE     = "HRSServersFile";
  
  /**
   * Stays null until a load succeeds, so after a failed load every accessor tries initialize
   * again.
   */
  private static Properties ewsProp = null;
  private static boolean log4jAvailable = false;
  private static boolean mailerAvailable = false;
  /**
   * True by default, so messages logged before the properties load still reach the console.
   */
  private static boolean consolePrint = true;
  
  /**
   * EWSProperties constructor
   * Shuldn't be used, this is a static class to return 
   * the system properties.
   */
  private EWSProperties()
  {
	return;
  }
  
  public static String getProperty( String propertyName ) throws CEException
  {
	  if (ewsProp == null)
		  initialize();
	  
	  return ewsProp.getProperty(propertyName);
  }

  public static InputStream getSchemaAsStream( String propertyName ) throws CEException
  {
  	if (ewsProp == null)
		initialize();
  	
  	String schemaFile = null;
  	
  	// Only these five property names map to a schema file, and the file names are fixed here
  	// rather than read from the properties; any other name throws CEException.
  	if (PROP_XSD_ERO_DATA.equals(propertyName)) 
      schemaFile = "ExportEROData_0101.xsd";
  	  else if (PROP_XSD_APP_DATA.equals(propertyName))
  		schemaFile = "ExportApplicationData_0101.xsd";
  	else if (PROP_XSD_CUSTOMER_DATA.equals(propertyName)) 
      schemaFile = "ExportCustomerData_0101.xsd";
  	else if (PROP_XSD_HRS_DATA.equals(propertyName)) 
      schemaFile = "ExportHRSData_0101.xsd";
  	else if (PROP_XSD_ERO_ID_TABLE.equals(propertyName)) 
      schemaFile = "ExportEROIDTable_0101.xsd";
  	else
    	throw new CEException(CEConstants.EWS_PROPERTIES_LOAD_ERROR, "The property " + propertyName + " is not valid to get the schema location", null);
  	
  	// The result is null when the resource is not on the classpath, and callers must handle that;
  	// a message is logged only when the schema is found.
  	InputStream is = EWSProperties.class.getResourceAsStream("/schemas/"+schemaFile);
  	
  	if (is != null)
  		Logger.log(Logger.LEVEL_INFO, "The schema " + schemaFile + " was found in the client JAR or by the classloader. Using it...");
  	
  	return is;
  }
  
  /**
   * Checks whether log4j and the mail helper are present before reading anything, so Logger and
   * the mail branch can rely on those flags during the load.
   */
  private static void initialize() throws CEException
  {
	  Properties prop = new Properties();
	  String 	 errMsg;
	 
	  try 
	  {
		  Class.forName("org.apache.log4j.Logger");
		  log4jAvailable = true;
	  } catch (ClassNotFoundException e){
		  log4jAvailable = false;
	  }
	  
	  try 
	  {
		  // Check if mail helper is available
		  Class.forName("com.ibm.comexp.at.commons.mail.MailHelper");
		  mailerAvailable = true;
	  } catch (ClassNotFoundException e){
		  mailerAvailable = false;
	  }
	  
	  try
	  {
		  // Try to load property file from within JAR
		  InputStream is = EWSProperties.class.getResourceAsStream("/properties/ews.properties");
		  
		  if (is != null) {
			  // ewsProp is set only after the load finishes, so the success message below already
			  // honours the ConsolePrint setting.
			  try (InputStream in = is) { prop.load(in); }
			  ewsProp = prop;
			  Logger.log(Logger.LEVEL_INFO, "EWS read properties file from the JAR file successfully!");
		  }
		  else {
			  Logger.log(Logger.LEVEL_INFO, "EWS is trying to read properties from file " + CEConstants.EWS_PROP_FILE + "...");
			  try (InputStream in = new FileInputStream(CEConstants.EWS_PROP_FILE)) { prop.load(in); }
			  ewsProp = prop;
			  Logger.log(Logger.LEVEL_INFO, "EWS read properties file from the file on the system successfully!");			  
		  }
		  	
		  return;
	  }
	  catch (FileNotFoundException e)
	  {
	      // A mail is sent only when MailHelper was found. The log attachment path comes from
	      // CommonsContextPath when that class loads, or else from a fixed path.
	      if ( mailerAvailable )
	      {
	    	MailHelper mail = new MailHelper();
	      	try
	      	{
	      	  Class.forName("com.ibm.comexp.at.commons.CommonsContextPath");
	      	  mail.addAttachment(CommonsContextPath.getComexpPath() + "/data-out/logs/ews.log");
	      	} catch (ClassNotFoundException ee) {
	      		mail.addAttachment("/home/webapps/comexp/data-out/logs/ews.log");
	      	}
		    mail.setSender("ews-notification@sender.example");
		    mail.setSubjectWithServerInfo("Properties file could not be loaded");
		    mail.setImportance("High");
		    mail.setText(CEConstants.EWS_PROP_FILE + " was not found."+"\n\n");		    
		    mail.send();	    
	      }

		  errMsg = "EWS properties file was not found";
		  Logger.log(Logger.LEVEL_ERROR, errMsg);
		  throw new CEException(CEConstants.EWS_PROPERTIES_LOAD_ERROR, errMsg, e);
		  
	  }
	  catch (IOException e)
	  {
		  // Other read errors send no mail; they are only logged and wrapped in CEException.
		  errMsg = e.getMessage();
		  Logger.log(Logger.LEVEL_ERROR, errMsg);
		  throw new CEException(CEConstants.EWS_PROPERTIES_LOAD_ERROR, errMsg, e);
	  }
  }
  
  private static void consolePrintInit() throws CEException
  {
	// Callers run this only when ewsProp is non-null. Only the value "false" (any case) turns
	// printing off: "FALSE" turns it off, while "no" or a missing key leaves it on.
	String tmp = ewsProp.getProperty(PROP_CONSOLE_PRINT);
		  
	if (tmp != null && tmp.equalsIgnoreCase("false") )
		consolePrint = false;
	else
		consolePrint = true;
  }
  
  /*
   * List All DplExportLocation
   */
  public static List<String> listAllDplExportLocation() throws CEException
  {
	if (ewsProp == null)
		  initialize();
	
	String dplExportLocation = ewsProp.getProperty("DplExportLocation");
	// Entries are not trimmed, so "a, b" gives " b". Arrays.asList returns a fixed-size list, and
	// the DplExportLocation key must be present for split to run.
	List<String> items = Arrays.asList(dplExportLocation.split(","));
	
	return items;
  }
  
  /*
   * Returns the DplExportLocation entry equal to the given string
   */
  public static String valueOf(String value) {
      try{
    	  List<String> items = listAllDplExportLocation();
    	  // The entries may be in any order. A value that is not found gives index -1, so get
    	  // fails; any failure is rethrown as IllegalArgumentException with it as the cause.
    	  return items.get(items.indexOf(value));
      }catch(Exception e){
          throw new IllegalArgumentException("No value const in the DplExportLocation class", e);
      }
  } 

  
	/**
	 * Logger
	 * ---------------------------------------------------------------------
	 * Emmits system or log messages.
	 */
	private static class Logger {
		private final static int LEVEL_INFO  = 1;
		private final static int LEVEL_ERROR = 2; 
		
		private static void log(int level, String msg) {
			// Reads ConsolePrint again on every log call once the properties are loaded; before
			// that, consolePrint keeps its last value.
			if (ewsProp != null) {
				try {
					consolePrintInit();
				} catch (CEException e) {
					System.out.println("ERROR: trying to read/init consolePrint property. " + e.getMessage());
				}
			}
			
			if (log4jAvailable) {
				// Logger in this class within the log4j context
				org.apache.log4j.Logger logger = LogManager.exists("com.ibm.comexp.at.exportchecks.ews");
				// A null logger means log4j is present but no logger for this package has been
				// configured, so the message falls back to the console.
				if (logger == null) {
					if (consolePrint)
						System.out.println(msg);
				}
				else if (level == LEVEL_INFO)
					logger.info(msg);
				else if (level == LEVEL_ERROR)
					logger.error(msg);
			}			
			else {
				// Logger in this class outside the log4j context
				if (consolePrint)
					System.out.println(msg);
			}
		}
	}
  
}

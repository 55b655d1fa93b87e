package com.ibm.comexp.at.exportchecks.ews;

import com.ibm.comexp.at.commons.CommonsPropertiesHandler;
import com.ibm.comexp.at.commons.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.regex.Pattern;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.log4j.LogManager;

public class CEUtils
{
  
  private static String osName = "";
  private static Hashtable restrictedXMLChars = null;
  private static boolean log4jAvailable = false;
  
  /**
   * Checked once per class load; when log4j is not on the classpath, Logger writes every message
   * to standard output instead.
   */
  static
  {
    try
    {
      Class.forName("org.apache.log4j.Logger");
      log4jAvailable = true;
    }
    catch (ClassNotFoundException e){
      log4jAvailable = false;
    }
  }
  
  public CEUtils()
  {
  }

  /**
   * getOSName
   * -----------------------------------------------------------------------
   * Returns the name of the OS that the program runs under.
   * The return value is always uppercase OS name.
   * If no OS name was detected, a blank string is returned.
   * -----------------------------------------------------------------------
   */
  public static String getOSName()
  {
    // An empty osName means not read yet. If the property read throws SecurityException, osName
    // stays empty and the next call tries again.
    if (osName.equals("")) {
      try {
        osName = System.getProperty("os.name").toUpperCase();
      } catch (SecurityException se){ ; }
    }
    return osName;
  }
  
  /**
   * convertCharsForXML
   * -----------------------------------------------------------------------
   * Converts characters that are not allowed by XML into their
   * equivalent but allowed character entity.
   * @param str A String in which characters should be converted.
   * @return The converted String.
   */
  public static String convertCharsForXML(String str)
  {
    // The entity table is built on the first call and reused afterwards.
    if ( restrictedXMLChars == null )
    {
      restrictedXMLChars = new Hashtable();
      restrictedXMLChars.put("&","&amp;");  // &
      restrictedXMLChars.put("<","&lt;");   // <
    }

    // "&" must be replaced before "<", or the "&" inside "&lt;" would be escaped again. For
    // example, "a<b&c" becomes "a&lt;b&amp;c". Only these two characters are converted.
    str = str.replaceAll("&",restrictedXMLChars.get("&").toString());
    str = str.replaceAll("<",restrictedXMLChars.get("<").toString());
    return str;
  }
  
  /**
   * parseSubdomain
   * -----------------------------------------------------------------------
   * Splits the part after "@" of an e-mail address into its
   * dot-separated labels.
   */
  public static ArrayList parseSubdomain(String email)
  {
		ArrayList domain_arr = new ArrayList();		
		int s_idx = 0;
		int e_idx = 0;
		
		String subdomain = email.substring( email.indexOf("@") + 1, email.length() );
		
		// The loop body runs at least once, so an empty domain yields one empty label. "a..b"
		// yields "a", "", "b". A trailing dot adds no empty label.
		do
		{
			e_idx = subdomain.indexOf(".", s_idx);
			if (e_idx < 0)
				e_idx = subdomain.length();
			domain_arr.add( subdomain.substring(s_idx, e_idx) ); 
			s_idx = e_idx + 1;
		} while (s_idx < subdomain.length() && e_idx >= 0);

		return domain_arr;
  }

  /**
   * truncateInput
   * ---------------------------------------------------------------------
   * Truncates the sent inputString.  Returns at most "cnt" characters.
   * @param inString    String that we want to check.
   * @param cnt      	int specifying length
   * @return String   Contains all of the String that was passed or only
   *                 up the cnt characters.
   */
  public static String truncateInput(String inString, int cnt) {
    return StringUtils.truncate(inString, cnt);
  }
  
  /** 
   * validateIPAddress
   *  -----------------------------------------------------------------------
   *  This function gets an IP or hostname str and returns: 
   *  false if it is in host name format or cannot be resolved
   *  true otherwise
   *  -----------------------------------------------------------------------
   */
  
  public static boolean validateIPAddress(String str)
  {
	  Boolean validHostNameFormat;
	
		String REGEX_FOR_HOST_NAME = "^[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$"; //Valid host names: labels of letters, digits and '-' separated by ".", ending with an alphabetic label of at least 2 characters

	   //Verifying str	     
	   try {   
			// Input with neither "." nor ":", such as a bare name, is rejected without any lookup.
			if (!str.contains(".") && !str.contains(":"))
				return false;
	        
	        //Verify if valid hostname format
	        validHostNameFormat = Pattern.compile(REGEX_FOR_HOST_NAME).matcher(str).matches(); 
	        
	        // A string that matches the host name pattern returns false. Only other strings are
	        // passed to getByName.
	        if(!validHostNameFormat){ //If this is not valid hostname format, could be IP
	        	 try{
	    		    InetAddress.getByName(str);						
	    		 } catch (Exception e) {  			//If InetAddress.getByName can't translate str into valid IP
	    			 return false;
	    		 }			
	        }else return false; // Valid hostname				
		} catch (Exception e) {
			// A null str fails here as well and returns false.
			return false;
		} 
	   
		return true;
  }
 
  /** 
   * connectToDB2
   *  -----------------------------------------------------------------------
   * Attempts to create a JDBC connection to the database.
   * 
   * @param autoCommit  Auto-commit mode of the connection
   * @param jndiName    JNDI name of the data source
   * @return Connection to the database.
   *  -----------------------------------------------------------------------
   */
  public static Connection connectToDB2(boolean autoCommit, String jndiName) throws CEException
  {
	Connection c = null;
	String entryName;
	
	// A missing retry count means one attempt and no retries. A non-numeric value throws
	// NumberFormatException from parseInt, since that call is outside the try. With a value of 3
	// there are 4 attempts in total, made back to back with no delay, before CEException 102 is
	// thrown.
	String dbConnRetryCount = CommonsPropertiesHandler.newInstance().getProperty("dbConnRetryCount");
	if ( dbConnRetryCount == null ) 
		dbConnRetryCount = "0";
	int attempt = 0;
	int connAttempts = Integer.parseInt(dbConnRetryCount);
	
	while (true) {
		try
		{
			//Loading DataSource to get connection
			entryName = "java:comp/env/" + jndiName;
			Properties jndiProperties = new Properties();
			// The data source is looked up through the WebSphere naming factory under the
			// java:comp/env prefix.
			jndiProperties.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
			jndiProperties.put(Context.PROVIDER_URL, "iiop:///");
			
			InitialContext ctx;
			ctx = new InitialContext(jndiProperties);
			DataSource source = (DataSource) ctx.lookup(entryName);
			ctx.close();
			c = source.getConnection();
			c.setAutoCommit(autoCommit);
			// Success is logged only when at least one retry was needed.
			if (attempt > 0)
				Logger.log(Logger.LEVEL_INFO, "Connected to the database after " + attempt + " attempts");
			break;			
		}

		catch (Exception e)
		{
			// A connection opened before the failure is closed, not dropped.
			if (c != null)
				try { c.close(); } catch (Exception ce) { ; }
			c = null;
			if (attempt == connAttempts) {
				Logger.log(Logger.LEVEL_ERROR, "Could not connect to the database after " + connAttempts + " attempts");
				throw new CEException(CEConstants.DATABASE_ERROR, "Error connecting to DB2. Exception = " + e.getMessage(), e);
			}
			else
				attempt++;

			Logger.log(Logger.LEVEL_ERROR, "EWS could not connect to the database. Reason: " + e.getMessage() + ". Retrying to connect... (Current attempt: " + attempt + " of " + connAttempts + ")");
		}	
	}
	
    return c;
  }
  
  /**
   * readEWSPropertyValue
   * ---------------------------------------------------------------------
   * Reads a property from the EWS properties file; returns "" if the
   * file cannot be read.
   */
	public static String readEWSPropertyValue(String property) {

		Properties ewsProps = new Properties();

		try {
			// Returns null when the property is absent, and "" when the file is missing or
			// unreadable.
			try (FileInputStream in = new FileInputStream(new File(CEConstants.EWS_PROP_FILE))) {
				ewsProps.load(in);
			}
			return (ewsProps.getProperty(property));

		} catch (IOException e) {
			return ("");
		}
	}
  
	/**
	 * Logger
	 * ---------------------------------------------------------------------
	 * Emmits system log messages.
	 */
	private static class Logger {
		private final static int LEVEL_INFO  = 1;
		private final static int LEVEL_ERROR = 2; 
		
		/**
		 * Level 1 goes to info and level 2 to error. Any other level is dropped when the package
		 * logger exists. Output goes to standard output when log4j is absent or no logger with
		 * that name is defined.
		 */
		private static void log(int level, String msg) {
			if (log4jAvailable) {
				org.apache.log4j.Logger logger = LogManager.exists("com.ibm.comexp.at.exportchecks.ews");
				if (logger == null)
					System.out.println(msg);
				else if (level == LEVEL_INFO)
					logger.info(msg);
				else if (level == LEVEL_ERROR)
					logger.error(msg);
			}			
			else
				System.out.println(msg);
		}
	}
  
}

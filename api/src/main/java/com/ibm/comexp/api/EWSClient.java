package com.ibm.comexp.api;

import com.ibm.comexp.ComExp;
import com.ibm.comexp.ComExpServiceLocator;
import com.ibm.comexp.at.exportchecks.ews.CEAppData;
import com.ibm.comexp.at.exportchecks.ews.CECustomerData;
import com.ibm.comexp.at.exportchecks.ews.CEEroData;
import com.ibm.comexp.at.exportchecks.ews.CEEroID;
import com.ibm.comexp.at.exportchecks.ews.CEEroIDTable;
import com.ibm.comexp.at.exportchecks.ews.CEException;
import com.ibm.comexp.at.exportchecks.ews.CEHRSData;
import com.ibm.jsse.IBMJSSEProvider;

import java.security.Security;

import javax.naming.NamingException;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

/**
 * <p>It is a class used to invoke the Export Web Services (EWS) Web Services.
 * Note that the model used by this class is not a Object-Oriented model.
 * It is rather a class with a simple API with all the required information to call the EWS Web Services.
 */
public class EWSClient {

    //It has an END point address
    //It has a user ID
    //It has a password
    //May have a constructor with a certificate file
    //Acts as a client to call all the Web Services

	private String ewsUrl;
	
	private String id;
	
	private String password;
	
	/**
	 * The initial true is always overwritten: every constructor runs the URL-only one, which
	 * clears it, and only the constructors taking an id and password set it back.
	 */
	private boolean useIdPwdInfo = true;
	
	private String certificateLocation;
	
	private String certificatePassword;
	
	private String certificateProperties;
		
	private String certtype;
	
	private ComExp comExp;

	
	/*========================================================================
	 * CONSTRUCTORS
	 *=======================================================================*/
	
	/**
	 * This is the EWSClient constructor.	 
	 */

	public EWSClient(String ewsUrl){
		this.ewsUrl=ewsUrl;
		// Without an id and password, the stub is called with no username or password properties
		// at all.
		useIdPwdInfo = false;
		certtype= "JKS";
	}
	
    public EWSClient(String ewsUrl, String id, String password){
    	this(ewsUrl);
    	this.id = id;
        this.password = password;
        // Set again because the chained URL-only constructor cleared it.
        useIdPwdInfo = true;
        certtype= "JKS";
    }

    public EWSClient(String ewsUrl, String id, String password, String certificateLocation, String certificatePassword, String certificateProperties){
    	this(ewsUrl, id, password);
    	this.certificateLocation = certificateLocation;
    	this.certificatePassword = certificatePassword;
    	this.certificateProperties = certificateProperties;
    	// Runs during construction, so the certificate settings are in place before the first
    	// service call.
    	setCertificateProperties();
    }
    
	/**
	 * These are JVM-wide system properties, not per-instance settings. Any other EWSClient, or any
	 * other code in the process that opens an SSL connection, sees the last values written here.
	 */
	protected void setCertificateProperties()
	{
		// Boolean.valueOf gives true only for "true" in any letter case. Null, "yes" or "1" leave
		// every property untouched, and the certificate location and password are then never used.
		boolean isCertificateProperties = certificateProperties == null ? false : Boolean.valueOf(certificateProperties).booleanValue();

		if(isCertificateProperties){
			java.lang.System.setProperty("java.protocol.handler.pkgs",
					"com.ibm.net.ssl.internal.www.protocol");
		
			// The same file and password serve as both key store and trust store. The file must
			// therefore hold the client key as well as the certificates used to trust the server.
			java.lang.System.setProperty("javax.net.ssl.keyStore",this.certificateLocation);
			java.lang.System.setProperty("javax.net.ssl.keyStorePassword",
					this.certificatePassword);

			java.lang.System.setProperty("javax.net.ssl.trustStore",
					this.certificateLocation);
			java.lang.System.setProperty("javax.net.ssl.trustStorePassword", this.certificatePassword);
	
			java.lang.System.setProperty("com.ibm.ssl.performURLHostNameVerification","true");
	
			// Registration is skipped when a provider with this name is already installed.
			// Security.addProvider places a new provider last in the preference order.
			if (Security.getProvider("com.ibm.jsse.IBMJSSEProvider") == null)
			  Security.addProvider(new IBMJSSEProvider());
		}
	}
    
	/*========================================================================
	 * PUBLIC FUNCTIONS
	 *=======================================================================*/
	
	/**
	 * The ipChecksAPI function is a method that checks a list of ERO IDs against
	 * the restricted parties lists (RPL) defined for the application.
	 * 
	 * @param appData The object containing the application data.
	 * 
	 * @param eroIds An array of ERO IDs.
	 * 
	 * @return The object containing information about the result of the checks.
	 * 
	 * @throws Exception The function will throw Exception errors.
	 */
	
    public CEEroData ipChecksAPI(
		CEAppData appData,
        CEEroID [] eroIds) throws Exception 
	{			
		try{
			// Every public call begins here. The stub is built on the first call and reused
			// afterwards.
			initService();
			// Must come before the loop, which reads eroIds.length. An empty array passes, and the
			// loop then adds nothing.
			validate(eroIds);

			// The IDs are copied into a fresh CEEroData because its XML form is what the service
			// receives.
			CEEroData eroData = new CEEroData();
			for(int i=0; i<eroIds.length; i++){
				eroData.addEroID(eroIds[i]);
			}
			// appData is checked only after the ERO data is built. With both inputs invalid, a
			// null eroIds array is the error reported.
			validate(appData);
			// The service takes and returns XML strings. The reply is parsed into a new CEEroData,
			// not into the request object.
			String eroDataStr = comExp.ipChecks(eroData.toXML(), appData.toXML());
			CEEroData outEroData = new CEEroData();
			outEroData.setFromXML(eroDataStr);

			return outEroData;
		}catch(CEException e){
			// Any CEException, including those thrown by the validate methods, reaches the caller
			// as a plain Exception. Its message carries the error ID and text, e.g. "CEException
			// Error ID = 101\nCEException = The ERO IDs list cannot be null". The CEException is
			// not attached as the cause. NamingException, ServiceException and unchecked
			// exceptions pass through unchanged.
			throw new Exception((new StringBuffer()).append("CEException Error ID = ").append(e.getErrorID()).append("\n").
									append("CEException = ").append(e.getMessage()).toString());
		}
	}

	/**
	 * The ipChecksHRSAPI function is a method that checks a list of ERO IDs against
	 * the restricted parties lists (RPL) defined for the application.
	 * 
	 * @param appData The object containing the application data.
	 * 
	 * @param eroIds An array of ERO IDs.
	 * 
	 * @param hrsData An object containing the HRS data.
	 * 
	 * @return The object containing information about the result of the checks.
	 * 
	 * @throws Exception The function will throw Exception errors.
	 */
	
    public CEEroData ipChecksHRSAPI(
		CEAppData appData,
        CEEroID [] eroIds,
		CEHRSData hrsData) throws Exception 
	{	
		try{
			initService();
			validate(eroIds);
			// HRS data is validated before appData, so with both invalid the HRS error is the one
			// reported.
			validate(hrsData);

			CEEroData eroData = new CEEroData();
			for(int i=0; i<eroIds.length; i++){
				eroData.addEroID(eroIds[i]);
			}
			validate(appData);
			String eroDataStr = comExp.ipChecksHRS(eroData.toXML(), appData.toXML(), hrsData.toXML());
			CEEroData outEroData = new CEEroData();
			outEroData.setFromXML(eroDataStr);

			return outEroData;
		}catch(CEException e){
			throw new Exception((new StringBuffer()).append("CEException Error ID = ").append(e.getErrorID()).append("\n").
									append("CEException = ").append(e.getMessage()).toString());
		}
	}
       
    /**
	 * The getEroIDTableAPI function is a method that returns a table of ERO IDs.
	 * 
	 * @return The object containing the table of ERO IDs.
	 * 
	 * @throws Exception The function will throw Exception errors.
	 */
    
    public CEEroIDTable getEroIDTableAPI() throws Exception 
	{
		try{
			initService();
			String eroIDTableStr = comExp.getEROIDTable();
			CEEroIDTable eroIDTable = new CEEroIDTable();
			eroIDTable.setFromXML(eroIDTableStr);
			return eroIDTable;
		}catch(CEException e){
			throw new Exception((new StringBuffer()).append("CEException Error ID = ").append(e.getErrorID()).append("\n").
									append("CEException = ").append(e.getMessage()).toString());
		}
	}

    /**
	 * The basicChecksAPI function is a method that determines if based on country regulations
	 * an application can export or deemed export to a customer. It does not give details but
	 * a boolean.
	 * 
	 * @param appData The object containing the application data.
	 * 
	 * @param custData The object containing the customer data.
	 * 
	 * @return The boolean result of the basic checks.
	 * 
	 * @throws Exception The function will throw Exception errors.
	 */
    
    public boolean basicChecksAPI(
		CEAppData appData,
		CECustomerData custData) throws Exception 
	{			
		try{
			initService();
			validate(appData);
			// appData must be validated first. This line reads its override flag, which decides
			// whether customer ID and data source ID are required.
			validate(custData, appData.isExportOverrideSupport());
			return comExp.basicChecks(appData.toXML(), custData.toXML());
		}catch(CEException e){
			throw new Exception((new StringBuffer()).append("CEException Error ID = ").append(e.getErrorID()).append("\n").
									append("CEException = ").append(e.getMessage()).toString());
		}		
	}

    /**
   	 * The basicChecksDetailsAPI function is a method that gives detailed information about
   	 * the export and deemed export limitations based on regulations.
   	 * 
   	 * @param appData The object containing the application data.
   	 * 
   	 * @param custData The object containing the customer data.
   	 * 
   	 * @return The object containing detailed information about the export and deemed export
   	 *         limitations for the application.
   	 * 
   	 * @throws Exception The function will throw Exception errors.
   	 */
    
    public CEEroData basicChecksDetailsAPI(
		CEAppData appData,
		CECustomerData custData) throws Exception 
	{			
		try{
			initService();
			validate(appData);
			// Same order as in basicChecksAPI: the override flag must come from an appData that
			// has already passed validation.
			validate(custData, appData.isExportOverrideSupport());
			String eroDataStr = comExp.basicChecksDetails(appData.toXML(), custData.toXML());
			CEEroData outEroData = new CEEroData();
			outEroData.setFromXML(eroDataStr);

			return outEroData;
		}catch(CEException e){
			throw new Exception((new StringBuffer()).append("CEException Error ID = ").append(e.getErrorID()).append("\n").
									append("CEException = ").append(e.getMessage()).toString());
		}
	}
    
    /**
	 * The basicChecksDetailsHRSAPI function is a method that gives detailed information about
	 * the export and deemed export limitations based on regulations.
	 * 
	 * @param appData The object containing the application data.
	 * 
	 * @param custData The object containing the customer data.
	 * 
	 * @param hrsData An object containing the HRS data.
	 * 
	 * @return The object containing detailed information about the export and deemed export
	 *         limitations for the application.
	 * 
	 * @throws Exception The function will throw Exception errors.
	 */
    
    public CEEroData basicChecksDetailsHRSAPI(
		CEAppData appData,
		CECustomerData custData,
		CEHRSData hrsData) throws Exception 
	{			
		try{
			initService();
			validate(appData);
			validate(custData, appData.isExportOverrideSupport());
			validate(hrsData);
			String eroDataStr = comExp.basicChecksDetailsHRS(appData.toXML(), custData.toXML(),
				hrsData.toXML());
			CEEroData outEroData = new CEEroData();
			outEroData.setFromXML(eroDataStr);

			return outEroData;
		}catch(CEException e){
			throw new Exception((new StringBuffer()).append("CEException Error ID = ").append(e.getErrorID()).append("\n").
									append("CEException = ").append(e.getMessage()).toString());
		}
	}
    
	/**
	 * The fullChecksAPI function is a method that checks a list of ERO IDs against
	 * the restricted parties lists (RPL) defined for the application. Additionally,
	 * it determines applicable export or deemed export limitations for the application.
	 * 
	 * @param appData The object containing the application data.
	 * 
	 * @param custData The object containing the customer data.
	 * 
	 * @param eroIds An array of ERO IDs.
	 * 
	 * @return The object containing information about the result of the checks.
	 * 
	 * @throws Exception The function will throw Exception errors.
	 */
    
    public CEEroData fullChecksAPI(
		CEAppData appData,
		CECustomerData custData,
		CEEroID [] eroIds) throws Exception 
	{			
		try{
			initService();
			validate(appData);
			validate(custData, appData.isExportOverrideSupport());
			// Here appData and the customer are checked before the ERO IDs, the reverse of
			// ipChecksAPI.
			validate(eroIds);

			CEEroData eroData = new CEEroData();
			for(int i=0; i<eroIds.length; i++){
				eroData.addEroID(eroIds[i]);
			}			
			String eroDataStr = comExp.fullChecks(eroData.toXML(), appData.toXML(), custData.toXML());
			CEEroData outEroData = new CEEroData();
			outEroData.setFromXML(eroDataStr);

			return outEroData;
		}catch(CEException e){
			throw new Exception((new StringBuffer()).append("CEException Error ID = ").append(e.getErrorID()).append("\n").
									append("CEException = ").append(e.getMessage()).toString());
		}
	}
    
    /**
	 * The fullChecksHRSAPI function is a method that checks a list of ERO IDs against
	 * the restricted parties lists (RPL) defined for the application. Additionally,
	 * it determines applicable export or deemed export limitations for the application
	 * based on HRS information.
	 * 
	 * @param appData The object containing the application data.
	 * 
	 * @param custData The object containing the customer data.
	 * 
	 * @param eroIds An array of ERO IDs.
	 * 
	 * @param hrsData An object containing the HRS data.
	 * 
	 * @return The object containing information about the result of the checks.
	 * 
	 * @throws Exception The function will throw Exception errors.
	 */
    
    public CEEroData fullChecksHRSAPI(
		CEAppData appData,
		CECustomerData custData,
		CEEroID [] eroIds,
		CEHRSData hrsData) throws Exception 
	{			
		try{
			initService();
			validate(appData);
			validate(custData, appData.isExportOverrideSupport());
			validate(eroIds);
			validate(hrsData);

			CEEroData eroData = new CEEroData();
			for(int i=0; i<eroIds.length; i++){
				eroData.addEroID(eroIds[i]);
			}
			String eroDataStr = comExp.fullChecksHRS(eroData.toXML(), appData.toXML(), custData.toXML(),
				hrsData.toXML());
			CEEroData outEroData = new CEEroData();
			outEroData.setFromXML(eroDataStr);

			return outEroData;	
		}catch(CEException e){
			throw new Exception((new StringBuffer()).append("CEException Error ID = ").append(e.getErrorID()).append("\n").
									append("CEException = ").append(e.getMessage()).toString());
		}
	}
	
    /**
	 * The countryChecksAPI function is a method that determines applicable export or 
	 * deemed export limitations on an application's customers.
	 * 
	 * @param appData The object containing the application data.
	 * 
	 * @param eroData The object containing the ERO data.
	 * 
	 * @return The object containing detailed information about the export and deemed export
	 *         limitations for the application's customers.
	 * 
	 * @throws Exception The function will throw Exception errors.
	 */
    
    public CEEroData countryChecksAPI(
		CEAppData appData,
		CEEroData eroData) throws Exception 
	{			
		try{
			initService();
			validate(appData);
			// eroData itself is not validated. A null value fails in toXML with a
			// NullPointerException, which the catch below does not convert.
			String eroDataStr = comExp.countryChecks(eroData.toXML(), appData.toXML());
			CEEroData outEroData = new CEEroData();
			outEroData.setFromXML(eroDataStr);

			return outEroData;
		}catch(CEException e){
			throw new Exception((new StringBuffer()).append("CEException Error ID = ").append(e.getErrorID()).append("\n").
									append("CEException = ").append(e.getMessage()).toString());
		}
	}

    /**
	 * The countryChecksHRSAPI function is a method that determines applicable export or 
	 * deemed export limitations on an application's customers
	 * based on HRS information.
	 * 
	 * @param appData The object containing the application data.
	 * 
	 * @param eroData The object containing the ERO data.
	 * 
	 * @param hrsData An object containing the HRS data.
	 * 
	 * @return The object containing detailed information about the export and deemed export
	 *         limitations for the application's customers.
	 * 
	 * @throws Exception The function will throw Exception errors.
	 */
    
    public CEEroData countryChecksHRSAPI(
		CEAppData appData,
		CEEroData eroData,
		CEHRSData hrsData) throws Exception 
	{			
		try{
			initService();
			validate(appData);
			validate(hrsData);
			String eroDataStr = comExp.countryChecksHRS(eroData.toXML(), appData.toXML(),
				hrsData.toXML());
			CEEroData outEroData = new CEEroData();
			outEroData.setFromXML(eroDataStr);

			return outEroData;
		}catch(CEException e){
			throw new Exception((new StringBuffer()).append("CEException Error ID = ").append(e.getErrorID()).append("\n").
									append("CEException = ").append(e.getMessage()).toString());
		}
	}
	
	/*========================================================================
	 * PRIVATE FUNCTIONS
	 *=======================================================================*/
    
    /**
	 * The initService function gets the proxy port from the special
	 * ComExpServiceLocator class so that EWS SOAP services can be executed. The
	 * credentials and endpoint address are also required by the proxy port.
	 * 
	 * @throws NamingException The function will throw NamingException errors.
	 * 
	 * @throws ServiceException The function will throw ServiceException errors.
	 */
    
	private void initService()
		throws NamingException, ServiceException
	{
		// The stub is created once per instance, so the credentials and endpoint in effect at the
		// first call stay fixed for its lifetime.
		if(comExp == null){
			ComExpServiceLocator locator = new ComExpServiceLocator();
			comExp = locator.getComExp();
			Stub stub = (Stub)comExp;
			// When this flag is false, no credential properties are set and the service is called
			// without basic authentication.
			if(useIdPwdInfo){
				stub._setProperty("javax.xml.rpc.security.auth.username", id);
				stub._setProperty("javax.xml.rpc.security.auth.password", password);
			}
			// Always set, so the URL given to the constructor replaces whatever default address
			// the locator's port carries.
			stub._setProperty("javax.xml.rpc.service.endpoint.address", ewsUrl);
		
		}
	}
  
	/**
	 * The validate function checks the validity of an application's
	 * transaction attributes. These attributes are checked for validity
	 * before being executed through the EWS web service in order to avoid the
	 * in-transit delays and possible errors with incorrect application setup.
	 * 
	 * @param appData The template for an application's transactions.
	 * 
	 * @throws CEException The function will throw CEException errors.
	 */
    
	private void validate(CEAppData appData)
		throws CEException
	{
		// A null object is reported with error ID 101 and a missing field with 100. A
		// whitespace-only value counts as missing.
		if(appData == null){
        	throw new CEException (101,
			"The application data object cannot be null", null);
		}
		
		// check application ID
        if ((appData.getAppID() == null) || (appData.getAppID().trim().length() == 0)) {
        	throw new CEException (100, 
			"The application ID must be supplied", null);
        }
        
        // check download site(s)
        if (appData.getDownloadSites().size() == 0) {
        	throw new CEException (100, 
			"The export download site must be supplied", null);
        }
	}

	/**
	 * The validate function checks the validity of an application's customer
	 * transaction attributes. These attributes are checked for validity before
	 * being executed through the EWS web service in order to avoid the
	 * in-transit delays and possible errors with incorrect application setup.
	 * 
	 * @param custData The customer data for an application's transactions.
	 * 
	 * @param overrideSupport A boolean indicating if the application can be overridden.
	 * 
	 * @throws CEException The function will throw CEException errors.
	 */
    
	private void validate(CECustomerData custData, boolean overrideSupport)
		throws CEException
	{
		if(custData == null){
        	throw new CEException (101,
			"The customer data object cannot be null", null);
		}

        // check customer's country and country code
        String cntryCode = custData.getCntryCode();
        // Blank values become null so that a whitespace-only field cannot satisfy the either-or
        // rule below. For example, code "  " with country "Germany" passes, while code "  " with a
        // null country fails.
        if ((cntryCode != null) && (cntryCode.trim().length() == 0)) cntryCode = null;
        String cntry = custData.getCntry();
        if ((cntry != null) && (cntry.trim().length() == 0)) cntry = null;
        if ((cntryCode == null) && (cntry == null)) {
            throw new CEException (100, 
			"The customer country or country code must be supplied", null);
        }
    	
    	// check customer's company and last name
        String company = custData.getCompany();
        if ((company != null) && (company.trim().length() == 0)) company = null;
        String lastName = custData.getLastName();
        if ((lastName != null) && (lastName.trim().length() == 0)) lastName = null;
        // One non-blank value out of company and last name is enough. Neither is checked for
        // format.
        if ((company == null) && (lastName == null)) {
            throw new CEException (100, 
			"The customer company or last name must be supplied", null);
        }
    	
	    // check customer's language locale
        if ((custData.getLangLoc() == null) || (custData.getLangLoc().trim().length() == 0)) {
            // Unlike country and company, the locale and opt-out indicator have no alternative
            // field and are always required.
            throw new CEException (100, "The export language locale must be supplied", null);
        }
	    // check customer's marketing opt-out indicator
        if ((custData.getPrivacyMarketingOptOut() == null) || (custData.getPrivacyMarketingOptOut().trim().length() == 0)) {
            throw new CEException (100, "The ExportPrivacyMarketingOptOut must be supplied", null);
        }
		
		
		// For override support, do the following check for customer ID and data source Id
		if (overrideSupport) {
			// Customer ID and data source ID are required only when the application data enables
			// override support; otherwise they may be null or blank.
			if ((custData.getCustID() == null) || (custData.getCustID().trim().length() == 0)) {
				throw new CEException (100, 
				"The customer ID must be supplied", null);
			}
			if ((custData.getDataSrcID() == null) || (custData.getDataSrcID().trim().length() == 0)) {
				throw new CEException (100, 
				"The data source ID must be supplied", null);
			}			
		}		
	}

	/**
	 * The validate function checks the validity of an array of ERO IDs.
	 * These attributes are checked for validity before
	 * being executed through the EWS web service in order to avoid the
	 * in-transit delays and possible errors with incorrect application setup.
	 * 
	 * @param eroIDList An array of ERO IDs.
	 * 
	 * @throws CEException The function will throw CEException errors.
	 */
    
	private void validate(CEEroID[] eroIDList)
		throws CEException
	{
		// Only a null array is rejected. An empty array passes, and so do null elements.
		if(eroIDList == null){
        	throw new CEException (101,
			"The ERO IDs list cannot be null", null);
		}
	}

	/**
	 * The validate function validates HRS data by checking the template for HRS
	 * transactions. These attributes are checked for validity before being 
	 * executed through the EWS web service in order to avoid the in-transit
	 * delays and possible errors with incorrect application setup.
	 * 
	 * @param hrsData An object containing the HRS data.
	 * 
	 * @throws CEException The function will throw CEException errors.
	 */
    
	private void validate(CEHRSData hrsData)
		throws CEException
	{
		if(hrsData == null){
        	throw new CEException (101,
			"The HRS data object cannot be null", null);
		}
        
        // Unlike the other validators, a missing field here is reported with ID 101 rather than
        // 100.
        if ((hrsData.getHostname() == null) || (hrsData.getHostname().trim().length() == 0)) {
        	throw new CEException (101, 
			"The hostname in HRS data object is required", null);
        }
        
        // The country code is optional. When present, only its trimmed length is checked: " us "
        // passes, "USA" fails, and any two characters such as "12" pass.
        if ((hrsData.getCustomerNumberCountryCode() != null) && 
        	(hrsData.getCustomerNumberCountryCode().trim().length() != 2))
        	
        {
        	throw new CEException (101, 
			"The country code in HRS data object must be a valid 2-character ISO 3166 country code", 
			null);
        }
	}

		/**
		 * Returns null when the URL-only constructor was used; getPassword behaves the same way.
		 */
		public String getId() {
			return id;
		}
	
		public String getPassword() {
			return password;
		}
	
		public String getEwsUrl() {
			return ewsUrl;
		}
	
}

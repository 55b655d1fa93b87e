/*
 * Forwards every ComExp operation to a lazily built stub, passing the arguments unchanged. The
 * stub comes from a JNDI lookup of the service when that is enabled, and otherwise from a new
 * ComExpServiceLocator. After either source, the endpoint address is reconciled between the stub
 * and the _endpoint field, which the caller may read or override at any time. Each forwarding
 * method rebuilds the stub if it is null, so useJNDI, which discards the stub, takes effect on the
 * next call.
 */
package com.ibm.comexp;

public class ComExpProxy implements com.ibm.comexp.ComExp {
  /**
   * Defaults to trying JNDI before the locator; change it through useJNDI so that the cached stub
   * is dropped as well.
   */
  private boolean _useJNDI = true;
  /**
   * Stays null until the caller sets it or an initialisation copies the stub's own address into
   * it; a non-null value is pushed onto each stub built afterwards.
   */
  private String _endpoint = null;
  private com.ibm.comexp.ComExp __comExp = null;

  public ComExpProxy() {
    _initComExpProxy();
  }

  /**
   * The steps run in this order so that the locator is used only when the lookup left no stub, and
   * the endpoint is reconciled only once some stub exists.
   */
  private void _initComExpProxy() {
    if (_useJNDI) {
      try {
        javax.naming.InitialContext ctx = new javax.naming.InitialContext();
        __comExp = ((com.ibm.comexp.ComExpService)ctx.lookup("java:comp/env/service/ComExpService")).getComExp();
      } catch (javax.naming.NamingException namingException) {
        // Lookup errors are swallowed and printed only when the DEBUG_PROXY system property equals
        // true, ignoring case; control then moves on to the locator fallback.
        if ("true".equalsIgnoreCase(System.getProperty("DEBUG_PROXY"))) {
          System.out.println("javax.naming.NamingException: " + namingException.getMessage());
          namingException.printStackTrace(System.out);
        }
      } catch (javax.xml.rpc.ServiceException serviceException) {
        if ("true".equalsIgnoreCase(System.getProperty("DEBUG_PROXY"))) {
          System.out.println("javax.xml.rpc.ServiceException: " + serviceException.getMessage());
          serviceException.printStackTrace(System.out);
        }
      }
    }
    if (__comExp == null) {
      try {
        __comExp = (new com.ibm.comexp.ComExpServiceLocator()).getComExp();
      } catch (javax.xml.rpc.ServiceException serviceException) {
        if ("true".equalsIgnoreCase(System.getProperty("DEBUG_PROXY"))) {
          System.out.println("javax.xml.rpc.ServiceException: " + serviceException.getMessage());
          serviceException.printStackTrace(System.out);
        }
      }
    }
    if (__comExp != null) {
      // A caller-set address wins over the stub's default; otherwise the default is captured, so
      // getEndpoint reports the address actually in use.
      if (_endpoint != null)
        ((javax.xml.rpc.Stub)__comExp)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
      else
        _endpoint = (String)((javax.xml.rpc.Stub)__comExp)._getProperty("javax.xml.rpc.service.endpoint.address");
    }
    
  }

  public void useJNDI(boolean useJNDI) {
    _useJNDI = useJNDI;
    // Only the stub is discarded; _endpoint is kept, so an address set or captured earlier is
    // applied to the rebuilt stub.
    __comExp = null;
    
  }

  public String getEndpoint() {
    return _endpoint;
  }

  public void setEndpoint(String endpoint) {
    // With no stub yet, the value only sits in the field until the next initialisation applies it.
    _endpoint = endpoint;
    if (__comExp != null)
      ((javax.xml.rpc.Stub)__comExp)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }

  public boolean geChecks(java.lang.String inAppDataXML, java.lang.String inCustDataXML) throws java.rmi.RemoteException{
    if (__comExp == null)
      _initComExpProxy();
    return __comExp.geChecks(inAppDataXML, inCustDataXML);
  }

  public java.lang.String getEROIDTable() throws java.rmi.RemoteException{
    if (__comExp == null)
      _initComExpProxy();
    return __comExp.getEROIDTable();
  }

  public java.lang.String basicChecksDetails(java.lang.String inAppDataXML, java.lang.String inCustDataXML) throws java.rmi.RemoteException{
    if (__comExp == null)
      _initComExpProxy();
    return __comExp.basicChecksDetails(inAppDataXML, inCustDataXML);
  }

  public java.lang.String basicChecksDetailsHRS(java.lang.String inAppDataXML, java.lang.String inCustDataXML, java.lang.String inHRSDataXML) throws java.rmi.RemoteException{
    if (__comExp == null)
      _initComExpProxy();
    return __comExp.basicChecksDetailsHRS(inAppDataXML, inCustDataXML, inHRSDataXML);
  }

  public boolean basicChecks(java.lang.String inAppDataXML, java.lang.String inCustDataXML) throws java.rmi.RemoteException{
    if (__comExp == null)
      _initComExpProxy();
    return __comExp.basicChecks(inAppDataXML, inCustDataXML);
  }

  public java.lang.String fullChecks(java.lang.String inEroDataXML, java.lang.String inAppDataXML, java.lang.String inCustDataXML) throws java.rmi.RemoteException{
    if (__comExp == null)
      _initComExpProxy();
    return __comExp.fullChecks(inEroDataXML, inAppDataXML, inCustDataXML);
  }

  public java.lang.String fullChecksHRS(java.lang.String inEroDataXML, java.lang.String inAppDataXML, java.lang.String inCustDataXML, java.lang.String inHRSDataXML) throws java.rmi.RemoteException{
    if (__comExp == null)
      _initComExpProxy();
    return __comExp.fullChecksHRS(inEroDataXML, inAppDataXML, inCustDataXML, inHRSDataXML);
  }

  public java.lang.String countryChecks(java.lang.String inEroDataXML, java.lang.String inAppDataXML) throws java.rmi.RemoteException{
    if (__comExp == null)
      _initComExpProxy();
    return __comExp.countryChecks(inEroDataXML, inAppDataXML);
  }

  public java.lang.String countryChecksHRS(java.lang.String inEroDataXML, java.lang.String inAppDataXML, java.lang.String inHRSDataXML) throws java.rmi.RemoteException{
    if (__comExp == null)
      _initComExpProxy();
    return __comExp.countryChecksHRS(inEroDataXML, inAppDataXML, inHRSDataXML);
  }

  public java.lang.String ipChecks(java.lang.String inEroDataXML, java.lang.String inAppDataXML) throws java.rmi.RemoteException{
    if (__comExp == null)
      _initComExpProxy();
    return __comExp.ipChecks(inEroDataXML, inAppDataXML);
  }

  public java.lang.String ipChecksHRS(java.lang.String inEroDataXML, java.lang.String inAppDataXML, java.lang.String inHRSDataXML) throws java.rmi.RemoteException{
    if (__comExp == null)
      _initComExpProxy();
    return __comExp.ipChecksHRS(inEroDataXML, inAppDataXML, inHRSDataXML);
  }

  
  public com.ibm.comexp.ComExp getComExp() {
    // If both the lookup and the locator failed, __comExp is still null here and null is returned.
    if (__comExp == null)
      _initComExpProxy();
    return __comExp;
  }
  
  
}

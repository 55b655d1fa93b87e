/*
 * Builds ComExp stubs through the inherited AgnosticService. getComExp resolves the endpoint
 * address, turns it into a URL, and asks getStub for an instance of the generated binding stub
 * class, which it tags with the WSDD port name. The generic JAX-RPC lookups getPort, getPorts and
 * getCalls each recognise only the single port named ComExp.
 */
package com.ibm.comexp;

import com.ibm.ws.webservices.engine.client.Stub;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.multiprotocol.GeneratedService;
import com.ibm.ws.webservices.multiprotocol.ServiceContext;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;

public class ComExpServiceLocator extends com.ibm.ws.webservices.multiprotocol.AgnosticService implements GeneratedService, com.ibm.comexp.ComExpService {
  public ComExpServiceLocator() {
    // Uses the same namespace and local name that getServiceName returns; both constructors then
    // record this locator's class name on the inherited context.
    super(QNameTable.createQName("http://comexp.ibm.com","ComExpService"));
    context.setLocatorName("com.ibm.comexp.ComExpServiceLocator");
  }


  public ComExpServiceLocator(ServiceContext ctx) {
    super(ctx);
    context.setLocatorName("com.ibm.comexp.ComExpServiceLocator");
  }

  // Use to get a proxy class for ComExp
  private final String comExp_address = "http://localhost:9080/webapp/comexp/exportWS/services/ComExp";

  /**
   * An override in the context wins only if its map exists and holds a ComExp entry; a missing map
   * or a missing key falls back to the built-in address.
   */
  public String getComExpAddress() {
    String endpoint = null;
    if (context.getOverriddingEndpointURIs() == null) {
      endpoint = comExp_address;
    }
    else {
      endpoint = (String)context.getOverriddingEndpointURIs().get("ComExp");
      if (endpoint == null) {
        endpoint = comExp_address;
      }
    }
    return endpoint;
  }

  // The WSDD port name defaults to the port name.
  private String comExpPortName = "ComExp";
  /**
   * Only this name is set on stubs, and only it changes, through setComExpWSDDPortName or
   * setPortNamePrefix; comExpPortName stays fixed for binding and port lookups.
   */
  private String comExpWSDDPortName = "ComExp";

  public String getComExpWSDDPortName() {
    return comExpWSDDPortName;
  }

  public void setComExpWSDDPortName(String name) {
    comExpWSDDPortName = name;
  }

  /**
   * Callers get null, not an exception, when the resolved address is not a valid URL.
   */
  public com.ibm.comexp.ComExp getComExp()
      throws ServiceException {
    URL endpoint;
    try {
      endpoint = new java.net.URL(getComExpAddress());
    }
    catch (MalformedURLException e) {
      return null; // unlikely, but possible with user overrides
    }
    return getComExp(endpoint);
  }

  public com.ibm.comexp.ComExp getComExp(URL portAddress)
     throws ServiceException {

    String portName = getComExpPortName();
    // For the port ComExp this yields the SOAP binding namespace from port2NamespaceMap.
    String bindingName = (String) getPort2NamespaceMap().get(portName);
    Object _stub = null;
    try {
      // The interface Class is loaded once into a static field shared by all locator instances.
      if (comExpInterfaceClass == null)
         comExpInterfaceClass = Class.forName("com.ibm.comexp.ComExp");
      _stub = this.getStub(portName,
                           bindingName,
                           comExpInterfaceClass,
                           "com.ibm.comexp.ComExpSoapBindingStub",
                           portAddress.toString());
      // Only stubs of the runtime's Stub type receive the WSDD port name; any other object is
      // returned as it came.
      if (_stub instanceof Stub)
        ((Stub)_stub).setPortName(comExpWSDDPortName);
    }
    catch (ClassNotFoundException e) {
      // A missing interface class surfaces as an Error, not as a ServiceException.
      throw new NoClassDefFoundError(e.getMessage());
    }
    return (com.ibm.comexp.ComExp) _stub;
  }

  public Remote getPort(Class serviceEndpointInterface)
      throws ServiceException {
    try {
      if (comExpInterfaceClass == null)
          comExpInterfaceClass = Class.forName("com.ibm.comexp.ComExp");
      // Matches ComExp itself or any type assignable to it; for example, ComExpProxy.class passes,
      // while java.rmi.Remote does not.
      if (comExpInterfaceClass.isAssignableFrom(serviceEndpointInterface))
          return this.getComExp();
    }
    catch (Throwable t) {
      // Every failure is wrapped here, including a ServiceException from getComExp and the
      // NullPointerException that a null interface causes in isAssignableFrom.
      throw new ServiceException(t);
    }
    throw new ServiceException("WSWS3273E: Erro: N\u00c3\u00a3o h\u00c3\u00a1 implementa\u00c3\u00a7\u00c3\u00a3o stub para a interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
  }

  public Remote getPort(QName portName, Class serviceEndpointInterface)
      throws ServiceException {
    String inputPortName = portName.getLocalPart();
    // Only the local part is compared; the namespace and the interface argument are not consulted,
    // and any other name gets a ServiceException with no message.
    if ("ComExp".equals(inputPortName)) {
        return this.getComExp();
    }
    else  {
        throw new ServiceException() ;
    }
  }

  public void setPortNamePrefix(String prefix) {
      // Example: prefix "app" gives "app/ComExp"; calling it again with "x" gives "x/ComExp",
      // since the fixed port name is used rather than the current WSDD name.
      comExpWSDDPortName = prefix + "/" + comExpPortName;
  }

  public QName getServiceName() {
      return QNameTable.createQName("http://comexp.ibm.com","ComExpService");
  }

  private Map port2NamespaceMap = null;
  protected synchronized Map getPort2NamespaceMap() {
    // Built on first use under the instance lock, holding one entry: ComExp mapped to the SOAP
    // binding namespace.
    if (port2NamespaceMap == null) {
      port2NamespaceMap = new HashMap();
      port2NamespaceMap.put("ComExp", "http://schemas.xmlsoap.org/wsdl/soap/");
    }
    return port2NamespaceMap;
  }

  private String getComExpPortName() {
     return comExpPortName;
  }

  private java.util.HashSet ports = null;

  public java.util.Iterator getPorts() {
    if (ports == null) {
      ports = new java.util.HashSet();
      String serviceNamespace = getServiceName().getNamespaceURI();
      // Each port key is qualified with the service namespace, so the set ends up holding one
      // QName.
      for (Iterator it = getPort2NamespaceMap().keySet().iterator(); it.hasNext();)
         ports.add(QNameTable.createQName(serviceNamespace,  (String)it.next()));
    }
    return ports.iterator();
  }

  public Call[] getCalls (QName portName)
      throws ServiceException {
    if (portName == null)
      throw new ServiceException("WSWS3062E: Erro: portName n\u00c3\u00a3o deve ser nulo.");

    String inputPortName = portName.getLocalPart();

    // Yields one Call per ComExp operation in interface declaration order, eleven in all, each
    // created with the operation name and its Request-suffixed name; any other port name gets the
    // same error text as a null one.
    if (inputPortName.equals("ComExp"))
      return new Call[] {createCall(portName, "geChecks", "geChecksRequest"),
                         createCall(portName, "getEROIDTable", "getEROIDTableRequest"),
                         createCall(portName, "basicChecksDetails", "basicChecksDetailsRequest"),
                         createCall(portName, "basicChecksDetailsHRS", "basicChecksDetailsHRSRequest"),
                         createCall(portName, "basicChecks", "basicChecksRequest"),
                         createCall(portName, "fullChecks", "fullChecksRequest"),
                         createCall(portName, "fullChecksHRS", "fullChecksHRSRequest"),
                         createCall(portName, "countryChecks", "countryChecksRequest"),
                         createCall(portName, "countryChecksHRS", "countryChecksHRSRequest"),
                         createCall(portName, "ipChecks", "ipChecksRequest"),
                         createCall(portName, "ipChecksHRS", "ipChecksHRSRequest"),
                          };
    else
      throw new ServiceException("WSWS3062E: Erro: portName n\u00c3\u00a3o deve ser nulo.");
  }

  /**
   * Filled by the first getComExp(URL) or getPort(Class) call on any instance.
   */
  static private Class comExpInterfaceClass = null;
}

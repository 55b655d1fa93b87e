/*
 * Client proxy that sends eleven document/literal wrapped SOAP operations to one endpoint. Each
 * operation takes up to four XML strings and returns a string or a boolean. When the class loads,
 * a static initializer builds one OperationDesc per operation, describing element names, XML
 * types, Java classes and wire order. Each instance keeps an eleven-slot array of message
 * contexts. The first call of an operation builds and caches a template context in its slot, and
 * every call then works on a clone of that template. Public methods check the endpoint, pass their
 * arguments in wire order to an Invoke, and unwrap element 0 of the returned Vector, converting it
 * when a plain cast fails.
 */
package com.ibm.comexp;

import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.client.Stub;
import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.encoding.DeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.SerializerFactory;
import com.ibm.ws.webservices.engine.enumtype.Style;
import com.ibm.ws.webservices.engine.enumtype.Use;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue;

import java.util.Vector;

/**
 * One instance is bound to a single endpoint URL and connection, fixed in the constructor, and all
 * eleven operations share them. The operation descriptors are static and shared by every instance.
 * The message context templates are per instance, because the constructor assigns a new array for
 * each stub.
 */
public class ComExpSoapBindingStub extends Stub implements ComExp {
    /**
     * SERVICE CONSTRUCTOR
     */
    public ComExpSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws com.ibm.ws.webservices.engine.WebServicesFault {
        // When no JAX-RPC Service is passed, a fresh engine Service is created so that an engine
        // and a connection can still be obtained. A service that is passed in must be the engine's
        // own Service class, because the casts that follow assume it, and any other implementation
        // throws ClassCastException here.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }
        // Every message context that the invoke helpers build later is constructed against this
        // engine. The engine must therefore be set before any operation is called, which the
        // constructor guarantees.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        // The array has eleven slots, one per operation, addressed by the index fields 0 to 10
        // declared beside each invoke helper. A slot stays null until its operation is first
        // called on this instance. Adding an operation needs both a larger array and a new index;
        // otherwise the new index runs past the end and throws ArrayIndexOutOfBoundsException.
        super.messageContexts = new com.ibm.ws.webservices.engine.MessageContext[11];
        // The "lastStubMapping" property holds the name of the binding that last initialised the
        // type mapping. Reading it first lets the constructor avoid repeating that work when the
        // name already matches.
        java.lang.String theOption = (java.lang.String)
        super._getProperty( "lastStubMapping" );
	// If the stored value is null or any other string, initTypeMapping runs and the property is
	// then set to this binding's name. When the value already equals
	// "com.ibm.comexp.ComExpSoapBinding", both steps are skipped. The property is written only
	// after initTypeMapping returns, so a failure inside it leaves the old value in place.
	if (theOption == null || !theOption.equals( "com.ibm.comexp.ComExpSoapBinding" ))
	{
	    initTypeMapping();
	    super._setProperty( "lastStubMapping", "com.ibm.comexp.ComExpSoapBinding" );
	}
        // cachedEndpoint is the value each public method tests before it builds a message. A null
        // endpointURL is stored as given, and the operations then throw NoEndPointException
        // instead of sending anything.
        super.cachedEndpoint = endpointURL;
        // This single connection, obtained for the endpoint URL, is handed to every Invoke that
        // the eleven helpers create. Calls made through one stub therefore share it.
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
    }

    /**
     * Fetches the type mapping for the empty encoding style, which is the same empty encoding
     * style that every message context below is given. No serializer or deserializer factories are
     * registered here. Every parameter and return in this binding is xsd:string or xsd:boolean,
     * and the descriptors map these directly to String and primitive boolean.
     */
    private void initTypeMapping() 
    {
        super.getTypeMapping( "" ); 
	java.lang.Class _class = null;
        javax.xml.namespace.QName _xmlType = null;
        javax.xml.namespace.QName _compQName = null;
        javax.xml.namespace.QName _compTypeQName = null;
	SerializerFactory _sf = null;
	DeserializerFactory _df = null;
    }

    /**
     * Static descriptor for geChecks. It stays null until _staticInit assigns it while the class
     * is loading, so it is always set before any instance exists. _getgeChecksInvoke0 reads it
     * when it builds the template for slot 0.
     */
    private static OperationDesc _geChecksOperation0 = null;
    /**
     * Builds the geChecks descriptor: two string inputs and a boolean return. The byte mode is 1
     * for each input and 2 for the return. The method stores the result in the static field and
     * also returns it, and _staticInit then assigns the same object to the field a second time.
     */
    private static OperationDesc _getgeChecksOperation0() 
    {
        // Each input pairs an unqualified element name with xsd:string and java.lang.String. The
        // ternary fills stringClass on first use, so it is set no matter which builder _staticInit
        // happens to call first.
        ParameterDesc[] _params0 = new ParameterDesc[] {
                      new ParameterDesc(QNameTable.createQName( "", "inAppDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName( "", "inCustDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                    };
        // The return is xsd:boolean mapped to the primitive Boolean.TYPE, matching the boolean
        // result of geChecks. geChecksReturn is the child element the response wrapper is
        // described as carrying.
        ParameterDesc _returnDesc0 = new ParameterDesc(QNameTable.createQName( "", "geChecksReturn" ), (byte)2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","boolean"), java.lang.Boolean.TYPE, true, false, false, false, true, false);
        // The inputPosition values follow the order of the Object array that geChecks passes to
        // Invoke: inAppDataXML at 0 and inCustDataXML at 1. Changing the order in one place
        // without the other misaligns the values and the element names. The partQNameString
        // options use the {namespace}local form of a qualified name.
        _params0[0].setOption("inputPosition","0");
            _params0[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params0[0].setOption("partName","string");
            _params0[1].setOption("inputPosition","1");
            _params0[1].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params0[1].setOption("partName","string");
            // Output position 0 is why geChecks reads its result from _resp.get(0).
            _returnDesc0.setOption("outputPosition","0");
            _returnDesc0.setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}boolean");
            _returnDesc0.setOption("partName","boolean");
        // This operation declares no WSDL faults, so the fault array is empty.
        FaultDesc[] _faults0 = new FaultDesc[0];
        
        // The qualified name of the operation, in the service's target namespace, also names the
        // request wrapper element under wrapped style.
        _geChecksOperation0 =
                new OperationDesc("geChecks", QNameTable.createQName( "http://comexp.ibm.com", "geChecks" ), _params0, _returnDesc0, _faults0, "");
        // No inout ordering is required, and this operation has only in parameters and a return.
        _geChecksOperation0.setOption("inoutOrderingReq","false");
            // The port type and service names tie the descriptor to the ComExp port type of
            // ComExpService. The request and response message names follow the pattern of the
            // operation name plus Request or Response.
            _geChecksOperation0.setOption("portTypeQName",QNameTable.createQName("http://comexp.ibm.com","ComExp"));
            _geChecksOperation0.setOption("inputName","geChecksRequest");
            _geChecksOperation0.setOption("outputMessageQName",QNameTable.createQName("http://comexp.ibm.com","geChecksResponse"));
            _geChecksOperation0.setOption("ServiceQName",QNameTable.createQName("http://comexp.ibm.com","ComExpService"));
            _geChecksOperation0.setOption("buildNum","cf191132.05");
            // ResponseNamespace and ResponseLocalPart name the element expected to wrap the reply,
            // here geChecksResponse in the target namespace.
            _geChecksOperation0.setOption("ResponseNamespace","http://comexp.ibm.com");
            _geChecksOperation0.setOption("targetNamespace","http://comexp.ibm.com");
            _geChecksOperation0.setOption("outputName","geChecksResponse");
            _geChecksOperation0.setOption("ResponseLocalPart","geChecksResponse");
            _geChecksOperation0.setOption("inputMessageQName",QNameTable.createQName("http://comexp.ibm.com","geChecksRequest"));
        // LITERAL use with WRAPPED style: the request body is a single element named after the
        // operation, and each parameter is a child element. No SOAP encoding is applied, which
        // matches the empty encoding style and the disabled type attributes set on the context.
        _geChecksOperation0.setUse(Use.LITERAL);
        _geChecksOperation0.setStyle(Style.WRAPPED);
        return _geChecksOperation0;
    }

    /**
     * Fixed slot index for geChecks in messageContexts. It is an instance field, but its value
     * never changes.
     */
    private int _geChecksIndex0 = 0;
    /**
     * Returns an Invoke ready to send geChecks. The method is synchronized on the stub, and all
     * eleven helpers share that lock. This stops two threads from both finding slot 0 empty and
     * storing different templates, and it also keeps the clone step from running while another
     * thread fills the slot.
     */
    private synchronized Invoke _getgeChecksInvoke0(java.lang.Object[] parms)
        throws WebServicesFault
    {
        com.ibm.ws.webservices.engine.MessageContext _mc = super.messageContexts[_geChecksIndex0];
	// Only the first geChecks call on this stub builds the template. Later calls find the slot
	// filled and go straight to the clone.
	if (_mc == null)
	{
            _mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
	    // The operation comes from the static descriptor, which the class initializer has already
	    // filled before any constructor runs.
	    _mc.setOperation(_geChecksOperation0);
            // A SOAPAction header is used, but its URI is empty. The empty encoding style agrees
            // with the literal use set on the descriptor.
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            // Turning off send_type_attr and sendMultiRefs keeps the body in plain literal form,
            // without type attributes and without multi-reference encoding.
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
	    // The base class primes the context before it is cached, so every later clone inherits
	    // whatever that priming sets up.
	    super.primeMessageContext(_mc);

            // The template is cached in slot 0 and reused for every later geChecks call on this
            // instance.
            super.messageContexts[_geChecksIndex0] = _mc;
	}
        // Each call works on a clone, so changes made during one call do not reach the cached
        // template or other calls. A CloneNotSupportedException is wrapped in a WebServicesFault,
        // which geChecks then rethrows to its caller.
        try {
            _mc = (com.ibm.ws.webservices.engine.MessageContext) _mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }

        // Bundles this stub, its connection, the cloned context and the argument array. The public
        // method runs invoke() on the result.
        return new Invoke(this, connection, _mc, parms);
    }

	    /**
	     * Sends the two XML strings and returns the boolean from the reply. The flow is: check the
	     * endpoint, obtain an Invoke from slot 0, call it, and unwrap the first response element.
	     */
	    public boolean geChecks(java.lang.String inAppDataXML, java.lang.String inCustDataXML)
                    throws java.rmi.RemoteException
                {
                    // Fails before any message is built when the stub has no endpoint.
                    if (super.cachedEndpoint == null) {
                                                throw new com.ibm.ws.webservices.engine.NoEndPointException();
                                            }
                                            Vector _resp = null;
                                            
                                            try
                                            {
                                                // The argument order must match the inputPosition
                                                // options, with inAppDataXML first and inCustDataXML
                                                // second. invoke() returns a Vector of ParamValue
                                                // objects.
                                                _resp = _getgeChecksInvoke0(new Object[] { inAppDataXML, inCustDataXML }).invoke();
                                            } 
                                            catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) 
                                            {
                                                // The caught fault is rethrown as the same object,
                                                // so the caller receives the engine fault as it was
                                                // raised.
                                                wsf.getUserException();
                                                throw wsf;
                                            }
                
                        
        
                            // Element 0 holds the return because the descriptor places it at
                            // output position 0. A value of another type throws
                            // ClassCastException, and a null value throws NullPointerException on
                            // unboxing. Either case lands in the catch, which converts the raw
                            // value instead. An empty Vector makes get(0) throw in both branches,
                            // so ArrayIndexOutOfBoundsException reaches the caller.
                            try 
                            {
                                java.lang.Boolean _boolean = (java.lang.Boolean) ((ParamValue) _resp.get(0)).getValue();
                            
                                return _boolean.booleanValue();
                            } catch (Exception _exception1) 
                            {
                                // The base class converts the raw value to primitive boolean, and
                                // the result is cast to Boolean before unboxing. A conversion that
                                // yields any other type throws ClassCastException here.
                                return ((java.lang.Boolean) super.convert(((ParamValue) _resp.get(0)).getValue(), java.lang.Boolean.TYPE)).booleanValue();
                            }
                                    }

    /**
     * Static descriptor for getEROIDTable, set during class loading and used for slot 1.
     */
    private static OperationDesc _getEROIDTableOperation1 = null;
    /**
     * Describes an operation with no inputs and a string return. Unlike the other ten builders, it
     * sets no inoutOrderingReq option on the descriptor.
     */
    private static OperationDesc _getgetEROIDTableOperation1() 
    {
        // The parameter array is empty, so getEROIDTable sends an empty Object array and the
        // request wrapper has no children.
        ParameterDesc[] _params1 = new ParameterDesc[] {
                    };
        // The return is xsd:string mapped to String, read from output position 0.
        ParameterDesc _returnDesc1 = new ParameterDesc(QNameTable.createQName( "", "getEROIDTableReturn" ), (byte)2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, true, false, false, false, true, false);
        _returnDesc1.setOption("outputPosition","0");
            _returnDesc1.setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _returnDesc1.setOption("partName","string");
        // This operation declares no WSDL faults.
        FaultDesc[] _faults1 = new FaultDesc[0];
        
        _getEROIDTableOperation1 =
                new OperationDesc("getEROIDTable", QNameTable.createQName( "http://comexp.ibm.com", "getEROIDTable" ), _params1, _returnDesc1, _faults1, "");
            _getEROIDTableOperation1.setOption("portTypeQName",QNameTable.createQName("http://comexp.ibm.com","ComExp"));
            _getEROIDTableOperation1.setOption("inputName","getEROIDTableRequest");
            _getEROIDTableOperation1.setOption("outputMessageQName",QNameTable.createQName("http://comexp.ibm.com","getEROIDTableResponse"));
            _getEROIDTableOperation1.setOption("ServiceQName",QNameTable.createQName("http://comexp.ibm.com","ComExpService"));
            _getEROIDTableOperation1.setOption("buildNum","cf191132.05");
            _getEROIDTableOperation1.setOption("ResponseNamespace","http://comexp.ibm.com");
            _getEROIDTableOperation1.setOption("targetNamespace","http://comexp.ibm.com");
            _getEROIDTableOperation1.setOption("outputName","getEROIDTableResponse");
            _getEROIDTableOperation1.setOption("ResponseLocalPart","getEROIDTableResponse");
            _getEROIDTableOperation1.setOption("inputMessageQName",QNameTable.createQName("http://comexp.ibm.com","getEROIDTableRequest"));
        // Same literal, wrapped form as the other operations. Here the wrapper element,
        // getEROIDTable, is empty.
        _getEROIDTableOperation1.setUse(Use.LITERAL);
        _getEROIDTableOperation1.setStyle(Style.WRAPPED);
        return _getEROIDTableOperation1;
    }

    /**
     * Fixed slot 1 of the eleven-slot context array.
     */
    private int _getEROIDTableIndex1 = 1;
    /**
     * Same lazy template and clone pattern as the geChecks helper, applied to slot 1 and the
     * getEROIDTable descriptor.
     */
    private synchronized Invoke _getgetEROIDTableInvoke1(java.lang.Object[] parms)
        throws WebServicesFault
    {
        com.ibm.ws.webservices.engine.MessageContext _mc = super.messageContexts[_getEROIDTableIndex1];
	if (_mc == null)
	{
            _mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
	    _mc.setOperation(_getEROIDTableOperation1);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
	    super.primeMessageContext(_mc);

            // Stored once per stub. Every later call clones this context instead of building a new
            // one.
            super.messageContexts[_getEROIDTableIndex1] = _mc;
	}
        // The clone keeps per-call state out of the cached slot-1 template.
        try {
            _mc = (com.ibm.ws.webservices.engine.MessageContext) _mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }

        return new Invoke(this, connection, _mc, parms);
    }

	    /**
	     * Calls the argument-less operation and returns its string result, which may be null.
	     */
	    public java.lang.String getEROIDTable()
                    throws java.rmi.RemoteException
                {
                    if (super.cachedEndpoint == null) {
                                                throw new com.ibm.ws.webservices.engine.NoEndPointException();
                                            }
                                            Vector _resp = null;
                                            
                                            try
                                            {
                                                // An empty argument array matches the empty
                                                // parameter list in the descriptor.
                                                _resp = _getgetEROIDTableInvoke1(new Object[] { }).invoke();
                                            } 
                                            catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) 
                                            {
                                                wsf.getUserException();
                                                throw wsf;
                                            }
                
                        
        
                            try 
                            {
                                // A null value passes the String cast and is returned as null;
                                // only a value of another type reaches the catch. As with the
                                // other operations, an empty response Vector fails in both
                                // branches with ArrayIndexOutOfBoundsException.
                                java.lang.String _string = (java.lang.String) ((ParamValue) _resp.get(0)).getValue();
                            
                                return _string;
                            } catch (Exception _exception1) 
                            {
                                // The base class converts the raw value to String, using the same
                                // lazily filled class object as the descriptors.
                                return (java.lang.String) super.convert(((ParamValue) _resp.get(0)).getValue(), (stringClass==null)?(stringClass=java.lang.String.class):stringClass);
                            }
                                    }

    /**
     * Static descriptor for basicChecksDetails, used for slot 2.
     */
    private static OperationDesc _basicChecksDetailsOperation2 = null;
    /**
     * Takes the same two inputs in the same order as geChecks, but returns xsd:string instead of
     * boolean.
     */
    private static OperationDesc _getbasicChecksDetailsOperation2() 
    {
        ParameterDesc[] _params2 = new ParameterDesc[] {
                      new ParameterDesc(QNameTable.createQName( "", "inAppDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName( "", "inCustDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                    };
        // The string return, named basicChecksDetailsReturn, is read from output position 0.
        ParameterDesc _returnDesc2 = new ParameterDesc(QNameTable.createQName( "", "basicChecksDetailsReturn" ), (byte)2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, true, false, false, false, true, false);
        // Positions 0 and 1 correspond to inAppDataXML and inCustDataXML, the same order that
        // basicChecksDetails uses when it builds its argument array.
        _params2[0].setOption("inputPosition","0");
            _params2[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params2[0].setOption("partName","string");
            _params2[1].setOption("inputPosition","1");
            _params2[1].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params2[1].setOption("partName","string");
            _returnDesc2.setOption("outputPosition","0");
            _returnDesc2.setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _returnDesc2.setOption("partName","string");
        // This operation declares no WSDL faults.
        FaultDesc[] _faults2 = new FaultDesc[0];
        
        _basicChecksDetailsOperation2 =
                new OperationDesc("basicChecksDetails", QNameTable.createQName( "http://comexp.ibm.com", "basicChecksDetails" ), _params2, _returnDesc2, _faults2, "");
        _basicChecksDetailsOperation2.setOption("inoutOrderingReq","false");
            _basicChecksDetailsOperation2.setOption("portTypeQName",QNameTable.createQName("http://comexp.ibm.com","ComExp"));
            _basicChecksDetailsOperation2.setOption("inputName","basicChecksDetailsRequest");
            _basicChecksDetailsOperation2.setOption("outputMessageQName",QNameTable.createQName("http://comexp.ibm.com","basicChecksDetailsResponse"));
            _basicChecksDetailsOperation2.setOption("ServiceQName",QNameTable.createQName("http://comexp.ibm.com","ComExpService"));
            _basicChecksDetailsOperation2.setOption("buildNum","cf191132.05");
            _basicChecksDetailsOperation2.setOption("ResponseNamespace","http://comexp.ibm.com");
            _basicChecksDetailsOperation2.setOption("targetNamespace","http://comexp.ibm.com");
            _basicChecksDetailsOperation2.setOption("outputName","basicChecksDetailsResponse");
            _basicChecksDetailsOperation2.setOption("ResponseLocalPart","basicChecksDetailsResponse");
            _basicChecksDetailsOperation2.setOption("inputMessageQName",QNameTable.createQName("http://comexp.ibm.com","basicChecksDetailsRequest"));
        // Literal use with wrapped style, consistent with the literal context settings in its
        // invoke helper.
        _basicChecksDetailsOperation2.setUse(Use.LITERAL);
        _basicChecksDetailsOperation2.setStyle(Style.WRAPPED);
        return _basicChecksDetailsOperation2;
    }

    /**
     * Fixed slot 2 of the context array.
     */
    private int _basicChecksDetailsIndex2 = 2;
    /**
     * Builds the slot-2 template on first use, under the shared stub lock, and returns an Invoke
     * over a fresh clone of it.
     */
    private synchronized Invoke _getbasicChecksDetailsInvoke2(java.lang.Object[] parms)
        throws WebServicesFault
    {
        com.ibm.ws.webservices.engine.MessageContext _mc = super.messageContexts[_basicChecksDetailsIndex2];
	if (_mc == null)
	{
            // The first call only; the template is bound to the stub's engine and the
            // basicChecksDetails descriptor.
            _mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
	    _mc.setOperation(_basicChecksDetailsOperation2);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
	    super.primeMessageContext(_mc);

            super.messageContexts[_basicChecksDetailsIndex2] = _mc;
	}
        try {
            // Cloning isolates each call from the cached template, and a clone failure surfaces as
            // a WebServicesFault.
            _mc = (com.ibm.ws.webservices.engine.MessageContext) _mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }

        return new Invoke(this, connection, _mc, parms);
    }

	    /**
	     * Sends application and customer XML and returns the string reply.
	     */
	    public java.lang.String basicChecksDetails(java.lang.String inAppDataXML, java.lang.String inCustDataXML)
                    throws java.rmi.RemoteException
                {
                    if (super.cachedEndpoint == null) {
                                                throw new com.ibm.ws.webservices.engine.NoEndPointException();
                                            }
                                            Vector _resp = null;
                                            
                                            try
                                            {
                                                // inAppDataXML goes to position 0 and inCustDataXML
                                                // to position 1, matching the descriptor.
                                                _resp = _getbasicChecksDetailsInvoke2(new Object[] { inAppDataXML, inCustDataXML }).invoke();
                                            } 
                                            catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) 
                                            {
                                                // The engine fault is passed to the caller
                                                // unchanged.
                                                wsf.getUserException();
                                                throw wsf;
                                            }
                
                        
        
                            try 
                            {
                                // String result taken from the first response element; the
                                // fallback conversion runs only when the cast fails.
                                java.lang.String _string = (java.lang.String) ((ParamValue) _resp.get(0)).getValue();
                            
                                return _string;
                            } catch (Exception _exception1) 
                            {
                                return (java.lang.String) super.convert(((ParamValue) _resp.get(0)).getValue(), (stringClass==null)?(stringClass=java.lang.String.class):stringClass);
                            }
                                    }

    /**
     * Static descriptor for basicChecksDetailsHRS, used for slot 3.
     */
    private static OperationDesc _basicChecksDetailsHRSOperation3 = null;
    /**
     * Describes three string inputs and a string return. It extends basicChecksDetails with
     * inHRSDataXML as the last input.
     */
    private static OperationDesc _getbasicChecksDetailsHRSOperation3() 
    {
        ParameterDesc[] _params3 = new ParameterDesc[] {
                      new ParameterDesc(QNameTable.createQName( "", "inAppDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName( "", "inCustDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName( "", "inHRSDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                    };
        // The string return is read from output position 0, like every other operation here.
        ParameterDesc _returnDesc3 = new ParameterDesc(QNameTable.createQName( "", "basicChecksDetailsHRSReturn" ), (byte)2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, true, false, false, false, true, false);
        // Three input positions, 0 to 2: inAppDataXML, inCustDataXML and then inHRSDataXML.
        // basicChecksDetailsHRS fills its argument array in the same order.
        _params3[0].setOption("inputPosition","0");
            _params3[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params3[0].setOption("partName","string");
            _params3[1].setOption("inputPosition","1");
            _params3[1].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params3[1].setOption("partName","string");
            _params3[2].setOption("inputPosition","2");
            _params3[2].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params3[2].setOption("partName","string");
            _returnDesc3.setOption("outputPosition","0");
            _returnDesc3.setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _returnDesc3.setOption("partName","string");
        // This operation declares no WSDL faults.
        FaultDesc[] _faults3 = new FaultDesc[0];
        
        _basicChecksDetailsHRSOperation3 =
                new OperationDesc("basicChecksDetailsHRS", QNameTable.createQName( "http://comexp.ibm.com", "basicChecksDetailsHRS" ), _params3, _returnDesc3, _faults3, "");
        _basicChecksDetailsHRSOperation3.setOption("inoutOrderingReq","false");
            _basicChecksDetailsHRSOperation3.setOption("portTypeQName",QNameTable.createQName("http://comexp.ibm.com","ComExp"));
            _basicChecksDetailsHRSOperation3.setOption("inputName","basicChecksDetailsHRSRequest");
            _basicChecksDetailsHRSOperation3.setOption("outputMessageQName",QNameTable.createQName("http://comexp.ibm.com","basicChecksDetailsHRSResponse"));
            _basicChecksDetailsHRSOperation3.setOption("ServiceQName",QNameTable.createQName("http://comexp.ibm.com","ComExpService"));
            _basicChecksDetailsHRSOperation3.setOption("buildNum","cf191132.05");
            _basicChecksDetailsHRSOperation3.setOption("ResponseNamespace","http://comexp.ibm.com");
            _basicChecksDetailsHRSOperation3.setOption("targetNamespace","http://comexp.ibm.com");
            _basicChecksDetailsHRSOperation3.setOption("outputName","basicChecksDetailsHRSResponse");
            _basicChecksDetailsHRSOperation3.setOption("ResponseLocalPart","basicChecksDetailsHRSResponse");
            _basicChecksDetailsHRSOperation3.setOption("inputMessageQName",QNameTable.createQName("http://comexp.ibm.com","basicChecksDetailsHRSRequest"));
        // The request is sent as a single basicChecksDetailsHRS wrapper element with three child
        // elements, in literal form.
        _basicChecksDetailsHRSOperation3.setUse(Use.LITERAL);
        _basicChecksDetailsHRSOperation3.setStyle(Style.WRAPPED);
        return _basicChecksDetailsHRSOperation3;
    }

    /**
     * Fixed slot 3 of the context array.
     */
    private int _basicChecksDetailsHRSIndex3 = 3;
    /**
     * Same caching and cloning as the other helpers, but for the three-input descriptor.
     */
    private synchronized Invoke _getbasicChecksDetailsHRSInvoke3(java.lang.Object[] parms)
        throws WebServicesFault
    {
        com.ibm.ws.webservices.engine.MessageContext _mc = super.messageContexts[_basicChecksDetailsHRSIndex3];
	if (_mc == null)
	{
            _mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
	    _mc.setOperation(_basicChecksDetailsHRSOperation3);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
	    super.primeMessageContext(_mc);

            // Slot 3 keeps this template for the life of the stub.
            super.messageContexts[_basicChecksDetailsHRSIndex3] = _mc;
	}
        // Each call gets its own copy; a clone failure is wrapped as a WebServicesFault.
        try {
            _mc = (com.ibm.ws.webservices.engine.MessageContext) _mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }

        return new Invoke(this, connection, _mc, parms);
    }

	    /**
	     * Sends three XML strings and returns the string reply.
	     */
	    public java.lang.String basicChecksDetailsHRS(java.lang.String inAppDataXML, java.lang.String inCustDataXML, java.lang.String inHRSDataXML)
                    throws java.rmi.RemoteException
                {
                    if (super.cachedEndpoint == null) {
                                                throw new com.ibm.ws.webservices.engine.NoEndPointException();
                                            }
                                            Vector _resp = null;
                                            
                                            try
                                            {
                                                // Example of the order: the call ("a", "c", "h")
                                                // sends "a" as inAppDataXML, "c" as inCustDataXML
                                                // and "h" as inHRSDataXML, which are positions 0, 1
                                                // and 2.
                                                _resp = _getbasicChecksDetailsHRSInvoke3(new Object[] { inAppDataXML, inCustDataXML, inHRSDataXML }).invoke();
                                            } 
                                            catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) 
                                            {
                                                wsf.getUserException();
                                                throw wsf;
                                            }
                
                        
        
                            try 
                            {
                                // Reads the string result from element 0, converting it only if
                                // the cast fails.
                                java.lang.String _string = (java.lang.String) ((ParamValue) _resp.get(0)).getValue();
                            
                                return _string;
                            } catch (Exception _exception1) 
                            {
                                return (java.lang.String) super.convert(((ParamValue) _resp.get(0)).getValue(), (stringClass==null)?(stringClass=java.lang.String.class):stringClass);
                            }
                                    }

    /**
     * Static descriptor for basicChecks, used for slot 4.
     */
    private static OperationDesc _basicChecksOperation4 = null;
    /**
     * The same inputs as basicChecksDetails, but with an xsd:boolean return mapped to primitive
     * boolean, like geChecks.
     */
    private static OperationDesc _getbasicChecksOperation4() 
    {
        ParameterDesc[] _params4 = new ParameterDesc[] {
                      new ParameterDesc(QNameTable.createQName( "", "inAppDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName( "", "inCustDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                    };
        // The boolean return is read from output position 0 and unboxed in basicChecks.
        ParameterDesc _returnDesc4 = new ParameterDesc(QNameTable.createQName( "", "basicChecksReturn" ), (byte)2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","boolean"), java.lang.Boolean.TYPE, true, false, false, false, true, false);
        // inAppDataXML at position 0 and inCustDataXML at position 1, matching the argument array
        // in basicChecks.
        _params4[0].setOption("inputPosition","0");
            _params4[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params4[0].setOption("partName","string");
            _params4[1].setOption("inputPosition","1");
            _params4[1].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params4[1].setOption("partName","string");
            _returnDesc4.setOption("outputPosition","0");
            _returnDesc4.setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}boolean");
            _returnDesc4.setOption("partName","boolean");
        // This operation declares no WSDL faults.
        FaultDesc[] _faults4 = new FaultDesc[0];
        
        _basicChecksOperation4 =
                new OperationDesc("basicChecks", QNameTable.createQName( "http://comexp.ibm.com", "basicChecks" ), _params4, _returnDesc4, _faults4, "");
        _basicChecksOperation4.setOption("inoutOrderingReq","false");
            _basicChecksOperation4.setOption("portTypeQName",QNameTable.createQName("http://comexp.ibm.com","ComExp"));
            _basicChecksOperation4.setOption("inputName","basicChecksRequest");
            _basicChecksOperation4.setOption("outputMessageQName",QNameTable.createQName("http://comexp.ibm.com","basicChecksResponse"));
            _basicChecksOperation4.setOption("ServiceQName",QNameTable.createQName("http://comexp.ibm.com","ComExpService"));
            _basicChecksOperation4.setOption("buildNum","cf191132.05");
            _basicChecksOperation4.setOption("ResponseNamespace","http://comexp.ibm.com");
            _basicChecksOperation4.setOption("targetNamespace","http://comexp.ibm.com");
            _basicChecksOperation4.setOption("outputName","basicChecksResponse");
            _basicChecksOperation4.setOption("ResponseLocalPart","basicChecksResponse");
            _basicChecksOperation4.setOption("inputMessageQName",QNameTable.createQName("http://comexp.ibm.com","basicChecksRequest"));
        // Literal use with wrapped style, as for every operation in this binding.
        _basicChecksOperation4.setUse(Use.LITERAL);
        _basicChecksOperation4.setStyle(Style.WRAPPED);
        return _basicChecksOperation4;
    }

    /**
     * Fixed slot 4 of the context array.
     */
    private int _basicChecksIndex4 = 4;
    /**
     * Returns an Invoke over a clone of the slot-4 template, building and caching that template on
     * the first call.
     */
    private synchronized Invoke _getbasicChecksInvoke4(java.lang.Object[] parms)
        throws WebServicesFault
    {
        com.ibm.ws.webservices.engine.MessageContext _mc = super.messageContexts[_basicChecksIndex4];
	if (_mc == null)
	{
            _mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
	    _mc.setOperation(_basicChecksOperation4);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
	    super.primeMessageContext(_mc);

            // The template is cached only after it has been primed, so clones always start from a
            // fully set-up context.
            super.messageContexts[_basicChecksIndex4] = _mc;
	}
        try {
            _mc = (com.ibm.ws.webservices.engine.MessageContext) _mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }

        return new Invoke(this, connection, _mc, parms);
    }

	    /**
	     * Sends two XML strings and returns the boolean reply.
	     */
	    public boolean basicChecks(java.lang.String inAppDataXML, java.lang.String inCustDataXML)
                    throws java.rmi.RemoteException
                {
                    if (super.cachedEndpoint == null) {
                                                throw new com.ibm.ws.webservices.engine.NoEndPointException();
                                            }
                                            Vector _resp = null;
                                            
                                            try
                                            {
                                                // The arguments are listed in descriptor order,
                                                // application XML first and customer XML second.
                                                _resp = _getbasicChecksInvoke4(new Object[] { inAppDataXML, inCustDataXML }).invoke();
                                            } 
                                            catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) 
                                            {
                                                // The fault is rethrown unchanged to the caller.
                                                wsf.getUserException();
                                                throw wsf;
                                            }
                
                        
        
                            try 
                            {
                                // A Boolean value is unboxed directly. A null value or a value of
                                // another type falls through to the conversion in the catch.
                                java.lang.Boolean _boolean = (java.lang.Boolean) ((ParamValue) _resp.get(0)).getValue();
                            
                                return _boolean.booleanValue();
                            } catch (Exception _exception1) 
                            {
                                // The converted value must be a Boolean, or the cast throws
                                // ClassCastException.
                                return ((java.lang.Boolean) super.convert(((ParamValue) _resp.get(0)).getValue(), java.lang.Boolean.TYPE)).booleanValue();
                            }
                                    }

    /**
     * Static descriptor for fullChecks, used for slot 5.
     */
    private static OperationDesc _fullChecksOperation5 = null;
    /**
     * Describes three string inputs with inEroDataXML first, followed by the application and
     * customer XML, and a string return.
     */
    private static OperationDesc _getfullChecksOperation5() 
    {
        ParameterDesc[] _params5 = new ParameterDesc[] {
                      new ParameterDesc(QNameTable.createQName( "", "inEroDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName( "", "inAppDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName( "", "inCustDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                    };
        // The string return, named fullChecksReturn, is read from output position 0.
        ParameterDesc _returnDesc5 = new ParameterDesc(QNameTable.createQName( "", "fullChecksReturn" ), (byte)2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, true, false, false, false, true, false);
        // The positions differ from basicChecks here: inEroDataXML is at 0, inAppDataXML at 1 and
        // inCustDataXML at 2. Copying an argument array from the basic operations would send the
        // wrong strings.
        _params5[0].setOption("inputPosition","0");
            _params5[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params5[0].setOption("partName","string");
            _params5[1].setOption("inputPosition","1");
            _params5[1].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params5[1].setOption("partName","string");
            _params5[2].setOption("inputPosition","2");
            _params5[2].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params5[2].setOption("partName","string");
            _returnDesc5.setOption("outputPosition","0");
            _returnDesc5.setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _returnDesc5.setOption("partName","string");
        // This operation declares no WSDL faults.
        FaultDesc[] _faults5 = new FaultDesc[0];
        
        _fullChecksOperation5 =
                new OperationDesc("fullChecks", QNameTable.createQName( "http://comexp.ibm.com", "fullChecks" ), _params5, _returnDesc5, _faults5, "");
        _fullChecksOperation5.setOption("inoutOrderingReq","false");
            _fullChecksOperation5.setOption("portTypeQName",QNameTable.createQName("http://comexp.ibm.com","ComExp"));
            _fullChecksOperation5.setOption("inputName","fullChecksRequest");
            _fullChecksOperation5.setOption("outputMessageQName",QNameTable.createQName("http://comexp.ibm.com","fullChecksResponse"));
            _fullChecksOperation5.setOption("ServiceQName",QNameTable.createQName("http://comexp.ibm.com","ComExpService"));
            _fullChecksOperation5.setOption("buildNum","cf191132.05");
            _fullChecksOperation5.setOption("ResponseNamespace","http://comexp.ibm.com");
            _fullChecksOperation5.setOption("targetNamespace","http://comexp.ibm.com");
            _fullChecksOperation5.setOption("outputName","fullChecksResponse");
            _fullChecksOperation5.setOption("ResponseLocalPart","fullChecksResponse");
            _fullChecksOperation5.setOption("inputMessageQName",QNameTable.createQName("http://comexp.ibm.com","fullChecksRequest"));
        // A fullChecks wrapper with three child elements, in literal form.
        _fullChecksOperation5.setUse(Use.LITERAL);
        _fullChecksOperation5.setStyle(Style.WRAPPED);
        return _fullChecksOperation5;
    }

    /**
     * Fixed slot 5 of the context array.
     */
    private int _fullChecksIndex5 = 5;
    /**
     * Slot-5 template built on first use, then cloned for each call, under the shared stub lock.
     */
    private synchronized Invoke _getfullChecksInvoke5(java.lang.Object[] parms)
        throws WebServicesFault
    {
        com.ibm.ws.webservices.engine.MessageContext _mc = super.messageContexts[_fullChecksIndex5];
	if (_mc == null)
	{
            _mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
	    _mc.setOperation(_fullChecksOperation5);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
	    super.primeMessageContext(_mc);

            // The template is cached for all later fullChecks calls on this stub.
            super.messageContexts[_fullChecksIndex5] = _mc;
	}
        try {
            // The clone keeps per-call changes away from the cached template.
            _mc = (com.ibm.ws.webservices.engine.MessageContext) _mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }

        return new Invoke(this, connection, _mc, parms);
    }

	    /**
	     * Sends three XML strings and returns the string reply.
	     */
	    public java.lang.String fullChecks(java.lang.String inEroDataXML, java.lang.String inAppDataXML, java.lang.String inCustDataXML)
                    throws java.rmi.RemoteException
                {
                    if (super.cachedEndpoint == null) {
                                                throw new com.ibm.ws.webservices.engine.NoEndPointException();
                                            }
                                            Vector _resp = null;
                                            
                                            try
                                            {
                                                // The order matches the descriptor positions 0, 1
                                                // and 2: ERO data, then application data, then
                                                // customer data.
                                                _resp = _getfullChecksInvoke5(new Object[] { inEroDataXML, inAppDataXML, inCustDataXML }).invoke();
                                            } 
                                            catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) 
                                            {
                                                // The same fault object reaches the caller.
                                                wsf.getUserException();
                                                throw wsf;
                                            }
                
                        
        
                            try 
                            {
                                // String result from element 0; a null value is returned as null.
                                java.lang.String _string = (java.lang.String) ((ParamValue) _resp.get(0)).getValue();
                            
                                return _string;
                            } catch (Exception _exception1) 
                            {
                                return (java.lang.String) super.convert(((ParamValue) _resp.get(0)).getValue(), (stringClass==null)?(stringClass=java.lang.String.class):stringClass);
                            }
                                    }

    /**
     * Static descriptor for fullChecksHRS, used for slot 6.
     */
    private static OperationDesc _fullChecksHRSOperation6 = null;
    /**
     * The only four-input operation: the three fullChecks inputs plus inHRSDataXML, with a string
     * return.
     */
    private static OperationDesc _getfullChecksHRSOperation6() 
    {
        ParameterDesc[] _params6 = new ParameterDesc[] {
                      new ParameterDesc(QNameTable.createQName( "", "inEroDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName( "", "inAppDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName( "", "inCustDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName( "", "inHRSDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                    };
        // The string return is read from output position 0.
        ParameterDesc _returnDesc6 = new ParameterDesc(QNameTable.createQName( "", "fullChecksHRSReturn" ), (byte)2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, true, false, false, false, true, false);
        // Four input positions, 0 to 3, in the order inEroDataXML, inAppDataXML, inCustDataXML,
        // inHRSDataXML.
        _params6[0].setOption("inputPosition","0");
            _params6[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params6[0].setOption("partName","string");
            _params6[1].setOption("inputPosition","1");
            _params6[1].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params6[1].setOption("partName","string");
            _params6[2].setOption("inputPosition","2");
            _params6[2].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params6[2].setOption("partName","string");
            _params6[3].setOption("inputPosition","3");
            _params6[3].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params6[3].setOption("partName","string");
            _returnDesc6.setOption("outputPosition","0");
            _returnDesc6.setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _returnDesc6.setOption("partName","string");
        // This operation declares no WSDL faults.
        FaultDesc[] _faults6 = new FaultDesc[0];
        
        _fullChecksHRSOperation6 =
                new OperationDesc("fullChecksHRS", QNameTable.createQName( "http://comexp.ibm.com", "fullChecksHRS" ), _params6, _returnDesc6, _faults6, "");
        _fullChecksHRSOperation6.setOption("inoutOrderingReq","false");
            _fullChecksHRSOperation6.setOption("portTypeQName",QNameTable.createQName("http://comexp.ibm.com","ComExp"));
            _fullChecksHRSOperation6.setOption("inputName","fullChecksHRSRequest");
            _fullChecksHRSOperation6.setOption("outputMessageQName",QNameTable.createQName("http://comexp.ibm.com","fullChecksHRSResponse"));
            _fullChecksHRSOperation6.setOption("ServiceQName",QNameTable.createQName("http://comexp.ibm.com","ComExpService"));
            _fullChecksHRSOperation6.setOption("buildNum","cf191132.05");
            _fullChecksHRSOperation6.setOption("ResponseNamespace","http://comexp.ibm.com");
            _fullChecksHRSOperation6.setOption("targetNamespace","http://comexp.ibm.com");
            _fullChecksHRSOperation6.setOption("outputName","fullChecksHRSResponse");
            _fullChecksHRSOperation6.setOption("ResponseLocalPart","fullChecksHRSResponse");
            _fullChecksHRSOperation6.setOption("inputMessageQName",QNameTable.createQName("http://comexp.ibm.com","fullChecksHRSRequest"));
        // A fullChecksHRS wrapper with four child elements, in literal form.
        _fullChecksHRSOperation6.setUse(Use.LITERAL);
        _fullChecksHRSOperation6.setStyle(Style.WRAPPED);
        return _fullChecksHRSOperation6;
    }

    /**
     * Fixed slot 6. For example, a first fullChecksHRS call fills messageContexts[6] and leaves
     * the other ten slots untouched.
     */
    private int _fullChecksHRSIndex6 = 6;
    /**
     * Same lazy template and per-call clone as the other helpers, for slot 6.
     */
    private synchronized Invoke _getfullChecksHRSInvoke6(java.lang.Object[] parms)
        throws WebServicesFault
    {
        com.ibm.ws.webservices.engine.MessageContext _mc = super.messageContexts[_fullChecksHRSIndex6];
	if (_mc == null)
	{
            _mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
	    _mc.setOperation(_fullChecksHRSOperation6);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
	    super.primeMessageContext(_mc);

            // Slot 6 is filled once and reused afterwards.
            super.messageContexts[_fullChecksHRSIndex6] = _mc;
	}
        try {
            // The copy isolates this call, and a clone failure becomes a WebServicesFault.
            _mc = (com.ibm.ws.webservices.engine.MessageContext) _mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }

        return new Invoke(this, connection, _mc, parms);
    }

	    /**
	     * Sends four XML strings and returns the string reply.
	     */
	    public java.lang.String fullChecksHRS(java.lang.String inEroDataXML, java.lang.String inAppDataXML, java.lang.String inCustDataXML, java.lang.String inHRSDataXML)
                    throws java.rmi.RemoteException
                {
                    if (super.cachedEndpoint == null) {
                                                throw new com.ibm.ws.webservices.engine.NoEndPointException();
                                            }
                                            Vector _resp = null;
                                            
                                            try
                                            {
                                                // The four arguments go in descriptor order 0 to 3,
                                                // so inHRSDataXML is last.
                                                _resp = _getfullChecksHRSInvoke6(new Object[] { inEroDataXML, inAppDataXML, inCustDataXML, inHRSDataXML }).invoke();
                                            } 
                                            catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) 
                                            {
                                                // The engine fault is passed on unchanged.
                                                wsf.getUserException();
                                                throw wsf;
                                            }
                
                        
        
                            try 
                            {
                                // Reads the string result from the first response element, with a
                                // conversion fallback.
                                java.lang.String _string = (java.lang.String) ((ParamValue) _resp.get(0)).getValue();
                            
                                return _string;
                            } catch (Exception _exception1) 
                            {
                                return (java.lang.String) super.convert(((ParamValue) _resp.get(0)).getValue(), (stringClass==null)?(stringClass=java.lang.String.class):stringClass);
                            }
                                    }

    /**
     * Static descriptor for countryChecks, used for slot 7.
     */
    private static OperationDesc _countryChecksOperation7 = null;
    /**
     * Two inputs, inEroDataXML and inAppDataXML, with no customer XML, and a string return.
     */
    private static OperationDesc _getcountryChecksOperation7() 
    {
        ParameterDesc[] _params7 = new ParameterDesc[] {
                      new ParameterDesc(QNameTable.createQName( "", "inEroDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName( "", "inAppDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                    };
        // The string return is read from output position 0.
        ParameterDesc _returnDesc7 = new ParameterDesc(QNameTable.createQName( "", "countryChecksReturn" ), (byte)2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, true, false, false, false, true, false);
        // inEroDataXML is at position 0 and inAppDataXML at position 1.
        _params7[0].setOption("inputPosition","0");
            _params7[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params7[0].setOption("partName","string");
            _params7[1].setOption("inputPosition","1");
            _params7[1].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params7[1].setOption("partName","string");
            _returnDesc7.setOption("outputPosition","0");
            _returnDesc7.setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _returnDesc7.setOption("partName","string");
        // This operation declares no WSDL faults.
        FaultDesc[] _faults7 = new FaultDesc[0];
        
        _countryChecksOperation7 =
                new OperationDesc("countryChecks", QNameTable.createQName( "http://comexp.ibm.com", "countryChecks" ), _params7, _returnDesc7, _faults7, "");
        _countryChecksOperation7.setOption("inoutOrderingReq","false");
            _countryChecksOperation7.setOption("portTypeQName",QNameTable.createQName("http://comexp.ibm.com","ComExp"));
            _countryChecksOperation7.setOption("inputName","countryChecksRequest");
            _countryChecksOperation7.setOption("outputMessageQName",QNameTable.createQName("http://comexp.ibm.com","countryChecksResponse"));
            _countryChecksOperation7.setOption("ServiceQName",QNameTable.createQName("http://comexp.ibm.com","ComExpService"));
            _countryChecksOperation7.setOption("buildNum","cf191132.05");
            _countryChecksOperation7.setOption("ResponseNamespace","http://comexp.ibm.com");
            _countryChecksOperation7.setOption("targetNamespace","http://comexp.ibm.com");
            _countryChecksOperation7.setOption("outputName","countryChecksResponse");
            _countryChecksOperation7.setOption("ResponseLocalPart","countryChecksResponse");
            _countryChecksOperation7.setOption("inputMessageQName",QNameTable.createQName("http://comexp.ibm.com","countryChecksRequest"));
        // A countryChecks wrapper with two child elements, in literal form.
        _countryChecksOperation7.setUse(Use.LITERAL);
        _countryChecksOperation7.setStyle(Style.WRAPPED);
        return _countryChecksOperation7;
    }

    /**
     * Fixed slot 7 of the context array.
     */
    private int _countryChecksIndex7 = 7;
    /**
     * Builds and caches the slot-7 template on first use and returns an Invoke over a clone of it.
     */
    private synchronized Invoke _getcountryChecksInvoke7(java.lang.Object[] parms)
        throws WebServicesFault
    {
        com.ibm.ws.webservices.engine.MessageContext _mc = super.messageContexts[_countryChecksIndex7];
	if (_mc == null)
	{
            _mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
	    _mc.setOperation(_countryChecksOperation7);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
	    super.primeMessageContext(_mc);

            // Cached after priming, so every clone starts from the same state.
            super.messageContexts[_countryChecksIndex7] = _mc;
	}
        try {
            // Each call works on its own copy of the slot-7 context.
            _mc = (com.ibm.ws.webservices.engine.MessageContext) _mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }

        return new Invoke(this, connection, _mc, parms);
    }

	    /**
	     * Sends ERO and application XML and returns the string reply.
	     */
	    public java.lang.String countryChecks(java.lang.String inEroDataXML, java.lang.String inAppDataXML)
                    throws java.rmi.RemoteException
                {
                    if (super.cachedEndpoint == null) {
                                                throw new com.ibm.ws.webservices.engine.NoEndPointException();
                                            }
                                            Vector _resp = null;
                                            
                                            try
                                            {
                                                // ERO data first and application data second,
                                                // matching the descriptor positions.
                                                _resp = _getcountryChecksInvoke7(new Object[] { inEroDataXML, inAppDataXML }).invoke();
                                            } 
                                            catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) 
                                            {
                                                // The fault is rethrown as is.
                                                wsf.getUserException();
                                                throw wsf;
                                            }
                
                        
        
                            try 
                            {
                                // String result from element 0; the catch converts the value only
                                // when the cast fails.
                                java.lang.String _string = (java.lang.String) ((ParamValue) _resp.get(0)).getValue();
                            
                                return _string;
                            } catch (Exception _exception1) 
                            {
                                return (java.lang.String) super.convert(((ParamValue) _resp.get(0)).getValue(), (stringClass==null)?(stringClass=java.lang.String.class):stringClass);
                            }
                                    }

    /**
     * Static descriptor for countryChecksHRS, used for slot 8.
     */
    private static OperationDesc _countryChecksHRSOperation8 = null;
    /**
     * The countryChecks inputs plus inHRSDataXML as the third input, with a string return.
     */
    private static OperationDesc _getcountryChecksHRSOperation8() 
    {
        ParameterDesc[] _params8 = new ParameterDesc[] {
                      new ParameterDesc(QNameTable.createQName( "", "inEroDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName( "", "inAppDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName( "", "inHRSDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                    };
        // The string return is read from output position 0.
        ParameterDesc _returnDesc8 = new ParameterDesc(QNameTable.createQName( "", "countryChecksHRSReturn" ), (byte)2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, true, false, false, false, true, false);
        // Positions 0 to 2 hold inEroDataXML, inAppDataXML and inHRSDataXML. No customer XML is
        // sent, unlike basicChecksDetailsHRS.
        _params8[0].setOption("inputPosition","0");
            _params8[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params8[0].setOption("partName","string");
            _params8[1].setOption("inputPosition","1");
            _params8[1].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params8[1].setOption("partName","string");
            _params8[2].setOption("inputPosition","2");
            _params8[2].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params8[2].setOption("partName","string");
            _returnDesc8.setOption("outputPosition","0");
            _returnDesc8.setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _returnDesc8.setOption("partName","string");
        // This operation declares no WSDL faults.
        FaultDesc[] _faults8 = new FaultDesc[0];
        
        _countryChecksHRSOperation8 =
                new OperationDesc("countryChecksHRS", QNameTable.createQName( "http://comexp.ibm.com", "countryChecksHRS" ), _params8, _returnDesc8, _faults8, "");
        _countryChecksHRSOperation8.setOption("inoutOrderingReq","false");
            _countryChecksHRSOperation8.setOption("portTypeQName",QNameTable.createQName("http://comexp.ibm.com","ComExp"));
            _countryChecksHRSOperation8.setOption("inputName","countryChecksHRSRequest");
            _countryChecksHRSOperation8.setOption("outputMessageQName",QNameTable.createQName("http://comexp.ibm.com","countryChecksHRSResponse"));
            _countryChecksHRSOperation8.setOption("ServiceQName",QNameTable.createQName("http://comexp.ibm.com","ComExpService"));
            _countryChecksHRSOperation8.setOption("buildNum","cf191132.05");
            _countryChecksHRSOperation8.setOption("ResponseNamespace","http://comexp.ibm.com");
            _countryChecksHRSOperation8.setOption("targetNamespace","http://comexp.ibm.com");
            _countryChecksHRSOperation8.setOption("outputName","countryChecksHRSResponse");
            _countryChecksHRSOperation8.setOption("ResponseLocalPart","countryChecksHRSResponse");
            _countryChecksHRSOperation8.setOption("inputMessageQName",QNameTable.createQName("http://comexp.ibm.com","countryChecksHRSRequest"));
        // A countryChecksHRS wrapper with three child elements, in literal form.
        _countryChecksHRSOperation8.setUse(Use.LITERAL);
        _countryChecksHRSOperation8.setStyle(Style.WRAPPED);
        return _countryChecksHRSOperation8;
    }

    /**
     * Fixed slot 8 of the context array.
     */
    private int _countryChecksHRSIndex8 = 8;
    /**
     * Same lazy template and clone pattern as the other helpers, for slot 8.
     */
    private synchronized Invoke _getcountryChecksHRSInvoke8(java.lang.Object[] parms)
        throws WebServicesFault
    {
        com.ibm.ws.webservices.engine.MessageContext _mc = super.messageContexts[_countryChecksHRSIndex8];
	if (_mc == null)
	{
            _mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
	    _mc.setOperation(_countryChecksHRSOperation8);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
	    super.primeMessageContext(_mc);

            // The template is kept in slot 8 for the life of the stub.
            super.messageContexts[_countryChecksHRSIndex8] = _mc;
	}
        try {
            // Cloning gives each call an independent context.
            _mc = (com.ibm.ws.webservices.engine.MessageContext) _mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }

        return new Invoke(this, connection, _mc, parms);
    }

	    /**
	     * Sends ERO, application and HRS XML and returns the string reply.
	     */
	    public java.lang.String countryChecksHRS(java.lang.String inEroDataXML, java.lang.String inAppDataXML, java.lang.String inHRSDataXML)
                    throws java.rmi.RemoteException
                {
                    if (super.cachedEndpoint == null) {
                                                throw new com.ibm.ws.webservices.engine.NoEndPointException();
                                            }
                                            Vector _resp = null;
                                            
                                            try
                                            {
                                                // The three arguments are in descriptor order: ERO,
                                                // application, HRS.
                                                _resp = _getcountryChecksHRSInvoke8(new Object[] { inEroDataXML, inAppDataXML, inHRSDataXML }).invoke();
                                            } 
                                            catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) 
                                            {
                                                // The engine fault is passed to the caller
                                                // unchanged.
                                                wsf.getUserException();
                                                throw wsf;
                                            }
                
                        
        
                            try 
                            {
                                // Reads the string from the first response element.
                                java.lang.String _string = (java.lang.String) ((ParamValue) _resp.get(0)).getValue();
                            
                                return _string;
                            } catch (Exception _exception1) 
                            {
                                return (java.lang.String) super.convert(((ParamValue) _resp.get(0)).getValue(), (stringClass==null)?(stringClass=java.lang.String.class):stringClass);
                            }
                                    }

    /**
     * Static descriptor for ipChecks, used for slot 9.
     */
    private static OperationDesc _ipChecksOperation9 = null;
    /**
     * The same two inputs, in the same order, as countryChecks, with a string return.
     */
    private static OperationDesc _getipChecksOperation9() 
    {
        ParameterDesc[] _params9 = new ParameterDesc[] {
                      new ParameterDesc(QNameTable.createQName( "", "inEroDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName( "", "inAppDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                    };
        // The string return is read from output position 0.
        ParameterDesc _returnDesc9 = new ParameterDesc(QNameTable.createQName( "", "ipChecksReturn" ), (byte)2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, true, false, false, false, true, false);
        // inEroDataXML is at position 0 and inAppDataXML at position 1.
        _params9[0].setOption("inputPosition","0");
            _params9[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params9[0].setOption("partName","string");
            _params9[1].setOption("inputPosition","1");
            _params9[1].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params9[1].setOption("partName","string");
            _returnDesc9.setOption("outputPosition","0");
            _returnDesc9.setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _returnDesc9.setOption("partName","string");
        // This operation declares no WSDL faults.
        FaultDesc[] _faults9 = new FaultDesc[0];
        
        _ipChecksOperation9 =
                new OperationDesc("ipChecks", QNameTable.createQName( "http://comexp.ibm.com", "ipChecks" ), _params9, _returnDesc9, _faults9, "");
        _ipChecksOperation9.setOption("inoutOrderingReq","false");
            _ipChecksOperation9.setOption("portTypeQName",QNameTable.createQName("http://comexp.ibm.com","ComExp"));
            _ipChecksOperation9.setOption("inputName","ipChecksRequest");
            _ipChecksOperation9.setOption("outputMessageQName",QNameTable.createQName("http://comexp.ibm.com","ipChecksResponse"));
            _ipChecksOperation9.setOption("ServiceQName",QNameTable.createQName("http://comexp.ibm.com","ComExpService"));
            _ipChecksOperation9.setOption("buildNum","cf191132.05");
            _ipChecksOperation9.setOption("ResponseNamespace","http://comexp.ibm.com");
            _ipChecksOperation9.setOption("targetNamespace","http://comexp.ibm.com");
            _ipChecksOperation9.setOption("outputName","ipChecksResponse");
            _ipChecksOperation9.setOption("ResponseLocalPart","ipChecksResponse");
            _ipChecksOperation9.setOption("inputMessageQName",QNameTable.createQName("http://comexp.ibm.com","ipChecksRequest"));
        // An ipChecks wrapper with two child elements, in literal form.
        _ipChecksOperation9.setUse(Use.LITERAL);
        _ipChecksOperation9.setStyle(Style.WRAPPED);
        return _ipChecksOperation9;
    }

    /**
     * Fixed slot 9 of the context array.
     */
    private int _ipChecksIndex9 = 9;
    /**
     * Returns an Invoke over a clone of the slot-9 template, creating the template on the first
     * call.
     */
    private synchronized Invoke _getipChecksInvoke9(java.lang.Object[] parms)
        throws WebServicesFault
    {
        com.ibm.ws.webservices.engine.MessageContext _mc = super.messageContexts[_ipChecksIndex9];
	if (_mc == null)
	{
            _mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
	    _mc.setOperation(_ipChecksOperation9);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
	    super.primeMessageContext(_mc);

            // Cached for every later ipChecks call on this stub.
            super.messageContexts[_ipChecksIndex9] = _mc;
	}
        try {
            // The copy keeps per-call state out of the cached context.
            _mc = (com.ibm.ws.webservices.engine.MessageContext) _mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }

        return new Invoke(this, connection, _mc, parms);
    }

	    /**
	     * Sends ERO and application XML and returns the string reply.
	     */
	    public java.lang.String ipChecks(java.lang.String inEroDataXML, java.lang.String inAppDataXML)
                    throws java.rmi.RemoteException
                {
                    if (super.cachedEndpoint == null) {
                                                throw new com.ibm.ws.webservices.engine.NoEndPointException();
                                            }
                                            Vector _resp = null;
                                            
                                            try
                                            {
                                                // The arguments follow descriptor positions 0 and 1.
                                                _resp = _getipChecksInvoke9(new Object[] { inEroDataXML, inAppDataXML }).invoke();
                                            } 
                                            catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) 
                                            {
                                                // The fault is rethrown unchanged.
                                                wsf.getUserException();
                                                throw wsf;
                                            }
                
                        
        
                            try 
                            {
                                // String result from element 0, with a conversion fallback.
                                java.lang.String _string = (java.lang.String) ((ParamValue) _resp.get(0)).getValue();
                            
                                return _string;
                            } catch (Exception _exception1) 
                            {
                                return (java.lang.String) super.convert(((ParamValue) _resp.get(0)).getValue(), (stringClass==null)?(stringClass=java.lang.String.class):stringClass);
                            }
                                    }

    /**
     * Static descriptor for ipChecksHRS, used for slot 10.
     */
    private static OperationDesc _ipChecksHRSOperation10 = null;
    /**
     * The ipChecks inputs plus inHRSDataXML as the third input, with a string return.
     */
    private static OperationDesc _getipChecksHRSOperation10() 
    {
        ParameterDesc[] _params10 = new ParameterDesc[] {
                      new ParameterDesc(QNameTable.createQName( "", "inEroDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName( "", "inAppDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName( "", "inHRSDataXML" ), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, false, false, false, false, true, false),
                    };
        // The string return is read from output position 0.
        ParameterDesc _returnDesc10 = new ParameterDesc(QNameTable.createQName( "", "ipChecksHRSReturn" ), (byte)2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), (stringClass==null)?(stringClass=java.lang.String.class):stringClass, true, false, false, false, true, false);
        // Positions 0 to 2 hold inEroDataXML, inAppDataXML and inHRSDataXML.
        _params10[0].setOption("inputPosition","0");
            _params10[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params10[0].setOption("partName","string");
            _params10[1].setOption("inputPosition","1");
            _params10[1].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params10[1].setOption("partName","string");
            _params10[2].setOption("inputPosition","2");
            _params10[2].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _params10[2].setOption("partName","string");
            _returnDesc10.setOption("outputPosition","0");
            _returnDesc10.setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
            _returnDesc10.setOption("partName","string");
        // This operation declares no WSDL faults.
        FaultDesc[] _faults10 = new FaultDesc[0];
        
        _ipChecksHRSOperation10 =
                new OperationDesc("ipChecksHRS", QNameTable.createQName( "http://comexp.ibm.com", "ipChecksHRS" ), _params10, _returnDesc10, _faults10, "");
        _ipChecksHRSOperation10.setOption("inoutOrderingReq","false");
            _ipChecksHRSOperation10.setOption("portTypeQName",QNameTable.createQName("http://comexp.ibm.com","ComExp"));
            _ipChecksHRSOperation10.setOption("inputName","ipChecksHRSRequest");
            _ipChecksHRSOperation10.setOption("outputMessageQName",QNameTable.createQName("http://comexp.ibm.com","ipChecksHRSResponse"));
            _ipChecksHRSOperation10.setOption("ServiceQName",QNameTable.createQName("http://comexp.ibm.com","ComExpService"));
            _ipChecksHRSOperation10.setOption("buildNum","cf191132.05");
            _ipChecksHRSOperation10.setOption("ResponseNamespace","http://comexp.ibm.com");
            _ipChecksHRSOperation10.setOption("targetNamespace","http://comexp.ibm.com");
            _ipChecksHRSOperation10.setOption("outputName","ipChecksHRSResponse");
            _ipChecksHRSOperation10.setOption("ResponseLocalPart","ipChecksHRSResponse");
            _ipChecksHRSOperation10.setOption("inputMessageQName",QNameTable.createQName("http://comexp.ibm.com","ipChecksHRSRequest"));
        // An ipChecksHRS wrapper with three child elements, in literal form.
        _ipChecksHRSOperation10.setUse(Use.LITERAL);
        _ipChecksHRSOperation10.setStyle(Style.WRAPPED);
        return _ipChecksHRSOperation10;
    }

    /**
     * Slot 10 is the last valid index of the eleven-slot array the constructor creates; index 11
     * would be out of bounds.
     */
    private int _ipChecksHRSIndex10 = 10;
    /**
     * Same caching and cloning as the other helpers, for slot 10.
     */
    private synchronized Invoke _getipChecksHRSInvoke10(java.lang.Object[] parms)
        throws WebServicesFault
    {
        com.ibm.ws.webservices.engine.MessageContext _mc = super.messageContexts[_ipChecksHRSIndex10];
	if (_mc == null)
	{
            _mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
	    _mc.setOperation(_ipChecksHRSOperation10);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
	    super.primeMessageContext(_mc);

            // Slot 10 keeps this template for the life of the stub.
            super.messageContexts[_ipChecksHRSIndex10] = _mc;
	}
        try {
            // Each call gets its own clone of the slot-10 context.
            _mc = (com.ibm.ws.webservices.engine.MessageContext) _mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }

        return new Invoke(this, connection, _mc, parms);
    }

	    /**
	     * Sends ERO, application and HRS XML and returns the string reply.
	     */
	    public java.lang.String ipChecksHRS(java.lang.String inEroDataXML, java.lang.String inAppDataXML, java.lang.String inHRSDataXML)
                    throws java.rmi.RemoteException
                {
                    if (super.cachedEndpoint == null) {
                                                throw new com.ibm.ws.webservices.engine.NoEndPointException();
                                            }
                                            Vector _resp = null;
                                            
                                            try
                                            {
                                                // The arguments are in descriptor order 0 to 2, with
                                                // HRS data last.
                                                _resp = _getipChecksHRSInvoke10(new Object[] { inEroDataXML, inAppDataXML, inHRSDataXML }).invoke();
                                            } 
                                            catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) 
                                            {
                                                // The engine fault reaches the caller unchanged.
                                                wsf.getUserException();
                                                throw wsf;
                                            }
                
                        
        
                            try 
                            {
                                // Reads the string result from the first response element,
                                // converting it only when the cast fails.
                                java.lang.String _string = (java.lang.String) ((ParamValue) _resp.get(0)).getValue();
                            
                                return _string;
                            } catch (Exception _exception1) 
                            {
                                return (java.lang.String) super.convert(((ParamValue) _resp.get(0)).getValue(), (stringClass==null)?(stringClass=java.lang.String.class):stringClass);
                            }
                                    }

    /**
     * Cached String class object, filled by the ternaries in the descriptor builders and the
     * string conversions. It has no initializer, so the static block below cannot reset it to null
     * after _staticInit has filled it.
     */
    static Class stringClass;
    /**
     * Runs after the earlier static fields get their explicit null initializers, because static
     * initialization follows source order. Moving this block above those declarations would let
     * the null assignments run after _staticInit and wipe out the descriptors.
     */
    static 
    {
        _staticInit();
    }

    /**
     * Builds all eleven descriptors once per class load. The call order differs from the slot
     * order, but each builder writes only its own field plus stringClass, so the order has no
     * effect.
     */
    private static void _staticInit()
    {
        _geChecksOperation0 = _getgeChecksOperation0();
        _countryChecksOperation7 = _getcountryChecksOperation7();
        _getEROIDTableOperation1 = _getgetEROIDTableOperation1();
        _ipChecksOperation9 = _getipChecksOperation9();
        _basicChecksDetailsOperation2 = _getbasicChecksDetailsOperation2();
        _fullChecksOperation5 = _getfullChecksOperation5();
        _basicChecksOperation4 = _getbasicChecksOperation4();
        _countryChecksHRSOperation8 = _getcountryChecksHRSOperation8();
        _basicChecksDetailsHRSOperation3 = _getbasicChecksDetailsHRSOperation3();
        _ipChecksHRSOperation10 = _getipChecksHRSOperation10();
        _fullChecksHRSOperation6 = _getfullChecksHRSOperation6();
    }
}

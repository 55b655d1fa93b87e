/*
 * Stand-in for the application server SOAP engine's client stub. It keeps the JAX-RPC stub
 * properties and sends each operation through an Apache Axis Call.
 */
package com.ibm.ws.webservices.engine.client;

import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.encoding.TypeMapping;

import org.apache.axis.AxisEngine;
import org.apache.axis.client.Call;
import org.apache.axis.utils.JavaUtils;

public abstract class Stub implements javax.xml.rpc.Stub {

    protected javax.xml.rpc.Service service;
    protected AxisEngine engine;
    protected MessageContext[] messageContexts;
    protected URL cachedEndpoint;
    protected URL connection;
    private String portName;
    private Map properties = new HashMap();

    /**
     * The endpoint address is kept as cachedEndpoint; every other property, credentials
     * included, is kept by name.
     */
    public void _setProperty(String name, Object value) {
        if (ENDPOINT_ADDRESS_PROPERTY.equals(name)) {
            try {
                cachedEndpoint = new URL((String) value);
            } catch (MalformedURLException e) {
                throw new JAXRPCException(e);
            }
        } else {
            // Any name is stored here, and _getProperty gives null for a name never set; JAX-RPC
            // lets both methods throw JAXRPCException for an unsupported name.
            properties.put(name, value);
        }
    }

    public Object _getProperty(String name) {
        if (ENDPOINT_ADDRESS_PROPERTY.equals(name))
            return (cachedEndpoint == null) ? null : cachedEndpoint.toString();
        return properties.get(name);
    }

    /**
     * JAX-RPC has this list every configurable property. Here it lists only names already set, and
     * never the endpoint address, which is kept apart in cachedEndpoint.
     */
    public Iterator _getPropertyNames() {
        return properties.keySet().iterator();
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    protected TypeMapping getTypeMapping(String encodingStyle) {
        return ((org.apache.axis.client.Service) service).getTypeMappingRegistry().getTypeMapping(encodingStyle);
    }

    /**
     * Address and credentials are read from the stub when a call is made, so a cached template
     * carries none of them.
     */
    protected void primeMessageContext(MessageContext mc) {
    }

    protected Object convert(Object value, Class type) {
        return JavaUtils.convert(value, type);
    }

    /**
     * One call of one operation, sent as an Axis Call to the stub's current address.
     */
    protected static class Invoke {
        private Stub stub;
        private MessageContext mc;
        private Object[] params;

        public Invoke(Stub stub, URL connection, MessageContext mc, Object[] params) {
            this.stub = stub;
            this.mc = mc;
            this.params = params;
        }

        public Vector invoke() throws WebServicesFault {
            try {
                Call call = (Call) ((org.apache.axis.client.Service) stub.service).createCall();
                call.setTargetEndpointAddress(stub.cachedEndpoint);
                String username = (String) stub._getProperty(USERNAME_PROPERTY);
                if (username != null) {
                    call.setUsername(username);
                    call.setPassword((String) stub._getProperty(PASSWORD_PROPERTY));
                }
                OperationDesc operation = mc.getOperation();
                call.setOperation(operation);
                call.setOperationName(operation.getElementQName());
                call.setUseSOAPAction(mc.isUseSOAPAction());
                call.setSOAPActionURI(mc.getSOAPActionURI());
                call.setEncodingStyle(mc.getEncodingStyle());
                for (Iterator it = mc.getProperties().entrySet().iterator(); it.hasNext();) {
                    Map.Entry entry = (Map.Entry) it.next();
                    call.setProperty((String) entry.getKey(), entry.getValue());
                }
                Vector response = new Vector();
                response.add(new ParamValue(call.invoke(params)));
                return response;
            } catch (Exception e) {
                throw WebServicesFault.makeFault(e);
            }
        }
    }
}

/*
 * Stand-in for the application server SOAP engine's service base of generated locators: an
 * Apache Axis service that builds stubs by class name and calls by operation name.
 */
package com.ibm.ws.webservices.multiprotocol;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;

public class AgnosticService extends com.ibm.ws.webservices.engine.client.Service {

    protected ServiceContext context;

    public AgnosticService(QName serviceName) {
        super(serviceName);
        context = new ServiceContext();
    }

    public AgnosticService(ServiceContext context) {
        super();
        this.context = context;
    }

    /**
     * Builds the named stub class for the address, with this service as its service.
     */
    protected Object getStub(String portName, String bindingName, Class serviceEndpointInterface,
            String stubClassName, String address) throws ServiceException {
        try {
            Class stubClass = Class.forName(stubClassName, true, serviceEndpointInterface.getClassLoader());
            return stubClass.getConstructor(URL.class, javax.xml.rpc.Service.class)
                .newInstance(new URL(address), this);
        } catch (Exception e) {
            throw new ServiceException(e);
        }
    }

    /**
     * An Axis call for the operation on the port, named in the port's namespace.
     */
    protected Call createCall(QName portName, String operationName, String inputName)
            throws ServiceException {
        Call call = createCall(portName);
        call.setOperationName(new QName(portName.getNamespaceURI(), operationName));
        return call;
    }
}

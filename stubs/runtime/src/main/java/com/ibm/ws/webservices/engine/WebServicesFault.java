/*
 * Stand-in for the application server SOAP engine's fault class: a RemoteException that carries
 * the server's fault string, or the failure that stopped a call from being made.
 */
package com.ibm.ws.webservices.engine;

import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

public class WebServicesFault extends RemoteException {

    public WebServicesFault(String message) {
        super(message);
    }

    public WebServicesFault(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * A SOAP fault keeps only the server's fault string; any other failure is wrapped.
     */
    public static WebServicesFault makeFault(Exception e) {
        if (e instanceof WebServicesFault)
            return (WebServicesFault) e;
        if (e instanceof AxisFault)
            return new WebServicesFault(((AxisFault) e).getFaultString());
        return new WebServicesFault(String.valueOf(e.getMessage()), e);
    }

    /**
     * No operation of the stubs declares a fault type, so there is never a typed user exception.
     */
    public Throwable getUserException() {
        return null;
    }
}

/*
 * Stand-in for the application server SOAP engine: thrown by a stub that has no endpoint address.
 */
package com.ibm.ws.webservices.engine;

public class NoEndPointException extends WebServicesFault {

    public NoEndPointException() {
        super("No endpoint address is set on the stub");
    }
}

/*
 * Stand-in for the application server SOAP engine: one value of a response.
 */
package com.ibm.ws.webservices.engine.xmlsoap.ext;

public class ParamValue {

    private Object value;

    public ParamValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}

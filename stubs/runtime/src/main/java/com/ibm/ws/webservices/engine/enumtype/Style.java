/*
 * Stand-in for the application server SOAP engine's operation styles, handed on to Apache Axis.
 */
package com.ibm.ws.webservices.engine.enumtype;

public class Style {

    public static final org.apache.axis.constants.Style WRAPPED = org.apache.axis.constants.Style.WRAPPED;
}

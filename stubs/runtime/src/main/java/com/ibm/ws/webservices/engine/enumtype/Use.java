/*
 * Stand-in for the application server SOAP engine's operation uses, handed on to Apache Axis.
 */
package com.ibm.ws.webservices.engine.enumtype;

public class Use {

    public static final org.apache.axis.constants.Use LITERAL = org.apache.axis.constants.Use.LITERAL;
}

/*
 * Stand-in for the application server SOAP engine's fault description, an Apache Axis one.
 */
package com.ibm.ws.webservices.engine.description;

public class FaultDesc extends org.apache.axis.description.FaultDesc {
}

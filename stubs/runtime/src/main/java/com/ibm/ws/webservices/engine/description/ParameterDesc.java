/*
 * Stand-in for the application server SOAP engine's parameter description, an Apache Axis one:
 * element name, mode, XML type and Java type.
 */
package com.ibm.ws.webservices.engine.description;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

public class ParameterDesc extends org.apache.axis.description.ParameterDesc {

    private Map options = new HashMap();

    /**
     * The first flag marks a return value; the others are not used by this stand-in.
     */
    public ParameterDesc(QName qName, byte mode, QName xmlType, Class javaType, boolean isReturn,
            boolean... otherFlags) {
        super(qName, mode, xmlType, javaType);
        setIsReturn(isReturn);
    }

    public void setOption(String name, Object value) {
        options.put(name, value);
    }
}

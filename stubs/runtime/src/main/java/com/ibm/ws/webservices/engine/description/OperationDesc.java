/*
 * Stand-in for the application server SOAP engine's operation description, an Apache Axis one:
 * element QName, parameters, return value, faults and SOAPAction.
 */
package com.ibm.ws.webservices.engine.description;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

public class OperationDesc extends org.apache.axis.description.OperationDesc {

    private Map options = new HashMap();

    public OperationDesc(String name, QName elementQName, ParameterDesc[] params,
            ParameterDesc returnDesc, FaultDesc[] faults, String soapAction) {
        super(name, params, returnDesc.getQName());
        setElementQName(elementQName);
        setReturnType(returnDesc.getTypeQName());
        setReturnClass(returnDesc.getJavaType());
        for (int i = 0; i < faults.length; i++)
            addFault(faults[i]);
        setSoapAction(soapAction);
    }

    public void setOption(String name, Object value) {
        options.put(name, value);
    }
}

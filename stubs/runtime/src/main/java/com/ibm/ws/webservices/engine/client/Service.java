/*
 * Stand-in for the application server SOAP engine's client service: an Apache Axis service, so
 * its engine, calls and registries are Axis's.
 */
package com.ibm.ws.webservices.engine.client;

import java.net.URL;

import javax.xml.namespace.QName;

public class Service extends org.apache.axis.client.Service {

    public Service() {
        super();
    }

    public Service(QName serviceName) {
        super(serviceName);
    }

    /**
     * The connection of a stub is the address it was built with; each call reads the stub's
     * current address itself.
     */
    public URL getConnection(URL endpointURL) {
        return endpointURL;
    }
}

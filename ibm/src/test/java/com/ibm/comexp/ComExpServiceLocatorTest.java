/*
 * Tests ComExpServiceLocator without any network call. It covers the default address, overriding
 * that address through a ServiceContext keyed by port name, and looking ports up by interface and
 * by QName. It also covers the order of the Call objects built for the ComExp port and the WSDD
 * port name formed from a prefix.
 */
package com.ibm.comexp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.ws.webservices.multiprotocol.ServiceContext;

import java.util.Collections;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

import org.junit.Test;

public class ComExpServiceLocatorTest {

    private static final String DEFAULT = "http://localhost:9080/webapp/comexp/exportWS/services/ComExp";
    private static final QName PORT = new QName("http://comexp.ibm.com", "ComExp");

    @Test
    public void addressIsTheDefaultUnlessOverridden() throws Exception {
        ComExpServiceLocator locator = new ComExpServiceLocator();
        assertEquals(DEFAULT, locator.getComExpAddress());
        // The stub handed out carries the locator's address as its endpoint property, so calls
        // through it would go there.
        assertEquals(DEFAULT, ((Stub) locator.getComExp())._getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY));

        ServiceContext context = new ServiceContext();
        // An override under any other port name is ignored; only the key ComExp replaces the
        // default address.
        context.setOverriddingEndpointURIs(Collections.singletonMap("Other", "http://localhost:1/x"));
        assertEquals(DEFAULT, new ComExpServiceLocator(context).getComExpAddress());
        context.setOverriddingEndpointURIs(Collections.singletonMap("ComExp", "http://localhost:1/x"));
        locator = new ComExpServiceLocator(context);
        assertEquals("http://localhost:1/x", locator.getComExpAddress());
        assertEquals("http://localhost:1/x", ((Stub) locator.getComExp())._getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY));
    }

    @Test
    public void portsByClassAndByName() throws Exception {
        ComExpServiceLocator locator = new ComExpServiceLocator();
        // Only the ComExp interface maps to a port; any other interface is refused with a
        // ServiceException whose message names the class.
        assertTrue(locator.getPort(ComExp.class) instanceof ComExpSoapBindingStub);
        try {
            locator.getPort(Runnable.class);
            fail();
        } catch (ServiceException e) {
            assertTrue(e.getMessage().contains("java.lang.Runnable"));
        }
        // A QName with local part ComExp is accepted whatever its namespace, while local part
        // Other is refused even in the service's own namespace.
        assertTrue(locator.getPort(new QName("any", "ComExp"), ComExp.class) instanceof ComExp);
        try {
            locator.getPort(new QName("http://comexp.ibm.com", "Other"), ComExp.class);
            fail();
        } catch (ServiceException expected) {
        }

        // The locator reports exactly one port, equal to PORT.
        Iterator ports = locator.getPorts();
        assertEquals(PORT, ports.next());
        assertFalse(ports.hasNext());
    }

    @Test
    public void callsFollowTheInterfaceOrder() throws Exception {
        // One Call comes back per operation, in the fixed order listed below, each named by its
        // operation in the service namespace; an unknown port is refused.
        Call[] calls = new ComExpServiceLocator().getCalls(PORT);
        String[] operations = {"geChecks", "getEROIDTable", "basicChecksDetails", "basicChecksDetailsHRS",
            "basicChecks", "fullChecks", "fullChecksHRS", "countryChecks", "countryChecksHRS", "ipChecks", "ipChecksHRS"};
        assertEquals(operations.length, calls.length);
        for (int i = 0; i < operations.length; i++)
            assertEquals(new QName("http://comexp.ibm.com", operations[i]), calls[i].getOperationName());
        try {
            new ComExpServiceLocator().getCalls(new QName("http://comexp.ibm.com", "Other"));
            fail();
        } catch (ServiceException expected) {
        }
    }

    @Test
    public void portNamePrefixNamesTheWsddPort() {
        ComExpServiceLocator locator = new ComExpServiceLocator();
        locator.setPortNamePrefix("app");
        // The WSDD port name is the prefix, a slash, then ComExp.
        assertEquals("app/ComExp", locator.getComExpWSDDPortName());
    }
}

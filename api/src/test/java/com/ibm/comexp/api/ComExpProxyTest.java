/*
 * Checks that ComExpProxy starts at its default endpoint and that setEndpoint redirects calls on
 * the stub already in use, even after earlier calls. It also checks that the endpoint survives
 * switching the proxy off JNDI lookup. An in-process ComExpServer answers the geChecks calls,
 * which carry XML built from the shared fixtures.
 */
package com.ibm.comexp.api;

import static com.ibm.comexp.api.Fixtures.app;
import static com.ibm.comexp.api.Fixtures.customer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.comexp.ComExpProxy;
import com.ibm.comexp.at.exportchecks.ews.ComExpServer;
import com.sun.net.httpserver.HttpServer;

import java.rmi.RemoteException;

import javax.naming.Context;

import org.junit.Test;

public class ComExpProxyTest {

    @Test
    public void geChecksThroughJndiAndThroughTheLocator() throws Exception {
        // Port 0 lets the server bind any free port, which Fixtures.url then reads back into the
        // endpoint URL.
        HttpServer server = ComExpServer.start(0, null, null, null, null);
        // The initial context factory property is set for this test only and cleared in the
        // finally block, so it cannot reach other tests in the same JVM.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        try {
            ComExpProxy proxy = new ComExpProxy();
            assertEquals("http://localhost:9080/webapp/comexp/exportWS/services/ComExp", proxy.getEndpoint());
            String url = Fixtures.url(server, "http");
            proxy.setEndpoint(url);
            assertEquals(url, proxy.getEndpoint());
            // A DE customer passes, so true here shows the call reached the in-process server
            // through the URL just set.
            assertTrue(proxy.geChecks(app("US").toXML(), customer("DE").toXML()));
            // a new endpoint takes effect on the live stub, after earlier calls too
            proxy.setEndpoint("http://127.0.0.1:1/none");
            try {
                proxy.geChecks(app("US").toXML(), customer("DE").toXML());
                fail();
            } catch (RemoteException expected) {
            }
            proxy.setEndpoint(url);

            proxy.useJNDI(false);
            // After leaving JNDI, a CU customer must come back false from the live server, and the
            // endpoint set earlier must still be in place.
            assertFalse(proxy.geChecks(app("US").toXML(), customer("CU").toXML()));
            assertEquals(url, proxy.getEndpoint());
        } finally {
            System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
            server.stop(0);
        }
    }
}

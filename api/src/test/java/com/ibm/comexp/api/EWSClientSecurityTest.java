/*
 * Starts the service over plain HTTP with the credentials ews/secret. A client with the right
 * password gets an answer, while one with a wrong password gets a RemoteException whose message
 * carries the 401 status.
 */
package com.ibm.comexp.api;

import static com.ibm.comexp.api.Fixtures.app;
import static com.ibm.comexp.api.Fixtures.customer;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.comexp.at.exportchecks.ews.ComExpServer;
import com.sun.net.httpserver.HttpServer;

import java.rmi.RemoteException;

import org.junit.Test;

public class EWSClientSecurityTest {

    @Test
    public void basicAuthenticationNeedsTheRightCredentials() throws Exception {
        HttpServer server = ComExpServer.start(0, null, null, "ews", "secret");
        try {
            String url = Fixtures.url(server, "http");
            assertTrue(new EWSClient(url, "ews", "secret").basicChecksAPI(app("US"), customer("DE")));
            try {
                new EWSClient(url, "ews", "wrong").basicChecksAPI(app("US"), customer("DE"));
                fail();
            } catch (RemoteException e) {
                // The message doubles as the assertion text, so a failure shows what the client
                // actually received.
                assertTrue(e.getMessage(), e.getMessage().contains("401"));
            }
        } finally {
            server.stop(0);
        }
    }
}

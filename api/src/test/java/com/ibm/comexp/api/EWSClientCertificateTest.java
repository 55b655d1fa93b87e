/*
 * Starts the in-process service over HTTPS with a PKCS#12 test keystore and the credentials
 * ews/secret. An EWSClient given the same keystore, password and credentials must get a passing
 * answer for a DE customer and a failing one for CU.
 */
package com.ibm.comexp.api;

import static com.ibm.comexp.api.Fixtures.app;
import static com.ibm.comexp.api.Fixtures.customer;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.comexp.at.exportchecks.ews.ComExpServer;
import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.Test;

/**
 * Runs in a JVM of its own: the certificate settings are read when the JDK makes its default SSL
 * context.
 */
public class EWSClientCertificateTest {

    @Test
    public void certificateSettingsReachTheServiceOverHttps() throws Exception {
        // The keystore is taken from the test classpath and turned into a file path, the form that
        // both ComExpServer.start and the EWSClient constructor are given here.
        String keystore = new File(getClass().getResource("/ews-test.p12").toURI()).getPath();
        HttpServer server = ComExpServer.start(0, keystore, "changeit", "ews", "secret");
        try {
            EWSClient client = new EWSClient(Fixtures.url(server, "https"), "ews", "secret", keystore, "changeit", "true");
            assertTrue(client.basicChecksAPI(app("US"), customer("DE")));
            assertFalse(client.basicChecksAPI(app("US"), customer("CU")));
        } finally {
            server.stop(0);
        }
    }
}

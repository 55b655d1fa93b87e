/*
 * Tests the EWS properties lookup. A known key gives its schema file name, and a schema lookup of
 * a key that names no schema fails with error 116. The DPL export locations are listed in order
 * and validated. When no properties file can be found, a notice is mailed through the commons mail
 * settings and error 116 is thrown. For that last case the test reloads EWSProperties in a fresh
 * class loader that hides the bundled properties file, points comexp.path at a temporary home, and
 * lets a loopback thread capture the mail.
 */
package com.ibm.comexp.at.exportchecks.ews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class EWSPropertiesTest {

    @Test
    public void propertiesAndSchemas() throws Exception {
        assertEquals("ExportEROData_0101.xsd", EWSProperties.getProperty("XSDEroData"));
        InputStream schema = EWSProperties.getSchemaAsStream(EWSProperties.PROP_XSD_HRS_DATA);
        assertNotNull(schema);
        schema.close();
        try {
            // A key that the test expects to resolve to no bundled schema must raise CEException
            // with error ID 116, not return a stream.
            EWSProperties.getSchemaAsStream("ConsolePrint");
            fail();
        } catch (CEException e) {
            assertEquals(116, e.getErrorID());
        }
    }

    @Test
    public void dplExportLocations() throws Exception {
        // List equality is order-sensitive, so the locations must come back in the order DK, IE,
        // US.
        assertEquals(Arrays.asList("DK", "IE", "US"), EWSProperties.listAllDplExportLocation());
        // A listed location comes back as the same string; an unlisted one such as FR raises
        // IllegalArgumentException.
        assertEquals("IE", EWSProperties.valueOf("IE"));
        try {
            EWSProperties.valueOf("FR");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    /**
     * Without the properties file in the jar or in the home folder, a notice is mailed (here to a
     * one-message SMTP listener on loopback) and error 116 is thrown.
     */
    @Test
    public void mailNoticeWhenThePropertiesFileIsMissing() throws Exception {
        // Port 0 lets the system pick a free port, which is written into mailPort below. The
        // backlog of 1 fits the single connection the test expects.
        final ServerSocket smtp = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // Shared with the listener thread, which appends the message lines or any exception it
        // meets.
        final StringBuffer mail = new StringBuffer();
        Thread listener = new Thread() {
            public void run() {
                try (Socket s = smtp.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    Writer out = new OutputStreamWriter(s.getOutputStream());
                    out.write("220 test\r\n");
                    out.flush();
                    boolean data = false;
                    // Flushing after each line makes every reply reach the client before it sends
                    // its next command. Lines between DATA and a lone "." are the message; any
                    // other command gets 250.
                    for (String line; (line = in.readLine()) != null; out.flush()) {
                        if (data && line.equals(".")) { data = false; out.write("250 ok\r\n"); }
                        else if (data) mail.append(line).append('\n');
                        else if (line.startsWith("DATA")) { data = true; out.write("354 go\r\n"); }
                        else if (line.startsWith("QUIT")) { out.write("221 bye\r\n"); out.flush(); break; }
                        else out.write("250 ok\r\n");
                    }
                } catch (Exception e) {
                    // Recording the exception puts it into the assertion messages at the end
                    // instead of losing it in the thread.
                    mail.append(e);
                }
            }
        };
        listener.start();

        File home = Files.createTempDirectory("comexp").toFile();
        new File(home, "properties").mkdir();
        // EWS_PROP_FILE names a file that does not exist under the temporary home, and the mail
        // settings aim at the listener.
        FileWriter settings = new FileWriter(new File(home, "properties/commons.properties"));
        settings.write("EWS_PROP_FILE=/properties/missing.properties\nmailHost=localhost\nmailPort="
            + smtp.getLocalPort() + "\nmailTo=admin@localhost\n");
        settings.close();

        // the classes again, from a loader that finds no properties file in the jar
        String[] entries = System.getProperty("java.class.path").split(File.pathSeparator);
        URL[] classpath = new URL[entries.length];
        for (int i = 0; i < entries.length; i++)
            classpath[i] = new File(entries[i]).toURI().toURL();
        // The platform loader as parent means the classpath classes are defined again by this
        // loader. Delegating to the application loader would reuse the EWSProperties already
        // loaded.
        ClassLoader loader = new URLClassLoader(classpath, ClassLoader.getPlatformClassLoader()) {
            // URLClassLoader's getResourceAsStream goes through getResource, so hiding the name
            // here hides it for stream lookups too.
            public URL getResource(String name) {
                return name.equals("properties/ews.properties") ? null : super.getResource(name);
            }
        };
        String previous = System.getProperty("comexp.path");
        System.setProperty("comexp.path", home.getPath());
        Thread.currentThread().setContextClassLoader(loader);
        try {
            // The reloaded class is not the EWSProperties the test compiled against, so it is
            // called by reflection. Its exception arrives wrapped in InvocationTargetException.
            loader.loadClass(EWSProperties.class.getName()).getMethod("getProperty", String.class).invoke(null, "XSDEroData");
            fail();
        } catch (InvocationTargetException e) {
            assertTrue(e.getCause().toString().startsWith("116 EWS properties file was not found"));
        } finally {
            System.setProperty("comexp.path", previous);
            Thread.currentThread().setContextClassLoader(ClassLoader.getSystemClassLoader());
        }
        // The 10-second cap keeps a mail that never arrives from hanging the test; the assertions
        // below then fail instead.
        listener.join(10000);
        smtp.close();
        assertTrue(mail.toString(), mail.indexOf("Subject: Properties file could not be loaded") >= 0);
        assertTrue(mail.toString(), mail.indexOf("missing.properties was not found.") >= 0);
    }
}

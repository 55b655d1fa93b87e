/*
 * Tests the CEUtils helpers: string handling, IP address recognition, reading one EWS property,
 * and opening a database connection by name, which fails with error 102.
 */
package com.ibm.comexp.at.exportchecks.ews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.util.Arrays;

import org.junit.Test;

public class CEUtilsTest {

    @Test
    public void stringHelpers() {
        assertEquals(System.getProperty("os.name").toUpperCase(), CEUtils.getOSName());
        // Only the markup characters are replaced: < and & become entity references, and the rest
        // of the text stays as it is.
        assertEquals("a&lt;b&amp;c", CEUtils.convertCharsForXML("a<b&c"));
        // The text after @ is split at each dot into its labels, in order.
        assertEquals(Arrays.asList("mail", "example", "com"), CEUtils.parseSubdomain("ann@mail.example.com"));
        assertEquals("abc", CEUtils.truncateInput("abcdef", 3));
        // A string no longer than the limit comes back unchanged, and null comes back as null.
        assertEquals("ab", CEUtils.truncateInput("ab", 3));
        assertNull(CEUtils.truncateInput(null, 3));
    }

    @Test
    public void ipAddressValidation() {
        assertTrue(CEUtils.validateIPAddress("127.0.0.1"));
        assertTrue(CEUtils.validateIPAddress("::1"));
        // Host names, even localhost, are not treated as IP addresses, while literal IPv4 and IPv6
        // forms are.
        assertFalse(CEUtils.validateIPAddress("host.example.com"));
        assertFalse(CEUtils.validateIPAddress("localhost"));
    }

    @Test
    public void ewsPropertyFromTheHomeFolder() {
        assertEquals("DK,IE,US", CEUtils.readEWSPropertyValue("DplExportLocation"));
        assertNull(CEUtils.readEWSPropertyValue("NoSuchProperty"));
    }

    @Test
    public void databaseConnectionThroughNaming() throws Exception {
        // The system property supplies an in-memory database URL for this lookup and is cleared in
        // the finally block. With false as the first argument, the connection comes back with
        // auto-commit off.
        System.setProperty("comexp.db.url", "jdbc:h2:mem:comexp");
        try {
            Connection c = CEUtils.connectToDB2(false, CEConstants.COMEXP_DB_JNDI_NAME);
            assertFalse(c.getAutoCommit());
            c.close();
        } finally {
            System.clearProperty("comexp.db.url");
        }
        try {
            // With true as the first argument and the property cleared, the connection attempt
            // fails with CEException error 102.
            CEUtils.connectToDB2(true, CEConstants.COMEXP_DB_JNDI_NAME);
            fail();
        } catch (CEException e) {
            assertEquals(102, e.getErrorID());
        }
    }
}

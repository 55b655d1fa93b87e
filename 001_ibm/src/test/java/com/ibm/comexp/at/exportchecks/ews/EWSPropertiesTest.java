package com.ibm.comexp.at.exportchecks.ews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.io.InputStream;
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
            EWSProperties.getSchemaAsStream("ConsolePrint");
            fail();
        } catch (CEException e) {
            assertEquals(116, e.getErrorID());
        }
    }

    @Test
    public void dplExportLocations() throws Exception {
        assertEquals(Arrays.asList("DK", "IE", "US"), EWSProperties.listAllDplExportLocation());
        assertEquals("IE", EWSProperties.valueOf("IE"));
        try {
            EWSProperties.valueOf("FR");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}

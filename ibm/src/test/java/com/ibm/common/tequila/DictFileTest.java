/*
 * Tests that DictFile survives a save and a load with nested dictionaries, repeated keys read back
 * as a list, int values, UTF-8 text, and an upper-case key finding a value set in lower case. It
 * also checks that the written length matches getDictLength(0), that newer files are detected
 * between instances, and that loading a missing file fails with its error message.
 */
package com.ibm.common.tequila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class DictFileTest {

    @Test
    public void saveThenLoadKeepsNestingAndRepeatedKeys() throws Exception {
        File file = File.createTempFile("dict", ".txt");
        file.deleteOnExit();
        DictFile out = new DictFile(file.getPath());
        out.setVal("name", "ews");
        out.getDict("server").setVal("port", 9080);
        out.addItem(new DictItem("site", "US"));
        out.addItem(new DictItem("site", "DK"));
        assertTrue(out.save());
        // The instance that just saved sees no newer file, while a fresh instance that has never
        // loaded does.
        assertFalse(out.newerFileExists());

        DictFile in = new DictFile(file.getPath());
        assertTrue(in.newerFileExists());
        assertTrue(in.load());
        assertEquals("ews", in.getVal("NAME"));
        assertEquals(9080, in.getDict("server").getIval("port"));
        DictItem sites = in.getList("site");
        assertEquals(2, sites.getItemCount());
        assertEquals("DK", sites.getItem(1).getVal());
        // getDictLength(0) of the saved dictionary must equal the bytes written to disk.
        assertEquals(out.getDictLength(0), file.length());

        in.setVal("name", "changed");
        assertTrue(in.save());
        // Reloading the first instance picks up the second one's save of the same file.
        assertTrue(out.load());
        assertEquals("changed", out.getVal("name"));
    }

    @Test
    public void namedValueInAnEmptyListSavesAsUTF8() throws Exception {
        File file = File.createTempFile("dict", ".txt");
        file.deleteOnExit();
        DictFile out = new DictFile(file.getPath());
        out.getList("site").setVal("name", "C\u00f4te d'Ivoire");
        assertTrue(out.save());

        DictFile in = new DictFile(file.getPath());
        assertTrue(in.load());
        assertEquals("C\u00f4te d'Ivoire", in.getList("site").getVal("name"));
    }

    @Test
    public void loadOfAMissingFileFails() {
        DictFile missing = new DictFile("/nonexistent/dict.txt");
        assertFalse(missing.load());
        // The expected message starts with two spaces.
        assertEquals("  Error opening /nonexistent/dict.txt", missing.getErrorMessage());
    }
}

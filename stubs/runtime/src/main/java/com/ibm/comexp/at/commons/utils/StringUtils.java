/*
 * Stand-in for the shared commons library's string utilities.
 */
package com.ibm.comexp.at.commons.utils;

public class StringUtils {

    /**
     * At most n characters of s; null stays null.
     */
    public static String truncate(String s, int n) {
        if (s == null || s.length() <= n)
            return s;
        return s.substring(0, n);
    }
}

/*
 * Stand-in for the shared commons library: the ComExp home folder, from the system property
 * comexp.path.
 */
package com.ibm.comexp.at.commons;

public class CommonsContextPath {

    public static String getComexpPath() {
        return System.getProperty("comexp.path", "/home/webapps/comexp");
    }
}

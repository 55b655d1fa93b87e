/*
 * Stand-in for the shared commons library: the settings in
 * <comexp.path>/properties/commons.properties. A missing file gives no settings.
 */
package com.ibm.comexp.at.commons;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class CommonsPropertiesHandler {

    private Properties properties = new Properties();

    private CommonsPropertiesHandler() {
        try {
            InputStream in = new FileInputStream(CommonsContextPath.getComexpPath() + "/properties/commons.properties");
            try {
                properties.load(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            System.out.println("commons.properties could not be read: " + e.getMessage());
        }
    }

    public static CommonsPropertiesHandler newInstance() {
        return new CommonsPropertiesHandler();
    }

    public String getProperty(String name) {
        return properties.getProperty(name);
    }
}

/* Stand-in for the inventory server's API: the server's configuration settings, read from a properties resource. */
package com.pellero.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings come from the classpath resource {@value #RESOURCE} (loaded once, when the instance is
 * first used; a missing resource means no settings). A Java system property with the same key
 * overrides the value from the resource. A value that is absent, or for the numeric getters not a
 * number, gives the caller's default.
 */
public class Configuration {

    public static final String RESOURCE = "host-config.properties";

    private static final Configuration INSTANCE = new Configuration();

    private final Properties properties = new Properties();

    private Configuration() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = Configuration.class.getClassLoader();
        }
        InputStream in = loader.getResourceAsStream(RESOURCE);
        if (in != null) {
            try {
                try {
                    properties.load(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + RESOURCE, e);
            }
        }
    }

    public static Configuration getInstance() {
        return INSTANCE;
    }

    public String getProperty(String key, String defaultValue) {
        String value = System.getProperty(key);
        if (value == null) {
            value = properties.getProperty(key);
        }
        return value == null ? defaultValue : value;
    }

    public int getPropertyAsInt(String key, int defaultValue) {
        String value = getProperty(key, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long getPropertyAsLong(String key, long defaultValue) {
        String value = getProperty(key, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}

// Stand-in for the platform class com.prilavia.config.Config: configuration read from Java system properties.
package com.prilavia.config;

import java.io.File;

public final class Config {
    private Config() {
    }

    /**
     * Whether entities should give back memory when cleared (-Dnv.conservememory=true).
     */
    public static boolean conserveMemory() {
        return getValue("nv.conservememory", false);
    }

    /**
     * The value of a -Dkey=value system property, else the default.
     */
    public static String getValue(final String key, final String dflt) {
        return System.getProperty(key, dflt);
    }

    /**
     * The value of a -Dkey=value system property as an int; the default when absent or unparsable.
     */
    public static int getValue(final String key, final int dflt) {
        final String value = System.getProperty(key);
        if (value == null) {
            return dflt;
        }
        try {
            return Integer.parseInt(value.trim());
        }
        catch (NumberFormatException e) {
            return dflt;
        }
    }

    /**
     * The value of a -Dkey=value system property as a boolean ("true" or "false"); the default when absent or
     * unparsable.
     */
    public static boolean getValue(final String key, final boolean dflt) {
        final String value = System.getProperty(key);
        if (value == null) {
            return dflt;
        }
        switch (value.trim().toLowerCase()) {
            case "true":
                return true;
            case "false":
                return false;
            default:
                return dflt;
        }
    }

    /**
     * The data directory: -Dnv.data.directory, else rdat under the working directory.
     */
    public static String getDataDirectory() {
        return new File(getValue("nv.data.directory", "rdat")).getAbsolutePath();
    }

    /**
     * The data directory (the same as {@link #getDataDirectory()}); the flag does not change it.
     */
    public static String getDataDirectory(final boolean unused) {
        return getDataDirectory();
    }
}

package com.prilavia.esm;

import com.prilavia.root.RootConfig;

/**
 *
 *
 * <p>
 * Configuration for the Esm package.
 * </p>
 */
public abstract class EsmConfig extends RootConfig {

    
    /**
     * Key under which Esm configuration is both read and flushed; the two methods below must use
     * the same name.
     */
    public final static String PACKAGE_NAME = "nv.esm";

    
    /**
     * Returns the Esm configuration
     */
    public static RootConfig.ObjectConfig getConfig() {
        return RootConfig.getObjectConfig(PACKAGE_NAME);
    }

    
    /**
     * Flushes the Esm configuration
     */
    public static void flushConfig() {
        RootConfig.flushObjectConfig(PACKAGE_NAME);
    }

}

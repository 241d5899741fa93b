// Stand-in for the platform class com.prilavia.ods.StorePersisterDescriptor: the settings of a named store's persister.
package com.prilavia.ods;

import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public final class StorePersisterDescriptor {
    private static final ConcurrentHashMap<String, StorePersisterDescriptor> _descriptors = new ConcurrentHashMap<String, StorePersisterDescriptor>();

    private final Properties _props = new Properties();

    private StorePersisterDescriptor() {
        _props.setProperty("initialLogLength", "1");
    }

    /**
     * The descriptor of the store <tt>name</tt> in this process, made on first use with only
     * <tt>initialLogLength</tt> set (the stand-in logs ignore it).
     */
    public static StorePersisterDescriptor load(final String name) {
        return _descriptors.computeIfAbsent(name, n -> new StorePersisterDescriptor());
    }

    /**
     * The value of a setting (e.g. <tt>storeRoot</tt>, <tt>cdcEnabled</tt>, <tt>autoRepair</tt>), else null.
     */
    public String getProperty(final String key) {
        return _props.getProperty(key);
    }

    public void setProperty(final String key, final String value) {
        _props.setProperty(key, value);
    }
}

// Stand-in for the platform class com.prilavia.root.RootConfig: named object configurations, each making a tracer.
package com.prilavia.root;

import com.prilavia.trace.Tracer;

import java.util.concurrent.ConcurrentHashMap;

public abstract class RootConfig {
    private static final ConcurrentHashMap<String, ObjectConfig> _configs = new ConcurrentHashMap<String, ObjectConfig>();

    /**
     * The configuration of a named object.
     */
    public static class ObjectConfig {
        private final String _name;

        ObjectConfig(final String name) {
            _name = name;
        }

        public final String getName() {
            return _name;
        }

        /**
         * A tracer named after the configuration.
         */
        public static Tracer createTracer(final ObjectConfig config) {
            return new Tracer(config.getName());
        }
    }

    /**
     * The configuration named <tt>name</tt>, made on first use.
     */
    public static ObjectConfig getObjectConfig(final String name) {
        return _configs.computeIfAbsent(name, ObjectConfig::new);
    }

    /**
     * Drops the cached configuration named <tt>name</tt>, so that it is read again.
     */
    public static void flushObjectConfig(final String name) {
        _configs.remove(name);
    }
}

// Stand-in for the platform class com.prilavia.server.config.SrvConfigAppDescriptor: an app's name and main class.
package com.prilavia.server.config;

public final class SrvConfigAppDescriptor {
    private final String _name;
    private String _mainClass;

    private SrvConfigAppDescriptor(final String name) {
        _name = name;
    }

    /**
     * A new descriptor of the app <tt>name</tt>; the app's engine is given that name.
     */
    public static SrvConfigAppDescriptor create(final String name) {
        return new SrvConfigAppDescriptor(name);
    }

    public String getName() {
        return _name;
    }

    /**
     * The class the server instantiates (through its public no-arg constructor) to load the app.
     */
    public void setMainClass(final String mainClass) {
        _mainClass = mainClass;
    }

    public String getMainClass() {
        return _mainClass;
    }

    /**
     * Descriptors live in this process only and are handed to the controller directly, so there is nothing to store.
     */
    public void save(final String serverName) {
    }
}

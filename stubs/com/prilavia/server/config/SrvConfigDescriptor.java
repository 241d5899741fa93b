// Stand-in for the platform class com.prilavia.server.config.SrvConfigDescriptor: a server's name and the apps it runs.
package com.prilavia.server.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SrvConfigDescriptor {
    private final String _name;
    private final List<SrvConfigAppDescriptor> _apps = new ArrayList<SrvConfigAppDescriptor>();

    private SrvConfigDescriptor(final String name) {
        _name = name;
    }

    /**
     * A new descriptor of a server with no apps.
     */
    public static SrvConfigDescriptor create(final String name) {
        return new SrvConfigDescriptor(name);
    }

    public String getName() {
        return _name;
    }

    /**
     * Adds an app; the server loads its apps in the order they were added.
     */
    public void addApp(final SrvConfigAppDescriptor app) {
        _apps.add(app);
    }

    public List<SrvConfigAppDescriptor> getApps() {
        return Collections.unmodifiableList(_apps);
    }

    /**
     * Descriptors live in this process only and are handed to the controller directly, so there is nothing to store.
     */
    public void save() {
    }
}

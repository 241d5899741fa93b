// Stand-in for the platform class com.prilavia.server.app.SrvAppLoader: what the server tells an app it loads.
package com.prilavia.server.app;

import com.prilavia.server.config.SrvConfigDescriptor;

public final class SrvAppLoader {
    private final SrvConfigDescriptor _serverDescriptor;

    public SrvAppLoader(final SrvConfigDescriptor serverDescriptor) {
        _serverDescriptor = serverDescriptor;
    }

    /**
     * The descriptor of the server loading the app.
     */
    public SrvConfigDescriptor getServerDescriptor() {
        return _serverDescriptor;
    }
}

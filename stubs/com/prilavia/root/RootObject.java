// Stand-in for the platform class com.prilavia.root.RootObject: the base of configured objects, with their tracer.
package com.prilavia.root;

import com.prilavia.trace.Tracer;

public abstract class RootObject {
    protected final Tracer tracer;

    protected RootObject(final RootConfig.ObjectConfig config) {
        tracer = RootConfig.ObjectConfig.createTracer(config);
    }
}

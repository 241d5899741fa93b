/*
 * One tracer, created from the root object configuration for the given name, backs every
 * specialized tracer interface this class implements.
 */
package com.prilavia.service;

import com.prilavia.root.RootConfig;
import com.prilavia.service.cdc.main.ICdcTracer;
import com.prilavia.service.cdc.main.IDbTracer;
import com.prilavia.trace.Tracer;

public class CompositeSpecializedTracerImpl implements IMessageTracer, IHeartbeatTracer, IAlertTracer, IMessageProcessingStatsTracer, ICdcTracer, IDbTracer,
        com.prilavia.service.cdc.mps.ICdcTracer, com.prilavia.service.cdc.mps.IDbTracer, com.prilavia.service.cdc.alert.ICdcTracer, com.prilavia.service.cdc.alert.IDbTracer {

    protected final Tracer _tracer;

    CompositeSpecializedTracerImpl(final String name) {
        // Built once in the constructor, so every interface's getTracer returns this same
        // instance.
        _tracer = RootConfig.ObjectConfig.createTracer(RootConfig.getObjectConfig(name));
    }

    @Override
    public final Tracer getTracer() {
        return _tracer;
    }
}

package com.prilavia.service;

import com.prilavia.trace.Tracer;

/**
 * Specialized tracer.
 */
public interface ISpecializedTracer {
    /**
     * Returns the underlying tracer instance.
     * 
     * @return underlying tracer
     */
    Tracer getTracer();
}

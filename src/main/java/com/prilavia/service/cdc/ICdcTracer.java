/*
 * Marker interface for the CDC tracer, adding nothing to ISpecializedTracer.
 */
package com.prilavia.service.cdc;

import com.prilavia.service.ISpecializedTracer;

public interface ICdcTracer extends ISpecializedTracer {

}

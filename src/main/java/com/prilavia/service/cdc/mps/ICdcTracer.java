/*
 * Mps-module subtype of the shared CDC tracer interface, adding no members.
 */
package com.prilavia.service.cdc.mps;

public interface ICdcTracer extends com.prilavia.service.cdc.ICdcTracer { }

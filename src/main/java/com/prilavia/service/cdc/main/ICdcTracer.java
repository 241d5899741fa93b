/*
 * Main-module subtype of the shared CDC tracer interface, adding no members.
 */
package com.prilavia.service.cdc.main;

public interface ICdcTracer extends com.prilavia.service.cdc.ICdcTracer { }

/*
 * Mps-module subtype of the shared database tracer interface, adding no members.
 */
package com.prilavia.service.cdc.mps;

public interface IDbTracer extends com.prilavia.service.cdc.IDbTracer { }

package com.prilavia.service;

/**
 * Specialized tracer for service heartbeat operations.
 */
public interface IHeartbeatTracer extends ISpecializedTracer {}

package com.prilavia.service;

/**
 * Specialized tracer for service message operations.
 */
public interface IMessageTracer extends ISpecializedTracer {}

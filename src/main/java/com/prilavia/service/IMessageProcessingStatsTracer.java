package com.prilavia.service;

/**
 * Specialized tracer for service message processing stats operations.
 */
public interface IMessageProcessingStatsTracer extends ISpecializedTracer {}

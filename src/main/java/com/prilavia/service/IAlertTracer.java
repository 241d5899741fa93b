package com.prilavia.service;

/**
 * Specialized tracer for service alert reports operations.
 */
public interface IAlertTracer extends ISpecializedTracer {
}

/*
 * Adds no members to ISpecializedTracer; the alert, main and mps packages each extend it.
 */
package com.prilavia.service.cdc;

import com.prilavia.service.ISpecializedTracer;

public interface IDbTracer extends ISpecializedTracer { }

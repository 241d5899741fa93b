// Stand-in for the platform class com.prilavia.rog.IRogValidatable: marks embedded entities that can be validated.
package com.prilavia.rog;

/**
 * Implemented by the embedded entities; nothing in this project calls validation through this type.
 */
public interface IRogValidatable {
}

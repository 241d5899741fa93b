// Stand-in for the platform class com.prilavia.sma.MessageReflector: marks entities whose fields can be read by name.
package com.prilavia.sma;

/**
 * Implemented by every generated entity; nothing in this project calls its methods through this type.
 */
public interface MessageReflector {
}

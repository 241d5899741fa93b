// Stand-in for the platform class com.prilavia.rog.IRogFieldReflector: reads and writes one field of a node by name.
package com.prilavia.rog;

import com.prilavia.lang.XString;

public interface IRogFieldReflector<N, V> {
    /**
     * The field's value in the node, else null.
     */
    V getValue(N node);

    /**
     * Sets the field in the node.
     */
    void setValue(N node, V value);

    /**
     * Whether the field is set in the node.
     */
    boolean hasValue(N node);

    /**
     * Appends the field's value as text to the target; false if it is not set.
     */
    boolean appendValueTo(N node, XString target);
}

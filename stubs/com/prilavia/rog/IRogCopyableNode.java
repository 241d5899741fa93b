// Stand-in for the platform class com.prilavia.rog.IRogCopyableNode: a node that can copy itself.
package com.prilavia.rog;

public interface IRogCopyableNode<T> {
    /**
     * A new node with the same content.
     */
    T copy();
}

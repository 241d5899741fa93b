// Stand-in for the platform class com.prilavia.lang.XIterator: an iterator that can be rewound.
package com.prilavia.lang;

public interface XIterator<T> {
    /**
     * Rewinds to the first element; returns this.
     */
    XIterator<T> toFirst();

    boolean hasNext();

    T next();
}

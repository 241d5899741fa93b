// Stand-in for the platform class com.prilavia.query.impl.index.IdxMappable: an object whose fields can be indexed.
package com.prilavia.query.impl.index;

public interface IdxMappable {
    /**
     * The value of the named field, else null.
     */
    Object getQueryFieldValue(String name);
}

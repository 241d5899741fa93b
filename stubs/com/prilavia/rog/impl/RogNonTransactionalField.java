// Stand-in for the platform class com.prilavia.rog.impl.RogNonTransactionalField: a field reflector whose updates are not tracked.
package com.prilavia.rog.impl;

import com.prilavia.rog.IRogFieldReflector;
import java.io.Serializable;

/**
 * The generated subclasses do all the work; the description given to the constructor is not needed here.
 */
public abstract class RogNonTransactionalField<N, V> implements IRogFieldReflector<N, V>, Serializable {
    private static final long serialVersionUID = 1L;

    protected RogNonTransactionalField(final String name, final Class<N> nodeClass, final String fieldName,
                                       final Class<V> valueClass, final Object extra) {
    }
}

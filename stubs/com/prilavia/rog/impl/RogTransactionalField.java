// Stand-in for the platform class com.prilavia.rog.impl.RogTransactionalField: a field reflector of a state entity field.
package com.prilavia.rog.impl;

import com.prilavia.rog.IRogFieldReflector;
import java.io.Serializable;

/**
 * The generated subclasses do all the work; the description given to the constructor is not needed here.
 */
public abstract class RogTransactionalField<N, V> implements IRogFieldReflector<N, V>, Serializable {
    private static final long serialVersionUID = 1L;

    protected RogTransactionalField(final int fieldId, final String name, final Class<N> nodeClass,
                                    final String fieldName, final Class<V> valueClass, final Object extra) {
    }
}

// Stand-in for the platform class com.prilavia.adm.AdmPrimitiveArray: an array of primitives.
package com.prilavia.adm;

public final class AdmPrimitiveArray extends AdmArray {
    private final AdmPrimitive.Type _type;

    AdmPrimitiveArray(final AdmPrimitive.Type type) {
        super(type.getPrimitiveTypeName());
        _type = type;
    }

    /**
     * The element type.
     */
    public AdmPrimitive.Type getType() {
        return _type;
    }
}

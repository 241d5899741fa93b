// Stand-in for the platform class com.prilavia.adm.AdmEntityArray: an array of entities.
package com.prilavia.adm;

public final class AdmEntityArray extends AdmArray {
    private final AdmEntity _type;

    AdmEntityArray(final AdmEntity type) {
        super(type.getName());
        _type = type;
    }

    /**
     * The element type.
     */
    public AdmEntity getType() {
        return _type;
    }
}

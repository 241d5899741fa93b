// Stand-in for the platform class com.prilavia.adm.AdmEnumerationArray: an array of enumeration constants.
package com.prilavia.adm;

public final class AdmEnumerationArray extends AdmArray {
    private final AdmEnumeration _type;

    AdmEnumerationArray(final AdmEnumeration type) {
        super(type.getName());
        _type = type;
    }

    /**
     * The element type.
     */
    public AdmEnumeration getType() {
        return _type;
    }
}

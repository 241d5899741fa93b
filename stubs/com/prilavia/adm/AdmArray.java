// Stand-in for the platform class com.prilavia.adm.AdmArray: the base of ADM array field types.
package com.prilavia.adm;

public abstract class AdmArray extends AdmType {
    AdmArray(final String elementName) {
        super(elementName + "[]");
    }
}

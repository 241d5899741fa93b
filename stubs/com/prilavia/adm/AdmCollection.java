// Stand-in for the platform class com.prilavia.adm.AdmCollection: the base of ADM collection field types (the plain model form declares none).
package com.prilavia.adm;

public abstract class AdmCollection extends AdmType {
    AdmCollection(final String name) {
        super(name);
    }
}

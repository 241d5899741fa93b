// Stand-in for the platform class com.prilavia.adm.AdmType: a type declared or used in an ADM model.
package com.prilavia.adm;

public abstract class AdmType {
    private final String _name;

    AdmType(final String name) {
        _name = name;
    }

    /**
     * The type's name as a model writes it (simple name, primitive name, or element name with []).
     */
    public final String getName() {
        return _name;
    }

    /**
     * The Java type text of the type, as the generated classes use it.
     */
    public String getTemplatedJavaTypeName() {
        return _name;
    }
}

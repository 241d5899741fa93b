// Stand-in for the platform class com.prilavia.adm.AdmFactory: a factory of an ADM model, named after its generated Java class.
package com.prilavia.adm;

public final class AdmFactory {
    private final String _fullName;

    AdmFactory(final String fullName) {
        _fullName = fullName;
    }

    /**
     * The full name of the factory's Java class (model namespace + "." + factory name).
     */
    public String getFullName() {
        return _fullName;
    }
}

// Stand-in for the platform class com.prilavia.adm.AdmDocumentation: the brief and full text documenting a model element.
package com.prilavia.adm;

public final class AdmDocumentation {
    private final String _brief;
    private final String _full;

    AdmDocumentation(final String brief, final String full) {
        _brief = brief;
        _full = full;
    }

    public String getBrief() {
        return _brief;
    }

    public String getFull() {
        return _full;
    }
}

// Stand-in for the platform class com.prilavia.adm.AdmField: a field of an ADM entity or message.
package com.prilavia.adm;

public final class AdmField {
    private final AdmEntity _owner;
    private final String _name;
    private final AdmType _type;
    private final AdmDocumentation _documentation;

    AdmField(final AdmEntity owner, final String name, final AdmType type, final AdmDocumentation documentation) {
        _owner = owner;
        _name = name;
        _type = type;
        _documentation = documentation;
    }

    public String getName() {
        return _name;
    }

    public AdmType getType() {
        return _type;
    }

    public AdmDocumentation getDocumentation() {
        return _documentation;
    }

    /**
     * The owner's full name and the field name, e.g. <tt>com.x.Order.price</tt>.
     */
    public String getQualifiedName() {
        return _owner.getFullName() + "." + _name;
    }
}

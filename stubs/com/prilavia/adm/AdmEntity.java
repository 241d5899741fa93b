// Stand-in for the platform class com.prilavia.adm.AdmEntity: an entity of an ADM model with its ordered fields.
package com.prilavia.adm;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdmEntity extends AdmType {
    private final String _namespace;
    private final AdmDocumentation _documentation;
    private final Map<String, AdmField> _fields = new LinkedHashMap<String, AdmField>();

    AdmEntity(final String namespace, final String name, final AdmDocumentation documentation) {
        super(name);
        _namespace = namespace;
        _documentation = documentation;
    }

    /**
     * The namespace of the model that declares the type.
     */
    public final String getNamespace() {
        return _namespace;
    }

    /**
     * The namespace-qualified name, which is also the generated Java class.
     */
    public final String getFullName() {
        return _namespace + "." + getName();
    }

    /**
     * The Java type name (simple, for code that imports the full name).
     */
    public final String getJavaTypeName() {
        return getName();
    }

    /**
     * The fields by name, in declaration order.
     */
    public final Map<String, AdmField> fields() {
        return _fields;
    }

    public final AdmDocumentation getDocumentation() {
        return _documentation;
    }
}

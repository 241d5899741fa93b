// Stand-in for the platform class com.prilavia.adm.AdmModel: the types and factories one ADM model file declares.
package com.prilavia.adm;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AdmModel {
    private final String _name;
    private final String _namespace;
    private final Map<String, AdmFactory> _factories = new LinkedHashMap<String, AdmFactory>();
    private final Map<String, AdmType> _types = new LinkedHashMap<String, AdmType>();

    AdmModel(final String name, final String namespace) {
        _name = name;
        _namespace = namespace;
    }

    public String getName() {
        return _name;
    }

    public String getNamespace() {
        return _namespace;
    }

    /**
     * The message this model declares under the simple name (or <tt>namespace.Name</tt> in this model's namespace),
     * else null.
     */
    public AdmMessage getMessage(final String name) {
        final AdmType type = getType(name);
        return type instanceof AdmMessage ? (AdmMessage) type : null;
    }

    /**
     * Whether this model declares an entity, message or enumeration of that name (simple, or
     * <tt>namespace.Name</tt> in this model's namespace).
     */
    public boolean isOf(final String name) {
        return getType(name) != null;
    }

    /**
     * The entity, message or enumeration this model declares under that name, else null.
     */
    public AdmType getType(final String name) {
        final int dot = name.lastIndexOf('.');
        if (dot >= 0 && !name.substring(0, dot).equals(_namespace)) {
            return null;
        }
        return _types.get(name.substring(dot + 1));
    }

    /**
     * The factories this model declares (not those of the models it imports).
     */
    public Collection<AdmFactory> getFactories() {
        return Collections.unmodifiableCollection(_factories.values());
    }

    Map<String, AdmFactory> factories() {
        return _factories;
    }

    Map<String, AdmType> types() {
        return _types;
    }
}

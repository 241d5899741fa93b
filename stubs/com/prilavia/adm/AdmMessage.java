// Stand-in for the platform class com.prilavia.adm.AdmMessage: a message of an ADM model, made by one of its factories.
package com.prilavia.adm;

public final class AdmMessage extends AdmEntity {
    private final AdmFactory _factory;

    AdmMessage(final String namespace, final String name, final AdmDocumentation documentation, final AdmFactory factory) {
        super(namespace, name, documentation);
        _factory = factory;
    }

    /**
     * The factory that makes the message (one of its model's {@link AdmModel#getFactories()}).
     */
    public AdmFactory getFactory() {
        return _factory;
    }
}

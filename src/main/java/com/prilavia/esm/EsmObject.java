package com.prilavia.esm;

import com.prilavia.root.RootObject;

/**
 *
 *
 * <p>
 * Base class for all ESM model objects.
 * </p>
 */
public abstract class EsmObject extends RootObject {

    
    /**
     * Constructor
     */
    public EsmObject() {
        // Every ESM object shares the configuration keyed by EsmConfig.PACKAGE_NAME.
        super(EsmConfig.getConfig());
    }

}

package com.prilavia.esm;

/**
 *
 *
 * <p>
 * Represents an ESM module.
 * </p>
 */
public final class EsmModule extends EsmModelElement {

    private final String className;

    /**
     * Constructor
     */
    public EsmModule(String className) {
        // Only null is rejected; an empty or malformed class name is accepted as given.
        if (className == null) throw new IllegalArgumentException("module class name cannot be null");
        this.className = className;
    }

    
    /**
     * Gets the fully qualified ESM base class name for this module.
     */
    public final String getClassName() {
        return this.className;
    }

    
    /**
     * @see java.lang.Object#toString()
     */
    public final String toString() {
        return "[class=" + className + "]";
    }

}

package com.prilavia.esm;

/**
 *
 *
 * <p>
 * Represents the documentation of an ESM model element: a brief and a full text.
 * </p>
 */
public final class EsmDocumentation extends EsmModelElement {

    /**
     * Fixed at construction; the brief and full texts may be set any time after.
     */
    private final String modelType;
    private String brief;
    private String full;

    /**
     * Constructor
     * @param modelType The type of the documented element ("Model" or "Operation")
     */
    public EsmDocumentation(String modelType) {
        this.modelType = modelType;
    }

    
    /**
     * Gets the brief documentation, or null
     */
    public final String getBrief() {
        return this.brief;
    }

    
    /**
     * Sets the brief documentation
     */
    public final void setBrief(String brief) {
        this.brief = brief;
    }

    
    /**
     * Gets the full documentation, or null
     */
    public final String getFull() {
        return this.full;
    }

    
    /**
     * Sets the full documentation
     */
    public final void setFull(String full) {
        this.full = full;
    }

    
    /**
     * @see java.lang.Object#toString()
     */
    public final String toString() {
        // Only the type and brief are shown; the full text is left out. A null brief prints as
        // "null".
        return "[type=" + modelType + ", brief=" + brief + "]";
    }

}

package com.prilavia.esm;

import com.prilavia.build.codegen.CgCodeSource;

/**
 *
 *
 * <p>
 * Base class for all ESM model elements.
 * </p>
 */
public class EsmModelElement extends EsmObject {

    /**
     * Stays null for elements not defined in source code, so callers of getCodeSource must allow
     * null.
     */
    private CgCodeSource codeSource;

    
    /**
     * Constructor
     */
    public EsmModelElement() { }

    
    /**
     * Gets the code source of this model element
     */
    public final CgCodeSource getCodeSource() {
        return this.codeSource;
    }

    
    /**
     * Sets the code source of this model element, if defined in source code
     */
    public void setCodeSource(CgCodeSource codeSource) {
        this.codeSource = codeSource;
    }

}

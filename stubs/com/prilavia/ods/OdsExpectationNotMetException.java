// Stand-in for the platform class com.prilavia.ods.OdsExpectationNotMetException: a store did not meet a startup expectation.
package com.prilavia.ods;

public class OdsExpectationNotMetException extends RuntimeException {
    public OdsExpectationNotMetException(final String message) {
        super(message);
    }
}

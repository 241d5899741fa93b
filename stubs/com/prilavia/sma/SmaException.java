// Stand-in for the platform class com.prilavia.sma.SmaException: a messaging failure.
package com.prilavia.sma;

public class SmaException extends Exception {
    public SmaException(final String message) {
        super(message);
    }
}

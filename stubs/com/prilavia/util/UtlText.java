// Stand-in for the platform class com.prilavia.util.UtlText: text helpers.
package com.prilavia.util;

public final class UtlText {
    private UtlText() {
    }

    /**
     * The text with each line break (and the white space around it) made one space.
     */
    public static String removeLineBreaks(final String text) {
        return text == null ? null : text.replaceAll("\\s*(\\r\\n|\\r|\\n)\\s*", " ");
    }
}

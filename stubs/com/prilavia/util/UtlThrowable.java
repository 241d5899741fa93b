// Stand-in for the platform class com.prilavia.util.UtlThrowable: throwable helpers.
package com.prilavia.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class UtlThrowable {
    private UtlThrowable() {
    }

    /**
     * The stack trace of <tt>t</tt> as text, its causes included.
     */
    public static String prepareStackTrace(final Throwable t) {
        final StringWriter out = new StringWriter();
        t.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}

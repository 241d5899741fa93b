// Stand-in for the platform class com.prilavia.build.codegen.CgSourceCodeErrorAggregator: the errors reported against one source file.
package com.prilavia.build.codegen;

import java.net.URL;

public final class CgSourceCodeErrorAggregator {
    /**
     * An aggregator for errors in the source at <tt>source</tt>.
     */
    public CgSourceCodeErrorAggregator(final URL source) {
    }

    /**
     * The number of errors reported. Errors come only from code generation listeners, and nothing in this build
     * reports one, so the count is 0.
     */
    public int getNumErrors() {
        return 0;
    }
}

// Stand-in for the platform class com.prilavia.adm.EAdmException: an error in an ADM model or its generation.
package com.prilavia.adm;

import com.prilavia.build.codegen.CgCodeSource;
import com.prilavia.build.codegen.CgSourceCodeErrorAggregator;
import com.prilavia.build.codegen.ECgException;

public class EAdmException extends ECgException {
    private static final long serialVersionUID = 1L;

    public EAdmException(final String msg, final Throwable cause) {
        super(msg, cause);
    }

    public EAdmException(final String msg, final CgCodeSource codeSource) {
        super(msg, codeSource);
    }

    public EAdmException(final String msg, final CgSourceCodeErrorAggregator aggregatedErrors) {
        super(msg, aggregatedErrors);
    }
}

/*
 * Exception type for ESM generation failures that adds no state of its own: each constructor hands
 * its message, cause, code source or aggregated errors straight to the matching ECgException
 * constructor.
 */
package com.prilavia.esm;

import com.prilavia.build.codegen.CgCodeSource;
import com.prilavia.build.codegen.CgSourceCodeErrorAggregator;
import com.prilavia.build.codegen.ECgException;

/**
 * Base class for ESM generation related exceptions.
 */
public class EEsmException extends ECgException {

    private static final long serialVersionUID = 1L;

    public EEsmException(Throwable cause) {
        super(cause);
    }

    public EEsmException(String msg) {
        super(msg);
    }

    public EEsmException(String msg, CgCodeSource codeSource) {
        super(msg, codeSource);
    }

    public EEsmException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public EEsmException(String msg, Throwable cause, CgCodeSource codeSource) {
        super(msg, cause, codeSource);
    }

    /**
     * Takes an aggregator of source-code errors in place of a single code source, so one exception
     * can report several errors.
     */
    public EEsmException(String msg, CgSourceCodeErrorAggregator aggregatedErrors) {
        super(msg, aggregatedErrors);
    }

    public EEsmException(String msg, Throwable cause, CgSourceCodeErrorAggregator aggregatedErrors) {
        super(msg, cause, aggregatedErrors);
    }
}

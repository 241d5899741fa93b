// Stand-in for the platform class com.prilavia.build.codegen.ECgException: a code generation error, with the place in the source it refers to.
package com.prilavia.build.codegen;

public class ECgException extends Exception {
    private static final long serialVersionUID = 1L;

    private final CgCodeSource _codeSource;
    private final transient CgSourceCodeErrorAggregator _aggregatedErrors;

    public ECgException(final Throwable cause) {
        this(null, cause, null, null);
    }

    public ECgException(final String msg) {
        this(msg, null, null, null);
    }

    public ECgException(final String msg, final CgCodeSource codeSource) {
        this(msg, null, codeSource, null);
    }

    public ECgException(final String msg, final Throwable cause) {
        this(msg, cause, null, null);
    }

    public ECgException(final String msg, final Throwable cause, final CgCodeSource codeSource) {
        this(msg, cause, codeSource, null);
    }

    public ECgException(final String msg, final CgSourceCodeErrorAggregator aggregatedErrors) {
        this(msg, null, null, aggregatedErrors);
    }

    public ECgException(final String msg, final Throwable cause, final CgSourceCodeErrorAggregator aggregatedErrors) {
        this(msg, cause, null, aggregatedErrors);
    }

    private ECgException(final String msg, final Throwable cause, final CgCodeSource codeSource, final CgSourceCodeErrorAggregator aggregatedErrors) {
        super(msg == null && cause != null ? cause.toString() : msg, cause);
        _codeSource = codeSource;
        _aggregatedErrors = aggregatedErrors;
    }

    /**
     * The place in the source the error refers to, or null.
     */
    public final CgCodeSource getCodeSource() {
        return _codeSource;
    }

    /**
     * The errors this exception reports together, or null.
     */
    public final CgSourceCodeErrorAggregator getAggregatedErrors() {
        return _aggregatedErrors;
    }

    /**
     * The exception with the place in the source, when known.
     */
    @Override
    public String toString() {
        return _codeSource == null ? super.toString() : super.toString() + " (at " + _codeSource + ")";
    }
}

// Stand-in for the platform class com.prilavia.build.codegen.CgCodeSource: a place in a source file (url, line, column).
package com.prilavia.build.codegen;

import java.io.Serializable;
import java.net.URL;

public final class CgCodeSource implements Serializable {
    private static final long serialVersionUID = 1L;

    private final URL _url;
    private final int _line;
    private final int _column;

    public CgCodeSource(final URL url, final int line, final int column) {
        _url = url;
        _line = line;
        _column = column;
    }

    /**
     * The place as <tt>url:line:column</tt>.
     */
    @Override
    public String toString() {
        return _url + ":" + _line + ":" + _column;
    }
}

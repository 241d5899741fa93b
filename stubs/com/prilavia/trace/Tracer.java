// Stand-in for the platform class com.prilavia.trace.Tracer: prints "time LEVEL name: message" to standard output.
package com.prilavia.trace;

import java.time.Instant;

public class Tracer {
    public enum Level {
        ALL, DEBUG, INFO, WARNING, SEVERE
    }

    private final String _name;
    private final Level _level;

    /**
     * True when the tracer traces at {@link Level#DEBUG}.
     */
    public boolean debug;

    /**
     * A tracer named <tt>name</tt>, at the level set by -D&lt;name&gt;.trace=debug|info|warning|severe (default
     * info).
     */
    public Tracer(final String name) {
        _name = name;
        Level level;
        try {
            level = Level.valueOf(System.getProperty(name + ".trace", "info").trim().toUpperCase());
        }
        catch (IllegalArgumentException e) {
            level = Level.INFO;
        }
        _level = level;
        debug = level.compareTo(Level.DEBUG) <= 0;
    }

    public final String getName() {
        return _name;
    }

    /**
     * Prints the message if its level is at or above the tracer's.
     */
    public void log(final String message, final Level level) {
        if (level.compareTo(_level) >= 0) {
            final String line = Instant.now() + " " + level + " " + _name + ": " + message;
            synchronized (System.out) {
                System.out.println(line);
            }
        }
    }
}

// Stand-in for the platform class com.prilavia.util.UtlTime: clock helpers.
package com.prilavia.util;

import java.time.Instant;

public final class UtlTime {
    private UtlTime() {
    }

    /**
     * Microseconds since the epoch.
     */
    public static long nowInMicros() {
        final Instant now = Instant.now();
        return now.getEpochSecond() * 1000000L + now.getNano() / 1000;
    }
}

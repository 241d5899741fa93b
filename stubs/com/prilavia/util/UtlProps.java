// Stand-in for the platform class com.prilavia.util.UtlProps: property helpers (the generated web resources import it; nothing is called).
package com.prilavia.util;

public final class UtlProps {
    private UtlProps() {
    }
}

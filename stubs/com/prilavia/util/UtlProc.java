// Stand-in for the platform class com.prilavia.util.UtlProc: facts about this process.
package com.prilavia.util;

public final class UtlProc {
    private UtlProc() {
    }

    /**
     * This process's id, as text.
     */
    public static String getPid() {
        return String.valueOf(ProcessHandle.current().pid());
    }
}

// Stand-in for the platform interface com.prilavia.ods.IStorePersister: a store's persister and what it expects at startup.
package com.prilavia.ods;

public interface IStorePersister {
    /**
     * What a startup expectation is about.
     */
    enum StartupExpectation {
        LogPresence
    }

    /**
     * Whether the log must already exist when the persister opens.
     */
    enum LogPresenceExpectation {
        Present,
        Absent
    }

    /**
     * Sets what opening must find; a mismatch makes the open throw {@link OdsExpectationNotMetException}.
     */
    void setStartupExpectation(StartupExpectation expectation, LogPresenceExpectation value);
}

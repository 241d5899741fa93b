// Stand-in for the platform interface com.prilavia.rog.IRogChangeDataCaptureHandler: receives the changes a log's CDC processor reads.
package com.prilavia.rog;

import com.eaio.uuid.UUID;

import java.util.List;

public interface IRogChangeDataCaptureHandler {
    /**
     * What a change did to its object.
     */
    enum ChangeType {
        Put,
        Update,
        Send,
        Remove
    }

    /**
     * Why processing of a log ended: an error (the cause says which), or the processor was closed.
     */
    enum LogCompletionReason {
        Error,
        Closed
    }

    void onLogStart(int logNumber);

    /**
     * A transaction (checkpoint) of the given version starts.
     */
    void onCheckpointStart(long version);

    /**
     * One change to the object <tt>id</tt>; <tt>nodes</tt> ends with the object's node. Returns true if handled.
     */
    boolean handleChange(UUID id, ChangeType type, List<IRogNode> nodes);

    /**
     * The transaction ended; returning true records it as processed.
     */
    boolean onCheckpointComplete(long version);

    /**
     * The processor reached the end of the log and waits for more.
     */
    void onWait();

    void onLogComplete(int logNumber, LogCompletionReason reason, Throwable cause);
}

/*
 * Drives change data capture from a transaction log into a database persister, under a lifecycle
 * of open, start, stop and close held in _state. Opening connects the persister and checks for the
 * log. If the log is absent it is rebuilt from the database and reopened read-only. It then
 * creates a CDC processor with a CDCHandler and schedules a heartbeat every second. start() runs
 * run() on its own thread, where the processor feeds each change to the handler, which updates or
 * deletes rows through the persister. State changes that can race between the caller, the open
 * thread and the runner thread are made while holding the State.class lock.
 */
package com.prilavia.service.cdc;

import com.eaio.uuid.UUID;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.prilavia.aep.AepFlowFactory;
import com.prilavia.config.Config;
import com.prilavia.ods.IStoreBinding;
import com.prilavia.ods.IStorePersister;
import com.prilavia.ods.OdsExpectationNotMetException;
import com.prilavia.ods.StoreBinding;
import com.prilavia.ods.StorePersisterDescriptor;
import com.prilavia.pkt.PktFactory;
import com.prilavia.pkt.PktPacket;
import com.prilavia.rog.IRogChangeDataCaptureHandler;
import com.prilavia.rog.IRogNode;
import com.prilavia.rog.log.RogLog;
import com.prilavia.rog.log.RogLogCdcProcessor;
import com.prilavia.rog.log.RogLogMetadata;
import com.prilavia.service.Alerter;
import com.prilavia.trace.Tracer;
import com.prilavia.util.UtlThrowable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.influxdb.dto.Point;

/**
 * Subclasses call the protected constructor, and the two restart fields are filled by Guice
 * injection. The usual order of calls is open, start, stop, then close. A closed runner may be
 * opened again.
 */
public abstract class Runner implements Runnable {

    /**
     * Every public operation checks the current constant. open() needs Init or Closed, start()
     * needs Opened or Stopped, and close() needs OpenFailed, Stopped or Closed; any other state
     * raises IllegalStateException.
     */
    public enum State {
        Init,
        Opening,
        OpenFailed,
        Opened,
        Started,
        Stopping,
        Stopped,
        Closed
    }

    /**
     * openCore sets these in declaration order as it reaches each step and exposes the current
     * step through openingState(). MaterializingLog and OpeningTransactionLog are only reached
     * when the log is absent.
     */
    public enum OpeningState {
        OpeningDbConnection,
        CheckingLogPresence,
        MaterializingLog,
        OpeningTransactionLog,
        OpeningCdcProcessor
    }

    /**
     * Selects the log mode and presence expectation in openTransactionLog. Cdc opens read-only and
     * expects the log to be present. LogPresenceCheck opens read-write and also expects presence.
     * LogMaterialization opens read-write and expects the log to be absent, so an existing log is
     * never overwritten.
     */
    private enum OpenTransactionLogFor {
        Cdc,
        LogMaterialization,
        LogPresenceCheck
    }

    /**
     * Callback given to the log's CDC processor: it applies each change to _dbPersister and keeps
     * the completion reason and error so run() can rethrow that error once the processor returns.
     * openCore and run() create a new handler with each new processor, so these fields start
     * empty.
     */
    private final class CDCHandler implements IRogChangeDataCaptureHandler {

        /**
         * Holds the version of the checkpoint being applied, as set by onCheckpointStart.
         */
        private long _currentCDCVersion;
        /**
         * Filled only by onLogComplete; run() reads the error cause after the processor's run()
         * returns.
         */
        private LogCompletionReason logCompletionReason;
        private Throwable errorCause;

        public CDCHandler() throws Exception {
        }

        /**
         * run() calls this just before the processor runs; its body is empty.
         */
        final void onStart() throws Exception {
        }

        final LogCompletionReason getLogCompletionReason() {
            return logCompletionReason;
        }

        final Throwable getErrorCause() {
            return errorCause;
        }

        @Override
        public final void onLogStart(int logNumber) {
            _tracer.log(_tracePrefix + " Starting CDC on log #" + logNumber, Tracer.Level.INFO);
        }

        @Override
        public final void onCheckpointStart(long version) {
            _currentCDCVersion = version;
            _tracer.log(_tracePrefix + " Starting CDC for checkpoint version=" + version, Tracer.Level.INFO);

        }

        /**
         * The node list is taken to run from parent to child, so its last element is the changed
         * object. Put, Update and Send all go to update(node), and Remove goes to delete(id). Any
         * other change type is only traced and returns true, so processing carries on. A persister
         * failure is wrapped in RuntimeException and leaves through the processor.
         */
        @Override
        public final boolean handleChange(
            UUID id,
            ChangeType changeType,
            List<IRogNode> list
        ) {
            // An empty list would make get(-1) throw IndexOutOfBoundsException before the switch
            // is reached.
            IRogNode node = list.get(list.size() - 1); // Last element is object assuming order is parent to child.
            switch (changeType) {
                case Put:
                case Update:
                case Send:
                    _tracer.log(_tracePrefix + " Received change [object=" + node.getClass().getSimpleName()
                        + ", type=" + changeType + ", id=" + id.toString() + "]", Tracer.Level.INFO);
                    try {
                        _dbPersister.update(node);
                        return true;
                    } catch (Exception e) {
                        // The checked exception is wrapped because this callback declares no
                        // checked exceptions.
                        throw new RuntimeException(e);
                    }
                case Remove:
                    _tracer.log(_tracePrefix + " Received change [type=" + changeType + ", id=" + id.toString() + "]",
                        Tracer.Level.INFO);
                    try {
                        _dbPersister.delete(id);
                        return true;
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                default:
                    _tracer.log(_tracePrefix + " Received unexpected change [type=" + changeType + ", id="
                        + id.toString() + "]", Tracer.Level.INFO);
                    return true;
            }
        }

        @Override
        public final boolean onCheckpointComplete(long version) {
            _tracer.log(_tracePrefix + " Completed CDC for checkpoint version=" + version, Tracer.Level.INFO);
            // Because the counter is reset here, the restart budget in run() only limits
            // NullPointerException restarts that occur with no completed checkpoint in between.
            _cdcRestartedCount = 0; // clear any prior restart attempts
            return true;
        }

        @Override
        public final void onWait() {
        }

        /**
         * The trace labels an Error completion whose cause is an InterruptedException as
         * "interrupted". That is what a thread interrupt from stop() produces.
         */
        @Override
        public final void onLogComplete(int logNumber, LogCompletionReason reason, Throwable errorCause) {
            logCompletionReason = reason;
            this.errorCause = errorCause;
            _tracer.log(_tracePrefix + " Ended CDC on log #" + logNumber + " (reason=" + (reason == LogCompletionReason.Error
                    ? (errorCause instanceof InterruptedException ? "interrupted" : reason.toString()) : reason.toString()) + ")",
                    Tracer.Level.INFO);
        }

    }

    /**
     * Callback used by _dbPersister.read to rebuild a missing transaction log from the database.
     * Each node read is serialized into one reused packet, given a Put store header and written as
     * a commit entry. Per-class counts are kept for stats().
     */
    private final class LogMaterializer implements IDbReaderCallback {

        /**
         * The LinkedHashMap keeps classes in the order they were first seen, so stats() lists them
         * in that order.
         */
        private final Map<Class<?>, Integer> _countsByType;

        private int _count = 0;
        /**
         * The next transaction id to stamp. The first node written gets 2, and the value moves up
         * by one after each write, so once the loop ends it is one past the last id used.
         */
        private long _transactionId = 2;
        /**
         * A single packet reused for every node; its body is reset at the top of onRead so one
         * node's bytes never carry into the next.
         */
        private final PktPacket _packet;

        LogMaterializer() {
            _countsByType = new LinkedHashMap<Class<?>, Integer>();
            _packet = PktFactory.getInstance().createPacket(264);
        }

        /**
         * Traces the total node count, then one line per class with its count.
         */
        final void stats() {
            _tracer.log(_tracePrefix + "Total objects materialized = " + _count, Tracer.Level.INFO);
            for (Class<?> clazz : _countsByType.keySet()) {
                _tracer.log(_tracePrefix + "..." + clazz.getSimpleName() + "=" + _countsByType.get(clazz),
                    Tracer.Level.INFO);
            }
        }

        /**
         * Answers the reader's abort query with true once _state is Stopping. This is the only way
         * a stop() during materialization reaches the database read.
         */
        @Override
        public final boolean abort() {
            return _state == State.Stopping;
        }

        @Override
        public final void onRead(IRogNode node) {

            // Prepare the packet
            _packet.getBody().reset(false);
            // The body is serialized first, and then the header is prepared from the same node, so
            // header and body describe one object.
            node.serializeTo(_packet);
            // The same _transactionId fills all three id arguments, so every entry is stamped with
            // one id of its own.
            StoreBinding.prepareStorePacketHeader(
                node,
                _packet,
                IStoreBinding.Operation.Put,
                node.getOid(),
                node.getOfid(),
                node.getMessageType(),
                _transactionId,
                _transactionId,
                _transactionId,
                node.getContentEncodingType(),
                true,
                true,
                null);
            // The packet is synced only after both header and body are in place, and before it is
            // handed to the log.
            _packet.sync();

            // Write it
            _log.writeCommitEntry(_packet, false);

            // Bump counts
            Integer count = _countsByType.get(node.getClass());
            // The first time a class is seen it starts at 1; after that its count is incremented.
            if (count == null) {
                _countsByType.put(node.getClass(), 1);
            } else {
                _countsByType.put(node.getClass(), count + 1);
            }

            // Bump counters for the next user object.
            ++_count;
            // Advancing after the write means the next node gets the next id. For example, the
            // flow gets 2, the table 3, and five database rows get 4 to 8.
            ++_transactionId;
        }

    }

    /**
     * Milliseconds that run() sleeps before restarting after a NullPointerException, passed
     * straight to Thread.sleep.
     */
    @Inject
    @Named("nv.service.cdc.restartfrequency")
    protected long _cdcRestartFrequency;
    /**
     * Restarts made since the last reset. run() clears it when the thread begins, and
     * onCheckpointComplete clears it after each checkpoint.
     */
    private int _cdcRestartedCount = 0;

    /**
     * Upper limit for _cdcRestartedCount. With 0, a failure is never restarted.
     */
    @Inject
    @Named("nv.service.cdc.restartattempts")
    protected int _cdcRestartAttempts;

    /**
     * When false, open() jumps straight to Opened without touching the persister or log, and run()
     * only marks the runner Stopped.
     */
    private final boolean _enabled;
    private final boolean _disableOnFail;
    private final DbPersister _dbPersister;
    private final Alerter _alerter;
    private final String _logName;
    private final String _tracePrefix;
    private final Tracer _tracer;
    /**
     * Not final, because openCore replaces it when close() has shut it down.
     */
    private ScheduledThreadPoolExecutor _heartbeatExecutor;

    /**
     * Set by openTransactionLog and cleared to null when a presence expectation is not met. After
     * opening it is the handle that the CDC processor and the heartbeat read metadata from.
     */
    private RogLog _log;
    private RogLogCdcProcessor _cdcProcessor;
    private CDCHandler _cdcHandler;
    private Thread _thread;

    /**
     * Read by the heartbeat thread and written by the caller, the open thread and the runner
     * thread. Transitions that can race are made while holding the State.class lock.
     */
    private State _state;
    private OpeningState _openingState;
    /**
     * Set by run() when processing ends for any reason other than InterruptedException, and
     * cleared at the start of each pass. The heartbeat raises an alert while it is set and the
     * runner is Stopped.
     */
    private volatile Throwable _stopCause;
    /**
     * Set by stop() when the runner is already Stopped and cleared by start(). run() checks it
     * after its restart sleep, so a stop made during that sleep cancels the restart.
     */
    private volatile boolean _stopRequested;

    /**
     * Stores the collaborators, builds the heartbeat executor without scheduling anything, and
     * leaves the runner in Init. The heartbeat is first scheduled in openCore.
     */
    protected Runner(
        Boolean enabled,
        Boolean disableOnFail,
        int pollAlertFrequency,
        String logName,
        DbPersister dbPersister,
        Alerter alerter,
        ICdcTracer tracer
    ) throws Exception {
        _enabled = enabled;
        _disableOnFail = disableOnFail;
        _dbPersister = dbPersister;
        _alerter = alerter;
        _logName = logName;

        // The executor is made here so that openCore can test isShutdown() on an existing
        // instance.
        _heartbeatExecutor = createHeartbeatExecutor();
        _tracePrefix = "[CDC Runner (" + _logName + ")] ";
        _tracer = tracer.getTracer();
        _state = State.Init;

        _tracer.log(_tracePrefix + "Initialized successfully {", Tracer.Level.INFO);
        _tracer.log(_tracePrefix + "...enabled=" + _enabled, Tracer.Level.INFO);
        _tracer.log(_tracePrefix + "...disableOnFail=" + _disableOnFail, Tracer.Level.INFO);
        _tracer.log(_tracePrefix + "}", Tracer.Level.INFO);
    }

    // ================
    // Private Helpers
    // ================

    private final ScheduledThreadPoolExecutor createHeartbeatExecutor() {
        // A single worker thread runs the heartbeats, named by HeartbeatExecutorThreadFactory.
        ScheduledThreadPoolExecutor heartbeatExecutor = new ScheduledThreadPoolExecutor(1,
            new HeartbeatExecutorThreadFactory());
        // Delayed tasks still pending at shutdown are cancelled, so close() leaves no heartbeat
        // queued.
        heartbeatExecutor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
        return heartbeatExecutor;
    }

    /**
     * Builds, but does not throw, an exception that names the current state. Callers throw it when
     * an operation is not allowed in that state. Every State constant has a case.
     */
    private final IllegalStateException prepareStateValidationErrorException() {
        switch (_state) {
            case Init:
                return new IllegalStateException("CDC runner has not been opened");
            case Opening:
                return new IllegalStateException("CDC runner is opening");
            case Opened:
                return new IllegalStateException("CDC runner is open");
            case OpenFailed:
                return new IllegalStateException("CDC runner open failed");
            case Started:
                return new IllegalStateException("CDC runner is started");
            case Stopping:
                return new IllegalStateException("CDC runner is stopping");
            case Stopped:
                return new IllegalStateException("CDC runner has stopped");
            case Closed:
                return new IllegalStateException("CDC runner is closed");
            default:
                throw new InternalError("unknown state '" + _state + "'!!");
        }
    }

    /**
     * Loads the log's persister descriptor, builds properties, creates the RogLog in _log, sets
     * the presence expectation for the purpose, and opens it. It returns true on success. If the
     * presence expectation is not met, it closes the log, clears _log and returns false; for
     * example, a LogPresenceCheck on a missing log returns false. Any other open failure
     * propagates.
     */
    private final boolean openTransactionLog(OpenTransactionLogFor forWhat) throws Exception {
        StorePersisterDescriptor persisterDescriptor = StorePersisterDescriptor.load(_logName);
        Properties props = new Properties();

        // Common configuration
        props.setProperty("initialLogLength", persisterDescriptor.getProperty("initialLogLength"));
        // The optional settings below are copied from the descriptor when present. cdcEnabled and
        // autoRepair default to "false", and storeRoot defaults to the configured data directory.
        props.setProperty("detachedPersist", "false");
        props.setProperty("cdcEnabled",
            persisterDescriptor.getProperty("cdcEnabled") != null ? persisterDescriptor.getProperty("cdcEnabled")
                : "false");
        props.setProperty("autoRepair",
            persisterDescriptor.getProperty("autoRepair") != null ? persisterDescriptor.getProperty("autoRepair")
                : "false");
        props.setProperty("storeRoot",
            persisterDescriptor.getProperty("storeRoot") != null ? persisterDescriptor.getProperty("storeRoot")
                : Config.getDataDirectory());

        // Open according to reason....
        switch (forWhat) {
            // CDC only reads, so the log is opened in mode "r"; the other two purposes use "rw".
            case Cdc:
                // For CDC we only need read access as no writes to the log are required
                props.setProperty("logMode", "r");
                break;
            case LogMaterialization:
            case LogPresenceCheck:
                // For all other cases we need full RW
                props.setProperty("logMode", "rw");
                break;
            default:
                throw new InternalError("unknown transaction log open reason '" + forWhat + "'");
        }

        // Create the persister
        _log = RogLog.create(_logName, props);

        // Configure expectations based on what we're trying to do
        switch (forWhat) {
            // The first switch fixed the mode; this one sets the presence expectation that open()
            // checks.
            case Cdc:
            case LogPresenceCheck:
                _log.setStartupExpectation(IStorePersister.StartupExpectation.LogPresence,
                    IStorePersister.LogPresenceExpectation.Present);
                break;
            case LogMaterialization:
                _log.setStartupExpectation(IStorePersister.StartupExpectation.LogPresence,
                    IStorePersister.LogPresenceExpectation.Absent);
                break;
            default:
                throw new InternalError("unknown transaction log open reason '" + forWhat + "'");
        }

        // Open/validate
        try {
            // A true result means the log matched the expected presence and is open in _log.
            _log.open();
            return true;
        } catch (OdsExpectationNotMetException oene) {
            // The close is attempted so that a persister created for a failed expectation is
            // released. A failure here is only traced and does not replace the false result.
            try {
                _log.close();
                _log = null;
            } catch (Throwable localThrowable) {
                _tracer.log(_tracePrefix + "*** Failure during persister close [" + localThrowable.toString() + "] ***",
                    Tracer.Level.WARNING);
            }
            return false;
        }
    }

    /**
     * Opens the log read-write expecting it to be absent. It writes a flow node, an inbound table
     * under it, and then every database node under the flow's oid. It flushes, closes, and returns
     * the last transaction id written; with five rows that is 8. On failure it deletes the log and
     * metadata files, so the next open finds no log and materializes again.
     */
    private final long materializeTransactionLog() throws Exception {

        // Open the transaction log for materialization
        _tracer
            .log(_tracePrefix + "Transaction log does not exist. Materializing from database...", Tracer.Level.INFO);
        if (openTransactionLog(OpenTransactionLogFor.LogMaterialization)) {

            // Write the log....
            try {

                // Create the materialize and make the call.
                // This sequence reads all nodes from the db and
                // writes them to the log.
                LogMaterializer materializer = new LogMaterializer();

                // Put the flow first. This fakes the way data is written to the DB match
                // that of the log store.
                IRogNode flow = AepFlowFactory.createAepFlow();
                // Writing the flow first gives it id 2, so the log's order matches how the
                // database stores it.
                materializer.onRead(flow);

                // Put the InboundSnoTable next.
                IRogNode table = AepFlowFactory.createAepInboundSnoTable();
                // Parenting the table to the flow places it under the flow, just as the database
                // nodes are read under flow.getOid().
                table.setParentId(flow.getOid());
                materializer.onRead(table);

                // Put the data from the DB.
                _dbPersister.read(flow.getOid(), materializer);
                // Reached only when the reader has returned after passing every node to onRead.
                _tracer.log(_tracePrefix + "Materialization complete.", Tracer.Level.INFO);
                materializer.stats();

                // Stop now
                _log.flush(true);
                // Closing releases the read-write handle so openCore can reopen the log in
                // read-only Cdc mode.
                _log.close();

                // Return the materialized TransactionId
                return materializer._transactionId - 1;
            } catch (Exception e) {

                // Delete the log files.
                _log.getLogFile().delete();
                // Both files go, so a partial log is never found present on the next open, and the
                // original exception is rethrown.
                _log.getMetadataFile().delete();
                throw e;
            }
        } else {
            // Reached when the absent expectation fails, meaning a log was found where none was
            // expected.
            throw new Exception("*** [Internal Error] Materialization invoked with a transaction log present! ***");
        }
    }

    /**
     * Runs the opening steps in order. Before each step it records it in _openingState and then
     * checks for Stopping, so a stop() during an asynchronous open aborts between steps with "open
     * stopped". The steps are: open the database persister, check for the log, materialize and
     * reopen it if absent, create the CDC processor, and schedule the heartbeat. Any exception is
     * traced as SEVERE and rethrown. open()'s thread then maps it to OpenFailed, or to Stopped if
     * a stop was pending.
     */
    private final void openCore() throws Exception {

        // Open
        _tracer.log(_tracePrefix + "Opening...", Tracer.Level.INFO);
        try {

            // Open the DB persister
            _openingState = OpeningState.OpeningDbConnection;
            if (_state == State.Stopping) {
                throw new Exception("open stopped");
            }
            _dbPersister.open();

            // Check to see if the transaction log exists
            _openingState = OpeningState.CheckingLogPresence;
            if (_state == State.Stopping) {
                throw new Exception("open stopped");
            }
            // False means the log is absent and _log is null, so it must be built from the
            // database.
            if (!openTransactionLog(OpenTransactionLogFor.LogPresenceCheck)) {

                // If it does not exist, materialize it.
                _openingState = OpeningState.MaterializingLog;
                if (_state == State.Stopping) {
                    throw new Exception("open stopped");
                }
                // The returned id is the last one written to the new log.
                long lastCheckpointVersion = materializeTransactionLog();

                // Re-open
                _openingState = OpeningState.OpeningTransactionLog;
                if (_state == State.Stopping) {
                    throw new Exception("open stopped");
                }
                // The log is reopened read-only for CDC and must now be present.
                if (!openTransactionLog(OpenTransactionLogFor.Cdc)) {
                    throw new Exception(
                        "*** [Internal Error] Transaction log absent even after materialization! ***");
                }
                // Stores the last materialized transaction id as the CDC checkpoint version in the
                // log's metadata.
                _log.getMetadata().setCdcCheckpointVersion(lastCheckpointVersion);
            }

            // Setup CDC if necessary
            _openingState = OpeningState.OpeningCdcProcessor;
            if (_state == State.Stopping) {
                throw new Exception("open stopped");
            }
            // The processor is created on whichever handle is open: the read-write presence-check
            // handle when the log already existed, otherwise the read-only Cdc handle. The handler
            // is also kept in _cdcHandler so run() can read its error.
            _cdcProcessor = _log.createCdcProcessor(_cdcHandler = new CDCHandler());

            // Finally, (re)create the heartbeat executor if needed and schedule the heartbeat

            if (_heartbeatExecutor.isShutdown()) {
                // close() shuts the executor down, and a shut-down executor rejects new tasks, so
                // reopening after a close needs a fresh one.
                _heartbeatExecutor = createHeartbeatExecutor();
            }
            // The first heartbeat fires after one second and then one second after each finishes.
            // It starts before the runner is Started, so -1 is reported until start().
            _heartbeatExecutor.scheduleWithFixedDelay(new HeartbeatExecutor(), 1, 1, TimeUnit.SECONDS);

            // Open is done
            synchronized (State.class) {
                // This last check runs under the same lock that stop() takes in the Opening case.
                // Either stop() finds Opened and marks it Stopped, or this check sees Stopping and
                // fails the open.
                if (_state == State.Stopping) {
                    throw new Exception("open stopped");
                }
                _state = State.Opened;
                _tracer.log(_tracePrefix + "Successfully opened.", Tracer.Level.INFO);
            }
        } catch (Exception e) {
            // The failure and its stack trace are traced together as one SEVERE entry.
            StringBuilder sb = new StringBuilder();
            sb.append("Open failed [" + e.toString() + "]\n");
            sb.append("Stack trace:\n");
            sb.append(UtlThrowable.prepareStackTrace(e));
            _tracer.log(sb.toString(), Tracer.Level.SEVERE);
            throw e;
        }
    }

    // ==========================
    // Exposed Implementation
    // ==========================

    public final State state() {
        return _state;
    }

    public final OpeningState openingState() {
        return _openingState;
    }

    /**
     * Allowed only from Init or Closed, and the runner moves to Opening at once. When enabled and
     * async, openCore runs on a new thread and this call returns immediately. When enabled and not
     * async, openCore's exception reaches the caller. When disabled, the runner goes straight to
     * Opened.
     */
    public final void open(boolean async) throws Exception {
        if (_state != State.Init && _state != State.Closed) {
            throw prepareStateValidationErrorException();
        }

        _state = State.Opening;
        if (_enabled && async) {
            new Thread() {

                @Override
                public final void run() {
                    try {
                        openCore();
                    } catch (Throwable e) {
                        // The lock matches stop(). A stop that arrived during the open leaves
                        // Stopping, which becomes Stopped; any other failure becomes OpenFailed.
                        synchronized (State.class) {
                            _state = _state == Runner.State.Stopping ? Runner.State.Stopped : Runner.State.OpenFailed;
                        }
                    }
                }
            }.start();
        } else if (_enabled) {
            openCore();
        } else {
            _state = State.Opened;
        }
    }

    /**
     * Allowed from Opened or Stopped. It starts a new thread that runs run() and then marks the
     * runner Started. Calling it when already Started only traces. Init, Opening, OpenFailed,
     * Stopping and Closed throw.
     */
    public final void start() {

        // Start
        _tracer.log(_tracePrefix + "Starting (state='" + _state + "')...", Tracer.Level.INFO);
        switch (_state) {

            // These states don't allow transition to Started, so throw
            case Init:
            case Opening:
            case OpenFailed:
            case Stopping:
            case Closed:
                throw prepareStateValidationErrorException();

            // These states allow transition to Started
            case Opened:
            case Stopped:
                // Cleared so that a stop() made while Stopped does not cancel restarts of the run
                // being started now.
                _stopRequested = false;
                _thread = new Thread(this);
                _thread.setName("X-Eagle-CDCRunner-" + _logName);
                _thread.start();
                _state = State.Started;
                break;

            // Started is a NO-OP
            case Started:
                _tracer.log(_tracePrefix + "Already started.", Tracer.Level.INFO);
                break;

            default:
                throw new IllegalStateException("unknown state '" + _state + "'");
        }
    }

    /**
     * What stop() does depends on the state. Init, Opened and OpenFailed go straight to Stopped.
     * Opening is flagged as Stopping for openCore to notice. Started closes the processor,
     * interrupts the runner thread, and waits for it unless async is true. Stopped marks a stop
     * request for run()'s restart check. Stopping and Closed only trace.
     */
    public final void stop(boolean async) {
        _tracer.log(
            _tracePrefix + "Stopping (state='" + _state + "', async=" + async + ")...",
            Tracer.Level.INFO);

        switch (_state) {

            // Stop is a NO-OP
            case Init:
                _state = State.Stopped;
                _tracer.log(_tracePrefix + "Stopped successfully.", Tracer.Level.INFO);
                break;

            case Opening:
                // The state is read again under the lock, because openCore may have reached Opened
                // since the outer switch. In that case the runner is marked Stopped here.
                synchronized (State.class) {
                    switch (_state) {
                        case Opening:
                            _state = State.Stopping;
                            break;
                        case Opened:
                            _tracer.log(_tracePrefix + "Stopped successfully.", Tracer.Level.INFO);
                            _state = State.Stopped;
                            break;
                        default:
                            break;
                    }
                }
                break;

            case Opened:
                _state = State.Stopped;
                _tracer.log(_tracePrefix + "Stopped successfully.", Tracer.Level.INFO);
                break;

            case OpenFailed:
                _state = State.Stopped;
                _tracer.log(_tracePrefix + "Stopped successfully.", Tracer.Level.INFO);
                break;

            case Started:
                // The state is read again under the lock, because the runner thread may have moved
                // to Stopping or Stopped since the outer switch. Closing the processor makes its
                // run() return inside run().
                synchronized (State.class) {
                    switch (_state) {
                        case Started:
                            _state = State.Stopping;
                            _cdcProcessor.close();
                            break;
                        case Stopping:
                            _tracer.log(_tracePrefix + "Already stopping.", Tracer.Level.INFO);
                            break;
                        default:
                            break;
                    }
                }
                // When run() itself calls stop(), join would wait on the current thread forever,
                // so the interrupt and join are skipped.
                if (Thread.currentThread() != _thread) { // can't join to self.
                    // The interrupt wakes the runner thread if it is blocked, for example in the
                    // restart sleep.
                    _thread.interrupt();
                    if (!async) {
                        try {
                            _thread.join();
                        } catch (InterruptedException ie) {
                            _tracer
                                .log(
                                    _tracePrefix
                                        + "*** The synchronous stopping of the CDC processor thread was interrupted ***",
                                    Tracer.Level.WARNING);
                        }
                    }
                }
                break;

            case Stopped:
                // run() holds Stopped during its restart sleep. Setting the flag here makes the
                // check after the sleep abandon the restart.
                synchronized (State.class) {
                    if (_state == State.Stopped) {
                        _stopRequested = true;
                    }
                }
                _tracer.log(_tracePrefix + "Already stopped.", Tracer.Level.INFO);
                break;

            case Stopping:
                _tracer.log(_tracePrefix + "Already stopping.", Tracer.Level.INFO);
                break;

            case Closed:
                _tracer.log(_tracePrefix + "Already closed.", Tracer.Level.INFO);
                break;

            default:
                throw new IllegalStateException("unknown state '" + _state + "'");
        }
    }

    /**
     * Allowed only in Opened or Stopped, when no processor is running. It turns the CDC flag on in
     * the log's metadata; disable() below turns it off under the same rule.
     */
    public final void enable() {
        _tracer.log(_tracePrefix + "Enabling (state='" + _state + "')...", Tracer.Level.INFO);

        switch (_state) {

            // These states don't allow enable, so throw
            case Init:
            case Opening:
            case OpenFailed:
            case Started:
            case Stopping:
            case Closed:
                throw prepareStateValidationErrorException();

            // These states allow CDC to be enabled or disabled
            case Opened:
            case Stopped:
                _log.getMetadata().enableCdc();
                break;

            default:
                throw new IllegalStateException("unknown state '" + _state + "'");
        }
    }

    public final void disable() {
        _tracer.log(_tracePrefix + "Disabling (state='" + _state + "')...", Tracer.Level.INFO);

        switch (_state) {

            // These states don't allow disable, so throw
            case Init:
            case Opening:
            case OpenFailed:
            case Started:
            case Stopping:
            case Closed:
                throw prepareStateValidationErrorException();

            // These states allow CDC to be enabled or disabled
            case Opened:
            case Stopped:
                _log.getMetadata().disableCdc();
                break;

            default:
                throw new IllegalStateException("unknown state '" + _state + "'");
        }
    }

    /**
     * Traces a snapshot of the log metadata: live log number, CDC flag, CDC log number, cursor and
     * checkpoint version.
     */
    public final void info() {
        StringBuilder sb = new StringBuilder();

        sb.append("\n");
        sb.append("Transaction Log Metadata {\n");
        RogLogMetadata metadata = _log.getMetadata();
        sb.append("....Log Id................").append(metadata.getLogUUID().toString()).append("\n");
        sb.append("....Live Log Number.......").append(metadata.getLiveLogNumber()).append("\n");
        sb.append("....CDC...................").append(metadata.isCdcEnabled() ? "enabled"
            : "disabled").append("\n");
        sb.append("......Log Number..........").append(metadata.getCdcLogNumber()).append("\n");
        sb.append("......Cursor..............").
            append(metadata.getCdcCursor()).append("\n");
        sb.append("......Checkpoint Version..").append(metadata.getCdcCheckpointVersion()).append("\n");
        sb.append("}\n");

        _tracer.log(_tracePrefix + sb.toString(), Tracer.Level.INFO);
    }

    /**
     * Allowed from OpenFailed, Stopped or Closed, and any other state throws, so a started runner
     * must be stopped first. From Stopped with the runner enabled, it shuts the heartbeat down and
     * closes the processor, the log and the database persister. A failure closing the log is only
     * traced. Closed is a no-op.
     */
    public final void close() {

        // Close it
        _tracer.log(_tracePrefix + "Closing (state='" + _state + "')...", Tracer.Level.INFO);
        switch (_state) {

            // These states allow transition to closed
            case OpenFailed:
                _state = State.Closed;
                break;

            case Stopped:

                // Shut down the heartbeat and close the DB persister if enabled
                if (_enabled) {
                    _heartbeatExecutor.shutdown();
                    if (_cdcProcessor != null) {
                        _cdcProcessor.close();
                    }
                    if (_log != null) {
                        try {
                            _log.close();
                        } catch (Throwable t) {
                            _tracer.log(_tracePrefix + "*** Failure during persister close [" + t.toString() + "] ***",
                                Tracer.Level.WARNING);
                        }
                    }
                    _dbPersister.close();
                }

                // Done
                _state = State.Closed;
                break;

            // These states are NO-OPs
            case Closed:
                break;

            // Everything else is not allowed....
            default:
                throw prepareStateValidationErrorException();
        }
        // This is traced even when the runner was already Closed.
        _tracer.log(_tracePrefix + "Closed successfully.", Tracer.Level.INFO);
    }

    /**
     * Body of the runner thread. Each pass runs the processor until it returns, rethrows any error
     * the handler recorded, and records non-interrupt failures in _stopCause. It then marks the
     * runner Stopped and builds a new processor. Only a NullPointerException leads to a restart,
     * after _cdcRestartFrequency ms and while _cdcRestartedCount is below _cdcRestartAttempts.
     * With 3 attempts and no checkpoint in between, the fourth such failure ends the thread.
     */
    @Override
    public final void run() {
        if (_enabled) {
            _cdcRestartedCount = 0; // reset when first started
            while (true) {
                try {

                    // Process changes until stopped
                    _stopCause = null;
                    try {
                        _tracer.log(_tracePrefix + "Runner has started.", Tracer.Level.INFO);
                        _cdcHandler.onStart();
                        // This blocks until the processor finishes or stop() closes it.
                        _cdcProcessor.run();
                        synchronized (State.class) {
                            _state = State.Stopping;
                        }
                        if (_cdcHandler.getErrorCause() != null) { // Assumes that onLogComplete() gets called
                            throw _cdcHandler.getErrorCause();
                        }
                    } catch (Throwable t) {

                        // If the stop was not due to an interrupt, record and log the cause
                        if (!(t instanceof InterruptedException)) {
                            // An InterruptedException is how stop() ends a run, so it is not
                            // recorded as a stop cause.
                            _stopCause = t;
                            StringBuilder sb = new StringBuilder();
                            sb.append("Runner failed [" + t.toString() + "].\n");
                            sb.append("Stack trace:\n");
                            sb.append(UtlThrowable.prepareStackTrace(t));
                            _tracer.log(sb.toString(), Tracer.Level.SEVERE);
                        }
                    }
                } finally {

                    // Mark the the Runner has stopped (in case it hasn't).
                    _state = State.Stopped;
                    // Whatever ended the pass, the runner is now Stopped, which is the state
                    // start() and the restart check expect.
                    _tracer.log(_tracePrefix + "Runner has stopped.", Tracer.Level.INFO);

                    // Create a new CDC processor and handler
                    try {
                        // The old processor has ended. A new processor and handler are made so a
                        // later start() or restart begins with no stale error cause; a failure
                        // here is only traced.
                        _cdcProcessor.close();
                        _cdcProcessor = _log.createCdcProcessor(_cdcHandler = new CDCHandler());
                    } catch (Throwable t) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Failed to create new instance of CDC processor [" + t.toString() + "].\n");
                        sb.append("Stack trace:\n");
                        sb.append(UtlThrowable.prepareStackTrace(t));
                        _tracer.log(sb.toString(), Tracer.Level.SEVERE);
                    }
                }

                // restart runner if cause is not null and it's a NullPointerException.
                if ((_stopCause != null) && (_stopCause instanceof NullPointerException) &&
                    (_cdcRestartedCount < _cdcRestartAttempts)) {
                    // The counter is not checked again after the sleep, so it only rises by one
                    // for each restart actually attempted.
                    _tracer.log(_tracePrefix + "Runner will be restarted in " + _cdcRestartFrequency + " millis.",
                        Tracer.Level.INFO);
                    try {
                        // An interrupt, such as the one from stop(), ends the sleep early. The
                        // state check below then decides whether to restart.
                        Thread.sleep(_cdcRestartFrequency);
                    } catch (InterruptedException e) {
                        _tracer.log("Cdc restart sleep interrupted!", Tracer.Level.WARNING);
                    }
                    _tracer.log(_tracePrefix + "Restarting Runner, attempt# " + (++_cdcRestartedCount),
                        Tracer.Level.INFO);
                    // If stop() was called or another caller changed the state during the sleep,
                    // the restart is abandoned so that a requested stop is honoured.
                    synchronized (State.class) {
                        // The restart goes ahead only if no other caller has moved the runner off
                        // Stopped and no stop() arrived during the sleep. Otherwise the loop
                        // breaks and the thread ends.
                        if (_state == Runner.State.Stopped && !_stopRequested) {
                            _state = Runner.State.Started;
                        } else {
                            _tracer.log(_tracePrefix + "State changed to " + _state + " before restart could be done",
                                Tracer.Level.WARNING);
                            break;
                        }
                    }
                } else {
                    break; // no need to restart Runner
                }
            }
        } else {
            // A disabled runner has no processor, so the thread only marks the runner Stopped.
            _tracer.log(_tracePrefix + "Runner not enabled.", Tracer.Level.INFO);
            _state = State.Stopped;
        }
    }

    /**
     * Scheduled every second by openCore. It writes an agent_cdc_heartbeat point whose value is 1
     * when Started and -1 otherwise, tagged with the agent, server and module names. A failed
     * write is only traced. Whether or not the write succeeds, the finally block alerts when the
     * runner is Stopped with a cause, which repeats every second while that holds, and alerts when
     * CDC lags the live log.
     */
    private final class HeartbeatExecutor implements Runnable {

        @Override
        public final void run() {
            try {
                // Submit point to influx
                _dbPersister.write(
                    Point.measurement("agent_cdc_heartbeat")
                        .time(System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                        .tag("agent_name", _dbPersister.escapeSpaces(_dbPersister.getAgentName()))
                        .tag("vm_name", _dbPersister.escapeSpaces(_dbPersister.getServerName()))
                        .tag(
                            "cdc_module",
                            _dbPersister.getModule() == null ? "heartbeats_unknown"
                                : _dbPersister.getModule())
                        .addField("value", (double) (_state == State.Started ? 1 : -1)).build());
            } catch (Throwable e) {
                // The failure is traced so the finally checks can still run on this beat.
                StringBuilder sb = new StringBuilder();
                sb.append(
                    "Failed to send CDC heartbeat (module=" + _dbPersister.getModule() + ") [" + e.toString() + "]\n");
                sb.append("Stack trace:\n");
                sb.append(UtlThrowable.prepareStackTrace(e));
                _tracer.log(sb.toString(), Tracer.Level.SEVERE);
            } finally {
                // Check if runner stopped
                State state = _state;
                // The state and cause are each read once into locals so that both conditions are
                // judged on one snapshot.
                Throwable stopCause = _stopCause;
                if (state == State.Stopped && stopCause != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("[CDC Runner (" + _logName + ")] has stopped\n");
                    sb.append("Cause:\n");
                    sb.append(UtlThrowable.prepareStackTrace(_stopCause));
                    _alerter.alert(sb.toString(), null, Alerter.Severity.Warning, "CDC");
                }

                // Check if we're falling behind
                RogLogMetadata metadata = _log.getMetadata();
                // An alert fires when CDC is four or more log numbers behind. For example, live 10
                // against CDC 6 alerts, while CDC 7 does not.
                if (metadata.getLiveLogNumber() - metadata.getCdcLogNumber() >= 4) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("[CDC Runner (" + _logName + ")] CDC log number is falling behind live log number {\n");
                    sb.append("....Log Id................").append(metadata.getLogUUID().toString()).append("\n");
                    sb.append("....Live Log Number.......").append(metadata.getLiveLogNumber()).append("\n");
                    sb.append("....CDC...................").append(metadata.isCdcEnabled() ? "enabled"
                        : "disabled").append("\n");
                    sb.append("......Log Number..........").append(metadata.getCdcLogNumber()).append("\n");
                    sb.append("......Cursor..............").append(metadata.getCdcCursor()).append("\n");
                    sb.append("......Checkpoint Version..").append(metadata.getCdcCheckpointVersion()).append("\n");
                    sb.append("}\n");

                    _alerter.alert(sb.toString(), null, Alerter.Severity.Warning, "CDC");
                }
            }
        }
    }

    /**
     * Names each thread the executor creates with a sequence number that goes up by one per
     * thread.
     */
    private final class HeartbeatExecutorThreadFactory implements ThreadFactory {

        private int num;

        @Override
        public final Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("X-Eagle-CDC-HeartbeatExecutor-" + (++num));
            return thread;
        }

    }
}

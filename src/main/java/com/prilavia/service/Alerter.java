package com.prilavia.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.prilavia.blog.Blogger;
import com.prilavia.service.messages.AgentInfo;
import com.prilavia.service.messages.Alert;
import com.prilavia.service.messages.AlertRequest;
import com.prilavia.service.messages.AlertSeverity;
import com.prilavia.service.messages.MessageHeader;
import com.prilavia.service.messages.NullMessage;
import com.prilavia.trace.Tracer;
import com.prilavia.util.UtlProc;
import com.prilavia.util.UtlThrowable;

import java.util.Date;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Raises alerts to the tracer, to an optional alert log and to a callout. Every failure while
 * raising is caught and traced, so an alert never throws back into the caller.
 */
@Singleton
public final class Alerter {

    /**
     * Declaration of a callout that will be invoked when an alert is raised.
     */
    public static interface Callout {
        /**
         * Invoked when an alert is raised.
         * 
         * @param headline
         * @param desc
         * @param t
         * @param severity
         * @param classifier
         */
        void onAlert(String headline, String desc, Throwable t, Severity severity, String classifier);
    }

    /**
     * Enumeration of alerter severities.
     */
    public static enum Severity {
        Info, Warning, Severe;
    }

    private final IdentityInformationProvider _identityInfoProvider;
    private final String _logName;
    private final Blogger _blogger;
    /**
     * Created only when logging is enabled at construction; it stays null otherwise, even if
     * logging is enabled later through enableLogging.
     */
    private final ScheduledThreadPoolExecutor _lastAlertStabilizationExecutor;
    /**
     * Set after each alert is logged and cleared by the stabilizer, so at most one null message is
     * written per one-second tick however many alerts arrive.
     */
    private final AtomicBoolean _alertStabilizationPending;
    private final Tracer _tracer;
    private final Date _startTime;
    /**
     * Volatile because open may set it on one thread while alert reads it on another.
     */
    private volatile Callout _callout;
    private volatile boolean _loggingEnabled;
    @Inject
    @Named("nv.service.cdc.alert.enabled")
    private boolean _cdcEnabled;

    /**
     * Numbers the stabilizer threads so their names stay distinct; the pool has a single core
     * thread, so the counter is only touched by that pool.
     */
    private final class LastAlertStabilizationExecutorThreadFactory implements ThreadFactory {
        private int num;

        @Override
        public final Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("X-Eagle-" + _identityInfoProvider.getAgentName() + "-LastAlertStabilizer-" + (++this.num));
            return thread;
        }
    }

    /**
     * Writes a trailing null message after a burst of alerts, which runs on the executor thread
     * once per second.
     */
    private final class LastAlertStabilizationExecutor implements Runnable {

        @Override
        public final void run() {
            // writes a null message to the log after alerts have been logged
            if (_alertStabilizationPending.getAndSet(false)) {
                try {
                    _blogger.log(NullMessage.create());
                } catch (Throwable t) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Failed to log alert stabilizer [" + t.toString() + "]").append("\n");
                    sb.append("Stack trace:").append("\n");
                    sb.append(UtlThrowable.prepareStackTrace(t));
                    _tracer.log(sb.toString(), Tracer.Level.WARNING);
                }
            }
        }
    }

    /**
     * Constructor.
     * 
     * @param loggingEnabled
     * @param loggingLocation
     * @param identityInfoProvider
     * @param tracer
     */
    @Inject
    public Alerter(@Named("nv.service.alert.logging.enabled") Boolean loggingEnabled, @Named("nv.service.alert.logging.location") String loggingLocation,
            IdentityInformationProvider identityInfoProvider, IAlertTracer tracer) {
        // Unboxing, so a null property value throws here.
        this._loggingEnabled = loggingEnabled;
        this._identityInfoProvider = identityInfoProvider;
        this._logName = this._identityInfoProvider.getAgentName() + "-alerts";
        this._blogger = Blogger.create(this._logName).setLocation(loggingLocation);

        if (_loggingEnabled) {
            this._lastAlertStabilizationExecutor = new ScheduledThreadPoolExecutor(1, new LastAlertStabilizationExecutorThreadFactory());
            // Delayed runs are dropped on shutdown, so close does not wait for one more stabilizer
            // tick.
            this._lastAlertStabilizationExecutor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
            this._alertStabilizationPending = new AtomicBoolean();
        } else {
            this._lastAlertStabilizationExecutor = null;
            this._alertStabilizationPending = null;
        }

        this._tracer = tracer.getTracer();
        this._startTime = new Date();
    }

    /**
     * If logging was enabled after construction, the pending flag is null and set throws; the
     * catch below turns that into a warning trace.
     */
    private final void log(String headline, String desc, Throwable t, Severity severity, String classifier) {
        if (_loggingEnabled) {
            try {
                _blogger.log(createAlert(new Date(), headline, desc, t, severity, classifier));
                _alertStabilizationPending.set(true);
            } catch (Throwable x) {
                StringBuilder sb = new StringBuilder();
                sb.append("Failed to log alert [" + x.toString() + "]").append("\n");
                sb.append("Stack trace:").append("\n");
                sb.append(UtlThrowable.prepareStackTrace(x));
                _tracer.log(sb.toString(), Tracer.Level.WARNING);
            }
        }
    }

    /**
     * Null or an unmatched severity maps to Unknown instead of throwing.
     */
    private final AlertSeverity toAlertSeverity(Severity severity) {
        if (severity != null) {
            switch (severity) {
                case Info:
                    return AlertSeverity.Info;
                case Warning:
                    return AlertSeverity.Warning;
                case Severe:
                    return AlertSeverity.Severe;
                default:
                    return AlertSeverity.Unknown;
            }
        }
        return AlertSeverity.Unknown;
    }

    private final void setAgentInfo(Alert alert) {
        AgentInfo agentInfo = AgentInfo.create();
        agentInfo.setApplicationName(_identityInfoProvider.getName());
        agentInfo.setApplicationPartition(_identityInfoProvider.getPartition());
        agentInfo.setPid(UtlProc.getPid());
        agentInfo.setStartTime(_startTime);
        alert.setAgentInfo(agentInfo);
    }

    /**
     * Any failure while setting fields is traced and the alert is still returned, possibly partly
     * filled.
     */
    final Alert populateAlert(Alert alert, AgentInfo agentInfo, Date timestamp, String headline, String desc, String stackTrace, AlertSeverity severity, String classifier) {
        try {
            // A supplied agent info wins; otherwise this process's identity, pid and start time
            // are used.
            if (agentInfo != null) {
                alert.setAgentInfo(agentInfo);
            } else {
                setAgentInfo(alert);
            }
            alert.setTimestamp(timestamp);
            alert.setHeadline(headline);
            alert.setClassifier(classifier);
            alert.setDesc(desc);
            alert.setStackTrace(stackTrace);
            alert.setSeverity(severity);
        } catch (Throwable t) {
            _tracer.log(UtlThrowable.prepareStackTrace(t), Tracer.Level.SEVERE);
        }
        return alert;
    }

    /**
     * Fills the passed alert from the request. The request's agent info is cloned so
     * the alert does not share it with the request.
     */
    final Alert populateAlert(Alert alert, AlertRequest request) {
        return populateAlert(alert, request.getAgentInfo() != null ? (AgentInfo) request.getAgentInfo().clone() : null, request.getTimestamp(), request.getHeadline(), request.getDesc(),
                request.getStackTrace(), request.getSeverity(), request.getClassifier());
    }

    final Alert createAlert(Date timestamp, String headline, String desc, String stackTrace, AlertSeverity severity, String classifier) {
        return populateAlert(Alert.create(), null, timestamp, headline, desc, stackTrace, severity, classifier);
    }

    final Alert createAlert(Date timestamp, String headline, String desc, String stackTrace, Severity severity, String classifier) {
        return createAlert(timestamp, headline, desc, stackTrace, toAlertSeverity(severity), classifier);
    }

    final Alert createAlert(Date timestamp, String headline, String desc, Throwable t, Severity severity, String classifier) {
        return createAlert(timestamp, headline, desc, t != null ? UtlThrowable.prepareStackTrace(t) : null, severity, classifier);
    }

    /**
     * Builds a request carrying the same fields as an alert, but without agent info; the stack
     * trace is prepared eagerly as text.
     */
    final AlertRequest createAlertRequest(Date timestamp, String headline, String desc, Throwable t, Severity severity, String classifier) {
        AlertRequest request = AlertRequest.create();
        request.setHeader(MessageHeader.create());
        request.setTimestamp(timestamp);
        request.setHeadline(headline);
        request.setClassifier(classifier);
        request.setDesc(desc);
        request.setStackTrace(t != null ? UtlThrowable.prepareStackTrace(t) : null);
        request.setSeverity(toAlertSeverity(severity));
        return request;
    }

    /**
     * Returns the name of the log used to persist alerts.
     * 
     * @return name of the alert log
     */
    public final String getLogName() {
        return this._logName;
    }

    /**
     * Opens the alerter and sets its callout.
     * 
     * @param callout
     * @throws Exception
     */
    public final void open(Callout callout) throws Exception {
        // The log is opened when change data capture is enabled even if alert logging is off.
        if (_loggingEnabled || _cdcEnabled) {
            this._blogger.open();
        }
        // Non-null only when logging was enabled at construction.
        if (_lastAlertStabilizationExecutor != null) {
            this._lastAlertStabilizationExecutor.scheduleWithFixedDelay(new LastAlertStabilizationExecutor(), 1, 1, TimeUnit.SECONDS);
        }
        this._callout = callout;
    }

    /**
     * Enables or disables alerting to the configured alert log (see {@link #getLogName()}).
     * 
     * @param val enable or disable logging
     * @return self
     */
    public final Alerter enableLogging(boolean val) {
        // Only gates writes; enabling here does not create the stabilizer or open the log if
        // neither was set up at construction.
        this._loggingEnabled = val;
        return this;
    }

    /**
     * Indicates whether alerting to the alert log is enabled.
     * 
     * @return true if enabled; false otherwise
     */
    public final boolean isLoggingEnabled() {
        return this._loggingEnabled;
    }

    /**
     * Sets the threshold for compaction on the alert log.
     * 
     * @param val threshold
     * @throws Exception
     */
    public final void setLogCompactionThreshold(int val) throws Exception {
        _blogger.setLogCompactionThreshold(val);
    }
    
    /**
     * Requests log compaction of the alert log on the next write.
     * 
     * @throws Exception
     */
    public final void scheduleLogCompactionOnNextWrite() throws Exception {
        _blogger.scheduleLogCompactionOnNextWrite();
    }

    /**
     * Raises an alert to the tracer and the callout set during {@link #open(Callout)} and optionally also to the
     * alert log if logging is enabled (see {@link #enableLogging(boolean)}).
     * 
     * @param headline
     * @param desc
     * @param t
     * @param severity
     * @param classifier
     */
    public final void alert(String headline, String desc, Throwable t, Severity severity, String classifier) {
        try {
            // log to tracer
            StringBuilder sb = new StringBuilder();
            // A null desc appends the text "null".
            sb.append(desc).append("\n");
            if (t != null) {
                sb.append(UtlThrowable.prepareStackTrace(t));
            }
            Tracer.Level level;
            // A null severity throws here; the outer catch traces it, so neither the log nor the
            // callout is reached.
            switch (severity) {
                case Info:
                    level = Tracer.Level.INFO;
                    break;
                case Warning:
                    level = Tracer.Level.WARNING;
                    break;
                case Severe:
                    level = Tracer.Level.SEVERE;
                    break;
                default:
                    level = Tracer.Level.WARNING;
                    break;
            }
            // The tracer comes first, so an alert is traced even if logging or the callout fails.
            _tracer.log(sb.toString(), level);

            // log
            log(headline, desc, t, severity, classifier);

            // alert callout
            if (_callout != null) {
                // Runs on the caller's thread; an exception from the callout is caught below and
                // traced as severe.
                _callout.onAlert(headline, desc, t, severity, classifier);
            }
        } catch (Throwable t1) {
            _tracer.log(UtlThrowable.prepareStackTrace(t1), Tracer.Level.SEVERE);
        }
    }

    /**
     * Raises an alert to the tracer and the callout set during {@link #open(Callout)} and optionally also to the
     * alert log if logging is enabled (see {@link #enableLogging(boolean)}).
     * 
     * @param desc
     * @param t
     * @param severity
     * @param classifier
     */
    public final void alert(String desc, Throwable t, Severity severity, String classifier) {
        alert(null, desc, t, severity, classifier);
    }

    /**
     * Raises an alert to the tracer and the callout set during {@link #open(Callout)} and optionally also to the
     * alert log if logging is enabled (see {@link #enableLogging(boolean)}).
     * 
     * @param desc
     * @param t
     * @param severity
     */
    public final void alert(String desc, Throwable t, Severity severity) {
        alert(desc, t, severity, null);
    }

    /**
     * Closes the alerter.
     */
    public final void close() {
        if (_lastAlertStabilizationExecutor != null) {
            // Scheduled ticks are dropped, but one already running finishes and may still write to
            // the log as it is being closed.
            _lastAlertStabilizationExecutor.shutdown();
        }
        if (this._blogger.isOpen()) {
            this._blogger.close();
        }
    }
}

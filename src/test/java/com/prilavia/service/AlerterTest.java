/*
 * Tests the Alerter taken from the demo App's injector, with a callout that records each alert as
 * an AlertRequest and can be made to throw. setUp sets the data directory to a temporary folder
 * and sets demo.alert.logging.enabled before building the App. loggedAlerts then reopens the alert
 * log read-only and collects its Alert entries in a change-data-capture pass. tearDown closes the
 * alerter after each test.
 */
package com.prilavia.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eaio.uuid.UUID;
import com.example.demo.service.App;
import com.prilavia.rog.IRogChangeDataCaptureHandler;
import com.prilavia.rog.IRogNode;
import com.prilavia.rog.log.RogLog;
import com.prilavia.rog.log.RogLogCdcProcessor;
import com.prilavia.server.app.SrvAppLoader;
import com.prilavia.server.config.SrvConfigDescriptor;
import com.prilavia.service.messages.Alert;
import com.prilavia.service.messages.AlertRequest;
import com.prilavia.service.messages.AlertSeverity;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AlerterTest {
    @Rule
    public final TemporaryFolder _dir = new TemporaryFolder();
    /**
     * Filled by the callout. The tests read it right after alert() returns, so they rely on the
     * callout having run by then.
     */
    private final List<AlertRequest> _requests = new ArrayList<AlertRequest>();
    /**
     * When true, the callout throws after it has recorded the request.
     */
    private boolean _calloutThrows;
    private Alerter _alerter;

    @Before
    public void setUp() throws Exception {
        // Both properties are set before the App is built, so the Alerter it provides sees them.
        System.setProperty("nv.data.directory", _dir.getRoot().getPath());
        System.setProperty("demo.alert.logging.enabled", "true");
        final App app = new App();
        app.setAppLoader(new SrvAppLoader(SrvConfigDescriptor.create("test-server")));
        _alerter = app._injector.getInstance(Alerter.class);
        // what the app's callout does: the alert becomes an AlertRequest
        _alerter.open((headline, desc, t, severity, classifier) -> {
            _requests.add(_alerter.createAlertRequest(new Date(), headline, desc, t, severity, classifier));
            if (_calloutThrows) {
                throw new IllegalStateException("callout failed");
            }
        });
    }

    @After
    public void tearDown() {
        _alerter.close();
    }

    private File logFile() {
        // The log file is named after the alerter's log name plus .log, inside the temporary data
        // directory.
        return new File(_dir.getRoot(), _alerter.getLogName() + ".log");
    }

    /**
     * The alerts in the alert log, read by a CDC processor.
     */
    private List<Alert> loggedAlerts() throws Exception {
        final Properties props = new Properties();
        props.setProperty("storeRoot", _dir.getRoot().getPath());
        // Opens the log for reading only, with the temporary folder as its store root.
        props.setProperty("logMode", "r");
        final RogLog log = RogLog.create(_alerter.getLogName(), props);
        log.open();
        final List<Alert> alerts = new ArrayList<Alert>();
        // A one-element array lets the anonymous handler reach the processor, which is assigned
        // only after the handler is created.
        final RogLogCdcProcessor[] cdc = new RogLogCdcProcessor[1];
        cdc[0] = log.createCdcProcessor(new IRogChangeDataCaptureHandler() {
            public void onLogStart(int logNumber) {}
            public void onCheckpointStart(long version) {}
            public boolean handleChange(UUID id, ChangeType type, List<IRogNode> nodes) {
                // Only the last node of each change is looked at, and it is kept when it is an
                // Alert.
                if (nodes.get(nodes.size() - 1) instanceof Alert) alerts.add((Alert)nodes.get(nodes.size() - 1));
                return true;
            }
            public boolean onCheckpointComplete(long version) { return true; }
            // Closes the processor once it reaches the point of waiting for more entries, so the
            // read stops at the end of what is already logged.
            public void onWait() { cdc[0].close(); }
            public void onLogComplete(int logNumber, LogCompletionReason reason, Throwable cause) {
                // A log that completes with an error fails the test.
                if (cause != null) throw new AssertionError(cause);
            }
        });
        cdc[0].run();
        log.close();
        return alerts;
    }

    @Test
    public void alertReachesTheCalloutAsAnAlertRequest() {
        final long start = System.currentTimeMillis();
        // The five-argument form carries a headline, a description, a throwable, a severity and a
        // classifier.
        _alerter.alert("Disk", "disk is full", new IllegalStateException("no space"), Alerter.Severity.Severe, "disk");

        assertEquals(1, _requests.size());
        final AlertRequest request = _requests.get(0);
        assertNotNull(request.getHeader());
        assertEquals("Disk", request.getHeadline());
        assertEquals("disk is full", request.getDesc());
        assertEquals(AlertSeverity.Severe, request.getSeverity());
        assertEquals("disk", request.getClassifier());
        // The throwable travels as stack-trace text, so its message "no space" appears in it.
        assertTrue(request.getStackTrace().contains("no space"));
        // The timestamp is taken during alert(), not before the test started.
        assertTrue(request.getTimestamp().getTime() >= start);
    }

    @Test
    public void alertIsWrittenToTheAlertLog() throws Exception {
        final long start = System.currentTimeMillis();
        // The three-argument form leaves the headline null and puts the text in the description.
        _alerter.alert("queue is slow", null, Alerter.Severity.Warning);

        final List<Alert> alerts = loggedAlerts();
        assertEquals(1, alerts.size());
        final Alert alert = alerts.get(0);
        assertNull(alert.getHeadline());
        assertEquals("queue is slow", alert.getDesc());
        assertEquals(AlertSeverity.Warning, alert.getSeverity());
        assertTrue(alert.getTimestamp().getTime() >= start);
        // The logged alert carries the agent info of the demo application, partition 1.
        assertEquals("demo", alert.getAgentInfo().getApplicationName());
        assertEquals(1, alert.getAgentInfo().getApplicationPartition());
    }

    @Test
    public void alertRules() throws Exception {
        // without a severity neither the log nor the callout is reached, and nothing is thrown
        _alerter.alert("lost", null, null);
        assertTrue(_requests.isEmpty());
        // File.length() is 0 also when the file does not exist, so this holds whether or not the
        // log was created.
        assertEquals(0, logFile().length());

        // with logging off only the callout gets it; a failing callout does not reach the caller
        _alerter.enableLogging(false);
        _calloutThrows = true;
        // Even though the callout throws, this call returns normally and the request is still
        // recorded.
        _alerter.alert("not logged", null, Alerter.Severity.Info);
        assertEquals(1, _requests.size());
        assertEquals(0, logFile().length());
    }
}

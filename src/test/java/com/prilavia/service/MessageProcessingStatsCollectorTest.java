/*
 * Checks that the stats collector records each message type's processing times, given in
 * microseconds, and that the app's msgstats command reports them as one CSV text per type, in
 * seconds, until resetstats clears them. Each test gets a fresh demo App whose injector supplies
 * the collector, so recorded times never carry over between tests.
 */
package com.prilavia.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.demo.messages.StatusRequest;
import com.example.demo.service.App;
import com.prilavia.server.app.SrvAppLoader;
import com.prilavia.server.config.SrvConfigDescriptor;
import com.prilavia.service.messages.PingRequest;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;

public class MessageProcessingStatsCollectorTest {
    private App _app;
    private MessageProcessingStatsCollector _collector;

    @Before
    public void setUp() throws Exception {
        _app = new App();
        _app.setAppLoader(new SrvAppLoader(SrvConfigDescriptor.create("test-server")));
        _collector = _app._injector.getInstance(MessageProcessingStatsCollector.class);
    }

    /**
     * Records one completed processing of the type. Only procMicros varies; the transaction and
     * the other number are fixed.
     */
    private void process(final Class<?> type, final int procMicros) {
        final MessageProcessingStatsCollector.TypeStats stats = _collector.getTypeStats(type);
        stats.onProcessingStart();
        stats.onProcessingComplete("txn", 10, procMicros);
    }

    /**
     * The msgstats text as file name to lines.
     */
    private Map<String, String[]> msgstats() throws Exception {
        final Map<String, String[]> files = new HashMap<String, String[]>();
        final String text = _app.messageStats("msgstats", new String[0]);
        // The command joins files with '|', and each file is its name, then '^', then its lines
        // joined by newlines; an empty text means no files.
        for (String file : text.isEmpty() ? new String[0] : text.split("\\|")) {
            // The -1 limit keeps an empty part after '^', so a file with no lines gives an empty
            // array instead of a missing second element.
            final String[] nameAndLines = file.split("\\^", -1);
            files.put(nameAndLines[0], nameAndLines[1].isEmpty() ? new String[0] : nameAndLines[1].split("\n"));
        }
        return files;
    }

    @Test
    public void recordsProcessingTimesPerTypeUntilReset() throws Exception {
        final long start = System.currentTimeMillis();
        process(PingRequest.class, 1500);
        process(PingRequest.class, 2500);
        process(StatusRequest.class, 4000);
        final long end = System.currentTimeMillis();

        final Map<String, String[]> files = msgstats();
        assertEquals(2, files.size());
        final String[] ping = files.get("proctimes_PingRequest.csv");
        assertEquals(2, ping.length);
        // The first column is the record's wall-clock time in milliseconds, so it must fall within
        // the window taken around the calls.
        final long stamp = Long.parseLong(ping[0].split(",")[0]);
        assertTrue(stamp >= start && stamp <= end);
        // 1500 microseconds is reported as 0.0015 seconds.
        assertEquals("0.0015", ping[0].split(",")[1]);
        assertEquals("0.0025", ping[1].split(",")[1]);
        assertEquals("0.004", files.get("proctimes_StatusRequest.csv")[0].split(",")[1]);

        assertEquals("OK ", _app.resetStats("resetstats", new String[0]));
        assertTrue(_collector.getTypes().isEmpty());
        assertTrue(msgstats().isEmpty());
    }

    @Test
    public void keepsTheLast1024TimesOldestFirst() throws Exception {
        // 1030 times are recorded for one type, six more than are kept. The times for i = 1 to 6
        // are dropped, so the first line holds 7000 microseconds (0.007) and the last holds
        // 1030000 (1.03).
        for (int i = 1; i <= 1030; i++) {
            process(PingRequest.class, i * 1000);
        }
        final String[] ping = msgstats().get("proctimes_PingRequest.csv");
        assertEquals(1024, ping.length);
        assertEquals("0.007", ping[0].split(",")[1]);
        assertEquals("1.03", ping[1023].split(",")[1]);
    }
}

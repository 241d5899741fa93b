/*
 * Drives the demo service's three CDC modules (main, mps and alert) through their commands, on one
 * server started for the whole class. It checks what the modules write to InfluxDB and, for
 * message processing times, to a PostgreSQL table. System properties set before the server starts
 * enable every module, both databases, logging and table creation. Each test opens and starts a
 * module before its checks, then stops and closes it. Because results are written asynchronously,
 * the checks poll the databases until the expected rows appear or a minute passes.
 */
package com.prilavia.service.cdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.example.demo.messages.StatusRequest;
import com.example.demo.service.App;
import com.example.demo.service.Client;
import com.prilavia.server.config.SrvConfigAppDescriptor;
import com.prilavia.server.config.SrvConfigDescriptor;
import com.prilavia.server.controller.SrvController;
import com.prilavia.service.messages.Credentials;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.Callable;
import org.influxdb.InfluxDB;
import org.influxdb.InfluxDBFactory;
import org.influxdb.dto.Query;
import org.influxdb.dto.QueryResult;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The three CDC modules on the demo service, through its commands, against the InfluxDB (127.0.0.1:8086) and
 * PostgreSQL (database, user and password eagle on 127.0.0.1:5432) that .ci/run starts.
 */
public class CdcDemoTest {
    private static final String PG_URL = "jdbc:postgresql://127.0.0.1:5432/eagle";
    /**
     * A random name for each run. It serves as the server name, the client name and the
     * transaction id, so it tags this run's points and rows and lets queries skip data from
     * earlier runs.
     */
    private static final String MARKER = "cdc" + UUID.randomUUID().toString().replace("-", "");
    private static SrvController _host;
    private static InfluxDB _influx;

    @BeforeClass
    public static void startDemo() throws Exception {
        System.setProperty("nv.data.directory", Files.createTempDirectory("cdc").toString());
        for (String module : new String[] {"main", "mps", "alert"}) {
            System.setProperty("demo.cdc." + module + ".enabled", "true");
        }
        System.setProperty("demo.alert.logging.enabled", "true");
        System.setProperty("demo.mps.logging.enabled", "true");
        System.setProperty("demo.client.mptpost.interval", "1");
        System.setProperty("demo.db.influx.enabled", "true");
        System.setProperty("demo.db.influx.url", "http://127.0.0.1:8086");
        System.setProperty("demo.db.rdbms.enabled", "true");
        System.setProperty("demo.db.rdbms.driver", "org.postgresql.Driver");
        System.setProperty("demo.db.rdbms.url", PG_URL);
        System.setProperty("demo.db.rdbms.username", "eagle");
        System.setProperty("demo.db.rdbms.password", "eagle");
        System.setProperty("demo.db.rdbms.createtables", "true");
        final SrvConfigDescriptor server = SrvConfigDescriptor.create(MARKER);
        final SrvConfigAppDescriptor app = SrvConfigAppDescriptor.create(App.AGENT_NAME);
        app.setMainClass(App.class.getName());
        server.addApp(app);
        _host = SrvController.getInstance(server);
        _host.start();
        _influx = InfluxDBFactory.connect("http://127.0.0.1:8086");
    }

    @AfterClass
    public static void stopDemo() {
        _host.stop();
        _influx.close();
    }

    private static String command(final String command) throws Exception {
        return _host.invokeCommand(command);
    }

    /**
     * Polls every 200 ms. fail's AssertionError ends the loop once more than 60 s have passed, and
     * any exception thrown by done also ends the wait.
     */
    private static void await(final String what, final Callable<Boolean> done) throws Exception {
        final long deadline = System.currentTimeMillis() + 60000;
        while (!done.call()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(200);
        }
    }

    /**
     * cdcopen only begins opening, so cdcopendone is polled until it returns "OK " before the
     * state is checked as Opened and the module is started. The prefix "" selects the main module,
     * and "alert" or "mps" the others.
     */
    private static void openAndStart(final String prefix) throws Exception {
        assertEquals("OK ", command(prefix + "cdcopen"));
        await(prefix + "cdcopendone", () -> command(prefix + "cdcopendone").equals("OK "));
        assertEquals("Opened", command(prefix + "cdcstate"));
        assertEquals("OK ", command(prefix + "cdcstart"));
        assertEquals("Started", command(prefix + "cdcstate"));
    }

    /**
     * Stopping is asynchronous like opening, so the module is closed only once cdcstopdone reports
     * "OK ", which leaves its state Closed.
     */
    private static void stopAndClose(final String prefix) throws Exception {
        assertEquals("OK ", command(prefix + "cdcstop"));
        await(prefix + "cdcstopdone", () -> command(prefix + "cdcstopdone").equals("OK "));
        assertEquals("OK ", command(prefix + "cdcclose"));
        assertEquals("Closed", command(prefix + "cdcstate"));
    }

    /**
     * The rows of all series of the InfluxDB query's result.
     */
    private static List<List<Object>> influx(final String query) {
        final List<List<Object>> rows = new ArrayList<List<Object>>();
        // Only the first result is read, since each call passes a single statement. A query
        // matching nothing has null series and gives an empty list.
        final QueryResult.Result result = _influx.query(new Query(query, "eagle")).getResults().get(0);
        if (result.getSeries() != null) {
            result.getSeries().forEach(series -> rows.addAll(series.getValues()));
        }
        return rows;
    }

    private static void assertFails(final String command, final String message) {
        try {
            command(command);
            fail(command + " should fail");
        }
        catch (Exception e) {
            // fail's AssertionError is not an Exception, so it escapes this catch. The command
            // must fail with an IllegalStateException whose message contains the given text.
            assertTrue(e.toString(), e instanceof IllegalStateException && e.getMessage().contains(message));
        }
    }

    @Test
    public void alertsReachInflux() throws Exception {
        openAndStart("alert");
        // the service's start-up alert, tagged with this run's server name
        final String query = "SELECT \"description\", \"severity\" FROM \"eagle\".\"eagle_techstats_rp\".\"alert\" WHERE \"vm_name\" = '" + MARKER + "'";
        await("the alert point", () -> !influx(query).isEmpty());
        // Column 0 of each InfluxDB row is the time, so index 1 is the description and index 2 the
        // severity.
        assertTrue(influx(query).get(0).toString(), ((String) influx(query).get(0).get(1)).contains(App.AGENT_NAME + " is active"));
        assertEquals("Info", influx(query).get(0).get(2));
        stopAndClose("alert");
    }

    @Test
    public void messageProcessingTimesReachInfluxAndTable() throws Exception {
        openAndStart("mps");
        // The client is named MARKER, so its processing times are expected under this agent name,
        // separate from the server's own App.AGENT_NAME rows.
        final String agent = App.APP_NAME + "-client-" + MARKER;
        final Set<String> rows = new TreeSet<String>();
        final Client client = new Client(MARKER, credentials());
        try (Connection connection = DriverManager.getConnection(PG_URL, "eagle", "eagle");
             PreparedStatement select = connection.prepareStatement("SELECT AGENT, LEG FROM MESSAGE_PROCESSING_TIME WHERE TRANSACTION = ?")) {
            client.setTransactionId(MARKER);
            final StatusRequest request = StatusRequest.create();
            request.setName("mps");
            client.status(request);
            // Adds a second leg, Persist, with the value 250, for this transaction beside the
            // StatusRequest leg.
            client.recordTransactionLegTime("Persist", 250);
            select.setString(1, MARKER);
            // Rows accumulate in the set across polls. The wait ends once the client's Persist leg
            // is stored, after which the StatusRequest leg from each side must be present too.
            await("the rows of both legs", () -> {
                try (ResultSet result = select.executeQuery()) {
                    while (result.next()) {
                        rows.add(result.getString(1) + " " + result.getString(2));
                    }
                }
                return rows.contains(agent + " Persist");
            });
        }
        finally {
            client.close();
        }
        assertTrue(rows.toString(), rows.containsAll(Set.of(App.AGENT_NAME + " StatusRequest", agent + " StatusRequest")));
        final String query = "SELECT \"count\", \"leg_name\" FROM \"eagle\".\"eagle_techstats_rp\".\"mpt\" WHERE \"agent_name\" = '" + agent + "'";
        // Index 2 is leg_name, after time and count, so two distinct values mean a point for each
        // of StatusRequest and Persist.
        await("an mpt point per leg", () -> influx(query).stream().map(row -> row.get(2)).distinct().count() == 2);
        stopAndClose("mps");
    }

    @Test
    public void mainRunnerHeartbeats() throws Exception {
        // Before any open, the main module reports NOK from cdcopendone and refuses to start.
        assertEquals("NOK [ERROR] CDC was not opened [state = 'Init']", command("cdcopendone"));
        assertFails("cdcstart", "not been opened");
        assertEquals("OK ", command("cdcopen"));
        await("cdcopendone", () -> command("cdcopendone").equals("OK "));
        assertEquals("Opened", command("cdcstate"));
        assertEquals("OK ", command("cdcdisable"));
        assertEquals("OK ", command("cdcenable"));
        assertEquals("OK ", command("cdcinfo"));
        assertEquals("OK ", command("cdcstart"));
        // A heartbeat value of 1 is expected while the main runner is started. Closing is refused
        // in that state, so the module is stopped first.
        final String query = "SELECT \"value\" FROM \"eagle\".\"eagle_techstats_rp\".\"agent_cdc_heartbeat\" WHERE \"cdc_module\" = 'main' AND \"vm_name\" = '" + MARKER + "' AND \"value\" = 1";
        await("a heartbeat of the started main runner", () -> !influx(query).isEmpty());
        assertFails("cdcclose", "is started");
        stopAndClose("");
    }

    private static Credentials credentials() {
        final Credentials credentials = Credentials.create();
        credentials.setUsername("test");
        credentials.setPassword("test");
        return credentials;
    }
}

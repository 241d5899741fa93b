/*
 * Starts one host for the whole class, running the demo service and its web front, and drives it
 * through generated clients with Listener handlers, through raw HTTP on a free port, and through
 * the host's commands. startServer sets system properties before the host starts, saves the host
 * and app configuration, and then waits until the port accepts connections. stopServer stops the
 * host and deletes the files in the data directory. All tests share this host, so several call
 * resetstats before the step whose statistics they check.
 */
package com.prilavia.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.example.demo.messages.CheckRequest;
import com.example.demo.messages.StatusRequest;
import com.example.demo.messages.StatusResponse;
import com.example.demo.service.App;
import com.example.demo.service.Client;
import com.prilavia.aep.annotations.EventHandler;
import com.prilavia.server.config.SrvConfigAppDescriptor;
import com.prilavia.server.config.SrvConfigDescriptor;
import com.prilavia.server.controller.SrvController;
import com.prilavia.service.entities.ErrorCode;
import com.prilavia.service.messages.Alert;
import com.prilavia.service.messages.AlertSeverity;
import com.prilavia.service.messages.Credentials;
import com.prilavia.service.messages.Heartbeat;
import com.prilavia.service.messages.MessageHeader;
import com.prilavia.service.messages.PingRequest;
import com.prilavia.service.messages.PingResponse;
import com.prilavia.sma.MessageView;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The demo service and its web front, started on the host as the generated main starts them, used through its
 * generated client, over HTTP and through the host's commands.
 */
public class DemoServiceTest {
    private static SrvController _server;
    private static File _dataDir;
    private static int _port;

    /**
     * Handlers of a client's engine: keeps copies of the heartbeats, alerts and ping responses it receives,
     * made on the engine's thread, since the engine goes on reading the received messages themselves.
     */
    public static final class Listener {
        /**
         * Unbounded queue, filled on the engine's thread and drained by await on the test thread.
         */
        final BlockingQueue<MessageView> received = new LinkedBlockingQueue<MessageView>();

        @EventHandler
        public void onHeartbeat(final Heartbeat heartbeat) {
            keep(heartbeat.copy());
        }

        @EventHandler
        public void onAlert(final Alert alert) {
            keep(alert.copy());
        }

        @EventHandler
        public void onPingResponse(final PingResponse response) {
            keep(response.copy());
        }

        private void keep(final MessageView message) {
            received.add(message);
        }

        @SuppressWarnings("unchecked")
        <T> T await(final Class<T> type, final Predicate<T> match) throws InterruptedException {
            // One five-second deadline covers the whole wait, not each message. Messages that do
            // not match are taken and dropped, e.g. heartbeats that arrive while a ping response
            // is awaited.
            final long deadline = System.currentTimeMillis() + 5000;
            MessageView message;
            // poll returns null once the remaining time reaches zero or below, because it then
            // does not block, and that ends the loop.
            while ((message = received.poll(deadline - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null) {
                if (type.isInstance(message) && match.test((T) message)) {
                    return (T) message;
                }
            }
            throw new AssertionError("no matching " + type.getSimpleName() + " received");
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Binding port 0 gets a free port from the OS. The socket closes right away so that the
        // web front can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            _port = socket.getLocalPort();
        }
        _dataDir = Files.createTempDirectory("demo").toFile();
        // Set before the host starts so the apps see them: the web port, the data directory where
        // the logs are written, MPS logging on, and short client waits and intervals.
        System.setProperty("demo.http.port", String.valueOf(_port));
        System.setProperty("nv.data.directory", _dataDir.getPath());
        System.setProperty("demo.mps.logging.enabled", "true");
        System.setProperty("demo.client.firstheartbeat.waittime", "3000");
        System.setProperty("demo.client.responsetimeout", "5");
        System.setProperty("demo.client.mptpost.interval", "1");
        // The host is named from the application name and partition. The service app takes the
        // agent name, and the web app takes the application name, -web- and the partition.
        final SrvConfigDescriptor server = SrvConfigDescriptor.create(App.APP_NAME + "-web-server-" + App.APP_PART);
        final SrvConfigAppDescriptor service = SrvConfigAppDescriptor.create(App.AGENT_NAME);
        service.setMainClass("com.example.demo.service.App");
        server.addApp(service);
        final SrvConfigAppDescriptor web = SrvConfigAppDescriptor.create(App.APP_NAME + "-web-" + App.APP_PART);
        web.setMainClass("com.example.demo.webservice.App");
        server.addApp(web);
        // The host configuration is saved first, then each app's configuration under the host's
        // name.
        server.save();
        service.save(server.getName());
        web.save(server.getName());
        _server = SrvController.getInstance(server);
        _server.start();
        // Once the port accepts a connection, the web front is listening. await fails the class
        // setup after ten seconds.
        await(() -> {
            try (Socket socket = new Socket("localhost", _port)) {
                return true;
            }
            catch (IOException e) {
                return false;
            }
        });
    }

    @AfterClass
    public static void stopServer() {
        _server.stop();
        // Only entries directly in the data directory are deleted, and File.delete leaves the
        // directory in place if anything remains in it.
        for (File file : _dataDir.listFiles()) {
            file.delete();
        }
        _dataDir.delete();
    }

    private static Client open(final String name, final Object handlers) {
        final Credentials credentials = Credentials.create();
        credentials.setUsername(name);
        // Tests pass null as handlers when they need none of the messages the client receives.
        final Client client = new Client(name, handlers, credentials);
        client.open();
        return client;
    }

    /**
     * Polls every 20 ms and fails with "timed out" once ten seconds have passed.
     */
    private static void await(final BooleanSupplier condition) throws InterruptedException {
        final long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    private static String command(final String command, final String... args) {
        try {
            // Checked exceptions from the host are wrapped, so errorPaths catches RuntimeException
            // and checks its cause.
            return _server.invokeCommand(command, args);
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String http(final String method, final String path, final String body) throws Exception {
        final HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + _port + path).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status other than 200 fails the test before the body is read, with the method and
        // path as the message.
        assertEquals(method + " " + path, 200, connection.getResponseCode());
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void clientOpensAndPings() throws Exception {
        final Listener listener = new Listener();
        final Client client = open("pinger", listener);
        try {
            // Waits for a heartbeat from partition 1 before pinging.
            listener.await(Heartbeat.class, h -> h.getAgentInfo().getApplicationPartition() == 1);
            final PingResponse response = client.ping(PingRequest.create());
            // The ping status is text holding key=value pairs such as ApplicationName=<name> and
            // ApplicationPartition=<partition>.
            assertTrue(response.getStatus(), response.getStatus().contains("ApplicationName=" + App.APP_NAME)
                && response.getStatus().contains("ApplicationPartition=" + App.APP_PART));
        }
        finally {
            client.close();
        }
    }

    @Test
    public void statusAndCheckThroughClient() throws Exception {
        final Client client = open("checker", null);
        try {
            final StatusRequest status = StatusRequest.create();
            status.setName("x");
            final StatusResponse response = client.status(status);
            assertEquals(App.APP_NAME, response.getHeader().getOrigin());
            assertEquals(client.getSourceId(), response.getHeader().getSourceId());
            assertNotNull(response.getHeader().getSessionId());
            assertEquals(App.APP_MAJOR_VERSION, response.getHeader().getSenderVersion().getMajorVersion());
            assertNull(response.getHeader().getError());
            final CheckRequest check = CheckRequest.create();
            check.setName("x");
            assertEquals(App.APP_NAME, client.check(check).getHeader().getOrigin());
        }
        finally {
            client.close();
        }
    }

    @Test
    public void clientAlertIsPublished() throws Exception {
        final Listener listener = new Listener();
        final Client watcher = open("watcher", listener);
        // The watcher opens before the sender alerts, so its listener is registered when the alert
        // is published.
        final Client sender = open("alerter", null);
        try {
            sender.sendAlert("disk full", "no space left", null, AlertSeverity.Warning);
            final Alert alert = listener.await(Alert.class, a -> "disk full".equals(a.getHeadline()));
            assertEquals("no space left", alert.getDesc());
            assertEquals(AlertSeverity.Warning, alert.getSeverity());
            assertNotNull(alert.getTimestamp());
            assertEquals(1, alert.getAgentInfo().getApplicationPartition());
            // The agent info names the sending client, not the service.
            assertTrue(alert.getAgentInfo().getApplicationName(), alert.getAgentInfo().getApplicationName().contains("alerter"));
        }
        finally {
            sender.close();
            watcher.close();
        }
    }

    @Test
    public void closeLogsOut() throws Exception {
        final Client client = open("leaver", null);
        client.ping(PingRequest.create());
        // After the reset, a LogoutRequest entry in msgstats can come only from this client's
        // close.
        command("resetstats");
        client.close();
        // The logout is processed on the service side after close returns, so the check polls for
        // it.
        await(() -> command("msgstats").contains("proctimes_LogoutRequest.csv"));
    }

    @Test
    public void webFrontServesOperations() throws Exception {
        assertTrue(http("GET", "/demo/ping", null).contains(App.APP_NAME));
        // status takes name from the query string, while check takes it from a POSTed JSON body.
        assertTrue(http("GET", "/demo/status?name=x", null).contains("\"origin\":\"" + App.APP_NAME + "\""));
        assertTrue(http("POST", "/demo/check", "{\"name\":\"x\"}").contains("\"origin\":\"" + App.APP_NAME + "\""));
    }

    @Test
    public void webFrontServesDocs() throws Exception {
        assertTrue(http("GET", "/doc/swagger.json", null).contains("\"/check\""));
        assertTrue(http("GET", "/doc/demo.html", null).contains("<html"));
    }

    @Test
    public void msgstatsAndResetstats() throws Exception {
        final Client client = open("counter", null);
        try {
            client.ping(PingRequest.create());
            // msgstats lists a proctimes_<message>.csv entry for each message type processed, with
            // a ^ right after the name.
            assertTrue(command("msgstats").contains("proctimes_PingRequest.csv^"));
            // Commands answer "OK " with a trailing space on success.
            assertEquals("OK ", command("resetstats"));
            assertFalse(command("msgstats").contains("proctimes_PingRequest.csv"));
        }
        finally {
            client.close();
        }
    }

    @Test
    public void mpsLoggingStartsAndStops() throws Exception {
        // The MPS log is in the data directory and is named after the agent.
        final File log = new File(_dataDir, App.AGENT_NAME + "-mps.log");
        final Client client = open("logger", null);
        try {
            assertEquals("OK ", command("stopmpslogging"));
            // a message whose processing passed the logging check before the stop may still be written:
            // the stopped length is taken once a message processed after the stop has come through
            command("resetstats");
            client.ping(PingRequest.create());
            await(() -> command("msgstats").contains("proctimes_PostMessageProcessingTimesRequest.csv"));
            final long stopped = log.length();
            command("resetstats");
            client.ping(PingRequest.create());
            await(() -> command("msgstats").contains("proctimes_PostMessageProcessingTimesRequest.csv"));
            // After another ping and processing-times post, the log must still be the length it
            // had once stopped.
            assertEquals(stopped, log.length());
            assertEquals("OK ", command("startmpslogging"));
            client.ping(PingRequest.create());
            // After the restart, the next ping must make the log grow again, within await's ten
            // seconds.
            await(() -> log.length() > stopped);
        }
        finally {
            client.close();
        }
    }

    @Test
    public void stats() throws Exception {
        final Map<String, Object> stats = _server.getStats();
        // The host's thread pool reports a capacity of 10, and its usage lies between 0 and 10.
        assertEquals(10, stats.get("ThreadPoolCapacity"));
        final int used = (Integer) stats.get("ThreadPoolUsed");
        assertTrue(used >= 0 && used <= 10);
    }

    @Test
    public void errorPaths() throws Exception {
        final Listener listener = new Listener();
        final Client client = open("intruder", listener);
        try {
            final MessageHeader header = MessageHeader.create();
            header.setSourceId(client.getSourceId());
            // The session id was never issued by the service. The request id is what picks this
            // response out of everything the listener receives.
            header.setSessionId("no-such-session");
            header.setRequestId("unknown-session");
            final PingRequest ping = PingRequest.create();
            ping.setHeader(header);
            ((AbstractClient) client).getCommunicator().sendRequest(header, ping, 1);
            final PingResponse response = listener.await(PingResponse.class, r -> "unknown-session".equals(r.getHeader().getRequestId()));
            // An unknown session comes back as a response with InvalidSession in its header error,
            // not as an exception.
            assertEquals(ErrorCode.InvalidSession, response.getHeader().getError().getCode());
        }
        finally {
            client.close();
        }
        try {
            // Called without its required argument. The host's IllegalArgumentException surfaces
            // as the cause of command()'s wrapper.
            command("setmpslogcompactionthreshold");
            fail("the threshold is required");
        }
        catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IllegalArgumentException);
        }
    }
}

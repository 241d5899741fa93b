/*
 * Runs the hub and peer demo services as two servers in this JVM and checks, through each server's
 * msgstats command, which message types each one has processed. Both servers are started once for
 * the class. Before either starts, system properties set a shared temporary data directory and two
 * heartbeat wait times. A test sends through a hub Client, then polls a server's msgstats until a
 * per-type file appears, since the servers process messages asynchronously.
 */
package com.prilavia.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.hub.messages.RelayRequest;
import com.example.hub.service.Client;
import com.example.peer.messages.Tick;
import com.prilavia.server.config.SrvConfigAppDescriptor;
import com.prilavia.server.config.SrvConfigDescriptor;
import com.prilavia.server.controller.SrvController;
import com.prilavia.service.messages.Credentials;
import com.prilavia.service.messages.PingRequest;
import com.prilavia.sma.MessageBusBinding;
import com.prilavia.sma.MessageBusDescriptor;
import com.prilavia.sma.MessageChannel;
import com.prilavia.sma.MessageChannelDescriptor;
import java.io.File;
import java.nio.file.Files;
import java.util.Properties;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The hub service of src/test/resources/esm/hub.xml and its peer service, each on its own host in this JVM: the hub
 * calls its peer and takes the ticks the peer side streams.
 */
public class PeerServiceTest {
    private static SrvController _peer;
    private static SrvController _hub;
    private static File _dataDir;

    @BeforeClass
    public static void startServers() throws Exception {
        _dataDir = Files.createTempDirectory("peer").toFile();
        System.setProperty("nv.data.directory", _dataDir.getPath());
        // the hub's async peer client holds up the hub's engine for this long as it opens
        System.setProperty("peer.client.firstheartbeat.waittime", "500");
        System.setProperty("hub.client.firstheartbeat.waittime", "5000");
        _peer = start(com.example.peer.service.App.AGENT_NAME, "com.example.peer.service.App");
        _hub = start(com.example.hub.service.App.AGENT_NAME, "com.example.hub.service.App");
    }

    /**
     * Builds a one-app server config named after the agent, saves the server and then the app
     * under the server's name, and starts a controller for it; stopServers stops it.
     */
    private static SrvController start(final String agent, final String mainClass) throws Exception {
        final SrvConfigDescriptor server = SrvConfigDescriptor.create(agent + "-server");
        final SrvConfigAppDescriptor app = SrvConfigAppDescriptor.create(agent);
        app.setMainClass(mainClass);
        server.addApp(app);
        server.save();
        app.save(server.getName());
        final SrvController controller = SrvController.getInstance(server);
        controller.start();
        return controller;
    }

    @AfterClass
    public static void stopServers() {
        // The hub is stopped before the peer it calls, then the data directory's files and the
        // directory itself are removed.
        _hub.stop();
        _peer.stop();
        for (File file : _dataDir.listFiles()) {
            file.delete();
        }
        _dataDir.delete();
    }

    /**
     * Wraps the command's checked exception so the call can sit in await's loop condition.
     */
    private static String msgstats(final SrvController server) {
        try {
            return server.invokeCommand("msgstats");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Polls every 20 ms for up to 10 s until the server's msgstats text contains the given file
     * name, which appears once the server has processed a message of that type.
     */
    private static void await(final SrvController server, final String stats) throws InterruptedException {
        final long deadline = System.currentTimeMillis() + 10000;
        while (!msgstats(server).contains(stats)) {
            assertTrue("timed out waiting for " + stats, System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    /** Publishes a tick on the ticks channel, keyed by the app variable, as the peer side does. */
    private static void publishTick(final String app) throws Exception {
        // Declares a loopback bus with a ticks channel whose key is the ${app} template. The key
        // of each send is therefore taken from the properties passed with it, here "other" or
        // "peer".
        final MessageBusDescriptor bus = MessageBusDescriptor.create("peer-ticks");
        bus.setProviderConfig("loopback://eagle");
        final MessageChannelDescriptor ticks = MessageChannelDescriptor.create("ticks", bus);
        ticks.setChannelKey("${app}");
        bus.addChannel(ticks);
        bus.save(null);
        // The handler ignores anything received; this binding is only used to send.
        final MessageBusBinding binding = MessageBusBinding.bind("peer-ticks", "ticker", (source, message) -> { });
        final Properties krt = new Properties();
        krt.setProperty("app", app);
        final MessageChannel channel = binding.openChannel("ticks", false);
        binding.send(channel, Tick.create(), krt);
        binding.close();
    }

    /**
     * Opens a hub client under the given name, with credentials holding only a username; callers
     * close it.
     */
    private static Client open(final String name) {
        final Credentials credentials = Credentials.create();
        credentials.setUsername(name);
        final Client client = new Client(name, credentials);
        client.open();
        return client;
    }

    @Test
    public void relayEndsAtThePeer() throws Exception {
        final Client client = open("relayer");
        try {
            client.relayAsync(RelayRequest.create());
            // The relay is expected to make the hub send a LookupRequest on to the peer, so the
            // test waits on the peer's stats, not the hub's.
            await(_peer, "proctimes_LookupRequest.csv");
        }
        finally {
            client.close();
        }
    }

    @Test
    public void ticksOfThePeerReachTheHub() throws Exception {
        final Client client = open("watcher");
        try {
            // A tick keyed "other" is expected never to reach the hub. After the ping, its absence
            // from the hub's stats shows it was not taken, and a tick keyed "peer" must then
            // arrive.
            publishTick("other");
            // the hub handles the ping after any tick queued before it
            client.ping(PingRequest.create());
            assertFalse(msgstats(_hub).contains("proctimes_Tick.csv"));
            publishTick("peer");
            await(_hub, "proctimes_Tick.csv");
        }
        finally {
            client.close();
        }
    }
}

/*
 * Checks that a demo client with no service to reach fails a ping with an EServiceException
 * instead of blocking. A short first-heartbeat wait and response timeout are set before the client
 * is built. Either ServerUnavailable or RequestTimedOut is accepted.
 */
package com.prilavia.service;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.example.demo.service.Client;
import com.prilavia.service.entities.ErrorCode;
import com.prilavia.service.messages.Credentials;
import com.prilavia.service.messages.PingRequest;
import org.junit.Test;

/**
 * A client of the demo in a JVM where the service is not running.
 */
public class DemoServiceDownTest {
    /**
     * Ten seconds is well above the two configured waits, so a ping that blocks past them fails
     * the test.
     */
    @Test(timeout = 10000)
    public void requestFailsWhenServiceIsNotRunning() {
        System.setProperty("demo.client.firstheartbeat.waittime", "200");
        System.setProperty("demo.client.responsetimeout", "2");
        final Credentials credentials = Credentials.create();
        credentials.setUsername("lonely");
        final Client client = new Client("lonely", credentials);
        client.open();
        try {
            client.ping(PingRequest.create());
            fail("no service to answer");
        }
        catch (EServiceException e) {
            assertTrue(e.toString(), e.getErrorCode() == ErrorCode.ServerUnavailable || e.getErrorCode() == ErrorCode.RequestTimedOut);
        }
        finally {
            client.close();
        }
    }
}

// Stand-in for the platform class com.prilavia.server.mon.SrvMonHeartbeatFactory: the factory of a server's monitoring heartbeats.
package com.prilavia.server.mon;

/**
 * Apps register it with their engine; the stand-in server sends no monitoring heartbeats, so it makes nothing.
 */
public final class SrvMonHeartbeatFactory {
}

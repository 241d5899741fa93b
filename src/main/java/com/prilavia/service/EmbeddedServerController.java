/*
 * Start and stop control for an embedded server; only start may throw.
 */
package com.prilavia.service;

public interface EmbeddedServerController {
    void start() throws Exception;

    void stop();
}

/*
 * Declares a single operation that accepts a message view to send.
 */
package com.prilavia.service;

import com.prilavia.sma.MessageView;

public interface IMessageScheduler {

    public void send(MessageView message);

}

/*
 * Contract for building a reply header from a seed header, a request header and an error, and for
 * sending a typed message.
 */
package com.prilavia.service;

import com.prilavia.service.messages.MessageHeader;

public interface MessageSender<M> {
    public MessageHeader prepareHeader(MessageHeader seedHeader, MessageHeader requestHeader, Throwable error);

    public void send(MessageHeader header, M message);
}

package com.prilavia.service;

import com.prilavia.sma.MessageView;

/**
 * Raw message handler.
 * 
 * @param <I> type of request header
 * @param <O> type of response header
 * @param <R> type of request
 */
public interface MessageHandler<I, O, R> {

    /**
     * Where a handler runs: locally, remotely or both.
     */
    public static enum Type {
        Local, Remote, Hybrid;
    }

    public Type getType();

    /**
     * Handles a message.
     * 
     * @param topic
     * @param requestHeader
     * @param replyHeader
     * @param request
     * @return resulting message
     * @throws Exception
     */
    public MessageView handle(String topic, I requestHeader, O replyHeader, R request) throws Exception;

}

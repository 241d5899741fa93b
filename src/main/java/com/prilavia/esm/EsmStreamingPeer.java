/*
 * Models a streaming peer: a required AdmModel of messages, named channels kept in insertion
 * order, and a list of message entries that each bind an AdmMessage to a name and a Channel.
 * Callers add channels first and pass the returned Channel into addMessage; the getters hand back
 * the live map and list, so changes made through them alter the peer.
 */
package com.prilavia.esm;

import com.prilavia.adm.AdmMessage;
import com.prilavia.adm.AdmModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 *
 *
 * <p>
 * Represents an ESM streaming peer.
 * </p>
 */
public final class EsmStreamingPeer extends EsmModelElement {


    
    /**
     * Non-static inner class, so every Channel is tied to the peer that created it, normally
     * through addChannel.
     */
    final class Channel {
        private final String name;
        private final String key;
        private final String filter;

        Channel(String name, String key, String filter) {
            this.name = name;
            this.key = key;
            this.filter = filter;
        }

        public final String getName() {
            return this.name;
        }

        public final String getKey() {
            return key;
        }

        public final String getFilter() {
            return filter;
        }
    }


    
    final class Message {
        private final String name;
        private final Channel channel;
        private final AdmMessage message;
        private final String handlerName;

        Message(AdmMessage message, String name, Channel channel) {
            this.name = name;
            this.channel = channel;
            this.message = message;
            // Dots in the namespace become underscores, so namespace a.b and name Quote give
            // a_b_QuoteHandler; a null message fails here with a NullPointerException.
            this.handlerName = message.getNamespace().replace('.', '_') + "_" + message.getName() + "Handler";
        }

        public final String getName() {
            return name;
        }

        public final Channel getChannel() {
            return channel;
        }

        public final AdmMessage getMessage() {
            return message;
        }

        public final String getHandlerName() {
            return handlerName;
        }
    }
    

    private final Map<String, Channel> channels;
    private final List<Message> messages;
    private final AdmModel messagesModel;


    /**
     * Constructor
     */
    public EsmStreamingPeer(AdmModel messagesModel) {
        // Checked up front because toString reads the model's name.
        if(messagesModel == null) throw new IllegalArgumentException("messages model cannot be null");
        this.messagesModel = messagesModel;
        this.messages = new ArrayList<Message>();
        // LinkedHashMap keeps channels in the order they were first added.
        this.channels = new LinkedHashMap<String, Channel>();
    }


    /**
     * Gets the messages model for this streaming peer
     */
    public final AdmModel getMessagesModel() {
        return this.messagesModel;
    }


    /**
     * Gets the channels defined for this streaming peer keyed by name
     */
    public final Map<String, Channel> getChannels() {
        return channels;
    }


    /**
     * Gets a named channel if defined, else null
     */
    public final Channel getChannel(String name) {
        return this.channels.get(name);
    }


    /**
     * Gets the messages for this streaming peer
     */
    public final List<Message> getMessages() {
        return this.messages;
    }


    /**
     * Adds a channel to this streaming peer
     */
    public final Channel addChannel(String name, String key, String filter) {
        Channel channel = new Channel(name, key, filter);
        // Adding an existing name replaces that channel but leaves it at its first position in
        // iteration order.
        this.channels.put(name, channel);
        return channel;
    }


    /**
     * Adds a message to this streaming peer
     */
    public final void addMessage(AdmMessage message, String name, Channel channel) {
        // The channel is not looked up in the channels map, and duplicate messages are kept;
        // entries stay in the order they were added.
        this.messages.add(new Message(message, name, channel));
    }


    /**
     * @see java.lang.Object#toString()
     */
    public final String toString() {
        return "[name=" + messagesModel.getName() +
        ", messages=" + (messages != null ? messages.size() : 0) + "]";
    }
}

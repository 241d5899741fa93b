// Stand-in for the platform class com.prilavia.sma.MessageBusDescriptor: a message bus's channels and provider url.
package com.prilavia.sma;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageBusDescriptor {
    private static final Map<String, MessageBusDescriptor> _saved = new ConcurrentHashMap<String, MessageBusDescriptor>();

    private final String _name;
    private final Map<String, MessageChannelDescriptor> _channels = new LinkedHashMap<String, MessageChannelDescriptor>();
    private String _providerConfig;

    private MessageBusDescriptor(final String name) {
        _name = name;
    }

    private static String key(final String name, final String agent) {
        return agent == null ? name : name + "/" + agent;
    }

    /**
     * Whether a descriptor of that name was saved for all agents.
     */
    public static boolean exists(final String name) {
        return _saved.containsKey(key(name, null));
    }

    /**
     * A new, unsaved descriptor.
     */
    public static MessageBusDescriptor create(final String name) {
        return new MessageBusDescriptor(name);
    }

    /**
     * A copy of the descriptor saved for the agent, else of the one saved for all agents (agent null).
     */
    public static MessageBusDescriptor load(final String name, final String agent) throws SmaException {
        MessageBusDescriptor saved = _saved.get(key(name, agent));
        if (saved == null) {
            saved = _saved.get(key(name, null));
        }
        if (saved == null) {
            throw new SmaException("no message bus descriptor '" + name + "' saved" + (agent == null ? "" : " for " + agent));
        }
        return saved.copy();
    }

    /**
     * Saves a snapshot of this descriptor for the agent (for all agents if null).
     */
    public void save(final String agent) {
        _saved.put(key(_name, agent), copy());
    }

    private MessageBusDescriptor copy() {
        final MessageBusDescriptor copy = new MessageBusDescriptor(_name);
        copy._providerConfig = _providerConfig;
        for (MessageChannelDescriptor channel : _channels.values()) {
            copy.addChannel(channel.copy());
        }
        return copy;
    }

    /**
     * The channel of that name, or null.
     */
    public MessageChannelDescriptor getChannel(final String name) {
        return _channels.get(name);
    }

    public void addChannel(final MessageChannelDescriptor channel) {
        _channels.put(channel.getName(), channel);
    }

    /**
     * Sets the provider url, e.g. loopback://eagle (the only provider there is).
     */
    public void setProviderConfig(final String url) {
        _providerConfig = url;
    }

    String getProviderConfig() {
        return _providerConfig;
    }
}

// Stand-in for the platform class com.prilavia.aep.AepEngineDescriptor: an engine's name, channels and policies.
package com.prilavia.aep;

import java.util.ArrayList;
import java.util.List;

public final class AepEngineDescriptor {
    /**
     * How an engine uses a channel.
     */
    public static final class ChannelConfig {
        private final boolean _join;

        private ChannelConfig(final boolean join) {
            _join = join;
        }

        /**
         * Parses "join=true|false": whether the engine receives the channel's messages (any engine may send on it).
         */
        public static ChannelConfig from(final String config) {
            final String[] pair = config.split("=", 2);
            if (pair.length != 2 || !pair[0].trim().equals("join")) {
                throw new IllegalArgumentException("bad channel config '" + config + "'");
            }
            return new ChannelConfig(Boolean.parseBoolean(pair[1].trim()));
        }
    }

    /**
     * A channel of a bus as the engine uses it.
     */
    static final class Channel {
        final String bus;
        final String name;
        final boolean join;

        Channel(final String bus, final String name, final boolean join) {
            this.bus = bus;
            this.name = name;
            this.join = join;
        }
    }

    private final String _name;
    private final List<Channel> _channels = new ArrayList<Channel>();
    private AepEngine.MessagingStartFailPolicy _messagingStartFailPolicy;

    private AepEngineDescriptor(final String name) {
        _name = name;
    }

    /**
     * A descriptor for the engine of that name, without channels.
     */
    public static AepEngineDescriptor create(final String name) {
        return new AepEngineDescriptor(name);
    }

    public String getName() {
        return _name;
    }

    /**
     * Adds a channel of a bus; the bus descriptor saved under the engine's name (or for all) describes it.
     */
    public void addChannel(final String busName, final String channelName, final ChannelConfig config) {
        _channels.add(new Channel(busName, channelName, config._join));
    }

    List<Channel> getChannels() {
        return _channels;
    }

    /**
     * Accepted; the stand-in keeps a single state root per engine and replicates nothing.
     */
    public void setHAPolicy(final AepEngine.HAPolicy policy) {
    }

    /**
     * With FailIfOneBindingFails a channel that cannot be bound fails the start of messaging; without a policy the
     * engine starts messaging on the other channels.
     */
    public void setMessagingStartFailPolicy(final AepEngine.MessagingStartFailPolicy policy) {
        _messagingStartFailPolicy = policy;
    }

    AepEngine.MessagingStartFailPolicy getMessagingStartFailPolicy() {
        return _messagingStartFailPolicy;
    }

    /**
     * Accepted; loopback bindings do not fail once bound.
     */
    public void setMessageBusBindingFailPolicy(final AepEngine.MessageBusBindingFailPolicy policy) {
    }

    /**
     * Accepted; loopback delivery has no duplicates to check.
     */
    public void setPerformDuplicateChecking(final boolean enabled) {
    }

    /**
     * Accepted; the stand-in never makes messages read-only.
     */
    public void setSetInboundMessagesAsReadOnly(final boolean readOnly) {
    }

    /**
     * Accepted; the stand-in never makes messages read-only.
     */
    public void setSetOutboundMessagesAsReadOnly(final boolean readOnly) {
    }
}

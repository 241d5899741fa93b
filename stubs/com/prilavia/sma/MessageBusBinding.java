// Stand-in for the platform class com.prilavia.sma.MessageBusBinding: an engine's binding to a bus; the loopback provider routes through an in-process hub per url.
package com.prilavia.sma;

import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogMessage;

import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public final class MessageBusBinding {
    private static final Map<String, List<MessageChannel>> _hubs = new ConcurrentHashMap<String, List<MessageChannel>>();

    private final String _busName;
    private final MessageBusDescriptor _descriptor;
    private final List<MessageChannel> _hub;
    private final BiConsumer<String, IRogMessage> _receiver;

    private MessageBusBinding(final String busName, final MessageBusDescriptor descriptor, final List<MessageChannel> hub, final BiConsumer<String, IRogMessage> receiver) {
        _busName = busName;
        _descriptor = descriptor;
        _hub = hub;
        _receiver = receiver;
    }

    /**
     * Binds an agent to a bus as the descriptor saved for the agent (or for all agents) describes it. Messages for
     * the agent's joined channels go to the receiver with their source "&lt;channel&gt;@&lt;bus&gt;".
     */
    public static MessageBusBinding bind(final String busName, final String agent, final BiConsumer<String, IRogMessage> receiver) throws SmaException {
        final MessageBusDescriptor descriptor = MessageBusDescriptor.load(busName, agent);
        final String url = descriptor.getProviderConfig();
        if (url == null || !url.startsWith("loopback://")) {
            throw new SmaException("unsupported provider '" + url + "' of message bus " + busName);
        }
        return new MessageBusBinding(busName, descriptor, _hubs.computeIfAbsent(url, u -> new CopyOnWriteArrayList<MessageChannel>()), receiver);
    }

    /**
     * Opens a channel of the bus. A joined channel receives what is sent on the hub on any channel of that name
     * (whatever its bus) whose key fits its own key, with variables its filter accepts.
     */
    public MessageChannel openChannel(final String name, final boolean join) throws SmaException {
        final MessageChannelDescriptor descriptor = _descriptor.getChannel(name);
        if (descriptor == null) {
            throw new SmaException("no channel '" + name + "' on message bus " + _busName);
        }
        final MessageChannel channel = new MessageChannel(name, this, descriptor);
        if (join) {
            _hub.add(channel);
        }
        return channel;
    }

    /**
     * Sends a message on a channel of this binding: each receiving channel gets its own copy.
     */
    public void send(final MessageChannel channel, final IRogMessage message, final Properties krt) throws SmaException {
        final String key = channel.resolveKey(message, krt);
        if (!(message instanceof IRogCopyableNode)) {
            throw new SmaException(message.getClass().getName() + " cannot be copied to its receivers");
        }
        for (MessageChannel receiver : _hub) {
            if (receiver.getName().equals(channel.getName()) && receiver.accepts(key)) {
                final MessageBusBinding binding = receiver.getMessageBusBinding();
                binding._receiver.accept(receiver.getName() + "@" + binding._busName, (IRogMessage) ((IRogCopyableNode<?>) message).copy());
            }
        }
    }

    /**
     * Leaves the hub: the binding's channels receive nothing more.
     */
    public void close() {
        _hub.removeIf(channel -> channel.getMessageBusBinding() == this);
    }

    /**
     * Does nothing: sends are delivered at once.
     */
    public void flush() throws SmaException {
    }
}

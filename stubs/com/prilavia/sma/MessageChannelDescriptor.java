// Stand-in for the platform class com.prilavia.sma.MessageChannelDescriptor: a channel's key template and filter.
package com.prilavia.sma;

public final class MessageChannelDescriptor {
    private final String _name;
    private String _key;
    private String _filter;

    private MessageChannelDescriptor(final String name) {
        _name = name;
    }

    /**
     * A channel descriptor for the bus; add it with {@link MessageBusDescriptor#addChannel}.
     */
    public static MessageChannelDescriptor create(final String name, final MessageBusDescriptor bus) {
        return new MessageChannelDescriptor(name);
    }

    MessageChannelDescriptor copy() {
        final MessageChannelDescriptor copy = new MessageChannelDescriptor(_name);
        copy._key = _key;
        copy._filter = _filter;
        return copy;
    }

    String getName() {
        return _name;
    }

    /**
     * Sets the key template, e.g. ${app}/${partition}.
     */
    public void setChannelKey(final String key) {
        _key = key;
    }

    String getChannelKey() {
        return _key;
    }

    /**
     * Sets the filter: ';'-separated clauses var=v1|v2|..., all of which a message's key variables must match.
     */
    public void setChannelFilter(final String filter) {
        _filter = filter;
    }

    public String getChannelFilter() {
        return _filter;
    }
}

// Stand-in for the platform class com.prilavia.sma.MessageChannel: an engine's end of a bus channel.
package com.prilavia.sma;

import com.prilavia.rog.IRogMessage;
import com.prilavia.rog.impl.RogNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MessageChannel {
    private static final Pattern VAR = Pattern.compile("\\$\\{([^}]*)\\}");

    private final String _name;
    private final MessageBusBinding _binding;
    private final String _key;
    // the channel key as a pattern, one group per variable, and the variables' names in order
    private final Pattern _keyPattern;
    private final List<String> _keyNames = new ArrayList<String>();
    private final Map<String, Set<String>> _filter = new HashMap<String, Set<String>>();
    private volatile Properties _krt;

    MessageChannel(final String name, final MessageBusBinding binding, final MessageChannelDescriptor descriptor) throws SmaException {
        _name = name;
        _binding = binding;
        _key = descriptor.getChannelKey();
        final StringBuilder regex = new StringBuilder();
        if (_key != null) {
            final Matcher var = VAR.matcher(_key);
            int end = 0;
            while (var.find()) {
                regex.append(Pattern.quote(_key.substring(end, var.start()))).append("(.*?)");
                _keyNames.add(var.group(1));
                end = var.end();
            }
            regex.append(Pattern.quote(_key.substring(end)));
        }
        _keyPattern = Pattern.compile(regex.toString());
        final String filter = descriptor.getChannelFilter();
        if (filter != null) {
            for (String clause : filter.split(";")) {
                if (clause.isBlank()) {
                    continue;
                }
                final int eq = clause.indexOf('=');
                if (eq < 1) {
                    throw new SmaException("bad clause '" + clause + "' in the filter of channel " + name);
                }
                final Set<String> values = new HashSet<String>(Arrays.asList(clause.substring(eq + 1).trim().split("\\|")));
                // clauses on the same variable must all hold
                _filter.merge(clause.substring(0, eq).trim(), values, (a, b) -> {
                    a.retainAll(b);
                    return a;
                });
            }
        }
    }

    /**
     * Sets the table the ${...} variables of the channel key resolve from when a message is sent without a table
     * and without a key of its own.
     */
    public void setKeyResolutionTable(final Properties krt) {
        _krt = krt;
    }

    public MessageBusBinding getMessageBusBinding() {
        return _binding;
    }

    String getName() {
        return _name;
    }

    /**
     * The key of a message sent on this channel: its own key if it has one and no krt is given (it must fit the
     * channel key), else the channel key resolved from krt, or from the channel's table, which becomes the
     * message's key; null if the channel has no key.
     */
    String resolveKey(final IRogMessage message, final Properties krt) throws SmaException {
        if (_key == null) {
            return null;
        }
        final String given = krt == null && message instanceof RogNode ? ((RogNode) message).getMessageKey() : null;
        if (given != null) {
            if (varsOf(given) == null) {
                throw new SmaException("message key '" + given + "' does not fit the key " + _key + " of channel " + _name);
            }
            return given;
        }
        final Properties table = krt != null ? krt : _krt;
        final Matcher var = VAR.matcher(_key);
        final StringBuilder key = new StringBuilder();
        while (var.find()) {
            final String value = table == null ? null : table.getProperty(var.group(1));
            if (value == null) {
                throw new SmaException("cannot resolve ${" + var.group(1) + "} in the key " + _key + " of channel " + _name);
            }
            var.appendReplacement(key, Matcher.quoteReplacement(value));
        }
        message.setMessageKey(var.appendTail(key).toString());
        return key.toString();
    }

    /**
     * The variables of a message key read with this channel's key; null if the key does not fit it.
     */
    private Map<String, String> varsOf(final String key) {
        final Map<String, String> vars = new HashMap<String, String>();
        if (_key == null) {
            return vars;
        }
        final Matcher match = _keyPattern.matcher(key == null ? "" : key);
        if (!match.matches()) {
            return null;
        }
        for (int i = 0; i < _keyNames.size(); i++) {
            vars.put(_keyNames.get(i), match.group(i + 1));
        }
        return vars;
    }

    /**
     * Whether a message with this key reaches this channel: the key must fit the channel's key, and the variables
     * read from it must pass the channel's filter.
     */
    boolean accepts(final String key) {
        final Map<String, String> vars = varsOf(key);
        if (vars == null) {
            return false;
        }
        for (Map.Entry<String, Set<String>> clause : _filter.entrySet()) {
            if (!clause.getValue().contains(vars.get(clause.getKey()))) {
                return false;
            }
        }
        return true;
    }
}

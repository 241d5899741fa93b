// Stand-in for the platform class com.prilavia.aep.AepEngine: an app's engine; one dispatcher thread and FIFO queue deliver its lifecycle events and messages to the @EventHandler methods of its handler containers.
package com.prilavia.aep;

import com.prilavia.aep.annotations.EventHandler;
import com.prilavia.aep.event.AepChannelDownEvent;
import com.prilavia.aep.event.AepChannelUpEvent;
import com.prilavia.aep.event.AepEngineStartedEvent;
import com.prilavia.aep.event.AepEngineStoppedEvent;
import com.prilavia.aep.event.AepMessagingPrestartEvent;
import com.prilavia.aep.event.AepMessagingStartedEvent;
import com.prilavia.event.IEventHandler;
import com.prilavia.rog.IRogMessage;
import com.prilavia.rog.IRogNode;
import com.prilavia.sma.MessageBusBinding;
import com.prilavia.sma.MessageChannel;
import com.prilavia.sma.MessageView;
import com.prilavia.sma.SmaException;
import com.prilavia.sma.event.MessageBusBindingFailedEvent;
import com.prilavia.sma.event.MessageEvent;
import com.prilavia.trace.Tracer;
import com.prilavia.util.UtlThrowable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Pattern;

public final class AepEngine {
    public enum State {
        Init, Starting, Started, Stopping, Stopped
    }

    public enum HAPolicy {
        StateReplication
    }

    public enum MessagingStartFailPolicy {
        FailIfOneBindingFails
    }

    public enum MessageBusBindingFailPolicy {
        Reconnect
    }

    /**
     * An @EventHandler method of a handler container.
     */
    private static final class Handler {
        final Object container;
        final Method method;
        final Class<?> type;
        final Pattern source;

        Handler(final Object container, final Method method) {
            this.container = container;
            this.method = method;
            type = method.getParameterTypes()[0];
            final String glob = method.getAnnotation(EventHandler.class).source();
            source = glob.isEmpty() ? null : Pattern.compile(Pattern.quote(glob).replace("*", "\\E.*\\Q"));
        }
    }

    private static final Tracer _tracer = new Tracer("nv.aep");

    private final AepEngineDescriptor _descriptor;
    private final IAepApplicationStateFactory _stateFactory;
    private final IEventHandler _defaultHandler;
    private final List<Handler> _handlers = new ArrayList<Handler>();
    private final BlockingQueue<Runnable> _queue = new LinkedBlockingQueue<Runnable>();
    private final Map<String, MessageBusBinding> _bindings = new LinkedHashMap<String, MessageBusBinding>();
    private final Map<MessageChannel, String> _channels = new LinkedHashMap<MessageChannel, String>();
    private final CountDownLatch _messagingStarted = new CountDownLatch(1);
    private final CountDownLatch _stopped = new CountDownLatch(1);
    private final Object _lock = new Object();
    private volatile State _state = State.Init;
    private volatile Throwable _messagingFailure;
    private volatile Thread _dispatcher;
    private IRogNode _applicationState;

    private AepEngine(final AepEngineDescriptor descriptor, final IAepApplicationStateFactory stateFactory, final Set<Object> handlerContainers, final IEventHandler defaultHandler) {
        _descriptor = descriptor;
        _stateFactory = stateFactory;
        _defaultHandler = defaultHandler;
        for (Object container : handlerContainers) {
            for (Method method : container.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && !method.isBridge()) {
                    method.setAccessible(true);
                    _handlers.add(new Handler(container, method));
                }
            }
        }
    }

    /**
     * An engine, not yet started, named after its descriptor. Events and messages go to the @EventHandler methods
     * of the containers (in their order) whose parameter type fits; messages then also go, as {@link MessageEvent}s,
     * to the default handler (if any). The state factory (may be null) makes the state root.
     */
    public static AepEngine create(final AepEngineDescriptor descriptor, final IAepApplicationStateFactory stateFactory, final Set<Object> handlerContainers, final IEventHandler defaultHandler, final Object unused) {
        return new AepEngine(descriptor, stateFactory, handlerContainers, defaultHandler);
    }

    public State getState() {
        return _state;
    }

    /**
     * Takes a factory of the messages or entities the app uses. Nothing here decodes with it: loopback delivery
     * copies messages, and the log reader finds its factories by object factory id.
     */
    public void registerFactory(final Object factory) {
    }

    /**
     * Starts the dispatcher thread, which dispatches: the engine started event; per channel, once bound, a channel
     * up event (source "&lt;channel&gt;@&lt;bus&gt;"); the messaging prestart event; then (state Started) the
     * messaging started event and the first message, if the prestart event was given one; then its queue.
     */
    public void start() {
        synchronized (_lock) {
            if (_state != State.Init) {
                throw new IllegalStateException("engine " + _descriptor.getName() + " is " + _state);
            }
            _state = State.Starting;
            _dispatcher = new Thread(this::run, "X-Aep-" + _descriptor.getName() + "-Dispatcher");
            _dispatcher.start();
        }
    }

    /**
     * Waits until the messaging started event has been dispatched; throws if messaging did not start.
     */
    public void waitForMessagingToStart() throws Exception {
        _messagingStarted.await();
        final Throwable failure = _messagingFailure;
        if (failure != null) {
            throw new Exception("messaging of engine " + _descriptor.getName() + " did not start", failure);
        }
    }

    public void stop() {
        stop(null);
    }

    /**
     * Stops the engine (once; later calls do nothing): its channels leave their buses, a channel down event per
     * channel and the engine stopped event (with the cause) are dispatched, and the dispatcher ends. Called off the
     * dispatcher thread, it waits for that.
     */
    public void stop(final Exception cause) {
        synchronized (_lock) {
            if (_state == State.Init) {
                _state = State.Stopped;
                _messagingFailure = new IllegalStateException("engine " + _descriptor.getName() + " was stopped before it started");
                _messagingStarted.countDown();
                _stopped.countDown();
                return;
            }
        }
        if (Thread.currentThread() == _dispatcher) {
            doStop(cause);
            return;
        }
        _queue.add(() -> doStop(cause));
        try {
            _stopped.await();
        }
        catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Queues a message for dispatch as if received (without a source).
     */
    public void injectMessage(final IRogMessage message) {
        _queue.add(() -> dispatchMessage(message, null));
    }

    /**
     * Queues a message for dispatch as if received; the queue is unbounded, so every injection is non-blocking.
     */
    public void injectMessage(final IRogMessage message, final boolean nonBlocking) {
        injectMessage(message);
    }

    /**
     * Sends a message on a channel, its key resolved from the key resolution table. Every engine on the bus's hub
     * that joined a channel of that name whose filter accepts the key gets its own copy, on its dispatcher thread.
     */
    public void sendMessage(final MessageChannel channel, final IRogMessage message, final Properties krt) throws SmaException {
        channel.getMessageBusBinding().send(channel, message, krt);
    }

    /**
     * Sends a message on a channel, keyed by its own message key, else by the channel's key resolution table.
     */
    public void sendMessage(final MessageChannel channel, final IRogMessage message) throws SmaException {
        sendMessage(channel, message, null);
    }

    /**
     * The state root, made by the state factory on first use; null without a factory.
     */
    public IRogNode getApplicationState(final MessageView view) {
        synchronized (_lock) {
            if (_applicationState == null && _stateFactory != null) {
                _applicationState = _stateFactory.createState(view);
            }
            return _applicationState;
        }
    }

    private void run() {
        startMessaging();
        while (_state != State.Stopped) {
            try {
                _queue.take().run();
            }
            catch (InterruptedException e) {
                doStop(e);
            }
        }
    }

    private void startMessaging() {
        dispatch(new AepEngineStartedEvent(), null);
        SmaException failure = null;
        for (AepEngineDescriptor.Channel config : _descriptor.getChannels()) {
            if (_state != State.Starting) {
                return;
            }
            try {
                MessageBusBinding binding = _bindings.get(config.bus);
                if (binding == null) {
                    binding = MessageBusBinding.bind(config.bus, _descriptor.getName(), (source, message) -> _queue.add(() -> dispatchMessage(message, source)));
                    _bindings.put(config.bus, binding);
                }
                final MessageChannel channel = binding.openChannel(config.name, config.join);
                final String source = config.name + "@" + config.bus;
                _channels.put(channel, source);
                dispatch(new AepChannelUpEvent(channel), source);
            }
            catch (SmaException e) {
                failure = e;
                _tracer.log("Engine " + _descriptor.getName() + " could not bind channel " + config.name + "@" + config.bus + ": " + e.getMessage(), Tracer.Level.WARNING);
                dispatch(new MessageBusBindingFailedEvent(e), null);
            }
        }
        if (_state != State.Starting) {
            return;
        }
        final AepMessagingPrestartEvent prestart = new AepMessagingPrestartEvent();
        dispatch(prestart, null);
        if (_state != State.Starting) {
            return;
        }
        if (failure != null && _descriptor.getMessagingStartFailPolicy() == MessagingStartFailPolicy.FailIfOneBindingFails) {
            _messagingFailure = failure;
            dispatch(new AepMessagingStartedEvent(failure), null);
            _messagingStarted.countDown();
            doStop(failure);
            return;
        }
        _state = State.Started;
        dispatch(new AepMessagingStartedEvent(null), null);
        _messagingStarted.countDown();
        if (prestart.getFirstMessage() != null && _state == State.Started) {
            dispatchMessage(prestart.getFirstMessage(), null);
        }
    }

    private void doStop(final Throwable cause) {
        final State was = _state;
        if (was == State.Stopping || was == State.Stopped) {
            return;
        }
        _state = State.Stopping;
        for (MessageBusBinding binding : _bindings.values()) {
            binding.close();
        }
        for (Map.Entry<MessageChannel, String> channel : _channels.entrySet()) {
            dispatch(new AepChannelDownEvent(channel.getKey()), channel.getValue());
        }
        dispatch(new AepEngineStoppedEvent(cause), null);
        if (was == State.Starting && _messagingFailure == null) {
            _messagingFailure = cause != null ? cause : new IllegalStateException("engine " + _descriptor.getName() + " stopped before messaging started");
        }
        _state = State.Stopped;
        _messagingStarted.countDown();
        _stopped.countDown();
    }

    private void dispatchMessage(final IRogMessage message, final String source) {
        dispatch(message, source);
        if (_defaultHandler != null) {
            try {
                _defaultHandler.onEvent(new MessageEvent(message));
            }
            catch (Throwable e) {
                trace("the default handler", message, e);
            }
        }
        try {
            message.dispose();
        }
        catch (Throwable e) {
            trace("dispose", message, e);
        }
    }

    private void dispatch(final Object event, final String source) {
        for (Handler handler : _handlers) {
            if (handler.type.isInstance(event) && (handler.source == null || source != null && handler.source.matcher(source).matches())) {
                try {
                    handler.method.invoke(handler.container, event);
                }
                catch (Exception e) {
                    trace("handler " + handler.method, event, e instanceof InvocationTargetException ? e.getCause() : e);
                }
            }
        }
    }

    private void trace(final String what, final Object event, final Throwable failure) {
        _tracer.log("Engine " + _descriptor.getName() + ": " + what + " failed on " + event.getClass().getName() + ": " + UtlThrowable.prepareStackTrace(failure), Tracer.Level.SEVERE);
    }
}

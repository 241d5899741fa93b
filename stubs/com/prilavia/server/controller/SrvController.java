// Stand-in for the platform class com.prilavia.server.controller.SrvController: runs a server's apps in this JVM.
package com.prilavia.server.controller;

import com.prilavia.aep.AepEngine;
import com.prilavia.aep.AepEngineDescriptor;
import com.prilavia.aep.IAepApplicationStateFactory;
import com.prilavia.server.app.SrvAppLoader;
import com.prilavia.server.app.annotations.AppCommandHandler;
import com.prilavia.server.app.annotations.AppCommandHandlerContainersAccessor;
import com.prilavia.server.app.annotations.AppEventHandlerContainersAccessor;
import com.prilavia.server.app.annotations.AppFinalizer;
import com.prilavia.server.app.annotations.AppInitializer;
import com.prilavia.server.app.annotations.AppInjectionPoint;
import com.prilavia.server.app.annotations.AppStat;
import com.prilavia.server.app.annotations.AppStateFactoryAccessor;
import com.prilavia.server.config.SrvConfigAppDescriptor;
import com.prilavia.server.config.SrvConfigDescriptor;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads each app of a server descriptor, gives it an engine named after its app descriptor and starts it; runs the
 * apps' commands and reads their stats. A console thread reads lines <tt>command [args...]</tt> from standard input
 * and prints each result (or the error); the line <tt>stats</tt> prints the stats as <tt>name = value</tt> lines.
 */
public final class SrvController {
    private record Handler(Object target, Method method) {
    }

    private final SrvConfigDescriptor _descriptor;
    private final List<Object> _apps = new ArrayList<Object>();
    private final List<AepEngine> _engines = new ArrayList<AepEngine>();
    private final Map<String, Handler> _commands = new ConcurrentHashMap<String, Handler>();
    private final Map<String, Handler> _stats = new ConcurrentHashMap<String, Handler>();
    private boolean _started;
    private boolean _stopped;

    private SrvController(final SrvConfigDescriptor descriptor) {
        _descriptor = descriptor;
    }

    /**
     * A controller of the server the descriptor describes.
     */
    public static SrvController getInstance(final SrvConfigDescriptor descriptor) {
        return new SrvController(descriptor);
    }

    /**
     * Loads and starts the apps in the order they were added to the server descriptor, then starts the console.
     * On a failure, stops what was started and throws. The apps' engines stop (then their finalizers run) when
     * {@link #stop()} is called or the JVM shuts down.
     */
    public synchronized void start() throws Exception {
        if (_started) {
            throw new IllegalStateException("server '" + _descriptor.getName() + "' was already started");
        }
        _started = true;
        Runtime.getRuntime().addShutdownHook(new Thread(this::stop, "X-Srv-Shutdown-" + _descriptor.getName()));
        try {
            for (SrvConfigAppDescriptor app : _descriptor.getApps()) {
                load(app);
            }
        }
        catch (Exception e) {
            stop();
            throw e;
        }
        final Thread console = new Thread(this::readConsole, "X-Srv-Console-" + _descriptor.getName());
        console.setDaemon(true);
        console.start();
    }

    /**
     * Stops the apps in reverse order: each app's engine, then its finalizers. Does nothing a second time.
     */
    public synchronized void stop() {
        if (_stopped) {
            return;
        }
        _stopped = true;
        for (int i = _apps.size() - 1; i >= 0; i--) {
            try {
                if (i < _engines.size()) {
                    _engines.get(i).stop();
                }
                invokeAll(_apps.get(i), AppFinalizer.class);
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Runs a command on the app (or command handler container) that handles it and returns its result; throws what
     * the command throws, or IllegalArgumentException for an unknown command.
     */
    public String invokeCommand(final String command, final String... args) throws Exception {
        final Handler handler = _commands.get(command);
        if (handler == null) {
            throw new IllegalArgumentException("unknown command '" + command + "'");
        }
        return (String)invoke(handler.target(), handler.method(), command, args);
    }

    /**
     * The current value of each app stat, by stat name.
     */
    public Map<String, Object> getStats() throws Exception {
        final Map<String, Object> stats = new TreeMap<String, Object>();
        for (Map.Entry<String, Handler> stat : _stats.entrySet()) {
            stats.put(stat.getKey(), invoke(stat.getValue().target(), stat.getValue().method()));
        }
        return stats;
    }

    private void load(final SrvConfigAppDescriptor descriptor) throws Exception {
        final Object app = Class.forName(descriptor.getMainClass()).getDeclaredConstructor().newInstance();
        _apps.add(app);
        inject(app, new SrvAppLoader(_descriptor));
        final Set<Object> commandContainers = new LinkedHashSet<Object>(Arrays.asList(app));
        final Set<Object> eventContainers = new LinkedHashSet<Object>(Arrays.asList(app));
        invokeAll(app, AppCommandHandlerContainersAccessor.class, commandContainers);
        invokeAll(app, AppEventHandlerContainersAccessor.class, eventContainers);
        final AepEngineDescriptor engineDescriptor = AepEngineDescriptor.create(descriptor.getName());
        inject(app, engineDescriptor);
        IAepApplicationStateFactory stateFactory = null;
        for (Method method : annotated(app, AppStateFactoryAccessor.class)) {
            stateFactory = (IAepApplicationStateFactory)invoke(app, method);
        }
        final AepEngine engine = AepEngine.create(engineDescriptor, stateFactory, eventContainers, null, null);
        _engines.add(engine);
        inject(app, engine);
        invokeAll(app, AppInitializer.class);
        for (Object container : commandContainers) {
            for (Method method : annotated(container, AppCommandHandler.class)) {
                register(_commands, "command", method.getAnnotation(AppCommandHandler.class).command(), container, method);
            }
        }
        for (Method method : annotated(app, AppStat.class)) {
            register(_stats, "stat", method.getAnnotation(AppStat.class).name(), app, method);
        }
        engine.start();
    }

    private void register(final Map<String, Handler> handlers, final String kind, final String name, final Object target, final Method method) {
        if (handlers.putIfAbsent(name, new Handler(target, method)) != null) {
            throw new IllegalStateException(kind + " '" + name + "' is handled twice in server '" + _descriptor.getName() + "'");
        }
    }

    private void readConsole() {
        try {
            final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while ((line = in.readLine()) != null) {
                final String[] words = line.trim().split("\\s+");
                if (words[0].isEmpty()) {
                    continue;
                }
                try {
                    if (words.length == 1 && words[0].equals("stats")) {
                        for (Map.Entry<String, Object> stat : getStats().entrySet()) {
                            System.out.println(stat.getKey() + " = " + stat.getValue());
                        }
                    }
                    else {
                        System.out.println(invokeCommand(words[0], Arrays.copyOfRange(words, 1, words.length)));
                    }
                }
                catch (Throwable t) {
                    System.out.println("ERROR " + t);
                }
            }
        }
        catch (Exception e) {
            System.out.println("console closed [" + e + "]");
        }
    }

    private static void inject(final Object app, final Object value) throws Exception {
        for (Method method : annotated(app, AppInjectionPoint.class)) {
            if (method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(value)) {
                invoke(app, method, value);
            }
        }
    }

    private static void invokeAll(final Object target, final Class<? extends Annotation> annotation, final Object... args) throws Exception {
        for (Method method : annotated(target, annotation)) {
            invoke(target, method, args);
        }
    }

    private static List<Method> annotated(final Object target, final Class<? extends Annotation> annotation) {
        final List<Method> methods = new ArrayList<Method>();
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(annotation)) {
                methods.add(method);
            }
        }
        return methods;
    }

    private static Object invoke(final Object target, final Method method, final Object... args) throws Exception {
        try {
            method.setAccessible(true);
            return method.invoke(target, args);
        }
        catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error) {
                throw (Error)e.getCause();
            }
            throw (Exception)e.getCause();
        }
    }
}

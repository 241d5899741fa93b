package com.prilavia.webservice;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Provides;
import com.google.inject.name.Names;
import com.prilavia.aep.AepEngine;
import com.prilavia.aep.annotations.EventHandler;
import com.prilavia.aep.event.AepEngineStartedEvent;
import com.prilavia.aep.event.AepEngineStoppedEvent;
import com.prilavia.aep.event.AepMessagingPrestartEvent;
import com.prilavia.config.Config;
import com.prilavia.root.RootConfig;
import com.prilavia.server.app.SrvAppLoader;
import com.prilavia.server.app.annotations.AppInjectionPoint;
import com.prilavia.trace.Tracer;
import com.prilavia.util.UtlThrowable;

import java.util.LinkedHashSet;
import java.util.Set;

/***************************************************************************************************************************
 * <p>
 * Abstract web service application to derive from
 */
public abstract class AbstractApp extends AbstractModule {
	final private String _coreAppName;
	final private String _appName;
	final private String _appNameForConfig;
	final private int _appPart;
	final private String _webAppName;
	final private String _agentName;

	@Inject protected Tracer _tracer;
	@Inject protected HttpServer _httpServer;

	@SuppressWarnings("deprecation")
    protected final Tracer TRACER;
	protected AepEngine _engine;
	protected Injector _injector;
	private final int _port;

	public static final int DEFAULT_PORT = 7778;

	/*************************************************************************************************************************
	 * Constructor
	 *
	 * @param coreAppName
	 * @param appName
	 * @param appNameForConfig
	 * @param appPart
	 */
	protected AbstractApp(String coreAppName, String appName, String appNameForConfig, int appPart) {
		_coreAppName = coreAppName;
		_appName = appName;
		_appNameForConfig = appNameForConfig;
		_appPart = appPart;
		// For example appName "order" with appPart 2 gives the web app "orderweb" and the agent
		// "orderweb-2", the name used in log lines.
		_webAppName = _appName + "web";
		_agentName = _webAppName + "-" + _appPart;
		// Port comes from "<appNameForConfig>.http.port" and defaults to 7778.
		_port = Config.getValue(toConfigParam("http.port"), DEFAULT_PORT);
		// The tracer is built from the "<appNameForConfig>.webservice" object config and is handed
		// to Guice through providesTracer.
		TRACER = RootConfig.ObjectConfig.createTracer(RootConfig.getObjectConfig(_appNameForConfig + ".webservice"));
	}

	/*************************************************************************************************************************
	 * Prepends application to config name
	 * @param key
	 * @return
	 */
    private final String toConfigParam(String key) {
	    return _appNameForConfig + "." + key;
	}

	@Provides
	private final Tracer providesTracer() {
		return TRACER;
	}

	/*************************************************************************************************************************
	 * Provides a set of guice modules that must be enabled
	 *
	 * @param set of guice modules (note that an instance of this class is already included as module)
	 */
	protected abstract void doAddGuiceModules(Set<AbstractModule> set);

	/*************************************************************************************************************************
	 * Adds and instantiates a guice module with the specified fully qualified class name.
	 *
	 * @param moduleClassName
	 * @param set of guice modules
	 */
	protected final void addAppGuiceModule(String moduleClassName, Set<AbstractModule> set) {
		try {
			// Needs a public no-arg constructor and a subclass of AbstractModule. Runtime
			// exceptions pass through unchanged and checked ones are wrapped.
			set.add((AbstractModule) Class.forName(moduleClassName).newInstance());
		} catch (Exception e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new RuntimeException(e);
		}
	}

	/*************************************************************************************************************************
	 * Injects reference to the engine. The engine is used to stop processing when the web service fails to start.
	 *
	 * @param engine
	 * @throws Exception
	 */
	@AppInjectionPoint
	public final void setAppEngine(AepEngine engine) throws Exception {
		_engine = engine;
	}

	@EventHandler
	public final void onEngineStarted(AepEngineStartedEvent evt) {
        _tracer.log("The " + _agentName + " web service has started.", Tracer.Level.INFO);
	}

	@EventHandler
	public final void onMessagingPrestart(AepMessagingPrestartEvent evt) {
		_tracer.log("The " + _agentName + " web service has activated.", Tracer.Level.INFO);
	    try {
	        // Start the webapp and make the app available via guice injection
            _httpServer.start(_injector, _coreAppName + "/webapp/", getClass().getPackage().getName());
            _tracer.log("The service doc and endpoints can be accessed at - " + _httpServer.getServerUrl() + "/doc/" + _coreAppName + ".html", Tracer.Level.INFO);
        } catch (Exception e) {
            _tracer.log(UtlThrowable.prepareStackTrace(e), Tracer.Level.SEVERE);
            // A failed web server start stops the whole engine with that cause.
            _engine.stop(e);
        }
	}

	@EventHandler
	public final void onEngineStopped(AepEngineStoppedEvent evt) {
	    // Safe at any point in the lifecycle because HttpServer.stop ignores a server that never
	    // started.
	    _httpServer.stop();
		_tracer.log("The " + _agentName + " web service has stopped (cause=" + evt.getCause() + ").", Tracer.Level.INFO);
	}

	@Override
	protected void configure() {
	    // Bind to http port
        bind(Integer.class).annotatedWith(Names.named("nv.webservice.http.port")).toInstance(_port);
	}

    @AppInjectionPoint
	public final void setAppLoader(SrvAppLoader loader) throws Exception {
		// The set keeps insertion order and drops duplicates, so this module always comes first.
		Set<AbstractModule> set = new LinkedHashSet<AbstractModule>();
		set.add(this);
		doAddGuiceModules(set);

        _injector = Guice.createInjector(set);
        // Fills _tracer and _httpServer on this instance, and it must happen before any event
        // handler uses them.
        _injector.injectMembers(this);
	}
}

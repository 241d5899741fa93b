/*
 * Wraps one Jetty server that serves three handler chains: static webapp files, the swagger-ui
 * pages under /doc, and Jersey REST resources under "/" with Guice injection. The constructor
 * binds the port and leaves the server in Init; start builds the handlers and starts Jetty, first
 * extracting the webapp resources to a temp directory when they sit inside a jar. start is
 * accepted only once, from Init, and moves the server to Started or Failed; stop moves Started or
 * Failed to Stopped and does nothing in Init or Stopped.
 */
package com.prilavia.webservice;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.name.Named;
import com.google.inject.servlet.GuiceFilter;
import com.google.inject.servlet.GuiceServletContextListener;
import com.prilavia.trace.Tracer;
import com.prilavia.trace.Tracer.Level;
import com.prilavia.util.UtlThrowable;
import com.sun.jersey.api.core.PackagesResourceConfig;
import com.sun.jersey.spi.container.servlet.ServletContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.UUID;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.servlet.DispatcherType;

import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.HandlerList;
import org.eclipse.jetty.server.handler.ResourceHandler;
import org.eclipse.jetty.servlet.DefaultServlet;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.servlets.CrossOriginFilter;

/*************************************************************************************************************************
 * HTTP Server that uses a jetty container to expose Jax RS services
 */
public final class HttpServer {
    private final org.eclipse.jetty.server.Server _server;
    private final Tracer _tracer;
    /**
     * Lifecycle state read and written by both start and stop; it decides whether start proceeds
     * and whether stop touches Jetty.
     */
    private State _state;

    private enum State {
        Init, Started, Failed, Stopped
    }

    /*************************************************************************************************************************
     * Constructor for use with @Inject
     *
     * @param tracer
     * @param port the http port
     */
    @Inject
    public HttpServer(Tracer tracer, @Named("nv.webservice.http.port") Integer port) {
        _tracer = tracer;
		_tracer.log("Using port: " + port, Level.INFO);

		// Create the server
		_server = new org.eclipse.jetty.server.Server(port);
		_state = State.Init;
    }

	/**
	 * Finds webappDir on the classpath and returns a directory holding its files; returns null
	 * when the resource is missing or any step throws, since both cases are only logged.
	 */
	private File copyResourcesToTempDir(String webappDir) {
		String tempDirectory = System.getProperty("java.io.tmpdir");
		File baseDirectory = null;
		try {
			URL url = org.eclipse.jetty.server.Server.class.getClassLoader().getResource(webappDir);
			if (url != null) {
				// A jar URL i.e. file:/path/to/app-jar-with-dependencies.jar!/webapp/swagger-ui
				// A directory url i.e i.e. target/classes/webapp/swagger-ui
				if (url.getPath().contains(".jar!/" + webappDir)) {
					// It is a jar
					baseDirectory = new File(tempDirectory, UUID.randomUUID().toString());
					baseDirectory.mkdir();
					// deleteOnExit removes paths in reverse order of registration, so the files
					// registered later by copyContent are removed before this directory, leaving
					// it empty when its turn comes.
					baseDirectory.deleteOnExit();
					// For url path "file:/opt/app.jar!/svc/webapp/" (length 30) and webappDir
					// "svc/webapp/" (length 11), substring(5, 30 - 13) gives "/opt/app.jar".
					int start = 5;  // Length of the "file:" prefix
					int adjust = 2; // Number of chars to subtract i.e "/" + "!" end of the above url
					String path = url.getPath().substring(start, url.getPath().length() - (webappDir.length() + adjust));
					JarFile jar = new JarFile(new File(path));
					Enumeration<JarEntry> entries = jar.entries();
					while (entries.hasMoreElements()) {
						JarEntry jarEntry = entries.nextElement();
						if (jarEntry.getName().startsWith(webappDir)) {
							// Strips the webappDir prefix so an entry "svc/webapp/css/a.css" lands
							// at baseDirectory/css/a.css.
							File file = new File(baseDirectory, jarEntry.getName().substring(webappDir.length()));
							copyContent(file, jar, jarEntry);
						}
					}
				} else {
					// It is a directory
					baseDirectory = new File(url.toURI());
				}
			} else {
				_tracer.log(
						"No resources in class path for " + webappDir,
						Level.WARNING);
			}
		} catch (Exception ioe) {
			_tracer.log(UtlThrowable.prepareStackTrace(ioe), Level.SEVERE);
		}
		return baseDirectory;
	}

	/**
	 * Directory entries become directories via mkdirs; file entries are copied one byte at a time.
	 * Each path is marked for deletion when the JVM exits.
	 */
	private void copyContent(File file, JarFile jar, JarEntry jarEntry) throws IOException {
		file.deleteOnExit();
		if (!jarEntry.isDirectory()) {
			file.createNewFile();

			// Copy the entire contents of the file from the JAR to the file
			InputStream in = jar.getInputStream(jarEntry);
			OutputStream out = new FileOutputStream(file);
			int oneChar;
			while ((oneChar = in.read()) != -1) {
				out.write(oneChar);
			}
			out.close();
			in.close();
		} else {
			file.mkdirs();
		}
	}
	
	/**
	 * Builds the URL from the first connector only. A null host means no host was set on the
	 * connector, so the local host address is used; if that lookup fails, host is left as it was.
	 */
	public final String getServerUrl() {
		String host = _server.getConnectors()[0].getHost();
		if (host == null) {
			try {
				host = java.net.InetAddress.getLocalHost().getHostAddress();
			} catch (UnknownHostException e) {
			}
		}
		return "http://" + host + ":" + _server.getConnectors()[0].getPort();
	}

    /*************************************************************************************************************************
     * Start the HTTP server with the specified class path package for service source files.
     *
     * @param injector
     * @param webappDir
     * @param webserviceResourcesPackage
     * @throws URISyntaxException
     */
    public final void start(final Injector injector, String webappDir, String webserviceResourcesPackage) throws URISyntaxException {
        // Any state other than Init, including a second call after a successful start, ends in
        // IllegalStateException.
        if (_state == State.Init) {
    		File tempDir = copyResourcesToTempDir(webappDir);
    		_tracer.log("Resource directory='" + tempDir.getAbsolutePath() + "'", Level.INFO);

    		//Carries static html, css and js files
			ResourceHandler staticHandler = new ResourceHandler();
			// Files from the extracted or on-disk webapp directory are served as static content.
			staticHandler.setResourceBase(tempDir.getPath());

    		// Place REST requests handled by ServeltContainer in "/"
    		ServletContextHandler dynamicHandler = new ServletContextHandler(ServletContextHandler.SESSIONS);
			dynamicHandler.setContextPath("/");

    		// Setup the RS jersey packages used to register the listing rest services, the file paths and any appPackage the user needs
    		ServletHolder container = new ServletHolder(new com.sun.jersey.spi.container.servlet.ServletContainer(new PackagesResourceConfig("com.prilavia.webservice.resources", "io.swagger.jaxrs.listing", webserviceResourcesPackage)));
    		dynamicHandler.addServlet(container, "/*");

    		// Setup jersey dependency injections
			dynamicHandler.addEventListener(new GuiceServletContextListener() {
				@Override
				protected final Injector getInjector() {
					return injector;
				}
			});

    	    // Set up cross domain http requests
			FilterHolder cors = dynamicHandler.addFilter(CrossOriginFilter.class, "/*", EnumSet.of(DispatcherType.REQUEST));
    		cors.setInitParameter(CrossOriginFilter.ALLOWED_ORIGINS_PARAM, "*");
    		cors.setInitParameter(CrossOriginFilter.ACCESS_CONTROL_ALLOW_ORIGIN_HEADER,"*");
    		cors.setInitParameter(CrossOriginFilter.ALLOWED_METHODS_PARAM, "GET,POST,HEAD");
    		cors.setInitParameter(CrossOriginFilter.ALLOWED_HEADERS_PARAM, "X-Requested-With,Content-Type,Accept,Origin");
    		
            //Carries swagger-ui html, css and js files
            ServletContextHandler swaggerHandler = new ServletContextHandler(ServletContextHandler.SESSIONS);
			ResourceHandler rh = new ResourceHandler();
            // The swagger-ui files come from a webjar on the classpath and are served under the
            // /doc context.
            URL url = getClass().getClassLoader().getResource("META-INF/resources/webjars/swagger-ui/2.1.4");
            rh.setResourceBase(url.toURI().toString());
            swaggerHandler.setContextPath("/doc");
            swaggerHandler.setHandler(rh);
            swaggerHandler.addFilter(GuiceFilter.class,"/*",null);
            swaggerHandler.addServlet(DefaultServlet.class, "/");

    		HandlerList handlers = new HandlerList();
    		// HandlerList tries each handler in turn until one handles the request, so static
    		// files take precedence over /doc, and both over the REST servlet mapped at "/".
    		handlers.setHandlers(new Handler[] { staticHandler, swaggerHandler, dynamicHandler });
			_server.setHandler(handlers);
    		
    		// Start the server
    		try {
    			_server.start();
    			_tracer.log("Started HTTP server", Level.INFO);
    			_state = State.Started;
    		} catch (Exception e) {
    			_tracer.log(UtlThrowable.prepareStackTrace(e), Level.SEVERE);
        		// The failure is logged and not rethrown, so start returns normally; the stop call
        		// that follows moves the state from Failed to Stopped.
        		_state = State.Failed;
    			_tracer.log("Failed to start HTTP server [" + e.toString() + "]", Level.SEVERE);
    			stop();
    		}
        } else {
        	throw new IllegalStateException("invalid state '" + _state + "'"); 
        }
    }

    /*************************************************************************************************************************
     * Stops the HTTP server
     */
    public final void stop() {
    	switch (_state) {
			case Init:
			case Stopped: {
				break;
			}

			case Started:
			case Failed: {
	    		try {
	    			_server.stop();
	    			_tracer.log("Stopped HTTP server", Level.INFO);
	    		} catch (Exception e) {
	    			_tracer.log("Failed to stop HTTP server [" + e.toString() + "]", Level.SEVERE);
	    		} finally {
	    			// Set in finally, so the state becomes Stopped even when Jetty fails to stop,
	    			// and any later stop call is a no-op.
	    			_state = State.Stopped;
	    		}
	    		break;
			}

			// The cases above cover all four State values, so this branch is reached only if a
			// value is added to State without a case here.
			default:
				throw new IllegalStateException("unknown state '" + _state + "'");
		}
    }
}

package com.prilavia.service;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.inject.name.Names;
import com.prilavia.aep.AepEngine;
import com.prilavia.aep.AepEngineDescriptor;
import com.prilavia.aep.annotations.EventHandler;
import com.prilavia.aep.event.AepChannelDownEvent;
import com.prilavia.aep.event.AepChannelUpEvent;
import com.prilavia.aep.event.AepEngineStartedEvent;
import com.prilavia.aep.event.AepEngineStoppedEvent;
import com.prilavia.aep.event.AepMessagingPrestartEvent;
import com.prilavia.aep.event.AepMessagingStartedEvent;
import com.prilavia.config.Config;
import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.IRogMessage;
import com.prilavia.root.RootConfig;
import com.prilavia.server.app.SrvAppLoader;
import com.prilavia.server.app.annotations.AppCommandHandler;
import com.prilavia.server.app.annotations.AppCommandHandlerContainersAccessor;
import com.prilavia.server.app.annotations.AppEventHandlerContainersAccessor;
import com.prilavia.server.app.annotations.AppFinalizer;
import com.prilavia.server.app.annotations.AppInitializer;
import com.prilavia.server.app.annotations.AppInjectionPoint;
import com.prilavia.server.app.annotations.AppStat;
import com.prilavia.server.app.annotations.AppVersion;
import com.prilavia.service.cdc.main.ICdcTracer;
import com.prilavia.service.cdc.main.IDbTracer;
import com.prilavia.service.cdc.main.RunnerController;
import com.prilavia.service.entities.EntityFactory;
import com.prilavia.service.entities.ErrorCode;
import com.prilavia.service.entities.ErrorType;
import com.prilavia.service.entities.MessageProcessingTime;
import com.prilavia.service.messages.AgentInfo;
import com.prilavia.service.messages.AgentStartedEvent;
import com.prilavia.service.messages.Alert;
import com.prilavia.service.messages.AlertRequest;
import com.prilavia.service.messages.Credentials;
import com.prilavia.service.messages.ErrorContext;
import com.prilavia.service.messages.FirstRequest;
import com.prilavia.service.messages.Heartbeat;
import com.prilavia.service.messages.HeartbeatRequest;
import com.prilavia.service.messages.LogoutRequest;
import com.prilavia.service.messages.LogoutResponse;
import com.prilavia.service.messages.MessageFactory;
import com.prilavia.service.messages.MessageHeader;
import com.prilavia.service.messages.NullMessage;
import com.prilavia.service.messages.PingRequest;
import com.prilavia.service.messages.PingResponse;
import com.prilavia.service.messages.PostMessageProcessingTimesRequest;
import com.prilavia.service.messages.Version;
import com.prilavia.sma.MessageBusDescriptor;
import com.prilavia.sma.MessageChannel;
import com.prilavia.sma.MessageChannelDescriptor;
import com.prilavia.sma.MessageView;
import com.prilavia.sma.SmaException;
import com.prilavia.trace.Tracer;
import com.prilavia.util.UtlProc;
import com.prilavia.util.UtlThrowable;
import com.prilavia.util.UtlTime;

import java.net.InetAddress;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Abstract base class for a Prilavia Eagle service.
 * 
 * @param <R> the type of application state repository.
 */
@AppVersion(1)
public abstract class AbstractApp<R> extends com.google.inject.AbstractModule {

	/**
	 * HeartbeatExecutorThreadFactory
	 */
	private final class HeartbeatExecutorThreadFactory implements ThreadFactory {

		private int num;

		/* (non-Javadoc)
		 * @see java.util.concurrent.ThreadFactory#newThread(java.lang.Runnable)
		 */
		@Override
		public final Thread newThread(Runnable r) {
			Thread thread = new Thread(r);
			// Thread names are built from the agent name and a counter, for example
			// "X-Eagle-orders-0-HeartbeatExecutor-1".
			thread.setName( "X-Eagle-" + _agentName + "-HeartbeatExecutor-" + ++num);
			return thread;
		}
	}

	/**
	 * HeartbeatExecutor
	 */
	private final class HeartbeatExecutor implements Runnable {

		/* (non-Javadoc)
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public final void run() {
			// If not active - dont do anything...
			if(_engine == null || _engine.getState() != AepEngine.State.Started) {
				// Ticks that fire before the engine is set, or while it is not Started, are
				// skipped and not queued.
				return;
			}

			// Create internal heartbeat request and inject it into the engine for serialized processing...
			HeartbeatRequest request = HeartbeatRequest.create();
			// An empty header marks this as an internal request. RequestExecutor then passes no
			// user and does no session lookup for it.
			request.setHeader(MessageHeader.create());
			// The heartbeat is injected so the engine thread handles it in order with other
			// messages. It is not sent directly from this scheduler thread.
			_engine.injectMessage(request); // we'll get to handle it below...
		}
	}

	/**
	 * Provider implementation for AgentInfo
	 */
	private final class IdentityInformationProviderImpl implements IdentityInformationProvider {

		@Override
		public final String getServerName() {
			return _serverName;
		}

		@Override
		public final String getName() {
			return _appName;
		}

		@Override
		public final int getMajorVersion() {
			return _appVersionMajor;
		}

		@Override
		public final int getMinorVersion() {
			return _appVersionMinor;
		}

		@Override
		public final String getAgentName() {
			return _agentName;
		}

		@Override
		public final int getPartition() {
			return _appPart;
		}
	}

	/**
	 * Internal alert handler
	 */
	private final class AlertHandler implements Alerter.Callout {

		/**
		 * Default constructor.
		 */
		public AlertHandler() {
		}

		@Override
		public final void onAlert(
			String headline,
			String message, 
			Throwable throwable, 
			Alerter.Severity severity, 
			String dedupCriteria) {
			// If not active - dont do anything...
			if(_engine == null || _engine.getState() != AepEngine.State.Started) {
				// Alerts raised while the engine is not Started are dropped. Otherwise the alert
				// becomes an AlertRequest injected into the engine and is handled by
				// onAlert(AlertRequest).
				return;
			}

			// Create alert object.
			AlertRequest alert = _alerter.createAlertRequest(
				new java.util.Date(), 
				headline, 
				message, 
				throwable, 
				severity, 
				dedupCriteria);

			// Inject alert into engine for serialized processing...
			_engine.injectMessage(alert); // we'll get to handle it from below...
		}
	}

	/**
	 * ExecutorThreadFactory
	 */
	private final class RequestExecutorThreadFactory implements ThreadFactory {

		private int num;

		/* (non-Javadoc)
		 * @see java.util.concurrent.ThreadFactory#newThread(java.lang.Runnable)
		 */
		@Override
		public final Thread newThread(Runnable r) {
			Thread thread = new Thread(r);
			// Example name: "X-Eagle-orders-0-RequestExecutor-3" for the third pool thread.
			thread.setName( "X-Eagle-" + _agentName + "-RequestExecutor-" + ++num);
			return thread;
		}
	}

	/**
	 * Generic implementation for handling a response.
	 * 
	 * @param <I> the type of message to handle.
	 * @param <O> the type of message response.
	 * @param <H> the type of message handler to use.
	 */
	protected final class RequestExecutor<
		I extends IRogMessage & IRogCopyableNode, 
		O extends IRogMessage, 
		H extends MessageHandler<I, O, R>,
		S extends MessageSender<O>> implements Runnable {

		private final String _method;
		private final I _request;
		private final O _response;
		private final H _handler;
		private final S _sender;

		private final MessageHeader _requestHeader; 
		private final MessageHeader _responseHeader; 

		private final MessageProcessingStatsCollector.TypeStats _typeStats;

		private R _repository;
		private long _startTime;

		/**
		 * Default constructor.
		 * 
		 * @param method the method this will be bound to.
		 * @param request the request message.
		 * @param requestHeader the header of the request message.
		 * @param response the response message if any.
		 * @param responseHeader the header of the response message if any.
		 * @param handler the handler for the request.
		 * @param sender the message sender for the response.
		 */
		public RequestExecutor(String method, I request, MessageHeader requestHeader, O response, MessageHeader responseHeader, H handler, S sender) {
			_method = method;
			if(handler.getType() == MessageHandler.Type.Remote) {
				// Remote handlers run later on a request-pool thread, so they work on a private
				// copy of the request. The local branch below instead holds the engine's own
				// instance. Either way, run() disposes _request exactly once when processing ends.
				_request = (I)request.copy();
			}
			else {
				// Local handlers use the incoming request in place, so hold a reference to it.
				_request = request;
				// This acquire is balanced by the _request.dispose() call in run().
				request.acquire();
			}
			
			// Remote handlers run on a pool thread, so they get their own copy of the request
			// header, just as they do of the request. Local handlers share the engine's header
			// object. A null header stays null, and execute() then passes no user.
			_requestHeader = requestHeader == null ? null : (handler.getType() == MessageHandler.Type.Remote ? requestHeader.copy() : requestHeader);
			_response = response;
			_responseHeader = responseHeader;
			_handler = handler;
			_sender = sender;
			_startTime = UtlTime.nowInMicros();
			// Stats are keyed by the concrete request class, so every PingRequest, for example, is
			// counted in the same TypeStats bucket.
			_typeStats = _messageProcessingStatsCollector.getTypeStats(request.getClass());
		}

		private final void onHandlerException(String user, String method, Throwable e) {
			// The headline is "FAIL {user, method, message}". It uses "null" for a missing
			// exception and toString() when the exception has no message.
			_alerter.alert("FAIL {"+user+", " + method + ", " + (e == null ? "null" : (e.getMessage() == null ? e.toString() : e.getMessage())) + "}", e, Alerter.Severity.Severe);
		}
		
		private final boolean internalRequest() {
			// These request types come from inside this service (the scheduler, the alerter and
			// engine prestart), so they carry no user session.
			return _request instanceof HeartbeatRequest || _request instanceof AlertRequest || _request instanceof FirstRequest;
		}
		
		private final boolean execute() {
			// No response is sent when none was supplied, as with PostMessageProcessingTimes, or
			// when the response is a NullMessage.
			boolean sendResponse = _response != null && _response instanceof NullMessage == false;
			final boolean []requestProcessingComplete = new boolean[] { true };
			try {
				// The user passed to the handler follows three rules. It is null for requests with
				// no header and for requests this service makes itself. Otherwise it is the
				// header's origin when one is set. Failing that, it comes from the validated
				// session. If validateSession throws, that is handled like a handler failure: an
				// alert is raised and an error response is sent.
				MessageView view = _handler.handle(
					_requestHeader == null || internalRequest() ? 
						null : 
						(_requestHeader.getOrigin() != null ? 
							_requestHeader.getOrigin() : 
							_sessionManager.validateSession(_requestHeader).getUser()), 
					_request, 
					 _response, 
					 _repository);
				
				// A non-null view means the handler has taken over the reply. The prepared
				// response is then never sent, even when sendResponse is true. A NullMessage view
				// only suppresses the response; nothing is injected.
				if(view != null) {
					// The handler returned a message of its own: inject it (unless it is a NullMessage)
					// and do not send the response.
					if(!(view instanceof NullMessage)) {
						_engine.injectMessage((IRogMessage)view, true);
					}
					
					// The finally block reads this flag. Clearing it here stops the response from
					// being sent on this path.
					requestProcessingComplete[0] = false;
				}
				else if(sendResponse) {
					// OK, all good so prepare the header for the response
					_sender.prepareHeader(_requestHeader, _responseHeader, null);
				}
				return true;
			}
			catch (Throwable e) {
				// The user for the alert is looked up by session id and does not use the header's
				// origin. Without a header, the alert names a null user.
				onHandlerException(_requestHeader == null ? null : _sessionManager.user(_requestHeader.getSessionId()), _method, e);
				if(sendResponse) {
					// The header gets an ErrorContext built from the exception. The finally block
					// then still sends the response, so the caller gets an error reply rather than
					// silence.
					_sender.prepareHeader(_requestHeader, _responseHeader, e);
				}
				return false;
			}
			finally {
				// The response is sent in finally so that both the success path and the failure
				// path send exactly one reply. This holds only when a response was expected and no
				// handler view replaced it.
				if(requestProcessingComplete[0] && sendResponse) {
					// Mark response as priority and send it.
					_response.setAsPriority();
					_sender.send(_responseHeader, _response);
				}
			}
		}

		/**
		 * Perform the request.
		 */
		public final void go() {
			// Nothing runs unless the engine is Started. When it is not, the request is dropped
			// without a response and without touching the stats.
			if(_engine.getState() == AepEngine.State.Started) {
				// Remote handlers go to the pool and get no repository. Only local handlers, which
				// run inline on the calling engine thread, see the application state returned by
				// getApplicationState.
				if(_requestExecutor != null && _handler.getType() == MessageHandler.Type.Remote) {
					onSubmitForRemoteExecution(_request);
					_repository = null;
					_requestExecutor.submit(this);
					// The used count rises on both paths. It falls again in run()'s outer finally,
					// so ThreadPoolUsed counts executors that have been handed to a thread and not
					// yet finished.
					_threadPoolUsed.incrementAndGet();
				}
				else {
					// Application state is looked up per request. Only the inline path below can
					// safely use it.
					_repository = (R)_engine.getApplicationState(_request);
					_threadPoolUsed.incrementAndGet();
					this.run(); // local handler or no pool
				}
			}
		}

		/* (non-Javadoc)
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public final void run() {
			try {
				onMessageProcessingStart(_request);
				// Queue time is the gap between building this executor and starting to process it.
				// Example: built at 1,000,000 µs and started at 1,002,500 µs gives a queueTime of
				// 2,500 µs. The int cast holds up to about 35 minutes of microseconds.
				long _requestTime = UtlTime.nowInMicros();
				int queueTime = (int) (_requestTime - _startTime);
				try {
					_typeStats.onProcessingStart();
					if(!execute()) {
						_typeStats.onError();
					}
				}
				finally {
					// Processing time is recorded even when execute() fails. A request without a
					// header is logged under a fresh random UUID, so such rows never group
					// together by transaction.
					_typeStats.onProcessingComplete(
						_requestHeader != null ? _requestHeader.getTransactionId() : new com.eaio.uuid.UUID().toString(), 
						queueTime, 
						(int) (UtlTime.nowInMicros() - _requestTime));
					onMessageProcessingComplete(_request);
					_request.dispose();
				}
			}
			finally {
				// The outer try ensures the used count is decremented even if the start hook or
				// the stats calls throw.
				_threadPoolUsed.decrementAndGet();
			}
		}
	}

	/**
	 * Base implementation for a message sender.
	 */
	protected abstract class MessageSenderImpl<T extends IRogMessage> implements MessageSender<T> {

		/**
		 * The thread local key resolution table.
		 */
		private final ThreadLocal<Properties> _krt = 
			ThreadLocal.withInitial(() -> new Properties());
		
		/**
		 * Default constructor.
		 */
		protected MessageSenderImpl() {
		}

		/**
		 * Gets target message channel for this sender.
		 * 
		 * @return the target message channel for this sender.
		 */
		protected abstract MessageChannel getMessageChannel();

		/**
		 * Populates the key resolution table and informs this message sender if it should in fact send the message.
		 * 
		 * @param requestHeader incoming request header.
		 * @param krt the key resolution table to populate.
		 * 
		 * @return true if this message sender should actually do the send; false otherwise.
		 */
		protected abstract boolean populateKrt(MessageHeader requestHeader, Properties krt);

		/**
		 * Adds the application name to the krt for this sender.
		 * 
		 * @param krt the krt to update.
		 */
		protected void addAppToKrt(Properties krt) {
			krt.setProperty("app", _appName);
		}

		/**
		 * Writes message trace.
		 * 
		 * @param message the message to trace.
		 */
		protected void writeMessageTrace(T message) {
			if(messageTracer().debug) {
				messageTracer().log("--> " + ((IRogJsonizable)message).toJsonString(true, null, null) + ".", Tracer.Level.DEBUG);
			}
		}

		@Override
		public void send(MessageHeader requestHeader, T message) {
			if(message == null) {
				return;
			}
			
			writeMessageTrace(message);

			// Sends are serialized on the engine object. Pool threads and the engine thread can
			// both reach this point, and the channel state check and the send must not interleave.
			synchronized(_engine) {
				try {
					MessageChannel channel = getMessageChannel();
					// A null channel means its down event has cleared the field. A non-Started
					// engine is reported as shutdown. In both cases the message is dropped with a
					// warning alert and is not retried.
					if(_engine.getState() != AepEngine.State.Started || channel == null) {
						_alerter.alert("Did not send " + message.getClass().getSimpleName() +  
							(channel != null ? 
								" [application is being shut down]" : 
								" [message channel is down]"), 
							null, Alerter.Severity.Warning);
						return;
					}
					
					// onMessageSend is told whether this is a response by checking the sender
					// class. Only ResponseSender counts as a response.
					onMessageSend(message, this instanceof ResponseSender);
					// The key resolution table is per thread and cleared before each use. Keys set
					// for one message, such as "source", therefore never leak into the next send
					// on the same thread.
					Properties krt = _krt.get();
					krt.clear();
					// A false result from populateKrt skips the send quietly, with no alert.
					boolean sendMessage = populateKrt(requestHeader, krt);
					if(sendMessage) {
						// send event
						_engine.sendMessage(channel, message, krt);
						// flush immediately
						channel.getMessageBusBinding().flush();
					}
				} 
				catch(Exception e) {
					_alerter.alert("Failed to send message " + message.getClass().getSimpleName() + " [" + e.getMessage() + "].", e, Alerter.Severity.Severe);
				}
			} // end sync block
		}
	}

	/**
	 * Implementation for a response sender.
	 */
	protected final class ResponseSender<T extends IRogMessage> extends MessageSenderImpl<T> {

		/**
		 * Default constructor.
		 */
		public ResponseSender() {
			super();
		}

		@Override
		protected final MessageChannel getMessageChannel() {
			// all repsonses for all agents go to this channel...
			return _responsesChannel;
		}

		@Override
		protected final boolean populateKrt(MessageHeader requestHeader, Properties krt) {      
			// The "app" and "source" keys fill the responses channel key "${app}/${source}". For
			// example, app "orders" with source "7" resolves to "orders/7". A request without a
			// source id has nowhere to route to, so its response is not sent.
			if(requestHeader.getSourceId() != null) {
				addAppToKrt(krt);
				krt.setProperty("source", requestHeader.getSourceId());
				return true;
			}
			else {
				return false;
			}
		}

		@Override
		public final MessageHeader prepareHeader(MessageHeader requestHeader, MessageHeader responseHeader, Throwable e) {
			// OK, prepare per send required message fields  
			ErrorContext errorContext = e == null ? null : ErrorContext.create();
			// The ErrorContext exists only when an exception is passed in. On success,
			// setError(null) below clears any error already in the header.
			if(e != null) {
				if(e instanceof EServiceException) {
					EServiceException ae = (EServiceException) e;
					errorContext.setType(ae.getErrorType());
					errorContext.setCode(ae.getErrorCode());
					errorContext.setDescription(ae.getErrorDescription());
					errorContext.setExtInfo(ae.getErrorExtInfo());
				}
				else {
					// Exceptions that are not EServiceException are reported as a generic
					// System/SystemError. The description is the exception message, or toString()
					// when the message is null.
					errorContext.setType(ErrorType.System);
					errorContext.setCode(ErrorCode.SystemError);
					errorContext.setDescription((e.getMessage() == null ? e.toString() : e.getMessage()));
					errorContext.setExtInfo("See the service logs for additional information");
				}
			}
			responseHeader.setOrigin(_appName);
			// Source, session and request ids are copied from the request only where the handler
			// left them unset. A value the handler set itself wins.
			if(responseHeader.getSourceId() == null) {
				responseHeader.setSourceId(requestHeader.getSourceId());
			}
			if(responseHeader.getSessionId() == null) {
				responseHeader.setSessionId(requestHeader.getSessionId());
			}
			if(responseHeader.getRequestId() == null) {
				responseHeader.setRequestId(requestHeader.getRequestId());
			}
			Version version = Version.create();	
			version.setMajorVersion(_appVersionMajor);
			version.setMinorVersion(_appVersionMinor);
			responseHeader.setSenderVersion(version);
			responseHeader.setError(errorContext);
			return responseHeader;
		}
	}

	/**
	 * Implementation for an event sender.
	 */
	protected final class EventSender<T extends IRogMessage> extends MessageSenderImpl<T> {

		/**
		 * Default constructor.
		 */
		public EventSender() {
			super();
		}

		@Override
		protected final MessageChannel getMessageChannel() {
			// all events for all agents go to this channel...
			return _eventsChannel;
		}

		@Override
		protected final boolean populateKrt(MessageHeader requestHeader, Properties krt) {
			addAppToKrt(krt);
			return true;
		}

		@Override
		public final MessageHeader prepareHeader(MessageHeader requestHeader, MessageHeader eventHeader, Throwable e) {
			// OK, prepare per send required message fields  
			eventHeader.setOrigin(_appName);
			// Events carry this partition as the source id, for example "0". Session and request
			// ids are cleared because an event answers no single caller. The transaction id is
			// kept, so requestHeader must not be null here.
			eventHeader.setSourceId(String.valueOf(_appPart));
			eventHeader.setSessionId(null);
			eventHeader.setRequestId(null);
			eventHeader.setTransactionId(requestHeader.getTransactionId());
			Version version = Version.create();	
			version.setMajorVersion(_appVersionMajor);
			version.setMinorVersion(_appVersionMinor);
			eventHeader.setSenderVersion(version);
			eventHeader.setError(null);
			return eventHeader;
		}
	}

	/**
	 * Base implementation for a request sender.
	 */
	protected abstract class PeerRequestSender<T extends IRogMessage> implements MessageSender<T> {

		@Override
		public final MessageHeader prepareHeader(MessageHeader inRequestHeader, MessageHeader outRequestHeader, Throwable e) {
			// OK, prepare per send required message fields.  
			outRequestHeader.setOrigin(_appName);
			outRequestHeader.setSourceId(String.valueOf(_appPart));
			outRequestHeader.setSessionId(null);
			// Every outgoing peer request gets a fresh random request id. The incoming transaction
			// id is carried forward so that the whole chain shares one transaction.
			outRequestHeader.setRequestId(new com.eaio.uuid.UUID().toString());
			outRequestHeader.setTransactionId(inRequestHeader.getTransactionId()); // propagate!
			Version version = Version.create();	
			version.setMajorVersion(_appVersionMajor);
			version.setMinorVersion(_appVersionMinor);
			outRequestHeader.setSenderVersion(version);
			outRequestHeader.setError(null);
			return outRequestHeader;
		}
	}

	/**
	 * Implementation for a heartbeat sender.
	 */
	protected final class HeartbeatSender<T extends IRogMessage> extends MessageSenderImpl<T> {

		/**
		 * Default constructor.
		 */
		public HeartbeatSender() {
			super();
		}
		
		@Override
		protected final void writeMessageTrace(T message) {
			if(heartbeatTracer().debug) {
				heartbeatTracer().log("--> " + ((IRogJsonizable)message).toJsonString(true, null, null) + ".", Tracer.Level.DEBUG);
			}
		}

		@Override
		protected final MessageChannel getMessageChannel() {
			// all heartbeats for all agents go to this channel...
			return _heartbeatsChannel;
		}

		@Override
		protected final boolean populateKrt(MessageHeader requestHeader, Properties krt) {
			addAppToKrt(krt);
			return true;
		}

		@Override
		public final MessageHeader prepareHeader(MessageHeader requestHeader, MessageHeader heartbeatHeader, Throwable e) {
			// OK, prepare per send required message fields  
			heartbeatHeader.setOrigin(_appName);
			heartbeatHeader.setSourceId(String.valueOf(_appPart));
			heartbeatHeader.setSessionId(null);
			heartbeatHeader.setRequestId(null);
			Version version = Version.create();	
			version.setMajorVersion(_appVersionMajor);
			version.setMinorVersion(_appVersionMinor);
			heartbeatHeader.setSenderVersion(version);
			heartbeatHeader.setError(null);
			return heartbeatHeader;
		}
	}

	/**
	 * Implementation for an alert sender.
	 */
	protected final class AlertSender<T extends IRogMessage> extends MessageSenderImpl<T> {

		/**
		 * Default constructor.
		 */
		public AlertSender() {
			super();
		}

		@Override
		protected final MessageChannel getMessageChannel() {
			// all alerts for all agents go to this channel...
			return _alertsChannel;
		}

		@Override
		protected final boolean populateKrt(MessageHeader requestHeader, Properties krt) {
			addAppToKrt(krt);
			return true;
		}

		@Override
		public final MessageHeader prepareHeader(MessageHeader requestHeader, MessageHeader alertHeader, Throwable e) {
			// OK, prepare per send required message fields  
			alertHeader.setOrigin(_appName);
			alertHeader.setSourceId(String.valueOf(_appPart));
			alertHeader.setSessionId(null);
			alertHeader.setRequestId(null);
			Version version = Version.create();	
			version.setMajorVersion(_appVersionMajor);
			version.setMinorVersion(_appVersionMinor);
			alertHeader.setSenderVersion(version);
			alertHeader.setError(null);
			return alertHeader;
		}
		
		/**
		 * The alert channel is checked before calling super.send. When the channel is null,
		 * super.send would itself raise an alert through _alerter, and that alert would come back
		 * to this sender. This path only traces instead.
		 */
		@Override
		public void send(MessageHeader requestHeader, T message) {
			// Only send while the alerts channel is up; otherwise just trace.
			if(_alertsChannel != null) {
				super.send(requestHeader, message);
			}
			else {
				_tracer.log("Failed to send message. Alerts channel is down.", Tracer.Level.WARNING);
			}				
		}
	}

	/**
	 * MessageSchedulerImpl
	 */
	private final class MessageSchedulerImpl implements IMessageScheduler {

		/**
		 * Default constructor.
		 */
		public MessageSchedulerImpl() {
		}

		@Override
		public void send(MessageView message) {
			// If not active - dont do anything...
			if( _engine == null || _engine.getState() != AepEngine.State.Started) {
				return;
			}
			// Scheduled messages are dropped unless the engine is Started. The second argument to
			// injectMessage is the same one used when the executor injects a handler's returned
			// view.
			onMessageSchedule(message);
			_engine.injectMessage((IRogMessage)message, true);
		}
	}

	/**
	 * HeartbeatRequestHandler
	 * 
	 * @param <R> the repository of application state.
	 */
	public static final class HeartbeatRequestHandler<R> implements MessageHandler<HeartbeatRequest, Heartbeat, R> {

		private final IdentityInformationProvider _identityInfoProvider;
		private final Date _startTime;

		/**
		 * Default constructor.
		 * 
		 * @param identityInfoProvider the identity information provider.
		 */
		HeartbeatRequestHandler(IdentityInformationProvider identityInfoProvider) {
			// This creation time is reported as the agent's start time in every heartbeat.
			_startTime = new Date();
			_identityInfoProvider = identityInfoProvider;
		}

		private final void setAgentInfo(Heartbeat heartbeat) {
			AgentInfo agentInfo = AgentInfo.create();
			agentInfo.setApplicationName(_identityInfoProvider.getName());
			agentInfo.setApplicationPartition(_identityInfoProvider.getPartition());
			agentInfo.setPid(UtlProc.getPid());
			agentInfo.setStartTime(_startTime);
			heartbeat.setAgentInfo(agentInfo);
		}

		@Override
		public final com.prilavia.service.MessageHandler.Type getType() {
			return MessageHandler.Type.Remote;
		}

		@Override
		public final IRogMessage handle(String source, HeartbeatRequest request, Heartbeat heartbeat, R repository) throws Exception {
			// Returning null lets the executor send the filled heartbeat as the response.
			setAgentInfo(heartbeat);
			return null; 
		}
	}

	/**
	 * AlertRequestHandler
	 * 
	 * @param <R> the repository of application state.
	 */
	public static final class AlertRequestHandler<R> implements MessageHandler<AlertRequest, Alert, R> {

		private final IdentityInformationProvider _identityInfoProvider;
		private final Alerter _alerter;

		/**
		 * Default constructor.
		 * 
		 * @param identityInfoProvider the identity information provider.
		 * @param alerter the alerter.
		 */
		AlertRequestHandler(IdentityInformationProvider identityInfoProvider, Alerter alerter) {
			_identityInfoProvider = identityInfoProvider;
			_alerter = alerter;
		}

		@Override
		public final com.prilavia.service.MessageHandler.Type getType() {
			return MessageHandler.Type.Local;
		}

		@Override
		public final IRogMessage handle(String source, AlertRequest request, Alert alert, R repository) throws Exception {
			_alerter.populateAlert(alert, request);
			return null;
		}
	}

	/**
	 * PostMessageProcessingTimesRequestHandler
	 * 
	 * @param <R> the repository of application state.
	 */
	public static final class PostMessageProcessingTimesRequestHandler<R> implements MessageHandler<PostMessageProcessingTimesRequest, NullMessage, R> {

		private final MessageProcessingStatsCollector _messageProcessingStatsCollector;

		/**
		 * Default constructor.
		 * 
		 * @param messageProcessingStatsCollector the message processing stats collector.
		 */
		PostMessageProcessingTimesRequestHandler(MessageProcessingStatsCollector messageProcessingStatsCollector) {
			_messageProcessingStatsCollector = messageProcessingStatsCollector;
		}

		@Override
		public final com.prilavia.service.MessageHandler.Type getType() {
			return MessageHandler.Type.Remote;
		}

		@Override
		public final IRogMessage handle(String source, PostMessageProcessingTimesRequest request, NullMessage noop, R repository) throws Exception {
			for(MessageProcessingTime mpt : request.getTimesEmptyIfNull()) {
				// Each entry is copied because the request is disposed as soon as the executor
				// finishes. A null list is read as empty.
				_messageProcessingStatsCollector.log(mpt.copy());
			}
			return null;
		}
	}

	/**
	 * LogoutRequestHandler
	 * 
	 * @param <R> the repository of application state.
	 */
	public static final class LogoutRequestHandler<R> implements MessageHandler<LogoutRequest, LogoutResponse, R> {

		private final SessionManager _sessionManager;

		/**
		 * Default constructor.
		 * 
		 * @param sessionManager the session manager.
		 */
		@Inject
		LogoutRequestHandler(SessionManager sessionManager) {
			_sessionManager = sessionManager;
		}

		@Override
		public final com.prilavia.service.MessageHandler.Type getType() {
			return MessageHandler.Type.Local;
		}

		@Override
		public final IRogMessage handle(String source, LogoutRequest request, LogoutResponse response, R repository) throws Exception {
			// The session is logged out by the request header's session id. The user passed in is
			// not used.
			_sessionManager.logout(request.getHeader().getSessionId());
			return null;
		}
	}

	/**
	 * The core application channels.
	 */
	public static final Set<String> _coreAppChannels = new java.util.LinkedHashSet<String>();
	static {
		_coreAppChannels.add("requests");
		_coreAppChannels.add("responses");
		_coreAppChannels.add("heartbeats");
		_coreAppChannels.add("alerts");
		_coreAppChannels.add("events");
	}

	/**
	 * Loopback url for a no-op messaging binding.
	 */
	public static final String LOOPBACK_URL = "loopback://eagle";

	private String _serverName;

	private final String _appName;
	private final String _appNameForConfig;
	private final int _appPart;
	private final int _appVersionMajor;
	private final int _appVersionMinor;
	private final String _agentName;

	private final Map<String, AbstractClient> _peerAsyncClients;
	private final List<AbstractClient> _peerClients;

	@Inject private SessionManager _sessionManager;

	private final int _threadPoolCapacity;
	private final AtomicInteger _threadPoolUsed;

	@Inject private RunnerController _mainCdcRunnerController;
	@Inject private com.prilavia.service.cdc.mps.RunnerController _mpsCdcRunnerController;
	@Inject private com.prilavia.service.cdc.alert.RunnerController _alertCdcRunnerController;

	protected AepEngine _engine;

	protected MessageChannel _eventsChannel;
	protected MessageChannel _responsesChannel;
	protected MessageChannel _heartbeatsChannel;
	protected MessageChannel _alertsChannel;

	protected Properties _krt;
	protected ExecutorService _requestExecutor;
	protected ScheduledThreadPoolExecutor _heartbeatExecutor;

	protected Injector _injector;

	@Inject protected Tracer _tracer;

	@Inject protected IMessageTracer _messageTracer;

	@Inject protected IHeartbeatTracer _heartbeatTracer;

	@Inject protected Alerter _alerter;

	@Inject protected MessageProcessingStatsCollector _messageProcessingStatsCollector;

	// Incoming Message handlers

	@Inject private com.prilavia.service.MessageHandler<FirstRequest, AgentStartedEvent, R> _firstRequestHandler;
	@Inject private com.prilavia.service.MessageHandler<PingRequest, PingResponse, R> _pingRequestHandler;
	@Inject private com.prilavia.service.MessageHandler<HeartbeatRequest, Heartbeat, R> _heartbeatRequestHandler;
	@Inject private com.prilavia.service.MessageHandler<AlertRequest, Alert, R> _alertRequestHandler;
	@Inject private com.prilavia.service.MessageHandler<PostMessageProcessingTimesRequest, NullMessage ,R> _postMessageProcessingTimesRequestHandler;
	@Inject private com.prilavia.service.MessageHandler<LogoutRequest, LogoutResponse ,R> _logoutRequestHandler;

	// Outgoing Message sender

	@Inject private MessageSender<AgentStartedEvent> _agentStartedEventSender;
	@Inject private MessageSender<PingResponse> _pingSender;
	@Inject private MessageSender<Heartbeat> _heartbeatSender;
	@Inject private MessageSender<Alert> _alertSender;
	@Inject private MessageSender<LogoutResponse> _logoutResponseSender;

	/**
	 * The tracer for this service.
	 */
	protected final Tracer TRACER;

	/**
	 * The message tracer for this service.
	 */
	protected final IMessageTracer MESSAGE_TRACER;

	/**
	 * The heartbeat tracer for this service.
	 */
	protected final IHeartbeatTracer HEARTBEAT_TRACER;

	/**
	 * The message processing stats tracer for this service.
	 */
	protected final IMessageProcessingStatsTracer MSGPROCSTATS_TRACER;

	/**
	 * The alert tracer for this service.
	 */
	protected final IAlertTracer ALERT_TRACER;

	/**
	 * The Main DbTracer for this service.
	 */
	protected final ICdcTracer MAIN_CDC_TRACER;

	/**
	 * The Mps DbTracer for this service.
	 */
	protected final com.prilavia.service.cdc.mps.ICdcTracer MPS_CDC_TRACER;

	/**
	 * The Alert DbTracer for this service.
	 */
	protected final com.prilavia.service.cdc.alert.ICdcTracer ALERT_CDC_TRACER;

	/**
	 * The main DB Tracer for this service.
	 */
	protected final IDbTracer MAIN_DB_TRACER;

	/**
	 * The mps DB Tracer for this service.
	 */
	protected final com.prilavia.service.cdc.mps.IDbTracer MPS_DB_TRACER;

	/**
	 * The alert DB Tracer for this service.
	 */
	protected final com.prilavia.service.cdc.alert.IDbTracer ALERT_DB_TRACER;	

	/**
	 * Request channel name.
	 */
	public static final String REQUEST_CHANNEL_NAME = "requests";

	/**
	 * Response channel name.
	 */
	public static final String RESPONSE_CHANNEL_NAME = "responses";

	/**
	 * Heartbeat channel name.
	 */
	public static final String HEARTBEAT_CHANNEL_NAME = "heartbeats";

	/**
	 * Alert channel name.
	 */
	public static final String ALERT_CHANNEL_NAME = "alerts";

	/**
	 * Events channel name.
	 */
	public static final String EVENT_CHANNEL_NAME = "events";

	/**
	 * Creates an Abstract Prilavia Eagle application.
	 * 
	 * @param appName the name of this application.
	 * @param appNameForConfig the namespace from which configuration for this application will be merged, usually the appName mangled for java namespace compliance.
	 * @param appPart the partition for this application, 0 to N-1 for N partitioned applications or 0 for non partitioned applications.
	 * @param appMajorVersion the major version of this application.
	 * @param appMinorVersion the minor version of this application.
	 */
	protected AbstractApp(String appName, String appNameForConfig, int appPart, int appMajorVersion , int appMinorVersion) {
		_appName = appName;
		_appNameForConfig = appNameForConfig;
		_appPart = appPart;
		_appVersionMajor = appMajorVersion;
		_appVersionMinor = appMinorVersion;

		_agentName = _appName + "-" + _appPart;

		// Create all the tracers now up front, even before injection.

		TRACER = RootConfig.ObjectConfig.createTracer(RootConfig.getObjectConfig(_appNameForConfig));
		// The tracers are built in the constructor because the @Provides methods of this module
		// return these final fields. Guice can only hand them out once they exist.
		MESSAGE_TRACER = new CompositeSpecializedTracerImpl(toConfigParam("message"));
		HEARTBEAT_TRACER = new CompositeSpecializedTracerImpl(toConfigParam("heartbeat"));
		MSGPROCSTATS_TRACER = new CompositeSpecializedTracerImpl(toConfigParam("mps"));
		ALERT_TRACER = new CompositeSpecializedTracerImpl(toConfigParam("alert"));

		CompositeSpecializedTracerImpl mainCdcDbCompositeSpecializedTracer = new CompositeSpecializedTracerImpl(toConfigParam("cdc.main"));
		CompositeSpecializedTracerImpl mpsCdcDbCompositeSpecializedTracer = new CompositeSpecializedTracerImpl(toConfigParam("cdc.mps"));
		CompositeSpecializedTracerImpl alertCdcDbCompositeSpecializedTracer = new CompositeSpecializedTracerImpl(toConfigParam("cdc.alert"));

		MAIN_CDC_TRACER = mainCdcDbCompositeSpecializedTracer;
		MAIN_DB_TRACER = mainCdcDbCompositeSpecializedTracer;
		MPS_CDC_TRACER = mpsCdcDbCompositeSpecializedTracer;
		MPS_DB_TRACER = mpsCdcDbCompositeSpecializedTracer;
		ALERT_CDC_TRACER = alertCdcDbCompositeSpecializedTracer;
		ALERT_DB_TRACER = alertCdcDbCompositeSpecializedTracer;

		// Create peer clients
		_peerAsyncClients = doGetPeerAsyncClients();
		// Peer clients are fetched before the bus descriptor is checked, because the response and
		// event channel filters are built from _peerAsyncClients. These abstract methods run
		// during superclass construction, before any subclass field initializers.
		_peerClients = doGetPeerClients();

		// Create or fix the descriptor
		checkAndCreateBusDescriptor();

		// Create the KRT
		_krt = new Properties();
		// This shared table holds only "app". Each channel gets it when it comes up. Per-send keys
		// live in each sender's thread-local table.
		_krt.setProperty("app", _appName);

		// Create the thread pools and executes
		_threadPoolUsed = new AtomicInteger(0);
		// Capacity is at least 2. For example, a configured 0 or 1 becomes 2, and the default of
		// 10 stays 10.
		_threadPoolCapacity = Math.max(2, Config.getValue(toConfigParam("maxconcurrency"), 10));
		_requestExecutor = _threadPoolCapacity > 1 ? 
			Executors.newFixedThreadPool(_threadPoolCapacity, new RequestExecutorThreadFactory()) : 
				null;

		// Schedule a executor for heartbeats!
		boolean enableHeartbeats = Config.getValue(toConfigParam("heartbeat.enabled"), true);
		_heartbeatExecutor = enableHeartbeats ? new ScheduledThreadPoolExecutor(1, new HeartbeatExecutorThreadFactory()) : null;
		if( _heartbeatExecutor != null) {
			// Delayed heartbeat tasks still waiting are dropped when finalize() shuts the executor
			// down.
			_heartbeatExecutor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
		}
	}

	/**
	 * Composed the positively qualified configparam name of an non-namespace-indexed configuration parameter for this application.
	 */
	private final String toConfigParam(String suffix) {
		// Example: a config namespace of "orders_svc" and the suffix "maxconcurrency" give
		// "orders_svc.maxconcurrency".
		return _appNameForConfig + "." + suffix;
	}

	/**
	 * Checks if the supplied abstract descriptor exit (known by name of course) and create them is not present.
	 * 
	 * @param busName of the abstract bus descriptor.
	 * @return the bus descriptor.
	 * 
	 * @throws SmaException on failure to create or check the existence of the abstract bus descriptor.
	 */
	static final MessageBusDescriptor checkAndCreateAbstractBusDescriptor(String busName, String providerConfig) throws SmaException {
		// An existing descriptor is loaded as it is. The channel keys and provider config below
		// are applied only when the descriptor is first created, so later changes to the "url"
		// setting do not reach an existing one.
		if(!MessageBusDescriptor.exists(busName)) {
			// create it
			MessageBusDescriptor busDescriptor = MessageBusDescriptor.create(busName);
			MessageChannelDescriptor requestsChannelDescriptor = MessageChannelDescriptor.create(REQUEST_CHANNEL_NAME, busDescriptor);
			// Requests are keyed by app and partition, for example "orders/0". This matches the
			// "app=...;partition=..." filter set in checkAndCreateBusDescriptor.
			requestsChannelDescriptor.setChannelKey("${app}/${partition}");
			busDescriptor.addChannel(requestsChannelDescriptor);
			MessageChannelDescriptor responsesChannelDescriptor = MessageChannelDescriptor.create(RESPONSE_CHANNEL_NAME, busDescriptor);
			// Responses are keyed by the requester's source id, which ResponseSender puts in the
			// KRT as "source".
			responsesChannelDescriptor.setChannelKey("${app}/${source}");
			busDescriptor.addChannel(responsesChannelDescriptor);
			MessageChannelDescriptor eventsChannelDescriptor = MessageChannelDescriptor.create(EVENT_CHANNEL_NAME, busDescriptor);
			eventsChannelDescriptor.setChannelKey("${app}");
			busDescriptor.addChannel(eventsChannelDescriptor);
			MessageChannelDescriptor heartbeatsChannelDescriptor = MessageChannelDescriptor.create(HEARTBEAT_CHANNEL_NAME, busDescriptor);
			heartbeatsChannelDescriptor.setChannelKey("${app}");
			busDescriptor.addChannel(heartbeatsChannelDescriptor);
			MessageChannelDescriptor alertsChannelDescriptor = MessageChannelDescriptor.create(ALERT_CHANNEL_NAME, busDescriptor);
			alertsChannelDescriptor.setChannelKey("${app}");
			busDescriptor.addChannel(alertsChannelDescriptor);
			busDescriptor.setProviderConfig(providerConfig);
			return busDescriptor;
		}
		else {
			return MessageBusDescriptor.load(busName, null);
		}
	}

	/**
	 * Checks bus descriptor existence, creating it if need be.
	 */
	private final void checkAndCreateBusDescriptor() {
		try {
			// The bus is named after the application. With no "url" setting, it uses the loopback
			// binding.
			MessageBusDescriptor busDescriptor = checkAndCreateAbstractBusDescriptor(_appName, Config.getValue(toConfigParam("url"), LOOPBACK_URL));
			
			MessageChannelDescriptor requestsChannelDescriptor = busDescriptor.getChannel(REQUEST_CHANNEL_NAME);
			// Example filter for app "orders", partition 0: "app=orders;partition=0". Only
			// requests for this partition are received.
			requestsChannelDescriptor.setChannelFilter("app=" + _appName + ";partition=" + _appPart);
			MessageChannelDescriptor responsesChannelDescriptor = busDescriptor.getChannel(RESPONSE_CHANNEL_NAME);
			if(_peerAsyncClients != null && _peerAsyncClients.size()> 0) {		
				StringBuilder sb1 = new StringBuilder();
				StringBuilder sb2 = new StringBuilder();
				for(Map.Entry<String,AbstractClient> entry : _peerAsyncClients.entrySet()) {
					// Each builder starts with its key and adds "|" between values. For example,
					// peers pricing (source 3) and risk (source 5) give "app=pricing|risk" and
					// "source=3|5".
					sb1.append(sb1.length() > 0 ? "|" : "app=").append(entry.getKey());
					sb2.append(sb2.length() > 0 ? "|" : "source=").append(entry.getValue().getSourceId());
				}
				// The combined response filter for that example is "app=pricing|risk;source=3|5".
				responsesChannelDescriptor.setChannelFilter(sb1.toString() + ";" + sb2.toString());
			}

			// Events are filtered by the defined async peers.
			MessageChannelDescriptor eventsChannelDescriptor = busDescriptor.getChannel(EVENT_CHANNEL_NAME);
			if(_peerAsyncClients != null && _peerAsyncClients.size() > 0) {
				StringBuilder sb = new StringBuilder();
				for(String _peerAppName : _peerAsyncClients.keySet()) {
					sb.append(sb.length() > 0 ? "|" : "app=").append(_peerAppName);
				}
				// When there are no async peers, the events filter is left as the descriptor
				// already has it.
				eventsChannelDescriptor.setChannelFilter(sb.toString());
			}

			// Heartbeats use the events filter
			MessageChannelDescriptor heartbeatsChannelDescriptor = busDescriptor.getChannel(HEARTBEAT_CHANNEL_NAME);
			// Heartbeats copy whatever the events filter is at this point, including a filter left
			// unchanged when there are no peers.
			heartbeatsChannelDescriptor.setChannelFilter(eventsChannelDescriptor.getChannelFilter());

			// Allow channel filters for other channels
			doAddChannelDescriptorsForStreamingPeers(busDescriptor);

			// Save
			busDescriptor.save(_agentName);

		} catch (SmaException e) {
			// A descriptor failure is rethrown unchecked, so it fails construction of the app.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Provides the Tracer instance for this service.
	 */
	@Provides
	private final Tracer providesTracer() {
		return TRACER;
	}

	/**
	 * Provides the IMessageTracer instance for this service.
	 */
	@Provides
	private final IMessageTracer providesMessageTracer() {
		return MESSAGE_TRACER;
	}

	/**
	 * Provides the IHeartbeatTracer instance for this service.
	 */
	@Provides
	private final IHeartbeatTracer providesHeartbeatTracer() {
		return HEARTBEAT_TRACER;
	}

	/**
	 * Provides the IMessageProcessingStatsTracer instance for this service.
	 */
	@Provides
	private final IMessageProcessingStatsTracer providesMessageProcessingStatsTracer() {
		return MSGPROCSTATS_TRACER;
	}

	/**
	 * Provides the IAlertTracer instance for this service.
	 */
	@Provides
	private final IAlertTracer providesAlertTracer() {
		return ALERT_TRACER;
	}

	/**
	 * Provides the ICdcTracer instance for this service, aka Main Tracer.
	 */
	@Provides
	private final ICdcTracer providesMainCdcTracer() {
		return MAIN_CDC_TRACER;
	}

	/**
	 * Provides the ICdcTracer instance for this service, aka Mps Tracer.
	 */
	@Provides
	private final com.prilavia.service.cdc.mps.ICdcTracer providesMpsCdcTracer() {
		return MPS_CDC_TRACER;
	}

	/**
	 * Provides the ICdcTracer instance for this service, aka Alert Tracer.
	 */
	@Provides
	private final com.prilavia.service.cdc.alert.ICdcTracer providesAlertCdcTracer() {
		return ALERT_CDC_TRACER;
	}

	/**
	 * Provides the IDbTracer instance for this service aka Main Db Tracer.
	 */
	@Provides
	private final IDbTracer providesMainDbTracer() {
		return MAIN_DB_TRACER;
	}

	/**
	 * Provides the IDbTracer instance for this service aka Mps Db Tracer.
	 */
	@Provides
	private final com.prilavia.service.cdc.mps.IDbTracer providesMpsDbTracer() {
		return MPS_DB_TRACER;
	}

	/**
	 * Provides the IDbTracer instance for this service aka Alert Db Tracer.
	 */
	@Provides
	private final com.prilavia.service.cdc.alert.IDbTracer providesAlertDbTracer() {
		return ALERT_DB_TRACER;
	}

	/**
	 * Provides the IdentityInformationProvider instance for this service.
	 */
	@Provides
	private final IdentityInformationProvider providesIdentityInformationProvider() {
		// A new provider is made for each injection. All of them read the same fields of this app,
		// and getServerName returns null until setAppLoader has run.
		return new IdentityInformationProviderImpl();
	}

	/**
	 * Provides the IMessageScheduler instance for this service.
	 */
	@Provides
	private final IMessageScheduler providesMessageScheduler() {
		return new MessageSchedulerImpl();
	}

	/**
	 * Provides the MessageHandler instance for HeartbeatRequest messages.
	 */
	@Provides
	private final com.prilavia.service.MessageHandler<HeartbeatRequest, Heartbeat, R> providesHeartbeatRequestHandler() {
		// These providers call _injector directly. That only works once setAppLoader has assigned
		// _injector, which happens before injectMembers triggers them.
		return new HeartbeatRequestHandler<R>(
			_injector.getInstance(IdentityInformationProvider.class));
	}

	/**
	 * Provides the MessageHandler instance for AlertRequest messages.
	 */
	@Provides
	private final com.prilavia.service.MessageHandler<AlertRequest, Alert, R> providesAlertRequestHandler() {
		return new AlertRequestHandler<R>(
			_injector.getInstance(IdentityInformationProvider.class), 
			_injector.getInstance(Alerter.class));
	}

	/**
	 * Provides the MessageHandler instance for PostMessageProcessingTimesRequests.
	 */
	@Provides
	private final com.prilavia.service.MessageHandler<PostMessageProcessingTimesRequest, NullMessage, R> providesPostMessageProcessingTimesRequestHandler() {
		return new PostMessageProcessingTimesRequestHandler<R>(
			_injector.getInstance(MessageProcessingStatsCollector.class));
	}

	/**
	 * Provides the MessageHandler instance for LogoutRequestHandler messages.
	 */
	@Provides
	private final com.prilavia.service.MessageHandler<LogoutRequest, LogoutResponse, R> providesLogoutRequestHandler() {
		return new LogoutRequestHandler<R>(
			_injector.getInstance(SessionManager.class));
	}

	/**
	 * Provides the MessageSender instance for AgentStartedEvents.
	 */
	@Provides
	private final MessageSender<AgentStartedEvent> providesAgentStartedEventSender() {
		return new EventSender<AgentStartedEvent>();
	}

	/**
	 * Provides the MessageSender instance for PingResponse messages.
	 */
	@Provides
	private final MessageSender<PingResponse> providesPingResponseSender() {
		return new ResponseSender<PingResponse>();
	}

	/**
	 * Provides the MessageSender instance for Heartbeat messages.
	 */
	@Provides
	private final MessageSender<Heartbeat> providesHeartbeatSender() {
		return new HeartbeatSender<Heartbeat>();
	}

	/**
	 * Provides the MessageSender instance for Alert messages.
	 */
	@Provides
	private final MessageSender<Alert> providesAlertSender() {
		return new AlertSender<Alert>();
	}

	/**
	 * Provides the MessageSender instance for Logout Response messages.
	 */
	@Provides
	private final MessageSender<LogoutResponse> providesLogoutResponseSender() {
		return new ResponseSender<LogoutResponse>();
	}

	/**
	 * Gets the heartbeat tracer.
	 * 
	 * @return the heartbeat tracer.
	 */
	protected final Tracer heartbeatTracer() {
		return _heartbeatTracer.getTracer();
	}

	/**
	 * Gets the message tracer.
	 * 
	 * @return the message tracer.
	 */
	protected final Tracer messageTracer() {
		return _messageTracer.getTracer();
	}

	/**
	 * Localizes the supplied application name.
	 * 
	 * @param env the environment qualifier or null if no qualification.
	 * @param appName the application name to qualify.
	 * 
	 * @return the localized application name.
	 */
	protected static final String localizeAppName(String env, String appName) {
		// Example: ("orders", "uat") gives "orders-uat". A null env returns the name unchanged.
		return env != null ? appName + "-" + env : appName;
	}

	/**
	 * Adds application guice modules.
	 * 
	 * @param moduleClassName the application guice module to add.
	 * @param modules the list of modules to add to
	 */
	protected final void addAppGuiceModule(String moduleClassName, Set<AbstractModule> modules) {
		try {
			// The class needs a public no-argument constructor. A class that is not an
			// AbstractModule fails with a ClassCastException, which is rethrown as is. Checked
			// reflection failures are wrapped.
			modules.add((AbstractModule) Class.forName(moduleClassName).newInstance());	
		} catch(Exception e) {
			if(e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			else {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Returns the application main class name.
	 * 
	 * @return the application main class name.
	 */
	protected abstract String doGetMainClassName();

	/**
	 * Internal method must be implemented to return peer clients.
	 * 
	 * @return the set of peer clients this service needs or null.
	 */
	protected abstract Map<String, AbstractClient> doGetPeerAsyncClients();

	/**
	 * Internal method must be implemented to return peer clients.
	 * 
	 * @return the set of peer clients this service is for or null if not for peers.
	 */
	protected abstract List<AbstractClient> doGetPeerClients();

	/**
	 * Optionally add channel descriptors for streaming peers.
	 * 
	 * @param busDescriptor the bus descriptor for this service. 
	 */
	protected void doAddChannelDescriptorsForStreamingPeers(MessageBusDescriptor busDescriptor) {
	}

	/**
	 * Indicates whether this app should join a channel of not.
	 * 
	 * @param appChannel the application channel to check.
	 * 
	 * @return true if it should join; false otherwise.
	 */
	protected abstract boolean joinChannel(String appChannel);

	/**
	 * Optionally adds channels for streaming peers to the engine descriptor.
	 * 
	 * @param engineDescriptor the engine descrtptor.
	 * @throws Exception on errors.
	 */
	protected void doAddChannelsForStreamingPeers(AepEngineDescriptor engineDescriptor) throws Exception {
	}

	/**
	 * Adds guice modules to be installed into the Eagle applicaiton.
	 * This method should add any specific application injection modules for this service.
	 * 
	 * @param modules the set of modules to be added to.
	 */
	protected abstract void doAddGuiceModules(Set<AbstractModule> modules);

	/**
	 * Registers factories that are needed for the application to run.
	 */
	protected abstract void doRegisterFactories();

	/**
	 * Adds extra event handler containers.
	 * 
	 * @param containers the set of containers to add to. 
	 */
	protected void doAddEventHandlerContainers(Set<Object> containers) {
	}

	/**
	 * Adds extra command handler containers.
	 * 
	 * @param containers the set of containers to add to. 
	 */
	protected void doAddCommandHandlerContainers(Set<Object> containers) {
	}

	/**
	 * Allows app specific initialization.
	 */
	protected void doInitialize() {
	}

	/**
	 * Informs the app the engine has started.
	 */
	protected void onStarted() {
	}

	/**
	 * Informs the app the engine has activated.
	 */
	protected void onActivated() throws Exception {
	}

	/**
	 * Informs the app the engine has started successfully.
	 */
	protected void onMessagingStarted() {
	}

	/**
	 * Informs the app of an impending remote execution of the supplie message.
	 * 
	 * @param message the message.
	 */
	protected void onSubmitForRemoteExecution(MessageView message) {
	}

	/**
	 * Informs the app of impending processing of the supplied message.
	 * 
	 * @param message the impending message to be processed.
	 */
	protected void onMessageProcessingStart(MessageView message) {
	}

	/**
	 * Informs the app of completion of the supplied message.
	 * 
	 * @param message the message thats been processed.
	 */
	protected void onMessageProcessingComplete(MessageView message) {
	}

	/**
	 * Informs the app of impending send of the supplied message.
	 * 
	 * @param message the message thats been sent.
	 * @param isResponse wherther its a response or not. 
	 */
	protected void onMessageSend(MessageView message, boolean isResponse) {
	}

	/**
	 * Informs hte app of impending self send of the supplide message.
	 * 
	 * @param message the message thats impending self send.
	 */
	protected void onMessageSchedule(MessageView message) {
	}

	/**
	 * Informs the app the engine has stopped.
	 */
	protected void onStopped(Throwable e) {
	}

	/**
	 * Allows an app to do app specific finalization (such as closing things it opened).
	 */
	protected void doFinalize() {
	}

	/////////////////////////////////////////////////////////////
	// GUICE MODULE BINDINGS
	/////////////////////////////////////////////////////////////

	/**
	 * Declares the guice bindings.
	 */
	@Override
	protected void configure() {
		// SessionManager and MessageProcessingStatsCollector are singletons, so the handlers,
		// executors and command handlers all share one instance.
		bind(SessionManager.class).in(Singleton.class);
		bind(MessageProcessingStatsCollector.class).in(Singleton.class);

		bind(Boolean.class).annotatedWith(Names.named("nv.service.mps.logging.enabled")).toInstance(
			Config.getValue(toConfigParam("mps.logging.enabled"), false));
		bind(String.class).annotatedWith(Names.named("nv.service.mps.logging.location")).toInstance(
			Config.getValue(toConfigParam("mps.logging.location"), Config.getDataDirectory(false)));
		bind(Integer.class).annotatedWith(Names.named("nv.service.mps.trace.interval")).toInstance(
			Config.getValue(toConfigParam("mps.trace.interval"), 0));
		bind(Alerter.class).in(Singleton.class);

		bind(Boolean.class).annotatedWith(Names.named("nv.service.alert.logging.enabled")).toInstance(
			Config.getValue(toConfigParam("alert.logging.enabled"), false));
		bind(String.class).annotatedWith(Names.named("nv.service.alert.logging.location")).toInstance(
			Config.getValue(toConfigParam("alert.logging.location"), Config.getDataDirectory(false)));

		// CDC Configuration
		bind(Integer.class).annotatedWith(Names.named("nv.service.cdc.restartattempts")).toInstance(
			Config.getValue(toConfigParam("cdc.restartattempts"), 1));
		// The config is in seconds and the binding is in milliseconds. For example, the default 5
		// binds 5000.
		bind(Long.class).annotatedWith(Names.named("nv.service.cdc.restartfrequency")).toInstance(
			Config.getValue(toConfigParam("cdc.restartfrequency"), 5) * 1000L);
		bind(Boolean.class).annotatedWith(Names.named("nv.service.cdc.main.enabled")).toInstance(
			Config.getValue(toConfigParam("cdc.main.enabled"), false));
		bind(Boolean.class).annotatedWith(Names.named("nv.service.cdc.main.disableonfail")).toInstance(
			Config.getValue(toConfigParam("cdc.main.disableonfail"), false));
		bind(Integer.class).annotatedWith(Names.named("nv.service.cdc.main.pollalertfrequency")).toInstance(
			Config.getValue(toConfigParam("cdc.main.pollalertfrequency"), 30));
		bind(Boolean.class).annotatedWith(Names.named("nv.service.cdc.mps.enabled")).toInstance(
			Config.getValue(toConfigParam("cdc.mps.enabled"), false));
		bind(Boolean.class).annotatedWith(Names.named("nv.service.cdc.mps.disableonfail")).toInstance(
			Config.getValue(toConfigParam("cdc.mps.disableonfail"), false));
		bind(Integer.class).annotatedWith(Names.named("nv.service.cdc.mps.pollalertfrequency")).toInstance(
			Config.getValue(toConfigParam("cdc.mps.pollalertfrequency"), 30));
		bind(Boolean.class).annotatedWith(Names.named("nv.service.cdc.alert.enabled")).toInstance(
			Config.getValue(toConfigParam("cdc.alert.enabled"), false));
		bind(Boolean.class).annotatedWith(Names.named("nv.service.cdc.alert.disableonfail")).toInstance(
			Config.getValue(toConfigParam("cdc.alert.disableonfail"), false));
		bind(Integer.class).annotatedWith(Names.named("nv.service.cdc.alert.pollalertfrequency")).toInstance(
			Config.getValue(toConfigParam("cdc.alert.pollalertfrequency"), 30));

		// Db Configuration
		bind(Boolean.class).annotatedWith(Names.named("nv.service.db.rdbms.enabled")).toInstance(
			Config.getValue(toConfigParam("db.rdbms.enabled"), false));
		bind(String.class).annotatedWith(Names.named("nv.service.db.rdbms.driver")).toInstance(
			Config.getValue(toConfigParam("db.rdbms.driver"), "not_configured"));
		bind(String.class).annotatedWith(Names.named("nv.service.db.rdbms.url")).toInstance(
			Config.getValue(toConfigParam("db.rdbms.url"), "not_configured"));
		bind(String.class).annotatedWith(Names.named("nv.service.db.rdbms.username")).toInstance(
			Config.getValue(toConfigParam("db.rdbms.username"), "not_configured"));
		bind(String.class).annotatedWith(Names.named("nv.service.db.rdbms.password")).toInstance(
			Config.getValue(toConfigParam("db.rdbms.password"), "not_configured"));
		bind(Boolean.class).annotatedWith(Names.named("nv.service.db.rdbms.createtables")).toInstance(
			Config.getValue(toConfigParam("db.rdbms.createtables"), false));
		bind(Boolean.class).annotatedWith(Names.named("nv.service.db.rdbms.createindexes")).toInstance(
			Config.getValue(toConfigParam("db.rdbms.createindexes"), false));
		bind(Integer.class).annotatedWith(Names.named("nv.service.db.rdbms.numreaderthreads")).toInstance(
			Config.getValue(toConfigParam("db.rdbms.numreaderthreads"), 25));
		bind(Long.class).annotatedWith(Names.named("nv.service.db.rdbms.reconnectfrequency")).toInstance(
			Config.getValue(toConfigParam("db.rdbms.reconnectfrequency"), 1) * 1000L);
		// Seconds to milliseconds: the default 600 binds 600000.
		bind(Long.class).annotatedWith(Names.named("nv.service.db.rdbms.reconnectattemptduration")).toInstance(
			Config.getValue(toConfigParam("db.rdbms.reconnectattemptduration"), 600) * 1000L);
		bind(Boolean.class).annotatedWith(Names.named("nv.service.db.influx.enabled")).toInstance(
			Config.getValue(toConfigParam("db.influx.enabled"), false));
		bind(String.class).annotatedWith(Names.named("nv.service.db.influx.url")).toInstance(
			Config.getValue(toConfigParam("db.influx.url"), "http://localhost:8086"));
		bind(String.class).annotatedWith(Names.named("nv.service.db.influx.username")).toInstance(
			Config.getValue(toConfigParam("db.influx.username"), "root"));
		bind(String.class).annotatedWith(Names.named("nv.service.db.influx.password")).toInstance(
			Config.getValue(toConfigParam("db.influx.password"), "root"));
		bind(String.class).annotatedWith(Names.named("nv.service.db.influx.dbname")).toInstance(
			Config.getValue(toConfigParam("db.influx.dbname"), "eagle"));
		// The "* 1L" only widens the value to long. No unit conversion is applied.
		bind(Long.class).annotatedWith(Names.named("nv.service.db.influx.mpstats.injectfrequency")).toInstance(
			Config.getValue(toConfigParam("db.influx.mpstats.injectfrequency"), 1000) * 1L);
	}

	/**
	 * Creates a request executor for a fully specified request.
	 * 
	 * @param method the name of the method thats executing the request.
	 * @param request the request message.
	 * @param requestHeader the header of the request message.
	 * @param response the response message.
	 * @param responseHeader the header fo the response message.
	 * @param handler the handler for the request message.
	 * @param sender the sender of the response.
	 * 
	 * @return the request executor.
	 */
	protected final <I extends IRogMessage & IRogCopyableNode, O extends IRogMessage, H extends MessageHandler<I, O, R>, S extends MessageSender<O> >
		RequestExecutor<I, O, H, S> createRequestExecutor(String method, I request, MessageHeader requestHeader, O response, MessageHeader responseHeader, H handler, S sender) {
		return new RequestExecutor<I, O, H, S>(method, request, requestHeader, response, responseHeader, handler, sender);
	}

	/**
	 * Gets the number of threads the thread pool could use.
	 * 
	 * @return the number of threads the thread pool could use.
	 */
	@AppStat(name="ThreadPoolCapacity")
	public final int getThreadPoolCapacity() {
		return _threadPoolCapacity;
	}

	/**
	 * Gets the number of threads the thread that are processing messages.
	 * 
	 * @return the number of threads the thread that are processing messages.
	 */
	@AppStat(name="ThreadPoolUsed")
	public final int getThreadPoolUsed() {
		return _threadPoolUsed.get();
	}

	/////////////////////////////////////////////////////////////
	// LIFECYCLE INJECTION POINTS
	/////////////////////////////////////////////////////////////

	/**
	 * Eagle service container calls into here to inject the service loader.
	 * 
	 * @param loader the loader thats loading this service.
	 * @throws Exception on errors.
	 * 
	 */
	@AppInjectionPoint
	public final void setAppLoader(SrvAppLoader loader) throws Exception {
		_serverName = loader.getServerDescriptor().getName();

		// Construct guice injector with required modules
		Set<AbstractModule> modules = new java.util.LinkedHashSet<AbstractModule>();
		modules.add(new com.prilavia.service.cdc.main.Module());
		modules.add(new com.prilavia.service.db.main.Module());
		modules.add(new com.prilavia.service.cdc.mps.Module());
		modules.add(new com.prilavia.service.db.mps.Module());
		modules.add(new com.prilavia.service.cdc.alert.Module());
		modules.add(new com.prilavia.service.db.alert.Module());
		// This module is added after the built-in modules and before the subclass's own. _injector
		// must be assigned before injectMembers(this) runs, because the handler providers read it.
		modules.add(this);

		doAddGuiceModules(modules);

		// Create injector.
		_injector = Guice.createInjector(modules);

		// Perform injector instantiation.
		_injector.injectMembers(this);	
	}

	/**
	 * Eagle service container calls this to inject command handlers.
	 * 
	 * @param containers the container thats holds the application provided event handlers.
	 * @throws Exception on errors.
	 */
	@AppCommandHandlerContainersAccessor
	public final void addCommandHandlerContainer(Set<Object> containers) throws Exception {
		// Application cdc handlers
		containers.add(_mainCdcRunnerController);
		containers.add(_mpsCdcRunnerController);
		containers.add(_alertCdcRunnerController);

		// Custom 
		doAddCommandHandlerContainers(containers);
	}

	/**
	 * Eagle service container calls this to inject event handlers.
	 * 
	 * @param containers the container thats holds the application provided event handlers.
	 * @throws Exception on errors.
	 */
	@AppEventHandlerContainersAccessor
	public final void addEventHandlerContainer(Set<Object> containers) throws Exception {
		// Application peer handlers
		if(_peerAsyncClients !=null ) {
			for(AbstractClient client : _peerAsyncClients.values()) {
				containers.add(client);
			}
		}

		// Custom 
		doAddEventHandlerContainers(containers);
	}

	/**
	 * Prepares the engine descriptor with the application configuration.
	 * Subclasses may add further channels via doAddChannelsForStreamingPeers.
	 * 
	 * @param engineDescriptor the engine descriptor.
	 * @throws Exception on errors.
	 */
	@AppInjectionPoint
	public final void prepEngineDescriptor(AepEngineDescriptor engineDescriptor) throws Exception  {
		// The engine must be named exactly "<appName>-<partition>", for example "orders-0". Any
		// other name aborts startup.
		if(!engineDescriptor.getName().equals(_agentName)) {
			throw new IllegalArgumentException("engine name must be configured as " + _agentName);
		}

		// Requests are always joined. Responses, events and heartbeats are joined only when the
		// subclass asks. Alerts are never joined, because this service only sends them.
		engineDescriptor.addChannel(_appName, REQUEST_CHANNEL_NAME, AepEngineDescriptor.ChannelConfig.from("join=true"));
		engineDescriptor.addChannel(_appName, RESPONSE_CHANNEL_NAME, AepEngineDescriptor.ChannelConfig.from("join=" + joinChannel(RESPONSE_CHANNEL_NAME)));
		engineDescriptor.addChannel(_appName, EVENT_CHANNEL_NAME, AepEngineDescriptor.ChannelConfig.from("join=" + joinChannel(EVENT_CHANNEL_NAME)));
		engineDescriptor.addChannel(_appName, HEARTBEAT_CHANNEL_NAME, AepEngineDescriptor.ChannelConfig.from("join=" + joinChannel(HEARTBEAT_CHANNEL_NAME)));
		engineDescriptor.addChannel(_appName, ALERT_CHANNEL_NAME, AepEngineDescriptor.ChannelConfig.from("join=false"));
		doAddChannelsForStreamingPeers(engineDescriptor);
		// The engine descriptor settings below apply after the subclass has added its streaming
		// channels.
		engineDescriptor.setPerformDuplicateChecking(false);
		engineDescriptor.setSetInboundMessagesAsReadOnly(false);
		engineDescriptor.setSetOutboundMessagesAsReadOnly(false);
		engineDescriptor.setHAPolicy(AepEngine.HAPolicy.StateReplication);
	}

	/**
	 * Eagle agent calls this to inject the engine.
	 * 
	 * @param engine the AepEngine.
	 * @throws Exception on errors.
	 */
	@AppInjectionPoint
	public final void setAppEngine(AepEngine engine) throws Exception {
		_engine = engine;
	}		

	/**
	 * Eagle agent calls this at initialization to allow the service to do any specialized initialization.
	 * 
	 * @throws Exception on errors.
	 */
	@AppInitializer
	public final void initialize() throws Exception {
		// Register factories
		_engine.registerFactory(new EntityFactory());
		// Factories are registered before anything else, so the message types are known before the
		// alerter is opened. From then on, alerts go through AlertHandler into the engine.
		_engine.registerFactory(new MessageFactory());
		doRegisterFactories();

		// Open alerter with service specific handler
		_alerter.open(new AlertHandler());

		// Open mps collector
		_messageProcessingStatsCollector.open();

		// Custom init
		doInitialize();
	}

	/**
	 * Allows starting of message processing stats logging.
	 * 
	 * @param command the command ('startmpslogging').
	 * @param args the arguments.
	 * @return 'OK'.
	 * @throws Exception on errors.
	 */
	@AppCommandHandler(command="startmpslogging")
	public final String startMpsLogging(String command, String[] args) throws Exception {
		_messageProcessingStatsCollector.enableLogging(true);
		_tracer.log("Message processing stats logging for '" + _agentName + "' has started.", Tracer.Level.INFO);
		return "OK ";
	}

	/**
	 * Allows scheduling of message stats logging log compaction on next write.
	 * 
	 * @param command the command ('schedulempslogcompaction').
	 * @param args the arguments.
	 * @return 'OK'.
	 * @throws Exception on errors.
	 */
	@AppCommandHandler(command="schedulempslogcompaction")
	public final String scheduleMpsLogCompaction(String command, String[] args) throws Exception {
		_messageProcessingStatsCollector.scheduleLogCompactionOnNextWrite();
		_tracer.log("Scheduled compaction on next write to message processing stats log for '" + _agentName + "'.", Tracer.Level.INFO);
		return "OK ";
	}

	/**
	 * Allows setting of the mps log compaction theeshold.
	 * 
	 * @param command the command ('setmpslogcompactionthreshold').
	 * @param args the argument which must be the threshold in GB to set the log compaction to.
	 * @return 'OK'.
	 * @throws Exception on errors.
	 */
	@AppCommandHandler(command="setmpslogcompactionthreshold")
	public final String setMpsLogCompactionThreshold(String command, String[] args) throws Exception {
		// Exactly one argument is required. A non-integer value throws NumberFormatException back
		// to the caller.
		if(args.length != 1) {
			throw new IllegalArgumentException("usage: setmpslogcompactionthreshold <threshold>");
		}

		// The value is taken as gigabytes, as the trace message below states.
		int val = Integer.parseInt(args[0]);
		_messageProcessingStatsCollector.setLogCompactionThreshold(val);
		_tracer.log("Set compaction threshold on the message processing stats log for '" + _agentName + "' to " + val + "GB.", Tracer.Level.INFO);
		return "OK ";
	}

	/**
	 * Allows stopping of message processing stats logging.
	 * 
	 * @param command the command ('stopmpslogging').
	 * @param args the arguments.
	 * @return 'OK'.
	 * @throws Exception on errors.
	 */
	@AppCommandHandler(command="stopmpslogging")
	public final String stopMpsLogging(String command, String[] args) throws Exception {
		_messageProcessingStatsCollector.enableLogging(false);
		_tracer.log("Message processing stats logging for '" + _agentName + "' has stopped.", Tracer.Level.INFO);
		return "OK ";
	}

	/**
	 * Allows retrieving of message processing stats.
	 * 
	 * @param command the command ('msgstats').
	 * @param args the arguments.
	 * @return the encoded stats.
	 * @throws Exception on errors.
	 */
	@AppCommandHandler(command="msgstats")
	public final String messageStats(String command, String[] args) throws Exception {
		// Output format: "proctimes_<Type>.csv^<rows>" for each message type, joined by "|". With
		// no types recorded, the result is an empty string.
		StringBuilder sb = new StringBuilder();
		for(Class<?> type : _messageProcessingStatsCollector.getTypes()) {
			MessageProcessingStatsCollector.TypeStats stats = _messageProcessingStatsCollector.getTypeStats(type);
			if(sb.length() > 0) {
				sb.append("|");
			}
			sb.append("proctimes_")
			.append(type.getSimpleName())
			.append(".csv").append("^");
			stats.getRawForCsv(sb);
		}
		return sb.toString();
	}

	/**
	 * Allows restting of message processing stats.
	 * 
	 * @param command the command ('resetstats').
	 * @param args the arguments.
	 * @return 'OK'.
	 * @throws Exception on errors.
	 */
	@AppCommandHandler(command="resetstats")
	public final String resetStats(String command, String[] args) throws Exception {
		_messageProcessingStatsCollector.reset();
		_tracer.log("Message processing stats for '" + _agentName + "' have been reset.", Tracer.Level.INFO);
		return "OK ";
	}

	/**
	 * Allows starting of alert stats logging.
	 * 
	 * @param command the command ('startalertlogging').
	 * @param args the arguments.
	 * @return 'OK'.
	 * @throws Exception on errors.
	 */
	@AppCommandHandler(command="startalertlogging")
	public final String startAlertLogging(String command, String[] args) throws Exception {
		_alerter.enableLogging(true);
		_tracer.log("Alert logging for '" + _agentName + "' has started.", Tracer.Level.INFO);
		return "OK ";
	}

	/**
	 * Allows scheduling of alert logging log compaction on next write.
	 * 
	 * @param command the command ('schedulealertlogcompaction').
	 * @param args the arguments.
	 * @return 'OK'.
	 * @throws Exception on errors.
	 */
	@AppCommandHandler(command="schedulealertlogcompaction")
	public final String scheduleAlertLogCompaction(String command, String[] args) throws Exception {
		_alerter.scheduleLogCompactionOnNextWrite();
		_tracer.log("Scheduled compaction on next write to alert log for '" + _agentName + "'.", Tracer.Level.INFO);
		return "OK ";
	}

	/**
	 * Allows setting of the alert log compaction theeshold.
	 * 
	 * @param command the command ('setalertlogcompactionthreshold').
	 * @param args the argument which must be the threshold in GB to set the log compaction to.
	 * @return 'OK'.
	 * @throws Exception on errors.
	 */
	@AppCommandHandler(command="setalertlogcompactionthreshold")
	public final String setAlertLogCompactionThreshold(String command, String[] args) throws Exception {
		if(args.length != 1) {
			throw new IllegalArgumentException("usage: setalertlogcompactionthreshold <threshold>");
		}

		int val = Integer.parseInt(args[0]);
		_alerter.setLogCompactionThreshold(val);
		_tracer.log("Set compaction threshold on the alert log for '" + _agentName + "' to " + val + "GB.", Tracer.Level.INFO);
		return "OK ";
	}

	/**
	 * Allows stopping of alert logging.
	 * 
	 * @param command the command ('stopalertlogging').
	 * @param args the arguments.
	 * @return 'OK'.
	 * @throws Exception on errors.
	 */
	@AppCommandHandler(command="stopalertlogging")
	public final String stopAlertLogging(String command, String[] args) throws Exception {
		_alerter.enableLogging(false);
		_tracer.log("Alert logging for '" + _agentName + "' has stopped.", Tracer.Level.INFO);
		return "OK ";
	}

	/**
	 * Eagle agent calls this to inform the service the engine has been started.
	 * 
	 * @param event the AepEngineStartedEvent.
	 */
	@EventHandler
	public final void onEngineStarted(AepEngineStartedEvent event) {
		_tracer.log("The " + _agentName + " service has started.", Tracer.Level.INFO);
		onStarted();
	}

	/**
	 * Eagle agent calls this to inform the service the engine is prestarting.
	 * 
	 * @param event the AepMessagingPrestartEvent.
	 */
	@EventHandler
	public final void onMessagingPrestart(AepMessagingPrestartEvent event) {
		_tracer.log("The " + _agentName + " service has activated.", Tracer.Level.INFO);
		try {
			onActivated();	
			// The FirstRequest has origin, source and transaction id but no session. Because it
			// counts as internal, its handler gets a null user.
			FirstRequest request = FirstRequest.create();
			request.setHeader(MessageHeader.create());
			request.getHeader().setOrigin(_appName);
			request.getHeader().setSourceId(String.valueOf(_appPart));
			request.getHeader().setTransactionId(new com.eaio.uuid.UUID().toString());
			// The engine processes this as its first message, which in turn sends the
			// AgentStartedEvent.
			event.setFirstMessage(request);
		}
		catch(Exception e) {
			_tracer.log("Failed app prestart - " + UtlThrowable.prepareStackTrace(e), Tracer.Level.SEVERE);
			// Any failure in the activation hook or in building the first message stops the engine
			// with that cause.
			_engine.stop(e);
		}
	}

	/**
	 * Eagle agent calls this to inform the service the engine has started.
	 * 
	 * @param event the AepMessagingStartedEvent.
	 */
	@EventHandler
	public final void onMessagingStarted(AepMessagingStartedEvent event) {
		// A null status means messaging started successfully. Any other status is only logged.
		if(event.getStatus() == null) {
			_tracer.log("The " + _agentName + " service messaging has started successfully.", Tracer.Level.INFO);

			// Open peer clients if any.

			if(_peerAsyncClients != null && _peerAsyncClients.size() > 0) {
				// Open remote peers
				Credentials credentials = Credentials.create();
				// Async peers are opened with the engine, under the agent name plus "-async".
				// Plain peers below are opened under the agent name alone.
				credentials.setUsername(_agentName + "-async");
				credentials.setPassword("doesntmatter");
				for(AbstractClient client : _peerAsyncClients.values()) {	
					client.open(credentials, _engine);
				}
			}

			if(_peerClients != null && _peerClients.size() > 0) {	
				Credentials credentials = Credentials.create();
				credentials.setUsername(_agentName);
				credentials.setPassword("doesntmatter");
				for(AbstractClient client : _peerClients) {
					client.open(credentials);
				}
			}

			// Start heartbeating now that all messageing is up and ready
			if(_heartbeatExecutor != null) {
				// The interval is in seconds and defaults to 5. The first heartbeat fires one
				// interval after start, and each later one one interval after the previous run
				// ends.
				int interval = Config.getValue(toConfigParam("heartbeat.interval"), 5);
				_heartbeatExecutor.scheduleWithFixedDelay( new HeartbeatExecutor(), interval, interval, TimeUnit.SECONDS);
			}

			// App specific notification.
			onMessagingStarted();

			// Alert indicating application is up and ready
			String thisHostName = "<unknown>";
			String thisHostAddr = "<unknown>";
			// Each host lookup is guarded on its own. A failure only leaves "<unknown>" in the
			// activation alert and never blocks startup.
			try {
				InetAddress thisHost = InetAddress.getLocalHost();
				try { thisHostName = thisHost.getHostName(); } catch(Throwable e) {};
				try { thisHostAddr = thisHost.getHostAddress(); } catch(Throwable e) {};
			}
			catch(Throwable e) {
				_tracer.log("Failed to get local host name ["+e.toString()+"].", Tracer.Level.WARNING);
				_tracer.log("...[not a fatal error - name only needed for trace/notificational purposes].", Tracer.Level.WARNING);
			}
			_alerter.alert(_agentName + " is active (" + thisHostName + "[" + thisHostAddr + "], pid=" + UtlProc.getPid() + ")", null, Alerter.Severity.Info);
		}
		else {
			_tracer.log("The " + _agentName + " service messaging failed to start ["+event.getStatus().toString()+"].", Tracer.Level.INFO);
		}
	}

	/**
	 * Eagle agent calls this to inform the service a channel is up.
	 * 
	 * @param event the AepChannelUpEvent
	 */
	@EventHandler(source="requests@*")
	public final void onRequestsChannelUp(AepChannelUpEvent event) {
		_tracer.log("The " + _agentName + " requests channel is up.", Tracer.Level.INFO);
	}

	/**
	 * Eagle agent calls this to inform the service a channel is down.
	 * 
	 * @param event the AepChannelDownEvent.
	 */
	@EventHandler(source="requests@*")
	public final void onRequestsChannelDown(AepChannelDownEvent event) {
		_tracer.log("The " + _agentName + " requests channel is down.", Tracer.Level.INFO);
	}

	/**
	 * Eagle agent calls this to inform the service a channel is up.
	 * 
	 * @param event the AepChannelUpEvent.
	 */
	@EventHandler(source="responses@*")
	public final void onResponsesChannelUp(AepChannelUpEvent event) {
		_tracer.log("The " + _agentName + " responses channel is up.", Tracer.Level.INFO);
		// The channel is stored only while it is up. The matching down event sets it back to null,
		// and senders treat null as "channel is down".
		_responsesChannel = event.getMessageChannel();
		_responsesChannel.setKeyResolutionTable(_krt);
	}

	/**
	 * Eagle agent calls this to inform the service a channel is down.
	 * 
	 * @param event the AepChannelDownEvent.
	 */
	@EventHandler(source="responses@*")
	public final void onResponsesChannelDown(AepChannelDownEvent event) {
		_tracer.log("The " + _agentName + " responses channel is down.", Tracer.Level.INFO);
		// From here until the next up event, responses are dropped with a warning alert.
		_responsesChannel = null;
	}

	/**
	 * Eagle agent calls this to inform the service a channel is up.
	 * 
	 * @param event the AepChannelUpEvent.
	 */
	@EventHandler(source="events@*")
	public final void onEventsChannelUp(AepChannelUpEvent event) {
		_tracer.log("The " + _agentName + " events channel is up.", Tracer.Level.INFO);
		_eventsChannel = event.getMessageChannel();
		_eventsChannel.setKeyResolutionTable(_krt);
	}

	/**
	 * Eagle agent calls this to inform the service a channel is down.
	 * 
	 * @param event the AepChannelDownEvent.
	 */
	@EventHandler(source="events@*")
	public final void onEventsChannelDown(AepChannelDownEvent event) {
		_tracer.log("The " + _agentName + " events channel is down.", Tracer.Level.INFO);
		_eventsChannel = null;
	}

	/**
	 * Eagle agent calls this to inform the service a channel is up.
	 * 
	 * @param event the AepChannelUpEvent
	 */
	@EventHandler(source="heartbeats@*")
	public final void onHeartbeatsChannelUp(AepChannelUpEvent event) {
		_tracer.log("The " + _agentName + " heartbeats channel is up.", Tracer.Level.INFO);
		_heartbeatsChannel = event.getMessageChannel();
		_heartbeatsChannel.setKeyResolutionTable(_krt);
	}

	/**
	 * Eagle agent calls this to inform the service a channel is down.
	 * 
	 * @param event the AepChannelDownEvent.
	 */
	@EventHandler(source="heartbeats@*")
	public final void onHeartbeatsChannelDown(AepChannelDownEvent event) {
		_tracer.log("The " + _agentName + " heartbeats channel is down.", Tracer.Level.INFO);
		_heartbeatsChannel = null;
	}

	/**
	 * Eagle agent calls this to inform the service when a channel is up.
	 * 
	 * @param event the ChannelUpEvent
	 */
	@EventHandler(source="alerts@*")
	public final void onAlertsChannelUp(AepChannelUpEvent event) {
		_tracer.log("The " + _agentName + " alerts channel is up.", Tracer.Level.INFO);
		_alertsChannel = event.getMessageChannel();
		_alertsChannel.setKeyResolutionTable(_krt);
	}

	/**
	 * Eagle agent calls this to inform the service when a channel is down.
	 * 
	 * @param event the ChannelDownEvent.
	 */
	@EventHandler(source="alerts@*")
	public final void onAlertsChannelDown(AepChannelDownEvent event) {
		_tracer.log("The " + _agentName + " alerts channel is down.", Tracer.Level.INFO);
		_alertsChannel = null;
	}

	/**
	 * Eagle agent calls this when a null message is recieved.
	 * 
	 * @param message the NullMessage.
	 */
	@EventHandler
	public final void onNull(NullMessage message) {
		// This makes it as if we handled it!
		if(messageTracer().debug) {
			messageTracer().log("<-- " + message.toJsonString(true, null, null) + ".", Tracer.Level.DEBUG);
		}
	}

	/**
	 * Eagle agent calls this when a FirstRequest message is recieved.
	 * 
	 * @param request the FirstRequest.
	 */
	@EventHandler
	public final void onFirstMessage(FirstRequest request) {
		if(messageTracer().debug) {
			messageTracer().log("<-- " + request.toJsonString(true, null, null) + ".", Tracer.Level.DEBUG);
		}

		// The empty response header is filled in by the sender's prepareHeader once the handler
		// succeeds or fails.
		AgentStartedEvent response = AgentStartedEvent.create();
		response.setHeader(MessageHeader.create());

		// Create and go request executor.
		createRequestExecutor("First", request, request.getHeader(), response, response.getHeader(), 
			_firstRequestHandler, _agentStartedEventSender).go();		
	}

	/**
	 * Eagle agent calls this when a PingRequest message is recieved.
	 * 
	 * @param request the PingRequest.
	 */
	@EventHandler
	public final void onPing(PingRequest request) {
		if(messageTracer().debug) {
			messageTracer().log("<-- " + request.toJsonString(true, null, null) + ".", Tracer.Level.DEBUG);
		}

		PingResponse response = PingResponse.create();
		response.setHeader(MessageHeader.create());

		// Create and go request executor.
		createRequestExecutor("Ping", request, request.getHeader(), response, response.getHeader(), 
			_pingRequestHandler, _pingSender).go();
	}

	/**
	 * Eagle agent calls this when a HeartbeatRequest message is recieved.
	 * 
	 * @param request the HeartbeatRequest.
	 */
	@EventHandler
	public final void onHeartbeat(HeartbeatRequest request) {
		if(heartbeatTracer().debug) {
			heartbeatTracer().log("<-- " + request.toJsonString(true, null, null) + ".", Tracer.Level.DEBUG);
		}

		Heartbeat heartbeat = Heartbeat.create();
		heartbeat.setHeader(MessageHeader.create());

		// Create and go request executor.
		createRequestExecutor("Heartbeat", request, request.getHeader(), heartbeat, heartbeat.getHeader(), 
			_heartbeatRequestHandler, _heartbeatSender).go();
	}

	/**
	 * Eagle agent calls this when a An AlertRequest is recieved.
	 * 
	 * @param request the AlertRequest.
	 */
	@EventHandler
	public final void onAlert(AlertRequest request) {
		if(messageTracer().debug) {
			messageTracer().log("<-- " + request.toJsonString(true, null, null) + ".", Tracer.Level.DEBUG);
		}

		Alert alert = Alert.create();
		alert.setHeader(MessageHeader.create());

		// Create and go request executor.
		createRequestExecutor("Alert", request, request.getHeader(), alert, alert.getHeader(), 
			_alertRequestHandler, _alertSender).go();	
	}

	/**
	 * Eagle agent calls this when a PostMessageProcessingTimesRequest is recieved.
	 * 
	 * @param request the PostMessageProcessingTimesRequest.
	 */
	@EventHandler
	public final void onPostMessageProcessingTimes(PostMessageProcessingTimesRequest request) {
		// This request is given no response and no sender, so nothing is sent back. The handler
		// only records the posted timings.
		if(messageTracer().debug) {
			messageTracer().log("<-- " + request.toJsonString(true, null, null) + ".", Tracer.Level.DEBUG);
		}

		// just record the stats...
		new RequestExecutor<PostMessageProcessingTimesRequest, NullMessage, 
		com.prilavia.service.MessageHandler<PostMessageProcessingTimesRequest, NullMessage, R>, 
		MessageSender<NullMessage>>
		("PostMessageProcessingTimes", request, request.getHeader(), null, null, 
			_postMessageProcessingTimesRequestHandler, null).go();	
	}

	/**
	 * Eagle agent calls this when a LogoutRequest is recieved
	 * 
	 * @param request the LogoutRequest.
	 */
	@EventHandler
	public final void onLogout(LogoutRequest request) {
		if(messageTracer().debug) {
			messageTracer().log("<-- " + request.toJsonString(true, null, null) + ".", Tracer.Level.DEBUG);
		}

		LogoutResponse response = LogoutResponse.create();
		response.setHeader(MessageHeader.create());

		// Create and go request executor.
		createRequestExecutor("Logout", request, request.getHeader(), response, response.getHeader(), 
			_logoutRequestHandler, _logoutResponseSender).go();
	}

	/**
	 * Eagle agent calls this when a AepEngineStoppedEvent is received informing the service the engine has stopped.
	 * 
	 * @param event the AepEngineStoppedEvent.
	 */
	@EventHandler
	public final void onEngineStopped(AepEngineStoppedEvent event) {
		// The subclass is told first. The stop is then logged, with the full stack trace when
		// there is a cause.
		onStopped(event.getCause());
		_tracer.log("The " + _agentName + " service has stopped (cause="+event.getCause()+").", Tracer.Level.INFO);
		if(event.getCause() != null) {
			_tracer.log(UtlThrowable.prepareStackTrace(event.getCause()), Tracer.Level.SEVERE);
		}
	}

	/**
	 * Finalizes this service.
	 */
	@Override
	@AppFinalizer
	public void finalize() {
		// Both executors are shut down before the peers and collectors close. This prevents new
		// pool work and heartbeats, but tasks already running are not waited for.
		if(_requestExecutor != null) {
			_requestExecutor.shutdown();
		}

		if(_heartbeatExecutor != null) {
			_heartbeatExecutor.shutdown();
		}

		//Shutdown peers
		if(_peerAsyncClients != null && _peerAsyncClients.size() > 0) {
			for(AbstractClient client : _peerAsyncClients.values()) {
				client.close();
			}
		}
		if(_peerClients != null && _peerClients.size() > 0) {
			for(AbstractClient client : _peerClients) {
				client.close();
			}
		}

		// The collectors close before doFinalize. Subclass cleanup therefore runs last.
		_messageProcessingStatsCollector.close();
		_alerter.close();
		doFinalize();
	}
}

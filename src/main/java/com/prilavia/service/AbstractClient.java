package com.prilavia.service;

import com.eaio.uuid.UUID;
import com.prilavia.aep.AepEngine;
import com.prilavia.aep.AepEngineDescriptor;
import com.prilavia.aep.annotations.EventHandler;
import com.prilavia.aep.event.AepChannelDownEvent;
import com.prilavia.aep.event.AepChannelUpEvent;
import com.prilavia.aep.event.AepEngineStoppedEvent;
import com.prilavia.aep.event.AepMessagingStartedEvent;
import com.prilavia.config.Config;
import com.prilavia.event.Event;
import com.prilavia.event.IEventHandler;
import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogMessage;
import com.prilavia.service.entities.EntityFactory;
import com.prilavia.service.entities.ErrorCode;
import com.prilavia.service.entities.ErrorType;
import com.prilavia.service.entities.MessageProcessingTime;
import com.prilavia.service.messages.AgentInfo;
import com.prilavia.service.messages.AlertRequest;
import com.prilavia.service.messages.AlertSeverity;
import com.prilavia.service.messages.Credentials;
import com.prilavia.service.messages.ErrorContext;
import com.prilavia.service.messages.Heartbeat;
import com.prilavia.service.messages.HeartbeatRequest;
import com.prilavia.service.messages.LogoutRequest;
import com.prilavia.service.messages.LogoutResponse;
import com.prilavia.service.messages.MessageFactory;
import com.prilavia.service.messages.MessageHeader;
import com.prilavia.service.messages.PingRequest;
import com.prilavia.service.messages.PingResponse;
import com.prilavia.service.messages.PostMessageProcessingTimesRequest;
import com.prilavia.service.messages.Version;
import com.prilavia.sma.MessageBusDescriptor;
import com.prilavia.sma.MessageChannel;
import com.prilavia.sma.MessageChannelDescriptor;
import com.prilavia.sma.MessageView;
import com.prilavia.sma.SmaException;
import com.prilavia.sma.event.MessageBusBindingFailedEvent;
import com.prilavia.sma.event.MessageEvent;
import com.prilavia.util.UtlProc;
import com.prilavia.util.UtlThrowable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Abstract base class to develop Eagle Client's
 */
public abstract class AbstractClient {

	private final String _name;
	private final String _appName;
	private final String _appNameForConfig;
	private final int _appVersionMajor;
	private final int _appVersionMinor;
	private final String _sourceId;
	private final HashMap<String, RequestReplyTableEntry> _rrTable;
	private final int _numPartitions;
	private final ThreadLocal<String> _transactionId;
	private final Random _random;
	private final Object _userHandlers;
	private final ScheduledThreadPoolExecutor _mptPostExecutor;
	private final List<MessageProcessingTime> _mptToPost;
	private final Communicator _communicator;
	final IServerMonitor _serverMonitor;
	private final boolean _useHeartbeatsToTrackServers;

	private int _responseTimeout;
	private boolean _listenForEvents;
	private boolean _listenForHeartbeats;
	private boolean _listenForAlerts;
	private Credentials _credentials;
	private String _sessionId;
	private volatile MessageChannel _requests;
	private boolean _messagingStarted;
	private Properties _krt;

	/**
	 * Custom thread factory for scheduling async message processing time post operations
	 */
	private final class MptPostExecutorThreadFactory implements ThreadFactory {

		@Override
		public final Thread newThread(Runnable r) {
			Thread thread = new Thread(r);
			thread.setDaemon(true);
			thread.setName("X-Eagle-Mpt-Poster");
			return thread;
		}
	}

	/**
	 * Runnable that executes the batched post times
	 */
	private final class MptPostExecutor implements Runnable {
		@Override
		public final void run() {
			PostMessageProcessingTimesRequest request = null;
			synchronized(_mptToPost) {
				if(_mptToPost.size() > 0) {
					request = PostMessageProcessingTimesRequest.create();
					request.setTimes(_mptToPost.toArray(new MessageProcessingTime[_mptToPost.size()]));
					_mptToPost.clear();
				}
			}
			if(request != null) {
				try {
					postMessageProcessingTimes(request);
				} catch (Exception e) {
					// TODO: Centralize this
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Server Monitor API
	 */
	private interface IServerMonitor {
		void onHeartbeat(Heartbeat heartbeat);
		int getNumPartitions();
		int validatePartition(int partition);
	}

	/**
	 * Server monitor based on the configured number of partitions. No heartbeat tracking 
	 * is performed in this case.
	 */
	private final class NumPartitionsServerMonitor implements IServerMonitor {

		@Override
		public final void onHeartbeat(Heartbeat heartbeat) {
			// No heartbeat monitoring performed
		}

		@Override
		public final int getNumPartitions() {
			return _numPartitions;
		}

		@Override
		public final int validatePartition(int partition) {
			// Partition 0 means "any": picks uniformly in 1.._numPartitions. Partition numbers are
			// 1-based.
			return partition == 0 ? _random.nextInt(_numPartitions) + 1 : partition;
		}
	}

	/**
	 * Server Monitor based on heartbeat timestamps
	 */
	private final class HeartbeatsServerMonitor implements IServerMonitor {

		private final class Server {

			private final List<Long> rcvdTimes = new ArrayList<Long>(numMissedHeartbeatsAcceptable + 1);

			final void onHeartbeat() {
				synchronized(rcvdTimes) {
					// Keeps at most numMissedHeartbeatsAcceptable + 1 timestamps, oldest first, so
					// index 0 is the oldest and index numMissedHeartbeatsAcceptable is the newest
					// once full.
					if(rcvdTimes.size() > numMissedHeartbeatsAcceptable) rcvdTimes.remove(0);
					rcvdTimes.add(System.currentTimeMillis());
				}
			}

			final boolean isAlive() {
				synchronized(rcvdTimes) {
					// A partition counts as alive until it has sent more than
					// numMissedHeartbeatsAcceptable heartbeats, so a server that was just seen is
					// never rejected.
					return rcvdTimes.size() > numMissedHeartbeatsAcceptable
							?
									System.currentTimeMillis() - rcvdTimes.get(numMissedHeartbeatsAcceptable) < 
									Math.max(minHeartbeatsMissedDuration, rcvdTimes.get(numMissedHeartbeatsAcceptable) - rcvdTimes.get(0)) 
							: true;	
				}
			}
		}

		private final ConcurrentHashMap<Integer, Server> servers = new ConcurrentHashMap<Integer, Server>();
		private final int numMissedHeartbeatsAcceptable;
		private final long minHeartbeatsMissedDuration;
		private volatile int[] partitions = new int[0];

		HeartbeatsServerMonitor() {
			numMissedHeartbeatsAcceptable =
				Config.getValue(toConfigParam("client.servertracking.maxheartbeatsmissed"), 5);
			minHeartbeatsMissedDuration = 
					Config.getValue(toConfigParam("client.servertracking.minheartbeatsmissedduration"), 60) * 1000L;
		}

		@Override
		public final void onHeartbeat(Heartbeat heartbeat) {
			// Locks the monitor itself because doOpen waits on this same object for the first
			// heartbeat; the notifyAll below wakes that wait.
			synchronized(this) {
				if(heartbeat.getAgentInfo() != null) {
					int partition = heartbeat.getAgentInfo().getApplicationPartition();
					Server server = servers.get(partition);
					if(server == null) {
						servers.put(partition, server = new Server());
						// Copy-on-write: readers take partitions through the volatile field
						// without locking, so the array is replaced, never changed in place.
						int[] newpartitions = Arrays.copyOf(partitions, partitions.length + 1);
						newpartitions[newpartitions.length - 1] = partition;
						partitions = newpartitions;
					}
					server.onHeartbeat();
					notifyAll();	
				}
			}
		}

		@Override
		public final int getNumPartitions() {
			return partitions.length;
		}

		final boolean isAlive(int partition) {
			Server server = servers.get(partition);
			return server != null ? server.isAlive() : false;
		}

		final int getRandomAlivePartition() {
			int numPartitions = partitions.length;
			if(numPartitions > 0) {
				Set<Integer> checked = new HashSet<Integer>(numPartitions);
				// Picks at random until a live partition is found or every distinct partition has
				// been tried dead; with no partitions known yet it returns -1.
				do {
					int partition = partitions[_random.nextInt(numPartitions)];
					if(isAlive(partition)) {
						return partition;
					} else {
						checked.add(partition);
					}
				} while(checked.size() < numPartitions);
			}
			return -1;
		}

		@Override
		public final int validatePartition(int partition) {
			int checkedPartition = 
				partition == 0 ? getRandomAlivePartition() : (isAlive(partition) ? partition : -1); 
			// Both "no live partition" (-1) and a named dead partition end here as
			// ServerUnavailable, which Communicator.sendRequest turns into an error reply.
			if(checkedPartition > 0) {
				return checkedPartition;
			} else { 
				throw new EServiceException(
					ErrorType.System, 
					ErrorCode.ServerUnavailable, 
					"Server currently unavailable", 
					null
				);
			}
		}
	}

	// Request reply table entry
	final protected class RequestReplyTableEntry {

		final MessageHeader header;
		boolean replyReceived;
		String sessionId;
		Object reply;

		RequestReplyTableEntry(MessageHeader header) {
			this.header = header;
		}
	}

	// Communicator abstraction
	final protected class Communicator {

		// Fields
		private final String _agentName;
		private AepEngine _engine;
		private boolean _externalEngine;
		private boolean _serviceAgentStarted;

		// Event handler
		public final class EventHandlers implements IEventHandler {

			@Override
			public final void onEvent(Event event) {
				switch(event.getType()) {
					// message event
					case 105: {
						onMessage(((MessageEvent)event).getMessageView());
						break;
					}
				}
			}
		}

		// Ctor
		Communicator() {
			String qualifier = Config.getValue(toConfigParam("client.namequalifier"), null);
			_agentName = _appName + "-client-" + _name + (qualifier == null ? "" : "-" + qualifier);
		}

		final boolean open() {
			return _engine != null;
		}

		final void open(String url) throws Exception {
			if(open()) throw new IllegalStateException("already initialized");
			MessageBusDescriptor busDescriptor = AbstractApp.checkAndCreateAbstractBusDescriptor(_appName, url);
			// ...responses
			MessageChannelDescriptor responsesChannelDescriptor = busDescriptor.getChannel("responses");
			// Responses are filtered by this client's source id so each client only receives
			// replies to its own requests.
			responsesChannelDescriptor.setChannelFilter("app=" + _appName + ";source=" + _sourceId);
			// ...events
			MessageChannelDescriptor eventsChannelDescriptor = busDescriptor.getChannel("events");
			eventsChannelDescriptor.setChannelFilter("app=" + _appName);
			// ...heartbeats
			MessageChannelDescriptor heartbeatsChannelDescriptor = busDescriptor.getChannel("heartbeats");
			heartbeatsChannelDescriptor.setChannelFilter("app=" + _appName);
			// ...alerts
			MessageChannelDescriptor alertsChannelDescriptor = busDescriptor.getChannel("alerts");
			alertsChannelDescriptor.setChannelFilter("app=" + _appName);
			// The descriptor is saved under the agent name so that the engine created below under
			// the same name finds these channel filters.
			busDescriptor.save(_agentName);
			// ... descriptor
			AepEngineDescriptor engineDescriptor = AepEngineDescriptor.create(_agentName);
			// ...requests
			engineDescriptor.addChannel(_appName, "requests", AepEngineDescriptor.ChannelConfig.from("join=false"));
			// ...responses
			engineDescriptor.addChannel(_appName, "responses", AepEngineDescriptor.ChannelConfig.from("join=true"));
			// ...events
			engineDescriptor.addChannel(_appName, "events", AepEngineDescriptor.ChannelConfig.from("join=" + _listenForEvents));
			// ...heartbeats
			engineDescriptor.addChannel(_appName, "heartbeats", AepEngineDescriptor.ChannelConfig.from("join=" + _listenForHeartbeats));
			// ...alerts
			engineDescriptor.addChannel(_appName, "alerts", AepEngineDescriptor.ChannelConfig.from("join=" + _listenForAlerts));
			// ...options
			engineDescriptor.setMessagingStartFailPolicy(AepEngine.MessagingStartFailPolicy.FailIfOneBindingFails);
			engineDescriptor.setMessageBusBindingFailPolicy(AepEngine.MessageBusBindingFailPolicy.Reconnect);
			engineDescriptor.setPerformDuplicateChecking(false);
			engineDescriptor.setSetInboundMessagesAsReadOnly(false);
			engineDescriptor.setSetOutboundMessagesAsReadOnly(false);
			// ...open
			Set<Object> objects = new HashSet<Object>();
			EventHandlers handlers = new EventHandlers();
			objects.add(handlers);
			// The client itself is registered so its @EventHandler methods (channel up/down,
			// heartbeats, messaging started, engine stopped) receive events from this engine.
			objects.add(AbstractClient.this);
			if(_userHandlers != null) objects.add(_userHandlers);
			_engine = AepEngine.create(
				engineDescriptor, 
				null, 
				objects,
				handlers, 
				null
			);
			_externalEngine = false;
			_engine.registerFactory(new EntityFactory());
			_engine.registerFactory(new MessageFactory());
			doRegisterFactories(_engine);
		}

		final void open(AepEngine engine) {
			if(open()) throw new IllegalStateException("already initialized");
			_engine = engine;
			_externalEngine = true;
		}

		final String getAgentName() {
			return _agentName;
		}

		final void start() throws Exception {
			// An external engine is started by its owner; this client only uses it and likewise
			// never stops it in close.
			if(!_externalEngine) {
				_engine.start();
				_engine.waitForMessagingToStart();
			}
		}

		public final void sendRequest(MessageHeader header, IRogMessage message, int partition, boolean validatePartition) 
			throws EServiceException {
			// Serialises sends because the shared _krt table is rewritten for each message.
			synchronized(this) {
				MessageChannel channel = _requests;
				if(channel != null && _messagingStarted) {
					try {
						// The partition goes into the key resolution table, which fixes the
						// message's routing key; setMessageKey(null) then lets the key be resolved
						// again from this table.
						_krt.setProperty("partition", String.valueOf(
							validatePartition ? _serverMonitor.validatePartition(partition) : partition
						));
						channel.setKeyResolutionTable(_krt);
						message.setMessageKey(null);
						_engine.sendMessage(channel, message);
						// Flushes right away so a request is not held in the binding while the
						// caller waits for its reply.
						channel.getMessageBusBinding().flush();
					} catch(SmaException e) {
						header.setError(createError(
							ErrorType.System, 
							ErrorCode.CommunicationError, 
							e.getMessage(), 
							UtlThrowable.prepareStackTrace(e)
						));
						// Send failures are reported as a reply carrying the error, which wakes a
						// waiter at once rather than letting it run to the response timeout.
						onReply(header, null);
					} catch(EServiceException e) {
						// Only ServerUnavailable is turned into an error reply; other
						// EServiceExceptions are neither rethrown nor replied to.
						if(e.getErrorType() == ErrorType.System && e.getErrorCode() == ErrorCode.ServerUnavailable) {
							header.setError(createError(
								e.getErrorType(), 
								e.getErrorCode(), 
								e.getMessage(), 
								UtlThrowable.prepareStackTrace(e)
							));
							onReply(header, null);
						}
					}
				} else {
					header.setError(createError(
						ErrorType.System, 
						ErrorCode.NotConnected, 
						"not connected", 
						null
					));
					onReply(header, null);
				}
			}
		}

		public final void sendRequest(MessageHeader header, IRogMessage message, int partition) throws EServiceException {
			sendRequest(header, message, partition, true);
		}

		final void close() {
			if(!_externalEngine) _engine.stop();
		}
	}

	/**
	 *  Client constructor
	 *  
	 * @param name
	 * 			Logical name for the client session.
	 * @param appName
	 * 			The application name to connect to.
	 * @param appNameForConfig
	 * 			The application name used to prefix configuration parameters.
	 * @param appVersionMajor
	 * 			The application version that the client has been developed against.
	 * @param appVersionMinor
	 * 			The application version that the client has been developed against.
	 * @param userHandlers
	 * 			User handlers to be registered
	 * @param credentials
	 * 			The credentials used to identify the user.
	 */
	protected AbstractClient(
		String name, 
		String appName, String appNameForConfig,
		int appVersionMajor, int appVersionMinor, 
		Object userHandlers, 
		Credentials credentials
	) {
		// A null name is replaced by a random UUID so the agent name and source id are always set.
		_name = name == null ? new UUID().toString() : name;
		_appName = appName;
		_appNameForConfig = appNameForConfig;
		_appVersionMajor = appVersionMajor;
		_appVersionMinor = appVersionMinor;
		// The source id must be unique per client instance, as it filters the responses channel
		// and matches replies in onReply; a random UUID suffix is the default.
		_sourceId = _name + "-" + Config.getValue(toConfigParam("client.instanceid"), new UUID().toString());
		_rrTable = new HashMap<String, RequestReplyTableEntry>();
		// Both values are at least 1, even if configuration gives zero or a negative number.
		_responseTimeout = Math.max(1, Config.getValue(toConfigParam("client.responsetimeout"), 60));
		_numPartitions = Math.max(1, Config.getValue(toConfigParam("numpartitions"), 1));
		_transactionId = new ThreadLocal<String>();
		_random = new Random(System.currentTimeMillis());
		_userHandlers = userHandlers;
		boolean enableMptPosts = Config.getValue(toConfigParam("client.mptsend.enable"), true);
		_mptPostExecutor = 
			enableMptPosts ? 
				new ScheduledThreadPoolExecutor(1, new MptPostExecutorThreadFactory()) : 
				null;
		if(_mptPostExecutor != null) {
			// On close, pending delayed posts are dropped rather than run after shutdown.
			_mptPostExecutor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
		}	
		_mptToPost = new ArrayList<MessageProcessingTime>();
		_useHeartbeatsToTrackServers = Config.getValue(toConfigParam("client.servertracking.enable"), true);
		_serverMonitor = _useHeartbeatsToTrackServers ? new HeartbeatsServerMonitor() : new NumPartitionsServerMonitor();
		_listenForEvents = Config.getValue(toConfigParam("client.listenforevents"), true);
		// Heartbeats must be received when server tracking is on, so the config setting is ignored
		// in that case.
		_listenForHeartbeats = _useHeartbeatsToTrackServers ? true : Config.getValue(toConfigParam("client.listenforheartbeats"), false);
		_listenForAlerts = Config.getValue(toConfigParam("client.listenforalerts"), true);
		_credentials = credentials;
		_krt = new Properties();
		_krt.setProperty("app", _appName);
		_communicator = new Communicator();
	}

	private final String toConfigParam(String name) {
		return _appNameForConfig + "." + name;
	}

	private final void doOpen(Credentials credentials, AepEngine engine) throws EServiceException {
		try {
			_credentials = credentials;

			// With no url configured the client connects over the in-process loopback bus.
			String loopbackUrl = "loopback://eagle";
			String url = Config.getValue(
				toConfigParam("url"), 
				loopbackUrl
			);

			// ... create Service Agent
			if(engine == null) {
				// ... open
				_communicator.open(url);	
				// ... start
				_communicator.start();
			} else {
				_communicator.open(engine);	
			}	
		} catch(Exception e) {
			// An EServiceException is rethrown as is; anything else is wrapped, so callers only
			// see EServiceException.
			if(e instanceof EServiceException)
				throw (EServiceException)e;
			else
				throw new EServiceException(e);
		}
		if(_mptPostExecutor != null) {
			int interval = Config.getValue(toConfigParam("client.mptpost.interval"), 30);
			_mptPostExecutor.scheduleWithFixedDelay(
				new MptPostExecutor(), 
				interval, interval, 
				TimeUnit.SECONDS
			);
		}
		if(_useHeartbeatsToTrackServers) {
			// Asks each configured partition for a heartbeat so the monitor learns of live servers
			// without waiting for their next scheduled one.
			for(int i = 1; i <= _numPartitions; i++) solicitHeartbeat(i);
			synchronized(_serverMonitor) {
				// Waits for the first heartbeat, 5000 ms by default; after that, requests fail
				// with ServerUnavailable until some partition has been heard from. An interrupt
				// ends the wait early with no error.
				if(_serverMonitor.getNumPartitions() <= 0) {
					try {
						int waittime = Config.getValue(toConfigParam("client.firstheartbeat.waittime"), 5000);
						_serverMonitor.wait(waittime);
					} catch(InterruptedException e) {}
				}	
			}
		}
	}

	private final ErrorContext createError(ErrorType type, ErrorCode code, String desc, String ext) {
		ErrorContext error = ErrorContext.create();
		error.setType(type);
		error.setCode(code);
		error.setDescription(desc);
		error.setExtInfo(ext);
		return error;	
	}

	private final void dispatchReplies(Exception e) {
		synchronized(_rrTable) {
			// Fails every pending request with the given cause and wakes all waiters; used when
			// the bus binding fails or the engine stops.
			for(RequestReplyTableEntry rrEntry : _rrTable.values()) {
				rrEntry.replyReceived = true;
				rrEntry.header.setError(createError(ErrorType.System, ErrorCode.SystemError, e.toString(), null));
			}
			_rrTable.clear();
			_rrTable.notifyAll();
		}
	}

	private final void recordTransactionLegTime(String transactionId, String legName, int procTime) {
		MessageProcessingTime mpt = MessageProcessingTime.create();
		mpt.setTimestamp(System.currentTimeMillis());
		mpt.setTxnId(transactionId);
		mpt.setAgentName(_communicator.getAgentName());
		mpt.setLegName(legName);
		mpt.setQueueTime(0);
		mpt.setProcTime(procTime);
		synchronized(_mptToPost) {
			_mptToPost.add(mpt);
		} 				
	}

	private final void solicitHeartbeat(int partition) throws EServiceException {
		HeartbeatRequest request = HeartbeatRequest.create();
		MessageHeader header = MessageHeader.create();
		// relogin is true so the heartbeat request always carries credentials, even before a
		// session exists.
		prepareMessageHeader(header, true, false);
		request.setHeader(header);
		// Sent with no partition check, because no heartbeat has yet been seen from the partition
		// being asked.
		_communicator.sendRequest(header, request, partition, false);					
	}

	private final void sendAlert(AlertRequest request, boolean relogin) throws EServiceException {
		MessageHeader header = request.getHeader() != null ? request.getHeader() : MessageHeader.create();
		prepareMessageHeader(header, relogin, false);
		// The request carries a copy, while the original header stays with the sender and takes
		// any error set by Communicator.sendRequest.
		request.setHeader((MessageHeader)header.clone());
		_communicator.sendRequest(header, request, 0);							
	}

	private final void postMessageProcessingTimes(PostMessageProcessingTimesRequest request) throws EServiceException {
		MessageHeader header = request.getHeader() != null ? request.getHeader() : MessageHeader.create();
		prepareMessageHeader(header, false, false);
		request.setHeader((MessageHeader)header.clone());
		_communicator.sendRequest(header, request, 0);										
	}

	private final void logout(int partition) throws EServiceException {
		try {
			sendRequest(MessageHeader.create(), LogoutRequest.create(), partition, false);
		} catch(EServiceException e) {
			// A session the server no longer knows counts as already logged out.
			if(e.getErrorCode() != ErrorCode.InvalidSession) throw e; 
		}
	}

	private final void logout() throws EServiceException {
		if(_sessionId != null) {
			try {
				// Logs out of every configured partition; the session id is cleared even if one
				// logout throws.
				for(int i = 1; i <= _numPartitions; i++)
					logout(i);	
			} finally {
				_sessionId = null;
			}
		}
	}

	private final MessageHeader getResponseHeader(MessageView message) {
		switch(message.getVfid()) {
			// service message factory
			case MessageFactory.VFID: {
				 switch(message.getMessageType()) {
				 	// ping response
				 	case MessageFactory.ID_PingResponse: return ((PingResponse)message).getHeader();
				 	// logout response
					case MessageFactory.ID_LogoutResponse: return ((LogoutResponse)message).getHeader();
				 }
				 break;
			}
			default:
				return doGetResponseHeader(message);
		}
		return null;
	}

	private final IRogMessage setRequestHeader(IRogMessage request, MessageHeader header) {
		switch(request.getVfid()) {
			// service message factory
			case MessageFactory.VFID: {
				 switch(request.getMessageType()) {
				 	// ping request
				 	case MessageFactory.ID_PingRequest:
				 		((PingRequest)request).setHeader(header);
				 		break;
				 	// logout request
					case MessageFactory.ID_LogoutRequest:
						((LogoutRequest)request).setHeader(header);
						break;
				 }
				 return request;
			}
			default:
				return doSetRequestHeader(request, header);
		}
	}

	private final boolean onMessage(MessageView message) {
		// The view is acquired because it is handed on as a reply object and read after this event
		// handler returns.
		message.acquire();
		onReply(getResponseHeader(message), message);
		return true;
	}

	private final RequestReplyTableEntry prepareMessageHeader(MessageHeader header, boolean relogin, boolean requestReply) {
		// Set session details from the client and stamp as not new
		header.setSourceId(_sourceId);
		header.setSessionId(_sessionId);
		// Set credentials if needed
		if(_sessionId == null || relogin) header.setCredentials(_credentials);
		// Stamp the request id, and transaction id
		String requestId = new UUID().toString();
		String transactionId = _transactionId.get();
		// A transaction id set by the caller's thread is used; otherwise the new request id
		// doubles as the transaction id.
		header.setTransactionId(transactionId == null ? requestId : transactionId);
		// Set the sender client version
		Version version = Version.create();
		version.setMajorVersion(_appVersionMajor);
		version.setMinorVersion(_appVersionMinor);
		header.setSenderVersion(version);	
		// Clear error
		header.setError(null);
		// Register reply entry if a reply is expected
		if(requestReply) {
			// Set request id
			header.setRequestId(requestId);
			// Add to request-reply table
			RequestReplyTableEntry rrEntry = new RequestReplyTableEntry(header);
			// Registered before the send so a fast reply cannot arrive before its entry exists.
			synchronized(_rrTable) { _rrTable.put(requestId, rrEntry); }
			return rrEntry;
		}
		return null;
	}

	private final void onReply(MessageHeader header, Object reply) {			
		// Replies for other source ids, and messages with no known header, are ignored.
		if(header != null && header.getSourceId().equals(_sourceId)) {
			synchronized(_rrTable) {
				RequestReplyTableEntry rrEntry = _rrTable.remove(header.getRequestId());
				if(rrEntry != null) {
					rrEntry.replyReceived = true;
					ErrorContext error = header.getError();
					if(error == null) {
						rrEntry.sessionId = header.getSessionId();
						rrEntry.reply = reply;
					} else {
						// The error is copied into the waiting request's own header, where
						// waitForReply reads it.
						rrEntry.header.setError(createError(error.getType(), error.getCode(), error.getDescription(), error.getExtInfo()));
					}
					_rrTable.notifyAll();	
				}
			}
		}
	}

	private final <T> T waitForReply(RequestReplyTableEntry rrEntry, Integer... timeout) {
		synchronized(_rrTable) {
			// timeout is in seconds, falling back to _responseTimeout; for example 60 gives an
			// expiry 60000 ms from now.
			long expiryTime = System.currentTimeMillis() + (timeout.length > 0 ? timeout[0] : _responseTimeout) * 1000;
			while(!rrEntry.replyReceived) {
				long remainingTime = Math.max(0, expiryTime - System.currentTimeMillis());
				if(remainingTime <= 0) break;
				// An interrupt does not cancel the wait; the loop waits again for the time that
				// remains.
				try { _rrTable.wait(remainingTime); } catch(InterruptedException e) {}
			}
			if(rrEntry.replyReceived) {
				MessageHeader header = rrEntry.header;
				ErrorContext error = header.getError();
				if(error == null) {
					// A successful reply carries the session id, which later requests reuse.
					_sessionId = rrEntry.sessionId;
					return (T)rrEntry.reply;
				} else {
					throw new EServiceException(
						error.getType(), 
						error.getCode(), 
						error.getDescription(), 
						error.getExtInfo());
				}
			} else { 
				// On timeout the entry stays in _rrTable; a late reply to it still removes it in
				// onReply.
				throw new EServiceException(
					ErrorType.System, 
					ErrorCode.RequestTimedOut, 
					"Request timed out", 
					null);
			}
		}
	}

	private final <T> T sendRequest(
		MessageHeader header, 
		IRogMessage message, 
		int partition, 
		boolean relogin, 
		boolean waitForReply, 
		Integer... timeout
	) {
		// The first request opens the client lazily with the credentials given earlier.
		if(!_communicator.open()) open();
		int procTime = -1;
		try {	
			long ts = System.nanoTime();
			RequestReplyTableEntry rrEntry = prepareMessageHeader(header, relogin, waitForReply);
			setRequestHeader(message, header);
			_communicator.sendRequest(header, message, partition);
			T response = waitForReply ? waitForReply(rrEntry, timeout) : null;
			// Elapsed time in microseconds; it stays -1 if the send or the wait threw, and the leg
			// is still recorded in the finally block.
			procTime = (int)((System.nanoTime() - ts) / 1000);
			return response;
		} finally {
			if(waitForReply) {
				recordTransactionLegTime(header.getTransactionId(), message.getClass().getSimpleName(), procTime);
			}
		}	
	}

	final Communicator getCommunicator() {
		return _communicator;
	}

	/**
	 * Called once the engine is initialized to allow derived classes to register any entities
	 * they reference.
	 *  
	 * @param engine
	 * 			The engine.
	 */
	protected abstract void doRegisterFactories(AepEngine engine);
	
	/**
	 * Called to set the header of a request.
	 * 
	 * @param request
	 * 			The request.
	 * @param header
	 * 			The header to set.
	 * @return
	 * 			The request instance in case fluency is required.
	 */
	protected abstract IRogMessage doSetRequestHeader(IRogMessage request, MessageHeader header);

	/**
	 * Called to get the response header from a response message.
	 * 
	 * @param message
	 * 		   The response message.
	 * @return
	 * 			The response MessageHeader.
	 */
	protected abstract MessageHeader doGetResponseHeader(MessageView message);

	/**
	 * Validates the given request object. 
	 * Used by wrapper methods to optionally validate a request before handling it.
	 * <p> 
	 * Default implementation simply ensures the request argument is non-null.
	 * Derived clients should override and call parent implementation.
	 * 
	 * @param request
	 * 			The request to be validated.
	 * 
	 * @throws IllegalArgumentException
	 * 			If the request is invalid.
	 */
	protected void validateRequest(IRogMessage request) {
		if(request == null) throw new IllegalArgumentException("request cannot be null");
	}

	/**
	 * Issues a request on behalf of a derived client.
	 * <p>
	 * Derived classes should create their typed method overload that calls this method.
	 * 
	 * @param header
	 * 			The request header. Header will be initialized if not yet so.
	 * @param request
	 * 			The request to send.	
	 * @param partition
	 * 			The partition to send the request to.
	 * @param waitForReply
	 * 			If true, waits for a reply.
	 * @param timeout
	 * 			Instructs the method to wait at most timeout seconds for a reply.
	 * @return
	 * 			The reply.
	 * 
	 * @throws EServiceException
	 * 			On error.
	 */
	final protected <T> T sendRequest(
		MessageHeader header, 
		IRogMessage request, 
		int partition, 
		boolean waitForReply, 
		Integer... timeout
	) {
		header = header != null ? header : MessageHeader.create();
		try {
			return sendRequest(header, request, partition, false, waitForReply, timeout);
		} catch(EServiceException e) {
			// An InvalidSession error is retried once with fresh copies of the header and request
			// and with credentials attached, so the server can log in again. The request must
			// therefore implement IRogCopyableNode.
			if(e.getErrorCode() == ErrorCode.InvalidSession)
				return sendRequest(
					(MessageHeader)header.clone(), 
					(IRogMessage)((IRogCopyableNode)request).copy(), 
					partition, 
					true, 
					waitForReply,
					timeout
				);
			else
				throw e;
		}
	}

	/**
	 * Issues a request on behalf of a derived client and wait for a reply.
	 * <p>
	 * Derived classes should create their typed method overload that calls this method.
	 * 
	 * @param header
	 * 			The request header. Header will be initialized if not yet so.
	 * @param request
	 * 			The request to send.	
	 * @param partition
	 * 			The partition to send the request to.
	 * @param timeout
	 * 			Instructs the method to wait at most timeout seconds for a reply.
	 * @return
	 * 			The reply.
	 * 
	 * @throws EServiceException
	 * 			On error.
	 */
	final protected <T> T sendRequestAndWaitForReply(
		MessageHeader header, 
		IRogMessage request, 
		int partition, 
		Integer... timeout
	) {
		return sendRequest(header, request, partition, true, timeout);
	}

	/**
	 * Issues a request on behalf of a derived client (without waiting for a reply).
	 * <p>
	 * Derived classes should create their typed method overload that calls this method.
	 * 
	 * @param header
	 * 			The request header. Header will be initialized if not yet so.
	 * @param request
	 * 			The request to send.	
	 * @param partition
	 * 			The partition to send the request to.
	 */
	final protected void sendRequest(MessageHeader header, IRogMessage request, int partition) {
		sendRequest(header, request, partition, false);
	}

	/**
	 * Called when underlying requests channel is up	
	 * 
	 * @param event
	 * 			The requests channel up event.
	 */
	@EventHandler(source = "requests@*")
	public final void onRequestsChannelUp(AepChannelUpEvent event) {
		_requests = event.getMessageChannel(); 
	}

	/**
	 * Called when underlying requests channel is down	
	 * 
	 * @param event
	 * 			The requests channel down event.
	 */
	@EventHandler(source = "requests@*")
	public final void onRequestsChannelDown(AepChannelDownEvent event) {
		_requests = null; 
	}

	/**
	 * Called when underlying message bus binding fails.
	 * 
	 * @param event
	 * 			The binding failed event.
	 */
	@EventHandler
	public final void onBindingFailed(MessageBusBindingFailedEvent event) {
		dispatchReplies(event.getCause());
	}

	/**
	 * Called when messaging has started
	 *  
	 * @param event
	 * 			The AepMessagingStartedEvent.
	 */
	@EventHandler
	public final void onMessagingStarted(AepMessagingStartedEvent event) {
		// A non-null status means messaging failed to start, so sends keep failing with
		// NotConnected.
		if(event.getStatus() == null) {
			_messagingStarted = true;
		}
	}

	/**
	 * Called when engine stops
	 * 
	 * @param event
	 * 			The engine stopped event
	 */
	@EventHandler
	public final void onEngineStopped(AepEngineStoppedEvent event) {
		dispatchReplies(new Exception("client has closed"));
	}

	/**
	 * Called when a heartbeat is received
	 * 
	 * @param heartbeat
	 * 			The heartbeat.
	 */
	@EventHandler
	public final void onHeartbeat(Heartbeat heartbeat) {
		_serverMonitor.onHeartbeat(heartbeat);
	}

	/**
	 * Sets the response timeout duration.
	 * 
	 * @param timeout
	 * 			The response timeout in seconds.
	 */
	public final void setResponseTimeout(int timeout) {
		if(timeout <=0) throw new IllegalArgumentException("timeout must be > 0");
		_responseTimeout = timeout;
	}

	/**
	 * True if client is to listen for server-published events. 
	 * 
	 * @param val
	 * 			True to listen for events, false otherwise.
	 * @return
	 * 			The AbstractClient instance in case fluency is required.
	 */
	public final AbstractClient listenForEvents(boolean val) {
		_listenForEvents = val;
		return this;
	}

	/**
	 * True if client is to listen for server-published heartbeats. 
	 * 
	 * @param val
	 * 			True to listen for heartbeats, false otherwise.
	 * @return
	 * 			The AbstractClient instance in case fluency is required.
	 */
	public final AbstractClient listenForHeartbeats(boolean val) {
		// With server tracking on, heartbeats cannot be turned off; turning them on is accepted
		// and changes nothing.
		if(!_useHeartbeatsToTrackServers)
			_listenForHeartbeats = val;
		else if(!val)
			throw new IllegalArgumentException("cannot turn off listing to heartbeats when server tracking is enabled");
		return this;
	}

	/**
	 * True if client is to listen for server-published alerts. 
	 * 
	 * @param val
	 * 			True to listen for alerts, false otherwise.
	 * @return
	 * 			The AbstractClient instance in case fluency is required.
	 */
	public final AbstractClient listenForAlerts(boolean val) {
		_listenForAlerts = val;
		return this;
	}

	/**
	 * Attaches the client to the remote eagle instance.
	 * 
	 * @param credentials
	 * 			The credentials to use
	 * @param engine
	 * 			Optioanl engine instance from which to create the client. If specified the client will 
	 * 			connect via this engine otherwise it will create a new internal engine from the 
	 * 			app.[name].cfg config file.  
	 * @throws EServiceException
	 * 			On error
	 */
	public final void open(Credentials credentials, AepEngine engine) throws EServiceException {
		if(credentials != null) { 
			synchronized(this) {
				// Opening twice does nothing; the lock keeps two threads from both opening.
				if(!_communicator.open()) doOpen(credentials, engine);
			}
		} else {
			throw new IllegalArgumentException("credentials are required to open the client");
		}
	}

	/**
	 * Attaches the client to the remote eagle instance. Credentials previously 
	 * specified will be used.
	 * 
	 * @param engine
	 * 			Optioanl engine instance from which to create the client. If specified the client will 
	 * 			connect via this engine otherwise it will create a new internal engine from the 
	 * 			app.[name].cfg config file.  
	 * @throws EServiceException
	 * 			On error
	 */
	public final void open(AepEngine engine) throws EServiceException {
		open(_credentials, engine);
	}

	/**
	 * Attaches the client to the remote eagle instance. Credentials previously 
	 * specified will be used unless new ones are specified via this method.
	 * <p>
	 * The client connects per the configuration specified in the app.[name].cfg config file.
	 * 
	 * @param credentials
	 * 			The credentials to use
	 * @throws EServiceException
	 * 			On error
	 */
	public final void open(Credentials credentials) throws EServiceException {
		open(credentials, null);
	}

	/**
	 * Attaches the client to the remote eagle instance. Credentials previously 
	 * specified will be used.
	 * <p>
	 * The client connects per the configuration specified in the app.[name].cfg config file.
	 * 
	 * @throws EServiceException
	 * 			On error
	 */
	public final void open() throws EServiceException {
		open(_credentials);
	}

	/**
	 * @return
	 * 			The client name.
	 */
	public final String getName() {
		return _name;
	}

	/**
	 * @return
	 * 			The client unique source ID that gets sent to the
	 * 			server.
	 */
	public final String getSourceId() {
		return _sourceId;
	}

	/**
	 * Sets the transaction id to be associated with the next request 
	 * for the calling thread
	 * 
	 * @param id
	 * 			The transaction id to set.
	 */
	public final void setTransactionId(String id) {
		_transactionId.set(id);
	}

	/**
	 * @return
	 * 			The transaction id set for the next request 
	 * 			for the calling thread.
	 */
	public final String getTransactionId() {
		return _transactionId.get();
	}

	/**
	 * Records the processing time against the calling thread's transaction.
	 * <p>
	 * Records are kept in memory and flushed to the server periodically.
	 * 
	 * @param legName
	 * 			The name of the transaction leg.
	 * @param procTime
	 * 			The processing time.
	 */
	public final void recordTransactionLegTime(String legName, int procTime) {
		String transactionId = getTransactionId();
		if(transactionId == null) {
			transactionId = new UUID().toString();
		}
		recordTransactionLegTime(transactionId, legName, procTime);
	}

	/**
	 * Pings the Eagle server.
	 * 
	 * @param request
	 * 			The request.
	 * @return
	 * 			The response.
	 * 
	 * @throws EServiceException
	 * 			On error.
	 */
	public final PingResponse ping(PingRequest request) throws EServiceException {
		validateRequest(request);
		return sendRequestAndWaitForReply(request.getHeader(), request, 0);
	}

	/**
	 * Sends an alert to the server.
	 * 
	 * @param request
	 * 			The alert request.
	 * 
	 * @throws EServiceException
	 * 			If the request is invalid.
	 */
	public final void sendAlert(AlertRequest request) throws EServiceException {
		validateRequest(request);
		// Alerts are dropped when the client is not open, rather than triggering a lazy open.
		if(_communicator.open()) sendAlert(request, false);
	}

	/**
	 * Sends an alert to the server.
	 * 
	 * @param headline
	 * 			The alert headline, or null.
	 * @param desc
	 * 			The accompanying alert description.
	 * @param e
	 * 			The cause to be published with the alert.
	 * @param severity
	 * 			The severity of the alert.
	 */
	public void sendAlert(String headline, String desc, Throwable e, AlertSeverity severity) {
		if(_communicator.open()) {
			AlertRequest request = MessageFactory.createAlertRequest();
			AgentInfo agentInfo = AgentInfo.create();
			agentInfo.setApplicationName(_communicator.getAgentName());
			// Alerts from a client always report partition 1.
			agentInfo.setApplicationPartition(1);
			agentInfo.setPid(UtlProc.getPid());
			agentInfo.setStartTime(new Date());
			request.setAgentInfo(agentInfo);
			request.setTimestamp(new Date());
			request.setHeadline(headline);
			request.setDesc(desc);
			request.setStackTrace(e != null ? UtlThrowable.prepareStackTrace(e) : null);
			request.setSeverity(severity);
			sendAlert(request);
		}
	}

	/**
	 * Sends an alert to the server without a headline.
	 * 
	 * @param desc
	 * 			The accompanying alert description.
	 * @param e
	 * 			The cause to be published with the alert.
	 * @param severity
	 * 			The severity of the alert.
	 */
	public void sendAlert(String desc, Throwable e, AlertSeverity severity) {
		sendAlert(null, desc, e, severity);
	}

	/**
	 * Closes the client.
	 */
	public final void close() {
		try {
			if(_mptPostExecutor != null) _mptPostExecutor.shutdown();
			// Logout is sent after the poster is stopped but before the engine closes, because it
			// needs the channel. Any failure in close is swallowed.
			logout();
			_communicator.close();
		} catch (Exception e) {}
	}

	@Override
	protected void finalize() throws Throwable {
		close();
		super.finalize();
	}
}

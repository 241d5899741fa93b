/*
 * Creates the service module's message objects from per-type object pools, and rebuilds them from
 * serialized input chosen by numeric type id. Every object comes from a static createX(UUID)
 * method: it takes the calling thread's reusable pool argument, gets an instance from that type's
 * pool, and calls undispose(id) when the argument's wasCreated flag is false. The no-argument,
 * JSON and raw JSON variants pass a null id. The store-object create decodes a PktPacket for the
 * Protobuf, Xbuf and Xbuf2 encodings, create(short) returns an undecoded instance, and wrap
 * decodes one of five input forms for integer encoding codes 3, 4 and 7. All shared state is
 * static: one ThreadLocal argument per type and a Jackson ObjectMapper configured once at class
 * load.
 */
package com.prilavia.service.messages;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.config.Config;
import com.prilavia.io.IOBufferPacket;
import com.prilavia.io.IONativePacket;
import com.prilavia.ods.IStoreObject;
import com.prilavia.ods.IStoreObjectFactory;
import com.prilavia.pkt.PktPacket;
import com.prilavia.sma.MessageView;
import com.prilavia.sma.MessageViewFactory;

/**
 * Factory for creating objects of types defined in module service.
 */
@AdmGenerated(buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:50 PM", compatLevel = "5.0.0", encoding = "protobuf")
public final class MessageFactory implements IStoreObjectFactory, MessageViewFactory {
	// Object factory identifier
	public final static short OFID = 132;
	// Message view factory identifier
	public final static short VFID = 132;
	// Type factory identifier
	public final static short TFID = 132;
	// Factory local id for type NullMessage
	public final static short ID_NullMessage = 11;
	// Factory local id for type PingRequest
	public final static short ID_PingRequest = 3;
	// Factory local id for type AgentStartedEvent
	public final static short ID_AgentStartedEvent = 2;
	// Factory local id for type LogoutResponse
	public final static short ID_LogoutResponse = 10;
	// Factory local id for type ErrorContext
	public final static short ID_ErrorContext = 1001;
	// Factory local id for type PingResponse
	public final static short ID_PingResponse = 4;
	// Factory local id for type AlertRequest
	public final static short ID_AlertRequest = 7;
	// Factory local id for type HeartbeatRequest
	public final static short ID_HeartbeatRequest = 5;
	// Factory local id for type Version
	public final static short ID_Version = 1004;
	// Factory local id for type Heartbeat
	public final static short ID_Heartbeat = 6;
	// Factory local id for type AgentInfo
	public final static short ID_AgentInfo = 1008;
	// Factory local id for type Alert
	public final static short ID_Alert = 8;
	// Factory local id for type LogoutRequest
	public final static short ID_LogoutRequest = 9;
	// Factory local id for type MessageHeader
	public final static short ID_MessageHeader = 1002;
	// Factory local id for type PostMessageProcessingTimesRequest
	public final static short ID_PostMessageProcessingTimesRequest = 12;
	// Factory local id for type FirstRequest
	public final static short ID_FirstRequest = 1;
	// Factory local id for type Credentials
	public final static short ID_Credentials = 1003;
	/**
	 * Shared Jackson mapper, package-private so other classes in this package can reach it. The
	 * static block below configures it during class initialization, which finishes before any
	 * static method of this class can run. A Jackson mapper can then be used from many threads as
	 * long as its configuration is not changed again.
	 */
	static final ObjectMapper mapper = new ObjectMapper();
	static {
		// Only annotated members are mapped, because getter, is-getter, field, setter and creator
		// auto-detection are all switched off; an unannotated property is neither written nor
		// read. Reading is lenient: unknown JSON properties are skipped, and an enum string that
		// matches no constant becomes null. An object with no mapped properties serializes instead
		// of failing. Indentation follows the config value nv.indent.json, which defaults to
		// false, so output is single-line unless that key is set true.
		mapper.configure(MapperFeature.USE_ANNOTATIONS, true)
			.configure(MapperFeature.AUTO_DETECT_GETTERS, false)
			.configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false)
			.configure(MapperFeature.AUTO_DETECT_FIELDS, false)
			.configure(MapperFeature.AUTO_DETECT_SETTERS, false)
			.configure(MapperFeature.AUTO_DETECT_CREATORS, false)
			.configure(MapperFeature.USE_GETTERS_AS_SETTERS, true)
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
			.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true)
			.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
			.configure(SerializationFeature.INDENT_OUTPUT, Config.getValue("nv.indent.json", false));
	}

	/**
	 * Ignores startupProperties and returns a new instance on each call. The class has no instance
	 * fields, so every instance behaves the same and uses the same static pools, per-thread
	 * arguments and mapper.
	 */
	public static final MessageFactory create(final java.util.Properties startupProperties) {
		return new MessageFactory();
	}

	/**
	 * Per-thread pool get argument for NullMessage.
	 */
	private static final ThreadLocal<NullMessage.NullMessagePoolFactoryItemCreateArgument> _nullMessagePoolGetArgument = new ThreadLocal<NullMessage.NullMessagePoolFactoryItemCreateArgument>() {
		// Runs once per thread, on that thread's first get, so each thread owns exactly one
		// NullMessage argument and reuses it for every later create instead of allocating one per
		// call.
		@Override
		protected final NullMessage.NullMessagePoolFactoryItemCreateArgument initialValue() {
			return new NullMessage.NullMessagePoolFactoryItemCreateArgument();
		}
	};

	/**
	 * Creates a NullMessage message object.
	 */
	public static final NullMessage createNullMessage(final com.eaio.uuid.UUID id) {
		// The argument must not be shared between threads: init(id) loads it before the pool get,
		// and its wasCreated field is read after the get. Another thread could otherwise overwrite
		// it between those two steps.
		final NullMessage.NullMessagePoolFactoryItemCreateArgument arg = _nullMessagePoolGetArgument.get();
		// The pool get consumes whatever init(id) returns. The branch below treats wasCreated as
		// the sign that this get built the object from the argument, rather than handing back one
		// the pool already held.
		final NullMessage val = NullMessage._entityPool.get(arg.init(id));
		// A newly built object is returned as is, so it can only receive the id through
		// arg.init(id). An object the pool already held gets the id through undispose(id) instead;
		// on the no-argument paths that id is null.
		if (!arg.wasCreated) {
			val.undispose(id);
		}
		return val;
	}

	/**
	 * Creates a NullMessage message object.
	 */
	public static final NullMessage createNullMessage() {
		// Passes a null id, so both the pool argument and undispose receive null. create(short)
		// and wrap also end up passing null, so only the store-object create hands a
		// caller-supplied uuid to these methods.
		return createNullMessage(null);
	}

	/**
	 * Creates a NullMessage object from a JSON String.
	 */
	public static final NullMessage createNullMessageFromJson(String jsonStr) {
		// The JSON text is not examined here: an instance is acquired with a null id, and the
		// result of its own deserializeFromJson call is returned.
		return createNullMessage().deserializeFromJson(jsonStr);
	}

	/**
	 * Creates a NullMessage object from a raw JSON String.
	 */
	public static final NullMessage createNullMessageFromRawJson(String jsonStr) {
		// Same acquire step as the JSON variant; only the message method that is called differs,
		// so any difference between JSON and raw JSON input lies in that method.
		return createNullMessage().deserializeFromRawJson(jsonStr);
	}

	/**
	 * Per-thread pool get argument for PingRequest.
	 */
	private static final ThreadLocal<PingRequest.PingRequestPoolFactoryItemCreateArgument> _pingRequestPoolGetArgument = new ThreadLocal<PingRequest.PingRequestPoolFactoryItemCreateArgument>() {
		// Each message type keeps its own ThreadLocal because each pool takes its own argument
		// class. This one is built on a thread's first PingRequest create.
		@Override
		protected final PingRequest.PingRequestPoolFactoryItemCreateArgument initialValue() {
			return new PingRequest.PingRequestPoolFactoryItemCreateArgument();
		}
	};

	/**
	 * Creates a PingRequest message object.
	 */
	public static final PingRequest createPingRequest(final com.eaio.uuid.UUID id) {
		final PingRequest.PingRequestPoolFactoryItemCreateArgument arg = _pingRequestPoolGetArgument.get();
		// Same pool protocol as createNullMessage, against PingRequest's pool; undispose(id) runs
		// only when wasCreated comes back false.
		final PingRequest val = PingRequest._entityPool.get(arg.init(id));
		if (!arg.wasCreated) {
			val.undispose(id);
		}
		return val;
	}

	/**
	 * Creates a PingRequest message object.
	 */
	public static final PingRequest createPingRequest() {
		// Reached from create(short) for type id 3, so that dispatcher always gets a PingRequest
		// from here with a null id.
		return createPingRequest(null);
	}

	/**
	 * Creates a PingRequest object from a JSON String.
	 */
	public static final PingRequest createPingRequestFromJson(String jsonStr) {
		return createPingRequest().deserializeFromJson(jsonStr);
	}

	/**
	 * Creates a PingRequest object from a raw JSON String.
	 */
	public static final PingRequest createPingRequestFromRawJson(String jsonStr) {
		return createPingRequest().deserializeFromRawJson(jsonStr);
	}

	/**
	 * Per-thread pool get argument for AgentStartedEvent.
	 */
	private static final ThreadLocal<AgentStartedEvent.AgentStartedEventPoolFactoryItemCreateArgument> _agentStartedEventPoolGetArgument = new ThreadLocal<AgentStartedEvent.AgentStartedEventPoolFactoryItemCreateArgument>() {
		@Override
		protected final AgentStartedEvent.AgentStartedEventPoolFactoryItemCreateArgument initialValue() {
			// Built lazily per thread, like the other pool arguments; a thread that never creates
			// an AgentStartedEvent never allocates one.
			return new AgentStartedEvent.AgentStartedEventPoolFactoryItemCreateArgument();
		}
	};

	/**
	 * Creates a AgentStartedEvent message object.
	 */
	public static final AgentStartedEvent createAgentStartedEvent(final com.eaio.uuid.UUID id) {
		final AgentStartedEvent.AgentStartedEventPoolFactoryItemCreateArgument arg = _agentStartedEventPoolGetArgument.get();
		// Pool get for AgentStartedEvent, type id 2. The store-object create passes its uuid here:
		// create(2, u, Xbuf, p) returns createAgentStartedEvent(u).deserialize(p).
		final AgentStartedEvent val = AgentStartedEvent._entityPool.get(arg.init(id));
		if (!arg.wasCreated) {
			val.undispose(id);
		}
		return val;
	}

	/**
	 * Creates a AgentStartedEvent message object.
	 */
	public static final AgentStartedEvent createAgentStartedEvent() {
		return createAgentStartedEvent(null);
	}

	/**
	 * Creates a AgentStartedEvent object from a JSON String.
	 */
	public static final AgentStartedEvent createAgentStartedEventFromJson(String jsonStr) {
		return createAgentStartedEvent().deserializeFromJson(jsonStr);
	}

	/**
	 * Creates a AgentStartedEvent object from a raw JSON String.
	 */
	public static final AgentStartedEvent createAgentStartedEventFromRawJson(String jsonStr) {
		return createAgentStartedEvent().deserializeFromRawJson(jsonStr);
	}

	/**
	 * Per-thread pool get argument for LogoutResponse.
	 */
	private static final ThreadLocal<LogoutResponse.LogoutResponsePoolFactoryItemCreateArgument> _logoutResponsePoolGetArgument = new ThreadLocal<LogoutResponse.LogoutResponsePoolFactoryItemCreateArgument>() {
		@Override
		protected final LogoutResponse.LogoutResponsePoolFactoryItemCreateArgument initialValue() {
			return new LogoutResponse.LogoutResponsePoolFactoryItemCreateArgument();
		}
	};

	/**
	 * Creates a LogoutResponse message object.
	 */
	public static final LogoutResponse createLogoutResponse(final com.eaio.uuid.UUID id) {
		final LogoutResponse.LogoutResponsePoolFactoryItemCreateArgument arg = _logoutResponsePoolGetArgument.get();
		// Pool get for LogoutResponse, type id 10. wrap calls this method with a null id for every
		// input form, so it never passes a caller id here.
		final LogoutResponse val = LogoutResponse._entityPool.get(arg.init(id));
		if (!arg.wasCreated) {
			val.undispose(id);
		}
		return val;
	}

	/**
	 * Creates a LogoutResponse message object.
	 */
	public static final LogoutResponse createLogoutResponse() {
		return createLogoutResponse(null);
	}

	/**
	 * Creates a LogoutResponse object from a JSON String.
	 */
	public static final LogoutResponse createLogoutResponseFromJson(String jsonStr) {
		// The result is whatever deserializeFromJson returns on the acquired LogoutResponse; any
		// parsing failure comes from that method.
		return createLogoutResponse().deserializeFromJson(jsonStr);
	}

	/**
	 * Creates a LogoutResponse object from a raw JSON String.
	 */
	public static final LogoutResponse createLogoutResponseFromRawJson(String jsonStr) {
		return createLogoutResponse().deserializeFromRawJson(jsonStr);
	}

	/**
	 * Per-thread pool get argument for PingResponse.
	 */
	private static final ThreadLocal<PingResponse.PingResponsePoolFactoryItemCreateArgument> _pingResponsePoolGetArgument = new ThreadLocal<PingResponse.PingResponsePoolFactoryItemCreateArgument>() {
		@Override
		protected final PingResponse.PingResponsePoolFactoryItemCreateArgument initialValue() {
			return new PingResponse.PingResponsePoolFactoryItemCreateArgument();
		}
	};

	/**
	 * Creates a PingResponse message object.
	 */
	public static final PingResponse createPingResponse(final com.eaio.uuid.UUID id) {
		final PingResponse.PingResponsePoolFactoryItemCreateArgument arg = _pingResponsePoolGetArgument.get();
		// Pool get for PingResponse, type id 4. For example, wrap(4, 3, nativePacket) reaches this
		// with a null id and then reads the packet's addr, offset and length.
		final PingResponse val = PingResponse._entityPool.get(arg.init(id));
		if (!arg.wasCreated) {
			val.undispose(id);
		}
		return val;
	}

	/**
	 * Creates a PingResponse message object.
	 */
	public static final PingResponse createPingResponse() {
		return createPingResponse(null);
	}

	/**
	 * Creates a PingResponse object from a JSON String.
	 */
	public static final PingResponse createPingResponseFromJson(String jsonStr) {
		return createPingResponse().deserializeFromJson(jsonStr);
	}

	/**
	 * Creates a PingResponse object from a raw JSON String.
	 */
	public static final PingResponse createPingResponseFromRawJson(String jsonStr) {
		return createPingResponse().deserializeFromRawJson(jsonStr);
	}

	/**
	 * Per-thread pool get argument for AlertRequest.
	 */
	private static final ThreadLocal<AlertRequest.AlertRequestPoolFactoryItemCreateArgument> _alertRequestPoolGetArgument = new ThreadLocal<AlertRequest.AlertRequestPoolFactoryItemCreateArgument>() {
		@Override
		protected final AlertRequest.AlertRequestPoolFactoryItemCreateArgument initialValue() {
			return new AlertRequest.AlertRequestPoolFactoryItemCreateArgument();
		}
	};

	/**
	 * Creates a AlertRequest message object.
	 */
	public static final AlertRequest createAlertRequest(final com.eaio.uuid.UUID id) {
		final AlertRequest.AlertRequestPoolFactoryItemCreateArgument arg = _alertRequestPoolGetArgument.get();
		// Pool get for AlertRequest, type id 7, reachable from all three dispatchers. Only the
		// store-object create passes a non-null id.
		final AlertRequest val = AlertRequest._entityPool.get(arg.init(id));
		if (!arg.wasCreated) {
			val.undispose(id);
		}
		return val;
	}

	/**
	 * Creates a AlertRequest message object.
	 */
	public static final AlertRequest createAlertRequest() {
		return createAlertRequest(null);
	}

	/**
	 * Creates a AlertRequest object from a JSON String.
	 */
	public static final AlertRequest createAlertRequestFromJson(String jsonStr) {
		return createAlertRequest().deserializeFromJson(jsonStr);
	}

	/**
	 * Creates a AlertRequest object from a raw JSON String.
	 */
	public static final AlertRequest createAlertRequestFromRawJson(String jsonStr) {
		return createAlertRequest().deserializeFromRawJson(jsonStr);
	}

	/**
	 * Per-thread pool get argument for HeartbeatRequest.
	 */
	private static final ThreadLocal<HeartbeatRequest.HeartbeatRequestPoolFactoryItemCreateArgument> _heartbeatRequestPoolGetArgument = new ThreadLocal<HeartbeatRequest.HeartbeatRequestPoolFactoryItemCreateArgument>() {
		@Override
		protected final HeartbeatRequest.HeartbeatRequestPoolFactoryItemCreateArgument initialValue() {
			return new HeartbeatRequest.HeartbeatRequestPoolFactoryItemCreateArgument();
		}
	};

	/**
	 * Creates a HeartbeatRequest message object.
	 */
	public static final HeartbeatRequest createHeartbeatRequest(final com.eaio.uuid.UUID id) {
		final HeartbeatRequest.HeartbeatRequestPoolFactoryItemCreateArgument arg = _heartbeatRequestPoolGetArgument.get();
		// Pool get for HeartbeatRequest, type id 5, following the same wasCreated check as every
		// other type.
		final HeartbeatRequest val = HeartbeatRequest._entityPool.get(arg.init(id));
		if (!arg.wasCreated) {
			val.undispose(id);
		}
		return val;
	}

	/**
	 * Creates a HeartbeatRequest message object.
	 */
	public static final HeartbeatRequest createHeartbeatRequest() {
		return createHeartbeatRequest(null);
	}

	/**
	 * Creates a HeartbeatRequest object from a JSON String.
	 */
	public static final HeartbeatRequest createHeartbeatRequestFromJson(String jsonStr) {
		return createHeartbeatRequest().deserializeFromJson(jsonStr);
	}

	/**
	 * Creates a HeartbeatRequest object from a raw JSON String.
	 */
	public static final HeartbeatRequest createHeartbeatRequestFromRawJson(String jsonStr) {
		return createHeartbeatRequest().deserializeFromRawJson(jsonStr);
	}

	/**
	 * Per-thread pool get argument for Heartbeat.
	 */
	private static final ThreadLocal<Heartbeat.HeartbeatPoolFactoryItemCreateArgument> _heartbeatPoolGetArgument = new ThreadLocal<Heartbeat.HeartbeatPoolFactoryItemCreateArgument>() {
		@Override
		protected final Heartbeat.HeartbeatPoolFactoryItemCreateArgument initialValue() {
			return new Heartbeat.HeartbeatPoolFactoryItemCreateArgument();
		}
	};

	/**
	 * Creates a Heartbeat message object.
	 */
	public static final Heartbeat createHeartbeat(final com.eaio.uuid.UUID id) {
		final Heartbeat.HeartbeatPoolFactoryItemCreateArgument arg = _heartbeatPoolGetArgument.get();
		// Pool get for Heartbeat, type id 6. For example, wrap(6, 4, a 20-byte array) arrives here
		// with a null id before deserializeFrom(bytes, 0, 20).
		final Heartbeat val = Heartbeat._entityPool.get(arg.init(id));
		if (!arg.wasCreated) {
			val.undispose(id);
		}
		return val;
	}

	/**
	 * Creates a Heartbeat message object.
	 */
	public static final Heartbeat createHeartbeat() {
		return createHeartbeat(null);
	}

	/**
	 * Creates a Heartbeat object from a JSON String.
	 */
	public static final Heartbeat createHeartbeatFromJson(String jsonStr) {
		return createHeartbeat().deserializeFromJson(jsonStr);
	}

	/**
	 * Creates a Heartbeat object from a raw JSON String.
	 */
	public static final Heartbeat createHeartbeatFromRawJson(String jsonStr) {
		return createHeartbeat().deserializeFromRawJson(jsonStr);
	}

	/**
	 * Per-thread pool get argument for Alert.
	 */
	private static final ThreadLocal<Alert.AlertPoolFactoryItemCreateArgument> _alertPoolGetArgument = new ThreadLocal<Alert.AlertPoolFactoryItemCreateArgument>() {
		@Override
		protected final Alert.AlertPoolFactoryItemCreateArgument initialValue() {
			return new Alert.AlertPoolFactoryItemCreateArgument();
		}
	};

	/**
	 * Creates a Alert message object.
	 */
	public static final Alert createAlert(final com.eaio.uuid.UUID id) {
		final Alert.AlertPoolFactoryItemCreateArgument arg = _alertPoolGetArgument.get();
		// Pool get for Alert, type id 8, the target of the IOBufferPacket example in wrap.
		final Alert val = Alert._entityPool.get(arg.init(id));
		if (!arg.wasCreated) {
			val.undispose(id);
		}
		return val;
	}

	/**
	 * Creates a Alert message object.
	 */
	public static final Alert createAlert() {
		return createAlert(null);
	}

	/**
	 * Creates a Alert object from a JSON String.
	 */
	public static final Alert createAlertFromJson(String jsonStr) {
		return createAlert().deserializeFromJson(jsonStr);
	}

	/**
	 * Creates a Alert object from a raw JSON String.
	 */
	public static final Alert createAlertFromRawJson(String jsonStr) {
		return createAlert().deserializeFromRawJson(jsonStr);
	}

	/**
	 * Per-thread pool get argument for LogoutRequest.
	 */
	private static final ThreadLocal<LogoutRequest.LogoutRequestPoolFactoryItemCreateArgument> _logoutRequestPoolGetArgument = new ThreadLocal<LogoutRequest.LogoutRequestPoolFactoryItemCreateArgument>() {
		@Override
		protected final LogoutRequest.LogoutRequestPoolFactoryItemCreateArgument initialValue() {
			return new LogoutRequest.LogoutRequestPoolFactoryItemCreateArgument();
		}
	};

	/**
	 * Creates a LogoutRequest message object.
	 */
	public static final LogoutRequest createLogoutRequest(final com.eaio.uuid.UUID id) {
		final LogoutRequest.LogoutRequestPoolFactoryItemCreateArgument arg = _logoutRequestPoolGetArgument.get();
		// Pool get for LogoutRequest, type id 9; create(short) with 9 returns this object with no
		// decoding applied.
		final LogoutRequest val = LogoutRequest._entityPool.get(arg.init(id));
		if (!arg.wasCreated) {
			val.undispose(id);
		}
		return val;
	}

	/**
	 * Creates a LogoutRequest message object.
	 */
	public static final LogoutRequest createLogoutRequest() {
		return createLogoutRequest(null);
	}

	/**
	 * Creates a LogoutRequest object from a JSON String.
	 */
	public static final LogoutRequest createLogoutRequestFromJson(String jsonStr) {
		return createLogoutRequest().deserializeFromJson(jsonStr);
	}

	/**
	 * Creates a LogoutRequest object from a raw JSON String.
	 */
	public static final LogoutRequest createLogoutRequestFromRawJson(String jsonStr) {
		return createLogoutRequest().deserializeFromRawJson(jsonStr);
	}

	/**
	 * Per-thread pool get argument for PostMessageProcessingTimesRequest.
	 */
	private static final ThreadLocal<PostMessageProcessingTimesRequest.PostMessageProcessingTimesRequestPoolFactoryItemCreateArgument> _postMessageProcessingTimesRequestPoolGetArgument = new ThreadLocal<PostMessageProcessingTimesRequest.PostMessageProcessingTimesRequestPoolFactoryItemCreateArgument>() {
		@Override
		protected final PostMessageProcessingTimesRequest.PostMessageProcessingTimesRequestPoolFactoryItemCreateArgument initialValue() {
			return new PostMessageProcessingTimesRequest.PostMessageProcessingTimesRequestPoolFactoryItemCreateArgument();
		}
	};

	/**
	 * Creates a PostMessageProcessingTimesRequest message object.
	 */
	public static final PostMessageProcessingTimesRequest createPostMessageProcessingTimesRequest(final com.eaio.uuid.UUID id) {
		final PostMessageProcessingTimesRequest.PostMessageProcessingTimesRequestPoolFactoryItemCreateArgument arg = _postMessageProcessingTimesRequestPoolGetArgument.get();
		// Pool get for PostMessageProcessingTimesRequest, type id 12, the highest message id
		// handled by the dispatchers.
		final PostMessageProcessingTimesRequest val = PostMessageProcessingTimesRequest._entityPool.get(arg.init(id));
		if (!arg.wasCreated) {
			val.undispose(id);
		}
		return val;
	}

	/**
	 * Creates a PostMessageProcessingTimesRequest message object.
	 */
	public static final PostMessageProcessingTimesRequest createPostMessageProcessingTimesRequest() {
		return createPostMessageProcessingTimesRequest(null);
	}

	/**
	 * Creates a PostMessageProcessingTimesRequest object from a JSON String.
	 */
	public static final PostMessageProcessingTimesRequest createPostMessageProcessingTimesRequestFromJson(String jsonStr) {
		return createPostMessageProcessingTimesRequest().deserializeFromJson(jsonStr);
	}

	/**
	 * Creates a PostMessageProcessingTimesRequest object from a raw JSON String.
	 */
	public static final PostMessageProcessingTimesRequest createPostMessageProcessingTimesRequestFromRawJson(String jsonStr) {
		return createPostMessageProcessingTimesRequest().deserializeFromRawJson(jsonStr);
	}

	/**
	 * Per-thread pool get argument for FirstRequest.
	 */
	private static final ThreadLocal<FirstRequest.FirstRequestPoolFactoryItemCreateArgument> _firstRequestPoolGetArgument = new ThreadLocal<FirstRequest.FirstRequestPoolFactoryItemCreateArgument>() {
		@Override
		protected final FirstRequest.FirstRequestPoolFactoryItemCreateArgument initialValue() {
			return new FirstRequest.FirstRequestPoolFactoryItemCreateArgument();
		}
	};

	/**
	 * Creates a FirstRequest message object.
	 */
	public static final FirstRequest createFirstRequest(final com.eaio.uuid.UUID id) {
		final FirstRequest.FirstRequestPoolFactoryItemCreateArgument arg = _firstRequestPoolGetArgument.get();
		// Pool get for FirstRequest, type id 1, the lowest message id; it follows the same get,
		// flag check and undispose steps as the others.
		final FirstRequest val = FirstRequest._entityPool.get(arg.init(id));
		if (!arg.wasCreated) {
			val.undispose(id);
		}
		return val;
	}

	/**
	 * Creates a FirstRequest message object.
	 */
	public static final FirstRequest createFirstRequest() {
		return createFirstRequest(null);
	}

	/**
	 * Creates a FirstRequest object from a JSON String.
	 */
	public static final FirstRequest createFirstRequestFromJson(String jsonStr) {
		return createFirstRequest().deserializeFromJson(jsonStr);
	}

	/**
	 * Creates a FirstRequest object from a raw JSON String.
	 */
	public static final FirstRequest createFirstRequestFromRawJson(String jsonStr) {
		return createFirstRequest().deserializeFromRawJson(jsonStr);
	}

	@Override
	public final short getOfid() {
		// Returns OFID, 132, which has the same value as VFID and TFID.
		return MessageFactory.OFID;
	}

	/**
	 * Rebuilds a stored object: encodingType picks the decoding branch and typeId picks the
	 * message type. The caller's uuid is handed to the pool get, and the result of
	 * deserialize(packet) on that instance is returned.
	 */
	@Override
	public final IStoreObject create(final short typeId, final com.eaio.uuid.UUID uuid, final IStoreObject.EncodingType encodingType, final PktPacket packet) {
		try {
			// Protobuf, Xbuf and Xbuf2 share one branch, so all three decode through the same
			// deserialize(packet). Any other constant skips this branch and reaches the
			// unknown-encoding throw. A null encodingType makes the switch itself raise
			// NullPointerException, which the catch rethrows unchanged.
			switch (encodingType) {
				case Protobuf:
				case Xbuf:
				case Xbuf2: {
					// Only the twelve message ids have cases. The ids declared for ErrorContext,
					// Version, AgentInfo, MessageHeader and Credentials (1001, 1002, 1003, 1004
					// and 1008) fall through to the unknown-object throw, as does any other value.
					// Example: typeId 3 with Protobuf returns
					// createPingRequest(uuid).deserialize(packet).
					switch (typeId) {
						case MessageFactory.ID_NullMessage: {
							return createNullMessage(uuid).deserialize(packet);
						}
						case MessageFactory.ID_PingRequest: {
							return createPingRequest(uuid).deserialize(packet);
						}
						case MessageFactory.ID_AgentStartedEvent: {
							return createAgentStartedEvent(uuid).deserialize(packet);
						}
						case MessageFactory.ID_LogoutResponse: {
							return createLogoutResponse(uuid).deserialize(packet);
						}
						case MessageFactory.ID_PingResponse: {
							return createPingResponse(uuid).deserialize(packet);
						}
						case MessageFactory.ID_AlertRequest: {
							return createAlertRequest(uuid).deserialize(packet);
						}
						case MessageFactory.ID_HeartbeatRequest: {
							return createHeartbeatRequest(uuid).deserialize(packet);
						}
						case MessageFactory.ID_Heartbeat: {
							return createHeartbeat(uuid).deserialize(packet);
						}
						case MessageFactory.ID_Alert: {
							return createAlert(uuid).deserialize(packet);
						}
						case MessageFactory.ID_LogoutRequest: {
							return createLogoutRequest(uuid).deserialize(packet);
						}
						case MessageFactory.ID_PostMessageProcessingTimesRequest: {
							return createPostMessageProcessingTimesRequest(uuid).deserialize(packet);
						}
						case MessageFactory.ID_FirstRequest: {
							return createFirstRequest(uuid).deserialize(packet);
						}
					}
					// Reached only when no type case returned; the message carries the raw short,
					// for example unknown object type: 1004.
					throw new RuntimeException("unknown object type: " + typeId);
				}
			}
			throw new RuntimeException("unknown encoding type: " + encodingType);
		}
		catch (Exception ex) {
			// Unchecked exceptions, including the unknown-type and unknown-encoding ones thrown
			// above, pass through unchanged. Any checked exception raised in the try is wrapped
			// with the original as its cause, so the interface method declares none.
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) (ex);
			}
			throw new RuntimeException(ex);
		}
	}

	@Override
	public final short getVfid() {
		// VFID matches OFID at 132, so this class reports the same number in its message-view role
		// as in its store-object role.
		return MessageFactory.VFID;
	}

	/**
	 * Returns an undecoded instance with a null id for a type id. It accepts the same twelve ids
	 * as the store-object create, and anything else, including 1001 to 1008, throws.
	 */
	@Override
	public final MessageView create(final short typeId) {
		try {
			switch (typeId) {
				case MessageFactory.ID_NullMessage: {
					return createNullMessage();
				}
				case MessageFactory.ID_PingRequest: {
					return createPingRequest();
				}
				case MessageFactory.ID_AgentStartedEvent: {
					return createAgentStartedEvent();
				}
				case MessageFactory.ID_LogoutResponse: {
					return createLogoutResponse();
				}
				case MessageFactory.ID_PingResponse: {
					return createPingResponse();
				}
				case MessageFactory.ID_AlertRequest: {
					return createAlertRequest();
				}
				case MessageFactory.ID_HeartbeatRequest: {
					return createHeartbeatRequest();
				}
				case MessageFactory.ID_Heartbeat: {
					return createHeartbeat();
				}
				case MessageFactory.ID_Alert: {
					return createAlert();
				}
				case MessageFactory.ID_LogoutRequest: {
					return createLogoutRequest();
				}
				case MessageFactory.ID_PostMessageProcessingTimesRequest: {
					return createPostMessageProcessingTimesRequest();
				}
				case MessageFactory.ID_FirstRequest: {
					return createFirstRequest();
				}
			}
			throw new RuntimeException("unknown messsage type: " + typeId);
		}
		catch (Exception ex) {
			// create(short) declares no checked exception, so any checked exception reaching here
			// is wrapped with the original as its cause, while unchecked ones propagate unchanged.
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) (ex);
			}
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Decodes a serialized message of the given type into a pooled instance with a null id.
	 * encodingType is a plain int here, not the enum used by the store-object create. The runtime
	 * class of msg selects which deserializeFrom overload reads it.
	 */
	@Override
	public final MessageView wrap(final short typeId, final int encodingType, final Object msg) {
		try {
			// Codes 3, 4 and 7 share one branch; every other code skips to the unknown-encoding
			// throw, for example wrap(3, 5, bytes) fails with unknown encoding type: 5.
			switch (encodingType) {
				case 3:
				case 4:
				case 7: {
					// Input forms are tested in the order IONativePacket, IOBufferPacket,
					// PktPacket, byte[], ByteBuffer. An object that is an instance of more than
					// one of these takes the first matching branch.
					if (msg instanceof IONativePacket) {
						// The packet's addr, offset and length fields are passed through
						// unchanged, so the message reads exactly that region. Each of the twelve
						// ids maps to its own create call, and any other id throws unknown message
						// type.
						switch (typeId) {
							case MessageFactory.ID_NullMessage: {
								return createNullMessage(null).deserializeFrom(((IONativePacket) (msg)).addr, ((IONativePacket) (msg)).offset, ((IONativePacket) (msg)).length);
							}
							case MessageFactory.ID_PingRequest: {
								return createPingRequest(null).deserializeFrom(((IONativePacket) (msg)).addr, ((IONativePacket) (msg)).offset, ((IONativePacket) (msg)).length);
							}
							case MessageFactory.ID_AgentStartedEvent: {
								return createAgentStartedEvent(null).deserializeFrom(((IONativePacket) (msg)).addr, ((IONativePacket) (msg)).offset, ((IONativePacket) (msg)).length);
							}
							case MessageFactory.ID_LogoutResponse: {
								return createLogoutResponse(null).deserializeFrom(((IONativePacket) (msg)).addr, ((IONativePacket) (msg)).offset, ((IONativePacket) (msg)).length);
							}
							case MessageFactory.ID_PingResponse: {
								return createPingResponse(null).deserializeFrom(((IONativePacket) (msg)).addr, ((IONativePacket) (msg)).offset, ((IONativePacket) (msg)).length);
							}
							case MessageFactory.ID_AlertRequest: {
								return createAlertRequest(null).deserializeFrom(((IONativePacket) (msg)).addr, ((IONativePacket) (msg)).offset, ((IONativePacket) (msg)).length);
							}
							case MessageFactory.ID_HeartbeatRequest: {
								return createHeartbeatRequest(null).deserializeFrom(((IONativePacket) (msg)).addr, ((IONativePacket) (msg)).offset, ((IONativePacket) (msg)).length);
							}
							case MessageFactory.ID_Heartbeat: {
								return createHeartbeat(null).deserializeFrom(((IONativePacket) (msg)).addr, ((IONativePacket) (msg)).offset, ((IONativePacket) (msg)).length);
							}
							case MessageFactory.ID_Alert: {
								return createAlert(null).deserializeFrom(((IONativePacket) (msg)).addr, ((IONativePacket) (msg)).offset, ((IONativePacket) (msg)).length);
							}
							case MessageFactory.ID_LogoutRequest: {
								return createLogoutRequest(null).deserializeFrom(((IONativePacket) (msg)).addr, ((IONativePacket) (msg)).offset, ((IONativePacket) (msg)).length);
							}
							case MessageFactory.ID_PostMessageProcessingTimesRequest: {
								return createPostMessageProcessingTimesRequest(null).deserializeFrom(((IONativePacket) (msg)).addr, ((IONativePacket) (msg)).offset, ((IONativePacket) (msg)).length);
							}
							case MessageFactory.ID_FirstRequest: {
								return createFirstRequest(null).deserializeFrom(((IONativePacket) (msg)).addr, ((IONativePacket) (msg)).offset, ((IONativePacket) (msg)).length);
							}
						}
						throw new RuntimeException("unknown message type: " + typeId);
					}
					else if (msg instanceof IOBufferPacket) {
						// Same type mapping as the native branch, but it reads the packet's buf
						// array within its offset and length. For example, typeId 8 returns
						// createAlert(null).deserializeFrom(buf, offset, length).
						switch (typeId) {
							case MessageFactory.ID_NullMessage: {
								return createNullMessage(null).deserializeFrom(((IOBufferPacket) (msg)).buf, ((IOBufferPacket) (msg)).offset, ((IOBufferPacket) (msg)).length);
							}
							case MessageFactory.ID_PingRequest: {
								return createPingRequest(null).deserializeFrom(((IOBufferPacket) (msg)).buf, ((IOBufferPacket) (msg)).offset, ((IOBufferPacket) (msg)).length);
							}
							case MessageFactory.ID_AgentStartedEvent: {
								return createAgentStartedEvent(null).deserializeFrom(((IOBufferPacket) (msg)).buf, ((IOBufferPacket) (msg)).offset, ((IOBufferPacket) (msg)).length);
							}
							case MessageFactory.ID_LogoutResponse: {
								return createLogoutResponse(null).deserializeFrom(((IOBufferPacket) (msg)).buf, ((IOBufferPacket) (msg)).offset, ((IOBufferPacket) (msg)).length);
							}
							case MessageFactory.ID_PingResponse: {
								return createPingResponse(null).deserializeFrom(((IOBufferPacket) (msg)).buf, ((IOBufferPacket) (msg)).offset, ((IOBufferPacket) (msg)).length);
							}
							case MessageFactory.ID_AlertRequest: {
								return createAlertRequest(null).deserializeFrom(((IOBufferPacket) (msg)).buf, ((IOBufferPacket) (msg)).offset, ((IOBufferPacket) (msg)).length);
							}
							case MessageFactory.ID_HeartbeatRequest: {
								return createHeartbeatRequest(null).deserializeFrom(((IOBufferPacket) (msg)).buf, ((IOBufferPacket) (msg)).offset, ((IOBufferPacket) (msg)).length);
							}
							case MessageFactory.ID_Heartbeat: {
								return createHeartbeat(null).deserializeFrom(((IOBufferPacket) (msg)).buf, ((IOBufferPacket) (msg)).offset, ((IOBufferPacket) (msg)).length);
							}
							case MessageFactory.ID_Alert: {
								return createAlert(null).deserializeFrom(((IOBufferPacket) (msg)).buf, ((IOBufferPacket) (msg)).offset, ((IOBufferPacket) (msg)).length);
							}
							case MessageFactory.ID_LogoutRequest: {
								return createLogoutRequest(null).deserializeFrom(((IOBufferPacket) (msg)).buf, ((IOBufferPacket) (msg)).offset, ((IOBufferPacket) (msg)).length);
							}
							case MessageFactory.ID_PostMessageProcessingTimesRequest: {
								return createPostMessageProcessingTimesRequest(null).deserializeFrom(((IOBufferPacket) (msg)).buf, ((IOBufferPacket) (msg)).offset, ((IOBufferPacket) (msg)).length);
							}
							case MessageFactory.ID_FirstRequest: {
								return createFirstRequest(null).deserializeFrom(((IOBufferPacket) (msg)).buf, ((IOBufferPacket) (msg)).offset, ((IOBufferPacket) (msg)).length);
							}
						}
						throw new RuntimeException("unknown message type: " + typeId);
					}
					else if (msg instanceof PktPacket) {
						// A PktPacket is handed over whole rather than as a region. This is the
						// deserializeFrom overload, not the deserialize(packet) used by the
						// store-object create.
						switch (typeId) {
							case MessageFactory.ID_NullMessage: {
								return createNullMessage(null).deserializeFrom(((PktPacket) (msg)));
							}
							case MessageFactory.ID_PingRequest: {
								return createPingRequest(null).deserializeFrom(((PktPacket) (msg)));
							}
							case MessageFactory.ID_AgentStartedEvent: {
								return createAgentStartedEvent(null).deserializeFrom(((PktPacket) (msg)));
							}
							case MessageFactory.ID_LogoutResponse: {
								return createLogoutResponse(null).deserializeFrom(((PktPacket) (msg)));
							}
							case MessageFactory.ID_PingResponse: {
								return createPingResponse(null).deserializeFrom(((PktPacket) (msg)));
							}
							case MessageFactory.ID_AlertRequest: {
								return createAlertRequest(null).deserializeFrom(((PktPacket) (msg)));
							}
							case MessageFactory.ID_HeartbeatRequest: {
								return createHeartbeatRequest(null).deserializeFrom(((PktPacket) (msg)));
							}
							case MessageFactory.ID_Heartbeat: {
								return createHeartbeat(null).deserializeFrom(((PktPacket) (msg)));
							}
							case MessageFactory.ID_Alert: {
								return createAlert(null).deserializeFrom(((PktPacket) (msg)));
							}
							case MessageFactory.ID_LogoutRequest: {
								return createLogoutRequest(null).deserializeFrom(((PktPacket) (msg)));
							}
							case MessageFactory.ID_PostMessageProcessingTimesRequest: {
								return createPostMessageProcessingTimesRequest(null).deserializeFrom(((PktPacket) (msg)));
							}
							case MessageFactory.ID_FirstRequest: {
								return createFirstRequest(null).deserializeFrom(((PktPacket) (msg)));
							}
						}
						throw new RuntimeException("unknown message type: " + typeId);
					}
					else if (msg instanceof byte[]) {
						// A bare array is read from index 0 through its full length. For example,
						// a 20-byte array with typeId 6 passes the first three type checks and
						// returns createHeartbeat(null).deserializeFrom(bytes, 0, 20); an empty
						// array passes length 0.
						switch (typeId) {
							case MessageFactory.ID_NullMessage: {
								return createNullMessage(null).deserializeFrom(((byte[]) (msg)), 0, ((byte[]) (msg)).length);
							}
							case MessageFactory.ID_PingRequest: {
								return createPingRequest(null).deserializeFrom(((byte[]) (msg)), 0, ((byte[]) (msg)).length);
							}
							case MessageFactory.ID_AgentStartedEvent: {
								return createAgentStartedEvent(null).deserializeFrom(((byte[]) (msg)), 0, ((byte[]) (msg)).length);
							}
							case MessageFactory.ID_LogoutResponse: {
								return createLogoutResponse(null).deserializeFrom(((byte[]) (msg)), 0, ((byte[]) (msg)).length);
							}
							case MessageFactory.ID_PingResponse: {
								return createPingResponse(null).deserializeFrom(((byte[]) (msg)), 0, ((byte[]) (msg)).length);
							}
							case MessageFactory.ID_AlertRequest: {
								return createAlertRequest(null).deserializeFrom(((byte[]) (msg)), 0, ((byte[]) (msg)).length);
							}
							case MessageFactory.ID_HeartbeatRequest: {
								return createHeartbeatRequest(null).deserializeFrom(((byte[]) (msg)), 0, ((byte[]) (msg)).length);
							}
							case MessageFactory.ID_Heartbeat: {
								return createHeartbeat(null).deserializeFrom(((byte[]) (msg)), 0, ((byte[]) (msg)).length);
							}
							case MessageFactory.ID_Alert: {
								return createAlert(null).deserializeFrom(((byte[]) (msg)), 0, ((byte[]) (msg)).length);
							}
							case MessageFactory.ID_LogoutRequest: {
								return createLogoutRequest(null).deserializeFrom(((byte[]) (msg)), 0, ((byte[]) (msg)).length);
							}
							case MessageFactory.ID_PostMessageProcessingTimesRequest: {
								return createPostMessageProcessingTimesRequest(null).deserializeFrom(((byte[]) (msg)), 0, ((byte[]) (msg)).length);
							}
							case MessageFactory.ID_FirstRequest: {
								return createFirstRequest(null).deserializeFrom(((byte[]) (msg)), 0, ((byte[]) (msg)).length);
							}
						}
						throw new RuntimeException("unknown object type: " + typeId);
					}
					else if (msg instanceof java.nio.ByteBuffer) {
						// The buffer is passed whole, so which of its bytes are read is decided by
						// the message's deserializeFrom.
						switch (typeId) {
							case MessageFactory.ID_NullMessage: {
								return createNullMessage(null).deserializeFrom(((java.nio.ByteBuffer) (msg)));
							}
							case MessageFactory.ID_PingRequest: {
								return createPingRequest(null).deserializeFrom(((java.nio.ByteBuffer) (msg)));
							}
							case MessageFactory.ID_AgentStartedEvent: {
								return createAgentStartedEvent(null).deserializeFrom(((java.nio.ByteBuffer) (msg)));
							}
							case MessageFactory.ID_LogoutResponse: {
								return createLogoutResponse(null).deserializeFrom(((java.nio.ByteBuffer) (msg)));
							}
							case MessageFactory.ID_PingResponse: {
								return createPingResponse(null).deserializeFrom(((java.nio.ByteBuffer) (msg)));
							}
							case MessageFactory.ID_AlertRequest: {
								return createAlertRequest(null).deserializeFrom(((java.nio.ByteBuffer) (msg)));
							}
							case MessageFactory.ID_HeartbeatRequest: {
								return createHeartbeatRequest(null).deserializeFrom(((java.nio.ByteBuffer) (msg)));
							}
							case MessageFactory.ID_Heartbeat: {
								return createHeartbeat(null).deserializeFrom(((java.nio.ByteBuffer) (msg)));
							}
							case MessageFactory.ID_Alert: {
								return createAlert(null).deserializeFrom(((java.nio.ByteBuffer) (msg)));
							}
							case MessageFactory.ID_LogoutRequest: {
								return createLogoutRequest(null).deserializeFrom(((java.nio.ByteBuffer) (msg)));
							}
							case MessageFactory.ID_PostMessageProcessingTimesRequest: {
								return createPostMessageProcessingTimesRequest(null).deserializeFrom(((java.nio.ByteBuffer) (msg)));
							}
							case MessageFactory.ID_FirstRequest: {
								return createFirstRequest(null).deserializeFrom(((java.nio.ByteBuffer) (msg)));
							}
						}
						throw new RuntimeException("unknown object type: " + typeId);
					}
					// Reached when msg matches none of the five forms; the exception text names
					// its class. A null msg fails every instanceof check and then makes getClass
					// raise NullPointerException, which surfaces instead.
					throw new RuntimeException("unsupported serialized form '" + msg.getClass().getName() + "' for XBUF encoded message");
				}
			}
			throw new RuntimeException("unknown encoding type: " + encodingType);
		}
		catch (Exception ex) {
			// As in the other dispatchers, unchecked exceptions propagate unchanged and checked
			// ones are wrapped with the original as their cause.
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) (ex);
			}
			throw new RuntimeException(ex);
		}
	}
}

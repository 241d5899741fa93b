/*
 * Keeps live sessions in a concurrent map keyed by session id. validateSession either logs in with
 * the credentials carried in the request header, reusing the header's session id or generating a
 * random UUID, and writes the resulting id back into the header, or looks up an existing session
 * by the header's id. An unknown id fails with an InvalidSession EServiceException. logout removes
 * an id, and user looks up the user name behind it.
 */
package com.prilavia.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.prilavia.service.entities.ErrorCode;
import com.prilavia.service.entities.ErrorType;
import com.prilavia.service.messages.Credentials;
import com.prilavia.service.messages.MessageHeader;
import com.prilavia.trace.Tracer;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

@Singleton
public final class SessionManager {

    private final Tracer _tracer;
    private final ConcurrentHashMap<String, Session> _sessions;
    
    @Inject
    public SessionManager(final Tracer tracer) {
        _tracer = tracer;
        _sessions = new ConcurrentHashMap<String, Session>();
    }

    @SuppressWarnings("static-method")
	private boolean authenticate(final Credentials credentials) {
        return true;
    }
    
    /**
     * Uses the given session id if there is one, otherwise a random UUID; put replaces any session
     * already stored under that id.
     */
    private Session login(final Credentials credentials, final String sessionId) {
        if (authenticate(credentials)) {
            final String id = (sessionId == null ? UUID.randomUUID().toString() : sessionId);
            final String source = credentials.getUsername();
            final Session session = new Session(id, source);
            _sessions.put(id, session);
            if (_tracer.debug) _tracer.log(credentials.getUsername() + " logged in", Tracer.Level.DEBUG); 
            return session;
        } 
        // Reached only when authenticate rejects the credentials.
        throw new EServiceException(ErrorType.Functional, ErrorCode.InvalidCredentials, "invalid user credentials", null);
    }

    /**
     * A header with credentials always goes through login, even if it also has a session id, and
     * the resulting id is written back into the header.
     */
    public final Session validateSession(final MessageHeader requestHeader) {
        Session session = null;
        final String sessionId = requestHeader.getSessionId();
        if (requestHeader.getCredentials() != null) {
            requestHeader.setSessionId((session = login(requestHeader.getCredentials(), sessionId)).getId());
        } else {
            // A missing session id is reported the same way as an unknown one.
            session = (sessionId != null ? _sessions.get(sessionId) : null);
            if (session == null) {
                throw new EServiceException(ErrorType.Functional, ErrorCode.InvalidSession,  "invalid sessionId '" + sessionId + "'", null);
            }
        }
        return session;
    }
    
    public final void logout(final String sessionId) {
        _sessions.remove(sessionId);
    }
    
    public final String user(final String sessionId) {
        // Returns null for a null or unknown id.
        return (sessionId != null && _sessions.get(sessionId) != null ? _sessions.get(sessionId).getUser() : null);
    }
}

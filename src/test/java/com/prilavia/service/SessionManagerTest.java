/*
 * Checks the session manager's login, validation and logout rules on a fresh demo App per test. A
 * header with credentials logs in and gets its session id written back, a header with only a
 * session id must name a live session, and logout ends it.
 */
package com.prilavia.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.example.demo.service.App;
import com.prilavia.server.app.SrvAppLoader;
import com.prilavia.server.config.SrvConfigDescriptor;
import com.prilavia.service.entities.ErrorCode;
import com.prilavia.service.messages.Credentials;
import com.prilavia.service.messages.MessageHeader;
import org.junit.Before;
import org.junit.Test;

public class SessionManagerTest {
    private SessionManager _sessions;

    @Before
    public void setUp() throws Exception {
        final App app = new App();
        app.setAppLoader(new SrvAppLoader(SrvConfigDescriptor.create("test-server")));
        _sessions = app._injector.getInstance(SessionManager.class);
    }

    /**
     * Credentials are attached only for a non-null user, so header(null, id) tests validation by
     * session id alone.
     */
    private static MessageHeader header(final String user, final String sessionId) {
        final MessageHeader header = MessageHeader.create();
        if (user != null) {
            final Credentials credentials = Credentials.create();
            credentials.setUsername(user);
            credentials.setPassword("pw");
            header.setCredentials(credentials);
        }
        header.setSessionId(sessionId);
        return header;
    }

    private void assertInvalidSession(final String sessionId) {
        try {
            // fail throws an AssertionError, which the EServiceException catch does not take, so a
            // session that validates fails the test.
            _sessions.validateSession(header(null, sessionId));
            fail("session '" + sessionId + "' validated");
        }
        catch (EServiceException e) {
            assertEquals(ErrorCode.InvalidSession, e.getErrorCode());
        }
    }

    @Test
    public void loginValidateLogout() {
        final MessageHeader login = header("bob", null);
        final String id = _sessions.validateSession(login).getId();
        assertNotNull(id);
        assertEquals(id, login.getSessionId());
        assertEquals("bob", _sessions.validateSession(header(null, id)).getUser());
        assertEquals("bob", _sessions.user(id));

        _sessions.logout(id);
        // After logout the id is rejected and no longer maps to a user.
        assertInvalidSession(id);
        assertNull(_sessions.user(id));
    }

    @Test
    public void sessionIdRules() {
        assertInvalidSession("no-such-session");
        // A null session id without credentials is rejected just like an unknown id.
        assertInvalidSession(null);

        // credentials with a session id log in under that id
        final MessageHeader login = header("ann", "s-1");
        assertEquals("s-1", _sessions.validateSession(login).getId());
        assertEquals("s-1", login.getSessionId());
        assertEquals("ann", _sessions.validateSession(header(null, "s-1")).getUser());
    }
}

/*
 * Immutable pair of session id and user; the constructor and getId are package-private, so only
 * same-package code creates sessions or reads their ids.
 */
package com.prilavia.service;

public final class Session {
    private final String _id;
    private final String _user;
    
    Session(final String id, final String user) {       
        _id = id;
        _user = user;
    }

    final String getId() {
        return _id;
    }

    public final String getUser() {
        return _user;
    }    
}

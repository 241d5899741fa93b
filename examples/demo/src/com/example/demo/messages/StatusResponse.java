/*
 * A response carrying one JSON property, status, built only through create(). The base class uses
 * newMessage() as the empty instance into which a copy's JSON is read back.
 */
package com.example.demo.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

public final class StatusResponse extends DemoMessage<StatusResponse> {
    private String _status;

    private StatusResponse() {
        super(DemoMessageFactory.ID_StatusResponse);
    }

    public static StatusResponse create() {
        return new StatusResponse();
    }

    @Override
    protected StatusResponse newMessage() {
        return create();
    }

    @JsonProperty("status")
    public String getStatus() {
        return _status;
    }

    @JsonProperty("status")
    public void setStatus(final String status) {
        _status = status;
    }
}

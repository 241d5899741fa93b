/*
 * A message with one JSON property, name, built only through create(). The base class uses
 * newMessage() as the empty target when it copies or rebuilds this message from JSON.
 */
package com.example.demo.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

public final class StatusRequest extends DemoMessage<StatusRequest> {
    private String _name;

    private StatusRequest() {
        super(DemoMessageFactory.ID_StatusRequest);
    }

    public static StatusRequest create() {
        return new StatusRequest();
    }

    @Override
    protected StatusRequest newMessage() {
        return create();
    }

    @JsonProperty("name")
    public String getName() {
        return _name;
    }

    @JsonProperty("name")
    public void setName(final String name) {
        _name = name;
    }
}

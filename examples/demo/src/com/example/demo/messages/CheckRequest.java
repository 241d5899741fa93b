/*
 * A message with one JSON property, name, built only through create(). The base class calls
 * newMessage() to get the empty instance into which copies are read.
 */
package com.example.demo.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

public final class CheckRequest extends DemoMessage<CheckRequest> {
    private String _name;

    private CheckRequest() {
        super(DemoMessageFactory.ID_CheckRequest);
    }

    public static CheckRequest create() {
        return new CheckRequest();
    }

    @Override
    protected CheckRequest newMessage() {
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

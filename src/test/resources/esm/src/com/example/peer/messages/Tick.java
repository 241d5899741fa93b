/*
 * Declares the peer's tick message, which carries peer factory id 2, message id 3 and one price.
 */
package com.example.peer.messages;

import com.example.demo.messages.DemoMessage;
import com.fasterxml.jackson.annotation.JsonProperty;

public final class Tick extends DemoMessage<Tick> {
    private double _price;

    private Tick() {
        super(PeerMessageFactory.VFID, PeerMessageFactory.ID_Tick);
    }

    public static Tick create() {
        return new Tick();
    }

    @Override
    protected Tick newMessage() {
        return create();
    }

    /**
     * Both accessors map to the JSON property "price". An unset price reads as 0.0, the default
     * for a double field.
     */
    @JsonProperty("price")
    public double getPrice() {
        return _price;
    }

    @JsonProperty("price")
    public void setPrice(final double price) {
        _price = price;
    }
}

package com.prilavia.esm;

import com.prilavia.adm.AdmMessage;

import java.util.Set;

/**
 *
 *
 * <p>
 * Represents an ESM operation.
 * </p>
 */
public final class EsmOperation extends EsmModelElement {

    
    /**
     * Defines the operation type
     */
    public enum Type {
        local,
        remote
    }


    
    /**
     * Defines a custom REST method
     */
    public enum RestMethod {
        GET,
        POST
    }


    private final String name;
    private final Type type;
    private final AdmMessage inMessage;
    private final AdmMessage outMessage;
    private final Set<AdmMessage> eventMessages;
    private final String restPath;
    private final RestMethod restMethod;
    private String handlerName;
    private final int partition;
    private final EsmDocumentation documentation;


    /**
     * Constructor
     */
    public EsmOperation(String name, Type type, AdmMessage inMessage, AdmMessage outMessage, Set<AdmMessage> eventMessages, String restPath, RestMethod restMethod, int parition, EsmDocumentation documentation) {
        // Only the inbound message is required; name, type, out message, events, REST settings and
        // documentation may all be null.
        if(inMessage == null) throw new IllegalArgumentException("in message cannot be null");
        this.name = name;
        this.type = type;
        this.inMessage = inMessage;
        this.outMessage = outMessage;
        this.eventMessages = eventMessages;
        this.restPath = restPath;
        this.restMethod = restMethod;
        // Default handler name comes from the inbound message name, e.g. Order gives OrderHandler;
        // setHandlerName can replace it, so the field is not final.
        this.handlerName = inMessage.getName() + "Handler";
        this.partition = parition;
        this.documentation = documentation;
    }

    /**
     * Partition defaults to 0 and documentation to null when not given.
     */
    public EsmOperation(String name, Type type, AdmMessage inMessage, AdmMessage outMessage, Set<AdmMessage> eventMessages, String restPath, RestMethod restMethod) { this(name, type, inMessage, outMessage, eventMessages, restPath, restMethod, 0, null); }
    /**
     * Without REST settings, getRESTPath and getRESTMethod return null.
     */
    public EsmOperation(String name, Type type, AdmMessage inMessage, AdmMessage outMessage, Set<AdmMessage> eventMessages) { this(name, type, inMessage, outMessage, eventMessages, null, null); }


    /**
     * Gets the operation's name
     */
    public final String getName() {
        return name;
    }


    /**
     * Gets the operation's type. One of local or remote
     */
    public final Type getType() {
        return type;
    }


    /**
     * Get the documentation for the operation
     */
    public EsmDocumentation getDocumentation() {
        return documentation;
    }


    /**
     * Gets the operation's inbound message model
     */
    public final AdmMessage getInMessage() {
        return inMessage;
    }


    /**
     * Gets the operation's out message model
     */
    public final AdmMessage getOutMessage() {
        return outMessage;
    }


    /**
     * Gets the operation's event message models, if any
     */
    public final Set<AdmMessage> getEventMessages() {
        // May be null; the set is stored as passed, not copied, so later changes to it show here.
        return eventMessages;
    }


    /**
     * Gets the operation REST path, if defined
     */
    public final String getRESTPath() {
        return restPath;
    }


    /**
     * Gets the operation's REST method, if defined
     */
    public final RestMethod getRESTMethod() {
        return restMethod;
    }


    /**
     * Gets the default partition to use for inbound operation messages
     */
    public final int getPartition() {
        return partition;
    }

    /**
     * Sets the operation handler name
     */
    final void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }


    /**
     * Gets the operation handler name
     */
    final String getHandlerName() {
        return this.handlerName;
    }


    /**
     * @see java.lang.Object#toString()
     */
    public final String toString() {
        // A null out message prints as null and null events as a count of 0; inMessage needs no
        // check because the constructor rejects null.
        return "[name=" + name +
                ", type=" + type +
                ", in=" + inMessage.getFullName() +
                ", out=" + (outMessage != null ? outMessage.getFullName() : "null") +
                ", events=" + (eventMessages != null ? eventMessages.size() : 0) +
                ", RESTPath=" + restPath +
                ", handlerName=" + handlerName + "]";
    }
}

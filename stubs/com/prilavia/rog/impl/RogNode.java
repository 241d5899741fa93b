// Stand-in for the platform class com.prilavia.rog.impl.RogNode: base of the generated messages and state entities.
package com.prilavia.rog.impl;

import com.eaio.uuid.UUID;
import com.prilavia.ods.IStoreObject;
import com.prilavia.rog.IRogNode;
import com.prilavia.sma.MessageReflector;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds a node's ids, ownership count, routing key and read-only flag. A message subclass also gets the
 * IRogMessage methods from here. There is no transaction tracking, so the change-recording hooks do nothing.
 */
public abstract class RogNode implements IRogNode {
    private final short _ofid;
    private final short _vfid;
    private final short _type;
    private final AtomicInteger _ownershipCount = new AtomicInteger(1);
    private volatile UUID _oid;
    private volatile UUID _parentId;
    private volatile String _messageKey;

    /**
     * Set by setAsReadOnly(); the subclasses check and clear it.
     */
    protected boolean readOnly;

    protected RogNode(final short ofid, final short vfid, final short type, final UUID id,
                      final boolean stateEntity) {
        _ofid = ofid;
        _vfid = vfid;
        _type = type;
        _oid = id;
    }

    @Override
    public final short getOfid() {
        return _ofid;
    }

    /**
     * The view factory id (0 for a state entity).
     */
    public final short getVfid() {
        return _vfid;
    }

    @Override
    public final short getMessageType() {
        return _type;
    }

    @Override
    public final UUID getOid() {
        return _oid;
    }

    /**
     * Gives the node a new object id if it has none.
     */
    public final void ensureOId() {
        if (_oid == null) {
            _oid = new UUID();
        }
    }

    @Override
    public final void setParentId(final UUID id) {
        _parentId = id;
    }

    @Override
    public final UUID getParentId() {
        return _parentId;
    }

    /**
     * Asks for the message to be sent ahead of others; the in-process messaging delivers in order, so there is
     * nothing to mark.
     */
    public final void setAsPriority() {
    }

    /**
     * Sets the routing key; null lets the channel resolve it again.
     */
    public final void setMessageKey(final String key) {
        _messageKey = key;
    }

    /**
     * The routing key last set, else null.
     */
    public final String getMessageKey() {
        return _messageKey;
    }

    /**
     * Takes one more ownership.
     */
    public final void acquire() {
        _ownershipCount.incrementAndGet();
    }

    /**
     * Gives up one ownership; returns the count left (the subclass pools the node at 0).
     */
    public int dispose() {
        return _ownershipCount.decrementAndGet();
    }

    /**
     * Revives a node taken again from its pool: one owner, and the given id.
     */
    public void undispose(final UUID id) {
        _ownershipCount.set(1);
        _oid = id;
    }

    public void setAsReadOnly() {
        readOnly = true;
    }

    /**
     * Sets a field by id; the subclass handles its own fields, so an id that reaches here is unknown.
     */
    public IStoreObject setFieldValue(final int id, final Object val) {
        throw new IllegalArgumentException("unknown field id " + id + " in " + getClass().getName());
    }

    /**
     * The node's ids as a JSON object.
     */
    protected String metadataToJsonString() {
        return "{\"oid\":" + (_oid == null ? "null" : "\"" + _oid + "\"") + ",\"ofid\":" + _ofid + ",\"vfid\":"
            + _vfid + ",\"type\":" + _type + "}";
    }

    protected final void setMessageReflector(final MessageReflector reflector) {
    }

    protected final void setMessage(final int kind, final Object message) {
    }

    protected final void recordAsDirty() {
    }

    protected final <V> void recordFieldUpdate(final RogTransactionalField<?, V> field, final V oldValue,
                                               final V newValue) {
    }

    protected final void copyCopyableFieldsToCopy(final RogNode copy) {
    }

    protected final void visitField(final RogGraphVisitor visitor, final String name, final Object value) {
    }
}

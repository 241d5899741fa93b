// Stand-in for the platform class com.prilavia.blog.Blogger: appends objects to a named log that CDC can read.
package com.prilavia.blog;

import com.eaio.uuid.UUID;
import com.prilavia.ods.IStoreBinding;
import com.prilavia.ods.StoreBinding;
import com.prilavia.ods.StorePersisterDescriptor;
import com.prilavia.pkt.PktFactory;
import com.prilavia.pkt.PktPacket;
import com.prilavia.rog.IRogNode;
import com.prilavia.rog.log.RogLog;

import java.util.Properties;

/**
 * The log is a {@link RogLog} file <tt>&lt;location&gt;/&lt;name&gt;.log</tt> (location default: the data
 * directory); each logged object is one committed transaction (a Put) whose id follows the log's last one. Opening
 * records the location as the <tt>storeRoot</tt> of the store named after the log, where CDC looks for it. The log is
 * never compacted.
 */
public final class Blogger {
    private final String _name;
    private final PktPacket _packet = PktFactory.getInstance().createPacket(264);
    private String _location;
    private RogLog _log;

    private Blogger(final String name) {
        _name = name;
    }

    public static Blogger create(final String name) {
        return new Blogger(name);
    }

    /**
     * Sets the directory of the log; takes effect at the next open.
     */
    public Blogger setLocation(final String location) {
        _location = location;
        return this;
    }

    /**
     * Opens the log, creating its log and metadata files if absent and appending to them if present (an entry left
     * incomplete by a crash is cut off). Does nothing if open.
     */
    public synchronized void open() throws Exception {
        if (_log != null) {
            return;
        }
        final Properties props = new Properties();
        if (_location != null) {
            props.setProperty("storeRoot", _location);
            StorePersisterDescriptor.load(_name).setProperty("storeRoot", _location);
        }
        props.setProperty("logMode", "rw");
        props.setProperty("autoRepair", "true");
        final RogLog log = RogLog.create(_name, props);
        log.open();
        _log = log;
    }

    public synchronized boolean isOpen() {
        return _log != null;
    }

    /**
     * Appends the object (under its object id, or a new one if it has none) as one committed transaction; throws IllegalStateException if the log is not open.
     */
    public synchronized void log(final IRogNode node) throws Exception {
        if (_log == null) {
            throw new IllegalStateException("log '" + _name + "' is not open");
        }
        _packet.getBody().reset(false);
        node.serializeTo(_packet);
        final UUID oid = node.getOid() != null ? node.getOid() : new UUID();
        StoreBinding.prepareStorePacketHeader(node, _packet, IStoreBinding.Operation.Put, oid, node.getOfid(),
            node.getMessageType(), 0, 0, 0, node.getContentEncodingType(), true, true, null);
        _packet.sync();
        _log.writeCommitEntry(_packet, false);
    }

    public synchronized void close() {
        if (_log != null) {
            _log.close();
            _log = null;
        }
    }

    /**
     * Sets the log size (GB) past which the log would be compacted; the stand-in never compacts.
     */
    public void setLogCompactionThreshold(final int gb) throws Exception {
    }

    /**
     * Asks for compaction at the next write; the stand-in never compacts.
     */
    public void scheduleLogCompactionOnNextWrite() throws Exception {
    }
}

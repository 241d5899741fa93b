// Stand-in for the platform class com.prilavia.rog.log.RogLog: an append-only transaction log file and its metadata file.
package com.prilavia.rog.log;

import com.prilavia.config.Config;
import com.prilavia.io.IOElasticBuffer;
import com.prilavia.ods.IStorePersister;
import com.prilavia.ods.OdsExpectationNotMetException;
import com.prilavia.ods.StoreBinding;
import com.prilavia.pkt.PktPacket;
import com.prilavia.rog.IRogChangeDataCaptureHandler;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The log <tt>name</tt> is the file <tt>&lt;storeRoot&gt;/&lt;name&gt;.log</tt>, with its metadata in
 * <tt>&lt;name&gt;.log.meta</tt> (see {@link RogLogMetadata}). Each committed transaction is one entry, its
 * numbers big-endian:
 * <pre>
 * int    length of the rest of the entry
 * long   transaction id (strictly increasing along the file)
 * byte   operation (IStoreBinding.Operation ordinal)
 * long   oid time, long oid clock sequence and node (0, 0 for none)
 * short  ofid, short type
 * byte   encoding (IStoreObject.EncodingType ordinal)
 * byte[] the object's serialized body
 * long   transaction id again, so that a writer reads the last id from the end of the file
 * </pre>
 * Logs of the same file in this process append one at a time. A reader stops at an incomplete last entry (a
 * writer may be appending it); a writer opened with <tt>autoRepair=true</tt> cuts such an entry off.
 */
public final class RogLog implements IStorePersister {
    static final int ENTRY_OVERHEAD = 8 + 1 + 16 + 2 + 2 + 1 + 8;

    private static final ConcurrentHashMap<String, Object> _appendLocks = new ConcurrentHashMap<String, Object>();

    private final File _logFile;
    private final File _metadataFile;
    private final boolean _writable;
    private final boolean _autoRepair;
    private final boolean _cdcEnabled;
    private LogPresenceExpectation _presence;
    private RandomAccessFile _file;
    private RogLogMetadata _metadata;

    private RogLog(final String name, final Properties props) {
        final File root = new File(props.getProperty("storeRoot", Config.getDataDirectory()));
        _logFile = new File(root, name + ".log");
        _metadataFile = new File(root, name + ".log.meta");
        _writable = "rw".equals(props.getProperty("logMode", "rw"));
        _autoRepair = Boolean.parseBoolean(props.getProperty("autoRepair"));
        _cdcEnabled = Boolean.parseBoolean(props.getProperty("cdcEnabled"));
    }

    /**
     * A log named <tt>name</tt>, not yet open. Properties read: <tt>storeRoot</tt> (default the data directory),
     * <tt>logMode</tt> (<tt>r</tt> or <tt>rw</tt>, default rw), <tt>autoRepair</tt> and <tt>cdcEnabled</tt> (the
     * CDC flag of new metadata); others are ignored.
     */
    public static RogLog create(final String name, final Properties props) {
        return new RogLog(name, props);
    }

    @Override
    public void setStartupExpectation(final StartupExpectation expectation, final LogPresenceExpectation value) {
        _presence = value;
    }

    /**
     * Opens the log without locking it: checks the presence expectation (throwing
     * {@link OdsExpectationNotMetException} on a mismatch), then reads the metadata, and in rw mode creates what is
     * missing (metadata first, then the log file).
     */
    public void open() throws IOException {
        final boolean present = _logFile.exists();
        if ((_presence == LogPresenceExpectation.Present && !present) || (_presence == LogPresenceExpectation.Absent && present)) {
            throw new OdsExpectationNotMetException("log '" + _logFile + "' is " + (present ? "present" : "absent"));
        }
        if (!present && !_writable) {
            throw new IOException("log '" + _logFile + "' does not exist");
        }
        _logFile.getParentFile().mkdirs();
        _metadata = RogLogMetadata.open(_metadataFile, _cdcEnabled);
        if (_writable) {
            _file = new RandomAccessFile(_logFile, "rw");
            if (_autoRepair) {
                synchronized (appendLock()) {
                    _file.setLength(RogLogCdcProcessor.completeLength(_file));
                }
            }
        }
    }

    /**
     * Closes the log; the files stay. Does nothing if not open.
     */
    public void close() {
        try {
            if (_file != null) {
                _file.close();
                _file = null;
            }
        }
        catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Forces what was written to disk.
     */
    public void flush(final boolean wait) throws IOException {
        _file.getFD().sync();
    }

    /**
     * Appends the packet (its store header and body) as one committed transaction. The transaction id is the
     * header's if above the log's last one, else the next one.
     */
    public void writeCommitEntry(final PktPacket packet, final boolean unused) {
        final StoreBinding.Header header = (StoreBinding.Header)packet.getHeader();
        if (header == null) {
            throw new IllegalArgumentException("the packet has no store header");
        }
        final IOElasticBuffer body = packet.getBody().getBuffer();
        final byte[] bytes = new byte[body.getLength()];
        if (bytes.length > 0) {
            body.getBackingBufferUnsafe().getTo(body.getOffset(), bytes, 0, bytes.length);
        }
        try {
            synchronized (appendLock()) {
                final long end = _file.length();
                long txnId = 0;
                if (end > 0) {
                    _file.seek(end - 8);
                    txnId = _file.readLong();
                }
                txnId = Math.max(header.txnId, txnId + 1);
                final ByteArrayOutputStream entry = new ByteArrayOutputStream(4 + ENTRY_OVERHEAD + bytes.length);
                final DataOutputStream out = new DataOutputStream(entry);
                out.writeInt(ENTRY_OVERHEAD + bytes.length);
                out.writeLong(txnId);
                out.writeByte(header.operation.ordinal());
                out.writeLong(header.oid == null ? 0 : header.oid.time);
                out.writeLong(header.oid == null ? 0 : header.oid.clockSeqAndNode);
                out.writeShort(header.ofid);
                out.writeShort(header.type);
                out.writeByte(header.encoding.ordinal());
                out.write(bytes);
                out.writeLong(txnId);
                _file.seek(end);
                _file.write(entry.toByteArray());
            }
        }
        catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public File getLogFile() {
        return _logFile;
    }

    public File getMetadataFile() {
        return _metadataFile;
    }

    public RogLogMetadata getMetadata() {
        return _metadata;
    }

    /**
     * A processor that hands the log's transactions to the handler, from the metadata's CDC cursor on.
     */
    public RogLogCdcProcessor createCdcProcessor(final IRogChangeDataCaptureHandler handler) {
        return new RogLogCdcProcessor(_logFile, _metadata, handler);
    }

    private Object appendLock() throws IOException {
        return _appendLocks.computeIfAbsent(_logFile.getCanonicalPath(), path -> new Object());
    }
}

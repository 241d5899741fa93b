// Stand-in for the platform class com.prilavia.rog.log.RogLogCdcProcessor: hands a log's committed transactions to a CDC handler.
package com.prilavia.rog.log;

import com.eaio.uuid.UUID;
import com.prilavia.io.IOBuffer;
import com.prilavia.ods.IStoreBinding;
import com.prilavia.ods.IStoreObject;
import com.prilavia.ods.IStoreObjectFactory;
import com.prilavia.pkt.PktFactory;
import com.prilavia.pkt.PktPacket;
import com.prilavia.rog.IRogChangeDataCaptureHandler;
import com.prilavia.rog.IRogChangeDataCaptureHandler.ChangeType;
import com.prilavia.rog.IRogChangeDataCaptureHandler.LogCompletionReason;
import com.prilavia.rog.IRogNode;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Objects are rebuilt by the factory of their ofid: 132 the service messages, 133 the service entities, 1 the
 * engine's flow objects. See {@link RogLog} for the entries read.
 */
public final class RogLogCdcProcessor {
    private static final Map<Short, String> _factoryClasses = Map.of(
        (short)132, "com.prilavia.service.messages.MessageFactory",
        (short)133, "com.prilavia.service.entities.EntityFactory",
        (short)1, "com.prilavia.aep.AepFlowFactory");
    private static final Map<Short, IStoreObjectFactory> _factories = new ConcurrentHashMap<Short, IStoreObjectFactory>();
    private static final long POLL_INTERVAL_MS = 50;

    private final File _logFile;
    private final RogLogMetadata _metadata;
    private final IRogChangeDataCaptureHandler _handler;
    private volatile boolean _closed;

    RogLogCdcProcessor(final File logFile, final RogLogMetadata metadata, final IRogChangeDataCaptureHandler handler) {
        _logFile = logFile;
        _metadata = metadata;
        _handler = handler;
    }

    /**
     * Processes the log on the caller's thread until closed: each transaction after the CDC checkpoint goes to the
     * handler (checkpoint start, the change, checkpoint complete), and the cursor and checkpoint are saved when the
     * handler completes it; at the end of the log the handler is told it waits. Ends (returning normally) with
     * onLogComplete: Closed after {@link #close()}, else Error with the handler's exception, the failure, or an
     * InterruptedException when the thread was interrupted.
     */
    public void run() {
        final int logNumber = _metadata.getCdcLogNumber();
        Throwable cause = null;
        _handler.onLogStart(logNumber);
        try (RandomAccessFile file = new RandomAccessFile(_logFile, "r")) {
            long position = _metadata.getCdcCursor();
            while (!_closed) {
                final long next = nextEntry(file, position);
                if (next < 0) {
                    _handler.onWait();
                    Thread.sleep(POLL_INTERVAL_MS);
                    continue;
                }
                final long txnId = file.readLong();
                if (txnId > _metadata.getCdcCheckpointVersion()) {
                    process(file, txnId, (int)(next - position - 4 - RogLog.ENTRY_OVERHEAD));
                    if (_handler.onCheckpointComplete(txnId)) {
                        _metadata.setCdcProgress(next, txnId);
                    }
                }
                position = next;
            }
        }
        catch (Throwable t) {
            cause = t;
        }
        if (_closed) {
            _handler.onLogComplete(logNumber, LogCompletionReason.Closed, null);
        }
        else {
            _handler.onLogComplete(logNumber, LogCompletionReason.Error, cause);
        }
    }

    /**
     * Makes {@link #run()} end after the transaction it is in; may be called from any thread, more than once.
     */
    public void close() {
        _closed = true;
    }

    private void process(final RandomAccessFile file, final long txnId, final int bodyLength) throws Exception {
        final IStoreBinding.Operation operation = IStoreBinding.Operation.values()[file.readByte()];
        final UUID oid = new UUID(file.readLong(), file.readLong());
        final short ofid = file.readShort();
        final short type = file.readShort();
        final IStoreObject.EncodingType encoding = IStoreObject.EncodingType.values()[file.readByte()];
        final byte[] body = new byte[bodyLength];
        file.readFully(body);
        final PktPacket packet = PktFactory.getInstance().createPacket(264);
        if (body.length > 0) {
            final IOBuffer buffer = IOBuffer.create(body.length);
            buffer.putFrom(0, body, 0, body.length);
            packet.getBody().deserialize(buffer, 0, body.length);
            buffer.dispose();
        }
        _handler.onCheckpointStart(txnId);
        final IRogNode node = (IRogNode)factory(ofid).create(type, oid, encoding, packet);
        _handler.handleChange(oid, ChangeType.valueOf(operation.name()), Collections.singletonList(node));
    }

    private static IStoreObjectFactory factory(final short ofid) throws Exception {
        IStoreObjectFactory factory = _factories.get(ofid);
        if (factory == null) {
            final String name = _factoryClasses.get(ofid);
            if (name == null) {
                throw new IllegalStateException("no object factory for ofid " + ofid);
            }
            factory = (IStoreObjectFactory)Class.forName(name).getDeclaredConstructor().newInstance();
            _factories.put(ofid, factory);
        }
        return factory;
    }

    /**
     * If a complete entry starts at the position, leaves the file just after its length and returns where the next
     * entry starts; else returns -1.
     */
    private static long nextEntry(final RandomAccessFile file, final long position) throws IOException {
        final long length = file.length();
        if (position + 4 > length) {
            return -1;
        }
        file.seek(position);
        final long next = position + 4 + file.readInt();
        return next <= length ? next : -1;
    }

    /**
     * The length of the file's complete entries.
     */
    static long completeLength(final RandomAccessFile file) throws IOException {
        long position = 0;
        for (long next; (next = nextEntry(file, position)) >= 0; ) {
            position = next;
        }
        return position;
    }
}

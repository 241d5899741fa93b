// Stand-in for the platform class com.prilavia.rog.log.RogLogMetadata: a log's id and CDC progress, kept in a small properties file.
package com.prilavia.rog.log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.util.UUID;

/**
 * The file is replaced by an atomic rename on each change. The log is never rolled here, so the live and CDC log
 * numbers are both 1. The CDC cursor is the offset in the log file of the first transaction not yet processed.
 */
public final class RogLogMetadata {
    private final File _file;
    private UUID _logUUID;
    private boolean _cdcEnabled;
    private long _cdcCursor;
    private long _cdcCheckpointVersion;

    private RogLogMetadata(final File file) {
        _file = file;
    }

    /**
     * Reads the metadata file, first creating it (a new log id, no CDC progress) if it does not exist.
     */
    static RogLogMetadata open(final File file, final boolean cdcEnabled) throws IOException {
        final RogLogMetadata metadata = new RogLogMetadata(file);
        if (!file.exists()) {
            metadata._logUUID = UUID.randomUUID();
            metadata._cdcEnabled = cdcEnabled;
            metadata.save();
        }
        else {
            final Properties props = new Properties();
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
            }
            metadata._logUUID = UUID.fromString(props.getProperty("logUUID"));
            metadata._cdcEnabled = Boolean.parseBoolean(props.getProperty("cdcEnabled"));
            metadata._cdcCursor = Long.parseLong(props.getProperty("cdcCursor"));
            metadata._cdcCheckpointVersion = Long.parseLong(props.getProperty("cdcCheckpointVersion"));
        }
        return metadata;
    }

    public UUID getLogUUID() {
        return _logUUID;
    }

    public int getLiveLogNumber() {
        return 1;
    }

    public int getCdcLogNumber() {
        return 1;
    }

    public synchronized boolean isCdcEnabled() {
        return _cdcEnabled;
    }

    public synchronized void enableCdc() {
        _cdcEnabled = true;
        save();
    }

    public synchronized void disableCdc() {
        _cdcEnabled = false;
        save();
    }

    public synchronized long getCdcCursor() {
        return _cdcCursor;
    }

    /**
     * The id of the last transaction processed by CDC; CDC skips transactions up to it.
     */
    public synchronized long getCdcCheckpointVersion() {
        return _cdcCheckpointVersion;
    }

    public synchronized void setCdcCheckpointVersion(final long version) {
        _cdcCheckpointVersion = version;
        save();
    }

    synchronized void setCdcProgress(final long cursor, final long version) {
        _cdcCursor = cursor;
        _cdcCheckpointVersion = version;
        save();
    }

    private void save() {
        final Properties props = new Properties();
        props.setProperty("logUUID", _logUUID.toString());
        props.setProperty("cdcEnabled", String.valueOf(_cdcEnabled));
        props.setProperty("cdcCursor", String.valueOf(_cdcCursor));
        props.setProperty("cdcCheckpointVersion", String.valueOf(_cdcCheckpointVersion));
        try {
            final File tmp = File.createTempFile(_file.getName(), ".tmp", _file.getParentFile());
            try (OutputStream out = new FileOutputStream(tmp)) {
                props.store(out, null);
            }
            Files.move(tmp.toPath(), _file.toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
        }
        catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

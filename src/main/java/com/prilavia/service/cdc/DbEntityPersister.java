/*
 * Holds a DbPersister and the JDBC connection given to open, and forwards tracing, metadata
 * lookups and Influx point writes to that persister. Subclasses override the empty hooks. open
 * runs createTables (only when a connection is given and creation is asked for), then
 * createPreparedStatements, then doOpen. close runs doClose, then closePreparedStatements only
 * while the connection still passes a validity check. Comma-list helpers and inclusive date bounds
 * are shared by subclasses.
 */
package com.prilavia.service.cdc;

import com.prilavia.trace.Tracer;
import com.prilavia.trace.Tracer.Level;
import com.prilavia.util.UtlThrowable;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;
import java.util.StringTokenizer;

import org.influxdb.dto.Point;

public abstract class DbEntityPersister {

    /**
     * Owner of the connections, tracer and metadata caches; every forwarding method below calls
     * into it, so it must be non-null for those calls to work.
     */
    protected final DbPersister _persister;
    /**
     * Set by open, possibly to null; when null, no tables or prepared statements are set up and
     * close skips closePreparedStatements.
     */
    protected Connection _rdbmsConnection;

    /**
     * Inclusive bounds checked by isValidDate, computed once when the class loads.
     */
    public static final Date MIN_DATE;
    public static final Date MAX_DATE;
    static {
        // Lower bound of accepted dates (BC era)
        {
            final Calendar calendar = new GregorianCalendar(4712, 1, 1, 0, 0, 0);
            calendar.set(GregorianCalendar.ERA, GregorianCalendar.BC);
            MIN_DATE = calendar.getTime();
        }

        // Upper bound of accepted dates (AD era)
        {
            final Calendar calendar = new GregorianCalendar(9999, 12, 31, 23, 59, 59);
            calendar.set(GregorianCalendar.ERA, GregorianCalendar.AD);
            MAX_DATE = calendar.getTime();
        }
    }

    protected DbEntityPersister(DbPersister persister) {
        this._persister = persister;
    }

    /**
     * Splits on commas with StringTokenizer, which drops empty tokens: "a,,b" gives {"a","b"},
     * while "" and "," give an empty array and null gives null.
     */
    protected static final String[] fromCommaDelimited(String value) {
        if (value == null)
            return null;

        final ArrayList<String> list = new ArrayList<String>();
        final StringTokenizer tokenizer = new StringTokenizer(value, ",");
        while (tokenizer.hasMoreTokens()) {
            list.add(tokenizer.nextToken());
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Joins with a comma between elements and none at the end: {"a","b"} gives "a,b", an empty
     * array gives "" and null gives null; an element that itself contains a comma becomes several
     * elements when read back with fromCommaDelimited.
     */
    protected static final String toCommaDelimited(String[] values) {
        if (values == null)
            return null;

        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            sb.append(values[i]);
            if (i < (values.length - 1)) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Called from open only when a connection was given and table creation was requested; the flag
     * is passed through so the subclass decides about indexes.
     */
    protected void createTables(boolean createIndexes) throws Exception {}

    protected void createPreparedStatements() throws Exception {}

    protected void closePreparedStatements() throws Exception {}

    /**
     * Wraps the value in double quotes; null becomes the quoted word null, not an empty pair of
     * quotes.
     */
    protected final String quote(String value) {
        return value != null ? "\"" + value + "\"" : "\"null\"";
    }

    protected final String escapeSpaces(String value) {
        return _persister.escapeSpaces(value);
    }

    protected final String tracePrefix() {
        return _persister.tracePrefix();
    }

    protected final Tracer tracer() {
        return _persister.tracer();
    }

    protected final boolean tableExists(String tableName) throws Exception {
        return _persister.tableExists(tableName);
    }

    protected final void write(Point point) {
        _persister.write(point);
    }

    protected final void write(Point point, String rp) {
        _persister.write(point, rp);
    }

    protected void doOpen() throws Exception {}

    protected void doClose() {}

    public final boolean indexExists(String tableName, String indexName) throws Exception {
        return _persister.indexExists(tableName, indexName);
    }

    public final boolean sequenceExists(String sequenceName) throws Exception {
        return _persister.sequenceExists(sequenceName);
    }

    public final Set<String> getTableNames() {
        return _persister.getTableNames();
    }

    /**
     * True when date lies between MIN_DATE and MAX_DATE, both ends included; a null date raises
     * NullPointerException.
     */
    public static final boolean isValidDate(Date date) {
        return date.compareTo(MIN_DATE) >= 0 && date.compareTo(MAX_DATE) <= 0;
    }

    public final void open(Connection rdbmsConnection, boolean createTables, boolean createIndexes) throws Exception {
        this._rdbmsConnection = rdbmsConnection;

        if (rdbmsConnection != null) {
            if (createTables) {
                createTables(createIndexes);
            }
            // Runs after createTables, so the statements may refer to tables that were just
            // created.
            createPreparedStatements();
        }

        // doOpen runs even when no connection was given, so subclasses must cope with a null
        // _rdbmsConnection here.
        doOpen();
    }

    public final void close() {
        // Subclass cleanup runs before the prepared statements are closed.
        doClose();

        // make sure the connection is valid before closing
        try {
            // isValid waits at most one second; if the connection no longer answers, closing
            // statements is skipped, and any failure in this step is logged rather than thrown.
            if (_rdbmsConnection != null && _rdbmsConnection.isValid(1)) {
                closePreparedStatements();
            }
        } catch (Throwable th) {
            tracer().log(tracePrefix() + "Failed to close prepared statements: " + th.toString(), Level.WARNING);
            tracer().log(UtlThrowable.prepareStackTrace(th), Level.SEVERE);
        }
    }

}

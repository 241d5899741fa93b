/*
 * Manages one service's JDBC connection and an optional InfluxDB client from injected
 * configuration, and wraps subclass hooks with commit and recovery logic. open logs the settings,
 * opens the RDBMS connection with auto-commit off, opens Influx on a best-effort basis (creating
 * the database and required retention policies), prepares the sequence lookup and then calls
 * doOpen. update and delete run the subclass hook followed by commit; on SQLRecoverableException
 * they reconnect by calling open repeatedly until it succeeds or the configured time runs out,
 * then retry once. Points reach Influx through write, which reopens the client lazily, and the
 * trace prefix, tracer and table-name set are cached in fields on first use.
 */
package com.prilavia.service.cdc;

import com.eaio.uuid.UUID;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.prilavia.service.IdentityInformationProvider;
import com.prilavia.trace.Tracer;
import com.prilavia.trace.Tracer.Level;
import com.prilavia.util.UtlThrowable;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLRecoverableException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.influxdb.InfluxDB;
import org.influxdb.InfluxDB.ConsistencyLevel;
import org.influxdb.InfluxDBFactory;
import org.influxdb.dto.BatchPoints;
import org.influxdb.dto.Point;
import org.influxdb.dto.Pong;
import org.influxdb.dto.Query;
import org.influxdb.dto.QueryResult;

public abstract class DbPersister {

    /**
     * Source of the Tracer, fetched lazily by tracer().
     */
    private final IDbTracer _dbTracer;
    private final String _module;

    /**
     * Prepared by open when the RDBMS is enabled and reused by every sequenceExists call; prepared
     * again on each reconnect.
     */
    private PreparedStatement _sequenceExists;

    /**
     * Caches for tracePrefix() and tracer(), filled on their first call.
     */
    private String _tracePrefix;
    private Tracer _tracer;

    /**
     * Configuration values are injected by name; this flag gates the connection itself, commit and
     * every metadata method.
     */
    @Inject
    @Named("nv.service.db.rdbms.enabled")
    protected Boolean _rdbmsEnabled;

    @Inject
    @Named("nv.service.db.rdbms.driver")
    protected String _rdbmsDriver;

    @Inject
    @Named("nv.service.db.rdbms.url")
    protected String _rdbmsUrl;

    @Inject
    @Named("nv.service.db.rdbms.username")
    protected String _rdbmsUsername;

    @Inject
    @Named("nv.service.db.rdbms.password")
    protected String _rdbmsPassword;

    /**
     * Logged by open; reconnect sets this and _rdbmsCreateIndexes to false permanently, so every
     * open after a reconnect sees false.
     */
    @Inject
    @Named("nv.service.db.rdbms.createtables")
    protected boolean _rdbmsCreateTables;

    @Inject
    @Named("nv.service.db.rdbms.createindexes")
    protected boolean _rdbmsCreateIndexes;

    @Inject
    @Named("nv.service.db.rdbms.numreaderthreads")
    protected int _rdbmsNumReaderThreads;

    /**
     * Milliseconds slept between reconnect attempts, passed straight to Thread.sleep.
     */
    @Inject
    @Named("nv.service.db.rdbms.reconnectfrequency")
    protected long _rdbmsReconnectFrequency;

    /**
     * Milliseconds, measured from the start of reconnect, after which a failed attempt ends the
     * retry loop.
     */
    @Inject
    @Named("nv.service.db.rdbms.reconnectattemptduration")
    protected long _rdbmsReconnectAttemptDuration;

    @Inject
    @Named("nv.service.db.influx.enabled")
    protected Boolean _influxEnabled;

    @Inject
    @Named("nv.service.db.influx.url")
    protected String _influxUrl;

    @Inject
    @Named("nv.service.db.influx.username")
    protected String _influxUsername;

    @Inject
    @Named("nv.service.db.influx.password")
    protected String _influxPassword;

    @Inject
    @Named("nv.service.db.influx.dbname")
    protected String _influxDbName;

    @Inject
    protected IdentityInformationProvider _identityInfoProvider;

    @Inject
    @Named("nv.service.db.influx.mpstats.injectfrequency")
    protected long _influxMpstatsInjectFreq;

    /**
     * Upper-cased table names loaded by tableExists; null until then, and reloaded only while null
     * or empty.
     */
    protected Set<String> _tableNames;

    /**
     * Opened with auto-commit off; replaced by open on each reconnect.
     */
    protected Connection _rdbmsConnection;

    /**
     * Null when Influx is disabled or the last open attempt failed; write tries to open it again
     * while it is null.
     */
    private InfluxDB _influxDb;

    // default tech stats retention policy (TRP)
    public static final String TECHSTATS_RP = "eagle_techstats_rp";
    /**
     * Influx duration syntax for one week, used only when the policy has to be created.
     */
    public static final String TECHSTATS_RP_DURATION = "1w";
    /**
     * Name and duration of a retention policy to create on the Influx database; both must be
     * non-null, checked at construction.
     */
    protected static final class RetentionPolicy {
        final String _name;
        final String _duration;

        public RetentionPolicy(final String name, final String duration) {
            if (name == null)
                throw new IllegalArgumentException("name cannot be null");
            if (duration == null)
                throw new IllegalArgumentException("duration cannot be null");
            this._name = name;
            this._duration = duration;
        }
    }

    /**
     * Inclusive bounds for isValidDate, computed once at class load.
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

    protected DbPersister(IDbTracer dbTracer, String module) {
        this._dbTracer = dbTracer;
        this._module = module;
    }

    /**
     * Called last in open and again on every successful reconnect, so implementations must
     * tolerate repeated calls.
     */
    protected abstract void doOpen() throws Exception;

    protected abstract void doClose();

    /**
     * Performs the change only; update commits afterwards and may call this a second time after a
     * reconnect.
     */
    protected abstract void doUpdate(Object object) throws Exception;

    protected abstract void doDelete(UUID id) throws Exception;

    public abstract void read(UUID id, IDbReaderCallback callback) throws Exception;

    /**
     * Rolls back and closes the broken connection, ignoring errors, then calls open until it
     * succeeds (true) or an attempt fails once elapsed time reaches _rdbmsReconnectAttemptDuration
     * (false). With frequency 5000, duration 30000 and instant failures, attempts start at 0, 5,
     * 10 … 30 seconds, and the seventh, failing at 30000 ms, ends the loop.
     */
    private final boolean reconnect() throws Exception {
        try {
            _rdbmsConnection.rollback();
        } catch (final Exception ex) {}

        try {
            _rdbmsConnection.close();
        } catch (final Exception ex) {}

        final long ts = System.currentTimeMillis();
        _rdbmsCreateTables = false; // reopening never creates tables
        _rdbmsCreateIndexes = false; // or indexes

        int i = 1;
        for (;;) {
            tracer().log(tracePrefix() + "Attempt #" + i + " to reconnect after sql recoverable exception... ", Level.INFO);

            try {
                // open also reopens Influx, prepares the sequence statement again and reruns
                // doOpen.
                open();
                return true;
            } catch (final Exception ex) {
                tracer().log(tracePrefix() + "Database open failed - " + ex, Level.WARNING);
                // The limit is checked only after a failure, so the first attempt always runs and
                // an attempt may start just before the limit.
                if ((System.currentTimeMillis() - ts) >= _rdbmsReconnectAttemptDuration) {
                    tracer().log(tracePrefix() + "*** Database reconnect attempts failed. Abandoning attempt...", Level.SEVERE);
                    return false;
                }
            }

            // An interruption during the sleep propagates out of reconnect to the caller of update
            // or delete.
            Thread.sleep(_rdbmsReconnectFrequency);
            i++;
        }
    }

    /**
     * One parameter, the sequence name; the match count comes back as column N1.
     */
    private final void createSequenceExistsPreparedStatement() throws Exception {
        // Assumes Oracle (user_sequences)
        _sequenceExists = _rdbmsConnection.prepareStatement("SELECT COUNT(*) AS N1 FROM user_sequences WHERE sequence_name = ?");
    }

    /**
     * Loads the driver class by name, then connects with user and password properties; does
     * nothing when the RDBMS is disabled.
     */
    private final void openRDBMSConnection() throws Exception {
        if (_rdbmsEnabled) {
            Class.forName(_rdbmsDriver).newInstance();

            tracer().log(tracePrefix() + "Opening RDBMS connection '" + _rdbmsUsername + "@" + _rdbmsUrl + "'...", Level.INFO);
            final Properties props = new Properties();
            props.put("user", _rdbmsUsername);
            props.put("password", _rdbmsPassword);
            _rdbmsConnection = DriverManager.getConnection(_rdbmsUrl, props);
            // With auto-commit off, changes from doUpdate and doDelete are committed only through
            // commit(), and open cursors are closed at each commit.
            _rdbmsConnection.setAutoCommit(false);
            _rdbmsConnection.setHoldability(ResultSet.CLOSE_CURSORS_AT_COMMIT);
            tracer().log(tracePrefix() + "...successfully opened", Level.INFO);
        }
    }

    private final void closeRDBMSConnection() {
        if (_rdbmsEnabled) {
            tracer().log(tracePrefix() + "Closing RDBMS connection...", Level.INFO);
            try {
                // The connection is closed and cleared only if it answers isValid within one
                // second; otherwise the field keeps its value and the success message is still
                // logged.
                if (_rdbmsConnection != null && _rdbmsConnection.isValid(1)) {
                    if (_rdbmsConnection != null) {
                        _rdbmsConnection.close();
                    }
                    _rdbmsConnection = null;
                }
                tracer().log(tracePrefix() + "Closed successfully.", Level.INFO);
            } catch (Exception ex) {
                tracer().log(tracePrefix() + UtlThrowable.prepareStackTrace(ex), Level.WARNING);
            }
        }

    }

    /**
     * Lists the database's policies and returns true if one named retentionPolicy exists, reading
     * the name from column 0 of the first series of each result; otherwise creates it with the
     * given duration and replication 1, as default when makeDefault is set. Returns false if
     * either query reports an error.
     */
    private final boolean createInfluxRetentionPolicyIfAbsent(final InfluxDB influxDb,
                                                              final String influxDbName,
                                                              final String retentionPolicy,
                                                              final String duration,
                                                              final boolean makeDefault) {
        // get retention policies
        final QueryResult rpResult = influxDb.query(new Query("SHOW RETENTION POLICIES ON " + influxDbName, influxDbName));
        if (!rpResult.hasError()) {
            for (final QueryResult.Result result : rpResult.getResults()) {
                for (final List<Object> row : result.getSeries().get(0).getValues()) {
                    if (retentionPolicy.equals(row.get(0))) {
                        tracer().log(tracePrefix() + "Retention policy " + retentionPolicy + " already exists", Level.INFO);
                        return true;
                    }
                }
            }

            // create retention policy
            final QueryResult createResult = influxDb.query(new Query("CREATE RETENTION POLICY " + retentionPolicy + " ON " + influxDbName + " DURATION "
                                                                              + duration + " REPLICATION 1 " + (makeDefault ? " DEFAULT" : ""),
                                                                    influxDbName,
                                                                    true));
            if (!createResult.hasError()) {
                tracer().log(tracePrefix() + "Retention policy " + retentionPolicy + " created", Level.INFO);
                return true;
            } else
                tracer().log(tracePrefix() + "Unable to create " + retentionPolicy + " retention policy: " + createResult.getError(), Level.WARNING);
        } else
            tracer().log(tracePrefix() + "Unable to fetch retention policies: " + rpResult.getError(), Level.WARNING);
        return false;
    }

    /**
     * Connects and pings; a ping whose version reads "unknown" counts as failure and throws. On
     * success it creates the configured database when describeDatabases lacks it, then ensures
     * TECHSTATS_RP and each non-null policy from doGetAdditionalRetentionPolicies exist, throwing
     * if any can be neither found nor created.
     */
    private final InfluxDB openInfluxConnectionCore() {
        tracer().log(tracePrefix() + "Opening Influx connection '" + _influxUsername + "@" + _influxUrl + "'...", Level.INFO);
        final InfluxDB influxDb = InfluxDBFactory.connect(_influxUrl, _influxUsername, _influxPassword);

        Pong response = influxDb.ping();
        tracer().log(tracePrefix() + "......" + response, Level.INFO);
        if (!response.getVersion().equalsIgnoreCase("unknown")) {
            tracer().log(tracePrefix() + "...successfully opened (Influx version is " + influxDb.version() + ")", Level.INFO);

            boolean foundDb = false;
            for (String database : influxDb.describeDatabases()) {
                if (database.equals(_influxDbName)) {
                    foundDb = true;
                    break;
                }
            }

            if (!foundDb) {
                influxDb.createDatabase(_influxDbName);
                tracer().log(tracePrefix() + "Created the Influx database (dbname='" + _influxDbName + "').", Level.INFO);
            } else {
                tracer().log(tracePrefix() + "The Influx database (dbname='" + _influxDbName + "') is already created.", Level.INFO);
            }

            // we *require* the techstats rp to exist
            if (!createInfluxRetentionPolicyIfAbsent(influxDb, _influxDbName, TECHSTATS_RP, TECHSTATS_RP_DURATION, false)) {
                throw new RuntimeException("Failed to create the '" + TECHSTATS_RP + "' retention policy");
            }

            // we can create more retention policies (used by subclasses)
            final RetentionPolicy[] additionalRetentionPolicies = doGetAdditionalRetentionPolicies();
            if (additionalRetentionPolicies != null) {
                for (final RetentionPolicy additionalRetentionPolicy : additionalRetentionPolicies) {
                    if (additionalRetentionPolicy != null) {
                        if (!createInfluxRetentionPolicyIfAbsent(influxDb,
                                                                 _influxDbName,
                                                                 additionalRetentionPolicy._name,
                                                                 additionalRetentionPolicy._duration,
                                                                 false)) {
                            throw new RuntimeException("Failed to create the '" + additionalRetentionPolicy._name + "' retention policy");
                        }
                    }
                }
            }

            return influxDb;
        } else {
            throw new RuntimeException("influx DB ping failed (ping response = " + ")" + response);
        }
    }

    /**
     * Hook for subclasses to request extra retention policies; a null array or null elements are
     * skipped.
     */
    protected RetentionPolicy[] doGetAdditionalRetentionPolicies() {
        return null;
    }

    /**
     * Catches every Throwable so a failed Influx open never stops open(); the client stays null
     * and write tries again later.
     */
    private final void openInfluxConnection() {
        try {
            if (_influxEnabled) {
                _influxDb = openInfluxConnectionCore();
            } else
                tracer().log(tracePrefix() + "Configured to not connect to Influx DB.", Level.INFO);
        } catch (Throwable th) {
            _influxDb = null;
            tracer().log(tracePrefix() + UtlThrowable.prepareStackTrace(th), Level.WARNING);
        }

    }

    private final void closeInfluxConnection() {
        if (_influxEnabled) {
        }
    }

    /**
     * RDBMS first: a failure there throws before Influx is tried, while Influx failures are only
     * logged.
     */
    private final void openConnections() throws Exception {
        openRDBMSConnection();
        openInfluxConnection();
    }

    /**
     * Closes in the reverse of opening order.
     */
    private final void closeConnections() {
        closeInfluxConnection();
        closeRDBMSConnection();
    }

    final String getModule() {
        return this._module;
    }

    /**
     * Puts a backslash before each occurrence of escapee, so escape("a b", ' ') gives "a\ b"; null
     * and empty strings are returned unchanged.
     */
    final String escape(final String value, final char escapee) {
        if ((value != null) && (value.length() > 0)) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < value.length(); i++) {
                final char c = value.charAt(i);
                if (c == escapee) {
                    sb.append('\\');
                }
                sb.append(c);
            }
            return sb.toString();
        }
        return value;
    }

    final String escapeSpaces(String value) {
        return escape(value, ' ');
    }

    /**
     * The point's line protocol is logged first, even when Influx is disabled. Each call sends a
     * one-point batch to the configured database under the given retention policy with consistency
     * ALL; if no client can be opened, the point is dropped after a warning.
     */
    final void write(Point point, String retentionPolicy) {
        tracer().log(tracePrefix() + point.lineProtocol(), Level.INFO);
        if (_influxEnabled) {
            if (_influxDb == null) {
                // Lazy reopen, so an Influx server that was down during open is used once it
                // answers.
                openInfluxConnection();
            }
            if (_influxDb != null) {
                _influxDb.write(BatchPoints.database(_influxDbName)
                                           .tag("async", "true")
                                           .retentionPolicy(retentionPolicy)
                                           .consistency(ConsistencyLevel.ALL)
                                           .build()
                                           .point(point));
            } else {
                tracer().log(tracePrefix() + "...** no influx connection **", Level.WARNING);
            }
        } else {
            tracer().log(tracePrefix() + "...** configured to not post to influx **", Level.INFO);
        }
    }

    /**
     * Default target is the one-week techstats policy.
     */
    final void write(Point point) {
        write(point, TECHSTATS_RP);
    }

    /**
     * Built once and cached: agent "a1" and module "cdc" give "[DB Persister (a1-cdc)] ", a null
     * provider shows "null", and a null module drops the dash; later changes to the agent name are
     * not reflected.
     */
    protected final String tracePrefix() {
        final String prefix;

        if (_tracePrefix != null) {
            prefix = _tracePrefix;
        } else {
            _tracePrefix =
                    prefix =
                           "[DB Persister (" + (_identityInfoProvider != null ? _identityInfoProvider.getAgentName() : "null")
                                   + ((_module != null) ? ("-" + _module) : "") + ")] ";
        }

        return prefix;
    }

    /**
     * Fetched from the injected IDbTracer on first use and cached.
     */
    protected final Tracer tracer() {
        final Tracer tracer;

        if (_tracer != null) {
            tracer = _tracer;
        } else {
            _tracer = tracer = _dbTracer.getTracer();
        }

        return tracer;
    }

    /**
     * Both ends inclusive; a null date throws NullPointerException.
     */
    public static final boolean isValidDate(Date date) {
        return date.compareTo(MIN_DATE) >= 0 && date.compareTo(MAX_DATE) <= 0;
    }

    /**
     * These identity getters read the injected provider on each call.
     */
    public final String getAppName() {
        return _identityInfoProvider.getName();
    }

    public final int getAppPartition() {
        return _identityInfoProvider.getPartition();
    }

    public final String getAgentName() {
        return _identityInfoProvider.getAgentName();
    }

    public final String getServerName() {
        return _identityInfoProvider.getServerName();
    }

    public final long getInlfuxMpstatsInjectFrequency() {
        return _influxMpstatsInjectFreq;
    }

    /**
     * Logs the RDBMS and Influx settings (not the passwords), opens the connections, prepares the
     * sequence lookup, which needs the RDBMS connection, and only then calls doOpen so subclasses
     * see open connections. reconnect calls this method again.
     */
    public final void open() throws Exception {
        tracer().log(tracePrefix() + "Opening...{", Level.INFO);
        tracer().log(tracePrefix() + "...RDBMS {", Level.INFO);
        tracer().log(tracePrefix() + "......enabled=" + _rdbmsEnabled, Level.INFO);
        tracer().log(tracePrefix() + "......url=" + _rdbmsUrl, Level.INFO);
        tracer().log(tracePrefix() + "......username=" + _rdbmsUsername, Level.INFO);
        tracer().log(tracePrefix() + "......createtables=" + _rdbmsCreateTables, Level.INFO);
        tracer().log(tracePrefix() + "......createindexes=" + _rdbmsCreateIndexes, Level.INFO);
        tracer().log(tracePrefix() + "......numreaderthreads=" + _rdbmsNumReaderThreads, Level.INFO);
        tracer().log(tracePrefix() + "......reconnectfrequency=" + _rdbmsReconnectFrequency, Level.INFO);
        tracer().log(tracePrefix() + "......reconnectattemptduration=" + _rdbmsReconnectAttemptDuration, Level.INFO);
        tracer().log(tracePrefix() + "...}", Level.INFO);
        tracer().log(tracePrefix() + "...Influx {", Level.INFO);
        tracer().log(tracePrefix() + "......enabled=" + _influxEnabled, Level.INFO);
        tracer().log(tracePrefix() + "......url=" + _influxUrl, Level.INFO);
        tracer().log(tracePrefix() + "......username=" + _influxUsername, Level.INFO);
        tracer().log(tracePrefix() + "......influxMpstatsInjectFreq=" + _influxMpstatsInjectFreq, Level.INFO);
        tracer().log(tracePrefix() + "...}", Level.INFO);
        tracer().log(tracePrefix() + "}", Level.INFO);

        openConnections();

        if (_rdbmsEnabled) {
            createSequenceExistsPreparedStatement();
        }

        doOpen();

        tracer().log(tracePrefix() + "Opened successfully.", Level.INFO);
    }

    public final Connection getRDBMSConnection() {
        return _rdbmsConnection;
    }

    /**
     * Loads all table names from JDBC metadata on first use, upper-cased, and compares
     * upper-cased, so "orders" matches "ORDERS". Tables created after the set was filled are not
     * seen unless the set was empty. Throws IllegalStateException when the RDBMS is disabled.
     */
    public final boolean tableExists(String tableName) throws Exception {
        if (_rdbmsEnabled) {
            if ((_tableNames == null) || _tableNames.isEmpty()) {
                _tableNames = new HashSet<String>();
                final String[] types = {"TABLE"};
                final ResultSet rs = _rdbmsConnection.getMetaData().getTables(null, null, null, types);
                try {
                    while (rs.next()) {
                        _tableNames.add(rs.getString("TABLE_NAME").toUpperCase());
                    }
                } finally {
                    rs.close();
                }
            }
            return _tableNames.contains(tableName.toUpperCase());
        } else {
            throw new IllegalStateException("RDBMS not enabled");
        }
    }

    /**
     * Asks metadata for all indexes of tableName (unique=false, approximate=true) and matches
     * names ignoring case; tableName is passed as given, not upper-cased.
     */
    public final boolean indexExists(String tableName, String indexName) throws Exception {
        if (_rdbmsEnabled) {
            final ResultSet rs = _rdbmsConnection.getMetaData().getIndexInfo(null, null, tableName, false, true);
            try {
                while (rs.next()) {
                    final String name = rs.getString("INDEX_NAME");
                    if ((name != null) && name.equalsIgnoreCase(indexName)) {
                        return true;
                    }
                }
            } finally {
                rs.close();
            }
            return false;
        } else {
            throw new IllegalStateException("RDBMS not enabled");
        }
    }

    /**
     * Needs the statement prepared by open; returns false when no row comes back or the count is
     * zero.
     */
    public final boolean sequenceExists(String sequenceName) throws Exception {
        if (_rdbmsEnabled) {
            _sequenceExists.setString(1, sequenceName);
            final ResultSet rs = _sequenceExists.executeQuery();
            try {
                return rs.next() && (rs.getInt("N1") > 0);
            } finally {
                rs.close();
            }
        } else {
            throw new IllegalStateException("RDBMS not enabled");
        }
    }

    /**
     * Returns the set cached by tableExists, which is null before its first call.
     */
    public final Set<String> getTableNames() {
        if (_rdbmsEnabled) {
            return _tableNames;
        } else {
            throw new IllegalStateException("RDBMS not enabled");
        }
    }

    /**
     * Runs doUpdate and commit; on SQLRecoverableException it reconnects and retries both once. If
     * reconnect gives up, the original exception is rethrown; a failure of the retry is logged and
     * thrown. Any other exception is logged with its stack trace and rethrown.
     */
    public final void update(Object object) throws Exception {
        try {
            doUpdate(object);
            commit();
        } catch (final SQLRecoverableException ex) {
            tracer().log(tracePrefix() + "Database update failed. Retrying... " + ex, Level.WARNING);

            if (reconnect()) {
                try {
                    doUpdate(object);
                    commit();
                } catch (Exception ex2) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append(tracePrefix()).append("Database update failed (after reconnect) for {" + object.toString() + "}").append("\n");
                    sb.append("Stack trace:").append("\n");
                    sb.append(UtlThrowable.prepareStackTrace(ex2));
                    tracer().log(sb.toString(), Level.SEVERE);
                    throw ex2;
                }
            } else
                throw ex;
        } catch (Exception ex) {
            // Exceptions thrown inside the recoverable handler above do not reach this clause, so
            // each failure is logged once.
            final StringBuilder sb = new StringBuilder();
            sb.append(tracePrefix()).append("Database update failed for {" + object.toString() + "}").append("\n");
            sb.append("Stack trace:").append("\n");
            sb.append(UtlThrowable.prepareStackTrace(ex));
            tracer().log(sb.toString(), Level.SEVERE);
            throw ex;
        }
    }

    /**
     * Same recovery flow as update, using doDelete.
     */
    public final void delete(UUID id) throws Exception {
        try {
            doDelete(id);
            commit();
        } catch (final SQLRecoverableException ex) {
            tracer().log(tracePrefix() + "Database delete failed [id='" + id.toString() + "']. Retrying... " + ex, Level.WARNING);

            if (reconnect()) {
                try {
                    doDelete(id);
                    commit();
                } catch (Exception ex2) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append(tracePrefix()).append("Database delete failed (after reconnect) for {" + id.toString() + "}").append("\n");
                    sb.append("Stack trace:").append("\n");
                    sb.append(UtlThrowable.prepareStackTrace(ex2));
                    tracer().log(sb.toString(), Level.SEVERE);
                    throw ex2;
                }
            } else
                throw ex;
        } catch (Exception ex) {
            final StringBuilder sb = new StringBuilder();
            sb.append(tracePrefix()).append("Database delete failed for {" + id.toString() + "}").append("\n");
            sb.append("Stack trace:").append("\n");
            sb.append(UtlThrowable.prepareStackTrace(ex));
            tracer().log(sb.toString(), Level.SEVERE);
            throw ex;
        }
    }

    /**
     * Commits the work of doUpdate or doDelete; does nothing when the RDBMS is disabled.
     */
    public final void commit() throws Exception {
        if (_rdbmsEnabled) {
            _rdbmsConnection.commit();
        }
    }

    /**
     * doClose runs first so subclass resources are released while the connections are still open.
     */
    public final void close() {
        doClose();
        closeConnections();
    }

}

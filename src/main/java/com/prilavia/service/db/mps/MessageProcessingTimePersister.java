/*
 * Records message processing times in two ways. Each sample is added to a per agent and leg
 * HistogramComputer, and it is also inserted as a table row once the insert prepared statement
 * exists. doOpen starts a single-thread scheduled executor that runs InfluxDbWriter at a fixed
 * delay taken from the owning persister. Each run asks every computer to flush its window as one
 * InfluxDB "mpt" point and then reset. Computers are synchronized, so adds from callers and
 * flushes from the writer thread never interleave.
 */
package com.prilavia.service.db.mps;

import com.prilavia.service.cdc.DbEntityPersister;
import com.prilavia.service.cdc.DbPersister;
import com.prilavia.service.entities.MessageProcessingTime;
import com.prilavia.service.entities.MessageProcessingTimeLogElement;
import com.prilavia.trace.Tracer;
import com.prilavia.util.UtlThrowable;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.HdrHistogram.IntCountsHistogram;
import org.influxdb.dto.Point;

final public class MessageProcessingTimePersister extends DbEntityPersister {

	/**
	 * Accumulates one agent and leg window. sampleSize and both Histograms restart on each write,
	 * while count keeps growing across writes.
	 */
	private final class HistogramComputer {
		private final class Histogram {
	    	/**
	    	 * Tracks values up to ten minutes in microseconds (600,000,000) with 3 significant
	    	 * digits, and add clamps larger values.
	    	 */
	    	final IntCountsHistogram histogram = new IntCountsHistogram((int)TimeUnit.MINUTES.toMicros(10), 3);
	    	int min = Integer.MAX_VALUE; 
	    	float mean = 0;
	    	int max = 0;
	    	/**
	    	 * sampleSize must be this sample's 1-based position in the window, because the running
	    	 * mean depends on it.
	    	 */
	    	final void add(final int sampleSize, int value) {
	   			min = Math.min(min, value);
	   			max = Math.max(max, value); 
	   			if (sampleSize == 1) {
	   				mean = value;
	   			} else {
	   				// Incremental mean, for example: mean 10 over 3 samples plus a value of 14 at
	   				// sampleSize 4 gives 10*3/4 + 14/4 = 7.5 + 3.5 = 11.
	   				mean = (mean * (sampleSize - 1) / sampleSize) + (value / (float)sampleSize);
	   			}
	    		// Clamping affects only the histogram, since min, max and mean above already took
	    		// the raw value.
	    		if (value > histogram.getHighestTrackableValue()) {
	    			value = (int)histogram.getHighestTrackableValue();
	    		}
	    		// HdrHistogram cannot record negative values, so they count as 0.
	    		if (value < 0) {
	    			value = 0;
	    		}
	    		histogram.recordValue(value);
	    	}
	    	/**
	    	 * Restores the freshly built state so the next window starts empty.
	    	 */
	    	final void reset() {
	   			min = Integer.MAX_VALUE;
	   			mean = 0;
	    		max = 0;
	    		histogram.reset();
	    	}
		}
		
		final String agentName;
		final String legName;
    	int sampleSize = 0;
    	/**
    	 * Window bounds in milliseconds, where 0 means the window has no sample yet.
    	 */
    	long sampleStartTs = 0;
    	long sampleEndTs = 0;
    	/**
    	 * Total of all samples ever added, which write never resets.
    	 */
    	long count = 0;
    	final Histogram queueTimeHistogram = new Histogram();
    	final Histogram procTimeHistogram = new Histogram();
    	
    	HistogramComputer(final String agentName, final String legName) {
     		this.agentName = agentName;
    		this.legName = legName;
    	}
    	
    	/**
    	 * Both histograms get the same incremented sampleSize, so their means advance in step.
    	 */
    	final synchronized void add(final int procTime, final int queueTime, final long ts) {
    		if (sampleStartTs == 0) {
    			sampleStartTs = ts;
    		}
    		sampleEndTs = ts;
   			sampleSize++;
   			count++;
   			queueTimeHistogram.add(sampleSize, queueTime);
   			procTimeHistogram.add(sampleSize, procTime);
    	}
    	
    	/**
    	 * Synchronized with add, so no sample can arrive between building the point and resetting
    	 * the window.
    	 */
    	final synchronized void write() {
    		// An empty window produces no point.
    		if (sampleSize == 0) {
    			return;
    		}
    		// The point is stamped at the window midpoint, e.g. start 1000 and end 3000 give 2000.
    		final long ts = (sampleStartTs + sampleEndTs) / 2;
    		// Qualified with the outer super because this class's own write() hides the inherited
    		// write by name.
    		MessageProcessingTimePersister.super.write(Point.measurement("mpt")
    			.time(ts, TimeUnit.MILLISECONDS)
    			.tag("agent_name", agentName)
    			.tag("leg_name", legName)
    			.addField("queue_time_min", queueTimeHistogram.min)
    			.addField("proc_time_min", procTimeHistogram.min)
    			.addField("queue_time_50", (int)queueTimeHistogram.histogram.getValueAtPercentile(50))
    			.addField("proc_time_50", (int)procTimeHistogram.histogram.getValueAtPercentile(50))
    			.addField("queue_time_90", (int)queueTimeHistogram.histogram.getValueAtPercentile(90))
    			.addField("proc_time_90", (int)procTimeHistogram.histogram.getValueAtPercentile(90))
    			.addField("queue_time_99", (int)queueTimeHistogram.histogram.getValueAtPercentile(99))
    			.addField("proc_time_99", (int)procTimeHistogram.histogram.getValueAtPercentile(99))
    			.addField("queue_time_mean", queueTimeHistogram.mean)
    			.addField("proc_time_mean", procTimeHistogram.mean)
    			.addField("queue_time_max", queueTimeHistogram.max)
    			.addField("proc_time_max", procTimeHistogram.max)
    			.addField("sample", sampleSize)
    			.addField("count", count)
    			.build());
    		// Clears the window but leaves count, which keeps the running total.
    		sampleEndTs = 0;
    		sampleStartTs = 0;
    		sampleSize = 0;
    		queueTimeHistogram.reset();
    		procTimeHistogram.reset();
    	}
	}

    private final class InfluxDbWriterExecutorThreadFactory implements ThreadFactory {
        @Override
        public final Thread newThread(final Runnable r) {
            final Thread thread = new Thread(r);
            // Names each writer thread after the agent taken from the owning persister.
            thread.setName("X-Eagle-" + _persister.getAgentName() + "-InfluxDbWriter");
            return thread;
        }
    }

	private final class InfluxDbWriter implements Runnable {
    	@Override
    	final public void run() {
            try {
            	// Iterates the concurrent map while other threads may still be adding computers.
            	for (final HistogramComputer computer : _histogramComputers.values()) {
            		computer.write();
            	}
            } catch (final Throwable t) {
                tracer().log(tracePrefix() + UtlThrowable.prepareStackTrace(t), Tracer.Level.WARNING);
            }
    	}
    }

	final private static String MPTS_TABLE_NAME = "MESSAGE_PROCESSING_TIME";
	final private static String MPTS_TIMESTAMP_FIELD_NAME = "TIMESTAMP";
	final private static String MPTS_TRANSACTION_FIELD_NAME = "TRANSACTION";
	final private static String MPTS_AGENT_FIELD_NAME = "AGENT";
	final private static String MPTS_LEG_FIELD_NAME = "LEG";
	final private static String MPTS_QUEUETIME_FIELD_NAME = "QUEUETIME";
	final private static String MPTS_PROCTIME_FIELD_NAME = "PROCTIME";
	
	/**
	 * Stays null until createPreparedStatements runs, and the row insert checks for this.
	 */
	private PreparedStatement _insertMessageProcessingTime;
	private PreparedStatement _pruneMessageProcessingTime;
	
	/**
	 * Keyed by agentName followed directly by legName.
	 */
	private final Map<String, HistogramComputer> _histogramComputers = new ConcurrentHashMap<String, HistogramComputer>();
    private final ScheduledThreadPoolExecutor _influxDbWriterExecutor = 
    		new ScheduledThreadPoolExecutor(1, new InfluxDbWriterExecutorThreadFactory());
    
	public MessageProcessingTimePersister(DbPersister persister) {
		super(persister);

		// Delayed tasks still queued at shutdown are discarded instead of being run.
		_influxDbWriterExecutor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
	}
	
    /**
     * Creates and registers a computer the first time a key is seen, and returns the existing one
     * after that.
     */
    private final HistogramComputer getHistogramComputer(final String agentName, final String legName) {
    	final String key = agentName + legName;
    	HistogramComputer computer = _histogramComputers.get(key);
    	if (computer == null) {
    		_histogramComputers.put(key, computer = new HistogramComputer(agentName, legName));
    	}
    	return computer;
    }
    
	private final String createMessageProcessingTimesTableStatement() {
		return String.format("CREATE TABLE %s(%s %s, %s %s, %s %s, %s %s, %s %s, %s %s)",
				MPTS_TABLE_NAME,
			MPTS_TIMESTAMP_FIELD_NAME, "TIMESTAMP",
			MPTS_TRANSACTION_FIELD_NAME, "VARCHAR(512)",
			MPTS_AGENT_FIELD_NAME, "VARCHAR(64)",
			MPTS_LEG_FIELD_NAME, "VARCHAR(255)",
			MPTS_QUEUETIME_FIELD_NAME, "NUMERIC(38,0)",
			MPTS_PROCTIME_FIELD_NAME, "NUMERIC(38,0)");
	}

	/**
	 * Appends the table name to sb for the caller's log line, and returns true only when it had to
	 * create the table.
	 */
	private final boolean createMessageProcessingTimesTable(final StringBuilder sb) throws Exception {
		sb.append(MPTS_TABLE_NAME);
		if (!tableExists(MPTS_TABLE_NAME)) {
			final Statement statement = _rdbmsConnection.createStatement();
			statement.execute(createMessageProcessingTimesTableStatement());
			return true;
		}
		return false;
	}

	private final String truncateMessageProcessingTimesTableStatement() {
		return String.format("TRUNCATE TABLE %s",
				MPTS_TABLE_NAME);
		
	}
	/**
	 * Does nothing when the table does not exist, as the drop below also does.
	 */
	private final void truncateMessageProcessingTimesTable() throws Exception {
		if (tableExists(MPTS_TABLE_NAME)) {
			final Statement statement = _rdbmsConnection.createStatement();
			statement.execute(truncateMessageProcessingTimesTableStatement());
		}
	}

	private final String dropMessageProcessingTimesTableStatement() {
		return String.format("DROP TABLE %s",
				MPTS_TABLE_NAME);
		
	}
	private final void dropMessageProcessingTimesTable() throws Exception {
		if (tableExists(MPTS_TABLE_NAME)) {
			final Statement statement = _rdbmsConnection.createStatement();
			statement.execute(dropMessageProcessingTimesTableStatement());
		}
	}

	private final String createMessageProcessingTimeInsertStatement() {
		return String.format("INSERT INTO %s (%s, %s, %s, %s, %s, %s) VALUES (?, ?, ?, ?, ?, ?)",
			MPTS_TABLE_NAME, MPTS_TIMESTAMP_FIELD_NAME,
			MPTS_TRANSACTION_FIELD_NAME, MPTS_AGENT_FIELD_NAME, MPTS_LEG_FIELD_NAME,
			MPTS_QUEUETIME_FIELD_NAME, MPTS_PROCTIME_FIELD_NAME);
	}
	private final void createMessageProcessingTimeInsertPreparedStatement() throws Exception {
		_insertMessageProcessingTime = _rdbmsConnection.prepareStatement(createMessageProcessingTimeInsertStatement());
	}

	private final String createMessageProcessingTimePruneStatement() {
		return String.format("DELETE FROM %s WHERE %s < ?",
			MPTS_TABLE_NAME, MPTS_TIMESTAMP_FIELD_NAME);
	}
	private final void createMessageProcessingTimePrunePreparedStatement() throws Exception {
		_pruneMessageProcessingTime = _rdbmsConnection.prepareStatement(createMessageProcessingTimePruneStatement());
	}

	/**
	 * An error in the histogram update is logged and swallowed so the row insert still runs, and a
	 * null mpt does nothing.
	 */
	final private void insertMessageProcessingTime(final MessageProcessingTime mpt) throws Exception {
		if (mpt != null) {
			try {
				getHistogramComputer(mpt.getAgentName(), mpt.getLegName()).add(mpt.getProcTime(), mpt.getQueueTime(), mpt.getTimestamp());
			} catch (final Throwable t) {
                tracer().log(tracePrefix() + UtlThrowable.prepareStackTrace(t), Tracer.Level.WARNING);
			}
			if (_insertMessageProcessingTime != null) {
				_insertMessageProcessingTime.setTimestamp(1, new Timestamp(mpt.getTimestamp()));
				_insertMessageProcessingTime.setString(2, mpt.getTxnId());
				_insertMessageProcessingTime.setString(3, mpt.getAgentName());
				_insertMessageProcessingTime.setString(4, mpt.getLegName());
				// Queue time goes to column 5 and processing time to column 6, following the
				// column order of the insert statement.
				_insertMessageProcessingTime.setInt(5, mpt.getQueueTime());
				_insertMessageProcessingTime.setInt(6, mpt.getProcTime());
				_insertMessageProcessingTime.execute();
			}
		}
	}

	@Override
	protected final void doOpen() throws Exception {
		// The initial delay and the period are both the persister's frequency in milliseconds, and
		// each flush starts that long after the previous one ends.
		_influxDbWriterExecutor.scheduleWithFixedDelay(
				new InfluxDbWriter(),
				_persister.getInlfuxMpstatsInjectFrequency(), 
				_persister.getInlfuxMpstatsInjectFrequency(), 
				TimeUnit.MILLISECONDS);
	}

	@Override
	protected final void doClose() {
		if (_influxDbWriterExecutor != null) {
			// shutdown does not wait for a flush already in progress to finish.
			_influxDbWriterExecutor.shutdown();
		}
	}

	@Override
	protected final void createTables(final boolean createIndexes) throws Exception {
		StringBuilder sb = new StringBuilder("...");
		sb = new StringBuilder("...");
		// The argument runs first and appends the table name, so the log line reads "...", the
		// name, then the outcome.
		sb.append(createMessageProcessingTimesTable(sb) ? "...created" : "...exists");
		tracer().log(sb.toString(), Tracer.Level.INFO);
	}

	@Override
	protected final void createPreparedStatements() throws Exception {
		// Both statements are prepared on the connection given to open.
		createMessageProcessingTimeInsertPreparedStatement();
		createMessageProcessingTimePrunePreparedStatement();
	}

	@Override
	protected final void closePreparedStatements() throws SQLException {
		if (_insertMessageProcessingTime != null) {
			_insertMessageProcessingTime.close();
		}
		if (_pruneMessageProcessingTime != null) {
			_pruneMessageProcessingTime.close();
		}
	}

	public final void dropTables() throws Exception {
		dropMessageProcessingTimesTable();
	}

	public final void truncateTables() throws Exception {
		truncateMessageProcessingTimesTable();
	}

	public final void insert(final MessageProcessingTimeLogElement mptle) throws Exception {
		// Only the MessageProcessingTime held by the log element is stored.
		insertMessageProcessingTime(mptle.getTime());
	}
	
}

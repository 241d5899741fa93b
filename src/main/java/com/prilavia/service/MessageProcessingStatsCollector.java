/*
 * Collects per-message-type counts and latency samples and renders them as a periodic text table.
 * Callers get a TypeStats for a message class from getTypeStats, then report dispatch, completion
 * with queue and processing times, and errors. Completions may also be written as
 * MessageProcessingTime records to a Blogger log. When the trace interval is positive, open starts
 * a single daemon scheduler thread that calls trace every interval seconds; trace formats one row
 * per type, then stamps the current counters so the next row's delta rates cover only the time
 * since. reset clears all types and restarts both clocks, and close stops the scheduler and the
 * log.
 */
package com.prilavia.service;

import cern.colt.list.DoubleArrayList;
import cern.jet.stat.Descriptive;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.prilavia.blog.Blogger;
import com.prilavia.service.entities.MessageProcessingTime;
import com.prilavia.service.entities.MessageProcessingTimeLogElement;
import com.prilavia.trace.Tracer;
import com.prilavia.util.UtlThrowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

@Singleton
public final class MessageProcessingStatsCollector {

    public final class TypeStats {
    	
        /**
         * Fixed ring buffer that holds the 1024 most recent samples and their wall-clock arrival
         * times in parallel arrays; size counts the filled slots and next is the slot the next add
         * writes.
         */
        private final class Times {
        	private final long[] times = new long[1024];
        	private final long[] values = new long[1024];
        	private volatile int size = 0;
        	private volatile int next = 0;
        	        	
        	final synchronized void add(long val) {
        		// The wrap happens before writing, so next resets only when an add would run past
        		// the end; e.g. after 1030 adds next is 6, size stays 1024, and slots 0 to 5 hold
        		// the six newest values.
        		if (this.next == values.length) this.next = 0;
        		this.times[this.next] = System.currentTimeMillis();
        		values[this.next++] = val;
        		size = Math.min(size + 1, values.length);
        	}
        	
        	final synchronized long get(int idx) {
        		return values[idx];
        	}
        }
    	
        private final String _typeName;
        private final Times _procTimes;
        private final Times _queueTimes;        
        
        private volatile long _numDispatched;
        private volatile long _numComplete;
        private volatile long _numErrors;
        
        /**
         * Snapshots of the counters taken by stamp; get subtracts them to compute rates over the
         * interval since the last trace.
         */
        private volatile long _numDispatchedLast;
        private volatile long _numCompleteLast;     
        
        TypeStats(final String typeName) {
        	this._typeName = typeName;
        	this._procTimes = new Times();
        	this._queueTimes = new Times();
        }

        /**
         * Compact counter label: one decimal with B or M from a billion or a million up, whole
         * thousands with K from 100,000, and plain digits below that; e.g. 1,234,567 gives 1.2M,
         * 250,000 gives 250K and 99,999 stays 99999.
         */
        private final String counterToStr(final long val) {
        	if (val >= billion) { 
        		return String.format("%.1f", (double)val/(double)billion) + "B";			
    		} else if (val >= million) { 
    			return String.format("%.1f", (double)val/(double)million) + "M";
    		} else if (val >= hunthou) { 
    			return String.format("%d", val/thou) + "K";
    		} else {
    			return String.format("%d", val);
    		}        	
        }
        
        /**
         * Rate label with finer steps than counterToStr; e.g. 150,000 gives 150K, 12,345 gives
         * 12.3K, 42.7 gives 42, 3.14 gives 3.1 and 0.5 gives 0.50.
         */
        private final String rateToStr(final double val) {
    		if (val >= (double)billion) { 
    			return String.format("%.2f", val/(double)billion) + "B";			
    		} else if (val >= (double)million) { 
        		return String.format("%.2f", val/(double)million) + "M";
        	} else if (val >= (double)hunthou) { 
        		return String.format("%d", (long)val/thou) + "K";
        	} else if (val >= (double)thou) {
        		return String.format("%.1f", val/(double)thou) + "K";
    		} else if (val >= (double)ten) {
    			return String.format("%d", (long)val);
    		} else if (val >= 1.0) {
    			return String.format("%.1f", val);
    		} else {
    			return String.format("%.2f", val);
    		}
        }
        
        /**
         * The suffixes treat samples as microseconds: from a million up the value is divided into
         * seconds with s, from a thousand up into milliseconds with m, and below that it stays
         * whole units with u; e.g. 2,500,000 gives 2.50s, 4,200 gives 4.2m and 850 gives 850u.
         */
        private final String latencyToStr(final double val) {
        	if (val >= (double)million) {
        		return String.format("%.2f", val/(double)million) + "s";
        	} else if (val >= 1000.0) {
        		return String.format("%.1f", val/1000.0) + "m";
        	} else {
        		return String.format("%d", (long)val) + "u";
        	}   
        }
                
        final void stamp() {
			_numDispatchedLast = _numDispatched;
			_numCompleteLast = _numComplete;
        }
        
        /**
         * Appends one table row for this type, in the column order of the header that trace
         * builds.
         */
        final void get(StringBuilder sb) {
        	final long currentTime = System.currentTimeMillis();
        	final long deltaTime = currentTime - _deltaStartTime;
        	final long deltaTotalTime = (currentTime - _startTime);
        	final long numDispatchedCurrent = _numDispatched;
            final long numCompleteCurrent = _numComplete;
            final long numErrorsCurrent =  _numErrors;
            
            // Total rates divide by the time since reset and delta rates by the time since the
            // last stamp, both scaled from milliseconds to per second; e.g. 5,000 dispatched over
            // 10,000 ms is 500/s, and with 3,000 at a stamp taken 2,000 ms ago the delta rate is
            // 1,000/s.
            final double dispatchRate =  numDispatchedCurrent * 1000.0 / deltaTotalTime;   
            final double deltaDispatchRate =  ((double)numDispatchedCurrent - _numDispatchedLast) * 1000.0 / deltaTime;   
            final double completionRate = numCompleteCurrent * 1000.0 / deltaTotalTime;            
            final double deltaCompletionRate = ((double)numCompleteCurrent - _numCompleteLast) * 1000.0/ deltaTime;
            
    	    // Only the first size slots are copied, which covers all 1024 samples once the buffer
    	    // is full; the sort is needed because Colt's median and quantile expect sorted input.
    	    DoubleArrayList list = new DoubleArrayList(_procTimes.size);
    	    for (int i=0; i<_procTimes.size; i++) list.add(_procTimes.values[i]);
    	    list.sort();
            
            // An empty list reports zeros rather than calling Descriptive on no data.
            final double rmean =  list.size() > 0 ? Descriptive.mean(list) : 0;
            final double rmedian =  list.size() > 0 ? Descriptive.median(list) : 0;
            final double rmin =  list.size() > 0 ? Descriptive.min(list) : 0;
            final double rmax =  list.size() > 0 ? Descriptive.max(list) : 0;
            final double rpct75 =  list.size() > 0? Descriptive.quantile(list, .75) : 0;            
            final double rpct90 =  list.size() > 0? Descriptive.quantile(list, .9) : 0;
            final double rpct99 =  list.size() > 0? Descriptive.quantile(list, .99) : 0;
    	    
    	    list = new DoubleArrayList(_queueTimes.size);
    	    for (int i=0; i<_queueTimes.size; i++) {
    	    	list.add(_queueTimes.values[i]);
    	    }
    	    list.sort();
            
            final double qmean =  list.size() > 0 ? Descriptive.mean(list) : 0;
            final double qmedian =  list.size() > 0 ? Descriptive.median(list) : 0;
            final double qmin =  list.size() > 0 ? Descriptive.min(list) : 0;
            final double qmax =  list.size() > 0 ? Descriptive.max(list) : 0;
            final double qpct75 =  list.size() > 0? Descriptive.quantile(list, .75) : 0;            
            final double qpct90 =  list.size() > 0? Descriptive.quantile(list, .9) : 0;
            final double qpct99 =  list.size() > 0? Descriptive.quantile(list, .99) : 0;

            // Queue statistics come before processing statistics, matching the Q and P columns of
            // the header in trace.
            sb.append(String.format("%-5s %-5s %-5s %-5s %-5s %-5s %-7s %-7s %-7s %-7s %-7s %-7s %-7s %-7s %-7s %-7s %-7s %-7s %-7s %-7s %s\n",            		
            		counterToStr(numDispatchedCurrent), rateToStr(dispatchRate), rateToStr(deltaDispatchRate),
            		counterToStr(numCompleteCurrent), rateToStr(completionRate), rateToStr(deltaCompletionRate),
            		latencyToStr(qmedian), latencyToStr(qmean), latencyToStr(qmin), latencyToStr(qmax),
            		latencyToStr(qpct75), latencyToStr(qpct90), latencyToStr(qpct99),
            		latencyToStr(rmedian), latencyToStr(rmean), latencyToStr(rmin), latencyToStr(rmax),
            		latencyToStr(rpct75), latencyToStr(rpct90), latencyToStr(rpct99),
            		_typeName));            
        }
        
        public final void onProcessingStart() {
        	_numDispatched++;
        }
        
        /**
         * Queue and processing times go into separate ring buffers and, when logging is on, also
         * into a MessageProcessingTime record handed to log.
         */
        public final void onProcessingComplete(String txnId, int queueTime, int procTime) {
        	_numComplete++;
        	_queueTimes.add(queueTime);
        	_procTimes.add(procTime);
        	if (_loggingEnabled) {
            	final MessageProcessingTime mpt = MessageProcessingTime.create();
            	mpt.setTimestamp(System.currentTimeMillis());
            	mpt.setTxnId(txnId);
            	mpt.setAgentName(_identityInfoProvider.getAgentName());
            	mpt.setLegName(_typeName);
            	mpt.setQueueTime(queueTime);
            	mpt.setProcTime(procTime);        	
            	log(mpt);
        	}
        }
        
        public final void onError() {
          _numErrors++;
        }
        
        /**
         * Writes the processing-time samples as CSV lines, oldest first, each holding the arrival
         * time in epoch milliseconds and the value divided by a million.
         */
        public final void getRawForCsv(StringBuilder sb) {
        	int size = _procTimes.size;
        	if (size == _procTimes.times.length) {
        		// buffer has wrapped: start from the oldest entry
        		int first = _procTimes.next;
        		for (int i=0; i<size; i++) {
        			// The modulo wraps the index around the end; e.g. with next at 6 it visits
        			// slots 6 to 1023 and then 0 to 5.
        			final int idx = (first++ % _procTimes.times.length);
        			sb.append(_procTimes.times[idx]).append(",").append((double)_procTimes.values[idx]/(double)million).append("\n");
        		}
        	} else {
        		for (int i=0; i<size; i++) {
        			sb.append(_procTimes.times[i]).append(",").append((double)_procTimes.values[i]/(double)million).append("\n");
        		}
        	}
        }
        
        private static final long billion = 1000000000L;
        private static final long million = 1000000L;
        private static final long hunthou = 100000L;
        private static final long thou = 1000L;
        private static final long ten = 10L;
    }
    
    
    /**
     * Names scheduler threads with the agent name and a running number, and marks them daemon so
     * they do not keep the JVM alive.
     */
    private final class TraceExecutorThreadFactory implements ThreadFactory {
        private int num;

        @Override
        public final Thread newThread(final Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("X-Eagle-" + _identityInfoProvider.getAgentName() + "-MpsTracer-" + ++num);
            thread.setDaemon(true);
            return thread;
        }
    }
    
    /**
     * Task scheduled by open; each run performs one trace.
     */
    private final class TraceExecutor implements Runnable {
		@Override
		public final void run() {
			trace();		
		}    	
    }

    /**
     * A plain HashMap, so every access synchronizes on the map itself.
     */
    private final Map<Class<?>, TypeStats> _typeStatsTable = new HashMap<Class<?>, TypeStats>();
    
	private final IdentityInformationProvider _identityInfoProvider;

    private final String _logName;
    private final Blogger _blogger;
    
	private final int _traceInterval;
    private final ScheduledThreadPoolExecutor _traceExecutor;
    
    private final Tracer _tracer;
    
    /**
     * _startTime is set by reset and anchors the total rates; _deltaStartTime is set by each stamp
     * and anchors the delta rates.
     */
    private volatile long _startTime;
    private volatile long _deltaStartTime;
    private volatile boolean _loggingEnabled;

    /**
     * Field injection happens after the constructor runs, so this flag is read only later, in
     * open.
     */
    @Inject
    @Named("nv.service.cdc.mps.enabled")
    private boolean _cdcEnabled;
    
    @Inject
    public MessageProcessingStatsCollector(
    		final @Named("nv.service.mps.logging.enabled") Boolean loggingEnabled,
    		final @Named("nv.service.mps.logging.location") String loggingLocation,
    		final IdentityInformationProvider identityProvider,
    		final @Named("nv.service.mps.trace.interval") Integer traceInterval,
    		final IMessageProcessingStatsTracer tracer) {
    	_loggingEnabled = loggingEnabled;
    	_identityInfoProvider = identityProvider;
    	_logName = _identityInfoProvider.getAgentName() + "-mps";
    	_blogger = Blogger.create(_logName).setLocation(loggingLocation);
        _traceInterval = traceInterval;
        // No scheduler is created when the interval is zero or negative, and open and close then
        // skip it; the policy stops delayed runs still pending at shutdown from executing.
        _traceExecutor = (_traceInterval > 0 ? new ScheduledThreadPoolExecutor(1, new TraceExecutorThreadFactory()) : null);
        if (_traceExecutor != null) _traceExecutor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
        _tracer = tracer.getTracer();
        // reset sets both clocks, so rates computed before the first trace have a valid start
        // time.
        reset();
    }

    /**
     * Marks the start of a new delta window and snapshots every type's counters under the table
     * lock.
     */
    private final void stamp() {
        _deltaStartTime = System.currentTimeMillis();
        
        synchronized(_typeStatsTable) {
        	for (TypeStats stats : _typeStatsTable.values()) {
        		stats.stamp();
        	}
        }
    }

    public final String getLogName() {
        return _logName;
    }
    
    public final void open() throws Exception {
        // The log opens if either logging or the cdc flag is on; the first trace runs one interval
        // after open, and each later one runs an interval after the previous run ends.
        if (_loggingEnabled || _cdcEnabled) _blogger.open();
        if (_traceExecutor != null) _traceExecutor.scheduleWithFixedDelay(new TraceExecutor(), _traceInterval, _traceInterval, TimeUnit.SECONDS);
    }

    /**
     * Returns this for chaining; onProcessingComplete and log read the flag on each call.
     */
    public final MessageProcessingStatsCollector enableLogging(final boolean val) {
        _loggingEnabled = val;
        return this;
    }

    public final boolean isLoggingEnabled() {
        return _loggingEnabled;
    }
    
    public final void setLogCompactionThreshold(final int val) throws Exception {
    	_blogger.setLogCompactionThreshold(val);
    }

    public final void scheduleLogCompactionOnNextWrite() throws Exception {
    	_blogger.scheduleLogCompactionOnNextWrite();
    }
        
    /**
     * A failed write is traced as a warning with its stack trace instead of reaching the caller;
     * when logging is off, the record is disposed instead.
     */
    public final void log(final MessageProcessingTime mpt) {
    	if (_loggingEnabled) {
        	final MessageProcessingTimeLogElement mptle = MessageProcessingTimeLogElement.create();
        	mptle.setTime(mpt);
	    	try { 	
	    		_blogger.log(mptle); 
	    	} 
			catch (Throwable e) { 
				final StringBuilder sb = new StringBuilder();
				sb.append("Failed to log message processing time [" + e.toString() + "]").append("\n");
				sb.append("Stack trace:").append("\n");
				sb.append(UtlThrowable.prepareStackTrace(e));
				_tracer.log(sb.toString(), Tracer.Level.WARNING);
			}
    	}
    	else {
    		mpt.dispose();
    	}
    }

    /**
     * Copies the keys under the lock so callers can iterate over them without holding it.
     */
    public final List<Class<?>> getTypes() {
    	synchronized(_typeStatsTable) {
    		final List<Class<?>> list = new ArrayList<Class<?>>();
    		for (Class<?> type : _typeStatsTable.keySet()) list.add(type);
    		return list;
    	}
    }

    /**
     * Creates a type's stats on first request, labelled with the class's simple name; two classes
     * with the same simple name get separate rows with the same label.
     */
    public final TypeStats getTypeStats(final Class<?> type) {
    	synchronized(_typeStatsTable) {
    		TypeStats stats = _typeStatsTable.get(type);
    		if (stats == null) _typeStatsTable.put(type, stats = new TypeStats(type.getSimpleName()));
    		return stats;
    	}
    }

    /**
     * TypeStats handed out before this call are dropped from the table, so their later updates no
     * longer appear in traces.
     */
    public final void reset() {
    	synchronized(_typeStatsTable) {
    		_typeStatsTable.clear();
    	}
    	_startTime = System.currentTimeMillis();
    	stamp();
    }
    
    /**
     * Builds the header and one row per type under the table lock, then stamps so the next trace's
     * delta rates start from here, and logs the table at INFO.
     */
    public final void trace() {
		final StringBuilder sb = new StringBuilder();
        sb.append(String.format("%-5s %-5s %-5s %-5s %-5s %-5s %-7s %-7s %-7s %-7s %-7s %-7s %-7s %-7s %-7s %-7s %-7s %-7s %-7s %-7s %s\n", 
        		"DISP", "RATE", "DRATE", "COMP", "RATE", "DRATE",
        		"QMED", "QMEAN", "QMIN", "QMAX", "Q75", "Q90", "Q99", 
        		"PMED", "PMEAN", "PMIN", "PMAX", "P75", "P90", "P99", 
        		"TYPE"));
        synchronized(_typeStatsTable) {
        	if (_typeStatsTable.size() > 0) {
        		for (TypeStats stats : _typeStatsTable.values()) {
        			stats.get(sb);
        		}
        	} else {
        		sb.append("...0 message types.");
        	}
        }
        sb.append("\n");
        
        stamp();
        
        _tracer.log("\n" + sb.toString(), Tracer.Level.INFO);
    }
    
    /**
     * The blogger is closed only if it is open, since open opens it only when logging or the cdc
     * flag is on.
     */
    public final void close() {
    	if (_traceExecutor != null) _traceExecutor.shutdown();
    	
    	if (_blogger.isOpen()) _blogger.close();
    }
}

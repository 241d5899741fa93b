/*
 * Builds the shared CDC runner from the nv.service.cdc.mps settings injected by name. The runner
 * is named with the MessageProcessingStatsCollector's log name, and within this class the
 * collector is used only to supply that name.
 */
package com.prilavia.service.cdc.mps;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.prilavia.service.Alerter;
import com.prilavia.service.MessageProcessingStatsCollector;

public final class Runner extends com.prilavia.service.cdc.Runner {

	@Inject
	public Runner(
			@Named("nv.service.cdc.mps.enabled") Boolean enabled,
			@Named("nv.service.cdc.mps.disableonfail") Boolean disableOnFail,
			@Named("nv.service.cdc.mps.pollalertfrequency") Integer pollAlertFrequency,
			MessageProcessingStatsCollector mpsCollector,
			DbPersister dbPersister,
			Alerter alerter,
			ICdcTracer tracer) throws Exception {
		super(enabled, disableOnFail, pollAlertFrequency, mpsCollector.getLogName(), dbPersister, alerter, tracer);
	}
}

/*
 * Builds the shared CDC runner for alerts from the nv.service.cdc.alert settings, which Guice
 * injects by name as the enabled flag, the disable-on-fail flag and the poll frequency. The runner
 * takes its name from the Alerter's log name.
 */
package com.prilavia.service.cdc.alert;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.prilavia.service.Alerter;

public final class Runner extends com.prilavia.service.cdc.Runner {

	@Inject
	public Runner(
			@Named("nv.service.cdc.alert.enabled") Boolean enabled,
			@Named("nv.service.cdc.alert.disableonfail") Boolean disableOnFail,
			@Named("nv.service.cdc.alert.pollalertfrequency") Integer pollAlertFrequency,
			DbPersister dbPersister,
			Alerter alerter,
			ICdcTracer tracer) throws Exception {
		super(enabled, disableOnFail, pollAlertFrequency, alerter.getLogName(), dbPersister, alerter, tracer);
	}
}

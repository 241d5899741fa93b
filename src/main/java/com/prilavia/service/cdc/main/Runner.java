/*
 * Builds the shared CDC runner from the nv.service.cdc.main settings injected by name. The runner
 * is named from the persister's app name and partition joined by a dash, so app name A with
 * partition 3 gives "A-3".
 */
package com.prilavia.service.cdc.main;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.prilavia.service.Alerter;

public final class Runner extends com.prilavia.service.cdc.Runner {

	@Inject
	public Runner(
			@Named("nv.service.cdc.main.enabled") Boolean enabled,
			@Named("nv.service.cdc.main.disableonfail") Boolean disableOnFail,
			@Named("nv.service.cdc.main.pollalertfrequency") Integer pollAlertFrequency,
			DbPersister dbPersister,
			Alerter alerter,
			ICdcTracer tracer) throws Exception {
		super(enabled, disableOnFail, pollAlertFrequency, dbPersister.getAppName() + "-" + dbPersister.getAppPartition(), dbPersister, alerter, tracer);
	}
}

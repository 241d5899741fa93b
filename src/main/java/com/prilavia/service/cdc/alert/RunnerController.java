/*
 * Exposes the alert CDC runner as ten app commands prefixed "alertcdc", each passing the command
 * and arguments to the matching handler of the shared base class, which ignores both. The reply
 * strings all come from that base class. Open and stop are requested asynchronously and are paired
 * with the opendone and stopdone commands, which report whether that work has ended.
 */
package com.prilavia.service.cdc.alert;

import com.google.inject.Inject;
import com.prilavia.server.app.annotations.AppCommandHandler;

public final class RunnerController extends com.prilavia.service.cdc.RunnerController {

	@Inject
	public RunnerController(Runner cdcRunner, ICdcTracer tracer) throws Exception {
		// The "alert" name shows up in each log line, for example "CDC (alert) opened
		// (state=...)".
		super(cdcRunner, tracer, "alert");
	}

	/*
	 * CDC control
	 */

	@AppCommandHandler(command = "alertcdcopen")
	public final String cdcOpen(String command, String[] args) throws Exception {
		return handleCdcOpen(command, args);
	}

	/**
	 * Poll after alertcdcopen; it answers NOK with the opening state until opening is over.
	 */
	@AppCommandHandler(command = "alertcdcopendone")
	public final String cdcOpenDone(String command, String[] args) throws Exception {
		return handleCdcOpenDone(command, args);
	}

	@AppCommandHandler(command = "alertcdcstart")
	public final String cdcStart(String command, String[] args) throws Exception {
		return handleCdcStart(command, args);
	}

	@AppCommandHandler(command = "alertcdcstate")
	public final String cdcState(String command, String[] args) throws Exception {
		return handleCdcState(command, args);
	}

	@AppCommandHandler(command = "alertcdcstop")
	public final String cdcStop(String command, String[] args) throws Exception {
		return handleCdcStop(command, args);
	}

	/**
	 * Poll after alertcdcstop; it answers "NOK CDC is still stopping" while the runner is in
	 * Stopping.
	 */
	@AppCommandHandler(command = "alertcdcstopdone")
	public final String cdcStopDone(String command, String[] args) throws Exception {
		return handleCdcStopDone(command, args);
	}

	@AppCommandHandler(command = "alertcdcenable")
	public final String cdcEnable(String command, String[] args) throws Exception {
		return handleCdcEnable(command, args);
	}

	@AppCommandHandler(command = "alertcdcdisable")
	public final String cdcDisable(String command, String[] args) throws Exception {
		return handleCdcDisable(command, args);
	}

	@AppCommandHandler(command = "alertcdcinfo")
	public final String cdcInfo(String command, String[] args) throws Exception {
		return handleCdcInfo(command, args);
	}

	@AppCommandHandler(command = "alertcdcclose")
	public final String cdcClose(String command, String[] args) throws Exception {
		return handleCdcClose(command, args);
	}
}

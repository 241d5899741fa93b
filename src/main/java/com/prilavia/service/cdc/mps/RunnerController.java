/*
 * Exposes the mps CDC runner as ten app commands prefixed "mpscdc", each passing the command and
 * arguments to the matching shared handler, which ignores both. The replies come from the base
 * class. Open and stop run asynchronously, and the mpscdcopendone and mpscdcstopdone commands
 * report whether that work has ended.
 */
package com.prilavia.service.cdc.mps;

import com.google.inject.Inject;
import com.prilavia.server.app.annotations.AppCommandHandler;

public final class RunnerController extends com.prilavia.service.cdc.RunnerController {

	@Inject
	public RunnerController(Runner cdcRunner, ICdcTracer tracer) throws Exception {
		// The "mps" name appears in every log line, for example "CDC (mps) stopped (state=...)".
		super(cdcRunner, tracer, "mps");
	}

	/*
	 * CDC control
	 */

	@AppCommandHandler(command = "mpscdcopen")
	public final String cdcOpen(String command, String[] args) throws Exception {
		return handleCdcOpen(command, args);
	}

	/**
	 * Poll after mpscdcopen; it answers NOK with the opening state until opening is over.
	 */
	@AppCommandHandler(command = "mpscdcopendone")
	public final String cdcOpenDone(String command, String[] args) throws Exception {
		return handleCdcOpenDone(command, args);
	}

	@AppCommandHandler(command = "mpscdcstart")
	public final String cdcStart(String command, String[] args) throws Exception {
		return handleCdcStart(command, args);
	}

	@AppCommandHandler(command = "mpscdcstate")
	public final String cdcState(String command, String[] args) throws Exception {
		return handleCdcState(command, args);
	}

	@AppCommandHandler(command = "mpscdcstop")
	public final String cdcStop(String command, String[] args) throws Exception {
		return handleCdcStop(command, args);
	}

	/**
	 * Poll after mpscdcstop; it answers "NOK CDC is still stopping" while the runner is in
	 * Stopping.
	 */
	@AppCommandHandler(command = "mpscdcstopdone")
	public final String cdcStopDone(String command, String[] args) throws Exception {
		return handleCdcStopDone(command, args);
	}

	@AppCommandHandler(command = "mpscdcenable")
	public final String cdcEnable(String command, String[] args) throws Exception {
		return handleCdcEnable(command, args);
	}

	@AppCommandHandler(command = "mpscdcdisable")
	public final String cdcDisable(String command, String[] args) throws Exception {
		return handleCdcDisable(command, args);
	}

	@AppCommandHandler(command = "mpscdcinfo")
	public final String cdcInfo(String command, String[] args) throws Exception {
		return handleCdcInfo(command, args);
	}

	@AppCommandHandler(command = "mpscdcclose")
	public final String cdcClose(String command, String[] args) throws Exception {
		return handleCdcClose(command, args);
	}
}

/*
 * Exposes the main CDC runner as ten unprefixed "cdc" app commands, each passing the command and
 * arguments to the matching shared handler, which ignores both. The reply strings come from the
 * base class. Open and stop run asynchronously, and the cdcopendone and cdcstopdone commands
 * report whether that work has ended.
 */
package com.prilavia.service.cdc.main;

import com.google.inject.Inject;
import com.prilavia.server.app.annotations.AppCommandHandler;

public final class RunnerController extends com.prilavia.service.cdc.RunnerController {

	@Inject
	public RunnerController(Runner cdcRunner, ICdcTracer tracer) throws Exception {
		// The "main" name appears in every log line, for example "CDC (main) started (state=...)".
		super(cdcRunner, tracer, "main");
	}

	/*
	 * CDC control
	 */

	@AppCommandHandler(command = "cdcopen")
	public final String cdcOpen(String command, String[] args) throws Exception {
		return handleCdcOpen(command, args);
	}

	/**
	 * Poll after cdcopen; it answers NOK with the opening state until opening is over.
	 */
	@AppCommandHandler(command = "cdcopendone")
	public final String cdcOpenDone(String command, String[] args) throws Exception {
		return handleCdcOpenDone(command, args);
	}

	@AppCommandHandler(command = "cdcstart")
	public final String cdcStart(String command, String[] args) throws Exception {
		return handleCdcStart(command, args);
	}

	@AppCommandHandler(command = "cdcstate")
	public final String cdcState(String command, String[] args) throws Exception {
		return handleCdcState(command, args);
	}

	@AppCommandHandler(command = "cdcstop")
	public final String cdcStop(String command, String[] args) throws Exception {
		return handleCdcStop(command, args);
	}

	/**
	 * Poll after cdcstop; it answers "NOK CDC is still stopping" while the runner is in Stopping.
	 */
	@AppCommandHandler(command = "cdcstopdone")
	public final String cdcStopDone(String command, String[] args) throws Exception {
		return handleCdcStopDone(command, args);
	}

	@AppCommandHandler(command = "cdcenable")
	public final String cdcEnable(String command, String[] args) throws Exception {
		return handleCdcEnable(command, args);
	}

	@AppCommandHandler(command = "cdcdisable")
	public final String cdcDisable(String command, String[] args) throws Exception {
		return handleCdcDisable(command, args);
	}

	@AppCommandHandler(command = "cdcinfo")
	public final String cdcInfo(String command, String[] args) throws Exception {
		return handleCdcInfo(command, args);
	}

	@AppCommandHandler(command = "cdcclose")
	public final String cdcClose(String command, String[] args) throws Exception {
		return handleCdcClose(command, args);
	}
}

/*
 * Wraps a CDC Runner so that every lifecycle call is logged at INFO level and text commands can
 * drive it with short status replies. Each lifecycle method, except dumpCdcInfo, first calls the
 * runner and then logs the module name with the state read back after that call returns. The
 * handle methods are shared by module subclasses that map their own command names onto them. Open
 * and stop are issued asynchronously, so the open-done and stop-done handlers read the runner
 * state to report whether that work has ended. Replies begin with "OK " or "NOK".
 */
package com.prilavia.service.cdc;

import com.prilavia.trace.Tracer;

public abstract class RunnerController {

	protected final Runner _cdcRunner;
	protected final Tracer _tracer;
	protected final String _module;

	public RunnerController(Runner cdcRunner, ICdcTracer tracer, String module) throws Exception {
		_cdcRunner = cdcRunner;
		// Only the underlying Tracer is kept; the ICdcTracer itself is not stored.
		_tracer = tracer.getTracer();
		_module = module;
	}

	public final void openCdc(boolean async) throws Exception {
		_cdcRunner.open(async);
		// The state is read after open returns, so with async set it is whatever the runner
		// reports at that moment.
		_tracer.log("CDC (" + _module + ") opened (state=" + _cdcRunner.state() + ").", Tracer.Level.INFO);
	}

	public final void startCdc() throws Exception {
		_cdcRunner.start();
		_tracer.log("CDC (" + _module + ") started (state=" + _cdcRunner.state() + ").", Tracer.Level.INFO);
	}

	public final void stopCdc(boolean async) {
		_cdcRunner.stop(async);
		_tracer.log("CDC (" + _module + ") stopped (state=" + _cdcRunner.state() + ").", Tracer.Level.INFO);
	}

	public final void enableCdc() {
		_cdcRunner.enable();
		_tracer.log("CDC (" + _module + ") enabled (state=" + _cdcRunner.state() + ").", Tracer.Level.INFO);
	}

	public final void disableCdc() {
		_cdcRunner.disable();
		_tracer.log("CDC (" + _module + ") disabled (state=" + _cdcRunner.state() + ").", Tracer.Level.INFO);
	}

	public final void dumpCdcInfo() {
		// Unlike the other lifecycle methods, this one writes no log line of its own.
		_cdcRunner.info();
	}

	public final void closeCdc() {
		_cdcRunner.close();
		_tracer.log("CDC (" + _module + ") closed (state=" + _cdcRunner.state() + ").", Tracer.Level.INFO);
	}

	public final String handleCdcOpen(String command, String[] args) throws Exception {
		// Replies OK as soon as the asynchronous open has been requested; the open-done command
		// reports how it went.
		openCdc(true);
		return "OK ";
	}

	/**
	 * Init means open was never issued and Opening means it is still running, reported with the
	 * runner's openingState. Every other state, OpenFailed included, falls to the default and
	 * answers "OK ".
	 */
	public final String handleCdcOpenDone(String command, String[] args) throws Exception {
		Runner.State state = _cdcRunner.state();
		switch (state) {
			case Init:
				return "NOK [ERROR] CDC was not opened [state = '" + state + "']";

			case Opening:
				return "NOK CDC is still opening [state = " + _cdcRunner.openingState() + "]";

			default:
				return "OK ";
		}
	}

	public final String handleCdcStart(String command, String[] args) throws Exception {
		startCdc();
		return "OK ";
	}

	public final String handleCdcState(String command, String[] args) throws Exception {
		return _cdcRunner.state().toString();
	}

	public final String handleCdcStop(String command, String[] args) throws Exception {
		// Replies OK once the asynchronous stop has been requested; the stop-done command reports
		// whether it has finished.
		stopCdc(true);
		return "OK ";
	}

	/**
	 * The states from Init through Started mean no stop has begun, and Stopping means one is still
	 * running. Any state not listed, which is what the runner reaches after stopping, answers "OK
	 * ", so a caller repeats this command until it stops getting NOK.
	 */
	public final String handleCdcStopDone(String command, String[] args) throws Exception {
		Runner.State state = _cdcRunner.state();
		switch (state) {
			case Init:
			case Opening:
			case Opened:
			case OpenFailed:
			case Started:
				return "NOK [ERROR] CDC stop was not initiated [state='" + state + "']";

			case Stopping:
				return "NOK CDC is still stopping";

			default:
				return "OK ";
		}
	}

	public final String handleCdcEnable(String command, String[] args) throws Exception {
		enableCdc();
		return "OK ";
	}

	public final String handleCdcDisable(String command, String[] args) throws Exception {
		disableCdc();
		return "OK ";
	}

	public final String handleCdcInfo(String command, String[] args) throws Exception {
		dumpCdcInfo();
		return "OK ";
	}

	public final String handleCdcClose(String command, String[] args) throws Exception {
		closeCdc();
		return "OK ";
	}
}

/*
 * Guice module that registers the mps runner and its command controller.
 */
package com.prilavia.service.cdc.mps;

import com.google.inject.AbstractModule;

public final class Module extends AbstractModule {

	@Override
    protected final void configure() {
		bind(Runner.class);
		bind(RunnerController.class);
	}
}

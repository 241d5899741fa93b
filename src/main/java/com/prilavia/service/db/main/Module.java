/*
 * Guice module that supplies the main Persister wherever the main DbPersister is injected.
 */
package com.prilavia.service.db.main;

import com.google.inject.AbstractModule;
import com.prilavia.service.cdc.main.DbPersister;

public final class Module extends AbstractModule {

	@Override
	protected final void configure() {
		bind(DbPersister.class).to(Persister.class);
	}

}

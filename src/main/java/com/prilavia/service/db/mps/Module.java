/*
 * Guice module that supplies the mps Persister wherever the mps DbPersister is injected.
 */
package com.prilavia.service.db.mps;

import com.google.inject.AbstractModule;
import com.prilavia.service.cdc.mps.DbPersister;

public final class Module extends AbstractModule {

	@Override
	protected final void configure() {
		bind(DbPersister.class).to(Persister.class);
	}

}

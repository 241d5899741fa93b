/*
 * Guice module that supplies the alert Persister wherever the alert DbPersister is injected.
 */
package com.prilavia.service.db.alert;

import com.google.inject.AbstractModule;
import com.prilavia.service.cdc.alert.DbPersister;

public final class Module extends AbstractModule {

	@Override
	protected final void configure() {
		bind(DbPersister.class).to(Persister.class);
	}

}

/*
 * Passes the module tracer and the fixed string "main" to the shared persister base.
 */
package com.prilavia.service.cdc.main;

public abstract class DbPersister extends com.prilavia.service.cdc.DbPersister {

	protected DbPersister(IDbTracer dbTracer) {
		super(dbTracer, "main");
	}
}

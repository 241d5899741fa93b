/*
 * Passes the module tracer and the fixed string "mps" to the shared persister base.
 */
package com.prilavia.service.cdc.mps;

public abstract class DbPersister extends com.prilavia.service.cdc.DbPersister {

	protected DbPersister(IDbTracer dbTracer) {
		super(dbTracer, "mps");
	}
}

/*
 * Passes the module tracer and the fixed string "alerts" to the shared persister base.
 */
package com.prilavia.service.cdc.alert;

public abstract class DbPersister extends com.prilavia.service.cdc.DbPersister {

	protected DbPersister(IDbTracer dbTracer) {
		super(dbTracer, "alerts");
	}
}

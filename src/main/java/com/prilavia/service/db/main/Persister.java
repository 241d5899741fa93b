/*
 * Main DbPersister whose open, close, read, update and delete hooks are all empty, so it stores
 * nothing. It only meets the inherited contract using the injected tracer.
 */
package com.prilavia.service.db.main;

import com.eaio.uuid.UUID;
import com.google.inject.Inject;
import com.prilavia.service.cdc.IDbReaderCallback;
import com.prilavia.service.cdc.main.DbPersister;
import com.prilavia.service.cdc.main.IDbTracer;

public class Persister extends DbPersister {

	@Inject
	public Persister(IDbTracer dbTracer) {
		super(dbTracer);
	}
	
	@Override
	protected void doOpen() throws Exception {
	}
	
	@Override
	public void read(UUID parentId, IDbReaderCallback cb) throws Exception {
	}

	@Override
	protected void doUpdate(final Object object) throws Exception {
	}

	@Override
	protected void doDelete(UUID id) throws Exception {
	}


	@Override
	protected void doClose() {
	}
	
	
}

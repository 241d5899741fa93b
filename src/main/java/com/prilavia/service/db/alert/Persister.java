/*
 * Alert-side DbPersister that owns one AlertPersister and forwards lifecycle calls to it. Opening
 * passes the inherited connection and create-tables and create-indexes flags, closing closes it,
 * and updates insert Alert objects only. Reads and deletes do nothing.
 */
package com.prilavia.service.db.alert;

import com.eaio.uuid.UUID;
import com.google.inject.Inject;
import com.prilavia.service.cdc.IDbReaderCallback;
import com.prilavia.service.cdc.alert.DbPersister;
import com.prilavia.service.cdc.alert.IDbTracer;
import com.prilavia.service.messages.Alert;

final public class Persister extends DbPersister {

	/**
	 * Built with this, so the child can read the agent and server names it uses as tags.
	 */
	private AlertPersister _alertPersister = new AlertPersister(this);

	@Inject
	public Persister(IDbTracer dbTracer) {
		super(dbTracer);
	}
	
	public final AlertPersister getAlertPersister() {
		return _alertPersister;
	}
	
	@Override
	protected final void doOpen() throws Exception {
		_alertPersister.open(_rdbmsConnection, _rdbmsCreateTables, _rdbmsCreateIndexes);
	}
	
	@Override
	public final void read(UUID parentId, IDbReaderCallback cb) throws Exception {
	}

	@Override
	protected final void doUpdate(final Object object) throws Exception {
		// Objects of any other type are dropped without error.
		if (object instanceof Alert) {
			_alertPersister.insert((Alert)object);
		}
		
	}

	@Override
	protected final void doDelete(UUID id) throws Exception {
	}


	@Override
	protected final void doClose() {
		_alertPersister.close();
	}
	
	
}

/*
 * Mps-side DbPersister that owns one MessageProcessingTimePersister and forwards lifecycle calls
 * to it. Opening passes the inherited connection and table and index flags, which also starts the
 * child's InfluxDB flush schedule. Closing closes the child, updates insert
 * MessageProcessingTimeLogElement objects only, and reads and deletes do nothing.
 */
package com.prilavia.service.db.mps;

import com.eaio.uuid.UUID;
import com.google.inject.Inject;
import com.prilavia.service.cdc.IDbReaderCallback;
import com.prilavia.service.cdc.mps.DbPersister;
import com.prilavia.service.cdc.mps.IDbTracer;
import com.prilavia.service.entities.MessageProcessingTimeLogElement;

final public class Persister extends DbPersister {

	/**
	 * Built with this, so the child can read the agent name and flush frequency from this
	 * persister.
	 */
	private MessageProcessingTimePersister _mptPersister = new MessageProcessingTimePersister(this);

	@Inject
	public Persister(IDbTracer dbTracer) {
		super(dbTracer);
	}
	
	public final MessageProcessingTimePersister getMessageProcessingTimePersister() {
		return _mptPersister;
	}
	
	@Override
	protected final void doOpen() throws Exception {
		_mptPersister.open(_rdbmsConnection, _rdbmsCreateTables, _rdbmsCreateIndexes);
	}
	
	@Override
	public final void read(UUID parentId, IDbReaderCallback cb) throws Exception {
	}

	@Override
	protected final void doUpdate(final Object object) throws Exception {
		// Objects of any other type are dropped without error.
		if (object instanceof MessageProcessingTimeLogElement) {
			_mptPersister.insert((MessageProcessingTimeLogElement)object);
		}
		
	}

	@Override
	protected final void doDelete(UUID id) throws Exception {
	}


	@Override
	protected final void doClose() {
		_mptPersister.close();
	}
	
	
}

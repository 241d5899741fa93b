package com.prilavia.service.cdc;

import com.prilavia.rog.IRogNode;

public interface IDbReaderCallback {
	/**
	 * @return If the db read should be aborted
	 */
	boolean abort();

	/**
	 * Called for each node read from the database, unless abort() has asked to stop the read.
	 */
	void onRead(IRogNode active);
}

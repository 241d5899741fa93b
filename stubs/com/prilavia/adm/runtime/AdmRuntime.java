// Stand-in for the platform class com.prilavia.adm.runtime.AdmRuntime: runtime settings of the generated entities.
package com.prilavia.adm.runtime;

import com.prilavia.config.Config;
import com.prilavia.util.UtlPool;

public final class AdmRuntime {
    /**
     * Grows the memory block a serializer writes to.
     */
    public interface BufferSizer {
        /**
         * The address of a block holding at least capacity bytes, with the content of the block at addr.
         */
        long ensureCapacity(long addr, int capacity);
    }

    /**
     * Which forms of its content an entity keeps: serialized bytes, the decoded pojo, or both.
     */
    public enum DataStoragePolicy {
        OnlySerialized,
        OnlyPojo,
        SerializedOrPojo,
        SerializedAndPojo
    }

    private static final DataStoragePolicy _storagePolicy =
        DataStoragePolicy.valueOf(Config.getValue("nv.adm.storagepolicy", "SerializedAndPojo"));

    private AdmRuntime() {
    }

    /**
     * The pool settings for a class: the defaults given.
     */
    public static UtlPool.Params configurePoolParams(final Class<?> cls, final UtlPool.Params dflt) {
        return dflt;
    }

    /**
     * The storage policy of a message class (-Dnv.adm.storagepolicy, default SerializedAndPojo).
     */
    public static DataStoragePolicy getDataStoragePolicyForMessages(final Class<?> cls) {
        return _storagePolicy;
    }

    /**
     * The storage policy of a state entity class (the same setting as for messages).
     */
    public static DataStoragePolicy getDataStoragePolicyForState(final Class<?> cls) {
        return _storagePolicy;
    }
}

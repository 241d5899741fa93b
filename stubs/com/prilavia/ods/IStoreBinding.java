// Stand-in for the platform interface com.prilavia.ods.IStoreBinding: the operations a store records.
package com.prilavia.ods;

public interface IStoreBinding {
    /**
     * What a stored entry does to its object.
     */
    enum Operation {
        Put
    }
}

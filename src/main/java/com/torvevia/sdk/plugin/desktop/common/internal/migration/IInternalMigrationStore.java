/*
 * Declares an internal extension of the migration store that adds one lookup, which takes a
 * source, a destination and an internal info store.
 */
package com.torvevia.sdk.plugin.desktop.common.internal.migration;

import com.torvevia.sdk.plugin.desktop.common.IMigrationDestination;
import com.torvevia.sdk.plugin.desktop.common.IMigrationSource;
import com.torvevia.sdk.plugin.desktop.common.IMigrationStore;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;

public interface IInternalMigrationStore extends IMigrationStore {

    /**
     * The result is a boxed Integer, and any SDKException from the lookup passes to the caller.
     */
    public Integer mapSourceIdToDestination(IMigrationSource src, IMigrationDestination dest, IInternalInfoStore store, int answerWhenFound) throws SDKException;

}

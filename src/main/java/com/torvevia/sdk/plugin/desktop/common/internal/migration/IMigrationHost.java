package com.torvevia.sdk.plugin.desktop.common.internal.migration;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * Interface between migration Java SDK and its host environment.
 */
public interface IMigrationHost {

    /**
     * Notifies the host of objects exclusion about to be executed.<br/>
     * Is invoked by {@link MigrationDestination#exclude(com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult, String) MigrationDestination.exclude} 
     * prior to its real effect. It allows the host to prepare itself to such a change.
     * 
     * @param objInfos objects to be excluded
     */
    public void preObjectExclusion(Iterable<IInfoObject> objInfos);


    /**
     * Postponed commit interface method.
     * @param objId  a physical ID to be committed
     */
    public void postponeCommit(int objId) throws SDKException;

    
}

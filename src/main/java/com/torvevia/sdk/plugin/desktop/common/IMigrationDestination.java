package com.torvevia.sdk.plugin.desktop.common;

import com.torvevia.sdk.om.internal.IInternalManagedObjectIterator;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * IMigrationDestination
 *
 */
public interface IMigrationDestination extends IMigrationSource
{
    /**
     * Insert a object into the destination
     *
     * @param result          The result to write data to.
     * @param newInfoObject   the new object to insert.
     *
     * @throws SDKException
     */
    void insert(IMigrationUpdateResult result, IInfoObject newInfoObject) throws SDKException;

    /**
     * Update a object in the destination
     *
     * @param result          The result to write data to.
     * @param existingObject  the object to update.
     *
     * @throws SDKException
     */
    void update(IMigrationUpdateResult result, IInfoObject existingObject) throws SDKException;

    /**
     * Check if the migration should exclude a object
     *
     * @param result          The result to write data to.
     * @param cuid            the cuid of the object to exclude.
     *
     * @return true to exclude the object.
     *
     * @throws SDKException
     */
    boolean exclude(IMigrationUpdateResult result, String cuid) throws SDKException;

    /**
     * @deprecated
     */
    @Override
    @Deprecated
    IInternalManagedObjectIterator readAll() throws SDKException;

    /**
     * @deprecated
     */
    @Override
    @Deprecated
    IInternalManagedObjectIterator readAllKind(String filter) throws SDKException;
}

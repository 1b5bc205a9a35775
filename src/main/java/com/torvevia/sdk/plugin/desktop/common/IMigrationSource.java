package com.torvevia.sdk.plugin.desktop.common;

import com.torvevia.sdk.om.internal.IInternalManagedObjectIterator;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * IMigrationSource
 *
 */
public interface IMigrationSource
{
    /**
     * The destination re-declares this and readAllKind as deprecated, so use them on a pure source
     * only.
     */
    public IInternalManagedObjectIterator readAll() throws SDKException;

    /**
     * filter selects which kinds are read; the format of the filter string is not defined here.
     */
    public IInternalManagedObjectIterator readAllKind(String filter) throws SDKException;

    /**
     * Read a object from the store.
     *
     * @param id         the ID of the Object to select
     *
     * @return an object for the corresponding ID.
     * @throws SDKException
     */
    IInfoObject read(int id) throws SDKException;

    /**
     * Read a object from the store.
     *
     * @param cuid      the CUID of the Object to select
     *
     * @return an object for the corresponding CUID.
     * @throws SDKException
     */
    IInfoObject read(String cuid) throws SDKException;

    /**
     * @return true if the store contains an object with the given id.
     * @throws SDKException
     */
    boolean contains(int id) throws SDKException;

    /**
     * @return true if the store contains an object with the given cuid.
     * @throws SDKException
     */
    boolean contains(String cuid) throws SDKException;

    /**
     * @return the list of IInfoObjects for the given ids.
     * @throws SDKException
     */
    List<IInfoObject> readAllIds(Iterator<Integer> ids) throws SDKException;

    /**
     * @return the list of IInfoObjects for the given cuids.
     * @throws SDKException
     */
    List<IInfoObject> readAllCuids(Iterator<String> cuids) throws SDKException;

    /**
     * @return the Set of the given CUIDs existing in the store.
     * @throws SDKException
     */
    Set<String> containedCuids(Iterator<String> cuidSet) throws SDKException;

    /**
     * @return the Set of the given IDs existing in the store.
     * @throws SDKException
     */
    Set<Integer> containedIds(Iterator<Integer> idSet) throws SDKException;

    /**
     * @return the Set of CUIDs existing in the store.
     * @throws SDKException
     */
    Set<String> getCuidSet() throws SDKException;

    /**
     * @return the Set of IDs existing in the store.
     * @throws SDKException
     */
    Set<Integer> getIdSet() throws SDKException;
}

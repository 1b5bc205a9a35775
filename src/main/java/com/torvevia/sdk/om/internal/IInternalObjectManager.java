/*
 * Declares a store of info objects that can be looked up, read, deleted or checked by integer siid
 * or by String cuid. Bulk forms take iterators of keys or objects, while readAll, readAllKind,
 * readByCuids, readByIds and query return an IInternalManagedObjectIterator cursor instead of a
 * list. count, query and queryIdMap take a where-clause string. Every operation may throw
 * SDKException.
 */
package com.torvevia.sdk.om.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IInternalObjectManager {
    void clear() throws SDKException;

    boolean contains(int siid) throws SDKException;

    boolean contains(String cuid) throws SDKException;

    /**
     * Returns a Set of the String keys drawn from the iterator, rather than a boolean for each
     * key.
     */
    Set<String> containedCuids(Iterator<String> it) throws SDKException;

    Set<Integer> containedIds(Iterator<Integer> it) throws SDKException;

    boolean delete(int siid) throws SDKException;

    boolean delete(String cuid) throws SDKException;

    /**
     * Returns an int rather than a boolean per key, unlike the single delete overloads.
     */
    int deleteAllCuids(Iterator<String> it) throws SDKException;

    int deleteAllIds(Iterator<Integer> it) throws SDKException;

    Set<String> getCuidSet() throws SDKException;

    Set<Integer> getIdSet() throws SDKException;

    void insert(IInfoObject infoObject) throws SDKException;

    void insertAll(Iterator<IInfoObject> it) throws SDKException;

    void insertAtomic(Iterator<IInfoObject> it) throws SDKException;

    IInfoObject read(int siid) throws SDKException;

    IInfoObject read(String cuid) throws SDKException;

    IInternalManagedObjectIterator readAll() throws SDKException;

    /**
     * Unlike readAllKind and readByCuids, these return a List rather than a cursor.
     */
    List<IInfoObject> readAllCuids(Iterator<String> it) throws SDKException;

    List<IInfoObject> readAllIds(Iterator<Integer> it) throws SDKException;

    IInternalManagedObjectIterator readAllKind(String kind) throws SDKException;

    IInternalManagedObjectIterator readByCuids(Collection<String> cuids) throws SDKException;

    IInternalManagedObjectIterator readByIds(Collection<Integer> siids) throws SDKException;

    int size() throws SDKException;

    void update(IInfoObject infoObject) throws SDKException;

    void updateAll(Iterator<IInfoObject> it) throws SDKException;

    void updateAtomic(Iterator<IInfoObject> it) throws SDKException;

    void write(IInfoObject infoObject) throws SDKException;

    void writeAll(Iterator<IInfoObject> it) throws SDKException;

    void writeAtomic(Iterator<IInfoObject> it) throws SDKException;

    int count(String whereclause) throws SDKException;

    IInternalManagedObjectIterator query(String whereclause) throws SDKException;

    /**
     * The boolean issketch is an extra flag on the where-clause query; the one-argument overload
     * omits it.
     */
    IInternalManagedObjectIterator query(String whereclause, boolean issketch) throws SDKException;

    /**
     * Keys the returned map by Integer with String values.
     */
    Map<Integer, String> queryIdMap(String whereclause) throws SDKException;
}

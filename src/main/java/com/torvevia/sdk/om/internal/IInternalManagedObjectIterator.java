/*
 * Declares a cursor over info objects whose hasNext, next, remove, update and close may throw
 * SDKException, with asCollectionsIterator exposing it as a standard java.util.Iterator.
 */
package com.torvevia.sdk.om.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;

import java.util.Iterator;

public interface IInternalManagedObjectIterator {
    Iterator<IInfoObject> asCollectionsIterator();

    boolean hasNext() throws SDKException;

    IInfoObject next() throws SDKException;

    void remove() throws SDKException;

    void update(IInfoObject infoObject) throws SDKException;

    void close() throws SDKException;
}

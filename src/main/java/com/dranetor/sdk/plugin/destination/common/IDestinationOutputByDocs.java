package com.dranetor.sdk.plugin.destination.common;

import java.util.Collection;

/**
 * Output entries grouped by source document ID.
 */
public interface IDestinationOutputByDocs<T, E extends IDestinationOutputPerDoc<T>> extends Collection<E>
{
    /**
     * Returns the existing entry for docId, creating an empty one only when none exists.
     */
    public E addDoc(int docId);

    /**
     * Returns the output entry for the given source document ID
     * 
     * @param docId
     * @return the output entry of the document
     */
    public E getDoc(int docId);

    public boolean removeDoc(int docId);

}

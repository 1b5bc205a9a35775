package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

/**
 * Query that returns results in batches. Loop with hasNext()/next(), and always call close(),
 * including when the loop ends early or throws.
 */
public interface IStreamingQuery
{
    /**
     * 
     * @return true if there are more infoobjects to retrieve
     * @throws SDKException
     */
    boolean hasNext() throws SDKException;
    
    /**
     * 
     * @return the next set of infobjects
     * @throws SDKException
     */
    IInfoObjects next() throws SDKException;

    /**
     * closes a streaming query. Failure to close a query will result in resource leaks in CMS
     * @throws SDKException
     */
    void close() throws SDKException;
}

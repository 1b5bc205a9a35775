package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Supplies the IInfoObjects to be committed on demand.
 */
public interface ICommitStream {

    /**
     * @param infoObject the committed value.
     */
    void onUpdate(IInfoObject infoObject) throws SDKException;

    /**
     * @return the number of values in the stream.
     */
    int getSize();

    /**
     * @return Whether there are more objects on the Stream.
     */
    boolean hasNext() throws SDKException;

    /**
     * @return Get the next object.
     */
    IInfoObject next() throws SDKException;

    /**
     * @return next available in timeout period.
     */
    List<IInfoObject> nextWithAvailable(long timeout, TimeUnit unit) throws SDKException;
    
    /**
     * Restarts the stream so its objects can be supplied again from the beginning.
     */
    void reset() throws SDKException;
}

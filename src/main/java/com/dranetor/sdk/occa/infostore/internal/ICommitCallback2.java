package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * Extends the callback with an overload that receives the committed object rather than only its
 * ID.
 */
public interface ICommitCallback2 extends ICommitCallback {

    /**
     * Used to inform that an IInfoObject has been committed.
     * @param infoObject The IInfoObject that was committed.
     */
    abstract public void onCommitted(IInfoObject infoObject);
}

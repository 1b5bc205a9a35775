package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.ICommitError;
import com.dranetor.sdk.occa.infostore.ICommitWarning;

/**
 * Callbacks made during a commit for progress, errors, warnings, completed objects and
 * cancellation polling.
 */
public interface ICommitCallback {

    /**
     * Used to provide progress on the status of the commit.
     *
     * @param percentComplete Range from 0-1.
     */
    abstract public void onProgressUpdate(float percentComplete);

    /**
     * Used to inform of an error that occurred during commit.
     * @param commitError The error that occurred.
     */
    abstract public void onError(ICommitError commitError);

    /**
     * Used to inform of an warning that occurred during commit.
     * @param commitWarning The warning that occurred.
     */
    abstract public void onWarning(ICommitWarning commitWarning);

    /**
     * Used to inform that an IInfoObject has been committed.
     * @param id The ID of the IInfoObject that was committed.
     */
    abstract public void onCommitted(int id);

    /**
     * Used to poll whether the user has requested a stop to the commit.
     * @return Whether the user requested a halt to execution of the commit.
     */
    abstract public boolean onHaltDecision();
}

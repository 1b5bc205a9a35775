/*
 * Result entry for a failed commit, built from either the server's oca_abuse or an SDKException;
 * CommitResultInfo holds whichever was given.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.ICommitError;

public class CommitError extends CommitResultInfo implements ICommitError {

    public CommitError(oca_abuse abuse) {
        super(abuse);
    }

    public CommitError(SDKException sdke) {
        super(sdke);
    }
}

/*
 * Result entry for a commit warning, built from either the server's oca_abuse or an SDKException;
 * CommitResultInfo holds whichever was given.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.ICommitWarning;

public class CommitWarning extends CommitResultInfo implements ICommitWarning {

    public CommitWarning(oca_abuse abuse) {
        super(abuse);
    }

    public CommitWarning(SDKException sdke) {
        super(sdke);
    }
}

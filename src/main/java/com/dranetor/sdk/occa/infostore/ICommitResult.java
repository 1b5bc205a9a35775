/*
 * The outcome of a commit: its errors and warnings, its rename records and an accessor for a fatal
 * SDKException.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import java.util.List;

public interface ICommitResult
{
    ICommitErrors getErrors();
    ICommitWarnings getWarnings();
    List<IRenameRecord> getRenameResults();
    SDKException getFatalException();
}

/*
 * An ArrayList of ICommitError values that also serves as the ICommitErrors result type.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.ICommitError;
import com.dranetor.sdk.occa.infostore.ICommitErrors;

import java.util.ArrayList;

public class CommitErrors extends ArrayList<ICommitError> implements ICommitErrors {
}

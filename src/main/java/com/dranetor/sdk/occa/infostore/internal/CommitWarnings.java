/*
 * An ArrayList of ICommitWarning values that also serves as the ICommitWarnings result type.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.ICommitWarning;
import com.dranetor.sdk.occa.infostore.ICommitWarnings;

import java.util.ArrayList;

public class CommitWarnings extends ArrayList<ICommitWarning> implements ICommitWarnings {
}

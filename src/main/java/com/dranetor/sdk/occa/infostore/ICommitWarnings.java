package com.dranetor.sdk.occa.infostore;

import java.util.List;

/**
 * The warnings of one commit, in the order the server reported them.
 */
public interface ICommitWarnings extends List<ICommitWarning>
{
}

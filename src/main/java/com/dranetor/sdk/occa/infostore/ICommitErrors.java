package com.dranetor.sdk.occa.infostore;

import java.util.List;

/**
 * The errors of one commit, in the order the server reported them.
 */
public interface ICommitErrors extends List<ICommitError>
{
}

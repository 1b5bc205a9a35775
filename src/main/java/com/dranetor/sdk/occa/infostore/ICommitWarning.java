package com.dranetor.sdk.occa.infostore;

/**
 * One commit warning reported by the server for an object or a group of objects.
 */
public interface ICommitWarning extends ICommitResultInfo
{
}

package com.dranetor.sdk.occa.infostore;

/**
 * One commit error reported by the server for an object or a group of objects.
 */
public interface ICommitError extends ICommitResultInfo
{
}

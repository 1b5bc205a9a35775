package com.torvevia.foundation.exception;

/**
 * Marks an exception that reports an internal error of a server or the platform rather than a
 * misuse by the caller.
 */
public interface IInternalException
{
}

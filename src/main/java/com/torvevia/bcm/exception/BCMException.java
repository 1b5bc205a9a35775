/*
 * A checked exception at the root of the package's errors. UsageError and UnexpectedError extend
 * it, so one catch handles all three.
 */
package com.torvevia.bcm.exception;

/**
 * Thrown when a cryptographic operation fails.
 */
public class BCMException extends Exception
{
    private static final long serialVersionUID = 1L;

    public BCMException(String message)
    {
        super(message);
    }

    public BCMException(String message, Throwable cause)
    {
        super(message, cause);
    }
}

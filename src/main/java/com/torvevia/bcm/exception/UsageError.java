package com.torvevia.bcm.exception;

/**
 * Thrown when a cryptographic operation is called with invalid arguments (a key or IV of the
 * wrong size, a buffer too small, ...).
 */
public class UsageError extends BCMException
{
    private static final long serialVersionUID = 1L;

    /**
     * A BCMException, so callers catching BCMException also catch argument errors.
     */
    public UsageError(String message)
    {
        super(message);
    }

    public UsageError(String message, Throwable cause)
    {
        super(message, cause);
    }
}

package com.torvevia.bcm.exception;

/**
 * Thrown when the cryptographic provider fails unexpectedly.
 */
public class UnexpectedError extends BCMException
{
    private static final long serialVersionUID = 1L;

    /**
     * A BCMException, so catching BCMException catches this too.
     */
    public UnexpectedError(String message, Throwable cause)
    {
        super(message, cause);
    }
}

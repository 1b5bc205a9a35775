package com.dranetor.celib.stringhandler;

import com.dranetor.celib.exception.SILibException;

/**
 * Thrown when a string can't be packed or unpacked.
 */
public class StringHandlerException extends SILibException
{
    private static final long serialVersionUID = 1L;

    public StringHandlerException(String message)
    {
        super(message);
    }

    /**
     * Keeps the underlying failure, such as a missing digest algorithm, as the cause.
     */
    public StringHandlerException(String message, Throwable cause)
    {
        super(message, cause);
    }
}

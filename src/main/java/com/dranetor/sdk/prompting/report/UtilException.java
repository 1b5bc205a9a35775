package com.dranetor.sdk.prompting.report;

/** A failure of the prompting helpers. */
public class UtilException extends Exception
{
    public UtilException(String message)
    {
        super(message);
    }

    public UtilException(String message, Throwable cause)
    {
        super(message, cause);
    }
}

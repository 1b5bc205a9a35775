package com.torvevia.enterprisetakeactionservice.exception;

/** A failure of the take-action (report-to-report interface) service. */
public class CRTakeActionServiceException extends Exception
{
    public CRTakeActionServiceException(String message)
    {
        super(message);
    }

    /**
     * The cause keeps the I/O or address failure behind the call.
     */
    public CRTakeActionServiceException(String message, Throwable cause)
    {
        super(message, cause);
    }
}

package com.torvevia.ras21.clientsdk;

/** The connection to the server failed or the server refused it. */
public class ServerConnectionException extends RAS21SDKException
{
    public ServerConnectionException(int errorCode, String message, String rootCause, String debugString)
    {
        super(errorCode, message, rootCause, debugString, null);
    }

    public ServerConnectionException(int errorCode, String message, String rootCause, String debugString, Throwable cause)
    {
        super(errorCode, message, rootCause, debugString, cause);
    }
}

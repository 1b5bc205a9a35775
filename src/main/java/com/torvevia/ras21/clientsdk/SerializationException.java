package com.torvevia.ras21.clientsdk;

/** A serialized connection could not be read back. */
public class SerializationException extends RAS21SDKException
{
    public SerializationException(String message, Throwable cause)
    {
        super(0, message, null, null, cause);
    }
}

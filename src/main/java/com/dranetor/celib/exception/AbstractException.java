package com.dranetor.celib.exception;

/**
 * Base of the SDK's and the framework's exceptions. The message is looked up by resource id
 * (the bundle; by default the outermost class's name with "Resources" appended) and
 * localization id (the key; by default the simple class name) in the asked locale and filled
 * with the message parameters.
 */
public abstract class AbstractException extends CEException
{
    private static final long serialVersionUID = 1L;

    protected AbstractException(String[] messageParams, Throwable cause, String errorCode)
    {
        super(null, null, errorCode, messageParams, cause, null);
    }

    protected AbstractException(String[] messageParams, Throwable cause, int errorCode)
    {
        this(messageParams, cause, String.valueOf(errorCode));
    }

    protected AbstractException(String[] messageParams, Throwable cause, String errorCode, ClassLoader cl)
    {
        super(null, null, errorCode, messageParams, cause, cl);
    }

    protected AbstractException(String resourceID, String locID, String errorCode, String[] messageParams,
                                Throwable cause)
    {
        super(resourceID, locID, errorCode, messageParams, cause, null);
    }

    protected AbstractException(String resourceID, String locID, String errorCode, String[] messageParams,
                                Throwable cause, ClassLoader cl)
    {
        super(resourceID, locID, errorCode, messageParams, cause, cl);
    }
}

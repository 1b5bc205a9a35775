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
        // Passing null resource and localization IDs selects the class-derived defaults described
        // above.
        super(null, null, errorCode, messageParams, cause, null);
    }

    protected AbstractException(String[] messageParams, Throwable cause, int errorCode)
    {
        // The code is stored as its decimal string, for example 42 becomes "42", so
        // CEException.getExceptionCode parses it back to 42.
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

    /** @return the message parameters as strings */
    public String[] getMessageParams()
    {
        Object[] params = getCheckedExceptionMessageParams();
        // When the parameters already are a String[], that same array is returned, not a copy.
        if (params instanceof String[])
            return (String[]) params;
        String[] strings = new String[params.length];
        for (int i = 0; i < params.length; i++)
            strings[i] = params[i] == null ? null : params[i].toString();
        return strings;
    }

    /**
     * @return the cause's own code when it is a CEException, so that wrapping keeps the original
     *         code; defaultCode otherwise
     */
    protected static int getExceptionCode(Throwable cause, int defaultCode)
    {
        // Only a CEException cause passes its code on, and a cause whose code is missing or not
        // numeric passes on 0.
        return cause instanceof CEException ? ((CEException) cause).getExceptionCode() : defaultCode;
    }
}

package com.dranetor.celib.exception;

import java.util.Locale;

/**
 * Thrown by the common libraries (URL parsing, digests, preferences) with a plain message.
 */
public class SILibException extends CEException
{
    private static final long serialVersionUID = 1L;

    private final String m_message;

    public SILibException(String message)
    {
        this(message, null);
    }

    public SILibException(String message, Throwable cause)
    {
        // Having no error code makes getExceptionCode return 0.
        super(null, null, null, new String[] { message }, cause, null);
        m_message = message;
    }

    /**
     * The plain message is returned for every locale, without any resource lookup.
     */
    public String getMessage(Locale locale)
    {
        return m_message;
    }
}

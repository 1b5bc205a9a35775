/*
 * Builds the message of an unchecked exception from a resource bundle found by class name, and
 * falls back to the key and parameters when the bundle or key is missing. getMessage and
 * getLocalizedMessage both use the locale from CheckedException.getMessageLocale. getDetailMessage
 * appends the cause chain, and getErrorCodeString reads an optional "_code" key.
 */
package com.dranetor.celib.exception;

import com.torvevia.foundation.exception.CheckedException;
import com.torvevia.foundation.exception.IException;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Unchecked exception of the common libraries. As with {@link AbstractException} the message is
 * looked up in the resources of the outermost class (its name with "Resources" appended) under
 * the simple class name and filled with the message parameters.
 */
public class CERuntimeException extends RuntimeException implements IException
{
    private static final long serialVersionUID = 1L;

    private final Object[] m_params;

    /**
     * @param messageParams message parameters; the array is kept, not copied
     * @param cause optional cause
     */
    protected CERuntimeException(String[] messageParams, Throwable cause)
    {
        super(cause);
        // A null parameter array becomes an empty one, so the message code needs no null check.
        m_params = messageParams == null ? new Object[0] : messageParams;
    }

    protected String getResourceID()
    {
        String name = getClass().getName().replace('.', '/');
        // Cutting at the last '$' makes nested classes share their outermost class's bundle, so
        // a.b.Outer$Inner gives a/b/OuterResources.
        int delim = name.lastIndexOf('$');
        if (delim != -1)
            name = name.substring(0, delim);
        return name + "Resources";
    }

    protected String getLocID()
    {
        String name = getClass().getName();
        // Keeps the part after the last '.' or '$', so a.b.Outer$Inner gives "Inner".
        return name.substring(Math.max(name.lastIndexOf('.'), name.lastIndexOf('$')) + 1);
    }

    private ResourceBundle getBundle(Locale locale)
    {
        try {
            return ResourceBundle.getBundle(getResourceID(), locale, getClass().getClassLoader());
        }
        catch (MissingResourceException e) {
            // A missing bundle gives null, so callers use the built-in text instead of failing.
            return null;
        }
    }

    public String getMessage()
    {
        return getMessage(CheckedException.getMessageLocale());
    }

    public String getLocalizedMessage()
    {
        return getMessage(CheckedException.getMessageLocale());
    }

    public String getMessage(Locale locale)
    {
        if (locale == null)
            locale = CheckedException.getMessageLocale();
        ResourceBundle bundle = getBundle(locale);
        if (bundle != null) {
            try {
                // MessageFormat fills {0}, {1} and so on with the parameters, formatted for the
                // given locale.
                return new MessageFormat(bundle.getString(getLocID()), locale).format(m_params);
            }
            catch (MissingResourceException e) {
                // fall through
            }
        }
        // Fallback text is the key and then the parameters, e.g. "Inner: x, y", or just "Inner"
        // when there are none.
        StringBuilder sb = new StringBuilder(getLocID());
        for (int i = 0; i < m_params.length; i++)
            sb.append(i == 0 ? ": " : ", ").append(m_params[i]);
        return sb.toString();
    }

    public String getDetailMessage()
    {
        return getDetailMessage(CheckedException.getMessageLocale());
    }

    public String getDetailMessage(Locale locale)
    {
        StringBuilder sb = new StringBuilder(String.valueOf(getMessage(locale)));
        Throwable cause = getCause();
        // A cause that is an IException adds its own detail text, so the messages of the chain
        // appear one per line.
        if (cause != null && cause != this) {
            sb.append('\n').append(cause instanceof IException
                ? ((IException) cause).getDetailMessage(locale)
                : cause.toString());
        }
        return sb.toString();
    }

    public String getErrorCodeString()
    {
        // The code is always read from the English bundle, so it does not depend on the caller's
        // locale, and it is null when the "_code" key is absent.
        ResourceBundle bundle = getBundle(Locale.ENGLISH);
        if (bundle != null) {
            try {
                return bundle.getString(getLocID() + "_code");
            }
            catch (MissingResourceException e) {
                // no code
            }
        }
        return null;
    }

    public String serialize()
    {
        return IException.Factory.serialize(this);
    }
}

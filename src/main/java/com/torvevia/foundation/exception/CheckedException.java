package com.torvevia.foundation.exception;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Base of the checked exceptions whose message is looked up in a resource bundle: the bundle is
 * named by the resource id, the message pattern by the localization id, and the pattern is
 * filled with the message parameters. The key &lt;localization id&gt;_code gives the error code
 * string shown to users.
 */
public class CheckedException extends Exception implements IException
{
    private static final long serialVersionUID = 1L;

    private final String m_resourceID;

    private final String m_locID;

    private final Object[] m_params;

    private final String m_errorCode;

    /**
     * Transient because class loaders are not serializable; after deserialization it is null and
     * this class's own loader is used.
     */
    private transient ClassLoader m_classLoader;

    /**
     * @param resourceID base name of the resource bundle, null for {@link #getResourceID()}'s default
     * @param locID key of the message pattern, null for {@link #getLocID()}'s default
     * @param params message parameters, may be null
     * @param errorCode error code, may be null
     * @param cause optional cause
     * @param cl class loader of the resources, null for this class's loader
     */
    protected CheckedException(String resourceID, String locID, Object[] params, String errorCode,
                               Throwable cause, ClassLoader cl)
    {
        super(cause);
        m_resourceID = resourceID;
        m_locID = locID;
        // Never null, so the message code needs no null checks for parameters.
        m_params = params == null ? new Object[0] : params;
        m_errorCode = errorCode;
        m_classLoader = cl;
    }

    /** @return the locale messages are given in when none is asked for */
    public static Locale getMessageLocale()
    {
        return Locale.getDefault();
    }

    /** @return the message parameters (the array itself, so that subclasses may fill it) */
    protected Object[] getCheckedExceptionMessageParams()
    {
        // The stored array itself, so writing to it changes the messages built later.
        return m_params;
    }

    /**
     * @return the base name of the resource bundle used when none was given at construction: the
     *         name of the outermost class, as a path, with "Resources" appended
     */
    protected String getResourceID()
    {
        // For example "com.x.FooError$Bad" gives "com/x/FooErrorResources".
        String name = getClass().getName().replace('.', '/');
        int delim = name.lastIndexOf('$');
        if (delim != -1)
            name = name.substring(0, delim);
        return name + "Resources";
    }

    /**
     * @return the key of the message pattern; by default the simple name of the class (for a
     *         nested class the part after the last '$')
     */
    protected String getLocID()
    {
        if (m_locID != null)
            return m_locID;
        String name = getClass().getName();
        // For example "com.x.FooError$Bad" gives "Bad" and "com.x.FooError" gives "FooError".
        return name.substring(Math.max(name.lastIndexOf('.'), name.lastIndexOf('$')) + 1);
    }

    /** @return the error code given at construction, may be null */
    protected String getCheckedExceptionErrorCode()
    {
        return m_errorCode;
    }

    private ResourceBundle getBundle(Locale locale)
    {
        String id = m_resourceID != null ? m_resourceID : getResourceID();
        ClassLoader cl = m_classLoader != null ? m_classLoader : getClass().getClassLoader();
        try {
            return ResourceBundle.getBundle(id, locale, cl);
        }
        catch (MissingResourceException e) {
            // A missing bundle is not an error: getMessage then falls back to the key and
            // parameters.
            return null;
        }
    }

    public String getMessage()
    {
        return getMessage(getMessageLocale());
    }

    /**
     * Same as getMessage(): both use the default locale.
     */
    public String getLocalizedMessage()
    {
        return getMessage(getMessageLocale());
    }

    public String getMessage(Locale locale)
    {
        if (locale == null)
            locale = getMessageLocale();
        ResourceBundle bundle = getBundle(locale);
        if (bundle != null) {
            String message = constructErrorMessage(bundle, locale, getLocID());
            // An empty pattern counts as missing and also falls back.
            if (message != null && message.length() > 0)
                return message;
        }
        // no resource: the key and the parameters
        StringBuilder sb = new StringBuilder(getLocID());
        // For example key "NotFound" with parameters {"a.txt", 3} gives "NotFound: a.txt, 3".
        for (int i = 0; i < m_params.length; i++)
            sb.append(i == 0 ? ": " : ", ").append(m_params[i]);
        return sb.toString();
    }

    /**
     * Builds the message from the pattern stored under strID in the bundle.
     *
     * @return the message, or null when the bundle has no such pattern
     */
    public String constructErrorMessage(ResourceBundle bundle, Locale locale, String strID)
    {
        String pattern;
        try {
            pattern = bundle.getString(strID);
        }
        catch (MissingResourceException e) {
            return null;
        }
        // MessageFormat treats single quotes as escapes, so a pattern needs '' for a literal
        // apostrophe; numbers and dates follow the locale.
        MessageFormat format = new MessageFormat(pattern, locale);
        return format.format(m_params);
    }

    public String getDetailMessage()
    {
        return getDetailMessage(getMessageLocale());
    }

    /** @return the message followed by the messages of the causes, one a line */
    public String getDetailMessage(Locale locale)
    {
        StringBuilder sb = new StringBuilder(String.valueOf(getMessage(locale)));
        Throwable cause = getCause();
        // An IException cause adds its own causes' details; any other cause adds only its
        // toString.
        if (cause != null && cause != this) {
            String causeMessage = cause instanceof IException
                ? ((IException) cause).getDetailMessage(locale)
                : cause.toString();
            sb.append('\n').append(causeMessage);
        }
        return sb.toString();
    }

    /** @return the code under &lt;localization id&gt;_code in the resources, else the error code */
    public String getErrorCodeString()
    {
        // Always English, so the code shown to users does not depend on their locale.
        ResourceBundle bundle = getBundle(Locale.ENGLISH);
        if (bundle != null) {
            try {
                return bundle.getString(getLocID() + "_code");
            }
            catch (MissingResourceException e) {
                // no code in the resources
            }
        }
        // Falls back to the code given at construction, which may be null.
        return m_errorCode;
    }

    public String serialize()
    {
        // Java serialization, so the parameters and causes must be serializable.
        return IException.Factory.serialize(this);
    }
}

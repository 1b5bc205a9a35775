package com.dranetor.sdk.exception;

import com.torvevia.foundation.exception.IInternalException;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.enterprise.ocaframework.idl.OCA.message_id;
import com.dranetor.enterprise.ocaframework.idl.OCA.message_type;
import com.dranetor.enterprise.ocaframework.idl.OCA.message_union;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.internal.ServerExceptionMap;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.holder.internal.IntHolder;

import java.text.Format;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Maps an error from the server to the client
 * 
 */
public class SDKServerException extends SDKException implements IInternalException
{
    private static final String RESOURCES = "com/dranetor/sdk/exception/SDKServerExceptionResources";
    private static final String SVRMSG_RESOURCES = "com/dranetor/sdk/exception/internal/ServerMsgResources";

    /** This is used to tell the getString() method that it should use an IBagUnpacker */
    private static final String MAGIC_PREFIX = "*!)#3^9$";

    private String m_errorCodeString;
    private String m_resourceID;
    private ClassLoader m_classLoader;

    private boolean m_appendErrorCode = false;

    /**
     * Places an error code from the CMS into this exception.
     * 
     * @param e the error code from the CMS
     */
    protected SDKServerException(oca_abuse e)
    {
        this(e, SVRMSG_RESOURCES, false);
        m_classLoader = SDKServerException.class.getClassLoader();

    }

    /**
     * Places an error code from the CMS into this exception.
     * 
     * @param e the error code from the CMS
     * @param serverResources the server resources
     */
    protected SDKServerException(oca_abuse e, String serverResources,
            boolean appendErrorCode)
    {
        this(e, serverResources, appendErrorCode, SDKServerException.class.getClassLoader());
    }

    /**
     * Places an error code from the CMS into this exception.
     * 
     * @param e the error code from the CMS
     * @param serverResources the server resources
     * @param classLoader the resource class loader
     */
    protected SDKServerException(oca_abuse e, String serverResources,
            boolean appendErrorCode, ClassLoader classLoader)
    {
        // The server error code is mapped to the SDK code passed to the superclass. The name of
        // the resources is kept for the key lookups below.
        super(serverResources, null, null, e, ServerExceptionMap.mapServerExceptionCode(e.errCode), classLoader);
        m_resourceID = serverResources;
        m_appendErrorCode = appendErrorCode;
        m_classLoader = classLoader;
    }

    /**
     * Maps a OCA error to a Java exception.
     * 
     * @param e the error code from the CMS
     * @return A Java exception that corresponds with the given exception.
     */
    public static SDKException map(oca_abuse e)
    {

        // unknown user for trusted authentication
        if (e.errCode == 10523)
        {
            // Error 10523 gets its own subclass so callers can catch it by type. Its messages are
            // formatted the same way.
            return new UnknownTrustedAuthUserException(e);
        }
        return new SDKServerException(e);
    }

    /**
     * Returns the error code of this exception.
     * 
     * @return the error code of this exception.
     */
    public int getErrorCode()
    {
        oca_abuse cause = (oca_abuse) getCause();
        if (cause != null)
        {
            return cause.errCode;
        }
        // Zero stands for "no server cause".
        return 0;
    }

    /**
     * @see com.dranetor.sdk.exception.SDKException#getErrorCodeString()
     */
    public String getErrorCodeString()
    {

        // If we already know it, just return it
        if (m_errorCodeString != null)
        {
            // Only a successful lookup is cached. A miss is looked up again on every call.
            return m_errorCodeString;
        }

        // Otherwise, retrieve it
        oca_abuse cause = (oca_abuse) getCause();
        if (cause != null)
        {
            message_union[] messages = cause.messages;
            if (messages != null && messages.length > 0)
            {
                message_type type = messages[0].discriminator();
                // Only the first message is used, and only when it is a resource id. The English
                // key is "<msgId>_code", for example "33007_code".
                if (type.equals(message_type.mt_id))
                {
                    message_id id = messages[0].msgId();
                    String errorCode = this.getStringFromResourceBundle(Integer.toString(id.msgId) + "_code", Locale.ENGLISH);
                    if (errorCode != null)
                    {
                        m_errorCodeString = errorCode;
                        return m_errorCodeString;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns the Id of the object which caused this exception
     * 
     * @return the id of the object which caused this exception
     */
    public int getFailedObjectID()
    {
        return 0;
    }

    /**
     * @see com.torvevia.foundation.exception.CheckedException#getMessage()
     */
    public String getMessage(Locale locale)
    {
        StringBuffer buffer = new StringBuffer();
        oca_abuse cause = (oca_abuse) this.getCause();
        if (cause != null)
        {
            IntHolder indexHolder = new IntHolder();
            indexHolder.set(0);

            message_union[] messages = cause.messages;
            // getString consumes one message plus all of its nested parameters and advances the
            // index. Each loop pass therefore adds one complete top-level message and a newline.
            while (indexHolder.get() < messages.length)
            {
                buffer.append(getString(messages, indexHolder, locale));
                buffer.append('\n');
            }
        }

        return buffer.toString();
    }

    /**
     * Returns the detail message string of this exception.
     */
    public String getDetail()
    {
        return getDetailMessage();
    }

    /**
     * @see com.dranetor.sdk.exception.SDKException#getDetailMessage(java.util.Locale)
     * @return string detailed error message
     */
    public String getDetailMessage(Locale locale)
    {
        StringBuffer buffer = new StringBuffer(getMessage(locale));
        oca_abuse cause = (oca_abuse) this.getCause();
        if (cause != null && cause.details != null)
        {
            buffer.append("\n");
            // The details pattern comes from the SDK's own resources, not from the server
            // resources or the class loader used for messages.
            ResourceBundle rb = ResourceBundle.getBundle(RESOURCES, locale);
            String pattern = rb.getString("DETAILS");
            buffer.append(MessageFormat.format(pattern, cause.details));
            buffer.append('\n');
        }

        return buffer.toString();
    }

    /**
     * Constructs the error string
     * 
     * @param messages the error message array (sequence of embedded resource ids and their parameters)
     * @param indexHolder the current index location we are in the array
     * @return string The string representing the error message.
     */
    protected String getString(message_union[] messages, IntHolder indexHolder, Locale locale)
    {

        int index = indexHolder.get();
        message_type type = messages[index].discriminator();
        // The index is advanced before the parameters are read, so the recursive calls below
        // consume the entries that follow. For example, [id 100 with 2 strings, "a", "b"] formats
        // 100 with {0}=a and {1}=b and leaves the index at 3.
        indexHolder.set(index + 1);

        if (type.equals(message_type.mt_id))
        {
            // this is a resource I can search
            message_id id = messages[index].msgId();
            String pattern = getStringFromResourceBundle(Integer.toString(id.msgId), locale);

            if (m_appendErrorCode && pattern != null)
            {
                // The code appended is always the one for the first message of the cause, even for
                // nested messages.
                pattern += " (" + getErrorCodeString() + ")";
            }

            // get all the parameters for this resource
            Object[] strings = new String[id.num_strings];
            for (int i = 0; i < id.num_strings; ++i)
            {
                // Parameters are read even when the pattern is missing, so the index stays aligned
                // with the message array.
                strings[i] = getString(messages, indexHolder, locale);
            }

            if (pattern == null)
            {
                pattern = ServerMsgResourcesBundle.getMissingResourcePattern(locale);
                StringBuffer buf = new StringBuffer();
                for (int i = 0; i < strings.length; i++)
                {
                    Object string = strings[i];
                    buf.append(string);
                    buf.append(' ');
                }
                // The fallback gets the id and the space-joined parameters, for example "a b " for
                // the parameters a and b.
                return MessageFormat.format(pattern, new String[] { Integer.toString(id.msgId), buf.toString() });
            }

            // A pattern with no placeholders is returned as it is, so an apostrophe such as in
            // "can't" is not removed by MessageFormat quoting.
            Format[] formats = new MessageFormat(pattern).getFormats();
            if (formats != null && formats.length > 0)
            {
                return MessageFormat.format(pattern, strings);
            }
            return pattern;
        }
        else if (type.equals(message_type.mt_string))
        {
            String msgString = messages[index].msgString();
            if (msgString != null && msgString.startsWith(MAGIC_PREFIX))
            {
                // A string with this prefix carries a packed bag of localized texts. The text
                // after the prefix is unpacked and the entry for the locale is returned.
                IBagUnpacker unpacker = new WireOb3Unpacker();
                unpacker.initialize(msgString.substring(MAGIC_PREFIX.length()));
                PropertyBag localizedMessages = new PropertyBag();
                localizedMessages.unpack(unpacker);
                return localizedMessages.getString(locale);
            }
            return messages[index].msgString();
        }
        else
        {
            // in the unlikely case that we could not even do that.
            return "";
        }
    }

    private String getStringFromResourceBundle(String key, Locale locale)
    {
        if (locale == null)
        {
            // A null locale falls back to the JVM default. A missing bundle or key gives null, not
            // an exception.
            locale = Locale.getDefault();
        }
        try
        {
            ResourceBundle bundle = ResourceBundle.getBundle(m_resourceID, locale, m_classLoader);
            return bundle.getString(key);
        }
        catch (MissingResourceException e)
        {
            // Handle missing resources gracefully
            return null;
        }
    }

    public String constructErrorMessage(ResourceBundle bundle, Locale locale, String strID)
    {
        // The bundle and id are ignored. The message always comes from the server cause.
        return getMessage(locale);
    }

    public static class UnknownTrustedAuthUserException extends SDKServerException
    {
        protected UnknownTrustedAuthUserException(oca_abuse e)
        {
            super(e);
        }
    }
}

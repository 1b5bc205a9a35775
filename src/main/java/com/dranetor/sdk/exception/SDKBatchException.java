/*
 * Gathers the exceptions of one batch into a single exception whose message lists each of them
 * under a summary line. The constructor copies the list and passes its size as the summary's
 * placeholder. getMessage and getDetailMessage then number the entries from 1, using the "message"
 * and "detail" patterns from the same resource bundle.
 */
package com.dranetor.sdk.exception;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This exception holds the exceptions of the individual operations of a
 * batch.
 */
public class SDKBatchException extends SDKException
{
    private List m_exceptions;

    private static final String RESOURCE_ID = "com/dranetor/sdk/exception/SDKBatchExceptionResources";

    /* package */SDKBatchException(List exceptions)
    {
        // Every element must be an SDKException, since both message methods cast each one.
        super(RESOURCE_ID, "description",
        // placeholders
                new String[] { Integer.toString(exceptions.size()) }, null,
                SDKExceptionCode.Error_SDKBatchException_Undefined);
        m_exceptions = new ArrayList(exceptions);
    }

    /**
     * Returns a list of exceptions that describe error conditions for the
     * individual operations.
     * 
     * @return a list of exceptions that describe error conditions for the
     *         individual operations.
     */
    public List getExceptions()
    {
        // Returns the held copy itself, so changes a caller makes to it show up in later messages.
        return m_exceptions;
    }

    public String getMessage(Locale locale)
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append(super.getMessage(locale));
        buffer.append('\n');
        for (int i = 0; i < m_exceptions.size(); i++)
        {
            SDKException e = (SDKException) m_exceptions.get(i);
            String format = ResourceBundle.getBundle(RESOURCE_ID, locale).getString("message");
            // Numbers the entries from 1. For example, two exceptions give the summary line, then
            // lines for 1 and 2, each followed by a newline.
            String message = MessageFormat.format(format, Integer.toString(i + 1), e.getMessage(locale));
            buffer.append(message);
            buffer.append('\n');
        }
        return buffer.toString();
    }

    public String getDetail()
    {
        return getDetailMessage();
    }

    public String getDetailMessage(Locale locale)
    {
        StringBuffer buffer = new StringBuffer();
        // Starts with the same summary line as getMessage; only the per-entry pattern and text
        // differ.
        buffer.append(super.getMessage(locale));
        buffer.append('\n');
        for (int i = 0; i < m_exceptions.size(); i++)
        {
            SDKException e = (SDKException) m_exceptions.get(i);
            String format = ResourceBundle.getBundle(RESOURCE_ID, locale).getString("detail");
            String message = MessageFormat.format(format, Integer.toString(i + 1), e.getDetailMessage(locale));
            buffer.append(message);
            buffer.append('\n');
        }
        return buffer.toString();
    }

}

/*
 * SDK exception whose message is the first entry of the string array it is built with; both
 * message getters return that one string, and the locale passed to the localized getter is
 * ignored.
 */
package com.dranetor.sdk.occa.managedreports.ras.internal;

import com.dranetor.sdk.exception.SDKException;

class ManagedRASException extends SDKException
{
    // ------------------------------ members ----------------------------------

    private String m_Message = null;

    private Exception m_Cause = null;

    // ---------------------------- constuctors --------------------------------

    protected ManagedRASException(String[] message, Exception cause)
    {
        super(message, cause);
        // An empty message array makes this index throw, and any entries after the first are not
        // kept here.
        m_Message = message[0];
        m_Cause = cause;
    }

    // ------------------------------ methods ----------------------------------
    //
    
    /** 
     *  Gets the message for this exception
     * 
     * @return
     * 
     */
    public String getMessage(java.util.Locale locale)
    {
        // The locale is not used, so every locale gets the same stored string.
        return getMessage();
    }

    /** 
     *  Gets the message for this exception
     * 
     * @return
     * 
     */
    public String getMessage()
    {
        return m_Message;
    }

}

package com.dranetor.sdk.plugin.destination.smtp;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.destination.common.IDestinationOutputByDocs;
import com.dranetor.sdk.plugin.destination.common.IDestinationScheduleOptions;

import java.util.List;
import java.util.Set;

/**
 * This interface exposes methods for setting and getting various SMTP schedule options.
 * These methods enable programmatic administration and usage of the SMTP Destination plug-in.
 *
 * @see IDestinationScheduleOptions
*/
public interface ISMTPOptions extends IDestinationScheduleOptions
{
    /**
     * SMTP Authentication defines.
     * These are the allowed values for {@link ISMTPOptions#setSMTPAuthenticationType setSMTPAuthenticationType}
     * and {@link ISMTPOptions#getSMTPAuthenticationType getSMTPAuthenticationType}.
     * <br>As with all constants in this SDK, you should use the constant name rather than the value in code.
     */
    public interface CeSMTPAuthentication
    {
        /// No authentication.
        public static final int NONE = 0;
        /// Plain text authentication.
        public static final int PLAIN = 1;
        /// Login authentication.
        public static final int LOGIN = 2;
    }

    /** 
     * @return SMTP server <u>domain</u> name setting for this SMTP Destination plug-in instance.
     */
    public String getDomainName() throws SDKException;
    /** 
     * Set the SMTP server <u>domain</u> name for this SMTP Destination plug-in instance.
     */
    public void setDomainName(String strVal);

    /** 
     * @return SMTP server <u>machine</u> name setting for this SMTP Destination plug-in instance.
     */
    public String getServerName() throws SDKException;
    /** 
     * Set the SMTP server <u>machine</u> name for this SMTP Destination plug-in instance.
     */
    public void setServerName(String strVal);

    /** 
     * Get SMTP port setting.
     * @return SMTP port setting for this SMTP Destination plug-in instance.
     */
    public int getPort() throws SDKException;
    /** 
     * Set SMTP port setting.
     */
    public void setPort(int nPort);

    // use: NONE, PLAIN or LOGIN constants above...
    /** 
     * @return SMTP authentication setting for this SMTP Destination plug-in instance.
     *         This constant corresponds to one of the standard SMTP authentication methods
     *         (such as Plain or Login).
     */
    public int getSMTPAuthenticationType() throws SDKException;
    /** 
     * Set the SMTP authentication setting for this SMTP Destination plug-in instance.
     * This constant corresponds to one of the standard SMTP authentication methods
     * (such as Plain or Login).
     */
    public void setSMTPAuthenticationType(int nVal);

    /** 
     * @return The username to use for SMTP connections for this instance.
     */
    public String getSMTPUserName() throws SDKException;
    /** 
     * Set the username to use for SMTP connections for this instance.
     */
    public void setSMTPUserName(String strUserName);

    /** 
     * Set the password string to use for SMTP connections for this instance.
     */
    public void setSMTPPassword(String strPassword);

    /** 
     * @return True if the SMTP login password is set in the infoobject.
     */
    public boolean isSMTPPasswordSet() throws SDKException;

    /** 
     * @return True if the SMTP login password is set and is not empty in the infoobject.
     */
    public boolean isSMTPPasswordNotEmpty() throws SDKException;

    /**
     * @return The SMTP sender (i.e. "From") email address to use for this instance.
     */
    public String getSenderAddress() throws SDKException;
    /**
     * Set the SMTP sender (i.e. "From") email address to use for this instance.
     */
    public void setSenderAddress(String strSenderAddress);

    /** 
     * @return The list of "To:" addresses to use for this instance.
     */
    public List getToAddresses() throws SDKException;
    /** 
     * @return True if this instance is set to send to any "To" (recipients)
     */
    public boolean isToAddressesSet();


    /**
     * @return Returns the list of "CC:" addresses to use for this instance.
     */
    public List getCCAddresses() throws SDKException;
    /**
     * @return Returns true if this instance is set to send to any "CC" (recipients)
     */
    public boolean isCCAddressesSet();

    /**
     * @return Returns the list of "BCC:" addresses to use for this instance
     */
    public List getBCCAddresses() throws SDKException;
    /**
     * @return Returns true if this instance is set to send to any "BCC" (recipients)
     */
    public boolean isBCCAddressesSet();

    /** 
     * @return The list of "To:" recipient objects to use for this instance.
     */
    public Set<Integer> getToRecipients() throws SDKException;
    /** 
     * @return True if this instance is set to send to any "To" (recipients)
     */
    public boolean isToRecipientsSet();

    /**
     * @return Returns the list of "CC:" recipient objects to use for this instance.
     */
    public Set<Integer> getCCRecipients() throws SDKException;
    /**
     * @return Returns true if this instance is set to send to any "CC" (recipients)
     */
    public boolean isCCRecipientsSet();

    /**
     * @return Returns the list of "BCC:" recipient objects to use for this instance
     */
    public Set<Integer> getBCCRecipients() throws SDKException;
    /**
     * @return Returns true if this instance is set to send to any "BCC" (recipients)
     */
    public boolean isBCCRecipientsSet();

    /**
     * The subject string for the emails for this SMTP Destination plugin instance.
     * @return The subject string for the emails for this SMTP Destination plugin instance
     */
    public String getSubject() throws SDKException;
    /**
     * The subject string for the emails for this SMTP Destination plugin instance.
     */
    public void setSubject(String strSubject);

    /**
     * @return The supplemental additional message string for the emails for this SMTP Destination plugin instance.
     */
    public String getMessage() throws SDKException;
    /**
     * Set the supplemental additional message string for the emails for this SMTP Destination plugin instance.
     */
    public void setMessage(String strMessage);

    // ----- Attachments ----

    /**
     * @return The SMTP Destination
     *         {@link IAttachments SMTP attachments collection}
     *         object associated with this scheduling instance.
     */
    public IAttachments getAttachments() throws SDKException;

    /**
     * @return The SMTP Destination {@link IDestinationOutputByDocs} object,
     *         holding the attachment lists per document.
     */
    public IDestinationOutputByDocs getAttachmentsByDocs() throws SDKException;

    /**
     * @return True if attachments are enabled for this SMTP Destination plug-in instance.
     *         This can be set with {@link #setAttachmentsEnabled setAttachmentsEnabled}.
     */
    public boolean isAttachmentsEnabled() throws SDKException;
    /** 
     * Enable/disable support for attachments for this instance.
     */
    public void setAttachmentsEnabled(boolean bEnabled);

    /**
     * @return Returns the delimiter string set via {@link #setDelimiter setDelimiter}
     */
    public String getDelimiter() throws SDKException;
    /**
     * The character used to delimit the recipient list.
     */
    public void setDelimiter(String strDelimiterString);

    /**
     * @return True if writing the MIME header to the stream is skipped.
     * @see #setSkipMimeHeaders
     */
    public boolean getSkipMimeHeaders();
     /**
     * Set to true to skip writing the MIME header to the stream.
     */
    public void setSkipMimeHeaders(boolean bSkip);

}

package com.dranetor.sdk.plugin.destination.smtp.internal;

import com.torvevia.sdk.plugin.desktop.common.internal.IntegerPropertySet;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.destination.common.IDestinationOutputByDocs;
import com.dranetor.sdk.plugin.destination.common.internal.FRSFileList;
import com.dranetor.sdk.plugin.destination.common.internal.InternalDestinationScheduleOptions;
import com.dranetor.sdk.plugin.destination.smtp.IAttachment;
import com.dranetor.sdk.plugin.destination.smtp.IAttachments;
import com.dranetor.sdk.plugin.destination.smtp.ISMTPOptions;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Every accessor here reads or writes m_props directly, with no state held in this class, so a
 * value set is seen by the next get on the same bag.
 */
public class SMTPOptions
        extends InternalDestinationScheduleOptions<IAttachment, Attachments> implements ISMTPOptions {
    /**
     * <p>
     * They SMTPOptions class is used as a wrapper to get/set properties for InfoObjects
     * related to SMTP destinations. This class implements the ISMTPOptions interface
     * which will provide compile time checking for properties.
     * </p>
     */

    public String getDomainName() throws SDKException {
        return m_props.getString( PropertyIDs.SI_DOMAIN_NAME );
    }
    public void setDomainName( String sVal ) {
        m_props.setProperty( PropertyIDs.SI_DOMAIN_NAME, sVal );
    }
    public String getServerName() throws SDKException {
        return m_props.getString( PropertyIDs.SI_SERVER );
    }
    public void setServerName( String sVal ) {
        m_props.setProperty( PropertyIDs.SI_SERVER, sVal );
    }

    public int getPort() throws SDKException {
        return m_props.getInt( PropertyIDs.SI_PORT );
    }
    public void setPort( int iVal ) {
        m_props.setProperty( PropertyIDs.SI_PORT, new Integer( iVal ) );
    }
    public int getSMTPAuthenticationType() throws SDKException {
        // 0 = none, 1 = PLAIN, 2 = LOGIN
        int authType = 0;
        // The type is stored as text and matched case-insensitively, so "plain" reads as 1. Null,
        // "NONE" or any other string reads as 0.
        String authStr = m_props.getString( PropertyIDs.SI_AUTH_TYPE );
        if( authStr != null ) {
            if( authStr.equalsIgnoreCase( "PLAIN" ) ) {
                authType = 1;
            }
            if( authStr.equalsIgnoreCase( "LOGIN" ) ) {
                authType = 2;
            }
        }
        return authType;
    }

    public void setSMTPAuthenticationType( int iVal ) {
        String auth;
        // Any value other than 1 or 2 is written as "NONE", so setting 7 and reading it back gives
        // 0.
        switch( iVal ) {
        case 1:
            auth = "PLAIN";
            break;
        case 2:
            auth = "LOGIN";
            break;
        default:
            auth = "NONE";
            break;
        }
        m_props.setProperty( PropertyIDs.SI_AUTH_TYPE, auth );
    }

    public String getSMTPUserName() throws SDKException {
        return m_props.getString( PropertyIDs.SI_USERNAME );
    }
    public void setSMTPUserName( String sVal ) {
        m_props.setProperty( PropertyIDs.SI_USERNAME, sVal );
    }
    public void setSMTPPassword(String sVal) {
        // The real password goes under SI_CRED_KEY with the flag given here. SI_PASSWORD gets only
        // a mask, which stays empty for an empty password so the two cases can still be told
        // apart.
        m_props.addItem( PropertyIDs.SI_CRED_KEY, sVal, 25165824 );
        m_props.addItem( PropertyIDs.SI_PASSWORD, "".equals( sVal ) ? "" : "********", 0 );
    }
    public boolean isSMTPPasswordNotEmpty() throws SDKException {
        Property prop = m_props.getItem( PropertyIDs.SI_CRED_KEY );
        StringHandler encryption = m_props.getStringHandler();
        // The stored value is unpacked with the bag's string handler before the empty check. A
        // missing property gives false.
        return prop != null && !"".equals( encryption.unpack( (String)prop.getValue() ) );
    }
    public boolean isSMTPPasswordSet() throws SDKException {
        // Only presence counts here. After setSMTPPassword("") this returns true while
        // isSMTPPasswordNotEmpty returns false.
        return m_props.getItem(PropertyIDs.SI_CRED_KEY) != null;
    }

    public String getSenderAddress() throws SDKException {
        return m_props.getString( PropertyIDs.SI_SENDER_NAME );
    }
    public void setSenderAddress(String sVal ) {
        m_props.setProperty( PropertyIDs.SI_SENDER_NAME, sVal );
    }
    public List getToAddresses() throws SDKException {
        // Reading adds an empty SI_MAIL_ADDRESSES array when none exists, so this get changes the
        // bag. isToAddressesSet tests without that side effect, and the CC and BCC pairs behave
        // the same way.
        return (List) getMailRecipients( m_props, PropertyIDs.SI_MAIL_ADDRESSES, false );
    }
    public boolean isToAddressesSet() {
        return isRecipientSet( m_props, PropertyIDs.SI_MAIL_ADDRESSES, false );
    }
    public List getCCAddresses() throws SDKException {
        return (List) getMailRecipients( m_props, PropertyIDs.SI_MAIL_CC, false );
    }
    public boolean isCCAddressesSet() {
        return isRecipientSet( m_props, PropertyIDs.SI_MAIL_CC, false );
    }
    public List getBCCAddresses() throws SDKException {
        return (List) getMailRecipients( m_props, PropertyIDs.SI_MAIL_BCC, false );
    }
    public boolean isBCCAddressesSet() {
        return isRecipientSet( m_props, PropertyIDs.SI_MAIL_BCC, false );
    }
    public String getSubject() throws SDKException {
        return m_props.getString( PropertyIDs.SI_MAIL_SUBJECT );
    }
    public void setSubject( String sVal ) {
        m_props.setProperty( PropertyIDs.SI_MAIL_SUBJECT, sVal );
    }
    public String getMessage() throws SDKException {
        return m_props.getString( PropertyIDs.SI_MAIL_MESSAGE );
    }
    public void setMessage(String sVal ) {
        m_props.setProperty( PropertyIDs.SI_MAIL_MESSAGE, sVal );
    }
    public IAttachments getAttachments() throws SDKException {
        return (IAttachments)getDestinationOutput();
    }
    public IDestinationOutputByDocs<IAttachment, Attachments> getAttachmentsByDocs() throws SDKException {
        return getDestinationOutputByDocs();
    }

    /**
     * Base-class hook that wraps the output-file bag as Attachments for this destination.
     */
    protected Collection<IAttachment> makeOutputFiles(PropertyBag filesBag) {
        return new Attachments(filesBag);
    }

    /**
     * Base-class hook for the per-document view of the same output-file bag.
     */
    protected IDestinationOutputByDocs<IAttachment, Attachments> makeOutputFilesByDocs(PropertyBag filesBag) {
        return new AttachmentsByDocs(filesBag);
    }

    /**
     * Gets the enable attachments property.
     * @return true if files can be sent as attachments, false otherwise (inline)
     * @throws SDKException If there is an error retrieving the property
     */
    public boolean isAttachmentsEnabled() throws SDKException {
        return m_props.getBoolean(PropertyIDs.SI_SMTP_ENABLEATTACHMENTS);
    }

    /**
     * Sets the attachments enabled property.
     * @param bEnabled true if attachments should be enabled, false otherwise
     */
    public void setAttachmentsEnabled(boolean bEnabled) {
        m_props.setProperty(PropertyIDs.SI_SMTP_ENABLEATTACHMENTS, bEnabled);
    }

    public String getDelimiter() throws SDKException {
        return m_props.getString(PropertyIDs.SI_SEPARATOR);
    }
    public void setDelimiter( String sVal ) {
        m_props.setProperty(PropertyIDs.SI_SEPARATOR, sVal );
    }
    public List getInputFiles() {
        // As with the recipient getters, a missing SI_INPUT_FILES array is added empty, so a list
        // is returned even when nothing was set.
        PropertyBag frsPaths = m_props.getPropertyBag(PropertyIDs.SI_INPUT_FILES);
        if( frsPaths == null ) {
            Property prop = m_props.addArray(PropertyIDs.SI_INPUT_FILES);
            frsPaths = prop.getPropertyBag();
        }
        return new FRSFileList(frsPaths);
    }

    /**
     * <p>
     * Tells if we should include or not the Mime Headers on the outputs that we've
     * previously (in previous scheduling calls) attached to this ScheduleInfo object.
     * </p>
     *
     * @return true if you do NOT want to see the Mime Headers on the outputs.
     */
    public boolean getSkipMimeHeaders() {
        return m_props.getBoolean(PropertyIDs.SI_SMTP_SKIP_MIME_HEADER);
    }

    /**
     * <p>
     * Defines if you want to include the Mime Headers of outputs that we've previously
     * (in previous scheduling calls) attached to this ScheduleInfo object.
     * </p>
     *
     * @param skip If you don't want to see them on outputs, pass true here, otherwise pass false.
     */
    public void setSkipMimeHeaders(boolean skip) {
        m_props.setProperty(PropertyIDs.SI_SMTP_SKIP_MIME_HEADER, skip);
    }

    /*(none-javadoc)
     * @see com.dranetor.sdk.plugin.destination.smtp.ISMTPOptions#getToRecipients()
     */
    public Set<Integer> getToRecipients() throws SDKException {
        // Recipient IDs live in an SI_RECIPIENTS array nested inside the same SI_MAIL_ADDRESSES
        // bag that holds the plain addresses.
        return (Set<Integer>) getMailRecipients( m_props, PropertyIDs.SI_MAIL_ADDRESSES, true );
    }

    /*(none-javadoc)
     * @see com.dranetor.sdk.plugin.destination.smtp.ISMTPOptions#isToRecipientsSet()
     */
    public boolean isToRecipientsSet() {
        return isRecipientSet( m_props, PropertyIDs.SI_MAIL_ADDRESSES, true );
    }

    /*(none-javadoc)
     * @see com.dranetor.sdk.plugin.destination.smtp.ISMTPOptions#getCCRecipients()
     */
    public Set<Integer> getCCRecipients() throws SDKException {
        return (Set<Integer>) getMailRecipients( m_props, PropertyIDs.SI_MAIL_CC, true );
    }

    /*(none-javadoc)
     * @see com.dranetor.sdk.plugin.destination.smtp.ISMTPOptions#isCCRecipientsSet()
     */
    public boolean isCCRecipientsSet() {
        return isRecipientSet( m_props, PropertyIDs.SI_MAIL_CC, true );
    }

    /*(none-javadoc)
     * @see com.dranetor.sdk.plugin.destination.smtp.ISMTPOptions#getBCCRecipients()
     */
    public Set<Integer> getBCCRecipients() throws SDKException {
        return (Set<Integer>) getMailRecipients( m_props, PropertyIDs.SI_MAIL_BCC, true );
    }

    /*(none-javadoc)
     * @see com.dranetor.sdk.plugin.destination.smtp.ISMTPOptions#isBCCRecipientsSet()
     */
    public boolean isBCCRecipientsSet() {
        return isRecipientSet( m_props, PropertyIDs.SI_MAIL_BCC, true );
    }

    /**
     * Returns mail addresses or recipient IDs depending if we're looking for
     * recipients and a particular PropertyID
     * @param parentBag property bag to read from
     * @param propId to locate
     * @param bRecipientIDs true if we're looking for recipient IDs, false if not. If
     * this is true, we'll simply be reading the properties passed in with a prop ID
     * of SI_RECIPIENTS.
     * @return Collection of mail addresses or recipient IDs
     **/
    private Collection getMailRecipients( PropertyBag parentBag, Integer propId, boolean bRecipientIDs ) {
        // A missing array is added empty. When IDs are requested, this happens at both the outer
        // level and the nested SI_RECIPIENTS level.
        PropertyBag bag = parentBag.getPropertyBag( propId );
        if( bag == null ) {
            Property prop = parentBag.addArray( propId );
            bag = prop.getPropertyBag();
        }

        // For IDs, the first call descends into the named bag and calls itself once with
        // SI_RECIPIENTS. That second call returns the IntegerPropertySet.
        if( bRecipientIDs ) {
            if( propId == PropertyIDs.SI_RECIPIENTS ) {
                return new IntegerPropertySet( bag, false );
            }
            else {
                return getMailRecipients( bag, PropertyIDs.SI_RECIPIENTS, bRecipientIDs );
            }
        }
        else {
            //just return mail addresses.
            return new SMTPAddresses( bag );
        }
    }

    /**
     * Checks to see if mail addresses or recipient IDs are set depending if we're looking for
     * recipients and a particular PropertyID
     * @param parentBag property bag to read from
     * @param propId to locate
     * @param bRecipientIDs true if we're looking for recipient IDs, false if not. If
     * this is true, we'll simply be reading the properties passed in with a prop ID
     * of SI_RECIPIENTS.
     * @return true if recipents addresses or recipient IDs are set for the property ID
     **/
    private boolean isRecipientSet( PropertyBag parentBag, Integer propId, boolean bRecipientIDs ) {
        // Unlike getMailRecipients, this never adds a property, so checking leaves the bag
        // unchanged.
        PropertyBag bag = parentBag.getPropertyBag( propId );
        if( bag == null ) {
            return false;
        }
        if( bRecipientIDs && propId != PropertyIDs.SI_RECIPIENTS ) {
            return isRecipientSet( bag, PropertyIDs.SI_RECIPIENTS, bRecipientIDs );
        }
        // An array that exists but has an SI_TOTAL of 0 counts as not set.
        return bag.getInt( PropertyIDs.SI_TOTAL ) > 0;
    }
}

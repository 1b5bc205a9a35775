package com.torvevia.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

import java.util.List;

/**
 * IAlertEmailConfiguration
 *
 * Interface for the Delivery Configuration for the email delivery method.
 *
 */
public interface IAlertEmailConfiguration extends IAlertDeliveryConfiguration
{
    /**
     * Gets the sender address.
     *
     * @return the sender address
     */
    public String getSenderAddress();

    /**
     * Sets the sender address.
     *
     * @param value the sender address.
     */
    public void setSenderAddress(String value);

    /**
     * Gets a reference to the to addresses list.
     *
     * @return to addresses
     */
    public List<String> getToAddresses();

    /**
     * Gets a reference to the cc addresses list.
     *
     * @return cc addresses
     *
     * @throws SDKException
     */
    public List<String> getCCAddresses() throws SDKException;

    /**
     * Gets a reference to the bcc addresses list.
     *
     * @return bcc addresses
     *
     * @throws SDKException
     */
    public List<String> getBCCAddresses() throws SDKException;

    /**
     * Gets the subject.
     *
     * @return the subject
     */
    public String getSubject();

    /**
     * Sets the subject.
     *
     * @param value the subject.
     */
    public void setSubject(String value);

    /**
     * Gets the message.
     *
     * @return the message
     */
    public String getMessage();

    /**
     * Sets the message.
     *
     * @param value the message.
     */
    public void setMessage(String value);

    /**
     * Returns true if attachments are enabled, otherwise false.
     *
     * @return true if attachments are enabled, otherwise false.
     */
    public boolean areAttachmentsEnabled();

    /**
     * Specifies whether attachments should be enabled.
     *
     * @param value true to enable attachments, else false.
     */
    public void setAttachmentsEnabled(boolean value);

    /**
     * Returns the attachments collection.
     *
     * @return the attachments collection
     */
    public IAlertDeliveryAttachments getAttachments();

    /**
     * Returns the input file paths to available report attachments.
     *
     * @return the input file paths to available report attachments.
     */
    public List<String> getInputFiles();

}

/*
 * Exposes email alert delivery settings as typed getters and setters over the property set
 * inherited from AlertDeliveryConfiguration. Sender, subject, message and the attachment switch
 * are read and written directly under their property IDs. Recipient lists, attachments and input
 * files are returned as list-like wrappers over nested property bags, so edits made through those
 * wrappers land in the same underlying properties.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IAlertDeliveryAttachments;
import com.torvevia.sdk.plugin.desktop.common.IAlertEmailConfiguration;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.destination.common.internal.FRSFileList;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.List;

public class AlertEmailConfiguration extends AlertDeliveryConfiguration implements IAlertEmailConfiguration
{
	public AlertEmailConfiguration( IProperties props )
	{
		super(props);
	}
	
	/**
	 * The sender address is stored under the SI_SENDER_NAME ID, and the getter and setter share
	 * that one key.
	 */
	public String getSenderAddress()
	{
		return m_props.getString(PropertyIDs.SI_SENDER_NAME);
	}
	
	public void setSenderAddress( String val )
	{
		m_props.setProperty(PropertyIDs.SI_SENDER_NAME, val);
	}
	
	/**
	 * Built on the first call and cached in m_toAddrs, so later calls return the same helper
	 * without reading m_props again; the CC and BCC getters follow the same pattern with their own
	 * fields.
	 */
	public List<String> getToAddresses()
	{
		if ( m_toAddrs == null )
		{
			IProperties toBag = m_props.getProperties( PropertyIDs.SI_MAIL_ADDRESSES, true );
			m_toAddrs = new PropertyArrayHelper( (PropertyBag)toBag, PropertyIDs.SI_TOTAL );
		}
		return m_toAddrs;
	}
	
	public List<String> getCCAddresses() throws SDKException
	{
		if ( m_ccAddrs == null )
		{
			IProperties ccBag = m_props.getProperties( PropertyIDs.SI_MAIL_CC, true );
			m_ccAddrs = new PropertyArrayHelper( (PropertyBag)ccBag, PropertyIDs.SI_TOTAL );
		}
		return m_ccAddrs;	
	}
	
	public List<String> getBCCAddresses() throws SDKException
	{
		if ( m_bccAddrs == null )
		{
			IProperties bccBag = m_props.getProperties( PropertyIDs.SI_MAIL_BCC, true );
			m_bccAddrs = new PropertyArrayHelper( (PropertyBag)bccBag, PropertyIDs.SI_TOTAL );
		}
		return m_bccAddrs;	
	}
	
	public String getSubject()
	{
		return m_props.getString(PropertyIDs.SI_MAIL_SUBJECT);
	}
	
	public void setSubject( String val )
	{
		 m_props.setProperty(PropertyIDs.SI_MAIL_SUBJECT, val);
	}
	
	public String getMessage()
	{
		return m_props.getString(PropertyIDs.SI_MAIL_MESSAGE);
	}
	
	public void setMessage( String val )
	{
		 m_props.setProperty(PropertyIDs.SI_MAIL_MESSAGE, val);
	}
	
	public boolean areAttachmentsEnabled()
	{
		return m_props.getBoolean(PropertyIDs.SI_SMTP_ENABLEATTACHMENTS);
	}

	public void setAttachmentsEnabled( boolean enable )
	{
		m_props.setProperty(PropertyIDs.SI_SMTP_ENABLEATTACHMENTS, enable);
	}
	
	/**
	 * Unlike the address lists, a new wrapper is made on every call, each one over the bag found
	 * under SI_OUTPUT_FILES.
	 */
	public IAlertDeliveryAttachments getAttachments()
	{
		IProperties attachProps = m_props.getProperties(PropertyIDs.SI_OUTPUT_FILES, true);
		return new AlertDeliveryAttachments( (PropertyBag)attachProps );
	}
	
	/**
	 * As with attachments, a fresh FRSFileList is built on each call over the SI_INPUT_FILES bag.
	 */
	public List<String> getInputFiles()
	{
		IProperties frsPaths = m_props.getProperties(PropertyIDs.SI_INPUT_FILES, true);
		return new FRSFileList( (PropertyBag)frsPaths );
	}
	
	/**
	 * Caches for the three recipient lists, each null until its getter first runs.
	 */
	private PropertyArrayHelper m_toAddrs;
	private PropertyArrayHelper m_ccAddrs;
	private PropertyArrayHelper m_bccAddrs;

}

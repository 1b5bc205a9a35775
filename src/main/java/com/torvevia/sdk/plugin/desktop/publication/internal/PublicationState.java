package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.publication.IPublicationState;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.List;

public class PublicationState implements IPublicationState
{
	/**
	 * The bag is held as given, so every setter writes straight into the caller's bag.
	 */
	public PublicationState(PropertyBag bag)
	{
		m_propBag = bag;
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationState#getGlobalDeliveryRuleResult()
	 */
  public int getGlobalDeliveryRuleResult()
  {
    // An absent property reads as 0, the same value as an explicitly stored 0.
    Property prop = m_propBag.getItem(PropertyIDs.SI_DELIVERY_RULE_RESULTS);
    if(prop == null)
    {
      return 0;	
    }
    return prop.getInt();
  }

	/**
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationState#setGlobalDeliveryRuleResult(int)
	 */
	public void setGlobalDeliveryRuleResult(int statusValue) throws SDKException
	{
		// The accepted range is 0 through 3 inclusive; -1 or 4 throws InvalidArg and nothing is
		// written.
		if(statusValue > 3 || 
		   statusValue < 0)
		{   
			throw new SDKException.InvalidArg("global delivery rule status must be one of 0, 1, 2, 3");
		}
		m_propBag.setProperty(PropertyIDs.SI_DELIVERY_RULE_RESULTS, statusValue);
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationState#getProfileResolutionStatus()
	 */
	public int getProfileResolutionStatus()
	{
		Property prop = m_propBag.getItem(PropertyIDs.SI_PUBLICATION_LAST_STATE_PROFILERESOLUTION);
		if(prop == null)
		{
			return 0;
		}
		return prop.getInt();
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationState#setProfileResolutionStatus(int)
	 */
	public void setProfileResolutionStatus(int statusValue) throws SDKException
	{
		// it must be one of 0, 1, 2, 4
		if(statusValue != 2 
                                        && statusValue != 1
                                        && statusValue != 0
                                        && statusValue != 4 )
		{
			// 3 is rejected even though it lies between accepted values; a rejected value leaves
			// the stored status unchanged.
			throw new SDKException.InvalidArg("Profile resolution status value "+statusValue+" is not valid");
		}
		m_propBag.setProperty(PropertyIDs.SI_PUBLICATION_LAST_STATE_PROFILERESOLUTION, statusValue);
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationState#getLastDynamicRecipientIdentifier()
	 */
	public String getLastDynamicRecipientIdentifier()
	{
		// An absent identifier returns null, which is distinct from a stored empty string.
		Property prop = m_propBag.getItem(PropertyIDs.SI_LASTCREATEDDYNAMICRECIPIENTSSCOPEBATCHID);
		if(prop == null)
		{
			return null;
		}
		return prop.getString();
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationState#setLastDynamicRecipientIdentifier(java.lang.String)
	 */
	public void setLastDynamicRecipientIdentifier(String identifierVal) throws SDKException
	{	
		// No validation is done; the value is stored as passed.
		m_propBag.setProperty(PropertyIDs.SI_LASTCREATEDDYNAMICRECIPIENTSSCOPEBATCHID, identifierVal);
	}

	/** 
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationState#getScheduleStatus()
	 */
	public int getScheduleStatus()
	{
		Property prop = m_propBag.getItem(PropertyIDs.SI_SCHEDULE_STATUS);
		if(prop == null)
		{
			return 0;
		}
		return prop.getInt();
	}

	/** 
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationState#setScheduleStatus(int)
	 */
	public void setScheduleStatus(int value) throws SDKException
	{
		// Unlike the delivery-rule and profile-resolution setters, any int is accepted.
		m_propBag.setProperty(PropertyIDs.SI_SCHEDULE_STATUS, value);
	}

	/** 
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationState#getSecuritySettingStatus()
	 */
	public int getSecuritySettingStatus()
	{
		Property prop = m_propBag.getItem(PropertyIDs.SI_PUBLICATION_LAST_STATE_SECURITY);
		if(prop == null)
		{
			return 0;
		}
		return prop.getInt();
	}

	/** 
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationState#setSecuritySettingStatus(int)
	 */
	public void setSecuritySettingStatus(int value) throws SDKException
	{
		// Any int is stored; the getter reports 0 only when the property is missing.
		m_propBag.setProperty(PropertyIDs.SI_PUBLICATION_LAST_STATE_SECURITY, value);
	}

	/** 
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationState#getStartedRecipients()
	 */
	public List getStartedRecipients()
	{
		// Looks up the nested array bag that holds started recipient IDs.
		PropertyBag startedUserBag = m_propBag.getPropertyBag(PropertyIDs.SI_PUBLICATION_STARTED_RECIPIENT_IDS);
		if (startedUserBag == null)
		{
			// If the array is missing it is created, so the first call adds an empty array to the
			// state bag.
			startedUserBag = m_propBag.addArray(PropertyIDs.SI_PUBLICATION_STARTED_RECIPIENT_IDS).getPropertyBag();
		}
		
		// The returned list is a helper over that nested bag counted by SI_TOTAL, so edits through
		// it act on the bag.
		PropertyArrayHelper arrayHelper = new PropertyArrayHelper(startedUserBag, PropertyIDs.SI_TOTAL);
		return arrayHelper;
	}
	
  public boolean isReadyForRedistribution()
  {
  	// Absent means not ready, so false is returned.
  	Property prop = m_propBag.getItem(PropertyIDs.SI_PUBLICATION_IS_READY_FOR_REDISTRIBUTION);
  	if (prop == null)
  	{
  		return false;
  	}
  	return prop.getBoolean();
  }
  
  public void setIsReadyForRedistribution(boolean value) throws SDKException
  {
  	m_propBag.setProperty(PropertyIDs.SI_PUBLICATION_IS_READY_FOR_REDISTRIBUTION, value);
  }
  
  public void setReachedRecipientLimit(boolean value) 
  {
    // Stored as a boolean; hasReachedRecipientLimit treats a missing property as false.
    m_propBag.setProperty(PropertyIDs.SI_HAS_REACHED_PUBLICATION_RECIPIENT_LIMIT, value); 
  }
  
  public boolean hasReachedRecipientLimit()
  {
    Property prop = m_propBag.getItem(PropertyIDs.SI_HAS_REACHED_PUBLICATION_RECIPIENT_LIMIT);
    if (prop==null)
      return false;
    else
      return prop.getBoolean();
  }
  
	/**
	 * Backing bag for every state property.
	 */
	private PropertyBag m_propBag;


}

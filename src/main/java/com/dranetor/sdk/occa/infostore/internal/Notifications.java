/*
 * Wraps the notification part of a scheduling-info property bag. It exposes an audit option held
 * as an int in the range 0 to 3. It also gives lazily built Destinations wrappers for the success
 * and failure destination sub-bags, adding an empty array entry when one is absent. init or update
 * must run before any getter, since every getter reads m_bag. update also drops the cached
 * wrappers so they are rebuilt against the new bag.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IDestinations;
import com.dranetor.sdk.occa.infostore.INotifications;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * The class for working with the notification properties of an InfoObject's scheduling info.
 */
public class Notifications implements INotifications
{

	/**
	 * The cast throws ClassCastException for any IProperties that is not a PropertyBag. Unlike
	 * update, this leaves any cached destination wrappers in place.
	 */
	public void init(IProperties propBag, SchedulingInfo schedulingInfo)
	{
		m_bag = (PropertyBag) propBag;
		this.m_schedulingInfo = schedulingInfo;
	}
	
	public void	update(IProperties	propBag, SchedulingInfo schedulingInfo )
	{
		m_bag = (PropertyBag) propBag;
		// Clearing the caches makes the next getter wrap the new bag; without this, callers would
		// keep editing destinations of the old bag.
		m_onSuccess = null;
		m_onFailure = null;
		this.m_schedulingInfo = schedulingInfo;
	}
	

	
	/* (non-Javadoc)
	 * @see com.dranetor.sdk.occa.infostore.INotifications#getAuditOption()
	 */
	public int getAuditOption() throws SDKException
	{
		return m_bag.getInt(PropertyIDs.SI_AUDIT);
	}
	/* (non-Javadoc)
	 * @see com.dranetor.sdk.occa.infostore.INotifications#setAuditOption(int)
	 */
	public void setAuditOption(int newValue) throws SDKException
	{
		// Only 0 through 3 are accepted; for example 4 or -1 throws InvalidArg before the bag is
		// touched.
		if(newValue < 0 ||newValue > 3){
			throw new SDKException.InvalidArg(newValue);
		}
		m_bag.setProperty(PropertyIDs.SI_AUDIT, newValue);
	}	
	
	/* (non-Javadoc)
	 * @see com.dranetor.sdk.occa.infostore.INotifications#getDestinationsOnSuccess()
	 */
	public IDestinations getDestinationsOnSuccess() throws SDKException
	{
		
		// The wrapper is built once and the same instance is returned on later calls until update
		// clears it.
		if (m_onSuccess == null)
		{
			PropertyBag successBag
			 = m_bag.getPropertyBag(PropertyIDs.SI_DESTINATION_SUCCESS);
			 
			if (successBag == null)
			{
				// Adding the array to the parent bag means destinations added through the wrapper
				// are stored in m_bag itself, not in a detached bag.
				successBag = m_bag.addArray(PropertyIDs.SI_DESTINATION_SUCCESS).getPropertyBag();	
			}
			
			m_onSuccess = new Destinations(successBag, m_schedulingInfo);
		}
		return m_onSuccess;
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.occa.infostore.INotifications#getDestinationsOnFailure()
	 */
	public IDestinations getDestinationsOnFailure() throws SDKException
	{
		if (m_onFailure == null)
		{
			PropertyBag successBag = m_bag.getPropertyBag(PropertyIDs.SI_DESTINATION_FAILURE);
			if (successBag == null)
			{
				successBag = m_bag.addArray(PropertyIDs.SI_DESTINATION_FAILURE).getPropertyBag();
			}
			m_onFailure = new Destinations(successBag, m_schedulingInfo);
		}
		return m_onFailure;
	}
	
	
	
	private PropertyBag m_bag;
	private IDestinations	m_onSuccess;
	private IDestinations	m_onFailure;
	private SchedulingInfo m_schedulingInfo;
	
}

/*
 * Property-bag view of one profile target, holding a profile ID under SI_ID, a target ID under
 * SI_OBJID and a variable name under SI_VARIABLE. The no-argument constructor leaves the bag null,
 * so initialize must run before any getter or setter. The bag constructor wraps a bag that belongs
 * to a parent list, and initialize then leaves it unchanged.
 */
package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.publication.IPublicationProfileTarget;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

public class PublicationProfileTarget implements IPublicationProfileTarget
{

	/**
	 * No bag yet; every accessor fails until initialize is called.
	 */
	public PublicationProfileTarget()
	{
	}
	
	public PublicationProfileTarget(PropertyBag bag)
	{
		m_bag = bag;
	}

	public void initialize()
	{
		// A supplied bag is kept, so calling initialize after the bag constructor has no effect.
		if(m_bag == null)
		{
			m_bag = new SDKPropertyBag();
		}
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationProfileTarget#getProfileID()
	 */
	public int getProfileID()
	{
		return m_bag.getInt(PropertyIDs.SI_ID);
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationProfileTarget#setProfileID(int)
	 */
	public void setProfileID(int id) throws SDKException
	{
		// The profile ID is written to SI_ID, the same key getProfileID reads.
		m_bag.addItem(PropertyIDs.SI_ID, new Integer(id),0);
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationProfileTarget#getTargetID()
	 */
	public int getTargetID()
	{
		return m_bag.getInt(PropertyIDs.SI_OBJID);
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationProfileTarget#setTargetID(int)
	 */
	public void setTargetID(int id) throws SDKException
	{
		// The target ID is written to SI_OBJID, which getTargetID reads back.
		m_bag.addItem(PropertyIDs.SI_OBJID,new Integer(id),0);
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationProfileTarget#getVariable()
	 */
	public String getVariable()
	{
		return m_bag.getString(PropertyIDs.SI_VARIABLE);
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationProfileTarget#setVariable(java.lang.String)
	 */
	public void setVariable(String variable) throws SDKException
	{
		// The variable is stored as given, including null.
		m_bag.addItem(PropertyIDs.SI_VARIABLE, variable, 0);
	}

	/**
	 * Null after the no-argument constructor until initialize runs.
	 */
	private PropertyBag m_bag;
}

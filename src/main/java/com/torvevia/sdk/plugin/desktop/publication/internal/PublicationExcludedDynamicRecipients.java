/*
 * Exposes a property bag as a list of excluded dynamic recipients. One PropertyArrayHelper is
 * built over that bag with SI_TOTAL as its count key, and every method forwards to it. Reads and
 * writes therefore act on the bag that was passed in. Only set adds an index check of its own
 * before forwarding.
 */
package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IPublicationDynamicRecipients;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Collection;

public class PublicationExcludedDynamicRecipients implements IPublicationDynamicRecipients
{

	/**
	 * Constructor
	 * 
	 * @param bag
	 */
	public PublicationExcludedDynamicRecipients(PropertyBag bag)
	{
		// Every member below works through this helper, so it is created here once. The class
		// keeps no reference to the bag itself.
		arrayHelper = new PropertyArrayHelper(bag, PropertyIDs.SI_TOTAL, new Integer(0));
	}

	/**
	 * @see com.dranetor.sdk.plugin.desktop.common.IPublicationDynamicRecipients#add(java.lang.Object)
	 */
	public void add(Object objValue)
	{
		arrayHelper.add(objValue);
	}

	/**
	 * @see com.dranetor.sdk.plugin.desktop.common.IPublicationDynamicRecipients#get(int)
	 */
	public Object get(int index)
	{
		return arrayHelper.get(index);
	}

	/**
	 * @see com.dranetor.sdk.plugin.desktop.common.IPublicationDynamicRecipients#remove(java.lang.Object)
	 */
	public boolean remove(Object objValue)
	{
		return arrayHelper.remove(objValue);
	}

	/**
	 * @see com.dranetor.sdk.plugin.desktop.common.IPublicationDynamicRecipients#remove(int)
	 */
	public Object remove(int index) throws SDKException
	{
		return arrayHelper.remove(index);
	}

	/**
	 * @see com.dranetor.sdk.plugin.desktop.common.IPublicationDynamicRecipients#set(int, java.lang.Object)
	 */
	public void set(int index, Object objValue) throws SDKException
	{
		// Indexes 0 through size inclusive pass this check. With size 3, index 3 reaches the
		// helper, while -1 or 4 throws InvalidArg without touching the bag.
		if ((index < 0) || (index > arrayHelper.size()))
		{
			throw new SDKException.InvalidArg(index);
		}
		arrayHelper.set(index, objValue);
	}

	/**
	 * @see com.dranetor.sdk.plugin.desktop.common.IPublicationDynamicRecipients#removeAll(java.util.Collection)
	 */
	public void removeAll(Collection collectionVal) throws SDKException
	{
		arrayHelper.removeAll(collectionVal);
	}

	/**
	 * @see com.dranetor.sdk.plugin.desktop.common.IPublicationDynamicRecipients#clear()
	 */
	public void clear() throws SDKException
	{
		arrayHelper.clear();
	}

	/**
	 * @see com.dranetor.sdk.plugin.desktop.common.IPublicationDynamicRecipients#size()
	 */
	public int size()
	{
		return arrayHelper.size();
	}

	/**
	 * Package-private field shared by all methods; set only by the constructor.
	 */
	PropertyArrayHelper arrayHelper;

}

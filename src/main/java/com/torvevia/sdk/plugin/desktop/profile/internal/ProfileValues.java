package com.torvevia.sdk.plugin.desktop.profile.internal;

import com.torvevia.sdk.plugin.desktop.profile.IProfileValue;
import com.torvevia.sdk.plugin.desktop.profile.IProfileValues;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Set;

/**
 * The implementation of the IProfileValues interface.
 * 
 */
public class ProfileValues extends AbstractSDKList implements IProfileValues
{

	/**
	 * A reference to the parent's profile relationChildren to keep in sync for
	 * what profiles exist.
	 */
	private Set m_profiles;

	/**
	 * Constructor.
	 * 
	 * @param bag to store the profile values.
	 * @param profiles the IDs of the profiles that have values.
	 */
	public ProfileValues(PropertyBag bag, Set profiles)
	{
		// The profiles set is shared with every ProfileValue this list creates, so duplicate-ID
		// checks apply across the whole collection.
		super(bag, PropertyIDs.SI_TOTAL, null, false, false);
		m_profiles = profiles;
	}

	/**
	 * @see AbstractSDKList#createCollectionObject
	 */
	protected Object createCollectionObject(int index)
	{
		// Elements get the same shared profiles set, so ID changes on an element update it.
		return new ProfileValue((PropertyBag)m_bag.get(index), m_profiles);
	}

	/**
	 * @see IProfileValues#add
	 */
	public IProfileValue add(int profileID) throws SDKException
	{
		// Without the parent's relations set, IDs cannot be kept unique, so adding is refused.
		if (m_profiles == null)
		{
			throw new SDKException.PropertyNotFound(
					PropertyIDs.SI_PRINCIPAL_PROFILES);
		}
		// Checked before the bag is modified, so a duplicate ID leaves no orphan entry.
		if (m_profiles.contains(new Integer(profileID)))
		{
			throw new SDKException.InvalidArg(profileID);
		}
		Property prop = m_bag.add(null, Property.BAG);
		PropertyBag propBag = prop.getPropertyBag();
		ProfileValue profileValue = new ProfileValue(propBag, m_profiles);
		// initialize registers profileID in the shared set and sets the default FullClient
		// formula.
		profileValue.initialize(profileID);
		return (IProfileValue)addNewObjectToCollection();
	}

	/**
	 * Removes the specified profile value from the collection.
	 * 
	 * @param index
	 *            Specifies the position of a profile value in the collection.
	 */
	public Object remove(int index)
	{
		// Unchecked exception here because this overrides a remove that does not declare
		// SDKException.
		if (m_profiles == null)
		{
			throw new SDKRuntimeException.PropertyNotFound(
					PropertyIDs.SI_PRINCIPAL_PROFILES);
		}
		// An out-of-range index skips deregistration; super.remove then handles that index.
		if (index < size())
		{
			ProfileValue value = (ProfileValue)get(index);
			if (value != null)
			{
                // Frees the profile ID in the shared set before the element is dropped, so the ID
                // can be used again.
                m_profiles.remove(new Integer(value.getProfileID()));
			}
		}
		return super.remove(index);
	}
}

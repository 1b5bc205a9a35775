package com.torvevia.sdk.plugin.desktop.common;

import com.dranetor.sdk.properties.ISDKList;

import java.util.Iterator;
import java.util.Locale;

/**
 * A list of known valid values for a specific property
 */
public interface IValidValues extends ISDKList {

	/**
	 * Add a new object to the set of valid values
	 * 
	 * @param	objectToAdd object to add to set
	 * @return	<code>true</code> if added to set, <code>false</code> otherwise
	 */
	@Override
	public boolean add(Object objectToAdd);

	/**
	 * Remove a specific object from the set
	 * 
	 * @param	objectToRemove	object to remove from set
	 * @return	<code>true</code> if removed from set, <code>false</code> otherwise
	 */
	@Override
	public boolean remove(Object objectToRemove);

	/**
	 * Returns an iterator over the localized valid values.
	 * 
	 * @param	locale	locale to display the valid values in
	 * @return	iterator over localized values
	 */
	public Iterator<Object> iterator(Locale locale);
	
	/**
	 * Returns the non-localized object corresponding to a localized object in
	 * the valid values list.  A non-valid-value returns <code>null</code>.
	 * 
	 * @param	localizedObject	localized version of non-localized object
	 * @param	locale	locale to display the valid values in
	 * @return	non-localized object
	 */
	public Object getNonLocalizedValue(Object localizedObject, Locale locale);
	
	/**
	 * Returns <code>true</code> if the set contains a specific
	 * (localized) object
	 * 
	 * @param	obj	object to look for
	 * @param	locale	locale to display the valid values in
	 * @return	<code>true</code> if object is in set, <code>false</code> otherwise
	 */
	public boolean contains(Object obj, Locale locale);
}

package com.torvevia.sdk.plugin.desktop.common;

import com.dranetor.sdk.properties.ISDKSet;

/**
 * Set of string properties; add takes an Object to match ISDKSet, while remove is typed to String.
 */
public interface IStringProps extends ISDKSet {
	
	/**
	 * Add a String value to the set
	 * 
	 * @param	ObjectToAdd	String to add
	 * @return	true if add succeeds, false otherwise
	 */
	@Override
	public boolean add(Object ObjectToAdd);

	/**
	 * Remove a specific key from the set
	 * 
	 * @param	StringToRemove	String to remove
	 * @return	true if remove succeeds, false otherwise
	 */
	public boolean remove(String StringToRemove);

}

package com.dranetor.sdk.plugin.desktop.user;

import com.dranetor.sdk.properties.IProperties;

import java.util.Set;

/**
 * This interface is an AliasSet like interface to access additional custom mapped attributes of a user.  The set
 * allows to add or change attributes.
 *
 */
public interface IMappedAttributes extends IProperties
{
	/**
	 * These accessors work by attribute name, on top of the generic IProperties access inherited
	 * by this interface.
	 */
	Set<String> getAttributeNames();
	String getAttribute(String attrName);
	void setAttribute(String attrName, String attrValue);
}

package com.torvevia.sdk.plugin.desktop.custommappedattribute;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKSet;

/**
 * It is a live collection of Attribute objects.
 *
 * @see ICustomMappedAttribute
 * 
 */

public interface IAttributes extends ISDKSet<IAttribute> {

    /**
     * Returns an Attribute corresponding to the specified attribute name.
     */
    public IAttribute getAttribute(String name);

    /**
     * Adds an Attribute with the specified attribute name.
     *
     * @return the newly added Attribute
     * @throws SDKException if attribute name already exists
     */
    public IAttribute addAttribute(String name, String friendlyName) throws SDKException;

    /**
     * Removes an Attribute corresponding to the specified attribute name.
     * @return true if name is found and it has been successfully removed
     */
    public boolean removeAttribute(String name);
}

package com.torvevia.sdk.plugin.desktop.custommappedattribute;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKSet;

/**
 * It is a live collection of AttributeSource objects.
 *
 * @see ICustomMappedAttribute
 * 
 */

public interface IAttributeSources extends ISDKSet<IAttributeSource> {

    /**
     * Returns an AttributeSource corresponding to the specified plugin.
     *
     * @param pluginKind (Ex. WinAD, LDAP)
     */
    public IAttributeSource getSource(String pluginKind);

    /**
     * Adds an AttributeSource corresponding to the specified plugin.
     *
     * @param pluginKind (Ex. WinAD, LDAP)
     * @param externalName the external attribute in pluginKind
     * @return the newly added AttributeSource
     * @throws SDKException if the specified source already exists
     */
    public IAttributeSource addSource(String pluginKind, String externalName) throws SDKException;

    /**
     * Removes an AttributeSource corresponding to the specified plugin.
     * @return true if pluginKind is found and it has been successfully removed
     */
    public boolean removeSource(String pluginKind);

}

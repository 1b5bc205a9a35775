package com.torvevia.sdk.plugin.desktop.custommappedattribute;

import com.dranetor.sdk.exception.SDKException;

/**
 * This is the java object model for the AttributeSource structure.
 */
public interface IAttributeSource {

    /**
     * (Read-only)
     * Returns the plugin kind of the external attribute in a
     * particular authentication plugin.
     * Ex: WinAD, LDAP, etc
     */
    public String getSourceName();

    /**
     * Returns the external attribute's name defined in the
     * corresponding authentication plugin instance.
     */
    public String getExternalName();

    /**
     * (Settable)
     * Set the external attribute's name of a valid source.
     */
    public void setExternalName(String name) throws SDKException;
}

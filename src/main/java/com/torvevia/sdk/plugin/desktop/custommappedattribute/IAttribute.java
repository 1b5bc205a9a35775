package com.torvevia.sdk.plugin.desktop.custommappedattribute;

import com.dranetor.sdk.exception.SDKException;

/**
 * This is the Java object model for the Attribute structure.
 */
public interface IAttribute {

    /**
     * (Read-only)
     * Returns the name of the attribute. This is required to be unique in the
     * category
     */
    public String getName();

    /**
     * (Settable) Returns the friendly name of the attribute.
     */
    public String getFriendlyName();

    /**
     * (Settable) Sets the friendly name of the attribute.
     */
    public void setFriendlyName(String name) throws SDKException;

    /**
     * (Read-only)
     * Returns a live collection of the map between this attribute and
     * the external attribute in each of the plugin.
     */
    public IAttributeSources getSources() throws SDKException;
}

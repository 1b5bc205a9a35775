package com.torvevia.sdk.plugin.desktop.custommappedattribute;

import com.dranetor.sdk.exception.SDKException;

import java.util.Map;

/**
 * This is the Java object model for the read only CustomMappedAttribute.
 */
public interface ICustomMappedAttributeBase
{
    /**
     * The prog id for custom mapped attribute used to query and create objects.
     */
    public static final String PROGID = "CrystalEnterprise.CustomMappedAttribute";

    /**
     * The property kind for custom mapped attribute.
     */
    public static final String KIND = "CustomMappedAttribute";

    /**
     * The hash map between the GEA attribute to the external attribute. This is
     * populated from the attribute data.
     */
    public Map<String, String> getAttributeNameMapping() throws SDKException;

    /**
     * The list of attribute defined in this plugin.
     */
    public IAttributes getAttributes() throws SDKException;

}

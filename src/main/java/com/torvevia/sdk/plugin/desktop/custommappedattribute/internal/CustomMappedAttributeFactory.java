/*
 * Creates a CustomMappedAttribute only for the kind "desktop" and throws PluginNotFound for any
 * other kind, with the kind appended directly to the ProgID text. The localized name is an empty
 * string and the description is null.
 */
package com.torvevia.sdk.plugin.desktop.custommappedattribute.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class CustomMappedAttributeFactory 
    implements IPluginFactory 
{

    public CustomMappedAttributeFactory() {
    }

    public Object makePlugin(String kind) 
        throws SDKException 
    {
        if(kind.equals("desktop")) {
            return new CustomMappedAttribute();
        }
        else
            throw new SDKException.PluginNotFound("CrystalEnterprise.CustomMappedAttribute" + kind);
    }

    public String getLocalizedName(Locale locale) {
        return "";
    }

    public String getLocalizedDescription(Locale locale) {
        return null;
    }
}

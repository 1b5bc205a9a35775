/*
 * Wraps one plugin's property bag and reads typed settings from it on each call, with nothing
 * cached, so later changes to the bag show up in later reads. The write mode is decoded from an
 * integer option by enum position, and the optional flag is returned boxed. Nested bags are turned
 * into a prompts collection and a string list. A missing option, a flag that is not set or a
 * missing nested array bag gives null or an empty result rather than an exception.
 */
package com.torvevia.sdk.plugin.desktop.upgrademanager.internal;

import com.torvevia.sdk.plugin.desktop.upgrademanager.IUMPlugin;
import com.torvevia.sdk.plugin.desktop.upgrademanager.IUMPrompts;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.sap.tracelog.TraceLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>Language: Java</p>
 *
 * 
 * Declaration of a new class UMPlugin
 */

public class UMPlugin implements IUMPlugin
{
    PropertyBag m_bag;
    
    UMPlugin(PropertyBag bag)
    {
        m_bag = bag;
    }

    /**
     * See the documentation in SI_ID.
     */
       
     public int getID()
   {
      return m_bag.getInt(PropertyIDs.SI_ID);
   }  

    /*
     * @see com.torvevia.sdk.plugin.desktop.upgrademanager.IUMPlugin#getWriteMode()
     */
    public WriteMode getWriteMode()
    {
        Property prop = m_bag.getItem(PropertyIDs.SI_OPTION);
        if (null == prop)
        {
            return null;
        }
        int value;
        try
        {
            // The catch below implies a stored value that is not numeric fails here with
            // NumberFormatException; that is logged and mapped to null.
            value = prop.getInt();
        }
        catch (NumberFormatException nfe)
        {
            TraceLog.M(nfe, "Invalid UM SI_APP_PLUGINS.#.SI_OPTION value: " + prop.getValue());
            return null;
        }
        try
        {
            // The integer is used as the constant's position in declaration order, so 0 is the
            // first constant. A negative value, or one at least the number of constants, throws
            // and gives null below.
            return WriteMode.values()[value];
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            TraceLog.M(e, "Invalid UM SI_APP_PLUGINS.#.SI_OPTION value: " + value);
            return null;
        }
    }
    
    /*
     * @see com.torvevia.sdk.plugin.desktop.upgrademanager.IUMPlugin#getPrompts()
     */
    public IUMPrompts getPrompts()
    {
        // A new wrapper is built on every call; a missing prompts bag still yields an empty
        // collection, because the UMPrompts constructor handles null.
        return new UMPrompts(m_bag.getPropertyBag(PropertyIDs.SI_PROMPTS));
    }
    
    /**
     * @return Returns the <code>PropertyBag</code> that is contained with in this class.
     */
    public PropertyBag getPropertyBag()
    {
        return m_bag;
    }

    /*
     * 
     * @see com.torvevia.sdk.plugin.desktop.upgrademanager.IUMPlugin#getOverwriteContentUserConfigurable()
     */
    public Boolean getOverwriteContentUserConfigurable()
    {        
        Property prop = m_bag.getItem(PropertyIDs.SI_OVERWRITE_CONTENT_USER_CONFIGURABLE);        
        if (null == prop)
        {
            return null;
        }       
        // Absent property returns null instead of false, so callers can tell "not set" from an
        // explicit false.
        return prop.getBoolean();
    }
        
    public List<String> getPluginRequiredRunningAndEnabledServices()
    {
         return getCUIDFromPropBag(m_bag.getPropertyBag(PropertyIDs.SI_DEPENDENTSERVICES_ENABLED)); 
    }
    
    private List<String> getCUIDFromPropBag(PropertyBag propBag)
    {
        if (propBag == null)
        {
            // Shared immutable empty list, so callers must not try to add to it.
            return Collections.emptyList();
        }
        PropertyArrayHelper<String> cuidHelper = new PropertyArrayHelper<String>(propBag, PropertyIDs.SI_TOTAL);
        // Copies every helper element into a new list, detached from the bag, so later bag changes
        // do not show in it.
        return new ArrayList<String>(cuidHelper);
    } 
}

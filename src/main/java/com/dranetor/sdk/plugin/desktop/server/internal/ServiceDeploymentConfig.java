package com.dranetor.sdk.plugin.desktop.server.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.desktop.server.IServiceDeploymentConfig;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class ServiceDeploymentConfig 
    implements IServiceDeploymentConfig, ICopyableServiceDeploymentConfig
{

    PropertyBag m_bag;

    public ServiceDeploymentConfig(PropertyBag bag)
    {
        m_bag = bag;
    }

    public IProperties getDeploymentDescriptor()
    {
        PropertyBag ddBag = m_bag.getPropertyBag(PropertyIDs.SI_DEPLOYMENT_DESCRIPTOR);
        
        // If the property bag doesn't exist in the parent bag yet, then
        // add a new empty one so that caller will be able to populate it
        // and the info object commit will be able to pick up the changes.
        //
        if (ddBag == null)
        {
            // The new bag is added under the parent, so later edits reach the stored configuration
            // instead of a detached copy.
            ddBag = m_bag.addItem(
                PropertyIDs.SI_DEPLOYMENT_DESCRIPTOR, 
                null, 
                Property.BAG).getPropertyBag();
        }
            
        return (IProperties)ddBag;
    }

    /**
     * Fetching the other descriptor first creates it if absent. Existing keys in the other
     * descriptor are overwritten, and keys not in this one are kept.
     */
    public void copyTo(IServiceDeploymentConfig other)
    {
        IProperties otherDD = other.getDeploymentDescriptor();
        otherDD.putAll(getDeploymentDescriptor());
    }
}

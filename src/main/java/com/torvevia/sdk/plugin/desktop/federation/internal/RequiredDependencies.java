/*
 * Presents the required-dependencies sub-bag as a set of RequiredDependency objects, one for the
 * nested bag at each index.
 */
package com.torvevia.sdk.plugin.desktop.federation.internal;

import com.torvevia.sdk.plugin.desktop.federation.IRequiredDependency;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.ISDKSet;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Collection of required dependencies
 */
class RequiredDependencies extends AbstractSDKSet<IRequiredDependency> implements ISDKSet<IRequiredDependency>
{
    public RequiredDependencies(PropertyBag bag)
    {
        // Gives the base set SI_NAME rather than SI_ID as its key property, unlike the rules and
        // supported-dependency sets.
        super(bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_NAME, true);
    }

    protected IRequiredDependency createCollectionObject(int index)
    {
        return new RequiredDependency((PropertyBag)m_bag.get(index));
    }
}

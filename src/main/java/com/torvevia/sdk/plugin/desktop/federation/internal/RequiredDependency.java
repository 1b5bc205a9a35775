/*
 * Reads a required dependency's name and relationship direction straight from its property bag on
 * each call, with no caching or validation.
 */
package com.torvevia.sdk.plugin.desktop.federation.internal;

import com.torvevia.sdk.plugin.desktop.federation.IRequiredDependency;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class RequiredDependency implements IRequiredDependency
{
     PropertyBag m_bag;
    public RequiredDependency(PropertyBag bag)
    {
        m_bag = bag;
    }
    public String getName()
    {
        return m_bag.getString(PropertyIDs.SI_NAME);
    }
    public int getRelationshipDirection()
    {
        return m_bag.getInt(PropertyIDs.SI_RELATIONSHIP_DIRECTION);
    }
}

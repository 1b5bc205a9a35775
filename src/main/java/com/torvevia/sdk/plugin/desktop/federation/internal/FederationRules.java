/*
 * Presents the rules sub-bag as a set of FederationRule objects, which createCollectionObject
 * builds one per index. getIDs collects their IDs, and getRule passes its argument to the
 * inherited get.
 */
package com.torvevia.sdk.plugin.desktop.federation.internal;

import com.torvevia.sdk.plugin.desktop.federation.IFederationRule;
import com.torvevia.sdk.plugin.desktop.federation.IFederationRules;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Collection of federation rule
 */
class FederationRules extends AbstractSDKSet<IFederationRule> implements IFederationRules
{
    public FederationRules(PropertyBag bag)
    {
        // Passes SI_ID as the key property, where RequiredDependencies passes SI_NAME.
        super(bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_ID, true);
    }

    protected IFederationRule createCollectionObject(int index)
    {
        return new FederationRule((PropertyBag)m_bag.get(index));
    }

    public Set<Integer> getIDs()
    {
        final Set<Integer> set = new HashSet<Integer>();
        for ( Iterator iter = iterator(); iter.hasNext(); )
        {
            // The cast holds because createCollectionObject builds only FederationRule objects;
            // duplicate IDs collapse into one entry, and an empty collection gives an empty set.
            final FederationRule rule = (FederationRule) iter.next();
            set.add(new Integer(rule.getID()));
        }

        return set;
    }

    public IFederationRule getRule(Integer id)
    {
        return get(id);
    }

}

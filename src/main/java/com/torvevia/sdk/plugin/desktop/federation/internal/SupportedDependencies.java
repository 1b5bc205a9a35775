/*
 * Presents the supported-dependencies sub-bag as a set of SupportedDependency objects, one for the
 * nested bag at each index, with SI_ID given as the key property. getIDs collects their IDs, and
 * getSupportedDependency passes its argument to the inherited get.
 */
package com.torvevia.sdk.plugin.desktop.federation.internal;

import com.torvevia.sdk.plugin.desktop.federation.ISupportedDependencies;
import com.torvevia.sdk.plugin.desktop.federation.ISupportedDependency;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Collection of supported dependencies
 */
class SupportedDependencies extends AbstractSDKSet<ISupportedDependency> implements ISupportedDependencies
{
    public SupportedDependencies(PropertyBag bag)
    {
        super(bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_ID, true);
    }

    protected ISupportedDependency createCollectionObject(int index)
    {
        return new SupportedDependency((PropertyBag)m_bag.get(index));
    }
    public Set<Integer> getIDs()
    {
        final Set<Integer> set = new HashSet<Integer>();
        for ( Iterator iter = iterator(); iter.hasNext(); )
        {
            // The cast relies on createCollectionObject building only SupportedDependency objects;
            // an ID that repeats appears once in the result.
            final SupportedDependency dep = (SupportedDependency) iter.next();
            set.add(new Integer(dep.getID()));
        }

        return set;
    }


    public ISupportedDependency getSupportedDependency(Integer id)
    {
        // The boxed id goes straight to the base set's get, with no check that it appears in
        // getIDs.
        return get(id);
    }

 }

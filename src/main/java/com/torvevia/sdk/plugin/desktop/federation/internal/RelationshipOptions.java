package com.torvevia.sdk.plugin.desktop.federation.internal;

import com.torvevia.sdk.plugin.desktop.federation.IFederationRelationshipOption;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Collection of relationship options
 */
class RelationshipOptions extends AbstractSDKSet<IFederationRelationshipOption>
{
    RelationshipOptions(PropertyBag props)
    {
        // Options are keyed by SI_NAME, so a lookup through the inherited get uses the option's
        // name rather than a numeric ID.
        super(props, PropertyIDs.SI_TOTAL, PropertyIDs.SI_NAME, true);
    }

    /*
     * Creates the relationship option for the entry at the given index of the property bag.
     *
     * @see com.dranetor.sdk.properties.internal.AbstractSDKSet
     */
    protected IFederationRelationshipOption createCollectionObject(int index)
    {
        // Each indexed entry is expected to be a nested bag describing one option.
        return new RelationshipOption((PropertyBag) m_bag.get(index));
    }

 }

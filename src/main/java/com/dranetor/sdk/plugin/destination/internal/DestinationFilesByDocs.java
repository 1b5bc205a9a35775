package com.dranetor.sdk.plugin.destination.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.destination.common.IDestinationOutputByDocs;
import com.dranetor.sdk.plugin.destination.common.internal.AbstractDestinationOutputByDocs;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Output file lists grouped by source document, keyed by each sub-bag's SI_ID.
 */
public class DestinationFilesByDocs
    extends AbstractDestinationOutputByDocs<String, DestinationFiles>
    implements IDestinationOutputByDocs<String, DestinationFiles>
{

    public DestinationFilesByDocs(PropertyBag bag)
    {
        super(bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_ID, true, false);
    }

    /**
     * <p>
     * Every managed object in the provided property bag is a property bag
     * that corresponds to an output for one history doc.
     * 
     * @return Returns a per Source doc list of output files
     */
    protected DestinationFiles createCollectionObject(int idx)
    {
        // Each entry is itself a bag, so it is wrapped as a per-doc list to pick up its SI_ID.
        return new DestinationFiles((PropertyBag)(m_bag.get(idx)), true);
    }

}

/*
 * Set of Integer object IDs held in a property bag and counted under SI_TOTAL. add rejects
 * duplicates before writing, and the per-document constructor also reads the source document ID
 * from SI_ID; otherwise that ID stays 0.
 */
package com.dranetor.sdk.plugin.destination.managed.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.destination.common.IDestinationOutputPerDoc;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Set;

public class ManagedObjectSet extends AbstractSDKSet<Integer>
    implements Set<Integer>, IDestinationOutputPerDoc<Integer>

{
    // the source doc id of this set of output files.
    private int m_srcDocID;

    public ManagedObjectSet(PropertyBag bag)
    {
        super(bag, PropertyIDs.SI_TOTAL, false);
    }
    /**
     * Constructor for a per source doc bag.
     *  
     */
    public ManagedObjectSet(PropertyBag bag, boolean perDocBag)
    {
        this(bag);
        if (perDocBag)
        {
            m_srcDocID = bag.getInt(PropertyIDs.SI_ID);
        }
    }

    public boolean add(Integer obj)
    {
        // findObject gives -1 for an absent ID; a present ID leaves the bag and element cache
        // unchanged and reports false.
        int idx = findObject(obj);
        if (idx != -1)
        {
            return false;
        }
        m_bag.add(obj, 0);
        // The value goes into both the bag and the in-memory elements so the two stay in step.
        return m_elements.add(obj);

    }

    protected Integer createCollectionObject(int idx)
    {
        return (Integer)m_bag.get(idx);
    }
    /**
     * @return Returns the SourceDocID.
     */
    public int getSourceDocID()
    {
        return m_srcDocID;
    }
}

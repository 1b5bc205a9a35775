/*
 * Presents a property bag of audit details as an SDK set, creating AuditDetail wrappers on demand.
 * Every wrapper shares one IntegerProps of disabled detail IDs, so each detail's isEnabled reads
 * the same list. getIDs gathers the IDs of all details once and caches them, and getDetail fetches
 * a single detail by ID.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo2.internal;

import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditDetail;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditDetails;
import com.torvevia.sdk.plugin.desktop.common.internal.IntegerProps;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class AuditDetails extends AbstractSDKSet implements IAuditDetails
{
	/**
	 * A detail counts as enabled only when its ID is absent from this set.
	 */
	private IntegerProps 	m_disabledDetails;
	private Set<Integer> m_ids;

    public AuditDetails(PropertyBag bag, IntegerProps disabledDetailsPropertyArray)
	{
		super(bag, PropertyIDs.SI_TOTAL,
         PropertyIDs.SI_ID, false);
		m_disabledDetails = disabledDetailsPropertyArray;
		m_ids = null;
	}

    /**
     *
     * @return The IDs of the AuditDetails in this collection
     */
    public Set<Integer> getIDs()
    {
        // Built on the first call and never rebuilt, so details added to the bag later are not
        // seen.
        if (m_ids == null)
        {
            // create set lazily
            m_ids = new HashSet<Integer>();
            Iterator<IAuditDetail> iter = iterator();
            while (iter.hasNext())
            {
                IAuditDetail audDetail = iter.next();
                m_ids.add(new Integer(audDetail.getID()));
            }
        }
        return m_ids;
    }

	public IAuditDetail getDetail( int id )
	{
			// Boxes the ID and delegates to the inherited get; the cast assumes the stored element
			// is an IAuditDetail.
			return (IAuditDetail)get(new Integer(id));
	}

	protected Object createCollectionObject(int index)
	{
		// Casts the bag entry at index to a PropertyBag and pairs it with the shared
		// disabled-details set.
		return new AuditDetail((PropertyBag)m_bag.get(index), m_disabledDetails);
}


}

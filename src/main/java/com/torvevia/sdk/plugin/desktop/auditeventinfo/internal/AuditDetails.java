/*
 * Presents a property bag as a set of AuditDetail elements, giving the superclass the total-count
 * and detail-ID property IDs. createCollectionObject builds each element by index, and getIDs
 * walks the elements to collect their integer IDs.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo.internal;

import com.torvevia.sdk.plugin.desktop.auditeventinfo.IAuditDetail;
import com.torvevia.sdk.plugin.desktop.auditeventinfo.IAuditDetails;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class AuditDetails extends AbstractSDKSet implements IAuditDetails
{
    public AuditDetails(PropertyBag bag)
    {
        super(bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_DETAIL_ID, false);
    }

    public Set getIDs()
    {
        Set set = new HashSet();
        for (Iterator iter = this.iterator(); iter.hasNext();)
        {
            AuditDetail audDetail = (AuditDetail)iter.next();
            // Boxing into a HashSet collapses duplicate IDs, so the result can be smaller than the
            // element count.
            set.add(Integer.valueOf(audDetail.getID()));
        }

        return set;
    }

    /*
     * IAuditDetails implementation
     */
    public IAuditDetail getDetail(Integer id)
    {
        return (IAuditDetail)this.get(id);
    }

    /*
     * AbstractSDKSet interface implementation
     */
    protected Object createCollectionObject(int index)
    {
        return new AuditDetail((PropertyBag)this.m_bag.get(index));
    }
}

package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IReportRefreshOptions;
import com.dranetor.sdk.plugin.desktop.common.IReportTablePrefix;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.ISDKSet;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBagHelper;

import java.util.Iterator;

/**
 * Set of report table prefixes.
 */

public class ReportTablePrefixes extends AbstractSDKSet implements ISDKSet, IUpdateable
{

    /**
     * Constructor for this class.
     * @param bag
     */
    public ReportTablePrefixes(PropertyBag bag)
    {
        // Entries are counted by SI_TOTAL and keyed by each entry's SI_TABLEPREFIX value. populate
        // uses the same two IDs on dest, so both sides find entries under the same key.
        super (bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_TABLEPREFIX, true);
    }

    protected Object createCollectionObject (int index)
    {
        // Each element wraps the nested bag at that index. Changes made through the
        // ReportTablePrefix land in this set's bag.
        return new ReportTablePrefix ((PropertyBag)m_bag.get (index)); 
    }

    /**
     * Updates each table prefix from the matching entry in <tt>dest</tt> and removes
     * the prefixes that <tt>dest</tt> does not contain.
     * @param dest properties holding the table prefix entries
     * @param options external options object
     * @throws SDKException
     */
    public void populate (IProperties dest, IReportRefreshOptions options) throws SDKException
    {
        // dest must actually be a PropertyBag; any other IProperties fails here with a
        // ClassCastException.
        PropertyBag destBag = (PropertyBag) dest;
        PropertyArrayHelper destBagHelper
          = new PropertyArrayHelper (destBag, PropertyIDs.SI_TOTAL);
        // This helper reads dest exactly as the constructor reads this set: counted by SI_TOTAL
        // and keyed by SI_TABLEPREFIX.
        SDKPropertyBagHelper sdkDestBagHelper
          = new SDKPropertyBagHelper (destBagHelper, PropertyIDs.SI_TABLEPREFIX);
        
        boolean ro = getReadOnly ();
        // The read-only flag is cleared so that iter.remove below is allowed. The caller's setting
        // is put back once the loop finishes.
        setReadOnly (false);
        
        Iterator iter = iterator ();
        while (iter.hasNext ()) 
        {
            IReportTablePrefix prefix = (IReportTablePrefix)iter.next ();
            
            String key = prefix.getTablePrefix ();
            PropertyBag fileBag = (PropertyBag) sdkDestBagHelper.get (key);
            // A null means dest has no entry with this prefix, so the prefix is removed from this
            // set. Entries that exist only in dest are never added.
            if (fileBag != null)
                ((IUpdateable)prefix).populate ((IProperties)fileBag, options);
            else
                iter.remove ();
        }
        
        setReadOnly (ro);
	}
}

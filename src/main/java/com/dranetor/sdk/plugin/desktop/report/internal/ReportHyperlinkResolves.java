/*
 * Set of hyperlink resolves kept in a property bag and keyed by hyperlink name;
 * createCollectionObject wraps the sub-bag at each index on demand.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.desktop.report.IReportHyperlinkResolve;
import com.dranetor.sdk.plugin.desktop.report.IReportHyperlinkResolves;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;

public class ReportHyperlinkResolves extends AbstractSDKSet implements IReportHyperlinkResolves
{
    public ReportHyperlinkResolves( PropertyBag bag)
    {
        super( bag, null, ReportHyperlinkResolve.SI_HYPERLINK_STRING, false);
    }

    /**
     * Builds and validates the new entry first, so a null or empty argument throws before the set
     * is touched. If addNewObjectToCollection reports false, the entry already stored under that
     * name is returned instead of the new one.
     */
    public IReportHyperlinkResolve add( String hyperlinkName, String resolveID, boolean isCUID)
    {
        ReportHyperlinkResolve resolve = new ReportHyperlinkResolve();
        resolve.initialize( hyperlinkName, resolveID, isCUID );
        if ( addNewObjectToCollection( resolve ) )
        {
            return resolve;
        }

        IReportHyperlinkResolve resolve2 = (IReportHyperlinkResolve)get( hyperlinkName );
        return resolve2;
    }

    protected Object createCollectionObject( int idx )
    {
        return new ReportHyperlinkResolve( (PropertyBag)m_bag.get( idx ) );
    }
}

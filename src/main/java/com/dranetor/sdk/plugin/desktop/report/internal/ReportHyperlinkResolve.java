/*
 * Pairs a hyperlink name with a resolve ID and a flag saying whether that ID is a CUID, all stored
 * in one property bag. Identity is the name alone: equals compares names and hashCode returns the
 * name's hash, cached each time the bag is set, so the name must be present and must not change
 * afterwards.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.report.lib.ReportSDKIllegalArgumentException;
import com.dranetor.sdk.plugin.desktop.report.IReportHyperlinkResolve;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

class ReportHyperlinkResolve implements IReportHyperlinkResolve, ISDKElement
{
    private static final Integer SI_HYPERLINK_INFO = PropertyIDs.SI_HYPERLINK_INFO;
    private static final Integer SI_CUID = PropertyIDs.SI_CUID;
    static final Integer SI_HYPERLINK_STRING = PropertyIDs.SI_HYPERLINK_STRING;

    private PropertyBag m_bag; 
    private int m_hashCode; 

    /**
     * Leaves the bag null; initialize must run before any getter, equals or hashCode.
     */
    ReportHyperlinkResolve()
    {
    }

    /**
     * Reads the name at once to cache the hash, so the bag must already hold SI_HYPERLINK_STRING.
     */
    ReportHyperlinkResolve( PropertyBag p)
    {
        m_bag = p;
        m_hashCode = getHyperlinkName().hashCode();
    }

    /**
     * Replaces the bag before checking the arguments, so a null or empty name or ID throws and
     * leaves an empty bag behind.
     */
    void initialize( String hyperlinkName, String resolveID, boolean isCUID)
    {
        m_bag = new SDKPropertyBag();
        if ( hyperlinkName == null || resolveID == null || hyperlinkName.length() == 0 || resolveID.length() == 0 )
        {
            throw new ReportSDKIllegalArgumentException( "CRSDK00002541" );
        }
        m_bag.setProperty( SI_HYPERLINK_STRING, hyperlinkName );
        m_bag.setProperty( SI_HYPERLINK_INFO, resolveID );
        m_bag.setProperty( SI_CUID, isCUID );
        m_hashCode = hyperlinkName.hashCode();
    }

    public String getHyperlinkName()
    {
        return m_bag.getString( SI_HYPERLINK_STRING );
    }

    public String getResolveID()
    {
        return m_bag.getString( SI_HYPERLINK_INFO );
    }

    public boolean isCUID()
    {
        return m_bag.getBoolean( SI_CUID );
    }

    /**
     * Copies this object's properties into p, then uses p as its own bag from then on and
     * recomputes the hash; p must be a PropertyBag or the cast fails.
     */
    public void assumeProperties( IProperties p )
    {
        p.putAll( m_bag );
        m_bag = (PropertyBag)p;
        m_hashCode = getHyperlinkName().hashCode();
    }

    /**
     * Unlike assumeProperties, keeps the current bag.
     */
    public void copy( IProperties p )
    {
        p.putAll( m_bag );
    }

    public boolean equals( Object obj )
    {
        if ( obj == this ){
            return true;
        }

        if ( obj instanceof ReportHyperlinkResolve )
        {
            ReportHyperlinkResolve other = (ReportHyperlinkResolve)obj;
            return getHyperlinkName().equals( other.getHyperlinkName() );
        }

        return false;
    }

    public int hashCode()
    {
        return m_hashCode;
    }
}

/*
 * Stands in for a logical system that has nothing to contribute. Every overridden method of
 * SAPR3LogSys returns an empty StringBuffer, an empty String or a new empty set, so no logon,
 * disabled-system, mapped-group or SNC string is ever built. The two constructors only pass
 * through to the matching superclass constructors, so code that holds a SAPR3LogSys can use this
 * object wherever a real system is expected.
 */
package com.dranetor.sdk.plugin.authentication.sap.internal;

import java.util.HashSet;
import java.util.Set;

public class NullSAPR3LogSys extends SAPR3LogSys
{
    private static final long serialVersionUID = -8301331937002589653L;

    public NullSAPR3LogSys()
    {
        super();
    }
    
    public NullSAPR3LogSys(String name)
    {
        super(name);
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.authentication.sap.internal.SAPR3LogSys#constructLogonString()
     */
    public StringBuffer constructLogonString()
    {
        // Each call builds a new buffer, so text a caller appends to one result never shows up in
        // a later result.
        return new StringBuffer("");
    }
    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.authentication.sap.internal.SAPR3LogSys#getDisabledSystemStr()
     */
    public StringBuffer getDisabledSystemStr()
    {
        return new StringBuffer("");
    }
    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.authentication.sap.internal.SAPR3LogSys#getMappedGroups()
     */
    public Set getMappedGroups()
    {
        // A fresh empty set per call, so adding to the returned set changes nothing for later
        // callers.
        return new HashSet();
    }
    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.authentication.sap.internal.SAPR3LogSys#constructSNCIdentityStr()
     */
    public String constructSNCIdentityStr()
    {
        return "";  
    }
    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.authentication.sap.internal.SAPR3LogSys#constructSNCTrustedSystemStr()
     */
    public String constructSNCTrustedSystemStr()
    {
        return ""; 
    }
    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.authentication.sap.internal.SAPR3LogSys#constructSNCLibraryPathStr()
     */
    public String constructSNCLibraryPathStr()
    {
        return "";  
    }
    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.authentication.sap.internal.SAPR3LogSys#constructSNCModeStr()
     */
    public String constructSNCModeStr()
    {
        return "";  
    }
    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.authentication.sap.internal.SAPR3LogSys#constructSNCQopStr()
     */
    public String constructSNCQopStr()
    {
        return "";  
    }
}

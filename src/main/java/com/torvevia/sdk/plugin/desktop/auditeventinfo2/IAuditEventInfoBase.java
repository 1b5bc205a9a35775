/*
 * Audit settings contract: it exposes collections of events, details, levels and categories, the
 * connection settings for the audit database, the sets of enabled event and detail IDs, and read
 * and write access to the current audit level and the delete-after-days value.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo2;

import com.dranetor.sdk.exception.SDKException;

import java.util.List;
import java.util.Set;

public interface IAuditEventInfoBase
{
    /**
     * KIND and PROGID are the string identifiers for this audit info type.
     */
    public final static String KIND = "AuditEventInfo2";
    public final static String PROGID= "CrystalEnterprise.AuditEventInfo2";
    
    public IAuditEvents getAuditEvents() 
        throws SDKException;
    
    public IAuditConnectionInfo getAuditConnectionInfo();
    
    public IAuditDetails getAuditDetails() 
        throws SDKException;
    
    public Set<Integer> getEnabledEventTypeIDs();
    
    public Set<Integer> getEnabledDetailTypeIDs()
        throws SDKException;
    
    public IAuditLevels getAuditLevels() 
        throws SDKException;
    
    public IAuditCategories getAuditCategories() 
        throws SDKException;
    
    /**
     * Sets the current audit level. The possible values for level are: <ul>
     *     <li> IAuditEventInfo.AuditEventLevel.CUSTOM</li>
     *     <li> IAuditEventInfo.AuditEventLevel.OFF</li>
     *     <li> IAuditEventInfo.AuditEventLevel.MINIMAL</li>
     *     <li> IAuditEventInfo.AuditEventLevel.DEFAULT</li>
     *     <li> IAuditEventInfo.AuditEventLevel.COMPLETE</li>
	 *   </ul>
     * @param level <i>level</i> Audit level. 
     */
    public void setCurrentAuditLevel(int level) 
        throws SDKException;

    /**
     * Reads back the level set through setCurrentAuditLevel, as an AuditEventLevel value.
     */
    public int getCurrentAuditLevel();  
    
    /**
     * Setting the retention count may throw SDKException, unlike its getter.
     */
    public void setDeleteAfterNDays(int n_days)
    	throws SDKException;
    
    public int getDeleteAfterNDays();
     
    public List getPreviousEnabledCustomAuditEvents()
    	throws SDKException;
}

package com.dranetor.sdk.plugin.desktop.event;

import com.dranetor.sdk.exception.SDKException;

/**
 * 
 * Indirect access to ReportEvent. Used to hide inheritance
 * 
 * 
 */
public interface IReportEventBase {
    
    /**
     * Kind string also forms the tail of SPECIFIC_PROGID, so changing it changes the prog id too.
     */
    public final static String SPECIFIC_KIND = "ReportEvent";

    /**
     * Not final, so this value can be reassigned at run time; the concatenation reads
     * SPECIFIC_KIND when the interface is initialised, giving "CrystalEnterprise.ReportEvent".
     */
    public static  String SPECIFIC_PROGID = "CrystalEnterprise." + SPECIFIC_KIND;

    /**
     * set which source this event is triggered from
     * @param sourceTypeID
     * @throws SDKException
     */
    void setEventSourceID(int sourceTypeID) throws SDKException;

    /**
     * Trigger now
     * 
     */
    void trigger();

    /**
     * 
     * Add a trigger message to this event (comments provided as to why this was set off)
     * 
     * @param sString string used to signify to the scheduled report and the system why the event was set off
     */
    void addTriggerAlertMessage(String sString);
};

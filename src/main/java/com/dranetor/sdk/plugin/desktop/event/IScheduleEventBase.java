/*
 * Schedule-event contract that exposes a dependency type, with kind, prog ID and root-folder CUID
 * constants.
 */
package com.dranetor.sdk.plugin.desktop.event;

public interface IScheduleEventBase
{
    public static final String SPECIFIC_KIND = "ScheduleEvent";
    public static final String SPECIFIC_PROGID = "CrystalEnterprise.ScheduleEvent";
    public static final String ROOTFOLDER_CUID = "Ad33dnu6S31KpxWnUhCvfmI";
    /**
     * Named dependency values: FAILURE 0, SUCCESS 1, BOTH 2.
     */
    public static final int FAILURE = 0;
    public static final int SUCCESS = 1;
    public static final int BOTH = 2;

    public int getDependencyType();
    public void setDependencyType(final int dependencyType);
}

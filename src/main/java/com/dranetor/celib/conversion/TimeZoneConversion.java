package com.dranetor.celib.conversion;

import java.util.TimeZone;

/**
 * Conversions between Java time zones and the numeric time zone IDs stored with users and
 * schedules. 0 stands for the local time zone of the machine; a zone not in the table maps to 0.
 */
public class TimeZoneConversion
{
    /**
     * The index is the stored ID, so an entry must never move or be removed; new zones go at the
     * end. Entry 0 must stay null.
     */
    private static final String[] ZONES = {
        null, // 0: local
        "UTC", "Europe/London", "Europe/Paris", "Europe/Berlin", "Europe/Amsterdam", "Europe/Madrid",
        "Europe/Rome", "Europe/Stockholm", "Europe/Athens", "Europe/Helsinki", "Europe/Istanbul",
        "Europe/Moscow", "Africa/Cairo", "Africa/Johannesburg", "Asia/Dubai", "Asia/Karachi",
        "Asia/Kolkata", "Asia/Dhaka", "Asia/Bangkok", "Asia/Shanghai", "Asia/Hong_Kong", "Asia/Singapore",
        "Asia/Tokyo", "Asia/Seoul", "Australia/Perth", "Australia/Adelaide", "Australia/Sydney",
        "Pacific/Auckland", "Pacific/Honolulu", "America/Anchorage", "America/Los_Angeles",
        "America/Denver", "America/Phoenix", "America/Chicago", "America/Mexico_City",
        "America/New_York", "America/Halifax", "America/Sao_Paulo", "America/Argentina/Buenos_Aires",
        "America/St_Johns", "Atlantic/Azores",
    };

    private TimeZoneConversion()
    {
    }

    /** @return the ID of the zone; 0 for null or a zone not in the table */
    public static int convertToID(TimeZone tz)
    {
        if (tz == null)
            return 0;
        // The loops start at 1 to skip the null local entry.
        for (int i = 1; i < ZONES.length; i++) {
            if (ZONES[i].equals(tz.getID()))
                return i;
        }
        // a zone with another name but the same rules
        for (int i = 1; i < ZONES.length; i++) {
            if (TimeZone.getTimeZone(ZONES[i]).hasSameRules(tz))
                return i;
        }
        return 0;
    }

    /** @return the zone of the ID; the local zone for 0 or an unknown ID */
    public static TimeZone convertToTimeZone(int id)
    {
        // Negative IDs and IDs past the table fall back to the local zone, the same as 0.
        if (id <= 0 || id >= ZONES.length)
            return TimeZone.getDefault();
        return TimeZone.getTimeZone(ZONES[id]);
    }
}

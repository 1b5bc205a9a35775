/*
 * A list of calendar run days, whose entries are added either from full date, weekday and week
 * values or with no arguments.
 */
package com.dranetor.sdk.occa.infostore;

public interface ICalendarRunDays extends com.dranetor.sdk.properties.ISDKList
{
    ICalendarDay add(int startDay, int startMonth, int startYear, int endDay, int endMonth, int endYear, int dayOfWeek, int weekOfMonth);
    ICalendarDay add();
}

/*
 * Declares a list of calendar day entries that can add one either blank or from full date values,
 * check such values first, and give the next group id.
 */
package com.dranetor.sdk.plugin.desktop.calendar;

import com.dranetor.sdk.properties.ISDKList;

/**
 * The days of a business calendar.
 */
public interface IBusinessCalendarDays extends ISDKList
{
   IBusinessCalendarDay add(int stday, int stmonth, int styear, int edday, int edmonth, int edyear, int doweek, int wom, int groupID);
   IBusinessCalendarDay add();
   int getNextGroupID();
   boolean isValid(int stday, int stmonth, int styear, int edday, int edmonth, int edyear, int doweek, int wom);
}

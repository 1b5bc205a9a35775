/*
 * Declares one business calendar day entry: start and end dates split into day, month and year,
 * plus a day of week, week number and group id, each with a getter and setter.
 */
package com.dranetor.sdk.plugin.desktop.calendar;


/**
 * A day or range of days of a business calendar.
 */
public interface IBusinessCalendarDay
{
   int getDayOfWeek();
   int getEndDay();
   int getEndMonth();
   int getEndYear();
   int getStartDay();
   int getStartMonth();
   int getStartYear();
   int getWeekNumber();
   void setDayOfWeek(int value);
   void setEndDay(int value);
   void setEndMonth(int value);
   void setEndYear(int value);
   void setStartDay(int value);
   void setStartMonth(int value);
   void setStartYear(int value);
   void setWeekNumber(int value);
   void setGroupID(int value);
   int getGroupID();
}

/*
 * Declares one calendar day entry: start and end dates kept as separate day, month and year ints,
 * plus a day of week and a week number. The assumeProperties and copy methods work with a property
 * bag.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.properties.IProperties;

public interface ICalendarDay
{
    void assumeProperties(IProperties bag);
    int getDayOfWeek();
    int getEndDay();
    int getEndMonth();
    int getEndYear();
    int getStartDay();
    int getStartMonth();
    int getStartYear();
    int getWeekNumber();
    void setDayOfWeek(int dayOfWeek);
    void setEndDay(int day);
    void setEndMonth(int month);
    void setEndYear(int year);
    void setStartDay(int day);
    void setStartMonth(int month);
    void setStartYear(int year);
    void setWeekNumber(int week);
    void copy(IProperties properties);
}

/*
 * Holds one calendar entry as a start date, an end date, a day of week, a week of month and a
 * group number, and sorts such entries. The constructor turns six raw date fields into two SDate
 * objects. The start resolves -1 wildcards to the earliest date and the end resolves them to the
 * latest, so one entry can describe a pattern rather than a single day. Three static comparison
 * methods share one scheme: group first, then the other keys in different orders. Each nested
 * Comparator class wraps one of these methods for use with sorting APIs.
 */
package com.dranetor.sdk.plugin.desktop.calendar.internal;

import java.util.Comparator;

public class SCalendarDay
{
    private int m_WeekOfMonth;
    private int m_DayOfWeek;
    /**
     * This is the first key in all three orderings, so entries of different groups never
     * interleave when sorted.
     */
    private int m_Group;
    private SDate m_StartDate;
    private SDate m_EndDate;

    /**
     * A -1 in any date field marks a wildcard. SDate resolves it to the earliest value for the
     * start and the latest for the end, so an end of (-1, -1, 2024) becomes 31 December 2024.
     */
    SCalendarDay(  int StartDay,
                  int StartMonth,
                  int StartYear,
                  int EndDay,
                  int EndMonth,
                  int EndYear,
                  int DayOfWeek,
                  int WeekOfMonth,
                  int Group)
        {
            m_DayOfWeek = DayOfWeek;
            m_WeekOfMonth = WeekOfMonth;
            m_Group = Group;
            m_StartDate = new SDate(StartDay, StartMonth, StartYear, true);
            m_EndDate = new SDate(EndDay, EndMonth, EndYear, false);
    }

    /**
     * This copies the five fields, but both SDate references are shared with inDay rather than
     * duplicated. A later Set on a shared SDate therefore changes both days.
     */
    SCalendarDay(SCalendarDay inDay)
    {
            m_StartDate = inDay.getStartDate();
            m_EndDate = inDay.getEndDate();
            m_DayOfWeek = inDay.getDayOfWeek();
            m_WeekOfMonth = inDay.getWeekOfMonth();
            m_Group = inDay.getGroup();
    }

    /**
     * Integer division maps days 22-28 to 4 and 29-31 to 5. Java division truncates toward zero,
     * so a day of 0 also gives 1.
     */
    public static int calculateWeekOfMonth(int day)
    {
        return ((day - 1) / 7) + 1;     // (1-7)=>1 (8-14)=>2 (15-21)=>3
    }
    public int getStartDay()
    {
        return m_StartDate.getDay();
    }
    public int getStartMonth()
    {
        return m_StartDate.getMonth();
    }
    public int getStartYear()
    {
        return m_StartDate.getYear();
    }

    public int getEndDay()
    {
        return m_EndDate.getDay();
    }
    public int getEndMonth()
    {
        return m_EndDate.getMonth();
    }
    public int getEndYear()
    {
        return  m_EndDate.getYear();
    }
    public int getWeekOfMonth()
    {
        return m_WeekOfMonth;
    }
    public int getDayOfWeek()
    {
        return m_DayOfWeek;
    }
    public int getGroup()
    {
        return m_Group;
    }
    public SDate getStartDate()
    {
        return m_StartDate;
    }
    public SDate getEndDate()
    {
        return m_EndDate;
    }
    /**
     * This is true only when both ends carry a wildcard; a concrete start with a wildcard end is
     * not a pattern.
     */
    public boolean isPattern()
    {
        return m_StartDate.isPattern() && m_EndDate.isPattern();
    }

    /**
     * All nine values are compared: the two SDates by raw day, month and year (wildcards stay -1),
     * plus day of week, week of month and group.
     */
    public boolean equals(Object obj)
    {
        SCalendarDay inCal = (SCalendarDay)obj;
        return inCal.getStartDate().equals(m_StartDate) &&
            inCal.getEndDate().equals(m_EndDate) &&
            inCal.getDayOfWeek() == m_DayOfWeek &&
            inCal.getWeekOfMonth() == m_WeekOfMonth &&
            inCal.getGroup() == m_Group;
    }
    /**
     * This sums the same nine values that equals compares, so equal entries get equal hashes.
     * Different entries can still collide; for example, start day 1 with month 2 sums like day 2
     * with month 1.
     */
    public int hashCode()
    {
        return
            getStartDay() +
            getStartMonth() +
            getStartYear() +
            getEndDay() +
            getEndMonth()+
            getEndYear() +
            m_DayOfWeek +
            m_WeekOfMonth +
            m_Group;
    }
    /**
     * The order is group, then start year, month and day, then end year, month and day, then week
     * of month, then day of week, returning on the first difference. Raw values are compared, so a
     * -1 wildcard sorts before any concrete value, such as start year -1 before 2024. It returns 0
     * only when all nine fields match, which is the same test equals applies.
     */
    public static int sortBy_StartDate_EndDate_WeekOfMonth_DayOfWeek(SCalendarDay left, SCalendarDay right)
    {
            if ( left.getGroup() < right.getGroup() )
               return -1;
            if ( left.getGroup() > right.getGroup() )
                return 1;

            //start date
            if ( left.getStartYear() < right.getStartYear())
                return -1;
            if ( left.getStartYear() > right.getStartYear())
                return 1;
            if ( left.getStartMonth() <right.getStartMonth())
                return -1;
            if ( left.getStartMonth() >right.getStartMonth())
                return 1;
            if ( left.getStartDay() < right.getStartDay())
                return -1;
            if ( left.getStartDay() > right.getStartDay())
                return 1;

            // End date
            if ( left.getEndYear() < right.getEndYear())
                return -1;
            if ( left.getEndYear() > right.getEndYear())
                return 1;
            if ( left.getEndMonth() <right.getEndMonth())
                return -1;
            if ( left.getEndMonth() >right.getEndMonth())
                return 1;
            if ( left.getEndDay() < right.getEndDay())
                return -1;
            if ( left.getEndDay() > right.getEndDay())
                return 1;

            if ( left.getWeekOfMonth() < right.getWeekOfMonth() )
                return -1;
            if ( left.getWeekOfMonth() > right.getWeekOfMonth() )
                return 1;
            if ( left.getDayOfWeek() <right.getDayOfWeek() )
                return -1;
            if ( left.getDayOfWeek() > right.getDayOfWeek() )
                return 1;

            return 0;
    }

    /**
     * The keys are the same as in the method above, except that day of week is compared before
     * week of month.
     */
    public static int sortBy_StartDate_EndDate_DayOfWeek_WeekOfMonth(SCalendarDay left, SCalendarDay right)
    {
        if ( left.getGroup() < right.getGroup() )
           return -1;
        if ( left.getGroup() > right.getGroup() )
            return 1;

        //start date
        if ( left.getStartYear() < right.getStartYear())
            return -1;
        if ( left.getStartYear() > right.getStartYear())
            return 1;
        if ( left.getStartMonth() <right.getStartMonth())
            return -1;
        if ( left.getStartMonth() >right.getStartMonth())
            return 1;
        if ( left.getStartDay() < right.getStartDay())
            return -1;
        if ( left.getStartDay() > right.getStartDay())
            return 1;

        // End date
        if ( left.getEndYear() < right.getEndYear())
            return -1;
        if ( left.getEndYear() > right.getEndYear())
            return 1;
        if ( left.getEndMonth() <right.getEndMonth())
            return -1;
        if ( left.getEndMonth() >right.getEndMonth())
            return 1;
        if ( left.getEndDay() < right.getEndDay())
            return -1;
        if ( left.getEndDay() > right.getEndDay())
            return 1;

        if ( left.getDayOfWeek() <right.getDayOfWeek() )
            return -1;
        if ( left.getDayOfWeek() > right.getDayOfWeek() )
            return 1;

        if ( left.getWeekOfMonth() < right.getWeekOfMonth() )
            return -1;
        if ( left.getWeekOfMonth() > right.getWeekOfMonth() )
            return 1;

        return 0;
    }

    /**
     * The weekday and week-of-month keys come ahead of the dates. Within a group, entries for the
     * same weekday cluster together, ordered by week of month and only then by start and end date.
     */
    public static int sortBy_DayOfWeek_WeekOfMonth_StartDate_EndDate(SCalendarDay left, SCalendarDay right)
    {
            if ( left.getGroup() < right.getGroup() )
               return -1;
            if ( left.getGroup() > right.getGroup() )
                return 1;

            if ( left.getDayOfWeek() <right.getDayOfWeek() )
                return -1;
            if ( left.getDayOfWeek() > right.getDayOfWeek() )
                return 1;
            if ( left.getWeekOfMonth() < right.getWeekOfMonth() )
                return -1;
            if ( left.getWeekOfMonth() > right.getWeekOfMonth() )
                return 1;

            //start date
            if ( left.getStartYear() < right.getStartYear())
                return -1;
            if ( left.getStartYear() > right.getStartYear())
                return 1;
            if ( left.getStartMonth() <right.getStartMonth())
                return -1;
            if ( left.getStartMonth() >right.getStartMonth())
                return 1;

            if ( left.getStartDay() < right.getStartDay())
                return -1;
            if ( left.getStartDay() > right.getStartDay())
                return 1;

            // End date
            if ( left.getEndYear() < right.getEndYear())
                return -1;
            if ( left.getEndYear() > right.getEndYear())
                return 1;
            if ( left.getEndMonth() <right.getEndMonth())
                return -1;
            if ( left.getEndMonth() >right.getEndMonth())
                return 1;

            if ( left.getEndDay() < right.getEndDay())
                return -1;
            if ( left.getEndDay() > right.getEndDay())
                return 1;

            return 0;
    }

    /**
     * These are raw Comparator adapters whose compare casts both arguments, so any object other
     * than an SCalendarDay throws ClassCastException.
     */
    public static class BegindateEnddateWeekofmonthDayofweek implements Comparator
    {
            @Override
        public int compare(Object o1, Object o2)
        {
            return SCalendarDay.sortBy_StartDate_EndDate_WeekOfMonth_DayOfWeek((SCalendarDay)o1, (SCalendarDay)o2);
        }
    }
    public static class BegindateEnddateDayofweekWeekofmonth implements Comparator
    {
            @Override
        public int compare(Object o1, Object o2)
        {
            return SCalendarDay.sortBy_StartDate_EndDate_DayOfWeek_WeekOfMonth((SCalendarDay)o1, (SCalendarDay)o2);
        }
    }
    public static class DayofweekWeekofmonthStartdateEnddate implements Comparator
    {
            @Override
        public int compare(Object o1, Object o2)
        {
            return SCalendarDay.sortBy_DayOfWeek_WeekOfMonth_StartDate_EndDate((SCalendarDay)o1, (SCalendarDay)o2);
        }
    }
}

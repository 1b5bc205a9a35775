/*
 * Stores a day, month and year, where -1 in any field marks a wildcard, plus a GregorianCalendar
 * resolved from those fields. Set fills both. Equality and hashing use only the raw fields, while
 * before, after and moreThanOneDayAfter use the calendar and return 1 or 0 rather than a boolean.
 */
package com.dranetor.sdk.plugin.desktop.calendar.internal;

import java.util.GregorianCalendar;

public class SDate
{
    /**
     * This is 24 hours in milliseconds (86,400,000), used as the margin in moreThanOneDayAfter.
     */
    private final static int oneDay = 60 * 60 * 24 * 1000;

    private int m_Day;
    private int m_Month;
    private int m_Year;

    GregorianCalendar m_Date;

    boolean m_IsPattern;

    SDate()
    {
        m_IsPattern = false;
        m_Day   = 0;
        m_Month = 0;
        m_Year  = 0;
    }
    SDate(int day, int month, int year, boolean bStartDate)
    {
        Set(day, month, year, bStartDate);
    }
    /**
     * The calendar object is shared with right rather than rebuilt. Set replaces m_Date with a new
     * instance, so only direct changes made through getDate() are seen by both.
     */
    SDate(SDate right)
    {
        m_IsPattern = right.isPattern();
        m_Year = right.getYear();
        m_Month = right.getMonth();
        m_Day = right.getDay();
        m_Date = right.getDate();
    }
    void Set(int day, int month, int year, boolean bStartDate)
    {
        m_Day   = day;
        m_Month = month;
        m_Year  = year;

        // -1 marks a wildcard field
        m_IsPattern = (m_Year==-1 || m_Month == -1 || m_Day == -1);

        // construct dateTime; wildcards become the earliest value for a start date
        // and the latest value for an end date
        m_Date = (GregorianCalendar)GregorianCalendar.getInstance();
        // clear() wipes the current time that getInstance filled in, so comparisons depend only on
        // the date.
        m_Date.clear();
        if ( bStartDate )
        m_Date.set(
             m_Year ==-1?1972:m_Year,
             m_Month==-1?0   :m_Month,
             m_Day  ==-1?1   :m_Day);
        else
        {
        // Year and month are set before the day so that getActualMaximum sees them. For example,
        // end (-1, 1, 2024) becomes 29 February 2024, because Calendar months count from 0.
        m_Date.set(GregorianCalendar.YEAR,m_Year==-1?1972:m_Year);
        m_Date.set(GregorianCalendar.MONTH,m_Month==-1?11:m_Month);
        m_Date.set(GregorianCalendar.DATE,m_Day==-1?
                        m_Date.getActualMaximum(GregorianCalendar.DATE):
                        m_Day);
        }

    }
    /**
     * Start and end dates built from the same fields are equal here, even though their calendars
     * differ.
     */
    @Override
    public boolean equals(Object object)
    {
        if ( object instanceof SDate)
        {
            SDate right = (SDate)object;
            return (m_Year == right.getYear() &&
            m_Month == right.getMonth() &&
            m_Day == right.getDay());
        }
        else
        return false;
    }
    @Override
    public int hashCode()
    {
        return (m_Year * 0x10001 ^ m_Month) * 0x10001 ^ m_Day;
    }

    int getYear()
    {
        return m_Year;
    }
    int getMonth()
    {
        return m_Month;
    }
    int getDay()
    {
        return m_Day;
    }
    GregorianCalendar getDate()
    {
        return m_Date;
    }
    int before(SDate right)
    {
        if ( m_Date.before(right.getDate()))
        return 1;
        else
        return 0;
    }
    /**
     * This returns 1 only if this date is strictly more than 24 hours later. With midnight times,
     * 3 January against 1 January gives 1, while 2 January gives 0.
     */
    int moreThanOneDayAfter(SDate right)
    {
        if ( m_Date.getTime().getTime() > right.getDate().getTime().getTime() + oneDay)
            return 1;
        else
            return 0;
    }
    int after(SDate right)
    {
        if ( m_Date.after(right.getDate()))
            return 1;
        else
            return 0;
    }
    /**
     * The two dates must have wildcards in exactly the same fields. A pattern with a concrete year
     * and a concrete month or day must also match the year, so (-1, 5, 2024) against (-1, 5, 2023)
     * is false. Concrete dates always pass.
     */
    boolean comparable(SDate right)
    {
        if (
            ( m_Year == -1 && right.getYear() != -1 )||
            ( m_Year != -1 && right.getYear() == -1)||
            ( m_Month == -1 && right.getMonth() != -1)||
            ( m_Month != -1 && right.getMonth() == -1)||
            ( m_Day == -1 && right.getDay() != -1)||
            ( m_Day != -1 && right.getDay() == -1))
        {
            return false;
        }

        if ( this.m_IsPattern )
            if ( m_Year != -1) {
                if ((m_Month!=-1 || m_Day!=-1))
                    return (m_Year==right.getYear());
            }

        return true;
    }
    boolean isPattern()
    {
        return m_IsPattern;
    }
}

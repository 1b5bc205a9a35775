package com.dranetor.sdk.plugin.desktop.calendar.internal;

import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.plugin.desktop.calendar.IBusinessCalendarDay;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

/**
 * One row of calendar data held in a property bag; values are stored in the server's encoding and
 * converted at the accessors, with -1 on the Java side meaning "any" or "all".
 */
class BusinessCalendarDay implements IBusinessCalendarDay , ISDKElement
{
    IProperties m_bag;

    private static final int CE_ANY = 255;  // the special value used for ANY month/day

    private static final int CE_ALL = 0;  // the special value used for ALL days of week/month week

    private static final int CE_DAY_SUNDAY = 1;  // sunday is day 1 of the week in CE

    BusinessCalendarDay(IProperties bag)
    {

        m_bag = bag;
    }

    BusinessCalendarDay()
    {

        m_bag = new SDKPropertyBag();
    }

    /* (non-Javadoc)
	 * @see com.dranetor.sdk.properties.internal.ISDKElement#assumeProperties(com.dranetor.sdk.properties.IProperties)
	 */
    public void assumeProperties(IProperties bag)
    {

        // Values are copied into the new bag before it replaces m_bag, so nothing set so far is
        // lost; properties absent from the old bag are left as they are in the new one.
        copyProperty(PropertyIDs.SI_DAYS_NTH_WEEK, bag);

        copyProperty(PropertyIDs.SI_DAYS_OF_WEEK, bag);

        copyProperty(PropertyIDs.SI_DATES_END_DAY, bag);

        copyProperty(PropertyIDs.SI_DATES_END_MONTH, bag);

        copyProperty(PropertyIDs.SI_DATES_END_YEAR, bag);

        copyProperty(PropertyIDs.SI_DATES_START_DAY, bag);

        copyProperty(PropertyIDs.SI_DATES_START_MONTH, bag);

        copyProperty(PropertyIDs.SI_DATES_START_YEAR, bag);

        copyProperty(PropertyIDs.SI_GROUP_ID, bag);

        m_bag = bag;
    }

    /**
     * Each setter validates its argument, so an out-of-range value throws IllegalArgumentException
     * part way through and leaves earlier fields already set.
     */
    void initialize(int stday, int stmonth, int styear, int edday, int edmonth, int edyear, int doweek, int wom, int group)
    {

        setStartYear(styear);

        setStartMonth(stmonth);

        setStartDay(stday);

        setEndYear(edyear);

        setEndMonth(edmonth);

        setEndDay(edday);

        setDayOfWeek(doweek);

        setWeekNumber(wom);

        setGroupID(group);
    }

    /* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.calendar.IBusinessCalendarDay#getDayOfWeek()
	 */
    public int getDayOfWeek()
    {

        // An absent property reads as 0 and so maps back to -1, the "any" value, for day of week,
        // week, year and group.
        return toJavaDayOfWeek(getPropInt(PropertyIDs.SI_DAYS_OF_WEEK));
    }

    /* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.calendar.IBusinessCalendarDay#getEndDay()
	 */
    public int getEndDay()
    {

        // An absent day or month reads as 0, which is not the 255 marker, so the day comes back as
        // 0 and the month as -1 minus... that is, 0 - 1 = -1 only by coincidence of the month
        // offset.
        return toJavaDay(getPropInt(PropertyIDs.SI_DATES_END_DAY));
    }

    /* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.calendar.IBusinessCalendarDay#getEndMonth()
	 */
    public int getEndMonth()
    {

        return toJavaMonth(getPropInt(PropertyIDs.SI_DATES_END_MONTH));
    }

    /* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.calendar.IBusinessCalendarDay#getEndYear()
	 */
    public int getEndYear()
    {

        return toJavaYear(getPropInt(PropertyIDs.SI_DATES_END_YEAR));
    }

    /* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.calendar.IBusinessCalendarDay#getStartDay()
	 */
    public int getStartDay()
    {

        return toJavaDay(getPropInt(PropertyIDs.SI_DATES_START_DAY));
    }

    /* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.calendar.IBusinessCalendarDay#getStartMonth()
	 */
    public int getStartMonth()
    {

        return toJavaMonth(getPropInt(PropertyIDs.SI_DATES_START_MONTH));
    }

    /* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.calendar.IBusinessCalendarDay#getStartYear()
	 */
    public int getStartYear()
    {

        return toJavaYear(getPropInt(PropertyIDs.SI_DATES_START_YEAR));
    }

    /* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.calendar.IBusinessCalendarDay#getWeekNumber()
	 */
    public int getWeekNumber()
    {

        return toJavaWeekOfMonth(getPropInt(PropertyIDs.SI_DAYS_NTH_WEEK));
    }

    /**
     * Sets the day of the week that this row of information is valid for. If value
     * is <code>-1</code>, then this object is valid for all days of the
     * week.
     * @param value The day of the week (1 - 7) or <code>-1</code>
    */
    public void setDayOfWeek(int value)
    {

        m_bag.setProperty(PropertyIDs.SI_DAYS_OF_WEEK, toCeDayOfWeek(value));
    }

    /**
     * Sets the ending day of this row of information.
     * If value is <code>-1</code> then this refers to the last day of the same month as SI_DATES_START_DAY
     * @param value The ending day
    */
    public void setEndDay(int value)
    {

        m_bag.setProperty(PropertyIDs.SI_DATES_END_DAY, new Integer(toCeDay(value)));
    }

    /**
     * Sets the ending month of this row of information.
     * If value is <code>-1</code> then this refers every month
     *  between SI_DATES_START_MONTH and SI_DATES_END_MONTH
     * @param value The ending month - (January = 0, December 11);
    */
    public void setEndMonth(int value)
    {

        m_bag.setProperty(PropertyIDs.SI_DATES_END_MONTH, new Integer(toCeMonth(value)));
    }

    /**
     * Sets the ending year of this row of information.
     * if value is <code>-1</code> then this refers to every year between SI_DATES_START_YEAR
     * and SI_DATES_END_YEAR
     *
     * @param value The ending year
    */
    public void setEndYear(int value)
    {

        m_bag.setProperty(PropertyIDs.SI_DATES_END_YEAR, new Integer(toCeYear(value)));
    }

    /**
     * Sets the starting day of this row of information.
     * If value is <code>-1</code> then this refers to every day between
     *  SI_DATES_START_DAY and SI_DATES_END_DAY
     * @param value The starting day
    */
    public void setStartDay(int value)
    {

        m_bag.setProperty(PropertyIDs.SI_DATES_START_DAY, new Integer(toCeDay(value)));
    }

    /**
     * Sets the starting month of this row of information.
     * If value is <code>-1</code> then this refers every month between
     *  SI_DATES_START_MONTH and SI_DATES_END_MONTH
     * @param value The starting month - January = 0, December = 11
    */
    public void setStartMonth(int value)
    {

        m_bag.setProperty(PropertyIDs.SI_DATES_START_MONTH, new Integer(toCeMonth(value)));
    }

    /**
     * Sets the starting year of this row of information.
     * <p>
     * If value is <code>-1</code> then this refers to every year between
     *  SI_DATES_START_YEAR and SI_DATES_END_YEAR
     * @param value The starting year
    */
    public void setStartYear(int value)
    {

        m_bag.setProperty(PropertyIDs.SI_DATES_START_YEAR, new Integer(toCeYear(value)));
    }

    /**
     * Sets the week number that this row of information is valid for.
     * <code>value</code> specifies the nth week of the month. For example,
     * 2 specifies the second week of the month. If value is <code>-1</code>,
     *  then this refers to all weeks.
     *
     * @param value The week of the month (1 - 6) or <code>-1</code>
     * @see BusinessCalendarDays#isValid
    */
    public void setWeekNumber(int value)
    {

        m_bag.setProperty(PropertyIDs.SI_DAYS_NTH_WEEK, new Integer(toCeWeekOfMonth(value)));
    }

    /* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.calendar.IBusinessCalendarDay#setGroupID(int)
	 */
    public void setGroupID(int value)
    {

        // Group -1 maps to 0, and 0 means "no group": the property is removed instead of stored.
        int toCeGroupID = toCeGroupID(value);
        if(toCeGroupID != 0)
        {

            // Only positive IDs reach this check, so the effective range is 1 to 32767.
            SDKRuntimeException.checkRange(PropertyIDs.SI_GROUP_ID, toCeGroupID, 0, 32767);

            m_bag.setProperty(PropertyIDs.SI_GROUP_ID, new Integer(toCeGroupID));
        } else
        {

            m_bag.remove(PropertyIDs.SI_GROUP_ID);
        }
    }

    /* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.calendar.IBusinessCalendarDay#getGroupID()
	 */
    public int getGroupID()
    {

        return toJavaGroupID(getPropInt(PropertyIDs.SI_GROUP_ID));
    }

    /**************************     CONVERSIONS  METHODS         ***********/
    
    private int toCeDay(int value)
    {

        if(value == -1) {

            // 255 marks "any day"; valid days 1 to 31 are stored unchanged.
            return 255;
        } else if(value >= 1 && value <= 31) {

            return value;
        } else

            throw new IllegalArgumentException();
    }

    private int toJavaDay(int value)
    {

        if(value == 255) {

            return -1;
        } else

            return value;
    }

    private int toCeYear(int value)
    {

        if(value == -1) {

            // 0 marks "any year"; years 1 to 0x10000000 are stored unchanged.
            return 0;
        } else if(value >= 1 && value <= 0x10000000) {

            return value;
        } else

            throw new IllegalArgumentException();
    }

    private int toJavaYear(int value)
    {

        if(value == 0) {

            return -1;
        } else

            return value;
    }

    private int toCeWeekOfMonth(int value)
    {

        if(value == -1) {

            // 0 marks "all weeks"; weeks 1 to 6 are stored unchanged.
            return 0;
        } else if(value >= 1 && value <= 6) {

            return value;
        } else

            throw new IllegalArgumentException();
    }

    private int toJavaWeekOfMonth(int value)
    {

        if(value == 0) {

            return -1;
        } else

            return value;
    }

    private int toCeMonth(int value)
    {

        if(value == -1) {

            return 255;
        } else if(value >= 0 && value <= 11) {

            // Months are 0-based here and 1-based when stored, e.g. 0 (January) becomes 1 and 11
            // becomes 12.
            return (value - 0) + 1;
        } else

            throw new IllegalArgumentException();
    }

    private int toJavaMonth(int value)
    {

        if(value == 255) {

            // Reverses the month shift, e.g. a stored 12 becomes 11; a stored 0 would come back as
            // -1.
            return -1;
        } else

            return (value - 1) + 0;
    }

    private int toCeDayOfWeek(int value)
    {

        if(value == -1) {

            return 0;
        } else if(value >= 1 && value <= 7) {

            // Days of week 1 to 7 are stored unchanged; 0 marks "all days".
            return (value - 1) + 1;
        } else

            throw new IllegalArgumentException();
    }

    private int toJavaDayOfWeek(int value)
    {

        if(value == 0) {

            return -1;
        } else

            return (value - 1) + 1;
    }

    private int toCeGroupID(int value)
    {

        if(value == -1) {

            return 0;
        } else

            return value;
    }

    private int toJavaGroupID(int value)
    {

        if(value == 0) {

            return -1;
        } else

            return value;
    }

    /**************************    HELPER METHODS         *************************/
    
    private void copyProperty(Integer pid, IProperties newbag)
    {
        IProperty prop = m_bag.getProperty(pid);
        if(prop != null)
        {
            Object value = prop.getValue();
            newbag.setProperty(pid, value);
        }
    }

    private int getPropInt(Integer pid)
    {
        IProperty prop = m_bag.getProperty(pid);
        if(prop == null)
        {
            // A missing property reads as 0, which each toJava conversion but day and month treats
            // as the "any" marker.
            return 0;
        }
        Object value = prop.getValue();
        if(value instanceof Integer)
        {
            Integer x = (Integer)value;
            return x.intValue();
        } else
        {
            // Only Integer values are accepted; any other stored type is reported as unexpected.
            throw new SDKRuntimeException.Unexpected();
        }
    }

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.calendar.IBusinessCalendarDay#copy(com.dranetor.sdk.properties.IProperties)
	 */
	public void copy(IProperties otherDays) {
		// Copies every property in this row, including the group ID, into the given bag.
		otherDays.putAll(m_bag);
	}
}

package com.dranetor.sdk.plugin.desktop.calendar.internal;

import com.dranetor.celib.conversion.IntegerConversion;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.desktop.calendar.IBusinessCalendarDay;
import com.dranetor.sdk.plugin.desktop.calendar.IBusinessCalendarDays;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.GregorianCalendar;

/**
 * List of calendar day rows kept in the info object's bag, counted by SI_TOTAL; SI_MAX holds the
 * last group ID handed out.
 */
public class BusinessCalendarDays
extends AbstractSDKList
implements IBusinessCalendarDays
{

    // reference to the infoobject
    private PropertyBag m_propBag;

    // the last generated value for the group id property (PropertyIDs.SI_MAX)
    private int m_nextGroupID;

    BusinessCalendarDays(PropertyBag bag)
    {

        super(bag, PropertyIDs.SI_TOTAL, null, false, false);

        m_propBag = bag;

        // ensure that the SI_MAX area is set correctly
        Property prop = m_propBag.getItem(PropertyIDs.SI_MAX);
        if(prop == null)
        {
            // Starting from 0, the first generated group ID is 1, since 0 is the "no group" value.
            m_propBag.addItem(PropertyIDs.SI_MAX, IntegerConversion.ZERO, 0);
            m_nextGroupID = 0;
        } else
        {

            m_nextGroupID = prop.getInt();
        }
    }

    public IBusinessCalendarDay add(int stday, int stmonth, int styear, int edday, int edmonth, int edyear,  int doweek, int wom, int groupID)
    {

        // A group of -1 asks for a fresh ID, so every row added this way lands in its own new
        // group.
        int realGroupID = groupID;
        if(groupID == -1)
        {

            realGroupID = generateUniqueID();
        }
        BusinessCalendarDay newday = new BusinessCalendarDay();
        newday.initialize(stday, stmonth, styear, edday, edmonth, edyear, doweek, wom, realGroupID);
        addNewObjectToCollection(newday);

        return newday;
    }

    /* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.calendar.IBusinessCalendarDays#add()
	 */
    public IBusinessCalendarDay add()
    {

        // Every field -1 gives a row that matches any date, in a freshly generated group.
        return add(-1, -1, -1, -1, -1, -1, -1, -1, -1);
    }

    /* (non-Javadoc)
	 * @see com.dranetor.sdk.properties.internal.AbstractSDKList#createCollectionObject(int)
	 */
    protected Object createCollectionObject(int index)
    {

        return new BusinessCalendarDay((IProperties)m_bag.get(index));
    }

    /**
     * Each call consumes an ID and writes the counter back to SI_MAX, even if the ID is never
     * used.
     */
    public int getNextGroupID()
    {

        return generateUniqueID();
    }

    // increments the group id counter and stores it in SI_MAX
    private int generateUniqueID()
    {

        // Pre-increment so the stored value and the returned ID are the same, e.g. from 4 both
        // become 5.
        m_propBag.setProperty(PropertyIDs.SI_MAX, ++m_nextGroupID);

        return m_nextGroupID;
    }

    /**
     * <p>Used to check whether a given set of IBusinessCalendarDay data is valid. A set of 
     * data is not valid when one or more of the following conditions are true:</p>
     *   <ul>
     * 	 <li>The start date comes after the end date</li>
     *   <li>Any portion of the date values are outside of their allowable ranges</li>
     *   <li>Only one value of a start/end pair of day, month or year values is
     *       <code>-1</code></li>
     *   </ul>
     *   For example if monthStart=0, monthEnd = 11, dateStart=1, dateEnd=-1
     *   then this method will return false.
     */
    public boolean isValid(int stday, int stmonth, int styear, int edday, int edmonth, int edyear, int doweek, int wom)
    {

        // day of week and week of month are easy
        if(doweek != -1 && (doweek < 1 || doweek > 7))
        {

            // Day of week must be 1 to 7, or -1 for all days.
            return false;
        }
        if(wom != -1 && (wom < 1 || wom > 6))
        {

            return false;
        }
        // day
        if((stday == -1 && edday != -1) || (stday != -1 && edday == -1))
        {

            return false;
        }
        // month
        if((stmonth == -1 && edmonth != -1) || (stmonth != -1 && edmonth == -1))
        {

            return false;
        }
        // year
        if((styear == -1 && edyear != -1) || (styear != -1 && edyear == -1))
        {

            return false;
        }
        // logical check of dates
        if((styear != -1 && (styear < 1 || styear > 0x10000000)) || (edyear != -1 && (edyear < 1 || edyear > 0x10000000)))
        {

            return false;
        }
        if((stmonth != -1 && (stmonth < 0 || stmonth > 11)) || (edmonth != -1 && (edmonth < 0 || edmonth > 11)))
        {

            return false;
        }
        if((stday != -1 && (stday < 1 || stday > 31)) || (edday != -1 && (edday < 1 || edday > 31)))
        {

            return false;
        }
        // With any part unset no real date can be built, so the pairs are compared field by field
        // instead.
        if(stday == -1 || stmonth == -1 || styear == -1)
        {
            // with part of the date unset, compare the values field by field
            if(styear == -1)
            {
                // only month check
                if(stmonth > edmonth)
                {

                    return false;
                } else
                if(stmonth == edmonth)
                {
                    // only day check
                    if(stday > edday)
                    {

                        return false;
                    }
                }
            } else
            {
                if(stday != -1 && stday > edday)
                {

                    return false;
                }
                if(stmonth != -1 && styear == edyear && stmonth > edmonth)
                {

                    return false;
                }
                if(styear != -1 && styear > edyear)
                {

                    return false;
                }
            }
        } else
        {
            // All parts set: real dates are built so day lengths and leap years count, e.g. 29
            // February 2023 is rejected.
            java.util.Calendar start = GregorianCalendar.getInstance();
            // clear() resets all fields so that no values of the current time remain
            start.clear();
            // check against the month's length before setting the day, since
            // a lenient calendar rolls an overlong day into the next month
            start.set(styear, stmonth, 1);
            // reject days beyond the last day of that month
            if(stday > start.getActualMaximum(java.util.Calendar.DATE))
            {

                return false;
            }
            start.set(java.util.Calendar.DATE, stday);
            java.util.Calendar end = GregorianCalendar.getInstance();
            end.clear();
            end.set(edyear, edmonth, 1);
            if(edday > end.getActualMaximum(java.util.Calendar.DATE))
            {

                return false;
            }
            end.set(java.util.Calendar.DATE, edday);
            // Equal start and end dates are valid; only an end before the start fails.
            if(end.before(start))
            {

                return false;
            }
        }

        return true;
    }
}

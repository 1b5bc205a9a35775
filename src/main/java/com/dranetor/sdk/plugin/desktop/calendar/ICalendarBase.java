package com.dranetor.sdk.plugin.desktop.calendar;

import com.dranetor.sdk.exception.SDKException;

import java.util.Locale;

///////////////////////////////////////////////////////////////////////////////
//     I  C  A  L  E  N  D  A  R  B  A  S  E
///////////////////////////////////////////////////////////////////////////////

/**
 * The auxiliary interface that describes an Business Calendar InfoObject
 *
 * @see ICalendar
 * @see com.dranetor.sdk.occa.infostore.IInfoObjectProperties
*/
public interface ICalendarBase
{
    /**
     * A String identifying this object's kind ("Calendar").
    */
    public static final String KIND = "Calendar"; //$NON-NLS-1$
    /**
     * Constant containing the Progid string for the Calendar plugin.
    */
    public static final String PROGID = "CrystalEnterprise." + KIND; //$NON-NLS-1$

    /**
     * Gets the collection of objects defining the days on which the Calendar is to be run.
     * @return the IBusinessCalendarDays object
    */
    public IBusinessCalendarDays getDays() throws SDKException;

    /**
    * @return true if the Calendar is scheduled to run on the given day, month, year.
    * @param day an int representing the day
    * @param month an int representing the month
    * @param year an int representing the year
    * @exception SDKException Thrown if an error occurrs while getting the property bag
    */
    boolean isRunDay(int day, int month, int year) throws com.dranetor.sdk.exception.SDKException;

    /**
    * Removes a range of days for which the Calendar should not be used. The day
    * ranges are <b>not</b> automatically committed to the InfoStore.
    *
    * @param stday The starting day of the range
    * @param stmonth The starting month of the range 0 = January, 11 = December
    * @param styear The starting year of the range
    * @param edday The ending day of the range
    * @param edmonth The ending month of the range
    * @param edyear The ending year of the range
    * @exception SDKException <code>remove</code> fails
    */
    public void remove(int stday, int stmonth, int styear, int edday, int edmonth, int edyear) throws com.dranetor.sdk.exception.SDKException;

    /**
    * Removes a group. A group identifies one or more IBusinessCalendarDay objects as
    * being grouped together. When an IBusinessCalendarDay object is added, removed,
    * or modified by a BusinessCalendarDays object, the group id of that object
    * is used to identify all object's sharing the same group id. If the group id of
    * that object is -1, that object is not grouped with any other object other
    * than itself.
    *
    * @param group the id of the group to remove. If there are no objects with this
    * group id, this method does nothing. The group -1 can never be removed, so if
    * this value is specified, the method does nothing.
    * @exception SDKException if <code>removeGroup</code> fails
    */
    public void removeGroup(int group) throws com.dranetor.sdk.exception.SDKException;

    /**
    * @return an int array of group ids of the groups that the given day, month, and
    * year belong to. If the given day, month, year does not match one or more
    * IBusinessCalendarDay objects, the array will be empty.
    * @param day The day
    * @param month The month of the day to find groups for
    * @param year The year of the day to find groups for
    * @exception SDKException if <code>getGroupIDs</code> fails
    */
    public int[] getGroupIDs(int day, int month, int year) throws com.dranetor.sdk.exception.SDKException;

    /**
    * @return a string array of descriptions of the group. The description in the first
    * element is the starting day/range description, and the description in the second
    * element is the ending day/range description. Any element may be <code>null</code> if no description
    * exists. The entire array may be <code>null</code> if not descriptions are defined.
    *
    * @param group the group id
    * @param locale the locale for good descriptions
    * @exception SDKException if <code>getGroupDescriptions</code> fails
    */
    public String[] getGroupDescriptions(int group, java.util.Locale locale) throws com.dranetor.sdk.exception.SDKException;

    /**
    * @return true if more than one IBusinessCalendarDay matches the given group id.
    * @param group the group id to check
    * @exception SDKException Thrown if an error occurs while getting the property bag
    */
    public boolean hasMoreThanOneDay(int group) throws com.dranetor.sdk.exception.SDKException;
}

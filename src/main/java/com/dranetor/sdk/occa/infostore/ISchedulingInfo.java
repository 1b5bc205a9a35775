/*
 * The scheduling settings of an object: begin and end dates, recurrence intervals, retries, server
 * group, calendar, time zone, destinations and notifications. It also reports run outcome, status
 * and error messages. It exposes IProperties through properties() and an SDKPropertyBag through
 * getSchedulingInfoBag, and it can merge values from an IBagUnpacker. Property-change listeners
 * can be attached to it.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.IPropertyChangeListener;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

public interface ISchedulingInfo
{
    /** the values setFlags() accepts: 0, 1 and 8 */
    public interface ScheduleFlags
    {
    }

    Date getBeginDate();
    void setBeginDate(Date dtBeginDate);
    /**
     * getDependants and getDependencies both return IEvents lists of int event IDs.
     */
    IEvents getDependants();
    IEvents getDependencies();
    Date getEndDate();
    void setEndDate(Date dtEndDate);
    int getFlags();
    void setFlags(int lFlags);
    int getIntervalHours();
    void setIntervalHours(int newVal);
    int getIntervalMinutes();
    void setIntervalMinutes(int newVal);
    int getIntervalMonths();
    void setIntervalMonths(int newVal);
    int getIntervalNthDay();
    void setIntervalNthDay(int newVal);
    int getRetriesAllowed();
    void setRetriesAllowed(int newVal);
    int getRetryInterval();
    void setRetryInterval(int newVal);
    boolean isRightNow();
    void setRightNow(boolean rightNow);
    int getServerGroupChoice();
    void setServerGroupChoice(int newVal);
    int getServerGroup();
    void setServerGroup(int newVal);
    int getType();
    void setType(int newVal);
    int getIntervalDays();
    void setIntervalDays(int newIntervalDays);
    ICalendarRunDays getCalendarRunDays();
    /**
     * getDestination returns a single IDestination, while getDestinations and
     * getDistributedDestinations return lists.
     */
    IDestination getDestination();
    IDestinations getDestinations();
    IDestinations getDistributedDestinations();
    int getOutcome();
    int getStatus() throws SDKException;
    String getErrorMessage();
    String getErrorMessage(Locale locale);
    TimeZone getTimeZone();
    int getScheduleOnBehalfOf();
    /**
     * Unlike the plain setters, this one takes the int owner ID and may throw SDKException.
     */
    void setScheduleOnBehalfOf(int owerID) throws SDKException;
    void setTimeZone(TimeZone timezone);
    IProperties properties();
    IDestination getAlertDestination();
    int getCalendarTemplate();
    void setCalendarTemplate(int templateId);
    INotifications getNotifications() throws SDKException;
    void prepareCommit() throws SDKException;
    void setCleanup(boolean cleanup);
    boolean isCleanup();
    Set getMultiPassObjects() throws SDKException;
    void addPropertyChangeListener(IPropertyChangeListener listener);
    void cleanupChanges();
    void merge(IBagUnpacker unpacker);
    /**
     * This form chooses change notification and nested-bag clobbering on each call; the
     * one-argument merge takes no such choice.
     */
    void merge(IBagUnpacker unpacker, boolean notifyChange, boolean clobberNestedBags);
    boolean getRunOnOriginatingCluster();
    void setRunOnOriginatingCluster(boolean run);
    boolean getRunRemotely() throws SDKException;
    /**
     * Exposes the internal SDKPropertyBag type, next to the IProperties returned by properties().
     */
    SDKPropertyBag getSchedulingInfoBag();
}

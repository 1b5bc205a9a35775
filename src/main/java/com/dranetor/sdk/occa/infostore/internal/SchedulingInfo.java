/*
 * Keeps a job's scheduling settings in one SDKPropertyBag and turns them into a consistent
 * schedule before submission. The constructor only stores the bag; initialize (or unpack, which
 * loads the bag first) then records the info object and session and computes default start and end
 * times. prepareSchedule fills missing keys, sets submitter and owner, rewrites intervals and
 * calendar run days to fit the schedule type, drops empty destinations and rejects an end before
 * the start. prepareSendTo instead cuts the bag down to a fixed key set and schedules an immediate
 * run. Getters and setters read and write the same bag and fall back to in-memory defaults when a
 * key is absent.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.plugin.desktop.common.internal.IntegerPropertySet;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.conversion.TimeZoneConversion;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.IPropertyChangeListener;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.infostore.ICalendarDay;
import com.dranetor.sdk.occa.infostore.ICalendarRunDays;
import com.dranetor.sdk.occa.infostore.IDestination;
import com.dranetor.sdk.occa.infostore.IDestinations;
import com.dranetor.sdk.occa.infostore.IEvents;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.INotifications;
import com.dranetor.sdk.occa.infostore.ISchedulingInfo;
import com.dranetor.sdk.occa.infostore.ISupportJobServer;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import com.sap.tracelog.Scope;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Scheduling view over a property bag; every public accessor raises LoggingContextAspect's flow
 * counter on entry and lowers it in a finally block, so the counter stays balanced even when a
 * call throws.
 */
class SchedulingInfo implements ISchedulingInfo, Serializable {

	/**
	 * Set by setScheduleOnBehalfOf and consumed by the next fixupScheduleOnBehalfOf; being
	 * transient, it reads false again after deserialization.
	 */
	private transient boolean m_isOwerIDSet;
	/**
	 * Backing store for every scheduling value; properties() and getSchedulingInfoBag hand out
	 * this same instance, so callers' writes land here directly.
	 */
	private final SDKPropertyBag mstm_bag;
	/**
	 * Lazily built by getMultiPassObjects and then reused for the object's lifetime.
	 */
	private Set m_multiPassObjs;
	/**
	 * Message keys looked up in ServerMsgResourcesBundle by getErrorMessage; this one is the
	 * fallback when no outcome-specific message is chosen.
	 */
	private static final String sm_strAPS_ERR_SCHED_FAIL_JOBSVRPLUGIN = Integer.toString(47250);
	private static final String sm_strAPS_ERR_SCHED_FAIL_JOBSVR = Integer.toString(47251);
	private static final String sm_strAPS_ERR_SCHED_FAIL_SECURITY = Integer.toString(47252);
	private static final String sm_strAPS_ERR_SCHED_FAIL_ENDTIME = Integer.toString(47253);
	private static final String sm_strAPS_ERR_SCHED_FAIL = Integer.toString(47254);
	private static final String sm_strAPS_ERR_SCHED_FAIL_COMPONENT = Integer.toString(47256);
	private static final String sm_strAPS_ERR_SCHED_FAIL_OBJECTPACKAGE = Integer.toString(47257);
	private static final String sm_strAPS_ERR_SCHED_FAIL_CONSTRAINTS = Integer.toString(65241);
	private static final int DEFAULT_RETRY_INTERVAL = 1800;
	/**
	 * Aliases for PropertyIDs keys, assigned in the static block at the end of the class.
	 */
	private static final Integer ENDTIME;
	private static final Integer RUN_ON_TEMPLATE;
	private static final Integer STARTTIME;
	private static final Integer SCHED_NOW;
	private static final Integer SUBMITTERID;
	private static final Integer OWNERID;
	private static final Integer SCHEDULE_TYPE;
	private static final Integer TIMEZONE_ID;
	private static final Integer INTERVAL_MINUTES;
	private static final Integer INTERVAL_HOURS;
	private static final Integer INTERVAL_MONTHS;
	private static final Integer INTERVAL_NDAYS;
	private static final Integer INTERVAL_NTHDAY;
	private static final Integer ZERO;
	private static final int MAXIMUM_YEAR = 10;
	private IInfoObject m_infoObject;
	private ISecuritySession m_session;
	private TimeZone m_timeZone;
	/**
	 * Defaults computed by setupDefaultProperties; getBeginDate and getEndDate return them while
	 * the bag has no start or end key.
	 */
	private Date m_defaultEndtime;
	private Date m_defaultStartTime;
	private static transient final Integer DEFAULT_SCHEDULE_TYPE;
	private static final ILogger LOG;
	/**
	 * Keys that prepareSendTo keeps; every other key is removed from the bag.
	 */
	private static transient final Set SENDTO_REQUIRED_PROPS = new HashSet();
	/**
	 * getDestinations fills m_destinations and getDestination fills m_backwardDestination; once
	 * either is set, the other getter throws, so one object never uses both views.
	 */
	private IDestinations m_destinations;
	private IDestinations m_distributedDestinations;
	private IDestination m_backwardDestination;
	/**
	 * Static join point for getScheduleOnBehalfOf, built in the static block;
	 * traceScheduleOnBehalfOf reads the class and method name from it.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_0;

	SchedulingInfo ( SDKPropertyBag bag ) {

		m_multiPassObjs = null;
		mstm_bag = bag;
	}

	/**
	 * Must run before any method that touches m_infoObject, m_session or m_timeZone.
	 * fillProps=false leaves the bag as loaded; unpack uses this because the bag already holds
	 * unpacked values.
	 */
	void initialize ( IInfoObject infoObject, ISecuritySession session, boolean fillProps ) {

		m_infoObject = infoObject;
		m_session = session;
		setupDefaultProperties();

		if ( fillProps ) {
			fillRequiredProperties();
		}
	}

	/**
	 * Unpacks first so that initialize sees the loaded values; the default times are still
	 * recomputed but are only used for keys that stay absent.
	 */
	void unpack(IBagUnpacker unpacker, IInfoObject infoObject, ISecuritySession session) {
		mstm_bag.unpack(unpacker);
		initialize(infoObject, session, false);
	}

	/**
	 * Uses the JVM default zone; the start is "now" and the end is ten years later, since Calendar
	 * field 1 is YEAR.
	 */
	private void setupDefaultProperties() {

		m_timeZone = TimeZone.getDefault();
		Calendar c = new GregorianCalendar( m_timeZone );
		m_defaultStartTime = c.getTime();
		c.add( 1, 10 );
		m_defaultEndtime = c.getTime();
	}

	/**
	 * Writes each key only when it is missing, so values set by the caller or loaded from the
	 * server win; the intervals default to zero, the type to 0 and the run-now flag to true.
	 */
	private void fillRequiredProperties() {

		if ( LOG.isDebugEnabled() ) {
			LOG.debug( "enter: fillRequiredProperties()" );
		}

		setPropertyWithoutOverwrite( INTERVAL_MINUTES, ZERO );
		setPropertyWithoutOverwrite( INTERVAL_HOURS, ZERO );
		setPropertyWithoutOverwrite( INTERVAL_MONTHS, ZERO );
		setPropertyWithoutOverwrite( INTERVAL_NDAYS, ZERO );
		setPropertyWithoutOverwrite( INTERVAL_NTHDAY, ZERO );
		setPropertyWithoutOverwrite( ENDTIME, m_defaultEndtime );
		setPropertyWithoutOverwrite( STARTTIME, m_defaultStartTime );
		setPropertyWithoutOverwrite( SCHEDULE_TYPE, DEFAULT_SCHEDULE_TYPE );
		setPropertyWithoutOverwrite( TIMEZONE_ID, new Integer( TimeZoneConversion.convertToID( m_timeZone ) ) );
		setPropertyWithoutOverwrite( SCHED_NOW, Boolean.TRUE );

		if ( LOG.isDebugEnabled() )
			LOG.debug( "exit: fillRequiredProperties()" );
	}

	/**
	 * Order matters: defaults are filled before updateTemplatesByType reads the type and
	 * intervals, and validateProperties runs last so it checks the final start and end dates.
	 */
	void prepareSchedule() throws SDKException {

		if ( LOG.isDebugEnabled() ) {
			LOG.debug( "enter: prepareSchedule()" );
		}

		fillRequiredProperties();
		fixupScheduleOnBehalfOf();
		updateTemplatesByType();
		updateDestination( PropertyIDs.SI_ALERT_DESTINATION );
		updateDestinations( PropertyIDs.SI_DESTINATIONS );
		validateProperties();

		if ( LOG.isDebugEnabled() ) {
			LOG.debug( "exit: prepareSchedule()" );
		}
	}

	/**
	 * Strips the bag to SENDTO_REQUIRED_PROPS, then forces type 0 with an immediate run. setType
	 * runs before setRightNow because setRightNow only rewrites the start time and templates when
	 * the type is already 0.
	 */
	void prepareSendTo() throws SDKException {

		// The loop removes each key not in the keep set, including user-set intervals or
		// destinations missing from it.
		Set ids = mstm_bag.keySet();
		Iterator iterator = ids.iterator();
		while ( iterator.hasNext() ) {
			Object key = iterator.next();
			if ( !SENDTO_REQUIRED_PROPS.contains( key ) )
				mstm_bag.remove( key );
		}
		setType( 0 );
		setRightNow( true );
		fillRequiredProperties();
		fixupScheduleOnBehalfOf();
		// Cleanup is only set to true when no value survived the strip, so an explicit false set
		// earlier is kept.
		setPropertyWithoutOverwrite( PropertyIDs.SI_CLEANUP, Boolean.TRUE );
	}

	/**
	 * Equal dates pass; only an end strictly before the begin date throws ContradictingValues,
	 * naming both properties and their values.
	 */
	private void validateProperties() throws SDKException {

		if ( getEndDate().compareTo( getBeginDate() ) < 0 ) {
			throw new SDKException.ContradictingValues( PropertyIDs.idToName( PropertyIDs.SI_ENDTIME ), getEndDate(), PropertyIDs.idToName( PropertyIDs.SI_STARTTIME ), getBeginDate() );
		} else {
			return;
		}
	}

	/**
	 * Acts only when the destination's program-id property was changed in this session. A changed
	 * value that is null or empty removes the whole destination bag and sets cleanup to false; an
	 * unchanged or non-empty one leaves everything as is.
	 */
	private void updateDestination( Integer id ) {

		PropertyBag destBag = mstm_bag.getPropertyBag( id );
		if ( destBag == null ) {
			return;
		}

		Property nameProp = destBag.getItem( Destination.SI_PROGID );
		if ( nameProp == null || !nameProp.isDirty() ) {
			return;
		}

		Object name = nameProp.getValue();
		if ( name == null || ( (String) name ).length() == 0 ) {
			mstm_bag.remove( id );
			setCleanup( false );
		}
	}

	/**
	 * Only a dirty destinations bag is examined. With the list view in use, entries with a null or
	 * empty name are dropped and the bag goes if none remain; with the single-destination view,
	 * the bag goes when that destination has no name.
	 */
	private void updateDestinations( Integer id ) {

		PropertyBag destBag = mstm_bag.getPropertyBag( id );
		if ( destBag == null ) {
			return;
		}
		if ( destBag.isDirty() ) {
			boolean clearDestinationBag = false;
			if ( m_destinations != null ) {
				// Walks from the last index down so a removal never shifts an index still to be
				// visited; with size 3 and index 1 empty, it visits 2, 1 (removed) and 0, leaving
				// two entries.
				int i = m_destinations.size() - 1;
				do {
					if ( i < 0 ) {
						break;
					}
					IDestination dest = (IDestination) m_destinations.get( i );
					if ( dest == null || dest.getName() == null || dest.getName().length() == 0 ) {
						m_destinations.remove( i );
					}
					i--;
				} while ( true );
				clearDestinationBag = m_destinations.size() <= 0;
			} else if ( m_backwardDestination != null ) {
				clearDestinationBag = m_backwardDestination.getName() == null || m_backwardDestination.getName().length() == 0;
			}
			if ( clearDestinationBag ) {
				mstm_bag.remove( id );
				setCleanup( false );
			}
		}
	}

	/**
	 * The submitter is always overwritten with the current session user, or with null if the user
	 * lookup throws. The owner is also set to that user unless setScheduleOnBehalfOf ran since the
	 * last fixup, in which case the explicit owner is kept once and the flag is reset.
	 */
	private void fixupScheduleOnBehalfOf() {

		if ( LOG.isDebugEnabled() )
			LOG.debug( "enter: fixupScheduleOnBehalfOf()" );
		Integer userID = null;
		try {
			userID = new Integer( m_session.getUserInfo().getUserID() );
		} catch ( SDKException e ) {
			if ( LOG.isDebugEnabled() ) {
				LOG.debug( "fixupScheduleOnBehalfOf() failed to get userid, msg=" + e.getMessage(), e );
			}
		}
		if ( LOG.isDebugEnabled() )
			LOG.debug( "User ID:" + userID );
		mstm_bag.setProperty( SUBMITTERID, userID );
		if ( !m_isOwerIDSet ) {
			if ( LOG.isInfoEnabled() ) {
				LOG.info( "Setting ower ID" );
			}
			m_infoObject.properties().setProperty( OWNERID, userID );
		} else {
			m_isOwerIDSet = false;
		}
		if ( LOG.isDebugEnabled() ) {
			LOG.debug( "exit: fixupScheduleOnBehalfOf()" );
		}
	}

	/**
	 * Normalises interval and calendar-run-day properties for the stored type. Each case clears
	 * the properties that type does not use, so stale values from an earlier type are not
	 * submitted.
	 */
	private void updateTemplatesByType() {

		int type = getType();
		if ( LOG.isDebugEnabled() ) {
			LOG.debug( "Schedule Type:" + type );
		}
		switch ( type ) {
		case 0:
			clearTemplates( RUN_ON_TEMPLATE );
			clearIntervals();
			break;

		case 1:
			setupCalendarHourly();
			break;

		case 2:
			setupCalendarDaily();
			break;

		case 3:
			setupCalendarWeekly();
			break;

		case 4:
			setupCalendarMonthly();
			break;

		case 5:
			setupCalendarNthDay();
			break;

		case 6:
			setupCalendar1stMonday();
			break;

		case 7:
			setupCalendarLastDay();
			break;

		case 8:
			clearIntervals();
			clearCalendarTemplate();
			break;

		case 9:
			clearIntervals();
			break;

		// Any type outside 0 to 9 (for example one merged in from a server bag) throws
		// UnexpectedValue, aborting prepareSchedule.
		default:
			LOG.warn( "Invalid schedule type: " + type );
			throw new SDKRuntimeException.UnexpectedValue( SCHEDULE_TYPE, type );
		}
	}

	/**
	 * Builds an explicit run-day list that names the last day of every month. The start time is
	 * corrected through fixupStartTime before the list is rebuilt.
	 */
	private void setupCalendarLastDay() {

		if ( LOG.isDebugEnabled() )
			LOG.debug( "enter: setupCalendarLastDay()" );
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime( getBeginDate() );
		fixupStartTime( cal );
		clearIntervals();
		clearCalendarTemplate();
		ICalendarRunDays days = getCalendarRunDays();
		days.clear();
		int thisYear = cal.get( 1 );
		// Calendar field 2 is MONTH, so the loop covers months 0 to 11.
		for ( int month = cal.getActualMinimum( 2 ); month <= cal.getActualMaximum( 2 ); month++ ) {
			// The day is reset to 1 before the month is changed; otherwise a date on day 31 moved
			// into a 30-day month would roll into the next month and give the wrong length.
			cal.set( 5, 1 );
			cal.set( 2, month );
			// Month 1 is February, the only month whose length depends on the year, so it gets one
			// entry per year for ten years starting with the current year: 29 in leap years and 28
			// otherwise.
			if ( month == 1 ) {
				for ( int year = thisYear; year < thisYear + 10; year++ ) {
					cal.set( 1, year );
					int lastDay = cal.getActualMaximum( 5 );
					days.add( lastDay, month, year, lastDay, month, year, -1, -1 );
				}

			} else {
				// Other months have a fixed length, so each gets a single entry whose year slots
				// are -1.
				int lastDay = cal.getActualMaximum( 5 );
				days.add( lastDay, month, -1, lastDay, month, -1, -1, -1 );
			}
		}

		if ( LOG.isDebugEnabled() )
			LOG.debug( "exit: setupCalendarLastDay()" );
	}

	/**
	 * Replaces the run days with a single entry covering days 1 to 7 with day of week 2, which is
	 * Calendar.MONDAY.
	 */
	private void setupCalendar1stMonday() {

		if ( LOG.isDebugEnabled() )
			LOG.debug( "enter: setupCalendar1stMonday()" );
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime( getBeginDate() );
		fixupStartTime( cal );
		clearIntervals();
		clearCalendarTemplate();
		ICalendarRunDays days = getCalendarRunDays();
		days.clear();
		ICalendarDay day = days.add();
		day.setStartDay( 1 );
		day.setEndDay( 7 );
		day.setDayOfWeek( 2 );
		if ( LOG.isDebugEnabled() )
			LOG.debug( "exit: setupCalendar1stMonday()" );
	}

	/**
	 * Reads the nth day before clearIntervals zeroes it and writes it back afterwards; a stored 0
	 * becomes 1. The resulting run-day entry starts and ends on that day.
	 */
	private void setupCalendarNthDay() {

		if ( LOG.isDebugEnabled() )
			LOG.debug( "enter: setupCalendarNthDay()" );
		int nthDay = getIntervalNthDay();
		nthDay = nthDay != 0 ? nthDay : 1;
		clearIntervals();
		clearCalendarTemplate();
		setIntervalNthDay( nthDay );
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime( getBeginDate() );
		fixupStartTime( cal );
		ICalendarRunDays days = getCalendarRunDays();
		days.clear();
		ICalendarDay day = days.add();
		day.setStartDay( nthDay );
		day.setEndDay( nthDay );
		if ( LOG.isDebugEnabled() )
			LOG.debug( "exit: setupCalendarNthDay()" );
	}

	/**
	 * The month interval is read before clearIntervals wipes it, then restored, with 0 turned into
	 * 1; the other intervals stay zero.
	 */
	private void setupCalendarMonthly() {

		if ( LOG.isDebugEnabled() )
			LOG.debug( "enter: setupCalendarMonthly()" );
		clearTemplates( RUN_ON_TEMPLATE );
		int months = getIntervalMonths();
		clearIntervals();
		setIntervalMonths( months == 0 ? 1 : months );
		if ( LOG.isDebugEnabled() )
			LOG.debug( "exit: setupCalendarMonthly()" );
	}

	/**
	 * Same read-clear-restore pattern as the monthly case, applied to the day interval: 0 becomes
	 * 1, and 3 stays 3.
	 */
	private void setupCalendarDaily() {

		if ( LOG.isDebugEnabled() )
			LOG.debug( "enter: setupCalendarDaily()" );
		clearTemplates( RUN_ON_TEMPLATE );
		int days = getIntervalDays();
		clearIntervals();
		setIntervalDays( days == 0 ? 1 : days );
		if ( LOG.isDebugEnabled() )
			LOG.debug( "exit: setupCalendarDaily()" );
	}

	/**
	 * Hours and minutes are read before clearing. Both zero becomes one hour; otherwise both are
	 * kept, so 0 hours 30 minutes stays a 30-minute interval.
	 */
	private void setupCalendarHourly() {

		if ( LOG.isDebugEnabled() )
			LOG.debug( "enter: setupCalendarHourly()" );
		clearTemplates( RUN_ON_TEMPLATE );
		int hours = getIntervalHours();
		int minutes = getIntervalMinutes();
		clearIntervals();
		if ( hours == 0 && minutes == 0 ) {
			setIntervalHours( 1 );
		} else {
			setIntervalHours( hours );
			setIntervalMinutes( minutes );
		}
		if ( LOG.isDebugEnabled() )
			LOG.debug( "exit: setupCalendarHourly()" );
	}

	/**
	 * A single run-day entry on the weekday of the begin date; Calendar field 7 is DAY_OF_WEEK (1
	 * = Sunday to 7 = Saturday).
	 */
	private void setupCalendarWeekly() {

		if ( LOG.isDebugEnabled() )
			LOG.debug( "enter: setupCalendarWeekly()" );
		clearIntervals();
		clearCalendarTemplate();
		ICalendarRunDays runDays = getCalendarRunDays();
		Date beginDate = getBeginDate();
		GregorianCalendar beginCal = new GregorianCalendar();
		beginCal.setTime( beginDate );
		runDays.clear();
		ICalendarDay day = runDays.add();
		day.setDayOfWeek( beginCal.get( 7 ) );
		if ( LOG.isDebugEnabled() )
			LOG.debug( "exit: setupCalendarWeekly()" );
	}

	/**
	 * Sets all five interval keys to zero instead of removing them, so readers such as
	 * getIntervalHours still find a value.
	 */
	private void clearIntervals() {

		if ( LOG.isDebugEnabled() )
			LOG.debug( "enter: clearIntervals()" );
		mstm_bag.setProperty( INTERVAL_MINUTES, ZERO );
		mstm_bag.setProperty( INTERVAL_HOURS, ZERO );
		mstm_bag.setProperty( INTERVAL_MONTHS, ZERO );
		mstm_bag.setProperty( INTERVAL_NDAYS, ZERO );
		mstm_bag.setProperty( INTERVAL_NTHDAY, ZERO );
		if ( LOG.isDebugEnabled() ) {
			LOG.debug( "exit: clearIntervals()" );
		}
	}

	/**
	 * Only fills a key that is absent; an existing value, even one set to zero or false, is never
	 * replaced.
	 */
	private void setPropertyWithoutOverwrite( Integer id, Object value ) {

		if ( mstm_bag.getProperty( id ) == null ) {
			if ( LOG.isDebugEnabled() ) {
				LOG.debug( "Overriding property " + IDHelper.idToName( id ) + " with value " + value );
			}
			mstm_bag.setProperty( id, value );
		}
	}

	/**
	 * Makes sure the template bag exists (creating an empty nested bag when needed), empties its
	 * template-day array and drops the calendar template id.
	 */
	private void clearTemplates( Integer id ) {

		if ( LOG.isDebugEnabled() ) {
			LOG.debug( "enter: clearTemplates()" );
		}

		Property prop = mstm_bag.getItem( id );
		PropertyBag props = null;
		if ( prop != null ) {
			props = mstm_bag.getPropertyBag( id );
		} else {
			// The BAG flag gives a nested bag value, which the cast on the next line relies
			// on.
			Property newProp = mstm_bag.addItem( id, null, Property.BAG );
			props = (PropertyBag) newProp.getValue();
		}
		// The array's count lives under SI_NUM_TEMPLATE_DAYS, with element ids starting at
		// SI_TEMPLATE_DAY0.
		PropertyArrayHelper days = new PropertyArrayHelper( props, PropertyIDs.SI_NUM_TEMPLATE_DAYS, PropertyIDs.SI_TEMPLATE_DAY0 );
		days.clear();
		clearCalendarTemplate();
		if ( LOG.isDebugEnabled() ) {
			LOG.debug( "exit: clearTemplates()" );
		}
	}

	/**
	 * Leaves SI_CALENDAR_TEMPLATE_ID absent from the bag once this returns.
	 */
	private void clearCalendarTemplate() {

		mstm_bag.setProperty( PropertyIDs.SI_CALENDAR_TEMPLATE_ID, new Integer( 0 ) );
		mstm_bag.remove( PropertyIDs.SI_CALENDAR_TEMPLATE_ID );
	}

	/**
	 * For a recurring object or type 9, the info object's next run time takes priority over the
	 * stored start; otherwise, and when no next run time exists, the stored start is used, or the
	 * in-memory default when that key is missing.
	 */
	@Override
	public Date getBeginDate() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		Date m_defaultStartTime2;
		try {
			boolean isRecurrence = false;
			IProperty propRecurrence = m_infoObject.properties().getProperty( PropertyIDs.SI_RECURRING );
			if ( propRecurrence != null && propRecurrence.getValue() instanceof Boolean ) {
				isRecurrence = ( (Boolean) propRecurrence.getValue() ).booleanValue();
			}
			Date nextRunTime = m_infoObject.properties().getDate( PropertyIDs.SI_NEXTRUNTIME );
			if ( isRecurrence || getType() == 9 ) {
				if ( nextRunTime != null ) {
					m_defaultStartTime2 = nextRunTime;
				} else if ( mstm_bag.getProperty( STARTTIME ) == null ) {
					m_defaultStartTime2 = m_defaultStartTime;
				} else {
					m_defaultStartTime2 = mstm_bag.getDate( STARTTIME );
				}
			} else if ( mstm_bag.getProperty( STARTTIME ) == null ) {
				m_defaultStartTime2 = m_defaultStartTime;
			} else {
				m_defaultStartTime2 = mstm_bag.getDate( STARTTIME );
			}
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
		return m_defaultStartTime2;
	}

	/**
	 * Stores the date through fixupStartTime, so for types 5 to 9 a past date is moved to today
	 * while keeping its time of day. It also turns the run-now flag off. A null date throws.
	 */
	@Override
	public void setBeginDate( Date dtBeginDate ) {

		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			if ( dtBeginDate == null ) {
				throw new NullPointerException();
			}
			Calendar startTime = new GregorianCalendar( m_timeZone );
			startTime.setTime( dtBeginDate );
			fixupStartTime( startTime );
			mstm_bag.setProperty( SCHED_NOW, Boolean.FALSE );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public IEvents getDependants() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			Property prop = mstm_bag.getItem( PropertyIDs.SI_DEPENDANTS );
			if ( prop == null ) {
				prop = mstm_bag.addArray( PropertyIDs.SI_DEPENDANTS );
			}
			return new Events( prop.getPropertyBag() );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public IEvents getDependencies() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			Property prop = mstm_bag.getItem( PropertyIDs.SI_DEPENDENCIES );
			if ( prop == null ) {
				prop = mstm_bag.addArray( PropertyIDs.SI_DEPENDENCIES );
			}
			return new Events( prop.getPropertyBag() );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * Returns the stored end time, or the default set ten years after initialization when the key
	 * is absent.
	 */
	@Override
	public Date getEndDate() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		Date m_defaultEndtime;
		try {
			if ( mstm_bag.getProperty( ENDTIME ) == null ) {
				m_defaultEndtime = this.m_defaultEndtime;
			} else {
				m_defaultEndtime = mstm_bag.getDate( ENDTIME );
			}
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
		return m_defaultEndtime;
	}

	@Override
	public void setEndDate( Date dtEndDate ) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			if ( dtEndDate == null ) {
				throw new NullPointerException();
			}
			mstm_bag.setProperty( ENDTIME, dtEndDate );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public int getFlags() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			return mstm_bag.getInt( PropertyIDs.SI_SCHEDULE_FLAGS );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * Only flag values 0, 1 and 8 are accepted; others throw UndefinedValue naming ScheduleFlags.
	 */
	@Override
	public void setFlags( int lFlags ) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			if ( lFlags != 1 && lFlags != 0 && lFlags != 8 ) {
				throw new SDKRuntimeException.UndefinedValue( lFlags, com.dranetor.sdk.occa.infostore.ISchedulingInfo.ScheduleFlags.class.getName() );
			}
			mstm_bag.setProperty( PropertyIDs.SI_SCHEDULE_FLAGS, new Integer( lFlags ) );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public int getIntervalHours() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			return mstm_bag.getInt( INTERVAL_HOURS );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * Interval setters reject negatives but accept zero, which the type-specific setup code later
	 * replaces with a default for the interval it uses.
	 */
	@Override
	public void setIntervalHours( int newVal ) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			if ( newVal < 0 ) {
				throw new IllegalArgumentException();
			}
			mstm_bag.setProperty( INTERVAL_HOURS, new Integer( newVal ) );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public int getIntervalMinutes() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			return mstm_bag.getInt( INTERVAL_MINUTES );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public void setIntervalMinutes( int newVal ) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			if ( newVal < 0 ) {
				throw new IllegalArgumentException();
			}
			mstm_bag.setProperty( INTERVAL_MINUTES, new Integer( newVal ) );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public int getIntervalMonths() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			return mstm_bag.getInt( INTERVAL_MONTHS );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public void setIntervalMonths( int newVal ) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			if ( newVal < 0 ) {
				throw new IllegalArgumentException();
			}
			mstm_bag.setProperty( INTERVAL_MONTHS, new Integer( newVal ) );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public int getIntervalNthDay() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			return mstm_bag.getInt( PropertyIDs.SI_SCHEDULE_INTERVAL_NTHDAY );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public void setIntervalNthDay( int newVal ) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			if ( newVal < 0 ) {
				throw new IllegalArgumentException();
			}
			mstm_bag.setProperty( PropertyIDs.SI_SCHEDULE_INTERVAL_NTHDAY, new Integer( newVal ) );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public int getRetriesAllowed() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			return mstm_bag.getInt( PropertyIDs.SI_RETRIES_ALLOWED );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * Accepts 0 to 1000 inclusive; 1001 throws.
	 */
	@Override
	public void setRetriesAllowed( int newVal ) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			if ( newVal < 0 || newVal > 1000 ) {
				throw new IllegalArgumentException();
			}
			mstm_bag.setProperty( PropertyIDs.SI_RETRIES_ALLOWED, new Integer( newVal ) );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * Defaults to 1800, the same value as DEFAULT_RETRY_INTERVAL, when no retry interval is
	 * stored.
	 */
	@Override
	public int getRetryInterval() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		int i;
		IProperty prop;
		try {
			prop = mstm_bag.getProperty( PropertyIDs.SI_RETRY_INTERVAL );
			if ( prop == null ) {
				i = 1800;
			} else {
				i = (Integer) prop.getValue();
			}
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
		return i;
	}

	@Override
	public void setRetryInterval( int newVal ) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			// The upper bound 0x1000000 is 16777216; that value itself is accepted.
			if ( newVal < 0 || newVal > 0x1000000 ) {
				throw new IllegalArgumentException();
			}
			mstm_bag.setProperty( PropertyIDs.SI_RETRY_INTERVAL, new Integer( newVal ) );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * A missing run-now key counts as true, matching the value fillRequiredProperties writes.
	 */
	@Override
	public boolean isRightNow() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		boolean z;
		try {
			if ( mstm_bag.getProperty( SCHED_NOW ) == null ) {
				z = true;
			} else {
				z = mstm_bag.getBoolean( SCHED_NOW );
			}
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
		return z;
	}

	/**
	 * For type 0, turning run-now on stores a start time one hour before now (field 11 is
	 * HOUR_OF_DAY) and clears templates and intervals. Other types only store the flag, as does
	 * turning it off.
	 */
	@Override
	public void setRightNow( boolean rightNow ) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			if ( rightNow && getType() == 0 ) {
				Calendar fakeStartTime = new GregorianCalendar( m_timeZone );
				fakeStartTime.add( 11, -1 );
				mstm_bag.setProperty( STARTTIME, fakeStartTime.getTime() );
				clearTemplates( RUN_ON_TEMPLATE );
				clearIntervals();
			}
			mstm_bag.setProperty( SCHED_NOW, rightNow ? Boolean.TRUE : Boolean.FALSE );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public int getServerGroupChoice() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		int i;
		try {
			Property prop = mstm_bag.getItem( PropertyIDs.SI_MACHINECHOICE );
			if ( prop != null ) {
				i = (Integer) prop.getValue();
			} else {
				i = 0;
			}
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
		return i;
	}

	/**
	 * Only 0, 1 or 2 is accepted.
	 */
	@Override
	public void setServerGroupChoice( int newVal ) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			if ( newVal < 0 || newVal > 2 ) {
				throw new IllegalArgumentException( "argument must be between 0 and 2" );
			}
			mstm_bag.setProperty( PropertyIDs.SI_MACHINECHOICE, new Integer( newVal ) );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public int getServerGroup() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			return mstm_bag.getInt( PropertyIDs.SI_MACHINE );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public void setServerGroup( int newVal ) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			mstm_bag.setProperty( PropertyIDs.SI_MACHINE, new Integer( newVal ) );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * A missing type key reads as 0, the same value as DEFAULT_SCHEDULE_TYPE.
	 */
	@Override
	public int getType() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		int i;
		try {
			if ( mstm_bag.getProperty( SCHEDULE_TYPE ) == null ) {
				i = 0;
			} else {
				i = mstm_bag.getInt( SCHEDULE_TYPE );
			}
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
		return i;
	}

	/**
	 * The type is stored before fixupStartTime runs because fixupStartTime reads it back. This
	 * re-stores the begin date, moving a past date to today for types 5 to 9.
	 */
	@Override
	public void setType( int newVal ) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			if ( newVal < 0 || newVal > 9 ) {
				throw new IllegalArgumentException();
			}
			mstm_bag.setProperty( SCHEDULE_TYPE, new Integer( newVal ) );
			Calendar startTime = new GregorianCalendar( m_timeZone );
			startTime.setTime( getBeginDate() );
			fixupStartTime( startTime );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public int getIntervalDays() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			return mstm_bag.getInt( INTERVAL_NDAYS );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public void setIntervalDays( int newIntervalDays ) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			if ( newIntervalDays < 0 ) {
				throw new IllegalArgumentException();
			}
			mstm_bag.setProperty( INTERVAL_NDAYS, new Integer( newIntervalDays ) );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * Creates an empty nested run-on-template bag on first use, so the returned CalendarRunDays
	 * always writes into this object's bag.
	 */
	@Override
	public ICalendarRunDays getCalendarRunDays() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			PropertyBag bag = mstm_bag.getPropertyBag( RUN_ON_TEMPLATE );
			if ( bag == null ) {
				Property newProp = mstm_bag.addItem( RUN_ON_TEMPLATE, null, Property.BAG );
				bag = newProp.getPropertyBag();
			}
			return new CalendarRunDays( bag );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * Single-destination view: uses the first entry of the destinations array, creating the array
	 * and/or that entry when missing, and caches the result. Only a destination built in a newly
	 * created bag is initialized.
	 */
	@Override
	public IDestination getDestination() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			if ( m_destinations != null )
				throw new SDKRuntimeException.DeprecatedMethodAccessed( "getDestination", "getDestinations" );
			if ( m_backwardDestination == null ) {
				PropertyBag destBag = mstm_bag.getPropertyBag( PropertyIDs.SI_DESTINATIONS );
				if ( destBag == null ) {
					Property destProp = mstm_bag.addItem( PropertyIDs.SI_DESTINATIONS, null, Property.BAG );
					destBag = destProp.getPropertyBag();
					PropertyArrayHelper arrayHelper = new PropertyArrayHelper( destBag, PropertyIDs.SI_TOTAL );
					Property newItem = arrayHelper.add( null, Property.BAG );
					m_backwardDestination = new Destination( (PropertyBag) newItem.getValue(), this );
					((Destination) m_backwardDestination).initialize();
				} else {
					PropertyArrayHelper arrayHelper = new PropertyArrayHelper( destBag, PropertyIDs.SI_TOTAL );
					PropertyBag firstItem;
					if ( arrayHelper.size() <= 0 ) {
						Property newItem = arrayHelper.add( null, Property.BAG );
						firstItem = newItem.getPropertyBag();
					} else {
						firstItem = (PropertyBag) arrayHelper.get( 0 );
					}
					m_backwardDestination = new Destination( firstItem, this );
				}
			}
			return m_backwardDestination;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * List view over the same SI_DESTINATIONS key, created as an empty array when absent and
	 * cached after the first call.
	 */
	@Override
	public IDestinations getDestinations() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			if ( m_backwardDestination != null )
				throw new SDKRuntimeException.DeprecatedMethodAccessed( "getDestination", "getDestinations" );
			if ( m_destinations == null ) {
				PropertyBag destBag = mstm_bag.getPropertyBag( PropertyIDs.SI_DESTINATIONS );
				if ( destBag == null ) {
					Property destProp = mstm_bag.addArray( PropertyIDs.SI_DESTINATIONS );
					destBag = destProp.getPropertyBag();
				}
				m_destinations = new Destinations( destBag, this );
			}
			return m_destinations;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * Cached like getDestinations but on its own key, so it does not conflict with either
	 * destination view.
	 */
	@Override
	public IDestinations getDistributedDestinations() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			if ( m_distributedDestinations == null ) {
				PropertyBag destBag = mstm_bag.getPropertyBag( PropertyIDs.SI_DISTRIBUTEDDESTINATIONS );
				if ( destBag == null ) {
					Property destProp = mstm_bag.addArray( PropertyIDs.SI_DISTRIBUTEDDESTINATIONS );
					destBag = destProp.getPropertyBag();
				}
				m_distributedDestinations = new Destinations( destBag, this );
			}
			return m_distributedDestinations;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public int getOutcome() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			return mstm_bag.getInt( PropertyIDs.SI_OUTCOME );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * Reads the status from the info object, not from the scheduling bag, and throws
	 * PropertyNotFound when it is absent.
	 */
	@Override
	public int getStatus() throws SDKException {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			if ( m_infoObject.properties().getProperty( PropertyIDs.SI_SCHEDULE_STATUS ) == null )
				throw new SDKException.PropertyNotFound( PropertyIDs.SI_SCHEDULE_STATUS );
			return ( (Integer) m_infoObject.properties().getProperty( PropertyIDs.SI_SCHEDULE_STATUS ).getValue() ).intValue();
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public String getErrorMessage() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			return getErrorMessage( Locale.getDefault() );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}
	
	/**
	 * Outcomes 0 and 2 both reach the status-info lookup. For 0 the message stays empty unless the
	 * job server formats one; for 2 with no or empty status info it stays null and becomes the
	 * generic plugin message. Outcomes 3 to 6 and 8 to 10 map to fixed message keys; outcome 1
	 * gives an empty string; any other value also falls back to the generic message.
	 */
	@Override
	public String getErrorMessage(Locale locale) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			int outcome = getOutcome();
			String errorMsg = null;
			switch (outcome) {
			case 0:
				errorMsg = "";
			case 2:
				IProperty statusProp = m_infoObject.properties()
						.getProperty(PropertyIDs.SI_STATUSINFO);
				if (statusProp != null) {
					IProperties statusProps = (IProperties) statusProp
							.getValue();
					if (statusProps.size() == 0)
						break;
					if (!(m_infoObject instanceof ISupportJobServer))
						break;
					ISupportJobServer sjs = (ISupportJobServer) m_infoObject;
					// Only info objects that implement ISupportJobServer can turn non-empty status
					// properties into text.
					errorMsg = sjs.formatJobServerError(locale, statusProps);
				}
				break;

			case 1:
				errorMsg = "";
				break;

			case 3:
				errorMsg = ServerMsgResourcesBundle.getString(
						sm_strAPS_ERR_SCHED_FAIL_JOBSVR, locale);
				break;

			case 4:
				errorMsg = ServerMsgResourcesBundle.getString(
						sm_strAPS_ERR_SCHED_FAIL_SECURITY, locale);
				break;

			case 5:
				errorMsg = ServerMsgResourcesBundle.getString(
						sm_strAPS_ERR_SCHED_FAIL_ENDTIME, locale);
				break;

			case 6:
				errorMsg = ServerMsgResourcesBundle.getString(
						sm_strAPS_ERR_SCHED_FAIL, locale);
				break;

			case 8:
				errorMsg = ServerMsgResourcesBundle.getString(
						sm_strAPS_ERR_SCHED_FAIL_COMPONENT, locale);
				break;

			case 9:
				errorMsg = ServerMsgResourcesBundle.getString(
						sm_strAPS_ERR_SCHED_FAIL_OBJECTPACKAGE, locale);
				break;

			case 10:
				errorMsg = ServerMsgResourcesBundle.getString(
						sm_strAPS_ERR_SCHED_FAIL_CONSTRAINTS, locale);
				break;
			}

			if (null == errorMsg) {
				errorMsg = ServerMsgResourcesBundle.getString(sm_strAPS_ERR_SCHED_FAIL_JOBSVRPLUGIN, locale);
			}
			return errorMsg;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}


	/**
	 * Converts the stored zone id back into a TimeZone, or returns the zone from initialization or
	 * setTimeZone when no id is stored.
	 */
	@Override
	public TimeZone getTimeZone() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		TimeZone m_timeZone;
		try {
			if ( mstm_bag.getProperty( TIMEZONE_ID ) == null ) {
				m_timeZone = this.m_timeZone;
			} else {
				m_timeZone = TimeZoneConversion.convertToTimeZone( mstm_bag.getInt( TIMEZONE_ID ) );
			}
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
		return m_timeZone;
	}

	/**
	 * Returns the owner id from the info object, or the session user's id when no owner is set.
	 */
	@Override
	public int getScheduleOnBehalfOf() {
		// Outside of another logged SDK call, the lookup runs inside a trace scope.
		if ( !LoggingContextAspect.ajc$cflowCounter$0.isValid() ) {
			return Conversions.intValue( traceScheduleOnBehalfOf( this, LoggingContextAspect.aspectOf(), null, ajc$tjp_0 ) );
		}
		return readScheduleOnBehalfOf( this );
	}

	/**
	 * Writes the owner straight to the info object and sets the flag, so the next
	 * fixupScheduleOnBehalfOf keeps this owner instead of replacing it with the session user.
	 */
	@Override
	public void setScheduleOnBehalfOf( int owerID ) throws SDKException {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			m_infoObject.properties().setProperty( OWNERID, owerID );
			m_isOwerIDSet = true;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * For types 5 to 9, a start earlier than now gets today's year, month and day (fields 1, 2 and
	 * 5) while its time of day is kept; a start at 09:00 three days ago becomes today at 09:00.
	 * The result is always written back as the stored start time.
	 */
	private void fixupStartTime( Calendar startTime ) {

		int currentType = getType();
		Calendar currentTime = new GregorianCalendar( m_timeZone );
		if ( ( currentType == 5 || currentType == 6 || currentType == 7 || currentType == 8 || currentType == 9 ) && startTime.before( currentTime ) ) {
			startTime.set( 1, currentTime.get( 1 ) );
			startTime.set( 2, currentTime.get( 2 ) );
			startTime.set( 5, currentTime.get( 5 ) );
		}
		mstm_bag.setProperty( STARTTIME, startTime.getTime() );
	}

	/**
	 * Updates both the in-memory zone used for start-time calendars and the stored zone id.
	 */
	@Override
	public void setTimeZone( TimeZone timezone ) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			m_timeZone = timezone;
			mstm_bag.setProperty( TIMEZONE_ID, new Integer( TimeZoneConversion.convertToID( timezone ) ) );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public IProperties properties() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			return mstm_bag;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * Builds a new Destination over the alert bag on each call, creating the bag when absent;
	 * nothing is cached, so every call runs initialize again.
	 */
	@Override
	public IDestination getAlertDestination() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			PropertyBag destBag = mstm_bag.getPropertyBag( PropertyIDs.SI_ALERT_DESTINATION );
			if ( destBag == null ) {
				Property destProp = mstm_bag.addItem( PropertyIDs.SI_ALERT_DESTINATION, null, Property.BAG );
				destBag = destProp.getPropertyBag();
			}
			Destination dest = new Destination( destBag, this );
			dest.initialize();
			return dest;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public int getCalendarTemplate() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			return mstm_bag.getInt( PropertyIDs.SI_CALENDAR_TEMPLATE_ID );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public void setCalendarTemplate( int templateId ) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			mstm_bag.setProperty( PropertyIDs.SI_CALENDAR_TEMPLATE_ID, new Integer( templateId ) );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * A fresh Notifications is returned each time; a newly created bag goes through init, while an
	 * existing one goes through update.
	 */
	@Override
	public INotifications getNotifications() throws SDKException {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			Notifications notifications = new Notifications();
			PropertyBag notifcationBag = mstm_bag.getPropertyBag( PropertyIDs.SI_NOTIFICATION );
			if ( notifcationBag == null ) {
				Property notifcationProp = mstm_bag.addItem( PropertyIDs.SI_NOTIFICATION, null, Property.BAG );
				notifcationBag = notifcationProp.getPropertyBag();
				notifications.init( (IProperties) notifcationBag, this );
			} else {
				notifications.update( (IProperties) notifcationBag, this );
			}
			return notifications;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * Runs only the destination clean-up steps of prepareSchedule, without defaults, owner
	 * handling, type setup or date validation.
	 */
	public void prepareCommit() throws SDKException {
		updateDestination( PropertyIDs.SI_ALERT_DESTINATION );
		updateDestinations( PropertyIDs.SI_DESTINATIONS );
	}

	public void setCleanup( boolean cleanup ) {
		mstm_bag.setProperty( PropertyIDs.SI_CLEANUP, ( cleanup ? Boolean.TRUE : Boolean.FALSE ) );
	}

	public boolean isCleanup() {
		return mstm_bag.getBoolean( PropertyIDs.SI_CLEANUP );
	}

	/**
	 * The set is built over the SI_MULTIPASS nested bag, created when absent, and is reused on
	 * later calls.
	 */
	@Override
	public Set getMultiPassObjects() throws SDKException {
		IProperty prop = null;
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			if ( m_multiPassObjs == null ) {
				prop = properties().getProperty( PropertyIDs.SI_MULTIPASS );
				if ( prop == null ) {
					prop = properties().add( PropertyIDs.SI_MULTIPASS, null, IProperty.BAG );
				}
				PropertyBag propBag = (PropertyBag) prop.getValue();
				m_multiPassObjs = new IntegerPropertySet( propBag, false );
			}
			return m_multiPassObjs;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	public void addPropertyChangeListener( IPropertyChangeListener listener ) {
		mstm_bag.addPropertyChangeListener( listener );
	}

	public void cleanupChanges() {
		mstm_bag.cleanupChanges();
	}

	/**
	 * Merges unpacked values into the existing bag; cached views such as m_destinations keep
	 * pointing at the nested bags they were built over.
	 */
	public void merge( IBagUnpacker unpacker ) {
		mstm_bag.merge( unpacker );
	}

	public void merge( IBagUnpacker unpacker, boolean notifyChange, boolean clobberNestedBags ) {
		mstm_bag.merge( unpacker, notifyChange, clobberNestedBags );
	}

	@Override
	public boolean getRunOnOriginatingCluster() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			return mstm_bag.getBoolean( PropertyIDs.SI_SCHEDULE_REMOTELY );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public void setRunOnOriginatingCluster( boolean run ) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			mstm_bag.setProperty( PropertyIDs.SI_SCHEDULE_REMOTELY, run );
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * True only when running on the originating cluster is enabled and the info object names a
	 * non-empty originating cluster.
	 */
	@Override
	public boolean getRunRemotely() throws SDKException {
		LoggingContextAspect.ajc$cflowCounter$0.inc();

		try {
			if ( getRunOnOriginatingCluster() ) {
				String originCUID = m_infoObject.properties().getString( PropertyIDs.SI_ORIGINATING_CLUSTER );
				if ( originCUID != null && originCUID.length() != 0 ) {
					return true;
				}
			}
			return false;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	public SDKPropertyBag getSchedulingInfoBag() {
		return mstm_bag;
	}

	protected boolean isDirty() {
		return mstm_bag.isDirty();
	}

	void setStringHandler( StringHandler encryptor ) {
		mstm_bag.setStringHandler( encryptor );
	}

	/**
	 * Shared by both paths of getScheduleOnBehalfOf; a failed session lookup is logged at error
	 * level and yields 0.
	 */
	private static final int readScheduleOnBehalfOf(SchedulingInfo target) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		int userID;
		try {
			IProperty ownerId = target.m_infoObject.properties().getProperty( OWNERID );
			if ( ownerId == null ) {
				try {
					userID = target.m_session.getUserInfo().getUserID();
				} catch ( SDKException e ) {
					LOG.error( "getScheduleOnBehalfOf(): should never happen", e );
					userID = 0;
				}
			} else {
				// The owner property is read as a Property, so the info object's properties are
				// expected to hold that type.
				userID = ( (Property) ownerId ).getInt();
			}
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
		
		return userID;
	}
	
	/**
	 * Runs the lookup inside a trace scope named after the simple class name and method name; the
	 * scope is popped in finally so it is closed even if the lookup throws.
	 */
	private static final Object traceScheduleOnBehalfOf( SchedulingInfo target, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart ) {
		String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
		// 46 is the character code of '.', so this keeps only the part after the last dot, for
		// example SchedulingInfo.
		int lastIndex = className.lastIndexOf( 46 );
		if ( lastIndex != -1 ) {
			className = className.substring( lastIndex + 1, className.length() );
		}
		String methodName = thisJoinPointStaticPart.getSignature().getName();
		BooleanHolder setBySDK = new BooleanHolder();
		Scope.Scoper scoper1 = TraceHelper.push( className, methodName, setBySDK );
		try {
			return Conversions.intObject( readScheduleOnBehalfOf( target ) );
		} finally {
			TraceHelper.pop( scoper1, setBySDK );
		}
	}

	static {
		Factory factory;
		try {
			// Looking up this class by name cannot normally fail, but a failure is rethrown as
			// NoClassDefFoundError so the class fails to initialise rather than run without its
			// join point.
			factory = new Factory("SchedulingInfo.java",
				Class.forName("com.dranetor.sdk.occa.infostore.internal.SchedulingInfo"));
		} catch ( ClassNotFoundException e ) {
			throw new NoClassDefFoundError( e.getMessage() );
		}
		ajc$tjp_0 = factory.makeSJP("method-execution",
			factory.makeMethodSig("1-getScheduleOnBehalfOf-com.dranetor.sdk.occa.infostore.internal.SchedulingInfo----int-"),
			1213);
		// Key aliases are assigned before SENDTO_REQUIRED_PROPS is filled, since the set is built
		// from those aliases.
		LOG = LoggerManager.getLogger( "com.dranetor.sdk.occa.infostore.internal.SchedulingInfo" );
		ENDTIME = PropertyIDs.SI_ENDTIME;
		RUN_ON_TEMPLATE = PropertyIDs.SI_RUN_ON_TEMPLATE;
		STARTTIME = PropertyIDs.SI_STARTTIME;
		SCHED_NOW = PropertyIDs.SI_SCHED_NOW;
		SUBMITTERID = PropertyIDs.SI_SUBMITTERID;
		OWNERID = PropertyIDs.SI_OWNERID;
		SCHEDULE_TYPE = PropertyIDs.SI_SCHEDULE_TYPE;
		TIMEZONE_ID = PropertyIDs.SI_TIMEZONE_ID;
		INTERVAL_MINUTES = PropertyIDs.SI_SCHEDULE_INTERVAL_MINUTES;
		INTERVAL_HOURS = PropertyIDs.SI_SCHEDULE_INTERVAL_HOURS;
		INTERVAL_MONTHS = PropertyIDs.SI_SCHEDULE_INTERVAL_MONTHS;
		INTERVAL_NDAYS = PropertyIDs.SI_SCHEDULE_INTERVAL_NDAYS;
		INTERVAL_NTHDAY = PropertyIDs.SI_SCHEDULE_INTERVAL_NTHDAY;
		ZERO = new Integer( 0 );
		DEFAULT_SCHEDULE_TYPE = new Integer( 0 );
		SENDTO_REQUIRED_PROPS.add( SUBMITTERID );
		SENDTO_REQUIRED_PROPS.add( INTERVAL_HOURS );
		SENDTO_REQUIRED_PROPS.add( INTERVAL_MONTHS );
		SENDTO_REQUIRED_PROPS.add( INTERVAL_NDAYS );
		SENDTO_REQUIRED_PROPS.add( INTERVAL_MINUTES );
		SENDTO_REQUIRED_PROPS.add( INTERVAL_NTHDAY );
		SENDTO_REQUIRED_PROPS.add( SCHEDULE_TYPE );
		SENDTO_REQUIRED_PROPS.add( STARTTIME );
		SENDTO_REQUIRED_PROPS.add( RUN_ON_TEMPLATE );
		SENDTO_REQUIRED_PROPS.add( PropertyIDs.SI_CLEANUP );
		SENDTO_REQUIRED_PROPS.add( PropertyIDs.SI_DESTINATION );
		SENDTO_REQUIRED_PROPS.add( PropertyIDs.SI_DESTINATIONS );
		SENDTO_REQUIRED_PROPS.add( ENDTIME );
		SENDTO_REQUIRED_PROPS.add( PropertyIDs.SI_NAME );
		SENDTO_REQUIRED_PROPS.add( TIMEZONE_ID );
		SENDTO_REQUIRED_PROPS.add( SCHED_NOW );
	}
}

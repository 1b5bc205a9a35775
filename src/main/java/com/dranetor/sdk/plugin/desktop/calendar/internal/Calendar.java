/*
 * Stores a business calendar as a list of run-day records kept in the object's template-days array
 * property. Each record holds a start and end day, month and year, a day of week, a week of month
 * and a group ID, and -1 in a field means any value. isRunDay and getGroupIDs test one date
 * against every valid record through getGroups. remove cuts a date range out of the records by
 * re-adding the surviving pieces through rangeSplit and addNewItem and then deleting the old
 * record. Before commit, simplify merges records into fewer, broader ones over several
 * sort-and-merge passes, and it stops early once at most one record remains. All methods share one
 * record collection, which getDays builds lazily and caches in m_days.
 */
package com.dranetor.sdk.plugin.desktop.calendar.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.calendar.IBusinessCalendarDay;
import com.dranetor.sdk.plugin.desktop.calendar.IBusinessCalendarDays;
import com.dranetor.sdk.plugin.desktop.calendar.ICalendar;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.text.DateFormatSymbols;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Info object for a calendar template. Months are 0-based throughout, matching java.util.Calendar,
 * and days of week are compared against Calendar.DAY_OF_WEEK values, so 1 is Sunday.
 */
public class Calendar extends AbstractInfoObject implements ICalendar
{
    /**
     * Used only by the assertTrue calls in branches that the surrounding conditions leave no way
     * to reach.
     */
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.desktop.calendar.internal.Calendar");
    
	/**
	 * Default constructor
	 * @category Constructor
	 */
	Calendar()
	{
	}
	
	/**
	 * Calendar template is a children of Calendars folder.
	 */
	static final Integer SEC_ID_CALENDAR_FOLDER = new Integer(22);

	/**
	 * Initializes the properties for an InfoObject.
	 *
	 * @param session The session that the object is associated with
	 * @param infoObjects The collection that the object belongs to
	 * @param id The ObjectID_Ex of the object
	 * @param type The SI_KIND
	 * @throws com.dranetor.sdk.exception.SDKException
	 */
	@Override
	public void initialize(ISecuritySession session,
			IInfoObjects infoObjects,
			ObjectID_Ex id,
			short type)
			throws SDKException
	{
		// The base initialization runs first, and the two values below are then set on every call,
		// whatever the properties held before.
		super.initialize(session, infoObjects, id, type);

		// Marks the calendar as a system object each time it is initialized.
		setProperty(PropertyIDs.SI_SYSTEM_OBJECT, Boolean.TRUE);

		// The ID of the Parent Folder should always be set to the Calendars Folder
		setProperty(PropertyIDs.SI_PARENTID, SEC_ID_CALENDAR_FOLDER);

	}
	
	/**
	 * Simplifies the template days, if present, before the object is committed.
	 *
	 * @throws com.dranetor.sdk.exception.SDKException
	 */
	protected void prepareCommit() throws SDKException
	{
		// The template-days property is looked up directly rather than through getDays, because
		// getDays would add an empty array to a calendar that has none; without the property,
		// nothing is simplified.
		Property prop = (Property)getProperty(PropertyIDs.SI_TEMPLATE_DAYS);
		if(prop != null) 
		{
			// Try to simplify Template Days
			simplify();
		}
	}
	
	/**
	 * Used to access the list of rundays for this template.
	 *
	 * @return An {@link IBusinessCalendarDays} object containing all of the run days.
	 */
	public IBusinessCalendarDays getDays() throws SDKException
	{
		// The wrapper is built once per instance, so later calls return the same object and every
		// method sees the same changes to the records.
		if (m_days == null)
		{
			Property prop = (Property)getProperty(PropertyIDs.SI_TEMPLATE_DAYS);			
			if(prop == null) 
			{
				// No days yet, so add an empty array property
				prop = ((PropertyBag)properties()).addArray(PropertyIDs.SI_TEMPLATE_DAYS);
			}

			// The records live in the array property's bag, so changes made through m_days go
			// straight into the object's properties.
			m_days = new BusinessCalendarDays(prop.getPropertyBag());
		}
		return m_days;
	}
	
	/*--------------------------------------------------------------------------------------------- * Method Name: isRunDay
	 * Description: This function tests if this is a run day for a specific year,
	 *              month and the day number.
	 *
	 * param:
	 *     int inDay:    Day number
	 *     int inMonth:  Month number
	 *     int inYear:   Year
	 *
	 * return:
	 *      true:   If day is a run day
	 *      false:  Otherwise
	 *
	 *--------------------------------------------------------------------------------------------- */
	public boolean isRunDay(int inDay, int inMonth, int inYear) throws SDKException
	{
		// With bGetAll false, getGroups stops at the first matching record, so the list holds zero
		// or one entry. An out-of-range date throws IllegalArgumentException from toCalendarDate
		// instead of returning false.
		List groupIDs = getGroups(inDay, inMonth, inYear, false);
		if (groupIDs.size() == 0)
		{
			return false;
		}
		return true;
	}

	/*--------------------------------------------------------------------------------------------- * Method Name: toCalendarDate
	 * Description: This function converts day, month and year information to a calendar date.
	 *
	 * param:
	 *     int inDay:    Day number
	 *     int inMonth:  Month number
	 *     int inYear:   Year
	 *
	 * return:
	 *      java.util.Calendar:   calendar date
	 *
	 * exceptions:
	 *      IllegalArgumentException: if the day, month or year is out of range
	 *
	 *--------------------------------------------------------------------------------------------- */
	private java.util.Calendar toCalendarDate(int inDay, int inMonth, int inYear)
	{
		// Months are 0-based, as in java.util.Calendar. The day is checked only after setting the
		// month and year, because the valid maximum depends on them.
		if (inMonth < 0 || inMonth > 11 || inYear < 0 || inYear > 268435456)
		{
			// Reached for a month outside 0..11 or a year outside the accepted range.
			throw new IllegalArgumentException();
		}
		// clear() zeroes every field, including time of day, so the result compares exactly with
		// the other cleared dates built in this class.
		java.util.Calendar inDate = GregorianCalendar.getInstance();
		inDate.clear();
		inDate.set(inYear, inMonth,  1);
		// The maximum comes from the month just set. For example, month 1 (February) of 2023 gives
		// 28, so day 29 throws, while 2024 gives 29.
		if (inDay < 1 || inDay > inDate.getActualMaximum(java.util.Calendar.DAY_OF_MONTH))
		{
			throw new IllegalArgumentException();
		}
		inDate.set(java.util.Calendar.DAY_OF_MONTH, inDay);
		return inDate;
	} //end of toCalendarDate(inDay, inMonth, inYear)

	// This function will merge adjacent rundays if possible
	private void simplify() throws SDKException
	{
		// A TreeSet keeps only one of any records that the comparator ranks equal, so duplicate
		// records collapse here as well as being sorted.
		TreeSet cDays = new TreeSet(defaultSort);
		BusinessCalendarDays runDays = (BusinessCalendarDays)getDays();
		int count = runDays.size();
		// An empty calendar is left exactly as it is, and nothing is written back.
		if (count <= 0)
		{
			return;
		}
		Iterator iter = runDays.iterator();
		while (iter.hasNext())
		{
			IBusinessCalendarDay runDay = (IBusinessCalendarDay)iter.next();
			// Invalid records are skipped here and never reach the result, so writing the result
			// back drops them from the calendar.
			if (!runDays.isValid(runDay.getStartDay(), 
									runDay.getStartMonth(), 
									runDay.getStartYear(), 
									runDay.getEndDay(), 
									runDay.getEndMonth(), 
									runDay.getEndYear(),
									runDay.getDayOfWeek(),
									runDay.getWeekNumber())
				)
			{
				continue;
			}
			// Copies each record into an SCalendarDay. The record's week number becomes its week
			// of month.
			SCalendarDay cDay = new SCalendarDay(runDay.getStartDay(), 
									runDay.getStartMonth(), 
									runDay.getStartYear(), 
									runDay.getEndDay(), 
									runDay.getEndMonth(), 
									runDay.getEndYear(),
									runDay.getDayOfWeek(),
									runDay.getWeekNumber(), 
									runDay.getGroupID());
			// A record that the comparator ranks equal to one already added is silently discarded.
			cDays.add(cDay);
		}
		// if present we run every day no matter what 
		if (cDays.contains(runEveryDay))
		{
			// The run-every-day record is written at once. Processing continues, but the loop
			// below never removes it, so the first setResult call narrows the list to it again and
			// returns.
			ArrayList tmpList = new ArrayList();
			tmpList.add(runEveryDay);
			setFinalResult(runDays, tmpList);
		}

		// cDaysList is the sorted snapshot that each pass walks, and cResultDaysList is a shallow
		// copy that the pass edits. Removing from the copy never shifts the indexes being walked.
		int ii = 0;
		boolean bChanged = false;
		ArrayList cDaysList = new ArrayList(cDays);
		ArrayList cResultDaysList = (ArrayList)(cDaysList.clone());
	
		// Step 1 handles single-day ranges, where a weekday or week-of-month limit either always
		// or never holds. A limit that always holds is cleared, and a record that can never match
		// is dropped. It also clears the week limit of short ranges that stay inside that week.
		for (ii=0; ii<cDaysList.size(); ++ii)
		{
			SCalendarDay cDay = (SCalendarDay)(cDaysList.get(ii));
			int dayOfWeek = cDay.getDayOfWeek();
			int weekOfMonth = cDay.getWeekOfMonth();
			// Records with no weekday or week limit have nothing to simplify, and isPattern
			// records are also left unchanged. && binds tighter than ||.
			if (dayOfWeek == -1 && weekOfMonth == -1 || cDay.isPattern())
			{
				continue;
			}

			boolean bSimplified = false;
			// A single-day range, because its start and end dates are equal.
			if (cDay.getEndDate().getDate().equals(cDay.getStartDate().getDate())) 
			{
				if (dayOfWeek != -1) 
				{
					// For example, a single date that falls on a Monday with dayOfWeek 2 (Monday)
					// loses the limit, while dayOfWeek 3 (Tuesday) means the record can never run,
					// so it is removed.
					if (dayOfWeek == cDay.getStartDate().getDate().get(java.util.Calendar.DAY_OF_WEEK)) 
					{
						dayOfWeek = -1;
						bSimplified = true;
					} 
					else 
					{
						// The record is removed outright, and continue skips the week check
						// because there is nothing left to simplify.
						cResultDaysList.remove(cDay);
						bChanged = true;
						continue;
					}
				}
				if (weekOfMonth != -1) 
				{
					// The week of month comes from the day number alone, through
					// calculateWeekOfMonth.
					if (weekOfMonth == SCalendarDay.calculateWeekOfMonth(cDay.getStartDay())) 
					{
						weekOfMonth = -1;
						bSimplified = true;
					} 
					else 
					{
						cResultDaysList.remove(cDay);
						bChanged = true;
						continue;
					}
				}
			} 
			else 
			{
				// at most 6 days apart and all of them in the same week
				if (cDay.getEndDate().getDate().getTime().getTime() <= cDay.getStartDate().getDate().getTime().getTime() + sixDays) 
				{
					// For a span of at most seven calendar days (end no later than start plus
					// sixDays), the week limit is cleared only when both the start day and the end
					// day fall in that same week.
					if (weekOfMonth != -1 && weekOfMonth == SCalendarDay.calculateWeekOfMonth(cDay.getStartDay()) 
							&& weekOfMonth == SCalendarDay.calculateWeekOfMonth(cDay.getEndDay())) 
					{
						weekOfMonth = -1;
						bSimplified = true;
					}
				}
			}
			// The record is replaced by a copy with the cleared fields. The copy is appended at
			// the end, so the working list stays unsorted until the next re-sort.
			if (bSimplified) 
			{
				bChanged = true;
				cResultDaysList.remove(cDay);
				SCalendarDay tempDay = new SCalendarDay(cDay.getStartDay(),cDay.getStartMonth(),cDay.getStartYear(),
					cDay.getEndDay(),cDay.getEndMonth(),cDay.getEndYear(),dayOfWeek,weekOfMonth, cDay.getGroup());
				cResultDaysList.add(tempDay);				
			}			
		} // for (ii=0; ii<cDaysList.size(); ++ii)

		// fix the ResultList
		if (setResult(cResultDaysList, runDays)) 
		{
			return; // no more simplification
		}

		if (bChanged) 
		{
			// The working list is re-sorted and de-duplicated, because step 2 depends on related
			// records sitting next to each other.
			cDays.clear();
			cDays.addAll(cResultDaysList);
			cDaysList = new ArrayList(cDays);
			cResultDaysList = (ArrayList)(cDaysList.clone());
		}

		//* Step 2: Try to make "all days of the week" selections
		for(ii=0; ii<cDaysList.size(); )
		{
			// Step 2 looks for runs of records that share group, dates and week of month, and it
			// replaces a run covering every weekday with one record whose weekday is -1.
			SCalendarDay cDay = (SCalendarDay)(cDaysList.get(ii));
			// Only a record with weekday -1 or 1 (Sunday) can start a run, and any other record is
			// passed over.
			if (cDay.getDayOfWeek() > 1)
			{
				++ii;
				continue;
			}
			boolean bWeekMatch = false;
			int jj = ii+1;
			SDate startDate = cDay.getStartDate();
			SDate endDate = cDay.getEndDate();
			// A record with no weekday limit already covers every day, so all following records
			// with the same group, dates and week are merged into it.
			if (cDay.getDayOfWeek() == -1) 
			{
				for (; jj<cDaysList.size(); ++jj) 
				{
					SCalendarDay cDay2 = (SCalendarDay)(cDaysList.get(jj));
					if (cDay.getGroup() != cDay2.getGroup() || !startDate.equals(cDay2.getStartDate())
						|| !endDate.equals(cDay2.getEndDate())|| cDay.getWeekOfMonth()!=cDay2.getWeekOfMonth()) 
					{
						break;
					}
					bWeekMatch = true;
				}
			} else {
				// dayAccumulated counts consecutive weekdays found from Sunday onwards. Records
				// for days 1 to 7 push it to 7, which ends the scan with jj past the seventh. A
				// non-consecutive weekday is stepped over but stays inside the scanned range.
				long dayAccumulated = 1;
				while (jj<cDaysList.size()) 
				{
					SCalendarDay cDay2 = (SCalendarDay)(cDaysList.get(jj));
					if (cDay.getGroup() != cDay2.getGroup() || !startDate.equals(cDay2.getStartDate())
						|| !endDate.equals(cDay2.getEndDate()) || cDay.getWeekOfMonth()!=cDay2.getWeekOfMonth()) 
					{
						break;
					}
					else if (cDay2.getDayOfWeek() == (dayAccumulated+1)) 
					{
						++dayAccumulated;
						if (dayAccumulated == 7) 
						{
							++jj;
							bWeekMatch = true;
							break;
						} 
						else 
						{
							++jj;
						}
					} 
					else 
					{
						++jj;
					}
				} // while (jj<cDaysList.size())
			 } // if (cDay.getDayOfWeek() == -1)
			
			if (bWeekMatch) 
			{
				// Every record from ii to jj-1, including any stepped-over ones, is replaced by a
				// single record with weekday -1 that keeps the group, dates and week.
				cResultDaysList.removeAll(cDaysList.subList(ii, jj));
				SCalendarDay wholeWeek = new SCalendarDay(cDay.getStartDay(), 
						cDay.getStartMonth(),
						cDay.getStartYear(),
						cDay.getEndDay(), 
						cDay.getEndMonth(),
						cDay.getEndYear(),
						-1,
						cDay.getWeekOfMonth(),
						cDay.getGroup());
				cResultDaysList.add(wholeWeek);
			}
			
			// Scanning resumes after the run whether or not it matched. Records inside a failed
			// run cannot start a run anyway, because their weekday is greater than 1.
			ii = jj;
		} // for(ii=0; ii<cDaysList.size(); ) 

		// Fix the ResultList
		if(setResult(cResultDaysList, runDays)) 
		{
			// Stops once at most one record remains.
			return; // no more simplification
		}
		
		// Step 2.5 :Try to make "Whole Months" out of the results
		cDays = new TreeSet(sort2); 
		// The records are re-sorted with sort2, so step 2.5 finds records with the same group,
		// dates and weekday next to each other.
		cDays.addAll(cResultDaysList);
		cDaysList = new ArrayList(cDays);
		cResultDaysList = (ArrayList)(cDaysList.clone());
		// Step 2.5 does for weeks what step 2 did for weekdays: it replaces a run that covers
		// every week of month with one record whose week of month is -1.
		for(ii=0; ii<cDaysList.size(); )
		{
			SCalendarDay cDay = (SCalendarDay)(cDaysList.get(ii));
			// Only a record with week -1 or week 1 can start a run.
			if (cDay.getWeekOfMonth() > 1)
			{
				++ii;
				continue;
			}
			boolean bMonthMatch = false;
			int jj = ii+1;
			SDate startDate = cDay.getStartDate();
			SDate endDate = cDay.getEndDate();

			// A record with no week limit absorbs the following records that share its group,
			// dates and weekday.
			if (cDay.getWeekOfMonth() == -1) 
			{
				for (; jj<cDaysList.size(); ++jj) 
				{
					SCalendarDay cDay2 = (SCalendarDay)(cDaysList.get(jj));
					if (cDay.getGroup() != cDay2.getGroup() || !startDate.equals(cDay2.getStartDate())
						|| !endDate.equals(cDay2.getEndDate()) || cDay.getDayOfWeek()!=cDay2.getDayOfWeek()) 
					{
						break;
					}
					bMonthMatch = true;
				}
			} else {
				// weekAccumulated counts consecutive weeks starting from week 1. Reaching week 5
				// completes the month, and the record for week 6 is not needed.
				long weekAccumulated = 1;
				while (jj<cDaysList.size()) 
				{
					SCalendarDay cDay2 = (SCalendarDay)(cDaysList.get(jj));
					if (cDay.getGroup() != cDay2.getGroup() || !startDate.equals(cDay2.getStartDate())
						|| !endDate.equals(cDay2.getEndDate()) || cDay.getDayOfWeek()!=cDay2.getDayOfWeek()) 
					{
						break;
					}
					else if (cDay2.getWeekOfMonth() == (weekAccumulated+1)) 
					{
						++weekAccumulated;
						// jj is stepped past week 5 before the break, so that record is included
						// in the merged range.
						if (weekAccumulated == 5) 
						{
							++jj;
							bMonthMatch = true;
							break;
						}
						else if (weekAccumulated == 4)
						{
							// MONTH 1 is February. In a non-leap February, weeks 1 to 4 are enough
							// when the range ends no later than the 28th of a month up to March.
							// For example, a range from Feb 1 to Feb 28, 2023 with weeks 1 to 4
							// counts as a whole month.
							if (startDate.getDate().get(java.util.Calendar.MONTH) == 1 && 
								!startDate.getDate().isLeapYear(startDate.getDate().get(java.util.Calendar.YEAR))
								&& endDate.getDate().get(java.util.Calendar.MONTH) <= 2 && 
								endDate.getDate().get(java.util.Calendar.DATE) <= 28 )
							{
								// There is no break here, so the scan goes on and a following
								// week-5 record is also absorbed.
								bMonthMatch = true;
							}
						}
						// Moves past the week just counted; a February run that already matched
						// keeps scanning.
						++jj;
					} else {
						++jj;
					}
				} // while (jj<cDaysList.size())
			} // if (cDay.getWeekOfMonth() == -1)
			
			if (bMonthMatch) 
			{
				// The run is replaced by a single record with week -1 that keeps the group, dates
				// and weekday.
				cResultDaysList.removeAll(cDaysList.subList(ii, jj));
				SCalendarDay wholeMonth = new SCalendarDay(cDay.getStartDay(), 
											cDay.getStartMonth(), 
											cDay.getStartYear(), 
											cDay.getEndDay(), 
											cDay.getEndMonth(),
											cDay.getEndYear(), 
											cDay.getDayOfWeek(), 
											-1, 
											cDay.getGroup());
				cResultDaysList.add(wholeMonth);
			}

			// Scanning resumes after the run whether or not it matched.
			ii = jj;
		} // for(ii=0; ii<cDaysList.size(); )

		// Fix the ResultList
		if(setResult(cResultDaysList, runDays)) 
		{
			// Stops once at most one record remains.
			return;
		}
		
		//* Step 3: Try to make "Whole Annual Days" out of the results
		cDays = new TreeSet(sort3);
		// The records are re-sorted with sort3, so step 3 finds records with the same group,
		// weekday and week next to each other in date order.
		cDays.addAll(cResultDaysList);
		cDaysList = new ArrayList(cDays);
		cResultDaysList = (ArrayList)(cDaysList.clone());
		// Step 3 chains records that share group, weekday and week and whose date ranges meet or
		// overlap, and it replaces the chain with one record running from the first start to the
		// furthest end.
		for(ii=0; ii<cDaysList.size(); )
		{
			boolean bDateMatch = false;
			SCalendarDay cDay = (SCalendarDay)(cDaysList.get(ii));
			// lastEndDate tracks the furthest end reached so far in the chain, so a short range
			// inside a longer one does not pull the end back.
			SDate lastEndDate = cDay.getEndDate();
			SCalendarDay cPrevDay = cDay;
			int jj=ii+1;
			for (; jj<cDaysList.size(); ++jj) 
			{
				SCalendarDay cCurrDay = (SCalendarDay)(cDaysList.get(jj));
				// The chain breaks when the group, weekday or week differs, or when comparable
				// reports that either date of the next record cannot be compared with the running
				// end.
				if (cDay.getGroup() != cCurrDay.getGroup() || 
					cPrevDay.getDayOfWeek() != cCurrDay.getDayOfWeek() ||
					cPrevDay.getWeekOfMonth() != cCurrDay.getWeekOfMonth() || 
					!cCurrDay.getStartDate().comparable(lastEndDate) ||
					!cCurrDay.getEndDate().comparable(lastEndDate)) 
				{
					break;
				}

				// The chain also breaks when moreThanOneDayAfter reports 1 for the next start
				// measured against the running end.
				if (cCurrDay.getStartDate().moreThanOneDayAfter(lastEndDate) == 1)
				{
					break;
				}
				bDateMatch = true;
				// The running end moves only forward.
				if (cCurrDay.getEndDate().after(lastEndDate) == 1) 
				{
					lastEndDate = cCurrDay.getEndDate();
				}
				cPrevDay = cCurrDay;
			}
			
			if (bDateMatch) 
			{
				cResultDaysList.removeAll(cDaysList.subList(ii, jj));
				// The merged record takes its start from the first record of the chain and its end
				// from lastEndDate.
				SCalendarDay newYearItem = new SCalendarDay(cDay.getStartDay(),
											cDay.getStartMonth(),
											cDay.getStartYear(),
											lastEndDate.getDay(),
											lastEndDate.getMonth(),
											lastEndDate.getYear(),
											cDay.getDayOfWeek(),
											cDay.getWeekOfMonth(),
											cDay.getGroup());
				cResultDaysList.add(newYearItem);
			}
			
			// Scanning resumes after the chain.
			ii = jj;
		} // for(ii=0; ii<cDaysList.size(); )

		// Step 3.5: No matter what we run every day if present
		if (setResult(cResultDaysList, runDays)) 
		{
			// Stops once at most one record remains.
			return;
		}

		/* Step 4: We remove all individual date points that are present in any type of date points */
		cDays = new TreeSet(defaultSort);
		// Back to the default order before the containment pass.
		cDays.addAll(cResultDaysList);
		cDaysList = new ArrayList(cDays);
		cResultDaysList = (ArrayList)(cDaysList.clone());

		bChanged = false;
		int tt = 0;
		// Step 4 removes every record that another record of the same group already covers. A
		// covering record needs at least one of weekday and week to be -1, and it must still be in
		// the result.
		while (tt < cDaysList.size())
		{
			SCalendarDay cDay = (SCalendarDay)(cDaysList.get(tt));
			// A record with both a weekday and a week set cannot cover others.
			if (cDay.getDayOfWeek() != -1 && cDay.getWeekOfMonth() != -1)
			{
				++tt;
				continue;
			} else {
				// A record that an earlier record has already absorbed cannot absorb others.
				if (!cResultDaysList.contains(cDay)) {
					++tt;
					continue;
				}
			}
			// A record with no start day or month covers whole years, so it is tested against
			// other records by year alone, and a start year of -1 covers every year.
			boolean bYearPattern = (cDay.getStartMonth() == -1 && cDay.getStartDay() == -1);
			Iterator jj = cDaysList.iterator();
			while (jj.hasNext())
			{
				SCalendarDay cDay2 = (SCalendarDay)(jj.next());
				if (cDay != cDay2 && cDay.getGroup() == cDay2.getGroup() && cResultDaysList.contains(cDay2))
				{
					// Outside the year case, the other record's range must lie within this
					// record's dates: its start not before this start, and its end not after this
					// end.
					if (bYearPattern? (cDay.getStartYear() == -1 || (cDay2.getStartYear() >= cDay.getStartYear() 
						&& cDay2.getEndYear() <= cDay.getEndYear())) : 
										(cDay2.getStartDate().comparable(cDay.getStartDate()) && 
										cDay2.getStartDate().before(cDay.getStartDate()) != 1 && 
										cDay2.getEndDate().comparable(cDay.getEndDate()) &&
										cDay2.getEndDate().after(cDay.getEndDate()) != 1)) 
					{
						// A record with no weekday or week limit covers any record in its range.
						// Otherwise the other record must share the one limit this record keeps.
						// For example, weekday 2 with week -1 absorbs a weekday-2, week-3 record
						// for dates inside it.
						if (cDay.getDayOfWeek() == -1 && cDay.getWeekOfMonth() == -1) 
						{
							cResultDaysList.remove(cDay2);
						} else {
							if (cDay.getDayOfWeek() == -1 && cDay.getWeekOfMonth() == cDay2.getWeekOfMonth()) 
							{
								cResultDaysList.remove(cDay2);
							}
							if (cDay.getWeekOfMonth() == -1 && cDay.getDayOfWeek() == cDay2.getDayOfWeek()) 
							{
								cResultDaysList.remove(cDay2);
							}
						}
					}
				}
			}
			// tt moves forward in every case, and cDaysList is never changed in this loop, so the
			// loop ends.
			++tt;
		}

		// Make sure we still run every day if present
		containAllDays(cResultDaysList);

		// Write the ResultList back to the run days
		setFinalResult(runDays,cResultDaysList);
	}

	/**
	 * Removes the days from a start date to an end date, both inclusive, from every record. Each
	 * affected record is split into the pieces that survive, which are added as new records before
	 * the old one is deleted.
	 */
	public void remove(
		int inStartDay,
		int inStartMonth,
		int inStartYear,
		int inEndDay,
		int inEndMonth,
		int inEndYear
	) throws SDKException
	{
		// Both dates are checked first, so a bad day, month or year throws
		// IllegalArgumentException before any record changes.
		java.util.Calendar inStartDate = this.toCalendarDate(inStartDay,inStartMonth,inStartYear);
		java.util.Calendar inEndDate = this.toCalendarDate(inEndDay,inEndMonth,inEndYear);
		// Make sure startdate is before endate
		if (inStartDate.after(inEndDate))
			throw new IllegalArgumentException();
		int ii = 0;
		BusinessCalendarDays runDays = (BusinessCalendarDays)getDays();
		// The loop works on an array copy because it adds and removes records in runDays as it
		// goes, and the new pieces must not be visited again in this same call.
		Object[] copyRunDays = runDays.toArray();
		for (ii = 0; ii < copyRunDays.length; ++ii)
		{
			BusinessCalendarDay runDay = (BusinessCalendarDay)copyRunDays[ii];
			// Invalid records are deleted here rather than just skipped.
			if (!runDays.isValid(
							runDay.getStartDay(), 
							runDay.getStartMonth(), 
							runDay.getStartYear(), 
							runDay.getEndDay(), 
							runDay.getEndMonth(), 
							runDay.getEndYear(),
							runDay.getDayOfWeek(),
							runDay.getWeekNumber()))
			{
				runDays.remove(runDay);
				continue;
			}
			int orgStartDay = runDay.getStartDay();
			int orgStartMonth = runDay.getStartMonth();
			int orgStartYear = runDay.getStartYear();
			int orgEndDay = runDay.getEndDay();
			int orgEndMonth = runDay.getEndMonth();
			int orgEndYear = runDay.getEndYear();
			int orgDayOfWeek = runDay.getDayOfWeek();
			int orgWeekOfMonth = runDay.getWeekNumber();
			int orgGroup = runDay.getGroupID();

			// No need to do anything, if its years are not in the range
			if ((orgStartYear != -1 && orgStartYear > inEndYear) || (orgEndYear != -1 && orgEndYear < inStartYear))
			{
				continue;
			}
			int startYear = orgStartYear;
			int endYear = orgEndYear;
			// Open-ended years are replaced by a window of 10 years before and 50 years after the
			// year in currentDate. The pieces written back carry these concrete years, so the new
			// records are no longer open-ended.
			if (orgStartYear == -1)
			{
				startYear = (currentDate.get(java.util.Calendar.YEAR) - 10);
			}
			if (orgEndYear == -1)
			{
				endYear = (currentDate.get(java.util.Calendar.YEAR) + 50);
			}
			boolean bRemoveOldItem = false;

			// If the old pattern is contained by the new pattern,
			// delete this pattern.
			if (inStartYear < startYear && inEndYear > endYear)
			{
				runDays.remove(runDay);
			} else {

				// a[-1,-1,2002, x, y, 2010] or a[-1,-1,2002, x, y, -1]
			if (orgStartDay == -1 && orgStartMonth == -1) 
			{
					if ((startYear >= inStartYear && startYear <= inEndYear) || 
						(inStartYear >= startYear && inStartYear <= endYear)) 
					{
						java.util.Calendar pStartDate = java.util.Calendar.getInstance();
						pStartDate.clear();
						pStartDate.set(startYear, 
							orgStartMonth == -1? 0 : orgStartMonth,
							orgStartDay == -1 ? 1 : orgStartDay);
						java.util.Calendar pEndDate = java.util.Calendar.getInstance();
						pEndDate.clear();
						pEndDate.set(endYear,
							orgEndMonth == -1? 11 : orgEndMonth,
							orgEndDay == -1? 31 : orgEndDay);
						bRemoveOldItem |= this.rangeSplit(runDays, inStartDate, inEndDate,
							pStartDate, pEndDate, orgDayOfWeek, orgWeekOfMonth, orgGroup);
					}
				} // if (orgStartDay == -1 && orgStartMonth == -1)
				else if (orgStartDay != -1 && orgStartMonth == -1) 
				{
					// check day and month
					long maxNoRunDays = (31-(orgEndDay - orgStartDay + 1))*86400000L;
					// The limit is 31 minus the number of days in the record's day range, counted
					// in days. For days 10 to 20 that is 20 days, so a longer removal must hit
					// every month's occurrence. Otherwise the record is split only if the day
					// numbers overlap.
					if (inEndDate.getTime().getTime() - inStartDate.getTime().getTime() > maxNoRunDays 
						|| (inStartDay >= orgStartDay && inStartDay <= orgEndDay) 
						|| (orgStartDay >= inStartDay && orgStartDay <= inEndDay)) 
					{
						// Whole years before the removal keep the record's day range, with the
						// month left at -1.
						if (startYear < inStartYear) 
						{
							bRemoveOldItem |= this.addNewItem(runDays, orgStartDay, -1, startYear,
							orgEndDay, -1, inStartYear-1, orgDayOfWeek, orgWeekOfMonth, orgGroup);
						}
						// Likewise, whole years after the removal keep the day range.
						if (endYear > inEndYear)
						{
							bRemoveOldItem |= this.addNewItem(runDays, orgStartDay, -1, inEndYear+1,
								orgEndDay, -1, endYear, orgDayOfWeek, orgWeekOfMonth, orgGroup);
						}
						// Each month before the removal start month in that year becomes its own
						// one-month piece. For example, inStartMonth 3 (April) gives pieces for
						// months 0, 1 and 2.
						if (startYear <= inStartYear) 
						{
							for (int ii1 = 0; ii1 < inStartMonth; ++ii1) 
							{
								bRemoveOldItem |= this.addNewItem(runDays, orgStartDay, ii1, inStartYear, 
								  orgEndDay, ii1, inStartYear, orgDayOfWeek, orgWeekOfMonth, orgGroup);
							}
						}
						// Each month after the removal end month in that year becomes its own
						// piece.
						if (endYear >= inEndYear) 
						{
							for (int jj = inEndMonth + 1; jj <= 11; ++jj) 
							{
					    	        	bRemoveOldItem |= this.addNewItem(runDays, orgStartDay, jj, inEndYear, 
					    				orgEndDay, jj, inEndYear, orgDayOfWeek, orgWeekOfMonth, orgGroup);
							}
						}
	
						// The piece for the removal start month is handed to rangeSplit, which
						// keeps the days outside the removed dates.
						java.util.Calendar pStartDate = java.util.Calendar.getInstance();
						pStartDate.clear();
						pStartDate.set(inStartYear,
							inStartMonth,
							orgStartDay);
						java.util.Calendar pEndDate = java.util.Calendar.getInstance();
						pEndDate.clear();
						// The day is set to 1 first so that getActualMaximum describes this month.
						// The end is then clamped. For example, days 25 to 31 in April (month 3)
						// end on the 30th.
						pEndDate.set(inStartYear,
							inStartMonth, 
							1);
						pEndDate.set(java.util.Calendar.DATE, Math.min(orgEndDay, pEndDate.getActualMaximum(java.util.Calendar.DATE)));

						if (startYear <= inStartYear) 
						{
							bRemoveOldItem |= this.rangeSplit(runDays,inStartDate, inEndDate, 
								pStartDate, pEndDate, orgDayOfWeek, orgWeekOfMonth, orgGroup);
						}
						// The end month is split separately unless it is the same month as the
						// start month.
						if (endYear >= inEndYear && (inStartYear != inEndYear || inStartMonth != inEndMonth)) 
						{
							pStartDate.set(inEndYear, inEndMonth, orgStartDay);
							pEndDate.set(inEndYear, inEndMonth, 1);
							pEndDate.set(java.util.Calendar.DATE, Math.min(orgEndDay, pEndDate.getActualMaximum(java.util.Calendar.DATE)));
							bRemoveOldItem |= this.rangeSplit(runDays, inStartDate, inEndDate, 
								pStartDate, pEndDate, orgDayOfWeek, orgWeekOfMonth, orgGroup);
						}
					} 
				}// if (orgStartDay != -1 && orgStartMonth == -1) 
			else if (orgStartDay == -1 && orgStartMonth != -1) 
			{
					// The limit is 366 minus 28 days for each month in the record's month range,
					// so months 5 to 7 give 282 days. A shorter removal splits the record only
					// when the month ranges overlap.
					if ((inEndDate.getTime().getTime() - inStartDate.getTime().getTime()) > 
						(366-(orgEndMonth - orgStartMonth + 1)*28)*86400000L || 
						(inStartMonth >= orgStartMonth && inStartMonth <= orgEndMonth) || 
						(orgStartMonth >= inStartMonth && orgStartMonth <= inEndMonth)) 
					{
						// Earlier years keep the month range as a year-bounded piece.
						if (startYear < inStartYear) 
						{
							bRemoveOldItem |= this.addNewItem(runDays, -1, orgStartMonth, startYear, -1, 
							orgEndMonth, inStartYear-1, orgDayOfWeek, orgWeekOfMonth, orgGroup);
						}
						// Later years keep the month range as a year-bounded piece.
						if (endYear > inEndYear)
						{
							bRemoveOldItem |= this.addNewItem(runDays, -1, orgStartMonth, inEndYear+1, -1, 
								orgEndMonth, endYear, orgDayOfWeek, orgWeekOfMonth, orgGroup);
						}
						// The piece for the removal start year runs from the 1st of the record's
						// start month.
						java.util.Calendar pStartDate = java.util.Calendar.getInstance();
						pStartDate.clear();
						pStartDate.set(inStartYear,
							orgStartMonth, 1);
						java.util.Calendar pEndDate = java.util.Calendar.getInstance();
						pEndDate.clear();
						pEndDate.set(java.util.Calendar.YEAR, inStartYear);
						pEndDate.set(java.util.Calendar.MONTH, orgEndMonth);
						// Year and month are set before the day, so the maximum is that month's
						// length in that year.
						pEndDate.set(java.util.Calendar.DATE, pEndDate.getActualMaximum(java.util.Calendar.DATE));
						if (startYear <= inStartYear) 
						{
						  	bRemoveOldItem |= this.rangeSplit(runDays,inStartDate, inEndDate, 
							  	pStartDate, pEndDate, orgDayOfWeek, orgWeekOfMonth, orgGroup);
						}
						// The removal end year is split separately only when it differs from the
						// start year.
						if (endYear >= inEndYear && inStartYear != inEndYear) 
						{
							pStartDate.set(inEndYear, orgStartMonth, 1);
							pEndDate.set(java.util.Calendar.YEAR, inEndYear);
							pEndDate.set(java.util.Calendar.MONTH, orgEndMonth);
							pEndDate.set(java.util.Calendar.DATE, pEndDate.getActualMaximum(java.util.Calendar.DATE));
					        		bRemoveOldItem |= this.rangeSplit(runDays, inStartDate, inEndDate,
					        			pStartDate, pEndDate, orgDayOfWeek, orgWeekOfMonth, orgGroup);
						}
					} 
				}	//end if (orgStartDay == -1 && orgStartMonth != -1)
			else if (orgStartDay != -1 && orgStartMonth != -1 && orgStartYear == -1) 
			{
				// The length limit here uses the removal's own month span, for example 282 days
				// for January to March. Otherwise the record is split only when the start date of
				// either range falls within the other, compared as month and day. && binds tighter
				// than ||.
				if ((inEndDate.getTime().getTime() - inStartDate.getTime().getTime()) > 
					(366-(inEndMonth - inStartMonth + 1)*28)*86400000L || 
						(inStartMonth > orgStartMonth || 
						(inStartMonth == orgStartMonth && inStartDay >= orgStartDay))
						&& (inStartMonth < orgEndMonth || 
						(inStartMonth == orgEndMonth && inStartDay <= orgEndDay)) 
					|| (orgStartMonth > inStartMonth || 
						(orgStartMonth == inStartMonth && orgStartDay >= inStartDay))
						&& (orgStartMonth < inEndMonth || 
						(orgStartMonth == inEndMonth && orgStartDay <= inEndDay)) ) 
		                {
			            	// Every earlier year becomes its own one-year piece. With an open
			            	// start year, that is one piece for each year of the ten-year window
			            	// before the removal year.
			            	for (int ii1 = startYear; ii1 < inStartYear; ++ii1) 
			            	{
						bRemoveOldItem |= this.addNewItem(runDays, orgStartDay, orgStartMonth, ii1, 
						   orgEndDay, orgEndMonth, ii1, orgDayOfWeek, orgWeekOfMonth, orgGroup);
			            	}
			            	// Every later year becomes its own piece, up to the end year, which is
			            	// fifty years after currentDate's year for an open end.
			            	for (int jj = inEndYear + 1; jj <= endYear; ++jj) 
			            	{
					    		bRemoveOldItem |= this.addNewItem(runDays, orgStartDay, orgStartMonth, jj,
					    		orgEndDay, orgEndMonth, jj, orgDayOfWeek, orgWeekOfMonth, orgGroup);
			    		    	}
		            		java.util.Calendar pStartDate = java.util.Calendar.getInstance();
		            		pStartDate.clear();
		            		// The record's date range in the removal start year, to be split
		            		// against the removed dates.
		            		pStartDate.set(inStartYear,orgStartMonth,orgStartDay);
		            		java.util.Calendar pEndDate = java.util.Calendar.getInstance();
		            		pEndDate.clear();
		            		pEndDate.set(inStartYear, orgEndMonth, orgEndDay);
					if (startYear <= inStartYear) 
			            	{
						bRemoveOldItem |= this.rangeSplit(runDays, inStartDate, inEndDate, 
							pStartDate, pEndDate, orgDayOfWeek, orgWeekOfMonth, orgGroup);
					}
					// The removal end year is split separately only when it differs from the start
					// year.
					if (endYear >= inEndYear && inStartYear != inEndYear)
					{
			            	    	pStartDate.set(inEndYear, orgStartMonth, orgStartDay);
			            	    	pEndDate.set(inEndYear, orgEndMonth, orgEndDay);
					        bRemoveOldItem |= this.rangeSplit(runDays, inStartDate, inEndDate,
					        	pStartDate, pEndDate, orgDayOfWeek, orgWeekOfMonth, orgGroup);
					}
		                }
				}// end if (orgStartDay != -1 && orgStartMonth != -1 && orgStartYear == -1) 
				else if (orgStartDay != -1 && orgStartMonth != -1 && orgStartYear != -1) 
				{
					// A record with a full start date is split directly over its own dates. An
					// open end year uses the window end computed above.
					java.util.Calendar pStartDate = java.util.Calendar.getInstance();
					pStartDate.clear();
					pStartDate.set(startYear, orgStartMonth == -1? 0 : orgStartMonth,  orgStartDay == -1? 1 : orgStartDay);
					java.util.Calendar pEndDate = java.util.Calendar.getInstance();
					pEndDate.clear();
					pEndDate.set(endYear, orgEndMonth == -1? 0: orgEndMonth, orgEndDay == -1? 31 : orgEndDay);
					bRemoveOldItem |= this.rangeSplit(runDays, inStartDate, inEndDate,
						pStartDate, pEndDate, orgDayOfWeek, orgWeekOfMonth, orgGroup);
				}
				// We should never get here!
				else
					LOG.assertTrue(false, "remove(): Should never happen");

				// Remove the old point
				if (bRemoveOldItem) 
				{
				   // addNewItem returns true even when it adds nothing, so the old record is
				   // deleted whenever any piece was attempted or rangeSplit found its dates inside
				   // the removal range. A record that matched no branch condition is kept.
				   runDays.remove(runDay);
				}
			} //end if (inStartYear < startYear && inEndYear > endYear)
		} // end for (ii = 0; ii < copyRunDays.length; ++ii)
	}//end remove




	/**
	 * Deletes every record of the group through the iterator, including invalid ones.
	 */
	public void removeGroup(int groupID) throws SDKException
	{			
		BusinessCalendarDays runDays = (BusinessCalendarDays)getDays();
			
		Iterator iter = runDays.iterator();
		while (iter.hasNext())
		{
			BusinessCalendarDay runDay = (BusinessCalendarDay)iter.next();
			if (runDay.getGroupID() == groupID)
			{
				iter.remove();
			}
		}
	}		
	
	/**
	 * Returns the group of each matching record in record order. A group appears once for each of
	 * its records that matches the date, so duplicates are possible.
	 */
	public int[] getGroupIDs(int inDay, int inMonth, int inYear) throws SDKException
	{
		List groupIDs = getGroups(inDay, inMonth, inYear, true);
		int[] ret = new int[groupIDs.size()];
		for (int ii=0; ii<groupIDs.size(); ++ii)
		{
			Integer tmp = (Integer)(groupIDs.get(ii));
			ret[ii] = tmp.intValue();
		}
		return ret;		
	}

	/*--------------------------------------------------------------------------------------------- * Method Name: getGroupDescriptions
	 * Description: This function returns a localized description of each run day of a group.
	 *
	 * param:
	 *     int inGroupID:   Group ID
	 *     Locale inLocal:  Locale of the descriptions, the default locale if null
	 *
	 * return:
	 *      String[]:  the descriptions
	 *
	 *--------------------------------------------------------------------------------------------- */
	public String[] getGroupDescriptions(int inGroupID, Locale inLocal) throws SDKException
	{
		int startDay;
		int startMonth;
		int startYear;
		int endDay;
		int endMonth;
		int endYear;
		int dayOfWeek;
		int weekOfMonth;
		int groupID;
		int intCase;
		int resID;
		String res; // Resource string
		String result; // Format String with the variables
		ArrayList args; // The arguments passed to the formated string
		ArrayList groupDescs = new ArrayList(); // List of each Group Descriptions
		// Descriptions cover only the valid records of the requested group, one string each, in
		// record order.
		BusinessCalendarDays runDays = (BusinessCalendarDays)getDays();

		// Get the localized name of the months
		if (inLocal == null)
		{
			// A null locale falls back to the JVM default.
			inLocal = Locale.getDefault();
		}
		// getMonths is indexed from 0 for January, which matches the 0-based months. getWeekdays
		// is indexed by Calendar.DAY_OF_WEEK, so index 1 is Sunday.
		DateFormatSymbols symbols = new DateFormatSymbols(inLocal);
		String [] months = symbols.getMonths();
		String [] weekdays = symbols.getWeekdays();

		Iterator iter = runDays.iterator();
		while (iter.hasNext())
		{
			BusinessCalendarDay runDay = (BusinessCalendarDay)iter.next();
			groupID = runDay.getGroupID();
			if (inGroupID != groupID)
				continue;
			startDay = runDay.getStartDay();
			startMonth = runDay.getStartMonth();
			startYear = runDay.getStartYear();
			endDay = runDay.getEndDay();
			endMonth = runDay.getEndMonth();
			endYear = runDay.getEndYear();
			dayOfWeek = runDay.getDayOfWeek();
			weekOfMonth = runDay.getWeekNumber();
			if (!runDays.isValid(startDay,startMonth,startYear,endDay,endMonth,endYear,dayOfWeek,weekOfMonth))
				continue;

			// The case depends on which limits are set: 1 for both week and weekday, 2 for week
			// only, 3 for weekday only and 4 for neither.
			intCase = 0;
			// Find what type of event this is.
			if (weekOfMonth != -1 && dayOfWeek != -1)
				intCase = 1;
			else if (weekOfMonth != -1 && dayOfWeek == -1)
				intCase = 2;
			else if (weekOfMonth == -1 && dayOfWeek != -1) 
				intCase = 3;
			else if (weekOfMonth == -1 && dayOfWeek == -1)
				intCase = 4;
			else
				LOG.assertTrue(false, "shouldn't reach here");
	
			// The resource key depends on which of start day, month and year are set and on the
			// case, and week 6 picks its own key in case 2. For example, a full date with week 3
			// and no weekday uses 61003.
			resID = 0;
			args = new ArrayList();

			// Full date
			if (startDay != -1 && startMonth != -1 && startYear != -1)
			{
				switch (intCase)
				{
					case 1:
						resID = 61001;
						break;
					case 2:
						if (weekOfMonth == 6)
							resID = 61002;
						else resID = 61003;
						break;
					case 3:
						resID = 61004;
						break;
					case 4:
						resID = 61005;
						break;
					default:
						LOG.assertTrue(false, "shouldn't be here");
						break;
				}
				// The date arguments come first. Any week or weekday arguments are appended after
				// them further down.
				args.add(months[startMonth]);					
				args.add(Integer.toString(startDay));					
				args.add(Integer.toString(startYear));					
				args.add(months[endMonth]);
				args.add(Integer.toString(endDay));					
				args.add(Integer.toString(endYear));
			}//end if (startDay != -1 && startMonth != -1 && startYear != -1)
			else if (startDay != -1 && startMonth != -1 && startYear == -1)
			{
				switch (intCase)
				{
					case 1:
						resID = 61006;
						break;
					case 2:
						if (weekOfMonth == 6) resID = 61007;
						else resID = 61008;
						break;
					case 3:
						resID = 61009;
						break;
					case 4:
						resID = 61010;
						break;
					default:
						LOG.assertTrue(false, "shouldn't be here");
						break;
				}				
				args.add(months[startMonth]);
				args.add(new String(Integer.toString(startDay)));					
				args.add(months[endMonth]);
				args.add(new String(Integer.toString(endDay)));
			}//end else if (startDay != -1 && startMonth != -1 && startYear == -1)

			else if (startDay != -1 && startMonth == -1 && startYear != -1)
			{
				switch (intCase)
				{
					case 1:
						resID = 61011;
						break;
					case 2:
						if (weekOfMonth == 6) resID = 61012;
						else resID = 61013;
						break;
					case 3:
						resID = 61014;
						break;
					case 4:
						resID = 61015;
						break;
					default:
						LOG.assertTrue(false, "shouldn't be here");
						break;
				}
				// Day numbers are given as text from the bundle keyed 61101 plus the day minus
				// one. Day 5, for instance, reads key 61105.
				String startNthDay = ServerMsgResourcesBundle.getString(Integer.toString(61101+(startDay-1)), inLocal);
				args.add(startNthDay);
				String endNthDay = ServerMsgResourcesBundle.getString(Integer.toString(61101+(endDay-1)), inLocal);
				args.add(endNthDay);
				args.add(Integer.toString(startYear));
				args.add(Integer.toString(endYear));
			}//end else if (startDay != -1 && startMonth == -1 && startYear != -1)
			else if (startDay != -1 && startMonth == -1 && startYear == -1)
			{
				switch (intCase)
				{
					case 1:
						resID = 61016;
						break;
					case 2:
						if (weekOfMonth == 6) resID = 61017;
						else resID = 61018;
						break;
					case 3:
						resID = 61019;
						break;
					case 4:
						resID = 61020;
						break;
					default:
						LOG.assertTrue(false, "shouldn't be here");
						break;
				}
				args.add(ServerMsgResourcesBundle.getString(
					Integer.toString(61101+(startDay-1)),inLocal));
				args.add(ServerMsgResourcesBundle.getString(
					Integer.toString(61101+(endDay-1)),inLocal));
			} // end else if (startDay != -1 && startMonth == -1 && startYear == -1)

			else if (startDay == -1 && startMonth != -1 && startYear != -1) 
			{
				switch (intCase)
				{
					case 1:
						resID = 61021;
						break;
					case 2:
						if (weekOfMonth == 6) resID = 61022;
						else resID = 61023;
						break;
					case 3:
						resID = 61024;
						break;
					case 4:
						resID = 61025;
						break;
					default:
						LOG.assertTrue(false, "shouldn't be here");
						break;
				}
				args.add(months[startMonth]);					
				args.add(months[endMonth]);	
				args.add(Integer.toString(startYear));					
				args.add(Integer.toString(endYear));					
			}//end if (startDay == -1 && startMonth != -1 && startYear != -1) 
			else if (startDay == -1 && startMonth != -1 && startYear == -1) 
			{
				switch (intCase)
				{
					case 1:
						resID = 61026;
						break;
					case 2:
						if (weekOfMonth == 6) resID = 61027;
						else resID = 61028;
						break;
					case 3:
						resID = 61029;
						break;
					case 4: 
						resID = 61030;
						break;
					default:
						LOG.assertTrue(false, "shouldn't be here");
						break;
				}
				args.add(months[startMonth]);					
				args.add(months[endMonth]);
			} // end if (startDay == -1 && startMonth != -1 && startYear == -1)
			else if (startDay == -1 && startMonth == -1 && startYear != -1) 
			{
				switch (intCase)
				{
					case 1: resID = 61031;
					break;
					case 2:
						if (weekOfMonth == 6) resID = 61032;
						else resID = 61033;
						break;
					case 3: 
						resID = 61034;
						break;
					case 4: 
						resID = 61035;
						break;
					default:
						LOG.assertTrue(false, "shouldn't be here");
						break;
				}
				args.add(Integer.toString(startYear));
				args.add(Integer.toString(endYear));
			} // if (startDay == -1 && startMonth == -1 && startYear != -1) 
			else if (startDay == -1 && startMonth == -1 && startYear == -1) 
			{
				switch (intCase)
				{
					case 1: 
						resID = 61036;
						break;
					case 2:
						if (weekOfMonth == 6) resID = 61037;
						else resID = 61038;
						break;
					case 3: 
						resID = 61039;
						break;
					case 4: 
						resID = 61040;
						break;
					default:
						LOG.assertTrue(false, "shouldn't be here");
						break;
				}
			} //end if (startDay == -1 && startMonth == -1 && startYear == -1) 

			// Appends the week text, keyed the same way as the days or by 61132 for week 6, and
			// then the weekday name. In case 2, week 6 adds nothing because its resource key was
			// already chosen for it.
			switch (intCase)
			{
				case 1:
					{
						if (weekOfMonth != 6)
						{
							args.add(ServerMsgResourcesBundle.getString(
									Integer.toString(61101+(weekOfMonth-1)), inLocal));
						}
						else
						{
							args.add(ServerMsgResourcesBundle.getString(
									Integer.toString(61132), inLocal));
						}
						args.add(weekdays[dayOfWeek]);
						break;	
					}
				case 2:
					if (weekOfMonth != 6)
						args.add(ServerMsgResourcesBundle.getString(
							Integer.toString(61101+(weekOfMonth-1)),inLocal));
					break;
				case 3:
					{
						args.add(weekdays[dayOfWeek]);
						break;
					}
				default:
					break;
			} //end switch(intCase)

			// The chosen resource string is filled in by MessageFormat with the arguments in the
			// order they were added.
			res = ServerMsgResourcesBundle.getString(Integer.toString(resID), inLocal);
			result = MessageFormat.format( res, args.toArray());
			groupDescs.add(result);
		}//end while (iter.hasNext())
		// An empty array is returned when the group has no valid records.
		return (String[])groupDescs.toArray(new String[groupDescs.size()]);				
	}

	// Test if the calendar has more than one day, if it does, return true, false otherwise
	public boolean hasMoreThanOneDay(int groupID) throws SDKException
	{
		// Returns true when the group has any record that is not a full date, any range longer
		// than one day, or two single-day records. Invalid records are ignored.
		BusinessCalendarDays runDays = (BusinessCalendarDays)getDays();

		boolean bHasOneDay = false, bMoreThanOneDay = false;
		Iterator iter = runDays.iterator();
		while(iter.hasNext()) 
		{
			BusinessCalendarDay runDay = (BusinessCalendarDay)iter.next();
			if (runDay.getGroupID() != groupID)
				continue;
			if (!runDays.isValid(runDay.getStartDay(), 
								runDay.getStartMonth(), 
								runDay.getStartYear(), 
								runDay.getEndDay(), 
								runDay.getEndMonth(), 
								runDay.getEndYear(),
								runDay.getDayOfWeek(),
								runDay.getWeekNumber())
				)
			{
				continue;
			}

			int startDay = runDay.getStartDay();
			int startMonth = runDay.getStartMonth();
			int startYear = runDay.getStartYear();
			int endDay = runDay.getEndDay();
			int endMonth = runDay.getEndMonth();
			int endYear = runDay.getEndYear();

			// any pattern other than a full date pattern will be considered as more than one day
			if (startDay == -1 || startMonth == -1 || startYear == -1) 
			{
				// A partial date repeats or spans more than one day, so the answer is settled at
				// once.
				bMoreThanOneDay = true;
				break;
			}

			java.util.Calendar startDate = java.util.Calendar.getInstance();
			startDate.clear();
			startDate.set(startYear, startMonth, startDay);
			java.util.Calendar endDate = java.util.Calendar.getInstance();
			endDate.clear();
			endDate.set(endYear, endMonth, endDay);
			// A single record over several days settles the answer. An end before the start counts
			// toward neither flag.
			if (endDate.after(startDate))
			{
				bMoreThanOneDay = true;
				break;
			} 
			else if (startDate.equals(endDate))
			{
				// The second single-day record found makes the answer true.
				if (bHasOneDay) 
				{
					bMoreThanOneDay = true;
					break;
				}
				bHasOneDay = true;
			}
		}
			
		return bMoreThanOneDay;
	}		
	

	// Given a date, return which group of days it belongs to
	private List getGroups(int inDay, int inMonth, int inYear, boolean bGetAll) throws SDKException
	{
		// Throws IllegalArgumentException for a date out of range, before any record is read.
		java.util.Calendar inDate = this.toCalendarDate(inDay, inMonth, inYear);
		int inDayofWeek = inDate.get(java.util.Calendar.DAY_OF_WEEK);
		// The week number comes from the day number alone, through calculateWeekOfMonth.
		int inWeekNumber = SCalendarDay.calculateWeekOfMonth(inDay);
	
		ArrayList retIDs = new ArrayList();
		
		BusinessCalendarDays runDays = (BusinessCalendarDays)getDays();
		
		// Records are visited in stored order, so the first match reported with bGetAll false is
		// the earliest matching record.
		for (int ii=0; ii<runDays.size(); ++ii)
		{
			BusinessCalendarDay runDay = (BusinessCalendarDay)runDays.get(ii);
			if (!runDays.isValid(runDay.getStartDay(),
								runDay.getStartMonth(), 
								runDay.getStartYear(), 
								runDay.getEndDay(), 
								runDay.getEndMonth(), 
								runDay.getEndYear(), 
								runDay.getDayOfWeek(), 
								runDay.getWeekNumber()))
			{
				continue;
			}
				
			int startDay = runDay.getStartDay();
			int startMonth = runDay.getStartMonth();
			int startYear = runDay.getStartYear();
			int endDay = runDay.getEndDay();
			int endMonth = runDay.getEndMonth();
			int endYear = runDay.getEndYear();
			int dayOfWeek = runDay.getDayOfWeek();
			int weekNumber = runDay.getWeekNumber();
			int groupID = runDay.getGroupID();
			
			// A weekday limit must equal the date's Calendar.DAY_OF_WEEK.
			if (dayOfWeek != -1 && dayOfWeek != inDayofWeek)
				continue;
			// Week 6 also matches any date in the last seven days of its month. For example, April
			// 25 qualifies because April's last day is 30 and 25 is greater than 23.
			if (weekNumber != -1 && weekNumber != inWeekNumber)
				if(weekNumber != 6 || !this.isLast7DayOfMonth(inDate, inDay))
					continue;
			// There are two major cases:
			// case 1. contains all the six number, therefore is a full date
			// case 2. not full date, need to find out the real range
			if (startDay != -1 && startMonth != -1 && startYear != -1)
			{
				// this is full date case
				java.util.Calendar startDate = GregorianCalendar.getInstance();
				startDate.clear();
				startDate.set(startYear, startMonth, startDay);
				java.util.Calendar endDate = GregorianCalendar.getInstance();
				endDate.clear();
				endDate.set(endYear, endMonth, endDay);
				// Both bounds are inclusive, because a date equal to either bound is neither
				// before nor after it.
				if (inDate.before(startDate) || inDate.after(endDate))
					continue;
			}
			else if (startYear == -1 && startMonth != -1 && startDay != -1)
			{
				// yearly date case, the range is checked within the year of the given date
				java.util.Calendar tmpStartDate = new GregorianCalendar();
				tmpStartDate.clear();
				// Yearly dates are placed in the year being tested.
				tmpStartDate.set(inYear, startMonth, startDay);
				java.util.Calendar tmpEndDate = new GregorianCalendar();
				tmpEndDate.clear();
				tmpEndDate.set(inYear, endMonth, endDay);
				if (inDate.before(tmpStartDate) || inDate.after(tmpEndDate))
					continue;	
			}
			else
			{
				// Each field that is set is checked on its own. For example, months 2 to 4 with
				// day limits 10 to 20 match only days 10 to 20 of March, April or May, not one
				// continuous span.
				if (startYear != -1 && (inYear < startYear || inYear > endYear)) 
				{
					continue;
				}
				if (startMonth != -1) 
				{ // regardless of startYear is defined or not
					if (inMonth < startMonth || inMonth > endMonth)
					{
						continue;
					}
				}
				if (startDay != -1)
				{
					if (inDay < startDay || inDay > endDay)
					{
						continue;
					}
				} 
			}
			// The group is recorded once for every matching record.
			retIDs.add(new Integer(groupID));
			if (!bGetAll)
			{
				break;		
			}
		}
		return retIDs;
	}	
	
	// this is used for remove, splits the range of value specified by pStartDate and pEndDate into
	// three ranges:
	//  	lower = [pStartDate, inStartDate)
	//      intersection = [inStartDate, inEndDate] ^ [pStartDate, pEndDate]
	//		upper = (inEndDate, pEndDate)
	private boolean rangeSplit(BusinessCalendarDays runDays, java.util.Calendar inStartDate, java.util.Calendar inEndDate, java.util.Calendar pStartDate, java.util.Calendar pEndDate, int dayOfWeek, int weekOfMonth, int group)
	{
		// Returns true when it adds any piece, or when the record's range starts inside the
		// removal range and ends no later than it. For example, a record for Jan 1 to 31 with Jan
		// 10 to 15 removed adds Jan 1 to 9 and Jan 16 to 31.
		boolean bRemoveOld = false;
				
		// Keep a piece that lies wholly before or wholly after the range
		if (pEndDate.before(inStartDate) || pStartDate.after(inEndDate))
	  	{
			// A range lying wholly outside the removal is re-added unchanged. Neither b1 nor b2
			// can then hold, so nothing else is added.
			bRemoveOld |= this.addNewItem(runDays, pStartDate.get(java.util.Calendar.DATE), pStartDate.get(java.util.Calendar.MONTH), pStartDate.get(java.util.Calendar.YEAR),
			pEndDate.get(java.util.Calendar.DATE), pEndDate.get(java.util.Calendar.MONTH), pEndDate.get(java.util.Calendar.YEAR), dayOfWeek, weekOfMonth, group);
		} // if (pEndDate.before(inStartDate)
		
		// Get the range in between
		boolean b1 = !(inStartDate.before(pStartDate) || inStartDate.after(pEndDate));
        // b1 holds when the removal starts inside the record's range, and b2 holds when the record
        // starts inside the removal.
        boolean b2 = !(pStartDate.before(inStartDate) || pStartDate.after(inEndDate));
		if (b1 || b2) 
		{
			// Find and and add all the sub ranges to the end of the table
			// Get the range between inStartDate and pStartDate
			if (b1 && pStartDate.before(inStartDate)) 
			{
				java.util.Calendar oneDayBeforeInSDate = java.util.Calendar.getInstance();
				oneDayBeforeInSDate.clear();
				oneDayBeforeInSDate.set(inStartDate.get(java.util.Calendar.YEAR), inStartDate.get(java.util.Calendar.MONTH), inStartDate.get(java.util.Calendar.DATE));
				// Adding -1 rolls back across month and year ends, so a removal starting on Mar 1
				// keeps the piece up to the last day of February.
				oneDayBeforeInSDate.add(java.util.Calendar.DATE, -1);
				bRemoveOld |= this.addNewItem(runDays, pStartDate.get(java.util.Calendar.DATE), pStartDate.get(java.util.Calendar.MONTH), pStartDate.get(java.util.Calendar.YEAR),
				oneDayBeforeInSDate.get(java.util.Calendar.DATE), oneDayBeforeInSDate.get(java.util.Calendar.MONTH), oneDayBeforeInSDate.get(java.util.Calendar.YEAR), 
					dayOfWeek, weekOfMonth, group);
			} 
			// Get the range between inEndDate and pEndDate
			if (pEndDate.after(inEndDate)) 
			{
				java.util.Calendar oneDayAfterInEDate = java.util.Calendar.getInstance();
				oneDayAfterInEDate.clear();
				oneDayAfterInEDate.set(inEndDate.get(java.util.Calendar.YEAR), inEndDate.get(java.util.Calendar.MONTH), inEndDate.get(java.util.Calendar.DATE));//yyyy, mm, dd
				// Adding 1 rolls forward in the same way, so the upper piece starts on the day
				// after the removal ends.
				oneDayAfterInEDate.add(java.util.Calendar.DATE, 1);
				bRemoveOld |= this.addNewItem(runDays, oneDayAfterInEDate.get(java.util.Calendar.DATE), oneDayAfterInEDate.get(java.util.Calendar.MONTH), 
					oneDayAfterInEDate.get(java.util.Calendar.YEAR), pEndDate.get(java.util.Calendar.DATE), pEndDate.get(java.util.Calendar.MONTH), 
					pEndDate.get(java.util.Calendar.YEAR), dayOfWeek, weekOfMonth, group);
			} 
			else if (b2)
			{
				// The record's range lies inside the removal, so nothing is kept, but the old
				// record must still be deleted.
				bRemoveOld = true;
			}
		} // if (b1 || b2)

		return bRemoveOld;
	} // rangeSplit


	/**
	 * The end day is clamped only when all three end fields are set. A piece that isValid rejects
	 * is not added, yet the method still returns true.
	 */
	boolean addNewItem(BusinessCalendarDays runDays, int startDay, int startMonth, int startYear, int endDay, int endMonth, int endYear, int dayOfWeek, int weekOfMonth, int group) 
	{
		int validEndDay = endDay;
		// check whether the end day is larger than the actual day count in a month
		// for example, change from 31 to 30 for June, etc. This is used for remove
		if (endDay != -1 && endMonth != -1 && endYear != -1) 
		{
			java.util.Calendar inDate = GregorianCalendar.getInstance();
			inDate.clear();
			inDate.set(endYear, endMonth,  endDay);
			int actualLastDayOfMonth = inDate.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
			if (endDay > actualLastDayOfMonth)
			{
				validEndDay = actualLastDayOfMonth;
			}
		}
		if (runDays.isValid(startDay, startMonth, startYear, validEndDay, endMonth, endYear, dayOfWeek, weekOfMonth))
		{
			runDays.add(startDay, startMonth, startYear, validEndDay, endMonth, endYear, dayOfWeek, weekOfMonth, group);
		}
		return true;
	}


	private boolean setResult(ArrayList cResultDaysList, BusinessCalendarDays runDays) 
	{
		containAllDays(cResultDaysList);
		// Zero records also end simplification, and in that case runDays is simply cleared.
		if (cResultDaysList.size() <= 1)
		{
			setFinalResult(runDays,cResultDaysList);
			return true;
		}
		else 
		{
			return false;
		}
	}



	private void containAllDays(ArrayList cResultDaysList) 
	{
		// Run-every-day has every field set to -1, so it covers all others, and the list is
		// narrowed to that one record.
		if (cResultDaysList.contains(runEveryDay))
		{
			cResultDaysList.clear();
			cResultDaysList.add(runEveryDay);
		}
	}



	private void setFinalResult(IBusinessCalendarDays target, ArrayList source) 
	{
		// Clears the target and re-adds each record in list order.
		target.clear();
		Iterator iter = source.iterator();
		while(iter.hasNext()) 
		{
			SCalendarDay sDay = (SCalendarDay)iter.next();
			target.add(sDay.getStartDay(), sDay.getStartMonth(), sDay.getStartYear(),
						sDay.getEndDay(), sDay.getEndMonth(), sDay.getEndYear(),
					sDay.getDayOfWeek(), sDay.getWeekOfMonth(), sDay.getGroup());
		}
	}	

	private boolean isLast7DayOfMonth(java.util.Calendar srcDate, int srcDay) 
	{
		int lastDayOfMonth = srcDate.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
		// Returns true for days after the last day minus 7, up to the last day. In a 31-day month
		// that is the 25th to the 31st.
		return (srcDay<=lastDayOfMonth-7? false : srcDay<=lastDayOfMonth);
	}
	
	 @Override
	 public IInfoObjectEventListener getInfoObjectEventListener(int type)
		 {
		       IInfoObjectEventListener superListener = super.getInfoObjectEventListener(type);
		       IInfoObjectEventListener l;
		 
		       // For type 2 the base listener is wrapped in a CalendarClosure; every other type
		       // gets the base listener unchanged.
		       if (type == 2)
		       {
		           l = new CalendarClosure(this, superListener);
		       }
		       else
		       {
		           l = superListener;
		       }
		 
		       return l;
		 }
			
	private static final int CASE_ONE = 1, CASE_TWO = 2, CASE_THREE = 3, CASE_FOUR = 4;
	/**
	 * Comparators for the TreeSets in simplify. Each re-sort puts the records that the next pass
	 * needs side by side.
	 */
	static final private SCalendarDay.BegindateEnddateWeekofmonthDayofweek defaultSort = new SCalendarDay.BegindateEnddateWeekofmonthDayofweek();
	static final private SCalendarDay.BegindateEnddateDayofweekWeekofmonth sort2 = new SCalendarDay.BegindateEnddateDayofweekWeekofmonth();
	static final private SCalendarDay.DayofweekWeekofmonthStartdateEnddate sort3 = new SCalendarDay.DayofweekWeekofmonthStartdateEnddate();
	/**
	 * A record with every field, group included, set to -1; when it is present, simplify narrows
	 * the result to it alone.
	 */
	static final private SCalendarDay runEveryDay =new SCalendarDay(-1, -1, -1, -1, -1, -1, -1, -1, -1);
	/**
	 * 6 × 24 × 3,600,000 ms = 518,400,000 ms, the limit for a span of at most seven calendar days.
	 */
	static final private long sixDays = 6 * 24 * 3600000L; // six days
	static final private long oneDay = 24 * 60 * 60 *1000L; // one day
	/**
	 * Captured once when the class initializes and shared by all instances, so remove's year
	 * window stays fixed for the life of the class.
	 */
	static private final java.util.Calendar currentDate = java.util.Calendar.getInstance();

	/** The member data method. Store the list of rundays */
	private BusinessCalendarDays m_days;
}

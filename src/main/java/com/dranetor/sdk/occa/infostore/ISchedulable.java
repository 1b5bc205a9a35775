package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

import java.util.Date;

/**
	An interface providing the functionality necessary to schedule an IInfoObject's plan.
	Simple object types from the infostore, such as InfoFolders, do not need to implement this interface.
	Schedulable objects can be queried to find what instances of themselves exist.
*/
public interface ISchedulable
{
	/**
	 *  Schedules an object to be processed on the CMS.
	 * @throws SDKException
	 */
	void schedule() throws SDKException;

	/**
	 * Returns information in a ISchedulingInfo object that describes how this object should be scheduled.
	 * Changes made to this interface will be saved when the containing IInfoObject is committed to the Datalayer,
	 * but will not take effect until an object is scheduled
	 * @return the scheduling information
	 */
	ISchedulingInfo getSchedulingInfo();

	/**
	 * The instances of this object that reflect the same type - e.g. for a report, this contains instances of the report,
	 * not subreports.
	 * @return the instances of this object
	 * @throws SDKException
	 */
	IInfoObjects getInstances() throws SDKException;

	/**
	 * The instances of this object that reflect the same type - e.g. for a report, this contains instances of the report,
	 * not subreports.
	 * @param kind the kind of the instances that we are querying.
	 * @param filter the filter to apply to the search
	 * @param sort the sort order to apply to the search
	 * @return the instances of this object.
	 * @throws SDKException
	 */
	IInfoObjects getInstances(int kind, SearchPattern filter,  SortType sort) throws SDKException;

	/**
	 * Returns the latest instance of the current object.
	 * @return the latest instance of the object.
	 * @throws SDKException
	 */
	IInfoObject getLatestInstance() throws SDKException;

	/**
	 * Returns the latest instance of the current object.
	 * @param kind the kind of object to filter for.
	 * @param pattern the pattern to apply to the query
	 * @return the latest instance of the object.
	 * @throws SDKException
	 */
	IInfoObject getLatestInstance(int kind, SearchPattern pattern) throws SDKException;

	/**
	 * start time for the schedulable object
	 * @return date that this object is planned to be started.
	 */
	Date getStartTime();

	/**
	 * the projected completion time for the schedulable object
	 * @return date that this object is planned to be over.
	 */
	Date getEndTime();



}

package com.dranetor.sdk.plugin.admin.jobserveradmin;

import com.dranetor.sdk.exception.SDKException;

/**
 * The admin object of a job server: the destinations it delivers to.
 */
public interface IJobServerAdmin
{
   IJobServerDestination[] getDestinations() throws SDKException;
   void commit() throws SDKException;
}

package com.dranetor.sdk.plugin.admin.jobserveradmin;

import com.dranetor.sdk.exception.SDKException;

/**
 * A destination of a job server, which can be enabled or disabled.
 */
public interface IJobServerDestination
{
   String getName() throws SDKException;
   Object getPluginInterface() throws SDKException;
   boolean isEnabled() throws SDKException;
   void setEnabled(boolean b) throws SDKException;
   void commit() throws SDKException;
}

package com.dranetor.sdk.plugin.admin.eventserveradmin;

import com.dranetor.sdk.exception.SDKException;

/**
 * Interface of EventServerAdmin.
 */
public interface IEventServerAdmin
{
   int getFilePollTime() throws SDKException;
   void setFilePollTime(int newTime) throws SDKException;
   String getHostname() throws SDKException;
   IEventServerAdminFile[] getListFileMonitored() throws SDKException;
   int getEvents() throws SDKException;
   void commit() throws SDKException;
}

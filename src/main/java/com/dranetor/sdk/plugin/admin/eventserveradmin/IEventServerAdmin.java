package com.dranetor.sdk.plugin.admin.eventserveradmin;

import com.dranetor.sdk.exception.SDKException;

/**
 * The admin object of an event server: its file poll time and the files it watches.
 */
public interface IEventServerAdmin
{
   /**
    * How often the server polls the files it watches.
    */
   int getFilePollTime() throws SDKException;
   void setFilePollTime(int newTime) throws SDKException;
   String getHostname() throws SDKException;
   IEventServerAdminFile[] getListFileMonitored() throws SDKException;
   int getEvents() throws SDKException;
   void commit() throws SDKException;
}

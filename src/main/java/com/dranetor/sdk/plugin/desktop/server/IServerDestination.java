package com.dranetor.sdk.plugin.desktop.server;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.destination.common.IDestinationScheduleOptions;

/**
 * A destination a server delivers to: its requested and actual status and its global options.
 */
public interface IServerDestination
{
   String getName();
   /**
    * The status asked for, which may differ from getActualStatus.
    */
   boolean getRequestedStatus();
   void setRequestedStatus(boolean enabled) throws SDKException;
   boolean getActualStatus();
   /**
    * The configured global options. getConfigActualGlobalOptions gives the ones in effect.
    */
   IDestinationScheduleOptions getConfigGlobalOptions() throws SDKException;
   IDestinationScheduleOptions getConfigActualGlobalOptions() throws SDKException;
}

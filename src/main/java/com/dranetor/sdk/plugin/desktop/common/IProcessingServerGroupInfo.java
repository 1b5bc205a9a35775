package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * The processing server group of an object: which group of servers processes it, and whether that
 * choice is a preference or a requirement.
 */
public interface IProcessingServerGroupInfo
{
   /**
    * The choice says whether the group from getProcessingServerGroup is only preferred or is
    * required.
    */
   int getProcessingServerGroupChoice() throws SDKException;
   void setProcessingServerGroupChoice( int mode );
   int getProcessingServerGroup() throws SDKException;
   void setProcessingServerGroup( int groupID );
}

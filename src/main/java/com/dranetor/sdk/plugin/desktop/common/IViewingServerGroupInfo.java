package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * The viewing server group of an object: which group of servers views it, and whether that choice is a preference or a requirement.
 */
public interface IViewingServerGroupInfo
{
   /**
    * The choice says whether the group from getViewingServerGroup is a preference or a
    * requirement.
    */
   int getViewingServerGroupChoice() throws SDKException;
   void setViewingServerGroupChoice( final int groupChoice );
   int getViewingServerGroup() throws SDKException;
   void setViewingServerGroup( final int machine );
}

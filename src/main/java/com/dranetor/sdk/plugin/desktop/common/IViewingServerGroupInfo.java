package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * Interface of ViewingServerGroupHelper.
 */
public interface IViewingServerGroupInfo
{
   int getViewingServerGroupChoice() throws SDKException;
   void setViewingServerGroupChoice( final int groupChoice );
   int getViewingServerGroup() throws SDKException;
   void setViewingServerGroup( final int machine );
}

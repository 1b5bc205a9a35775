package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * The cache server group of an object: which group of servers caches it, and whether that
 * choice is a preference or a requirement.
 */
public interface ICacheServerGroupInfo
{
   int getCacheServerGroupChoice() throws SDKException;
   void setCacheServerGroupChoice( int mode );
   int getCacheServerGroup() throws SDKException;
   /**
    * Takes a server group id; the choice set by setCacheServerGroupChoice says how it applies.
    */
   void setCacheServerGroup( int groupID );
}

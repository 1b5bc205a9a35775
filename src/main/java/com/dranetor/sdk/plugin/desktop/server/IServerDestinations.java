package com.dranetor.sdk.plugin.desktop.server;

import java.util.Iterator;
import java.util.Set;

/**
 * Interface of ServerDestinations.
 */
public interface IServerDestinations
{
   Set getDestinationProgIDs();
   IServerDestination getServerDestination(String progID);
   Iterator iterator();
}

package com.dranetor.sdk.plugin.desktop.server;

import java.util.Iterator;
import java.util.Set;

/**
 * The destinations of a server, by prog id.
 */
public interface IServerDestinations
{
   Set getDestinationProgIDs();
   /**
    * Takes one of the prog ids from getDestinationProgIDs.
    */
   IServerDestination getServerDestination(String progID);
   Iterator iterator();
}

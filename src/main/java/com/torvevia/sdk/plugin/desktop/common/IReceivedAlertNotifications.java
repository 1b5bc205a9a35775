package com.torvevia.sdk.plugin.desktop.common;

import java.util.Iterator;
import java.util.Set;

/**
 * Collection of received alert notifications
 */
public interface IReceivedAlertNotifications extends Iterable<IReceivedAlertNotification> {
	/**
	 * Get the set of notification IDs in the collection
	 * 
	 * @return ID set
	 */
	public Set<Integer> getIDs();
	
	/**
	 * Get the notification associated with the specified ID (if present)
	 * 
	 * @param notificationID	ID of the notification object of interest
	 * @return notification associated with ID or null if ID is not present
	 */
	public IReceivedAlertNotification get(int notificationID);

	/**
	 * Remove the notification associated with the specified ID 
	 * This will also remove the actual notification on the server
	 * 
	 * @param notificationID	ID of notification to remove
	 * @return	<code>true</code> if removed, <code>false</code> otherwise
	 */
	public boolean remove(int notificationID);
	
	/**
	 * Return an iterator for the collection
	 * 
	 * @return iterator
	 */
	@Override
	public Iterator<IReceivedAlertNotification> iterator();

	/**
	 * Return the size of the collection (without iterating over it) 
	 * 
	 * @return	number of notifications present
	 */
	public int size();
}

package com.torvevia.sdk.plugin.desktop.common;

/**
 * Encapsulation of a received alert notification
 */
public interface IReceivedAlertNotification {
	/**
	 * Get the alert notification ID
	 * 
	 * @return ID
	 */
	public int getID();
	
	/**
	 * Get flag for message read status
	 * 
	 * @return <code>true</code> if marked as read, <code>false</code> otherwise
	 */
	public boolean isMarkedAsRead();
	
	/**
	 * Set flag for message marked-as-read status (persistent).
	 */
	public void setMarkedAsRead(boolean markedAsRead);
}

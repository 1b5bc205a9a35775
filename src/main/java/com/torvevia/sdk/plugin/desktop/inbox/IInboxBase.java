package com.torvevia.sdk.plugin.desktop.inbox;

import com.dranetor.sdk.exception.SDKException;

/**
 * IInboxBase interface defines the static fields and methods that both IInbox (Read Only) and
 * IRWInbox (Updatable) variations implement.
 */
public interface IInboxBase {

	/**
	 * The PROGID for IInbox.
	 */
	public static final java.lang.String PROGID = "CrystalEnterprise.Inbox";

	/**
	 * The string representation of the kind of object which IInbox represents.
     */
	public static final java.lang.String KIND = "Inbox";

	/**
	 * Gets the user ID of the owner of this IInbox
	 * 
	 * @return the user ID associated with the inbox
	 * @throws SDKException
	 *             if property is not found in the property bag
	 */
	public int getUserID() throws SDKException;
	
}

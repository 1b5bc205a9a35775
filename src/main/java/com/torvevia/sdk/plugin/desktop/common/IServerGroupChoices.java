package com.torvevia.sdk.plugin.desktop.common;

/**
 * Collection of server group choices holding at most one entry per server group ID, so add on an
 * existing ID returns that entry.
 */
public interface IServerGroupChoices extends Iterable<IServerGroupChoice> {
	/**
	 * Add a ServerGroupChoice object.  Note that there can <b>ONLY</b> 
	 * be zero or one instance of each unique Server group ID.  If
	 * there is an existing instance of the ID, the existing one will
	 * be returned (and no new one created).
	 * 
	 * @param serverGroupID	server group ID 
	 * @return	server group choice
	 */
	IServerGroupChoice add(int serverGroupID);	

	/**
	 * Remove the server group choice with the given server group ID. 
	 * 
	 * @param serverGroupID	server group ID
	 * @return	<code>true</code> if removed, <code>false</code> otherwise
	 */
	boolean remove(int serverGroupID);
}

package com.dranetor.sdk.plugin.destination.streamwork;

import com.dranetor.sdk.exception.SDKException;

/**
 * <p>
 * Server specific destination plugin properties for the StreamWork destination.
 * </p>
 *
 * <p>
 * Managed IServerStreamWorkOptions object.  This interface provides members to get/set server-only attributes for
 * the StreamWork destination plug-in object.
 * </p>
 */
public interface IServerStreamWorkOptions {

	/**
	 * Gets/sets the proxy server host name being used with StreamWork.
	 */
	public void setHttpProxyHost(String hostName) throws SDKException;
	/**
	 * Each setter declares SDKException while its getter does not, so only writes can fail through
	 * this interface.
	 */
	public String getHttpProxyHost();
	
	/**
	 * Gets/sets the proxy port number being used with StreamWork.
	 */
	public void setHttpProxyPort(int port) throws SDKException;
	public int getHttpProxyPort();
	
	/**
	 * Gets/sets the proxy user ID being used with StreamWork.
	 */
	public void setHttpProxyUserName(String userName) throws SDKException;
	public String getHttpProxyUserName();
	
	/**
	 * Sets the proxy user password being used with StreamWork and tells whether it is set or non-empty.
	 */
	public void setHttpProxyPassword(String password) throws SDKException;
	/**
	 * The set check and the non-empty check are separate, so a password that was set but is empty
	 * can be told apart from one never set.
	 */
	public boolean isHttpProxyPasswordSet() throws SDKException;
	public boolean isHttpProxyPasswordNotEmpty() throws SDKException;
}

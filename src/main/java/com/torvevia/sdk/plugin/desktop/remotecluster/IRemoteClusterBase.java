package com.torvevia.sdk.plugin.desktop.remotecluster;

import com.dranetor.sdk.exception.SDKException;

/**
 * Provides access to remote cluster options.
 */
public interface IRemoteClusterBase
{
	/**
	 * the plugin's kind
	 */
    static final String KIND = "RemoteCluster";
	/**
	 * the plugin's prog id
	 */
    static final String PROGID = "CrystalEnterprise.RemoteCluster";

	/**
	 * Sets the cluster URI
	 * @param clusterURI   (in/out) the cluster URI
	 */
	void setClusterURI(String clusterURI);

	/**
	 * Gets the cluster URI
	 *
     * @return the cluster URI
     * @throws SDKException
	 */
	String getClusterURI() throws SDKException;

	/**
	 * Sets the user name for the remote cluster
	 * @param userName (in/out) the user name
	 */
	void setUserName(String userName);

	/**
	 * Gets the user name for the remote cluster
	 *
     * @return the user name
     * @throws SDKException
	 */
	String getUserName() throws SDKException;

	/**
	 * Sets the password for the remote cluster
	 * @param password   (in/out) the password
	 */
	void setPassword(String password);

	/**
	 * Checks if a password has ever been set on this remote cluster object.
     *
     * @return true if a password has been set for the remote cluster
	 */
	boolean isPasswordSet();

    /**
     * Checks if a non empty password has ever been set on this remote cluster object. This is a bit different from {@link #isPasswordSet()}
     *
     * @return true if a non empty password has been set for the remote cluster
     */
    boolean isPasswordNotEmpty();

	/**
	 * Sets the CMS name
	 *
	 * @param cmsName   (in/out) the CMS name
	 */
	void setCMS(String cmsName);

	/**
	 * Gets the CMS name
	 *
     * @return the CMS name
     * @throws SDKException
	 */
	String getCMS() throws SDKException;

	/**
	 * Sets the authentication type for the remote cluster
	 * @param authType   (in/out) the authentication type
	 */
	void setAuthType(String authType);

	/**
	 * Gets the authentication type for the remote cluster
	 *
     * @return the authentication type
     * @throws SDKException
	 */
	String getAuthType() throws SDKException;


	/**
	 * Retrieves the cleanup data for this remote cluster
	 *
     * @return the cleanup data for this remote
     * @throws SDKException
	 */
	ICleanupOptions getCleanupOptions() throws SDKException;


}

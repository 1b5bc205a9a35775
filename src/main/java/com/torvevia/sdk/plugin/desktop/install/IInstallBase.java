package com.torvevia.sdk.plugin.desktop.install;

import com.torvevia.sdk.plugin.desktop.common.IInstalledObjects;
import com.torvevia.sdk.plugin.desktop.common.INameValuePairs;
import com.dranetor.sdk.exception.SDKException;

import java.util.Set;

/**
 * IInstallBase interface defines the static fields and methods that both IInstall (Read Only) and
 * IRWInstall (Updatable) variations implement.
 */
public interface IInstallBase {

	/**
	 * The PROGID for IInstall.
	 */
	public static final java.lang.String PROGID = "CrystalEnterprise.Install";

	/**
	 * The string representation of the kind of object which IInstall represents.
	 */
	public static final java.lang.String KIND = "Install";

	/**
	 * The KIND_ID of the complimentary SI_KIND value.
	 */
	public static final int TYPEID = 53;

	/**
	 * Add or remove installed containers from this object.
	 * 
	 * @return IInstalledObjects for this object
	 * @throws SDKException
	 * @see IInstalledObjects
	 */
	public IInstalledObjects getInstalledContainers() throws SDKException;

	/**
	 * Add or remove installed services from this object.
	 * 
	 * @return IInstalledObjects for this object
	 * @throws SDKException
	 * @see IInstalledObjects
	 */
	public IInstalledObjects getInstalledServices() throws SDKException;

	/**
	 * Get the cluster nodes associated with this object.
	 * 
	 * @return The Set of cluster node IDs.
	 * @throws SDKException
	 *             If there is an error getting the value.
	 */
	public Set<Integer> getEnterpriseNodes() throws SDKException;

	/**
	 * Retrieves the installation placeholders.
	 * 
	 * Placeholders are defined name/value pairs which the system installer can use to customize
	 * their system. See INameValuePairs for details.
	 * 
	 * @return A collection of name/value pairs which match placeholders with values.
	 */
	public INameValuePairs getPlaceholders();
}

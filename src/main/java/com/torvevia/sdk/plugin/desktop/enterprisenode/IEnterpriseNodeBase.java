package com.torvevia.sdk.plugin.desktop.enterprisenode;

import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.INameValuePairs;
import com.dranetor.sdk.exception.SDKException;

import java.util.Set;

/**
 * Common functionality of the EnterpriseNode InfoObject. TYPEID matches the SI_PARENTID value that
 * EnterpriseNode sets on initialization.
 */
public interface IEnterpriseNodeBase
{
	public static final int TYPEID = 59;

	public static final String KIND = "EnterpriseNode";
	public static final String PROGID = "CrystalEnterprise.EnterpriseNode";

	/**
	 * Host name comes from SI_SERVER_NAME.
	 */
	public String getHostName();

	public Set getServers() throws SDKException;


	/**
	 * Returns the installID of this EnterpriseNode
	 * 
	 * @return The InstallID of this EnterpriseNode
	 * @throws SDKException
	 */
	public int getInstallID() throws SDKException;


	/**
	 * Sets the installID of this EnterpriseNode
	 * 
	 * @param installID The InstallID of this EnterpriseNode
	 * @throws SDKException
	 */
	public void setInstallID( int installID ) throws SDKException;


	public INameValuePairs getPlaceholders();

	public String getUserName();

	/**
	 * The methods that declare SDKException throw it when their backing property is absent.
	 */
	public boolean isAlive() throws SDKException;

	public int getPID() throws SDKException;

	public String getTempDir() throws SDKException;

	public void setTempDir( String tempdir );

	public IConfigProperties getConfigProps();
}

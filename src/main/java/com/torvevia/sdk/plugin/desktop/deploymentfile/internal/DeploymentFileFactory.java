package com.torvevia.sdk.plugin.desktop.deploymentfile.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * Creates the DeploymentFile InfoObject for desktop usage
 */
public class DeploymentFileFactory implements IPluginFactory
{
	/**
	 * Default Constructor
	 */
	public DeploymentFileFactory()
	{
	}

	/**
	 * Only the "desktop" runtime is supported; any other value raises PluginNotFound with the
	 * PROGID-style name. A null runtime throws NullPointerException.
	 */
	public Object makePlugin( String runtime ) throws SDKException
	{
		// Compared exactly, so case matters.
		if( runtime.equals( "desktop" ) ) {
			return new DeploymentFile();
		}
		else {
			throw new SDKException.PluginNotFound( "CrystalEnterprise.DeploymentFile." + runtime );
		}
	}


	/*
	 * @see com.dranetor.sdk.occa.pluginmgr.IPluginFactory#getLocalizedDescription()
	 */
	public String getLocalizedDescription( Locale pL )
	{
		/* Description for the custom InfoObject */
		return "";
	}


	/*
	 * @see com.dranetor.sdk.occa.pluginmgr.IPluginFactory#getLocalizedName()
	 */
	public String getLocalizedName( Locale pL )
	{
		/* name for the custom InfoObject */
		return ServerMsgResourcesBundle.getString( Integer.toString( ServerMsgIDs.IDS_DEPLOYMENTFILE_OBJ ), pL );
	}
}

/*
 * Creates plugin objects for DataConnection: makePlugin returns a new DataConnection only for the
 * kind "desktop" and throws PluginNotFound for any other kind. The localized name comes from the
 * server message bundle, and the description is always empty.
 */
package com.torvevia.sdk.plugin.desktop.DataConnection.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * The plugin factory for "desktop" DataConnection class.
 * 
 */
public class DataConnectionFactory implements IPluginFactory  
{
	public Object makePlugin( String strKind ) throws SDKException
	{
		// The match is case-sensitive, and a null kind throws NullPointerException before any
		// plugin is built.
		if( strKind.equals( "desktop" ) )
		{
			return new DataConnection();
		}
		else
		{
			throw new SDKException.PluginNotFound( "CrystalEnterprise.MetaData.DataConnection." + strKind );
		}
	}

	public String getLocalizedName(Locale loc)
	{
		return ServerMsgResourcesBundle.getString(Integer.toString(ServerMsgIDs.IDS_DATA_CONNECTION_OBJ), loc);
	}

	public String getLocalizedDescription(Locale loc)
	{
		return "";
	}
}

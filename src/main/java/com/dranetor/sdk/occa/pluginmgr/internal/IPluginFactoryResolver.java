package com.dranetor.sdk.occa.pluginmgr.internal;

import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Properties;

/**
* The factory interface to get the plugin factory. The plugin manager uses this to 
* retrieve the factory.
* <p>
*
*/
public interface IPluginFactoryResolver {

	/**
	* Gets and initializes the factory for the given <code>progID</code>
	*
	* @param progID   The plugin progID
	* @param resourceType   The plugin resourceType
	* @return   The factory.
	* @return   Returns <code>null</code> if the <code>progID</code> was not found. 
	*/
	public IPluginFactory getPluginFactory(String progID, String resourceType);
	
	
	/**
	* Returns the content of the properties ( as a <code>Properties</code> ) file associated with the plugin
	*/
    public Properties getInfoProperties(String progID);
}

package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchPostProcessingPluginState;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.List;

/**
 * Post-processing state for a single plugin: its status, its class name and the CUIDs of the
 * artifacts it produced.
 */
public class ScopeBatchPostProcessingPluginState implements IScopeBatchPostProcessingPluginState
{
	private PropertyBag							        m_bag;
    
	public ScopeBatchPostProcessingPluginState()
	{
		m_bag = new SDKPropertyBag();
	}
	
	public ScopeBatchPostProcessingPluginState(PropertyBag bag)
	{
		m_bag = bag;
	}

	public int getStatus()
	{
		//get the status
		Property prop = m_bag.getItem(PropertyIDs.SI_POST_PROCESSING_STATUS);
		if (prop != null)
		{
			// Cast to Integer; when no status has been set, 0 is returned.
			return ((Integer)(prop.getValue())).intValue();
		}
		return 0;
	}

	public void setStatus(int status) throws SDKException
	{
		//check to make sure that the status is valid
		StateHelper.verifyValidStatus(status);
		
		//add the status to the bag
		m_bag.setProperty(PropertyIDs.SI_POST_PROCESSING_STATUS, new Integer(status));
	}

	public String getPluginClass()
	{
		return m_bag.getString(PropertyIDs.SI_FORMAT_NAME);
	}

	public void setPluginClass(String format) throws SDKException
	{
		//verify that the plugin class is not null or empty
		if ( (format == null) || (format.length() <= 0))
		{
			throw new SDKException.InvalidArg();
		}
		
		// The value is added with addItem, unlike the status, which uses setProperty.
		m_bag.addItem( PropertyIDs.SI_FORMAT_NAME, format, 0);
	}

	public List getPluginArtifactCUIDs()
	{
		//get the plugin cuids bag
		PropertyBag aliasesBag = m_bag.getPropertyBag(PropertyIDs.SI_PLUGIN_ARTIFACT_CUID);
		// Created on first access, so even reading the list adds an empty array to the bag.
		if ( aliasesBag == null)
		{
			//there is no plugin cuids bag to get so we will create it
			Property prop = m_bag.addArray(PropertyIDs.SI_PLUGIN_ARTIFACT_CUID);
			aliasesBag = prop.getPropertyBag();
		}
		return new ScopeBatchPostProcessingPluginArtifactCuids(aliasesBag);
	}

}

package com.dranetor.sdk.plugin.destination.streamwork;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.destination.common.IDestinationAttachments;

/**
 * <p>
 * The IStreamWorkItem interface provides access to StreamWork item properties, 
 * such as name, description, etc.
 * </p>
 */
public interface IStreamWorkItem {

	/**
	 * Sets the item's name.
	 */	
	public void setName( String name );

	/**
	 * Gets the item's name.
	 */
	public String getName();
	
	/**
	 * Sets the item's description.
	 */
	public void setDescription( String desc );
	
	/**
	 * Gets the item's description
	 */
	public String getDescription();		
			
	/**
	 * Gets the item attachment collection.
	 */
	public IDestinationAttachments getAttachments() throws SDKException;
}

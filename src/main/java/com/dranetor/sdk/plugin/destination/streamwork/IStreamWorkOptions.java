package com.dranetor.sdk.plugin.destination.streamwork;

import com.dranetor.sdk.plugin.destination.common.IDestinationScheduleOptions;

/**
*  <p>
* The IStreamWorkOptions interface provides access to StreamWork related properties
* which help identify a StreamWork destination, such as what the StreamWork activity name
* and so on.
* </p>
 */
public interface IStreamWorkOptions extends IDestinationScheduleOptions {

	/**
	 * Returns true if we're looking to create an activity, false if not.
	 */
	public boolean isNewActivity();
	
	/**
	 * Read only object for StreamWork activity properties
	 */
	public IStreamWorkActivity getActivity();
	
	/**
	 * Read only object for StreamWork item properties
	 */
	public IStreamWorkItem getItem();
}

package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IReportRefreshOptions;
import com.dranetor.sdk.properties.IProperties;

/**
 *	Provide a common interface to populate SDK objects
 * 
 *	\ingroup Infostore
 * 
 */
public interface IUpdateable
{
	/**
		 * Combines the result of Prepare for Refresh with the contents of the InfoObject record.
		 * 
		 * @param refreshProperties property representation returned by the refresh engine
		 * @param options options defining how to do the refresh
		  */
		void populate( IProperties refreshProperties, IReportRefreshOptions options ) throws SDKException;
}

package com.dranetor.sdk.plugin.desktop.report;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IProcessingExtensions;

/**
 * An interface representing access to global options of a Crystal report.
 * 
 * 
 */
public interface IReportGlobal
{

	/**
	 * Processing Extensions allows access to data processing 
	 * options.
	 */
	IProcessingExtensions getProcessingExtensions() throws SDKException;;

	/**
	 * Gets the embedded link URL.
	 * 
	 * 
	 */
	String getEmbeddedLinkURL() throws SDKException;

	/**
	 * Sets the embedded link URL.
	 * 
	 *
	 */
	void setEmbeddedLinkURL(String url) throws SDKException;

}

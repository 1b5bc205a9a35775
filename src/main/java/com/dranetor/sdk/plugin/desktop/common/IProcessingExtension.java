package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * <b.userdesc>Use the IProcessingExtension interface to represent a single report processing extension.
 * </p>
 * <b.details>For property details, see {@link IProcessingExtensions}.
 * </p>
 * @b.investigate
 */
public interface IProcessingExtension {


	/**
	 * Gets the name of the report processing extension. You use the name to identify specific processing extensions.
	 * @return String
	 * @throws SDKException
	 */
	public String getName() throws SDKException;

	
	/**
	 * Gets the file path to the report processing extension file. A report processing extension is a program that 
	 * interacts with a report at run time. It can dynamically change some report parameters such as record selection and 
	 * discard unnecessary data during database query. After an extension is registered, it is automatically applied when 
	 * the report is refreshed.
	 * @return String
	 * @throws SDKException
	 */
	public String getPath() throws SDKException;


	/**
	 * Sets the file path to the report processing extension file. A report processing extension is a program that 
	 * interacts with a report at run time. It can dynamically change some report parameters such as record selection and 
	 * discard unnecessary data during database query. After an extension is registered, it is automatically applied when 
	 * the report is refreshed.
	 * @param sValue the file path to the report processing extension file
	 */
	public void setPath(String sValue);

	
	/**
	 * Returns a description of report processing extensions. Use this property to remind yourself for report 
	 * processing extension for the report.
	 * @return String
	 * @throws SDKException
	 */
	public String getDescription() throws SDKException;

	
	/**
	 * Sets a description of report processing extensions. Use this property to remind yourself for report 
	 * processing extension for the report.
	 * @param sValue String
	 */
	public void setDescription(String sValue);
}

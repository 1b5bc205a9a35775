package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.properties.ISDKSet;

/**
 * <b.userdesc>Use IProcessingExtensions to add processing extensions 
 * to the report.
 * </p>
 * @see IProcessingExtension
 * @b.investigate
 */
public interface IProcessingExtensions extends ISDKSet {

	/**
	 * Add an entry to the set.
	 * <p>
	 * The file path to the report processing extension file. A report processing extension is a program that
	 * interacts with a report at run time. It can dynamically change some report parameters such as record
	 * selection and discard unnecessary data during database query. After an extension is registered, it is
	 * automatically applied when the report is refreshed.
	 * </p>
	 * @param sName the unique name/key of this entry
	 * @param sFilename the file path to the report processing extension file
	 * @param sDescription String
	 * @return the processing extension entry
	 */
	public IProcessingExtension add(String sName, String sFilename, String sDescription);

}

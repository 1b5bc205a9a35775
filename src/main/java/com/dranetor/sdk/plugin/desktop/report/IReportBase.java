package com.dranetor.sdk.plugin.desktop.report;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.report.definition.TranslationTable;
import com.dranetor.sdk.plugin.desktop.common.IReportProcessingInfo;
import com.dranetor.sdk.plugin.desktop.common.IReportRefreshOptions;

import java.util.Set;

/**
 * Base interface for the properties of a Crystal report.
 * 
 * 
 */

public interface IReportBase
							extends IReportProcessingInfo
{
	/**
	 *	Constants used to identify the report.
	 */
	public static final String KIND = "CrystalReport";
	/**
	 * Yields "CrystalEnterprise.CrystalReport"; KIND and PROGID change together.
	 */
	public static final String PROGID = "CrystalEnterprise." + KIND;

	/**
	 * \name Formatting options for Get Add Code
	 * \{
	 */

	//	Type values
	public interface CEReportAddProcType
	{
		/**
		 * Standard OutProc Add code.
		 */
		public static final int outProc = 0;				

		/**
		 * In-process Add code.
		 */
		public static final int inProc = 1;					

		/**
		 *	Out-of-proc with user set from the thread token.
		 */
		public static final int outProcAsUserFromThreadToken = 2;

		/**
		 *	Format for committing to InfoStore via a remote server.
		 */
		public static int remoteServerCommit = 3;

		/**
		 * 	Format for committing to InfoStore from a remote client.
		 */
		public static int remoteClientCommit = 4;

	};
	/*!
	\}
	*/	//	end of add code constants

	/**
	 *	The file name, stripped of any path information
	 *	 
	 *	\return	name of file referenced by this
	  */
	String getReportFileName() throws SDKException;

	/**
	 * Does the thumbnail creation process associated with this report
	 * run?
	 * 
	 * @return True means thumbnail creation is active
	 */
	boolean isThumbnailEnabled()  throws SDKException;

	/**
	 *	Set the command for thumbnail creation.
	 *	 
	 *	\param	i_enabled	true if thumbnail generation is enabled
	 *	 
	  */
	void setThumbnailEnabled(boolean i_enabled);
	
	/**
	 *	Checks if this is refreshed and stored after refreshing
	 *	
	 *	\return true if the report is refreshed and stored after refreshing
	 *	
	  */
	boolean isRepositoryEnabled();

	/**
	 *	Sets if this is refreshed and stored after refreshing
	 *	
	 *	\param	i_enabled 	true if repository is enabled, otherwise false
	 *	
	  */
	void setRepositoryEnabled(boolean i_enabled);
	
	/**
	 * Refreshes the calculated properties of the report.
	  */
	void refreshProperties() throws SDKException;


	/**
	 * Get the ReportRefreshOptions interface to manage detailed refresh options
	 *	 
	 * @return ReportRefreshOptions interface
	  */
	IReportRefreshOptions getReportRefreshOptions()	throws SDKException;
	
	/**
	 * Get a set representing link resolution for refresh and store.
	 * A pseudo property set of HyperlinkResolves.
	 * 
	 * @return Set
	 */
	IReportHyperlinkResolves getHyperlinkResolves() throws SDKException;
	
	/**
	 *	gets the keep saved data setting
	 *	 
	 * @return true if the save data is kept.  Otherwise false.
	 */
	boolean isKeepSavedData() throws SDKException;
	
	/**
	 *	sets the keep saved data option
	 *	 
	 * @param keep	option setting
	 */
	void setKeepSavedData(boolean keep) throws SDKException;

	/**
	 * Obtain a Set indicating the business views associated with
	 * this report
	 *	 
	 * @return set of the report's business view dependencies
	 */
	Set getBusinessViews() throws SDKException;
	
	/* 
	 * Sets whether the old prompt style is used.
	 * 
	 * @param bUse - true if the old prompt style is used
	 */
	void setUseOldPromptStyle(boolean bUse) throws SDKException;
	
	/* 
	 * Gets whether the old prompt style is used.
	 * 
	 * @return - true if the old prompt style is used
	 */
	boolean isUseOldPromptStyle() throws SDKException;

	/*!
	* Obtains the inferred mime-type if available.
	* 
	* @return the mime-type
	*/
	String getMimeType();


	/**
	 * The report contains embedded translation information.
	 * NOTE: This is not related to Localization
	 *
	 * @param translations
	 * @throws SDKException
	 */
	void setTranslations(TranslationTable translations)  throws SDKException;

	/**
	 * The report contains embedded translation information.
	 * NOTE: This is not related to Localization
	 *
	 * @return the translations
	 * @throws SDKException
	 */
	TranslationTable getTranslations()  throws SDKException;

	/**
	 * Indicates whether data sources are retained when saving a report.
     *
	 *	\return	 truth flag
	 */
    public boolean getRetainDCPsOnSave();

}

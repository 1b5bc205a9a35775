package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * Use the IReportFormatOptions interface to export a report to a specific format.
 * The desired report export format must be set by calling setFormat().

 */
public interface IReportFormatOptions {

	/**
	 * Returns an integer value. The value corresponds to a member of the CeReportFormat interface.
	 * @return an integer value. The value corresponds to a member of the CeReportFormat interface.
	 */
     public int getFormat();

	/**
	 * Set an integer value. The value corresponds to a member of the CeReportFormat interface. 
	 * @b.throws If the format is invalid
	 * @param nFormat int
	 * @throws SDKException
	 */
	public void setFormat(int nFormat)throws SDKException;

	/**
	 * Returns the interface corresponding to the format set via <code>setFormat</code>. 
	 * This interface can be cast to the proper type and the appropriate methods can be called to 
	 * control the report export format.
	 * @return the Interface corresponding to the format set via <code>setFormat</code>. 
	 * This interface must be cast to a particular type corresponding to the format specified. 
	 * @throws SDKException
	 * @see IReportFormatOptions
	 */
	public Object getFormatInterface()throws SDKException;

	/**
	 * Get the  boolean flag to determine which export options to use when the 
	 * report is exported by using saveXXX API.
	 * <p> <b.example>If true, use the current exporting options in the report. </b>
	 * <p>If false,the application uses the settings saved in this FormatOptions.exportFormatOptions object.
	 * @return boolean Flag value to to determine which export options to use.
	 * @b.throws UnsupporedExportFormatException
	 * @throws SDKException
	 */
	public boolean isUseExportOptionsInReport()throws SDKException; 

	/**
	 * Set the  boolean flag to determine which export options to use when the 
	 * report is exported by using saveXXX API.
	 * <p> <b.example>If true, use the current exporting options in the report. </b>
	 * <p>If false,the application uses the settings saved in this FormatOptions.exportFormatOptions object.
	 * @param Value Flag value to to determine which export options to use.
	 * @b.throws UnsupporedExportFormatException
	 * @throws SDKException
	 */
	public void setUseExportOptionsInReport(boolean Value)throws SDKException; 

	/**
	 * Provides a convenient way to reset the format options object to its original settings.
	 * <p><b.error>UnsupportedExportFormatException</b>
	 * @b.throws This exception is thrown when the format  type is not supported
	 * @throws SDKException
	 */
	public void resetFormatOptions()throws SDKException;

	/**  
	 * This interface is used to identify the format type of the export file.
	 *
	 * @b.details
	 * It can be used along with the IReport getReportFormatOptions () method to set the report format type.
	 * <p>
	 * Example of how to export a report to the Comma Separated Format:<br>
	 * @b.code
	 *   IReport report;
	 *   ...
	 *   IReportFormatOptions rfOptions=
	 *	   (IReportFormatOptions)report.getReportFormatOptions();
	 *   rfOptions.setFormat (
	 *      IReportFormatOptions.CeReportFormat.TEXT_CHARACTER_SEPARATED);
	 * @b.codeend
	 * 
	 * @b.related
	 */

	public interface CeReportFormat 
	{

		/** 
		 * Export to a Crystal Reports format.
		 */
		static final int CRYSTAL_REPORT		= 0;

		/**
		 * Export to a Microsoft Excel format.
		 */
		static final int EXCEL				= 1;

		/**
		 * Export to a Microsoft Word format.
		 */
		static final int WORD				= 2;

		/**
		 * Export to a PDF format.
		 */
		static final int PDF				= 3;

		/**
		 * Export to a RTF format.
		 */
		static final int RTF				= 4;

		/**
		 * Export to a Text (plain text) format.
		 */
		static final int TEXT_PLAIN			= 5;

		/**
		 * Export to a Text (DOS Print format) format.
		 */
		static final int TEXT_PAGINATED		= 6;

		/**
		 * Export to a Text (Tab-separated) format.
		 */
		static final int TEXT_TAB_SEPARATED	= 7;

		/**
		 * Export to a Text (Comma Separated) format.
		 */
		static final int TEXT_CHARACTER_SEPARATED = 8;

		/**
		 * Export to a Microsoft Excel (Data only) format.
		 */
		static final int EXCEL_DATA_ONLY	= 9;

		/**
		 * Export to a Text (Tab Separated Text) format.
		 */
		static final int TEXT_TAB_SEPARATED_TEXT = 10;

		/**
		 * Export to a Rich Text Format (Editable RTF)
		 */
		static final int RTF_EDITABLE		= 11;

		/**
		 * Export to an MHTML format.
		 */
		static final int MHTML				= 12;

		/**
		 * Export to a XML format.
		 */
		static final int XML				= 13;

		/**
		 * Export to a Text (next generation DOS Print) format.
		 */
		static final int NEXT_GEN_TEXT_PAGINATED		= 14;

		/**
		 * Export to a Text (next generation Tab Separated Text) format.
		 */
		static final int NEXT_GEN_TEXT_TAB_SEPARATED_TEXT     = 15;

		/** 
		* Export to a Microsoft Excel 2007 (Data only) format.
		*/
		static final int EXCEL_2007_DATA_ONLY	= 16;
		
		/**
		 * Export to a RPTR format.
		 */
		static final int RPTR				= 17;

		/**
		 * Export to a user defined plug-in format 
		 */
		static final int USER_DEFINED		= 1000;
	}
}

package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * Use the IExcelFormat interface when:
 * <ul>
 * <li>You want to export a report to an Excel format.
 * <li>You want to specify what page numbers you want exported.
 * <li>You want to specify that each section of the report be exported by itself.
 * <li>You want to create a customized column width in the export.
 * </ul> 
 * @b.useroverview
 */

public interface IExcelFormat extends IPageFormat {

	/**
	 * Returns the Excel Column Heading Available setting.
	 * @return whether the Excel Column Heading is Available.
	 * @throws SDKException
	 */
	public boolean isColumnHeadingAvailable() throws SDKException;
	
	/**
	 * Sets whether the Excel Column Heading is Available or not.
	 * @param bValue
	 */
	public void setColumnHeadingAvailable(boolean bValue);

	/**
	 * Returns the Excel Constant Column Width Used setting.
	 * @return whether Excel Constant Column Width is Used.
	 * @throws SDKException
	 */
	public boolean isConstColWidthUsed() throws SDKException;

	/**
	 * Sets whether to use Excel Constant Column Width or not.
	 * @param bValue
	 */
	public void setConstColWidthUsed(boolean bValue);

	/**
	 * Returns the Excel Constant Column Width setting.
	 * @return the Excel Constant Column Width number.
	 * @throws SDKException
	 */
	public double getConstColWidth() throws SDKException;

	/**
	 * Sets the Excel Constant Column Width setting.
	 * @param dValue
	 */
	public void setConstColWidth(double dValue);

	/**
	 * Returns whether to use Tabular Format or not.
	 * @return whether to use Tabular format or not.
	 * @throws SDKException
	 */
	public boolean isTabularFormat() throws SDKException;

	/**
	 * Sets whether to use the Tabular Format or not.
	 * @param bValue
	 */
	public void setTabularFormat(boolean bValue);

	/**
	 * Returns the base area type instructing what elements of the report will be exported.
	 * @return base area type
	 * @throws SDKException
	 */
	public int getBaseAreaType() throws SDKException;

	/**
	 * Sets the base area type instructing what elements of the report will be exported.
	 * @param nValue the base area type
	 */
	public void setBaseAreaType(int nValue);

	/**
	 * Returns the group number when exporting by group.
	 * @return the group number.
	 * @throws SDKException
	 */
	public short getBaseAreaGroupNum() throws SDKException;

	/**
	 * Sets the group number when exporting by group.
	 * @param shValue base area group number
	 */
	public void setBaseAreaGroupNum(short shValue);

	/**
	 *  Returns whether a Page Break is created.
	 * @return whether a Page Break is created.
	 * @throws SDKException
	 */
	public boolean isPageBreakCreated() throws SDKException;

	/**
	 * Sets whether a Page Break is created.
	 * @param bValue
	 */
	public void setPageBreakCreated(boolean bValue);

	/**
	 *  Returns whether to export fields of type - Date by Locale Date or not
	 * @return whether fields of type - Date should be exported by Locale Date.
	 * @throws SDKException
	 */
	public boolean isDateConvertedToString() throws SDKException;

	/**
	 * Sets whether to export fields of type - Date by Locale Date.
	 * @param bValue
	 */
	public void setDateConvertedToString(boolean bValue);

	/**
	 * Returns whether page header is exported or not.
	 * @return whether page header is exported or not.
	 * @throws SDKException
	 */
	public boolean isPageHeaderExported() throws SDKException;

	/**
	 * Sets whether the the page header will be exported or not.
	 * @param bValue
	 */
	public void setPageHeaderExported(boolean bValue);

	/**
	 * Returns how the Page Header and Footer are exported.
	 * @return How to export PageHeaderFooter, one of CeReportExportHeaderFooterOption
	 * @throws SDKException
	 */
	public int getExportPageHeaderFooter() throws SDKException;

	/** 
	 * Sets how the Page Header and Footer are exported.
	 * @param nValue one of CeReportExportHeaderFooterOption
	 */
	public void setExportPageHeaderFooter(int nValue);
	
	/**
	 * Returns whether to include gridlines or not.
	 * @return whether to include gridlines or not.
	 * @throws SDKException
	 */
	public boolean isGridlineShown() throws SDKException;

	/**
	 * Sets whether to include gridlines or not.
	 * @param bValue
	 */
	public void setGridlineShown(boolean bValue);


	/**
	 * Section codes are not contiguous: 0x6 is unassigned, so code must not loop over 1..8
	 * expecting a section for each value.
	 */
	public interface SectionType {
		int ReportHeader 	= 0x1;
		int PageHeader 		= 0x2;
		int GroupHeader 	= 0x3;
		int Detail 			= 0x4;
		int GroupFooter 	= 0x5;
		int PageFooter 		= 0x7;
		int ReportFooter 	= 0x8;
		/**
		 * 0xFF (255) lies outside the per-section codes and stands for the whole report rather
		 * than one section.
		 */
		int WholeReport		= 0xFF;
	}
	
	/**
	 * Values for getExportPageHeaderFooter and setExportPageHeaderFooter. The setter takes a plain
	 * int, so nothing in this interface rejects a value other than 0, 1 or 2.
	 */
	public interface CeReportExportHeaderFooterOption {
		static final int NONE		= 0x00;
		static final int ONCE		= 0x01;
		static final int EACH_PAGE	= 0x02;
	}

}

package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * Use the IExcelDataOnlyFormat interface to read from and write to the internal settings used in
 * exporting a report to an Excel data-only format.
 * @b.useroverview
 */
public interface IExcelDataOnlyFormat {

	/**
	 * Returns the object state for using a constant column width(true) instead of the 
	 * default, a column width set for each column(false).
	 * @return whether to use a constant column width
	 * @throws SDKException
	 */
	public boolean isConstColWidthUsed() throws SDKException;
	
	/**
	 * Sets whether to use a constant column width(true) instead of the 
	 * default, a column width set for each column(false).
	 * @param bValue true for a constant column width, false otherwise
	 */
	public void setConstColWidthUsed(boolean bValue);

	/**
	 * Returns the base area type that specifies whether the report will be exported by detail
	 * @return base area type
	 * @throws SDKException
	 */
	public int getBaseAreaType() throws SDKException;
	
	/**
	 * Sets the base area type that specifies whether the report will be exported by detail
	 * @param nBaseAreaType int base area type 
	 */
	public void setBaseAreaType(int nBaseAreaType);

	/**
	 * Returns the group number when the Exported By Detail option is selected
	 * @return the group number
	 * @throws SDKException
	 */
	public short getBaseAreaGroupNum() throws SDKException;
	
	/**
	 * Sets the group number when the Exported By Detail option is selected
	 * @param shValue short the group number
	 */
	public void setBaseAreaGroupNum(short shValue);

	/**
	 * Returns the constant column width.
	 * @return the constant column width
	 * @throws SDKException
	 */
	public double getConstColWidth() throws SDKException;
	
	/**
	 * Sets the constant column width.
	 * @param dValue double the constant column width
	 */
	public void setConstColWidth(double dValue);

	/**
	 * Returns whether the page header is exported.
	 * @return whether the page header is exported
	 * @throws SDKException
	 */
	public boolean isPageHeaderExported() throws SDKException;
	 
	/**
	 * Set whether or not the page header is exported.
	 * @param bValue true if the page header is exported
	 */
	public void setPageHeaderExported(boolean bValue);
	
	/**
	 * Returns the simplify page header setting.
	 * @return the simplify page header setting.
	 * @throws SDKException
	 */
	public boolean isPageHeaderSimplified() throws SDKException;

	/**
	 * Sets whether or not the page header is simplified.  
	 * @param bValue
	 */
	public void setPageHeaderSimplified(boolean bValue);

	/**
	 * Returns whether the Worksheet functions are used.
	 * @return whether the Worksheet functions are used
	 * @throws SDKException
	 */
	public boolean isWorksheetFuncUsed() throws SDKException;

	/**
	 * Sets the flag if Worksheet functions are used
	 * @param bValue
	 */
	public void setWorksheetFuncUsed(boolean bValue);

	/**
	 * Returns whether the images are exported.
	 * @return whether the images are exported.
	 * @throws SDKException
	 */
	public boolean isImageExported() throws SDKException;

	/**
	 * Sets whether the images will be exported.
	 * @param bValue
	 */
	public void setImageExported(boolean bValue);
	
	/**
	 * Returns whether every detail section will be exported as its own color(true) instead
	 * of clearing the color from each section(false).
	 * @return whether all detail sections will be exported in their own color.
	 * @throws SDKException
	 */
	public boolean isFormatUsed() throws SDKException;

	/**
	 * Sets whether all detail sections will be exported in their own color
	 * @param bValue
	 */
	public void setFormatUsed(boolean bValue);

	/**
	 * Returns whether column alignment is maintained.
	 * @return whether column alignment is maintained
	 * @throws SDKException
	 */

	public boolean isColAlignmentMaintained() throws SDKException;

	/**
	 * Sets whether column alignment is maintained
	 * @param bValue
	 */
	public void setColAlignmentMaintained(boolean bValue);

	/**
	 * Returns whether a relative objects position is maintained.
	 * @return whether a relative objects position is maintained.
	 * @throws SDKException
	 */
	public boolean isRelativeObjPositionMaintained() throws SDKException;

	/**
	 * Sets whether a relative objects position is maintained.
	 * @param bValue
	 */
	public void setRelativeObjPositionMaintained(boolean bValue);

	/**
	 * Returns whether group outlines are shown.
	 * @return whether group outlines are shown.
	 * @throws SDKException
	 */
	public boolean isShowGroupOutlines() throws SDKException;

	/**
	 * Sets whether group outlines will be shown.
	 * @param bValue
	 */	
	public void setShowGroupOutlines(boolean bValue);
}

package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * Use the IPaginatedTextFormat when:
 * <ul>
 * <li>You want to export a report to a paginated text format.
 * <li>You want to specify what page numbers you want exported.
 * <li>You want to determine the width of the text export based on the character width - the number of characters per inch.
 * <li>You want to determine how the Page Areas will be exported.
 * <li>You want to insert form feed characters to be exported.
 * <li>You want to specify the minimum number of lines per page.
 * </ul>
 * @b.useroverview
 */
public interface IPaginatedTextFormat extends IPageFormat {
	/**
	 * Returns an int related to the PageAreaExportType values defining exporting of page area.
	 * @return the export setting for page areas
	 * @throws SDKException
	 */
	public int getPageAreaExportType() throws SDKException;
 
	/**
	 * Sets how pages areas are exported.
	 * @param value int one of PageAreaExportType
	 */
	public void setPageAreaExportType(int value);
	
	/**
	 * Returns the minimum number of lines each page will contain.
	 * @return the minimum number of lines each page will contain
	 * @throws SDKException
	 */	
	public int getMinimumLinesPerPage() throws SDKException;

	/**
	 * Sets the minimum number of lines each page will contain.
	 * @param value int the minimum number of lines per page
	 */	
	public void setMinimumLinesPerPage(int value);


	/**
	 * Returns the number of characters per inch.
	 * @return the number of characters per inch 
	 * @throws SDKException
	 */
	public int getCharactersPerInch() throws SDKException;
	
	/**
	 * Sets the number of characters per inch.
	 * @param nValue int the number of characters per inch
	 */
	public void setCharactersPerInch(int nValue);

	/**
	 * Returns the charset type for this exported format as one of the ExportCharsetType values.
	 * @return int charset type
	 * @throws SDKException
	 */
	public int getExportCharsetType() throws SDKException;
	
	/**
	 * Sets the charset for this exported format.
	 * @param nValue the charset as defined in ExportCharsetType.
	 */
	public void setExportCharsetType(int nValue);
	
	/**
	 * Returns whether a form feed character (ASCII code 12(0C)) is inserted at the end of each page.
	 * @return whether a form feed character will be inserted at the end of each page
	 * @throws SDKException
	 */
	public boolean isInsertFormFeedCharacter() throws SDKException;
	
	/**
	 * Sets whether a form feed character (ASCII code 12(0C)) is inserted at the end of each page.
	 * @param bValue
	 */
	public void setInsertFormFeedCharacter(boolean bValue);

/**
 * <strong>Constant Field Summary</strong>
 */
	public interface PageAreaExportType {
		/** Export page area content as can be seen in the design window */
		static final int AsInReport		= 0;	
		/** Export page area content once per report */
		static final int OncePerReport	= 1;
		/** Do not export page area content */
		static final int DoNotExport	= 2;
	}
	
	/**
	 * Values for getExportCharsetType and setExportCharsetType. The setter takes a plain int, so
	 * this interface itself does not limit it to 0, 1 or 2; callers should pass one of these
	 * constants.
	 */
	public interface ExportCharsetType {
		/**
		 * UTF-8 has no byte-order variant; only the two UTF-16 entries differ by endianness.
		 */
		static final int UTF8 		= 0;
		static final int UTF16LE	= 1;		// UTF-16, little endian
		static final int UTF16BE	= 2;		// UTF-16, big endian
	}
}

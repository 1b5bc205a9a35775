/*
 * Reads and writes the Excel data-only export options held in a property bag the caller supplies.
 * Nothing is cached, so every getter reads the bag and every setter writes to it at once. Getters
 * go through getProp, which throws PropertyNotFound for an option the bag lacks, and cast the
 * value to the type the matching setter stores. Setters that take numbers check the value before
 * writing.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.plugin.desktop.common.IExcelDataOnlyFormat;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Formatting options of the Excel data-only format. Options are read from and written straight
 * into the supplied bag; the options it shares with the Excel format use the same properties.
 */
class ExcelDataOnlyFormat implements IExcelDataOnlyFormat
{
	/**
	 * Option ids defined here from their names when the class loads; the other options use ids
	 * that PropertyIDs already holds.
	 */
	private static final Integer SI_FORMAT_XLS_SIMPLIFY_PAGEHEADER = PropertyIDs.define("SI_FORMAT_XLS_SIMPLIFY_PAGEHEADER");
	private static final Integer SI_FORMAT_XLS_USE_WORKSHEET_FUNC = PropertyIDs.define("SI_FORMAT_XLS_USE_WORKSHEET_FUNC");
	private static final Integer SI_FORMAT_XLS_EXPORT_IMAGES = PropertyIDs.define("SI_FORMAT_XLS_EXPORT_IMAGES");
	private static final Integer SI_FORMAT_XLS_USE_FORMAT = PropertyIDs.define("SI_FORMAT_XLS_USE_FORMAT");
	private static final Integer SI_FORMAT_XLS_MAINTAIN_COL_ALIGNMENT = PropertyIDs.define("SI_FORMAT_XLS_MAINTAIN_COL_ALIGNMENT");
	private static final Integer SI_FORMAT_XLS_MAINTAIN_RELATIVE_OBJ_POSITION = PropertyIDs.define("SI_FORMAT_XLS_MAINTAIN_RELATIVE_OBJ_POSITION");

	/**
	 * The caller's bag itself, not a copy, so writes made here show up in the bag the caller
	 * holds, and its changes show up here.
	 */
	private PropertyBag m_optionBag;

	ExcelDataOnlyFormat( PropertyBag excelBag )
	{
		m_optionBag = excelBag;
	}

	/**
	 * Returns the stored value, or throws SDKException.PropertyNotFound when the bag has no item
	 * for the id, so a getter called before its option is set fails instead of returning a
	 * default.
	 */
	private Object getProp( Integer propid ) throws SDKException
	{
		Property prop = m_optionBag.getItem( propid );
		if ( prop == null )
			throw new SDKException.PropertyNotFound( propid );
		return prop.getValue();
	}

	/**
	 * Expects the Boolean that setBool stores; a value of any other type makes the cast throw
	 * ClassCastException.
	 */
	private boolean getBool( Integer propid ) throws SDKException
	{
		return ((Boolean) getProp( propid )).booleanValue();
	}

	/**
	 * Stores Boolean.TRUE or Boolean.FALSE, the type getBool casts back to, with the same flag 0
	 * that every write in this class passes.
	 */
	private void setBool( Integer propid, boolean value )
	{
		m_optionBag.addItem( propid, value ? Boolean.TRUE : Boolean.FALSE, 0 );
	}

	public int getBaseAreaType() throws SDKException
	{
		// Reads an Integer, the type setBaseAreaType stores.
		return ((Integer) getProp( PropertyIDs.SI_FORMAT_XLS_BASEAREATYPE )).intValue();
	}

	/**
	 * Accepted values are 1 to 8 and 255, with 6 excluded, as for the Excel format.
	 */
	public void setBaseAreaType(int nBaseAreaType)
	{
		// Example: 7 passes; 0, 6 and 9 throw UndefinedValue; 255 passes even though it is above
		// 8.
		if ( ( nBaseAreaType < 1 )
			|| ( ( nBaseAreaType > 8 ) && ( nBaseAreaType != 255 ))
			|| ( nBaseAreaType == 6 ))
			throw new SDKRuntimeException.UndefinedValue
				(nBaseAreaType, "IExcelFormat.SectionType");
		m_optionBag.addItem( PropertyIDs.SI_FORMAT_XLS_BASEAREATYPE, new Integer(nBaseAreaType), 0 );
	}

	public short getBaseAreaGroupNum() throws SDKException
	{
		// The value is stored as an Integer and narrowed to short here; setBaseAreaGroupNum only
		// writes short values, so nothing is lost for a value it stored.
		return ((Integer) getProp( PropertyIDs.SI_FORMAT_XLS_BASEAREAGROUPNUM )).shortValue();
	}

	public void setBaseAreaGroupNum(short shValue)
	{
		// The check runs before the write, so if checkPositive throws, the bag is left unchanged;
		// the short is then widened to an Integer for storage.
		SDKRuntimeException.checkPositive( PropertyIDs.SI_FORMAT_XLS_BASEAREAGROUPNUM, shValue );
		m_optionBag.addItem( PropertyIDs.SI_FORMAT_XLS_BASEAREAGROUPNUM, new Integer( shValue ), 0 );
	}

	public double getConstColWidth() throws SDKException
	{
		return ((Double) getProp( PropertyIDs.SI_FORMAT_XLS_CONSTCOLWIDTH )).doubleValue();
	}

	public void setConstColWidth(double dValue)
	{
		// The bounds 10.0 and 288.0 go to checkRange before the write, so a width it rejects is
		// never stored.
		SDKRuntimeException.checkRange( PropertyIDs.SI_FORMAT_XLS_CONSTCOLWIDTH, dValue, 10.0, 288.0 );
		m_optionBag.addItem( PropertyIDs.SI_FORMAT_XLS_CONSTCOLWIDTH, new Double(dValue), 0 );
	}

	public boolean isConstColWidthUsed() throws SDKException
	{
		// The flag that says whether the constant column width is used is a separate option from
		// the width value itself.
		return getBool( PropertyIDs.SI_FORMAT_XLS_USECONSTCOLWIDTH );
	}

	public void setConstColWidthUsed(boolean bValue)
	{
		setBool( PropertyIDs.SI_FORMAT_XLS_USECONSTCOLWIDTH, bValue );
	}

	public boolean isPageHeaderExported() throws SDKException
	{
		return getBool( PropertyIDs.SI_FORMAT_XLS_EXPORT_PAGEHEADER );
	}

	public void setPageHeaderExported(boolean bValue)
	{
		setBool( PropertyIDs.SI_FORMAT_XLS_EXPORT_PAGEHEADER, bValue );
	}

	public boolean isPageHeaderSimplified() throws SDKException
	{
		// This option and those below it use this class's own ids, except show group outlines.
		return getBool( SI_FORMAT_XLS_SIMPLIFY_PAGEHEADER );
	}

	public void setPageHeaderSimplified(boolean bValue)
	{
		setBool( SI_FORMAT_XLS_SIMPLIFY_PAGEHEADER, bValue );
	}

	public boolean isWorksheetFuncUsed() throws SDKException
	{
		return getBool( SI_FORMAT_XLS_USE_WORKSHEET_FUNC );
	}

	public void setWorksheetFuncUsed(boolean bValue)
	{
		setBool( SI_FORMAT_XLS_USE_WORKSHEET_FUNC, bValue );
	}

	public boolean isImageExported() throws SDKException
	{
		return getBool( SI_FORMAT_XLS_EXPORT_IMAGES );
	}

	public void setImageExported(boolean bValue)
	{
		setBool( SI_FORMAT_XLS_EXPORT_IMAGES, bValue );
	}

	public boolean isFormatUsed() throws SDKException
	{
		return getBool( SI_FORMAT_XLS_USE_FORMAT );
	}

	public void setFormatUsed(boolean bValue)
	{
		setBool( SI_FORMAT_XLS_USE_FORMAT, bValue );
	}

	public boolean isColAlignmentMaintained() throws SDKException
	{
		return getBool( SI_FORMAT_XLS_MAINTAIN_COL_ALIGNMENT );
	}

	public void setColAlignmentMaintained(boolean bValue)
	{
		setBool( SI_FORMAT_XLS_MAINTAIN_COL_ALIGNMENT, bValue );
	}

	public boolean isRelativeObjPositionMaintained() throws SDKException
	{
		return getBool( SI_FORMAT_XLS_MAINTAIN_RELATIVE_OBJ_POSITION );
	}

	public void setRelativeObjPositionMaintained(boolean bValue)
	{
		setBool( SI_FORMAT_XLS_MAINTAIN_RELATIVE_OBJ_POSITION, bValue );
	}

	public boolean isShowGroupOutlines() throws SDKException
	{
		// Uses a PropertyIDs id, like the base area, column width and page header options, rather
		// than one of the ids defined in this class.
		return getBool( PropertyIDs.SI_FORMAT_XLS_SHOW_GROUP_OUTLINES );
	}

	public void setShowGroupOutlines(boolean bValue)
	{
		setBool( PropertyIDs.SI_FORMAT_XLS_SHOW_GROUP_OUTLINES, bValue );
	}
}

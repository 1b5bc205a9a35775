/*
 * Reads and writes Excel export options in a PropertyBag handed in by the caller, using the bag
 * field and the throwing getProp lookup inherited from PageFormat. Each getter fetches one
 * property ID and unboxes it, so reading an option that was never stored raises PropertyNotFound.
 * Setters box their argument and add it to the same bag. Where an option has limited values, the
 * setter checks it first, and a value rejected by the explicit checks below is never written.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.plugin.desktop.common.IExcelFormat;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/** 
 * 
 *	This class contains formatting options about the Excel format. 
 * 
 * 
 */
class ExcelFormat extends PageFormat implements IExcelFormat
{
	/**
	 * The bag is kept by reference, so options set here are visible to any other holder of the
	 * same PropertyBag, and options already in it are readable at once.
	 */
	ExcelFormat( PropertyBag ExcelBag )
	{
		super();
		m_optionBag = ExcelBag;
	}

	public boolean isColumnHeadingAvailable() throws SDKException
	{
		Boolean col = (Boolean) getProp( PropertyIDs.SI_FORMAT_XLS_COLHEADINGS );
		return col.booleanValue();
	}



	public void setColumnHeadingAvailable(boolean HasColumnHeadings)
	{
		// Boolean options are stored as the shared Boolean.TRUE and Boolean.FALSE constants; every
		// boolean setter in this class follows the same pattern, and the matching getter casts the
		// stored value back to Boolean.
		m_optionBag.addItem( PropertyIDs.SI_FORMAT_XLS_COLHEADINGS,
							 HasColumnHeadings ? Boolean.TRUE : Boolean.FALSE, 0 );
	}

	public boolean isConstColWidthUsed() throws SDKException
	{
		Boolean constCol = (Boolean) getProp( PropertyIDs.SI_FORMAT_XLS_USECONSTCOLWIDTH );
		return constCol.booleanValue();
	}


	public void setConstColWidthUsed(boolean UseConstColWidth)
	{
		m_optionBag.addItem( PropertyIDs.SI_FORMAT_XLS_USECONSTCOLWIDTH,
							 UseConstColWidth ? Boolean.TRUE : Boolean.FALSE, 0 );
	}


	public double getConstColWidth() throws SDKException
	{
		// The stored value is cast to Double, which matches what setConstColWidth writes.
		Double width = (Double) getProp( PropertyIDs.SI_FORMAT_XLS_CONSTCOLWIDTH );
		return width.doubleValue();
	}


	public void setConstColWidth(double ConstColWidth)
	{
		// The width is passed to checkRange with the bounds 10.0 and 288.0 before it is boxed and
		// stored.
		SDKRuntimeException.checkRange( PropertyIDs.SI_FORMAT_XLS_CONSTCOLWIDTH,
						ConstColWidth, 10.0, 288.0 );
		m_optionBag.addItem( PropertyIDs.SI_FORMAT_XLS_CONSTCOLWIDTH,
							 new Double(ConstColWidth), 0);
	}


	public boolean isTabularFormat() throws SDKException
	{
		Boolean tab = (Boolean) getProp( PropertyIDs.SI_FORMAT_XLS_TABULARFORMAT );
		return tab.booleanValue();
	}


	public void setTabularFormat(boolean IsTabularFormat)
	{
		m_optionBag.addItem( PropertyIDs.SI_FORMAT_XLS_TABULARFORMAT,
							 IsTabularFormat ? Boolean.TRUE : Boolean.FALSE, 0);
	}

	public int getBaseAreaType() throws SDKException
	{
		Integer areaType = (Integer) getProp( PropertyIDs.SI_FORMAT_XLS_BASEAREATYPE );
		return areaType.intValue();
	}


	public void setBaseAreaType(int BaseAreaType)
	{
		// valid section types are 1..8 and 255, except 6
		if ( ( BaseAreaType < 1 )
			|| ( ( BaseAreaType > 8 )
				 && ( BaseAreaType != 255 ))
			|| ( BaseAreaType == 6 ))
			throw new SDKRuntimeException.UndefinedValue
				(BaseAreaType, "IExcelFormat.SectionType");
		// Only values that pass the check above reach this line. For example, 255 and 7 are
		// stored, while 0, 6 and 9 throw UndefinedValue before the bag is changed.
		m_optionBag.addItem( PropertyIDs.SI_FORMAT_XLS_BASEAREATYPE,
							 new Integer(BaseAreaType),  0);
	}

	public short getBaseAreaGroupNum() throws SDKException
	{
		// The group number is stored as an Integer, so the getter narrows it with shortValue. A
		// value written through setBaseAreaGroupNum started as a short, so it comes back
		// unchanged.
		Integer groupNum = (Integer) getProp( PropertyIDs.SI_FORMAT_XLS_BASEAREAGROUPNUM );
		return groupNum.shortValue();
	}


	public void setBaseAreaGroupNum(short BaseAreaGroupNum)
	{
		// The group number goes through checkPositive before it is widened to Integer and stored.
		SDKRuntimeException.checkPositive( PropertyIDs.SI_FORMAT_XLS_BASEAREAGROUPNUM, BaseAreaGroupNum );
		m_optionBag.addItem( PropertyIDs.SI_FORMAT_XLS_BASEAREAGROUPNUM,
							 new Integer ( BaseAreaGroupNum ), 0);
	}

	/**
	 * If exported to Excel, the page break of
	 * the report will be exported too.
	 */
	public boolean isPageBreakCreated() throws SDKException
	{
		Boolean tmp = (Boolean) getProp( PropertyIDs.SI_FORMAT_XLS_CREATE_PAGEBREAK );
		return tmp.booleanValue();
	}
	
	public void setPageBreakCreated(boolean createPageBreak)
	{
		m_optionBag.addItem( PropertyIDs.SI_FORMAT_XLS_CREATE_PAGEBREAK,
							 createPageBreak ? Boolean.TRUE : Boolean.FALSE, 0);
	}

	public boolean isDateConvertedToString() throws SDKException
	{
		Boolean tmp = (Boolean) getProp( PropertyIDs.SI_FORMAT_XLS_CONVERT_DATE );
		return tmp.booleanValue();
	}
	
	public void setDateConvertedToString(boolean convertDateToString)
	{
		m_optionBag.addItem( PropertyIDs.SI_FORMAT_XLS_CONVERT_DATE,
							 convertDateToString ? Boolean.TRUE : Boolean.FALSE, 0);
	}

	/**
	 * If exported to Excel, indicate if
	 * the page header will be exported too.
	 */
	public boolean isPageHeaderExported() throws SDKException
	{
		Boolean tmp = (Boolean) getProp( PropertyIDs.SI_FORMAT_XLS_EXPORT_PAGEHEADER );
		return tmp.booleanValue();
	}
	
	public void setPageHeaderExported(boolean exportPageHeader)
	{
		m_optionBag.addItem( PropertyIDs.SI_FORMAT_XLS_EXPORT_PAGEHEADER,
							 exportPageHeader ? Boolean.TRUE : Boolean.FALSE, 0);
	}

	/**
	 * If exported to Excel, indicates how
	 * the page header and footer will be exported.
	 */
	public int getExportPageHeaderFooter() throws SDKException
	{
		Integer tmp = (Integer) getProp( PropertyIDs.SI_FORMAT_XLS_EXPORT_PAGEAREAPAIR );
		return tmp.intValue();
	}
	
	public void setExportPageHeaderFooter(int type)
	{
		// Only 0, 1 and 2 are accepted. For example, 3 or -1 throws UndefinedValue, naming the
		// CeReportExportHeaderFooterOption set, and nothing is written.
		if ((type < 0) || (type > 2))
			throw new SDKRuntimeException.UndefinedValue( type, "IExcelFormat.CeReportExportHeaderFooterOption" );
		m_optionBag.addItem(PropertyIDs.SI_FORMAT_XLS_EXPORT_PAGEAREAPAIR, new Integer(type), 0);
	}

	public boolean isGridlineShown() throws SDKException
	{
		Boolean tmp = (Boolean) getProp( PropertyIDs.SI_FORMAT_XLS_SHOW_GRIDLINES );
		return tmp.booleanValue();
	}
	
	public void setGridlineShown(boolean includeGridlines)
	{
		m_optionBag.addItem( PropertyIDs.SI_FORMAT_XLS_SHOW_GRIDLINES,
							 includeGridlines ? Boolean.TRUE : Boolean.FALSE, 0);
	}


}

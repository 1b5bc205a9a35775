package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.plugin.desktop.common.IPaginatedTextFormat;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/** 
 * 
 *	This class contains formatting options about the paginated text format. 
 * 
 *	
 * 
 */
public class PaginatedTextFormat extends PageFormat implements IPaginatedTextFormat
{
	/**
	 * Wraps the caller's bag rather than copying it.
	 */
	PaginatedTextFormat( PropertyBag textBag )
	{
		super();
		m_optionBag = textBag;
	}
	 
	/**
	 * Returns how many characters will be used to display one inch.	 
	 */
	public int getCharactersPerInch() throws SDKException
	{
		Integer value = (Integer) getProp( PropertyIDs.SI_FORMAT_CHARACTERS_PERINCH );
		return value.intValue();
	}

	/**
	 * Returns the type of charset of different export format. This will be used
	 * for exports of PaginatedText, and CharacterSeparatedValues which have a string
	 * output.
	 */
	public int getExportCharsetType() throws SDKException
	{
		Integer value = (Integer) getProp( ReportPropertyIDs.SI_FORMAT_PAGINATED_TEXT_CHARSET_TYPE );
		return value.intValue();
	}
	
	/**
	 * Returns the minimum lines per page option. Used for both
	 * Text and RPT export. 
	 */
	public int getMinimumLinesPerPage() throws SDKException
	{
		Integer value = (Integer) getProp( PropertyIDs.SI_LINES_PER_PAGE );
		return value.intValue();
	}

	/**
	 * Returns the option that determines which page area will be export when
	 * the format of export is page-based.
	 */
	public int getPageAreaExportType() throws SDKException
	{
		Integer value = (Integer) getProp( ReportPropertyIDs.SI_FORMAT_PAGINATED_TEXT_PAGEAREA_TYPE );
		return value.intValue();
	}

	/**
	 * Returns the option that determines whether to insert a special
	 * character to indicate a page break.
	 */
	public boolean isInsertFormFeedCharacter() throws SDKException
	{
		Boolean value = (Boolean) getProp( ReportPropertyIDs.SI_FORMAT_PAGINATED_TEXT_INSERT_FORMFEEDCHAR );
		return value.booleanValue();
	}
		
	/**
	 * Sets how many characters will be used to display one inch.
	 * 
	 */
	public void setCharactersPerInch(int charsPerInch)
	{
		// Zero is allowed; only negative counts are rejected.
		if ( charsPerInch < 0 )
		{
			throw new SDKRuntimeException.UnexpectedValue( PropertyIDs.SI_FORMAT_CHARACTERS_PERINCH, charsPerInch );
		}
		m_optionBag.addItem(PropertyIDs.SI_FORMAT_CHARACTERS_PERINCH, new Integer( charsPerInch ), 0);
	}


	/**
	 * Sets the type of charset of different export format. This will be used for exports of PaginatedText, 
	 * and CharacterSeparatedValues which have a string output.
	 */
	public void setExportCharsetType(int exportCharsetType)
	{
		// Only negative values are rejected; there is no upper bound, so unknown charset codes are
		// stored as given.
		if ( exportCharsetType < 0 )
		{
			throw new SDKRuntimeException.UnexpectedValue( ReportPropertyIDs.SI_FORMAT_PAGINATED_TEXT_CHARSET_TYPE, exportCharsetType );
		}
		m_optionBag.addItem(ReportPropertyIDs.SI_FORMAT_PAGINATED_TEXT_CHARSET_TYPE,new Integer (exportCharsetType), 0);
	}


	/**
	 * Sets the option that insert a special
	 * character to indicate a page break.
	 */
	public void setInsertFormFeedCharacter(boolean insertFormFeedCharacter)
	{
		m_optionBag.addItem( ReportPropertyIDs.SI_FORMAT_PAGINATED_TEXT_INSERT_FORMFEEDCHAR, insertFormFeedCharacter ? Boolean.TRUE : Boolean.FALSE, 0);
	}

	/**
	 * Sets the minimum lines per page option. Used for both
	 * Text and RPT export. 
	 */
	public void setMinimumLinesPerPage(int minLinesPerPage)
	{
		// A minimum of zero lines is accepted.
		if ( minLinesPerPage < 0 )
		{
			throw new SDKRuntimeException.UnexpectedValue( PropertyIDs.SI_LINES_PER_PAGE, minLinesPerPage );
		}
		m_optionBag.addItem( PropertyIDs.SI_LINES_PER_PAGE, new Integer( minLinesPerPage ), 0);
	}

	/**
	 * Sets the option that determines which page area will be export when
	 * the format of export is page-based.
	 */
	public void setPageAreaExportType(int pageAreaExportType)
	{
		// Same rule as the other setters: only negatives are rejected and no upper limit is
		// enforced.
		if ( pageAreaExportType < 0 )
		{
			throw new SDKRuntimeException.UnexpectedValue( ReportPropertyIDs.SI_FORMAT_PAGINATED_TEXT_PAGEAREA_TYPE, pageAreaExportType );
		}
		m_optionBag.addItem( ReportPropertyIDs.SI_FORMAT_PAGINATED_TEXT_PAGEAREA_TYPE, new Integer( pageAreaExportType ), 0);
	}
}

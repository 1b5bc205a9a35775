/*
 * Holds the PropertyBag that the export format classes share, plus the page-range options common
 * to them. Subclass constructors assign m_optionBag, and the typed getters read through getProp.
 * When an ID is absent, getProp throws PropertyNotFound carrying the name from idToName, so the
 * getters never have to handle null.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.plugin.desktop.common.IPageFormat;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/** 
 * 
 *	This class contains basic formatting options. 
 * 
 * 
 */
abstract class PageFormat implements IPageFormat
{
	/**
	 * Each subclass constructor sets this field, and every getter and setter here dereferences it,
	 * so it must be assigned before any option is read or written.
	 */
	protected PropertyBag m_optionBag;

	protected Object getProp( Integer propid ) throws SDKException
	{
		Property prop = m_optionBag.getItem( propid );
		if (prop == null)
		{
			throw new SDKException.PropertyNotFound(new String( PropertyIDs.idToName(propid)));
		}
		return prop.getValue();
	}

	public boolean isAllPagesExported() throws SDKException
	{
		Boolean col = (Boolean) getProp( PropertyIDs.SI_FORMAT_EXPORT_ALLPAGES );
		return col.booleanValue();
	}


	public void setAllPageExported(boolean allPages)
	{
		m_optionBag.addItem( PropertyIDs.SI_FORMAT_EXPORT_ALLPAGES,
							  allPages ? Boolean.TRUE : Boolean.FALSE, 0);
	}

	public int getStartPageNumber() throws SDKException
	{
		Integer value = (Integer) getProp( PropertyIDs.SI_FORMAT_STARTPAGE );
		return value.intValue();
	}

	public void setStartPageNumber(int startPageNum)
	{
		// Start and end page numbers each pass checkPositive before they are boxed and stored.
		SDKRuntimeException.checkPositive( PropertyIDs.SI_FORMAT_STARTPAGE, startPageNum );
		m_optionBag.addItem( PropertyIDs.SI_FORMAT_STARTPAGE, new Integer(startPageNum), 0);
	}

	public int getEndPageNumber() throws SDKException
	{
		Integer value = (Integer) getProp( PropertyIDs.SI_FORMAT_ENDPAGE );
		return value.intValue();
	}

	public void setEndPageNumber(int endPageNum)
	{
		SDKRuntimeException.checkPositive( PropertyIDs.SI_FORMAT_ENDPAGE, endPageNum );
		m_optionBag.addItem( PropertyIDs.SI_FORMAT_ENDPAGE, new Integer(endPageNum), 0);
	}

}

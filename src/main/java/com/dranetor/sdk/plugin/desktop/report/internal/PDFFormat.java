/*
 * Adds the PDF bookmark option to the page-range options inherited from PageFormat, working
 * directly on a PropertyBag supplied by the caller.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IPDFFormat;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/** 
 * 
 *	This class contains formatting options about the PDF format. 
 * 
 * 
 */
class PDFFormat extends PageFormat implements IPDFFormat
{
	PDFFormat( PropertyBag pdfBag )
	{
		super();
		m_optionBag = pdfBag;
	}
	
	
	public boolean isCreateBookmarksFromGroupTree() throws SDKException
	{
		// Reads the bag directly instead of through getProp, so an absent property yields false
		// rather than PropertyNotFound.
		Property prop = m_optionBag.getItem( PropertyIDs.SI_FORMAT_CREATE_BOOKMARKS_FROM_GROUPTREE );
		if (prop == null)
		    return false;
		return ((Boolean) prop.getValue()).booleanValue();
	}


	public void setCreateBookmarksFromGroupTree(boolean value)
	{
		m_optionBag.addItem(PropertyIDs.SI_FORMAT_CREATE_BOOKMARKS_FROM_GROUPTREE,	value ? Boolean.TRUE : Boolean.FALSE ,0);
	}

}

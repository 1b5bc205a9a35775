/*
 * Reads and writes one page-break flag in the RTF option bag given to the constructor, through the
 * m_optionBag field and getProp method that come from PageFormat's hierarchy.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IRichTextFormatEditable;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Formatting options of the editable Rich Text format.
 */
class RichTextFormatEditable extends PageFormat implements IRichTextFormatEditable
{
	/**
	 * The property ID is defined by name once, when the class loads.
	 */
	private static final Integer SI_FORMAT_RTF_EDITABLE_PAGEBREAK = PropertyIDs.define("SI_FORMAT_RTF_EDITABLE_PAGEBREAK");

	RichTextFormatEditable( PropertyBag rtfBag )
	{
		m_optionBag = rtfBag;
	}

	public boolean isPageBreakAfterEachReportPage() throws SDKException
	{
		Boolean tmp = (Boolean) getProp( SI_FORMAT_RTF_EDITABLE_PAGEBREAK );
		// Assumes the stored value is a Boolean; the unboxing is what turns it into the result.
		return tmp.booleanValue();
	}

	public void setPageBreakAfterEachReportPage(boolean pageBreakAfterEachReportPage)
	{
		// Stores the shared Boolean constants rather than new Boolean objects.
		m_optionBag.addItem( SI_FORMAT_RTF_EDITABLE_PAGEBREAK,
							 pageBreakAfterEachReportPage ? Boolean.TRUE : Boolean.FALSE, 0 );
	}
}

/*
 * Gives PageFormat's inherited behaviour the supplied bag by storing it as the option bag.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.desktop.common.IRichTextFormat;

class RichTextFormat extends PageFormat implements IRichTextFormat
{
	RichTextFormat (PropertyBag rtfBag)
	{
	    m_optionBag = rtfBag;
	}
}

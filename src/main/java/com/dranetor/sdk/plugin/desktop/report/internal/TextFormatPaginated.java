/*
 * Adds no behaviour of its own, so every paginated-text option comes from TextFormatOptions
 * reading the supplied bag.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.desktop.common.ITextFormatPaginated;

class TextFormatPaginated extends TextFormatOptions  implements ITextFormatPaginated
{
	 /**
	 * @sdk.internal
	 * @param TextBag
	 */
	TextFormatPaginated(PropertyBag TextBag)
     {
     	super(TextBag);
     }
}

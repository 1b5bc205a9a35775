/*
 * Only passes the bag to TextFormatOptions, so tab-separated text shares the same defaults,
 * including the "," separator, as the other text formats.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.desktop.common.ITextFormatTabSeparatedText;

/**
 * Implementation of the <tt>ITextFormatTabSeparatedText</tt> interface.
 */

public class TextFormatTabSeparatedText extends TextFormatOptions implements ITextFormatTabSeparatedText
{
    /**
	 * @sdk.internal
	 * @param TextBag
	 */
	TextFormatTabSeparatedText(PropertyBag TextBag)
    {
        super (TextBag);
    }
}

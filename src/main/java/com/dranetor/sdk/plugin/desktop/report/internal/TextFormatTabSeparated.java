/*
 * Adds no behaviour of its own, so tab-separated options are handled entirely by TextFormatOptions
 * on the supplied bag.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.desktop.common.ITextFormatTabSeparated;

class TextFormatTabSeparated extends TextFormatOptions implements ITextFormatTabSeparated 
{
    /**
	 * @sdk.internal
	 * @param TextBag
	 */
	TextFormatTabSeparated(PropertyBag TextBag)
    {
        super (TextBag);
    }
}

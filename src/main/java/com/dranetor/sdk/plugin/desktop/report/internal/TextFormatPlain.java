/*
 * Adds nothing to TextFormatOptions, so plain-text options and their defaults are read and written
 * there on the supplied bag.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.desktop.common.ITextFormatPlain;

/**
 * Implementation of the <tt>ITextFormatPlain</tt> interface.
 */

public class TextFormatPlain  extends TextFormatOptions implements ITextFormatPlain
{
    /**
	 * @sdk.internal
	 * 
	 * @param bag
	 */
    TextFormatPlain(PropertyBag bag)
    {
        super (bag);
    }
}

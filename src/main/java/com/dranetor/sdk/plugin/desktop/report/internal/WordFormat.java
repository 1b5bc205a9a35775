package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.desktop.common.IWordFormat;

/**
 * Implements the IWordFormat interface.
 */
class WordFormat extends PageFormat implements IWordFormat
{
    /**
     * Constructor.
     * 
     * @param WordBag the option bag.
     */
    WordFormat(PropertyBag WordBag)
    {
        // The bag is held, not copied, so option changes made through this format show up in the
        // caller's bag and the reverse.
        m_optionBag = WordBag;
    }

}

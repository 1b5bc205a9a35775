package com.dranetor.sdk.occa.report.data;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

/** The values of a parameter; "no value" is a state of its own, apart from an empty list. */
public class Values extends ArrayList<IValue> implements IXMLSerializable
{
    /**
     * Kept apart from the list contents: an empty list does not set this flag, and adding items
     * does not clear it.
     */
    private boolean m_isNoValue;

    public boolean getIsNoValue()
    {
        return m_isNoValue;
    }

    public void setIsNoValue(boolean value)
    {
        m_isNoValue = value;
    }

    /**
     * Same as get; throws IndexOutOfBoundsException for a bad index.
     */
    public IValue getValue(int index)
    {
        return get(index);
    }
}

/*
 * Describes one prompt (index, name, report name, type, optional flag and a list of values) held
 * in a PSPropertyBag that converts to and from a URL-style string. The values are stored under one
 * key as a single string: setValues encodes each WireValue with makeURL and joins the results with
 * CacheServerMsgHelper.makeStringArrayURL. getValues reverses this with parseToStringArray and
 * WireValue.initObjectFromURL. Changing the value encoding therefore means changing both methods
 * together.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

import java.util.ArrayList;
import java.util.List;

public class WirePromptInfo
{

    private PSPropertyBag m_Bag = new PSPropertyBag();

    public WirePromptInfo()
    {
    }

    public WirePromptInfo(String info)
    {
        final String temp = info;

        URLUnpacker unpacker = new URLUnpacker();
        unpacker.initialize(temp);
        m_Bag.unpack(unpacker);
    }

    public String makeURL()
    {
        URLPacker packer = new URLPacker();
        return (String)packer.pack(m_Bag);
    }

    public int getPromptIndex()
    {
        return m_Bag.getInt(PropertyIDs.PS_PROC_PROMPTINDEX);
    }

    public void setPromptIndex(int index)
    {
        m_Bag.setProperty(PropertyIDs.PS_PROC_PROMPTINDEX, index);
    }

    public String getPromptName()
    {
        return m_Bag.getString(PropertyIDs.PS_PROC_PROMPTNAME);
    }

    public void setPromptName(String name)
    {
        m_Bag.setProperty(PropertyIDs.PS_PROC_PROMPTNAME, name);
    }

    public String getPromptRptName()
    {
        return m_Bag.getString(PropertyIDs.PS_PROC_PROMPTRPTNAME);
    }

    public void setPromptRptName(String rptName)
    {
        m_Bag.setProperty(PropertyIDs.PS_PROC_PROMPTRPTNAME, rptName);
    }

    public List<WireValue> getValues()
    {
        final String sValues = m_Bag.getString(PropertyIDs.PS_PROC_PROMPTVALUES);
        final String[] valueArray = CacheServerMsgHelper.parseToStringArray(sValues);
        // A null array gives null, not an empty list, so callers can tell "no values stored" apart
        // from an empty list.
        if (valueArray == null)
        {
            return null;
        }

        // A new list is built on each call, so changes to it reach the bag only through setValues.
        final List<WireValue> list = new ArrayList<WireValue>();
        for (int i = 0; i < valueArray.length; i++)
        {
            final WireValue value = new WireValue();
            final String sValue = valueArray[i];
            // The boolean result is not consulted, so each value keeps whatever fields were set
            // before parsing stopped.
            value.initObjectFromURL(sValue);
            list.add(value);
        }

        return list;
    }

    public void setValues(List<WireValue> values)
    {
        // values must not be null, because size() would throw; an empty list stores the encoding
        // of a zero-length array.
        final String[] valueStrings = new String[values.size()];
        for(int i = 0; i < values.size(); i++)
        {
            final WireValue value = (values.get(i));
                valueStrings[i] = value.makeURL();
        }

        m_Bag.setProperty(PropertyIDs.PS_PROC_PROMPTVALUES,
                CacheServerMsgHelper.makeStringArrayURL(valueStrings));
    }

    public int getPromptType()
    {
        return m_Bag.getInt(PropertyIDs.PS_PROC_PROMPTPARAMTYPE);
    }

    public void setPromptType(int type)
    {
        m_Bag.setProperty(PropertyIDs.PS_PROC_PROMPTPARAMTYPE, type);
    }

    public boolean getIsOptional()
    {
        return m_Bag.getBoolean(PropertyIDs.PS_PROC_PROMPTISOPTIONAL);
    }

    public void setIsOptional(boolean isOptional)
    {
        m_Bag.setProperty(PropertyIDs.PS_PROC_PROMPTISOPTIONAL, isOptional);
    }
}

/*
 * Typed access over an insertion-ordered map: the put methods store boxed values, and the get
 * methods read them back or convert other stored types.
 */
package com.dranetor.sdk.occa.report.lib;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

/** A bag of named values; a missing or empty value reads as the type's default. */
public class PropertyBag extends LinkedHashMap<Object, Object> implements IXMLSerializable
{
    /**
     * Returns null, not "", for a missing or null value.
     */
    public String getStringValue(String key)
    {
        Object v = get(key);
        return v == null ? null : v.toString();
    }
    /**
     * Numbers are narrowed with intValue, so 3.9 reads as 3. Strings are parsed, so "42" reads as
     * 42, while "abc" throws NumberFormatException.
     */
    public int getIntValue(String key)
    {
        Object v = get(key);
        if (v instanceof Number)
            return ((Number) v).intValue();
        return v == null || v.toString().length() == 0 ? 0 : Integer.parseInt(v.toString());
    }
    /**
     * A non-Boolean value reads true only when its text is "true" in any letter case, so "yes" or
     * 1 reads false.
     */
    public boolean getBooleanValue(String key)
    {
        Object v = get(key);
        if (v instanceof Boolean)
            return ((Boolean) v).booleanValue();
        return v != null && Boolean.valueOf(v.toString()).booleanValue();
    }
    public void putStringValue(String key, String value)
    {
        put(key, value);
    }
    public void putIntValue(String key, int value)
    {
        put(key, Integer.valueOf(value));
    }
    public void putBooleanValue(String key, boolean value)
    {
        put(key, Boolean.valueOf(value));
    }
}

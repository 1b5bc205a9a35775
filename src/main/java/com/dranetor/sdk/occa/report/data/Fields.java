/*
 * A list of fields that can be searched by name, where the name compared depends on the requested
 * display kind.
 */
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

public class Fields<T extends IField> extends ArrayList<T> implements IXMLSerializable
{
    public T getField(int index)
    {
        return get(index);
    }
    /** The index of the field whose name of the given kind is name (case ignored), or -1. */
    public int find(String name, FieldDisplayNameType type, Locale locale)
    {
        for (int i = 0; i < size(); i++)
        {
            IField f = get(i);
            // Only Field instances honour the requested kind and locale. Other IField
            // implementations are always matched on getName.
            String n = (f instanceof Field) ? ((Field) f).getDisplayName(type, locale) : f.getName();
            // Null names are skipped, and the first match wins, so among duplicate names only the
            // lowest index is ever found.
            if (n != null && n.equalsIgnoreCase(name))
                return i;
        }
        return -1;
    }
    public T findField(String name, FieldDisplayNameType type, Locale locale)
    {
        int i = find(name, type, locale);
        // Returns null rather than throwing when no field matches.
        return i < 0 ? null : get(i);
    }
}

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

/** The position of a group in the report's group tree: the child index on each level. */
public class GroupPath extends ArrayList<Number> implements IGroupPath, IXMLSerializable
{
    /** Reads a path written as "n-n-n" (or with '/' or ','), as in the totaller's group paths. */
    public void fromString(String path)
    {
        clear();
        if (path == null)
            return;
        // Any mix of '-', '/' and ',' separates, and empty parts are skipped, so "1--2" reads as
        // [1, 2]. A non-numeric part throws NumberFormatException, leaving the earlier parts
        // added.
        for (String s : path.split("[-/,]"))
        {
            if (s.trim().length() > 0)
                add(Integer.valueOf(s.trim()));
        }
    }
    /**
     * Always writes '-', so "1/2" reads back as "1-2"; an empty path gives an empty string.
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size(); i++)
        {
            if (i > 0)
                sb.append('-');
            sb.append(get(i));
        }
        return sb.toString();
    }
}

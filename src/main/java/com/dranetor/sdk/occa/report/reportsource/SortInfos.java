/*
 * Extends ArrayList of ISortInfo with an index accessor and a linear search by group number.
 */
package com.dranetor.sdk.occa.report.reportsource;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

public class SortInfos extends ArrayList<ISortInfo> implements IXMLSerializable
{
    public ISortInfo getSortInfo(int index)
    {
        // Throws IndexOutOfBoundsException for any index outside 0 to size() - 1.
        return get(index);
    }
    /** The index of the sort of the given group number, or -1. */
    public int find(int groupNumber)
    {
        for (int i = 0; i < size(); i++)
        {
            // Returns at the first match, so with group numbers [2, 0, 2] find(2) gives 0. A null
            // element throws here.
            if (get(i).getGroupNumber() == groupNumber)
                return i;
        }
        return -1;
    }
}

/*
 * Sets the sort direction of one group in a data definition, chosen by its position.
 */
package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;

/** Changes the sort direction of a document's groups. */
public class GroupSortController
{
    private final IDataDefinition m_dataDef;

    GroupSortController(IDataDefinition dataDef)
    {
        m_dataDef = dataDef;
    }

    public void modifySortDirection(int groupIndex, SortDirection direction)
    {
        // Expects the definition to already have groups and groupIndex to fall within them.
        IGroup group = m_dataDef.getGroups().get(groupIndex);
        // Only Group instances take the change; any other IGroup is left as it is, with no error.
        if (group instanceof Group)
            ((Group) group).setSortDirection(direction);
    }
}

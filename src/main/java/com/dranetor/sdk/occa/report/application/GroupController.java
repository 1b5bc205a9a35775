/*
 * Inserts groups into a data definition and creates its group list the first time one is added.
 */
package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;

/** Adds groups to a document. */
public class GroupController
{
    private final IDataDefinition m_dataDef;

    GroupController(IDataDefinition dataDef)
    {
        m_dataDef = dataDef;
    }

    /** Inserts the group at index (-1 appends) and returns its index. */
    public int add(int index, IGroup group)
    {
        // Creating the list here lets a definition that has no groups yet take its first one.
        if (m_dataDef.getGroups() == null)
            m_dataDef.setGroups(new Groups());
        Groups groups = m_dataDef.getGroups();
        // Any index outside 0 to size, not only -1, appends. For example, with 3 groups an index
        // of 7 becomes 3 and the group goes last.
        if (index < 0 || index > groups.size())
            index = groups.size();
        groups.add(index, group);
        return index;
    }
}

/*
 * Gives access to a document's data definition, creating an empty one the first time it is asked
 * for so callers never get null. Each controller getter builds a new controller around that same
 * definition, so changes made through any of them go into the document.
 */
package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;

/** Reads and changes the data definition of a document. */
public class DataDefController
{
    private final ReportDocument m_doc;

    DataDefController(ReportDocument doc)
    {
        m_doc = doc;
    }

    public IDataDefinition getDataDefinition()
    {
        // Stores the new definition on the document before reading it back, so later calls and the
        // controllers all work on the document's own definition.
        if (m_doc.getDataDefinition() == null)
            m_doc.setDataDefinition(new DataDefinition());
        return m_doc.getDataDefinition();
    }

    public ParameterFieldController getParameterFieldController()
    {
        return new ParameterFieldController(getDataDefinition());
    }

    public GroupController getGroupController()
    {
        return new GroupController(getDataDefinition());
    }

    public GroupSortController getGroupSortController()
    {
        return new GroupSortController(getDataDefinition());
    }
}

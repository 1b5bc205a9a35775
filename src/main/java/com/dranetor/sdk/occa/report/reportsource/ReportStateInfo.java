/*
 * Stores the report's viewing state in private fields behind straight getters and setters, and
 * copies it through clone. Setters keep the caller's references, so a list passed in stays shared
 * with the caller. clone starts by copying every field as is, which for the three lists means
 * sharing them. When deep is true, it then replaces each list that is not null with a new list of
 * the same elements.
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

/** The state a report is viewed in: logons, parameter values, formulas and sorts. */
public class ReportStateInfo implements IReportStateInfo, IXMLSerializable
{
    /**
     * Both flags default to false, and all other fields default to null.
     */
    private boolean m_clientDisallowsDataRefresh;
    private boolean m_clientSupportsCaching;
    private ConnectionInfos m_databaseLogOnInfos;
    private String m_groupSelectionFormula;
    private String m_selectionFormula;
    private String m_viewTimeSelectionFormula;
    private SortInfos m_interactiveSortInfos;
    private Fields<IParameterField> m_parameterFields;

    public boolean getClientDisallowsDataRefresh()
    {
        return m_clientDisallowsDataRefresh;
    }

    public void setClientDisallowsDataRefresh(boolean value)
    {
        m_clientDisallowsDataRefresh = value;
    }

    public boolean getClientSupportsCaching()
    {
        return m_clientSupportsCaching;
    }

    public void setClientSupportsCaching(boolean value)
    {
        m_clientSupportsCaching = value;
    }

    public ConnectionInfos getDatabaseLogOnInfos()
    {
        return m_databaseLogOnInfos;
    }

    public void setDatabaseLogOnInfos(ConnectionInfos value)
    {
        m_databaseLogOnInfos = value;
    }

    public String getGroupSelectionFormula()
    {
        return m_groupSelectionFormula;
    }

    public void setGroupSelectionFormula(String value)
    {
        m_groupSelectionFormula = value;
    }

    public String getSelectionFormula()
    {
        return m_selectionFormula;
    }

    public void setSelectionFormula(String value)
    {
        m_selectionFormula = value;
    }

    public String getViewTimeSelectionFormula()
    {
        return m_viewTimeSelectionFormula;
    }

    public void setViewTimeSelectionFormula(String value)
    {
        m_viewTimeSelectionFormula = value;
    }

    public SortInfos getInteractiveSortInfos()
    {
        return m_interactiveSortInfos;
    }

    public void setInteractiveSortInfos(SortInfos value)
    {
        m_interactiveSortInfos = value;
    }

    public Fields<IParameterField> getParameterFields()
    {
        return m_parameterFields;
    }

    public void setParameterFields(Fields<IParameterField> value)
    {
        m_parameterFields = value;
    }

    /** A copy; a deep copy has its own copies of the lists (the same element objects). */
    public Object clone(boolean deep)
    {
        // The copy's fields are written directly, bypassing the setters.
        ReportStateInfo c = new ReportStateInfo();
        c.m_clientDisallowsDataRefresh = m_clientDisallowsDataRefresh;
        c.m_clientSupportsCaching = m_clientSupportsCaching;
        // Strings are immutable, so sharing them between original and copy needs no extra copy
        // even in a deep clone.
        c.m_groupSelectionFormula = m_groupSelectionFormula;
        c.m_selectionFormula = m_selectionFormula;
        c.m_viewTimeSelectionFormula = m_viewTimeSelectionFormula;
        // These three lines make the shallow result: original and copy point at the same lists, so
        // a sort added to one is seen by the other.
        c.m_databaseLogOnInfos = m_databaseLogOnInfos;
        c.m_interactiveSortInfos = m_interactiveSortInfos;
        c.m_parameterFields = m_parameterFields;
        if (deep)
        {
            // A null list stays null in the copy, because the shallow step already copied the
            // null.
            if (m_databaseLogOnInfos != null)
            {
                c.m_databaseLogOnInfos = new ConnectionInfos();
                // Only the list is new; its elements are the same objects. For example, a deep
                // copy of a state with sorts [A, B] gets a new list [A, B]. Removing B from the
                // copy leaves the original with two sorts, but changing A's direction changes it
                // in both.
                c.m_databaseLogOnInfos.addAll(m_databaseLogOnInfos);
            }
            if (m_interactiveSortInfos != null)
            {
                c.m_interactiveSortInfos = new SortInfos();
                c.m_interactiveSortInfos.addAll(m_interactiveSortInfos);
            }
            if (m_parameterFields != null)
            {
                c.m_parameterFields = new Fields<IParameterField>();
                c.m_parameterFields.addAll(m_parameterFields);
            }
        }
        return c;
    }
}

/*
 * Declares paired getters and setters for the viewing state of a report, plus a clone that takes a
 * deep flag. The state is made of two client flags, database logon infos, three selection
 * formulas, interactive sorts and parameter fields. ReportStateInfo implements it, and both
 * IRequestContextBase and PromptingRequestInfo hold one.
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

public interface IReportStateInfo
{
    public boolean getClientDisallowsDataRefresh();

    public void setClientDisallowsDataRefresh(boolean value);

    public boolean getClientSupportsCaching();

    public void setClientSupportsCaching(boolean value);

    public ConnectionInfos getDatabaseLogOnInfos();

    public void setDatabaseLogOnInfos(ConnectionInfos value);

    public String getGroupSelectionFormula();

    public void setGroupSelectionFormula(String value);

    public String getSelectionFormula();

    public void setSelectionFormula(String value);

    public String getViewTimeSelectionFormula();

    public void setViewTimeSelectionFormula(String value);

    public SortInfos getInteractiveSortInfos();

    public void setInteractiveSortInfos(SortInfos value);

    public Fields<IParameterField> getParameterFields();

    public void setParameterFields(Fields<IParameterField> value);

    /**
     * Returns Object, so callers cast the copy. In ReportStateInfo, deep only decides whether the
     * three lists are shared or rebuilt.
     */
    Object clone(boolean deep);
}

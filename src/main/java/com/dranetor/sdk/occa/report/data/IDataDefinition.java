/*
 * The contract for a report's data definition, with get and set access to each part.
 * DataDefinition implements it with plain references that are null until set.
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

public interface IDataDefinition
{
    public Alerts getAlerts();

    public void setAlerts(Alerts value);

    public CustomFunctions getCustomFunctions();

    public void setCustomFunctions(CustomFunctions value);

    public IFilter getGroupFilter();

    public void setGroupFilter(IFilter value);

    public IFilter getRecordFilter();

    public void setRecordFilter(IFilter value);

    public IFilter getViewTimeFilter();

    public void setViewTimeFilter(IFilter value);

    public Groups getGroups();

    public void setGroups(Groups value);

    public List<IParameterGroup> getParameterGroups();

    public void setParameterGroups(List<IParameterGroup> value);

    /**
     * Fields is used as a raw type here, so getField and findField on the result return plain
     * IField, and adding elements is unchecked.
     */
    public Fields getResultFields();

    public void setResultFields(Fields value);

    public Fields getParameterFields();

    public void setParameterFields(Fields value);

}

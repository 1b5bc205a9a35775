/*
 * Declares one interactive sort as a group number, a SortDirection and a sort field name. SortInfo
 * implements it, and SortInfos holds a list of these that SortInfos.find searches by group number.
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

public interface ISortInfo
{
    public int getGroupNumber();

    public void setGroupNumber(int value);

    public SortDirection getSortDirection();

    public void setSortDirection(SortDirection value);

    public String getSortFieldName();

    public void setSortFieldName(String value);

}

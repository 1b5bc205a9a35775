/*
 * Request context for report parts. On top of IRequestContext it holds a bookmark, a search
 * direction flag, a page number, a page size and a ReportPartIDs collection, each with a getter
 * and setter. IDrillReportPartRequestContext extends it with offsets.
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

public interface IReportPartRequestContext extends IRequestContext
{
    public String getBookmark();

    public void setBookmark(String value);

    public boolean getIsSearchForward();

    public void setIsSearchForward(boolean value);

    public int getPageNumber();

    public void setPageNumber(int value);

    public int getPageSize();

    public void setPageSize(int value);

    public ReportPartIDs getReportPartIDs();

    public void setReportPartIDs(ReportPartIDs value);

}

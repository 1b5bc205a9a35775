/*
 * Result of a report part navigation: a page number, a section number and a TotallerNodeID
 * drill-down context, each readable and writable through a getter and setter.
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

public interface IReportPartNavigationResult
{
    public int getPageNumber();

    public void setPageNumber(int value);

    public int getSectionNumber();

    public void setSectionNumber(int value);

    public TotallerNodeID getDrillDownContext();

    public void setDrillDownContext(TotallerNodeID value);

}

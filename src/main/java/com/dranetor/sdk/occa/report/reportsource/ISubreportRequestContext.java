/*
 * Declares the context of a request aimed at a subreport: a page number, the subreport name, a
 * totaller node ID, and an X and a Y offset as ints. IRequestContext holds one of these beside its
 * own separate totaller node ID.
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

public interface ISubreportRequestContext
{
    public int getPageNumber();

    public void setPageNumber(int value);

    public String getSubreportName();

    public void setSubreportName(String value);

    public ITotallerNodeID getTotallerNodeID();

    public void setTotallerNodeID(ITotallerNodeID value);

    public int getXOffset();

    public void setXOffset(int value);

    public int getYOffset();

    public void setYOffset(int value);

}

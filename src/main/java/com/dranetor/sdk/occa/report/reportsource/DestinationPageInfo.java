/*
 * Carries a single page number for a destination page, stored and returned unchanged.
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

public class DestinationPageInfo implements IXMLSerializable
{
    /**
     * Starts at 0 until set. The setter takes any int without range checks, so whether pages count
     * from 0 or 1 is not settled here.
     */
    private int m_pageNumber;

    public int getPageNumber()
    {
        return m_pageNumber;
    }

    public void setPageNumber(int value)
    {
        m_pageNumber = value;
    }

}

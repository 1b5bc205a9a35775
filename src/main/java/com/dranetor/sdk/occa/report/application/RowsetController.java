package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;

/** The saved data of a document. */
public class RowsetController
{
    private final ReportDocument m_doc;

    RowsetController(ReportDocument doc)
    {
        m_doc = doc;
    }

    public boolean isServerCacheFilled()
    {
        return m_doc.getServerCacheFilled();
    }

    /** Marks the saved data as stale: the engine fetches it again when the report is next viewed. */
    public void refresh()
    {
        m_doc.setServerCacheFilled(false);
    }
}

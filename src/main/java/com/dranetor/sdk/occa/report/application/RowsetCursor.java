/*
 * A rowset cursor that takes all of its behaviour from AbstractRowsetCursor and passes the
 * additional info to that constructor; RowsetSearchResult creates it with the report state info.
 */
package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.proxy.remoteagent.ResultInfo;
import com.dranetor.proxy.remoteagent.RowsetRequest;

/** A cursor over the rows of a report's group. */
public class RowsetCursor extends AbstractRowsetCursor implements ICursor
{
    public RowsetCursor(Object additionalInfo)
    {
        super(additionalInfo);
    }
}

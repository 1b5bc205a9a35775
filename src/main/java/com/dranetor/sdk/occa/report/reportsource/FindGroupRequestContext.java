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

public class FindGroupRequestContext extends RequestContext implements IFindGroupRequestContext
{
    private IGroupPath m_groupPath;

    public IGroupPath getGroupPath()
    {
        return m_groupPath;
    }

    public void setGroupPath(IGroupPath value)
    {
        m_groupPath = value;
    }
}

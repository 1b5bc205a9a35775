/*
 * Narrows the parent's report parameters to those whose dynamic cascade prompt group ID equals a
 * given ID; get and size then expose only that filtered list.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IReportParameter;
import com.dranetor.sdk.properties.IProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PromptGroupMembers extends ReportParameters implements List
{
    private List m_members = new ArrayList();

    PromptGroupMembers(IProperties p_bag, String groupID, Locale pvl,
            Locale fallbackLocale)
    {
        super(p_bag, null, pvl, fallbackLocale);

        // super.size and super.get read the parent's full list, while the overrides below read the
        // member list still being filled.
        for (int i = 0; i < super.size(); i++)
        {
            IReportParameter param = (IReportParameter) super.get(i);
            // A parameter whose group ID lookup throws is skipped; groupID must be non-null.
            try
            {
                String paramGroupID = param.getDynamicCascadePromptGroupID();
                if (groupID.equals(paramGroupID))
                {
                    m_members.add(param);
                }
            }
            catch (SDKException e)
            {// no need to
             // handle it.Just
             // continue
            }
        }
    }

    public Object get(int index)
    {
        Object item = m_members.get(index);
        return item;
    }

    public int size()
    {
        return m_members.size();
    }

}

/*
 * Stand-in for the Siebel Java data bean's business object (com.siebel.data.SiebelBusObject), which no
 * registry serves: hands out the business components the data file lists for this business object.
 */
package com.siebel.data;

import java.util.List;

public class SiebelBusObject
{
    private final SiebelDataBean m_Bean;
    private final String m_Name;
    private final List<String> m_BusComps;

    SiebelBusObject(SiebelDataBean bean, String name, List<String> busComps)
    {
        m_Bean = bean;
        m_Name = name;
        m_BusComps = busComps;
    }

    public String name()
    {
        return m_Name;
    }

    public SiebelBusComp getBusComp(String name) throws SiebelException
    {
        m_Bean.checkLoggedIn();
        SiebelDataBean.Table table = m_Bean.m_Tables.get(name);
        if (!m_BusComps.contains(name) || table == null)
        {
            throw new SiebelException("Business component '" + name + "' is not part of business object '" + m_Name + "'.");
        }
        return new SiebelBusComp(m_Bean, name, table, table.rows);
    }

    /**
     * Empty in this stub; Siebel releases the business object here.
     */
    public void release()
    {
    }
}

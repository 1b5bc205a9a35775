package com.dranetor.enterprise.ocaframework;

import com.dranetor.celib.parser.Operator;
import com.dranetor.celib.properties.PropertyBag;

import java.io.Serializable;

/**
 * Describes the server a service is wanted from: the server name (empty for any server), its
 * kind, the APS (CMS) and cluster it belongs to, an optional server group and selection
 * criteria, and whether another server of the same kind may stand in for it.
 */
public class ServerSpec implements Serializable
{
    private String m_name;
    private String m_kind;
    private String m_aps;
    private String m_cluster;
    /**
     * Starts empty rather than null; the copy constructor keeps whatever was set.
     */
    private String m_serviceName = "";
    /**
     * Group and group mode start at 0, which getGroupMode reads as no group.
     */
    private int m_group;
    private int m_groupMode;
    private String m_criteria;
    /**
     * Not serialised: a deserialised spec has a null operator even when criteria are set.
     */
    private transient Operator m_operator;
    private String m_cookie;
    private boolean m_replaceable;
    private boolean m_preferred;
    /**
     * Each spec starts with its own empty bag; there is no setter.
     */
    private PropertyBag m_additionalConfig = new PropertyBag();

    public ServerSpec(String name, String kind, String aps)
    {
        // No cluster, no criteria, neither replaceable nor preferred.
        this(name, kind, aps, "", null, false, false);
    }

    /**
     * Another server of the kind in the cluster may stand in, as for the file repository's
     * "Input." and "Output." specs, which name only the server type.
     */
    public ServerSpec(String name, String kind, String aps, String cluster)
    {
        // Unlike the three-argument form, giving a cluster makes the spec replaceable.
        this(name, kind, aps, cluster, null, true, false);
    }

    public ServerSpec(String name, String kind, String aps, boolean replaceable)
    {
        this(name, kind, aps, "", null, replaceable, false);
    }

    public ServerSpec(String name, String kind, String aps, boolean replaceable, boolean preferred)
    {
        this(name, kind, aps, "", null, replaceable, preferred);
    }

    public ServerSpec(String name, String kind, String aps, String cluster, boolean replaceable)
    {
        this(name, kind, aps, cluster, null, replaceable, false);
    }

    public ServerSpec(String name, String kind, String aps, String cluster, String criteria, boolean replaceable, boolean preferred)
    {
        m_name = name;
        m_kind = kind;
        m_aps = aps;
        m_cluster = cluster;
        m_criteria = criteria;
        m_replaceable = replaceable;
        m_preferred = preferred;
    }

    public ServerSpec(ServerSpec other)
    {
        m_name = other.m_name;
        m_kind = other.m_kind;
        m_aps = other.m_aps;
        m_cluster = other.m_cluster;
        m_serviceName = other.m_serviceName;
        m_group = other.m_group;
        m_groupMode = other.m_groupMode;
        m_criteria = other.m_criteria;
        // The operator is shared with the other spec; only the additional config goes through
        // copy().
        m_operator = other.m_operator;
        m_cookie = other.m_cookie;
        m_replaceable = other.m_replaceable;
        m_preferred = other.m_preferred;
        m_additionalConfig = other.m_additionalConfig.copy();
    }

    public String getName() { return m_name; }
    public void setName(String name) { m_name = name; }

    public String getKind() { return m_kind; }
    public void setKind(String kind) { m_kind = kind; }

    public String getAPS() { return m_aps; }
    public void setAPS(String aps) { m_aps = aps; }

    public String getCluster() { return m_cluster; }
    public void setCluster(String cluster) { m_cluster = cluster; }

    public String getServiceName() { return m_serviceName; }
    public void setServiceName(String serviceName) { m_serviceName = serviceName; }

    public int getGroup() { return m_group; }
    public void setGroup(int group) { m_group = group; }

    /**
     * 0: no group; 1: only servers of the group; other values: servers of the group preferred.
     */
    public int getGroupMode() { return m_groupMode; }
    public void setGroupMode(int groupMode) { m_groupMode = groupMode; }

    public String getCriteria() { return m_criteria; }

    /**
     * New criteria drop the operator parsed from the old ones.
     */
    public void setCriteria(String criteria)
    {
        m_criteria = criteria;
        m_operator = null;
    }

    public Operator getOperator() { return m_operator; }
    /**
     * Does not touch the criteria; keeping the two matching is left to the caller.
     */
    public void setOperator(Operator operator) { m_operator = operator; }

    public String getCookie() { return m_cookie; }
    public void setCookie(String cookie) { m_cookie = cookie; }

    public boolean isReplaceable() { return m_replaceable; }

    public boolean isPreferred() { return m_preferred; }

    /**
     * Returns the spec's own bag, so changes made through it change this spec.
     */
    public PropertyBag getAdditionalConfig() { return m_additionalConfig; }

    public String toString()
    {
        // Cookie, operator and additional config are left out.
        return "ServerSpec[name=" + m_name + ", kind=" + m_kind + ", aps=" + m_aps + ", cluster=" + m_cluster
            + ", service=" + m_serviceName + ", group=" + m_group + ", groupMode=" + m_groupMode
            + ", criteria=" + m_criteria + ", replaceable=" + m_replaceable + ", preferred=" + m_preferred + "]";
    }
}

package com.dranetor.sdk.occa.infostore;

/**
 * Filter for the container and instance queries: each member that is set (a non-empty string, or
 * an ID of zero or more) adds one condition to the WHERE clause built by QuerySettings.
 */
public class SearchPattern
{
    private String m_name;
    private String m_owner;
    private String m_objectKind;
    private String m_parentCUID;
    private String m_cuid;
    /**
     * -1 marks the ID filters as unset, because only an ID of zero or more adds a condition.
     */
    private int m_parentID = -1;
    private int m_id = -1;

    public SearchPattern()
    {
    }

    /**
     * Copies the given pattern; a null pattern gives an empty one.
     */
    public SearchPattern(SearchPattern other)
    {
        // A null source leaves every field unset: the strings stay null and the IDs stay at -1.
        if (other != null)
        {
            m_name = other.m_name;
            m_owner = other.m_owner;
            m_objectKind = other.m_objectKind;
            m_parentCUID = other.m_parentCUID;
            m_cuid = other.m_cuid;
            // Unset IDs are copied as -1 too, so the copy filters on exactly the same members.
            m_parentID = other.m_parentID;
            m_id = other.m_id;
        }
    }

    public String getName() { return m_name; }
    public void setName(String name) { m_name = name; }
    public String getOwner() { return m_owner; }
    public void setOwner(String owner) { m_owner = owner; }
    public String getObjectKind() { return m_objectKind; }
    public void setObjectKind(String kind) { m_objectKind = kind; }
    public String getParentCUID() { return m_parentCUID; }
    public void setParentCUID(String cuid) { m_parentCUID = cuid; }
    public String getCUID() { return m_cuid; }
    public void setCUID(String cuid) { m_cuid = cuid; }
    public int getParentID() { return m_parentID; }
    /**
     * Any value is stored without a check, and a negative ID turns that filter off.
     */
    public void setParentID(int id) { m_parentID = id; }
    public int getID() { return m_id; }
    public void setID(int id) { m_id = id; }
}

package com.dranetor.sdk.plugin.desktop.servergroup;

import java.util.Set;

public interface IServerGroupBase
{

    /**
     * KIND and PROGID identify server group objects, and must match what existing stored objects
     * carry.
     */
    public String KIND = "ServerGroup";
    public String PROGID = "CrystalEnterprise.ServerGroup";

    /**
     * Returns the names of the servers in this group. 
     */
    @Deprecated
    public Set<String> getServers();
    
    /**
     * returns the id's of the servers in the group in a set. 
     */
    public Set<Integer> getServerIDs();

    /**
     * returns the id's of the subgroups in the group in a set. 
     */
    public Set<Integer> getSubGroups();

    /**
     * The isExclusive property determines whether only this server group is used to run job
     * objects of this kind. If false, this group is used in conjunction with other allowed server
     * groups to run job objects of this kind.
     */
    public boolean isExclusive();
    
    /**
     * Call to set the isExclusive property.
     * 
     * @param newValue
     */
    public void setExclusive(boolean newValue);
}

package com.dranetor.sdk.plugin.authentication.sap.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.plugin.authentication.sap.logsys.ISAPR3LogicalSystem;
import com.dranetor.sdk.plugin.desktop.usergroup.IUserGroup;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * utility class for mapped group 
 *
 */
public class SAPR3MappedGroupUtil
{

    /**
     * get mapped group prefix
     * @param r3name
     * @param client
     * @return
     */
    public static String getMappedGroupsPrefix(String r3name,String client){
        // A prefix is only produced for a 3-character R3 name with a 3-character client; any other
        // input gives "". Null arguments throw.
        if((r3name.length()==3)&&(client.length()==3)){
            return r3name+"~"+client+"@";
        }else{
            return "";
        }
    }
    
    /**
     * compose the name pattern matching the mapped group prefix;
     * characters that cannot stand literally inside the pattern match any
     * single character, so results are compared against the exact prefix
     * @param groupNameprefix
     * @return
     */
    private static String composeGroupNamePattern(String groupNameprefix){
        // Quotes and backslashes are swapped for the LIKE single-character wildcard '_'. This
        // keeps the quoted literal intact, but it can match extra groups, so callers recheck the
        // exact prefix.
        return groupNameprefix.replace('\'', '_').replace('\\', '_');
    }

    /**
     * test if a group name starts with the mapped group prefix
     * @param name
     * @param groupNameprefix
     * @return
     */
    private static boolean hasGroupNamePrefix(String name, String groupNameprefix){
        // The comparison ignores case and returns false for a null name.
        return name != null && name.regionMatches(true, 0, groupNameprefix, 0, groupNameprefix.length());
    }

    /**
     * test if a group name is one of the mapped groups
     * @param name
     * @param groupNameprefix
     * @param groups
     * @return
     */
    private static boolean isMappedGroupName(String name, String groupNameprefix, Set<String> groups){
        // When there is no mapped-group set, every prefixed group counts as unmapped.
        if (groups == null) {
            return false;
        }
        for (String group : groups) {
            if (name.equalsIgnoreCase(groupNameprefix + group)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * remove orphan groups
     * @param logicalSystem
     * @param infoStore
     * @throws SDKException
     */
    public static void removeOrphanGroups(ISAPR3LogicalSystem logicalSystem,IInfoStore infoStore)throws SDKException{
        SAPR3LogSys logSys = (SAPR3LogSys)logicalSystem;
        
        // If the prefix comes out empty, the LIKE pattern would become '%' and match every user
        // group, and hasGroupNamePrefix would accept all of them, so nothing is removed in that
        // case.
        String groupNamePrefix = SAPR3MappedGroupUtil.getMappedGroupsPrefix(logSys.getR3nameInternal(), logSys.getClientInternal());
        if (groupNamePrefix.length() == 0) {
            return;
        }
        
        StringBuffer query = new StringBuffer();
        query.append("SELECT SI_NAME, SI_ML_NAME FROM CI_SYSTEMOBJECTS WHERE SI_KIND='UserGroup' AND SI_NAME LIKE '");
        query.append(composeGroupNamePattern(groupNamePrefix));
        query.append("%");
        query.append("'");
        Set<String> mappedGroups = logicalSystem.getMappedGroups();
        
        IInfoObjects iGroups = infoStore.query(query.toString());
        for(int i = 0 ; i<iGroups.size();i++)
        {
            IUserGroup iGroup = (IUserGroup)iGroups.get(i);
            String title = iGroup.getTitle();
            // The exact prefix is rechecked here because the wildcard pattern can return groups
            // belonging to another system.
            if (hasGroupNamePrefix(title, groupNamePrefix)
                && !isMappedGroupName(title, groupNamePrefix, mappedGroups))
            {
                iGroups.delete(iGroup);
            }
        }
        // The deletions are committed together in a single call after the loop.
        infoStore.commit(iGroups,true);

    }
    
    /**
     * create groups
     * @param logicalSystem
     * @param infoStore
     * @throws SDKException
     */
    public static void createGroups(ISAPR3LogicalSystem logicalSystem,IInfoStore infoStore) throws SDKException
    {         
        // Nothing is queried or created when there are no mapped groups.
        if(logicalSystem.getMappedGroups() == null||logicalSystem.getMappedGroups().size() == 0)
        {
            return;
        }
        SAPR3LogSys logSys = (SAPR3LogSys) logicalSystem;
        String groupNamePrefix = SAPR3MappedGroupUtil.getMappedGroupsPrefix(
            logSys.getR3nameInternal(), logSys.getClientInternal());
        
        Set<String> groupsToBeAdded = new HashSet<String>();

        Iterator iter = logicalSystem.getMappedGroups().iterator();
        while (iter.hasNext())
        {
            String mappedGroup = (String) iter.next();
            groupsToBeAdded.add(groupNamePrefix + mappedGroup);
        }

        StringBuffer query = new StringBuffer();
        query.append("SELECT SI_NAME, SI_ML_NAME FROM CI_SYSTEMOBJECTS WHERE SI_KIND='UserGroup' AND SI_NAME LIKE '");
        query.append(composeGroupNamePattern(groupNamePrefix));
        query.append("%");
        query.append("'");
        
        
        IInfoObjects iGroups = infoStore.query(query.toString());
        IInfoObject iGroup;
        for (int i = 0; i < iGroups.size(); i++)
        {
            iGroup = (IInfoObject) iGroups.get(i);
            // Names already present are dropped so that existing groups are not created again. The
            // match here is exact and case-sensitive, unlike the case-insensitive match used for
            // removal.
            if (groupsToBeAdded.contains(iGroup.getTitle()))
            {
                groupsToBeAdded.remove(iGroup.getTitle());
            }
        }

        IPluginMgr pluginMgr = infoStore.getPluginMgr();
        IPluginInfo userGroupPlugin = pluginMgr.getPluginInfo("CrystalEnterprise.UserGroup");
        IInfoObjects newInfoObjects = infoStore.newInfoObjectCollection();
        IUserGroup iObject;

        for (String group : groupsToBeAdded)
        {
            iObject = (IUserGroup)newInfoObjects.add(userGroupPlugin);
            iObject.setTitle(group);
            // Each new group gets a "secSAPR3:"-prefixed alias built from its full prefixed name.
            iObject.getAliases().addNew("secSAPR3:" + group, false);
        }
        infoStore.commit(newInfoObjects,true);
    }
}

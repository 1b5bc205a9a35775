package com.dranetor.sdk.plugin.desktop.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.CePropertyID;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.properties.IProperties;

/**
 * The ids of the users or groups a user or group is tied to (its groups, its members, its
 * subgroups). Reads the ids queried under one property and records additions and removals under
 * the add and delete properties, which the commit sends to the server.
 */
public class UserGroupAssociates extends ObjectRelatives
{
    public UserGroupAssociates(Integer queryID, Integer addID, Integer delID,
            IProperties topLevelBag, boolean isNewObj) throws SDKException
    {
        // The base class takes property names, so the ids are turned into names first. Only the
        // query, add and delete names are given; the remaining options are null or false.
        initialize(topLevelBag, CePropertyID.idToName(queryID), CePropertyID.idToName(addID),
                CePropertyID.idToName(delID), null, null, false, false, false, isNewObj);
    }

    /**
     * Takes the ids held under the legacy property name as relatives of the object again (used by
     * migration of objects from older versions).
     */
    public void forceAddLegacyMembers(String legacyName)
    {
        // The legacy property is read as if it were the query property, so its ids count as
        // queried relatives of the object.
        forceAddQueriedRelatives(legacyName);
    }
}

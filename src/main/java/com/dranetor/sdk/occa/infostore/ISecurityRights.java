/*
 * Rights held by an object principal, added and fetched by int ID, with separate adders for system
 * and custom rights.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.IPluginNotFoundRight;
import com.dranetor.sdk.occa.infostore.internal.SecurityPacker;
import com.dranetor.sdk.occa.security.internal.ICacheControllerAdmin;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import java.util.List;

public interface ISecurityRights
{
    com.dranetor.sdk.occa.infostore.ISecurityRight add(int id);
    /**
     * addSystemRight and addCustomRight may throw SDKException, while the plain add does not;
     * addCustomRight also takes a kind string.
     */
    ISecurityRight addSystemRight(int id) throws SDKException;
    ISecurityRight addCustomRight(int id, String kind) throws SDKException;
    List<IPluginNotFoundRight> getPluginNotFoundRights();
    com.dranetor.sdk.occa.infostore.ISecurityRight get(int id);
    /**
     * get with a kind string may throw SDKException, while get with only an ID declares no
     * exception.
     */
    com.dranetor.sdk.occa.infostore.ISecurityRight get(int id, String kind) throws SDKException;
    java.util.Iterator iterator();
    void remove(int id);
    int size();
}

package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.IPluginNotFoundRight;
import com.dranetor.sdk.occa.infostore.internal.SecurityPacker;
import com.dranetor.sdk.occa.security.internal.ICacheControllerAdmin;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import java.util.List;

public interface ISecurityRights
{
    boolean isGranted();
    void setGranted(boolean newValue);
    void preloadRights(ICacheControllerAdmin cacheAdmin, int objectID, int principalID, String type) throws SDKException;
    void loadRights(IRightsAdmin rightsAdmin, int objectID, int principalID, String type, int aggrMode) throws SDKException;
    void saveRights(IRightsAdmin rightsAdmin, int objectID, int principalID, String type) throws SDKException;
    void packSecurity(SecurityPacker serializer, int principalID, boolean dirtyOnly);
    String getObjectType() throws SDKException;
    void overrideScope(String scope, boolean isGranted);
    com.dranetor.sdk.occa.infostore.ISecurityRight add(int id);
    ISecurityRight addSystemRight(int id) throws SDKException;
    ISecurityRight addCustomRight(int id, String kind) throws SDKException;
    List<IPluginNotFoundRight> getPluginNotFoundRights();
    com.dranetor.sdk.occa.infostore.ISecurityRight get(int id);
    com.dranetor.sdk.occa.infostore.ISecurityRight get(int id, String kind) throws SDKException;
    java.util.Iterator iterator();
    void remove(int id);
    int size();
}

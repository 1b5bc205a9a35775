package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.SecurityPacker;
import com.dranetor.sdk.occa.security.internal.ICacheControllerAdmin;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import java.util.Iterator;

public interface ISecurityLimits
{
    ISecurityLimit add(int id);
    ISecurityLimit get(int id);
    Iterator iterator();
    void remove(int id);
    int size();
    void setValue(int newLimit);
    int getValue();
    boolean isMaximumValueUsed();
    void preloadRights(ICacheControllerAdmin cache, int obj, int principal, String pluginClass) throws SDKException;
    void loadRights(IRightsAdmin secRights, int obj, int principal, String pluginClass, int depthMode) throws SDKException;
    void saveRights(IRightsAdmin secRights, int objectID, int principalID, String pluginClass) throws SDKException;
    void packSecurity(SecurityPacker serializer, int principalID, boolean saveUnchanged);
}

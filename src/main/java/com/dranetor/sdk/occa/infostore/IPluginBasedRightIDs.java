/*
 * Rights and limits grouped by plug-in: meta-plugin arrays, untyped maps for plug-in and custom
 * entries, and Integer-keyed maps of unique entries. It also has a setter for system rights.
 */
package com.dranetor.sdk.occa.infostore;

import java.util.Map;

public interface IPluginBasedRightIDs
{
    IRightID[] getMetaPluginRights();
    IRightID[] getMetaPluginLimits();
    Map getPluginCustomRights();
    Map getPluginCustomLimits();
    Map getPluginRights();
    Map getPluginLimits();
    Map < Integer, IRightID > getUniqueRights();
    Map < Integer, IRightID > getUniqueLimits();
    void setSystemRights(IRightID[] rights);
}

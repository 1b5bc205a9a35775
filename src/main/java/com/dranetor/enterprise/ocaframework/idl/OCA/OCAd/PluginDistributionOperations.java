/*
 * Operations of the plugin distribution interface, shared by client proxies and servants. Every
 * method except free may raise oca_abuse.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAd;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionPackage.plugin_category;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface PluginDistributionOperations
{
    boolean downloadPlugin(
        String pluginName,
        PluginListener listener)
        throws oca_abuse;

    boolean downloadPluginByType(
        short pluginType,
        PluginListener listener)
        throws oca_abuse;

    /**
     * Takes no arguments, returns nothing and declares no exceptions, so the skeleton replies with
     * an empty body.
     */
    void free();

    String getPluginInfo(
        String pluginName)
        throws oca_abuse;

    String getPluginInfoByType(
        short pluginType)
        throws oca_abuse;

    String[] getPluginInfos(
        plugin_category category)
        throws oca_abuse;
}

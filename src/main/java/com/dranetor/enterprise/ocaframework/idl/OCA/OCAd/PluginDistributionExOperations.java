/*
 * Platform-qualified variants of the plugin distribution operations, each taking a Platform first.
 * A servant implements these along with the inherited PluginDistributionOperations.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAd;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionExPackage.Platform;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionPackage.plugin_category;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface PluginDistributionExOperations
    extends PluginDistributionOperations
{
    /**
     * Each method may raise oca_abuse, which the POA skeleton sends back as an exception reply.
     */
    boolean downloadPluginByTypeEx(
        Platform platform,
        short type,
        PluginListener listener)
        throws oca_abuse;

    boolean downloadPluginEx(
        Platform platform,
        String pluginName,
        PluginListener listener)
        throws oca_abuse;

    String getPluginInfoByTypeEx(
        Platform platform,
        short type)
        throws oca_abuse;

    String getPluginInfoEx(
        Platform platform,
        String pluginName)
        throws oca_abuse;

    /**
     * Returns one string per entry; the skeleton sends them as a length followed by each string.
     */
    String[] getPluginInfosEx(
        Platform platform,
        plugin_category category)
        throws oca_abuse;
}

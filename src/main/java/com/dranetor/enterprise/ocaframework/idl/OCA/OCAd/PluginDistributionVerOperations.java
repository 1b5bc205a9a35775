/*
 * Declares the five version-aware plugin operations. Each takes a version number and a Platform,
 * together with a plugin name, a short type code or a plugin_category, and each can raise
 * oca_abuse. The skeleton dispatches incoming requests to these methods, and a concrete servant
 * supplies their bodies.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAd;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionExPackage.Platform;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionPackage.plugin_category;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface PluginDistributionVerOperations
    extends PluginDistributionExOperations
{
    /**
     * Reports success as a boolean; the listener reference is passed through from the request
     * unchanged.
     */
    boolean downloadPluginByTypeVer(
        int version,
        Platform platform,
        short type,
        PluginListener listener)
        throws oca_abuse;

    boolean downloadPluginVer(
        int version,
        Platform platform,
        String pluginName,
        PluginListener listener)
        throws oca_abuse;

    String getPluginInfoByTypeVer(
        int version,
        Platform platform,
        short type)
        throws oca_abuse;

    String getPluginInfoVer(
        int version,
        Platform platform,
        String pluginName)
        throws oca_abuse;

    /**
     * The resulting array is sent back by the skeleton as a sequence of wide strings with a length
     * prefix.
     */
    String[] getPluginInfosVer(
        int version,
        Platform platform,
        plugin_category category)
        throws oca_abuse;
}

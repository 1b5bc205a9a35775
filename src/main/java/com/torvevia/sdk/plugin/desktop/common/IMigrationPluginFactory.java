package com.torvevia.sdk.plugin.desktop.common;

/**
 * IMigrationPluginFactory
 *
 */
public interface IMigrationPluginFactory
{
    /*
     * Get an instance of a migration plugin.
     *
     * @return an instance of a migration plugin.
     */
    IMigrationPlugin.IMigrationPluginExternal getPlugin();
}

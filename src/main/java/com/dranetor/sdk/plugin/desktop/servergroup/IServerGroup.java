/*
 * Combines the info object, server group base and migration plugin contracts into one type with no
 * added members.
 */
package com.dranetor.sdk.plugin.desktop.servergroup;

import com.torvevia.sdk.plugin.desktop.common.IMigrationPlugin;
import com.dranetor.sdk.occa.infostore.IInfoObject;

public interface IServerGroup extends IInfoObject, IServerGroupBase, IMigrationPlugin
{
}

package com.dranetor.sdk.plugin.desktop.usergroup;

import com.torvevia.sdk.plugin.desktop.common.IMigrationPlugin;
import com.torvevia.sdk.plugin.desktop.common.ISystemPrincipal;
import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * Represents a user group in the InfoStore.
 */
public interface IUserGroup
   extends IInfoObject, IUserGroupBase, ISystemPrincipal, IMigrationPlugin
{
}

package com.dranetor.sdk.plugin.desktop.user;

import com.torvevia.sdk.plugin.desktop.common.IMigrationPlugin;
import com.torvevia.sdk.plugin.desktop.common.ISystemPrincipal;
import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 *
 * This is the Java Representation of a user object.
 */
public interface IUser
    extends
      IInfoObject,
      IUserBase,
      ISystemPrincipal
      , IMigrationPlugin
{
}

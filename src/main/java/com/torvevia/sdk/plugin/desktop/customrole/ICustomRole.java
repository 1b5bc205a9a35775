package com.torvevia.sdk.plugin.desktop.customrole;

import com.torvevia.sdk.plugin.desktop.common.IMigrationPlugin;
import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * Represents a custom security role.
 * This interface represents a custom security role in the system.
 */

public interface ICustomRole
    extends IInfoObject, ICustomRoleBase, IMigrationPlugin {

}

/*
 * Combines the info-object, container, folder-base and migration-plugin contracts into one folder
 * type that adds no members of its own.
 */
package com.dranetor.sdk.plugin.desktop.folder;

import com.torvevia.sdk.plugin.desktop.common.IMigrationPlugin;
import com.dranetor.sdk.occa.infostore.IContainer;
import com.dranetor.sdk.occa.infostore.IInfoObject;

public interface IFolder
extends IInfoObject, IContainer, IFolderBase, IMigrationPlugin
{
}

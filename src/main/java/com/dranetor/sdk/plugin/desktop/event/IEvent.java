/*
 * Merges the info-object, event and migration-plugin contracts, including top-level right
 * handling, into one event type.
 */
package com.dranetor.sdk.plugin.desktop.event;

import com.torvevia.sdk.plugin.desktop.common.IMigrationPlugin;
import com.dranetor.sdk.occa.infostore.IInfoObject;

public interface IEvent extends IInfoObject, IEventBase, IMigrationPlugin,
        IMigrationPlugin.IMigrationTopLevelRightHandler
{
}

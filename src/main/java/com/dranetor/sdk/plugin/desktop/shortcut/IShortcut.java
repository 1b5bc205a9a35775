package com.dranetor.sdk.plugin.desktop.shortcut;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * Represents a shortcut to another object in the InfoStore.
 */
public interface IShortcut
   extends IInfoObject, IShortcutBase
{
}

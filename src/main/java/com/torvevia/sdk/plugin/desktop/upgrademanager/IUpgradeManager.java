package com.torvevia.sdk.plugin.desktop.upgrademanager;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * Interface to access the UpgradeManager InfoObject.
 * <p>
 * Examples of data accessed through it include excluded cuids, object relationships and Dependency Rules among
 * plugins and services.
 * <p>
 * The object is identified by the {@value #PROGID} entry.
 */
public interface IUpgradeManager extends IInfoObject, IUpgradeManagerBase {
}

package com.torvevia.sdk.plugin.desktop.hotbackup;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * The IHotBackup interface is used to specify the hot backup properties of the CMS database for
 * enterprise systems.
 */
public interface IHotBackup extends IHotBackupBase, IInfoObject {
}

package com.torvevia.sdk.plugin.desktop.install;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * An installation of the product on a machine.
 */
public interface IInstall extends IInfoObject, IInstallBase
{
}

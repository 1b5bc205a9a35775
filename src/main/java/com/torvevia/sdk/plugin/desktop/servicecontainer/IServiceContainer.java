package com.torvevia.sdk.plugin.desktop.servicecontainer;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * A container (server process type) that hosts services.
 */
public interface IServiceContainer extends IInfoObject, IServiceContainerBase
{
}

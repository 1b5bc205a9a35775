package com.dranetor.sdk.plugin.desktop.server;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * Represents a server registered with the central management server.
 */
public interface IServer
   extends IInfoObject, IServerBase
{
}

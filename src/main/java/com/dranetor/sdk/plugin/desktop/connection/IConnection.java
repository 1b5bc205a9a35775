package com.dranetor.sdk.plugin.desktop.connection;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * Represents a user's connection (logon session) to the central management server.
 */
public interface IConnection
   extends IInfoObject, IConnectionBase
{
}

package com.torvevia.sdk.plugin.desktop.DataConnection;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * DataConnection Interface
 * 
 */
public interface IDataConnection extends IInfoObject, IDataConnectionBase
{
}

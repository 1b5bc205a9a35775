package com.torvevia.sdk.plugin.admin.docprocessingserveradmin;

/**
 * Interface of the Document Processing Proc Server Connection Object 
 */
public interface IDocProcessingProcServerConnection
{
	/**
	 * Gets the name of the server.
	 */
	public abstract String getServerName();

	/**
	 * Gets the number of active connections.
	 */
	public abstract int getConnections();
}

package com.torvevia.sdk.plugin.admin.docprocessingserveradmin.internal;

import com.torvevia.sdk.plugin.admin.docprocessingserveradmin.IDocProcessingProcServerConnection;
import com.dranetor.celib.properties.PropertyBag;

/**
 * Document Processing Proc Server Connection Object
 *
 */
class DocProcessingProcServerConnection implements IDocProcessingProcServerConnection
{
	private String m_serverName;
	private int m_nConnects;


	/**
	 * Constructs a DocProcessingProcServerConnection Object.
	 */
	DocProcessingProcServerConnection(PropertyBag propertyBag)
	{
		// The values are copied once at construction from the unpacked bag. Later changes to the
		// bag are not reflected.
		m_serverName = propertyBag.getString("SvrName");
		m_nConnects = propertyBag.getInt("NumConn");
	}

	/**
	 * Gets the name of the server.
	 */
	public String getServerName()
	{
		return m_serverName;
	}

	/**
	 * Gets the number of active connections.
	 */
	public int getConnections()
	{
		// Returns the count captured when the object was built, not a live value.
		return m_nConnects;
	}
}

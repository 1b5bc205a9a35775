package com.dranetor.sdk.occa.security.internal;

import com.dranetor.celib.properties.IBagPacker;
import com.dranetor.enterprise.ocaframework.WireOb3Packer;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.IEnterpriseLogonInformation;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

/**
 * 
 * An implementation of the IEnterpriseLogonInformation interface.  This object
 * acts as a container for information which can be included in a logon
 * request.
 *
 */
class EnterpriseLogonInformation implements IEnterpriseLogonInformation
{
	// Encapsulates the client logon options in a property bag that
	// can be serialized.
	SDKPropertyBag m_bag = new SDKPropertyBag();
	
	// Indicates whether this information object was constructed by the SDK.
	boolean m_isSDKSet;

	/**
	 * Constructs a new enterprise logon information object.
	 * 
	 */
	public EnterpriseLogonInformation()
	{
		// The no-argument constructor marks the object as not set by the SDK.
		m_isSDKSet = false;
	}

	
	/**
	 * Constructs the object with a flag indicating whether it was set by the SDK.
	 * @param isSDKSet	true if set by the SDK, false otherwise.
	 */
	public EnterpriseLogonInformation(boolean isSDKSet)
	{
		m_isSDKSet = isSDKSet;
	}

	/**
	 * Sets the reported IP address of the client.
	 * 
	 * @param	ip - IP address of client
	 */
	@Override
	public void setReportedIP(String ip)
	{
		// The reported and resolved values are stored under separate property IDs (FIRST and
		// SECOND), so setting one never overwrites the other.
		m_bag.add(PropertyIDs.SI_FIRST_IP, ip, 0);
	}

	/**
	 * Sets the reported hostname of the client.
	 * 
	 * @param	hostname - the hostname of client
	 */
	@Override
	public void setReportedHostname(String hostname)
	{
		// Stored under SI_FIRST_HOSTNAME, the same FIRST group as the reported IP.
		m_bag.add(PropertyIDs.SI_FIRST_HOSTNAME, hostname, 0);
	}

	/**
	 * Sets the resolved IP address of the client.
	 * 
	 * @param	ip - IP address of client
	 */
	@Override
	public void setResolvedIP(String ip)
	{
		// Stored under SI_SECOND_IP, kept apart from the reported IP in SI_FIRST_IP.
		m_bag.add(PropertyIDs.SI_SECOND_IP, ip, 0);
	}

	/**
	 * Sets the resolved hostname of the client.
	 * 
	 * @param	hostname - the hostname of client
	 */
	@Override
	public void setResolvedHostname(String hostname)
	{
		// Stored under SI_SECOND_HOSTNAME, kept apart from the reported hostname.
		m_bag.add(PropertyIDs.SI_SECOND_HOSTNAME, hostname, 0);
	}
	

	/**
	 * Returns the reported IP address of the client.
	 * 
	 * @return	the client's reported IP address
	 * @throws	SDKException.PropertyNotFound if no IP address was stored.
	 */
	@Override
	public String getReportedIP() throws SDKException
	{
		// If the value was never set, this throws PropertyNotFound rather than returning null.
		IProperty prop = m_bag.getProperty(PropertyIDs.SI_FIRST_IP);
		// The value is cast to String, which only holds because the setters above only store
		// Strings.
		if (prop != null)
			return (String) prop.getValue();
		else
			throw new SDKException.PropertyNotFound(PropertyIDs.SI_FIRST_IP);
	}

	/**
	 * Returns the reported hostname of the client.
	 * 
	 * @return	the client's reported hostname
	 * @throws	SDKException.PropertyNotFound if no hostname was stored.
	 */
	@Override
	public String getReportedHostname() throws SDKException
	{
		IProperty prop = m_bag.getProperty(PropertyIDs.SI_FIRST_HOSTNAME);
		if (prop != null)
			return (String) prop.getValue();
		else
			throw new SDKException.PropertyNotFound(PropertyIDs.SI_FIRST_HOSTNAME);
	}

	/**
	 * Returns the resolved IP address of the client.
	 * 
	 * @return	the client's resolved IP address
	 * @throws	SDKException.PropertyNotFound if no IP address was stored.
	 */
	@Override
	public String getResolvedIP() throws SDKException
	{
		IProperty prop = m_bag.getProperty(PropertyIDs.SI_SECOND_IP);
		if (prop != null)
			return (String) prop.getValue();
		else
			throw new SDKException.PropertyNotFound(PropertyIDs.SI_SECOND_IP);
	}

	/**
	 * Returns the resolved hostname of the client.
	 * 
	 * @return	the client's resolved hostname
	 * @throws	SDKException.PropertyNotFound if no hostname was stored.
	 */
	@Override
	public String getResolvedHostname() throws SDKException
	{
		IProperty prop = m_bag.getProperty(PropertyIDs.SI_SECOND_HOSTNAME);
		if (prop != null)
			return (String) prop.getValue();
		else
			throw new SDKException.PropertyNotFound(PropertyIDs.SI_SECOND_HOSTNAME);
	}


	/**
	 * Returns the type of the client application being used.
	 * 
	 * @return 	the type (or name) of the client application
	 * @throws	SDKException.PropertyNotFound if no client type was stored.
	 */
	@Override
	public String getClientType() throws SDKException
	{
		// Throws if the client type is unset. Use getClientTypeNoEx when a missing value is
		// acceptable.
		IProperty prop = m_bag.getProperty(PropertyIDs.SI_LOGON_CLIENT_TYPE);
		if (prop != null)
			return (String) prop.getValue();
		else
			throw new SDKException.PropertyNotFound(PropertyIDs.SI_LOGON_CLIENT_TYPE);
	}
	

	/**
	 * Returns the type of the client application being used.
	 * 
	 * @return 	the type (or name) of the client application, or null if none was stored
	 */
	public String getClientTypeNoEx()
	{
		// Same lookup as getClientType, but returns null when the value is missing.
		IProperty prop = m_bag.getProperty(PropertyIDs.SI_LOGON_CLIENT_TYPE);
		if (prop != null)
			return (String) prop.getValue();
		else
			return null;
	}


	/**
	 * Sets the type of client application being used.
	 * 
	 * @param clientType  - the client type (or name) of the client application
	 */
	@Override
	public void setClientType(String clientType)
	{
		// The client type goes through setProperty, unlike the IP and hostname setters, which use
		// add with a flag of 0.
		m_bag.setProperty(PropertyIDs.SI_LOGON_CLIENT_TYPE, clientType);
	}
	
	/**
	 * A method used internally in the SDK to produce a url escaped string
	 * representing the "options" of a given logon operation.  The option
	 * are packed into a property bag which is then serialized into a 
	 * url escaped string.
	 * 
	 * @return	 a url escaped serialized representation of information
	 */
	public String getURL ()
	{
				
		// Serializes the bag into a url escaped string.
		IBagPacker packer = new WireOb3Packer();
		
		// Every property currently in the bag is serialized, so whatever was set before this call
		// ends up in the URL string.
		String result = packer.pack(m_bag,
									-1,
									0,
									false,
									0,
									0);
		
		return result;
	}
	
	
	/**
	 * Package-private, so only code in this package can ask whether the SDK built this object.
	 */
	boolean isSDKSet()
	{
		return m_isSDKSet;
	}

}

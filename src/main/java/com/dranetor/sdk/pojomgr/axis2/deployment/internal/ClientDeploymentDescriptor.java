/*
 * Wraps a property bag that holds a client deployment descriptor and exposes the descriptor's
 * operations as a list view over that bag; the constructor keeps the given bag as is.
 */
package com.dranetor.sdk.pojomgr.axis2.deployment.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.List;

/**
 * Description/Descriptor of a platform service.
 */
public class ClientDeploymentDescriptor implements IClientDeploymentDescriptor
{
	/*
	 * Properties bag that backs this class.
	 */
	private IProperties m_props = null	;
	/**
	 * Constructor
	 */
	public ClientDeploymentDescriptor(IProperties props)
	{
		m_props = props;
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.pojomgr.axis2.deployment.internal.IClientDeploymentDescriptor#getOperations()
	 */
	public List getOperations() throws SDKException
    {
		// A new Operations list is built on each call, and it reads the nested operations bag
		// directly.
		IProperties bag = getProperties().getProperties(PropertyIDs.SI_OPERATIONS, true );		
		return new Operations(bag);
    }
	
	protected IProperties getProperties()
	{
		return m_props;
	}
}

package com.dranetor.sdk.pojomgr.axis2.deployment.internal;

import com.dranetor.sdk.exception.SDKException;

import java.util.List;

/**
 * The client's view of a service's deployment descriptor.
 */
public interface IClientDeploymentDescriptor
{
	/**
	 * The operations of the service, each an {@link IOperation}.
	 */
	List getOperations() throws SDKException;
}

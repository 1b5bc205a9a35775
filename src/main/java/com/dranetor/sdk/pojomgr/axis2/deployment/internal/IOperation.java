/*
 * Getter and setter pairs over one operation's settings in a deployment descriptor: name, message
 * exchange pattern as an int, action mapping, and the message receiver class and bean; every
 * accessor may throw SDKException.
 */
package com.dranetor.sdk.pojomgr.axis2.deployment.internal;

import com.dranetor.sdk.exception.SDKException;

/**
 * An operation of a deployed service.
 */
public interface IOperation
{
	String getName() throws SDKException;

	void setName(String name) throws SDKException;

	int getMep() throws SDKException;

	void setMep(int mep) throws SDKException;

	String getActionMapping() throws SDKException;

	void setActionMapping(String actionMapping) throws SDKException;

	String getMessageReceiverClass() throws SDKException;

	void setMessageReceiverClass(String messageReceiverClass) throws SDKException;

	String getMessageReceiverBean() throws SDKException;

	void setMessageReceiverBean(String messageReceiverBean) throws SDKException;
}

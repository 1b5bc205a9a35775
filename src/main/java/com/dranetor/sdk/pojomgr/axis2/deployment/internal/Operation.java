/*
 * Views one operation entry of a deployment descriptor through its property bag: each getter reads
 * one property ID and each setter writes one, and the class keeps no state besides the bag.
 * assumeProperties moves the current values into another bag and uses that bag from then on, while
 * copy only pushes the values out.
 */
package com.dranetor.sdk.pojomgr.axis2.deployment.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Wrapper of Axis2 Operation.
 */
public class Operation implements IOperation, ISDKElement
{
	/*
	 * Properties bag
	 */
	private IProperties m_properties ;

	public Operation(IProperties propBag)
	{
		m_properties = propBag;		
	}

	public void assumeProperties(IProperties bag)
	{
		// Current values are merged into the new bag first, so switching the backing bag keeps
		// everything set so far; later setters write only to the new bag.
		bag.putAll(m_properties);
		m_properties = bag;
	}

	public void copy(IProperties properties)
	{
		// Unlike assumeProperties, the backing bag stays the same, so later setters do not reach
		// the target.
		properties.putAll(m_properties);
	}

	/**
	 * Get the name of the operation.
	 */
	public String getName() throws SDKException
    {
		String className = m_properties.getString(PropertyIDs.SI_NAME);
		return className;
    }

	public void setName(String name) throws SDKException
    {
		m_properties.setProperty(PropertyIDs.SI_NAME, name);
    }

	public int getMep() throws SDKException
    {
		int mep = m_properties.getInt(PropertyIDs.SI_MEP);
		return mep;

    }

	public void setMep(int mep) throws SDKException
    {
		m_properties.setProperty(PropertyIDs.SI_MEP, mep);
    }

	public String getActionMapping() throws SDKException
    {
	    String actionMapping = m_properties.getString(PropertyIDs.SI_ACTION_MAPPING);
		return actionMapping;

    }

	public void setActionMapping(String actionMapping) throws SDKException
    {
	    m_properties.setProperty(PropertyIDs.SI_ACTION_MAPPING, actionMapping);

    }

	public String getMessageReceiverClass() throws SDKException
    {
		String messageReceiverClass = m_properties.getString(PropertyIDs.SI_MESSAGERECEIVER_CLASS);
		return messageReceiverClass;
    }

	public void setMessageReceiverClass(String messageReceiverClass) throws SDKException
    {
	    m_properties.setProperty(PropertyIDs.SI_MESSAGERECEIVER_CLASS, messageReceiverClass);
    }

	public String getMessageReceiverBean() throws SDKException
    {
		return m_properties.getString(PropertyIDs.SI_BEAN);
    }

	public void setMessageReceiverBean(String messageReceiverBean) throws SDKException
    {
	    m_properties.setProperty(PropertyIDs.SI_BEAN, messageReceiverBean);
    }
}

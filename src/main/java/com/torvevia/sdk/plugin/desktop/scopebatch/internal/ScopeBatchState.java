package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchState;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Holds the processing, scheduling, post-processing and distribution statuses plus the count of
 * remaining recipients, all in one bag.
 */
public class ScopeBatchState implements IScopeBatchState
{
	private PropertyBag		m_bag;

	public ScopeBatchState(PropertyBag bag)
	{
		m_bag = bag;
	}

	public int getStatus()
	{
		//get the status
		Integer returnInt = new Integer(m_bag.getInt(PropertyIDs.SI_PROCESSING_STATUS));
		if (returnInt != null)
		{
			return returnInt.intValue();
		}
		return 0;
	}
    
	public void setStatus(int status) throws SDKException
	{
		//check to be sure that the status value is valid.	
		StateHelper.verifyValidStatus(status);
		
		m_bag.setProperty(PropertyIDs.SI_PROCESSING_STATUS, status);
	}

	public int getSchedulingStatus()
	{
		//get the scheduling status
		Integer returnInt = new Integer(m_bag.getInt(PropertyIDs.SI_SCHEDULING_STATUS));
		if (returnInt != null)
		{
			return returnInt.intValue();
		}
		return 0;
	}
    
	public void setSchedulingStatus(int status) throws SDKException
	{
		//check to be sure that the status value is valid.	
		StateHelper.verifyValidStatus(status);
		
		m_bag.setProperty(PropertyIDs.SI_SCHEDULING_STATUS, status);
	}


	public int getPostProcessingStatus()
	{
		//get the post processing status
		Integer returnInt = new Integer(m_bag.getInt(PropertyIDs.SI_POST_PROCESSING_STATUS));
		if (returnInt != null)
		{
			return returnInt.intValue();
		}
		return 0;
	}
    
	public void setPostProcessingStatus(int status) throws SDKException
	{
		//check to be sure that the status value is valid.	
		StateHelper.verifyValidStatus(status);

		m_bag.setProperty(PropertyIDs.SI_POST_PROCESSING_STATUS, status);
	}
    
    
	public int getDistributionStatus()
	{
		//get the distribution status
		Integer returnInt = new Integer(m_bag.getInt(PropertyIDs.SI_DISTRIBUTION_STATUS));
		if (returnInt != null)
		{
			return returnInt.intValue();
		}
		return 0;
	}
	
	/**
	 * The check used here is the status check, not the phase check that
	 * ScopeBatchDistributionState.setPhase runs on the same property.
	 */
	public void setDistributionStatus(int status) throws SDKException
	{
		//check to be sure that the status is valid
		StateHelper.verifyValidStatus(status);	
		
		m_bag.setProperty(PropertyIDs.SI_DISTRIBUTION_STATUS, status);
	}


	/**
	 * 
	 * @see com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchState#getNumRemainingRecipients()
	 */
	public int getNumRemainingRecipients() 
	{
        Property prop = m_bag.getItem(PropertyIDs.SI_NUM_REMAINING_RECIPIENTS);
        // -1 means the count was never set, which keeps it apart from a real count of 0.
        return (prop != null) ? prop.getInt() : -1;
	}

	/**
	 * 
	 * @see com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchState#setNumRemainingRecipients(int)
	 */
	public void setNumRemainingRecipients(int numRemainingRecipients) 
	{
		// No range check is made, so negative values, including -1, can be stored.
		m_bag.setProperty(PropertyIDs.SI_NUM_REMAINING_RECIPIENTS, numRemainingRecipients);
	}
    
    
}

package com.torvevia.sdk.plugin.desktop.publication;

import com.dranetor.sdk.exception.SDKException;

import java.util.List;

/**
 * This interface provides methods to set the processing status of a Publication.
 */
public interface IPublicationState {
	
	/**
	 * Status codes for the status getters and setters in this interface.
	 */
	public interface cePublicationStatus {
		/**
		 * The destination plugin filter returned an unknown status
		 */
    	int UNKNOWN = 0;
		/**
		 * The destination plugin filter was successful
		 */
    	int SUCCESS = 1;
		/**
		 * The destination plugin filter failed
		 */
    	int FAILURE = 2;
		/**
		 * Everything in this bucket was skipped
		 */
    	int SKIPPED = 3;
		/**
		 * This value means we failed the processing because CE couldn't find the file for this entry
		 */
    	int MAPPING_FAILURE = 4;
	}

	/* 
	* Gets the global delivery rule processing status of the publication
	* This will tell whether we have finished the delivery rule processing step
	*/
	public int getGlobalDeliveryRuleResult();

	/*
	 * Sets the global delivery rule processing status of the publication
	 */
	public void setGlobalDeliveryRuleResult(int nGDResult)
		throws SDKException;

	/* 
	* Gets the profile resolution processing status of the publication
	* This will tell whether we have finished the profile resolution processing step for ALL the documents in the publication
	* If there are profiles with targets individually seperated for each document, then as long as one of the documents on the publication
	* has no value in the IPublicationState field, we will return false
	*/
	public int getProfileResolutionStatus();

	/*
	 * Sets the profile resolution processing status of the publication
	 */
	public void setProfileResolutionStatus(int bProfileStatus)
		throws SDKException;

	/* 
	* Gets the last saved recipient identifier for dynamic recipients
	* The recipient identifier can be whatever the plugin developer designates e.g. email address, userid, token
	* Only for dynamic recipients, because CE can calculate the last static recipient using the StartedRecipient objects
	*/
	public String getLastDynamicRecipientIdentifier();

	/*
	 * Sets the name of the last saved dynamic recipient
	 */
	public void setLastDynamicRecipientIdentifier(String sRecipientIdentifier)
		throws SDKException;

	/* 
	* Gets the schedule processing status for the publication
	* This will tell whether we have finished the schedule processing step, i.e. if schedule objects are created so that the documents in the publication gets scheduled
	*/
	public int getScheduleStatus();

	/*
	 * Sets the schedule processing status of the publication
	 */
	public void setScheduleStatus(int bScheduleStatus)
		throws SDKException;

	/* 
	* Sets the security settings processing status for the publication
	* This will tell whether we have finished the security settings step, i.e. if the security settings have been applied to the publication
	*/
	public void setSecuritySettingStatus(int bSecurityStatus)
		throws SDKException;

	/* 
	* Gets the security settings processing status for the publication
	* Return SUCCESS if all the documents in the publication were successful, return FAILURE if any of the documents failed, 
	* or return SKIPPED if no plugin interface is implemented for the destination
	*/
	public int getSecuritySettingStatus();

	/* 
	* Returns all the recipients that has finished the "started" state in the destination plugin and is about to be delivered by the 
	* routing plugin
	*/
	public List getStartedRecipients();

	/* 
	* Determines whether the publication is ready to be regenerated or redistributed
	* @return true if a publication is alive, or failed during the first processing run, otherwise false
	*/
	public boolean isReadyForRedistribution();

	/* 
	* This method must be called in order to indicate that the state of this publication is "ready for redistribution"
	* As a major impact to Publication performance is involved when this method is called (a heavy update operation happens on this IPublicationState object),
	* only the plugin developer can decide whether it is appropriate to call this method or not. 
	* @param true/false
	*/
	public void setIsReadyForRedistribution(boolean bIsReadyForRedistribution)
		throws SDKException;

	/*
	 * Sets the boolean flag of whether the publication has reached the recipient limit
	 * The destination plugin must implement the IPublicationRecipientLimitDetector interface for this value to be set to anything besides false
	 */
	public void setReachedRecipientLimit(boolean hasReached);

	/*
	 * Gets the boolean flag of whether the publication has reached the recipient limit
	 * The destination plugin must implement the IPublicationRecipientLimitDetector interface for this value to be set to anything besides false
	 */
	public boolean hasReachedRecipientLimit();


}

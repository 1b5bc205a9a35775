package com.torvevia.sdk.plugin.desktop.publication;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IDestinationPluginArtifactFormats;
import com.dranetor.sdk.occa.infostore.IProcessingInfo;
import com.dranetor.sdk.plugin.desktop.common.IPublicationDynamicRecipients;
import com.dranetor.sdk.properties.IProperties;

import java.util.Collection;
import java.util.Set;

/**
 * Publication API shared by client proxies; the nested interfaces hold the integer or long codes
 * that the related getters and setters use.
 */
public interface IPublicationBase {
	/**
	 * CrystalEnterprise.Type property.
	 */
	public static final String KIND = "Publication";

	/**
	 * Property key for publication progid
	 */
	public static final String PROGID = "CrystalEnterprise.Publication";

	/**
	 * Returns all documents related to the publication, if any, otherwise
	 * returns null. You must transform the returned collection of documents to
	 * Enterprise Object Bridge objects or leverage proxy which is done
	 * automatically for you in Java Report SDK. For more details, see the
	 * GetParentCuid on IInfoObject and GetParentCuid IInfoObjects. If there is
	 * no recipient, return null. If you want to only return documents which
	 * will be scheduled , use IPublication::getSchedulableDocuments
	 * 
	 * @return A java.util.Collection containing
	 *         com.dranetor.sdk.occa.infostore.IInfoObject or null if
	 *         no items were returned.
	 * @throws SDKExcpetion
	 *             when connection is not longer available or SDK server
	 *             runtime error
	 */
	public Collection getDocuments() throws SDKException;

	/**
	 * Returns all Documents which will be scheduled in this publication
	 * 
	 * @return A java.util.Collection containing
	 *         com.dranetor.sdk.occa.infostore.IInfoObject or null if
	 *         no items were returned.
	 * @throws SDKExcpetion
	 *             when connection is not longer available or SDK server
	 *             runtime error
	 */
	public Collection getSchedulableDocuments() throws SDKException;

	/**
	 * Returns all Static Documents which will be scheduled in this publication
	 * 
	 * @return A java.util.Collection containing
	 *         com.dranetor.sdk.occa.infostore.IInfoObject or null if
	 *         no items were returned.
	 * @throws SDKExcpetion
	 *             when connection is not longer available or SDK server
	 *             runtime error
	 */
	public Collection getStaticDocuments() throws SDKException;

	/**
	 * Returns all profiles related to the publication, if any, otherwise
	 * returns null. You must transform the returned collection of documents to
	 * Enterprise Object Bridge objects or leverage proxy which is done
	 * automatically for you in Java Report SDK. For more details, see the
	 * GetParentCuid on IInfoObject and GetParentCuid IInfoObjects. If there is
	 * no recipient, return null.
	 * 
	 * @return A java.util.Collection containing
	 *         com.dranetor.sdk.occa.infostore.IInfoObject or null if
	 *         no items were returned.
	 * @throws SDKExcpetion
	 *             when connection is not longer available or SDK server
	 *             runtime error
	 */
	public Collection getProfiles() throws SDKException;

	/**
	 * Returns all principals related to the publication, if any, otherwise
	 * returns null. You must transform the returned collection of documents to
	 * Enterprise Object Bridge objects or leverage proxy which is done
	 * automatically for you in Java Report SDK. For more details, see the
	 * GetParentCuid on IInfoObject and GetParentCuid IInfoObjects. If there is
	 * no recipient, return null.
	 * 
	 * @return java.util.Collection containing DSWSObjects.List,
	 *         {KIND=val1,ID=val2,SI_CUID=val3}, where, based on KIND value: If
	 *         val1 equals UserGroup, val2 and val3 equal UserGroup ID If val1
	 *         equal "Folder", val2 and val val3 are Folder ids If val1 equals
	 *         User, val2 and val3 equal User ID.
	 * @throws SDKExcpetion
	 *             when connection is no longer available or SDK server runtime
	 *             error
	 */
	public Collection getPrincipals() throws SDKException;

	/**
	 * This methods retrieves the principals who are excluded from the scope
	 * for the current publication. For more information about publication
	 * scopes see {@link #getPrincipals() getPrincipals} Returns all excluded
	 * principals related to the publication, if any, otherwise returns null.
	 * You must transform the returned collection of documents to Enterprise
	 * Object Bridge objects or leverage proxy which is done automatically for
	 * you in Java Report SDK. For more details, see the GetParentCuid on
	 * IInfoObject and GetParentCuid IInfoObjects. If there is no recipient,
	 * return null.
	 * 
	 * @return java.util.Collection containing DSWSObjects.List,
	 *         {KIND=val1,ID=val2,SI_CUID=val3}, where, based on KIND value: If
	 *         val1 equals UserGroup, val2 and val3 equal UserGroup ID If val1
	 *         equal "Folder", val2 and val val3 are Folder ids If val1 equals
	 *         User, val2 and val3 equal User ID.
	 * @throws SDKExcpetion
	 *             when connection is no longer available or SDK server runtime
	 */
	public Collection getExcludedPrincipals() throws SDKException;

	/**
	 * This methods retrieves the principals to be included during the next
	 * rerun for the current publication. For more information see {@link #rerun() rerun}
	 * API method. Returns all principals rerun related to the publication, if
	 * any, otherwise returns null. You must transform the returned collection
	 * of documents to Enterprise Object Bridge objects or leverage proxy which
	 * is done automatically for you in Java Report SDK. For more details, see
	 * the GetParentCuid on IInfoObject and GetParentCuid IInfoObjects. If
	 * there is no recipient, return null.
	 * 
	 * @return java.util.Collection containing DSWSObjects.List,
	 *         {KIND=val1,ID=val2,SI_CUID=val3}, where, based on KIND value: If
	 *         val1 equals UserGroup, val2 and val3 equal UserGroup ID If val1
	 *         equal "Folder", val2 and val val3 are Folder ids If val1 equals
	 *         User, val2 and val3 equal User ID.
	 * @throws SDKExcpetion
	 *             when connection is no longer available or SDK server runtime
	 *             error
	 */
	public Collection getPrincipalsReRun() throws SDKException;

	/**
	 * Returns all dynamic recipients if any, otherwise return null.
	 * 
	 * @return IPublicationDynamicRecipients which is collection of dynamic
	 *         recipients
	 * @see #getDynamicRecipientsReRun
	 * @see #getExcludedDynamicRecipients
	 * @throws SDKException
	 */
	public IPublicationDynamicRecipients getDynamicRecipients()
			throws SDKException;

	/**
	 * Used to get dynamic recipient Profile Value Mappings Returns
	 * IPublicationDynaRecipientProfileValueMappings object with supplied
	 * information
	 * 
	 * @see IPublicationDynaRecipientProfileValueMappings
	 */
	public IPublicationDynaRecipientProfileValueMappings getDynamicRecipientsProfileValueMappings()
			throws SDKException;

	/**
	 * This method retrieves the principals excluded from the scope for current
	 * publication. For more information about publication scopes see {@link #getPrincipals() getPrincipals}
	 * method. Returns all dynamic recipients which need to be excluded if any,
	 * otherwise return null.
	 * 
	 * @return IPublicationDynamicRecipients which is collection of dynamic
	 *         recipients
	 * @see #getDynamicRecipients
	 * @see #getDynamicRecipientsReRun
	 * @throws SDKException
	 */
	public IPublicationDynamicRecipients getExcludedDynamicRecipients()
			throws SDKException;

	/**
	 * This methods retrieves the dynamic recipients to be included during the
	 * next rerun for the current publication. For more information see {@link #rerun()
	 * rerun} API method
	 * 
	 * @return IPublicationDynamicRecipients which is collection of dynamic
	 *         recipients
	 * @see #getDynamicRecipients
	 * @see #getExcludedDynamicRecipients
	 * @throws SDKException
	 */
	public IPublicationDynamicRecipients getDynamicRecipientsReRun()
			throws SDKException;

	/**
	 * This method indicates if all existing principals and dynamic recipients,
	 * part of a static or dynamic scope respectively, must be rerun or only
	 * the new ones.For more information see {@link #rerun() rerun} API
	 * method
	 * 
	 * @return <code>true</code> if all the principals must be rerun,
	 *         <code>false</code> otherwise
	 * @see #setDynamicRecipientsReRunAll
	 * 
	 * @throws SDKException
	 */
	public boolean isDynamicRecipientsReRunAll() throws SDKException;

	/**
	 * This method is used to indicate that all principals and dynamic
	 * recipients must be rerun or only the new ones. For more information see
	 * {@link #rerun() rerun} API method
	 * 
	 * @param enable
	 *            enable or disable all the rerun recipients (including dynamic
	 *            recipients)
	 * @see #isDynamicRecipientsReRunAll
	 * 
	 * @throws SDKException
	 */
	public void setDynamicRecipientsReRunAll(boolean enable)
			throws SDKException;

	/**
	 * This method retrieves the output format of the current publication
	 */
	public int getOutputFormat();

	/**
	 * This method is used to set the output format of the current publication
	 * 
	 * @param format
	 *            output format of the publication
	 * @throws SDKException
	 */
	public void setOutputFormat(int format) throws SDKException;
	
	/**
	 * Gets the Profile catalog value to use. Returns IPublicationProfileTargets 
	 * object with Profile Properties set.
	 * @see IPublicationProfileTargets
	 */
	public IPublicationProfileTargets getProfileTargets() throws SDKException;
	
	/**
	 * This method is used to update the current processing info of the
	 * publication
	 * 
	 * @param prop
	 *            processing info needs to be updated
	 * @throws SDKException
	 */
	public void refreshProcessingInfo(
			IProcessingInfo prop) throws SDKException;

	/**
	 * This method is used to subscribe a user to the publication
	 * 
	 * @param callerId
	 *            ID as defined in CMS repositry
	 * @return <code>true</code> if the user was subscribed to the publication,
	 *         <code>false</code> otherwise.
	 * 
	 * @throws SDKExcpetion
	 *             when connection is no longer and SDK server runtime error
	 */
	public boolean subscribe(int callerId) throws SDKException;

	/**
	 * This method is used to unsubcribe a user from the publication. If there
	 * is no relation exist, it will do nothing and return false
	 * 
	 * @param callerId
	 *            ID as defined in CMS repositry
	 * @return <code>true</code> if user has unsubscribe from the publication
	 *         successful, <code>false</code> otherwise.
	 * 
	 * @throws SDKExcpetion
	 *             when connection is no longer available and SDK server
	 *             runtime error
	 */
	public boolean unsubscribe(int callerId) throws SDKException;

	/**
	 * This method is used to determine if the publication is subscribed by a
	 * user.
	 * 
	 * @param callerID ID as defined in CMS repository
	 * @return <code>true</code> if user is subscribed to the publicaton,
	 *         <code>false</code> otherwise.
	 * 
	 * @throws SDKExcpetion
	 *             when connection is no longer available and SDK server
	 *             runtime error
	 */
	public boolean isSubscribed(int callerID) throws SDKException;

	/**
	 * This method is used to return users who have not personalized all values
	 * for their profile. Hence they did not get all data
	 * 
	 * @return Set of users who have not personalized all profile values
	 *         otherwise returns null
	 * @throws SDKExcpetion
	 *             when connection is not longer available or SDK server
	 *             runtime error
	 */
	public Set getNoProfileUsers() throws SDKException;

	/**
	 * Gets the profile resolution type(<code>CeProfileResolutionType</code>) of the current publication 
	 * @see IPublicationBase.CeProfileResolutionType
	 */
	public int getProfileResolutionType() throws SDKException;

	/**
	 * Sets the profile resolution type of the current publication
	 * @param profileResType the <code>CeProfileResolutionType</code> int value which publication will be set to
	 * @see IPublicationBase.CeProfileResolutionType
	 */
	public void setProfileResolutionType(int profileResType)
			throws SDKException;

	/**
	 * Retrieves the object that represents a Publication scope.
	 * Before running the publication, these objects must be initialized with 
	 * data (so that dynamic defaults can be accurately computed):
	 * 1. InfoObject of type CI_APPOBJECTS if IPublicationScope::isSpecialFolder is True
	 * 2. InfoObject of type FOLDER if IPublicationScope::isStaticFolder is True
	 * 3. InfoObject of type FILTER if IPublicationScope::isFilter is True
	 * 4. InfoObject specified with "SI_KEY" if it's a table, "SI_ID" "SI_CUID" if not, if IPublicationScope::getCeObject returns the corresponding object. 
	 * 5. Scope contents must be refreshed before calling rerun(), if the scope being re-run is IPublicationScope::isPerDocument, IPublicationScope::isFilter, or IPublicationScope::isStaticFolder
	 */
	public Set getScopes() throws SDKException;

	/**
	 * Returns the publication event handlers if any, otherwise return null
	 * 
	 * @throws SDKException
	 */
	public IPublicationEventHandlers getPublicationEventHandlers()
			throws SDKException;

	/**
	 * Retrieves the ID of the document that this publication uses as a global delivery rule.
	 */
	public int getGlobalDeliveryRuleDocID();

	/**
	 * Sets the document ID of the document that this publication uses as a global delivery rule.
	 */
	public void setGlobalDeliveryRuleDocID(int globalDeliveryRuleDocID)
			throws SDKException;

	/**
	 * Retrieves the the formula being used to run the global delivery rule
	 * boolean expression.
	 */
	public String getGlobalDeliveryRuleExpression();

	/**
	 * Sets a boolean expression to use when running the global delivery rule.
	 */
	public void setGlobalDeliveryRuleExpression(
			String globalDeliveryRuleExpression) throws SDKException;

	/**
	 * Retrieves a boolean value indicating whether this publication delivers
	 * documents only when the global delivery rule is true and the global
	 * delivery rule is for an Crystal Report or Analytics workspace.
	 */
	public boolean isGlobalDeliverIfAlertIsTrue() throws SDKException;

	/**
	 * Set a boolean value that if true, the global delivery rule returns a
	 * value of true if return rows are greater than 0.
	 */
	public void setGlobalDeliverIfAlertIsTrue(boolean bDeliverIfAlertIsTrue)
			throws SDKException;

	/**
	 * If true, reports the full data set out to the users regardless of the profile values in place.
	 * If False, and users have less profile values associated, the full data set is reported out by default.
	 */
	public boolean isShowAllDataForNullProfileValues();

	/**
	 * If true, reports the full data set out to the users regardless of the profile values in place.
	 * If False, and users have less profile values associated, the full data set is reported out by default.
	 */
	public void setShowAllDataForNullProfileValues(boolean isShowAllData)
			throws SDKException;

	/**
	 * This method is used to get the state of passbased bursting of the
	 * current publication
	 * 
	 * @throws SDKException
	 */
	public long getMultiPassBursting() throws SDKException;

	/**
	 * This method is used to set the state of passbased bursting of the
	 * current publication
	 * 
	 * @throws SDKException
	 */
	public void setMultiPassBursting(long bPassBasedBurst) throws SDKException;

	/**
	 * This method is used to retrieve the burst mode of the current
	 * publication. Bursting mode is independent of multi-pass bursting option.
	 * 
	 * @throws SDKException
	 */
	public long getBurstingMode() throws SDKException;

	/**
	 * This method is used to set the burst mode of the current publication
	 * 
	 * @param burstingMode
	 * @throws SDKException
	 */
	public void setBurstingMode(long burstingMode) throws SDKException;

	/**
	 * This method returns the ScopeBatchSize on the current Publication. The ScopeBatchSize
	 * is defined when Publication defines its set of bursting modes. Refer
	 * to the Publication plugin for details.
	 *
	 * @throws SDKException
	 */
	public int getScopeBatchSize()
			throws SDKException;
	
	/**
	 * This method is used to set the scope batch size of the current publication
	 * 
	 * @param scopeBatchSize
	 * @throws SDKException
	 */
	public void setScopeBatchSize(int scopeBatchSize) throws SDKException;

	/**
	 * This method gives a collection of PublicationDocumentProfileTargets objects. 
	 * This object is used to set Document profile targets on a publication. For each 
	 * document just set the Document Profile Targets on the object.Same as how the 
	 * publication wizard does it
	 * @return Collection of IPublicationDocumentProfileTargets objects 
	 * @throws SDKException
	 */
	public IPublicationDocumentProfileTargets getPublicationDocumentProfileTargets()
			throws SDKException;

	/**
	 * Returns the processing state of the publication.
	 */
	public IPublicationState getPublicationState();


	/**
	 * This method retrieves the InfoStore Processing Info value. Passing a key
	 * into this method allows you to retrieve sub-properties that are stored in
	 * ProcessingInfo e.g. If you call
	 * getProcessingInfo(ProcessingInfoKinds.KEY_PROCESSINGINFO) you'll get the
	 * InfoStore action's processing info.
	 * 
	 * @param docID
	 *            the document ID to get the InfoStore action's processing info
	 * @return Sub-property of the ProcessingInfo
	 * @throws SDKException
	 */
	public IProperties getDocumentProcessingInfo(int docID)
			throws SDKException;
	
	/**
	 * This method retrieves the object form of the InfoStore Processing Info value. 
	 * Passing a key into this method allows you to retrieve ProcessingInfo values 
	 * of all Complex types(such as IProperties, IDestinationPluginArtifactFormats).
	 * 
	 * @param docID the document ID to get the InfoStore action's processing info
	 * @return Object of all Complex types of the ProcessingInfo
	 * @throws SDKException
	 */
	public Object getDocumentProcessingInfoObject(int docID)
			throws SDKException;
	
	/**
	 * This method allows the caller to store a complex processing information e.g. array
	 * of properties.
	 *
	 * @param docID the document ID
	 * @param name The processing information name e.g. kind_login
	 * @param nameValueProps The processing information value
	 * @throws SDKException
	 */
	public void setDocumentProcessingInfo(int docID, String name, IProperties nameValueProps)
			throws SDKException;
	
	/**
	 * Removes the processing information stored for the given document.
	 * 
	 * @param docID the document ID
	 */
	public void removeDocumentProcessingInfo(int docID);
	/**
	 * This method retrieves the ID of the log file associated with the current
	 * publication
	 * 
	 * @See IInfoObject
	 */
	public int getLogFileID();

	/**
	 * This method is used to set the ID of the log file associated with the
	 * current publication
	 * 
	 * @throws SDKException
	 */
	public void setLogFileID(int bLogFileID) throws SDKException;

	/**
	 * This method is used to retrieve the name of the publication server
	 * distributing the current publication The return value is the name of the
	 * publication server that's added from the InfoStore actions processing
	 * info which is an IPublicationServer string.
	 * 
	 * @return name of the publication server distributing the current
	 *         publication
	 */
	public String getPublicationServerName();

	/**
	 * This method is used to set the name of the publication server
	 * distributing the current publication
	 * 
	 * @param sName name of the publication server
	 */
	public void setPublicationServerName(String sName);

	/**
	 * This method checks the integrity of the current publication. If any
	 * errors found throws SDKExcpetion If none, returns void.
	 * 
	 * @throws SDKException
	 */
	public void checkPublicationIntegrity() throws SDKException;

	/**
	 * This method is used to retrieve the method of determitating the delivery
	 * rule options If it returns AllOrNothing, it will deliver all pieces of
	 * each recipient OR none of them, based on whether the rule expression
	 * return true on all files. If it resturns SkipIndividualDocuments, this
	 * will force a check for each recipient and document. This option should
	 * be used if there are multiple recipient/documents pairs.
	 * 
	 * @return the delivery rule option to use For valid values, see
	 *         CeDeliveryRuleOption
	 */
	public int getDeliveryRuleOptions();

	/**
	 * This method sets the option to use for delivery rule logic
	 * All-or-Nothing - Deliver all pieces of each recipient OR none of them,
	 * based on whether the rule expression returns true on ALL the files.
	 * Fastest, but won't work if there are multiple recipient/documents that
	 * requires different rule expressions.
	 * 
	 * Skip-individual-Documents - Force a check for each recipient and
	 * document. Should be used if there are multiple recipient/documents
	 * pairs.
	 * 
	 * @param delRuleOptions
	 *            For valid values, see CeDeliveryRuleOption
	 * @throws SDKException
	 */
	public void setDeliveryRuleOptions(int delRuleOptions)
			throws SDKException;

	/**
	 * This method is used to rerun the publication.
	 * 
	 * @throws SDKException
	 */
	public void rerun() throws SDKException;

	/**
	 * This method gets the formats supported by the default destination plugin
	 * 
	 * @return IDestinationPluginArtifactFormats object
	 * 
	 * @see IDestinationPluginArtifactFormats
	 */
	public IDestinationPluginArtifactFormats getDefaultDestinationPluginArtifactFormats();

	/**
	 * used to specify whether bursting should delete the ScopeBatch object or
	 * not A result of false should be stored in
	 * MonitorHistory::KindResults/<StartedRecipient::StartDate>/<set
	 * StartedRecipient::KindUserGroupNumber !=
	 * PublicationStatus::KindNumSuccess>
	 */
	public void setCleanupScopeBatch(boolean b);

	/**
	 * returns a Batch cleanup boolean.
	 */
	public boolean isCleanupScopeBatch();

	/**
	 * Returns if the procesed count in the current batch.
	 */
	public int getProcessedRecipientCount();

	/**
	 * Number of recipients processed in current batch.
	 */
	public void setProcessedRecipientCount(int iCount);

	/**
	 * Number of successfull recipients processed in current batch.
	 */
	public int getSucceededRecipientCount();

	/**
	 * Number of successfull recipients processed in current batch.
	 */
	void setSucceededRecipientCount(int iCount);

	/**
	 * load marker for log file uploads
	 */
	public void setLastLogUploadPosition(String sSaveMarker);

	/**
	 * Retrieves marker for log file uploads
	 */
	public String getLastLogUploadPosition();

	/**
	 * Set previous server name
	 * 
	 * @param sServerName
	 */
	public void setPreviousServerName(String sServerName);

	/**
	 * Get previous server name
	 */
	public String getPreviousServerName();

	/**
	 * This method indicates whether the CS supports PDF merging or not merging or not
	 * @return boolean
	 */
	public boolean isPdfMergeSupported();

	/**
	 * This method will return the personalization interface.
	 * @see IPublicationPersonalization
	 */
	public IPublicationPersonalization getPersonalization() throws SDKException;

	/**
	 * Codes for getOutputFormat and setOutputFormat.
	 */
	public interface CeFormatType {
		/** Indicates a Report in crystal Report FULLCLIENT format. */
		int FULLCLIENT = 0;
		/** Indicates the type of object as a PDF file. */
		int PDF = 1;
		/** Indicates the type of object as a Web page. */
		int HTML = 2;
		/** Indicates the type of object as a Microsoft excel file. */
		int EXCEL = 3;
	}

	/**
	 * Codes for getProfileResolutionType and setProfileResolutionType.
	 */
	public interface CeProfileResolutionType {
		/**
		 * Destination Profile resolution method clobbers whole destination tree for those
		 * originations which processed before, overwrites only those  destinations that are changed
		 * when re-run
		 */
		int ceTreeWalk = 0;

		/**
		 * Destination Profile resolution method merges all the profiles
		 * destinations for all recipients
		 */
		int ceWalkMerge = 1;
	}

	/**
	 * Long codes for getBurstingMode and setBurstingMode.
	 */
	public interface CeDataBurstingMode {
		/**
		 * Data bursting mode to represent Standard behavior for expired save
		 * data We run the main query - filter the result set into subsets that
		 * map to documents.
		 */
		long ceSinglePass = 0;

		/**
		 * Data bursting mode to represent { Dynamic Recipients save data to a
		 * temporary table during main query run. Process documents single-pass
		 * linked to dynamic recipients. Subsequent documents use the temporary
		 * table as the primary source of data for each recipient.
		 */
		long ceMultiplePass = 1;

		/**
		 * Data bursting mode to represent { The publication will take every
		 * recipient and run that recipient's query. This is in addition to
		 * having a set of default data that is run when there are no JPD Based
		 * Personalization objects associated with a Recipient }.
		 */
		long cePerRecipientBursting = 2;
	}

	/**
	 * An enumeration of the valid values for handling action after failure of a
	 * Delivery Rule Check
	 */
	public interface CeDeliveryRuleOption {
		/**
		 * The delivery rule checking will be cancelled if a failed delivery
		 * rule check on any delivery item is seen.
		 */
		int AllOrNothing = 1;

		/**
		 * Even though one Delivery Rule check fails, other checks before they
		 * also will be done to judge whether the publication should	be delivered.
		 */
		int SkipIndividualDocuments = 2;

	}
}

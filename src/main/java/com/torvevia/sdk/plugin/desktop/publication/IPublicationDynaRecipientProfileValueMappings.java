package com.torvevia.sdk.plugin.desktop.publication;

import com.dranetor.sdk.exception.SDKException;

/**
 * Each getter and setter names a database field or user name used to map dynamic recipients; the
 * setters may throw SDKException.
 */
public interface IPublicationDynaRecipientProfileValueMappings {
	/**
	 * Returns the name of the database field that contains the name of the dynamic recipient, if it was set
	 * @return database field name
	 */
	public String getName();
	
    /**
     * Sets the database field name that contains the name of the dynamic recipient, if it was set
     * @param name the database field name
     */
	public void setName(String name) throws SDKException;
	
	/**
	 * Returns the database field name that contains the full (friendly) name of the dynamic recipient
	 * @return database field name
	 */
	public String getFullName();
	
	/**
	 * Sets the database field name that contains the full (friendly) name of the dynamic recipients
	 * @param fullName database field name
	 */
	public void setFullName(String fullName) throws SDKException;

	/**
	 * Returns the database field name that contains the email address of the dynamic recipients
	 *
	 * @return database field name
	 */
	public String getEmailAddress();

	/**
	 * Sets the database field name that contains the email address of the dynamic recipients
	 * @param emailAddress database field name
	 */
	public void setEmailAddress(String emailAddress) throws SDKException;
    
    /**
	 * Gets the Enterprise user's username which represents the dynamic recipients
	 * @return enterprise user name
	 */
	public String getEnterpriseUserName();
	
	/**
	 * Sets the Enterprise user's username which represents the dynamic recipients
	 * @param enterpriseUserName enterprise user name
	 */
	public void setEnterpriseUserName(String enterpriseUserName) throws SDKException;
	
	/**
	 * Returns the IDynamicRecipientPerDocProfileMappings collection, 
	 * which would contain the list of documents that the 
	 * dynamic recipient has access to
	 * @see IDynamicRecipientPerDocProfileMappings
	 * @return IDynamicRecipientPerDocProfileMappings collection
	 */
	public IDynamicRecipientPerDocProfileMappings getPerDocProfileValueMappings() throws SDKException;
	
	/**
	 * Returns the IDynamicRecipientProviderColumns collection, 
	 * which would contain the list of columns (database fields)
	 * that the dynamic recipient data provider will return
	 * @see IDynamicRecipientProviderColumns
	 * @return IDynamicRecipientProviderColumns collection
	 */
	public IDynamicRecipientProviderColumns getProviderColumns() throws SDKException;
}

package com.dranetor.sdk.plugin.desktop.user;

import com.torvevia.sdk.plugin.desktop.common.IReceivedAlertNotifications;
import com.dranetor.sdk.exception.SDKException;

import java.util.Locale;
import java.util.Set;

/**
 * These constants and accessors are shared by the user interface and its implementation. Most
 * setters here take effect only when the user object is saved.
 */
public interface IUserBase
{
	 /**
	    * InfoObject Kind of an IUser object
	    */
	    public static final String KIND = "User";

	    /**
	     * InfoObject ProgID of an IUser object
	     */
	    public static final String PROGID = "CrystalEnterprise." + KIND;

	    /**
	     * Connection types for IUser objects.
	     */
	    public static final int NAMED = 0;
	    /**
	     * These are the two values accepted by setConnection and returned by getConnection.
	     */
	    public static final int CONCURRENT = 1;
	
	    /**
	     * Action types for recent document lists.
	     *
	     */
	    public interface RecentActionType
	    {
	        /**
	         *  The ActionType for a View Recent list
	         */
	        public static final int VIEW = 1;
	        /**
	         *  The ActionType for a Schedule Recent list
	         */
	        public static final int EDIT = 2;
	        /**
	         * EDIT and SCHEDULE share the value 2, so the two cannot be told apart by this number.
	         * Passing either to getRecentDocuments selects the same list.
	         */
	        public static final int SCHEDULE = 2;
	    }
	/**
	 * Get the full name ( description ) User.
	 *
	 * @return  the full name of the user.
	 * @throws  SDKException
	 */
	public String getFullName() throws SDKException;

	/**
	 * Sets the full name ( description ) of one User. It will take effect only
	 * when the user object is saved.
	 * It represents the description property of the user.
	 *
	 * @param name the full name of the user.
	 */
	public void setFullName( String name );

	/**
	 * Indicates whether the user's password is allowed to expire.
	 *
	 * @return true if password expiry is allowed, false otherwise.
	 */
	public boolean isPasswordExpiryAllowed();

	/**
	 * @param value whether password expiry is allowed.
	 */
	public void setPasswordExpiryAllowed( boolean value );

	/**
	 * Bit-wise flag the indicates if user has to change password at next logon.
	 *
	 * @return true if the processor shall enforce this user to change his
	 *         password at his next logon. Otherwise, returns false.
	 */
	public boolean isPasswordToChangeAtNextLogon();

	/**
	 * @param value whether the password must be changed at next logon.
	 */
	public void setPasswordToChangeAtNextLogon( boolean value );

	/**
	 * Bit-wise flag the indicates whether the user is allowed to change his own password or not.
	 *
	 * @return true if the user is allowed to change his own password. Otherwise, returns false.
	 */
	public boolean isPasswordChangeAllowed();

	/**
	 * @param value whether the user may change his own password.
	 */
	public void setPasswordChangeAllowed( boolean value );

	/**
	 * Get the ConnectionType of this User
	 *
	 * @return the ConnectionType for this user.
	 */
	public int getConnection();

	/**
	 * Set the ConnectionType for this User.It will take effect only when the
	 * user object is saved. It represents the Connection property of the
	 * user.
	 *
	 */
	public void setConnection(int value);

	/**
	 * Update the password value. It will take effect only when the user object
	 * is saved.
	 *
	 * @param Password Set the new password of the user.
	 */
	public void setNewPassword( String Password );

	/**
	 * Change the password value. It will take effect only when the user object
	 * is saved. It represents the change password property of the user.
	 *
	 * @param oldPwd the old password of the user.
	 * @param newPwd the new password of the user.
	 */
	public void changePassword( String oldPwd, String newPwd );

	/**
	 * Obtain a Set of a user's parent Groups.
	 *
	 * @return   a Set containing the parent groups of the user.
	 */
	public Set getGroups();

	/**
	 * Get the InfoStore profile associated with the user.
	 *
	 * @param appName The name of the profile.
	 *
	 * @return    The profile.
	 */
	public String getProfileString( String appName ) throws SDKException;

	/**
	 * Set the InfoStore profile associated with the user. It will take effect only when the
     * user object is saved.
	 *
	 * @param appName The name of the profile.
	 * @param profileData     The actual profile.
	 */
	public void setProfileString( String appName, String profileData );

	/**
	 * Remove the InfoStore profile associated with the user. It will take effect only when the
     * user object is saved.
	 *
	 * @param appName The name of the profile to remove.
	 */
	public void removeProfileString( String appName ) throws SDKException;

	/**
	 * Get an container for the user's aliases.  You can add, change and delete aliases from this returned container.  The aliases
     * are not saved until you call IUser.save().
	 *
	 * @return the IUserAliases object.
	 */
	public IUserAliases getAliases();

	/**
	 * Get the email address of this user.  If this user does not have one, this method will return null.
	 *
	 * @return the email address or null if the alias does not exist.
	 */
	public String getEmailAddress() throws SDKException;


	/**
	 * Set the email address of this user.  If an email alias for this user does not exist, one will be created; otherwise the existing one is modified.  It will take effect
     * only when the user object is saved.
	 *
	 * @param emailAddress the email address.
	 */
	public void setEmailAddress(String emailAddress);

	/**
	 * Check to see if a user has a secondary credential
	 * @param strCredKey The credential key string.
	 * @return a boolean indicating the existence of a credential.
	 * @exception SDKException if there are errors examining the users credential.
	 */
	public boolean hasSecondaryCredential(String strCredKey) throws SDKException;

	/**
	 * Add a secondary credential associated to this user.  It will take effect only when the
     * user object is saved.
	 *
	 * @param strCredKey The credential key string.
	 * @param strCredVal The credential value.
	 * @exception SDKException if there are errors adding the secondary credential
	 */
	public void addSecondaryCredential(String strCredKey, String strCredVal) throws SDKException;

	/**
	 * Remove a secondary credential. It will take effect only when the
     * user object is saved.
	 *
	 * @param strCredKey The credential key string.
	 * @exception SDKException if there are errors deleting the secondary credential
	 */
	public void removeSecondaryCredential(String strCredKey) throws SDKException;

	/**
	 * Check to see if attribute binding is enabled for a user.
	 * @return flag for whether attribute binding is enabled (true) or not (false).
	 */
	public boolean isAttributeBindingEnabled() throws SDKException;

	/**
	 * Sets the attribute binding enabled property
	 * @param enabled a boolean for if attribute binding should be enabled or not
	 */
	public void setAttributeBindingEnabled(boolean enabled);

	/**
	 * Get the ID of the favorites folder for this user. The favorites folder contains the
     * user's collection of favorites.
	 *
	 * @return the ID of the favorites folder.
	 */
	public int getFavoritesFolderID() throws SDKException;

	/**
	 * Get the ID of the Inbox folder for this user. The inbox folder contains the
     * user's collection of events.
	 *
	 * @return the ID of the Inbox folder.
	 */
	public int getInboxID() throws SDKException;

	/**
	 * Get the ID of the Personal Categories folder for this user.
     *
	 * @return the ID of the Personal Categories folder.
     *
	 */
	public int getPersonalCategoryID() throws SDKException;

	/**
	 * Get the Recent View or Recent Schedule list for this user. The collection
     * contains a list of the viewed or schedule documents associated with an
     * specified user.
	 * @param ActionType the type of recent list, one of the RecentActionType values.
	 * @return the corresponding recent document collection.
     * @throws SDKException if the list can not be retrieved.
	 */
	public IRecentDocuments getRecentDocuments( int ActionType ) throws SDKException;

	/**
	 * Return the preferred viewing locale of this user.
     * If the preferred viewing locale is not set, this method will return null.
	 *
	 * @return  the preferred viewing locale.
	 */
	public Locale getPreferredViewingLocale();

	/**
	 * Return the locale of this user.
     * If the locale is not set, this method will return null.
	 * @return  the locale of this user.
	 */
	public Locale getLocale();

	/**
	 * Set the preferred viewing locale of this user. It will take effect only when the
     * user object is saved.
	 *
	 * @param preferredViewingLocale the preferred viewing locale.
	 */
	public void setPreferredViewingLocale(Locale preferredViewingLocale);

	/**
	 * Set the locale of this user.  It will take effect only when the
     * user object is saved.
     *
     * @param locale Set the locale for this user.
	 *
	 */
	public void setLocale(Locale locale);
	/**
	 * Get the CIDs of the alerts this user has explicitly excluded.
	 *
	 * @return the set of CIDs.
     * @throws  SDKException  if the list can not be retrieved.
	 */
	public Set<Integer> getExcludedAlerts() throws SDKException;
    
    /**
     * Retrieve the ReceivedAlertNotification of this user
     *
     * @return  An instance of IReceivedAlertNotifications that contains all the alerts associated with this user
     * @throws  SDKException  if the ReceivedAlertNotification can not be retrieved.
     */
    public IReceivedAlertNotifications getReceivedAlertNotifications() throws SDKException;

	/**
	 * Get the CUID of the license key restriction of this user.
	 *
	 * @return license key's restrictive CUID or null if there is no restriction;
	 */
	public String getLicenseRestrictionCUID();

	/**
	 * Set a different CUID with which this user's content should be associated.
	 *
	 * @param cuid the CUID to set as the license key restriction.
	 */
	public void setLicenseRestrictionCUID(String cuid);
    
	/**
	 * @return The mapped attributes' names and values.  If the object does not have mapped attributes, this can return null.
	 */
    public IMappedAttributes getCustomMappedAttributes();
	
	/** 
	 * @return true if the object has any custom mapped attributes; false otherwise.
	 */
	public boolean hasCustomMappedAttributes();
}

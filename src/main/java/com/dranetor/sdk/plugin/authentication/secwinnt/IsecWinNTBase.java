package com.dranetor.sdk.plugin.authentication.secwinnt;

import com.dranetor.sdk.exception.SDKException;

/**
 * If a method does not throw an exception when run, its return value can be considered to
 * be the current value of the new property
 * If however an exception is thrown only trust the old value of the property and not the
 * return value, it could be lying!!!
 * if you set a method that has not exist in your InfoStore then an
 * exception will be thrown as soon as you perform a setProperties
 * @see com.dranetor.sdk.plugin.authentication.secwinnt.IsecWinNT
 * @see com.dranetor.sdk.plugin.desktop.user.IuserBase
*/
public interface IsecWinNTBase {

	/**
	 * A way to disable that its possible to logon throw this domain
	 * @throws SDKException if the property is not part of your InfoStore
	 * */
	public int getAvailability() throws SDKException;

	/**
	 * A way to disable that its possible to logon throw this domain
	 * */
	public void setAvailability(int value);

	/**
	 * @throws SDKException if the property is not part of your InfoStore
	*/
	public String getDefaultDomain() throws SDKException;

	/** The default domain used */
	public void setDefaultDomain(String value);

	/**
	 * List of mapped groups
	 * @throws SDKException if the property is not part of your InfoStore
	 * @see com.dranetor.sdk.plugin.authentication.secwinnt.IsecWinNT
	*/
	public String getMappedGroups() throws SDKException;

	/**
	 * List of mapped groups
	 * @see com.dranetor.sdk.plugin.authentication.secwinnt.IsecWinNT
	*/
	public void setMappingGroups(String value);

	/**
	 * @throws SDKException if the property is not part of your InfoStore
	*/
	public boolean isAliasAutoAdd() throws SDKException;

	/** This enables the Alias Auto add feature */
	public void setAliasAutoAdd(boolean value);

	/**
	 * @throws SDKException if the property is not part of your InfoStore
	 */
	public boolean isImportUsers() throws SDKException;

	/**
	 * Set this to <code>true</code> if you want to import date from Windows
	 * when a new alias is created
	 */
	public void setImportUsers(boolean value);

	/**
	 * @throws SDKException if the property is not part of your InfoStore
	*/
	public boolean isCreateNamedUsers() throws SDKException;

	/**
	 * Set this to <code>true</code> to automatically add users as
	 * Named Users instead of concurrent users
	 */
	public void setCreateNamedUsers(boolean value);

	/**
	 * @throws SDKException if the property is not part of your InfoStore
	 */
	public boolean isSSOEnabled() throws SDKException;

	/**
	 * Use this to enable to disable SSO for this domain
	 */
	public void setSSOEnabled(boolean value);

	/**
	 * Returns the CUID of the third party licenses restriction to apply with
	 * new users
	 */
	String getDefaultUserLicenseRestrictionCUID();

	/**
	 * Stores the CUID given; unlike the other setters it declares no SDKException, and the getter
	 * returns null when the property is absent rather than throwing.
	 */
	void setDefaultUserLicenseRestrictionCUID(String restrictionCuid);
}

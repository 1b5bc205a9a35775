package com.dranetor.sdk.plugin.desktop.usergroup;

import com.dranetor.sdk.exception.SDKException;

import java.util.Set;

public interface IUserGroupBase {

	/**
	 * Prog ID prefix of user group objects.
	 */
	final static String PROGID = "CrystalEnterprise.UserGroup";

	/**
	 * Kind string of user group objects.
	 */
	final static String KIND = "UserGroup";

	/**
	 * @return Returns the aliases.
	 */
	IUserGroupAliases getAliases();

	/**
	 * @return Returns the parent groups.
	 */
	Set getParentGroups();

	/**
	 * @return Returns the subgroups.
	 */
	Set getSubGroups();

	/**
	 * @return Returns the users.
	 */
	Set getUsers();

	/**
	 * Query the EPUserGroup's Profile Data.
	 * @param name The name of the value to retrieve.
	 * @return The value of the property, or null if it could not be found.
	 */
	public String getProfileString(String name) throws SDKException;

	/**
	 * Set a value in the EPUserGroup's Profile Data.
	 * This value can be retrieved by using getProfileString on any
	 * IUser object whose primary group membership is this IUserGroup.
	 * @param name The name of the value to set.
	 * @param value The new value
	 */
	public void setProfileString(String name, String value);

	/**
	 * Remove a profile value from the EPUserGroup
	 * @param name The name of the value to remove
	 *
	 */
	public void removeProfileString(String name) throws SDKException;
}

package com.dranetor.sdk.plugin.desktop.usergroup;

import com.dranetor.sdk.properties.ISDKSet;

/**
 * Alias names take the form "authentication:value"; the part before the first colon is the
 * authentication type.
 */
public interface IUserGroupAliases extends ISDKSet<IUserGroupAlias> {

	/**
	 * This method is deprecated.  Use addExisting or
	 * addNew instead.<p>
	 *
	 * Add a new alias for the parent IUserGroup.<p>
	 *
	 * The alias must not refer to an existing secEnterprise user account.
	 * If the authenticationType is secEnterprise, this method will throw an
	 * IllegalArgumentException.<p>
	 *
	 * If no exception is thrown, a new IUserGroupAlias object is added to the
	 * list of IUserGroupAlias objects for this IUserGroup.
	 *
	 * @param aliasValue The value for the alias.  For non-Enterprise logons,
	 * this is the plug in logon name.
	 * @param disabled Set to <b>true</b> to disable the alias.
	 * @return The newly added IUserGroupAlias object.
	 */
	@Deprecated
	IUserGroupAlias add(String aliasValue, boolean disabled);

	/**
	 * Add an existing CMS alias to the set of IUserGroupAlias objects.<p>
	 *
	 * The alias ID must not have "secEnterprise" as the authentication, so it
	 * cannot refer to an existing secEnterprise user account.
	 * If the authenticationType is secEnterprise, this method will throw an
	 * IllegalArgumentException.<p>
	 *
	 * If no exception is thrown, a new IUserGroupAlias object is added to the
	 * list of IUserGroupAlias objects for this IUserGroup.<p>
	 *
	 * @param aliasValue The value for the alias.  For non-Enterprise logons,
	 * this is the plug in logon name.
	 * @param aliasId The ID of the alias, prefixed with its authentication.
	 * @param disabled Set to <b>true</b> to disable the alias.
	 * @return The newly added IUserGroupAlias object.
	 */
	IUserGroupAlias addExisting(String aliasValue, String aliasId, boolean disabled);

	/**
	 * Add a new alias to the set of IUserGroupAlias objects.<p>
	 *
	 * The newly added IUserGroupAlias will be saved to the database when the parent
	 * IInfoObject is saved.
	 *
	 * @param aliasName The value for the alias of an Enterprise user.
	 * The authentication type will be secEnterprise.
	 * @param disabled Set to <b>true</b> to disable the alias.
	 * @return The newly added IUserGroupAlias object.
	 */
	IUserGroupAlias addNew(String aliasName, boolean disabled);
	
}

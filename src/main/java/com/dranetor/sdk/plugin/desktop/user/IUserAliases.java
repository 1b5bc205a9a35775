package com.dranetor.sdk.plugin.desktop.user;

import com.dranetor.sdk.properties.ISDKSet;

/**
 * <p>The IUserAliases interface represents a collection of IUserAlias objects </p>
 * <p>You can retrieve an IUserAliases  object using the IUser.getAliases method.</p>
 *
 */
public interface IUserAliases extends ISDKSet<IUserAlias>
{

    /**
     * @deprecated use IUserAliases.addExisting or IUserAliases.addNew instead.
     */
	@Deprecated
    public IUserAlias add(final String name, final String strProgID, final boolean makeDefault);

    /**
     * Add a new IUserAlias object.
     *
     * @param aliasName   the name of the alias.
     * @param isDefault   whether the alias is the default one.
     * @return       the new IUserAlias object that you added to the set.
     */  
    public IUserAlias addNew(String aliasName, boolean isDefault);
    
    
    /**
     * Add an existing IUserAlias object.
     *
     * @param aliasName  the name of the alias.
     * @param type       the type of the alias.
     * @param isDefault  whether the alias is the default one.
     * @return      the new IUserAlias object that you added to the set.
     */
    public IUserAlias addExisting(String aliasName, String type, boolean isDefault);

}

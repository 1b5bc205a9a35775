package com.torvevia.sdk.plugin.desktop.licenserestriction;

/**
 * Base methods of a license restriction object. 
 */
public interface ILicenseRestrictionBase 
{
    /**
     * Return the object's list of restricted rights of the underlying restrictedRights 
     * property.
     * <p>
     * This list is read-only.
     * </p>
     * 
     * @return a non-null list of restricted rights
     */
    public IRestrictedRights getRestrictedRights();
}

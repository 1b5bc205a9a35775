/*
 * Declares get/set pairs for the OraApps plug-in settings: user sync, default domain, loopback
 * CMS, alias and user import flags, availability, services, and the domain account and TNS admin
 * values. Every getter declares SDKException, and no setter declares a checked exception.
 */
package com.dranetor.erps.oraapps.auth.secconfig;

import com.dranetor.sdk.exception.SDKException;

public interface IsecOracleAppsBase
{
    public boolean getForceSyncUser() throws SDKException;

    public void setForceSyncUser(boolean value);

    public void setDefDomain(String val);

    public String getDefDomain() throws SDKException;

    void setLoopBackCMS(String CMS);

    String getLoopBackCMS() throws SDKException;

    public boolean isAliasAutoAdd() throws SDKException;

    public void setAliasAutoAdd(boolean aliasAutoAdd);

    public void setImportUsers(boolean importUsers);

    public boolean isImportUsers() throws SDKException;

    public void setCreateNamedUsers(boolean createUsers);

    public boolean isCreateNamedUsers() throws SDKException;

    public int getAvailability() throws SDKException;

    public void setAvailability(int available);

    /**
     * OraAppsDesktop keeps the services string under SI_OA_DOMAIN_VALS and has no separate
     * services key.
     */
    public String getServices() throws SDKException;

    public void setServices(String services);

    public void setOraDomainUser(String name);

    public String getOraDomainUser() throws SDKException;

    public void setOraDomainPasswd(String password);

    public String getOraDomainPasswd() throws SDKException;

    public void setOraTnsAdmin(String tnsAdmin);

    public String getOraTnsAdmin() throws SDKException;
}

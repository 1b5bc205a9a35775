/*
 * Exposes the Windows NT authentication settings of an info object as typed accessors over the
 * property store inherited from AbstractInfoObject. Each getter looks up one property ID with
 * getProperty and casts the stored value to its type. Each setter boxes its argument where needed
 * and writes it with setProperty under the same ID its matching getter reads. When a property is
 * absent, every getter throws PropertyNotFound carrying that ID, except the license restriction
 * getter, which returns null.
 */
package com.dranetor.sdk.plugin.authentication.secwinnt.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.plugin.authentication.secwinnt.IsecWinNT;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * The IsecWinNT and the IuserBase are the same as DesktopTypes except
 * the following restrictions:
 * All mentionings of group should be parsed upon winnt groups not enterprise groups and imported to
 * enterprise groups.
 *
 * @see com.dranetor.sdk.plugin.authentication.secwinnt.IsecWinNT
 * @see com.dranetor.sdk.plugin.desktop.user.IuserBase
 */
public class SecWinNTDesktop
extends AbstractInfoObject
implements IsecWinNT
{

    public SecWinNTDesktop()
    {
    }

    /**
     * @see IsecWinNT#getAvailability()
    */
    public int getAvailability() throws SDKException
    {
        IProperty prop = getProperty(PropertyIDs.SI_AVAIL);
        // An absent property raises an exception instead of defaulting to 0, so callers can tell a
        // missing value from a stored zero.
        if(prop == null)
        {

            throw new SDKException.PropertyNotFound(PropertyIDs.SI_AVAIL);
        } else
        {

            // The cast assumes the stored value is an Integer; any other type raises
            // ClassCastException rather than SDKException, and a null value fails on unboxing.
            return ((Integer)prop.getValue()).intValue();
        }
    }

    /**
     * @see IsecWinNT#setAvailability(int)
    */
    public void setAvailability(int value)
    {

        // The int is boxed because setProperty takes the value as an object.
        setProperty(PropertyIDs.SI_AVAIL, new Integer(value));
    }

    /**
     * @see IsecWinNT#getDefaultDomain()
    */
    public String getDefaultDomain() throws SDKException
    {
        IProperty prop = getProperty(PropertyIDs.SI_DEFAULT_DOMAIN);
        if(prop == null)
        {

            throw new SDKException.PropertyNotFound(PropertyIDs.SI_DEFAULT_DOMAIN);
        } else
        {

            // The cast assumes a String; a property that is present but holds null returns null
            // without throwing.
            return (String)prop.getValue();
        }
    }

    /**
     * @see IsecWinNT#setDefaultDomain(java.lang.String)
    */
    public void setDefaultDomain(String value)
    {

        setProperty(PropertyIDs.SI_DEFAULT_DOMAIN, value);
    }

    /**
     * @see IsecWinNT#getMappedGroups()
    */
    public String getMappedGroups() throws SDKException
    {
        IProperty prop = getProperty(PropertyIDs.SI_MAPPED_GROUPS);
        if(prop == null)
        {

            throw new SDKException.PropertyNotFound(PropertyIDs.SI_MAPPED_GROUPS);
        } else
        {

            return (String)prop.getValue();
        }
    }

    /**
     * @see IsecWinNT#setMappingGroups(java.lang.String)
    */
    public void setMappingGroups(String value)
    {

        // Writes the same SI_MAPPED_GROUPS ID that getMappedGroups reads, even though the two
        // method names differ.
        setProperty(PropertyIDs.SI_MAPPED_GROUPS, value);
    }

    /**
     * @see IsecWinNT#isAliasAutoAdd()
    */
    public boolean isAliasAutoAdd() throws SDKException
    {
        IProperty prop = getProperty(PropertyIDs.SI_ALIAS_AUTOADD);
        if(prop == null)
        {

            throw new SDKException.PropertyNotFound(PropertyIDs.SI_ALIAS_AUTOADD);
        } else
        {

            // A present property whose value is null passes the cast and then throws
            // NullPointerException when unboxed.
            return ((Boolean)prop.getValue()).booleanValue();
        }
    }

    /**
     * @see IsecWinNT#setAliasAutoAdd(boolean)
    */
    public void setAliasAutoAdd(boolean value)
    {

        // The boolean is boxed because setProperty takes the value as an object.
        setProperty(PropertyIDs.SI_ALIAS_AUTOADD, new Boolean(value));
    }

    /**
     * @see IsecWinNT#isImportUsers()
     */
    public boolean isImportUsers() throws SDKException
    {
        IProperty prop = getProperty(PropertyIDs.SI_IMPORT_USERS);
        if (prop == null)
        {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_IMPORT_USERS);
        }
        else
        {
            return ((Boolean)(prop.getValue())).booleanValue();
        }
    }

    /**
     * @see IsecWinNT#setImportUsers(boolean)
     */
    public void setImportUsers(boolean value)
    {
        setProperty(PropertyIDs.SI_IMPORT_USERS, new Boolean(value));
    }

    /**
     * @see IsecWinNT#isCreateNamedUsers()
     */
    public boolean isCreateNamedUsers() throws SDKException
    {
        IProperty prop = getProperty(PropertyIDs.SI_CREATE_NAMEDUSERS);
        if (prop == null)
        {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_CREATE_NAMEDUSERS);
        }
        else
        {
            return ((Boolean)(prop.getValue())).booleanValue();
        }
    }

    /**
     * @see IsecWinNT#setCreateNamedUsers(boolean)
     */
    public void setCreateNamedUsers(boolean value)
    {
        setProperty(PropertyIDs.SI_CREATE_NAMEDUSERS, new Boolean(value));
    }

    /**
     * @see IsecWinNT#isSSOEnabled()
     */
    public boolean isSSOEnabled() throws SDKException
    {
        IProperty prop = getProperty(PropertyIDs.SI_SSO_ENABLED);
        if (prop == null)
        {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_SSO_ENABLED);
        }
        else
        {
            return ((Boolean)(prop.getValue())).booleanValue();
        }
    }

    /**
     * @see IsecWinNT#setSSOEnabled(boolean)
     */
    public void setSSOEnabled(boolean value)
    {
        setProperty(PropertyIDs.SI_SSO_ENABLED, new Boolean(value));
    }

    public String getDefaultUserLicenseRestrictionCUID()
    {
        IProperty p = getProperty(PropertyIDs.SI_DEFAULT_THIRDPARTY_USER_LICENSE);
        // Unlike the other getters, an absent property gives null and no SDKException is declared,
        // so callers must check for null themselves.
        if(p == null)
        {
            return null;
        } else
        {
            return (String)p.getValue();
        }
    }

    public void setDefaultUserLicenseRestrictionCUID(String restrictionCuid)
    {
        // The CUID is stored as given, with no check of its form.
        setProperty(PropertyIDs.SI_DEFAULT_THIRDPARTY_USER_LICENSE, restrictionCuid);
    }
}

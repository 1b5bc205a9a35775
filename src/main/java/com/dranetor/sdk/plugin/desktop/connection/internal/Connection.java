/*
 * Implements the connection accessors by reading typed values from the property store inherited
 * from AbstractInfoObject. Every getter follows one pattern: it looks up a property ID and returns
 * that property's string, date or int value. If the lookup yields null, the getter logs an error
 * and throws the unchecked PropertyNotFound naming that ID. Instances are created by
 * ConnectionFactory, because the class itself is package-private.
 */
package com.dranetor.sdk.plugin.desktop.connection.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.Property;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.connection.IConnection;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Date;

class Connection extends AbstractInfoObject implements IConnection
{
    public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type)
        throws SDKException
    {

        throw new SDKException.PluginInitialization("CrystalEnterprise.Connection");
    }

    public String getUserAlias()
    {
        Property p = (Property) getProperty(PropertyIDs.LOGON_ALIAS);
        // The exception here is unchecked, so callers of these getters need no throws clause,
        // unlike the getters of ViewingServerGroupHelper.
        if (p != null)
        {
            return p.getString();
        }

        // The error is logged before the throw, so a missing property shows in the log even when
        // the caller catches the exception.
        LOG.error("Logon alias property cannot be found");
        throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.LOGON_ALIAS);
    }

    public String getUserID()
    {
        Property p = (Property) getProperty(PropertyIDs.USERID);
        if (p != null)
        {
            return p.getString();
        }

        LOG.error("User ID property cannot be found");
        throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.USERID);
    }

    public String getCMSName()
    {
        // The CMS name is read from the SI_APSNAME property, so getCMSName and getApsName always
        // return the same value.
        Property p = (Property) getProperty(PropertyIDs.SI_APSNAME);
        if (p != null)
        {
            return p.getString();
        }

        LOG.error("CMS Name property cannot be found");
        throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.SI_APSNAME);
    }

    public String getApsName()
    {
        return getCMSName();
    }

    public Date getLastAccess()
    {
        Property p = (Property) getProperty(PropertyIDs.LAST_ACCESS);
        if (p != null)
        {
            // The date comes straight from the property's getDate; a missing property raises an
            // exception rather than yielding a null Date.
            return p.getDate();
        }

        LOG.error("Last access date property cannot be found");
        throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.LAST_ACCESS);
    }

    public Date getLastLogon()
    {
        Property p = (Property) getProperty(PropertyIDs.LASTLOGONTIME);
        if (p != null)
        {
            return p.getDate();
        }

        LOG.error("Last logon time property cannot be found");
        throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.LASTLOGONTIME);
    }

    public int getFailedLogonCount()
    {
        Property p = (Property) getProperty(PropertyIDs.FAILEDLOGONCOUNT);
        if (p != null)
        {
            // A missing count throws rather than defaulting, so callers cannot mistake an absent
            // count for zero failed logons.
            return p.getInt();
        }

        LOG.error("Failed logon count property cannot be found");
        throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.FAILEDLOGONCOUNT);
    }

    public String getAuthenticationMethod()
    {
        Property p = (Property) getProperty(PropertyIDs.SI_AUTHEN_METHOD);
        if (p != null)
        {
            return p.getString();
        }

        LOG.error("Authentication method property cannot be found");
        throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.SI_AUTHEN_METHOD);
    }

    /**
     * The logger is assigned once in this static initializer, under the fully qualified class
     * name, before any instance method can log through it.
     */
    static
    {
        LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.desktop.connection.internal.Connection");
    }

    private static final ILogger LOG;
}

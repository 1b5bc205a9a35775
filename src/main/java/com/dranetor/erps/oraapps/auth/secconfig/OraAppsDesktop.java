/*
 * Holds the OraApps plug-in settings as properties of an info object. initialize marks the object
 * as a system object, sets its parent id to the fixed AUTHPLUGINS value and puts a shared string
 * handler on its property bag. After that, each setter writes one property and each getter reads
 * it back. Boolean and int getters throw the checked PropertyNotFound when a property is absent.
 * String getters go through getPropString, which throws unchecked SDKRuntimeException subclasses
 * instead. The property ids are static, so every instance uses the same keys.
 */
package com.dranetor.erps.oraapps.auth.secconfig;

import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.celib.stringhandler.StringHandlerFactory;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.Date;

public class OraAppsDesktop extends AbstractInfoObject implements IsecOraApps
{
    /**
     * Parent id given to every instance in initialize, kept as one shared boxed value.
     */
    private static final Integer AUTHPLUGINS = new Integer(26);

    /**
     * Each SI_* id below is made once, when the class loads, by passing its name to
     * PropertyIDs.define. Each one is the key used by the matching accessor pair.
     */
    private static final Integer SI_OA_DEFAULT_DOMN = PropertyIDs.define("SI_OA_DEFAULT_DOMN");

    /**
     * This is the key that getServices and setServices read and write.
     */
    private static final Integer SI_OA_DOMAIN_VALS = PropertyIDs.define("SI_OA_DOMAIN_VALS");

    private static final Integer SI_OA_LOOPBACK_CMS = PropertyIDs.define("SI_OA_LOOPBACK_CMS");
    
    private static final Integer SI_OA_DOMAIN_USER = PropertyIDs.define("SI_OA_DOMAIN_USER");

    private static final Integer SI_OA_DOMAIN_PASS = PropertyIDs.define("SI_OA_DOMAIN_PASS");

    private static final Integer SI_OA_TNSADMIN = PropertyIDs.define("SI_OA_TNSADMIN");
    
    private static final Integer SI_FORCE_SYNC_USER = PropertyIDs.define("SI_FORCE_SYNC_USER");
    
    /**
     * One handler is shared by all instances and created when the class loads. initialize attaches
     * it to each object's property bag.
     */
    private static final StringHandler s_encrypter = StringHandlerFactory.getDefaultStringHandler();

    /**
     * {@inheritDoc}
     */
    public void initialize(ISecuritySession session, IInfoObjects parent, ObjectID_Ex id, short objectType)
        throws SDKException
    {
        super.initialize(session, parent, id, objectType);
        // Every instance is flagged as a system object and given the fixed AUTHPLUGINS parent id,
        // whatever parent argument the caller passed.
        setProperty(PropertyIDs.SI_SYSTEM_OBJECT, Boolean.TRUE);
        setProperty(PropertyIDs.SI_PARENTID, AUTHPLUGINS);
        // string properties go through the default string handler
        ((SDKPropertyBag) properties()).setStringHandler(s_encrypter);
    }

    /**
     * @see IsecOracleAppsBase#getForceSyncUser()
     */
    public boolean getForceSyncUser() throws SDKException
    {
        IProperty prop = getProperty(SI_FORCE_SYNC_USER);
        // An absent property raises the checked PropertyNotFound. A stored value that is not a
        // Boolean raises ClassCastException at the cast below.
        if (prop == null)
        {
            throw new SDKException.PropertyNotFound(SI_FORCE_SYNC_USER);
        }

        return ((Boolean) prop.getValue()).booleanValue();
    }

    public void setForceSyncUser(boolean value)
    {
        // The flag is stored as a Boolean, which is the type the getter's cast expects.
        setProperty(SI_FORCE_SYNC_USER, new Boolean(value));
    }

    public void setLoopBackCMS(String val)
    {
        setProperty(SI_OA_LOOPBACK_CMS, val );
    }

    public String getLoopBackCMS() throws SDKException
    {        
        // Unlike the boolean getters, a missing or non-string value comes out as an unchecked
        // SDKRuntimeException from getPropString, not as the declared SDKException.
        return getPropString( SI_OA_LOOPBACK_CMS );
    }

    public void setOraDomainUser(String val)
    {
        setProperty(SI_OA_DOMAIN_USER, val );
    }

    public String getOraDomainUser() throws SDKException
    {        
        return getPropString( SI_OA_DOMAIN_USER );
    }

    public void setOraDomainPasswd(String val)
    {
        setProperty(SI_OA_DOMAIN_PASS, val );
    }

    public String getOraDomainPasswd() throws SDKException
    {        
        return getPropString( SI_OA_DOMAIN_PASS );
    }

    public void setOraTnsAdmin(String val)
    {
        setProperty(SI_OA_TNSADMIN, val );
    }

    public String getOraTnsAdmin() throws SDKException
    {        
        return getPropString( SI_OA_TNSADMIN );
    }

    public void setDefDomain(String val)
    {
    	setProperty(SI_OA_DEFAULT_DOMN, val );
    }
    
    /**
     * @see IsecOracleAppsBase#getDefDomain()
     */
    public String getDefDomain() throws SDKException
    {        
        return getPropString( SI_OA_DEFAULT_DOMN );
    }

    public boolean isAliasAutoAdd() throws SDKException
    {
        // Same checks as getForceSyncUser, but on the shared SI_ALIAS_AUTOADD id from PropertyIDs
        // rather than an id defined in this class.
        IProperty prop = getProperty(PropertyIDs.SI_ALIAS_AUTOADD);
        if (prop == null)
        {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_ALIAS_AUTOADD);
        }

        return ((Boolean) prop.getValue()).booleanValue();
    }       
    
    public void setAliasAutoAdd(boolean aliasAutoAdd)
    {
        setProperty(PropertyIDs.SI_ALIAS_AUTOADD, new Boolean(aliasAutoAdd));        
    }

    public boolean isImportUsers() throws SDKException
    {
        IProperty prop = getProperty(PropertyIDs.SI_IMPORT_USERS);
        if (prop == null)
        {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_IMPORT_USERS);
        }

        return ((Boolean) prop.getValue()).booleanValue();
    }       
    
    public void setImportUsers(boolean importUsers)
    {
        setProperty(PropertyIDs.SI_IMPORT_USERS, new Boolean(importUsers));        
    }

    public boolean isCreateNamedUsers() throws SDKException
    {
        IProperty prop = getProperty(PropertyIDs.SI_CREATE_NAMEDUSERS);
        if (prop == null)
        {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_CREATE_NAMEDUSERS);
        }

        return ((Boolean) prop.getValue()).booleanValue();
    }
        
    public void setCreateNamedUsers(boolean createUsers)
    {
        setProperty(PropertyIDs.SI_CREATE_NAMEDUSERS, new Boolean(createUsers));        
    }

    public int getAvailability() throws SDKException
    {
        // setAvailability stores an Integer. Any other stored type throws ClassCastException at
        // the cast below.
        IProperty prop = getProperty(PropertyIDs.SI_AVAIL);
        if (prop == null)
        {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_AVAIL);
        }

        return ((Integer) prop.getValue()).intValue();
    }
    
    public void setAvailability(int available)
    {
        setProperty(PropertyIDs.SI_AVAIL,  new Integer(available));        
    }

    public String getServices() throws SDKException
    {
        // Services use the SI_OA_DOMAIN_VALS key and have no property of their own.
        return getPropString(SI_OA_DOMAIN_VALS);
    }

    public void setServices(String services)
    {       
        setProperty(SI_OA_DOMAIN_VALS, services);
    }

    //////////////////////////////////////////////////////////////////////////////
    // private methods to consolidate property access 
    //////////////////////////////////////////////////////////////////////////////       
    private int getPropInt(Integer propId)
    {
        // Reads one property as an int. A missing id throws SDKRuntimeException.PropertyNotFound
        // with the id's name from PropertyIDs.idToName, and a non-Integer value throws
        // SDKRuntimeException.Unexpected. Both are unchecked, so callers need no throws clause.
        IProperty prop = getProperty(propId);
        if (prop != null)
        {
            Object val = prop.getValue();
            if (val instanceof Integer)
            {
                return ((Integer) val).intValue();
            }
            else
            {
                throw new SDKRuntimeException.Unexpected();
            }

        }
        else
        {
            throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.idToName(propId));
        }
    }

    private boolean getPropBool(Integer propId)
    {
        // Same checks as getPropInt, but the value must be a Boolean.
        IProperty prop = getProperty(propId);
        if (prop != null)
        {
            Object val = prop.getValue();
            if (val instanceof Boolean)
            {
                return ((Boolean) val).booleanValue();
            }
            else
            {
                throw new SDKRuntimeException.Unexpected();
            }

        }
        else
        {
            throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.idToName(propId));
        }
    }

    private Date getPropDate(Integer propId)
    {
        // Same checks for a Date. The returned Date is the object getValue gave; no copy is made
        // here.
        IProperty prop = getProperty(propId);
        if (prop != null)
        {
            Object val = prop.getValue();
            if (val instanceof Date)
            {
                return (Date) val;
            }
            else
            {
                throw new SDKRuntimeException.Unexpected();
            }

        }
        else
        {
            throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.idToName(propId));
        }
    }

    private String getPropString(Integer propId)
    {
        // Every string getter reads through this method. A null stored value fails the instanceof
        // test and throws Unexpected, so a property holding null reads as an error, not as null.
        IProperty prop = getProperty(propId);
        if (prop != null)
        {
            Object val = prop.getValue();
            if (val instanceof String)
            {
                String s = (String) val;                
                return s;
            }
            else
            {
                throw new SDKRuntimeException.Unexpected();
            }

        }
        else
        {
            throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.idToName(propId));
        }
    }

    private void setProperty(Integer propId, int val)
    {
        // Boxes the int and passes it to the object-taking setProperty. The Integer argument
        // matches that overload without unboxing, so this method does not call itself.
        setProperty(propId, new Integer(val));
    }

    private void setProperty(Integer propId, boolean val)
    {
        // Uses the shared Boolean.TRUE and Boolean.FALSE constants instead of new Boolean objects.
        // As above, the call resolves to the object-taking overload.
        setProperty(propId, val ? Boolean.TRUE : Boolean.FALSE);
    }    
}

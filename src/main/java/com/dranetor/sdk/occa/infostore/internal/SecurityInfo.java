/*
 * Holds one info object's security state. It checks rights against the session's rights service.
 * It works out which rights, limits and roles apply to the object from the plugins that register
 * custom rights for it. It also keeps the object's principals for reading, editing, saving and
 * packing. Each public check or lookup runs either through a tracing wrapper or straight to a
 * static body that takes the instance; each body raises a shared flow counter so calls nested
 * inside it skip the wrapper. Service handles are fetched lazily from the session by
 * initializeRights. Known rights, limits, roles, prog IDs and principals are cached after first
 * use, and serialization carries principals, known lists and the security ID to a live instance
 * through initFromSerialization.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKServerException;
import com.dranetor.sdk.holder.internal.ArrayHolder;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IObjectPrincipal;
import com.dranetor.sdk.occa.infostore.IObjectPrincipals;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRole;
import com.dranetor.sdk.occa.infostore.ISecurityInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.pluginmgr.IPluginRole;
import com.dranetor.sdk.occa.pluginmgr.IPluginSecurityInfo;
import com.dranetor.sdk.occa.pluginmgr.internal.IInternalPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.internal.PluginMgrFactory;
import com.dranetor.sdk.occa.security.CacheModes;
import com.dranetor.sdk.occa.security.ISecCacheControllerAdmin;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.ISecurityResult;
import com.dranetor.sdk.occa.security.internal.ICacheController;
import com.dranetor.sdk.occa.security.internal.ICacheControllerAdmin;
import com.dranetor.sdk.occa.security.internal.IRights;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occa.security.internal.SecurityIDs;
import com.sap.tracelog.Scope;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Besides the public security view, the instance passes itself as the helper argument when it
 * builds ObjectPrincipals and ObjectPrincipal, and Externalizable decides exactly which fields
 * cross serialization.
 */
class SecurityInfo implements ISecurityInfo, IPersistRights, ObjectPrincipal.IRightsHelper, Externalizable
{
    private static final ILogger LOG = LoggerManager.getLogger( "com.dranetor.sdk.occa.infostore.internal.SecurityInfo" );
    protected static final String Any_TYPE = "Any";
    protected static final String This_TYPE = "";
    /**
     * Source of every security handle below. Only the two-argument constructor sets it, so an
     * instance built by the no-argument constructor during deserialization has no session; its
     * state must be copied into a live instance.
     */
    protected ISecuritySession m_session;
    /**
     * This handle and the five below start null and are filled together by initializeRights. A
     * null m_rights is the one test it uses for all six, so they must always be set as a group.
     */
    protected IRights m_rights;
    protected IRightsAdmin m_rightsAdmin;
    protected ICacheController m_cache;
    protected ICacheControllerAdmin m_cacheAdmin;
    /**
     * The two "2" handles come from the session's security info manager rather than directly from
     * the session.
     */
    protected ISecRightsAdmin m_rightsAdmin2;
    protected ISecCacheControllerAdmin m_cacheAdmin2;
    private IInfoObject m_object;
    /**
     * Security ID used to look up prog IDs with custom rights and the known lists. It is the
     * security surrogate while the object is new, and the object ID afterwards.
     */
    private int m_secID;
    /**
     * Stays null if the prog ID lookup failed in the constructor; addRightToResult then treats no
     * plugin as the object's own.
     */
    private String m_myProgID;
    /**
     * Cached known rights; once non-null it is returned by both internalGetKnownRights paths
     * whatever secID or useSec2 they get.
     */
    private IRightID[] m_knownRights;
    /**
     * Cached known limits, filled and reused the same way as m_knownRights.
     */
    private IRightID[] m_knownLimits;
    /**
     * Maps each plugin role to the custom Role built from it; filled once by getKnownRoles.
     */
    private HashMap m_knownRoles;
    /**
     * Prog IDs with custom rights, fetched once and then reused for every secID passed later.
     */
    private String[] m_progIDs;
    /**
     * Null until principals are loaded or created; saveRights, saveRights2, packSecurity and
     * isDirty do nothing or return false while it is null.
     */
    private ObjectPrincipals m_principals;
    private static final int CMS_ID = 4;
    private static final JoinPoint.StaticPart checkRightJoinPoint;
    private static final JoinPoint.StaticPart checkSystemRightJoinPoint;
    private static final JoinPoint.StaticPart checkCustomRightJoinPoint;
    private static final JoinPoint.StaticPart checkRightsJoinPoint;
    private static final JoinPoint.StaticPart checkRightsWithCacheJoinPoint;
    private static final JoinPoint.StaticPart checkSystemRightsJoinPoint;
    private static final JoinPoint.StaticPart checkCustomRightsJoinPoint;
    private static final JoinPoint.StaticPart getObjectPrincipalsJoinPoint;
    private static final JoinPoint.StaticPart getObjectPrincipalsFlagJoinPoint;
    private static final JoinPoint.StaticPart newObjectPrincipalsJoinPoint;
    private static final JoinPoint.StaticPart getAnyPrincipalJoinPoint;
    private static final JoinPoint.StaticPart getKnownRightsJoinPoint;
    private static final JoinPoint.StaticPart getKnownLimitsJoinPoint;

    IInfoObject getObject()
    {
        return this.m_object;
    }

    /**
     * Needed by Externalizable: readExternal fills the fields afterwards, and session, object and
     * handles stay null.
     */
    public SecurityInfo()
    {
    }

    public SecurityInfo( IInfoObject object, ISecuritySession session )
    {
        this.m_session = session;
        this.m_object = object;
        // The cast means the object passed in must also implement IInternalInfoObject, or a
        // ClassCastException is thrown.
        IInternalInfoObject io = (IInternalInfoObject) object;
        // A new object has no settled ID yet, so its security surrogate stands in for security
        // lookups.
        this.m_secID = io.isNew() ? io.getSecuritySurrogate() : io.getID();
        try
        {
            this.m_myProgID = this.m_object.getProgID();
        }
        catch ( SDKException lfe )
        {
            // The failure is only logged, so construction still succeeds with a null prog ID.
            if ( LOG.isDebugEnabled() )
            {
                LOG.debug( "SecurityInfo() couldn't get progid, object id = " + this.m_object.getID(), lfe );
            }
        }

    }

    // Calls are traced through the logging aspect unless already inside a traced call.
    public boolean checkRight( int right ) throws SDKException
    {
        // The wrapper returns Object, so its boolean result comes back boxed and is unboxed here.
        // Every public wrapper below has this same shape, with a cast instead of unboxing for
        // non-boolean results.
        return !LoggingContextAspect.ajc$cflowCounter$0.isValid() ? Conversions.booleanValue( checkRightAdvice( this, right, LoggingContextAspect.aspectOf(), null, checkRightJoinPoint ) ) : checkRightBody( this, right );
    }

    public boolean checkSystemRight( int right ) throws SDKException
    {
        return !LoggingContextAspect.ajc$cflowCounter$0.isValid() ? Conversions.booleanValue( checkSystemRightAdvice( this, right, LoggingContextAspect.aspectOf(), null, checkSystemRightJoinPoint ) ) : checkSystemRightBody( this, right );
    }

    public boolean checkCustomRight( int right, String kind ) throws SDKException
    {
        return !LoggingContextAspect.ajc$cflowCounter$0.isValid() ? Conversions.booleanValue( checkCustomRightAdvice( this, right, kind, LoggingContextAspect.aspectOf(), null, checkCustomRightJoinPoint ) ) : checkCustomRightBody( this, right, kind );
    }

    public boolean[] checkRights( int[] rights ) throws SDKException
    {
        return !LoggingContextAspect.ajc$cflowCounter$0.isValid() ? (boolean[]) checkRightsAdvice( this, rights, LoggingContextAspect.aspectOf(), null, checkRightsJoinPoint ) : checkRightsBody( this, rights );
    }

    public boolean[] checkRights( int[] rights, boolean useCache ) throws SDKException
    {
        return !LoggingContextAspect.ajc$cflowCounter$0.isValid() ? (boolean[]) checkRightsWithCacheAdvice( this, rights, useCache, LoggingContextAspect.aspectOf(), null, checkRightsWithCacheJoinPoint ) : checkRightsWithCacheBody( this, rights, useCache );
    }

    public boolean[] checkSystemRights( int[] rights, boolean useCache ) throws SDKException
    {
        return !LoggingContextAspect.ajc$cflowCounter$0.isValid() ? (boolean[]) checkSystemRightsAdvice( this, rights, useCache, LoggingContextAspect.aspectOf(), null, checkSystemRightsJoinPoint ) : checkSystemRightsBody( this, rights, useCache );
    }

    public boolean[] checkCustomRights( int[] rights, String[] kinds, boolean useCache ) throws SDKException
    {
        return !LoggingContextAspect.ajc$cflowCounter$0.isValid() ? (boolean[]) checkCustomRightsAdvice( this, rights, kinds, useCache, LoggingContextAspect.aspectOf(), null, checkCustomRightsJoinPoint ) : checkCustomRightsBody( this, rights, kinds, useCache );
    }

    public IObjectPrincipals getObjectPrincipals() throws SDKException
    {
        return !LoggingContextAspect.ajc$cflowCounter$0.isValid() ? (IObjectPrincipals) getObjectPrincipalsAdvice( this, LoggingContextAspect.aspectOf(), null, getObjectPrincipalsJoinPoint ) : getObjectPrincipalsBody( this );
    }

    public IObjectPrincipals getObjectPrincipals( int flag ) throws SDKException
    {
        return !LoggingContextAspect.ajc$cflowCounter$0.isValid() ? (IObjectPrincipals) getObjectPrincipalsFlagAdvice( this, flag, LoggingContextAspect.aspectOf(), null, getObjectPrincipalsFlagJoinPoint ) : getObjectPrincipalsFlagBody( this, flag );
    }

    public IObjectPrincipals newObjectPrincipals() throws SDKException
    {
        return !LoggingContextAspect.ajc$cflowCounter$0.isValid() ? (IObjectPrincipals) newObjectPrincipalsAdvice( this, LoggingContextAspect.aspectOf(), null, newObjectPrincipalsJoinPoint ) : newObjectPrincipalsBody( this );
    }

    public IObjectPrincipal getAnyPrincipal( int id ) throws SDKException
    {
        return !LoggingContextAspect.ajc$cflowCounter$0.isValid() ? (IObjectPrincipal) getAnyPrincipalAdvice( this, id, LoggingContextAspect.aspectOf(), null, getAnyPrincipalJoinPoint ) : getAnyPrincipalBody( this, id );
    }

    /**
     * Writes nothing unless principals were loaded or created. Rights are saved twice, first under
     * the "Any" type string and then under This_TYPE, both for the object ID.
     */
    public void saveRights( IRightsAdmin dest ) throws SDKException
    {
        if ( this.m_principals != null )
        {
            this.m_principals.saveRights( dest, this.m_object.getID(), "Any" );
            this.m_principals.saveRights( dest, this.m_object.getID(), This_TYPE );
        }

    }

    /**
     * Same two-pass save as saveRights, through the second rights admin interface.
     */
    public void saveRights2( ISecRightsAdmin rightsAdmin ) throws SDKException
    {
        if ( this.m_principals != null )
        {
            this.m_principals.saveRights2( rightsAdmin, this.m_object.getID(), "Any" );
            this.m_principals.saveRights2( rightsAdmin, this.m_object.getID(), This_TYPE );
        }

    }

    /**
     * Packs the principals into the object's properties through a SecurityPacker. The dirtyOnly
     * flag is passed through to ObjectPrincipals unchanged.
     */
    public void packSecurity( boolean dirtyOnly ) throws SDKException
    {
        if ( this.m_principals != null )
        {
            IPluginMgr pm = (IPluginMgr) PluginMgrFactory.getFactory().makeOCCA( "", this.m_session );
            this.m_principals.packSecurity( new SecurityPacker( this.m_object.properties(), pm ), dirtyOnly );
        }

    }

    public IRightID[] getKnownRights() throws SDKException
    {
        return !LoggingContextAspect.ajc$cflowCounter$0.isValid() ? (IRightID[]) getKnownRightsAdvice( this, LoggingContextAspect.aspectOf(), null, getKnownRightsJoinPoint ) : getKnownRightsBody( this );
    }

    /**
     * Uses security ID 4 (the value of CMS_ID) and the security-info-manager path. It shares
     * m_knownRights with getKnownRights, so whichever call runs first decides the cached result.
     */
    public IRightID[] getGlobalKnownRights() throws SDKException
    {
        return this.internalGetKnownRights( 4, true );
    }

    /**
     * With useSec2 the list comes straight from the second rights admin. Otherwise it is the union
     * of known rights from every plugin that has custom rights for secID, filtered by
     * addRightToResult. In both cases the array is cached in m_knownRights.
     */
    private IRightID[] internalGetKnownRights( int secID, boolean useSec2 ) throws SDKException
    {
        this.initializeRights();
        if ( this.m_knownRights == null )
        {
            if ( useSec2 )
            {
                // Loads the security info for secID into the cache in ON mode first, so the
                // getKnownRights call that follows reads loaded data.
                SecurityHelper.loadSecurityInfo( this.m_cacheAdmin2, secID, CacheModes.ON );
                ISecurityResult sr = this.m_rightsAdmin2.getKnownRights( secID );
                IRightID[] rights = (IRightID[]) sr.getResult();
                // Copies the result into a fresh array so that later changes made by the caller or
                // the service do not affect the cached array.
                this.m_knownRights = new IRightID[rights.length];
                System.arraycopy( rights, 0, this.m_knownRights, 0, rights.length );
            }
            else
            {
                Set result = new HashSet();
                Set unAddedSystemRights = new HashSet();
                // Each prog ID names a plugin; its known rights and its use-only-own-rights flag
                // decide what enters the result.
                String[] progIdsWithCustomRights = this.getProgIDsWithCustomRights( secID );
                IPluginMgr pim = (IPluginMgr) PluginMgrFactory.getFactory().makeOCCA( "", this.m_session );

                for ( int i = 0; i < progIdsWithCustomRights.length; ++i )
                {
                    String progID = progIdsWithCustomRights[i];
                    IPluginInfo pi = pim.getPluginInfo( progID );
                    // The cast requires every plugin info returned here to implement
                    // IInternalPluginInfo.
                    IInternalPluginInfo ipi = (IInternalPluginInfo) pi;
                    IPluginSecurityInfo psi = pi.getSecurityInfo();
                    IRightID[] pkr = psi.getKnownRights();
                    boolean onlyOwnRights = ipi.isUseOnlyOwnRights();

                    for ( int j = 0; j < pkr.length; ++j )
                    {
                        IRightID rightID = pkr[j];
                        this.addRightToResult( progID, result, rightID, onlyOwnRights, unAddedSystemRights );
                    }
                }

                // Rights held back by addRightToResult are added only now, after every plugin has
                // been seen, so that they go in after all directly accepted rights.
                addToResult( result, unAddedSystemRights );
                // The array order follows HashSet iteration, so callers must not rely on the order
                // of the known rights.
                this.m_knownRights = (IRightID[]) result.toArray( new IRightID[result.size()] );
            }
        }

        return this.m_knownRights;
    }

    public IRightID[] getKnownLimits() throws SDKException
    {
        return !LoggingContextAspect.ajc$cflowCounter$0.isValid() ? (IRightID[]) getKnownLimitsAdvice( this, LoggingContextAspect.aspectOf(), null, getKnownLimitsJoinPoint ) : getKnownLimitsBody( this );
    }

    public IRightID[] getGlobalKnownLimits() throws SDKException
    {
        return this.internalGetKnownLimits( 4, true );
    }

    /**
     * Same two paths as internalGetKnownRights, using each plugin's known limits and caching the
     * result in m_knownLimits.
     */
    private IRightID[] internalGetKnownLimits( int secID, boolean useSec2 ) throws SDKException
    {
        this.initializeRights();
        if ( this.m_knownLimits == null )
        {
            if ( useSec2 )
            {
                SecurityHelper.loadSecurityInfo( this.m_cacheAdmin2, secID, CacheModes.ON );
                ISecurityResult sr = this.m_rightsAdmin2.getKnownLimits( secID );
                IRightID[] rights = (IRightID[]) sr.getResult();
                this.m_knownLimits = new IRightID[rights.length];
                System.arraycopy( rights, 0, this.m_knownLimits, 0, rights.length );
            }
            else
            {
                Set result = new HashSet();
                Set unAddedSystemLimits = new HashSet();
                String[] progIdsWithCustomRights = this.getProgIDsWithCustomRights( secID );
                IPluginMgr pim = (IPluginMgr) PluginMgrFactory.getFactory().makeOCCA( "", this.m_session );

                for ( int i = 0; i < progIdsWithCustomRights.length; ++i )
                {
                    String progID = progIdsWithCustomRights[i];
                    IPluginInfo pi = pim.getPluginInfo( progID );
                    IInternalPluginInfo ipi = (IInternalPluginInfo) pi;
                    IPluginSecurityInfo psi = pi.getSecurityInfo();
                    IRightID[] pki = psi.getKnownLimits();
                    boolean onlyOwnRights = ipi.isUseOnlyOwnRights();

                    for ( int j = 0; j < pki.length; ++j )
                    {
                        IRightID rightID = pki[j];
                        this.addRightToResult( progID, result, rightID, onlyOwnRights, unAddedSystemLimits );
                    }
                }

                // Held-back system limits are merged in after every plugin has been seen.
                addToResult( result, unAddedSystemLimits );
                this.m_knownLimits = (IRightID[]) result.toArray( new IRightID[result.size()] );
            }
        }

        return this.m_knownLimits;
    }

    /**
     * Chooses where a right goes. If progID equals the object's own prog ID, the right is added to
     * result. If the plugin does not use only its own rights, it is added when result does not
     * already hold it. If it does use only its own rights, a plugin-specific right is added, and
     * any other right goes to the held-back set. For example, a plugin that uses only its own
     * rights and offers one system right and one plugin-specific right puts the system right in
     * the held-back set.
     */
    private void addRightToResult( String progID, Set result, IRightID rightToBeAdded, boolean useOnlyOwnRight, Set unAddedSystemLimits )
    {
        if ( progID.equals( this.m_myProgID ) )
        {
            result.add( rightToBeAdded );
        }
        else if ( !useOnlyOwnRight )
        {
            if ( !result.contains( rightToBeAdded ) )
            {
                result.add( rightToBeAdded );
            }
        }
        else if ( SecurityIDs.isPluginSpecificRight( rightToBeAdded.getID() ) )
        {
            result.add( rightToBeAdded );
        }
        else
        {
            unAddedSystemLimits.add( rightToBeAdded );
        }

    }

    /**
     * Builds one custom Role for each distinct plugin role across all plugins with custom rights
     * for m_secID. Each role collects the filtered rights of every plugin that defines it. The map
     * is cached, so a second call returns it unchanged.
     */
    private HashMap getKnownRoles() throws SDKException
    {
        this.initializeRights();
        if ( this.m_knownRoles == null )
        {
            // Sized to the count of predefined roles, so a typical map does not resize.
            this.m_knownRoles = new HashMap( IRole.ALL_ROLES.length );
            String[] progIdsWithCustomRights = this.getProgIDsWithCustomRights( this.m_secID );
            IPluginMgr pim = (IPluginMgr) PluginMgrFactory.getFactory().makeOCCA( "", this.m_session );

            for ( int progIDCount = 0; progIDCount < progIdsWithCustomRights.length; ++progIDCount )
            {
                String progID = progIdsWithCustomRights[progIDCount];
                IPluginInfo pi = pim.getPluginInfo( progID );
                IPluginSecurityInfo psi = pi.getSecurityInfo();
                IPluginRole[] sRoles = psi.getPluginRoles();

                for ( int pluginRolesCount = 0; pluginRolesCount < sRoles.length; ++pluginRolesCount )
                {
                    IRole pluginRole = sRoles[pluginRolesCount].getRole();
                    // The plugin's role object must also implement IPersistRole, because its ID
                    // and description ID are read from it.
                    IPersistRole pluginRole_ = (IPersistRole) pluginRole;
                    IRightID[] rightIDs = sRoles[pluginRolesCount].getRights();
                    // The map key is the plugin role object, so two plugins' roles that are equal
                    // under equals/hashCode share one custom role and its rights add up.
                    IRole customRole = (IRole) this.m_knownRoles.get( pluginRole );
                    if ( customRole == null )
                    {
                        customRole = Role.makeRole( pluginRole_.getID(), pluginRole_.getDescriptionID() );
                        this.m_knownRoles.put( pluginRole, customRole );
                    }

                    IInternalPluginInfo ipi = (IInternalPluginInfo) pi;
                    // Fresh sets for each plugin role, so the own-rights filtering of one plugin
                    // never leaks into another's rights.
                    Set effectiveRights = new HashSet();
                    Set unAddedSystemRights = new HashSet();

                    for ( int i = 0; i < rightIDs.length; ++i )
                    {
                        IRightID rightID = rightIDs[i];
                        this.addRightToResult( progID, effectiveRights, rightID, ipi.isUseOnlyOwnRights(), unAddedSystemRights );
                    }

                    addToResult( effectiveRights, unAddedSystemRights );
                    IPersistRole customPersistRole = (IPersistRole) customRole;
                    // addPluginRights is called once per plugin role that maps to this custom
                    // role, adding that plugin's filtered rights to it.
                    customPersistRole.addPluginRights( (IRightID[]) effectiveRights.toArray( new IRightID[effectiveRights.size()] ) );
                }
            }
        }

        return this.m_knownRoles;
    }

    /**
     * Adds each element of unadded that result does not already hold; result is changed in place
     * and unadded is left as it was.
     */
    private static void addToResult( Set result, Set unadded )
    {
        Iterator iter = unadded.iterator();

        while ( iter.hasNext() )
        {
            Object o = iter.next();
            if ( !result.contains( o ) )
            {
                result.add( o );
            }
        }

    }

    /**
     * Asks the rights admin for prog IDs that have custom rights on "#" followed by the security
     * ID. The list is cached on the first call and returned for any later secID.
     */
    private String[] getProgIDsWithCustomRights( int secID ) throws SDKException
    {
        if ( this.m_progIDs == null )
        {
            ArrayHolder progIdList = new ArrayHolder();
            // A char plus a String concatenates, so secID 42 gives "#42".
            this.m_rightsAdmin.getProgIdsWithCustomRights( '#' + String.valueOf( secID ), "", progIdList );
            this.m_progIDs = (String[]) progIdList.get();
        }

        return this.m_progIDs;
    }

    /**
     * Creates the principals on first use or switches the existing ones to rightsMode, then loads
     * from the object's ID. Mode 1 loads explicit rights and explicit CALs. Any other mode
     * preloads and then loads rights for the object's prog ID.
     */
    private void loadRights( int rightsMode ) throws SDKException
    {
        this.initializeRights();
        if ( this.m_principals == null )
        {
            // Building the principals needs the known rights, limits and roles, so all three are
            // computed here if not yet cached.
            this.m_principals = new ObjectPrincipals( this.getKnownRights(), this.getKnownLimits(), this.getKnownRoles(), this.m_session, rightsMode, this, false );
        }
        else
        {
            this.m_principals.setType( rightsMode );
        }

        int id = this.m_object.getID();
        if ( rightsMode == 1 )
        {
            this.m_principals.loadExplicitRights( this.m_cacheAdmin, this.m_rightsAdmin, id );
            this.m_principals.loadExplicitCALs( this.m_cacheAdmin2, this.m_rightsAdmin2, id );
        }
        else
        {
            this.m_principals.preloadRights( this.m_cacheAdmin, this.m_rightsAdmin, id, this.m_myProgID );
            this.m_principals.loadRights( this.m_rightsAdmin, id, this.m_myProgID );
        }

    }

    /**
     * Checks the right only when it applies to this object: either it is not plugin-specific, or
     * its plugin type equals the object's non-instance type. Otherwise it returns true without
     * asking the rights service. For example, a plugin-specific right of another type passes
     * without a check.
     */
    public boolean checkPluginRight( int rightID ) throws SDKException
    {
        IInternalInfoObject obj = (IInternalInfoObject) this.m_object;
        boolean checkThisObjType = !SecurityIDs.isPluginSpecificRight( rightID ) || obj.getNonInstanceObjType() == SecurityIDs.getPluginType( rightID );
        return checkThisObjType ? this.checkRight( rightID ) : true;
    }

    /**
     * Resolves a kind string to its plugin type through the info store's plugin manager, which is
     * found by the session's APS name.
     */
    public static int getObjectType( ISecuritySession session, String kind ) throws SDKException
    {
        IInternalInfoStore iis = (IInternalInfoStore) InternalInfoStoreFactory.getFactory().makeOCCA( session.getAPSName(), session );
        IPluginMgr iPluginMgr = iis.getPluginMgr();
        IPluginInfo pi = iPluginMgr.getPluginInfo( kind );
        return pi.getType();
    }

    /**
     * Loads effective rights for one principal if they are not already loaded. After that, for an
     * object that is not new, it always loads the second-admin rights. Each phase preloads inside
     * a cache batch, commits, then loads, and rolls the batch back on any failure.
     */
    public void loadRights( ObjectPrincipal principal ) throws SDKException
    {
        if ( !principal.isEffectiveRightsLoaded() )
        {
            this.m_cacheAdmin.batch();

            try
            {
                principal.preloadRights( this.m_cacheAdmin, this.m_object.getID(), this.m_myProgID );
                // Committing before loadRights lets the load read what the preload put in the
                // batch.
                this.m_cacheAdmin.commit();
                principal.loadRights( this.m_rightsAdmin, this.m_object.getID(), this.m_myProgID );
            }
            catch ( SDKException sdke )
            {
                this.m_cacheAdmin.rollback();
                throw sdke;
            }
            catch ( Throwable t )
            {
                this.m_cacheAdmin.rollback();
                SDKException sdke = new SDKException.ExceptionWrapper( t );
                throw sdke;
            }
        }

        // The object must be an InfoObject for this cast. New objects skip the second phase.
        if ( !( (InfoObject) this.m_object ).isNew() )
        {
            this.m_cacheAdmin2.batch();

            try
            {
                principal.preloadRights2( this.m_cacheAdmin2, this.m_object.getID() );
                this.m_cacheAdmin2.commit();
                principal.loadRights2( this.m_rightsAdmin2, this.m_object.getID() );
            }
            catch ( SDKException sdke )
            {
                this.m_cacheAdmin2.rollback();
                throw sdke;
            }
            catch ( Throwable t )
            {
                this.m_cacheAdmin2.rollback();
                SDKException sdke = new SDKException.ExceptionWrapper( t );
                throw sdke;
            }
        }

    }

    /**
     * Writes principals, known rights, known limits, known roles and security ID in that order;
     * readExternal must read them in the same order. Session, object, prog ID and service handles
     * are not written.
     */
    public void writeExternal( ObjectOutput out ) throws IOException
    {
        out.writeObject( this.m_principals );
        out.writeObject( this.m_knownRights );
        out.writeObject( this.m_knownLimits );
        out.writeObject( this.m_knownRoles );
        out.writeInt( this.m_secID );
    }

    /**
     * Mirrors writeExternal field for field; the casts fail if the stream holds different types in
     * these slots.
     */
    public void readExternal( ObjectInput in ) throws IOException, ClassNotFoundException
    {
        this.m_principals = (ObjectPrincipals) in.readObject();
        this.m_knownRights = (IRightID[]) in.readObject();
        this.m_knownLimits = (IRightID[]) in.readObject();
        this.m_knownRoles = (HashMap) in.readObject();
        this.m_secID = in.readInt();
    }

    /**
     * Copies the known lists and security ID from a deserialized instance into this live one. The
     * deserialized principals are then rebound to this instance and its session, because the
     * deserialized instance has none.
     */
    void initFromSerialization( ISecurityInfo deserializedSecurityInfo ) throws SDKException
    {
        ObjectPrincipals deltaPrincipals = ( (SecurityInfo) deserializedSecurityInfo ).m_principals;
        this.m_knownRights = ( (SecurityInfo) deserializedSecurityInfo ).m_knownRights;
        this.m_knownLimits = ( (SecurityInfo) deserializedSecurityInfo ).m_knownLimits;
        this.m_knownRoles = ( (SecurityInfo) deserializedSecurityInfo ).m_knownRoles;
        this.m_secID = ( (SecurityInfo) deserializedSecurityInfo ).m_secID;
        // Without deserialized principals the existing m_principals is kept, while the known lists
        // are still replaced.
        if ( deltaPrincipals != null )
        {
            this.m_principals = deltaPrincipals;
            this.m_principals.initFromSerialization( this.m_knownRights, this.m_knownLimits, this.m_knownRoles, this, this.m_session );
        }

    }

    /**
     * Requires m_session to be set. All six handles are fetched in one pass when m_rights is null;
     * later calls do nothing.
     */
    private void initializeRights() throws SDKException
    {
        if ( this.m_rights == null )
        {
            this.m_rights = this.m_session.getRights();
            this.m_rightsAdmin = this.m_session.getRightsAdmin();
            this.m_cacheAdmin = this.m_session.getSecCacheAdmin();
            this.m_cache = this.m_session.getSecCache();
            this.m_cacheAdmin2 = this.m_session.getSecurityInfoMgr().getSecCacheAdmin();
            this.m_rightsAdmin2 = this.m_session.getSecurityInfoMgr().getRightsAdmin();
        }

    }

    /**
     * Reports false when no principals exist, so an object whose security was never touched has
     * nothing to save.
     */
    public boolean isDirty()
    {
        return this.m_principals != null && this.m_principals.isDirty();
    }

    /**
     * The rights service answers with a code, and the right counts as granted only when checkBool
     * returns 2 for "#" followed by the object ID.
     */
    private static final boolean checkRightBody( SecurityInfo self, int right ) throws SDKException
    {
        // Raising the counter makes calls from inside this body take the direct route; the finally
        // lowers it even on failure, so the count stays balanced.
        LoggingContextAspect.ajc$cflowCounter$0.inc();

        boolean granted;
        try
        {
            self.initializeRights();
            granted = self.m_rights.checkBool( right, '#' + String.valueOf( self.m_object.getID() ), "" ) == 2;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

        return granted;
    }

    /**
     * Builds the trace scope name from the class's simple name and the method name, runs the body,
     * and pops the scope in finally so that a failure still leaves the trace stack balanced.
     */
    private static final Object checkRightAdvice( SecurityInfo self, int right, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart staticPart ) throws SDKException
    {
        String objName = staticPart.getSignature().getDeclaringTypeName();
        // 46 is the character code of '.', so "com.x.SecurityInfo" becomes "SecurityInfo"; a name
        // with no dot is kept whole.
        int lastDotIndex = objName.lastIndexOf( 46 );
        if ( lastDotIndex != -1 )
        {
            objName = objName.substring( lastDotIndex + 1 );
        }

        String methodName = staticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push( objName, methodName, setBySDK );

        Object result;
        try
        {
            result = Conversions.booleanObject( checkRightBody( self, right ) );
        }
        finally
        {
            TraceHelper.pop( scoper, setBySDK );
        }

        return result;
    }

    /**
     * Rejects plugin-specific rights with InvalidRightKind. Any other right goes to checkRight,
     * which runs its body directly because the counter is raised.
     */
    private static final boolean checkSystemRightBody( SecurityInfo self, int right ) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();

        try
        {
            if ( !SecurityIDs.isPluginSpecificRight( right ) )
            {
                return self.checkRight( right );
            }

            throw new SDKException.InvalidRightKind( right );
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

    }

    /**
     * Traces checkSystemRightBody the same way as checkRightAdvice.
     */
    private static final Object checkSystemRightAdvice( SecurityInfo self, int right, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart staticPart ) throws SDKException
    {
        String objName = staticPart.getSignature().getDeclaringTypeName();
        int lastDotIndex = objName.lastIndexOf( 46 );
        if ( lastDotIndex != -1 )
        {
            objName = objName.substring( lastDotIndex + 1 );
        }

        String methodName = staticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push( objName, methodName, setBySDK );

        Object result;
        try
        {
            result = Conversions.booleanObject( checkSystemRightBody( self, right ) );
        }
        finally
        {
            TraceHelper.pop( scoper, setBySDK );
        }

        return result;
    }

    /**
     * Resolves kind to an object type first, which happens even for plugin-specific rights. A
     * plugin-specific right must belong to that type or InvalidRightKind is thrown, and it is
     * checked unchanged. A system right is turned into the type's own right ID by
     * getAuthenticRightID before checkRight runs.
     */
    private static final boolean checkCustomRightBody( SecurityInfo self, int right, String kind ) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();

        boolean granted;
        try
        {
            int obtype = getObjectType( self.m_session, kind );
            int realRightID = right;
            if ( SecurityIDs.isPluginSpecificRight( right ) )
            {
                int rightObtype = SecurityIDs.getPluginType( right );
                if ( obtype != rightObtype )
                {
                    throw new SDKException.InvalidRightKind( right );
                }
            }
            else
            {
                realRightID = SecurityIDs.getAuthenticRightID( right, obtype );
            }

            granted = self.checkRight( realRightID );
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

        return granted;
    }

    /**
     * Traces checkCustomRightBody the same way as checkRightAdvice.
     */
    private static final Object checkCustomRightAdvice( SecurityInfo self, int right, String kind, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart staticPart ) throws SDKException
    {
        String objName = staticPart.getSignature().getDeclaringTypeName();
        int lastDotIndex = objName.lastIndexOf( 46 );
        if ( lastDotIndex != -1 )
        {
            objName = objName.substring( lastDotIndex + 1 );
        }

        String methodName = staticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push( objName, methodName, setBySDK );

        Object result;
        try
        {
            result = Conversions.booleanObject( checkCustomRightBody( self, right, kind ) );
        }
        finally
        {
            TraceHelper.pop( scoper, setBySDK );
        }

        return result;
    }

    /**
     * Checks rights without the cache-batch flag, by passing false as useCache.
     */
    private static final boolean[] checkRightsBody( SecurityInfo self, int[] rights ) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();

        boolean[] granted;
        try
        {
            granted = self.checkRights( rights, false );
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

        return granted;
    }

    /**
     * Traces checkRightsBody; because its body then raises the counter, the inner checkRights call
     * is not traced a second time.
     */
    private static final Object checkRightsAdvice( SecurityInfo self, int[] rights, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart staticPart ) throws SDKException
    {
        String objName = staticPart.getSignature().getDeclaringTypeName();
        int lastDotIndex = objName.lastIndexOf( 46 );
        if ( lastDotIndex != -1 )
        {
            objName = objName.substring( lastDotIndex + 1 );
        }

        String methodName = staticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push( objName, methodName, setBySDK );

        Object result;
        try
        {
            result = checkRightsBody( self, rights );
        }
        finally
        {
            TraceHelper.pop( scoper, setBySDK );
        }

        return result;
    }

    /**
     * Fails with InvalidArg for a null or empty array. Otherwise all rights are queued into the
     * cache in one batch and committed. Each one is then asked with checkBool, where 2 means
     * granted. For rights {a, b} that makes two cacheBool calls, one commit, then two checkBool
     * calls, and result[i] matches rights[i].
     */
    private static final boolean[] checkRightsWithCacheBody( SecurityInfo self, int[] rights, boolean useCache ) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();

        try
        {
            if ( rights != null && rights.length != 0 )
            {
                boolean[] result = new boolean[rights.length];
                self.initializeRights();
                String IDstr = '#' + String.valueOf( self.m_object.getID() );
                int i;
                // Locking the shared cache object stops other threads from mixing their batch
                // calls into this batch between batch and commit.
                synchronized ( self.m_cache )
                {
                    self.m_cache.batch( useCache );

                    try
                    {
                        for ( i = 0; i < rights.length; ++i )
                        {
                            self.m_cache.cacheBool( rights[i], IDstr, "" );
                        }

                        self.m_cache.commit();
                    }
                    catch ( SDKException sdke )
                    {
                        // Rollback clears the partial batch before rethrowing; other Throwables
                        // are wrapped in SDKException as well.
                        self.m_cache.rollback();
                        throw sdke;
                    }
                    catch ( Throwable t )
                    {
                        self.m_cache.rollback();
                        SDKException sdke = new SDKException.ExceptionWrapper( t );
                        throw sdke;
                    }
                }

                // The checks run outside the lock, after the commit has made the queued answers
                // available.
                for ( i = 0; i < rights.length; ++i )
                {
                    result[i] = self.m_rights.checkBool( rights[i], IDstr, "" ) == 2;
                }

                return result;
            }

            throw new SDKException.InvalidArg();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Traces checkRightsWithCacheBody the same way as checkRightAdvice.
     */
    private static final Object checkRightsWithCacheAdvice( SecurityInfo self, int[] rights, boolean useCache, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart staticPart ) throws SDKException
    {
        String objName = staticPart.getSignature().getDeclaringTypeName();
        int lastDotIndex = objName.lastIndexOf( 46 );
        if ( lastDotIndex != -1 )
        {
            objName = objName.substring( lastDotIndex + 1 );
        }

        String methodName = staticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push( objName, methodName, setBySDK );

        Object result;
        try
        {
            result = checkRightsWithCacheBody( self, rights, useCache );
        }
        finally
        {
            TraceHelper.pop( scoper, setBySDK );
        }

        return result;
    }

    /**
     * One plugin-specific right anywhere in the array makes the whole call throw InvalidRightKind
     * before anything is checked. The array then goes to checkRights with the same useCache flag.
     */
    private static final boolean[] checkSystemRightsBody( SecurityInfo self, int[] rights, boolean useCache ) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();

        boolean[] granted;
        try
        {
            for ( int i = 0; i < rights.length; ++i )
            {
                if ( SecurityIDs.isPluginSpecificRight( rights[i] ) )
                {
                    throw new SDKException.InvalidRightKind( rights[i] );
                }
            }

            granted = self.checkRights( rights, useCache );
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

        return granted;
    }

    /**
     * Traces checkSystemRightsBody the same way as checkRightAdvice.
     */
    private static final Object checkSystemRightsAdvice( SecurityInfo self, int[] rights, boolean useCache, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart staticPart ) throws SDKException
    {
        String objName = staticPart.getSignature().getDeclaringTypeName();
        int lastDotIndex = objName.lastIndexOf( 46 );
        if ( lastDotIndex != -1 )
        {
            objName = objName.substring( lastDotIndex + 1 );
        }

        String methodName = staticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push( objName, methodName, setBySDK );

        Object result;
        try
        {
            result = checkSystemRightsBody( self, rights, useCache );
        }
        finally
        {
            TraceHelper.pop( scoper, setBySDK );
        }

        return result;
    }

    /**
     * Like checkRightsWithCacheBody, but each right is first mapped by getAuthenticRightID with
     * the type of its matching kind. Unlike checkCustomRightBody, plugin-specific rights get no
     * type check here. rights and kinds must have the same length, or InvalidArg is thrown.
     */
    private static final boolean[] checkCustomRightsBody( SecurityInfo self, int[] rights, String[] kinds, boolean useCache ) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();

        try
        {
            if ( rights != null && rights.length != 0 )
            {
                if ( rights.length != kinds.length )
                {
                    throw new SDKException.InvalidArg();
                }

                boolean[] result = new boolean[rights.length];
                self.initializeRights();
                String IDstr = '#' + String.valueOf( self.m_object.getID() );
                int[] realRights = new int[rights.length];
                int i;
                synchronized ( self.m_cache )
                {
                    self.m_cache.batch( useCache );

                    try
                    {
                        // Mapping happens inside the batch, so a failure while resolving a kind
                        // rolls back the cache batch as well.
                        for ( i = 0; i < realRights.length; ++i )
                        {
                            realRights[i] = SecurityIDs.getAuthenticRightID( rights[i], getObjectType( self.m_session, kinds[i] ) );
                        }

                        for ( i = 0; i < realRights.length; ++i )
                        {
                            self.m_cache.cacheBool( realRights[i], IDstr, "" );
                        }

                        self.m_cache.commit();
                    }
                    catch ( SDKException sdke )
                    {
                        self.m_cache.rollback();
                        throw sdke;
                    }
                    catch ( Throwable t )
                    {
                        self.m_cache.rollback();
                        SDKException sdke = new SDKException.ExceptionWrapper( t );
                        throw sdke;
                    }
                }

                // result[i] answers the mapped right of rights[i], so the output order follows the
                // input order.
                for ( i = 0; i < realRights.length; ++i )
                {
                    result[i] = self.m_rights.checkBool( realRights[i], IDstr, "" ) == 2;
                }

                return result;
            }

            throw new SDKException.InvalidArg();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Traces checkCustomRightsBody the same way as checkRightAdvice.
     */
    private static final Object checkCustomRightsAdvice( SecurityInfo self, int[] rights, String[] kinds, boolean useCache, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart staticPart ) throws SDKException
    {
        String objName = staticPart.getSignature().getDeclaringTypeName();
        int lastDotIndex = objName.lastIndexOf( 46 );
        if ( lastDotIndex != -1 )
        {
            objName = objName.substring( lastDotIndex + 1 );
        }

        String methodName = staticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push( objName, methodName, setBySDK );

        Object result;
        try
        {
            result = checkCustomRightsBody( self, rights, kinds, useCache );
        }
        finally
        {
            TraceHelper.pop( scoper, setBySDK );
        }

        return result;
    }

    /**
     * The no-argument form asks for mode 2, so by default it loads effective rights rather than
     * explicit ones.
     */
    private static final IObjectPrincipals getObjectPrincipalsBody( SecurityInfo self ) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();

        IObjectPrincipals principals;
        try
        {
            principals = self.getObjectPrincipals( 2 );
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

        return principals;
    }

    /**
     * Traces getObjectPrincipalsBody the same way as checkRightAdvice.
     */
    private static final Object getObjectPrincipalsAdvice( SecurityInfo self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart staticPart ) throws SDKException
    {
        String objName = staticPart.getSignature().getDeclaringTypeName();
        int lastDotIndex = objName.lastIndexOf( 46 );
        if ( lastDotIndex != -1 )
        {
            objName = objName.substring( lastDotIndex + 1 );
        }

        String methodName = staticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push( objName, methodName, setBySDK );

        Object result;
        try
        {
            result = getObjectPrincipalsBody( self );
        }
        finally
        {
            TraceHelper.pop( scoper, setBySDK );
        }

        return result;
    }

    /**
     * Loads when no principals exist or when the requested flag is higher than the loaded type; a
     * lower or equal flag reuses what is held. For example, principals loaded with 1 and then
     * asked for 2 are reloaded in mode 2, while a later request for 1 keeps them.
     */
    private static final IObjectPrincipals getObjectPrincipalsFlagBody( SecurityInfo self, int flag ) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();

        ObjectPrincipals principals;
        try
        {
            if ( self.m_principals == null )
            {
                self.loadRights( flag );
            }
            else if ( flag > self.m_principals.getType() )
            {
                self.loadRights( flag );
            }

            principals = self.m_principals;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

        return principals;
    }

    /**
     * Traces getObjectPrincipalsFlagBody the same way as checkRightAdvice.
     */
    private static final Object getObjectPrincipalsFlagAdvice( SecurityInfo self, int flag, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart staticPart ) throws SDKException
    {
        String objName = staticPart.getSignature().getDeclaringTypeName();
        int lastDotIndex = objName.lastIndexOf( 46 );
        if ( lastDotIndex != -1 )
        {
            objName = objName.substring( lastDotIndex + 1 );
        }

        String methodName = staticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push( objName, methodName, setBySDK );

        Object result;
        try
        {
            result = getObjectPrincipalsFlagBody( self, flag );
        }
        finally
        {
            TraceHelper.pop( scoper, setBySDK );
        }

        return result;
    }

    /**
     * Creates empty principals in mode 1 only when none exist; otherwise it returns the held ones,
     * loaded or not.
     */
    private static final IObjectPrincipals newObjectPrincipalsBody( SecurityInfo self ) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();

        ObjectPrincipals principals;
        try
        {
            if ( self.m_principals == null )
            {
                try
                {
                    self.m_principals = new ObjectPrincipals( self.getKnownRights(), self.getKnownLimits(), self.getKnownRoles(), self.m_session, 1, self, true );
                }
                catch ( SDKServerException e )
                {
                    // Rethrows unless all three hold: the server error code is 10499, the object
                    // is new, and at least one of known rights, limits or roles is still not
                    // cached.
                    if ( e.getErrorCode() != 10499 || !( (InfoObject) self.m_object ).isNew() || self.m_knownRights != null && self.m_knownLimits != null && self.m_knownRoles != null )
                    {
                        throw e;
                    }

                    // Retries with the global known rights and limits. These return whatever is
                    // already cached, and m_knownRoles is passed as it stands, which may be null.
                    self.m_principals = new ObjectPrincipals( self.getGlobalKnownRights(), self.getGlobalKnownLimits(), self.m_knownRoles, self.m_session, 1, self, true );
                }
            }

            principals = self.m_principals;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

        return principals;
    }

    /**
     * Traces newObjectPrincipalsBody the same way as checkRightAdvice.
     */
    private static final Object newObjectPrincipalsAdvice( SecurityInfo self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart staticPart ) throws SDKException
    {
        String objName = staticPart.getSignature().getDeclaringTypeName();
        int lastDotIndex = objName.lastIndexOf( 46 );
        if ( lastDotIndex != -1 )
        {
            objName = objName.substring( lastDotIndex + 1 );
        }

        String methodName = staticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push( objName, methodName, setBySDK );

        Object result;
        try
        {
            result = newObjectPrincipalsBody( self );
        }
        finally
        {
            TraceHelper.pop( scoper, setBySDK );
        }

        return result;
    }

    /**
     * Builds a fresh principal for the given ID and loads its rights through the batch, commit and
     * load steps. The principal is not stored, so each call queries the services again.
     */
    private static final IObjectPrincipal getAnyPrincipalBody( SecurityInfo self, int id ) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();

        ObjectPrincipal principal;
        try
        {
            self.initializeRights();
            ObjectPrincipal op = new ObjectPrincipal( id, "", self.getKnownRights(), self.getKnownLimits(), self.getKnownRoles(), self.m_session, self, true );
            self.m_cacheAdmin.batch();

            try
            {
                op.preloadRights( self.m_cacheAdmin, self.m_object.getID(), self.m_myProgID );
                self.m_cacheAdmin.commit();
                op.loadRights( self.m_rightsAdmin, self.m_object.getID(), self.m_myProgID );
            }
            catch ( SDKException sdke )
            {
                self.m_cacheAdmin.rollback();
                throw sdke;
            }
            catch ( Throwable t )
            {
                self.m_cacheAdmin.rollback();
                SDKException sdke = new SDKException.ExceptionWrapper( t );
                throw sdke;
            }

            principal = op;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

        return principal;
    }

    /**
     * Traces getAnyPrincipalBody the same way as checkRightAdvice.
     */
    private static final Object getAnyPrincipalAdvice( SecurityInfo self, int id, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart staticPart ) throws SDKException
    {
        String objName = staticPart.getSignature().getDeclaringTypeName();
        int lastDotIndex = objName.lastIndexOf( 46 );
        if ( lastDotIndex != -1 )
        {
            objName = objName.substring( lastDotIndex + 1 );
        }

        String methodName = staticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push( objName, methodName, setBySDK );

        Object result;
        try
        {
            result = getAnyPrincipalBody( self, id );
        }
        finally
        {
            TraceHelper.pop( scoper, setBySDK );
        }

        return result;
    }

    /**
     * Uses the object's own security ID and the plugin-union path, not the security-info-manager
     * path.
     */
    private static final IRightID[] getKnownRightsBody( SecurityInfo self ) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();

        IRightID[] rights;
        try
        {
            rights = self.internalGetKnownRights( self.m_secID, false );
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

        return rights;
    }

    /**
     * Traces getKnownRightsBody the same way as checkRightAdvice.
     */
    private static final Object getKnownRightsAdvice( SecurityInfo self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart staticPart ) throws SDKException
    {
        String objName = staticPart.getSignature().getDeclaringTypeName();
        int lastDotIndex = objName.lastIndexOf( 46 );
        if ( lastDotIndex != -1 )
        {
            objName = objName.substring( lastDotIndex + 1 );
        }

        String methodName = staticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push( objName, methodName, setBySDK );

        Object result;
        try
        {
            result = getKnownRightsBody( self );
        }
        finally
        {
            TraceHelper.pop( scoper, setBySDK );
        }

        return result;
    }

    /**
     * Uses the object's own security ID and the plugin-union path for limits.
     */
    private static final IRightID[] getKnownLimitsBody( SecurityInfo self ) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();

        IRightID[] limits;
        try
        {
            limits = self.internalGetKnownLimits( self.m_secID, false );
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

        return limits;
    }

    /**
     * Traces getKnownLimitsBody the same way as checkRightAdvice.
     */
    private static final Object getKnownLimitsAdvice( SecurityInfo self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart staticPart ) throws SDKException
    {
        String objName = staticPart.getSignature().getDeclaringTypeName();
        int lastDotIndex = objName.lastIndexOf( 46 );
        if ( lastDotIndex != -1 )
        {
            objName = objName.substring( lastDotIndex + 1 );
        }

        String methodName = staticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push( objName, methodName, setBySDK );

        Object result;
        try
        {
            result = getKnownLimitsBody( self );
        }
        finally
        {
            TraceHelper.pop( scoper, setBySDK );
        }

        return result;
    }

    // Rethrows any throwable unchecked.
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T
    {
        // T is erased at run time, so the cast checks nothing and the original throwable is thrown
        // as it is; no RuntimeException is ever returned.
        throw (T) thrown;
    }

    // Static join point descriptions used by the tracing advice.
    static
    {
        try
        {
            // Class.forName throws a checked exception, which is why the block catches Throwable.
            Factory factory = new Factory( "SecurityInfo.java", Class.forName( "com.dranetor.sdk.occa.infostore.internal.SecurityInfo" ) );
            // Each descriptor must go to the field its matching wrapper passes in, because the
            // trace scope takes the declaring type and method name from it.
            checkRightJoinPoint = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-checkRight-com.dranetor.sdk.occa.infostore.internal.SecurityInfo-int:-right:-com.dranetor.sdk.exception.SDKException:-boolean-" ), 208 );
            checkSystemRightJoinPoint = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-checkSystemRight-com.dranetor.sdk.occa.infostore.internal.SecurityInfo-int:-right:-com.dranetor.sdk.exception.SDKException:-boolean-" ), 213 );
            getAnyPrincipalJoinPoint = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-getAnyPrincipal-com.dranetor.sdk.occa.infostore.internal.SecurityInfo-int:-id:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IObjectPrincipal-" ), 385 );
            getKnownRightsJoinPoint = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-getKnownRights-com.dranetor.sdk.occa.infostore.internal.SecurityInfo---com.dranetor.sdk.exception.SDKException:-[Lcom.dranetor.sdk.occa.infostore.IRightID;-" ), 439 );
            getKnownLimitsJoinPoint = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-getKnownLimits-com.dranetor.sdk.occa.infostore.internal.SecurityInfo---com.dranetor.sdk.exception.SDKException:-[Lcom.dranetor.sdk.occa.infostore.IRightID;-" ), 482 );
            checkCustomRightJoinPoint = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-checkCustomRight-com.dranetor.sdk.occa.infostore.internal.SecurityInfo-int:java.lang.String:-right:kind:-com.dranetor.sdk.exception.SDKException:-boolean-" ), 220 );
            checkRightsJoinPoint = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-checkRights-com.dranetor.sdk.occa.infostore.internal.SecurityInfo-[I:-rights:-com.dranetor.sdk.exception.SDKException:-[Z-" ), 245 );
            checkRightsWithCacheJoinPoint = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-checkRights-com.dranetor.sdk.occa.infostore.internal.SecurityInfo-[I:boolean:-rights:useCache:-com.dranetor.sdk.exception.SDKException:-[Z-" ), 252 );
            checkSystemRightsJoinPoint = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-checkSystemRights-com.dranetor.sdk.occa.infostore.internal.SecurityInfo-[I:boolean:-rights:useCache:-com.dranetor.sdk.exception.SDKException:-[Z-" ), 290 );
            checkCustomRightsJoinPoint = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-checkCustomRights-com.dranetor.sdk.occa.infostore.internal.SecurityInfo-[I:[Ljava.lang.String;:boolean:-rights:kinds:useCache:-com.dranetor.sdk.exception.SDKException:-[Z-" ), 300 );
            getObjectPrincipalsJoinPoint = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-getObjectPrincipals-com.dranetor.sdk.occa.infostore.internal.SecurityInfo---com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IObjectPrincipals-" ), 350 );
            getObjectPrincipalsFlagJoinPoint = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-getObjectPrincipals-com.dranetor.sdk.occa.infostore.internal.SecurityInfo-int:-flag:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IObjectPrincipals-" ), 354 );
            newObjectPrincipalsJoinPoint = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-newObjectPrincipals-com.dranetor.sdk.occa.infostore.internal.SecurityInfo---com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IObjectPrincipals-" ), 363 );
        }
        catch ( Throwable t )
        {
            // Written as a throw so that Java's definite-assignment rules see the block end
            // abruptly, leaving every final join point field assigned on each normal path.
            throw rethrow( t );
        }
    }
}

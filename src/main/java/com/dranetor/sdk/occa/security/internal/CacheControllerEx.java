package com.dranetor.sdk.occa.security.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchExOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.infostore.IPluginBasedRightIDs;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRightSource;
import com.dranetor.sdk.occa.infostore.IRoleID;
import com.dranetor.sdk.occa.infostore.ISecurityInfoAdmin;
import com.dranetor.sdk.occa.infostore.ISecurityLimitAdmin;
import com.dranetor.sdk.occa.infostore.ISecurityPrincipal;
import com.dranetor.sdk.occa.infostore.ISecurityRightAdmin;
import com.dranetor.sdk.occa.infostore.ISecurityRoleAdmin;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.occa.infostore.RightIDDescriptor;
import com.dranetor.sdk.occa.infostore.internal.DescriptionID;
import com.dranetor.sdk.occa.infostore.internal.PluginBasedRightIDs;
import com.dranetor.sdk.occa.infostore.internal.RightID;
import com.dranetor.sdk.occa.infostore.internal.RoleID;
import com.dranetor.sdk.occa.infostore.internal.SecurityRightSource;
import com.dranetor.sdk.occa.infostore.internal.SecurityRoleSource;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.CacheModes;
import com.dranetor.sdk.occa.security.IBatch;
import com.dranetor.sdk.occa.security.ISecCacheController;
import com.dranetor.sdk.occa.security.ISecCacheControllerAdmin;
import com.dranetor.sdk.occa.security.ISecRights;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.ISecurityResult;
import com.dranetor.sdk.occa.security.internal.serializer.CallFailureResult;
import com.dranetor.sdk.occa.security.internal.serializer.CallFailureWithMessages;
import com.dranetor.sdk.occa.security.internal.serializer.CheckRightBoolCommand;
import com.dranetor.sdk.occa.security.internal.serializer.CheckRightBoolCommandForPrincipal;
import com.dranetor.sdk.occa.security.internal.serializer.CheckRightBoolResult;
import com.dranetor.sdk.occa.security.internal.serializer.CheckRightBoolScopedCommand;
import com.dranetor.sdk.occa.security.internal.serializer.CheckRightBoolScopedForPrincipalCommand;
import com.dranetor.sdk.occa.security.internal.serializer.CheckRightDWordCommand;
import com.dranetor.sdk.occa.security.internal.serializer.CheckRightDWordCommandForPrincipal;
import com.dranetor.sdk.occa.security.internal.serializer.CheckRightDWordResult;
import com.dranetor.sdk.occa.security.internal.serializer.EffectiveBoolRight;
import com.dranetor.sdk.occa.security.internal.serializer.EffectiveDWordRight;
import com.dranetor.sdk.occa.security.internal.serializer.EffectiveRole;
import com.dranetor.sdk.occa.security.internal.serializer.ExplicitBoolRight;
import com.dranetor.sdk.occa.security.internal.serializer.ExplicitDWordRight;
import com.dranetor.sdk.occa.security.internal.serializer.ExplicitRole;
import com.dranetor.sdk.occa.security.internal.serializer.GetExplicitBoolRightsCommand;
import com.dranetor.sdk.occa.security.internal.serializer.GetExplicitBoolRightsResult;
import com.dranetor.sdk.occa.security.internal.serializer.GetExplicitDWordRightsCommand;
import com.dranetor.sdk.occa.security.internal.serializer.GetExplicitDWordRightsResult;
import com.dranetor.sdk.occa.security.internal.serializer.GetExplicitRolesCommand;
import com.dranetor.sdk.occa.security.internal.serializer.GetExplicitRolesResult;
import com.dranetor.sdk.occa.security.internal.serializer.GetKnownRightsCommand;
import com.dranetor.sdk.occa.security.internal.serializer.GetKnownRightsExCommand;
import com.dranetor.sdk.occa.security.internal.serializer.GetKnownRightsExResult;
import com.dranetor.sdk.occa.security.internal.serializer.GetKnownRightsResult;
import com.dranetor.sdk.occa.security.internal.serializer.GetKnownRolesCommand;
import com.dranetor.sdk.occa.security.internal.serializer.GetKnownRolesResult;
import com.dranetor.sdk.occa.security.internal.serializer.GetRightsByPluginCommand;
import com.dranetor.sdk.occa.security.internal.serializer.GetRightsByPluginExCommand;
import com.dranetor.sdk.occa.security.internal.serializer.GetRightsByPluginExResult;
import com.dranetor.sdk.occa.security.internal.serializer.GetRightsByPluginResult;
import com.dranetor.sdk.occa.security.internal.serializer.GetSecurityInfoCommand;
import com.dranetor.sdk.occa.security.internal.serializer.GetSecurityInfoForPrincipalCommand;
import com.dranetor.sdk.occa.security.internal.serializer.GetSecurityInfoResult;
import com.dranetor.sdk.occa.security.internal.serializer.GetSystemRightsCommand;
import com.dranetor.sdk.occa.security.internal.serializer.GetSystemRightsResult;
import com.dranetor.sdk.occa.security.internal.serializer.PluginRights;
import com.dranetor.sdk.occa.security.internal.serializer.PluginRightsEx;
import com.dranetor.sdk.occa.security.internal.serializer.RemoveRightBoolCommand;
import com.dranetor.sdk.occa.security.internal.serializer.RemoveRightDWordCommand;
import com.dranetor.sdk.occa.security.internal.serializer.RemoveRightsBoolCommand;
import com.dranetor.sdk.occa.security.internal.serializer.RemoveRightsDWordCommand;
import com.dranetor.sdk.occa.security.internal.serializer.RemoveRoleCommand;
import com.dranetor.sdk.occa.security.internal.serializer.RemoveRolesCommand;
import com.dranetor.sdk.occa.security.internal.serializer.RightDescription;
import com.dranetor.sdk.occa.security.internal.serializer.RightDescriptionEx;
import com.dranetor.sdk.occa.security.internal.serializer.RightSource;
import com.dranetor.sdk.occa.security.internal.serializer.RoleInfo;
import com.dranetor.sdk.occa.security.internal.serializer.RoleSource;
import com.dranetor.sdk.occa.security.internal.serializer.SecurityCommandFactory;
import com.dranetor.sdk.occa.security.internal.serializer.SecurityDeserializer;
import com.dranetor.sdk.occa.security.internal.serializer.SecuritySerializer;
import com.dranetor.sdk.occa.security.internal.serializer.SecurityType;
import com.dranetor.sdk.occa.security.internal.serializer.SerializableCommand;
import com.dranetor.sdk.occa.security.internal.serializer.SetRightBoolCommand;
import com.dranetor.sdk.occa.security.internal.serializer.SetRightDWordCommand;
import com.dranetor.sdk.occa.security.internal.serializer.SetRoleCommand;
import com.dranetor.sdk.occamgr.internal.OCCAMgrFactory;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Synchronized on (this)
 */
class CacheControllerEx
  implements IBatch, ISecCacheControllerAdmin, ISecCacheController,
     ISecRights, ISecRightsAdmin, BatchHelper.BatchInputProcessor, BatchHelper.BatchOutputListener
{
  private final static ILogger LOG = LoggerManager.getLogger( "com.dranetor.sdk.occa.security.internal.CacheController" );


  private static final String MAX_CACHE_AGE_PROP = "businessobjects.enterprise.cachecontroller.maxcacheage";

  /**
   * @hidden
   *
   * After how long time should the aggregated right/security information be expired and refetched
   */

  protected final static long MAX_CACHE_AGE = Long.getLong( MAX_CACHE_AGE_PROP, 60000 ).longValue();

  /**
   * @hidden
   *
   * Whether this right is explicit on the object (scope is "this")
   */

  private final static int SCOPE_THIS = 1;
  /**
   * @hidden
   *
   * Whether this right is explicit on any descendant of the object (scope is "descendants")
   */

  private final static int SCOPE_DESCENDANTS = 2;
  /**
   * @hidden
   *
   * Whether this right is explicit on the object or any descendant of the object (scope is "this and descendants")
   */

  private final static int SCOPE_BOTH = 3;

  /**
   * The NOF_* and NOG_* descriptors carry right IDs 64 and 63. The set forms pin scope "this" so
   * that a grant lands only on the object itself. The remove forms leave scope empty, which
   * removeRight expands to both scopes.
   */
  static private final RightDescriptor NOF_SETRIGHT = new RightDescriptor( 64, "", false, "this", "");
  static private final RightDescriptor NOF_REMOVERIGHT = new RightDescriptor( 64, "", false );

  private static final RightDescriptor NOG_REMOVERIGHT = new RightDescriptor( 63, "",  false );
  private static final RightDescriptor NOG_SETRIGHT = new RightDescriptor( 63, "",  false, "this", "");


  private IManagedService m_handler;


  /**
   * Here we perform the actual check operations at the batch boundary
   */
  private SessionBatchExOperations m_batchStub;

  private BatchHelper m_checkHelper;

  /**
   * Here we remember all BatchHelper objects that we created on per-thread basis
   */
  private Map m_tl_loadBatchHelper;

  private int m_currentUserID;
  private Map m_map;

  private ReferenceQueue m_refqueue;
  private boolean m_globalSupportCache;
  private CacheModes m_useCache = CacheModes.OFF;
  private int m_epoch;
  private IPluginMgr m_pluginMgr;

  private final IGetRightsCommandFactory m_commandFactory;

  CacheControllerEx( IManagedService handler, ISecuritySession session, boolean useCache ) throws SDKException
  {
    super();
    m_handler = handler;
    m_batchStub = new _SessionBatchEx2Proxy( m_handler );
    m_checkHelper = new BatchHelper( m_batchStub, this, this );

    // Hashtable makes individual map operations thread-safe. Sequences of operations rely on the
    // controller's monitor or run inside the batchOutput callback.
    m_map = new Hashtable();
    m_refqueue = new ReferenceQueue();
    m_currentUserID = session.getUserInfo().getUserID();

    // The plugin manager is bound to this session's APS and is shared by every admin object the
    // controller builds.
    m_pluginMgr = (IPluginMgr)OCCAMgrFactory.getOCCAMgr().getOCCAFactory("PluginDistribution").makeOCCA(session.getAPSName(), session);
    m_globalSupportCache = useCache;

    m_tl_loadBatchHelper = new WeakHashMap();

    // The command form is fixed for the controller's lifetime, based on the server version seen at
    // construction.
    m_commandFactory = makeCommandFactory( session.getAPSVersion() );
  }


  private static IGetRightsCommandFactory makeCommandFactory( int cmsVersion )
  {
    // A CMS version of 1400 or above gets the Ex commands, whose results may carry property-bag
    // descriptions. Older servers get the legacy forms. Both map to the same cache key.
    if( cmsVersion >= 1400 )
    {
      return new IGetRightsCommandFactory()
      {
        public SerializableCommand makeGetKnownRightsCommand( int objID )
        {
          return new GetKnownRightsExCommand( objID );
        }

        public SerializableCommand makeGetPluginRightsCommand( int objID )
        {
          return new GetRightsByPluginExCommand( objID );
        }
      };
    }
    else
    {
      return new IGetRightsCommandFactory()
      {
        public SerializableCommand makeGetKnownRightsCommand( int objID )
        {
          return new GetKnownRightsCommand( objID );
        }

        public SerializableCommand makeGetPluginRightsCommand( int objID )
        {
          return new GetRightsByPluginCommand( objID );
        }
      };
    }
  }



  /**
   * @hidden
   *
   * @return the batch helper for the current thread
   */
  private BatchHelper getLoadHelper() throws SDKException
  {
    // WeakHashMap is not thread-safe, so access is guarded by the map itself. Keys are Thread
    // objects, so a helper becomes collectable once its thread is gone.
    synchronized( m_tl_loadBatchHelper )
    {
      // Each thread gets its own load helper, which is what makes batches per-thread. All helpers
      // share one stub and use this controller for processing and output.
      BatchHelper loadHelper = (BatchHelper)m_tl_loadBatchHelper.get( Thread.currentThread() );

      if( loadHelper == null )
      {
        loadHelper = new BatchHelper( m_batchStub, this, this );
        m_tl_loadBatchHelper.put( Thread.currentThread(), loadHelper );
      }

      return loadHelper;
    }
  }


  /**
   * @hidden
   *
   * For the current thread, create a batch job.  Calls to adds, grants and denies do not take effect until the
   * {@link #commit commit} call. There can be one batch job per thread; only one batch
   * job can be open for a particular thread at one time.
   *
   * The batch state is not propagated to the threads spawned from the thread that
   * called this method.
   *
   * @return always success status
   */
  public synchronized int batch() throws SDKException
  {
    return batch( CacheModes.OFF );
  }


  /**
   * @hidden
   *
   * For the current thread, create a batch job and set a flag to indicate that all security
   * operations in that batch should have the same value for useCache.  Calls to adds,
   * grants and denies do not take effect until the {@link #commit commit} call. There can
   * be one batch job per thread. Only one batch job can be open for a particular thread at
   * one time.
   *
   * The batch state is not propagated to the threads spawned from the thread that
   * called this method.
   *
   * @return always success status
   */

  public synchronized int batch( boolean useCache ) throws SDKException
  {
    return batch( useCache ? CacheModes.ON_NON_ADMIN_ONLY : CacheModes.OFF );
  }


  /**
   * @hidden
   */
  public synchronized int batch( CacheModes cacheMode ) throws SDKException
  {
    BatchHelper loadHelper = getLoadHelper();

    // Only one open batch per thread is allowed. Nested batch calls throw instead of stacking.
    if( loadHelper.isActive() )
    {
      // this batch is already open
      throw new SecurityException.BatchState();

    }

    loadHelper.setActive( true );

    // The cache mode is a single controller-wide field, not per thread. A batch opened on another
    // thread overwrites it, and any commit or rollback resets it to OFF.
    m_useCache = cacheMode;
    return 0;
  }



  /**
   * @hidden
   *
   * Commits any add/grant/deny operations since the last commit.If there are no outstanding
   * changes to be committed, this method does nothing.
   *
   * @return always success status
   */
  public synchronized int commit() throws SDKException
  {
    BatchHelper loadHelper = getLoadHelper();

    if( loadHelper.isActive() == false )
    {
      // this batch is not active
      throw new SecurityException.BatchState();
    }

    // This sends everything queued on this thread in one round trip. The resulting entries are
    // cached through batchOutput.
    loadHelper.process();
    m_useCache = CacheModes.OFF;

    return 0;
  }


  /**
   * @hidden
   *
   * Rolls back any uncommitted actions for this thread.
   * If there are no outstanding changes to be rolled back, this method does nothing.
   *
   * @return always success status
   */

  public synchronized int rollback() throws SDKException
  {
    BatchHelper loadHelper = getLoadHelper();

    if( loadHelper.isActive() == false )
    {
      // this batch is not active
      // but maybe this is just a single load and not and actual batch

      if( loadHelper.input().isEmpty() == true
          && m_useCache == CacheModes.OFF ) return 0;

      throw new SecurityException.BatchState();
    }

    // This discards the queued requests without sending them.
    loadHelper.clear();
    m_useCache = CacheModes.OFF;

    return 0;
  }


  /**
   * @hidden
   *
   * Adds a request for storing a particular right if it is a template object.
   * The right is automatically cached.
   *
   * @param rightID the ID of type IRightID for which a load request is to be cached
   * @param rightKind plugin kind
   * @param objectID the object for which the security information is sought
   */

  public synchronized void cacheRight( int rightID, Object rightKind, int objectID
                                     ) throws SDKException
  {
    CheckRightBoolCommand command = new CheckRightBoolCommand(
                                        getRealRightID( rightID, rightKind, false ),
                                        objectID );

    cacheRequest( command, false );
  }


  /**
   * @hidden
   *
   * Adds a request for storing a particular right if it is a template object.
   * The right is automatically cached.
   *
   * @param right the right for which a load request is to be cached
   * @param objectID the object for which the security information is sought
   */
  public synchronized void cacheRight( RightDescriptor right, int objectID
                                     ) throws SDKException
  {
    CheckRightBoolScopedCommand command = new CheckRightBoolScopedCommand(
                                              getRealRightID( right.id, right.kind, right.isOwner ),
                                              objectID,
                                              getRealProgID( right.applicableObjectType, "Invalid" ),
                                              getRealScope( right.scope, SCOPE_THIS ) );
    cacheRequest( command, false );
  }



  /**
   * @hidden
   *
   * Adds a request for storing a particular dWord limit if it is a template object.
   * The right is automatically cached.
   *
   * @param rightID the ID of type IRightID for which a load request is to be cached
   * @param rightKind plugin kind
   * @param objectID the object for which the security information is sought
   */

  public synchronized void cacheLimit( int rightID, Object rightKind, int objectID
                                     ) throws SDKException
  {
    CheckRightDWordCommand command = new CheckRightDWordCommand(
                                         getRealRightID( rightID, rightKind, false ),
                                         objectID );

    cacheRequest( command, false );
  }

  /**
   * @hidden
   *
   * Adds a request for storing a particular right if it is a template object.
   * The right is automatically cached.
   *
   * @param rightID the ID of type IRightID for which a load request is to be cached
   * @param rightKind plugin kind
   * @param objectID the object for which the security information is sought
   * @param principalID
   */

  public synchronized void cacheRight( int rightID, Object rightKind, int principalID, int objectID
                                     ) throws SDKException
  {
    CheckRightBoolCommandForPrincipal command = new CheckRightBoolCommandForPrincipal(
                                                    getRealRightID( rightID, rightKind, false ),
                                                    objectID,
                                                    principalID
                                                  );

    cacheRequest( command, true );
  }


  /**
   * @hidden
   *
   * Adds a request for storing a particular right for a particular trustee
   * if it is a template object.
   *
   * The right and principal are automatically cached.
   *
   * @param right the right for which a load request is to be cached
   * @param objectID the object for which the security information is sought
   * @param principalID
   */
  public synchronized void cacheRight( RightDescriptor right, int principalID, int objectID
                                     ) throws SDKException
  {
    CheckRightBoolScopedForPrincipalCommand command = new CheckRightBoolScopedForPrincipalCommand(
                                                          getRealRightID( right.id, right.kind, right.isOwner ),
                                                          objectID,
                                                          principalID,
                                                          getRealProgID( right.applicableObjectType, "Invalid" ),
                                                          getRealScope( right.scope, SCOPE_THIS ) );
    cacheRequest( command, true );
  }

  /**
   * @hidden
   *
   * Adds a request for storing a particular dWord limit.
   *
   * @param rightID the ID of type IRightID for which a load request is to be cached
   * @param rightKind plugin kind
   * @param objectID the object for which the security information is sought
   * @param principalID
   */

  public synchronized void cacheLimit( int rightID, Object rightKind, int principalID, int objectID
                                     ) throws SDKException
  {
    CheckRightDWordCommandForPrincipal command = new CheckRightDWordCommandForPrincipal(
                                                     getRealRightID( rightID, rightKind, false ),
                                                     objectID,
                                                     principalID
                                                   );

    cacheRequest( command, true );
  }

  /**
   * @hidden
   *
   * Adds an explicit roles request
   *
   * The request is automatically cached
   *
   * @param objectID the object for which the security information is sought
   */
  public synchronized void cacheExplicitRoles( int objectID ) throws SDKException
  {
    GetExplicitRolesCommand command = new GetExplicitRolesCommand( objectID );

    cacheRequest( command, true );
  }


  /**
   * @hidden
   *
   * Adds an explicit rights request
   *
   * The request is automatically cached
   *
   * @param objectID the object for which the security information is sought
   */
  public synchronized void cacheExplicitRights( int objectID ) throws SDKException
  {
    GetExplicitBoolRightsCommand command = new GetExplicitBoolRightsCommand( objectID );

    cacheRequest( command, true );
  }


  /**
   * @hidden
   *
   * Adds an explicit limits request
   *
   * The request is automatically cached
   *
   * @param objectID the object for which the security information is sought
   */
  public synchronized void cacheExplicitLimits( int objectID ) throws SDKException
  {
    GetExplicitDWordRightsCommand command = new GetExplicitDWordRightsCommand( objectID );

    cacheRequest( command, true );
  }


  /**
   * @hidden
   *
   * Adds a request for storing all effective security information (that is, rights, limits and roles)
   * for a particular CMS object, as if it were a template object.
   * The request is automatically cached.
   *
   * @param objectID the object for which the security information is sought
   */
  public synchronized void cacheSecurityInfo( int objectID ) throws SDKException
  {
    GetSecurityInfoCommand command = new GetSecurityInfoCommand( objectID );

    cacheRequest( command, true );
  }


  /**
   * @hidden
   *
   * Adds or refreshes a request for the effective security information (that is, rights, limits and roles)
   * for a particular CMS object.

   * The request is automatically cached
   *
   * @param objectID the object for which the security information is sought
   * @param principalID the ID of the principal for which the security information is sought
   */
  public synchronized void cacheSecurityInfo( int objectID, int principalID
                                            ) throws SDKException
  {
    GetSecurityInfoForPrincipalCommand command = new GetSecurityInfoForPrincipalCommand( objectID, principalID );

    cacheRequest( command, true );
  }


  /**
   * @hidden
   *
   * Adds or refreshes a request for storing all known security information
   * for a particular CMS object, as if it were a template object.
   * The request is automatically cached.
   *
   * @param objectID the object for which the known plugin information is sought
   */
  public synchronized void cacheKnownRightsByPlugin( int objectID ) throws SDKException
  {
    // Plugin rights and system rights are requested together because getKnownRightsByPlugin needs
    // both to build its answer.
    SerializableCommand command = m_commandFactory.makeGetPluginRightsCommand( objectID );

    cacheRequest( command, true );


    GetSystemRightsCommand command1 = new GetSystemRightsCommand( objectID );
    cacheRequest( command1, true );
  }


  /**
   * @hidden
   *
   * Adds a request for storing all effective members for a particular CMS object
   * The request is automatically cached.
   *
   * @param objectID the object for which the explicit security information is sought
   */

  public synchronized void cachePrincipals( int objectID ) throws SDKException
  {
    cacheSecurityInfo( objectID );
  }


  /**
   * @hidden
   *
   * Adds a request for storing the explicit principals for a particular CMS object
   * The request is automatically cached.
   *
   * @param objectID the object for which the explicit security information is sought
   */

  public synchronized void cacheExplicitPrincipals( int objectID ) throws SDKException
  {
    cacheExplicitRights( objectID );
    cacheExplicitLimits( objectID );
    cacheExplicitRoles( objectID );
  }



  /**
   * @hidden
   *
   * Adds or refreshes a request for storing all  security meta-information (that is, all
   * right IDs and their descriptions, all limit IDs and their descriptions, and all roles
   * for a particular CMS object, as if it were a template object.
   * The request is automatically cached.
   *
   * @param objectID the object for which the known security information is sought
   */

  public synchronized void cacheKnownSecurityInfo( int objectID
                                                 ) throws SDKException
  {
    // Known rights and known roles are prefetched together. The known-roles key is global, so it
    // is shared by all objects.
    SerializableCommand command = m_commandFactory.makeGetKnownRightsCommand( objectID );

    cacheRequest( command, true );

    GetKnownRolesCommand command1 = new GetKnownRolesCommand();
    cacheRequest( command1, true );
  }

  /**
   * @hidden
   *
   * Returns the aggregated bool right identified by rightID on object objectID. The bool rights have only two values:
   * 0 and 1, i.e. "granted" and "denied" respectively
   *
   * If the right is not found in the cache, the right information is fetched from the server
   * in one network round trip.
   *
   * If the same rightID is passed multiple times, this function can aggregate the information. This occurs if the same
   * rightID is found on different inheritance paths (is inherited through multiple ancestors of the object, through
   * multiple groups of which the session user is a member etc)
   *
   * @param rightID the ID of type IRightID of an type IBoolRight
   * @param rightKind plugin kind
   * @param objectID the object for which the security information is sought
   * @return the check result status
   */
  public synchronized int checkRight( int rightID, Object rightKind, int objectID
                                    ) throws SDKException
  {
    CheckRightBoolCommand command = new CheckRightBoolCommand(
                                        getRealRightID( rightID, rightKind, false ),
                                        objectID );

    CacheEntry entry = rightsRequest( command );

    // A missing entry, or a NoEntry, gives status 4. A granted value gives 2 and a denied value
    // gives 3.
    if( entry == null || entry instanceof NoEntry )
    {
      return 4;
    }
    else if( ((BooleanEntry)entry).getValue() == true )
    {
      return 2;
    }

    return 3;
  }



  /**
   * @hidden
   *
   * Returns the aggregated bool right identified by rightID on object objectID. The bool rights have only two values:
   * 0 and 1, i.e. "granted" and "denied" respectively
   *
   * If the right is not found in the cache, the right information is fetched from the server
   * in one network round trip.
   *
   * If the same rightID is passed multiple times, this function can aggregate the information. This occurs if the same
   * rightID is found on different inheritance paths (is inherited through multiple ancestors of the object, through
   * multiple groups of which the session user is a member etc)
   *
   * @param right the right to check for
   * @param objectID the object for which the security information is sought
   */
  public synchronized int checkRight( RightDescriptor right, int objectID
                                    ) throws SDKException
  {
    CheckRightBoolScopedCommand command = new CheckRightBoolScopedCommand(
                                              getRealRightID( right.id, right.kind, right.isOwner ),
                                              objectID,
                                              getRealProgID( right.applicableObjectType, "Invalid" ),
                                              getRealScope( right.scope, SCOPE_THIS ) );

    CacheEntry entry = rightsRequest( command );

    if( entry == null || entry instanceof NoEntry )
    {
      return 4;
    }
    else if( ((BooleanEntry)entry).getValue() == true )
    {
      return 2;
    }

    return 3;
  }


  /**
   * @hidden
   *
   * Returns the aggregated dWord right identified by rightID.
   *
   * If the limit value is not found in the cache, the limit information is fetched from the server
   * in one network round trip.
   *
   * If the same rightID is passed multiple times, this function can aggregate the information. This occurs if the same
   * rightID is found on different inheritance paths (is inherited through multiple ancestors of the object, through
   * multiple groups of which the session user is a member etc)
   *
   * @param rightID the ID of type IRightID of an type IDWordRight
   * @param rightKind plugin kind
   * @param objectID the object for which the security information is sought
   * @return the limit value along with the success status
   */

  public synchronized ISecurityResult checkLimit( int rightID, Object rightKind, int objectID
                                                ) throws SDKException
  {
    CheckRightDWordCommand command = new CheckRightDWordCommand(
                                         getRealRightID( rightID, rightKind, false ), objectID );

    CacheEntry entry = rightsRequest( command );

    // Limit results report the aggregated range. With several inherited values the minimum and
    // maximum are both returned.
    if( entry == null || entry instanceof NoEntry )
    {
      return new SecurityResult( 4 );
    }
    else
    {
      DWordEntry dwe = (DWordEntry)entry;
      Object result = new LimitResult( dwe.getMinValue(), dwe.getMaxValue() );
      return new SecurityResult( 0, result );
    }
  }


  /**
   * @hidden
   *
   * Returns the aggregated bool right identified by rightID. The bool rights have only two values:
   * 0 and 1, i.e. "granted" and "denied" respectively
   *
   * If the right is not found in the cache, the right information is fetched from the server
   * in one network round trip.
   *
   * If the same rightID is passed multiple times, this function can aggregate the information. This occurs if the same
   * rightID is found on different inheritance paths (is inherited through multiple ancestors of the object, through
   * multiple groups of which the session user is a member etc)
   *
   * @param rightID the ID of type IRightID of an type IBoolRight
   * @param rightKind plugin kind
   * @param principalID
   * @param objectID the object for which the security information is sought
   * @return the check result status
   */
  public synchronized int checkRight( int rightID, Object rightKind, int principalID, int objectID
                                    ) throws SDKException
  {
    CheckRightBoolCommandForPrincipal command = new CheckRightBoolCommandForPrincipal(
                                                    getRealRightID( rightID, rightKind, false ), objectID,
                                                    principalID );

    CacheEntry entry = rightsRequest( command );

    if( entry == null || entry instanceof NoEntry )
    {
      return 4;
    }
    else if( ((BooleanEntry)entry).getValue() == true )
    {
      return 2;
    }

    return 3;
  }



  /**
   * @hidden
   *
   * Returns the aggregated bool right identified by rightID. The bool rights have only two values:
   * 0 and 1, i.e. "granted" and "denied" respectively
   *
   * If the right is not found in the cache, the right information is fetched from the server
   * in one network round trip.
   *
   * If the same rightID is passed multiple times, this function can aggregate the information. This occurs if the same
   * rightID is found on different inheritance paths (is inherited through multiple ancestors of the object, through
   * multiple groups of which the session user is a member etc)
   *
   * @param right the right to check for
   */
  public synchronized int checkRight( RightDescriptor right, int principalID, int objectID
                                    ) throws SDKException
  {
    CheckRightBoolScopedForPrincipalCommand command = new CheckRightBoolScopedForPrincipalCommand(
                                                          getRealRightID( right.id, right.kind, right.isOwner ),
                                                          objectID,
                                                          principalID,
                                                          getRealProgID( right.applicableObjectType, "Invalid" ),
                                                          getRealScope( right.scope, SCOPE_THIS ) );

    CacheEntry entry = rightsRequest( command );

    if( entry == null || entry instanceof NoEntry )
    {
      return 4;
    }
    else if( ((BooleanEntry)entry).getValue() == true )
    {
      return 2;
    }

    return 3;
  }

  /**
   * @hidden
   *
   * Returns the aggregated dWord right identified by rightID.
   *
   * If the limit value is not found in the cache, the limit information is fetched from the server
   * in one network round trip.
   *
   * If the same rightID is passed multiple times, this function can aggregate the information. This occurs if the same
   * rightID is found on different inheritance paths (is inherited through multiple ancestors of the object, through
   * multiple groups of which the session user is a member etc)
   *
   * @param rightID the ID of type IRightID of an type IDWordRight
   * @param rightKind plugin kind
   * @param principalID
   * @param objectID the object for which the security information is sought
   * @return the limit value along with the success status
   */

  public synchronized ISecurityResult checkLimit( int rightID, Object rightKind, int principalID, int objectID
                                                ) throws SDKException
  {
    CheckRightDWordCommandForPrincipal command = new CheckRightDWordCommandForPrincipal(
                                                     getRealRightID( rightID, rightKind, false ),
                                                     objectID,
                                                     principalID );

    CacheEntry entry = rightsRequest( command );

    if( entry == null || entry instanceof NoEntry )
    {
      return new SecurityResult( 4 );
    }
    else
    {
      DWordEntry dwe = (DWordEntry)entry;
      Object result = new LimitResult( dwe.getMinValue(), dwe.getMaxValue() );

      return new SecurityResult( 0, result );
    }
  }

  /**
   * @hidden
   *
   * Fetches all explicit roles for a particular CMS object.
   * If the roles are not found in the cache, they are fetched from the server in one network round trip.
   *
   * @param objectID the object for which the explicit role information is sought
   * @return the role information along with the success status
   */
  public synchronized ISecurityResult getExplicitRoles( int objectID ) throws SDKException
  {
    GetExplicitRolesCommand command = new GetExplicitRolesCommand( objectID );

    CacheEntry entry = rightsRequest( command );

    if( entry == null || entry instanceof NoEntry )
    {
      return new SecurityResult( 4 );
    }
    else
    {
      ISecurityInfoAdmin[] result = ((ExplicitSecurityEntry)entry).getValue();
      return new SecurityResult( 0, result );
    }
  }


  /**
   * @hidden
   *
   * Fetches all the explicit bool rights for a particular CMS object.
   *
   * If the rights are not found in the cache, they are fetched from the server in one network round trip.
   *
   * @param objectID the object for which the explicit right information is sought
   * @return the right value along with the success status
   */
  public synchronized ISecurityResult getExplicitRights( int objectID ) throws SDKException
  {
    GetExplicitBoolRightsCommand command = new GetExplicitBoolRightsCommand( objectID );

    CacheEntry entry = rightsRequest( command );

    if( entry == null || entry instanceof NoEntry )
    {
      return new SecurityResult( 4 );
    }
    else
    {
      ISecurityInfoAdmin[] result = ((ExplicitSecurityEntry)entry).getValue();
      return new SecurityResult( 0, result );
    }
  }


  /**
   * @hidden
   *
   * Fetches all the explicit Dword limits for a particular CMS object.
   *
   * If the limits are not found in the cache, they are fetched from the server in one network round trip.
   *
   * @param objectID the object for which the explicit limit information is sought
   * @return the limit value along with the success status
   */
  public synchronized ISecurityResult getExplicitLimits( int objectID ) throws SDKException
  {
    GetExplicitDWordRightsCommand command = new GetExplicitDWordRightsCommand( objectID );

    CacheEntry entry = rightsRequest( command );

    if( entry == null || entry instanceof NoEntry )
    {
      return new SecurityResult( 4 );
    }
    else
    {
      ISecurityInfoAdmin[] result = ((ExplicitSecurityEntry)entry).getValue();
      return new SecurityResult( 0, result );
    }
  }


  /**
   * @hidden
   *
   * Returns the aggregated bool rights, limits and roles for the object objectID.
   *
   * Uses information already loaded by the {@link #cacheSecurityInfo cacheSecurityInfo()} calls.
   *
   * If the information is not found in the cache, it is fetched from the server in one network round trip.
   *
   * @param objectID the object for which the security information is sought
   * @return the security information value along with the success status
   */
  public synchronized ISecurityResult getSecurityInfo( int objectID
                                                     ) throws SDKException
  {
    GetSecurityInfoCommand command = new GetSecurityInfoCommand( objectID );

    CacheEntry entry = rightsRequest( command );

    if( entry == null || entry instanceof NoEntry )
    {
      return new SecurityResult( 4 );
    }
    else
    {
      SecurityInfoEntry secEntry = (SecurityInfoEntry)entry;
      Object result = new SecurityInfoResult( secEntry.getRights(), secEntry.getRoles(), secEntry.getLimits() );

      return new SecurityResult( 0, result );
    }
  }

  /**
   * @hidden
   *
   * Returns the aggregated bool rights, limits and roles on object objectID for principal principalID
   *
   * Uses information already loaded by the {@link #cacheSecurityInfo cacheSecurityInfo()} calls.
   *
   * If the information is not found in the cache, it is fetched from the server in one network round trip.
   *
   * @param objectID the object for which the security information is sought
   * @param principalID the ID of the principal whose security information info is sought
   * @return the security information value along with the success status
   */
  public synchronized ISecurityResult getSecurityInfo( int objectID, int principalID
                                                     ) throws SDKException
  {
    GetSecurityInfoForPrincipalCommand command = new GetSecurityInfoForPrincipalCommand( objectID, principalID );

    CacheEntry entry = rightsRequest( command );

    if( entry == null || entry instanceof NoEntry )
    {
      return new SecurityResult( 4 );
    }
    else
    {
      SecurityInfoEntry secEntry;
      List ps = groupSecInfoByPrincipal( entry );

      // An empty grouping (no rights, limits or roles) still yields a result for the requested
      // principal. It has an empty name, inheritance flags true and the advanced flag false.
      if( ps.size() < 1 )
      {
        secEntry = (SecurityInfoEntry)entry;
        Object result = new SecurityInfoResultForPrincipal( principalID, "", secEntry.getRights(), secEntry.getRoles(), secEntry.getLimits(), true, true, true, false );

        return new SecurityResult( 0, result );
      }

      // A per-principal query is expected to group into at most one principal.
      LOG.assertTrue(1 == ps.size());

      Principal princ = (Principal)ps.get(0);
      Object result = new SecurityInfoResultForPrincipal( princ.getID(), princ.getName(),
                                                          princ.getRights(),
                                                          princ.getRoles(),
                                                          princ.getLimits(),
                                                          princ.isInheritFolders(), princ.isInheritGroups(), princ.isInherited(), princ.isAdvanced() );
      return new SecurityResult( 0, result );
    }
  }


  /**
   * @hidden
   *
   * Returns the effective appliable principals for the object objectID.
   *
   * Uses information already loaded by the {@link #cachePrincipals cachePrincipals()} calls.
   *
   * If the information is not found in the cache, it is fetched from the server in one network round trip.
   *
   * @param objectID the object for which the explicit principal information is sought
   * @return the principal information value along with the success status
   */
  public synchronized ISecurityResult getPrincipals( int objectID ) throws SDKException
  {
    GetSecurityInfoCommand command = new GetSecurityInfoCommand( objectID );

    CacheEntry entry = rightsRequest( command );

    if( entry == null || entry instanceof NoEntry )
    {
      return new SecurityResult( 4 );
    }
    else
    {
      List ps = groupSecInfoByPrincipal( entry );

      return new SecurityResult( 0,
                                 ps.toArray( new ISecurityPrincipal[ ps.size() ] ) );
    }
  }


  /**
   * Merges the rights, limits and roles of one security-info entry into one Principal per
   * principal ID. Principals are listed in first-seen order across the three passes.
   */
  private List groupSecInfoByPrincipal( CacheEntry entry )
  {
    Map principalMap = new HashMap();
    Map principalRightsMap = makePrincipalMap( ((SecurityInfoEntry)entry).getRights() );
    List ps = new ArrayList( principalRightsMap.size() );
    Set entries = principalRightsMap.entrySet();
    Iterator iterator = entries.iterator();

    while( iterator.hasNext() )
    {
      Map.Entry mapEntry = (Map.Entry)iterator.next();
      Integer principalID = (Integer)mapEntry.getKey();
      SecurityInfoForPrincipal rights = (SecurityInfoForPrincipal)mapEntry.getValue();

      ISecurityRightAdmin[] rightsArray = (ISecurityRightAdmin[])rights.toArray( new ISecurityRightAdmin[ rights.size() ] );

      Principal princ = (Principal)principalMap.get( principalID );

      if( princ == null )
      {
        // The inheritance flag is taken from the rights group when the principal is first seen in
        // the rights pass. A principal first seen through limits is always marked inherited.
        princ = newPrincipal( rights, rights.isInherited() );
        principalMap.put( principalID, princ );
        ps.add( princ );
      }
      princ.setRights2( rightsArray );
    }

    Map principalLimitsMap = makePrincipalMap( ((SecurityInfoEntry)entry).getLimits() );
    entries = principalLimitsMap.entrySet();
    iterator = entries.iterator();

    while( iterator.hasNext() )
    {
      Map.Entry mapEntry = (Map.Entry)iterator.next();
      Integer principalID = (Integer)mapEntry.getKey();
      SecurityInfoForPrincipal limits = (SecurityInfoForPrincipal)mapEntry.getValue();

      ISecurityLimitAdmin[] limitsArray = (ISecurityLimitAdmin[])limits.toArray( new ISecurityLimitAdmin[ limits.size() ] );

      Principal princ = (Principal)principalMap.get( principalID );

      if( princ == null )
      {
        princ = newPrincipal( limits, true );
        principalMap.put( principalID, princ );
        ps.add( princ );
      }
      princ.setLimits2( limitsArray );
    }

    Map principalRolesMap = makePrincipalMap( ((SecurityInfoEntry)entry).getRoles() );
    entries = principalRolesMap.entrySet();
    iterator = entries.iterator();

    while( iterator.hasNext() )
    {
      Map.Entry mapEntry = (Map.Entry)iterator.next();
      Integer principalID = (Integer)mapEntry.getKey();
      SecurityInfoForPrincipal roles = (SecurityInfoForPrincipal)mapEntry.getValue();

      ISecurityRoleAdmin[] rolesArray = (ISecurityRoleAdmin[])roles.toArray( new ISecurityRoleAdmin[ roles.size() ] );

      Principal princ = (Principal)principalMap.get( principalID );

      if( princ == null )
      {
        princ = newPrincipal( roles, roles.isInherited() );
        principalMap.put( principalID, princ );
        ps.add( princ );
      }
      else
      {
        // if any are not inherited, treat the whole set as not inherited
        if( !roles.isInherited() )
        {
          princ.setInherited( false );
        }
      }

      princ.setRoles( rolesArray );
    }

    // This must run after the rights pass, since the advanced flag is derived from each
    // principal's rights sources.
    fillAdditionalPrincipalInfo( ps );

    return ps;
  }


  /**
   * New principals start with empty arrays, so principals found only through limits or roles still
   * return non-null rights, limits and roles.
   */
  private Principal newPrincipal( SecurityInfoForPrincipal rights, boolean inherited )
  {
    Principal princ = new Principal( rights.getPrincipalID(), rights.getPrincipalName(), rights.isInheritFolderPrincipal(), rights.isInheritGroupPrincipal(), inherited );
    princ.setRights2( new ISecurityRightAdmin[0] );
    princ.setLimits2( new ISecurityLimitAdmin[0] );
    princ.setRoles( new ISecurityRoleAdmin[0] );

    return princ;
  }


  private void fillAdditionalPrincipalInfo( List principals )
  {
    Iterator iterator = principals.iterator();
    while( iterator.hasNext() )
    {
      Principal principal = (Principal)iterator.next();

      ISecurityRightAdmin[] rights = principal.getRights();
      boolean isAdvancedPrincipal = false;

      // A principal is advanced as soon as one right has a source not coming from a role. A
      // principal with only role-derived rights, or no rights, stays non-advanced.
      for( int i = 0; i < rights.length && !isAdvancedPrincipal; i ++ )
      {
        ISecurityRightAdmin right = rights[i];

        List sources = right.getSources();
        Iterator iter1 = sources.iterator();
        while( iter1.hasNext() )
        {
          IRightSource source = (IRightSource)iter1.next();
          if( !source.isFromRole() )
          {
            isAdvancedPrincipal = true;
            break;
          }
        }
      }

      if( isAdvancedPrincipal )
        principal.setAdvanced( true );
    }
  }


  /**
   * @hidden
   *
   * Returns the explicit directly assigned principals for the object objectID.
   *
   * Uses information already loaded by the {@link #cacheExplicitPrincipals cacheExplicitPrincipals()} calls.
   *
   * If the information is not found in the cache, it is fetched from the server.
   *
   * @param objectID the object for which the explicit principal information is sought
   * @return the principal information value along with the success status
   */
  public synchronized ISecurityResult getExplicitPrincipals( int objectID ) throws SDKException
  {
    Map principalMap = new HashMap();
    List ps = new ArrayList();

    GetExplicitBoolRightsCommand command1 = new GetExplicitBoolRightsCommand( objectID );

    CacheEntry entry = rightsRequest( command1 );

    // Each explicit category is fetched separately, and a missing category is skipped rather than
    // failing the whole call. Principals are marked non-inherited because these are direct
    // assignments.
    if( entry != null && !(entry instanceof NoEntry) )
    {
      Map principalRightsMap = makePrincipalMap( ((ExplicitSecurityEntry)entry).getValue() );
      Set entries = principalRightsMap.entrySet();
      Iterator iterator = entries.iterator();

      while( iterator.hasNext() )
      {
        Map.Entry mapEntry = (Map.Entry)iterator.next();
        Integer principalID = (Integer)mapEntry.getKey();
        SecurityInfoForPrincipal rights = (SecurityInfoForPrincipal)mapEntry.getValue();

        ISecurityRightAdmin[] rightsArray = (ISecurityRightAdmin[])rights.toArray( new ISecurityRightAdmin[ rights.size() ] );

        Principal princ = (Principal)principalMap.get( principalID );

        if( princ == null )
        {
          // The folder and group flags still come from the grouped rights, so rights 64 and 63 set
          // on this object show up as inheritance flags here.
          princ = newPrincipal( rights, false );
          principalMap.put( principalID, princ );
          ps.add( princ );
        }
        princ.setRights2( rightsArray );
      }
    }

    GetExplicitDWordRightsCommand command2 = new GetExplicitDWordRightsCommand( objectID );
    entry = rightsRequest( command2 );

    if( entry != null && !(entry instanceof NoEntry) )
    {
      Map principalLimitsMap = makePrincipalMap( ((ExplicitSecurityEntry)entry).getValue() );

      Set entries = principalLimitsMap.entrySet();
      Iterator iterator = entries.iterator();

      while( iterator.hasNext() )
      {
        Map.Entry mapEntry = (Map.Entry)iterator.next();
        Integer principalID = (Integer)mapEntry.getKey();
        SecurityInfoForPrincipal limits = (SecurityInfoForPrincipal)mapEntry.getValue();

        ISecurityLimitAdmin[] limitsArray = (ISecurityLimitAdmin[])limits.toArray( new ISecurityLimitAdmin[ limits.size() ] );

        Principal princ = (Principal)principalMap.get( principalID );

        if( princ == null )
        {
          princ = newPrincipal( limits, false );
          principalMap.put( principalID, princ );
          ps.add( princ );
        }
        princ.setLimits2( limitsArray );
      }
    }

    GetExplicitRolesCommand command3 = new GetExplicitRolesCommand( objectID );

    entry = rightsRequest( command3 );
    if( entry != null && !(entry instanceof NoEntry) )
    {
      Map principalRolesMap = makePrincipalMap( ((ExplicitSecurityEntry)entry).getValue() );
      Set entries = principalRolesMap.entrySet();
      Iterator iterator = entries.iterator();

      while( iterator.hasNext() )
      {
        Map.Entry mapEntry = (Map.Entry)iterator.next();
        Integer principalID = (Integer)mapEntry.getKey();
        SecurityInfoForPrincipal roles = (SecurityInfoForPrincipal)mapEntry.getValue();

        ISecurityRoleAdmin[] rolesArray = (ISecurityRoleAdmin[])roles.toArray( new ISecurityRoleAdmin[ roles.size() ] );

        Principal princ = (Principal)principalMap.get( principalID );

        if( princ == null )
        {
          princ = newPrincipal( roles, false );
          principalMap.put( principalID, princ );
          ps.add( princ );
        }

        princ.setRoles( rolesArray );
      }
    }

    return new SecurityResult( 0,
                               ps.toArray( new ISecurityPrincipal[ ps.size() ] ) );
  }


  /**
   * @hidden
   *
   * Adds a request to remove all explicit bool right assignments for a principal
   * from an object.
   *
   * If only the non-inherited rights on the object are to be deleted,
   * the scope parameter must be set to "this"; if only the rights
   * assignments that are inherited by a descendant are to be deleted,
   * the scope parameter must be set to "descendants"; if the scope is empty,
   * the rights on both the object and the descendants are deleted.
   *
   * @param right the right to be removed
   * @param principalID the ID of the principal whose right is to be removed
   * @param objectID the object from which the right is to be removed
   */
  public synchronized int removeRight( RightDescriptor right, int principalID, int objectID
                                     ) throws SDKException
  {
    BatchHelper loadHelper = getLoadHelper();
    // An empty scope on removal means both scopes, unlike checks, which default an empty scope to
    // SCOPE_THIS.
    int realScope = getRealScope( right.scope, SCOPE_BOTH );
    int realRightID = getRealRightID( right.id, right.kind, right.isOwner );
    // An empty applicable type on writes becomes "Any", while checks use "Invalid" for the same
    // case.
    String realKind = getRealProgID( right.applicableObjectType, "Any" );

    // SCOPE_BOTH is not sent to the server. It is expanded into one command for "this" and one for
    // "descendants". Only the second submit's status is returned.
    if( realScope != SCOPE_BOTH )
    {
      RemoveRightBoolCommand command = new RemoveRightBoolCommand(
                                           realRightID, principalID, objectID,
                                           realKind, realScope );

      return loadHelper.submit( command );
    }
    else
    {
      // it is SCOPE_BOTH, both scopes are to be used
      // here we must submit two commands rather than creating a new function for
      // aggregated request

      RemoveRightBoolCommand command1 = new RemoveRightBoolCommand(
                                            realRightID, principalID, objectID,
                                            realKind, SCOPE_THIS );

      loadHelper.submit( command1 );

      RemoveRightBoolCommand command2 = new RemoveRightBoolCommand(
                                            realRightID, principalID, objectID,
                                            realKind, SCOPE_DESCENDANTS );

      return loadHelper.submit( command2 );
    }
  }

  /**
   * @hidden
   *
   * Adds a request to remove all explicit bool right assignments from an object
   * for a single principal.
   *
   * @param principalID the ID of the principal whose rights are to be removed
   * @param objectID the security entity from which the rights are to be removed
   */

  public synchronized int removeRights( int principalID, int objectID
                                      ) throws SDKException
  {
    BatchHelper loadHelper = getLoadHelper();

    RemoveRightsBoolCommand command = new RemoveRightsBoolCommand( principalID, objectID );

    return loadHelper.submit( command );
  }

  /**
   * @hidden
   *
   * Adds a request to remove all explicit Dword limits from an object
   * for a single principal.
   *
   * @param principalID the ID of the principal whose limits are to be removed
   * @param objectID the security entity from which the limits are to be removed
   */

  public synchronized int removeLimits( int principalID, int objectID
                                      ) throws SDKException
  {
    BatchHelper loadHelper = getLoadHelper();

    RemoveRightsDWordCommand command = new RemoveRightsDWordCommand( principalID, objectID );

    return loadHelper.submit( command );
  }

  /**
   * @hidden
   *
   * Adds a request to remove all explicit role assignments from an object
   * for a single principal.
   *
   * @param principalID the ID of the principal whose roles are to be removed
   * @param objectID the security entity from which the roles are to be removed
   */

  public synchronized int removeRoles( int principalID, int objectID
                                     ) throws SDKException
  {
    BatchHelper loadHelper = getLoadHelper();

    RemoveRolesCommand command = new RemoveRolesCommand( principalID, objectID );

    return loadHelper.submit( command );
  }



  /**
   * @hidden
   *
   * Adds a request to delete the specified limit on an object for a particular
   * principal.
   *
   * If only the non-inherited limit on the object is to be deleted,
   * the scope parameter of the right descriptor must be set to "this"; if only the limit
   * assignment that is inherited by a descendant is to be deleted,
   * the scope parameter of the right descriptor must be set to "descendants"; if the scope
   * is empty, the limit on both the object and the descendants is deleted.
   *
   * @param right the limit to be deleted
   * @param principalID the ID of the principal whose limit is to be deleted
   * @param objectID the object from which the limit is to be deleted
   */

  public synchronized int removeLimit( RightDescriptor right, int principalID, int objectID
                                     ) throws SDKException
  {
    // This mutates the caller's descriptor: limits are always handled as non-owner rights, and the
    // caller sees isOwner cleared after the call.
    right.isOwner = false;
    BatchHelper loadHelper = getLoadHelper();
    int realScope = getRealScope( right.scope, SCOPE_BOTH );
    int realRightID = getRealRightID( right.id, right.kind, right.isOwner );
    String realKind = getRealProgID( right.applicableObjectType, "Any" );

    if( realScope != SCOPE_BOTH )
    {
      RemoveRightDWordCommand command = new RemoveRightDWordCommand(
                                            realRightID, principalID, objectID,
                                            realKind, realScope );

      return loadHelper.submit( command );
    }
    else
    {
      // it is SCOPE_BOTH, both scopes are to be used
      // here we must submit two commands rather than creating a new function for
      // aggregated request

      RemoveRightDWordCommand command1 = new RemoveRightDWordCommand(
                                             realRightID, principalID, objectID,
                                             realKind, SCOPE_THIS );

      loadHelper.submit( command1 );

      RemoveRightDWordCommand command2 = new RemoveRightDWordCommand(
                                             realRightID, principalID, objectID,
                                             realKind, SCOPE_DESCENDANTS );

      return loadHelper.submit( command2 );
    }
  }


  /**
   * @hidden
   *
   * Adds a request to remove a role assignment from an object
   * for a single principal.
   *
   * @param roleID the ID of the role to be removed
   * @param principalID the ID of the principal whose role is to be removed
   * @param objectID the security entity from which the role is to be removed
   */

  public synchronized int removeRole( int roleID, int principalID, int objectID
                                    ) throws SDKException
  {
    // RemoveRoleCommand and SetRoleCommand take the object ID before the principal ID, the reverse
    // of this method's parameter order.
    RemoveRoleCommand command = new RemoveRoleCommand( roleID, objectID, principalID );

    return getLoadHelper().submit( command );
  }


  /**
   * @hidden
   *
   * Adds a request to grant or deny a bool right to an object.
   *
   * @param right the right to be set
   * @param principalID the ID of the principal to whom the right is to be granted or denied
   * @param objectID the object on which the right is to be granted or denied
   * @param value "grant" or "deny"
   */
  public synchronized int setRight( RightDescriptor right, int principalID, int objectID, boolean value
                                  ) throws SDKException
  {
    BatchHelper loadHelper = getLoadHelper();
    int realScope = getRealScope( right.scope, SCOPE_BOTH );
    int realRightID = getRealRightID( right.id, right.kind, right.isOwner );
    String realKind = getRealProgID( right.applicableObjectType, "Any" );

    if( realScope != SCOPE_BOTH )
    {
      SetRightBoolCommand command = new SetRightBoolCommand(
                                        realRightID, principalID, objectID,
                                        realKind, realScope, value );

      return loadHelper.submit( command );
    }
    else
    {
      // it is SCOPE_BOTH, both scopes are to be used

      SetRightBoolCommand command1 = new SetRightBoolCommand(
                                         realRightID, principalID, objectID,
                                         realKind, SCOPE_THIS, value );
      loadHelper.submit( command1 );

      SetRightBoolCommand command2 = new SetRightBoolCommand(
                                         realRightID, principalID, objectID,
                                         realKind, SCOPE_DESCENDANTS, value );

      return loadHelper.submit( command2 );
    }
  }

  /**
   * @hidden
   *
   * Adds a request to set a limit on an object.
   *
   * @param right the descriptor object given by the limit ID for which the value is to be set,
   *  the real kind
   * @param principalID the ID of the principal to whom the limit is to be set
   * @param objectID the object on which the limit is to be set
   * @param value the limit to be set
   */
  public synchronized int setLimit( RightDescriptor right, int principalID,
                                    int objectID, int value ) throws SDKException
  {
    BatchHelper loadHelper = getLoadHelper();
    int realScope = getRealScope( right.scope, SCOPE_BOTH );
    // The owner flag from the descriptor is ignored for limits, but unlike removeLimit the
    // descriptor is left untouched.
    int realRightID = getRealRightID( right.id, right.kind, false );
    String realKind = getRealProgID( right.applicableObjectType, "Any" );

    if( realScope != SCOPE_BOTH )
    {
      SetRightDWordCommand command = new SetRightDWordCommand(
                                         realRightID, principalID, objectID,
                                         realKind, realScope, value );

      return loadHelper.submit( command );
    }
    else
    {
      // it is SCOPE_BOTH, both scopes are to be used

      SetRightDWordCommand command1 = new SetRightDWordCommand(
                                          realRightID, principalID, objectID,
                                          realKind, SCOPE_THIS, value );
      loadHelper.submit( command1 );

      SetRightDWordCommand command2 = new SetRightDWordCommand(
                                          realRightID, principalID, objectID,
                                          realKind, SCOPE_DESCENDANTS, value );

      return loadHelper.submit( command2 );
    }
  }


  /**
   * @hidden
   *
   * Adds a request to set a role on an object.
   *
   * @param roleID the ID of the role to be set
   * @param principalID the ID of the principal to whom the role is to be set
   * @param objectID the object on which the role is to be set
   */
  public synchronized int setRole( int roleID, int principalID, int objectID
                                 ) throws SDKException
  {
    SetRoleCommand command = new SetRoleCommand( roleID, objectID, principalID );

    return getLoadHelper().submit( command );
  }


  /**
   * @hidden
   *
   * Fetches all possible rights for this object
   * If the information was not previously cached by calling {@link #cacheKnownSecurityInfo cacheKnownSecurityInfo},
   * it is fetched from the server in one network round trip.
   *
   * @param objectID the object for which the known rights are sought
   */
  public synchronized ISecurityResult getKnownRights( int objectID
                                                    ) throws SDKException
  {
    SerializableCommand command = m_commandFactory.makeGetKnownRightsCommand( objectID );

    CacheEntry entry = rightsRequest( command );

    if( entry == null || entry instanceof NoEntry )
    {
      return new SecurityResult( 4 );
    }
    else
    {
      Object result = ((RightDescriptionEntry)entry).getRights();
      return new SecurityResult( 0, result );
    }
  }


  /**
   * @hidden
   *
   * Fetches all possible limits for this object
   * If the limits were not previously cached by calling {@link #cacheKnownSecurityInfo cacheKnownSecurityInfo},
   * they are fetched from the server in one network round trip.
   *
   * @param objectID the object for which the known limits are sought
   */
  public synchronized ISecurityResult getKnownLimits( int objectID
                                                    ) throws SDKException
  {
    SerializableCommand command = m_commandFactory.makeGetKnownRightsCommand( objectID );

    CacheEntry entry = rightsRequest( command );

    if( entry == null || entry instanceof NoEntry )
    {
      return new SecurityResult( 4 );
    }
    else
    {
      Object result = ((RightDescriptionEntry)entry).getLimits();
      return new SecurityResult( 0, result );
    }
  }


  /**
   * @hidden
   *
   * Fetches all known roles
   * If the roles were not previously cached by calling {@link #cacheKnownSecurityInfo cacheKnownSecurityInfo},
   * they are fetched from the server in one network round trip.
   */

  public synchronized ISecurityResult getKnownRoles() throws SDKException
  {
    GetKnownRolesCommand command = new GetKnownRolesCommand();

    CacheEntry entry = rightsRequest( command );

    if( entry == null || entry instanceof NoEntry )
    {
      return new SecurityResult( 4 );
    }
    else
    {
      Object result = ((RoleInfoEntry)entry).getRoles();
      return new SecurityResult( 0, result );
    }
  }


  /**
   * @hidden
   *
   * Fetches all possible rights by plugin for this object
   *
   * If the rights and limits were not previously cached by calling {@link #cacheKnownRightsByPlugin cacheKnownRightsByPlugin},
   * the information is fetched from the server in one network round trip.
   *
   * @param objectID the object for which the known rights mapped by plugin are sought
   */

  public synchronized ISecurityResult getKnownRightsByPlugin( int objectID
                                                            ) throws SDKException
  {
    SerializableCommand command = m_commandFactory.makeGetPluginRightsCommand( objectID );

    CacheEntry entry = rightsRequest( command );

    if( entry == null || entry instanceof NoEntry )
    {
      return new SecurityResult( 4 );
    }
    else
    {
      // The rights object is the cached instance, so setSystemRights below updates the cached
      // entry itself.
      IPluginBasedRightIDs rights = ((PluginInfoEntry)entry).getRights();

      // we must fetch also rights defined in CMS for this object

      GetSystemRightsCommand command1 = new GetSystemRightsCommand( objectID );

      CacheEntry entry1 = rightsRequest( command1 );

      // If the system rights cannot be fetched, the plugin rights are still returned with status
      // 0.
      if( entry1 != null && !(entry1 instanceof NoEntry) )
      {
        ((PluginBasedRightIDs)rights).setSystemRights( ((RightDescriptionEntry)entry1).getRights() );
        return new SecurityResult( 0, rights );
      }
      // we failed to fetch system rights, but we can at least return other rights
      return new SecurityResult( 0, rights );
    }
  }


  /**
   * @hidden
   *
   * Toggles the switch that indicates whether the specified principal's rights inherit from folders.
   *
   * When inheritance is turned off, the folder-inheritance right is granted explicitly with scope "this";
   * when it is turned on, that right is removed.
   *
   * @param principalID specifies the principal on which the right is to be toggled : if this is 0, the right is
   *                     toggled on ALL users and groups.
   *
   * @param objectID specifies the object on which the right is to be toggled.
   *
   * @param inherit indicates whether the specified principal's rights inherit from folders.
   */
  public synchronized int setInheritFoldersForPrincipal( int objectID, int principalID, boolean inherit
                                                       ) throws SDKException
  {
    // Inheriting from folders is expressed by the absence of the right NOF_* refers to. Enabling
    // inheritance removes it in both scopes. Disabling grants it with scope "this" only.
    if( inherit == true )
    {
      return removeRight( NOF_REMOVERIGHT, principalID, objectID );
    }
    else
    {
      return setRight( NOF_SETRIGHT, principalID, objectID, true );
    }
  }


  /**
   * @hidden
   *
   * Toggles the switch that indicates whether the specified principal's rights inherit from groups.
   *
   * When inheritance is turned off, the group-inheritance right is granted explicitly with scope "this";
   * when it is turned on, that right is removed.
   *
   * @param principalID specifies the principal on which the right is to be toggled.
   *
   * @param objectID specifies the object on which the right is to be toggled.
   *
   * @param inherit indicates whether the specified principal's rights inherit from groups.
   */
  public synchronized int setInheritGroupsForPrincipal( int objectID, int principalID, boolean inherit
                                                      ) throws SDKException
  {
    if( inherit == true )
    {
      return removeRight( NOG_REMOVERIGHT, principalID, objectID );
    }
    else
    {
      return setRight( NOG_SETRIGHT, principalID, objectID, true );
    }
  }


  /**
   * @hidden
   *
   * Toggles folder inheritance on the specified object for all principals.
   *
   * @param objectID specifies the object on which the right is to be toggled.
   *
   * @param inherit indicates whether rights inherit from folders.
   */
  public synchronized int setGlobalFolderInheritance( int objectID, boolean inherit
                                                    ) throws SDKException
  {
    // Principal 0 is passed to apply the toggle to every principal, as documented on
    // setInheritFoldersForPrincipal.
    return setInheritFoldersForPrincipal( objectID, 0, inherit );
  }


  /**
   * @hidden
   *
   * Does all the actual work of retrieving data from the server side
   */
  public List batchProcess( BatchHelper helper ) throws SDKException
  {
    // Each command is written as its type tag byte followed by its body. The response is read back
    // in the same tag-then-body form.
    List input = helper.input();

    SecuritySerializer serializer = new SecuritySerializer();

    try
    {
      Iterator iter= input.iterator();
      while( iter.hasNext() )
      {
        SerializableCommand command = (SerializableCommand)iter.next();

        serializer.writeByte( command.getTypeTag().getTag() );
        serializer.writeObject( command );
      }
    }
    catch( NotSerializableException e )
    {
      if( LOG.isDebugEnabled() )
      {
        LOG.debug("Failed to serialize the input security info requests", e );
      }

      // A request that cannot be serialized is reported as an invalid argument. A reply that
      // cannot be read is reported as unexpected, below.
      throw new SDKException.InvalidArg( e );
    }

    // do the call
    SeqOctetHolder outHolder = new SeqOctetHolder();
    try
    {
      // All requests go in one remote call, and the server's reply is delivered in outHolder.
      m_batchStub.processSerializedBatch( serializer.retrieveBuffer(), outHolder );
    }
    catch( oca_abuse oca_abuse )
    {
      if ( LOG.isDebugEnabled() )
      {
        LOG.debug("Failed to process the security info requests", oca_abuse );
      }
      throw SDKException.map( oca_abuse );
    }

    byte[] output = outHolder.value;

    SecurityDeserializer deserializer = new SecurityDeserializer( output );

    try
    {
      List ret = new ArrayList();

      // The reply is read until the buffer is exhausted. The number of results is not checked
      // against the number of requests here; batchOutput pairs them by position.
      while( deserializer.hasMore() )
      {
        SecurityType tag = SecurityType.getEnumForTag( deserializer.readByte() );
        // The command factory gives a fresh instance for each tag, which then reads its own fields
        // from the stream.
        SerializableCommand val = SecurityCommandFactory.getCommandForTag( tag );
        val.read( deserializer );
        ret.add( val );
      }

      return ret;
    }
    catch( NotSerializableException e )
    {
      if( LOG.isDebugEnabled() )
      {
        LOG.debug("Failed to deserialize the security info results", e );
      }

      throw new SDKException.Unexpected( e );
    }
    catch( EOFException e )
    {
      if( LOG.isDebugEnabled() )
      {
        LOG.debug("Failed to deserialize the security info results", e );
      }

      throw new SDKException.Unexpected( e );
    }
    catch( StreamCorruptedException e )
    {
      if( LOG.isDebugEnabled() )
      {
        LOG.debug("Failed to deserialize the security info results", e );
      }

      throw new SDKException.Unexpected( e );
    }
  }


  /**
   * @hidden
   *
   * This is a callback that is handed the output of batch operation
   */
  public void batchOutput( BatchHelper helper ) throws SDKException
  {
    int epoch;

    synchronized( this )
    {
      // The epoch is read and advanced under the monitor because batchOutput is called back from
      // BatchHelper and is not itself synchronized. Every entry built from this one batch result
      // shares the value captured here. Only entries with equal epochs are aggregated further
      // down.
      epoch = m_epoch ++;
      // The logical timestamp restarts at 0 once it reaches Integer.MAX_VALUE, so the increment
      // never overflows into negative values. After a wrap, an old entry can share an epoch with a
      // new batch only if it is still cached and valid at that point.
      if( m_epoch == Integer.MAX_VALUE )
      {
        // wrap the logical timestamp around
        m_epoch = 0;
      }
    }

    Iterator out = helper.output().iterator();
    Iterator in = helper.input().iterator();

    HashMap errors = null;

    while( out.hasNext() )
    {
      // Results are matched to requests purely by position. The server must return exactly one
      // output chunk per input command, in input order. The iterators advance together, so a
      // missing chunk would misalign every later key and entry.
      LOG.assertTrue( in.hasNext() == true, "Assertion failed" );

      SerializableCommand inChunk = (SerializableCommand)in.next();
      SerializableCommand outChunk = (SerializableCommand)out.next();

      CacheEntry entry = makeCacheEntry( inChunk, outChunk, epoch );

      if( entry != null )
      {
        if( entry instanceof ErrorEntry )
        {
          if( errors == null )
          {
            errors = new HashMap();
          }
          // Failed requests are collected rather than thrown at once. The remaining results of the
          // same batch are still cached, and a single BatchFailure carries every failing input
          // command mapped to its error.
          errors.put( inChunk, ((ErrorEntry)entry).getError() );
          continue;
        }

        CacheKey key = makeCacheKey( inChunk );

        if( key != null )
        {
          // The lookup validates age here, so an expired entry is dropped and overwritten rather
          // than aggregated into.
          CacheEntry old = getCachedEntry( key, true );
          // Aggregation happens only for an entry produced by the same batch (same epoch). This
          // covers a batch that holds several requests mapping to one CacheKey. An entry from an
          // earlier batch is replaced instead of merged, so stale values never leak into a fresh
          // answer.
          if( old != null && old.isAggregable() && old.getEpoch()==entry.getEpoch() )
          {
            old.aggregate( entry );
          }
          else
          {
            // The entry is held through a SoftReference registered on m_refqueue. The garbage
            // collector may clear it under memory pressure, and getCachedEntry then drops the map
            // slot via the queue.
            m_map.put( key, new CacheRef( entry, key, m_refqueue ) );
          }
        }
        else
        {
          if( LOG.isErrorEnabled() )
          {
            LOG.error( "CacheControllerEx.bachoutput() - cache key is null" );
          }
        }
      }
    }

    if( errors != null )
    {
      // This is thrown only after all successful results are in the cache, so callers can still
      // read those entries after catching the failure.
      throw new SecurityException.BatchFailure( errors );
    }
  }


  /**
   * Reads the cache and evicts as a side effect. First it purges map slots whose soft referent was
   * collected. Then, when validation is requested, it removes the requested slot if the entry is
   * expired. It returns null on a miss, a collected referent or an expired entry.
   */
  private CacheEntry getCachedEntry( CacheKey key, boolean bValidateEntry )
  {
    // clean out the stale entries
    CacheRef ref = (CacheRef)m_refqueue.poll();

    while( ref != null )
    {
      // The reference carries its own key, because the referent is already gone and cannot be used
      // to find the slot.
      m_map.remove( ref.getKey() );
      ref = (CacheRef)m_refqueue.poll();
    }

    ref = (CacheRef)m_map.get( key );

    if( ref != null )
    {
      CacheEntry entry = (CacheEntry)ref.get();

      if( entry != null )
      {
        if( bValidateEntry == false
            || isDataStillValid( entry ) == true )
        {
          return entry;
        }
        // just delete it
        m_map.remove( key );
      }
    }

    return null;
  }


  /**
   * Returns the cached entry for the request or fetches it synchronously. It returns null only in
   * the rare cases noted below, and server errors surface as BatchFailure from submit.
   */
  private CacheEntry rightsRequest( SerializableCommand request ) throws SDKException
  {
    CacheEntry entry = null;
    CacheKey key = makeCacheKey( request );

    // With global caching off, the cache is never consulted before a round trip. The fresh result
    // is still stored by batchOutput and read back just below.
    if( isSupportCache() )
    {
      // we always check for the cache here, no matter whether m_useCache is false
      entry = getCachedEntry( key, true );
    }

    if( entry == null )
    {
      // we don't check for the cache here, but assume that it has been done already if required
      m_checkHelper.submit( request );
      // Validation is skipped here because the entry was just written by batchOutput. A soft
      // reference cleared in between would still give null.
      entry = getCachedEntry( key, false );

      // A server error would have thrown BatchFailure out of submit, so a null here means the
      // entry vanished or no key could be built.
      LOG.assertNotNull(entry, "entry is null");

      // the error condition is handled by exception
    }

    if( entry != null )
    {
      // This refreshes the last-access time only. Expiry in isDataStillValid is measured from the
      // creation time, so frequent reads do not extend an entry's life.
      entry.touchTimeStamp();
    }

    return entry;
  }


  /**
   * Queues a prefetch for the current thread's load helper unless caching is off or the cache mode
   * says a valid entry may be reused. The isAdminRequest flag decides which cache modes allow
   * reuse.
   */
  private void cacheRequest( SerializableCommand request, boolean isAdminRequest ) throws SDKException
  {
    // When caching is globally disabled, cache* calls do nothing at all, and data is fetched only
    // on demand by the check and get methods.
    if( isSupportCache() )
    {
      // In a batch opened with cache mode ON, every request already in the cache is skipped. With
      // ON_NON_ADMIN_ONLY, only requests not flagged as admin are skipped. With OFF, everything is
      // resubmitted and refreshed.
      if( isCheckCache( isAdminRequest ) )
      {
        CacheKey key = makeCacheKey( request );
        CacheEntry entry = getCachedEntry( key, true );
        if( entry != null )
        {
          return;
        }
      }

      // This is queued on the calling thread's load helper. It is sent on commit when a batch is
      // open; otherwise its handling depends on BatchHelper.
      getLoadHelper().submit( request );
    }
  }


  private boolean isSupportCache()
  {
    return m_globalSupportCache;
  }

  private boolean isCheckCache( boolean isAdminRequest )
  {
    // Admin requests (explicit rights, roles, security info, known info, principal checks) may
    // show another principal's data. They are only answered from cache when the mode is fully ON.
    return isSupportCache() &&
      (m_useCache == CacheModes.ON ||
       (m_useCache == CacheModes.ON_NON_ADMIN_ONLY && !isAdminRequest) );
  }


  private CacheKey makeCacheKey( SerializableCommand request )
  {
    SecurityType type = request.getTypeTag();

    if( type == SecurityType.CheckRightBoolCommandTag )
    {
      CheckRightBoolCommand command = (CheckRightBoolCommand)request;
      // The current user's checks are keyed on m_currentUserID. A check for the same user made
      // through the ForPrincipal variant therefore shares the same slot. Unscoped checks use an
      // empty object type and SCOPE_BOTH so they never collide with scoped checks, which carry
      // "this" or "descendants".
      return new CacheKey( command.rightID, command.objectID, m_currentUserID, "", SCOPE_BOTH, false );
    }

    if( type == SecurityType.CheckRightDWordCommandTag )
    {
      CheckRightDWordCommand command = (CheckRightDWordCommand)request;
      // DWord checks carry the limits kind id, so a bool and a limit check with an equal rightID
      // on the same object use separate cache slots.
      return new CacheKey( command.rightID, command.objectID, m_currentUserID, "", SCOPE_BOTH, false, CacheKey.LIMITS_ID );
    }

    if( type == SecurityType.CheckRightBoolCommandForPrincipalTag )
    {
      CheckRightBoolCommandForPrincipal command = (CheckRightBoolCommandForPrincipal)request;
      return new CacheKey( command.rightID, command.objectID, command.principalID, "", SCOPE_BOTH, false );
    }

    if( type == SecurityType.CheckRightDWordCommandForPrincipalTag )
    {
      CheckRightDWordCommandForPrincipal command = (CheckRightDWordCommandForPrincipal)request;
      return new CacheKey( command.rightID, command.objectID, command.principalID, "", SCOPE_BOTH, false, CacheKey.LIMITS_ID );
    }

    if( type == SecurityType.GetExplicitBoolRightsCommandTag )
    {
      GetExplicitBoolRightsCommand command = (GetExplicitBoolRightsCommand)request;
      // Explicit lists are per object, not per principal. The explicit flag and the kind id keep
      // rights, limits and roles for one object in separate slots.
      return new CacheKey( 0, command.objectID, 0, "", SCOPE_BOTH, true, CacheKey.RIGHTS_ID );
    }

    if( type == SecurityType.GetExplicitDWordRightsCommandTag )
    {
      GetExplicitDWordRightsCommand command = (GetExplicitDWordRightsCommand)request;
      return new CacheKey( 0, command.objectID, 0, "", SCOPE_BOTH, true, CacheKey.LIMITS_ID );
    }

    if( type == SecurityType.GetExplicitRolesCommandTag )
    {
      GetExplicitRolesCommand command = (GetExplicitRolesCommand)request;
      return new CacheKey( 0, command.objectID, 0, "", SCOPE_BOTH, true, CacheKey.ROLES_ID );
    }

    if( type == SecurityType.GetSecurityInfoCommandTag )
    {
      GetSecurityInfoCommand command = (GetSecurityInfoCommand)request;
      // Aggregated security info for the whole object uses principal 0. The per-principal variant
      // below uses the real principal ID. A principal ID of 0 passed there maps to the same slot
      // as this one.
      return new CacheKey( 0, command.objectID, 0, "", SCOPE_BOTH, false );
    }

    if( type == SecurityType.GetSecurityInfoForPrincipalCommandTag )
    {
      GetSecurityInfoForPrincipalCommand command = (GetSecurityInfoForPrincipalCommand)request;
      return new CacheKey( 0, command.objectID, command.principalID, "", SCOPE_BOTH, false );
    }

    if( type == SecurityType.GetKnownRightsCommandTag )
    {
      GetKnownRightsCommand command = (GetKnownRightsCommand)request;
      // The legacy and Ex command forms share one key, so whichever factory the server version
      // chose fills the same slot.
      return new CacheKey( 0, command.objectID, 0, "", SCOPE_BOTH, false, CacheKey.KNOWN_RIGHTS_ID );
    }

    if( type == SecurityType.GetKnownRightsExCommandTag )
    {
      GetKnownRightsExCommand command = (GetKnownRightsExCommand)request;
      return new CacheKey( 0, command.objectID, 0, "", SCOPE_BOTH, false, CacheKey.KNOWN_RIGHTS_ID );
    }
    if( type == SecurityType.GetKnownRolesCommandTag )
    {
      // Known roles are global. The key has no object, so one cached list serves every object.
      return new CacheKey( 0, 0, 0, "", SCOPE_BOTH, false, CacheKey.KNOWN_ROLES_ID );
    }

    if( type == SecurityType.GetRightsByPluginCommandTag )
    {
      GetRightsByPluginCommand command = (GetRightsByPluginCommand)request;
      return new CacheKey( 0, command.objectID, 0, "", SCOPE_BOTH, false, CacheKey.RIGHTS_BY_PLUGIN_ID );
    }

    if( type == SecurityType.GetRightsByPluginExCommandTag )
    {
      GetRightsByPluginExCommand command = (GetRightsByPluginExCommand)request;
      return new CacheKey( 0, command.objectID, 0, "", SCOPE_BOTH, false, CacheKey.RIGHTS_BY_PLUGIN_ID );
    }

    if( type == SecurityType.GetSystemRightsCommandTag )
    {
      GetSystemRightsCommand command = (GetSystemRightsCommand)request;
      return new CacheKey( 0, command.objectID, 0, "", SCOPE_BOTH, false, CacheKey.SYSTEM_RIGHTS_ID );
    }

    if( type == SecurityType.CheckRightBoolScopedCommandTag )
    {
      CheckRightBoolScopedCommand command = (CheckRightBoolScopedCommand)request;
      return new CacheKey( command.rightID, command.objectID, m_currentUserID, command.objectType, command.scope, false );
    }

    if( type == SecurityType.CheckRightBoolScopedForPrincipalCommandTag )
    {
      CheckRightBoolScopedForPrincipalCommand command = (CheckRightBoolScopedForPrincipalCommand)request;
      return new CacheKey( command.rightID, command.objectID, command.principalID, command.objectType, command.scope, false );
    }

    // should never happen
    LOG.assertTrue( false, "Assertion failed" );

    // An unrecognised command yields null. batchOutput logs an error and drops the result, and
    // rightsRequest then gets no entry.
    return null;
  }


  private CacheEntry makeCacheEntry( SerializableCommand request, SerializableCommand result, int epoch ) throws SDKException
  {
    // Dispatch is on the result tag. The request is consulted only where its object or principal
    // ID is needed to build admin objects.
    SecurityType type = result.getTypeTag();

    if( type == SecurityType.CheckRightBoolResultTag )
    {
      CheckRightBoolResult command = (CheckRightBoolResult)result;

      return new BooleanEntry( command.granted );
    }

    if( type == SecurityType.CheckRightDWordResultTag )
    {
      CheckRightDWordResult command = (CheckRightDWordResult)result;

      return new DWordEntry( command.minRight, command.maxRight, command.isDefined );
    }

    if( type == SecurityType.GetExplicitBoolRightsResultTag )
    {
      GetExplicitBoolRightsResult command = (GetExplicitBoolRightsResult)result;
      // The array size tolerates a null list.
      int size =  command.rights == null ? 0 : command.rights.size();
      ISecurityRightAdmin[] rights = new SecurityRightAdmin[ size ];
      int i = 0;

      int objID = ((GetExplicitBoolRightsCommand)request).objectID;

      Iterator iter = command.rights.iterator();
      while( iter.hasNext() )
      {
        ExplicitBoolRight element = (ExplicitBoolRight)iter.next();
        rights[ i++ ] = new SecurityRightAdmin( element.rightID, element.granted, false, true, false, null, element.objectType,
                                                getStringScope(element.scope), element.principalID, element.principalName, m_pluginMgr, this, objID );
      }

      return new ExplicitSecurityEntry( rights );
    }

    if( type == SecurityType.GetExplicitDWordRightsResultTag )
    {
      GetExplicitDWordRightsResult command = (GetExplicitDWordRightsResult)result;
      int size =  command.limits == null ? 0 : command.limits.size();
      ISecurityLimitAdmin[] limits = new SecurityLimitAdmin[ size ];
      int i = 0;

      int objID = ((GetExplicitDWordRightsCommand)request).objectID;

      Iterator iter = command.limits.iterator();
      while( iter.hasNext() )
      {
        ExplicitDWordRight element = (ExplicitDWordRight)iter.next();
        limits[ i++ ] = new SecurityLimitAdmin( element.rightID, element.value, true, false, null, element.objectType,
                                                getStringScope(element.scope), element.principalID, element.principalName,
                                                m_pluginMgr, this, objID );
      }
      return new ExplicitSecurityEntry( limits );
    }

    if( type == SecurityType.GetExplicitRolesResultTag )
    {
      GetExplicitRolesResult command = (GetExplicitRolesResult)result;
      int size =  command.roles == null ? 0 : command.roles.size();
      ISecurityRoleAdmin[] roles = new SecurityRoleAdmin[ size ];
      int i = 0;

      Iterator iter = command.roles.iterator();
      while( iter.hasNext() )
      {
        ExplicitRole element = (ExplicitRole)iter.next();
        roles[ i++ ] = new SecurityRoleAdmin( element.roleID, true, false, null, element.principalID, element.principalName );
      }

      return new ExplicitSecurityEntry( roles );
    }

    // The same result tag serves both security-info requests. Only the per-principal form provides
    // a principal ID that overrides each element's.
    if( type == SecurityType.GetSecurityInfoResultTag )
    {
      SecurityType requestType = request.getTypeTag();
      int objID = 0;
      int principalID = 0;

      if( requestType == SecurityType.GetSecurityInfoCommandTag )
      {
        objID = ((GetSecurityInfoCommand)request).objectID;
      }
      else if( requestType == SecurityType.GetSecurityInfoForPrincipalCommandTag )
      {
        objID = ((GetSecurityInfoForPrincipalCommand)request).objectID;
        principalID = ((GetSecurityInfoForPrincipalCommand)request).principalID;
      }
      else
      {
         LOG.assertTrue( false, "CacheControllerEx.makeCacheEntry - unsupported request type " + request.getClass().getName() );
      }

      GetSecurityInfoResult command = (GetSecurityInfoResult)result;
      List secList = new ArrayList();
      Iterator iter = command.rights.iterator();

      while( iter.hasNext() )
      {
        EffectiveBoolRight element = (EffectiveBoolRight)iter.next();
        List sources = new ArrayList( element.sources == null ? 0 : element.sources.size() );

        // For whole-object info the principal comes from each element. For per-principal info the
        // requested principal overrides it, so inheritance is judged against that principal.
        int thisPrincipal = principalID == 0
                            ? element.principalID
                            : principalID;


        boolean isInherited = makeRightSources( objID, thisPrincipal,  element.sources, sources );

        // Right IDs 64 and 63 are the ones the NOF and NOG descriptors use. Unless they are
        // specified and granted, they are always reported as inherited, whatever makeRightSources
        // computed.
        if( (element.rightID == 64 ||
             element.rightID == 63)
            && (!element.specified || !element.granted) )
        {
          // if the NOF.NOG arent explicitly granted, it doesnt matter how many sources there are,
          // NOF.NOG are always inherited
          isInherited = true;
        }

        SecurityRightAdmin rightAdmin = new SecurityRightAdmin( element.rightID, element.granted,
                                          element.inheritedValue, false, isInherited, sources,
                                          element.objectType, getStringScope(element.scope),
                                          thisPrincipal, element.principalName,
                                          m_pluginMgr, this, objID );
        rightAdmin.setImplicitSources( element.sourcesInherited );

        secList.add( rightAdmin );
      }
      ISecurityRightAdmin[] rights = (ISecurityRightAdmin[])secList.toArray( new ISecurityRightAdmin[ secList.size() ] );
      secList.clear();

      iter = command.limits.iterator();
      while( iter.hasNext() )
      {
        EffectiveDWordRight element = (EffectiveDWordRight)iter.next();
        List sources = new ArrayList( element.sources == null ? 0 : element.sources.size() );

        int thisPrincipal = principalID == 0
                            ? element.principalID
                            : principalID;

        boolean isInherited = makeRightSources( objID, thisPrincipal, element.sources, sources );
        // Effective limits report only the minimum value, and carry no object type or scope.
        secList.add( new SecurityLimitAdmin( element.right, element.minRight, false, isInherited, sources, null, null,
                                             thisPrincipal, element.principalName, m_pluginMgr, this, objID ) );
      }
      ISecurityLimitAdmin[] limits = (ISecurityLimitAdmin[])secList.toArray( new ISecurityLimitAdmin[ secList.size() ] );
      secList.clear();

      iter = command.roles.iterator();
      while( iter.hasNext() )
      {
        EffectiveRole element = (EffectiveRole)iter.next();
        List sources = new ArrayList( element.sources == null ? 0 : element.sources.size() );

        int thisPrincipal = principalID == 0
                            ? element.principalID
                            : principalID;

        boolean isInherited = makeRoleSources( objID, thisPrincipal, element.sources, sources );
        secList.add( new SecurityRoleAdmin( element.roleID, false, isInherited, sources, thisPrincipal, element.principalName ) );
      }
      ISecurityRoleAdmin[] roles = (ISecurityRoleAdmin[])secList.toArray( new ISecurityRoleAdmin[ secList.size() ] );

      return new SecurityInfoEntry( rights, limits, roles );
    }


    if( type == SecurityType.GetKnownRightsResultTag )
    {
      GetKnownRightsResult command = (GetKnownRightsResult)result;
      IRightID[] rights = makeRightIDs( command.rights, "" );
      IRightID[] limits = makeRightIDs( command.limits, "" );
      return new RightDescriptionEntry( rights, limits );
    }


    if( type == SecurityType.GetKnownRightsExResultTag )
    {
      GetKnownRightsExResult command = (GetKnownRightsExResult)result;
      IRightID[] rights = makeRightIDsEx( command.rights, "" );
      IRightID[] limits = makeRightIDsEx( command.limits, "" );
      return new RightDescriptionEntry( rights, limits );
    }


    if( type == SecurityType.GetKnownRolesResultTag )
    {
      GetKnownRolesResult command = (GetKnownRolesResult)result;
      List secList = new ArrayList();

      Iterator iter = command.roles.iterator();
      while( iter.hasNext() )
      {
        RoleInfo element = (RoleInfo)iter.next();
        secList.add( new RoleID( element.roleId, element.name, element.description, element.cuid ) );
      }
      IRoleID[] roles = (IRoleID[])secList.toArray( new IRoleID[ secList.size() ] );

      return new RoleInfoEntry( roles );
    }

    if( type == SecurityType.GetRightsByPluginResultTag )
    {
      GetRightsByPluginResult command = (GetRightsByPluginResult)result;
      List pluginsNoRights = command.progIdsWithoutRights;

      // Plugins without rights are given empty arrays in both maps, so a lookup for a known plugin
      // never returns null.
      HashMap pluginRightsMap = new HashMap( command.rightsByPlugin.size() + pluginsNoRights.size() );
      Iterator iter = command.rightsByPlugin.iterator();
      while( iter.hasNext() )
      {
        PluginRights pluginRights = (PluginRights)iter.next();

        IRightID[] rights = makeRightIDs( pluginRights.rights, "" );

        pluginRightsMap.put( pluginRights.progId, rights );
      }
      HashMap pluginLimitsMap = new HashMap( command.limitsByPlugin.size() + pluginsNoRights.size() );
      Iterator iter1 = command.limitsByPlugin.iterator();
      while( iter1.hasNext() )
      {
        PluginRights pluginRights = (PluginRights)iter1.next();

        IRightID[] rights = makeRightIDs( pluginRights.rights, "" );

        pluginLimitsMap.put( pluginRights.progId, rights );
      }

      Iterator iter2 = pluginsNoRights.iterator();
      while( iter2.hasNext() )
      {
        String progId = (String)iter2.next();
        pluginRightsMap.put( progId, new IRightID[0] );
        pluginLimitsMap.put( progId, new IRightID[0] );
      }

      IRightID[] metaRights = makeRightIDs( command.metapluginRights, "" );
      IRightID[] metaLimits = makeRightIDs( command.metapluginLimits, "");

      return new PluginInfoEntry( metaRights, metaLimits, pluginRightsMap, pluginLimitsMap );
    }

    if( type == SecurityType.GetRightsByPluginExResultTag )
    {
      GetRightsByPluginExResult command = (GetRightsByPluginExResult)result;
      List pluginsNoRights = command.progIdsWithoutRights;

      HashMap pluginRightsMap = new HashMap( command.rightsByPlugin.size() + pluginsNoRights.size() );

      Iterator iter = command.rightsByPlugin.iterator();
      while( iter.hasNext() )
      {
        PluginRightsEx pluginRights = (PluginRightsEx)iter.next();
        IRightID[] rights = makeRightIDsEx( pluginRights.rights, "" );
        pluginRightsMap.put( pluginRights.progId, rights );
      }

      HashMap pluginLimitsMap = new HashMap( command.limitsByPlugin.size() + pluginsNoRights.size() );

      Iterator iter1 = command.limitsByPlugin.iterator();
      while( iter1.hasNext() )
      {
        PluginRightsEx pluginRights = (PluginRightsEx)iter1.next();
        IRightID[] rights = makeRightIDsEx( pluginRights.rights, "" );
        pluginLimitsMap.put( pluginRights.progId, rights );
      }

      Iterator iter2 = pluginsNoRights.iterator();
      while( iter2.hasNext() )
      {
        String progId = (String)iter2.next();
        pluginRightsMap.put( progId, new IRightID[0] );
        pluginLimitsMap.put( progId, new IRightID[0] );
      }

      IRightID[] metaRights = makeRightIDsEx( command.metapluginRights, "" );
      IRightID[] metaLimits = makeRightIDsEx( command.metapluginLimits, "" );

      return new PluginInfoEntry( metaRights, metaLimits, pluginRightsMap, pluginLimitsMap );
    }

    if( type == SecurityType.GetSystemRightsResultTag )
    {
      GetSystemRightsResult command = (GetSystemRightsResult)result;
      IRightID[] rights = makeRightIDs( command.rights, "" );

      // System rights have no limits, so getLimits on this entry returns null.
      return new RightDescriptionEntry( rights, null );
    }

    if( type == SecurityType.CallFailureResultTag )
    {
      CallFailureResult error = (CallFailureResult)result;
      return new ErrorEntry( error );
    }

    if( type == SecurityType.CallFailureWithMessagesTag )
    {
      CallFailureWithMessages error = (CallFailureWithMessages)result;
      return new ErrorEntry( error );
    }

    // A plain success result has no cache entry. It falls through to the assertion and null, and
    // batchOutput skips null entries.
    if( type == SecurityType.CallSuccessResultTag )
    {
    }

    LOG.assertTrue( false, "Assertion failed" );
    return null;
  }


  private IRightID[] makeRightIDs( List rights, String categoryID )
  {
    IRightID[] rightIDs = new IRightID[ rights.size() ];

    Iterator iter = rights.iterator();
    int i = 0;

    while( iter.hasNext() )
    {
      RightDescription desc = (RightDescription)iter.next();
      // The legacy form only has a numeric resource ID, which is converted to its decimal string.
      DescriptionID descID = DescriptionID.makeFromResourceID( Integer.toString( desc.descriptionResID ) );

      RightID newRight = new RightID( desc.rightID, descID, categoryID, 0 );
      newRight.setPluginMgr( m_pluginMgr );
      rightIDs[ i++ ] = newRight;
    }

    return rightIDs;
  }


  private IRightID[] makeRightIDsEx( List rights, String categoryID )
  {
    IRightID[] rightIDs = new IRightID[ rights.size() ];

    Iterator iter = rights.iterator();
    int i = 0;

    while( iter.hasNext() )
    {
      RightDescriptionEx desc = (RightDescriptionEx)iter.next();
      // A non-empty multilingual property bag takes precedence over the resource ID for the
      // description.
      DescriptionID descID = desc.mlDescription.length() > 0
                             ? DescriptionID.makeFromPropertyBag( desc.mlDescription )
                             : DescriptionID.makeFromResourceID( Integer.toString( desc.descriptionResID ) );

      RightID newRight = new RightID( desc.rightID, descID, categoryID, 0 );
      newRight.setPluginMgr( m_pluginMgr );
      rightIDs[ i++ ] = newRight;
    }

    return rightIDs;
  }


  private boolean makeRightSources( int objectID, int principalID, List inputSources, List outputSources ) throws SDKException
  {
    if( inputSources != null && inputSources.size() > 0 )
    {
      boolean isInherited = true;

      Iterator iter1 = inputSources.iterator();
      while( iter1.hasNext() )
      {
        RightSource source = (RightSource)iter1.next();
        // A source counts as inherited when it comes from another object or another principal.
        // Only a source on this very object for this very principal is direct.
        boolean isInheritedSource = source.objectID != objectID || source.principalID != principalID;
        outputSources.add( new SecurityRightSource( source.objectID, source.principalID,
                                                    source.objectType, getStringScope(source.scope),
                                                    source.sourceRole > 0, source.sourceRole,
                                                    isInheritedSource ) );
        // The right is inherited only if every source is inherited. One direct source makes the
        // whole right non-inherited.
        isInherited &= isInheritedSource;
      }
      return isInherited;
    }
    // With no sources at all, the right is reported as not inherited.
    return false;
  }


  private boolean makeRoleSources( int objectID, int principalID, List inputSources, List outputSources )
  {
    if( inputSources != null && inputSources.size() > 0 )
    {
      boolean isInherited = true;

      Iterator iter1 = inputSources.iterator();
      while( iter1.hasNext() )
      {
        RoleSource source = (RoleSource)iter1.next();
        boolean isInheritedSource = source.objectID != objectID || source.principalID != principalID;

        outputSources.add( new SecurityRoleSource( source.objectID, source.principalID, isInheritedSource ) );
        isInherited &= isInheritedSource;
      }

      return isInherited;
    }

    return false;
  }

  private boolean isDataStillValid( CacheEntry entry )
  {
    if( entry == null )
    {
      return false;
    }
    // entries created in the future or older than MAX_CACHE_AGE are stale
    long timeDiff = System.currentTimeMillis() - entry.m_createTime;
    // A negative difference (the clock moved backwards) also counts as stale. Example: with the
    // default MAX_CACHE_AGE of 60000, an entry created at t=1000 is valid through t=61000 and
    // stale from t=61001.
    return timeDiff >= 0 && timeDiff <= MAX_CACHE_AGE;
  }


  /**
   * Groups security items by principal ID into SecurityInfoForPrincipal lists, keeping the input
   * order within each group. HashMap iteration order is unspecified, so callers must not rely on
   * principal order.
   */
  private Map makePrincipalMap( ISecurityInfoAdmin[] rightSecInfos )
  {
    Map principalMap = new HashMap();

    for( int i = 0; i < rightSecInfos.length; i++ )
    {
      ISecurityInfoAdmin secInfo = rightSecInfos[ i ];

      List principalSec = (List)principalMap.get( new Integer( secInfo.getPrincipalID() ) );

      if( principalSec == null )
      {
        principalSec = new SecurityInfoForPrincipal( secInfo.getPrincipalID(), secInfo.getPrincipalName() );
        principalMap.put( new Integer( secInfo.getPrincipalID() ), principalSec );
      }

      // Rights 64 and 63 are consumed as folder and group inheritance flags and never appear in
      // the principal's right list. Only their scope-"this" assignment changes the flag: granted
      // means the principal does not inherit.
      if( !checkInheritance( secInfo, (SecurityInfoForPrincipal)principalSec ) )
        principalSec.add( secInfo );

      // if any are not inherited, treat the whole set as not inherited
      if( !secInfo.isInherited() )
      {
        ((SecurityInfoForPrincipal)principalSec).setInherited( false );
      }

    }

    return principalMap;
  }


  private boolean checkInheritance( ISecurityInfoAdmin secInfo, SecurityInfoForPrincipal principalSec )
  {
    if( secInfo instanceof ISecurityRightAdmin )
    {
      // for rights: detect inheritance

      ISecurityRightAdmin rightInfo = (ISecurityRightAdmin)secInfo;

      if( rightInfo.getID() == 64 )
      {
        if( "this".equalsIgnoreCase( rightInfo.getScope() ) )
          principalSec.setInheritFolder( !rightInfo.isGranted() );

        return true;
      }
      else if( rightInfo.getID() == 63 )
      {
        if( "this".equalsIgnoreCase( rightInfo.getScope() ) )
          principalSec.setInheritGroup( !rightInfo.isGranted() );

        return true;
      }
    }
    return false;
  }


  private int getRealRightID( int id, Object kind, boolean isOwner
                            ) throws SDKException
  {
    return SecurityValidator.getRealRightID( m_pluginMgr, id, kind, isOwner );
  }


  /**
   * An empty type returns the caller's default. Invalid and "any" kinds are passed through
   * unchanged, and everything else is resolved to a prog ID through the plugin manager.
   */
  private String getRealProgID( Object kind, String defaultForEmptyType ) throws SDKException
  {
    if( SecurityValidator.isEmptyType( kind ) == true )
    {
      return defaultForEmptyType;
    }
    else if( SecurityValidator.isInvalidKind( kind ) == true
             || SecurityValidator.isANYKind( kind ) == true )
    {
      return (String)kind;
    }

    return SecurityValidator.getRealProgID( m_pluginMgr, kind );
  }


  /**
   * An empty scope returns the caller's default: SCOPE_THIS for checks, SCOPE_BOTH for writes. Any
   * value other than "this", "descendants" or empty is rejected with InvalidArg.
   */
  private int getRealScope( String scope, int defaultForEmptyScope ) throws SDKException
  {
    String strRealScope = SecurityValidator.validateScope( scope );

    if( "this".equalsIgnoreCase( strRealScope ) )
    {
      return CacheControllerEx.SCOPE_THIS;
    }
    else if( "descendants".equalsIgnoreCase( strRealScope ) )
    {
      return CacheControllerEx.SCOPE_DESCENDANTS;
    }
    else if( "".equals( strRealScope ) )
    {
      return defaultForEmptyScope;
    }
    else
    {
      throw new SDKException.InvalidArg( scope );
    }
  }


  /**
   * Only SCOPE_THIS and SCOPE_DESCENDANTS have string forms. A server scope of SCOPE_BOTH or
   * anything else throws InvalidArg.
   */
  private String getStringScope( int scope ) throws SDKException
  {
    switch( scope )
    {
      case SCOPE_THIS:
        return "this";
      case SCOPE_DESCENDANTS:
        return "descendants";
    }

    throw new SDKException.InvalidArg( scope );
  }

  /**
   * @hidden
   *
   * The key type for the cache
   */
  static class CacheKey
  {
    /**
     * These kind IDs separate cache slots whose other fields match, for example the explicit
     * rights, limits and roles of the same object.
     */
    private final static int NO_ID = 0;
    private final static int RIGHTS_ID = 1;
    private final static int LIMITS_ID = 2;
    private final static int ROLES_ID = 3;
    private final static int KNOWN_RIGHTS_ID = 4;
    private final static int KNOWN_ROLES_ID = 5;
    private final static int RIGHTS_BY_PLUGIN_ID = 6;
    private final static int SYSTEM_RIGHTS_ID = 7;

    private int m_rightID;
    private int m_principalID;
    private int m_objectID;

    private String m_objectType;
    private int m_scope;
    private boolean m_bExplicit;
    private int m_id=NO_ID;


    CacheKey( int rightID, int objectID, int principalID, String objectType, int scope, boolean bExplicit )
    {
      this( rightID, objectID, principalID, objectType, scope, bExplicit, NO_ID );
    }
    CacheKey( int rightID, int objectID, int principalID, String objectType, int scope, boolean bExplicit, int id )
    {
      m_rightID = rightID;
      m_objectID = objectID;
      m_objectType = objectType;
      m_principalID = principalID;
      m_bExplicit = bExplicit;
      m_scope = scope;
      m_id = id;
    }


    CacheKey( CacheKey src )
    {
      this.m_rightID = src.m_rightID;
      this.m_objectID = src.m_objectID;
      this.m_objectType = src.m_objectType;
      this.m_principalID = src.m_principalID;
      this.m_bExplicit = src.m_bExplicit;
      this.m_scope = src.m_scope;
      this.m_id = src.m_id;
    }


    public boolean equals( Object obj )
    {
      if( obj instanceof CacheKey )
      {
        CacheKey other = (CacheKey)obj;

        if( this.m_rightID != other.m_rightID ) return false;
        if( this.m_principalID != other.m_principalID ) return false;
        if( this.m_objectID != other.m_objectID ) return false;
        if( ! this.m_objectType.equals( other.m_objectType ) ) return false;
        if( this.m_id != other.m_id ) return false;
        if( this.m_bExplicit != other.m_bExplicit ) return false;
        if( this.m_scope != other.m_scope ) return false;

        return true;
      }
      return false;
    }


    public int hashCode()
    {
      // The principal, object, type hash, right ID and explicit flag are summed in long arithmetic
      // and reduced modulo Integer.MAX_VALUE before scope and kind are added. Example: principal
      // 5, object 10, empty type (hash 0), right 0, explicit false (hash 1237), scope 3, kind 1
      // gives 1256.
      return (int)(((long)m_principalID + (long)m_objectID
                    + m_objectType.hashCode() + m_rightID
                    + Boolean.valueOf( m_bExplicit ).hashCode()
                    ) % Integer.MAX_VALUE
                    + m_scope + m_id);
    }
  }


  /**
   * @hidden
   *
   * The main cache entry.  All cache entries that can be aggregated must extend this class
   */
  static abstract class CacheEntry implements Cloneable
  {
    private long m_createTime;
    private long m_time;
    private int m_epoch; // logical timestamp


    CacheEntry()
    {
      setCreateTimeStamp();
      touchTimeStamp();
    }

    protected CacheEntry( int epoch )
    {
      this();
      m_epoch = epoch;
    }

    // Abstract methods
    // ==============================================================================================
    // derived classes must provide the implementation for these methods

    abstract void aggregate( CacheEntry entry );

    // Common methods
    // ==============================================================================================

    public Object clone()
    {
      try
      {
        return super.clone();
      }
      catch( CloneNotSupportedException e )
      {
        LOG.assertTrue( false, "Assertion failed" );
      }
      return null;
    }

    void touchTimeStamp()
    {
      m_time = System.currentTimeMillis();
    }


    private void setCreateTimeStamp()
    {
      m_createTime = System.currentTimeMillis();
    }



    // derived classes can override the default behavior
    // ==============================================================================================

    boolean isAggregable()
    {
      // No entry type here overrides this, so aggregation in batchOutput never happens unless a
      // subclass returns true.
      return false;
    }


    int getEpoch()
    {
      return m_epoch;
    }
  }

  /**
   * @hidden
   *
   * Special case: there was and error in the serialized process
   */
  static class NoEntry extends CacheEntry
  {
    int m_reason;

    NoEntry( int reason )
    {
      m_reason = reason;
    }


    void aggregate( CacheEntry entry )
    {
      LOG.assertTrue( false, "Assertion failed" );
    }

    int getReason()
    {
      return m_reason;
    }
  }

  /**
   * @hidden
   *
   * A boolean entry, multiple boolean entries can be "AND"ed together
   */
  static class BooleanEntry extends CacheEntry
  {
    boolean m_value;

    BooleanEntry( boolean value )
    {
      m_value = value;
    }


    void aggregate( CacheEntry entry )
    {
      LOG.assertTrue( entry instanceof BooleanEntry, "Assertion failed" );
      BooleanEntry other = (BooleanEntry)entry;

      // Aggregation ANDs the values, so a bool right stays granted only if every aggregated path
      // grants it.
      m_value = m_value && other.m_value;
    }


    boolean getValue()
    {
      return m_value;
    }
  }

  /**
   * @hidden
   *
   * A limit entry; aggregation widens the range
   */
  static class DWordEntry extends CacheEntry
  {
    int m_minValue; int m_maxValue; boolean m_isDefined;


    DWordEntry( int min, int max, boolean isDefined )
    {
      m_minValue = min;
      m_maxValue = max;
      m_isDefined = isDefined;
    }


    void aggregate( CacheEntry entry )
    {
      LOG.assertTrue( entry instanceof DWordEntry, "Assertion failed" );
      DWordEntry other = (DWordEntry)entry;

      // Aggregation widens the range to the union of both ranges. Example: [2,5] merged with [4,9]
      // gives [2,9].
      m_maxValue = Math.max( m_maxValue, other.m_maxValue );
      m_minValue = Math.min( m_minValue, other.m_minValue );

      // must take the stricter of the two
      m_isDefined = m_isDefined && other.m_isDefined;
    }


    int getMinValue()
    {
      return m_minValue;
    }


    int getMaxValue()
    {
      return m_maxValue;
    }


    boolean isDefined()
    {
      return m_isDefined;
    }
  }


  /**
   * @hidden
   *
   */
  static class ExplicitSecurityEntry extends CacheEntry
  {
    ISecurityInfoAdmin[] m_value;


    ExplicitSecurityEntry( ISecurityInfoAdmin[] value )
    {
      m_value = value;
    }


    void aggregate( CacheEntry entry )
    {
      LOG.assertTrue( false, "ExplicitSecurityEntry doesn't support aggregation" );
    }


    ISecurityInfoAdmin[] getValue()
    {
      return m_value;
    }
  }


  /**
   * @hidden
   *
   */
  static class SecurityInfoEntry extends CacheEntry
  {
    ISecurityRightAdmin[] m_rights;
    ISecurityLimitAdmin[] m_limits;
    ISecurityRoleAdmin[] m_roles;


    SecurityInfoEntry( ISecurityRightAdmin[] rights, ISecurityLimitAdmin[] limits, ISecurityRoleAdmin[] roles )
    {
      m_rights = rights;
      m_limits = limits;
      m_roles = roles;
    }


    void aggregate( CacheEntry entry )
    {
      LOG.assertTrue( false, "SecurityInfoEntry doesn't support aggregation" );
    }


    public ISecurityRightAdmin[] getRights()
    {
      return m_rights;
    }

    public ISecurityLimitAdmin[] getLimits()
    {
      return m_limits;
    }

    public ISecurityRoleAdmin[] getRoles()
    {
      return m_roles;
    }
  }


  /**
   * @hidden
   *
   * Implements the common parts of ISecurityRight & ISecurityLimit
   */
  static abstract class AbstractSecurityBase
  {
    protected boolean m_explicit;
    protected boolean m_inherited;
    protected int m_id;

    protected List m_sources;
    protected String m_obType;
    protected int m_principalID;
    protected String m_rightScope;
    protected String m_principalName;

    private IPluginMgr m_pluginMgr;

    private String m_desc;

    protected AbstractSecurityBase( int id,
                                    boolean explicit,
                                    boolean isInherited,
                                    int principalID,
                                    String principalName,
                                    String obType,
                                    String rightScope,
                                    List sources,
                                    IPluginMgr pluginMgr
                                  )
    {
      m_explicit = explicit;
      m_inherited = isInherited;
      m_id = id;

      m_sources = sources;
      m_obType = obType;
      m_principalID = principalID;
      m_principalName = principalName;
      m_rightScope = rightScope;
      m_pluginMgr = pluginMgr;

      m_desc = null;
    }


    /**
     * Returns the ID number of the right.
     */
    public int getID()
    {
      return m_id;
    }

    /**
     * Returns true if this is the right is explicitly granted or denied for this principal.
     */
    public boolean isExplicit()
    {
      return m_explicit;
    }

    /**
     * Returns true if this is the right is inherited by this principal.
     */
    public boolean isInherited()
    {
      return m_inherited;
    }


    /**
     * @hidden
     *
     * Gets right description for this ID in the specified language.
     *
     * @param locale specifies the locale of the desired right description.
     *
     * @return the description of this right ID.
     */
    public String getDescription( Locale locale )
    {
      // A description that resolves to null is looked up again on the next call, because only
      // non-null results are memoized.
      if( m_desc == null )
      {
        Map knownRights = getKnownSecInfo();

        if( knownRights != null )
        {
          IRightID knownRight = (IRightID)knownRights.get( new Integer( getID() ) );

          if( knownRight != null )
          {
            m_desc = knownRight.getDescription( locale );
          }
        }
      }
      return m_desc;
    }


    /**
     * Returns a List<IRightSource> of inherited sources.
     */
    public List getSources()
    {
      return m_sources;
    }


    /**
     * Returns the object type associated with this right (for example, "User").
     */
    public String getObjectType()
    {
      return m_obType;
    }


    /* Returns the ID of the grantee who is being granted or denied this right.
     */
    public int getPrincipalID()
    {
      return m_principalID;
    }


    public String getPrincipalName()
    {
      return m_principalName;
    }


    /**
     * Returns this right's scope.
     */
    public String getScope()
    {
      return m_rightScope;
    }


    // Common methods for all derived classes
    // ==============================================================================================


    protected Map getKnownSecInfo()
    {
      return null;
    }

    /**
     * Returns the descriptor of this right, built from its base ID, plugin kind, owner flag, scope and object type.
     */
    protected RightDescriptor getRightDescriptor()
    {
      return new RightDescriptor( getBaseID(), getRightPluginKind(), isOwner(), m_rightScope, m_obType );
    }


    /**
     * Return the right identifier for this rights
     */
    protected RightIDDescriptor getRightID()
    {
      return new RightIDDescriptor( getBaseID(), getRightPluginKind(), isOwner() );
    }


    /**
     * Returns true if this right is for an owner
     */
    public boolean isOwner()
    {
      return SecurityIDs.isOwnerRight( m_id );
    }


    /**
     * Returns the baseRightID for this right
     */
    public int getBaseID()
    {
      return SecurityIDs.getBaseRightID( m_id );
    }


    /**
     * Returns the Plugin kind for this right
     */
    public String getRightPluginKind()
    {
      // With a plugin manager present, lookup failures return null. Without a plugin manager the
      // call throws instead.
      if( m_pluginMgr != null )
      {
        try
        {
          return SecurityIDs.getRightKind( m_id, m_pluginMgr );
        }
        catch( SDKException e )
        {
          if( LOG.isDebugEnabled() )
          {
            LOG.debug( "SecurityRightAdmin::getRightPluginKind() failed", e );
          }

          return null;
        }
      }
      else
      {
        if( LOG.isDebugEnabled() )
        {
          LOG.debug( "SecurityRightAdmin::getRightPluginKind() failed because plugin manager is null" );
        }

        throw new SDKRuntimeException.InvalidOperation();
      }
    }


    /**
     * Returns the Plugin Type for this right
     */
    public int getRightPluginType()
    {
      return SecurityIDs.getPluginType( m_id );
    }


    /**
     * Returns the applicable kind for this right
     */
    public String getApplicableKind()
    {
      return m_obType;
    }


    /**
     * Returns the plugin type for the applicable kind for this right
     */
    public int getApplicableType()
    {
      // With a plugin manager present, lookup failures return type 0.
      if( m_pluginMgr != null )
      {
        try
        {
          return SecurityValidator.getRightTypeID( m_pluginMgr, m_obType );
        }
        catch( SDKException e )
        {
          if( LOG.isDebugEnabled() )
          {
            LOG.debug( "SecurityRightAdmin::getRightPluginKind() failed", e );
          }

          return 0;
        }
      }
      else
      {
        if( LOG.isDebugEnabled() )
        {
          LOG.debug( "SecurityRightAdmin::getRightPluginKind() failed because plugin manager is null" );
        }

        throw new SDKRuntimeException.InvalidOperation();
      }
    }
  }


  /**
   * @hidden
   *
   */

  static class SecurityRightAdmin extends AbstractSecurityBase
    implements ISecurityRightAdmin
  {
    private boolean m_value;
    private boolean m_valueWithoutExplicitRights;

    private CacheControllerEx m_cacheController;

    private Map m_knownRights;

    private int m_objID;


    public SecurityRightAdmin( int id,
                               boolean value,
                               boolean valueWithoutExplicitRights,
                               boolean isExplicit,
                               boolean inherited,
                               List sources,
                               String obType,
                               String rightScope,
                               int principalID,
                               String principalName,
                               IPluginMgr pluginMgr,
                               CacheControllerEx cacheController,
                               int objID
                             )
    {
      super( id, isExplicit, inherited, principalID, principalName, obType, rightScope, sources, pluginMgr );

      m_value = value;
      m_cacheController = cacheController;
      m_objID = objID;

      m_valueWithoutExplicitRights = valueWithoutExplicitRights;
    }


    /**
     * Returns true if this right is currently granted.
     */
    public boolean isGranted()
    {
      return m_value;
    }


    /**
     * Sets the granted state of this right.
     *
     * @param granted new granted state.
     */
    public void setGranted( boolean granted )
    {
      m_value = granted;
    }


    /**
     * Returns the implicitly granted status of this right (ignores any explicitly granted or denied rights)
     */
    public boolean isImplicitGranted()
    {
      return m_valueWithoutExplicitRights;
    }


    /**
     * Always returns true.
     */
    public boolean isSpecified()
    {
      return true;
    }


    /**
     * Returns the general descriptor that describes this right.
     */
    public RightDescriptor getRightDescriptor()
    {
      return super.getRightDescriptor();
    }


    /**
     * Returns this right's identifier.
     */
    public RightIDDescriptor getRightID()
    {
      return super.getRightID();
    }


    protected Map getKnownSecInfo()
    {
      // Known rights are loaded lazily through the owning controller. A failed load leaves the map
      // null, so the next call retries.
      if( m_knownRights == null
          && m_cacheController != null )
      {
        try
        {
          ISecurityResult result = m_cacheController.getKnownRights( m_objID );
          if( 0 == result.getStatus() )
          {
            IRightID[] rights = (IRightID[])result.getResult();
            m_knownRights = new HashMap( rights.length );

            for( int i  = 0; i < rights.length; i++ )
            {
              IRightID right = rights[i];
              m_knownRights.put( new Integer(right.getID()), right );
            }
          }
        }
        catch( SDKException e )
        {
          if( LOG.isDebugEnabled() )
          {
            LOG.debug( "SecurityRightAdmin.getKnownSecInfo failed", e );
          }
        }
      }
      return m_knownRights;
    }


    /**
     * Returns the sources from which this right is implicitly inherited.
     */
    public List getImplicitSources()
    {
      return m_inheritedSources;
    }


    public void setImplicitSources( List inhertiedSources )
    {
      m_inheritedSources = inhertiedSources;
    }
    protected List m_inheritedSources;
  }


  /**
   * @hidden
   *
   */
  static class SecurityLimitAdmin extends AbstractSecurityBase
    implements ISecurityLimitAdmin
  {
    private int m_value;

    private CacheControllerEx m_cacheController;

    private Map m_knownRights;

    private int m_objID;


    public SecurityLimitAdmin( int id,
                               int value,
                               boolean isExplicit,
                               boolean inherited,
                               List sources,
                               String obType,
                               String rightScope,
                               int principalID,
                               String principalName,
                               IPluginMgr pluginMgr,
                               CacheControllerEx cacheController,
                               int objID
                             )

    {
      super( id, isExplicit, inherited, principalID, principalName, obType, rightScope, sources, pluginMgr );
      m_value = value;

      m_cacheController = cacheController;
      m_objID = objID;
    }


    /**
     * Sets the value of this limit.
     */
    public void setValue( int lVal )
    {
      m_value = lVal;
    }


    /**
     * Returns the value of this limit.
     */
    public int getValue()
    {
      return m_value;
    }


    /**
     * Returns the general descriptor that describes this limit.
     */
    public RightDescriptor getLimitDescriptor()
    {
      return super.getRightDescriptor();
    }


    /**
     * Returns the limit identifier of this limit.
     */
    public RightIDDescriptor getLimitID()
    {
      return super.getRightID();
    }


    /**
     * Returns the known limits of the object, keyed by limit ID.
     */
    protected Map getKnownSecInfo()
    {
      if( m_knownRights == null
          && m_cacheController != null )
      {
        try
        {
          ISecurityResult result = m_cacheController.getKnownLimits( m_objID );
          if( 0 == result.getStatus() )
          {
            IRightID[] rights = (IRightID[])result.getResult();
            m_knownRights = new HashMap( rights.length );

            for( int i  = 0; i < rights.length; i++ )
            {
              IRightID right = rights[i];
              m_knownRights.put( new Integer(right.getID()), right );
            }
          }
        }
        catch( SDKException e )
        {
          if( LOG.isDebugEnabled() )
          {
            LOG.debug( "SecurityRightAdmin.getKnownSecInfo failed", e );
          }
        }
      }

      return m_knownRights;
    }
  }

  /**
   * @hidden
   *
   */
  static class SecurityRoleAdmin extends AbstractSecurityBase
    implements ISecurityRoleAdmin
  {
    public SecurityRoleAdmin( int id,
                              boolean isExplicit, boolean inherited,
                              List sources, int principalID, String principalName)
    {
      super( id, isExplicit, inherited, principalID, principalName, null, null, sources, null );
    }


    public String getTitle()
    {
      return null;
    }
  }


  /**
   * This is a per-principal group of security items that also carries the folder and group
   * inheritance flags. All flags default to true until an item clears them.
   */
  static class SecurityInfoForPrincipal extends ArrayList implements ISecurityInfoAdmin, List
  {
    private int m_principalID;
    private String m_principalName;
    private boolean m_isInheritFolder;
    private boolean m_isInheritGroup;
    private boolean m_isInherited;


    public SecurityInfoForPrincipal( int principalID, String principalName )
    {
      super();

      m_principalID = principalID;
      m_principalName = principalName;
      m_isInheritFolder = true;
      m_isInheritGroup = true;
      m_isInherited = true;
    }


    public int getPrincipalID()
    {
      return m_principalID;
    }


    public String getPrincipalName()
    {
      return m_principalName;
    }


    public boolean isInheritFolderPrincipal()
    {
      return m_isInheritFolder;
    }


    public boolean isInheritGroupPrincipal()
    {
      return m_isInheritGroup;
    }


    public void setInheritFolder( boolean inheritFolder )
    {
      m_isInheritFolder = inheritFolder;
    }


    public void setInheritGroup( boolean inheritGroup )
    {
      m_isInheritGroup = inheritGroup;
    }


    public boolean isInherited()
    {
      return m_isInherited;
    }


    public void setInherited( boolean inherited )
    {
      this.m_isInherited = inherited;
    }
  }


  /**
   * @hidden
   *
   */
  static class RightDescriptionEntry extends CacheEntry
  {
    IRightID[] m_rights;
    IRightID[] m_limits;


    RightDescriptionEntry( IRightID[] rights, IRightID[] limits )
    {
      m_rights = rights;
      m_limits = limits;
    }


    void aggregate( CacheEntry entry )
    {
      LOG.assertTrue( false, "RightDescriptionEntry doesn't support aggregation" );
    }


    public IRightID[] getRights()
    {
      return m_rights;
    }


    public IRightID[] getLimits()
    {
      return m_limits;
    }
  }

  /**
   * @hidden
   *
   */
  static class RoleInfoEntry extends CacheEntry
  {
    IRoleID[] m_roles;

    RoleInfoEntry( IRoleID[] roles )
    {
      m_roles = roles;
    }


    void aggregate( CacheEntry entry )
    {
      LOG.assertTrue( false, "RoleInfoEntry doesn't support aggregation" );
    }


    public IRoleID[] getRoles()
    {
      return m_roles;
    }
  }


  /**
   * @hidden
   *
   */
  static class PluginInfoEntry extends CacheEntry
  {
    IPluginBasedRightIDs m_rights;

    public PluginInfoEntry(
      IRightID[] metaPluginRights, IRightID[] metaPluginLimits,
      HashMap pluginRights, HashMap pluginLimits )
    {
      super();
      m_rights = new PluginBasedRightIDs( metaPluginRights, metaPluginLimits, pluginRights, pluginLimits );
    }


    void aggregate( CacheEntry entry )
    {
      LOG.assertTrue( false, "PluginInfoEntry doesn't support aggregation" );
    }


    public IPluginBasedRightIDs getRights()
    {
      return m_rights;
    }
  }


    /**
    * @hidden
    *
    */
  static class ErrorEntry extends CacheEntry
  {
    Object m_result;

    public ErrorEntry( Object result )
    {
      super();

      m_result = result;
    }


    void aggregate( CacheEntry entry )
    {
      LOG.assertTrue( false, "ErrorEntry doesn't support aggregation" );
    }

    public Object getError()
    {
      return m_result;
    }
  }



  /**
   * This soft reference remembers its cache key so that getCachedEntry can remove the slot after
   * the referent is collected.
   */
  private static class CacheRef extends SoftReference
  {
    private CacheKey m_key;


    public CacheRef( Object referent, CacheKey key, ReferenceQueue q )
    {
      super( referent, q );
      m_key = key;
    }


    public CacheKey getKey()
    {
      return( m_key );
    }
  }


  /**
   * This factory picks the command form that matches the CMS version chosen in the constructor.
   */
  private interface IGetRightsCommandFactory
  {
    SerializableCommand makeGetKnownRightsCommand( int objID );
    SerializableCommand makeGetPluginRightsCommand( int objID );
  }
}

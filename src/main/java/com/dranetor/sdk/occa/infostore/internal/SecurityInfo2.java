/*
 * Answers rights questions about one info object and keeps its principal sets and known rights,
 * limits and roles. The public methods each pass through a tracing wrapper: on the thread's
 * outermost traced call they open a trace scope, then a static body method does the work inside a
 * shared flow counter. Checks fill a batch cache first and then read the rights admin, picking the
 * cache and call by one of four request types. Known rights, limits, roles and plugin rights are
 * fetched once and kept in fields, and new objects get empty arrays. Only the explicit principals
 * survive serialization, and initFromSerialization must then rebind them to a live instance.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IEffectivePrincipal;
import com.dranetor.sdk.occa.infostore.IEffectivePrincipals;
import com.dranetor.sdk.occa.infostore.IExplicitPrincipals;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IPluginBasedRightIDs;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRoleID;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.pluginmgr.internal.PluginMgrFactory;
import com.dranetor.sdk.occa.security.CacheModes;
import com.dranetor.sdk.occa.security.IBatch;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.ISecurityResult;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occa.security.internal.SecurityIDs;
import com.sap.tracelog.Scope;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * This class implements ISecurityInfo2 interface and provides access to
 * rights of an InfoObject. Only the explicit principals are kept when the
 * object is serialized.
 */
class SecurityInfo2 extends AbstractSecurityInfo implements ISecurityInfo2, IPersistRights, IInternalSecurityInfo,
		Externalizable
{

	/**
	 * Logger.
	 */
	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.SecurityInfo2");



	/**
	 * The object whose security is handled; its ID keys every cache, check and load call, and it
	 * is cast to IInternalInfoObject wherever isNew or the security surrogate is needed.
	 */
	private IInfoObject m_object;

	/**
	 * Null until the first getKnownRights call, then kept for the life of this instance; it is an
	 * empty array for an object that is still new.
	 */
	private IRightID[] m_knownRights;
	/**
	 * Null until the first getKnownLimits call; it holds the rights admin's result array itself,
	 * not a copy.
	 */
	private IRightID[] m_knownLimits;
	/**
	 * Null until the first getKnownRoles call; unlike rights and limits, roles are queried even
	 * for new objects.
	 */
	private IRoleID[] m_knownRoles;
	/**
	 * Null until the first getKnownRightsByPlugin call; it is built with empty arrays and maps for
	 * new objects.
	 */
	private IPluginBasedRightIDs m_knownRightsByPlugin;
	/**
	 * The only state written by writeExternal. It is created lazily by getExplicitPrincipals or
	 * newExplicitPrincipals, or restored by readExternal and initFromSerialization.
	 */
	private ExplicitPrincipals m_explicitPrincipals;
	/**
	 * Created and loaded on the first getEffectivePrincipals call, then returned unchanged by
	 * later calls.
	 */
	private EffectivePrincipals m_effectivePrincipals;

	
	/**
	 * Set from the return value of SecurityHelper.loadSecurityInfo, so if that load reports false
	 * the next loadSecurityInfo call tries again.
	 */
	private boolean m_isSecInfoLoaded ;

	

	/**
	 * Handed to every principal set this class creates so they can ask for deferred loads; it
	 * stays null on an instance made by the no-argument constructor until initFromSerialization
	 * builds it.
	 */
	private AbstractSecEventListener m_loadListener;

	

	/**
	 * Built on the first load of event type 0 and reused afterwards; until then the listener
	 * returns null.
	 */
	private ISecUpdateEvent m_updateEvent;
	/**
	 * Bound to the object ID, the session user's ID and the session in the constructor; every
	 * isCanSet* body delegates to it.
	 */
	private SecurityHelper m_helper;


	/**
	 * Check for the session user with a plain right ID and kind, through m_cache and m_rights.
	 */
	private static final int REQ_BASIC = 0;
	/**
	 * Check for an explicit principal ID with a plain right ID and kind, through m_cacheAdmin and
	 * m_rightsAdmin.
	 */
	private static final int REQ_ADMIN = 1;

	/**
	 * Check for the session user that passes the whole RightDescriptor instead of its id and kind.
	 */
	private static final int REQ_SCOPED = 2;
	/**
	 * Check for an explicit principal that passes the whole RightDescriptor.
	 */
	private static final int REQ_ADMIN_SCOPED = 3;

	// Join points of the traced methods, used by the logging advice
	private static final JoinPoint.StaticPart CHECK_RIGHT_KIND_PART;
	private static final JoinPoint.StaticPart CHECK_RIGHT_KIND_PRINCIPAL_PART;
	private static final JoinPoint.StaticPart CHECK_RIGHTS_KINDS_PART;
	private static final JoinPoint.StaticPart CHECK_RIGHTS_KINDS_PRINCIPAL_PART;
	private static final JoinPoint.StaticPart CHECK_RIGHT_DESCRIPTOR_PART;
	private static final JoinPoint.StaticPart CHECK_RIGHT_DESCRIPTOR_PRINCIPAL_PART;
	private static final JoinPoint.StaticPart CHECK_RIGHTS_DESCRIPTORS_PART;
	private static final JoinPoint.StaticPart CHECK_RIGHTS_DESCRIPTORS_PRINCIPAL_PART;
	private static final JoinPoint.StaticPart GET_EFFECTIVE_PRINCIPALS_PART;
	private static final JoinPoint.StaticPart GET_ANY_PRINCIPAL_PART;
	private static final JoinPoint.StaticPart GET_EXPLICIT_PRINCIPALS_PART;
	private static final JoinPoint.StaticPart NEW_EXPLICIT_PRINCIPALS_PART;
	private static final JoinPoint.StaticPart GET_KNOWN_RIGHTS_BY_PLUGIN_PART;
	private static final JoinPoint.StaticPart IS_CAN_SET_ALL_PART;
	private static final JoinPoint.StaticPart IS_CAN_SET_RIGHT_PART;
	private static final JoinPoint.StaticPart IS_CAN_SET_ROLE_PART;
	private static final JoinPoint.StaticPart IS_CAN_SET_INHERITANCE_PART;
	private static final JoinPoint.StaticPart GET_KNOWN_RIGHTS_PART;
	private static final JoinPoint.StaticPart GET_KNOWN_LIMITS_PART;
	private static final JoinPoint.StaticPart GET_KNOWN_ROLES_PART;

	/**
	 * Builds one static join point per traced public method. Each signature string lists,
	 * dash-separated, the modifiers, method name, declaring class, parameter types, parameter
	 * names, declared exceptions and return type; "[I" and "[Z" are the JVM forms of int[] and
	 * boolean[].
	 */
	static
	{
		try
		{
			// The class is looked up by name, so a ClassNotFoundException or any failure in
			// makeSJP falls to the catch below.
			Factory factory = new Factory("SecurityInfo2.java",
				Class.forName("com.dranetor.sdk.occa.infostore.internal.SecurityInfo2"));
			CHECK_RIGHT_KIND_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1-checkRight-com.dranetor.sdk.occa.infostore.internal.SecurityInfo2-int:java.lang.Object:boolean:-right:kind:useCache:-com.dranetor.sdk.exception.SDKException:-boolean-"),
				192);
			CHECK_RIGHT_KIND_PRINCIPAL_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1-checkRight-com.dranetor.sdk.occa.infostore.internal.SecurityInfo2-int:java.lang.Object:int:boolean:-right:kind:principalID:useCache:-com.dranetor.sdk.exception.SDKException:-boolean-"),
				196);
			CHECK_RIGHTS_KINDS_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1-checkRights-com.dranetor.sdk.occa.infostore.internal.SecurityInfo2-[I:[Ljava.lang.Object;:boolean:-rights:kinds:useCache:-com.dranetor.sdk.exception.SDKException:-[Z-"),
				200);
			CHECK_RIGHTS_KINDS_PRINCIPAL_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1-checkRights-com.dranetor.sdk.occa.infostore.internal.SecurityInfo2-[I:[Ljava.lang.Object;:int:boolean:-rights:kinds:principalID:useCache:-com.dranetor.sdk.exception.SDKException:-[Z-"),
				204);
			CHECK_RIGHT_DESCRIPTOR_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1-checkRight-com.dranetor.sdk.occa.infostore.internal.SecurityInfo2-com.dranetor.sdk.occa.infostore.RightDescriptor:boolean:-right:useCache:-com.dranetor.sdk.exception.SDKException:-boolean-"),
				208);
			CHECK_RIGHT_DESCRIPTOR_PRINCIPAL_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1-checkRight-com.dranetor.sdk.occa.infostore.internal.SecurityInfo2-com.dranetor.sdk.occa.infostore.RightDescriptor:int:boolean:-right:principalID:useCache:-com.dranetor.sdk.exception.SDKException:-boolean-"),
				212);
			CHECK_RIGHTS_DESCRIPTORS_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1-checkRights-com.dranetor.sdk.occa.infostore.internal.SecurityInfo2-[Lcom.dranetor.sdk.occa.infostore.RightDescriptor;:boolean:-rights:useCache:-com.dranetor.sdk.exception.SDKException:-[Z-"),
				216);
			CHECK_RIGHTS_DESCRIPTORS_PRINCIPAL_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1-checkRights-com.dranetor.sdk.occa.infostore.internal.SecurityInfo2-[Lcom.dranetor.sdk.occa.infostore.RightDescriptor;:int:boolean:-rights:principalID:useCache:-com.dranetor.sdk.exception.SDKException:-[Z-"),
				220);
			GET_EFFECTIVE_PRINCIPALS_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1-getEffectivePrincipals-com.dranetor.sdk.occa.infostore.internal.SecurityInfo2---com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IEffectivePrincipals-"),
				362);
			GET_ANY_PRINCIPAL_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1-getAnyPrincipal-com.dranetor.sdk.occa.infostore.internal.SecurityInfo2-int:-id:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IEffectivePrincipal-"),
				371);
			GET_EXPLICIT_PRINCIPALS_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1-getExplicitPrincipals-com.dranetor.sdk.occa.infostore.internal.SecurityInfo2---com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IExplicitPrincipals-"),
				378);
			NEW_EXPLICIT_PRINCIPALS_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1-newExplicitPrincipals-com.dranetor.sdk.occa.infostore.internal.SecurityInfo2---com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IExplicitPrincipals-"),
				386);
			GET_KNOWN_RIGHTS_BY_PLUGIN_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1-getKnownRightsByPlugin-com.dranetor.sdk.occa.infostore.internal.SecurityInfo2---com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IPluginBasedRightIDs-"),
				394);
			IS_CAN_SET_ALL_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1-isCanSetAll-com.dranetor.sdk.occa.infostore.internal.SecurityInfo2-int:-princID:-com.dranetor.sdk.exception.SDKException:-boolean-"),
				412);
			IS_CAN_SET_RIGHT_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1-isCanSetRight-com.dranetor.sdk.occa.infostore.internal.SecurityInfo2-int:com.dranetor.sdk.occa.infostore.RightDescriptor:-princID:right:-com.dranetor.sdk.exception.SDKException:-boolean-"),
				416);
			IS_CAN_SET_ROLE_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1-isCanSetRole-com.dranetor.sdk.occa.infostore.internal.SecurityInfo2-int:int:-princID:roleID:-com.dranetor.sdk.exception.SDKException:-boolean-"),
				420);
			IS_CAN_SET_INHERITANCE_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1-isCanSetInheritance-com.dranetor.sdk.occa.infostore.internal.SecurityInfo2-int:-princID:-com.dranetor.sdk.exception.SDKException:-boolean-"),
				424);
			GET_KNOWN_RIGHTS_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1-getKnownRights-com.dranetor.sdk.occa.infostore.internal.SecurityInfo2---com.dranetor.sdk.exception.SDKException:-[Lcom.dranetor.sdk.occa.infostore.IRightID;-"),
				451);
			GET_KNOWN_LIMITS_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1-getKnownLimits-com.dranetor.sdk.occa.infostore.internal.SecurityInfo2---com.dranetor.sdk.exception.SDKException:-[Lcom.dranetor.sdk.occa.infostore.IRightID;-"),
				478);
			GET_KNOWN_ROLES_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1-getKnownRoles-com.dranetor.sdk.occa.infostore.internal.SecurityInfo2---com.dranetor.sdk.exception.SDKException:-[Lcom.dranetor.sdk.occa.infostore.IRoleID;-"),
				494);
		}
		catch (Throwable e)
		{
			// rethrow never returns; the throw keyword only lets the final fields count as
			// definitely assigned. Per the class-initialization rules, a non-Error throwable
			// leaving here reaches callers wrapped in ExceptionInInitializerError.
			throw rethrow(e);
		}
	}

	/**
	 * Default constructor required for serialization.
	 */
	public SecurityInfo2()
	{}

	/**
	 * Creates security info part of given object.
	 */
	public SecurityInfo2(IInfoObject obj,ISecuritySession session) throws SDKException
	{
		// The superclass takes the session; the m_session, m_cache, m_cacheAdmin, m_rights and
		// m_rightsAdmin members used below come from there.
		super(session);

		// obj must not be null: obj.getID() is called a few lines below, and most methods read
		// m_object.
		m_object = obj;
	
		m_isSecInfoLoaded = false ;
		
		
		// The listener is made before any principal set can be created, because every set gets
		// m_loadListener passed in when it is built.
		makeListener(this);

		// The helper is fixed to this object's ID and the current session user. A new session user
		// later does not change what the isCanSet* methods consult.
		m_helper = new SecurityHelper(obj.getID(),
									   session.getUserInfo().getUserID(),
									   session);
	}

	/**
	 * Builds the listener that principal sets call back into. secInfo is always this instance; the
	 * nested update event uses it to reach the outer getters.
	 */
	private void makeListener(final SecurityInfo2 secInfo)
	{
		m_loadListener = new AbstractSecEventListener()
		{
			public ISecUpdateEvent load(ISecLoadEvent event) throws SDKException
			{
				
				// Kept in a final local so the anonymous update event can return it from getType.
				final int eventId = event.getType();
				// Work is done only when isLoaded reports that this event type is not yet loaded;
				// otherwise the listener just returns the current update event.
				if (!isLoaded(event.getType()))
				{
					// Runs before any getter or principal load below, which all use the rights and
					// cache members.
					initializeRights();

					// event type 0: all rights
					if (eventId == 0)
					{
						
						 // Force conditional load for knownRights, knownLimits, knownRoles
						

						getKnownRights();
						// Each getter fills its field only when it is still null, so after the
						// first type-0 event these calls return cached values without a server
						// request.
						getKnownLimits();
						getKnownRoles();
						getKnownRightsByPlugin();

						// Built once; its getters forward to the outer instance, so they always
						// return whatever the fields hold at call time.
						if (m_updateEvent == null)
						{
							m_updateEvent = new ISecUpdateEvent()
							{
								public int getType()
								{
									// Always the captured event type, which is 0 here because the
									// event is only built in the type-0 branch.
									return eventId;
								}

								// Forwards to the outer getter, which may load the array on first
								// use.
								public IRightID[] getKnownRights() throws SDKException
								{
									return secInfo.getKnownRights();
								}

								public IRightID[] getKnownLimits() throws SDKException
								{
									return secInfo.getKnownLimits();
								}

								public IRoleID[] getKnownRoles() throws SDKException
								{
									return secInfo.getKnownRoles();
								}

								// Forwards to the outer plugin getter, so the first call on a
								// committed object triggers the plugin rights query.
								public IPluginBasedRightIDs getKnownRightsByPlugin() throws SDKException
								{
									return secInfo.getKnownRightsByPlugin();
								}
							};
						}
					}

					// event type 1: explicit principals
					else if (eventId == 1)
					{
						// If object was not committed yet, then there is nothing to load.

						if (!((IInternalInfoObject)m_object).isNew() && m_explicitPrincipals != null &&
							!m_explicitPrincipals.isLoaded())
						{
							// Loads only for a committed object whose explicit set exists and is
							// not yet loaded. The cache flag passed here is always false.
							m_explicitPrincipals.loadPrincipals(m_cacheAdmin,m_rightsAdmin,
								m_object.getID(),
								isUseCacheForAdminRequests());
						}
					}
				}

				// For event type 1, or when nothing needed loading, this is the event from an
				// earlier type-0 load, or null if none has happened.
				return m_updateEvent;
			}
		};
	}

	/* ISecurityInfo2 part of interface */

	/**
	 * Always false: CMS caching is not used for administrative requests.
	 */
	public synchronized boolean isUseCacheForAdminRequests()
	{
		// Constant, so loadSecurityInfo always asks for CacheModes.OFF and every principal load is
		// told not to use the cache.
		return false;
	}


	/**
	 * Has no effect.
	 *
	 * @param useCache ignored.
	 */
	public synchronized void setUseCacheForAdminRequests(boolean useCache)
	{
		
	}

	/**
	 * Checks one right and kind for the session user (REQ_BASIC). When the flow counter shows no
	 * traced call active on this thread, the advice opens a trace scope first; nested calls go
	 * straight to the body, so only the outermost call is traced.
	 */
	public boolean checkRight(final int right, final Object kind, final boolean useCache) throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			return Conversions.booleanValue(checkRightKindAdvice(this, right, kind, useCache,
				LoggingContextAspect.aspectOf(), null, CHECK_RIGHT_KIND_PART));
		}
		return checkRightKindBody(this, right, kind, useCache);

	}

	

	/**
	 * Same as the basic check, but for principalID using the admin cache and rights (REQ_ADMIN).
	 */
	public boolean checkRight(final int right, final Object kind,
							  final int principalID, final boolean useCache) throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			return Conversions.booleanValue(checkRightKindPrincipalAdvice(this, right, kind, principalID, useCache,
				LoggingContextAspect.aspectOf(), null, CHECK_RIGHT_KIND_PRINCIPAL_PART));
		}
		return checkRightKindPrincipalBody(this, right, kind, principalID, useCache);

	}

	/**
	 * Checks several rights for the session user; the body turns the parallel arrays into
	 * descriptors, which throws InvalidArg when they are null, empty or of unequal length.
	 */
	public boolean[] checkRights(final int[] rights, final Object[] kinds,
								 final boolean useCache) throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			return (boolean[]) checkRightsKindsAdvice(this, rights, kinds, useCache,
				LoggingContextAspect.aspectOf(), null, CHECK_RIGHTS_KINDS_PART);
		}
		return checkRightsKindsBody(this, rights, kinds, useCache);

	}

	

	/**
	 * Array form of the principal check (REQ_ADMIN); results come back in input order.
	 */
	public boolean[] checkRights(final int[] rights, final Object[] kinds,
								 final int principalID, final boolean useCache) throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			return (boolean[]) checkRightsKindsPrincipalAdvice(this, rights, kinds, principalID, useCache,
				LoggingContextAspect.aspectOf(), null, CHECK_RIGHTS_KINDS_PRINCIPAL_PART);
		}
		return checkRightsKindsPrincipalBody(this, rights, kinds, principalID, useCache);

	}

	/**
	 * Checks one descriptor for the session user, passing the descriptor whole (REQ_SCOPED).
	 */
	public boolean checkRight(final RightDescriptor right, final boolean useCache) throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			return Conversions.booleanValue(checkRightDescriptorAdvice(this, right, useCache,
				LoggingContextAspect.aspectOf(), null, CHECK_RIGHT_DESCRIPTOR_PART));
		}
		return checkRightDescriptorBody(this, right, useCache);

	}

	

	/**
	 * Checks one descriptor for principalID (REQ_ADMIN_SCOPED).
	 */
	public boolean checkRight(final RightDescriptor right,
							  final int principalID, final boolean useCache) throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			return Conversions.booleanValue(checkRightDescriptorPrincipalAdvice(this, right, principalID, useCache,
				LoggingContextAspect.aspectOf(), null, CHECK_RIGHT_DESCRIPTOR_PRINCIPAL_PART));
		}
		return checkRightDescriptorPrincipalBody(this, right, principalID, useCache);

	}

	/**
	 * Checks several descriptors for the session user; a null or empty array throws InvalidArg.
	 */
	public boolean[] checkRights(final RightDescriptor[] rights, final boolean useCache) throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			return (boolean[]) checkRightsDescriptorsAdvice(this, rights, useCache,
				LoggingContextAspect.aspectOf(), null, CHECK_RIGHTS_DESCRIPTORS_PART);
		}
		return checkRightsDescriptorsBody(this, rights, useCache);

	}

	

	/**
	 * Checks several descriptors for principalID; duplicate descriptors are cached and checked
	 * once each.
	 */
	public boolean[] checkRights(final RightDescriptor[] rights, final int principalID, boolean useCache) throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			return (boolean[]) checkRightsDescriptorsPrincipalAdvice(this, rights, principalID, useCache,
				LoggingContextAspect.aspectOf(), null, CHECK_RIGHTS_DESCRIPTORS_PRINCIPAL_PART);
		}
		return checkRightsDescriptorsPrincipalBody(this, rights, principalID, useCache);

	}

	/**
	 * Pairs rights[i] with kinds[i], so index i of the result matches index i of both inputs. For
	 * rights {5, 7} and kinds {null, k} it builds two descriptors, (5, null) and (7, k), each with
	 * false as the third argument. Single elements of kinds may be null; only the array itself is
	 * checked.
	 */
	private RightDescriptor[] getRightDescriptors(int[] rights, Object[] kinds) throws SDKException.InvalidArg
	{
		if (rights == null || rights.length == 0 || kinds == null ||
			rights.length != kinds.length)
		{
			// Thrown before any caching, so a bad argument leaves every batch untouched.
			throw new SDKException.InvalidArg();
		}

		RightDescriptor[] rightDescs = new RightDescriptor[rights.length];

		for (int i = 0; i < rights.length; i++)
		{
			rightDescs[i] = new RightDescriptor(rights[i], kinds[i],
												false);
		}

		return rightDescs;
	}

	/**
	 * Common method for all checkRight variations.
	 */
	private boolean internalCheckRight(RightDescriptor right, int principalID,
									   boolean useCache, final int reqType) throws SDKException
	{
		// Runs before a batch is picked, since m_cache and m_cacheAdmin are used right after.
		initializeRights();

		// Both admin request types go through the admin cache; the two user types go through
		// m_cache.
		boolean isAdminReq = (reqType == REQ_ADMIN) || (reqType == REQ_ADMIN_SCOPED);

		IBatch batch = isAdminReq ? m_cacheAdmin : m_cache;

		// Cache the right for the object before checking it.

		batch.batch(useCache);

		// The batch opened with the caller's useCache flag must be closed on every path. Commit on
		// success sends the cached right, and rollback on failure keeps the batch from staying
		// open. An SDKException passes through unchanged, while any other throwable is wrapped in
		// SDKException.ExceptionWrapper.
		try
		{
			doCacheRight(reqType, right, principalID);
			batch.commit();
		}
		catch (SDKException e)
		{
			batch.rollback();
			throw e;
		}
		catch (Throwable e)
		{
			batch.rollback();
			SDKException sdke = new SDKException.ExceptionWrapper(e);
			throw sdke;
		}

		// return true if the check result is 2 (granted).

		return doCheckRight(reqType, right, principalID)  == 2;
	}

	/**
	 * Common method for all checkRights variations.
	 */
	private boolean[] internalCheckRights(RightDescriptor[] rights,
										  int principalID, boolean useCache, final int reqType)
		throws SDKException
	{
		// Checked first, so an empty request makes no server call and opens no batch.
		if (rights == null || rights.length == 0)
		{
			throw new SDKException.InvalidArg();
		}

		// Entries stay false unless a check result is found for that index.
		boolean[] granted = new boolean[rights.length];

		initializeRights();

		boolean isAdminReq = (reqType == REQ_ADMIN) || (reqType == REQ_ADMIN_SCOPED);

		IBatch batch = isAdminReq ? m_cacheAdmin : m_cache;

		// Keys are the descriptors and values start as null placeholders. Duplicates collapse only
		// as far as RightDescriptor's equals and hashCode call them equal.
		HashMap rightMap = new HashMap(rights.length);

		// Pass-1: perform caching. Use synchronized, needed to make cacheRights(),
		// commit() atomic.
		// Use hashmap to reduce number of rights by selecting unique ones.

		synchronized (batch)
		{
			// Include rights specified for the object to cache.

			batch.batch(useCache);
			// The whole cache-and-commit sequence runs while holding the batch's monitor, so two
			// threads using the same batch cannot interleave their cacheRight calls between batch
			// and commit.
			try
			{
				for (int i = 0; i < rights.length; i++)
				{
					// For input {A, B, A}, A and B are each cached once; the second A is skipped.
					if (!rightMap.containsKey(rights[i]))
					{
						doCacheRight(reqType, rights[i], principalID);
						rightMap.put(rights[i], null);
					}
				}

				// One commit sends all the distinct rights together; a failure rolls back the
				// whole batch, as in the single-right case.
				batch.commit();
			}
			catch (SDKException e)
			{
				batch.rollback();
				throw e;
			}
			catch (Throwable e)
			{
				batch.rollback();
				SDKException sdke = new SDKException.ExceptionWrapper(e);
				throw sdke;
			}
		}

		// Pass-2: perform checking based on rights cache

		Iterator iter = rightMap.entrySet().iterator();

		// Checks each distinct descriptor once against the cache just filled; 2 means granted, and
		// any other result gives false.
		while (iter.hasNext())
		{
			Map.Entry entry = (Map.Entry) iter.next();
			RightDescriptor right = (RightDescriptor) entry.getKey();

			boolean isGranted = doCheckRight(reqType, right, principalID) == 2;

			// Replaces the null placeholder with a boxed Boolean, which the next pass reads back.
			entry.setValue(isGranted);
		}

		// Pass-3: collect the results in input order

		for (int i = 0; i < rights.length; i++)
		{
			// Duplicates share one map entry, so for {A, B, A} with A granted and B not, the
			// result is {true, false, true}.
			Object value = rightMap.get(rights[i]);
			// Every input was put in the map during caching, so a value is expected here; if one
			// is still null, the guard below leaves that entry false.
			LOG.assertNotNull(value);

			if (value != null)
			{
				granted[i] = ((Boolean) value);
			}
		}

		return granted;
	}

	/**
	 * Drives caching based on request type. Used by internalCheckRight(s)().
	 *
	 * @param reqType   request type
	 * @param right     right id
	 * @param principal principal id
	 * @throws SDKException           Any errors.
	 */
	private void doCacheRight(final int reqType, RightDescriptor right,
							  int principal) throws SDKException
	{
		// Any reqType other than the four constants caches nothing.
		switch (reqType)
		{

			case REQ_BASIC:
				// User request types take no principal; the callers pass -1, which is ignored
				// here.
				m_cache.cacheRight(right.id, right.kind, m_object.getID());
				break;

			case REQ_ADMIN:
				m_cacheAdmin.cacheRight(right.id, right.kind, principal, m_object.getID());
				break;

			case REQ_SCOPED:
				m_cache.cacheRight(right, m_object.getID());
				break;

			case REQ_ADMIN_SCOPED:
				m_cacheAdmin.cacheRight(right, principal, m_object.getID());
				break;
		}
	}

	/**
	 * Drives checking right based on request type. Used by internalCheckRight(s)().
	 *
	 * @param reqType   request type
	 * @param right     right id
	 * @param principal principal id
	 * @return check result; 4 for an unknown request type.
	 * @throws SDKException depending on implementation.
	 */
	private int doCheckRight(final int reqType, RightDescriptor right,
							 int principal) throws SDKException
	{
		// Stays 4 for a reqType outside the four constants; any value other than 2 makes the
		// callers report false.
		int result = 4;

		switch (reqType)
		{

			case REQ_BASIC:
				// Asks about the session user on this object, using the plain id and kind.
				result = m_rights.checkRight(right.id, right.kind, m_object.getID());
				break;

			case REQ_ADMIN:
				// The admin form adds the principal ID before the object ID.
				result = m_rightsAdmin.checkRight(right.id, right.kind, principal,
												  m_object.getID());
				break;

			case REQ_SCOPED:
				// The scoped form hands over the whole descriptor rather than its parts.
				result = m_rights.checkRight(right, m_object.getID());
				break;

			case REQ_ADMIN_SCOPED:
				result = m_rightsAdmin.checkRight(right, principal, m_object.getID());
				break;
		}

		return result;
	}

	/**
	 * Returns effective principal set associated with current object, loads
	 * it if it is necessary.
	 *
	 * @throws SDKException            errors.
	 */
	public com.dranetor.sdk.occa.infostore.IEffectivePrincipals getEffectivePrincipals() throws SDKException
	{
		// Same tracing pattern as the check methods; the body builds and loads the set once and
		// then always returns that instance.
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			return (IEffectivePrincipals) getEffectivePrincipalsAdvice(this,
				LoggingContextAspect.aspectOf(), null, GET_EFFECTIVE_PRINCIPALS_PART);
		}
		return getEffectivePrincipalsBody(this);
	}

	/**
	 * Loads the security info of the given principal on this object.
	 */
	public IEffectivePrincipal getAnyPrincipal(int id) throws SDKException
	{
		// Unlike the principal sets, the result is not kept: each call builds and loads a new
		// principal.
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			return (IEffectivePrincipal) getAnyPrincipalAdvice(this, id,
				LoggingContextAspect.aspectOf(), null, GET_ANY_PRINCIPAL_PART);
		}
		return getAnyPrincipalBody(this, id);
	}

	/**
	 * Returns explicit principal set associated with current object,
	 * creating it if it is necessary.
	 *
	 * @throws SDKException            errors.
	 */
	public com.dranetor.sdk.occa.infostore.IExplicitPrincipals getExplicitPrincipals() throws SDKException
	{
		// Returns the existing explicit set, or creates an unloaded one (flag false) bound to the
		// load listener.
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			return (IExplicitPrincipals) getExplicitPrincipalsAdvice(this,
				LoggingContextAspect.aspectOf(), null, GET_EXPLICIT_PRINCIPALS_PART);
		}
		return getExplicitPrincipalsBody(this);
	}

	/**
	 * Returns explicit principal set associated with current object,
	 * creating a new one if none exists yet.
	 *
	 * @throws SDKException             errors.
	 */
	public com.dranetor.sdk.occa.infostore.IExplicitPrincipals newExplicitPrincipals() throws SDKException
	{
		// Returns the existing explicit set if there is one; only when none exists does it create
		// one, with flag true.
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			return (IExplicitPrincipals) newExplicitPrincipalsAdvice(this,
				LoggingContextAspect.aspectOf(), null, NEW_EXPLICIT_PRINCIPALS_PART);
		}
		return newExplicitPrincipalsBody(this);
	}

	/**
	 * @throws SDKException           errors.
	 */
	public IPluginBasedRightIDs getKnownRightsByPlugin() throws SDKException
	{
		// Returns the cached plugin-based rights, loading them on the first call for a committed
		// object.
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			return (IPluginBasedRightIDs) getKnownRightsByPluginAdvice(this,
				LoggingContextAspect.aspectOf(), null, GET_KNOWN_RIGHTS_BY_PLUGIN_PART);
		}
		return getKnownRightsByPluginBody(this);
	}

	/**
	 * Calls to internal helper object.
	 */
	public boolean isCanSetAll(int princID) throws SDKException
	{
		// Delegates to m_helper, which is null on an instance made by the no-argument constructor.
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			return Conversions.booleanValue(isCanSetAllAdvice(this, princID,
				LoggingContextAspect.aspectOf(), null, IS_CAN_SET_ALL_PART));
		}
		return isCanSetAllBody(this, princID);

	}

	/**
	 * Calls to internal helper object.
	 */
	public boolean isCanSetRight(int princID, RightDescriptor right) throws SDKException
	{
		// Asks the helper whether princID may set the given right on this object.
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			return Conversions.booleanValue(isCanSetRightAdvice(this, princID, right,
				LoggingContextAspect.aspectOf(), null, IS_CAN_SET_RIGHT_PART));
		}
		return isCanSetRightBody(this, princID, right);

	}

	/**
	 * Calls to internal helper object.
	 */
	public boolean isCanSetRole(int princID, int roleID) throws SDKException
	{
		// Asks the helper whether princID may be given roleID on this object.
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			return Conversions.booleanValue(isCanSetRoleAdvice(this, princID, roleID,
				LoggingContextAspect.aspectOf(), null, IS_CAN_SET_ROLE_PART));
		}
		return isCanSetRoleBody(this, princID, roleID);

	}

	/**
	 * Calls to internal helper object.
	 */
	public boolean isCanSetInheritance(int princID) throws SDKException
	{
		// Asks the helper whether princID may change inheritance on this object.
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			return Conversions.booleanValue(isCanSetInheritanceAdvice(this, princID,
				LoggingContextAspect.aspectOf(), null, IS_CAN_SET_INHERITANCE_PART));
		}
		return isCanSetInheritanceBody(this, princID);

	}

	/**
	 * Not supported, always throws NotImplemented.
	 */
	public void saveRights(IRightsAdmin rightsAdmin) throws SDKException
	{
		// Always throws NotImplemented, whatever the argument; saving goes through saveRights2.
		throw new SDKException.NotImplemented("SecurityInfo2.saveRights()");
	}

	/**
	 * Saves the explicit principals through the given rights admin.
	 */
	public void saveRights2(ISecRightsAdmin rightsAdmin) throws SDKException
	{
		// With no explicit set, nothing has been changed or loaded, so nothing is saved.
		if (m_explicitPrincipals != null)
		{
			m_explicitPrincipals.saveRights(rightsAdmin, m_object.getID());
		}
	}

	/**
	 * Packs the explicit principals into the object's properties.
	 */
	public void packSecurity(boolean dirtyOnly) throws SDKException
	{
		if (m_explicitPrincipals != null)
		{
			// A plugin manager is made on each call from the session, and the packer writes into
			// the object's own property bag.
			IPluginMgr pluginMgr = (IPluginMgr) PluginMgrFactory.getFactory().makeOCCA("", m_session);
			// The dirtyOnly flag is passed on to the explicit set, which decides what to pack.
			SecurityPacker packer = new SecurityPacker(m_object.properties(),pluginMgr);

			m_explicitPrincipals.packSecurity(packer, dirtyOnly);
		}
	}

	/**
	 * Same tracing pattern; the body loads once and caches the result in m_knownRights.
	 */
	public IRightID[] getKnownRights() throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			return (IRightID[]) getKnownRightsAdvice(this,
				LoggingContextAspect.aspectOf(), null, GET_KNOWN_RIGHTS_PART);
		}
		return getKnownRightsBody(this);
	}

	/**
	 * Loads object-level security info.
	 *
	 * @return object ID to load.
	 * @throws SDKException any errors.
	 */
	private int loadSecurityInfo() throws SDKException
	{
		// A new object has no stored ID yet, so its security surrogate is used instead. For
		// example, an uncommitted object loads by surrogate, while a committed object with ID 42
		// loads by 42.
		IInternalInfoObject obj = (IInternalInfoObject) m_object;
		int objID = obj.isNew() ? obj.getSecuritySurrogate() : obj.getID();

		// Load security info only once

		if (!m_isSecInfoLoaded)
		{
			// The load runs only while the flag is false, so repeated getters on one object cause
			// at most one successful load.
			m_isSecInfoLoaded = SecurityHelper.loadSecurityInfo(m_cacheAdmin,
				objID,
				isUseCacheForAdminRequests() ? CacheModes.ON_NON_ADMIN_ONLY
					: CacheModes.OFF);
		}

		// Returned even when the load was skipped, so callers can always key their query by it.
		return objID;
	}

	/**
	 * Returns known limits associated with the object.
	 *
	 * @throws SDKException           any error.
	 */
	public IRightID[] getKnownLimits() throws SDKException
	{
		// Returns the cached limits, loading them on the first call for a committed object.
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			return (IRightID[]) getKnownLimitsAdvice(this,
				LoggingContextAspect.aspectOf(), null, GET_KNOWN_LIMITS_PART);
		}
		return getKnownLimitsBody(this);
	}

	/**
	 * Returns the cached roles; the first call queries the rights admin even for a new object.
	 */
	public IRoleID[] getKnownRoles() throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			return (IRoleID[]) getKnownRolesAdvice(this,
				LoggingContextAspect.aspectOf(), null, GET_KNOWN_ROLES_PART);
		}
		return getKnownRolesBody(this);
	}

	/**
	 * Helper method to check plugin specific rights.
	 */
	public boolean checkPluginRight(int rightID) throws SDKException
	{
		// Decides whether a plugin-specific right applies to this object's type before asking the
		// server.
		IInternalInfoObject obj = (IInternalInfoObject) m_object;

		// True for any right that is not plugin-specific, or when the right's plugin type equals
		// the object's non-instance type.
		boolean checkThisObjType =
			!SecurityIDs.isPluginSpecificRight(rightID) ||
			obj.getNonInstanceObjType() == SecurityIDs.getPluginType(rightID);

		if (checkThisObjType)
		{
			// Checked for the session user with a null kind and the cache enabled.
			return checkRight(rightID, null, true);
		}
		else
		{
			// A plugin right that belongs to another object type counts as granted, and no server
			// call is made.
			return true;
		}
	}

	/* Serialization support */

	IInfoObject getObject()
	{
		return m_object;
	}

	/**
	 * Implements Externalizable serialization: only the explicit
	 * principals are serialized.
	 */
	public void writeExternal(ObjectOutput out) throws IOException
	{
		// Nothing else is written, so after readExternal the object, helper, listener, session
		// state and known arrays are all unset on the new instance.
		out.writeObject(m_explicitPrincipals);
	}


	public void readExternal(ObjectInput in)
		throws IOException, ClassNotFoundException
	{
		// The deserialized set is held here until a live instance takes it in
		// initFromSerialization.
		m_explicitPrincipals = (ExplicitPrincipals) in.readObject();
	}

	/**
	 * Finishes initializing security info from delta.
	 *
	 * @param deltaSecurityInfo deserialized security info.
	 * @throws SDKException any error.
	 */
	void initFromSerialization(ISecurityInfo2 deltaSecurityInfo)
		throws SDKException
	{
		// Called on a live instance with a deserialized delta. If this instance came from the
		// no-argument constructor its listener is null, so one is built first.
		if (m_loadListener == null)
		{
			makeListener(this);
		}

		// The delta must be a SecurityInfo2, or the cast throws ClassCastException; this replaces
		// any explicit set already held here.
		m_explicitPrincipals =
			((SecurityInfo2) deltaSecurityInfo).m_explicitPrincipals;

		if (m_explicitPrincipals != null)
		{
			// Rebinds the restored set to this instance's listener and object so its later loads
			// and saves work against them.
			m_explicitPrincipals.initFromSerialization(m_loadListener,
													   m_object);
		}
	}

	/**
	 * Returns <code>true</code> if the explicit principals have unsaved changes.
	 */
	public boolean isDirty()
	{
		// Only explicit principal changes are preserved

		return m_explicitPrincipals != null ? m_explicitPrincipals.isDirty() : false;
	}



	/**
	 * Counts this body as an active traced flow on the thread, so nested public calls skip the
	 * advice. The decrement sits in finally so the count is restored even when the check throws.
	 * Principal -1 is passed because the REQ_BASIC path ignores it.
	 */
	private static final boolean checkRightKindBody(final SecurityInfo2 self, final int right, final Object kind, final boolean useCache) throws SDKException {
          LoggingContextAspect.ajc$cflowCounter$0.inc();
          try {
          return self.internalCheckRight(new RightDescriptor(right, kind, false),-1, useCache, REQ_BASIC);
          } finally {
          LoggingContextAspect.ajc$cflowCounter$0.dec();
          } 
	}

	/**
	 * Trace wrapper for the basic single check. The class name is cut to its simple form, e.g.
	 * "com.dranetor.sdk.occa.infostore.internal.SecurityInfo2" becomes "SecurityInfo2".
	 */
	private static final java.lang.Object checkRightKindAdvice(final SecurityInfo2 self, final int right, final Object kind, final boolean useCache, final LoggingContextAspect aspect, final AroundClosure closure , final JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		// 46 is the character code of '.', so a name with no dot is used whole.
		int lastDot = className.lastIndexOf(46);
		if(lastDot != -1){
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		// The same holder goes to both push and pop, so pop can see what push recorded.
		BooleanHolder setBySDK = new  BooleanHolder();
		// Opens a trace scope named by class and method.
		Scope.Scoper scoper = TraceHelper.push(className,methodName,setBySDK);
		try{
              return Conversions.booleanObject(checkRightKindBody(self,right,kind,useCache));
		}finally{
			// Closes the scope even when the body throws, so scopes do not pile up on the trace
			// stack.
			TraceHelper.pop(scoper,setBySDK);
		}
              
	}

	/**
	 * Same counter bracketing; uses the caller's principalID with REQ_ADMIN.
	 */
	private static final boolean checkRightKindPrincipalBody(final SecurityInfo2 self, final int right, final Object kind, final int principalID, final boolean useCache) throws SDKException {
	LoggingContextAspect.ajc$cflowCounter$0.inc();
          try {
          return self.internalCheckRight(new RightDescriptor(right, kind, false),principalID, useCache, REQ_ADMIN);
          } finally {
          LoggingContextAspect.ajc$cflowCounter$0.dec();
          } 
	}

	/**
	 * Trace wrapper for the principal single check; the boolean result is boxed because the advice
	 * returns Object.
	 */
	private static final java.lang.Object checkRightKindPrincipalAdvice(final SecurityInfo2 self, final int right, final Object kind,
	 final int principalID, final boolean useCache, final LoggingContextAspect aspect, final AroundClosure closure , final JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf(46);
		if(lastDot != -1){
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new  BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className,methodName,setBySDK);
		try{
              return Conversions.booleanObject(checkRightKindPrincipalBody(self,right,kind,principalID,useCache));
		}finally{
			TraceHelper.pop(scoper,setBySDK);
		}
	}

	/**
	 * Descriptors are built before internalCheckRights, so argument validation happens while the
	 * counter is already raised.
	 */
	private static final boolean[] checkRightsKindsBody(final SecurityInfo2 self, final int[] rights, final Object[] kinds, final boolean useCache) throws SDKException {
	LoggingContextAspect.ajc$cflowCounter$0.inc();
          try {
          return self.internalCheckRights(self.getRightDescriptors(rights, kinds),-1,useCache, REQ_BASIC);
          } finally {
          LoggingContextAspect.ajc$cflowCounter$0.dec();
          } 
}

	/**
	 * Trace wrapper for the array check; the boolean array is returned as is, with no boxing.
	 */
	private static final java.lang.Object checkRightsKindsAdvice(final SecurityInfo2 self, final int[] rights, final Object[] kinds,
	 final boolean useCache, final LoggingContextAspect aspect, final AroundClosure closure , final JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf(46);
		if(lastDot != -1){
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new  BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className,methodName,setBySDK);
		try{
              return checkRightsKindsBody(self,rights,kinds,useCache);
		}finally{
			TraceHelper.pop(scoper,setBySDK);
		}
	}

	/**
	 * Builds descriptors from the parallel arrays and checks them for principalID under REQ_ADMIN.
	 */
	private static final boolean[] checkRightsKindsPrincipalBody(final SecurityInfo2 self, final int[] rights, final Object[] kinds, final int principalID, final boolean useCache) throws SDKException {
	LoggingContextAspect.ajc$cflowCounter$0.inc();
          try {
          return self.internalCheckRights(self.getRightDescriptors(rights, kinds),principalID, useCache, REQ_ADMIN);
          } finally {
          LoggingContextAspect.ajc$cflowCounter$0.dec();
          } 
	}

	/**
	 * Trace wrapper for the principal array check.
	 */
	private static final java.lang.Object checkRightsKindsPrincipalAdvice(final SecurityInfo2 self, final int[] rights, final Object[] kinds,
	 final int principalID, final boolean useCache, final LoggingContextAspect aspect, final AroundClosure closure , final JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf(46);
		if(lastDot != -1){
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new  BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className,methodName,setBySDK);
		try{
              return checkRightsKindsPrincipalBody(self,rights,kinds,principalID,useCache);
		}finally{
			TraceHelper.pop(scoper,setBySDK);
		}
	}

	/**
	 * A descriptor from the caller is checked whole for the session user under REQ_SCOPED.
	 */
	private static final boolean checkRightDescriptorBody(final SecurityInfo2 self, final RightDescriptor right, final boolean useCache) throws SDKException {
	LoggingContextAspect.ajc$cflowCounter$0.inc();
          try {
          return self.internalCheckRight(right,-1, useCache, REQ_SCOPED);
          } finally {
          LoggingContextAspect.ajc$cflowCounter$0.dec();
          } 
	}

	/**
	 * Trace wrapper for the descriptor check.
	 */
	private static final java.lang.Object checkRightDescriptorAdvice(final SecurityInfo2 self, final RightDescriptor right, 
	final boolean useCache, final LoggingContextAspect aspect, final AroundClosure closure , final JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf(46);
		if(lastDot != -1){
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new  BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className,methodName,setBySDK);
		try{
              return Conversions.booleanObject(checkRightDescriptorBody(self,right,useCache));
		}finally{
			TraceHelper.pop(scoper,setBySDK);
		}
	}

	/**
	 * Checks the caller's descriptor for principalID under REQ_ADMIN_SCOPED.
	 */
	private static final boolean checkRightDescriptorPrincipalBody(final SecurityInfo2 self, final RightDescriptor right, final int principalID, final boolean useCache) throws SDKException {
	LoggingContextAspect.ajc$cflowCounter$0.inc();
          try {
          return self.internalCheckRight(right,principalID, useCache, REQ_ADMIN_SCOPED);
          } finally {
          LoggingContextAspect.ajc$cflowCounter$0.dec();
          } 
}

	/**
	 * Trace wrapper for the principal descriptor check.
	 */
	private static final java.lang.Object checkRightDescriptorPrincipalAdvice(final SecurityInfo2 self, final RightDescriptor right, final int principalID, 
 	final boolean useCache,final LoggingContextAspect aspect, final AroundClosure closure , final JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf(46);
		if(lastDot != -1){
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new  BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className,methodName,setBySDK);
		try{
              return Conversions.booleanObject(checkRightDescriptorPrincipalBody(self,right,principalID,useCache));
		}finally{
			TraceHelper.pop(scoper,setBySDK);
		}
	}

	/**
	 * Checks the caller's descriptor array for the session user under REQ_SCOPED.
	 */
	private static final boolean[] checkRightsDescriptorsBody(final SecurityInfo2 self, final RightDescriptor[] rights, final boolean useCache) throws SDKException {
	LoggingContextAspect.ajc$cflowCounter$0.inc();
          try {
          return self.internalCheckRights(rights,-1, useCache, REQ_SCOPED);
          } finally {
          LoggingContextAspect.ajc$cflowCounter$0.dec();
          } 
	}

	/**
	 * Trace wrapper for the descriptor array check.
	 */
	private static final java.lang.Object checkRightsDescriptorsAdvice(final SecurityInfo2 self, final RightDescriptor[] rights, 
	final boolean useCache, final LoggingContextAspect aspect, final AroundClosure closure , final JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf(46);
		if(lastDot != -1){
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new  BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className,methodName,setBySDK);
		try{
              return checkRightsDescriptorsBody(self,rights,useCache);
		}finally{
			TraceHelper.pop(scoper,setBySDK);
		}
	}

	/**
	 * Checks the caller's descriptor array for principalID under REQ_ADMIN_SCOPED.
	 */
	private static final boolean[] checkRightsDescriptorsPrincipalBody(final SecurityInfo2 self, final RightDescriptor[] rights, final int principalID, final boolean useCache) throws SDKException {
	LoggingContextAspect.ajc$cflowCounter$0.inc();
          try {
          return self.internalCheckRights(rights,principalID, useCache, REQ_ADMIN_SCOPED);
          } finally {
          LoggingContextAspect.ajc$cflowCounter$0.dec();
          } 
	}

	/**
	 * Trace wrapper for the principal descriptor array check.
	 */
	private static final java.lang.Object checkRightsDescriptorsPrincipalAdvice(final SecurityInfo2 self, final RightDescriptor[] rights, 
	final int principalID, final boolean useCache, final LoggingContextAspect aspect, final AroundClosure closure , final JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf(46);
		if(lastDot != -1){
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new  BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className,methodName,setBySDK);
		try{
              return checkRightsDescriptorsPrincipalBody(self,rights,principalID,useCache);
		}finally{
			TraceHelper.pop(scoper,setBySDK);
		}
	}

	private static final com.dranetor.sdk.occa.infostore.IEffectivePrincipals getEffectivePrincipalsBody(final SecurityInfo2 self) throws SDKException {
	LoggingContextAspect.ajc$cflowCounter$0.inc();
          try {
          
		// Built only once; later calls return the same loaded set.
		if (self.m_effectivePrincipals == null)
		{
			// Takes the known arrays as they are at this moment, which are null for any getter not
			// yet called.
			self.m_effectivePrincipals = new EffectivePrincipals(self.m_knownRights, self.m_knownLimits, self.m_knownRoles,
				self.m_session, self.m_object.getID(), self.m_loadListener);


			// Runs after the set is constructed but before its load, which uses the admin cache
			// and rights.
			self.initializeRights();

			self.m_effectivePrincipals.loadPrincipals(self.m_cacheAdmin,self.m_rightsAdmin,
				self.m_object.getID(),
				self.isUseCacheForAdminRequests());
		}

		return self.m_effectivePrincipals;
          
          } finally {
          LoggingContextAspect.ajc$cflowCounter$0.dec();
          } 
	}

	/**
	 * Trace wrapper for getEffectivePrincipals.
	 */
	private static final java.lang.Object getEffectivePrincipalsAdvice(final SecurityInfo2 self, final LoggingContextAspect aspect, final AroundClosure closure , final JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf(46);
		if(lastDot != -1){
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new  BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className,methodName,setBySDK);
		try{
              return getEffectivePrincipalsBody(self);
		}finally{
			TraceHelper.pop(scoper,setBySDK);
		}
	}

	/**
	 * Builds a principal for the given id against this object, with the same known arrays, session
	 * and listener the principal sets get.
	 */
	private static final com.dranetor.sdk.occa.infostore.IEffectivePrincipal getAnyPrincipalBody(final SecurityInfo2 self, final int id) throws SDKException {
	LoggingContextAspect.ajc$cflowCounter$0.inc();
          try {
          
		// Runs before the principal's load, which needs the admin cache and rights.
		self.initializeRights();

		EffectivePrincipal principal = new EffectivePrincipal(id, "", self.m_knownRights, self.m_knownLimits,
			self.m_knownRoles, self.m_session, self.m_object.getID(), self.m_loadListener);

		// Loaded right away with the admin cache and rights; the cache flag is always false.
		principal.loadSecurityInfo(self.m_cacheAdmin,self.m_rightsAdmin,
			self.m_object.getID(),
			self.isUseCacheForAdminRequests());

		return principal;
          
          } finally {
          LoggingContextAspect.ajc$cflowCounter$0.dec();
          } 
	}

	/**
	 * Trace wrapper for getAnyPrincipal.
	 */
	private static final java.lang.Object getAnyPrincipalAdvice(final SecurityInfo2 self, final int id, 
	final LoggingContextAspect aspect, final AroundClosure closure , final JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf(46);
		if(lastDot != -1){
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new  BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className,methodName,setBySDK);
		try{
              return getAnyPrincipalBody(self,id);
		}finally{
			TraceHelper.pop(scoper,setBySDK);
		}
	}

	/**
	 * The set is created unloaded; actual loading happens later through the type-1 event of
	 * m_loadListener.
	 */
	private static final com.dranetor.sdk.occa.infostore.IExplicitPrincipals getExplicitPrincipalsBody(final SecurityInfo2 self) throws SDKException {
	LoggingContextAspect.ajc$cflowCounter$0.inc();
          try {
          
		if (self.m_explicitPrincipals == null)
		{
			// Differs from newExplicitPrincipals only in the false flag passed here.
			self.m_explicitPrincipals = new ExplicitPrincipals(self.m_knownRights, self.m_knownLimits, self.m_knownRoles,
				self.m_session, self.m_object.getID(), false, self.m_loadListener);
		}

		return self.m_explicitPrincipals;
          
          } finally {
          LoggingContextAspect.ajc$cflowCounter$0.dec();
          } 
	}

	/**
	 * Trace wrapper for getExplicitPrincipals.
	 */
	private static final java.lang.Object getExplicitPrincipalsAdvice(final SecurityInfo2 self, final LoggingContextAspect aspect, final AroundClosure closure , final JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf(46);
		if(lastDot != -1){
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new  BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className,methodName,setBySDK);
		try{
              return getExplicitPrincipalsBody(self);
		}finally{
			TraceHelper.pop(scoper,setBySDK);
		}
	}

	/**
	 * If a set already exists, it is returned as is, whichever method created it.
	 */
	private static final com.dranetor.sdk.occa.infostore.IExplicitPrincipals newExplicitPrincipalsBody(final SecurityInfo2 self) throws SDKException {
	LoggingContextAspect.ajc$cflowCounter$0.inc();
          try {
          
		if (self.m_explicitPrincipals == null)
		{
			// Same construction as getExplicitPrincipals except the flag is true.
			self.m_explicitPrincipals = new ExplicitPrincipals(self.m_knownRights, self.m_knownLimits, self.m_knownRoles,
				self.m_session, self.m_object.getID(), true, self.m_loadListener);
		}

		return self.m_explicitPrincipals;
          
          } finally {
          
	LoggingContextAspect.ajc$cflowCounter$0.dec();
          } 
	}

	/**
	 * Trace wrapper for newExplicitPrincipals.
	 */
	private static final java.lang.Object newExplicitPrincipalsAdvice(final SecurityInfo2 self, final LoggingContextAspect aspect, final AroundClosure closure , final JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf(46);
		if(lastDot != -1){
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new  BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className,methodName,setBySDK);
		try{
              return newExplicitPrincipalsBody(self);
		}finally{
			TraceHelper.pop(scoper,setBySDK);
		}
	}

	/**
	 * Loaded once per instance; a new object gets an empty result and makes no server call.
	 */
	private static final com.dranetor.sdk.occa.infostore.IPluginBasedRightIDs getKnownRightsByPluginBody(final SecurityInfo2 self) throws SDKException {
	LoggingContextAspect.ajc$cflowCounter$0.inc();
          try {
          
		self.initializeRights();

		if (self.m_knownRightsByPlugin == null)
		{
			//judge is new
			if (((IInternalInfoObject) self.m_object).isNew())
			{
				// Two empty right arrays and two empty maps, so callers of a new object see no
				// plugin rights rather than null.
				self.m_knownRightsByPlugin = new PluginBasedRightIDs(new IRightID[0],
																new IRightID[0],
																new HashMap(),
																new HashMap());
			}
			else
			{
				// Makes sure object-level security info is loaded and gets the ID to query, which
				// is the surrogate for a new object.
				int objID = self.loadSecurityInfo();

				ISecurityResult result =
					self.m_rightsAdmin.getKnownRightsByPlugin(objID);

				// The server result is passed through the PluginBasedRightIDs constructor instead
				// of being stored directly.
				self.m_knownRightsByPlugin =
					new PluginBasedRightIDs((IPluginBasedRightIDs) result.getResult());
			}
		}

		return self.m_knownRightsByPlugin;
          
          } finally {
          LoggingContextAspect.ajc$cflowCounter$0.dec();
          } 
	}

	/**
	 * Trace wrapper for getKnownRightsByPlugin.
	 */
	private static final java.lang.Object getKnownRightsByPluginAdvice(final SecurityInfo2 self, final LoggingContextAspect aspect, final AroundClosure closure , final JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf(46);
		if(lastDot != -1){
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new  BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className,methodName,setBySDK);
		try{
              return getKnownRightsByPluginBody(self);
		}finally{
			TraceHelper.pop(scoper,setBySDK);
		}
	}

	/**
	 * Counter-bracketed call into the helper; nothing is cached here.
	 */
	private static final boolean isCanSetAllBody(final SecurityInfo2 self, final int princID) throws SDKException {
	LoggingContextAspect.ajc$cflowCounter$0.inc();
          try {
          return self.m_helper.isCanSetAll(princID);
          } finally {
          LoggingContextAspect.ajc$cflowCounter$0.dec();
          } 
	}

	/**
	 * Trace wrapper for isCanSetAll.
	 */
	private static final java.lang.Object isCanSetAllAdvice(final SecurityInfo2 self, final int princID, 
	final LoggingContextAspect aspect, final AroundClosure closure , final JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf(46);
		if(lastDot != -1){
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new  BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className,methodName,setBySDK);
		try{
              return Conversions.booleanObject(isCanSetAllBody(self,princID));
		}finally{
			TraceHelper.pop(scoper,setBySDK);
		}
	}

	/**
	 * Passes the descriptor to the helper unchanged.
	 */
	private static final boolean isCanSetRightBody(final SecurityInfo2 self, final int princID, final RightDescriptor right) throws SDKException {
	LoggingContextAspect.ajc$cflowCounter$0.inc();
          try {
          return self.m_helper.isCanSetRight(princID, right);
          } finally {
          LoggingContextAspect.ajc$cflowCounter$0.dec();
          } 
	}

	/**
	 * Trace wrapper for isCanSetRight.
	 */
	private static final java.lang.Object isCanSetRightAdvice(final SecurityInfo2 self, final int princID, final RightDescriptor right,
	 final LoggingContextAspect aspect, final AroundClosure closure , final JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf(46);
		if(lastDot != -1){
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new  BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className,methodName,setBySDK);
		try{
              return Conversions.booleanObject(isCanSetRightBody(self,princID,right));
		}finally{
			TraceHelper.pop(scoper,setBySDK);
		}
	}

	/**
	 * Delegates the role question for princID to the helper.
	 */
	private static final boolean isCanSetRoleBody(final SecurityInfo2 self, final int princID, final int roleID) throws SDKException {
	LoggingContextAspect.ajc$cflowCounter$0.inc();
          try {
          return self.m_helper.isCanSetRole(princID, roleID);
          } finally {
          LoggingContextAspect.ajc$cflowCounter$0.dec();
          } 
	}

	/**
	 * Trace wrapper for isCanSetRole.
	 */
	private static final java.lang.Object isCanSetRoleAdvice(final SecurityInfo2 self, final int princID, 
	final int roleID, final LoggingContextAspect aspect, final AroundClosure closure , final JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf(46);
		if(lastDot != -1){
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new  BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className,methodName,setBySDK);
		try{
              return Conversions.booleanObject(isCanSetRoleBody(self,princID,roleID));
		}finally{
			TraceHelper.pop(scoper,setBySDK);
		}
	}

	/**
	 * Delegates the inheritance question for princID to the helper.
	 */
	private static final boolean isCanSetInheritanceBody(final SecurityInfo2 self, final int princID) throws SDKException {
	LoggingContextAspect.ajc$cflowCounter$0.inc();
          try {
          return self.m_helper.isCanSetInheritance(princID);
          } finally {
          LoggingContextAspect.ajc$cflowCounter$0.dec();
          } 
	}

	/**
	 * Trace wrapper for isCanSetInheritance.
	 */
	private static final java.lang.Object isCanSetInheritanceAdvice(final SecurityInfo2 self, final int princID, 
	final LoggingContextAspect aspect, final AroundClosure closure , final JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf(46);
		if(lastDot != -1){
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new  BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className,methodName,setBySDK);
		try{
              return Conversions.booleanObject(isCanSetInheritanceBody(self,princID));
		}finally{
			TraceHelper.pop(scoper,setBySDK);
		}
	}

	/**
	 * Loaded once per instance; the cached array is handed back directly on every call.
	 */
	private static final com.dranetor.sdk.occa.infostore.IRightID[] getKnownRightsBody(final SecurityInfo2 self) throws SDKException {
	LoggingContextAspect.ajc$cflowCounter$0.inc();
          try {
          
		self.initializeRights();

		if (self.m_knownRights == null)
		{
			//judge is new
			if (((IInternalInfoObject) self.m_object).isNew())
			{
				// An empty array, not null, so the next call does not try again and callers can
				// iterate safely.
				self.m_knownRights = new RightID[0];
			}
			else
			{
				int objID = self.loadSecurityInfo();

				// Queried by the ID that loadSecurityInfo returns.
				ISecurityResult result = self.m_rightsAdmin.getKnownRights(objID);

				IRightID[] rights = (IRightID[]) result.getResult();

				// Copied into a new RightID array, so m_knownRights does not share the result
				// object's array.
				self.m_knownRights = new RightID[rights.length];
				System.arraycopy(rights, 0, self.m_knownRights, 0, rights.length);
			}
		}

		return self.m_knownRights;
          
          } finally {
          
	LoggingContextAspect.ajc$cflowCounter$0.dec();
          } 
	}

	/**
	 * Trace wrapper for getKnownRights.
	 */
	private static final java.lang.Object getKnownRightsAdvice(final SecurityInfo2 self, final LoggingContextAspect aspect, final AroundClosure closure , final JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf(46);
		if(lastDot != -1){
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new  BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className,methodName,setBySDK);
		try{
              return getKnownRightsBody(self);
		}finally{
			TraceHelper.pop(scoper,setBySDK);
		}
	}

	/**
	 * Same once-only load as known rights, but the server array is kept without copying.
	 */
	private static final com.dranetor.sdk.occa.infostore.IRightID[] getKnownLimitsBody(final SecurityInfo2 self) throws SDKException {
	LoggingContextAspect.ajc$cflowCounter$0.inc();
          try {
          
		self.initializeRights();

		if (self.m_knownLimits == null)
		{
			// Preload all limits of an object:


			//judge is new
			if (((IInternalInfoObject) self.m_object).isNew())
			{
				// New objects get an empty limits array and make no server call.
				self.m_knownLimits = new RightID[0];
			}
			else
			{
				int objID = self.loadSecurityInfo();

				ISecurityResult result = self.m_rightsAdmin.getKnownLimits(objID);

				// The result array is stored as returned.
				self.m_knownLimits = (IRightID[]) result.getResult();
			}
		}

		return self.m_knownLimits;
          
          } finally {
          
	LoggingContextAspect.ajc$cflowCounter$0.dec();
          } 
	}

	/**
	 * Trace wrapper for getKnownLimits.
	 */
	private static final java.lang.Object getKnownLimitsAdvice(final SecurityInfo2 self, final LoggingContextAspect aspect, final AroundClosure closure , final JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf(46);
		if(lastDot != -1){
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new  BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className,methodName,setBySDK);
		try{
              return getKnownLimitsBody(self);
		}finally{
			TraceHelper.pop(scoper,setBySDK);
		}
	}

	/**
	 * Once-only load; the object-level preload is skipped for new objects, but the roles query
	 * runs either way.
	 */
	private static final com.dranetor.sdk.occa.infostore.IRoleID[] getKnownRolesBody(final SecurityInfo2 self) throws SDKException {
	LoggingContextAspect.ajc$cflowCounter$0.inc();
          try {
          
		self.initializeRights();

		if (self.m_knownRoles == null)
		{
			
			// New objects have no stored security info to load

			if (!((IInternalInfoObject) self.m_object).isNew())
			{
				self.loadSecurityInfo();
			}

			// Takes no object ID, so the roles returned are the same whichever object is asked.
			ISecurityResult result = self.m_rightsAdmin.getKnownRoles();

			self.m_knownRoles = (IRoleID[]) result.getResult();
		}

		return self.m_knownRoles;
          
          } finally {
          
	LoggingContextAspect.ajc$cflowCounter$0.dec();
          } 
	}

	/**
	 * Trace wrapper for getKnownRoles.
	 */
	private static final java.lang.Object getKnownRolesAdvice(final SecurityInfo2 self, final LoggingContextAspect aspect, final AroundClosure closure , final JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf(46);
		if(lastDot != -1){
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new  BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className,methodName,setBySDK);
		try{
              return getKnownRolesBody(self);
		}finally{
			TraceHelper.pop(scoper,setBySDK);
		}
	}

	/**
	 * Rethrows any throwable unchanged, without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The cast to T is erased at run time, so the throwable leaves unchanged and unwrapped,
		// even a checked one that was never declared.
		throw (T) thrown;
	}


}

/*
 * A client-side proxy that implements the plug-in distribution operations and the ORB's Object
 * interface by handing calls to an IProxyHandler. Methods with arguments pack them into an Object
 * array, boxing primitives; those without arguments pass null. Each then passes the matching
 * reflected Method from the static fields, plus the current context map, and casts the handler's
 * return value back to the declared type. The checked oca_abuse is rethrown unchanged, while any
 * other exception is cast to RuntimeException and rethrown. The context map is shared by every
 * later call on the instance and can be replaced through setContext.
 */
package com.dranetor.sdk.occa.pluginmgr.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionPackage.plugin_category;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginListener;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.Context;
import com.dranetor.thirdparty.org.omg.CORBA.ContextList;
import com.dranetor.thirdparty.org.omg.CORBA.DomainManager;
import com.dranetor.thirdparty.org.omg.CORBA.ExceptionList;
import com.dranetor.thirdparty.org.omg.CORBA.NVList;
import com.dranetor.thirdparty.org.omg.CORBA.NamedValue;
import com.dranetor.thirdparty.org.omg.CORBA.Policy;
import com.dranetor.thirdparty.org.omg.CORBA.Request;
import com.dranetor.thirdparty.org.omg.CORBA.SetOverrideType;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

import java.lang.reflect.Method;
import java.util.Map;

class _PluginDistributionProxy
	implements PluginDistributionOperations,
		com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity
{
	/**
	 * The reflected Method constants are resolved once, at class load, through ProxyHelper.method
	 * and tell the handler which operation to perform. The two _create_request overloads need
	 * separate constants because they differ only in their parameter lists. A null parameter-type
	 * array is used for the methods that take no arguments.
	 */
	private static final Method CREATE_REQUEST_WITH_EXCEPTIONS_METHOD =
	   ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[] { Context.class, String.class, NVList.class, NamedValue.class, ExceptionList.class, ContextList.class });
	private static final Method CREATE_REQUEST_METHOD =
	   ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[] { Context.class, String.class, NVList.class, NamedValue.class });
	private static final Method DUPLICATE_METHOD =
	   ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_duplicate", null);
	private static final Method GET_DOMAIN_MANAGERS_METHOD =
	   ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_domain_managers", null);
	private static final Method GET_INTERFACE_DEF_METHOD =
	   ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_interface_def", null);
	private static final Method GET_POLICY_METHOD =
	   ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_policy", new Class[] { Integer.TYPE });
	private static final Method HASH_METHOD =
	   ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_hash", new Class[] { Integer.TYPE });
	private static final Method IS_A_METHOD =
	   ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_a", new Class[] { String.class });
	private static final Method IS_EQUIVALENT_METHOD =
	   ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_equivalent", new Class[] { com.dranetor.thirdparty.org.omg.CORBA.Object.class });
	private static final Method NON_EXISTENT_METHOD =
	   ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_non_existent", null);
	private static final Method RELEASE_METHOD =
	   ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_release", null);
	private static final Method REQUEST_METHOD =
	   ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_request", new Class[] { String.class });
	private static final Method SET_POLICY_OVERRIDE_METHOD =
	   ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_set_policy_override", new Class[] { Policy[].class, SetOverrideType.class });
	/**
	 * The plug-in operations are looked up on PluginDistributionOperations rather than on the ORB
	 * Object interface. Short parameters use Short.TYPE so the lookup matches the primitive short
	 * in the declared signature.
	 */
	private static final Method DOWNLOAD_PLUGIN_METHOD =
	   ProxyHelper.method(PluginDistributionOperations.class, "downloadPlugin", new Class[] { String.class, PluginListener.class });
	private static final Method DOWNLOAD_PLUGIN_BY_TYPE_METHOD =
	   ProxyHelper.method(PluginDistributionOperations.class, "downloadPluginByType", new Class[] { Short.TYPE, PluginListener.class });
	private static final Method FREE_METHOD =
	   ProxyHelper.method(PluginDistributionOperations.class, "free", null);
	private static final Method GET_PLUGIN_INFO_METHOD =
	   ProxyHelper.method(PluginDistributionOperations.class, "getPluginInfo", new Class[] { String.class });
	private static final Method GET_PLUGIN_INFO_BY_TYPE_METHOD =
	   ProxyHelper.method(PluginDistributionOperations.class, "getPluginInfoByType", new Class[] { Short.TYPE });
	private static final Method GET_PLUGIN_INFOS_METHOD =
	   ProxyHelper.method(PluginDistributionOperations.class, "getPluginInfos", new Class[] { plugin_category.class });

	/**
	 * m_handler performs every remote invocation, and m_context is handed to it unchanged on each
	 * call.
	 */
	private IProxyHandler m_handler;
	private Map m_context;

	/**
	 * Without an explicit context the proxy starts with IProxyHandler.NO_CONTEXT rather than
	 * leaving the field at its default null.
	 */
	_PluginDistributionProxy(IProxyHandler handler)
	{
	   this.m_handler = handler;
	   m_context = IProxyHandler.NO_CONTEXT;
	}

	/**
	 * The given map is stored by reference, not copied, so later changes to it affect later calls
	 * made through this proxy.
	 */
	_PluginDistributionProxy(IProxyHandler handler, Map context)
	{
	   this.m_handler = handler;
	   m_context = context;
	}

	public Map getContext()
	{
	   return m_context;
	}

	/**
	 * Replaces the map used by all calls made after this point; invocations already inside the
	 * handler keep the map they were given.
	 */
	public void setContext(Map context)
	{
	   this.m_context = context;
	}

	public Request _create_request(Context ctx, String operation, NVList arguments, NamedValue result, ExceptionList exceptions, ContextList contexts)
	{
	   // The element order must match the Class array of CREATE_REQUEST_WITH_EXCEPTIONS_METHOD,
	   // because the handler receives the arguments only as an array.
	   Object[] params = new Object[] { ctx, operation, arguments, result, exceptions, contexts };

	   try
	   {
		  Object result_ = m_handler.invoke(CREATE_REQUEST_WITH_EXCEPTIONS_METHOD, params, m_context);
		  return (Request)result_;
	   }
	   catch (Exception e)
	   {
		  // invoke may throw any Exception, but this method declares no checked exceptions, so
		  // whatever is caught is cast to RuntimeException and rethrown.
		  throw (RuntimeException)e;
	   }
	}

	public Request _create_request(Context ctx, String operation, NVList arguments, NamedValue result)
	{
	   Object[] params = new Object[] { ctx, operation, arguments, result };

	   try
	   {
		  Object result_ = m_handler.invoke(CREATE_REQUEST_METHOD, params, m_context);
		  return (Request)result_;
	   }
	   catch (Exception e)
	   {
		  throw (RuntimeException)e;
	   }
	}

	public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate()
	{
	   try
	   {
		  // No-argument operations pass null rather than an empty array, matching the null
		  // parameter types used when the Method was looked up.
		  Object result = m_handler.invoke(DUPLICATE_METHOD, null, m_context);
		  return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
	   }
	   catch (Exception e)
	   {
		  throw (RuntimeException)e;
	   }
	}

	public DomainManager[] _get_domain_managers()
	{
	   try
	   {
		  Object result = m_handler.invoke(GET_DOMAIN_MANAGERS_METHOD, null, m_context);
		  return (DomainManager[])result;
	   }
	   catch (Exception e)
	   {
		  throw (RuntimeException)e;
	   }
	}

	public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def()
	{
	   try
	   {
		  Object result = m_handler.invoke(GET_INTERFACE_DEF_METHOD, null, m_context);
		  return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
	   }
	   catch (Exception e)
	   {
		  throw (RuntimeException)e;
	   }
	}

	public Policy _get_policy(int policyType)
	{
	   // policyType is boxed to Integer so it can go in the Object array; the lookup declares
	   // Integer.TYPE for this position.
	   Object[] params = new Object[] { new Integer(policyType) };

	   try
	   {
		  Object result = m_handler.invoke(GET_POLICY_METHOD, params, m_context);
		  return (Policy)result;
	   }
	   catch (Exception e)
	   {
		  throw (RuntimeException)e;
	   }
	}

	public int _hash(int maximum)
	{
	   Object[] params = new Object[] { new Integer(maximum) };

	   try
	   {
		  Object result = m_handler.invoke(HASH_METHOD, params, m_context);
		  // The handler must return an Integer here, because the result is cast and then unboxed
		  // to the primitive return type.
		  return ((Integer)result).intValue();
	   }
	   catch (Exception e)
	   {
		  throw (RuntimeException)e;
	   }
	}

	public boolean _is_a(String repositoryId)
	{
	   Object[] params = new Object[] { repositoryId };

	   try
	   {
		  Object result = m_handler.invoke(IS_A_METHOD, params, m_context);
		  // The Boolean result is unboxed, so the handler must return a Boolean for this
		  // operation.
		  return ((Boolean)result).booleanValue();
	   }
	   catch (Exception e)
	   {
		  throw (RuntimeException)e;
	   }
	}

	public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object other)
	{
	   Object[] params = new Object[] { other };

	   try
	   {
		  Object result = m_handler.invoke(IS_EQUIVALENT_METHOD, params, m_context);
		  return ((Boolean)result).booleanValue();
	   }
	   catch (Exception e)
	   {
		  throw (RuntimeException)e;
	   }
	}

	public boolean _non_existent()
	{
	   try
	   {
		  Object result = m_handler.invoke(NON_EXISTENT_METHOD, null, m_context);
		  return ((Boolean)result).booleanValue();
	   }
	   catch (Exception e)
	   {
		  throw (RuntimeException)e;
	   }
	}

	public void _release()
	{
	   try
	   {
		  // _release discards whatever the handler returns and only propagates failures.
		  m_handler.invoke(RELEASE_METHOD, null, m_context);
	   }
	   catch (Exception e)
	   {
		  throw (RuntimeException)e;
	   }
	}

	public Request _request(String operation)
	{
	   Object[] params = new Object[] { operation };

	   try
	   {
		  Object result = m_handler.invoke(REQUEST_METHOD, params, m_context);
		  return (Request)result;
	   }
	   catch (Exception e)
	   {
		  throw (RuntimeException)e;
	   }
	}

	public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(Policy[] policies, SetOverrideType overrideType)
	{
	   Object[] params = new Object[] { policies, overrideType };

	   try
	   {
		  Object result = m_handler.invoke(SET_POLICY_OVERRIDE_METHOD, params, m_context);
		  return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
	   }
	   catch (Exception e)
	   {
		  throw (RuntimeException)e;
	   }
	}

	public boolean downloadPlugin(String pluginName, PluginListener listener) throws oca_abuse
	{
	   // The listener is passed along with the plug-in name in the order declared by
	   // DOWNLOAD_PLUGIN_METHOD.
	   Object[] params = new Object[] { pluginName, listener };

	   try
	   {
		  Object result = m_handler.invoke(DOWNLOAD_PLUGIN_METHOD, params, m_context);
		  return ((Boolean)result).booleanValue();
	   }
	   catch (oca_abuse e)
	   {
		  throw e;
	   }
	   catch (Exception e)
	   {
		  throw (RuntimeException)e;
	   }
	}

	public boolean downloadPluginByType(short pluginType, PluginListener listener) throws oca_abuse
	{
	   // pluginType is boxed to Short to fit the Object array, matching the Short.TYPE used in the
	   // lookup.
	   Object[] params = new Object[] { new Short(pluginType), listener };

	   try
	   {
		  Object result = m_handler.invoke(DOWNLOAD_PLUGIN_BY_TYPE_METHOD, params, m_context);
		  return ((Boolean)result).booleanValue();
	   }
	   catch (oca_abuse e)
	   {
		  throw e;
	   }
	   catch (Exception e)
	   {
		  throw (RuntimeException)e;
	   }
	}

	public void free()
	{
	   try
	   {
		  // free takes no arguments and returns nothing, so only failures from the handler reach
		  // the caller.
		  m_handler.invoke(FREE_METHOD, null, m_context);
	   }
	   catch (Exception e)
	   {
		  throw (RuntimeException)e;
	   }
	}

	public String getPluginInfo(String pluginName) throws oca_abuse
	{
	   Object[] params = new Object[] { pluginName };

	   try
	   {
		  Object result = m_handler.invoke(GET_PLUGIN_INFO_METHOD, params, m_context);
		  // The plug-in information arrives from the handler as an object and is cast to the
		  // String this operation declares.
		  return (String)result;
	   }
	   catch (oca_abuse e)
	   {
		  throw e;
	   }
	   catch (Exception e)
	   {
		  throw (RuntimeException)e;
	   }
	}

	public String getPluginInfoByType(short pluginType) throws oca_abuse
	{
	   Object[] params = new Object[] { new Short(pluginType) };

	   try
	   {
		  // The type-based lookup mirrors getPluginInfo but identifies the plug-in by its short
		  // type rather than by name.
		  Object result = m_handler.invoke(GET_PLUGIN_INFO_BY_TYPE_METHOD, params, m_context);
		  return (String)result;
	   }
	   catch (oca_abuse e)
	   {
		  throw e;
	   }
	   catch (Exception e)
	   {
		  throw (RuntimeException)e;
	   }
	}

	public String[] getPluginInfos(plugin_category category) throws oca_abuse
	{
	   Object[] params = new Object[] { category };

	   try
	   {
		  // The category is passed as the single argument, and the handler's result must be a
		  // String array, one entry per plug-in returned.
		  Object result = m_handler.invoke(GET_PLUGIN_INFOS_METHOD, params, m_context);
		  return (String[])result;
	   }
	   catch (oca_abuse e)
	   {
		  throw e;
	   }
	   catch (Exception e)
	   {
		  throw (RuntimeException)e;
	   }
	}

    /**
     * The ORB's Object also declares the older _get_interface; it is answered as _get_interface_def.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        // The call goes through _get_interface_def and so through the handler with
        // GET_INTERFACE_DEF_METHOD. The returned ORB Object is then cast, so it must also be an
        // InterfaceDef.
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef)_get_interface_def();
    }
}

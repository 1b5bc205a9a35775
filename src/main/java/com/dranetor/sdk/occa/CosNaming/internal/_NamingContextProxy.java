/*
 * Client-side proxy for a CORBA naming context that sends each call through an IProxyHandler.
 * Every method packs its arguments into an Object array in parameter order and passes it to the
 * handler with two other values: a static Method constant looked up once when the class
 * initializes, and the current context map. It then casts the handler's Object result to the
 * declared return type. The context map comes from a constructor or from setContext, and every
 * later call on the same instance shares it. Declared naming exceptions are rethrown as they are;
 * every other exception from the handler is cast to RuntimeException, so the handler must throw
 * only those checked exceptions or unchecked ones.
 */
package com.dranetor.sdk.occa.CosNaming.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.BindingIteratorHolder;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.BindingListHolder;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NameComponent;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContext;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextOperations;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.AlreadyBound;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.CannotProceed;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.InvalidName;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.NotEmpty;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.NotFound;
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

/**
 * Proxy for the NamingContext interface that forwards every call to an IProxyHandler.
 */
public class _NamingContextProxy
		implements NamingContextOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity
{
	/**
	 * Create proxy
	 * @param handler Transport object to send request over
	 */
	public _NamingContextProxy(IProxyHandler handler)
	{
		m_handler = handler;
		// With no caller-supplied map, requests carry the IProxyHandler.NO_CONTEXT value rather
		// than a null field.
		m_context = IProxyHandler.NO_CONTEXT;
	}


	/**
	 * Create proxy
	 * @param handler Transport object to send request over
	 * @param context context to associate with request
	 */
	public _NamingContextProxy(IProxyHandler handler, Map context)
	{
		m_handler = handler;
		// The map is stored by reference, so entries the caller adds or removes later are seen by
		// every later request from this proxy.
		m_context = context;
	}


	/**
	 * Get context associated with request
	 * @return context
	 * @see #setContext
	 * @see com.dranetor.enterprise.ocaframework.IProxyHandler#invoke
	 */
	public Map getContext()
	{
		// Returns the same map reference the proxy holds, so changing it changes what later calls
		// send.
		return m_context;
	}


	/**
	 * Associate context with request
	 * @param context context to associate
	 * @see #getContext
	 * @see com.dranetor.enterprise.ocaframework.IProxyHandler#invoke
	 */
	public void setContext(Map context)
	{
		// Only calls made after this assignment see the new map; a call already inside the handler
		// keeps the map it was passed.
		m_context = context;
	}


	public Request _create_request(Context ctx, String operation, NVList arg_list, NamedValue result)
	{
		// The array order must match the parameter types registered for _CREATE_REQUEST_CJCC,
		// because the handler receives the Method and the array together.
		Object[] params = { ctx, operation, arg_list, result };
		try
		{
			Object object = m_handler.invoke(_CREATE_REQUEST_CJCC, params, m_context);
			// A null result is returned as null; a result of any other type fails here with
			// ClassCastException.
			return (Request) object;
		}
		catch (Exception ex)
		{
			// All these operations and their submethods should be RuntimeExceptions
			throw (RuntimeException) ex;
		}
	} //create_request


	public Request _create_request(Context ctx, String operation, NVList arg_list, NamedValue result, ExceptionList exclist, ContextList ctxlist)
	{
		// This overload is told apart from the four-argument one only by the Method constant,
		// _CREATE_REQUEST_CJCCCC, which lists six parameter types.
		Object[] params = { ctx, operation, arg_list, result, exclist, ctxlist };
		try
		{
			Object object = m_handler.invoke(_CREATE_REQUEST_CJCCCC, params, m_context);
			return (Request) object;
		}
		catch (Exception ex)
		{
			// All these operations and their submethods should be RuntimeExceptions
			throw (RuntimeException) ex;
		}
	} //create_request


	public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate()
	{
		try
		{
			// No-argument operations pass null instead of an empty array, matching the null
			// parameter-type list used when _DUPLICATE was looked up.
			Object object = m_handler.invoke(_DUPLICATE, null, m_context);
			return(com.dranetor.thirdparty.org.omg.CORBA.Object)object;
		}
		catch (Exception ex)
		{
			// All these operations and their submethods should be RuntimeExceptions
			throw (RuntimeException) ex;
		}
	} //duplicate


	public DomainManager[] _get_domain_managers()
	{
		try
		{
			Object object = m_handler.invoke(_GET_DOMAIN_MANAGERS, null, m_context);
			// The handler must return a DomainManager array; a null result passes through as null.
			return(DomainManager[])object;
		}
		catch (Exception ex)
		{
			// All these operations and their submethods should be RuntimeExceptions
			throw (RuntimeException) ex;
		}
	} //get_domain_managers


	public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def()
	{
		try
		{
			Object object = m_handler.invoke(_GET_INTERFACE_DEF, null, m_context);
			return(com.dranetor.thirdparty.org.omg.CORBA.Object)object;
		}
		catch (Exception ex)
		{
			// All these operations and their submethods should be RuntimeExceptions
			throw (RuntimeException) ex;
		}
	} //get_interface_def

	public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
	{
		try
		{
			// Same pattern as _get_interface_def, but resolved against the separate _GET_INTERFACE
			// constant and cast to InterfaceDef.
			Object object = m_handler.invoke(_GET_INTERFACE, null, m_context);
			return(com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef)object;
		}
		catch (Exception ex)
		{
			throw (RuntimeException) ex;
		}
	}


	public Policy _get_policy(int policy_type)
	{
		// The int is boxed because an Object array holds only references; the Method constant
		// declares Integer.TYPE, so the handler sees the primitive type it expects.
		Object[] params = { new Integer(policy_type) };
		try
		{
			Object object = m_handler.invoke(_GET_POLICY_I, params, m_context);
			return (Policy) object;
		}
		catch (Exception ex)
		{
			// All these operations and their submethods should be RuntimeExceptions
			throw (RuntimeException) ex;
		}
	} //get_policy


	public int _hash(int maximum)
	{
		Object[] params = { new Integer(maximum) };
		try
		{
			Object object = m_handler.invoke(_HASH_I, params, m_context);
			// Unboxing requires a non-null Integer from the handler; a null result raises
			// NullPointerException here instead of returning a hash.
			return((Integer)object).intValue();
		}
		catch (Exception ex)
		{
			// All these operations and their submethods should be RuntimeExceptions
			throw (RuntimeException) ex;
		}
	} //hash


	public boolean _is_a(String repository_id)
	{
		Object[] params = { repository_id };
		try
		{
			Object object = m_handler.invoke(_IS_A_J, params, m_context);
			// The handler must return a Boolean; for example, Boolean.TRUE yields true, and null
			// fails on unboxing.
			return((Boolean)object).booleanValue();
		}
		catch (Exception ex)
		{
			// All these operations and their submethods should be RuntimeExceptions
			throw (RuntimeException) ex;
		}
	} //is_a


	public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object other)
	{
		Object[] params = { other };
		try
		{
			Object object = m_handler.invoke(_IS_EQUIVALENT_C, params, m_context);
			return((Boolean)object).booleanValue();
		}
		catch (Exception ex)
		{
			// All these operations and their submethods should be RuntimeExceptions
			throw (RuntimeException) ex;
		}
	} //is_equivalent


	@Override
	public boolean _non_existent()
	{
		try
		{
			Object object = m_handler.invoke(_NON_EXISTENT, null, m_context);
			// The result is unboxed like _is_a, so the handler must always return a non-null
			// Boolean.
			return((Boolean)object).booleanValue();
		}
		catch (Exception ex)
		{
			// All these operations and their submethods should be RuntimeExceptions
			throw (RuntimeException) ex;
		}
	} //non_existent


	public void _release()
	{
		try
		{
			// Any value the handler returns is ignored; only a thrown exception reaches the
			// caller.
			m_handler.invoke(_RELEASE, null, m_context);
		}
		catch (Exception ex)
		{
			// All these operations and their submethods should be RuntimeExceptions
			throw (RuntimeException) ex;
		}
	} //release


	public Request _request(String operation)
	{
		Object[] params = { operation };
		try
		{
			Object object = m_handler.invoke(_REQUEST_J, params, m_context);
			return (Request) object;
		}
		catch (Exception ex)
		{
			// All these operations and their submethods should be RuntimeExceptions
			throw (RuntimeException) ex;
		}
	} //request


	@Override
	public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(Policy[] policies, SetOverrideType set_add)
	{
		Object[] params = { policies, set_add };
		try
		{
			// The policies array and override type are passed as they are, in the order given by
			// the parameter list of _SET_POLICY_OVERRIDE_CC.
			Object object = m_handler.invoke(_SET_POLICY_OVERRIDE_CC, params, m_context);
			return(com.dranetor.thirdparty.org.omg.CORBA.Object)object;
		}
		catch (Exception ex)
		{
			// All these operations and their submethods should be RuntimeExceptions
			throw (RuntimeException) ex;
		}
	} //set_policy_override


	public void bind(NameComponent[] name, com.dranetor.thirdparty.org.omg.CORBA.Object obj) throws NotFound, CannotProceed, InvalidName, AlreadyBound 
	{
		Object[] params = { name, obj };
		try
		{
			// Bind has no result, so the handler's return value is discarded; the outcome is
			// either normal return or one of the exceptions below.
			m_handler.invoke(BIND_CC, params, m_context);
		}
		catch (NotFound ex)
		{
			// Each declared checked exception gets its own catch so it leaves with its static type
			// and satisfies the throws clause; these catches must precede the general Exception
			// catch or the code will not compile.
			throw ex;
		}
		catch (CannotProceed ex)
		{
			throw ex;
		}
		catch (InvalidName ex)
		{
			throw ex;
		}
		catch (AlreadyBound ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			// Reached only for exceptions outside the four declared ones, which are assumed to be
			// unchecked.
			throw (RuntimeException) ex;
		}
	} //bind


	public void bind_context(NameComponent[] name, NamingContext namingCtx)
			throws NotFound, CannotProceed, InvalidName, AlreadyBound 
	{
		Object[] params = { name, namingCtx };
		try
		{
			// The nested context object is forwarded as it is; the handler receives it as the
			// second element, typed by BIND_CONTEXT_CC as NamingContext.
			m_handler.invoke(BIND_CONTEXT_CC, params, m_context);
		}
		catch (NotFound ex)
		{
			throw ex;
		}
		catch (CannotProceed ex)
		{
			throw ex;
		}
		catch (InvalidName ex)
		{
			throw ex;
		}
		catch (AlreadyBound ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw (RuntimeException) ex;
		}
	} //bind_context


	public NamingContext bind_new_context(NameComponent[] name)
			throws NotFound, AlreadyBound, CannotProceed, InvalidName 
	{
		Object[] params = { name };
		try
		{
			// The handler's result is the newly bound context and is cast to NamingContext; the
			// throws order differs from bind, but catch order among unrelated exception types has
			// no effect.
			Object object =  m_handler.invoke(BIND_NEW_CONTEXT_C, params, m_context);
			return (NamingContext)object;
		}
		catch (NotFound ex)
		{
			throw ex;
		}
		catch (AlreadyBound ex)
		{
			throw ex;
		}
		catch (CannotProceed ex)
		{
			throw ex;
		}
		catch (InvalidName ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw (RuntimeException) ex;
		}
	} //bind_new_context


	public void destroy() throws NotEmpty
	{
		try
		{
			// Destroy can fail only with NotEmpty among checked exceptions; everything else must
			// be unchecked.
			m_handler.invoke(DESTROY, null, m_context);
		}
		catch (NotEmpty ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			// All these operations and their submethods should be RuntimeExceptions
			throw (RuntimeException) ex;
		}
	} //destroy


	public void list(int how_many, BindingListHolder blHolder, BindingIteratorHolder biHolder)
			{
		// how_many is boxed to Integer to match Integer.TYPE in LIST_ICC, and both holders go in
		// the same array the handler receives.
		Object[] params = { new Integer(how_many), blHolder, biHolder };
		try
		{
			// The return value is discarded, so list results reach the caller only through the
			// holder objects passed in params.
			m_handler.invoke(LIST_ICC, params, m_context);
		}
		catch (Exception ex)
		{
			// All these operations and their submethods should be RuntimeExceptions
			throw (RuntimeException) ex;
		}
	} //list


	public NamingContext new_context()
	{
		try
		{
			// Takes no arguments and declares no checked exceptions, so every failure surfaces as
			// a RuntimeException.
			Object object =  m_handler.invoke(NEW_CONTEXT, null, m_context);
			return (NamingContext) object;
		}
		catch (Exception ex)
		{
			// All these operations and their submethods should be RuntimeExceptions
			throw (RuntimeException) ex;
		}
	} //new_context


	public void rebind(NameComponent[] name, com.dranetor.thirdparty.org.omg.CORBA.Object obj) throws NotFound, CannotProceed, InvalidName 
	{
		Object[] params = { name, obj };
		try
		{
			// Rebind declares no AlreadyBound, so unlike bind it has only three specific catches
			// before the general one.
			m_handler.invoke(REBIND_CC, params, m_context);
		}
		catch (NotFound ex)
		{
			throw ex;
		}
		catch (CannotProceed ex)
		{
			throw ex;
		}
		catch (InvalidName ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw (RuntimeException) ex;
		}
	} //rebind


	public void rebind_context(NameComponent[] name, NamingContext namingCtx) throws NotFound, CannotProceed, InvalidName 
	{
		Object[] params = { name, namingCtx };
		try
		{
			// Mirrors rebind but is dispatched through REBIND_CONTEXT_CC, so a NamingContext
			// rather than a plain object reaches the handler.
			m_handler.invoke(REBIND_CONTEXT_CC, params, m_context);
		}
		catch (NotFound ex)
		{
			throw ex;
		}
		catch (CannotProceed ex)
		{
			throw ex;
		}
		catch (InvalidName ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw (RuntimeException) ex;
		}
	} //rebind_context


	public com.dranetor.thirdparty.org.omg.CORBA.Object resolve(NameComponent[] name) throws NotFound, CannotProceed, InvalidName 
	{
		Object[] params = { name };
		try
		{
			// The resolved binding comes back as the handler's Object and is cast to the CORBA
			// Object type; it is not narrowed to any more specific interface.
			Object object =  m_handler.invoke(RESOLVE_C, params, m_context);
			return (com.dranetor.thirdparty.org.omg.CORBA.Object) object;
		}
		catch (NotFound ex)
		{
			throw ex;
		}
		catch (CannotProceed ex)
		{
			throw ex;
		}
		catch (InvalidName ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw (RuntimeException) ex;
		}
	} //resolve


	public void unbind(NameComponent[] name) throws NotFound, CannotProceed, InvalidName 
	{
		Object[] params = { name };
		try
		{
			// Removes a binding by name; like bind, only exceptions from the handler report
			// failure.
			m_handler.invoke(UNBIND_C, params, m_context);
		}
		catch (NotFound ex)
		{
			throw ex;
		}
		catch (CannotProceed ex)
		{
			throw ex;
		}
		catch (InvalidName ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw (RuntimeException) ex;
		}
	} //unbind


	/** Methods */
	final private static Method _CREATE_REQUEST_CJCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[] { Context.class, String.class, NVList.class, NamedValue.class });
	/**
	 * The two _create_request overloads are told apart only by their parameter-type arrays; these
	 * constants are resolved once during class initialization, so no call repeats the reflective
	 * lookup.
	 */
	final private static Method _CREATE_REQUEST_CJCCCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[] { Context.class, String.class, NVList.class, NamedValue.class, ExceptionList.class, ContextList.class });
	/**
	 * A null parameter-type array is used for no-argument methods, and the matching proxy methods
	 * likewise pass null arguments.
	 */
	final private static Method _DUPLICATE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_duplicate", null );
	final private static Method _GET_DOMAIN_MANAGERS = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_domain_managers", null );
	/**
	 * _get_interface and _get_interface_def are separate lookups, so each proxy method must use
	 * its own constant or the handler would dispatch the wrong operation.
	 */
	final private static Method _GET_INTERFACE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_interface", null );
	final private static Method _GET_INTERFACE_DEF = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_interface_def", null );
	/**
	 * Integer.TYPE stands for the primitive int parameter, while the proxy method passes a boxed
	 * Integer in the argument array.
	 */
	final private static Method _GET_POLICY_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_policy", new Class[] { Integer.TYPE });
	final private static Method _HASH_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_hash", new Class[] { Integer.TYPE });
	final private static Method _IS_A_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_a", new Class[] { String.class });
	final private static Method _IS_EQUIVALENT_C = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_equivalent", new Class[] { com.dranetor.thirdparty.org.omg.CORBA.Object.class });
	final private static Method _NON_EXISTENT = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_non_existent", null );
	final private static Method _RELEASE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_release", null );
	final private static Method _REQUEST_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_request", new Class[] { String.class });
	final private static Method _SET_POLICY_OVERRIDE_CC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_set_policy_override", new Class[] { Policy[].class, SetOverrideType.class });
	/**
	 * Naming operations are looked up on NamingContextOperations rather than the CORBA Object
	 * interface, matching where each method is declared.
	 */
	final private static Method BIND_CC = ProxyHelper.method(NamingContextOperations.class, "bind", new Class[] { NameComponent[].class, com.dranetor.thirdparty.org.omg.CORBA.Object.class });
	final private static Method BIND_CONTEXT_CC = ProxyHelper.method(NamingContextOperations.class, "bind_context", new Class[] { NameComponent[].class, NamingContext.class });
	final private static Method BIND_NEW_CONTEXT_C = ProxyHelper.method(NamingContextOperations.class, "bind_new_context", new Class[] { NameComponent[].class });
	final private static Method DESTROY = ProxyHelper.method(NamingContextOperations.class, "destroy", null );
	/**
	 * The parameter types here must match list exactly: a primitive int, then the two holder
	 * classes in the same order as the argument array.
	 */
	final private static Method LIST_ICC = ProxyHelper.method(NamingContextOperations.class, "list", new Class[] { Integer.TYPE, BindingListHolder.class, BindingIteratorHolder.class });
	final private static Method NEW_CONTEXT = ProxyHelper.method(NamingContextOperations.class, "new_context", null );
	final private static Method REBIND_CC = ProxyHelper.method(NamingContextOperations.class, "rebind", new Class[] { NameComponent[].class, com.dranetor.thirdparty.org.omg.CORBA.Object.class });
	final private static Method REBIND_CONTEXT_CC = ProxyHelper.method(NamingContextOperations.class, "rebind_context", new Class[] { NameComponent[].class, NamingContext.class });
	final private static Method RESOLVE_C = ProxyHelper.method(NamingContextOperations.class, "resolve", new Class[] { NameComponent[].class });
	/**
	 * Resolve and unbind share the single NameComponent array signature, so only the method name
	 * tells them apart.
	 */
	final private static Method UNBIND_C = ProxyHelper.method(NamingContextOperations.class, "unbind", new Class[] { NameComponent[].class });


	/** Transport object requests are sent over */
	private IProxyHandler m_handler;

	/** Context passed along with each request */
	private Map m_context;
}

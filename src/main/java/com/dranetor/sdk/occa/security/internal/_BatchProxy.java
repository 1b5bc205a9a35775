/*
 * Forwards every call made on a Batch object, both its Process and free operations and the
 * standard CORBA Object methods, to an IProxyHandler instead of doing any work itself. Each method
 * takes a java.lang.reflect.Method resolved once when the class loads, packs its arguments into an
 * Object array, and passes both to the handler's invoke along with the proxy's current context
 * map. The handler's return value is cast back to the declared return type, so the handler must
 * return an object of that type, or a boxed Integer or Boolean for primitive results. One context
 * map is shared by all calls on a proxy and can be replaced between calls with setContext.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchInChunk;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchOutStreamHolder;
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

/**
 * Proxy that forwards every BatchOperations and CORBA Object call to an IProxyHandler.
 *
 */
class _BatchProxy implements BatchOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity {

	/**
	 * Resolved once at class load by interface, name and exact parameter types; the handler
	 * receives this Method to tell which operation is being called, so the types must match the
	 * Process signature in BatchOperations.
	 */
	private static final Method PROCESS_CC = ProxyHelper.method(BatchOperations.class,
		"Process", new Class[] { BatchInChunk[].class, BatchOutStreamHolder.class });

	/**
	 * This is the four-argument _create_request overload; the two overloads share a name, so only
	 * the parameter-type array tells them apart when the handler dispatches.
	 */
	private static final Method _CREATE_REQUEST_CJCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
		"_create_request", new Class[] { Context.class, String.class, NVList.class, NamedValue.class });

	private static final Method _CREATE_REQUEST_CJCCCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
		"_create_request", new Class[] { Context.class, String.class, NVList.class, NamedValue.class, ExceptionList.class, ContextList.class });

	/**
	 * A null parameter-type array is passed for operations that take no arguments, both here and
	 * in the other no-argument lookups below.
	 */
	private static final Method _DUPLICATE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
		"_duplicate", null);

	private static final Method _GET_DOMAIN_MANAGERS = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
		"_get_domain_managers", null);

	private static final Method _GET_INTERFACE_DEF = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
		"_get_interface_def", null);

	private static final Method _GET_POLICY_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
		"_get_policy", new Class[] { int.class });

	private static final Method _HASH_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
		"_hash", new Class[] { int.class });

	private static final Method _IS_A_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
		"_is_a", new Class[] { String.class });

	private static final Method _IS_EQUIVALENT_C = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
		"_is_equivalent", new Class[] { com.dranetor.thirdparty.org.omg.CORBA.Object.class });

	private static final Method _NON_EXISTENT = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
		"_non_existent", null);

	private static final Method _RELEASE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
		"_release", null);

	private static final Method _REQUEST_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
		"_request", new Class[] { String.class });

	private static final Method _SET_POLICY_OVERRIDE_CC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
		"_set_policy_override", new Class[] { Policy[].class, SetOverrideType.class });

	/**
	 * free is looked up on BatchOperations, like Process, rather than on the CORBA Object
	 * interface.
	 */
	private static final Method FREE = ProxyHelper.method(BatchOperations.class, "free", null);
	/**
	 * Receives every call; it is set only in the constructors, so one proxy always forwards to the
	 * same handler.
	 */
	private IProxyHandler  m_handler;
	/**
	 * Passed unchanged as the third argument of every invoke and read at call time, so a
	 * setContext call affects only later calls.
	 */
	private Map          m_context;

	_BatchProxy(IProxyHandler __h)
	{
		m_handler = __h;
		// Without a supplied map the proxy starts with the shared IProxyHandler.NO_CONTEXT value
		// rather than null.
		m_context = IProxyHandler.NO_CONTEXT;
	}

	_BatchProxy(IProxyHandler __h, Map ctx)
	{
		m_handler = __h;
		// The map is stored by reference, not copied, so later changes the caller makes to it are
		// seen by subsequent calls.
		m_context = ctx;
	}

	public Map getContext()
	{
		return m_context;
	}

	public void setContext(Map ctx)
	{
		// Replaces the context for all following calls on this proxy; a call already inside invoke
		// keeps the map it was given.
		m_context = ctx;
	}


	public void Process(BatchInChunk[] NewInChunks, BatchOutStreamHolder OutStream) throws oca_abuse {
		// The holder goes into the array as the same object, so whatever the handler stores in its
		// value field is what the caller reads back after Process returns.
		Object[] __args = new Object[] { NewInChunks, OutStream};
		// oca_abuse is rethrown as is because Process declares it; any other exception is cast to
		// RuntimeException, which assumes the handler throws no other checked exception.
		try {
			m_handler.invoke(PROCESS_CC, __args, m_context);
		}
		catch(oca_abuse e)  { throw e; }
		catch(Exception e)  { throw (RuntimeException)e; }
	}


	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_create_request
	 *
	 */
	public Request _create_request(Context ctx, String operation, NVList arg_list, NamedValue result) {
		Object[] __args = new Object[] { ctx, operation, arg_list, result };
		try	{
			Object __ret = m_handler.invoke(_CREATE_REQUEST_CJCC, __args, m_context);
			// The handler's result is cast to Request, so it must be a Request or null.
			return (Request) __ret;
		}
		catch(Exception e) { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_create_request
	 *
	 */
	public Request _create_request(Context ctx, String operation, NVList arg_list, NamedValue result, ExceptionList exclist, ContextList ctxtlist) {
		Object[] __args = new Object[] { ctx, operation, arg_list, result, exclist, ctxtlist };
		try	{
			Object __ret = m_handler.invoke(_CREATE_REQUEST_CJCCCC, __args, m_context);
			return (Request) __ret;
		}
		catch(Exception e) { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_duplicate
	 *
	 */
	public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate() {
		try	{
			// No-argument operations pass null instead of an empty array as the argument list.
			Object __ret = m_handler.invoke(_DUPLICATE, null, m_context);
			return (com.dranetor.thirdparty.org.omg.CORBA.Object) __ret;
		} catch(Exception e) { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_get_domain_managers
	 *
	 */
	public DomainManager[] _get_domain_managers() {
		try
		{
			Object __ret = m_handler.invoke(_GET_DOMAIN_MANAGERS, null, m_context);
			return (DomainManager[]) __ret;
		}
		catch(Exception e) { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_get_interface_def
	 *
	 */
	public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def() {
		try {
			Object __ret = m_handler.invoke(_GET_INTERFACE_DEF, null, m_context);
			return (com.dranetor.thirdparty.org.omg.CORBA.Object) __ret;
		} catch(Exception e) { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_get_policy
	 *
	 */
	public Policy _get_policy(int policy_type) {
		// The int is boxed to an Integer because the argument array holds only objects, so the
		// handler sees the wrapper, not a primitive.
		Object[] __args = new Object[] { new Integer(policy_type) };
		try {
			Object __ret = m_handler.invoke(_GET_POLICY_I, __args, m_context);
			return (Policy) __ret;
		} catch(Exception e) { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_hash
	 *
	 */
	public int _hash(int maximum) {
		Object[] __args = new Object[] { new Integer(maximum) };
		try {
			Object __ret = m_handler.invoke(_HASH_I, __args, m_context);
			// Unboxing requires the handler to return a non-null Integer; a null result would
			// throw NullPointerException here.
			return ((Integer) __ret).intValue();
		} catch(Exception e) { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_is_a
	 *
	 */
	public boolean _is_a(String repository_id) {
		Object[] __args = new Object[] { repository_id };
		try
		{
			Object __ret = m_handler.invoke(_IS_A_J, __args, m_context);
			// The same rule holds for boolean results: the handler must return a Boolean, and null
			// would fail on unboxing.
			return ((Boolean) __ret).booleanValue();
		}
		catch(Exception e) { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_is_equivalent
	 *
	 */
	public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object other) {
		Object[] __args = new Object[] { other };
		try
		{
			Object __ret = m_handler.invoke(_IS_EQUIVALENT_C, __args, m_context);
			return ((Boolean) __ret).booleanValue();
		}
		catch(Exception e) { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_non_existent
	 *
	 */
	@Override
	public boolean _non_existent() {
		try
		{
			Object __ret = m_handler.invoke(_NON_EXISTENT, null, m_context);
			return ((Boolean) __ret).booleanValue();
		}
		catch(Exception e) { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_release
	 *
	 */
	public void _release() {
		try
		{
			m_handler.invoke(_RELEASE, null, m_context);
			// The handler's return value is ignored for void operations.
			return;
		}
		catch(Exception e) { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_request
	 *
	 */
	public Request _request(String operation) {
		Object[] __args = new Object[] { operation };
		try
		{
			Object __ret = m_handler.invoke(_REQUEST_J, __args, m_context);
			return (Request) __ret;
		}
		catch(Exception e) { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_set_policy_override
	 *
	 */
	@Override
	public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(Policy[] policies, SetOverrideType set_add)
	{
		Object[] __args = new Object[] { policies, set_add };
		try
		{
			Object __ret = m_handler.invoke(_SET_POLICY_OVERRIDE_CC, __args, m_context);
			return (com.dranetor.thirdparty.org.omg.CORBA.Object) __ret;
		}
		catch(Exception e) { throw (RuntimeException)e; }
	}

	public void free()
	{
		try
		{
			// Like _release, free sends no arguments and discards whatever the handler returns.
			m_handler.invoke(FREE,null, m_context);
		}
		catch(Exception e) { throw (RuntimeException)e; }
	}

    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        // Goes through _get_interface_def, so it reaches the handler with the _get_interface_def
        // Method rather than a separate one, and the result must be an InterfaceDef or null for
        // the cast to succeed.
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef) _get_interface_def();
    }
}

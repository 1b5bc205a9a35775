/*
 * Forwards every call made on a ConfChannel object, its Create operation and the standard CORBA
 * Object methods, to an IProxyHandler. Each method packs its arguments into an Object array, pairs
 * it with a Method constant resolved when the class loads, and calls the handler's invoke with the
 * proxy's current context map. Results come back as Object and are cast to the declared return
 * type, with Integer and Boolean unboxed for int and boolean results. Create returns its outputs
 * through three holder arguments that the handler fills in, and it is the only method that lets
 * oca_abuse escape unchanged.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAcc.ConfChannelOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.Context;
import com.dranetor.thirdparty.org.omg.CORBA.ContextList;
import com.dranetor.thirdparty.org.omg.CORBA.DomainManager;
import com.dranetor.thirdparty.org.omg.CORBA.ExceptionList;
import com.dranetor.thirdparty.org.omg.CORBA.LongHolder;
import com.dranetor.thirdparty.org.omg.CORBA.NVList;
import com.dranetor.thirdparty.org.omg.CORBA.NamedValue;
import com.dranetor.thirdparty.org.omg.CORBA.Policy;
import com.dranetor.thirdparty.org.omg.CORBA.Request;
import com.dranetor.thirdparty.org.omg.CORBA.SetOverrideType;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

import java.util.Map;

/**
 * Proxy that forwards every ConfChannelOperations and CORBA Object call to an IProxyHandler.
 *
 */
class _ConfChannelProxy implements ConfChannelOperations, com.dranetor.thirdparty.org.omg.CORBA.Object,IDLEntity
{
    /**
     * The parameter types must match ConfChannelOperations.Create exactly for the lookup to find
     * it: three byte arrays, then two SeqOctetHolder and a LongHolder.
     */
    private static final java.lang.reflect.Method CREATE_BBBCCC = ProxyHelper.method(ConfChannelOperations.class, "Create", new Class[]{byte[].class, byte[].class, byte[].class, SeqOctetHolder.class, SeqOctetHolder.class, LongHolder.class});
    /**
     * The six-argument and four-argument _create_request overloads share a name, so their
     * parameter arrays are what the handler uses to tell them apart.
     */
    private static final java.lang.reflect.Method _CREATE_REQUEST_CJCCCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[]{Context.class, String.class, NVList.class, NamedValue.class, ExceptionList.class, ContextList.class});
    private static final java.lang.reflect.Method _CREATE_REQUEST_CJCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[]{Context.class, String.class, NVList.class, NamedValue.class});
    private static final java.lang.reflect.Method _DUPLICATE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_duplicate", null);
    private static final java.lang.reflect.Method _GET_DOMAIN_MANAGERS = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_domain_managers", null);
    private static final java.lang.reflect.Method _GET_INTERFACE_DEF = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_interface_def", null);
    /**
     * Integer.TYPE is the primitive int class, the same as int.class, so this matches
     * _get_policy(int) rather than a method taking Integer.
     */
    private static final java.lang.reflect.Method _GET_POLICY_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_policy", new Class[]{Integer.TYPE});
    private static final java.lang.reflect.Method _HASH_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_hash", new Class[]{Integer.TYPE});
    private static final java.lang.reflect.Method _IS_A_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_a", new Class[]{String.class});
    private static final java.lang.reflect.Method _IS_EQUIVALENT_C = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_equivalent", new Class[]{com.dranetor.thirdparty.org.omg.CORBA.Object.class});
    /**
     * A null type array marks a no-argument operation.
     */
    private static final java.lang.reflect.Method _NON_EXISTENT = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_non_existent", null);
    private static final java.lang.reflect.Method _RELEASE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_release", null);
    private static final java.lang.reflect.Method _REQUEST_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_request", new Class[]{String.class});
    private static final java.lang.reflect.Method _SET_POLICY_OVERRIDE_CC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_set_policy_override", new Class[]{Policy[].class, SetOverrideType.class});

	/**
	 * Set only by the constructors, so every call on this proxy goes to this handler.
	 */
	private IProxyHandler  m_handler;
	/**
	 * Handed to the handler on each invoke and read at call time, so setContext changes only later
	 * calls.
	 */
	private Map          m_context;

	_ConfChannelProxy(IProxyHandler h) {
		m_handler = h;
		// Defaults to the shared IProxyHandler.NO_CONTEXT rather than null when no map is
		// supplied.
		m_context = IProxyHandler.NO_CONTEXT;
	}

	_ConfChannelProxy(IProxyHandler h, Map context) {
		m_handler = h;
		// Stored by reference, so the caller's later changes to the map show up in subsequent
		// calls.
		m_context = context;
	}

	public Map getContext() {
		return m_context;
	}

	public void setContext(Map context) {
		// Swaps the context for every following call made through this proxy.
		m_context = context;
	}

	/*
	 * @see ConfChannelOperations#Create
	 */
	@Override
	public void Create(byte[] inChunk, byte[] id, byte[] key, SeqOctetHolder outChunk1, SeqOctetHolder outChunk2, LongHolder result) throws oca_abuse {
		// Both SeqOctetHolder objects and the LongHolder go into the array as the same instances,
		// so values the handler sets in their value fields are what the caller reads after Create
		// returns.
		Object[] __args = new Object[] { inChunk, id, key, outChunk1, outChunk2, result };
		// oca_abuse is rethrown unchanged since Create declares it; other exceptions are cast to
		// RuntimeException, which assumes the handler throws no other checked exception.
		try {
			m_handler.invoke(CREATE_BBBCCC, __args, m_context);
			return;
		}
		catch(oca_abuse e)  { throw e; }
		catch(Exception e)  { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_create_request
	 *
	 */
	public Request _create_request(Context ctx,
	String operation,
	NVList arg_list,
	NamedValue result,
	ExceptionList exclist,
	ContextList ctxtlist) {
		Object[] __args = new Object[] { ctx, operation, arg_list, result, exclist, ctxtlist };
		try
		{
			Object __ret = m_handler.invoke(_CREATE_REQUEST_CJCCCC, __args, m_context);
			// The handler's result is cast to Request, so it must be a Request or null.
			return (Request) __ret;
		}
		catch(Exception e) { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_create_request
	 *
	 */
	public Request _create_request(Context ctx,
	String operation,
	NVList arg_list,
	NamedValue result) {
		Object[] __args = new Object[] { ctx, operation, arg_list, result };
		try
		{
			Object __ret = m_handler.invoke(_CREATE_REQUEST_CJCC, __args, m_context);
			return (Request) __ret;
		}
		catch(Exception e) { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_duplicate
	 *
	 */
	public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate() {
		try {
			// No arguments are sent, so null is passed as the argument array.
			Object __ret = m_handler.invoke(_DUPLICATE, null, m_context);
			return (com.dranetor.thirdparty.org.omg.CORBA.Object) __ret;
		} catch(Exception e) {
			// The cast rethrows unchecked exceptions as they are, keeping the handler's original
			// exception type for the caller.
			throw (RuntimeException)e;
		}
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_get_domain_managers
	 *
	 */
	public DomainManager[] _get_domain_managers() {
		try {
			Object __ret = m_handler.invoke(_GET_DOMAIN_MANAGERS, null, m_context);
			return (DomainManager[]) __ret;
		} catch(Exception e) {
			throw (RuntimeException)e;
		}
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
		// The int is boxed to an Integer so it fits the Object array, and the handler receives the
		// wrapper.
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
			// The handler must return a non-null Integer; unboxing null here would throw
			// NullPointerException.
			return ((Integer) __ret).intValue();
		} catch(Exception e) { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_is_a
	 *
	 */
	public boolean _is_a(String repository_id) {
		Object[] __args = new Object[] { repository_id };
		try {
			Object __ret = m_handler.invoke(_IS_A_J, __args, m_context);
			// The same holds for boolean results: a Boolean is required, and null fails on
			// unboxing.
			return ((Boolean) __ret).booleanValue();
		} catch(Exception e) { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_is_equivalent
	 *
	 */
	public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object other) {
		Object[] __args = new Object[] { other };
		try {
			Object __ret = m_handler.invoke(_IS_EQUIVALENT_C, __args, m_context);
			return ((Boolean) __ret).booleanValue();
		} catch(Exception e) { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_non_existent
	 *
	 */
	@Override
	public boolean _non_existent() {
		try {
			Object __ret = m_handler.invoke(_NON_EXISTENT, null, m_context);
			return ((Boolean) __ret).booleanValue();
		} catch(Exception e) { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_release
	 *
	 */
	public void _release() {
		try {
			m_handler.invoke(_RELEASE, null, m_context);
			// Whatever the handler returns for _release is discarded.
			return;
		} catch(Exception e) { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_request
	 *
	 */
	public Request _request(String operation) {
		Object[] __args = new Object[] { operation };
		try {
			Object __ret = m_handler.invoke(_REQUEST_J, __args, m_context);
			return (Request) __ret;
		} catch(Exception e) { throw (RuntimeException)e; }
	}

	/**
	 * @see com.dranetor.thirdparty.org.omg.CORBA.Object#_set_policy_override
	 *
	 */
	@Override
	public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(Policy[] policies, SetOverrideType set_add) {
		Object[] __args = new Object[] { policies, set_add };
		try {
			Object __ret = m_handler.invoke(_SET_POLICY_OVERRIDE_CC, __args, m_context);
			// Returns the handler's object as a CORBA Object, so the result must implement that
			// interface or be null.
			return (com.dranetor.thirdparty.org.omg.CORBA.Object) __ret;
		} catch(Exception e) { throw (RuntimeException)e; }
	}

    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        // Reuses _get_interface_def, so the handler sees the _get_interface_def Method and must
        // return an InterfaceDef, or null, for this cast to hold.
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef) _get_interface_def();
    }
}

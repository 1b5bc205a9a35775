/*
 * Presents an info store remote object by turning each call into a reflective Method, a boxed
 * argument array and a context map, and passing all three to an IProxyHandler. The Method
 * constants are looked up once, when the class loads. Each forwarding method picks its constant,
 * packs its parameters, calls the handler, then casts or unboxes the Object it gets back. The
 * context map is the only mutable state: a constructor sets it, setContext replaces it, and each
 * forwarded call reads it at call time. oca_abuse passes through unchanged where declared; any
 * other failure is rethrown as a RuntimeException.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoCollectionListener;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIteratorBatch3Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIteratorBatch_XRL4Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIteratorEx3Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIteratorHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIterator_XRL4Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx2Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx3Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx4;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx4Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreExOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStore_XRL4Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectIDExsHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectIDsHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjects3Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectsBatch3Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectsBatch_XRL4Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectsHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjects_XRL4Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.UIDsHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob_xrl4;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqAnyHolder;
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

// Forwards every call to the proxy handler together with the current context.
class _InfoStore_XRL4Proxy
	implements InfoStore_XRL4Operations, InfoStoreEx4, IDLEntity
{
	/**
	 * Each constant pairs the interface an operation is looked up in with the exact parameter
	 * class list of the method below that uses it, so the right overload is chosen. The two
	 * _create_request constants differ only in the trailing ExceptionList and ContextList, so
	 * changing a signature below means changing its class list here too.
	 */
	private static final Method _CREATE_REQUEST_CJCC =
		ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request",
			new Class[] { Context.class, String.class, NVList.class, NamedValue.class });
	private static final Method _CREATE_REQUEST_CJCCCC =
		ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request",
			new Class[] {
				Context.class,
				String.class,
				NVList.class,
				NamedValue.class,
				ExceptionList.class,
				ContextList.class });
	private static final Method _DUPLICATE =
		ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_duplicate", null);
	private static final Method _GET_DOMAIN_MANAGERS =
		ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_domain_managers", null);
	private static final Method _GET_INTERFACE_DEF =
		ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_interface_def", null);
	private static final Method _GET_POLICY_I =
		ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_policy", new Class[] { int.class });
	private static final Method _HASH_I =
		ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_hash", new Class[] { int.class });
	private static final Method _IS_A_J =
		ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_a", new Class[] { String.class });
	private static final Method _IS_EQUIVALENT_C =
		ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_equivalent",
			new Class[] { com.dranetor.thirdparty.org.omg.CORBA.Object.class });
	private static final Method _NON_EXISTENT =
		ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_non_existent", null);
	private static final Method _RELEASE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_release", null);
	private static final Method _REQUEST_J =
		ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_request", new Class[] { String.class });
	private static final Method _SET_POLICY_OVERRIDE_CC =
		ProxyHelper.method(
			com.dranetor.thirdparty.org.omg.CORBA.Object.class,
			"_set_policy_override",
			new Class[] { Policy[].class, SetOverrideType.class });
	/**
	 * batchQuery is looked up on InfoStoreEx4Operations with the Batch3 holder types.
	 * batchQuery_XRL4 below uses the _XRL4 holder types, so the handler can tell the two apart by
	 * the Method it receives.
	 */
	private static final Method BATCH_QUERY_IJCC =
		ProxyHelper.method(
			InfoStoreEx4Operations.class,
			"batchQuery",
			new Class[] {
				int.class,
				String[].class,
				InfoWireObjectsBatch3Holder.class,
				InfoObjectWireIteratorBatch3Holder.class });
	private static final Method BATCH_QUERY_XRL4_IJCC =
		ProxyHelper.method(
			InfoStore_XRL4Operations.class,
			"batchQuery_XRL4",
			new Class[] {
				int.class,
				String[].class,
				InfoWireObjectsBatch_XRL4Holder.class,
				InfoObjectWireIteratorBatch_XRL4Holder.class });
	/**
	 * The commit family spans four interfaces. commit takes no flags, while commitEx3, commitEx4,
	 * commit_XRL4 and commitEx_XRL4 add an int flags after the handle. The Ex4 and _XRL4 extended
	 * forms also take two SeqAnyHolder parameters.
	 */
	private static final Method COMMIT_ICC =
		ProxyHelper.method(
			InfoStoreOperations.class,
			"commit",
			new Class[] { int.class, info_wire_ob[].class, InfoWireObjectsHolder.class });
	private static final Method COMMIT_EX3_IICC =
		ProxyHelper.method(
			InfoStoreEx3Operations.class,
			"commitEx3",
			new Class[] {
				int.class,
				int.class,
				info_wire_ob3[].class,
				InfoWireObjects3Holder.class });
	private static final Method COMMIT_EX4_IICCCC =
		ProxyHelper.method(
			InfoStoreEx4Operations.class,
			"commitEx4",
			new Class[] {
				int.class,
				int.class,
				info_wire_ob3[].class,
				InfoWireObjects3Holder.class,
				SeqAnyHolder.class,
				SeqAnyHolder.class });
	private static final Method COMMIT_EX_XRL4_IICCCC =
		ProxyHelper.method(
			InfoStore_XRL4Operations.class,
			"commitEx_XRL4",
			new Class[] {
				int.class,
				int.class,
				info_wire_ob_xrl4[].class,
				InfoWireObjects_XRL4Holder.class,
				SeqAnyHolder.class,
				SeqAnyHolder.class });
	private static final Method COMMIT_XRL4_IICC =
		ProxyHelper.method(
			InfoStore_XRL4Operations.class,
			"commit_XRL4",
			new Class[] {
				int.class,
				int.class,
				info_wire_ob_xrl4[].class,
				InfoWireObjects_XRL4Holder.class });
	/**
	 * free is looked up with no parameter types and is sent with a null argument array. freeEx3
	 * below takes a single handle instead.
	 */
	private static final Method FREE = ProxyHelper.method(InfoStoreOperations.class, "free", null);
	private static final Method FREE_EX3_I =
		ProxyHelper.method(InfoStoreEx3Operations.class, "freeEx3", new Class[] { int.class });
	/**
	 * The getUIDs and prepare_commit lookups each start with an int handle and end with a holder.
	 * The Ex3 forms insert a flags int between them.
	 */
	private static final Method GET_UIDS_IC =
		ProxyHelper.method(
			InfoStoreEx2Operations.class,
			"getUIDs",
			new Class[] { int.class, UIDsHolder.class });
	private static final Method GET_UIDS_EX3_IIC =
		ProxyHelper.method(
			InfoStoreEx3Operations.class,
			"getUIDsEx3",
			new Class[] { int.class, int.class, UIDsHolder.class });
	private static final Method PREPARE_COMMIT_IC =
		ProxyHelper.method(
			InfoStoreOperations.class,
			"prepare_commit",
			new Class[] { int.class, InfoWireObjectIDsHolder.class });
	private static final Method PREPARE_COMMIT_EX2_IC =
		ProxyHelper.method(
			InfoStoreEx2Operations.class,
			"prepare_commitEx2",
			new Class[] { int.class, InfoWireObjectIDExsHolder.class });
	private static final Method PREPARE_COMMIT_EX3_IIC =
		ProxyHelper.method(
			InfoStoreEx3Operations.class,
			"prepare_commitEx3",
			new Class[] { int.class, int.class, InfoWireObjectIDExsHolder.class });
	/**
	 * The query lookups grow step by step: queryEx adds an iterator holder, queryEx3 adds flags
	 * and uses 3 result types, and query_XRL4 has the same shape as queryEx3 but with _XRL4 types.
	 */
	private static final Method QUERY_IJC =
		ProxyHelper.method(
			InfoStoreOperations.class,
			"query",
			new Class[] { int.class, String.class, InfoWireObjectsHolder.class });
	private static final Method QUERY_EX_IJCC =
		ProxyHelper.method(
			InfoStoreExOperations.class,
			"queryEx",
			new Class[] {
				int.class,
				String.class,
				InfoWireObjectsHolder.class,
				InfoObjectWireIteratorHolder.class });
	private static final Method QUERY_EX3_IIJCC =
		ProxyHelper.method(
			InfoStoreEx3Operations.class,
			"queryEx3",
			new Class[] {
				int.class,
				int.class,
				String.class,
				InfoWireObjects3Holder.class,
				InfoObjectWireIteratorEx3Holder.class });
	private static final Method QUERY_XRL4_IIJCC =
		ProxyHelper.method(
			InfoStore_XRL4Operations.class,
			"query_XRL4",
			new Class[] {
				int.class,
				int.class,
				String.class,
				InfoWireObjects_XRL4Holder.class,
				InfoObjectWireIterator_XRL4Holder.class });
	/**
	 * register_query is the only lookup here whose flags int comes after the query string, not
	 * right after the handle.
	 */
	private static final Method REGISTER_QUERY_IJIC =
		ProxyHelper.method(
			InfoStoreOperations.class,
			"register_query",
			new Class[] {
				int.class,
				String.class,
				int.class,
				InfoCollectionListener.class });
	private static final Method UNREGISTER_QUERY_I =
		ProxyHelper.method(
			InfoStoreOperations.class,
			"unregister_query",
			new Class[] { int.class });
	/**
	 * Every forwarding method calls this handler; no method here replaces it after construction.
	 */
	private IProxyHandler m_handler;
	/**
	 * Sent with every forwarded call. It is read when each call is made, so a setContext between
	 * two calls changes what the second call sends.
	 */
	private Map m_context;

	/**
	 * Uses IProxyHandler.NO_CONTEXT, so m_context starts non-null even when no context is given.
	 */
	_InfoStore_XRL4Proxy(IProxyHandler handler)
	{
		m_handler = handler;
		m_context = IProxyHandler.NO_CONTEXT;
	}

	/**
	 * Keeps the given map reference as is; the map is not checked or copied here.
	 */
	_InfoStore_XRL4Proxy(IProxyHandler handler, Map context)
	{
		m_handler = handler;
		m_context = context;
	}

	/**
	 * Returns the same map reference the forwarding methods pass to the handler.
	 */
	public Map getContext()
	{
		return m_context;
	}

	/**
	 * Only later calls see the new map; a handler call already under way was given the old
	 * reference.
	 */
	public void setContext(Map context)
	{
		m_context = context;
	}

	/**
	 * Forwards the four-argument overload. The handler's return value is cast to Request, so any
	 * other non-null type fails with ClassCastException.
	 */
	public Request _create_request(
		Context ctx,
		String operation,
		NVList argList,
		NamedValue resultValue)
	{
		// The argument order must match the class list in _CREATE_REQUEST_CJCC, because the
		// handler gets the Method and this array together.
		Object[] __args = new Object[] { ctx, operation, argList, resultValue };
		try {
			Object result = m_handler.invoke(_CREATE_REQUEST_CJCC, __args, m_context);
			return (Request)result;
		}
		catch (Exception e) {
			// The cast lets the method throw what the handler threw without declaring a checked
			// exception. A checked exception from the handler would turn into a ClassCastException
			// at this point.
			throw (RuntimeException)e;
		}
	}

	/**
	 * Same as the four-argument overload, plus the exception and context lists, which go into
	 * positions 4 and 5 of the array.
	 */
	public Request _create_request(
		Context ctx,
		String operation,
		NVList argList,
		NamedValue resultValue,
		ExceptionList exceptions,
		ContextList contexts)
	{
		Object[] __args =
			new Object[] { ctx, operation, argList, resultValue, exceptions, contexts };
		try {
			Object result = m_handler.invoke(_CREATE_REQUEST_CJCCCC, __args, m_context);
			return (Request)result;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate()
	{
		try {
			// No-argument operations pass null rather than an empty array as the arguments.
			Object result = m_handler.invoke(_DUPLICATE, null, m_context);
			return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	public DomainManager[] _get_domain_managers()
	{
		try {
			Object result = m_handler.invoke(_GET_DOMAIN_MANAGERS, null, m_context);
			// The runtime array must really be a DomainManager[] or a subtype of it. A plain
			// Object[] that holds DomainManager elements passes the first cast but fails the
			// second with ClassCastException.
			Object[] __result = (Object[])result;
			return (DomainManager[])__result;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def()
	{
		try {
			Object result = m_handler.invoke(_GET_INTERFACE_DEF, null, m_context);
			return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	public Policy _get_policy(int policyType)
	{
		// Primitive parameters are boxed because the argument array only holds objects. For
		// example, policyType 5 becomes the Integer 5 at index 0.
		Object[] __args = new Object[] { new Integer(policyType)};
		try {
			Object result = m_handler.invoke(_GET_POLICY_I, __args, m_context);
			return (Policy)result;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	public int _hash(int maximum)
	{
		Object[] __args = new Object[] { new Integer(maximum)};
		try {
			Object result = m_handler.invoke(_HASH_I, __args, m_context);
			// The handler must return an Integer here; a null return throws NullPointerException
			// when unboxed.
			return ((Integer)result).intValue();
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	public boolean _is_a(String repositoryId)
	{
		Object[] __args = new Object[] { repositoryId };
		try {
			Object result = m_handler.invoke(_IS_A_J, __args, m_context);
			// Unboxes a Boolean; a null return from the handler throws NullPointerException.
			return ((Boolean)result).booleanValue();
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object other)
	{
		Object[] __args = new Object[] { other };
		try {
			Object result = m_handler.invoke(_IS_EQUIVALENT_C, __args, m_context);
			return ((Boolean)result).booleanValue();
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	public boolean _non_existent()
	{
		try {
			Object result = m_handler.invoke(_NON_EXISTENT, null, m_context);
			return ((Boolean)result).booleanValue();
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	public void _release()
	{
		try {
			// Whatever the handler returns is ignored, since the operation is void.
			m_handler.invoke(_RELEASE, null, m_context);
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	public Request _request(String operation)
	{
		Object[] __args = new Object[] { operation };
		try {
			Object result = m_handler.invoke(_REQUEST_J, __args, m_context);
			return (Request)result;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(Policy[] policies, SetOverrideType overrideType)
	{
		Object[] __args = new Object[] { policies, overrideType };
		try {
			Object result = m_handler.invoke(_SET_POLICY_OVERRIDE_CC, __args, m_context);
			return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	/**
	 * Forwards the batch query. Nothing is returned directly; results can only come back through
	 * the two holder objects the caller supplies.
	 */
	public void batchQuery(
		int flags,
		String[] queries,
		InfoWireObjectsBatch3Holder wireObjects,
		InfoObjectWireIteratorBatch3Holder iterator)
		throws oca_abuse
	{
		// The holders go into the array as the same references the caller holds, so anything the
		// handler stores in them is visible to the caller after the call.
		Object[] __args =
			new Object[] {
				new Integer(flags),
				queries,
				wireObjects,
				iterator };
		try {
			m_handler.invoke(BATCH_QUERY_IJCC, __args, m_context);
		}
		catch (oca_abuse e) {
			throw e;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	/**
	 * Same flow as batchQuery, but uses the _XRL4 holder types and its own Method constant.
	 */
	public void batchQuery_XRL4(
		int flags,
		String[] queries,
		InfoWireObjectsBatch_XRL4Holder wireObjects,
		InfoObjectWireIteratorBatch_XRL4Holder iterator)
		throws oca_abuse
	{
		Object[] __args =
			new Object[] {
				new Integer(flags),
				queries,
				wireObjects,
				iterator };
		try {
			m_handler.invoke(BATCH_QUERY_XRL4_IJCC, __args, m_context);
		}
		catch (oca_abuse e) {
			throw e;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	/**
	 * The handler's Integer result becomes the int return value. The results holder is passed
	 * through so the handler can fill it.
	 */
	public int commit(int handle, info_wire_ob[] objects, InfoWireObjectsHolder results)
		throws oca_abuse
	{
		Object[] __args = new Object[] { new Integer(handle), objects, results };
		try {
			Object result = m_handler.invoke(COMMIT_ICC, __args, m_context);
			return ((Integer)result).intValue();
		}
		catch (oca_abuse e) {
			throw e;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	/**
	 * Adds flags as a second boxed Integer, after the handle. For example, handle 7 and flags 2
	 * give the array [7, 2, objects, results].
	 */
	public int commitEx3(
		int handle,
		int flags,
		info_wire_ob3[] objects,
		InfoWireObjects3Holder results)
		throws oca_abuse
	{
		Object[] __args =
			new Object[] {
				new Integer(handle),
				new Integer(flags),
				objects,
				results };
		try {
			Object result = m_handler.invoke(COMMIT_EX3_IICC, __args, m_context);
			return ((Integer)result).intValue();
		}
		catch (oca_abuse e) {
			throw e;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	/**
	 * Carries two SeqAnyHolder parameters after the results holder, in the same order as in
	 * COMMIT_EX4_IICCCC.
	 */
	public int commitEx4(
		int handle,
		int flags,
		info_wire_ob3[] objects,
		InfoWireObjects3Holder results,
		SeqAnyHolder sequence,
		SeqAnyHolder otherSequence)
		throws oca_abuse
	{
		Object[] __args =
			new Object[] {
				new Integer(handle),
				new Integer(flags),
				objects,
				results,
				sequence,
				otherSequence };
		try {
			Object result = m_handler.invoke(COMMIT_EX4_IICCCC, __args, m_context);
			return ((Integer)result).intValue();
		}
		catch (oca_abuse e) {
			throw e;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	/**
	 * Has the same six-argument shape as commitEx4 but uses info_wire_ob_xrl4 and the _XRL4
	 * results holder.
	 */
	public int commitEx_XRL4(
		int handle,
		int flags,
		info_wire_ob_xrl4[] objects,
		InfoWireObjects_XRL4Holder results,
		SeqAnyHolder sequence,
		SeqAnyHolder otherSequence)
		throws oca_abuse
	{
		Object[] __args =
			new Object[] {
				new Integer(handle),
				new Integer(flags),
				objects,
				results,
				sequence,
				otherSequence };
		try {
			Object result = m_handler.invoke(COMMIT_EX_XRL4_IICCCC, __args, m_context);
			return ((Integer)result).intValue();
		}
		catch (oca_abuse e) {
			throw e;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	/**
	 * The _XRL4 version of commitEx3: four arguments, with no sequence holders.
	 */
	public int commit_XRL4(
		int handle,
		int flags,
		info_wire_ob_xrl4[] objects,
		InfoWireObjects_XRL4Holder results)
		throws oca_abuse
	{
		Object[] __args =
			new Object[] {
				new Integer(handle),
				new Integer(flags),
				objects,
				results };
		try {
			Object result = m_handler.invoke(COMMIT_XRL4_IICC, __args, m_context);
			return ((Integer)result).intValue();
		}
		catch (oca_abuse e) {
			throw e;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	/**
	 * free declares no checked exception, so this method has no oca_abuse clause, and any failure
	 * from the handler goes through the RuntimeException cast.
	 */
	public void free()
	{
		try {
			m_handler.invoke(FREE, null, m_context);
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	/**
	 * Like free, it has no checked exception. The only argument is the boxed handle.
	 */
	public void freeEx3(int handle)
	{
		Object[] __args = new Object[] { new Integer(handle)};
		try {
			m_handler.invoke(FREE_EX3_I, __args, m_context);
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	/**
	 * The UIDs come back only through the uids holder, which is passed by reference after the
	 * boxed handle.
	 */
	public void getUIDs(int handle, UIDsHolder uids) throws oca_abuse
	{
		Object[] __args = new Object[] { new Integer(handle), uids };
		try {
			m_handler.invoke(GET_UIDS_IC, __args, m_context);
		}
		catch (oca_abuse e) {
			throw e;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	/**
	 * Inserts flags between the handle and the holder, matching the order in GET_UIDS_EX3_IIC.
	 */
	public void getUIDsEx3(int handle, int flags, UIDsHolder uids) throws oca_abuse
	{
		Object[] __args = new Object[] { new Integer(handle), new Integer(flags), uids };
		try {
			m_handler.invoke(GET_UIDS_EX3_IIC, __args, m_context);
		}
		catch (oca_abuse e) {
			throw e;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	/**
	 * Returns the handler's Integer as an int. The ids holder receives the object IDs the handler
	 * writes into it.
	 */
	public int prepare_commit(int handle, InfoWireObjectIDsHolder ids) throws oca_abuse
	{
		Object[] __args = new Object[] { new Integer(handle), ids };
		try {
			Object result = m_handler.invoke(PREPARE_COMMIT_IC, __args, m_context);
			return ((Integer)result).intValue();
		}
		catch (oca_abuse e) {
			throw e;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	/**
	 * Takes the same arguments as prepare_commit but uses the Ex holder type. Its lookup is on
	 * InfoStoreEx2Operations.
	 */
	public int prepare_commitEx2(int handle, InfoWireObjectIDExsHolder ids) throws oca_abuse
	{
		Object[] __args = new Object[] { new Integer(handle), ids };
		try {
			Object result = m_handler.invoke(PREPARE_COMMIT_EX2_IC, __args, m_context);
			return ((Integer)result).intValue();
		}
		catch (oca_abuse e) {
			throw e;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	/**
	 * Adds flags as the second argument; otherwise it works like prepare_commitEx2.
	 */
	public int prepare_commitEx3(int handle, int flags, InfoWireObjectIDExsHolder ids)
		throws oca_abuse
	{
		Object[] __args = new Object[] { new Integer(handle), new Integer(flags), ids };
		try {
			Object result = m_handler.invoke(PREPARE_COMMIT_EX3_IIC, __args, m_context);
			return ((Integer)result).intValue();
		}
		catch (oca_abuse e) {
			throw e;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	/**
	 * The query string goes through unchanged. A null query reaches the handler as a null element
	 * in the array.
	 */
	public int query(int handle, String query, InfoWireObjectsHolder results)
		throws oca_abuse
	{
		Object[] __args = new Object[] { new Integer(handle), query, results };
		try {
			Object result = m_handler.invoke(QUERY_IJC, __args, m_context);
			return ((Integer)result).intValue();
		}
		catch (oca_abuse e) {
			throw e;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	/**
	 * Adds an iterator holder after the results holder, so the handler can fill in both.
	 */
	public int queryEx(
		int handle,
		String query,
		InfoWireObjectsHolder results,
		InfoObjectWireIteratorHolder iterator)
		throws oca_abuse
	{
		Object[] __args = new Object[] { new Integer(handle), query, results, iterator };
		try {
			Object result = m_handler.invoke(QUERY_EX_IJCC, __args, m_context);
			return ((Integer)result).intValue();
		}
		catch (oca_abuse e) {
			throw e;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	/**
	 * Follows the queryEx pattern with flags added second and the 3 holder types.
	 */
	public int queryEx3(
		int handle,
		int flags,
		String query,
		InfoWireObjects3Holder results,
		InfoObjectWireIteratorEx3Holder iterator)
		throws oca_abuse
	{
		Object[] __args =
			new Object[] {
				new Integer(handle),
				new Integer(flags),
				query,
				results,
				iterator };
		try {
			Object result = m_handler.invoke(QUERY_EX3_IIJCC, __args, m_context);
			return ((Integer)result).intValue();
		}
		catch (oca_abuse e) {
			throw e;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	/**
	 * Same argument layout as queryEx3, with the _XRL4 results and iterator holders.
	 */
	public int query_XRL4(
		int handle,
		int flags,
		String query,
		InfoWireObjects_XRL4Holder results,
		InfoObjectWireIterator_XRL4Holder iterator)
		throws oca_abuse
	{
		Object[] __args =
			new Object[] {
				new Integer(handle),
				new Integer(flags),
				query,
				results,
				iterator };
		try {
			Object result = m_handler.invoke(QUERY_XRL4_IIJCC, __args, m_context);
			return ((Integer)result).intValue();
		}
		catch (oca_abuse e) {
			throw e;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	public int register_query(
		int handle,
		String query,
		int flags,
		InfoCollectionListener listener)
		throws oca_abuse
	{
		// Flags sits third here, after the query, unlike the other flagged operations. For
		// example, handle 1, query q and flags 4 give [1, q, 4, listener].
		Object[] __args =
			new Object[] { new Integer(handle), query, new Integer(flags), listener };
		try {
			Object result = m_handler.invoke(REGISTER_QUERY_IJIC, __args, m_context);
			return ((Integer)result).intValue();
		}
		catch (oca_abuse e) {
			throw e;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

	/**
	 * The only argument is the boxed handle, and no value is returned, but oca_abuse is still
	 * passed through.
	 */
	public void unregister_query(int handle) throws oca_abuse
	{
		Object[] __args = new Object[] { new Integer(handle)};
		try {
			m_handler.invoke(UNREGISTER_QUERY_I, __args, m_context);
		}
		catch (oca_abuse e) {
			throw e;
		}
		catch (Exception e) {
			throw (RuntimeException)e;
		}
	}

    /**
     * This method has no Method constant of its own and does not call the handler directly. It
     * reuses _get_interface_def, so it goes through the same handler call and context.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        // The object returned by _get_interface_def must be an InterfaceDef, or this cast fails
        // with ClassCastException.
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef) _get_interface_def();
    }
}

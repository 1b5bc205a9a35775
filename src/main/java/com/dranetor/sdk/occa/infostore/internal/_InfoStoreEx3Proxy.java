/*
 * Routes each call on this info store object, including the standard CORBA object operations,
 * through one shared IProxyHandler instead of doing any work locally. Each method packs its
 * arguments into an Object array in declaration order, boxing ints, and calls the handler's invoke
 * with a cached reflective Method and the current context map. The handler's return value is cast
 * or unboxed to the declared return type. A thrown oca_abuse is rethrown unchanged, and any other
 * exception is cast to RuntimeException, so the handler must throw no other checked exception.
 * setContext replaces the map that every later call passes to the handler.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoCollectionListener;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIteratorEx3Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIteratorHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx2;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx2Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx3Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreExOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectIDExsHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectIDsHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjects3Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectsHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.UIDsHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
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
 * Implements both the Ex3 operations and InfoStoreEx2, so one instance serves every operation
 * declared below. The class is package-private, so it can only be created from within this
 * package.
 */
class _InfoStoreEx3Proxy extends Object implements InfoStoreEx3Operations, InfoStoreEx2, IDLEntity
{
   /**
    * Receives every forwarded call. It is set only in the constructors and never changed
    * afterwards.
    */
   private IProxyHandler m_handler;
   /**
    * Read again on each call, so a map installed by setContext applies to every later invocation,
    * not only to new proxies.
    */
   private Map m_context;
   /**
    * Each Method is resolved once, at class load, from its declaring interface, name and parameter
    * types, and is the handler's only clue to which operation is being called. The two
    * _create_request overloads share a name, so they are told apart only by their parameter
    * arrays, this one with six types and the next with four. A null parameter array stands for a
    * method without arguments.
    */
   private static final Method CREATE_REQUEST_WITH_EXCEPTIONS_METHOD = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[] {com.dranetor.thirdparty.org.omg.CORBA.Context.class, String.class, com.dranetor.thirdparty.org.omg.CORBA.NVList.class, com.dranetor.thirdparty.org.omg.CORBA.NamedValue.class, com.dranetor.thirdparty.org.omg.CORBA.ExceptionList.class, com.dranetor.thirdparty.org.omg.CORBA.ContextList.class });
   private static final Method CREATE_REQUEST_METHOD = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[] {com.dranetor.thirdparty.org.omg.CORBA.Context.class, String.class, com.dranetor.thirdparty.org.omg.CORBA.NVList.class, com.dranetor.thirdparty.org.omg.CORBA.NamedValue.class });
   private static final Method DUPLICATE_METHOD = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_duplicate", null);
   private static final Method GET_DOMAIN_MANAGERS_METHOD = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_domain_managers", null);
   private static final Method GET_INTERFACE_DEF_METHOD = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_interface_def", null);
   private static final Method GET_POLICY_METHOD = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_policy", new Class[] {Integer.TYPE });
   private static final Method HASH_METHOD = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_hash", new Class[] {Integer.TYPE });
   private static final Method IS_A_METHOD = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_a", new Class[] {String.class });
   private static final Method IS_EQUIVALENT_METHOD = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_equivalent", new Class[] {com.dranetor.thirdparty.org.omg.CORBA.Object.class });
   private static final Method NON_EXISTENT_METHOD = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_non_existent", null);
   private static final Method RELEASE_METHOD = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_release", null);
   private static final Method REQUEST_METHOD = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_request", new Class[] {String.class });
   private static final Method SET_POLICY_OVERRIDE_METHOD = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_set_policy_override", new Class[] {com.dranetor.thirdparty.org.omg.CORBA.Policy[].class, com.dranetor.thirdparty.org.omg.CORBA.SetOverrideType.class });
   /**
    * For the info store operations the class argument is the interface that declares each method,
    * such as InfoStoreOperations for commit and InfoStoreEx3Operations for commitEx3. Each
    * parameter array must match the signature of the method below that uses the constant.
    */
   private static final Method COMMIT_METHOD = ProxyHelper.method(InfoStoreOperations.class, "commit", new Class[] {Integer.TYPE, info_wire_ob[].class, InfoWireObjectsHolder.class });
   private static final Method COMMIT_EX3_METHOD = ProxyHelper.method(InfoStoreEx3Operations.class, "commitEx3", new Class[] {Integer.TYPE, Integer.TYPE, info_wire_ob3[].class, InfoWireObjects3Holder.class });
   private static final Method FREE_METHOD = ProxyHelper.method(InfoStoreOperations.class, "free", null);
   private static final Method FREE_EX3_METHOD = ProxyHelper.method(InfoStoreEx3Operations.class, "freeEx3", new Class[] {Integer.TYPE });
   private static final Method GET_UIDS_METHOD = ProxyHelper.method(InfoStoreEx2Operations.class, "getUIDs", new Class[] {Integer.TYPE, UIDsHolder.class });
   private static final Method GET_UIDS_EX3_METHOD = ProxyHelper.method(InfoStoreEx3Operations.class, "getUIDsEx3", new Class[] {Integer.TYPE, Integer.TYPE, UIDsHolder.class });
   private static final Method PREPARE_COMMIT_METHOD = ProxyHelper.method(InfoStoreOperations.class, "prepare_commit", new Class[] {Integer.TYPE, InfoWireObjectIDsHolder.class });
   private static final Method PREPARE_COMMIT_EX2_METHOD = ProxyHelper.method(InfoStoreEx2Operations.class, "prepare_commitEx2", new Class[] {Integer.TYPE, InfoWireObjectIDExsHolder.class });
   private static final Method PREPARE_COMMIT_EX3_METHOD = ProxyHelper.method(InfoStoreEx3Operations.class, "prepare_commitEx3", new Class[] {Integer.TYPE, Integer.TYPE, InfoWireObjectIDExsHolder.class });
   private static final Method QUERY_METHOD = ProxyHelper.method(InfoStoreOperations.class, "query", new Class[] {Integer.TYPE, String.class, InfoWireObjectsHolder.class });
   private static final Method QUERY_EX_METHOD = ProxyHelper.method(InfoStoreExOperations.class, "queryEx", new Class[] {Integer.TYPE, String.class, InfoWireObjectsHolder.class, InfoObjectWireIteratorHolder.class });
   private static final Method QUERY_EX3_METHOD = ProxyHelper.method(InfoStoreEx3Operations.class, "queryEx3", new Class[] {Integer.TYPE, Integer.TYPE, String.class, InfoWireObjects3Holder.class, InfoObjectWireIteratorEx3Holder.class });
   private static final Method REGISTER_QUERY_METHOD = ProxyHelper.method(InfoStoreOperations.class, "register_query", new Class[] {Integer.TYPE, String.class, Integer.TYPE, InfoCollectionListener.class });
   private static final Method UNREGISTER_QUERY_METHOD = ProxyHelper.method(InfoStoreOperations.class, "unregister_query", new Class[] {Integer.TYPE });

   /**
    * Without a caller-supplied map, calls carry IProxyHandler.NO_CONTEXT until setContext is used.
    */
   _InfoStoreEx3Proxy(IProxyHandler handler)
   {
      this.m_handler = handler;
      this.m_context = IProxyHandler.NO_CONTEXT;
   }

   /**
    * The given map is kept as is, not copied, so later changes the caller makes to it are seen by
    * later calls.
    */
   _InfoStoreEx3Proxy(IProxyHandler handler, Map context)
   {
      this.m_handler = handler;
      this.m_context = context;
   }

   /**
    * Returns the stored reference itself, so changes made to the returned map affect later calls.
    */
   public Map getContext()
   {
      return this.m_context;
   }

   public void setContext(Map context)
   {
      this.m_context = context;
   }

   public Request _create_request(Context ctx, String operation, NVList argList, NamedValue resultValue, ExceptionList exceptions, ContextList contexts)
   {
      // The array order must match the parameter types of CREATE_REQUEST_WITH_EXCEPTIONS_METHOD:
      // context, operation name, argument list, result, exceptions, contexts.
      Object[] params = new Object[] {ctx, operation, argList, resultValue, exceptions, contexts};

      try {
         Object result = this.m_handler.invoke(CREATE_REQUEST_WITH_EXCEPTIONS_METHOD, params, this.m_context);
         return (Request)result;
      } catch (Exception e) {
         // The cast holds only while the handler throws unchecked exceptions here; this method
         // declares no checked exception it could pass on.
         throw (RuntimeException)e;
      }
   }

   public Request _create_request(Context ctx, String operation, NVList argList, NamedValue resultValue)
   {
      // Same as the six-argument overload, minus the exception and context lists, paired with the
      // four-type CREATE_REQUEST_METHOD.
      Object[] params = new Object[] {ctx, operation, argList, resultValue};

      try {
         Object result = this.m_handler.invoke(CREATE_REQUEST_METHOD, params, this.m_context);
         return (Request)result;
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate()
   {
      try {
         // Passes null rather than an empty array as the parameter list, matching the null
         // parameter types used to look up DUPLICATE_METHOD.
         Object result = this.m_handler.invoke(DUPLICATE_METHOD, null, this.m_context);
         return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public DomainManager[] _get_domain_managers()
   {
      try {
         // The handler must return a DomainManager array or null, otherwise the cast fails with
         // ClassCastException.
         Object result = this.m_handler.invoke(GET_DOMAIN_MANAGERS_METHOD, null, this.m_context);
         return (DomainManager[])result;
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def()
   {
      try {
         // Also reached through _get_interface, which casts this result further to InterfaceDef.
         Object result = this.m_handler.invoke(GET_INTERFACE_DEF_METHOD, null, this.m_context);
         return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public Policy _get_policy(int policyType)
   {
      // The int is boxed because the parameter array holds only objects. The handler receives an
      // Integer matching the Integer.TYPE entry in GET_POLICY_METHOD.
      Object[] params = new Object[] {new Integer(policyType)};

      try {
         Object result = this.m_handler.invoke(GET_POLICY_METHOD, params, this.m_context);
         return (Policy)result;
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public int _hash(int maximum)
   {
      Object[] params = new Object[] {new Integer(maximum)};

      try {
         Object result = this.m_handler.invoke(HASH_METHOD, params, this.m_context);
         // Unboxing requires a non-null Integer from the handler. A null result would throw
         // NullPointerException at intValue.
         return ((Integer)result).intValue();
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public boolean _is_a(String repositoryId)
   {
      Object[] params = new Object[] {repositoryId};

      try {
         Object result = this.m_handler.invoke(IS_A_METHOD, params, this.m_context);
         // Same rule for booleans: the handler must return a non-null Boolean.
         return ((Boolean)result).booleanValue();
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object other)
   {
      Object[] params = new Object[] {other};

      try {
         Object result = this.m_handler.invoke(IS_EQUIVALENT_METHOD, params, this.m_context);
         // The other object is passed as given, and null is not checked here.
         return ((Boolean)result).booleanValue();
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public boolean _non_existent()
   {
      try {
         Object result = this.m_handler.invoke(NON_EXISTENT_METHOD, null, this.m_context);
         // Same Boolean rule as _is_a.
         return ((Boolean)result).booleanValue();
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public void _release()
   {
      try {
         // The return value of invoke is ignored because the operation is void.
         this.m_handler.invoke(RELEASE_METHOD, null, this.m_context);
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public Request _request(String operation)
   {
      Object[] params = new Object[] {operation};

      try {
         // The operation name is passed through unchecked. Whatever Request the handler builds is
         // returned as is.
         Object result = this.m_handler.invoke(REQUEST_METHOD, params, this.m_context);
         return (Request)result;
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(Policy[] policies, SetOverrideType setAdd)
   {
      // The policy array and override type are passed by reference, in the order
      // SET_POLICY_OVERRIDE_METHOD declares.
      Object[] params = new Object[] {policies, setAdd};

      try {
         Object result = this.m_handler.invoke(SET_POLICY_OVERRIDE_METHOD, params, this.m_context);
         return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public int commit(int options, info_wire_ob[] objects, InfoWireObjectsHolder committed)
      throws oca_abuse
   {
      // The holder itself goes into the array, not its contents, so anything the handler stores in
      // committed is seen by the caller after return, in the usual CORBA out-parameter style.
      Object[] params = new Object[] {new Integer(options), objects, committed};

      try {
         Object result = this.m_handler.invoke(COMMIT_METHOD, params, this.m_context);
         return ((Integer)result).intValue();
      } catch (oca_abuse e) {
         throw e;
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public int commitEx3(int options, int extOptions, info_wire_ob3[] objects, InfoWireObjects3Holder committed)
      throws oca_abuse
   {
      // Both ints are boxed separately, options first and extOptions second. For example, options
      // 1 and extOptions 2 give the array {1, 2, objects, committed}, matching the two
      // Integer.TYPE entries leading COMMIT_EX3_METHOD.
      Object[] params = new Object[] {new Integer(options), new Integer(extOptions), objects, committed};

      try {
         Object result = this.m_handler.invoke(COMMIT_EX3_METHOD, params, this.m_context);
         return ((Integer)result).intValue();
      } catch (oca_abuse e) {
         throw e;
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public void free()
   {
      try {
         // No arguments, so null is passed as the parameter array, as FREE_METHOD was looked up
         // with null types.
         this.m_handler.invoke(FREE_METHOD, null, this.m_context);
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public void freeEx3(int options)
   {
      // Unlike free, this variant carries one boxed options value and can throw only unchecked
      // exceptions.
      Object[] params = new Object[] {new Integer(options)};

      try {
         this.m_handler.invoke(FREE_EX3_METHOD, params, this.m_context);
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public void getUIDs(int options, UIDsHolder uids)
      throws oca_abuse
   {
      // The operation returns nothing directly. Results come back only through the uids holder,
      // which the handler fills.
      Object[] params = new Object[] {new Integer(options), uids};

      try {
         this.m_handler.invoke(GET_UIDS_METHOD, params, this.m_context);
      } catch (oca_abuse e) {
         throw e;
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public void getUIDsEx3(int options, int extOptions, UIDsHolder uids)
      throws oca_abuse
   {
      // Same as getUIDs with extOptions placed second, matching GET_UIDS_EX3_METHOD.
      Object[] params = new Object[] {new Integer(options), new Integer(extOptions), uids};

      try {
         this.m_handler.invoke(GET_UIDS_EX3_METHOD, params, this.m_context);
      } catch (oca_abuse e) {
         throw e;
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public int prepare_commit(int options, InfoWireObjectIDsHolder ids)
      throws oca_abuse
   {
      // The int result comes from the handler's Integer, and the ids holder carries the out value
      // back.
      Object[] params = new Object[] {new Integer(options), ids};

      try {
         Object result = this.m_handler.invoke(PREPARE_COMMIT_METHOD, params, this.m_context);
         return ((Integer)result).intValue();
      } catch (oca_abuse e) {
         throw e;
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public int prepare_commitEx2(int options, InfoWireObjectIDExsHolder ids)
      throws oca_abuse
   {
      // Same shape as prepare_commit but with the InfoWireObjectIDExsHolder type that
      // PREPARE_COMMIT_EX2_METHOD declares.
      Object[] params = new Object[] {new Integer(options), ids};

      try {
         Object result = this.m_handler.invoke(PREPARE_COMMIT_EX2_METHOD, params, this.m_context);
         return ((Integer)result).intValue();
      } catch (oca_abuse e) {
         throw e;
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public int prepare_commitEx3(int options, int extOptions, InfoWireObjectIDExsHolder ids)
      throws oca_abuse
   {
      // Adds extOptions as the second element, matching PREPARE_COMMIT_EX3_METHOD.
      Object[] params = new Object[] {new Integer(options), new Integer(extOptions), ids};

      try {
         Object result = this.m_handler.invoke(PREPARE_COMMIT_EX3_METHOD, params, this.m_context);
         return ((Integer)result).intValue();
      } catch (oca_abuse e) {
         throw e;
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public int query(int options, String query, InfoWireObjectsHolder objects)
      throws oca_abuse
   {
      // The query string is forwarded unchanged, with no parsing or null check here.
      Object[] params = new Object[] {new Integer(options), query, objects};

      try {
         Object result = this.m_handler.invoke(QUERY_METHOD, params, this.m_context);
         return ((Integer)result).intValue();
      } catch (oca_abuse e) {
         throw e;
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public int queryEx(int options, String query, InfoWireObjectsHolder objects, InfoObjectWireIteratorHolder iterator)
      throws oca_abuse
   {
      // Two holders travel together, the object batch and an iterator holder, and either may be
      // filled by the handler.
      Object[] params = new Object[] {new Integer(options), query, objects, iterator};

      try {
         Object result = this.m_handler.invoke(QUERY_EX_METHOD, params, this.m_context);
         return ((Integer)result).intValue();
      } catch (oca_abuse e) {
         throw e;
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public int queryEx3(int options, int extOptions, String query, InfoWireObjects3Holder objects, InfoObjectWireIteratorEx3Holder iterator)
      throws oca_abuse
   {
      // Five arguments in declaration order: two boxed ints, the query string, then the Ex3 object
      // and iterator holders.
      Object[] params = new Object[] {new Integer(options), new Integer(extOptions), query, objects, iterator};

      try {
         Object result = this.m_handler.invoke(QUERY_EX3_METHOD, params, this.m_context);
         return ((Integer)result).intValue();
      } catch (oca_abuse e) {
         throw e;
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public int register_query(int options, String query, int notifyOptions, InfoCollectionListener listener)
      throws oca_abuse
   {
      // notifyOptions is boxed into the third slot, between the query and the listener, following
      // REGISTER_QUERY_METHOD's parameter types. The listener reference is passed on as is.
      Object[] params = new Object[] {new Integer(options), query, new Integer(notifyOptions), listener};

      try {
         Object result = this.m_handler.invoke(REGISTER_QUERY_METHOD, params, this.m_context);
         // The Integer the handler returns becomes this method's int result.
         return ((Integer)result).intValue();
      } catch (oca_abuse e) {
         throw e;
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

   public void unregister_query(int queryId)
      throws oca_abuse
   {
      // The id is boxed into a one-element array, the only parameter UNREGISTER_QUERY_METHOD
      // declares.
      Object[] params = new Object[] {new Integer(queryId)};

      try {
         this.m_handler.invoke(UNREGISTER_QUERY_METHOD, params, this.m_context);
      } catch (oca_abuse e) {
         throw e;
      } catch (Exception e) {
         throw (RuntimeException)e;
      }
   }

    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        // Has no Method constant of its own; it reuses the handler call in _get_interface_def and
        // needs that result to be an InterfaceDef, or the cast throws ClassCastException.
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef) _get_interface_def();
    }
}

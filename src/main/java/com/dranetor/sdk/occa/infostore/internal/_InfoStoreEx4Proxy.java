/*
 * Forwards the InfoStore operations it implements (the query and commit calls, including the Ex,
 * Ex2, Ex3 and Ex4 additions) and the CORBA-style underscore operations to a single IProxyHandler.
 * It does not talk to a store itself. Each method boxes its int arguments and packs them with its
 * other arguments into an Object array in declaration order. It then calls the handler with a
 * reflected Method naming the operation, together with the current context map. The Method
 * constants are resolved once in the static initializer. Results come back as Object and are cast
 * or unboxed to the declared type; oca_abuse passes through unchanged and other exceptions are
 * rethrown as RuntimeException.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoCollectionListener;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIteratorBatch3Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIteratorEx3Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIteratorHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx3;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx4Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectIDExsHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectIDsHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjects3Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectsBatch3Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectsHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.UIDsHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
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

/**
 * Implements InfoStoreEx4Operations and InfoStoreEx3 together, so one instance can serve callers
 * of either type. It holds no store data, only the handler and the context map.
 */
class _InfoStoreEx4Proxy
   implements InfoStoreEx4Operations, InfoStoreEx3, IDLEntity
{

   /**
    * Reflected operation identities, one for each forwarded operation; the handler receives one on
    * every call to learn which operation is meant. They are final and assigned only in the static
    * block at the end of the class, so any exception thrown by a lookup happens during class
    * initialization, not when a method is called.
    */
   private static final Method _CREATE_REQUEST_CJCC;
   private static final Method _CREATE_REQUEST_CJCCCC;
   private static final Method _DUPLICATE;
   private static final Method _GET_DOMAIN_MANAGERS;
   private static final Method _GET_INTERFACE_DEF;
   private static final Method _GET_POLICY_I;
   private static final Method _HASH_I;
   private static final Method _IS_A_J;
   private static final Method _IS_EQUIVALENT_C;
   private static final Method _NON_EXISTENT;
   private static final Method _RELEASE;
   private static final Method _REQUEST_J;
   private static final Method _SET_POLICY_OVERRIDE_CC;
   private static final Method BATCH_QUERY_IJCC;
   private static final Method COMMIT_ICC;
   private static final Method COMMIT_EX3_IICC;
   private static final Method COMMIT_EX4_IICCCC;
   private static final Method FREE;
   private static final Method FREE_EX3_I;
   private static final Method GET_UIDS_IC;
   private static final Method GET_UIDS_EX3_IIC;
   private static final Method PREPARE_COMMIT_IC;
   private static final Method PREPARE_COMMIT_EX2_IC;
   private static final Method PREPARE_COMMIT_EX3_IIC;
   private static final Method QUERY_IJC;
   private static final Method QUERY_EX_IJCC;
   private static final Method QUERY_EX3_IIJCC;
   private static final Method REGISTER_QUERY_IJIC;
   private static final Method UNREGISTER_QUERY_I;
   /**
    * Receives every call; it is set only by the constructors and has no setter, so all calls on
    * one proxy reach the same handler.
    */
   private IProxyHandler m_handler;
   /**
    * Passed as the third argument of each invoke and read at call time, so a map given to
    * setContext applies only to calls made after it.
    */
   private Map m_context;


   /**
    * Stores IProxyHandler.NO_CONTEXT so that m_context holds that value instead of null when no
    * map is supplied.
    */
   _InfoStoreEx4Proxy(IProxyHandler handler)
   {
      m_handler = handler;
      m_context = IProxyHandler.NO_CONTEXT;
   }

   /**
    * Stores the given map as is; if it is null, the handler receives null as the context on every
    * call until setContext replaces it.
    */
   _InfoStoreEx4Proxy(IProxyHandler handler, Map context)
   {
      m_handler = handler;
      m_context = context;
   }

   /**
    * Returns the stored map object itself, not a copy.
    */
   public Map getContext()
   {
      return m_context;
   }

   public void setContext(Map context)
   {
      m_context = context;
   }

   /**
    * Forwards the four-argument request creation. The handler's result is cast to Request, so a
    * result of another type fails here with ClassCastException.
    */
   public Request _create_request(Context ctx, String operation, NVList argList, NamedValue result)
   {
      Object params[] = {
         ctx, operation, argList, result
      };
      try
      {
         Object result0 = m_handler.invoke(_CREATE_REQUEST_CJCC, params, m_context);
         return (Request)result0;
      }
      catch(Exception e)
      {
         // Any exception from the handler is rethrown through a cast to RuntimeException, which
         // lets this method declare no checked exceptions; unchecked exceptions reach the caller
         // unchanged.
         throw (RuntimeException)e;
      }
   }

   /**
    * Same as the four-argument form with exception and context lists added. It uses its own Method
    * constant, which is how the handler tells the two overloads apart.
    */
   public Request _create_request(Context ctx, String operation, NVList argList, NamedValue result, ExceptionList exceptions, ContextList contexts)
   {
      Object params[] = {
         ctx, operation, argList, result, exceptions, contexts
      };
      try
      {
         Object result0 = m_handler.invoke(_CREATE_REQUEST_CJCCCC, params, m_context);
         return (Request)result0;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate()
   {
      try
      {
         // No-argument operations hand the handler null, not an empty array, as the parameter
         // list.
         Object result = m_handler.invoke(_DUPLICATE, null, m_context);
         return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   public DomainManager[] _get_domain_managers()
   {
      try
      {
         Object result = m_handler.invoke(_GET_DOMAIN_MANAGERS, null, m_context);
         return (DomainManager[])result;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def()
   {
      try
      {
         Object result = m_handler.invoke(_GET_INTERFACE_DEF, null, m_context);
         return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   public Policy _get_policy(int policyType)
   {
      // The int is boxed because the array holds only objects. This matches the Integer.TYPE
      // parameter registered for _GET_POLICY_I.
      Object params[] = {
         new Integer(policyType)
      };
      try
      {
         Object result = m_handler.invoke(_GET_POLICY_I, params, m_context);
         return (Policy)result;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   /**
    * Example: _hash(100) sends params {Integer 100}; if the handler returns Integer 42, the method
    * returns 42. A null result would throw NullPointerException when unboxed, so the handler has
    * to return a non-null Integer.
    */
   public int _hash(int maximum)
   {
      Object params[] = {
         new Integer(maximum)
      };
      try
      {
         Object result = m_handler.invoke(_HASH_I, params, m_context);
         return ((Integer)result).intValue();
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   /**
    * The Boolean result is unboxed the same way, so the handler's answer must be a non-null
    * Boolean.
    */
   public boolean _is_a(String repositoryId)
   {
      Object params[] = {
         repositoryId
      };
      try
      {
         Object result = m_handler.invoke(_IS_A_J, params, m_context);
         return ((Boolean)result).booleanValue();
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   /**
    * The other object is passed as is; the comparison is left entirely to the handler.
    */
   public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object other)
   {
      Object params[] = {
         other
      };
      try
      {
         Object result = m_handler.invoke(_IS_EQUIVALENT_C, params, m_context);
         return ((Boolean)result).booleanValue();
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   public boolean _non_existent()
   {
      try
      {
         Object result = m_handler.invoke(_NON_EXISTENT, null, m_context);
         return ((Boolean)result).booleanValue();
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   public void _release()
   {
      try
      {
         // For void operations, whatever the handler returns is ignored.
         m_handler.invoke(_RELEASE, null, m_context);
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   public Request _request(String operation)
   {
      Object params[] = {
         operation
      };
      try
      {
         Object result = m_handler.invoke(_REQUEST_J, params, m_context);
         return (Request)result;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   /**
    * The policies array goes into params as a single element, not spread out, so the handler sees
    * two parameters matching the two types registered for _SET_POLICY_OVERRIDE_CC.
    */
   public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(Policy policies[], SetOverrideType setOverrideType)
   {
      Object params[] = {
         policies, setOverrideType
      };
      try
      {
         Object result = m_handler.invoke(_SET_POLICY_OVERRIDE_CC, params, m_context);
         return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   /**
    * Nothing is returned directly. The two holders travel by reference in the params array, so
    * whatever the handler stores in them is what the caller reads after the call.
    */
   @Override
   public void batchQuery(int param, String params[],
                          InfoWireObjectsBatch3Holder objects, InfoObjectWireIteratorBatch3Holder iterators)
      throws oca_abuse
   {
      Object opParams[] = {
         new Integer(param), params, objects, iterators
      };
      try
      {
         m_handler.invoke(BATCH_QUERY_IJCC, opParams, m_context);
         return;
      }
      catch(oca_abuse e)
      {
         // This catch is placed before the general Exception handler, as Java requires for the
         // more specific type. That way the declared oca_abuse reaches the caller unchanged
         // instead of going through the RuntimeException cast.
         throw e;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   /**
    * The int result comes from the handler's Integer. Any objects the handler places in ret are
    * seen by the caller, because the holder itself is in the params array.
    */
   public int commit(int param, info_wire_ob objs[], InfoWireObjectsHolder ret)
      throws oca_abuse
   {
      Object params[] = {
         new Integer(param), objs, ret
      };
      try
      {
         Object result = m_handler.invoke(COMMIT_ICC, params, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse e)
      {
         throw e;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   public int commitEx3(int token, int flags, info_wire_ob3 wireObjects[],
                        InfoWireObjects3Holder errorResults)
      throws oca_abuse
   {
      // Integer.valueOf boxes just as new Integer does elsewhere in this class. The handler
      // receives equal Integer values either way, though valueOf may return a shared cached
      // instance for small values.
      Object[] p = {Integer.valueOf(token), Integer.valueOf(flags), wireObjects, errorResults};
      try
      {
         Object result = m_handler.invoke(COMMIT_EX3_IICC, p, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse e)
      {
         throw e;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   /**
    * Extends commitEx3 with two SeqAnyHolder outputs. All six arguments keep their declaration
    * order, matching the six types registered for COMMIT_EX4_IICCCC; reordering p would pair
    * values with the wrong parameter slots.
    */
   @Override
   public int commitEx4(int token, int flags, info_wire_ob3 wireObjects[],
                        InfoWireObjects3Holder errorResults, SeqAnyHolder errors, SeqAnyHolder errorDetails)
      throws oca_abuse
   {
      Object[] p = {Integer.valueOf(token), Integer.valueOf(flags), wireObjects,
         errorResults, errors, errorDetails};
      try
      {
         Object result = m_handler.invoke(COMMIT_EX4_IICCCC, p, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse e)
      {
         throw e;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   /**
    * Takes no arguments, so the handler gets null as params, as with the no-argument underscore
    * methods.
    */
   @Override
   public void free()
   {
      try
      {
         m_handler.invoke(FREE, null, m_context);
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   /**
    * Declares no oca_abuse, so every exception from the handler goes through the RuntimeException
    * cast.
    */
   public void freeEx3(int param)
   {
      Object params[] = {
         new Integer(param)
      };
      try
      {
         m_handler.invoke(FREE_EX3_I, params, m_context);
         return;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   /**
    * Returns nothing directly; the ids reach the caller only through the UIDsHolder passed to the
    * handler.
    */
   public void getUIDs(int param, UIDsHolder ids)
      throws oca_abuse
   {
      Object params[] = {
         new Integer(param), ids
      };
      try
      {
         m_handler.invoke(GET_UIDS_IC, params, m_context);
         return;
      }
      catch(oca_abuse e)
      {
         throw e;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   /**
    * The filter int sits between the first int and the holder, following the int, int, holder
    * order registered for GET_UIDS_EX3_IIC.
    */
   @Override
   public void getUIDsEx3(int oid, int filter, UIDsHolder out)
      throws oca_abuse
   {
      Object[] p = {Integer.valueOf(oid), Integer.valueOf(filter), out};
      try
      {
         m_handler.invoke(GET_UIDS_EX3_IIC, p, m_context);
         return;
      }
      catch(oca_abuse e)
      {
         throw e;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   /**
    * Returns the handler's Integer as int. The ids holder is filled by the handler, not by this
    * method.
    */
   public int prepare_commit(int param, InfoWireObjectIDsHolder ids)
      throws oca_abuse
   {
      Object params[] = {
         new Integer(param), ids
      };
      try
      {
         Object result = m_handler.invoke(PREPARE_COMMIT_IC, params, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse e)
      {
         throw e;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   /**
    * Same pattern as prepare_commit, but with the InfoWireObjectIDExsHolder and the Method looked
    * up on InfoStoreEx2Operations.
    */
   public int prepare_commitEx2(int token, InfoWireObjectIDExsHolder holder)
      throws oca_abuse
   {
      Object[] p = {Integer.valueOf(token), holder};
      try
      {
         Object result = m_handler.invoke(PREPARE_COMMIT_EX2_IC, p, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse e)
      {
         throw e;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   /**
    * Adds a second int ahead of the holder; its result is unboxed like the other prepare_commit
    * forms.
    */
   @Override
   public int prepare_commitEx3(int token, int params, InfoWireObjectIDExsHolder holder)
      throws oca_abuse
   {
      Object[] p = {Integer.valueOf(token), Integer.valueOf(params), holder};
      try
      {
         Object result = m_handler.invoke(PREPARE_COMMIT_EX3_IIC, p, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse e)
      {
         throw e;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   /**
    * The query string is passed as is. The int result and the contents of ret both come from the
    * handler.
    */
   public int query(int param, String query, InfoWireObjectsHolder ret)
      throws oca_abuse
   {
      Object params[] = {
         new Integer(param), query, ret
      };
      try
      {
         Object result = m_handler.invoke(QUERY_IJC, params, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse e)
      {
         throw e;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   /**
    * Like query with an extra iterator holder, which travels in the params array so the handler
    * can fill it.
    */
   public int queryEx(int param, String query, InfoWireObjectsHolder ret, InfoObjectWireIteratorHolder iterator)
      throws oca_abuse
   {
      Object params[] = {
         new Integer(param), query, ret, iterator
      };
      try
      {
         Object result = m_handler.invoke(QUERY_EX_IJCC, params, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse e)
      {
         throw e;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   /**
    * Both ints are boxed ahead of the query string, matching the int, int, String, holder, holder
    * types registered for QUERY_EX3_IIJCC.
    */
   @Override
   public int queryEx3(int token, int parameter, String query,
                       InfoWireObjects3Holder ret, InfoObjectWireIteratorEx3Holder iterator)
      throws oca_abuse
   {
      Object[] p = {Integer.valueOf(token), Integer.valueOf(parameter), query, ret, iterator};
      try
      {
         Object result = m_handler.invoke(QUERY_EX3_IIJCC, p, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse e)
      {
         throw e;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   public int register_query(int param, String query, int datapt, InfoCollectionListener callback)
      throws oca_abuse
   {
      // The two ints are boxed separately and keep their positions on either side of the query
      // string; the callback is passed as is.
      Object params[] = {
         new Integer(param), query, new Integer(datapt), callback
      };
      try
      {
         Object result = m_handler.invoke(REGISTER_QUERY_IJIC, params, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse e)
      {
         throw e;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   /**
    * Forwards only the int; any oca_abuse from the handler is rethrown unchanged.
    */
   public void unregister_query(int param)
      throws oca_abuse
   {
      Object params[] = {
         new Integer(param)
      };
      try
      {
         m_handler.invoke(UNREGISTER_QUERY_I, params, m_context);
         return;
      }
      catch(oca_abuse e)
      {
         throw e;
      }
      catch(Exception e)
      {
         throw (RuntimeException)e;
      }
   }

   /**
    * Runs once when the class is initialized, before any constructor. Each lookup names the
    * declaring interface, the operation name and its exact parameter types, using Integer.TYPE for
    * primitive int and null when there are no parameters.
    */
   static
   {
      // The two _create_request overloads share a name, so only their parameter type lists tell
      // them apart.
      _CREATE_REQUEST_CJCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[]{
            Context.class, String.class, NVList.class, NamedValue.class});
      _CREATE_REQUEST_CJCCCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[]{
            Context.class, String.class, NVList.class, NamedValue.class, ExceptionList.class, ContextList.class});
      _DUPLICATE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_duplicate", null);
      _GET_DOMAIN_MANAGERS = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_domain_managers", null);
      _GET_INTERFACE_DEF = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_interface_def", null);
      _GET_POLICY_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_policy", new Class[]{
            Integer.TYPE});
      _HASH_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_hash", new Class[]{
            Integer.TYPE});
      _IS_A_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_a", new Class[]{
            String.class});
      _IS_EQUIVALENT_C = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_equivalent", new Class[]{
            com.dranetor.thirdparty.org.omg.CORBA.Object.class});
      _NON_EXISTENT = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_non_existent", null);
      _RELEASE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_release", null);
      _REQUEST_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_request", new Class[]{
            String.class});
      _SET_POLICY_OVERRIDE_CC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_set_policy_override", new Class[]{
            Policy[].class, SetOverrideType.class});
      // Each InfoStore operation is looked up on the interface that declares it, which ranges from
      // InfoStoreOperations up to InfoStoreEx4Operations; the parameter list must match that
      // interface's signature exactly.
      BATCH_QUERY_IJCC = ProxyHelper.method(
         com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx4Operations.class,
         "batchQuery",
         new Class[]{Integer.TYPE, String[].class, InfoWireObjectsBatch3Holder.class, InfoObjectWireIteratorBatch3Holder.class});
      COMMIT_ICC = ProxyHelper.method(
         com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreOperations.class,
         "commit",
         new Class[]{Integer.TYPE, info_wire_ob[].class, InfoWireObjectsHolder.class});
      COMMIT_EX3_IICC = ProxyHelper.method(
         com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx3Operations.class,
         "commitEx3",
         new Class[]{Integer.TYPE, Integer.TYPE, info_wire_ob3[].class, InfoWireObjects3Holder.class});
      COMMIT_EX4_IICCCC = ProxyHelper.method(
         com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx4Operations.class,
         "commitEx4",
         new Class[]{Integer.TYPE, Integer.TYPE, info_wire_ob3[].class, InfoWireObjects3Holder.class, SeqAnyHolder.class, SeqAnyHolder.class});
      FREE = ProxyHelper.method(
         com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreOperations.class,
         "free",
         null);
      FREE_EX3_I = ProxyHelper.method(
         com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx3Operations.class,
         "freeEx3",
         new Class[]{Integer.TYPE});
      GET_UIDS_IC = ProxyHelper.method(
         com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx2Operations.class,
         "getUIDs",
         new Class[]{Integer.TYPE, UIDsHolder.class});
      GET_UIDS_EX3_IIC = ProxyHelper.method(
         com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx3Operations.class,
         "getUIDsEx3",
         new Class[]{Integer.TYPE, Integer.TYPE, UIDsHolder.class});
      PREPARE_COMMIT_IC = ProxyHelper.method(
         com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreOperations.class,
         "prepare_commit",
         new Class[]{Integer.TYPE, InfoWireObjectIDsHolder.class});
      PREPARE_COMMIT_EX2_IC = ProxyHelper.method(
         com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx2Operations.class,
         "prepare_commitEx2",
         new Class[]{Integer.TYPE, InfoWireObjectIDExsHolder.class});
      PREPARE_COMMIT_EX3_IIC = ProxyHelper.method(
         com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx3Operations.class,
         "prepare_commitEx3",
         new Class[]{Integer.TYPE, Integer.TYPE, InfoWireObjectIDExsHolder.class});
      QUERY_IJC = ProxyHelper.method(
         com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreOperations.class,
         "query",
         new Class[]{Integer.TYPE, String.class, InfoWireObjectsHolder.class});
      QUERY_EX_IJCC = ProxyHelper.method(
         com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreExOperations.class,
         "queryEx",
         new Class[]{Integer.TYPE, String.class, InfoWireObjectsHolder.class, InfoObjectWireIteratorHolder.class});
      QUERY_EX3_IIJCC = ProxyHelper.method(
         com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx3Operations.class,
         "queryEx3",
         new Class[]{Integer.TYPE, Integer.TYPE, String.class, InfoWireObjects3Holder.class, InfoObjectWireIteratorEx3Holder.class});
      REGISTER_QUERY_IJIC = ProxyHelper.method(
         com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreOperations.class,
         "register_query",
         new Class[]{Integer.TYPE, String.class, Integer.TYPE, InfoCollectionListener.class});
      UNREGISTER_QUERY_I = ProxyHelper.method(
         com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreOperations.class,
         "unregister_query",
         new Class[]{Integer.TYPE});
   }

    /**
     * Has no Method constant of its own. It reuses _get_interface_def and casts the returned
     * object to InterfaceDef, so a handler result of another type fails the cast here.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef) _get_interface_def();
    }
}

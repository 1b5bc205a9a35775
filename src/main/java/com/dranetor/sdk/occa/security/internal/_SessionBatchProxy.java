/*
 * Sends every session, batch and CORBA object operation of this proxy to one IProxyHandler and
 * runs none of them itself. Each method packs its arguments into an Object array, boxing int
 * values, and calls invoke with a Method looked up once in the static initializer, plus the
 * current in-call context map. Operations without arguments pass null instead of an array. The
 * handler's return value is cast back to the declared type. oca_abuse passes through unchanged,
 * and any other exception is rethrown through a RuntimeException cast. The only instance state is
 * the handler and the context map, and setContext can swap the map between calls.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchInChunk;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchOutStreamHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionEx;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionExOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.Context;
import com.dranetor.thirdparty.org.omg.CORBA.ContextList;
import com.dranetor.thirdparty.org.omg.CORBA.DomainManager;
import com.dranetor.thirdparty.org.omg.CORBA.ExceptionList;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.NVList;
import com.dranetor.thirdparty.org.omg.CORBA.NamedValue;
import com.dranetor.thirdparty.org.omg.CORBA.Policy;
import com.dranetor.thirdparty.org.omg.CORBA.Request;
import com.dranetor.thirdparty.org.omg.CORBA.SetOverrideType;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Both constructors are package-private, so instances come only from code in this package. The
 * Method constants are shared by all instances, and they are the only thing that tells the handler
 * which interface operation a call stands for.
 */
class _SessionBatchProxy implements SessionBatchOperations, SessionEx, IDLEntity
{
   //
   // Constants
   //
   private static final Method ADM_GET_USER_ID_JJCC;
   /**
    * Each constant is assigned once in the static initializer at the end of the class. The JVM
    * runs it before any constructor, so every method below can rely on its constant being set.
    */
   private static final Method ADM_GET_USER_NAME_JJCC;
   private static final Method ADM_VALIDATE_GROUP_JJC;
   private static final Method ADM_VALIDATE_USER_JJC;
   private static final Method CHANGE_PASSWORD_JJ;
   private static final Method GET_LOGON_TOKEN_JIIC;
   /**
    * Looked up on SessionExOperations rather than SessionOperations. Its parameter list matches
    * GET_LOGON_TOKEN_JIIC except for the last type.
    */
   private static final Method GET_LOGON_TOKEN_EX_JIIC;
   private static final Method GET_PASSWORD_EXPIRY_C;
   private static final Method GET_SECONDARY_CREDENTIAL_JC;
   private static final Method GET_USER_INFO_CCCC;
   private static final Method GET_V7LOGON_TOKEN_JC;
   /**
    * Resolved on SessionBatchOperations, the interface that declares Process.
    */
   private static final Method PROCESS_CC;
   private static final Method RELEASE_TOKEN_B;
   /**
    * Looked up on SessionExOperations and takes a String. RELEASE_TOKEN_B is looked up on
    * SessionOperations and takes a byte array.
    */
   private static final Method RELEASE_TOKEN_EX_J;
   private static final Method SET_SECONDARY_CREDENTIAL_JJ;
   private static final Method USER_LOGOFF;
   /**
    * The two _create_request constants name overloads of the same CORBA Object operation. Only
    * their parameter-type lists tell them apart.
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
   /**
    * Looked up on SessionOperations with no parameter types, like USER_LOGOFF.
    */
   private static final Method FREE;

   /** In-call context passed along with each invocation. */
   private Map m_context;

   /** Handler to receive the invocation. */
   private IProxyHandler m_handler;

   /**
    * Create a new instance with no in-call context.
    *
    * @param handler handler to receive the invocations
    */
   _SessionBatchProxy(com.dranetor.enterprise.ocaframework.IProxyHandler handler)
   {
      // The handler is stored as given and is not checked here. A null handler would fail only
      // when a method first calls invoke on it.
      m_handler = handler;
      // Starts from the NO_CONTEXT value held by IProxyHandler rather than a new map. Every call
      // passes that same reference until setContext replaces it.
      m_context = IProxyHandler.NO_CONTEXT;
   }

   /**
    * Create a new instance with an initial in-call context.
    *
    * @param handler handler to receive the invocations
    * @param context initial in-call context
    */
   _SessionBatchProxy(IProxyHandler handler, Map context)
   {
      m_handler = handler;
      // The map is kept by reference, so later changes the caller makes to it are seen by the next
      // invocation.
      m_context = context;
   }

   /** Get the current in-call context map. */
   public Map getContext()
   {
      // Returns the map actually passed to invoke, so entries changed through it apply to every
      // following call on this proxy.
      return m_context;
   }

   /** Replace the current in-call context map. */
   public void setContext(Map context)
   {
      // Applies to calls that read m_context after this point. The field is not volatile and the
      // class uses no locking.
      m_context = context;
   }

   /**
    * AdmGetUserId
    *
    * {@inheritDoc}
    */
   public int AdmGetUserId(String arg0, String arg1, StringHolder arg2, StringHolder arg3)
   throws oca_abuse
   {
      // Slot order in the array matches the parameter list of the cached Method. Each StringHolder
      // goes in as the caller's own object, so any value the handler stores in it is what the
      // caller reads back afterwards.
      Object[] params = { arg0, arg1, arg2, arg3 };
      Object result = null;

      try
      {
         // The context map is read at the moment of the call, so a setContext made earlier on this
         // proxy is what the handler receives.
         result = m_handler.invoke(ADM_GET_USER_ID_JJCC, params, m_context);
         // The handler must return a non-null Integer here. Null throws NullPointerException on
         // unboxing, and any other type throws ClassCastException. For example, an Integer 0 from
         // the handler becomes the int 0 returned to the caller.
         return ((Integer)result).intValue();
      }
      catch(oca_abuse ex)
      {
         // oca_abuse is caught before Exception. If this clause came after the Exception clause,
         // it would be unreachable and the class would not compile.
         throw ex;
      }
      catch(Exception ex)
      {
         // An unchecked exception passes through unchanged. The cast relies on invoke raising no
         // checked type other than oca_abuse.
         throw (RuntimeException)ex;
      }
   }

   /**
    * AdmGetUserName
    *
    * {@inheritDoc}
    */
   public int AdmGetUserName(String arg0, String arg1, StringHolder arg2, StringHolder arg3)
   throws oca_abuse
   {
      Object[] params = { arg0, arg1, arg2, arg3 };
      Object result = null;

      try
      {
         // Same argument layout as AdmGetUserId. The handler can tell the two calls apart only by
         // the Method passed here.
         result = m_handler.invoke(ADM_GET_USER_NAME_JJCC, params, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse ex)
      {
         throw ex;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * AdmValidateGroup
    *
    * {@inheritDoc}
    */
   public int AdmValidateGroup(String arg0, String arg1, StringHolder arg2) throws oca_abuse
   {
      // Three slots. The single StringHolder is the only argument through which the handler can
      // hand text back to the caller.
      Object[] params = { arg0, arg1, arg2 };
      Object result = null;

      try
      {
         result = m_handler.invoke(ADM_VALIDATE_GROUP_JJC, params, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse ex)
      {
         throw ex;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * AdmValidateUser
    *
    * {@inheritDoc}
    */
   public int AdmValidateUser(String arg0, String arg1, StringHolder arg2) throws oca_abuse
   {
      Object[] params = { arg0, arg1, arg2 };
      Object result = null;

      try
      {
         result = m_handler.invoke(ADM_VALIDATE_USER_JJC, params, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse ex)
      {
         throw ex;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * ChangePassword
    *
    * {@inheritDoc}
    */
   public int ChangePassword(String arg0, String arg1) throws oca_abuse
   {
      // Both strings go into the array unchanged. The int returned is exactly the Integer the
      // handler gave back.
      Object[] params = { arg0, arg1 };
      Object result = null;

      try
      {
         result = m_handler.invoke(CHANGE_PASSWORD_JJ, params, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse ex)
      {
         throw ex;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * GetLogonToken
    *
    * {@inheritDoc}
    */
   public int GetLogonToken(String arg0, int arg1, int arg2, SeqOctetHolder arg3) throws oca_abuse
   {
      // The int arguments are boxed because the array holds objects. For arg1 = 5, the handler
      // sees Integer 5 in slot 1, matching the Integer.TYPE entry in the cached Method's
      // signature.
      Object[] params = { arg0, new Integer(arg1), new Integer(arg2), arg3 };
      Object result = null;

      try
      {
         result = m_handler.invoke(GET_LOGON_TOKEN_JIIC, params, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse ex)
      {
         throw ex;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * GetLogonTokenEx
    *
    * {@inheritDoc}
    */
   public int GetLogonTokenEx(String arg0, int arg1, int arg2, StringHolder arg3) throws oca_abuse
   {
      // Boxing and slot order are the same as in GetLogonToken. The last slot is a StringHolder,
      // and the Method comes from SessionExOperations.
      Object[] params = { arg0, new Integer(arg1), new Integer(arg2), arg3 };
      Object result = null;

      try
      {
         result = m_handler.invoke(GET_LOGON_TOKEN_EX_JIIC, params, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse ex)
      {
         throw ex;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * GetPasswordExpiry
    *
    * {@inheritDoc}
    */
   public int GetPasswordExpiry(IntHolder arg0) throws oca_abuse
   {
      // A one-element array holding the caller's IntHolder, so a value the handler sets in it is
      // visible to the caller.
      Object[] params = { arg0 };
      Object result = null;

      try
      {
         result = m_handler.invoke(GET_PASSWORD_EXPIRY_C, params, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse ex)
      {
         throw ex;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * GetSecondaryCredential
    *
    * {@inheritDoc}
    */
   public int GetSecondaryCredential(String arg0, StringHolder arg1) throws oca_abuse
   {
      Object[] params = { arg0, arg1 };
      Object result = null;

      try
      {
         result = m_handler.invoke(GET_SECONDARY_CREDENTIAL_JC, params, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse ex)
      {
         throw ex;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * GetUserInfo
    *
    * {@inheritDoc}
    */
   public int GetUserInfo(StringHolder arg0, StringHolder arg1, StringHolder arg2, StringHolder arg3)
   throws oca_abuse
   {
      // All four slots are StringHolder objects, passed by reference in the order given.
      Object[] params = { arg0, arg1, arg2, arg3 };
      Object result = null;

      try
      {
         result = m_handler.invoke(GET_USER_INFO_CCCC, params, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse ex)
      {
         throw ex;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * GetV7LogonToken
    *
    * {@inheritDoc}
    */
   public int GetV7LogonToken(String arg0, SeqOctetHolder arg1) throws oca_abuse
   {
      Object[] params = { arg0, arg1 };
      Object result = null;

      try
      {
         // Two slots: the string and the SeqOctetHolder, the same holder type as GetLogonToken's
         // last argument.
         result = m_handler.invoke(GET_V7LOGON_TOKEN_JC, params, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse ex)
      {
         throw ex;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Process
    *
    * {@inheritDoc}
    */
   public void Process(BatchInChunk[] arg0, BatchOutStreamHolder arg1) throws oca_abuse
   {
      // There is no result variable because Process is void. Whatever invoke returns is discarded.
      Object[] params = { arg0, arg1 };

      try
      {
         // The BatchInChunk array is one element of params, not spread across slots, so params
         // always has length two. An empty chunk array is forwarded as it is.
         m_handler.invoke(PROCESS_CC, params, m_context);
      }
      catch(oca_abuse ex)
      {
         throw ex;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * ReleaseToken
    *
    * {@inheritDoc}
    */
   public int ReleaseToken(byte[] arg0) throws oca_abuse
   {
      // The byte array counts as a single slot. A 16-byte token still gives params a length of
      // one.
      Object[] params = { arg0 };
      Object result = null;

      try
      {
         result = m_handler.invoke(RELEASE_TOKEN_B, params, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse ex)
      {
         throw ex;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * ReleaseTokenEx
    *
    * {@inheritDoc}
    */
   public int ReleaseTokenEx(String arg0) throws oca_abuse
   {
      Object[] params = { arg0 };
      Object result = null;

      try
      {
         result = m_handler.invoke(RELEASE_TOKEN_EX_J, params, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse ex)
      {
         throw ex;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * SetSecondaryCredential
    *
    * {@inheritDoc}
    */
   public int SetSecondaryCredential(String arg0, String arg1) throws oca_abuse
   {
      Object[] params = { arg0, arg1 };
      Object result = null;

      try
      {
         result = m_handler.invoke(SET_SECONDARY_CREDENTIAL_JJ, params, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse ex)
      {
         throw ex;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * UserLogoff
    *
    * {@inheritDoc}
    */
   public int UserLogoff() throws oca_abuse
   {
      // UserLogoff has no arguments, so null rather than an empty array goes to invoke as params.
      Object result = null;

      try
      {
         result = m_handler.invoke(USER_LOGOFF, null, m_context);
         return ((Integer)result).intValue();
      }
      catch(oca_abuse ex)
      {
         throw ex;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * _create_request
    *
    * {@inheritDoc}
    */
   public Request _create_request(Context arg0, String arg1, NVList arg2, NamedValue arg3)
   {
      // The CORBA Object operations from here on declare no checked exceptions. They have no
      // oca_abuse clause, and every exception goes through the RuntimeException cast.
      Object[] params = { arg0, arg1, arg2, arg3 };
      Object result = null;

      try
      {
         result = m_handler.invoke(_CREATE_REQUEST_CJCC, params, m_context);
         // A reference result is cast, not unboxed. A null from the handler is returned as null,
         // whereas the int-returning methods fail on it.
         return (Request)result;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * _create_request
    *
    * {@inheritDoc}
    */
   public Request _create_request(
      Context arg0,
      String arg1,
      NVList arg2,
      NamedValue arg3,
      ExceptionList arg4,
      ContextList arg5)
   {
      Object[] params = { arg0, arg1, arg2, arg3, arg4, arg5 };
      Object result = null;

      try
      {
         // Same as the four-argument overload but with the six-parameter Method, so the handler
         // receives a different constant.
         result = m_handler.invoke(_CREATE_REQUEST_CJCCCC, params, m_context);
         return (Request)result;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * _duplicate
    *
    * {@inheritDoc}
    */
   public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate()
   {
      Object result = null;

      try
      {
         result = m_handler.invoke(_DUPLICATE, null, m_context);
         // Returns whatever object the handler supplies, cast to the CORBA Object type.
         return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * _get_domain_managers
    *
    * {@inheritDoc}
    */
   public DomainManager[] _get_domain_managers()
   {
      Object result = null;

      try
      {
         result = m_handler.invoke(_GET_DOMAIN_MANAGERS, null, m_context);
         // Cast straight to DomainManager[]. A null result is returned as null.
         return (DomainManager[])result;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * _get_interface_def
    *
    * {@inheritDoc}
    */
   public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def()
   {
      Object result = null;

      try
      {
         result = m_handler.invoke(_GET_INTERFACE_DEF, null, m_context);
         return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * _get_policy
    *
    * {@inheritDoc}
    */
   public Policy _get_policy(int arg0)
   {
      // The policy type int is boxed into a one-element array to match Integer.TYPE in
      // _GET_POLICY_I.
      Object[] params = { new Integer(arg0) };
      Object result = null;

      try
      {
         result = m_handler.invoke(_GET_POLICY_I, params, m_context);
         return (Policy)result;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * _hash
    *
    * {@inheritDoc}
    */
   public int _hash(int arg0)
   {
      Object[] params = { new Integer(arg0) };
      Object result = null;

      try
      {
         result = m_handler.invoke(_HASH_I, params, m_context);
         // The hash comes entirely from the handler. For arg0 = 100, the handler receives Integer
         // 100 and must return a non-null Integer.
         return ((Integer)result).intValue();
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * _is_a
    *
    * {@inheritDoc}
    */
   public boolean _is_a(String arg0)
   {
      Object[] params = { arg0 };
      Object result = null;

      try
      {
         result = m_handler.invoke(_IS_A_J, params, m_context);
         // Unboxed from Boolean, so a null result throws NullPointerException.
         return ((Boolean)result).booleanValue();
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * _is_equivalent
    *
    * {@inheritDoc}
    */
   public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object arg0)
   {
      Object[] params = { arg0 };
      Object result = null;

      try
      {
         // The other object goes to the handler as given, even when it is this proxy itself.
         result = m_handler.invoke(_IS_EQUIVALENT_C, params, m_context);
         return ((Boolean)result).booleanValue();
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * _non_existent
    *
    * {@inheritDoc}
    */
   public boolean _non_existent()
   {
      Object result = null;

      try
      {
         result = m_handler.invoke(_NON_EXISTENT, null, m_context);
         // Like _is_a, this needs a non-null Boolean from the handler.
         return ((Boolean)result).booleanValue();
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * _release
    *
    * {@inheritDoc}
    */
   public void _release()
   {
      try
      {
         // _release is void, so any value invoke returns is discarded.
         m_handler.invoke(_RELEASE, null, m_context);
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * _request
    *
    * {@inheritDoc}
    */
   public Request _request(String arg0)
   {
      Object[] params = { arg0 };
      Object result = null;

      try
      {
         result = m_handler.invoke(_REQUEST_J, params, m_context);
         return (Request)result;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * _set_policy_override
    *
    * {@inheritDoc}
    */
   public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(
      Policy[] arg0,
      SetOverrideType arg1)
   {
      // The Policy array and the SetOverrideType travel as two separate slots.
      Object[] params = { arg0, arg1 };
      Object result = null;

      try
      {
         result = m_handler.invoke(_SET_POLICY_OVERRIDE_CC, params, m_context);
         return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }

   /**
    * free
    *
    * {@inheritDoc}
    */
   @Override
   public void free()
   {
      try
      {
         // No arguments, so null is passed as params. The handler's return value is discarded, as
         // in the other void methods.
         m_handler.invoke(FREE, null, m_context);
      }
      catch(Exception ex)
      {
         throw (RuntimeException)ex;
      }
   }
   /**
    * Runs once during class initialization, before any instance exists. Its position after the
    * methods does not affect when it runs.
    */
   static
   {
      //cache java.lang.reflect.Method instances
      ADM_GET_USER_ID_JJCC = ProxyHelper.method(SessionOperations.class,
                                 "AdmGetUserId", new Class[]
                                 {
                                    String.class, String.class, 
                                    StringHolder.class, StringHolder.class
                                 });
      ADM_GET_USER_NAME_JJCC = ProxyHelper.method(SessionOperations.class,
                                 "AdmGetUserName", new Class[]
                                 {
                                    String.class, String.class, 
                                    StringHolder.class, StringHolder.class
                                 });
      ADM_VALIDATE_GROUP_JJC = ProxyHelper.method(SessionOperations.class,
                                 "AdmValidateGroup", new Class[]
                                 {
                                    String.class, String.class, 
                                    StringHolder.class
                                 });
      ADM_VALIDATE_USER_JJC = ProxyHelper.method(SessionOperations.class,
                                 "AdmValidateUser", new Class[]
                                 {
                                    String.class, String.class, 
                                    StringHolder.class
                                 });
      CHANGE_PASSWORD_JJ = ProxyHelper.method(SessionOperations.class,
                                 "ChangePassword", new Class[]
                                 {String.class, String.class});
      // Integer.TYPE denotes the primitive int, matching GetLogonToken's int parameters.
      // Integer.class would describe a different signature.
      GET_LOGON_TOKEN_JIIC = ProxyHelper.method(SessionOperations.class,
                                 "GetLogonToken", new Class[]
                                 {
                                    String.class, Integer.TYPE, 
                                    Integer.TYPE, SeqOctetHolder.class
                                 });
      GET_LOGON_TOKEN_EX_JIIC = ProxyHelper.method(SessionExOperations.class,
                                 "GetLogonTokenEx", new Class[]
                                 {
                                    String.class, Integer.TYPE, 
                                    Integer.TYPE, StringHolder.class
                                 });
      GET_PASSWORD_EXPIRY_C = ProxyHelper.method(SessionOperations.class,
                                 "GetPasswordExpiry", new Class[]
                                 {IntHolder.class});
      GET_SECONDARY_CREDENTIAL_JC = ProxyHelper.method(SessionOperations.class,
                                 "GetSecondaryCredential", new Class[]
                                 {String.class, StringHolder.class});
      GET_USER_INFO_CCCC = ProxyHelper.method(SessionOperations.class,
                                 "GetUserInfo", new Class[]
                                 {
                                    StringHolder.class, StringHolder.class, 
                                    StringHolder.class, StringHolder.class
                                 });
      GET_V7LOGON_TOKEN_JC = ProxyHelper.method(SessionOperations.class,
                                 "GetV7LogonToken", new Class[]
                                 {String.class, SeqOctetHolder.class});
      // Array parameter types are written as BatchInChunk[].class so the lookup matches the
      // array-typed first parameter of Process.
      PROCESS_CC = ProxyHelper.method(SessionBatchOperations.class,
                                 "Process", new Class[]
                                 {BatchInChunk[].class, BatchOutStreamHolder.class});
      RELEASE_TOKEN_B = ProxyHelper.method(SessionOperations.class,
                                 "ReleaseToken", new Class[] {byte[].class});
      RELEASE_TOKEN_EX_J = ProxyHelper.method(SessionExOperations.class,
                                 "ReleaseTokenEx", new Class[] {String.class});
      SET_SECONDARY_CREDENTIAL_JJ = ProxyHelper.method(SessionOperations.class,
                                 "SetSecondaryCredential", new Class[]
                                 {String.class, String.class});
      // Operations without parameters pass null as the type list. The same is done for FREE and
      // the no-argument CORBA Object operations.
      USER_LOGOFF = ProxyHelper.method(SessionOperations.class,
                                 "UserLogoff", null);
      // CORBA Object operations are looked up on the CORBA Object interface itself, not on the
      // session interfaces.
      _CREATE_REQUEST_CJCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                 "_create_request", new Class[]
                                 {
                                    Context.class, String.class, 
                                    NVList.class, NamedValue.class
                                 });
      // Differs from the previous lookup only in its six-entry parameter-type list, which adds
      // ExceptionList and ContextList.
      _CREATE_REQUEST_CJCCCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                 "_create_request", new Class[]
                                 {
                                    Context.class, String.class, 
                                    NVList.class, NamedValue.class, 
                                    ExceptionList.class, ContextList.class
                                 });
      _DUPLICATE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                 "_duplicate", null);
      _GET_DOMAIN_MANAGERS = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                 "_get_domain_managers", null);
      _GET_INTERFACE_DEF = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                 "_get_interface_def", null);
      _GET_POLICY_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                 "_get_policy", new Class[] {Integer.TYPE});
      _HASH_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                 "_hash", new Class[] {Integer.TYPE});
      _IS_A_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                 "_is_a", new Class[] {String.class});
      _IS_EQUIVALENT_C = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                 "_is_equivalent", new Class[]
                                 {com.dranetor.thirdparty.org.omg.CORBA.Object.class});
      _NON_EXISTENT = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                 "_non_existent", null);
      _RELEASE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                 "_release", null);
      _REQUEST_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                 "_request", new Class[] {String.class});
      _SET_POLICY_OVERRIDE_CC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                 "_set_policy_override", new Class[]
                                 {Policy[].class, SetOverrideType.class});
      // Looked up on SessionOperations with a null type list, matching the no-argument free
      // method.
      FREE = ProxyHelper.method(SessionOperations.class,
                                 "free", null);
   }

    /**
     * Has no Method constant of its own. It goes to the handler only through _get_interface_def.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        // The handler's answer for _GET_INTERFACE_DEF is cast to InterfaceDef. Any other non-null
        // result throws ClassCastException here, and null is returned as null.
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef) _get_interface_def();
    }
}

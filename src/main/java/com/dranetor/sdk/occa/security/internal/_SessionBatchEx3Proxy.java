/*
 * Client-side stub that turns each session, batch and CORBA object operation into one reflective
 * call on a pluggable IProxyHandler. A static block resolves one java.lang.reflect.Method per
 * operation from the interface that declares it. Each public method packs its parameters into an
 * Object[], with ints boxed and holders passed by reference. It then calls m_handler.invoke with
 * that Method, the array and the current context map, and casts or unboxes the returned Object.
 * oca_abuse is rethrown unchanged where the operation declares it, and any other exception is
 * rethrown as a RuntimeException; the handler and context map are the only instance state.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchInChunk;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchOutStreamHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchEx2;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchEx2Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchEx3Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchExOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchOperations;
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
 * Implementing SessionBatchEx2 as well as the Ex3 operations means the CORBA Object
 * pseudo-operations must also be provided here; all of them except _get_interface are forwarded
 * straight to the handler like the business operations.
 */
class _SessionBatchEx3Proxy implements SessionBatchEx3Operations, SessionBatchEx2, IDLEntity {
   /**
    * None of these Method constants has an initializer; each is assigned exactly once in the
    * static block near the end of the class, which runs at class initialization, before any
    * constructor or call can use them.
    */
   private static final Method ADM_GET_USER_ID_JJCC;
   private static final Method ADM_GET_USER_NAME_JJCC;
   private static final Method ADM_VALIDATE_GROUP_JJC;
   private static final Method ADM_VALIDATE_USER_JJC;
   private static final Method ASSIGN_ALIAS_B;
   private static final Method CHANGE_PASSWORD_JJ;
   private static final Method CHANGE_PASSWORD_EX_BB;
   private static final Method COMPONENT_LOGOFF_EX;
   private static final Method GET_LOGON_TOKEN_JIIC;
   private static final Method GET_LOGON_TOKEN_EX_JIIC;
   private static final Method GET_LOGON_TOKEN_EX2_JIIC;
   private static final Method GET_PASSWORD_EXPIRY_C;
   private static final Method GET_SECONDARY_CREDENTIAL_JC;
   private static final Method GET_SECONDARY_CREDENTIAL2_JC;
   private static final Method GET_SESSION_TOKEN_ICC;
   private static final Method GET_TEMPORARY_STORAGE_FOLDER_ID;
   private static final Method GET_USER_INFO_CCCC;
   private static final Method GET_USER_INFO_EX2_CCCCC;
   private static final Method GET_V7LOGON_TOKEN_JC;
   private static final Method PROCESS_CC;
   private static final Method RELEASE_TOKEN_B;
   private static final Method RELEASE_TOKEN_EX_J;
   private static final Method RELEASE_TOKEN_EX2_B;
   private static final Method REMOVE_SECONDARY_CREDENTIAL_J;
   private static final Method SESSION_LOGOFF_EX;
   private static final Method SET_SECONDARY_CREDENTIAL_JJ;
   private static final Method SET_SECONDARY_CREDENTIAL2_JB;
   private static final Method USER_LOGOFF;
   private static final Method USER_LOGOFF_EX;
   /**
    * Both _create_request constants resolve the same name and differ only in the parameter list
    * used for the lookup, which is what keeps the two overloads apart when they reach the handler.
    */
   private static final Method _CREATE_REQUEST_CJCC;
   private static final Method _CREATE_REQUEST_CJCCCC;
   /**
    * The constants from here to _SET_POLICY_OVERRIDE_CC are resolved against the CORBA Object
    * class rather than a session interface, so the handler sees them as object pseudo-operations.
    */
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
    * FREE is resolved on SessionOperations, yet its proxy method below declares no oca_abuse and
    * catches only Exception.
    */
   private static final Method FREE;
   private static final Method PROCESS_SERIALIZED_BATCH_BC;
   /**
    * Set only by the constructors and never checked for null; with a null handler the first call
    * raises NullPointerException inside the try, and it leaves through the RuntimeException
    * rethrow.
    */
   private IProxyHandler m_handler;
   /**
    * Raw Map handed to every invoke call; it is read from the field at the moment of each call, so
    * changes made through setContext apply from the next call onward.
    */
   private Map m_context;

   /**
    * Defaults to the IProxyHandler.NO_CONTEXT sentinel so that m_context is not left null when no
    * context is supplied.
    */
   _SessionBatchEx3Proxy(IProxyHandler handler) {
      this.m_handler = handler;
      this.m_context = IProxyHandler.NO_CONTEXT;
   }

   /**
    * The map is stored by reference, not copied, so later changes the caller makes to that same
    * map are visible to every subsequent proxied call; a null map is stored and forwarded as is.
    */
   _SessionBatchEx3Proxy(IProxyHandler handler, Map context) {
      this.m_handler = handler;
      this.m_context = context;
   }

   /**
    * Returns the live map reference, so mutating the returned map changes what later calls send to
    * the handler.
    */
   public Map getContext() {
      return this.m_context;
   }

   /**
    * Replaces the map for later calls only; a call already inside invoke has already been passed
    * the previous reference.
    */
   public void setContext(Map context) {
      this.m_context = context;
   }

   /**
    * The two String inputs and two StringHolders go into the array in parameter order; the holders
    * are the same objects the caller passed, so anything the handler stores in them is visible
    * after return. For example AdmGetUserId("a", "b", h1, h2) builds {"a", "b", h1, h2}, and a
    * handler result of Integer 0 is unboxed to 0; a null result would fail the unboxing with
    * NullPointerException.
    */
   public int AdmGetUserId(String arg0, String arg1, StringHolder arg2, StringHolder arg3) throws oca_abuse {
      Object[] args = new Object[]{arg0, arg1, arg2, arg3};

      try {
         Object result = this.m_handler.invoke(ADM_GET_USER_ID_JJCC, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Same shape as AdmGetUserId, with two inputs and two StringHolders, but it is dispatched
    * through ADM_GET_USER_NAME_JJCC, so the handler tells the two apart only by the Method object.
    */
   public int AdmGetUserName(String arg0, String arg1, StringHolder arg2, StringHolder arg3) throws oca_abuse {
      Object[] args = new Object[]{arg0, arg1, arg2, arg3};

      try {
         Object result = this.m_handler.invoke(ADM_GET_USER_NAME_JJCC, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Three-element array with one StringHolder last; the int result comes from unboxing whatever
    * Integer the handler returns.
    */
   public int AdmValidateGroup(String arg0, String arg1, StringHolder arg2) throws oca_abuse {
      Object[] args = new Object[]{arg0, arg1, arg2};

      try {
         Object result = this.m_handler.invoke(ADM_VALIDATE_GROUP_JJC, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Identical argument layout to AdmValidateGroup; only the Method constant differs, so swapping
    * the constants would silently route one call to the other operation.
    */
   public int AdmValidateUser(String arg0, String arg1, StringHolder arg2) throws oca_abuse {
      Object[] args = new Object[]{arg0, arg1, arg2};

      try {
         Object result = this.m_handler.invoke(ADM_VALIDATE_USER_JJC, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * The byte array is placed in the argument array by reference, not cloned, so the handler sees
    * the caller's buffer itself.
    */
   public int AssignAlias(byte[] arg0) throws oca_abuse {
      Object[] args = new Object[]{arg0};

      try {
         Object result = this.m_handler.invoke(ASSIGN_ALIAS_B, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Two plain String inputs and no holders, so the only data coming back is the unboxed int.
    */
   public int ChangePassword(String arg0, String arg1) throws oca_abuse {
      Object[] args = new Object[]{arg0, arg1};

      try {
         Object result = this.m_handler.invoke(CHANGE_PASSWORD_JJ, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Both byte arrays are forwarded by reference in their original order, so the handler receives
    * the caller's buffers.
    */
   public int ChangePasswordEx(byte[] arg0, byte[] arg1) throws oca_abuse {
      Object[] args = new Object[]{arg0, arg1};

      try {
         Object result = this.m_handler.invoke(CHANGE_PASSWORD_EX_BB, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * No-parameter operations pass (Object[]) null rather than an empty array, matching the null
    * parameter list used when COMPONENT_LOGOFF_EX is resolved.
    */
   public int ComponentLogoffEx() throws oca_abuse {
      try {
         Object result = this.m_handler.invoke(COMPONENT_LOGOFF_EX, (Object[])null, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Both ints are boxed because an Object[] holds only references; the Method was resolved with
    * Integer.TYPE, so the handler receives Integer values that match the primitive parameters. For
    * example ("x", 5, 0, h) becomes {"x", Integer 5, Integer 0, h}.
    */
   public int GetLogonToken(String arg0, int arg1, int arg2, SeqOctetHolder arg3) throws oca_abuse {
      Object[] args = new Object[]{arg0, new Integer(arg1), new Integer(arg2), arg3};

      try {
         Object result = this.m_handler.invoke(GET_LOGON_TOKEN_JIIC, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Same inputs as GetLogonToken, but the output goes into a StringHolder instead of a
    * SeqOctetHolder, and the Method comes from SessionExOperations.
    */
   public int GetLogonTokenEx(String arg0, int arg1, int arg2, StringHolder arg3) throws oca_abuse {
      Object[] args = new Object[]{arg0, new Integer(arg1), new Integer(arg2), arg3};

      try {
         Object result = this.m_handler.invoke(GET_LOGON_TOKEN_EX_JIIC, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Same argument layout as GetLogonToken, with a SeqOctetHolder output; it differs only in being
    * resolved on SessionBatchEx3Operations.
    */
   public int GetLogonTokenEx2(String arg0, int arg1, int arg2, SeqOctetHolder arg3) throws oca_abuse {
      Object[] args = new Object[]{arg0, new Integer(arg1), new Integer(arg2), arg3};

      try {
         Object result = this.m_handler.invoke(GET_LOGON_TOKEN_EX2_JIIC, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * The single IntHolder is the only output channel besides the returned int; the caller reads
    * its value after the call returns.
    */
   public int GetPasswordExpiry(IntHolder arg0) throws oca_abuse {
      Object[] args = new Object[]{arg0};

      try {
         Object result = this.m_handler.invoke(GET_PASSWORD_EXPIRY_C, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * One String input and one StringHolder output.
    */
   public int GetSecondaryCredential(String arg0, StringHolder arg1) throws oca_abuse {
      Object[] args = new Object[]{arg0, arg1};

      try {
         Object result = this.m_handler.invoke(GET_SECONDARY_CREDENTIAL_JC, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Like GetSecondaryCredential, but the output holder is a SeqOctetHolder and the Method comes
    * from SessionBatchEx2Operations.
    */
   public int GetSecondaryCredential2(String arg0, SeqOctetHolder arg1) throws oca_abuse {
      Object[] args = new Object[]{arg0, arg1};

      try {
         Object result = this.m_handler.invoke(GET_SECONDARY_CREDENTIAL2_JC, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Here the boxed int comes first and both holders follow it; the order must match the
    * Integer.TYPE, SeqOctetHolder, SeqOctetHolder list used to resolve GET_SESSION_TOKEN_ICC.
    */
   public int GetSessionToken(int arg0, SeqOctetHolder arg1, SeqOctetHolder arg2) throws oca_abuse {
      Object[] args = new Object[]{new Integer(arg0), arg1, arg2};

      try {
         Object result = this.m_handler.invoke(GET_SESSION_TOKEN_ICC, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Takes no arguments; the int it returns is exactly the unboxed handler result.
    */
   public int GetTemporaryStorageFolderId() throws oca_abuse {
      try {
         Object result = this.m_handler.invoke(GET_TEMPORARY_STORAGE_FOLDER_ID, (Object[])null, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * All four parameters are holders and there are no inputs, so the caller supplies holder
    * objects for the handler to fill.
    */
   public int GetUserInfo(StringHolder arg0, StringHolder arg1, StringHolder arg2, StringHolder arg3) throws oca_abuse {
      Object[] args = new Object[]{arg0, arg1, arg2, arg3};

      try {
         Object result = this.m_handler.invoke(GET_USER_INFO_CCCC, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Five StringHolders, one more than GetUserInfo, resolved on SessionBatchEx2Operations; the
    * array length must stay at five to match the resolved parameter list.
    */
   public int GetUserInfoEx2(StringHolder arg0, StringHolder arg1, StringHolder arg2, StringHolder arg3, StringHolder arg4) throws oca_abuse {
      Object[] args = new Object[]{arg0, arg1, arg2, arg3, arg4};

      try {
         Object result = this.m_handler.invoke(GET_USER_INFO_EX2_CCCCC, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * One String input and a SeqOctetHolder output.
    */
   public int GetV7LogonToken(String arg0, SeqOctetHolder arg1) throws oca_abuse {
      Object[] args = new Object[]{arg0, arg1};

      try {
         Object result = this.m_handler.invoke(GET_V7LOGON_TOKEN_JC, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Void operation: the handler's return value is ignored and nothing is cast, so a null result
    * is harmless here; output comes back only through the BatchOutStreamHolder.
    */
   public void Process(BatchInChunk[] arg0, BatchOutStreamHolder arg1) throws oca_abuse {
      Object[] args = new Object[]{arg0, arg1};

      try {
         this.m_handler.invoke(PROCESS_CC, args, this.m_context);
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * The byte array goes to the handler by reference.
    */
   public int ReleaseToken(byte[] arg0) throws oca_abuse {
      Object[] args = new Object[]{arg0};

      try {
         Object result = this.m_handler.invoke(RELEASE_TOKEN_B, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Takes a String where ReleaseToken and ReleaseTokenEx2 take byte arrays, and is resolved on
    * SessionExOperations.
    */
   public int ReleaseTokenEx(String arg0) throws oca_abuse {
      Object[] args = new Object[]{arg0};

      try {
         Object result = this.m_handler.invoke(RELEASE_TOKEN_EX_J, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Same signature as ReleaseToken, but dispatched through the Ex3 Method constant.
    */
   public int ReleaseTokenEx2(byte[] arg0) throws oca_abuse {
      Object[] args = new Object[]{arg0};

      try {
         Object result = this.m_handler.invoke(RELEASE_TOKEN_EX2_B, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Single String argument and an unboxed int result.
    */
   public int RemoveSecondaryCredential(String arg0) throws oca_abuse {
      Object[] args = new Object[]{arg0};

      try {
         Object result = this.m_handler.invoke(REMOVE_SECONDARY_CREDENTIAL_J, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * No-argument call with a null argument array, like the other logoff operations.
    */
   public int SessionLogoffEx() throws oca_abuse {
      try {
         Object result = this.m_handler.invoke(SESSION_LOGOFF_EX, (Object[])null, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Two String inputs, mirrored by SetSecondaryCredential2, which takes a byte array as its
    * second argument.
    */
   public int SetSecondaryCredential(String arg0, String arg1) throws oca_abuse {
      Object[] args = new Object[]{arg0, arg1};

      try {
         Object result = this.m_handler.invoke(SET_SECONDARY_CREDENTIAL_JJ, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * The String and byte array keep their parameter order in the array, matching the String,
    * byte[] lookup of SET_SECONDARY_CREDENTIAL2_JB.
    */
   public int SetSecondaryCredential2(String arg0, byte[] arg1) throws oca_abuse {
      Object[] args = new Object[]{arg0, arg1};

      try {
         Object result = this.m_handler.invoke(SET_SECONDARY_CREDENTIAL2_JB, args, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Resolved on SessionOperations, whereas UserLogoffEx below comes from
    * SessionBatchEx3Operations; both pass a null argument array.
    */
   public int UserLogoff() throws oca_abuse {
      try {
         Object result = this.m_handler.invoke(USER_LOGOFF, (Object[])null, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Same shape as UserLogoff; only the Method constant differs.
    */
   public int UserLogoffEx() throws oca_abuse {
      try {
         Object result = this.m_handler.invoke(USER_LOGOFF_EX, (Object[])null, this.m_context);
         return (Integer)result;
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * CORBA pseudo-operations declare no checked exceptions, so only the generic catch is present
    * and every failure leaves as a RuntimeException.
    */
   public Request _create_request(Context arg0, String arg1, NVList arg2, NamedValue arg3) {
      Object[] args = new Object[]{arg0, arg1, arg2, arg3};

      try {
         Object result = this.m_handler.invoke(_CREATE_REQUEST_CJCC, args, this.m_context);
         return (Request)result;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * This overload adds the ExceptionList and ContextList; the six-element array selects
    * _CREATE_REQUEST_CJCCCC rather than the four-parameter constant.
    */
   public Request _create_request(Context arg0, String arg1, NVList arg2, NamedValue arg3, ExceptionList arg4, ContextList arg5) {
      Object[] args = new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};

      try {
         Object result = this.m_handler.invoke(_CREATE_REQUEST_CJCCCC, args, this.m_context);
         return (Request)result;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * The handler's result is cast to the CORBA Object type; a null result is returned as null,
    * since a reference cast does not dereference it.
    */
   public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate() {
      try {
         Object result = this.m_handler.invoke(_DUPLICATE, (Object[])null, this.m_context);
         return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * The result is cast directly to DomainManager[]; the handler must return an array of exactly
    * that type, or the cast fails inside the try and is rethrown.
    */
   public DomainManager[] _get_domain_managers() {
      try {
         Object result = this.m_handler.invoke(_GET_DOMAIN_MANAGERS, (Object[])null, this.m_context);
         return (DomainManager[])result;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Also the path used by _get_interface at the end of the class.
    */
   public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def() {
      try {
         Object result = this.m_handler.invoke(_GET_INTERFACE_DEF, (Object[])null, this.m_context);
         return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * The policy type int is boxed into a one-element array before dispatch.
    */
   public Policy _get_policy(int arg0) {
      Object[] args = new Object[]{new Integer(arg0)};

      try {
         Object result = this.m_handler.invoke(_GET_POLICY_I, args, this.m_context);
         return (Policy)result;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * The hash value is whatever Integer the handler returns, unboxed; the maximum argument is
    * boxed and forwarded as given.
    */
   public int _hash(int arg0) {
      Object[] args = new Object[]{new Integer(arg0)};

      try {
         Object result = this.m_handler.invoke(_HASH_I, args, this.m_context);
         return (Integer)result;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * The Boolean result is unboxed, so a null from the handler raises NullPointerException, which
    * is rethrown unchanged by the catch.
    */
   public boolean _is_a(String arg0) {
      Object[] args = new Object[]{arg0};

      try {
         Object result = this.m_handler.invoke(_IS_A_J, args, this.m_context);
         return (Boolean)result;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * The other object reference is passed as is; the comparison is entirely up to the handler.
    */
   public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object arg0) {
      Object[] args = new Object[]{arg0};

      try {
         Object result = this.m_handler.invoke(_IS_EQUIVALENT_C, args, this.m_context);
         return (Boolean)result;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Takes no arguments and unboxes a Boolean result, with the same null behaviour as _is_a.
    */
   public boolean _non_existent() {
      try {
         Object result = this.m_handler.invoke(_NON_EXISTENT, (Object[])null, this.m_context);
         return (Boolean)result;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Void pseudo-operation: the result is discarded, so only an exception from the handler can
    * signal failure.
    */
   public void _release() {
      try {
         this.m_handler.invoke(_RELEASE, (Object[])null, this.m_context);
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * The operation name string is forwarded and the returned Object is cast to Request.
    */
   public Request _request(String arg0) {
      Object[] args = new Object[]{arg0};

      try {
         Object result = this.m_handler.invoke(_REQUEST_J, args, this.m_context);
         return (Request)result;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * The policy array and override type keep their order, matching the Policy[], SetOverrideType
    * lookup.
    */
   public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(Policy[] arg0, SetOverrideType arg1) {
      Object[] args = new Object[]{arg0, arg1};

      try {
         Object result = this.m_handler.invoke(_SET_POLICY_OVERRIDE_CC, args, this.m_context);
         return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Void and resolved on SessionOperations, yet it declares no oca_abuse, so anything the handler
    * throws must leave as a RuntimeException.
    */
   public void free() {
      try {
         this.m_handler.invoke(FREE, (Object[])null, this.m_context);
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   /**
    * Void batch entry point: the byte array goes in by reference, and the only output is what the
    * handler places in the SeqOctetHolder.
    */
   public void processSerializedBatch(byte[] arg0, SeqOctetHolder arg1) throws oca_abuse {
      Object[] args = new Object[]{arg0, arg1};

      try {
         this.m_handler.invoke(PROCESS_SERIALIZED_BATCH_BC, args, this.m_context);
      } catch (oca_abuse ex) {
         throw ex;
      } catch (Exception ex) {
         throw (RuntimeException)ex;
      }
   }

   static {
      // Each lookup names the interface, method name and exact parameter types; a change to any of
      // these must match both the operation signature and the argument array built in the
      // corresponding proxy method.
      ADM_GET_USER_ID_JJCC = ProxyHelper.method(SessionOperations.class, "AdmGetUserId", new Class[]{String.class, String.class, StringHolder.class, StringHolder.class});
      ADM_GET_USER_NAME_JJCC = ProxyHelper.method(SessionOperations.class, "AdmGetUserName", new Class[]{String.class, String.class, StringHolder.class, StringHolder.class});
      ADM_VALIDATE_GROUP_JJC = ProxyHelper.method(SessionOperations.class, "AdmValidateGroup", new Class[]{String.class, String.class, StringHolder.class});
      ADM_VALIDATE_USER_JJC = ProxyHelper.method(SessionOperations.class, "AdmValidateUser", new Class[]{String.class, String.class, StringHolder.class});
      ASSIGN_ALIAS_B = ProxyHelper.method(SessionBatchEx2Operations.class, "AssignAlias", new Class[]{byte[].class});
      CHANGE_PASSWORD_JJ = ProxyHelper.method(SessionOperations.class, "ChangePassword", new Class[]{String.class, String.class});
      CHANGE_PASSWORD_EX_BB = ProxyHelper.method(SessionBatchEx3Operations.class, "ChangePasswordEx", new Class[]{byte[].class, byte[].class});
      // A null Class[] stands for an empty parameter list here and pairs with the null argument
      // arrays passed at invocation time.
      COMPONENT_LOGOFF_EX = ProxyHelper.method(SessionBatchEx3Operations.class, "ComponentLogoffEx", (Class[])null);
      GET_LOGON_TOKEN_JIIC = ProxyHelper.method(SessionOperations.class, "GetLogonToken", new Class[]{String.class, Integer.TYPE, Integer.TYPE, SeqOctetHolder.class});
      GET_LOGON_TOKEN_EX_JIIC = ProxyHelper.method(SessionExOperations.class, "GetLogonTokenEx", new Class[]{String.class, Integer.TYPE, Integer.TYPE, StringHolder.class});
      GET_LOGON_TOKEN_EX2_JIIC = ProxyHelper.method(SessionBatchEx3Operations.class, "GetLogonTokenEx2", new Class[]{String.class, Integer.TYPE, Integer.TYPE, SeqOctetHolder.class});
      GET_PASSWORD_EXPIRY_C = ProxyHelper.method(SessionOperations.class, "GetPasswordExpiry", new Class[]{IntHolder.class});
      GET_SECONDARY_CREDENTIAL_JC = ProxyHelper.method(SessionOperations.class, "GetSecondaryCredential", new Class[]{String.class, StringHolder.class});
      GET_SECONDARY_CREDENTIAL2_JC = ProxyHelper.method(SessionBatchEx2Operations.class, "GetSecondaryCredential2", new Class[]{String.class, SeqOctetHolder.class});
      GET_SESSION_TOKEN_ICC = ProxyHelper.method(SessionBatchEx3Operations.class, "GetSessionToken", new Class[]{Integer.TYPE, SeqOctetHolder.class, SeqOctetHolder.class});
      GET_TEMPORARY_STORAGE_FOLDER_ID = ProxyHelper.method(SessionBatchEx3Operations.class, "GetTemporaryStorageFolderId", (Class[])null);
      GET_USER_INFO_CCCC = ProxyHelper.method(SessionOperations.class, "GetUserInfo", new Class[]{StringHolder.class, StringHolder.class, StringHolder.class, StringHolder.class});
      GET_USER_INFO_EX2_CCCCC = ProxyHelper.method(SessionBatchEx2Operations.class, "GetUserInfoEx2", new Class[]{StringHolder.class, StringHolder.class, StringHolder.class, StringHolder.class, StringHolder.class});
      GET_V7LOGON_TOKEN_JC = ProxyHelper.method(SessionOperations.class, "GetV7LogonToken", new Class[]{String.class, SeqOctetHolder.class});
      PROCESS_CC = ProxyHelper.method(SessionBatchOperations.class, "Process", new Class[]{BatchInChunk[].class, BatchOutStreamHolder.class});
      RELEASE_TOKEN_B = ProxyHelper.method(SessionOperations.class, "ReleaseToken", new Class[]{byte[].class});
      RELEASE_TOKEN_EX_J = ProxyHelper.method(SessionExOperations.class, "ReleaseTokenEx", new Class[]{String.class});
      RELEASE_TOKEN_EX2_B = ProxyHelper.method(SessionBatchEx3Operations.class, "ReleaseTokenEx2", new Class[]{byte[].class});
      REMOVE_SECONDARY_CREDENTIAL_J = ProxyHelper.method(SessionBatchEx2Operations.class, "RemoveSecondaryCredential", new Class[]{String.class});
      SESSION_LOGOFF_EX = ProxyHelper.method(SessionBatchEx3Operations.class, "SessionLogoffEx", (Class[])null);
      SET_SECONDARY_CREDENTIAL_JJ = ProxyHelper.method(SessionOperations.class, "SetSecondaryCredential", new Class[]{String.class, String.class});
      SET_SECONDARY_CREDENTIAL2_JB = ProxyHelper.method(SessionBatchEx2Operations.class, "SetSecondaryCredential2", new Class[]{String.class, byte[].class});
      USER_LOGOFF = ProxyHelper.method(SessionOperations.class, "UserLogoff", (Class[])null);
      USER_LOGOFF_EX = ProxyHelper.method(SessionBatchEx3Operations.class, "UserLogoffEx", (Class[])null);
      // The CORBA Object class is named fully because java.lang.Object is also in scope through
      // the Object results and arrays used throughout.
      _CREATE_REQUEST_CJCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[]{Context.class, String.class, NVList.class, NamedValue.class});
      _CREATE_REQUEST_CJCCCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[]{Context.class, String.class, NVList.class, NamedValue.class, ExceptionList.class, ContextList.class});
      _DUPLICATE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_duplicate", (Class[])null);
      _GET_DOMAIN_MANAGERS = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_domain_managers", (Class[])null);
      _GET_INTERFACE_DEF = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_interface_def", (Class[])null);
      _GET_POLICY_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_policy", new Class[]{Integer.TYPE});
      _HASH_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_hash", new Class[]{Integer.TYPE});
      _IS_A_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_a", new Class[]{String.class});
      _IS_EQUIVALENT_C = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_equivalent", new Class[]{com.dranetor.thirdparty.org.omg.CORBA.Object.class});
      _NON_EXISTENT = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_non_existent", (Class[])null);
      _RELEASE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_release", (Class[])null);
      _REQUEST_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_request", new Class[]{String.class});
      _SET_POLICY_OVERRIDE_CC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_set_policy_override", new Class[]{Policy[].class, SetOverrideType.class});
      FREE = ProxyHelper.method(SessionOperations.class, "free", (Class[])null);
      // This last constant is the only one resolved on SessionBatchExOperations.
      PROCESS_SERIALIZED_BATCH_BC = ProxyHelper.method(SessionBatchExOperations.class, "processSerializedBatch", new Class[]{byte[].class, SeqOctetHolder.class});
   }

    /**
     * Not routed through its own Method constant: it reuses _get_interface_def and casts the CORBA
     * Object it returns to InterfaceDef, outside any try block.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        // If the handler returns an object that is not an InterfaceDef, this cast throws
        // ClassCastException straight to the caller; a null result is returned as null.
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef) _get_interface_def();
    }
}

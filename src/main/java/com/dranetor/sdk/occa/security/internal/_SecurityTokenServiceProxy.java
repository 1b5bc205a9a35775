/*
 * Acts as a client-side proxy for the security-token service operations and the CORBA object
 * operations. Each method does no work of its own: it packs its arguments into an Object array and
 * passes them to an IProxyHandler, along with the matching reflective Method and the current
 * context map, then casts or unboxes what the handler returns. The Method constants are resolved
 * once when the class loads and are shared by all instances. The handler and the context belong to
 * each instance. Errors from the handler come back out as oca_abuse for the service methods and as
 * RuntimeException everywhere else.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts.SecurityTokenServiceOperations;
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
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Package-private, so only code in this package can create instances and supply the handler that
 * carries out each call.
 */
class _SecurityTokenServiceProxy
  implements SecurityTokenServiceOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity
{
  /**
   * Each constant ties one interface method, found by name and exact parameter types, to the
   * handler call that stands for it. The handler receives this Method to tell which operation is
   * meant, so the classes listed must match the declared signature exactly, including Integer.TYPE
   * for int parameters.
   */
  private static final Method _CREATE_REQUEST_CJCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[] { Context.class, String.class, NVList.class, NamedValue.class });
  private static final Method _CREATE_REQUEST_CJCCCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[] { Context.class, String.class, NVList.class, NamedValue.class, ExceptionList.class, ContextList.class });
  private static final Method _DUPLICATE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_duplicate", null);
  private static final Method _GET_DOMAIN_MANAGERS = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_domain_managers", null);
  private static final Method _GET_INTERFACE_DEF = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_interface_def", null);
  private static final Method _GET_POLICY_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_policy", new Class[] { Integer.TYPE });
  private static final Method _HASH_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_hash", new Class[] { Integer.TYPE });
  private static final Method _IS_A_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_a", new Class[] { String.class });
  private static final Method _IS_EQUIVALENT_C = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_equivalent", new Class[] { com.dranetor.thirdparty.org.omg.CORBA.Object.class });
  private static final Method _NON_EXISTENT = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_non_existent", null);
  private static final Method _RELEASE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_release", null);
  private static final Method _REQUEST_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_request", new Class[] { String.class });
  private static final Method _SET_POLICY_OVERRIDE_CC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_set_policy_override", new Class[] { Policy[].class, SetOverrideType.class });
  /**
   * The service operations are looked up on SecurityTokenServiceOperations rather than on the
   * CORBA Object interface, so the handler sees the service's own method objects.
   */
  private static final Method GET_SAMLSLOREQUEST_HTTP_BODY_JJ = ProxyHelper.method(SecurityTokenServiceOperations.class, "getSAMLSLORequestHttpBody", new Class[] { String.class, String.class });
  private static final Method GET_SAMLSSORESPONSE_JJ = ProxyHelper.method(SecurityTokenServiceOperations.class, "getSAMLSSOResponse", new Class[] { String.class, String.class });
  private static final Method GET_SAMLSSORESPONSE_HTTP_BODY_JJC = ProxyHelper.method(SecurityTokenServiceOperations.class, "getSAMLSSOResponseHttpBody", new Class[] { String.class, String.class, StringHolder.class });
  private static final Method GET_SAPASSERTION_TICKET_JJ = ProxyHelper.method(SecurityTokenServiceOperations.class, "getSAPAssertionTicket", new Class[] { String.class, String.class });
  private static final Method GET_SAPASSERTION_TICKET_FOR_USER_JIJ = ProxyHelper.method(SecurityTokenServiceOperations.class, "getSAPAssertionTicketForUser", new Class[] { String.class, Integer.TYPE, String.class });
  private static final Method GET_SHA1SIGNATURE_JJ = ProxyHelper.method(SecurityTokenServiceOperations.class, "getSHA1Signature", new Class[] { String.class, String.class });
  /**
   * Receives every call made through this proxy; it is set only in a constructor and has no
   * setter, so it stays fixed for the proxy's lifetime.
   */
  private IProxyHandler m_handler;
  /**
   * Passed unchanged to the handler on every call. The reference itself is stored, not a copy, so
   * later changes the caller makes to the same map are also seen by subsequent calls.
   */
  private Map m_context;

  /**
   * Starts with IProxyHandler.NO_CONTEXT so that calls made before setContext still pass a defined
   * context value.
   */
  _SecurityTokenServiceProxy(IProxyHandler handler)
  {
    this.m_handler = handler;
    this.m_context = IProxyHandler.NO_CONTEXT;
  }

  /**
   * Stores the given map as is; a null map here is handed to the handler unchanged on every call.
   */
  _SecurityTokenServiceProxy(IProxyHandler handler, Map context) { this.m_handler = handler;
    this.m_context = context;
  }

  /**
   * Returns the stored reference itself, so changes made through it affect later proxied calls.
   */
  public Map getContext() {
    return this.m_context;
  }

  /**
   * Takes effect only for calls that start after it returns, since each call reads the field once
   * when it invokes the handler.
   */
  public void setContext(Map context) {
    this.m_context = context;
  }

  /**
   * Arguments are placed in declaration order because the handler matches them positionally to the
   * four-parameter _create_request signature held in the constant.
   */
  public Request _create_request(Context ctx, String operation, NVList argList, NamedValue resultValue) {
    Object[] params = new Object[4];
    params[0] = ctx;
    params[1] = operation;
    params[2] = argList;
    params[3] = resultValue;
    try {
      Object result = this.m_handler.invoke(_CREATE_REQUEST_CJCC, params, this.m_context);

      return (Request)result;
    }
    catch (Exception e) {
      // No checked exceptions are declared here, so the caught exception is rethrown as unchecked.
      // A checked exception from the handler would instead make this cast fail with
      // ClassCastException.
      throw ((RuntimeException)e);
    }
  }

  /**
   * Same packing as the four-argument form, with the exception list and context list appended at
   * positions 4 and 5.
   */
  public Request _create_request(Context ctx, String operation, NVList argList, NamedValue resultValue, ExceptionList exceptions, ContextList contexts)
  {
    Object[] params = new Object[6];
    params[0] = ctx;
    params[1] = operation;
    params[2] = argList;
    params[3] = resultValue;
    params[4] = exceptions;
    params[5] = contexts;
    try {
      Object result = this.m_handler.invoke(_CREATE_REQUEST_CJCCCC, params, this.m_context);

      return (Request)result;
    }
    catch (Exception e)
    {
      throw ((RuntimeException)e);
    }
  }

  public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate() {
    // Null rather than an empty array is passed for operations without parameters, matching the
    // null parameter list used when the Method was looked up.
    Object[] params = null;
    try {
      Object result = this.m_handler.invoke(_DUPLICATE, params, this.m_context);

      return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
    }
    catch (Exception e) {
      throw ((RuntimeException)e);
    }
  }

  public DomainManager[] _get_domain_managers()
  {
    Object[] params = null;
    try {
      Object result = this.m_handler.invoke(_GET_DOMAIN_MANAGERS, params, this.m_context);

      return (DomainManager[])result;
    }
    catch (Exception e)
    {
      throw ((RuntimeException)e);
    }
  }

  public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def()
  {
    Object[] params = null;
    try {
      Object result = this.m_handler.invoke(_GET_INTERFACE_DEF, params, this.m_context);

      return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
    }
    catch (Exception e)
    {
      throw ((RuntimeException)e);
    }
  }

  public Policy _get_policy(int policyType)
  {
    Object[] params = new Object[1];
    // The int is boxed because the parameter array holds only objects, so the handler receives an
    // Integer in position 0.
    params[0] = new Integer(policyType);
    try {
      Object result = this.m_handler.invoke(_GET_POLICY_I, params, this.m_context);

      return (Policy)result;
    }
    catch (Exception e) {
      throw ((RuntimeException)e);
    }
  }

  public int _hash(int maximum)
  {
    Object[] params = new Object[1];
    params[0] = new Integer(maximum);
    try {
      Object result = this.m_handler.invoke(_HASH_I, params, this.m_context);

      // The handler must return an Integer here. A null result throws NullPointerException on
      // unboxing, and any other type throws ClassCastException.
      return ((Integer)result).intValue();
    }
    catch (Exception e) {
      throw ((RuntimeException)e);
    }
  }

  public boolean _is_a(String repositoryId)
  {
    Object[] params = new Object[1];
    params[0] = repositoryId;
    try {
      Object result = this.m_handler.invoke(_IS_A_J, params, this.m_context);

      // Same unboxing rule with Boolean: a null result from the handler throws
      // NullPointerException rather than returning false.
      return ((Boolean)result).booleanValue();
    }
    catch (Exception e) {
      throw ((RuntimeException)e);
    }
  }

  public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object other)
  {
    Object[] params = new Object[1];
    params[0] = other;
    try {
      Object result = this.m_handler.invoke(_IS_EQUIVALENT_C, params, this.m_context);

      return ((Boolean)result).booleanValue();
    }
    catch (Exception e) {
      throw ((RuntimeException)e);
    }
  }

  @Override
  public boolean _non_existent()
  {
    Object[] params = null;
    try {
      Object result = this.m_handler.invoke(_NON_EXISTENT, params, this.m_context);

      return ((Boolean)result).booleanValue();
    }
    catch (Exception e) {
      throw ((RuntimeException)e);
    }
  }

  public void _release()
  {
    Object[] params = null;
    try {
      // The handler's return value is discarded because the operation has no result.
      this.m_handler.invoke(_RELEASE, params, this.m_context);

      return;
    }
    catch (Exception e) {
      throw ((RuntimeException)e);
    }
  }

  public Request _request(String operation)
  {
    Object[] params = new Object[1];
    // The operation name is forwarded as given; building the Request is left entirely to the
    // handler.
    params[0] = operation;
    try {
      Object result = this.m_handler.invoke(_REQUEST_J, params, this.m_context);

      return (Request)result;
    }
    catch (Exception e) {
      throw ((RuntimeException)e);
    }
  }

  @Override
  public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(Policy[] policies, SetOverrideType overrideType)
  {
    Object[] params = new Object[2];
    params[0] = policies;
    params[1] = overrideType;
    try {
      Object result = this.m_handler.invoke(_SET_POLICY_OVERRIDE_CC, params, this.m_context);

      return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
    }
    catch (Exception e) {
      throw ((RuntimeException)e);
    }
  }

  /**
   * Unlike the CORBA methods, the service methods rethrow oca_abuse unchanged so callers receive
   * the declared checked exception. Any other exception goes through the RuntimeException cast.
   */
  public String getSAMLSLORequestHttpBody(String sSOTokenId, String url)
    throws oca_abuse
  {
    Object[] params = new Object[2];
    params[0] = sSOTokenId;
    params[1] = url;
    try {
      Object result = this.m_handler.invoke(GET_SAMLSLOREQUEST_HTTP_BODY_JJ, params, this.m_context);

      return (String)result;
    }
    catch (oca_abuse e) {
      throw e; } catch (Exception e) {
      throw ((RuntimeException)e);
    }
  }

  public String getSAMLSSOResponse(String sSOTokenId, String subject)
    throws oca_abuse
  {
    Object[] params = new Object[2];
    params[0] = sSOTokenId;
    params[1] = subject;
    try {
      Object result = this.m_handler.invoke(GET_SAMLSSORESPONSE_JJ, params, this.m_context);

      return (String)result;
    }
    catch (oca_abuse e) {
      throw e; } catch (Exception e) {
      throw ((RuntimeException)e);
    }
  }

  public String getSAMLSSOResponseHttpBody(String sSOTokenId, String subject, StringHolder consumerId)
    throws oca_abuse
  {
    Object[] params = new Object[3];
    params[0] = sSOTokenId;
    params[1] = subject;
    // The holder object itself goes to the handler, so any value the handler stores in it is
    // visible to the caller through the same holder after return.
    params[2] = consumerId;
    try {
      Object result = this.m_handler.invoke(GET_SAMLSSORESPONSE_HTTP_BODY_JJC, params, this.m_context);

      return (String)result;
    }
    catch (oca_abuse e) {
      throw e; } catch (Exception e) {
      throw ((RuntimeException)e);
    }
  }

  public String getSAPAssertionTicket(String ticketId, String targetSystem)
    throws oca_abuse
  {
    Object[] params = new Object[2];
    params[0] = ticketId;
    params[1] = targetSystem;
    try {
      Object result = this.m_handler.invoke(GET_SAPASSERTION_TICKET_JJ, params, this.m_context);

      return (String)result;
    }
    catch (oca_abuse e) {
      throw e; } catch (Exception e) {
      throw ((RuntimeException)e);
    }
  }

  public String getSAPAssertionTicketForUser(String sSOTokenId, int userId, String targetSystem)
    throws oca_abuse
  {
    Object[] params = new Object[3];
    params[0] = sSOTokenId;
    // The user id is boxed to Integer and placed in the middle position, matching Integer.TYPE in
    // the constant's parameter list.
    params[1] = new Integer(userId);
    params[2] = targetSystem;
    try {
      Object result = this.m_handler.invoke(GET_SAPASSERTION_TICKET_FOR_USER_JIJ, params, this.m_context);

      return (String)result;
    }
    catch (oca_abuse e) {
      throw e; } catch (Exception e) {
      throw ((RuntimeException)e);
    }
  }

  public String getSHA1Signature(String password, String challenge)
    throws oca_abuse
  {
    Object[] params = new Object[2];
    // Both strings are forwarded in this order, matching the String, String parameter list of the
    // constant.
    params[0] = password;
    params[1] = challenge;
    try {
      Object result = this.m_handler.invoke(GET_SHA1SIGNATURE_JJ, params, this.m_context);

      return (String)result;
    }
    catch (oca_abuse e) {
      throw e; } catch (Exception e) {
      throw ((RuntimeException)e);
    }
  }

    /**
     * Delegates to _get_interface_def and narrows its result. A returned object that is not an
     * InterfaceDef throws ClassCastException, while null passes through as null.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef) _get_interface_def();
    }
}

/*
 * Forwards file-store and CORBA object operations to one IProxyHandler, so callers use a typed
 * interface while the handler does the actual dispatch. Each forwarding method packs its arguments
 * into an Object array, boxing primitives. It then calls m_handler.invoke with a static Method
 * key, that array and the current context map, and casts or unboxes the untyped result to the
 * declared return type. The keys are looked up once, when the class is initialised, through
 * ProxyHelper.method against the interface or CORBA Object class named in each lookup. The handler
 * and the context map are the only per-instance state; the context can be replaced through
 * setContext and is read afresh on every call. Declared oca_abuse exceptions are rethrown
 * unchanged, and any other exception is rethrown after a cast to RuntimeException.
 */
package com.dranetor.sdk.occa.filerepository.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Proxy class for interface FileStoreEx3
 * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx3
 * @see com.dranetor.enterprise.ocaframework.IProxyHandler
 **/
class _FileStoreEx3Proxy implements com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx3Operations, com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2, com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity
{
  //Instance Variables
  private IProxyHandler m_handler;
  /**
   * Passed as the third argument of every invoke call. The Map object is held by reference, so
   * entries added to it after construction are present in the map handed to later calls unless
   * setContext replaces it.
   */
  private Map m_context;

  //Constructors
  _FileStoreEx3Proxy(IProxyHandler handler)
  {
    // The handler is stored as given and not checked for null; a null handler only fails, with
    // NullPointerException, when the first operation calls invoke.
    m_handler = handler;
    // Without an explicit context the proxy uses the shared IProxyHandler.NO_CONTEXT constant
    // rather than a fresh map, so every proxy built with this constructor passes that same object.
    m_context = IProxyHandler.NO_CONTEXT;
  }
  /**
   * Ends in the same state as the one-argument constructor followed by setContext(context).
   */
  _FileStoreEx3Proxy(IProxyHandler handler, Map context)
  {
    m_handler = handler;
    // Stored by reference without a copy or null check; whatever is stored here goes to every
    // subsequent invoke until setContext is called.
    m_context = context;
  }

  /**
   * Returns the Map that will be sent by the handler.
   * @return Returns the Map.
   */
  public Map getContext()
  {
    // Returns the stored reference itself, so changing the returned map changes the context that
    // later calls on this proxy pass to the handler.
    return m_context;
  }

  /**
   * Sets the Map that will be sent by the handler.
   */
  public void setContext( Map context )
  {
    // Takes effect for the next invoke. The field is neither volatile nor guarded, so callers that
    // share one proxy across threads must order setContext before the calls that depend on it.
    m_context = context;
  }

  //Methods
  /**
   * A wrapper method for CORBA specific functionality.
   **/
  public com.dranetor.thirdparty.org.omg.CORBA.Request _create_request(com.dranetor.thirdparty.org.omg.CORBA.Context arg0, String arg1, com.dranetor.thirdparty.org.omg.CORBA.NVList arg2, com.dranetor.thirdparty.org.omg.CORBA.NamedValue arg3)
  {
    // The four arguments, nulls included, go into the array in declaration order, which must match
    // the order of the parameter types in _CREATE_REQUEST_CJCC.
    Object[] inArgs = new Object[] { arg0, arg1, arg2, arg3 };
    Object result;
    try
    {
      // The handler receives the four-parameter _create_request key, the argument array and the
      // current context, and returns the request as a plain Object.
      result = m_handler.invoke(_CREATE_REQUEST_CJCC,inArgs,m_context);
    }
    catch(Exception e)
    {
      // This overload declares no checked exceptions, so failures can only leave as unchecked
      // ones; the cast succeeds for a RuntimeException, while a checked exception from the handler
      // ends as a ClassCastException raised here.
      throw (RuntimeException)e;
    }
    // A null result passes the cast and is returned as null; a result of any other type fails with
    // ClassCastException.
    return (com.dranetor.thirdparty.org.omg.CORBA.Request)result;
  }
  /**
   * Looked up on the CORBA Object class, which declares _create_request. The lookup runs during
   * class initialisation, so if it throws, the class fails to initialise and no proxy of this type
   * can be used.
   */
  private static final Method _CREATE_REQUEST_CJCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_create_request",new Class[]{ com.dranetor.thirdparty.org.omg.CORBA.Context.class, String.class, com.dranetor.thirdparty.org.omg.CORBA.NVList.class, com.dranetor.thirdparty.org.omg.CORBA.NamedValue.class });

  /**
   * A wrapper method for CORBA specific functionality.
   **/
  public com.dranetor.thirdparty.org.omg.CORBA.Request _create_request(com.dranetor.thirdparty.org.omg.CORBA.Context arg0, String arg1, com.dranetor.thirdparty.org.omg.CORBA.NVList arg2, com.dranetor.thirdparty.org.omg.CORBA.NamedValue arg3, com.dranetor.thirdparty.org.omg.CORBA.ExceptionList arg4, com.dranetor.thirdparty.org.omg.CORBA.ContextList arg5)
  {
    // The six-argument overload puts the exception list and context list after the four common
    // arguments, in the same order as the key's parameter types.
    Object[] inArgs = new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
    Object result;
    try
    {
      // A separate six-parameter key lets the handler tell this overload apart from the
      // four-argument one, although both share the name _create_request.
      result = m_handler.invoke(_CREATE_REQUEST_CJCCCC,inArgs,m_context);
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Same cast as the shorter overload: null is returned as null, and a non-Request result raises
    // ClassCastException.
    return (com.dranetor.thirdparty.org.omg.CORBA.Request)result;
  }
  /**
   * The Class array lists the four common types and then ExceptionList and ContextList; reordering
   * this array or inArgs without the other would pair arguments with the wrong types.
   */
  private static final Method _CREATE_REQUEST_CJCCCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_create_request",new Class[]{ com.dranetor.thirdparty.org.omg.CORBA.Context.class, String.class, com.dranetor.thirdparty.org.omg.CORBA.NVList.class, com.dranetor.thirdparty.org.omg.CORBA.NamedValue.class, com.dranetor.thirdparty.org.omg.CORBA.ExceptionList.class, com.dranetor.thirdparty.org.omg.CORBA.ContextList.class });

  /**
   * A wrapper method for CORBA specific functionality.
   **/
  public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate()
  {
    // No-parameter operations pass null rather than a zero-length array, so the handler receives
    // null as the argument array here.
    Object[] inArgs = null;
    Object result;
    try
    {
      // The handler's answer is the only source of the duplicate; this proxy does not copy or
      // track references itself.
      result = m_handler.invoke(_DUPLICATE,inArgs,m_context);
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Cast to the CORBA Object type; null passes through unchanged.
    return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
  }
  /**
   * A null parameter-type array selects the no-argument _duplicate of CORBA Object.
   */
  private static final Method _DUPLICATE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_duplicate",null);

  /**
   * A wrapper method for CORBA specific functionality.
   **/
  public com.dranetor.thirdparty.org.omg.CORBA.DomainManager[] _get_domain_managers()
  {
    // Null argument array, as for the other no-parameter operations.
    Object[] inArgs = null;
    Object result;
    try
    {
      result = m_handler.invoke(_GET_DOMAIN_MANAGERS,inArgs,m_context);
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Java array casts check the runtime array type, so the handler must return an actual
    // DomainManager[]; an Object[] whose elements are all DomainManagers would still fail this
    // cast.
    return (com.dranetor.thirdparty.org.omg.CORBA.DomainManager[])result;
  }
  /**
   * Bound to the no-argument _get_domain_managers of CORBA Object.
   */
  private static final Method _GET_DOMAIN_MANAGERS = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_get_domain_managers",null);

  /**
   * A wrapper method for CORBA specific functionality.
   **/
  public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def()
  {
    // No arguments, so null is passed as the argument array.
    Object[] inArgs = null;
    Object result;
    try
    {
      result = m_handler.invoke(_GET_INTERFACE_DEF,inArgs,m_context);
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Returned as the generic CORBA Object; _get_interface at the end of the class narrows this
    // same result to InterfaceDef.
    return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
  }
  /**
   * Key for the no-argument _get_interface_def of CORBA Object.
   */
  private static final Method _GET_INTERFACE_DEF = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_get_interface_def",null);

  /**
   * A wrapper method for CORBA specific functionality.
   **/
  public com.dranetor.thirdparty.org.omg.CORBA.Policy _get_policy(int arg0)
  {
    // The int policy type is boxed because the array holds only objects; for example 3 travels as
    // Integer 3, and the int.class entry in the key records the primitive parameter type.
    Object[] inArgs = new Object[] { new Integer(arg0) };
    Object result;
    try
    {
      // Only the handler decides which Policy comes back; this proxy keeps no policy state.
      result = m_handler.invoke(_GET_POLICY_I,inArgs,m_context);
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Null passes through; any non-Policy result raises ClassCastException.
    return (com.dranetor.thirdparty.org.omg.CORBA.Policy)result;
  }
  /**
   * The single int.class entry must stay primitive, because Integer.class would describe a
   * different signature.
   */
  private static final Method _GET_POLICY_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_get_policy",new Class[]{ int.class });

  /**
   * A wrapper method for CORBA specific functionality.
   **/
  public int _hash(int arg0)
  {
    // The maximum is boxed like any other int argument.
    Object[] inArgs = new Object[] { new Integer(arg0) };
    Object result;
    try
    {
      // The hash value comes from the handler; this method does no hashing of its own.
      result = m_handler.invoke(_HASH_I,inArgs,m_context);
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // The handler must return an Integer: a boxed 42 unwraps to 42, while null throws
    // NullPointerException on intValue and any other type throws ClassCastException.
    return ((Integer)result).intValue();
  }
  /**
   * Bound to _hash(int) of CORBA Object.
   */
  private static final Method _HASH_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_hash",new Class[]{ int.class });

  /**
   * A wrapper method for CORBA specific functionality.
   **/
  public boolean _is_a(String arg0)
  {
    // The repository-id string goes in unchanged; a null string is forwarded as null.
    Object[] inArgs = new Object[] { arg0 };
    Object result;
    try
    {
      // The type check is done entirely by the handler; no local comparison of identifiers happens
      // here.
      result = m_handler.invoke(_IS_A_J,inArgs,m_context);
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Unboxes the handler's Boolean; a null result raises NullPointerException instead of yielding
    // false.
    return ((Boolean)result).booleanValue();
  }
  /**
   * Bound to _is_a(String) of CORBA Object.
   */
  private static final Method _IS_A_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_is_a",new Class[]{ String.class });

  /**
   * A wrapper method for CORBA specific functionality.
   **/
  public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object arg0)
  {
    // The other object reference goes into the array as is, even when it is null or this proxy
    // itself.
    Object[] inArgs = new Object[] { arg0 };
    Object result;
    try
    {
      // The equivalence test is left entirely to the handler; this proxy does not compare
      // references before calling it.
      result = m_handler.invoke(_IS_EQUIVALENT_C,inArgs,m_context);
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Requires a Boolean result; null or another type fails while unboxing or casting.
    return ((Boolean)result).booleanValue();
  }
  /**
   * Bound to _is_equivalent of CORBA Object with one CORBA Object parameter.
   */
  private static final Method _IS_EQUIVALENT_C = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_is_equivalent",new Class[]{ com.dranetor.thirdparty.org.omg.CORBA.Object.class });

  /**
   * A wrapper method for CORBA specific functionality.
   **/
  public boolean _non_existent()
  {
    // No arguments, so a null array is sent.
    Object[] inArgs = null;
    Object result;
    try
    {
      // The handler alone decides whether the target counts as non-existent; nothing is cached
      // between calls.
      result = m_handler.invoke(_NON_EXISTENT,inArgs,m_context);
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // A Boolean is required; a missing result raises NullPointerException instead of reading as
    // false.
    return ((Boolean)result).booleanValue();
  }
  /**
   * Bound to the no-argument _non_existent of CORBA Object.
   */
  private static final Method _NON_EXISTENT = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_non_existent",null);

  /**
   * A wrapper method for CORBA specific functionality.
   **/
  public void _release()
  {
    // Null argument array, matching the null parameter-type array of the _RELEASE key.
    Object[] inArgs = null;
    try
    {
      // The handler's return value is not read, so whatever it returns for _release is discarded
      // and only an exception reports failure.
      m_handler.invoke(_RELEASE,inArgs,m_context);
    }
    catch(Exception e)
    {
      // As with the other CORBA helpers, only unchecked exceptions can leave this method.
      throw (RuntimeException)e;
    }
  }
  /**
   * Bound to the no-argument _release of CORBA Object.
   */
  private static final Method _RELEASE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_release",null);

  /**
   * A wrapper method for CORBA specific functionality.
   **/
  public com.dranetor.thirdparty.org.omg.CORBA.Request _request(String arg0)
  {
    // The operation name is forwarded as the only argument.
    Object[] inArgs = new Object[] { arg0 };
    Object result;
    try
    {
      // The request is created by the handler; this proxy does not build or record it.
      result = m_handler.invoke(_REQUEST_J,inArgs,m_context);
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Null passes the cast; any non-Request result raises ClassCastException.
    return (com.dranetor.thirdparty.org.omg.CORBA.Request)result;
  }
  /**
   * Bound to _request(String) of CORBA Object.
   */
  private static final Method _REQUEST_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_request",new Class[]{ String.class });

  /**
   * A wrapper method for CORBA specific functionality.
   **/
  public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(com.dranetor.thirdparty.org.omg.CORBA.Policy[] arg0, com.dranetor.thirdparty.org.omg.CORBA.SetOverrideType arg1)
  {
    // The policy array is placed in the argument array itself, not copied, so the handler sees the
    // caller's array object in slot 0 and the override type in slot 1.
    Object[] inArgs = new Object[] { arg0, arg1 };
    Object result;
    try
    {
      // The returned object reference is whatever the handler produces; this proxy is not changed
      // by the call.
      result = m_handler.invoke(_SET_POLICY_OVERRIDE_CC,inArgs,m_context);
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Cast to the CORBA Object type; null passes through.
    return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
  }
  /**
   * The Policy[] and SetOverrideType entries must stay in this order to match the slots of inArgs.
   */
  private static final Method _SET_POLICY_OVERRIDE_CC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_set_policy_override",new Class[]{ com.dranetor.thirdparty.org.omg.CORBA.Policy[].class, com.dranetor.thirdparty.org.omg.CORBA.SetOverrideType.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx3Operations
   **/
  public com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter appendAndMove(long arg0, byte[] arg1, String arg2, double arg3, String arg4) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The long and double are boxed to Long and Double in slots 0 and 3; the byte array and the
    // two strings keep their own positions, giving the five-slot order the key declares.
    Object[] inArgs = new Object[] { new Long(arg0), arg1, arg2, new Double(arg3), arg4 };
    Object result;
    try
    {
      // Forwards with the key bound to FileStoreEx3Operations, together with the current context.
      result = m_handler.invoke(APPEND_AND_MOVE_LBJDJ,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      // oca_abuse is caught first so that it leaves with its own type, as the throws clause
      // allows; the broader Exception clause below sees only the other exceptions.
      throw e;
    }
    catch(Exception e)
    {
      // An exception that is neither oca_abuse nor unchecked fails this cast and leaves as
      // ClassCastException.
      throw (RuntimeException)e;
    }
    // The writer is handed to the caller; this proxy keeps no reference to it.
    return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter)result;
  }
  /**
   * Looked up on FileStoreEx3Operations; each key in this class names the interface or CORBA
   * Object class used in its lookup, and the handler receives the resulting Method as is.
   */
  private static final Method APPEND_AND_MOVE_LBJDJ = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx3Operations.class,"appendAndMove",new Class[]{ long.class, byte[].class, String.class, double.class, String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire bytes() throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // No parameters, so the argument array is null.
    Object[] inArgs = null;
    Object result;
    try
    {
      // Forwards with the key bound to FileStoreOperations.
      result = m_handler.invoke(BYTES,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // The Int64sWire is returned as received; no conversion to a Java long happens here.
    return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire)result;
  }
  /**
   * Bound to the no-argument bytes of FileStoreOperations.
   */
  private static final Method BYTES = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"bytes",null);

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire bytesEx2(long arg0, byte[] arg1) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Each Ex2 method in this class prepends a long and a byte array to the parameters of its
    // plain counterpart; for bytesEx2 those two boxed and raw values make up the whole argument
    // list.
    Object[] inArgs = new Object[] { new Long(arg0), arg1 };
    Object result;
    try
    {
      // Same forwarding as bytes, but with the Ex2 key, so the handler can distinguish the two
      // operations.
      result = m_handler.invoke(BYTES_EX2_LB,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // A null result passes the cast; only a non-Int64sWire result raises ClassCastException.
    return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire)result;
  }
  /**
   * The parameter types long and byte[] mirror the two slots of inArgs.
   */
  private static final Method BYTES_EX2_LB = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"bytesEx2",new Class[]{ long.class, byte[].class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter checkout(String arg0, double arg1) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The double is boxed after the String, so 30.5 travels as Double 30.5 in slot 1.
    Object[] inArgs = new Object[] { arg0, new Double(arg1) };
    Object result;
    try
    {
      // Forwards the checkout request with the current context.
      result = m_handler.invoke(CHECKOUT_JD,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      // Rethrown unchanged so callers can catch oca_abuse directly.
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // The writer returned by the handler goes straight to the caller without being wrapped.
    return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter)result;
  }
  /**
   * String and double in this order match slots 0 and 1 of inArgs.
   */
  private static final Method CHECKOUT_JD = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"checkout",new Class[]{ String.class, double.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter checkoutEx2(long arg0, byte[] arg1, String arg2, double arg3) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Slot 0 holds the boxed long, slot 1 the byte array, then the String and the boxed double as
    // in checkout.
    Object[] inArgs = new Object[] { new Long(arg0), arg1, arg2, new Double(arg3) };
    Object result;
    try
    {
      // Forwards with the Ex2 key bound to FileStoreEx2Operations.
      result = m_handler.invoke(CHECKOUT_EX2_LBJD,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Returned unwrapped; a null writer is passed back as null.
    return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter)result;
  }
  /**
   * Four parameter types matching the four slots of inArgs.
   */
  private static final Method CHECKOUT_EX2_LBJD = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"checkoutEx2",new Class[]{ long.class, byte[].class, String.class, double.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreExOperations
   **/
  public com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter checkoutForAppend(String arg0, double arg1) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Same argument shape as checkout, a String and a boxed double, but sent under a different
    // key.
    Object[] inArgs = new Object[] { arg0, new Double(arg1) };
    Object result;
    try
    {
      // The key bound to FileStoreExOperations keeps this operation distinct from checkout despite
      // identical parameter types.
      result = m_handler.invoke(CHECKOUT_FOR_APPEND_JD,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Returned unwrapped; any non-FileSeqWriter result raises ClassCastException.
    return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter)result;
  }
  /**
   * Looked up on FileStoreExOperations rather than FileStoreOperations.
   */
  private static final Method CHECKOUT_FOR_APPEND_JD = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreExOperations.class,"checkoutForAppend",new Class[]{ String.class, double.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter checkoutForAppendEx2(long arg0, byte[] arg1, String arg2, double arg3) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Prefixes the checkoutForAppend arguments with the boxed long and the byte array.
    Object[] inArgs = new Object[] { new Long(arg0), arg1, arg2, new Double(arg3) };
    Object result;
    try
    {
      // Forwards with the Ex2 key for checkoutForAppendEx2.
      result = m_handler.invoke(CHECKOUT_FOR_APPEND_EX2_LBJD,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Null passes through the cast; the caller receives whatever writer the handler produced.
    return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter)result;
  }
  /**
   * Bound to FileStoreEx2Operations with four parameter types.
   */
  private static final Method CHECKOUT_FOR_APPEND_EX2_LBJD = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"checkoutForAppendEx2",new Class[]{ long.class, byte[].class, String.class, double.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public void copy(String arg0, String arg1, boolean arg2) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The flag is boxed with new Boolean, so every call allocates a fresh wrapper rather than
    // reusing Boolean.TRUE or Boolean.FALSE.
    Object[] inArgs = new Object[] { arg0, arg1, new Boolean(arg2) };
    try
    {
      // Nothing is returned, so the call's result is ignored and only an exception reports a
      // failed copy.
      m_handler.invoke(COPY_JJB,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      // Passed on unchanged so callers can catch oca_abuse by its own type.
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
  }
  /**
   * String, String, boolean in the same order as the three slots of inArgs.
   */
  private static final Method COPY_JJB = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"copy",new Class[]{ String.class, String.class, boolean.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public void copyEx2(long arg0, byte[] arg1, String arg2, String arg3, boolean arg4) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Five slots: boxed long, byte array, the two strings, and the boxed boolean last.
    Object[] inArgs = new Object[] { new Long(arg0), arg1, arg2, arg3, new Boolean(arg4) };
    try
    {
      // The result is discarded, as in copy.
      m_handler.invoke(COPY_EX2_LBJJB,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
  }
  /**
   * Bound to FileStoreEx2Operations; the key's type order must match the five slots above.
   */
  private static final Method COPY_EX2_LBJJB = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"copyEx2",new Class[]{ long.class, byte[].class, String.class, String.class, boolean.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public int counts() throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // No arguments, so the array is null.
    Object[] inArgs = null;
    Object result;
    try
    {
      // Forwards with the no-argument counts key.
      result = m_handler.invoke(COUNTS,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // An Integer result such as 12 becomes the int 12; a Long or another numeric wrapper fails the
    // cast instead of being converted, and null fails on intValue.
    return ((Integer)result).intValue();
  }
  /**
   * Bound to the no-argument counts of FileStoreOperations.
   */
  private static final Method COUNTS = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"counts",null);

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public int countsEx2(long arg0, byte[] arg1) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Only the two Ex2 prefix values are sent.
    Object[] inArgs = new Object[] { new Long(arg0), arg1 };
    Object result;
    try
    {
      // Forwards with the countsEx2 key.
      result = m_handler.invoke(COUNTS_EX2_LB,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Same unboxing rule as counts: only a non-null Integer yields a value.
    return ((Integer)result).intValue();
  }
  /**
   * long and byte[] in the order of the two slots of inArgs.
   */
  private static final Method COUNTS_EX2_LB = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"countsEx2",new Class[]{ long.class, byte[].class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public void diskUsageInfo(com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder arg0, com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder arg1, com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder arg2) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The three DoubleHolder objects are placed in the array by reference and nothing is read from
    // them here, so any out value reaches the caller only through these same objects.
    Object[] inArgs = new Object[] { arg0, arg1, arg2 };
    try
    {
      // The return value is ignored; the holders are the only channel for the results.
      m_handler.invoke(DISK_USAGE_INFO_CCC,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
  }
  /**
   * Three identical holder types; since the key cannot tell them apart, their order in inArgs
   * alone fixes which slot is which.
   */
  private static final Method DISK_USAGE_INFO_CCC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"diskUsageInfo",new Class[]{ com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder.class, com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder.class, com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public void diskUsageInfoEx2(long arg0, byte[] arg1, com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder arg2, com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder arg3, com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder arg4) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The boxed long and byte array come first, then the three holders in the same order as in
    // diskUsageInfo.
    Object[] inArgs = new Object[] { new Long(arg0), arg1, arg2, arg3, arg4 };
    try
    {
      // As in diskUsageInfo, results travel only through the holders.
      m_handler.invoke(DISK_USAGE_INFO_EX2_LBCCC,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
  }
  /**
   * Five parameter types, two prefix values then three DoubleHolders.
   */
  private static final Method DISK_USAGE_INFO_EX2_LBCCC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"diskUsageInfoEx2",new Class[]{ long.class, byte[].class, com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder.class, com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder.class, com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public boolean exists(String arg0) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The path string is forwarded as given, null included.
    Object[] inArgs = new Object[] { arg0 };
    Object result;
    try
    {
      // Forwards with the exists key and the current context.
      result = m_handler.invoke(EXISTS_J,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // The Boolean result is unboxed; null raises NullPointerException rather than meaning the path
    // is missing.
    return ((Boolean)result).booleanValue();
  }
  /**
   * Bound to exists(String) of FileStoreOperations.
   */
  private static final Method EXISTS_J = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"exists",new Class[]{ String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public boolean existsEx2(long arg0, byte[] arg1, String arg2) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Three slots: boxed long, byte array, path.
    Object[] inArgs = new Object[] { new Long(arg0), arg1, arg2 };
    Object result;
    try
    {
      // Forwards with the existsEx2 key.
      result = m_handler.invoke(EXISTS_EX2_LBJ,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Unboxed the same way as in exists.
    return ((Boolean)result).booleanValue();
  }
  /**
   * long, byte[] and String in the order of the slots of inArgs.
   */
  private static final Method EXISTS_EX2_LBJ = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"existsEx2",new Class[]{ long.class, byte[].class, String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public void free()
  {
    // Null argument array for this no-parameter operation.
    Object[] inArgs = null;
    try
    {
      // The handler's return value is ignored.
      m_handler.invoke(FREE,inArgs,m_context);
    }
    catch(Exception e)
    {
      // free declares no oca_abuse, so, as with the CORBA helpers, only the RuntimeException path
      // exists.
      throw (RuntimeException)e;
    }
  }
  /**
   * Bound to the no-argument free of FileStoreOperations.
   */
  private static final Method FREE = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"free",null);

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public void freeLocalFileReader(String arg0) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The single String argument is forwarded unchanged.
    Object[] inArgs = new Object[] { arg0 };
    try
    {
      // Nothing is returned; only an exception reports failure.
      m_handler.invoke(FREE_LOCAL_FILE_READER_J,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      // Rethrown with its own type.
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
  }
  /**
   * Bound to freeLocalFileReader(String) of FileStoreOperations.
   */
  private static final Method FREE_LOCAL_FILE_READER_J = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"freeLocalFileReader",new Class[]{ String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public void freeLocalFileWriter(String arg0) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Same shape as freeLocalFileReader, a single String.
    Object[] inArgs = new Object[] { arg0 };
    try
    {
      // Sent under its own key, so the handler can separate reader and writer release although
      // both take one String.
      m_handler.invoke(FREE_LOCAL_FILE_WRITER_J,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
  }
  /**
   * Bound to freeLocalFileWriter(String).
   */
  private static final Method FREE_LOCAL_FILE_WRITER_J = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"freeLocalFileWriter",new Class[]{ String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader get(String arg0) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The path is forwarded as the only argument.
    Object[] inArgs = new Object[] { arg0 };
    Object result;
    try
    {
      // Forwards with the get key.
      result = m_handler.invoke(GET_J,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // The reader is returned as produced by the handler; null passes through.
    return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader)result;
  }
  /**
   * Bound to get(String) of FileStoreOperations.
   */
  private static final Method GET_J = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"get",new Class[]{ String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader getEx2(long arg0, byte[] arg1, String arg2) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Ex2 prefix values followed by the path.
    Object[] inArgs = new Object[] { new Long(arg0), arg1, arg2 };
    Object result;
    try
    {
      // Forwards with the getEx2 key.
      result = m_handler.invoke(GET_EX2_LBJ,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Returned unwrapped, as in get.
    return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader)result;
  }
  /**
   * Three parameter types matching the three slots.
   */
  private static final Method GET_EX2_LBJ = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"getEx2",new Class[]{ long.class, byte[].class, String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx3Operations
   **/
  public com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader getEx3(long arg0, byte[] arg1, String arg2, boolean arg3) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Extends the getEx2 argument list with a boxed boolean in slot 3.
    Object[] inArgs = new Object[] { new Long(arg0), arg1, arg2, new Boolean(arg3) };
    Object result;
    try
    {
      // Forwards with the key bound to FileStoreEx3Operations.
      result = m_handler.invoke(GET_EX3_LBJB,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Returned as produced; a non-FileSeqReader result raises ClassCastException.
    return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader)result;
  }
  /**
   * Four parameter types; the trailing boolean.class distinguishes this key from getEx2.
   */
  private static final Method GET_EX3_LBJB = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx3Operations.class,"getEx3",new Class[]{ long.class, byte[].class, String.class, boolean.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire getLastModifiedTime(String arg0) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The path is forwarded as given.
    Object[] inArgs = new Object[] { arg0 };
    Object result;
    try
    {
      // Forwards with the getLastModifiedTime key.
      result = m_handler.invoke(GET_LAST_MODIFIED_TIME_J,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // The time comes back as an Int64sWire and is returned without conversion.
    return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire)result;
  }
  /**
   * Bound to getLastModifiedTime(String).
   */
  private static final Method GET_LAST_MODIFIED_TIME_J = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"getLastModifiedTime",new Class[]{ String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire getLastModifiedTimeEx2(long arg0, byte[] arg1, String arg2) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Ex2 prefix values, then the path.
    Object[] inArgs = new Object[] { new Long(arg0), arg1, arg2 };
    Object result;
    try
    {
      // Forwards with the Ex2 key.
      result = m_handler.invoke(GET_LAST_MODIFIED_TIME_EX2_LBJ,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Returned as the handler's Int64sWire, unconverted.
    return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire)result;
  }
  /**
   * long, byte[], String as in the slots of inArgs.
   */
  private static final Method GET_LAST_MODIFIED_TIME_EX2_LBJ = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"getLastModifiedTimeEx2",new Class[]{ long.class, byte[].class, String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public String getLocalHostname() throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // No arguments, so a null array.
    Object[] inArgs = null;
    Object result;
    try
    {
      // The host name is produced by the handler, not looked up locally.
      result = m_handler.invoke(GET_LOCAL_HOSTNAME,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // A null result is returned as null; a non-String raises ClassCastException.
    return (String)result;
  }
  /**
   * Bound to the no-argument getLocalHostname.
   */
  private static final Method GET_LOCAL_HOSTNAME = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"getLocalHostname",null);

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public String getLocalHostnameEx2(long arg0, byte[] arg1) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Only the Ex2 prefix values.
    Object[] inArgs = new Object[] { new Long(arg0), arg1 };
    Object result;
    try
    {
      // Forwards with the Ex2 host-name key.
      result = m_handler.invoke(GET_LOCAL_HOSTNAME_EX2_LB,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Cast to String; null passes through.
    return (String)result;
  }
  /**
   * long and byte[] parameter types.
   */
  private static final Method GET_LOCAL_HOSTNAME_EX2_LB = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"getLocalHostnameEx2",new Class[]{ long.class, byte[].class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public String getLogicalName() throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Null argument array.
    Object[] inArgs = null;
    Object result;
    try
    {
      // Forwards with the getLogicalName key.
      result = m_handler.invoke(GET_LOGICAL_NAME,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Cast to String; null passes through.
    return (String)result;
  }
  /**
   * Bound to the no-argument getLogicalName.
   */
  private static final Method GET_LOGICAL_NAME = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"getLogicalName",null);

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public String getLogicalNameEx2(long arg0, byte[] arg1) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Only the Ex2 prefix values.
    Object[] inArgs = new Object[] { new Long(arg0), arg1 };
    Object result;
    try
    {
      // Forwards with the getLogicalNameEx2 key.
      result = m_handler.invoke(GET_LOGICAL_NAME_EX2_LB,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Returned as the handler's String.
    return (String)result;
  }
  /**
   * long and byte[] parameter types.
   */
  private static final Method GET_LOGICAL_NAME_EX2_LB = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"getLogicalNameEx2",new Class[]{ long.class, byte[].class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public String getRootPath() throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Null argument array.
    Object[] inArgs = null;
    Object result;
    try
    {
      // Forwards with the getRootPath key; the path is not cached, so every call reaches the
      // handler.
      result = m_handler.invoke(GET_ROOT_PATH,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Cast to String; null passes through.
    return (String)result;
  }
  /**
   * Bound to the no-argument getRootPath.
   */
  private static final Method GET_ROOT_PATH = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"getRootPath",null);

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public String getRootPathEx2(long arg0, byte[] arg1) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Only the Ex2 prefix values.
    Object[] inArgs = new Object[] { new Long(arg0), arg1 };
    Object result;
    try
    {
      // Forwards with the Ex2 root-path key.
      result = m_handler.invoke(GET_ROOT_PATH_EX2_LB,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Returned as the handler's String.
    return (String)result;
  }
  /**
   * long and byte[] parameter types.
   */
  private static final Method GET_ROOT_PATH_EX2_LB = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"getRootPathEx2",new Class[]{ long.class, byte[].class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public float getSchema() throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Null argument array.
    Object[] inArgs = null;
    Object result;
    try
    {
      // Forwards with the getSchema key.
      result = m_handler.invoke(GET_SCHEMA,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // The handler must return a Float: a boxed 1.5f unwraps to 1.5f, whereas a Double of the same
    // value fails the cast and null fails on floatValue.
    return ((Float)result).floatValue();
  }
  /**
   * Bound to the no-argument getSchema.
   */
  private static final Method GET_SCHEMA = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"getSchema",null);

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public float getSchemaEx2(long arg0, byte[] arg1) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Only the Ex2 prefix values.
    Object[] inArgs = new Object[] { new Long(arg0), arg1 };
    Object result;
    try
    {
      // Forwards with the getSchemaEx2 key.
      result = m_handler.invoke(GET_SCHEMA_EX2_LB,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Same Float unboxing rule as getSchema.
    return ((Float)result).floatValue();
  }
  /**
   * long and byte[] parameter types.
   */
  private static final Method GET_SCHEMA_EX2_LB = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"getSchemaEx2",new Class[]{ long.class, byte[].class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public String getTempPath() throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Null argument array.
    Object[] inArgs = null;
    Object result;
    try
    {
      // Forwards with the getTempPath key.
      result = m_handler.invoke(GET_TEMP_PATH,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Cast to String; null passes through.
    return (String)result;
  }
  /**
   * Bound to the no-argument getTempPath.
   */
  private static final Method GET_TEMP_PATH = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"getTempPath",null);

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public String getTempPathEx2(long arg0, byte[] arg1) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Only the Ex2 prefix values.
    Object[] inArgs = new Object[] { new Long(arg0), arg1 };
    Object result;
    try
    {
      // Forwards with the Ex2 temp-path key.
      result = m_handler.invoke(GET_TEMP_PATH_EX2_LB,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Returned as the handler's String.
    return (String)result;
  }
  /**
   * long and byte[] parameter types.
   */
  private static final Method GET_TEMP_PATH_EX2_LB = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"getTempPathEx2",new Class[]{ long.class, byte[].class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public String getVersion() throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Null argument array.
    Object[] inArgs = null;
    Object result;
    try
    {
      // Forwards with the getVersion key, separate from the versionInfo key further down.
      result = m_handler.invoke(GET_VERSION,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Cast to String; null passes through.
    return (String)result;
  }
  /**
   * Bound to the no-argument getVersion.
   */
  private static final Method GET_VERSION = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"getVersion",null);

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public String getVersionEx2(long arg0, byte[] arg1) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Only the Ex2 prefix values.
    Object[] inArgs = new Object[] { new Long(arg0), arg1 };
    Object result;
    try
    {
      // Forwards with the getVersionEx2 key.
      result = m_handler.invoke(GET_VERSION_EX2_LB,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Returned as the handler's String.
    return (String)result;
  }
  /**
   * long and byte[] parameter types.
   */
  private static final Method GET_VERSION_EX2_LB = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"getVersionEx2",new Class[]{ long.class, byte[].class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public boolean isDir(String arg0) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The path is forwarded as given.
    Object[] inArgs = new Object[] { arg0 };
    Object result;
    try
    {
      // Forwards with the isDir key.
      result = m_handler.invoke(IS_DIR_J,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Unboxed from Boolean; null raises NullPointerException.
    return ((Boolean)result).booleanValue();
  }
  /**
   * Bound to isDir(String).
   */
  private static final Method IS_DIR_J = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"isDir",new Class[]{ String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public boolean isDirEx2(long arg0, byte[] arg1, String arg2) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Ex2 prefix values, then the path.
    Object[] inArgs = new Object[] { new Long(arg0), arg1, arg2 };
    Object result;
    try
    {
      // Forwards with the isDirEx2 key.
      result = m_handler.invoke(IS_DIR_EX2_LBJ,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Unboxed the same way as in isDir.
    return ((Boolean)result).booleanValue();
  }
  /**
   * long, byte[], String parameter types.
   */
  private static final Method IS_DIR_EX2_LBJ = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"isDirEx2",new Class[]{ long.class, byte[].class, String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public boolean isFile(String arg0) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The path is forwarded as given.
    Object[] inArgs = new Object[] { arg0 };
    Object result;
    try
    {
      // Forwards with the isFile key, kept separate from isDir although both take one String.
      result = m_handler.invoke(IS_FILE_J,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Unboxed from Boolean; a null result does not read as false.
    return ((Boolean)result).booleanValue();
  }
  /**
   * Bound to isFile(String).
   */
  private static final Method IS_FILE_J = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"isFile",new Class[]{ String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public boolean isFileEx2(long arg0, byte[] arg1, String arg2) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Ex2 prefix values, then the path.
    Object[] inArgs = new Object[] { new Long(arg0), arg1, arg2 };
    Object result;
    try
    {
      // Forwards with the isFileEx2 key.
      result = m_handler.invoke(IS_FILE_EX2_LBJ,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Unboxed the same way as in isFile.
    return ((Boolean)result).booleanValue();
  }
  /**
   * long, byte[], String parameter types.
   */
  private static final Method IS_FILE_EX2_LBJ = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"isFileEx2",new Class[]{ long.class, byte[].class, String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileProp[] listing(String arg0) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The directory path is the only argument.
    Object[] inArgs = new Object[] { arg0 };
    Object result;
    try
    {
      // Forwards with the listing key.
      result = m_handler.invoke(LISTING_J,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // The handler must return a real FileProp[]; an Object[] holding FileProp elements would fail
    // this runtime array cast, and null is returned as null.
    return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileProp[])result;
  }
  /**
   * Bound to listing(String).
   */
  private static final Method LISTING_J = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"listing",new Class[]{ String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileProp[] listingEx2(long arg0, byte[] arg1, String arg2) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Ex2 prefix values, then the directory path.
    Object[] inArgs = new Object[] { new Long(arg0), arg1, arg2 };
    Object result;
    try
    {
      // Forwards with the listingEx2 key.
      result = m_handler.invoke(LISTING_EX2_LBJ,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Same array-cast rule as listing.
    return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileProp[])result;
  }
  /**
   * long, byte[], String parameter types.
   */
  private static final Method LISTING_EX2_LBJ = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"listingEx2",new Class[]{ long.class, byte[].class, String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public String manageLocalFileReader(String arg0) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The single String is forwarded unchanged.
    Object[] inArgs = new Object[] { arg0 };
    Object result;
    try
    {
      // Forwards with the manageLocalFileReader key; the String that comes back is whatever the
      // handler returns.
      result = m_handler.invoke(MANAGE_LOCAL_FILE_READER_J,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Cast to String; null passes through.
    return (String)result;
  }
  /**
   * Bound to manageLocalFileReader(String).
   */
  private static final Method MANAGE_LOCAL_FILE_READER_J = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"manageLocalFileReader",new Class[]{ String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public String manageLocalFileWriter(String arg0, String arg1, boolean arg2) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Two strings followed by a freshly boxed boolean in slot 2.
    Object[] inArgs = new Object[] { arg0, arg1, new Boolean(arg2) };
    Object result;
    try
    {
      // Forwards with the manageLocalFileWriter key.
      result = m_handler.invoke(MANAGE_LOCAL_FILE_WRITER_JJB,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Cast to String; null passes through.
    return (String)result;
  }
  /**
   * String, String, boolean in slot order.
   */
  private static final Method MANAGE_LOCAL_FILE_WRITER_JJB = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"manageLocalFileWriter",new Class[]{ String.class, String.class, boolean.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter put(String arg0, double arg1, com.dranetor.thirdparty.org.omg.CORBA.StringHolder arg2) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The path, the boxed double and the caller's StringHolder take slots 0 to 2; the holder is
    // passed by reference and nothing is read from it here.
    Object[] inArgs = new Object[] { arg0, new Double(arg1), arg2 };
    Object result;
    try
    {
      // Forwards with the put key; any value meant for the holder can only arrive through that
      // same object.
      result = m_handler.invoke(PUT_JDC,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // The writer is returned unwrapped; null passes through.
    return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter)result;
  }
  /**
   * String, double, StringHolder in the order of the three slots.
   */
  private static final Method PUT_JDC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"put",new Class[]{ String.class, double.class, com.dranetor.thirdparty.org.omg.CORBA.StringHolder.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter putEx2(long arg0, byte[] arg1, String arg2, double arg3, com.dranetor.thirdparty.org.omg.CORBA.StringHolder arg4) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Boxed long, byte array, path, boxed double and the caller's StringHolder, in that order.
    Object[] inArgs = new Object[] { new Long(arg0), arg1, arg2, new Double(arg3), arg4 };
    Object result;
    try
    {
      // Forwards with the putEx2 key.
      result = m_handler.invoke(PUT_EX2_LBJDC,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Returned unwrapped, as in put.
    return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter)result;
  }
  /**
   * Five parameter types matching the five slots.
   */
  private static final Method PUT_EX2_LBJDC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"putEx2",new Class[]{ long.class, byte[].class, String.class, double.class, com.dranetor.thirdparty.org.omg.CORBA.StringHolder.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter putUnique(String arg0, String arg1, String arg2, double arg3, com.dranetor.thirdparty.org.omg.CORBA.StringHolder arg4) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Three strings, then the boxed double and the StringHolder, giving five slots.
    Object[] inArgs = new Object[] { arg0, arg1, arg2, new Double(arg3), arg4 };
    Object result;
    try
    {
      // Forwards with the putUnique key; the handler receives the holder object itself.
      result = m_handler.invoke(PUT_UNIQUE_JJJDC,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Returned unwrapped; a non-FileSeqWriter result raises ClassCastException.
    return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter)result;
  }
  /**
   * Three String types, then double and StringHolder, in slot order.
   */
  private static final Method PUT_UNIQUE_JJJDC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"putUnique",new Class[]{ String.class, String.class, String.class, double.class, com.dranetor.thirdparty.org.omg.CORBA.StringHolder.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter putUniqueEx2(long arg0, byte[] arg1, String arg2, String arg3, String arg4, double arg5, com.dranetor.thirdparty.org.omg.CORBA.StringHolder arg6) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Seven slots: boxed long, byte array, three strings, boxed double and holder.
    Object[] inArgs = new Object[] { new Long(arg0), arg1, arg2, arg3, arg4, new Double(arg5), arg6 };
    Object result;
    try
    {
      // Forwards with the putUniqueEx2 key.
      result = m_handler.invoke(PUT_UNIQUE_EX2_LBJJJDC,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Returned unwrapped, as in putUnique.
    return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter)result;
  }
  /**
   * Seven parameter types; the three String entries can only be told apart by position.
   */
  private static final Method PUT_UNIQUE_EX2_LBJJJDC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"putUniqueEx2",new Class[]{ long.class, byte[].class, String.class, String.class, String.class, double.class, com.dranetor.thirdparty.org.omg.CORBA.StringHolder.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreExOperations
   **/
  public void remapSessions(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.StringPair[] arg0) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The StringPair array is placed in slot 0 by reference, not copied.
    Object[] inArgs = new Object[] { arg0 };
    try
    {
      // Nothing is returned; only an exception reports failure.
      m_handler.invoke(REMAP_SESSIONS_C,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      // Rethrown with its own type.
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
  }
  /**
   * Bound to FileStoreExOperations with a StringPair[] parameter.
   */
  private static final Method REMAP_SESSIONS_C = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreExOperations.class,"remapSessions",new Class[]{ com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.StringPair[].class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public void remove(String arg0) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The path is the only argument.
    Object[] inArgs = new Object[] { arg0 };
    try
    {
      // Result discarded; an exception is the only failure signal.
      m_handler.invoke(REMOVE_J,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      // Rethrown so callers can catch oca_abuse directly.
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
  }
  /**
   * Bound to remove(String) of FileStoreOperations.
   */
  private static final Method REMOVE_J = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"remove",new Class[]{ String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public void removeEx2(long arg0, byte[] arg1, String arg2) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Ex2 prefix values, then the path.
    Object[] inArgs = new Object[] { new Long(arg0), arg1, arg2 };
    try
    {
      // Forwards with the removeEx2 key.
      m_handler.invoke(REMOVE_EX2_LBJ,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
  }
  /**
   * long, byte[], String parameter types.
   */
  private static final Method REMOVE_EX2_LBJ = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"removeEx2",new Class[]{ long.class, byte[].class, String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx3Operations
   **/
  public void removeEx3(long arg0, byte[] arg1, String arg2) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The argument list is identical to removeEx2.
    Object[] inArgs = new Object[] { new Long(arg0), arg1, arg2 };
    try
    {
      // Only the key differs from removeEx2, bound to FileStoreEx3Operations, so the handler can
      // tell the two apart.
      m_handler.invoke(REMOVE_EX3_LBJ,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
  }
  /**
   * The same parameter types as REMOVE_EX2_LBJ but a different interface class in the lookup.
   */
  private static final Method REMOVE_EX3_LBJ = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx3Operations.class,"removeEx3",new Class[]{ long.class, byte[].class, String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public void setLastModifiedTime(String arg0, com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire arg1) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The path and the caller's Int64sWire go in as is, without conversion.
    Object[] inArgs = new Object[] { arg0, arg1 };
    try
    {
      // Result discarded; only an exception reports failure.
      m_handler.invoke(SET_LAST_MODIFIED_TIME_JC,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
  }
  /**
   * String and Int64sWire in slot order.
   */
  private static final Method SET_LAST_MODIFIED_TIME_JC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"setLastModifiedTime",new Class[]{ String.class, com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public void setLastModifiedTimeEx2(long arg0, byte[] arg1, String arg2, com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire arg3) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Ex2 prefix values, the path and the Int64sWire.
    Object[] inArgs = new Object[] { new Long(arg0), arg1, arg2, arg3 };
    try
    {
      // Forwards with the setLastModifiedTimeEx2 key.
      m_handler.invoke(SET_LAST_MODIFIED_TIME_EX2_LBJC,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
  }
  /**
   * Four parameter types matching the four slots.
   */
  private static final Method SET_LAST_MODIFIED_TIME_EX2_LBJC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"setLastModifiedTimeEx2",new Class[]{ long.class, byte[].class, String.class, com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire size(String arg0) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The path is the only argument.
    Object[] inArgs = new Object[] { arg0 };
    Object result;
    try
    {
      // Forwards with the size key.
      result = m_handler.invoke(SIZE_J,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // The size comes back as Int64sWire and is returned unconverted.
    return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire)result;
  }
  /**
   * Bound to size(String).
   */
  private static final Method SIZE_J = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"size",new Class[]{ String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire sizeEx2(long arg0, byte[] arg1, String arg2) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Ex2 prefix values, then the path.
    Object[] inArgs = new Object[] { new Long(arg0), arg1, arg2 };
    Object result;
    try
    {
      // Forwards with the sizeEx2 key.
      result = m_handler.invoke(SIZE_EX2_LBJ,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Returned as the handler's Int64sWire.
    return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire)result;
  }
  /**
   * long, byte[], String parameter types.
   */
  private static final Method SIZE_EX2_LBJ = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"sizeEx2",new Class[]{ long.class, byte[].class, String.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public int subCounts(String arg0, boolean arg1) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The path and a freshly boxed boolean in slots 0 and 1.
    Object[] inArgs = new Object[] { arg0, new Boolean(arg1) };
    Object result;
    try
    {
      // Forwards with the subCounts key.
      result = m_handler.invoke(SUB_COUNTS_JB,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Only a non-null Integer yields a value: a boxed 7 returns 7.
    return ((Integer)result).intValue();
  }
  /**
   * String then boolean, matching the slots.
   */
  private static final Method SUB_COUNTS_JB = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"subCounts",new Class[]{ String.class, boolean.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public int subCountsEx2(long arg0, byte[] arg1, String arg2, boolean arg3) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Four slots: boxed long, byte array, path, boxed boolean.
    Object[] inArgs = new Object[] { new Long(arg0), arg1, arg2, new Boolean(arg3) };
    Object result;
    try
    {
      // Forwards with the subCountsEx2 key.
      result = m_handler.invoke(SUB_COUNTS_EX2_LBJB,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Same Integer unboxing rule as subCounts.
    return ((Integer)result).intValue();
  }
  /**
   * Four parameter types in slot order.
   */
  private static final Method SUB_COUNTS_EX2_LBJB = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"subCountsEx2",new Class[]{ long.class, byte[].class, String.class, boolean.class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreExOperations
   **/
  public void unregisterSessions(String[] arg0) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // The String array goes in slot 0 by reference, not copied.
    Object[] inArgs = new Object[] { arg0 };
    try
    {
      // Result discarded; only an exception reports failure.
      m_handler.invoke(UNREGISTER_SESSIONS_J,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
  }
  /**
   * Bound to FileStoreExOperations with a String[] parameter.
   */
  private static final Method UNREGISTER_SESSIONS_J = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreExOperations.class,"unregisterSessions",new Class[]{ String[].class });

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
   **/
  public String versionInfo() throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Null argument array.
    Object[] inArgs = null;
    Object result;
    try
    {
      // Forwards with the versionInfo key, a separate operation from getVersion.
      result = m_handler.invoke(VERSION_INFO,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Cast to String; null passes through.
    return (String)result;
  }
  /**
   * Bound to the no-argument versionInfo.
   */
  private static final Method VERSION_INFO = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,"versionInfo",null);

  /**
   * Method of the Interface.
   * @see com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations
   **/
  public String versionInfoEx2(long arg0, byte[] arg1) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
  {
    // Only the Ex2 prefix values.
    Object[] inArgs = new Object[] { new Long(arg0), arg1 };
    Object result;
    try
    {
      // Forwards with the versionInfoEx2 key.
      result = m_handler.invoke(VERSION_INFO_EX2_LB,inArgs,m_context);
    }
    catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw (RuntimeException)e;
    }
    // Returned as the handler's String.
    return (String)result;
  }
  /**
   * long and byte[] parameter types.
   */
  private static final Method VERSION_INFO_EX2_LB = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations.class,"versionInfoEx2",new Class[]{ long.class, byte[].class });

    /**
     * The ORB's Object also declares the older _get_interface; it is answered as _get_interface_def.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        // The call goes through _get_interface_def, so it uses that method's key and current
        // context, and its exceptions pass through unchanged. The result is then narrowed: null
        // passes, and a result that is not an InterfaceDef raises ClassCastException.
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef)_get_interface_def();
    }
}

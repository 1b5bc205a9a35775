/*
 * Adapts a session interface and the base CORBA object functions onto one generic handler: each
 * public method boxes its arguments into an Object array, passes that array with a reflected
 * Method constant and the current context map to IProxyHandler.invoke, and converts the returned
 * Object back to the declared return type. The Method constants are resolved once when the class
 * is initialized, so the handler receives the same Method instance on every call for a given
 * operation. The context map is the only mutable state shared by the calls. It is read on each
 * call, so a setContext call changes the context seen by every later invocation. Holder arguments
 * travel inside the array as the caller's own objects, which lets the handler fill them as out
 * parameters.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

import java.lang.reflect.Method;
import java.util.Map;

/** 
    Proxy that forwards the session operations and the base orb functions to a handler.
    */
class _SessionExProxy implements com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionExOperations, com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.Session, com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity
{
    /**
        Initializes the proxy with the specified handler.
    */
    _SessionExProxy(IProxyHandler handler)
    {
        // The one-argument constructor starts with IProxyHandler.NO_CONTEXT rather than null, so
        // invocations made before any setContext call still pass that context value to the
        // handler.
        m_handler = handler;
        m_context = IProxyHandler.NO_CONTEXT;
    }

    /**
        Initializes the proxy with the specified invoker and context.
    */
    _SessionExProxy(IProxyHandler handler, Map context)
    {
        // The handler is stored as given, and this constructor does not check it for null; a null
        // handler would only fail later, on the first proxied call.
        m_handler = handler;
        // The map is kept by reference, so changes the caller makes to it later are visible to the
        // handler on subsequent calls.
        m_context = context;
    }

    /**
        Returns the context of the proxy.
    */
    public Map getContext()
    {
        // Returns the same map instance the proxy passes to the handler, so mutating it changes
        // what later invocations receive.
        return m_context;   
    }
    
    /**
        Sets the context of the proxy.
    */
    public void setContext(Map context)
    {
        // Replacing the map takes effect from the next proxied call onward, because every method
        // reads m_context at call time.
        m_context = context;
    }
    
    /**
     * The two StringHolder arguments are out parameters: the handler receives these exact holder
     * objects in the argument array and can set their value fields, which the caller then reads
     * after the call returns.
     */
    public int AdmGetUserId(String admName, String options, StringHolder UserName, StringHolder UserInfo)  throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // The array order must match the parameter types declared for ADM_GET_USER_ID_JJCC,
        // because the handler gets the array positionally alongside that Method.
        Object[] objArray = new Object[] { admName, options, UserName, UserInfo };
        try
        {
            // The handler decides how the operation is carried out; this proxy only supplies the
            // Method, the arguments and the current context.
            Object result = m_handler.invoke(ADM_GET_USER_ID_JJCC, objArray, m_context);
            // The handler must return a non-null Integer here; a null result would fail on
            // unboxing, and any other type would fail the cast.
            return ((Integer)result).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex) 
        {
            // oca_abuse is rethrown unchanged so callers see the declared checked exception rather
            // than a wrapped one.
            throw ex;
        }
        catch (Exception ex) 
        {
            // Any other exception is rethrown after a cast to RuntimeException, which keeps the
            // method's throws clause limited to oca_abuse; the handler is therefore expected to
            // raise only oca_abuse or unchecked exceptions.
            throw (RuntimeException)ex;
        }
    }

    /**
     * Follows the same pattern as AdmGetUserId: Name and NameInfo are holders that the handler may
     * fill, and the int result comes from unboxing the handler's Integer.
     */
    public int AdmGetUserName(String admid, String AdmOptions, StringHolder Name, StringHolder NameInfo)  throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        Object[] objArray = new Object[] { admid, AdmOptions, Name, NameInfo };
        try
        {
            Object result = m_handler.invoke(ADM_GET_USER_NAME_JJCC, objArray, m_context);
            return ((Integer)result).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex) 
        {
            throw ex;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * AdmInfo is the only out holder; the two strings are passed through as inputs in declared
     * order.
     */
    public int AdmValidateGroup(String AdmId, String AdmOptions, StringHolder AdmInfo)  throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        Object[] objArray = new Object[] { AdmId, AdmOptions, AdmInfo };
        try
        {
            Object result = m_handler.invoke(ADM_VALIDATE_GROUP_JJC, objArray, m_context);
            return ((Integer)result).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex) 
        {
            throw ex;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Shares its argument shape with AdmValidateGroup but dispatches on a different Method
     * constant, so the handler tells the two operations apart only by that Method.
     */
    public int AdmValidateUser(String AdmId, String AdmOptions, StringHolder AdmInfo)  throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        Object[] objArray = new Object[] { AdmId, AdmOptions, AdmInfo };
        try
        {
            Object result = m_handler.invoke(ADM_VALIDATE_USER_JJC, objArray, m_context);
            return ((Integer)result).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex) 
        {
            throw ex;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Both password strings go to the handler unchanged inside the argument array; nothing here
     * checks or alters them.
     */
    public int ChangePassword(String OldPassword, String NewPassword)  throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        Object[] objArray = new Object[] { OldPassword, NewPassword };
        try
        {
            Object result = m_handler.invoke(CHANGE_PASSWORD_JJ, objArray, m_context);
            return ((Integer)result).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex) 
        {
            throw ex;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    public int GetLogonToken(String secKey, int our_cert_version, int token_version, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder token)  throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // The int parameters are boxed to Integer because the argument array holds Objects; the
        // matching Method declares them as Integer.TYPE, so a handler that invokes it reflectively
        // gets them unboxed again.
        Object[] objArray = new Object[] { secKey, new Integer(our_cert_version), new Integer(token_version), token };
        try
        {
            Object result = m_handler.invoke(GET_LOGON_TOKEN_JIIC, objArray, m_context);
            return ((Integer)result).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex) 
        {
            throw ex;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Has the same arguments as GetLogonToken except that the token comes back through a
     * StringHolder instead of a SeqOctetHolder, and its Method constant is looked up on
     * SessionExOperations.
     */
    @Override
    public int GetLogonTokenEx(String secKey, int our_cert_version, int token_version, StringHolder token)  throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        Object[] objArray = new Object[] { secKey, new Integer(our_cert_version), new Integer(token_version), token };
        try
        {
            Object result = m_handler.invoke(GET_LOGON_TOKEN_EX_JIIC, objArray, m_context);
            return ((Integer)result).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex) 
        {
            throw ex;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The handler reports the day count by setting Days.value; the int return value is separate
     * and comes from the handler's Integer result.
     */
    public int GetPasswordExpiry(IntHolder Days)  throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        Object[] objArray = new Object[] { Days };
        try
        {
            Object result = m_handler.invoke(GET_PASSWORD_EXPIRY_C, objArray, m_context);
            return ((Integer)result).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex) 
        {
            throw ex;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Credential is an out holder, while Name is an input string.
     */
    public int GetSecondaryCredential(String Name, StringHolder Credential)  throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        Object[] objArray = new Object[] { Name, Credential };
        try
        {
            Object result = m_handler.invoke(GET_SECONDARY_CREDENTIAL_JC, objArray, m_context);
            return ((Integer)result).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex) 
        {
            throw ex;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Every argument here is a StringHolder, so all four values come back through the holders and
     * nothing is passed in as a plain value.
     */
    public int GetUserInfo(StringHolder Name, StringHolder Id, StringHolder UserType, StringHolder UserInfo)  throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        Object[] objArray = new Object[] { Name, Id, UserType, UserInfo };
        try
        {
            Object result = m_handler.invoke(GET_USER_INFO_CCCC, objArray, m_context);
            return ((Integer)result).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex) 
        {
            throw ex;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Unlike GetLogonToken, no version numbers are sent, only the key and the holder for the
     * octet-sequence token.
     */
    public int GetV7LogonToken(String secKey, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder token)  throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        Object[] objArray = new Object[] { secKey, token };
        try
        {
            Object result = m_handler.invoke(GET_V7LOGON_TOKEN_JC, objArray, m_context);
            return ((Integer)result).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex) 
        {
            throw ex;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The byte array is placed in the argument array by reference, so the handler sees the
     * caller's array itself rather than a copy made here.
     */
    public int ReleaseToken(byte token[])  throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        Object[] objArray = new Object[] { token };
        try
        {
            Object result = m_handler.invoke(RELEASE_TOKEN_B, objArray, m_context);
            return ((Integer)result).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex) 
        {
            throw ex;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Takes the token as a String, matching the StringHolder token returned by GetLogonTokenEx,
     * and resolves through SessionExOperations.
     */
    @Override
    public int ReleaseTokenEx(String token)  throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        Object[] objArray = new Object[] { token };
        try
        {
            Object result = m_handler.invoke(RELEASE_TOKEN_EX_J, objArray, m_context);
            return ((Integer)result).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex) 
        {
            throw ex;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    public int SetSecondaryCredential(String Name, String Credential)  throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        Object[] objArray = new Object[] { Name, Credential };
        try
        {
            Object result = m_handler.invoke(SET_SECONDARY_CREDENTIAL_JJ, objArray, m_context);
            return ((Integer)result).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex) 
        {
            throw ex;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * No argument array is built for this call.
     */
    @Override
    public int UserLogoff()  throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        try
        {
            // null is passed for the arguments instead of an empty array, matching the null
            // parameter-type list used to resolve USER_LOGOFF; the handler must accept null for
            // no-argument calls.
            Object result = m_handler.invoke(USER_LOGOFF, null, m_context);
            return ((Integer)result).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex) 
        {
            throw ex;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * From here on, the base CORBA object operations are forwarded as well. Their only catch is
     * the general one, so any handler exception is rethrown as a RuntimeException.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Request _create_request(com.dranetor.thirdparty.org.omg.CORBA.Context ctx, String operation, com.dranetor.thirdparty.org.omg.CORBA.NVList arg_list, com.dranetor.thirdparty.org.omg.CORBA.NamedValue result)
    {
        Object[] objArray = new Object[] { ctx, operation, arg_list, result };
        try
        {
            Object proxiedobjresult = m_handler.invoke(_CREATE_REQUEST_CJCC, objArray, m_context);
            // The handler's result is cast to Request; a result of another type raises
            // ClassCastException at this line.
            return (com.dranetor.thirdparty.org.omg.CORBA.Request)proxiedobjresult;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * This overload differs from the four-argument one only by the exception and context lists,
     * and it uses a separate Method constant so the handler can tell the two apart.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Request _create_request(com.dranetor.thirdparty.org.omg.CORBA.Context ctx, String operation, com.dranetor.thirdparty.org.omg.CORBA.NVList arg_list, com.dranetor.thirdparty.org.omg.CORBA.NamedValue result, com.dranetor.thirdparty.org.omg.CORBA.ExceptionList exclist, com.dranetor.thirdparty.org.omg.CORBA.ContextList ctxlist)
    {
        Object[] objArray = new Object[] { ctx, operation, arg_list, result, exclist, ctxlist };
        try
        {
            Object proxiedobjresult = m_handler.invoke(_CREATE_REQUEST_CJCCCC, objArray, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Request)proxiedobjresult;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The handler supplies whatever object reference is returned; this proxy does not create or
     * copy anything itself.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate()
    {
        try
        {
            Object proxiedobjresult = m_handler.invoke(_DUPLICATE, null, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object)proxiedobjresult;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.DomainManager[] _get_domain_managers()
    {
        try
        {
            Object proxiedobjresult = m_handler.invoke(_GET_DOMAIN_MANAGERS, null, m_context);
                    // The handler must return a DomainManager array, because the cast is to the
                    // array type and not to an Object array.
                    return (com.dranetor.thirdparty.org.omg.CORBA.DomainManager[])proxiedobjresult;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def()
    {
        try
        {
            Object proxiedobjresult = m_handler.invoke(_GET_INTERFACE_DEF, null, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object)proxiedobjresult;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The policy type is boxed to Integer because the argument array holds Objects, following the
     * same rule as the session operations.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Policy _get_policy(int policy_type)
    {
        Object[] objArray = new Object[] { new Integer(policy_type) };
        try
        {
            Object proxiedobjresult = m_handler.invoke(_GET_POLICY_I, objArray, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Policy)proxiedobjresult;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * maximum is boxed and sent to the handler, so any bound on the returned hash is up to the
     * handler and is not checked here.
     */
    public int _hash(int maximum)
    {
        Object[] objArray = new Object[] { new Integer(maximum) };
        try
        {
            Object proxiedobjresult = m_handler.invoke(_HASH_I, objArray, m_context);
            return ((Integer)proxiedobjresult).intValue();
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The handler must return a non-null Boolean, which is unboxed to the primitive result.
     */
    public boolean _is_a(String repository_id)
    {
        Object[] objArray = new Object[] { repository_id };
        try
        {
            Object proxiedobjresult = m_handler.invoke(_IS_A_J, objArray, m_context);
            return ((Boolean)proxiedobjresult).booleanValue();
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * other_object is passed through as given, so the comparison itself happens entirely in the
     * handler.
     */
    public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object other_object)
    {
        Object[] objArray = new Object[] { other_object };
        try
        {
            Object proxiedobjresult = m_handler.invoke(_IS_EQUIVALENT_C, objArray, m_context);
            return ((Boolean)proxiedobjresult).booleanValue();
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The handler must return a Boolean, as with the other boolean queries, or the unboxing fails.
     */
    public boolean _non_existent()
    {
        try
        {
            Object proxiedobjresult = m_handler.invoke(_NON_EXISTENT, null, m_context);
            return ((Boolean)proxiedobjresult).booleanValue();
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    public void _release()
    {
        try
        {
            // The handler's return value is ignored, since the method is void; only a thrown
            // exception reaches the caller.
            m_handler.invoke(_RELEASE, null, m_context);
            return;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * operation is the only argument and is sent as-is; the Request that comes back is whatever
     * the handler builds.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Request _request(String operation)
    {
        Object[] objArray = new Object[] { operation };
        try
        {
            Object proxiedobjresult = m_handler.invoke(_REQUEST_J, objArray, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Request)proxiedobjresult;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(com.dranetor.thirdparty.org.omg.CORBA.Policy[] policies, com.dranetor.thirdparty.org.omg.CORBA.SetOverrideType set_add)
    {
        // The policies array and the override type are passed by reference in declared order,
        // matching the two parameter types of _SET_POLICY_OVERRIDE_CC.
        Object[] objArray = new Object[] { policies, set_add };
        try
        {
            Object proxiedobjresult = m_handler.invoke(_SET_POLICY_OVERRIDE_CC, objArray, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object)proxiedobjresult;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    public void free()
    {
        try
        {
            // Any result is ignored here, as with _release, but the Method resolves from
            // SessionOperations rather than from the CORBA object type.
            m_handler.invoke(FREE, null, m_context);
            return;
        }
        catch (Exception ex) 
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Each constant is looked up once, at class initialization, from the declaring interface, the
     * method name and the exact parameter types. This static setup runs before any instance
     * exists, even though the fields are declared after the methods. The Class array must match
     * the declaration exactly, including holder classes.
     */
    private static final Method ADM_GET_USER_ID_JJCC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class, "AdmGetUserId", new Class[] { java.lang.String.class /* admName */, java.lang.String.class /* options */, StringHolder.class /* UserName */, StringHolder.class /* UserInfo */ });
    private static final Method ADM_GET_USER_NAME_JJCC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class, "AdmGetUserName", new Class[] { java.lang.String.class /* admid */, java.lang.String.class /* AdmOptions */, StringHolder.class /* Name */, StringHolder.class /* NameInfo */ });
    private static final Method ADM_VALIDATE_GROUP_JJC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class, "AdmValidateGroup", new Class[] { java.lang.String.class /* AdmId */, java.lang.String.class /* AdmOptions */, StringHolder.class /* AdmInfo */ });
    private static final Method ADM_VALIDATE_USER_JJC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class, "AdmValidateUser", new Class[] { java.lang.String.class /* AdmId */, java.lang.String.class /* AdmOptions */, StringHolder.class /* AdmInfo */ });
    private static final Method CHANGE_PASSWORD_JJ = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class, "ChangePassword", new Class[] { java.lang.String.class /* OldPassword */, java.lang.String.class /* NewPassword */ });
    /**
     * int parameters are listed as Integer.TYPE, the primitive class, because a lookup by
     * Integer.class would not match a method declared with int.
     */
    private static final Method GET_LOGON_TOKEN_JIIC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class, "GetLogonToken", new Class[] { java.lang.String.class /* secKey */, java.lang.Integer.TYPE /* our_cert_version */, java.lang.Integer.TYPE /* token_version */, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class /* token */ });
    /**
     * Resolved on SessionExOperations, not SessionOperations, because only the extended interface
     * is searched here for this operation.
     */
    private static final Method GET_LOGON_TOKEN_EX_JIIC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionExOperations.class, "GetLogonTokenEx", new Class[] { java.lang.String.class /* secKey */, java.lang.Integer.TYPE /* our_cert_version */, java.lang.Integer.TYPE /* token_version */, StringHolder.class /* token */ });
    private static final Method GET_PASSWORD_EXPIRY_C = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class, "GetPasswordExpiry", new Class[] { com.dranetor.thirdparty.org.omg.CORBA.IntHolder.class /* Days */ });
    private static final Method GET_SECONDARY_CREDENTIAL_JC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class, "GetSecondaryCredential", new Class[] { java.lang.String.class /* Name */, StringHolder.class /* Credential */ });
    private static final Method GET_USER_INFO_CCCC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class, "GetUserInfo", new Class[] { StringHolder.class /* Name */, StringHolder.class /* Id */, StringHolder.class /* UserType */, StringHolder.class /* UserInfo */ });
    private static final Method GET_V7LOGON_TOKEN_JC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class, "GetV7LogonToken", new Class[] { java.lang.String.class /* secKey */, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class /* token */ });
    /**
     * The byte-array class is obtained from an empty array instance; it is the same Class object
     * as byte[].class.
     */
    private static final Method RELEASE_TOKEN_B = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class, "ReleaseToken", new Class[] { new byte[0].getClass() /* byte[] */ /* token */ });
    private static final Method RELEASE_TOKEN_EX_J = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionExOperations.class, "ReleaseTokenEx", new Class[] { java.lang.String.class /* token */ });
    private static final Method SET_SECONDARY_CREDENTIAL_JJ = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class, "SetSecondaryCredential", new Class[] { java.lang.String.class /* Name */, java.lang.String.class /* Credential */ });
    /**
     * A null parameter-type list selects the no-argument overload, matching the null argument
     * array passed at the call site.
     */
    private static final Method USER_LOGOFF = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class, "UserLogoff", null);
    /**
     * The CORBA base operations resolve against the CORBA Object type, so the handler can tell
     * them from the session operations by the Method's declaring class.
     */
    private static final Method _CREATE_REQUEST_CJCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[] { com.dranetor.thirdparty.org.omg.CORBA.Context.class /* ctx */, java.lang.String.class /* operation */, com.dranetor.thirdparty.org.omg.CORBA.NVList.class /* arg_list */, com.dranetor.thirdparty.org.omg.CORBA.NamedValue.class /* result */ });
    /**
     * The six-type list selects the longer _create_request overload; dropping the last two types
     * would resolve to the same Method as the constant above.
     */
    private static final Method _CREATE_REQUEST_CJCCCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[] { com.dranetor.thirdparty.org.omg.CORBA.Context.class /* ctx */, java.lang.String.class /* operation */, com.dranetor.thirdparty.org.omg.CORBA.NVList.class /* arg_list */, com.dranetor.thirdparty.org.omg.CORBA.NamedValue.class /* result */, com.dranetor.thirdparty.org.omg.CORBA.ExceptionList.class /* exclist */, com.dranetor.thirdparty.org.omg.CORBA.ContextList.class /* ctxlist */ });
    /**
     * null parameter types, as for the other no-argument operations, so the call site must pass a
     * null argument array to match.
     */
    private static final Method _DUPLICATE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_duplicate", null);
    private static final Method _GET_DOMAIN_MANAGERS = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_domain_managers", null );
    private static final Method _GET_INTERFACE_DEF = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_interface_def", null );
    private static final Method _GET_POLICY_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_policy", new Class[] { java.lang.Integer.TYPE /* policy_type */ });
    private static final Method _HASH_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_hash", new Class[] { java.lang.Integer.TYPE /* maximum */ });
    private static final Method _IS_A_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_a", new Class[] { java.lang.String.class /* repository_id */ });
    private static final Method _IS_EQUIVALENT_C = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_equivalent", new Class[] { com.dranetor.thirdparty.org.omg.CORBA.Object.class /* other_object */ });
    private static final Method _NON_EXISTENT = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_non_existent", null);
    private static final Method _RELEASE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_release", null);
    private static final Method _REQUEST_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_request", new Class[] { java.lang.String.class /* operation */ });
    /**
     * The Policy array class is taken from a zero-length array, the same technique used for the
     * byte-array parameter of ReleaseToken.
     */
    private static final Method _SET_POLICY_OVERRIDE_CC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_set_policy_override", new Class[] { new com.dranetor.thirdparty.org.omg.CORBA.Policy[0].getClass() /* com.dranetor.thirdparty.org.omg.CORBA.Policy[] */ /* policies */, com.dranetor.thirdparty.org.omg.CORBA.SetOverrideType.class /* set_add */ });
    /**
     * free is looked up on SessionOperations, although the proxy's own free method sits among the
     * CORBA operations.
     */
    private static final Method FREE = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class, "free", null);
    /**
     * Set only by the constructors and used for every call; nothing in this class replaces it
     * afterward.
     */
    private IProxyHandler m_handler;
    /**
     * Unlike m_handler, this field is mutable through setContext, and each invocation reads its
     * current value.
     */
    private Map m_context;

    /**
     * Does not call the handler directly: it reuses _get_interface_def and casts that result to
     * InterfaceDef, so the handler's answer for _GET_INTERFACE_DEF must also be an InterfaceDef
     * for this call to succeed.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef) _get_interface_def();
    }
}

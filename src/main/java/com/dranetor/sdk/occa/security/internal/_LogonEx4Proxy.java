/*
 * Presents the logon operations of several interface generations, plus the CORBA object
 * operations, as one local object whose calls are delegated to an IProxyHandler. Most public
 * methods copy their arguments into a fresh Object array, boxing int parameters as Integer. They
 * pass that array to m_handler.invoke together with a static Method constant naming the operation
 * and the current context map, then cast or unbox the handler's Object result to the declared
 * return type. The context map is the only mutable state, and setContext changes what every later
 * call sends. Holder arguments go into the array as the caller's own objects, so values the
 * handler stores in them reach the caller.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx3;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx3Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx4Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonExOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder;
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
 * Package-private, so only code in this package can construct it. A proxy holds nothing beyond its
 * handler and context map, so two proxies sharing one handler differ only in the context they
 * forward.
 */
class _LogonEx4Proxy
    implements LogonEx4Operations, IDLEntity, LogonEx3
{
    /**
     * Handed to the handler on every forwarded call and read at call time, so a setContext between
     * calls affects only the calls that follow.
     */
    private Map m_context;
    /**
     * Set once in a constructor and never reassigned, so every forwarded call of one proxy reaches
     * the same handler.
     */
    private IProxyHandler m_handler;

    /**
     * Starts with IProxyHandler.NO_CONTEXT rather than null, so the handler receives the
     * framework's own no-context value until setContext is called.
     */
    _LogonEx4Proxy(IProxyHandler handler)
    {
        m_handler = handler;
        m_context = IProxyHandler.NO_CONTEXT;
    }

    /**
     * Stores the given map as is; nothing here substitutes NO_CONTEXT, so a null map is forwarded
     * as null on every call.
     */
    _LogonEx4Proxy(IProxyHandler handler, Map context)
    {
        m_handler = handler;
        m_context = context;
    }

    /**
     * Returns the stored map itself, not a copy, so changes the caller makes to it show up in
     * later forwarded calls.
     */
    public Map getContext()
    {
        return m_context;
    }

    /**
     * Replaces the map for subsequent calls only; a call already inside the handler keeps the map
     * reference it was given.
     */
    public void setContext(Map context)
    {
        m_context = context;
    }

    /**
     * Forwards as CONTINUE_LOGON_BJCC. The handler must return a non-null Integer, because the
     * unboxing throws NullPointerException on null and ClassCastException on any other type.
     */
    public int ContinueLogon(
        byte[] arg0,
        String arg1,
        SeqPropertyHolder arg2,
        SeqOctetHolder arg3)
        throws oca_abuse
    {
        // Array positions follow the parameter types listed in CONTINUE_LOGON_BJCC: byte array,
        // String, SeqPropertyHolder, SeqOctetHolder.
        Object[] args = new Object[4];
        args[0] = arg0;
        args[1] = arg1;
        args[2] = arg2;
        args[3] = arg3;
        try
        {
            Object result = m_handler.invoke(CONTINUE_LOGON_BJCC, args, m_context);
            return ((Integer)result).intValue();
        }
        catch (oca_abuse ex)
        {
            // oca_abuse is the only checked exception the signature allows, so it is rethrown
            // unchanged before the general catch below would cast it.
            throw ex;
        }
        catch (Exception ex)
        {
            // Any other exception is cast to RuntimeException. This relies on the handler throwing
            // no other checked exception, since one would make the cast itself fail with
            // ClassCastException.
            throw (RuntimeException)ex;
        }
    }

    public int ContinueLogonEx3(
        int arg0,
        byte[] arg1,
        String arg2,
        StringHolder arg3,
        SeqOctetHolder arg4)
        throws oca_abuse
    {
        Object[] args = new Object[5];
        // The int is boxed so it fits the Object array. For example, arg0 of 3 travels as Integer
        // 3, and a handler result of Integer 0 comes back to the caller as the int 0.
        args[0] = new Integer(arg0);
        args[1] = arg1;
        args[2] = arg2;
        args[3] = arg3;
        args[4] = arg4;
        try
        {
            // The Method here is taken from LogonEx3Operations rather than LogonOperations, which
            // is what distinguishes this call from ContinueLogon for the handler.
            Object result = m_handler.invoke(CONTINUE_LOGON_EX3_IBJCC, args, m_context);
            return ((Integer)result).intValue();
        }
        catch (oca_abuse ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Six arguments: the int is boxed at index 0, and the holders at indexes 4 and 5 are the
     * caller's own objects, so whatever the handler puts in them is visible after return.
     */
    public int ContinueLogonEx4(
        int arg0,
        String arg1,
        byte[] arg2,
        String arg3,
        StringHolder arg4,
        SeqOctetHolder arg5)
        throws oca_abuse
    {
        Object[] args = new Object[6];
        args[0] = new Integer(arg0);
        args[1] = arg1;
        args[2] = arg2;
        args[3] = arg3;
        args[4] = arg4;
        args[5] = arg5;
        try
        {
            // The Method comes from LogonEx4Operations, the interface this class implements
            // directly.
            Object result = m_handler.invoke(CONTINUE_LOGON_EX4_IJBJCC, args, m_context);
            return ((Integer)result).intValue();
        }
        catch (oca_abuse ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Declared void, so the result of invoke is discarded. Any output can come back only through
     * the SeqPropertyHolder.
     */
    public void GetParams(String arg0, SeqPropertyHolder arg1)
        throws oca_abuse
    {
        Object[] args = new Object[2];
        args[0] = arg0;
        args[1] = arg1;
        try
        {
            // Exceptions follow the same rule as the int-returning methods: oca_abuse passes
            // through unchanged and anything else is cast to RuntimeException.
            m_handler.invoke(GET_PARAMS_JC, args, m_context);
        }
        catch (oca_abuse ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Like GetParams, but with a leading int, boxed at index 0, and a StringHolder in place of the
     * SeqPropertyHolder.
     */
    public void GetParamsEx3(int arg0, String arg1, StringHolder arg2)
        throws oca_abuse
    {
        Object[] args = new Object[3];
        args[0] = new Integer(arg0);
        args[1] = arg1;
        args[2] = arg2;
        try
        {
            m_handler.invoke(GET_PARAMS_EX3_IJC, args, m_context);
        }
        catch (oca_abuse ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The token bytes go into the array by reference, so the handler sees the caller's array
     * itself.
     */
    public int LogonWithToken(byte[] arg0, SeqPropertyHolder arg1)
        throws oca_abuse
    {
        Object[] args = new Object[2];
        args[0] = arg0;
        args[1] = arg1;
        try
        {
            // A null or non-Integer result fails at the cast or unboxing, as in the other
            // int-returning methods.
            Object result = m_handler.invoke(LOGON_WITH_TOKEN_BC, args, m_context);
            return ((Integer)result).intValue();
        }
        catch (oca_abuse ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Takes the token as a String rather than a byte array. Its Method is looked up on
     * LogonExOperations.
     */
    public int LogonWithTokenEx(String arg0, SeqPropertyHolder arg1)
        throws oca_abuse
    {
        Object[] args = new Object[2];
        args[0] = arg0;
        args[1] = arg1;
        try
        {
            Object result = m_handler.invoke(LOGON_WITH_TOKEN_EX_JC, args, m_context);
            return ((Integer)result).intValue();
        }
        catch (oca_abuse ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Boxed int at index 0, then the String, then the StringHolder, matching
     * LOGON_WITH_TOKEN_EX3_IJC.
     */
    public int LogonWithTokenEx3(int arg0, String arg1, StringHolder arg2)
        throws oca_abuse
    {
        Object[] args = new Object[3];
        args[0] = new Integer(arg0);
        args[1] = arg1;
        args[2] = arg2;
        try
        {
            Object result = m_handler.invoke(LOGON_WITH_TOKEN_EX3_IJC, args, m_context);
            return ((Integer)result).intValue();
        }
        catch (oca_abuse ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The two String parameters are placed at indexes 1 and 2 in declared order. Swapping them
     * would still compile but would send each value in the other's position.
     */
    public int LogonWithTokenEx4(int arg0, String arg1, String arg2, StringHolder arg3)
        throws oca_abuse
    {
        Object[] args = new Object[4];
        args[0] = new Integer(arg0);
        args[1] = arg1;
        args[2] = arg2;
        args[3] = arg3;
        try
        {
            Object result = m_handler.invoke(LOGON_WITH_TOKEN_EX4_IJJC, args, m_context);
            return ((Integer)result).intValue();
        }
        catch (oca_abuse ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The argument layout matches ContinueLogon exactly, so only the Method constant
     * USER_LOGON_BJCC tells the handler which operation is meant.
     */
    public int UserLogon(
        byte[] arg0,
        String arg1,
        SeqPropertyHolder arg2,
        SeqOctetHolder arg3)
        throws oca_abuse
    {
        Object[] args = new Object[4];
        args[0] = arg0;
        args[1] = arg1;
        args[2] = arg2;
        args[3] = arg3;
        try
        {
            Object result = m_handler.invoke(USER_LOGON_BJCC, args, m_context);
            return ((Integer)result).intValue();
        }
        catch (oca_abuse ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Same layout as ContinueLogonEx3, told apart only by USER_LOGON_EX3_IBJCC.
     */
    public int UserLogonEx3(int arg0, byte[] arg1, String arg2, StringHolder arg3, SeqOctetHolder arg4)
        throws oca_abuse
    {
        Object[] args = new Object[5];
        args[0] = new Integer(arg0);
        args[1] = arg1;
        args[2] = arg2;
        args[3] = arg3;
        args[4] = arg4;
        try
        {
            Object result = m_handler.invoke(USER_LOGON_EX3_IBJCC, args, m_context);
            return ((Integer)result).intValue();
        }
        catch (oca_abuse ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Same six-argument layout as ContinueLogonEx4, forwarded under USER_LOGON_EX4_IJBJCC.
     */
    public int UserLogonEx4(int arg0, String arg1, byte[] arg2, String arg3, StringHolder arg4, SeqOctetHolder arg5)
        throws oca_abuse
    {
        Object[] args = new Object[6];
        args[0] = new Integer(arg0);
        args[1] = arg1;
        args[2] = arg2;
        args[3] = arg3;
        args[4] = arg4;
        args[5] = arg5;
        try
        {
            Object result = m_handler.invoke(USER_LOGON_EX4_IJBJCC, args, m_context);
            return ((Integer)result).intValue();
        }
        catch (oca_abuse ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * CORBA request creation is forwarded the same way. There is no oca_abuse catch because this
     * signature declares no checked exception.
     */
    public Request _create_request(
        Context arg0,
        String arg1,
        NVList arg2,
        NamedValue arg3,
        ExceptionList arg4,
        ContextList arg5)
    {
        Object[] args = new Object[6];
        args[0] = arg0;
        args[1] = arg1;
        args[2] = arg2;
        args[3] = arg3;
        args[4] = arg4;
        args[5] = arg5;
        try
        {
            // The result is cast without a null check, so a null from the handler is returned to
            // the caller as null.
            Object result = m_handler.invoke(_CREATE_REQUEST_CJCCCC, args, m_context);
            return ((Request)result);
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The four-argument overload uses its own constant, whose parameter-type array has four
     * entries, so the two overloads resolve to different Method objects.
     */
    public Request _create_request(
        Context arg0,
        String arg1,
        NVList arg2,
        NamedValue arg3)
    {
        Object[] args = new Object[4];
        args[0] = arg0;
        args[1] = arg1;
        args[2] = arg2;
        args[3] = arg3;
        try
        {
            Object result = m_handler.invoke(_CREATE_REQUEST_CJCC, args, m_context);
            return ((Request)result);
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate()
    {
        try
        {
            // No-argument operations pass null instead of an empty array, so the handler has to
            // accept a null argument list.
            Object result = m_handler.invoke(_DUPLICATE, null, m_context);
            return ((com.dranetor.thirdparty.org.omg.CORBA.Object)result);
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The result is cast to DomainManager[], so a handler returning any other array type causes
     * ClassCastException.
     */
    public DomainManager[] _get_domain_managers()
    {
        try
        {
            Object result = m_handler.invoke(_GET_DOMAIN_MANAGERS, null, m_context);
            return ((DomainManager[])result);
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Also reached through _get_interface at the end of the class, which casts this result
     * further.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def()
    {
        try
        {
            Object result = m_handler.invoke(_GET_INTERFACE_DEF, null, m_context);
            return ((com.dranetor.thirdparty.org.omg.CORBA.Object)result);
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The int is boxed into a one-element array at index 0.
     */
    public Policy _get_policy(int arg0)
    {
        Object[] args = new Object[1];
        args[0] = new Integer(arg0);
        try
        {
            Object result = m_handler.invoke(_GET_POLICY_I, args, m_context);
            return ((Policy)result);
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Only forwards the int bound. The hash value is computed by the handler, and its Integer
     * result is unboxed.
     */
    public int _hash(int arg0)
    {
        Object[] args = new Object[1];
        args[0] = new Integer(arg0);
        try
        {
            Object result = m_handler.invoke(_HASH_I, args, m_context);
            return ((Integer)result).intValue();
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The handler's Boolean is unboxed, so a null result throws NullPointerException rather than
     * reading as false.
     */
    public boolean _is_a(String arg0)
    {
        Object[] args = new Object[1];
        args[0] = arg0;
        try
        {
            Object result = m_handler.invoke(_IS_A_J, args, m_context);
            return ((Boolean)result).booleanValue();
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The CORBA object to compare is passed through unchanged as the single argument.
     */
    public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object arg0)
    {
        Object[] args = new Object[1];
        args[0] = arg0;
        try
        {
            Object result = m_handler.invoke(_IS_EQUIVALENT_C, args, m_context);
            return ((Boolean)result).booleanValue();
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Takes no arguments, so null is passed as the argument list, and the Boolean result is
     * unboxed as in _is_a.
     */
    public boolean _non_existent()
    {
        try
        {
            Object result = m_handler.invoke(_NON_EXISTENT, null, m_context);
            return ((Boolean)result).booleanValue();
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Declared void, so any value the handler returns is ignored.
     */
    public void _release()
    {
        try
        {
            m_handler.invoke(_RELEASE, null, m_context);
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The operation name String is forwarded as the only argument, and the result is cast to
     * Request.
     */
    public Request _request(String arg0)
    {
        Object[] args = new Object[1];
        args[0] = arg0;
        try
        {
            Object result = m_handler.invoke(_REQUEST_J, args, m_context);
            return ((Request)result);
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The policy array and override type go in positions 0 and 1, matching
     * _SET_POLICY_OVERRIDE_CC.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(Policy[] arg0, SetOverrideType arg1)
    {
        Object[] args = new Object[2];
        args[0] = arg0;
        args[1] = arg1;
        try
        {
            Object result = m_handler.invoke(_SET_POLICY_OVERRIDE_CC, args, m_context);
            return ((com.dranetor.thirdparty.org.omg.CORBA.Object)result);
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Takes no arguments and passes null, like the CORBA no-argument operations. Only the
     * handler's exceptions matter here.
     */
    public void free()
    {
        try
        {
            m_handler.invoke(FREE, null, m_context);
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The int is boxed into a one-element array. The Method comes from LogonEx3Operations.
     */
    public void freeEx3(int arg0)
    {
        Object[] args = new Object[1];
        args[0] = new Integer(arg0);
        try
        {
            m_handler.invoke(FREE_EX3_I, args, m_context);
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Each constant below resolves a reflective Method once, during class initialization. It names
     * the interface that declares the operation, the method name and the exact parameter types,
     * and it is the key the handler receives for that operation.
     */
    private static final Method CONTINUE_LOGON_BJCC =
        ProxyHelper.method(
            LogonOperations.class,
            "ContinueLogon",
            new Class[]{ byte[].class, String.class, SeqPropertyHolder.class, SeqOctetHolder.class });

    /**
     * int.class is listed because the interface method takes a primitive int, even though the
     * value travels boxed in the argument array.
     */
    private static final Method CONTINUE_LOGON_EX3_IBJCC =
        ProxyHelper.method(
            LogonEx3Operations.class,
            "ContinueLogonEx3",
            new Class[]{
                int.class,
                byte[].class,
                String.class,
                StringHolder.class,
                SeqOctetHolder.class });

    /**
     * Parameter types here must stay in the same order as the Object array built in
     * ContinueLogonEx4.
     */
    private static final Method CONTINUE_LOGON_EX4_IJBJCC =
        ProxyHelper.method(
            LogonEx4Operations.class,
            "ContinueLogonEx4",
            new Class[]{
                int.class,
                String.class,
                byte[].class,
                String.class,
                StringHolder.class,
                SeqOctetHolder.class });

    private static final Method GET_PARAMS_JC =
        ProxyHelper.method(
            LogonOperations.class,
            "GetParams",
            new Class[]{ String.class, SeqPropertyHolder.class });

    private static final Method GET_PARAMS_EX3_IJC =
        ProxyHelper.method(
            LogonEx3Operations.class,
            "GetParamsEx3",
            new Class[]{ int.class, String.class, StringHolder.class });

    private static final Method LOGON_WITH_TOKEN_BC =
        ProxyHelper.method(
            LogonOperations.class,
            "LogonWithToken",
            new Class[]{ byte[].class, SeqPropertyHolder.class });

    private static final Method LOGON_WITH_TOKEN_EX_JC =
        ProxyHelper.method(
            LogonExOperations.class,
            "LogonWithTokenEx",
            new Class[]{ String.class, SeqPropertyHolder.class });

    private static final Method LOGON_WITH_TOKEN_EX3_IJC =
        ProxyHelper.method(
            LogonEx3Operations.class,
            "LogonWithTokenEx3",
            new Class[]{ int.class, String.class, StringHolder.class });

    private static final Method LOGON_WITH_TOKEN_EX4_IJJC =
        ProxyHelper.method(
            LogonEx4Operations.class,
            "LogonWithTokenEx4",
            new Class[]{ int.class, String.class, String.class, StringHolder.class });

    private static final Method USER_LOGON_BJCC =
        ProxyHelper.method(
            LogonOperations.class,
            "UserLogon",
            new Class[]{ byte[].class, String.class, SeqPropertyHolder.class, SeqOctetHolder.class });

    private static final Method USER_LOGON_EX3_IBJCC =
        ProxyHelper.method(
            LogonEx3Operations.class,
            "UserLogonEx3",
            new Class[]{
                int.class,
                byte[].class,
                String.class,
                StringHolder.class,
                SeqOctetHolder.class });

    private static final Method USER_LOGON_EX4_IJBJCC =
        ProxyHelper.method(
            LogonEx4Operations.class,
            "UserLogonEx4",
            new Class[]{
                int.class,
                String.class,
                byte[].class,
                String.class,
                StringHolder.class,
                SeqOctetHolder.class });

    /**
     * Both _create_request overloads are looked up on the CORBA Object interface, and only their
     * parameter-type arrays of six and four entries keep them apart.
     */
    private static final Method _CREATE_REQUEST_CJCCCC =
        ProxyHelper.method(
            com.dranetor.thirdparty.org.omg.CORBA.Object.class,
            "_create_request",
            new Class[]{
                Context.class,
                String.class,
                NVList.class,
                NamedValue.class,
                ExceptionList.class,
                ContextList.class });

    private static final Method _CREATE_REQUEST_CJCC =
        ProxyHelper.method(
            com.dranetor.thirdparty.org.omg.CORBA.Object.class,
            "_create_request",
            new Class[]{ Context.class, String.class, NVList.class, NamedValue.class });

    /**
     * null is passed as the parameter-type list for this method, which takes no parameters, as
     * with the other no-argument constants.
     */
    private static final Method _DUPLICATE =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_duplicate", null);

    private static final Method _GET_DOMAIN_MANAGERS =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_domain_managers", null);

    private static final Method _GET_INTERFACE_DEF =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_interface_def", null);

    private static final Method _GET_POLICY_I =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_policy", new Class[]{ int.class });

    private static final Method _HASH_I =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_hash", new Class[]{ int.class });

    private static final Method _IS_A_J =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_a", new Class[]{ String.class });

    private static final Method _IS_EQUIVALENT_C =
        ProxyHelper.method(
            com.dranetor.thirdparty.org.omg.CORBA.Object.class,
            "_is_equivalent",
            new Class[]{ com.dranetor.thirdparty.org.omg.CORBA.Object.class });

    private static final Method _NON_EXISTENT =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_non_existent", null);

    private static final Method _RELEASE =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_release", null);

    private static final Method _REQUEST_J =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_request", new Class[]{ String.class });

    private static final Method _SET_POLICY_OVERRIDE_CC =
        ProxyHelper.method(
            com.dranetor.thirdparty.org.omg.CORBA.Object.class,
            "_set_policy_override",
            new Class[]{ Policy[].class, SetOverrideType.class });

    /**
     * free is looked up on LogonOperations and freeEx3 below on LogonEx3Operations, matching the
     * interfaces that declare them.
     */
    private static final Method FREE =
        ProxyHelper.method(LogonOperations.class, "free", null);

    private static final Method FREE_EX3_I =
        ProxyHelper.method(LogonEx3Operations.class, "freeEx3", new Class[]{ int.class });

    /**
     * Has no constant of its own. It calls _get_interface_def, which goes through the handler, and
     * casts that object to InterfaceDef, so any other kind of result throws ClassCastException.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef) _get_interface_def();
    }
}

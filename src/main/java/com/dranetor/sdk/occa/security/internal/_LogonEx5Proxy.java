/*
 * Implements the LogonEx5 interface as a client proxy that does no work itself. Each logon,
 * parameter, free and CORBA object method puts its arguments in an Object array, boxing ints and
 * longs first. It hands that array, a prebuilt Method and the current context map to
 * IProxyHandler.invoke, then casts or unboxes the Object result to the declared return type. The
 * Method constants are resolved once in the static initializer from the Logon, LogonEx, LogonEx3,
 * LogonEx4 and LogonEx5 operation interfaces and the CORBA Object interface, which lets the
 * handler tell which operation was called. Holder arguments travel by reference, so values the
 * handler stores in them are what the caller reads afterwards.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx3Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx4Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx5;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx5Operations;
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

import java.lang.reflect.Method;

/**
 * Package-private, so instances are built by code in this package through one of the two
 * constructors; the handler given there serves the proxy for its whole life.
 */
class _LogonEx5Proxy implements LogonEx5
{

    /**
     * Receives every delegated call; assigned only in the constructors and never replaced, since
     * no setter exists for it.
     */
    private IProxyHandler m_handler;
    /**
     * Passed as the third argument of every invoke and read at call time, so a setContext between
     * two calls changes what the next call sends.
     */
    private java.util.Map m_context;
    /**
     * Assigned once in the static initializer. Each constant pairs with one proxy method, and its
     * parameter type list must line up, position by position, with the Object array that method
     * builds.
     */
    private static final Method CONTINUE_LOGON_BJCC;
    private static final Method s_continueLogonEx3;
    private static final Method s_continueLogonEx4;
    private static final Method s_continueLogonEx5;
    private static final Method GET_PARAMS_JC;
    private static final Method GET_PARAMS_EX3_IJC;
    private static final Method LOGON_WITH_TOKEN_BC;
    private static final Method LOGON_WITH_TOKEN_EX_JC;
    private static final Method LOGON_WITH_TOKEN_EX3_IJC;
    private static final Method LOGON_WITH_TOKEN_EX4_IJJC;
    private static final Method LOGON_WITH_TOKEN_EX5_IBBLC;
    private static final Method TRUSTED_LOGON_IBBLCC;
    private static final Method USER_LOGON_BJCC;
    private static final Method USER_LOGON_EX3_IBJCC;
    private static final Method USER_LOGON_EX4_IJBJCC;
    private static final Method USER_LOGON_EX5_IBBJLCC;
    /**
     * The two _create_request overloads share a name, so two constants with different type lists
     * keep them apart for the handler.
     */
    private static final Method _CREATE_REQUEST_CJCC;
    private static final Method _CREATE_REQUEST_CJCCCC;
    /**
     * The no-argument operations below are resolved with a null type list and invoked with a null
     * argument array.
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
     * free is resolved on LogonOperations and freeEx3 on LogonEx3Operations.
     */
    private static final Method FREE;
    private static final Method FREE_EX3_I;

    /**
     * Starts with the framework's NO_CONTEXT map, so calls carry that context until setContext
     * replaces it.
     */
    _LogonEx5Proxy(IProxyHandler handler)
    {
        m_handler = handler;
        m_context = com.dranetor.enterprise.ocaframework.IProxyHandler.NO_CONTEXT;
    }

    /**
     * Stores the given map as is, with no copy and no null check; whatever is passed here goes to
     * the handler on every call.
     */
    _LogonEx5Proxy(IProxyHandler handler, java.util.Map context)
    {
        m_handler = handler;
        m_context = context;
    }

    /**
     * Returns the same reference the proxy passes to invoke, not a copy.
     */
    public java.util.Map getContext()
    {
        return m_context;
    }

    /**
     * Takes effect from the next delegated call on; a call already inside invoke keeps the map it
     * was handed.
     */
    public void setContext(java.util.Map context)
    {
        m_context = context;
    }

    /**
     * The array order mirrors the type list of CONTINUE_LOGON_BJCC: byte[], String,
     * SeqPropertyHolder, SeqOctetHolder. Both holders go in by reference so the handler can fill
     * them for the caller.
     */
    public int ContinueLogon(byte credential[], String lookupName, SeqPropertyHolder outParams, SeqOctetHolder notifyList)
        throws oca_abuse
    {
        Object _parameters[] = {
            credential, lookupName, outParams, notifyList
        };
        try
        {
            // The handler must return an Integer. The cast and intValue unbox it, so a null result
            // throws NullPointerException and a non-Integer throws ClassCastException.
            Object _result = m_handler.invoke(CONTINUE_LOGON_BJCC, _parameters, m_context);
            return ((Integer)_result).intValue();
        }
        catch(oca_abuse ex)
        {
            // Caught ahead of the general clause, so the declared checked exception passes through
            // unchanged and never reaches the cast below.
            throw ex;
        }
        catch(Exception ex)
        {
            // Rethrows through a cast, which holds for unchecked exceptions. This relies on the
            // handler raising nothing checked besides oca_abuse, since any other checked type
            // would surface as ClassCastException here.
            throw (RuntimeException)ex;
        }
    }

    /**
     * flags is boxed into an Integer because invoke takes Object values, while s_continueLogonEx3
     * still names int through Integer.TYPE.
     */
    public int ContinueLogonEx3(int flags, byte reply[], String name, StringHolder newToken, SeqOctetHolder newCred)
        throws oca_abuse
    {
        Object _parameters[] = {
            new Integer(flags), reply, name, newToken, newCred
        };
        try
        {
            Object _result = m_handler.invoke(s_continueLogonEx3, _parameters, m_context);
            return ((Integer)_result).intValue();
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
     * lookupName sits second, right after flags, matching the LogonEx4Operations signature;
     * swapping entries in the array would hand the handler mismatched arguments.
     */
    public int ContinueLogonEx4(int flags, String lookupName, byte reply[], String name, StringHolder newToken, SeqOctetHolder newCred)
        throws oca_abuse
    {
        Object _parameters[] = {
            new Integer(flags), lookupName, reply, name, newToken, newCred
        };
        try
        {
            Object _result = m_handler.invoke(s_continueLogonEx4, _parameters, m_context);
            return ((Integer)_result).intValue();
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
     * Boxes both flags and waitTime (as a Long). The seven entries match the int, byte[], byte[],
     * String, long, SeqOctetHolder, SeqOctetHolder list of s_continueLogonEx5.
     */
    public int ContinueLogonEx5(int flags, byte credential[], byte authToken[], String lookupName, long waitTime, SeqOctetHolder reply, SeqOctetHolder newToken)
        throws oca_abuse
    {
        Object _parameters[] = {
            new Integer(flags), credential, authToken, lookupName, new Long(waitTime), reply, newToken
        };
        try
        {
            Object _result = m_handler.invoke(s_continueLogonEx5, _parameters, m_context);
            return ((Integer)_result).intValue();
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
     * Declared void, so the handler's result is ignored; output reaches the caller only through
     * the params holder.
     */
    public void GetParams(String name, SeqPropertyHolder params)
        throws oca_abuse
    {
        Object _parameters[] = {
            name, params
        };
        try
        {
            m_handler.invoke(GET_PARAMS_JC, _parameters, m_context);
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
     * Like GetParams, but flags is boxed first and the output slot is a StringHolder rather than a
     * SeqPropertyHolder.
     */
    public void GetParamsEx3(int flags, String name, StringHolder params)
        throws oca_abuse
    {
        Object _parameters[] = {
            new Integer(flags), name, params
        };
        try
        {
            m_handler.invoke(GET_PARAMS_EX3_IJC, _parameters, m_context);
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
     * The token is a byte array here, while LogonWithTokenEx takes a String. The two use separate
     * constants resolved on LogonOperations and LogonExOperations.
     */
    public int LogonWithToken(byte token[], SeqPropertyHolder notifyList)
        throws oca_abuse
    {
        Object _parameters[] = {
            token, notifyList
        };
        try
        {
            Object _result = m_handler.invoke(LOGON_WITH_TOKEN_BC, _parameters, m_context);
            return ((Integer)_result).intValue();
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
     * LOGON_WITH_TOKEN_EX_JC is the only constant resolved on LogonExOperations.
     */
    public int LogonWithTokenEx(String token, SeqPropertyHolder notifyList)
        throws oca_abuse
    {
        Object _parameters[] = {
            token, notifyList
        };
        try
        {
            Object _result = m_handler.invoke(LOGON_WITH_TOKEN_EX_JC, _parameters, m_context);
            return ((Integer)_result).intValue();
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
     * The new token comes back through the StringHolder; the int return is the unboxed handler
     * result.
     */
    public int LogonWithTokenEx3(int flags, String token, StringHolder newToken)
        throws oca_abuse
    {
        Object _parameters[] = {
            new Integer(flags), token, newToken
        };
        try
        {
            Object _result = m_handler.invoke(LOGON_WITH_TOKEN_EX3_IJC, _parameters, m_context);
            return ((Integer)_result).intValue();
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
     * Two String arguments sit side by side, lookupName then token; only their place in the array
     * tells the handler which is which.
     */
    public int LogonWithTokenEx4(int flags, String lookupName, String token, StringHolder newToken)
        throws oca_abuse
    {
        Object _parameters[] = {
            new Integer(flags), lookupName, token, newToken
        };
        try
        {
            Object _result = m_handler.invoke(LOGON_WITH_TOKEN_EX4_IJJC, _parameters, m_context);
            return ((Integer)_result).intValue();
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
     * msgTimeout is boxed as a Long to match Long.TYPE in the type list of
     * LOGON_WITH_TOKEN_EX5_IBBLC.
     */
    @Override
    public int LogonWithTokenEx5(int flags, byte token[], byte dataIn[], long msgTimeout, SeqOctetHolder dataOut)
        throws oca_abuse
    {
        Object _parameters[] = {
            new Integer(flags), token, dataIn, new Long(msgTimeout), dataOut
        };
        try
        {
            Object _result = m_handler.invoke(LOGON_WITH_TOKEN_EX5_IBBLC, _parameters, m_context);
            return ((Integer)_result).intValue();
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
     * Resolved on LogonEx5Operations. reply and newToken are both SeqOctetHolder, so swapping them
     * in the array goes unnoticed by type and would cross the two outputs.
     */
    public int TrustedLogon(int flags, byte credential[], byte SSOToken[], long msgTimeout, SeqOctetHolder reply, SeqOctetHolder newToken)
        throws oca_abuse
    {
        Object _parameters[] = {
            new Integer(flags), credential, SSOToken, new Long(msgTimeout), reply, newToken
        };
        try
        {
            Object _result = m_handler.invoke(TRUSTED_LOGON_IBBLCC, _parameters, m_context);
            return ((Integer)_result).intValue();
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
     * Has the same parameter types as ContinueLogon but uses USER_LOGON_BJCC, so the handler sees
     * a different operation for an identically shaped array.
     */
    public int UserLogon(byte credential[], String lookupName, SeqPropertyHolder notifyList, SeqOctetHolder authToken)
        throws oca_abuse
    {
        Object _parameters[] = {
            credential, lookupName, notifyList, authToken
        };
        try
        {
            Object _result = m_handler.invoke(USER_LOGON_BJCC, _parameters, m_context);
            return ((Integer)_result).intValue();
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
     * The parameter is forwarded in fifth place as the SeqOctetHolder the Method expects, after
     * the StringHolder for the new token.
     */
    public int UserLogonEx3(int flags, byte credential[], String lookupName, StringHolder newToken, SeqOctetHolder nofityList)
        throws oca_abuse
    {
        Object _parameters[] = {
            new Integer(flags), credential, lookupName, newToken, nofityList
        };
        try
        {
            Object _result = m_handler.invoke(USER_LOGON_EX3_IBJCC, _parameters, m_context);
            return ((Integer)_result).intValue();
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
     * lookupName comes before credential here, the reverse of UserLogonEx3, and user is a second
     * String after the credential bytes.
     */
    public int UserLogonEx4(int flags, String lookupName, byte credential[], String user, StringHolder newToken, SeqOctetHolder notifyList)
        throws oca_abuse
    {
        Object _parameters[] = {
            new Integer(flags), lookupName, credential, user, newToken, notifyList
        };
        try
        {
            Object _result = m_handler.invoke(USER_LOGON_EX4_IJBJCC, _parameters, m_context);
            return ((Integer)_result).intValue();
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
     * Has the same argument shape as ContinueLogonEx5 (int, two byte arrays, String, long, two
     * holders) but is routed through USER_LOGON_EX5_IBBJLCC.
     */
    public int UserLogonEx5(int flags, byte credential[], byte authToken[], String lookupName, long msgTimeout, SeqOctetHolder reply, SeqOctetHolder newToken)
        throws oca_abuse
    {
        Object _parameters[] = {
            new Integer(flags), credential, authToken, lookupName, new Long(msgTimeout), reply, newToken
        };
        try
        {
            Object _result = m_handler.invoke(USER_LOGON_EX5_IBBJLCC, _parameters, m_context);
            return ((Integer)_result).intValue();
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
     * The CORBA Object operations declare no checked exception, so one catch clause rethrows every
     * failure as RuntimeException.
     */
    public Request _create_request(Context ctx, String operation, NVList arg_list, NamedValue result)
    {
        Object _parameters[] = {
            ctx, operation, arg_list, result
        };
        try
        {
            Object _result = m_handler.invoke(_CREATE_REQUEST_CJCC, _parameters, m_context);
            return (Request)_result;
        }
        catch(Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * This six-argument overload uses its own constant, whose type list adds ExceptionList and
     * ContextList.
     */
    public Request _create_request(Context ctx, String operation, NVList arg_list, NamedValue result, ExceptionList exclist, ContextList ctxlist)
    {
        Object _parameters[] = {
            ctx, operation, arg_list, result, exclist, ctxlist
        };
        try
        {
            Object _result = m_handler.invoke(_CREATE_REQUEST_CJCCCC, _parameters, m_context);
            return (Request)_result;
        }
        catch(Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Passes null in place of an argument array, matching the null type list used to resolve
     * _DUPLICATE.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate()
    {
        try
        {
            Object _result = m_handler.invoke(_DUPLICATE, null, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object)_result;
        }
        catch(Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The result is cast straight to DomainManager[], so the handler has to return an array with
     * that component type.
     */
    public DomainManager[] _get_domain_managers()
    {
        try
        {
            Object _result = m_handler.invoke(_GET_DOMAIN_MANAGERS, null, m_context);
            return (DomainManager[])_result;
        }
        catch(Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Returns the result as a plain CORBA Object; _get_interface below narrows it with a cast.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def()
    {
        try
        {
            Object _result = m_handler.invoke(_GET_INTERFACE_DEF, null, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object)_result;
        }
        catch(Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * policy_type is boxed to Integer; the resulting Policy is whatever the handler returns, cast
     * unchecked.
     */
    public Policy _get_policy(int policy_type)
    {
        Object _parameters[] = {
            new Integer(policy_type)
        };
        try
        {
            Object _result = m_handler.invoke(_GET_POLICY_I, _parameters, m_context);
            return (Policy)_result;
        }
        catch(Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * maximum is forwarded unchecked; any range handling is left to the handler. The Integer
     * result is unboxed, so null would throw.
     */
    public int _hash(int maximum)
    {
        Object _parameters[] = {
            new Integer(maximum)
        };
        try
        {
            Object _result = m_handler.invoke(_HASH_I, _parameters, m_context);
            return ((Integer)_result).intValue();
        }
        catch(Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The result must be a Boolean; booleanValue unboxes it, so a null result throws
     * NullPointerException.
     */
    public boolean _is_a(String repository_id)
    {
        Object _parameters[] = {
            repository_id
        };
        try
        {
            Object _result = m_handler.invoke(_IS_A_J, _parameters, m_context);
            return ((Boolean)_result).booleanValue();
        }
        catch(Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * other_object goes into the array by reference, and the comparison itself is done by the
     * handler.
     */
    public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object other_object)
    {
        Object _parameters[] = {
            other_object
        };
        try
        {
            Object _result = m_handler.invoke(_IS_EQUIVALENT_C, _parameters, m_context);
            return ((Boolean)_result).booleanValue();
        }
        catch(Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * No arguments, so a null array is sent, as with _duplicate.
     */
    public boolean _non_existent()
    {
        try
        {
            Object _result = m_handler.invoke(_NON_EXISTENT, null, m_context);
            return ((Boolean)_result).booleanValue();
        }
        catch(Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The handler result is dropped, so only an exception signals failure.
     */
    public void _release()
    {
        try
        {
            m_handler.invoke(_RELEASE, null, m_context);
        }
        catch(Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * operation is the only array entry, matching the single String in the type list of
     * _REQUEST_J.
     */
    public Request _request(String operation)
    {
        Object _parameters[] = {
            operation
        };
        try
        {
            Object _result = m_handler.invoke(_REQUEST_J, _parameters, m_context);
            return (Request)_result;
        }
        catch(Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * The policies array goes in as a single entry, not spread out, matching the Policy[] slot in
     * the type list.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(Policy policies[], SetOverrideType set_add)
    {
        Object _parameters[] = {
            policies, set_add
        };
        try
        {
            Object _result = m_handler.invoke(_SET_POLICY_OVERRIDE_CC, _parameters, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object)_result;
        }
        catch(Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * No arguments and no declared checked exception, so failures reach the caller only as
     * unchecked exceptions.
     */
    public void free()
    {
        try
        {
            m_handler.invoke(FREE, null, m_context);
        }
        catch(Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    /**
     * flags is boxed to Integer to fill the int slot of FREE_EX3_I.
     */
    public void freeEx3(int flags)
    {
        Object _parameters[] = {
            new Integer(flags)
        };
        try
        {
            m_handler.invoke(FREE_EX3_I, _parameters, m_context);
        }
        catch(Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }

    // Interface methods handed to the proxy handler on each call
    static 
    {
        // (new byte[0]).getClass() yields byte[].class, and Integer.TYPE and Long.TYPE are
        // int.class and long.class, so each type list names the primitive signature even though
        // the proxy methods pass boxed values.
        CONTINUE_LOGON_BJCC = ProxyHelper.method(LogonOperations.class, "ContinueLogon", new Class[] {
            (new byte[0]).getClass(), java.lang.String.class, SeqPropertyHolder.class, SeqOctetHolder.class
        });
        s_continueLogonEx3 = ProxyHelper.method(LogonEx3Operations.class, "ContinueLogonEx3", new Class[] {
            Integer.TYPE, (new byte[0]).getClass(), java.lang.String.class, StringHolder.class, SeqOctetHolder.class
        });
        s_continueLogonEx4 = ProxyHelper.method(LogonEx4Operations.class, "ContinueLogonEx4", new Class[] {
            Integer.TYPE, java.lang.String.class, (new byte[0]).getClass(), java.lang.String.class, StringHolder.class, SeqOctetHolder.class
        });
        // Each constant names the operations interface handed to ProxyHelper.method. Moving a
        // method to another interface level means changing the class named here as well.
        s_continueLogonEx5 = ProxyHelper.method(LogonEx5Operations.class, "ContinueLogonEx5", new Class[] {
            Integer.TYPE, (new byte[0]).getClass(), (new byte[0]).getClass(), java.lang.String.class, Long.TYPE, SeqOctetHolder.class, SeqOctetHolder.class
        });
        GET_PARAMS_JC = ProxyHelper.method(LogonOperations.class, "GetParams", new Class[] {
            java.lang.String.class, SeqPropertyHolder.class
        });
        GET_PARAMS_EX3_IJC = ProxyHelper.method(LogonEx3Operations.class, "GetParamsEx3", new Class[] {
            Integer.TYPE, java.lang.String.class, StringHolder.class
        });
        LOGON_WITH_TOKEN_BC = ProxyHelper.method(LogonOperations.class, "LogonWithToken", new Class[] {
            (new byte[0]).getClass(), SeqPropertyHolder.class
        });
        LOGON_WITH_TOKEN_EX_JC = ProxyHelper.method(LogonExOperations.class, "LogonWithTokenEx", new Class[] {
            java.lang.String.class, SeqPropertyHolder.class
        });
        LOGON_WITH_TOKEN_EX3_IJC = ProxyHelper.method(LogonEx3Operations.class, "LogonWithTokenEx3", new Class[] {
            Integer.TYPE, java.lang.String.class, StringHolder.class
        });
        LOGON_WITH_TOKEN_EX4_IJJC = ProxyHelper.method(LogonEx4Operations.class, "LogonWithTokenEx4", new Class[] {
            Integer.TYPE, java.lang.String.class, java.lang.String.class, StringHolder.class
        });
        LOGON_WITH_TOKEN_EX5_IBBLC = ProxyHelper.method(LogonEx5Operations.class, "LogonWithTokenEx5", new Class[] {
            Integer.TYPE, (new byte[0]).getClass(), (new byte[0]).getClass(), Long.TYPE, SeqOctetHolder.class
        });
        TRUSTED_LOGON_IBBLCC = ProxyHelper.method(LogonEx5Operations.class, "TrustedLogon", new Class[] {
            Integer.TYPE, (new byte[0]).getClass(), (new byte[0]).getClass(), Long.TYPE, SeqOctetHolder.class, SeqOctetHolder.class
        });
        USER_LOGON_BJCC = ProxyHelper.method(LogonOperations.class, "UserLogon", new Class[] {
            (new byte[0]).getClass(), java.lang.String.class, SeqPropertyHolder.class, SeqOctetHolder.class
        });
        USER_LOGON_EX3_IBJCC = ProxyHelper.method(LogonEx3Operations.class, "UserLogonEx3", new Class[] {
            Integer.TYPE, (new byte[0]).getClass(), java.lang.String.class, StringHolder.class, SeqOctetHolder.class
        });
        USER_LOGON_EX4_IJBJCC = ProxyHelper.method(LogonEx4Operations.class, "UserLogonEx4", new Class[] {
            Integer.TYPE, java.lang.String.class, (new byte[0]).getClass(), java.lang.String.class, StringHolder.class, SeqOctetHolder.class
        });
        USER_LOGON_EX5_IBBJLCC = ProxyHelper.method(LogonEx5Operations.class, "UserLogonEx5", new Class[] {
            Integer.TYPE, (new byte[0]).getClass(), (new byte[0]).getClass(), java.lang.String.class, Long.TYPE, SeqOctetHolder.class, SeqOctetHolder.class
        });
        // The CORBA Object operations are resolved on the CORBA Object interface rather than on a
        // logon interface.
        _CREATE_REQUEST_CJCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[] {
            Context.class, java.lang.String.class, NVList.class, NamedValue.class
        });
        _CREATE_REQUEST_CJCCCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[] {
            Context.class, java.lang.String.class, NVList.class, NamedValue.class, ExceptionList.class, ContextList.class
        });
        // A null type list is used for each no-parameter operation, paired with the null argument
        // array its proxy method sends.
        _DUPLICATE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_duplicate", null);
        _GET_DOMAIN_MANAGERS = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_domain_managers", null);
        _GET_INTERFACE_DEF = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_interface_def", null);
        _GET_POLICY_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_policy", new Class[] {
            Integer.TYPE
        });
        _HASH_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_hash", new Class[] {
            Integer.TYPE
        });
        _IS_A_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_a", new Class[] {
            java.lang.String.class
        });
        _IS_EQUIVALENT_C = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_equivalent", new Class[] {
            com.dranetor.thirdparty.org.omg.CORBA.Object.class
        });
        _NON_EXISTENT = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_non_existent", null);
        _RELEASE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_release", null);
        _REQUEST_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_request", new Class[] {
            java.lang.String.class
        });
        // (new Policy[0]).getClass() gives Policy[].class for the array parameter of
        // _set_policy_override.
        _SET_POLICY_OVERRIDE_CC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_set_policy_override", new Class[] {
            (new com.dranetor.thirdparty.org.omg.CORBA.Policy[0]).getClass(), SetOverrideType.class
        });
        // free takes no parameters, so its type list is null like those of the CORBA no-argument
        // operations.
        FREE = ProxyHelper.method(LogonOperations.class, "free", null);
        FREE_EX3_I = ProxyHelper.method(LogonEx3Operations.class, "freeEx3", new Class[] {
            Integer.TYPE
        });
    }

    /**
     * Has no constant of its own: it calls _get_interface_def through the handler and casts the
     * result to InterfaceDef, so a result of any other CORBA Object type throws
     * ClassCastException.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef) _get_interface_def();
    }
}

/*
 * Client-side proxy that implements the logon interfaces and the CORBA object operations by
 * forwarding every call to one IProxyHandler. Each operation packs its arguments into an Object
 * array, boxing int arguments, and passes that array to m_handler.invoke along with a prebuilt
 * reflective Method constant and the current context map. The handler's result is then cast back
 * and unboxed to the declared return type. The Method constants are looked up once, when the class
 * is initialized. The context map is a mutable field read at each call, so setContext changes what
 * later invocations carry.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx3Operations;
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
 * Package-private, so instances are built only from within this package through one of the two
 * constructors. The CORBA Object operations such as _is_a, _hash and _release are forwarded to the
 * handler as well, not answered locally.
 */
class _LogonEx3Proxy implements LogonEx3Operations, LogonEx, IDLEntity
{
    /**
     * Descriptor resolved once at class initialization from the declaring interface, the operation
     * name and its exact parameter types. The Class array has to match the signature of the method
     * it names, since the lookup goes by name and parameter list.
     */
    static private Method ms_oLogonExProxy_CONTINUE_LOGON_BJCC =
        ProxyHelper.method(LogonOperations.class,
                           "ContinueLogon",
                           new Class[] { byte[].class, java.lang.String.class, SeqPropertyHolder.class, SeqOctetHolder.class });
    /**
     * Ex3 operations take an extra leading int and use a StringHolder where the older form uses a
     * SeqPropertyHolder, so each needs its own descriptor.
     */
    static private Method ms_oLogonEx3Proxy_CONTINUE_LOGON_EX3_IBJCC =
        ProxyHelper.method(LogonEx3Operations.class,
                           "ContinueLogonEx3",
                           new Class[] { int.class, byte[].class, java.lang.String.class, StringHolder.class, SeqOctetHolder.class });
    static private Method ms_oLogonExProxy_GET_PARAMS_JC =
        ProxyHelper.method(LogonOperations.class,
                           "GetParams",
                           new Class[] { java.lang.String.class, SeqPropertyHolder.class });
    static private Method ms_oLogonEx3Proxy_GET_PARAMS_EX3_IJC =
        ProxyHelper.method(LogonEx3Operations.class,
                           "GetParamsEx3",
                           new Class[] { int.class, java.lang.String.class, StringHolder.class });
    static private Method ms_oLogonExProxy_LOGON_WITH_TOKEN_BC =
        ProxyHelper.method(LogonOperations.class,
                           "LogonWithToken",
                           new Class[] { byte[].class, SeqPropertyHolder.class });
    static private Method ms_oLogonExProxy_LOGON_WITH_TOKEN_EX_JC =
        ProxyHelper.method(LogonExOperations.class,
                           "LogonWithTokenEx",
                           new Class[] { java.lang.String.class, SeqPropertyHolder.class });
    static private Method ms_oLogonEx3Proxy_LOGON_WITH_TOKEN_EX3_IJC =
        ProxyHelper.method(LogonEx3Operations.class,
                           "LogonWithTokenEx3",
                           new Class[] { int.class, java.lang.String.class, StringHolder.class });
    static private Method ms_oLogonExProxy_USER_LOGON_BJCC =
        ProxyHelper.method(LogonOperations.class,
                           "UserLogon",
                           new Class[] { byte[].class, java.lang.String.class, SeqPropertyHolder.class, SeqOctetHolder.class });
    static private Method ms_oLogonEx3Proxy_USER_LOGON_EX3_IBJCC =
        ProxyHelper.method(LogonEx3Operations.class,
                           "UserLogonEx3",
                           new Class[] { int.class, byte[].class, java.lang.String.class, StringHolder.class, SeqOctetHolder.class });
    /**
     * The two _create_request descriptors share a name and differ only in their parameter arrays,
     * which is what lets the handler tell the overloads apart.
     */
    static private Method ms_oLogonExProxy__CREATE_REQUEST_CJCC =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                           "_create_request",
                           new Class[] { Context.class, java.lang.String.class, NVList.class, NamedValue.class });
    static private Method ms_oLogonExProxy__CREATE_REQUEST_CJCCCC =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                           "_create_request",
                           new Class[] { Context.class, java.lang.String.class, NVList.class, NamedValue.class, ExceptionList.class, ContextList.class });
    /**
     * A null parameter-type array marks an operation with no arguments; the matching proxy methods
     * likewise pass null, not an empty array, as the argument list to invoke.
     */
    static private Method ms_oLogonExProxy__DUPLICATE =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                           "_duplicate",
                           null);
    static private Method ms_oLogonExProxy__GET_DOMAIN_MANAGERS =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                           "_get_domain_managers",
                           null);
    static private Method ms_oLogonExProxy__GET_INTERFACE_DEF =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                           "_get_interface_def",
                           null);
    static private Method ms_oLogonExProxy__GET_POLICY_I =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                           "_get_policy",
                           new Class[] { int.class });
    static private Method ms_oLogonExProxy__HASH_I =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                           "_hash",
                           new Class[] { int.class });
    static private Method ms_oLogonExProxy__IS_A_J =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                           "_is_a",
                           new Class[] { java.lang.String.class });
    static private Method ms_oLogonExProxy__IS_EQUIVALENT_C =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                           "_is_equivalent",
                           new Class[] { com.dranetor.thirdparty.org.omg.CORBA.Object.class });
    static private Method ms_oLogonExProxy__NON_EXISTENT =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                           "_non_existent",
                           null);
    static private Method ms_oLogonExProxy__RELEASE =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                           "_release",
                           null);
    static private Method ms_oLogonExProxy__REQUEST_J =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                           "_request",
                           new Class[] { java.lang.String.class });
    static private Method ms_oLogonExProxy__SET_POLICY_OVERRIDE_CC =
        ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                           "_set_policy_override",
                           new Class[] { Policy[].class, SetOverrideType.class });
    /**
     * free takes no arguments while freeEx3 takes an int, so each is resolved from its own
     * interface with its own parameter list.
     */
    static private Method ms_oLogonExProxy_free =
        ProxyHelper.method(LogonOperations.class,
                           "free",
                           null);
    static private Method ms_oLogonEx3Proxy_free_EX3_I =
        ProxyHelper.method(LogonEx3Operations.class,
                           "freeEx3",
                           new Class[] { int.class });

    /**
     * Receives every forwarded call; it is set only by the constructors, while the context can be
     * replaced later.
     */
    private IProxyHandler m_handler;
    /**
     * Passed as the third argument of every invoke call; the map is stored by reference, not
     * copied.
     */
    private Map m_context;

    /**
     * Calls made before any setContext carry IProxyHandler.NO_CONTEXT as their context.
     */
    _LogonEx3Proxy(IProxyHandler handler)
    {
        m_handler = handler;
        m_context = IProxyHandler.NO_CONTEXT;
    }

    /**
     * Stores the given map as is, so whatever is passed, null included, reaches the handler on
     * every call until setContext replaces it.
     */
    _LogonEx3Proxy(IProxyHandler handler, Map context)
    {
        m_handler = handler;
        m_context = context;
    }

    public Map getContext()
    {
        return m_context;
    }

    /**
     * Takes effect from the next invoke onward; a call already inside the handler keeps the map it
     * was handed.
     */
    public void setContext(Map context)
    {
        m_context = context;
    }

    /**
     * The holder arguments go into the array as the same objects the caller passed, so values the
     * handler stores in them are visible to the caller after return.
     */
    public int ContinueLogon(byte[] c0, java.lang.String c1, SeqPropertyHolder c2, SeqOctetHolder c3) throws oca_abuse
    {
        Object[] params = { c0, c1, c2, c3 };

        try
        {
            // The handler must return an Integer here; a null result would throw
            // NullPointerException at intValue.
            return ((Integer) m_handler.invoke(ms_oLogonExProxy_CONTINUE_LOGON_BJCC, params, m_context)).intValue();
        }
        catch (oca_abuse e)
        {
            // oca_abuse is the declared checked exception, so it is caught first and rethrown
            // unchanged, ahead of the general Exception clause that would otherwise take it.
            throw e;
        }
        catch (Exception e)
        {
            // Every other exception is passed on by casting it to RuntimeException, so unchecked
            // exceptions from the handler reach the caller with their original type.
            throw (RuntimeException) e;
        }
    }

    public int ContinueLogonEx3(int c0, byte[] c1, java.lang.String c2, StringHolder c3, SeqOctetHolder c4) throws oca_abuse
    {
        // The int is boxed so it can sit at position 0 of the Object array, matching the int.class
        // first entry of this operation's descriptor.
        Object[] params = { new Integer(c0), c1, c2, c3, c4 };

        try
        {
            return ((Integer) m_handler.invoke(ms_oLogonEx3Proxy_CONTINUE_LOGON_EX3_IBJCC, params, m_context)).intValue();
        }
        catch (oca_abuse e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * Returns nothing itself: results come back only through the SeqPropertyHolder c1, which the
     * handler can fill, and the value invoke returns is discarded.
     */
    public void GetParams(java.lang.String c0, SeqPropertyHolder c1) throws oca_abuse
    {
        Object[] params = { c0, c1 };

        try
        {
            m_handler.invoke(ms_oLogonExProxy_GET_PARAMS_JC, params, m_context);
        }
        catch (oca_abuse e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * Same pattern as GetParams, but results come back through the StringHolder c2 and the leading
     * int is boxed first.
     */
    public void GetParamsEx3(int c0, java.lang.String c1, StringHolder c2) throws oca_abuse
    {
        Object[] params = { new Integer(c0), c1, c2 };

        try
        {
            m_handler.invoke(ms_oLogonEx3Proxy_GET_PARAMS_EX3_IJC, params, m_context);
        }
        catch (oca_abuse e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * Same forwarding and unboxing as ContinueLogon; the SeqPropertyHolder in the array is the
     * caller's own object, so any output the handler writes lands there.
     */
    public int LogonWithToken(byte[] c0, SeqPropertyHolder c1) throws oca_abuse
    {
        Object[] params = { c0, c1 };

        try
        {
            return ((Integer) m_handler.invoke(ms_oLogonExProxy_LOGON_WITH_TOKEN_BC, params, m_context)).intValue();
        }
        catch (oca_abuse e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * Takes the token as a String instead of the byte array used by LogonWithToken, and is
     * dispatched through the LogonExOperations descriptor.
     */
    public int LogonWithTokenEx(java.lang.String c0, SeqPropertyHolder c1) throws oca_abuse
    {
        Object[] params = { c0, c1 };

        try
        {
            return ((Integer) m_handler.invoke(ms_oLogonExProxy_LOGON_WITH_TOKEN_EX_JC, params, m_context)).intValue();
        }
        catch (oca_abuse e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * Boxes the int and forwards to the Ex3 descriptor; any output arrives in the StringHolder.
     */
    public int LogonWithTokenEx3(int c0, java.lang.String c1, StringHolder c2) throws oca_abuse
    {
        Object[] params = { new Integer(c0), c1, c2 };

        try
        {
            return ((Integer) m_handler.invoke(ms_oLogonEx3Proxy_LOGON_WITH_TOKEN_EX3_IJC, params, m_context)).intValue();
        }
        catch (oca_abuse e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * Has the same parameter list as ContinueLogon but a separate descriptor, so the handler tells
     * the two apart only by the Method it receives.
     */
    public int UserLogon(byte[] c0, java.lang.String c1, SeqPropertyHolder c2, SeqOctetHolder c3) throws oca_abuse
    {
        Object[] params = { c0, c1, c2, c3 };

        try
        {
            return ((Integer) m_handler.invoke(ms_oLogonExProxy_USER_LOGON_BJCC, params, m_context)).intValue();
        }
        catch (oca_abuse e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    public int UserLogonEx3(int c0, byte[] c1, java.lang.String c2, StringHolder c3, SeqOctetHolder c4) throws oca_abuse
    {
        // The order in the array follows the declared signature exactly, boxed int first;
        // reordering it would misalign the arguments with the descriptor's parameter types.
        Object[] params = { new Integer(c0), c1, c2, c3, c4 };

        try
        {
            return ((Integer) m_handler.invoke(ms_oLogonEx3Proxy_USER_LOGON_EX3_IBJCC, params, m_context)).intValue();
        }
        catch (oca_abuse e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * CORBA Object operations do not declare oca_abuse, so a single general clause is enough; the
     * result is cast to Request, and a null result passes the cast unchanged.
     */
    public Request _create_request(Context c0, java.lang.String c1, NVList c2, NamedValue c3)
    {
        Object[] params = { c0, c1, c2, c3 };

        try
        {
            return ((Request) m_handler.invoke(ms_oLogonExProxy__CREATE_REQUEST_CJCC, params, m_context));
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * The six-argument form is forwarded under its own descriptor, so the handler can pick the
     * overload that carries exception and context lists.
     */
    public Request _create_request(Context c0, java.lang.String c1, NVList c2, NamedValue c3, ExceptionList c4, ContextList c5)
    {
        Object[] params = { c0, c1, c2, c3, c4, c5 };

        try
        {
            return ((Request) m_handler.invoke(ms_oLogonExProxy__CREATE_REQUEST_CJCCCC, params, m_context));
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * There are no arguments, so null is passed as the parameter array; the returned reference is
     * whatever the handler gives back, cast to the CORBA Object type.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate()
    {
        try
        {
            return ((com.dranetor.thirdparty.org.omg.CORBA.Object) m_handler.invoke(ms_oLogonExProxy__DUPLICATE, null, m_context));
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    public DomainManager[] _get_domain_managers()
    {
        try
        {
            // The array is returned exactly as the handler produced it; this proxy makes no copy.
            return ((DomainManager[]) m_handler.invoke(ms_oLogonExProxy__GET_DOMAIN_MANAGERS, null, m_context));
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def()
    {
        try
        {
            return ((com.dranetor.thirdparty.org.omg.CORBA.Object) m_handler.invoke(ms_oLogonExProxy__GET_INTERFACE_DEF, null, m_context));
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    public Policy _get_policy(int c0)
    {
        Object[] params = { new Integer(c0) };

        try
        {
            return ((Policy) m_handler.invoke(ms_oLogonExProxy__GET_POLICY_I, params, m_context));
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    public int _hash(int c0)
    {
        Object[] params = { new Integer(c0) };

        try
        {
            // The handler must return a non-null Integer, since the result is unboxed with
            // intValue.
            return ((Integer) m_handler.invoke(ms_oLogonExProxy__HASH_I, params, m_context)).intValue();
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    public boolean _is_a(java.lang.String c0)
    {
        Object[] params = { c0 };

        try
        {
            // The Boolean result is unboxed, so the handler must return a non-null Boolean; the
            // same holds for _is_equivalent and _non_existent.
            return ((Boolean) m_handler.invoke(ms_oLogonExProxy__IS_A_J, params, m_context)).booleanValue();
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object c0)
    {
        Object[] params = { c0 };

        try
        {
            return ((Boolean) m_handler.invoke(ms_oLogonExProxy__IS_EQUIVALENT_C, params, m_context)).booleanValue();
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    public boolean _non_existent()
    {
        try
        {
            return ((Boolean) m_handler.invoke(ms_oLogonExProxy__NON_EXISTENT, null, m_context)).booleanValue();
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * Only forwards the release; the proxy keeps its handler and context afterwards, so later
     * calls on it still reach the handler.
     */
    public void _release()
    {
        try
        {
            m_handler.invoke(ms_oLogonExProxy__RELEASE, null, m_context);
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    public Request _request(java.lang.String c0)
    {
        Object[] params = { c0 };

        try
        {
            return ((Request) m_handler.invoke(ms_oLogonExProxy__REQUEST_J, params, m_context));
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(Policy[] c0, SetOverrideType c1)
    {
        Object[] params = { c0, c1 };

        try
        {
            return ((com.dranetor.thirdparty.org.omg.CORBA.Object) m_handler.invoke(ms_oLogonExProxy__SET_POLICY_OVERRIDE_CC, params, m_context));
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * Like _release, free only forwards the call and leaves this object's fields untouched.
     */
    public void free()
    {
        try
        {
            m_handler.invoke(ms_oLogonExProxy_free, null, m_context);
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    public void freeEx3(int c0)
    {
        // Unlike free, which passes a null argument list, freeEx3 boxes its int into a one-element
        // array.
        Object[] params = { new Integer(c0) };

        try
        {
            m_handler.invoke(ms_oLogonEx3Proxy_free_EX3_I, params, m_context);
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * Not forwarded under its own descriptor: it calls _get_interface_def and casts that result to
     * InterfaceDef, so the handler must return an InterfaceDef or null for this cast to succeed.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef) _get_interface_def();
    }
}

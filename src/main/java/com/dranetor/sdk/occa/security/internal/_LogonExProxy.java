/*
 * Forwards every logon operation and CORBA object call on this class to one IProxyHandler instead
 * of doing any work itself. Each method packs its arguments into an Object array and passes them
 * to m_handler.invoke, together with a reflective Method held in a static field and the current
 * context map. It then casts the returned Object to its own return type. Logon operations rethrow
 * oca_abuse as it is, and every other caught exception is rethrown through a cast to
 * RuntimeException. The context set through setContext is read again on each call, so it applies
 * to every call that follows.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.Logon;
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
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Presents the logon interfaces and the CORBA Object interface as one type, so callers can treat
 * the proxy as an ordinary Logon reference while the handler decides what each call does.
 */
class _LogonExProxy implements LogonExOperations, Logon, IDLEntity
{
    /**
     * Each Method below is resolved once, when the class loads, from a declaring interface, a
     * method name and an exact parameter type list; it tells the handler which operation is being
     * called, so the names and types must match the interface signatures.
     */
    private static final Method CONTINUE_LOGON_BJCC = ProxyHelper.method(LogonOperations.class, "ContinueLogon", new Class[]{byte[].class, String.class, SeqPropertyHolder.class, SeqOctetHolder.class});
    private static final Method GET_PARAMS_JC = ProxyHelper.method(LogonOperations.class, "GetParams", new Class[]{String.class, SeqPropertyHolder.class});
    private static final Method LOGON_WITH_TOKEN_BC = ProxyHelper.method(LogonOperations.class, "LogonWithToken", new Class[]{byte[].class, SeqPropertyHolder.class});
    private static final Method LOGON_WITH_TOKEN_EX_JC = ProxyHelper.method(LogonExOperations.class, "LogonWithTokenEx", new Class[]{String.class, SeqPropertyHolder.class});
    private static final Method USER_LOGON_BJCC = ProxyHelper.method(LogonOperations.class, "UserLogon", new Class[]{byte[].class, String.class, SeqPropertyHolder.class, SeqOctetHolder.class});
    private static final Method _CREATE_REQUEST_CJCCCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[]{Context.class, String.class, NVList.class, NamedValue.class, ExceptionList.class, ContextList.class});
    private static final Method _CREATE_REQUEST_CJCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[]{Context.class, String.class, NVList.class, NamedValue.class});
    /**
     * A null parameter-type array selects the no-argument overload.
     */
    private static final Method _DUPLICATE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_duplicate", null);
    private static final Method _GET_DOMAIN_MANAGERS = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_domain_managers", null);
    private static final Method _GET_INTERFACE_DEF = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_interface_def", null);
    private static final Method _GET_POLICY_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_policy", new Class[]{int.class});
    private static final Method _HASH_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_hash", new Class[]{int.class});
    private static final Method _IS_A_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_a", new Class[]{String.class});
    private static final Method _IS_EQUIVALENT_C = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_equivalent", new Class[]{com.dranetor.thirdparty.org.omg.CORBA.Object.class});
    private static final Method _NON_EXISTENT = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_non_existent", null);
    private static final Method _RELEASE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_release", null);
    private static final Method _REQUEST_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_request", new Class[]{String.class});
    private static final Method _SET_POLICY_OVERRIDE_CC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_set_policy_override", new Class[]{Policy[].class, SetOverrideType.class});
    /**
     * free is resolved on LogonOperations, not on the CORBA Object type.
     */
    private static final Method FREE = ProxyHelper.method(LogonOperations.class, "free", null);
    /**
     * Receives every call; the proxy holds no other state that affects the result of a call.
     */
    private IProxyHandler m_handler;
    /**
     * Passed unchanged as the third argument of every invoke, so replacing it changes what the
     * handler sees on later calls.
     */
    private Map m_context;
    
    _LogonExProxy(final IProxyHandler obj) {
        this.m_handler = obj;
        // Without a caller-supplied map, the handler receives IProxyHandler.NO_CONTEXT.
        this.m_context = IProxyHandler.NO_CONTEXT;
    }
    
    /**
     * Stores the given map as it is, so the handler sees whatever the caller puts in it
     * afterwards.
     */
    _LogonExProxy(final IProxyHandler obj, final Map context) {
        this.m_handler = obj;
        this.m_context = context;
    }
    
    public Map getContext() {
        return this.m_context;
    }
    
    /**
     * Takes effect from the next forwarded call; a call already inside invoke keeps the map it was
     * given.
     */
    public void setContext(final Map context) {
        this.m_context = context;
    }
    
    public int ContinueLogon(final byte[] arg0, final String arg1, final SeqPropertyHolder arg2, final SeqOctetHolder arg3) throws oca_abuse {
        // Argument order must follow the parameter order of the Method, because the handler gets
        // the values by position only.
        final Object[] args = { arg0, arg1, arg2, arg3 };
        try {
            final Object result = this.m_handler.invoke(_LogonExProxy.CONTINUE_LOGON_BJCC, args, this.m_context);
            // Casting Object to int unboxes an Integer, so a null result throws
            // NullPointerException and a result of another type throws ClassCastException.
            return (int)result;
        }
        catch (Exception ex) {
            // oca_abuse is the only checked exception declared here, so it is passed through with
            // its own type and callers can catch it.
            if (ex instanceof oca_abuse) {
                throw (oca_abuse)ex;
            }
            // Any other exception is rethrown through this cast, which assumes the handler throws
            // only oca_abuse or unchecked exceptions for this operation.
            throw (RuntimeException)ex;
        }
    }
    
    public void GetParams(final String arg0, final SeqPropertyHolder arg1) throws oca_abuse {
        final Object[] args = { arg0, arg1 };
        try {
            // The result is ignored; any output reaches the caller through the SeqPropertyHolder
            // in args, which is the same object the caller passed in.
            this.m_handler.invoke(_LogonExProxy.GET_PARAMS_JC, args, this.m_context);
        }
        catch (Exception ex) {
            if (ex instanceof oca_abuse) {
                throw (oca_abuse)ex;
            }
            throw (RuntimeException)ex;
        }
    }
    
    public int LogonWithToken(final byte[] arg0, final SeqPropertyHolder arg1) throws oca_abuse {
        final Object[] args = { arg0, arg1 };
        try {
            // For example, if the handler returns Integer 0, the caller gets 0; the holder
            // argument can carry data back in the same way.
            final Object result = this.m_handler.invoke(_LogonExProxy.LOGON_WITH_TOKEN_BC, args, this.m_context);
            return (int)result;
        }
        catch (Exception ex) {
            if (ex instanceof oca_abuse) {
                throw (oca_abuse)ex;
            }
            throw (RuntimeException)ex;
        }
    }
    
    /**
     * Unlike the other logon calls, this operation's Method is resolved on LogonExOperations.
     */
    public int LogonWithTokenEx(final String arg0, final SeqPropertyHolder arg1) throws oca_abuse {
        final Object[] args = { arg0, arg1 };
        try {
            final Object result = this.m_handler.invoke(_LogonExProxy.LOGON_WITH_TOKEN_EX_JC, args, this.m_context);
            return (int)result;
        }
        catch (Exception ex) {
            if (ex instanceof oca_abuse) {
                throw (oca_abuse)ex;
            }
            throw (RuntimeException)ex;
        }
    }
    
    public int UserLogon(final byte[] arg0, final String arg1, final SeqPropertyHolder arg2, final SeqOctetHolder arg3) throws oca_abuse {
        final Object[] args = { arg0, arg1, arg2, arg3 };
        try {
            // Same argument layout as ContinueLogon but a different Method, so the handler tells
            // the two apart by the Method alone.
            final Object result = this.m_handler.invoke(_LogonExProxy.USER_LOGON_BJCC, args, this.m_context);
            return (int)result;
        }
        catch (Exception ex) {
            if (ex instanceof oca_abuse) {
                throw (oca_abuse)ex;
            }
            throw (RuntimeException)ex;
        }
    }
    
    /**
     * CORBA Object methods declare no checked exceptions, so every caught exception goes through
     * the RuntimeException cast with no oca_abuse branch.
     */
    public Request _create_request(final Context arg0, final String arg1, final NVList arg2, final NamedValue arg3, final ExceptionList arg4, final ContextList arg5) {
        final Object[] args = { arg0, arg1, arg2, arg3, arg4, arg5 };
        try {
            final Object result = this.m_handler.invoke(_LogonExProxy._CREATE_REQUEST_CJCCCC, args, this.m_context);
            // The handler's result is cast directly, so it must be a Request or null.
            return (Request)result;
        }
        catch (Exception ex) {
            throw (RuntimeException)ex;
        }
    }
    
    public Request _create_request(final Context arg0, final String arg1, final NVList arg2, final NamedValue arg3) {
        final Object[] args = { arg0, arg1, arg2, arg3 };
        try {
            // This four-argument overload uses its own Method, matching the shorter parameter
            // list.
            final Object result = this.m_handler.invoke(_LogonExProxy._CREATE_REQUEST_CJCC, args, this.m_context);
            return (Request)result;
        }
        catch (Exception ex) {
            throw (RuntimeException)ex;
        }
    }
    
    public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate() {
        try {
            // No-argument operations pass null rather than an empty array as the argument list.
            final Object result = this.m_handler.invoke(_LogonExProxy._DUPLICATE, null, this.m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
        }
        catch (Exception ex) {
            throw (RuntimeException)ex;
        }
    }
    
    public DomainManager[] _get_domain_managers() {
        try {
            final Object result = this.m_handler.invoke(_LogonExProxy._GET_DOMAIN_MANAGERS, null, this.m_context);
            // The handler must return a DomainManager array or null; any other array type fails
            // the cast.
            return (DomainManager[])result;
        }
        catch (Exception ex) {
            throw (RuntimeException)ex;
        }
    }
    
    public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def() {
        try {
            final Object result = this.m_handler.invoke(_LogonExProxy._GET_INTERFACE_DEF, null, this.m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
        }
        catch (Exception ex) {
            throw (RuntimeException)ex;
        }
    }
    
    public Policy _get_policy(final int arg0) {
        // The int is boxed explicitly, because the argument array holds only objects.
        final Object[] args = { new Integer(arg0) };
        try {
            final Object result = this.m_handler.invoke(_LogonExProxy._GET_POLICY_I, args, this.m_context);
            return (Policy)result;
        }
        catch (Exception ex) {
            throw (RuntimeException)ex;
        }
    }
    
    public int _hash(final int arg0) {
        final Object[] args = { new Integer(arg0) };
        try {
            final Object result = this.m_handler.invoke(_LogonExProxy._HASH_I, args, this.m_context);
            // For example, _hash(100) sends Integer 100 and returns the handler's Integer unboxed;
            // a null reply throws NullPointerException.
            return (int)result;
        }
        catch (Exception ex) {
            throw (RuntimeException)ex;
        }
    }
    
    public boolean _is_a(final String arg0) {
        final Object[] args = { arg0 };
        try {
            final Object result = this.m_handler.invoke(_LogonExProxy._IS_A_J, args, this.m_context);
            // Unboxing requires a Boolean result; a null result throws NullPointerException.
            return (boolean)result;
        }
        catch (Exception ex) {
            throw (RuntimeException)ex;
        }
    }
    
    public boolean _is_equivalent(final com.dranetor.thirdparty.org.omg.CORBA.Object arg0) {
        final Object[] args = { arg0 };
        try {
            final Object result = this.m_handler.invoke(_LogonExProxy._IS_EQUIVALENT_C, args, this.m_context);
            // The comparison is done by the handler; this proxy does not compare references
            // itself.
            return (boolean)result;
        }
        catch (Exception ex) {
            throw (RuntimeException)ex;
        }
    }
    
    public boolean _non_existent() {
        try {
            final Object result = this.m_handler.invoke(_LogonExProxy._NON_EXISTENT, null, this.m_context);
            // Whether the target exists is answered by the handler, not by checking anything
            // locally.
            return (boolean)result;
        }
        catch (Exception ex) {
            throw (RuntimeException)ex;
        }
    }
    
    public void _release() {
        try {
            // Like every other call, a release is forwarded; nothing is cleared in this proxy, so
            // m_handler and m_context stay set.
            this.m_handler.invoke(_LogonExProxy._RELEASE, null, this.m_context);
        }
        catch (Exception ex) {
            throw (RuntimeException)ex;
        }
    }
    
    public Request _request(final String arg0) {
        final Object[] args = { arg0 };
        try {
            final Object result = this.m_handler.invoke(_LogonExProxy._REQUEST_J, args, this.m_context);
            // The operation name is passed through as the only argument.
            return (Request)result;
        }
        catch (Exception ex) {
            throw (RuntimeException)ex;
        }
    }
    
    public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(final Policy[] arg0, final SetOverrideType arg1) {
        // The policy array and override type go into args in declared order, matching the Method's
        // parameter types.
        final Object[] args = { arg0, arg1 };
        try {
            final Object result = this.m_handler.invoke(_LogonExProxy._SET_POLICY_OVERRIDE_CC, args, this.m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
        }
        catch (Exception ex) {
            throw (RuntimeException)ex;
        }
    }
    
    public void free() {
        try {
            // Forwarded with null arguments; any cleanup is left to the handler.
            this.m_handler.invoke(_LogonExProxy.FREE, null, this.m_context);
        }
        catch (Exception ex) {
            throw (RuntimeException)ex;
        }
    }

    /**
     * Not forwarded under its own Method; it reuses _get_interface_def and casts the result, so
     * the handler must return an InterfaceDef or null there, or a ClassCastException follows.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef) _get_interface_def();
    }
}

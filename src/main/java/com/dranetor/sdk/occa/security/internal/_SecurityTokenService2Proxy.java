/*
 * Forwards each CORBA object operation and each security-token operation to an IProxyHandler, and
 * does none of the work itself. Each forwarding method packs its arguments into an Object array,
 * boxing int values as Integer. It then calls the handler's invoke with a Method constant,
 * resolved once in the static initializer, and with the current context map. The context map is
 * the only mutable state, and setContext swaps it for all later calls. Results come back as Object
 * and are cast to the declared return type; oca_abuse passes through unchanged and other
 * exceptions are rethrown as RuntimeException.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts.SecurityTokenService2Operations;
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
 * Implements both the versioned operations interface and the base service type, so one instance
 * can be passed wherever either is expected; being package-private, it can only be constructed
 * from within this package.
 */
class _SecurityTokenService2Proxy implements SecurityTokenService2Operations,
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts.SecurityTokenService, IDLEntity {
    /**
     * Reflective handles that tell the handler which operation is being called; the static
     * initializer fills them in before any instance can be built, since a class's static
     * initializer runs before its constructors.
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
    private static final Method GET_SAMLSLOREQUEST_HTTP_BODY_JJ;
    private static final Method GET_SAMLSSORESPONSE_JJ;
    private static final Method GET_SAMLSSORESPONSE_BY_HOST_AND_PORT_JJI;
    private static final Method GET_SAMLSSORESPONSE_HTTP_BODY_JJC;
    private static final Method GET_SAPASSERTION_TICKET_JJ;
    private static final Method GET_SAPASSERTION_TICKET_FOR_USER_JIJ;
    private static final Method GET_SHA1SIGNATURE_JJ;
    private static final Method TEST_SAMLSSOCONNECTION_JJIJJJJ;
    /**
     * Receives every forwarded call; the proxy adds no behaviour of its own beyond packing
     * arguments and casting results.
     */
    private IProxyHandler m_handler;
    /**
     * Read at call time by each forwarding method, so a setContext between calls changes the map
     * that later calls send to the handler.
     */
    private Map m_context;

    /**
     * Starts with IProxyHandler.NO_CONTEXT, so calls made before any setContext carry that shared
     * default map.
     */
    _SecurityTokenService2Proxy(IProxyHandler handler) {
        this.m_handler = handler;
        this.m_context = IProxyHandler.NO_CONTEXT;
    }

    /**
     * Stores the caller's map by reference, so later changes the caller makes to that map are seen
     * by every subsequent call.
     */
    _SecurityTokenService2Proxy(IProxyHandler handler, Map ctx) {
        this.m_handler = handler;
        this.m_context = ctx;
    }

    public Map getContext() {
        return this.m_context;
    }

    /**
     * Replaces the map for later calls only; a call already inside invoke keeps the map it was
     * given.
     */
    public void setContext(Map ctx) {
        this.m_context = ctx;
    }

    /**
     * The handler receives arguments positionally, so the array order must match the parameter
     * types registered for _CREATE_REQUEST_CJCC.
     */
    public Request _create_request(Context arg0, String arg1, NVList arg2, NamedValue arg3) {
        Object[] _arg3 = new Object[]{arg0, arg1, arg2, arg3};

        try {
            Object _result = this.m_handler.invoke(_CREATE_REQUEST_CJCC, _arg3, this.m_context);
            return (Request)_result;
        } catch (Exception e) {
            // Relies on the handler throwing only unchecked exceptions for this operation; a
            // checked exception would make the cast itself throw ClassCastException instead of
            // propagating as itself.
            throw (RuntimeException)e;
        }
    }

    /**
     * The six-argument overload is told apart from the four-argument one only by its own Method
     * constant, _CREATE_REQUEST_CJCCCC.
     */
    public Request _create_request(Context arg0, String arg1, NVList arg2, NamedValue arg3, ExceptionList arg4, ContextList arg5) {
        Object[] _arg = new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};

        try {
            Object _result = this.m_handler.invoke(_CREATE_REQUEST_CJCCCC, _arg, this.m_context);
            return (Request)_result;
        } catch (Exception e) {
            throw (RuntimeException)e;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate() {
        try {
            // Operations without parameters pass a null array rather than an empty one, so the
            // handler must accept null as meaning no arguments.
            Object _result = this.m_handler.invoke(_DUPLICATE, (Object[])null, this.m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object)_result;
        } catch (Exception e) {
            throw (RuntimeException)e;
        }
    }

    public DomainManager[] _get_domain_managers() {
        try {
            Object _result = this.m_handler.invoke(_GET_DOMAIN_MANAGERS, (Object[])null, this.m_context);
            return (DomainManager[])_result;
        } catch (Exception e) {
            throw (RuntimeException)e;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def() {
        try {
            Object _result = this.m_handler.invoke(_GET_INTERFACE_DEF, (Object[])null, this.m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object)_result;
        } catch (Exception e) {
            throw (RuntimeException)e;
        }
    }

    public Policy _get_policy(int arg0) {
        // The int is boxed because the argument array holds objects; the matching Method constant
        // was resolved with Integer.TYPE, so the handler sees the primitive parameter type
        // alongside the wrapper value.
        Object[] _arg = new Object[]{new Integer(arg0)};

        try {
            Object _result = this.m_handler.invoke(_GET_POLICY_I, _arg, this.m_context);
            return (Policy)_result;
        } catch (Exception e) {
            throw (RuntimeException)e;
        }
    }

    public int _hash(int arg0) {
        Object[] _arg = new Object[]{new Integer(arg0)};

        try {
            Object _result = this.m_handler.invoke(_HASH_I, _arg, this.m_context);
            // The handler must return an Integer here; a null result throws NullPointerException
            // on intValue rather than yielding zero.
            return ((Integer)_result).intValue();
        } catch (Exception e) {
            throw (RuntimeException)e;
        }
    }

    public boolean _is_a(String arg0) {
        Object[] _arg = new Object[]{arg0};

        try {
            Object _result = this.m_handler.invoke(_IS_A_J, _arg, this.m_context);
            // Auto-unboxing the Boolean means a null result throws NullPointerException rather
            // than returning false.
            return (Boolean)_result;
        } catch (Exception e) {
            throw (RuntimeException)e;
        }
    }

    public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object arg0) {
        Object[] _arg = new Object[]{arg0};

        try {
            Object _result = this.m_handler.invoke(_IS_EQUIVALENT_C, _arg, this.m_context);
            return (Boolean)_result;
        } catch (Exception e) {
            throw (RuntimeException)e;
        }
    }

    public boolean _non_existent() {
        try {
            Object _result = this.m_handler.invoke(_NON_EXISTENT, (Object[])null, this.m_context);
            return (Boolean)_result;
        } catch (Exception e) {
            throw (RuntimeException)e;
        }
    }

    public void _release() {
        try {
            // The handler's return value is discarded because _release returns nothing.
            this.m_handler.invoke(_RELEASE, (Object[])null, this.m_context);
        } catch (Exception e) {
            throw (RuntimeException)e;
        }
    }

    public Request _request(String arg0) {
        Object[] _arg = new Object[]{arg0};

        try {
            Object _result = this.m_handler.invoke(_REQUEST_J, _arg, this.m_context);
            return (Request)_result;
        } catch (Exception e) {
            throw (RuntimeException)e;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(Policy[] arg0, SetOverrideType arg1) {
        Object[] _arg = new Object[]{arg0, arg1};

        try {
            Object _result = this.m_handler.invoke(_SET_POLICY_OVERRIDE_CC, _arg, this.m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object)_result;
        } catch (Exception e) {
            throw (RuntimeException)e;
        }
    }

    public String getSAMLSLORequestHttpBody(String samlSLOResponse, String user) throws oca_abuse {
        Object[] _arg = new Object[]{samlSLOResponse, user};

        try {
            Object _result = this.m_handler.invoke(GET_SAMLSLOREQUEST_HTTP_BODY_JJ, _arg, this.m_context);
            return (String)_result;
        } catch (oca_abuse e) {
            throw e;
        } catch (Exception e) {
            throw (RuntimeException)e;
        }
    }

    public String getSAMLSSOResponse(String samlSLORequest, String user) throws oca_abuse {
        Object[] _arg = new Object[]{samlSLORequest, user};

        try {
            Object _result = this.m_handler.invoke(GET_SAMLSSORESPONSE_JJ, _arg, this.m_context);
            return (String)_result;
        } catch (oca_abuse e) {
            throw e;
        } catch (Exception e) {
            throw (RuntimeException)e;
        }
    }

    public String getSAMLSSOResponseByHostAndPort(String samlRequest, String certAlias, int userId) throws oca_abuse {
        // The int user id goes into the third slot as an Integer, matching Integer.TYPE in
        // GET_SAMLSSORESPONSE_BY_HOST_AND_PORT_JJI.
        Object[] _arg = new Object[]{samlRequest, certAlias, new Integer(userId)};

        try {
            Object _result = this.m_handler.invoke(GET_SAMLSSORESPONSE_BY_HOST_AND_PORT_JJI, _arg, this.m_context);
            return (String)_result;
        } catch (oca_abuse e) {
            throw e;
        } catch (Exception e) {
            throw (RuntimeException)e;
        }
    }

    public String getSAMLSSOResponseHttpBody(String samlRequest, String user, StringHolder httpHeader) throws oca_abuse {
        // The holder object itself goes into the array, not its value, so anything the handler
        // assigns to httpHeader.value is visible to the caller after the call returns; this is how
        // the header comes back alongside the returned body.
        Object[] _arg = new Object[]{samlRequest, user, httpHeader};

        try {
            Object _result = this.m_handler.invoke(GET_SAMLSSORESPONSE_HTTP_BODY_JJC, _arg, this.m_context);
            return (String)_result;
        } catch (oca_abuse e) {
            throw e;
        } catch (Exception e) {
            throw (RuntimeException)e;
        }
    }

    public String getSAPAssertionTicket(String base64SAMLAssertion, String artifact) throws oca_abuse {
        Object[] _arg = new Object[]{base64SAMLAssertion, artifact};

        try {
            Object _result = this.m_handler.invoke(GET_SAPASSERTION_TICKET_JJ, _arg, this.m_context);
            return (String)_result;
        } catch (oca_abuse e) {
            throw e;
        } catch (Exception e) {
            throw (RuntimeException)e;
        }
    }

    public String getSAPAssertionTicketForUser(String client, int systemNumber, String base64EncodedSAMLAssertion) throws oca_abuse {
        // systemNumber sits in the middle slot, matching the String, int, String order registered
        // for GET_SAPASSERTION_TICKET_FOR_USER_JIJ; reordering this array would still compile but
        // would send the values in the wrong positions.
        Object[] _arg = new Object[]{client, new Integer(systemNumber), base64EncodedSAMLAssertion};

        try {
            Object _result = this.m_handler.invoke(GET_SAPASSERTION_TICKET_FOR_USER_JIJ, _arg, this.m_context);
            return (String)_result;
        } catch (oca_abuse e) {
            throw e;
        } catch (Exception e) {
            throw (RuntimeException)e;
        }
    }

    public String getSHA1Signature(String signedInfo, String certAlias) throws oca_abuse {
        Object[] _arg = new Object[]{signedInfo, certAlias};

        try {
            Object _result = this.m_handler.invoke(GET_SHA1SIGNATURE_JJ, _arg, this.m_context);
            return (String)_result;
        } catch (oca_abuse e) {
            throw e;
        } catch (Exception e) {
            throw (RuntimeException)e;
        }
    }

    public void testSAMLSSOConnection(String userName, String password, int authType, String certAlias, String issuerName, String nameFormat, String subjectFormat) throws oca_abuse {
        // Seven arguments in declared order, with authType boxed in the third slot; since nothing
        // is returned, the caller learns of a failure only through an exception.
        Object[] _arg = new Object[]{userName, password, new Integer(authType), certAlias, issuerName, nameFormat, subjectFormat};

        try {
            // The handler's result is ignored because testSAMLSSOConnection returns nothing.
            this.m_handler.invoke(TEST_SAMLSSOCONNECTION_JJIJJJJ, _arg, this.m_context);
        } catch (oca_abuse e) {
            throw e;
        } catch (Exception e) {
            throw (RuntimeException)e;
        }
    }

    static {
        // Each constant is looked up by declaring type, method name and exact parameter types,
        // with null standing for a method that takes no parameters; the CORBA object operations
        // are all resolved against the CORBA Object type.
        _CREATE_REQUEST_CJCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[]{Context.class, String.class, NVList.class, NamedValue.class});
        _CREATE_REQUEST_CJCCCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[]{Context.class, String.class, NVList.class, NamedValue.class, ExceptionList.class, ContextList.class});
        _DUPLICATE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_duplicate", null);
        _GET_DOMAIN_MANAGERS = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_domain_managers", null);
        _GET_INTERFACE_DEF = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_interface_def", null);
        _GET_POLICY_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_policy", new Class[]{Integer.TYPE});
        _HASH_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_hash", new Class[]{Integer.TYPE});
        _IS_A_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_a", new Class[]{String.class});
        _IS_EQUIVALENT_C = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_equivalent", new Class[]{com.dranetor.thirdparty.org.omg.CORBA.Object.class});
        _NON_EXISTENT = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_non_existent", null);
        _RELEASE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_release", null);
        _REQUEST_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_request", new Class[]{String.class});
        _SET_POLICY_OVERRIDE_CC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_set_policy_override", new Class[]{Policy[].class, SetOverrideType.class});
        // Most token operations are resolved against SecurityTokenServiceOperations, and only
        // getSAMLSSOResponseByHostAndPort and testSAMLSSOConnection against
        // SecurityTokenService2Operations. Each parameter array must list exactly the types of the
        // matching forwarding method, with Integer.TYPE for int and StringHolder.class for the
        // holder argument.
        GET_SAMLSLOREQUEST_HTTP_BODY_JJ = ProxyHelper.method(SecurityTokenServiceOperations.class, "getSAMLSLORequestHttpBody", new Class[]{String.class, String.class});
        GET_SAMLSSORESPONSE_JJ = ProxyHelper.method(SecurityTokenServiceOperations.class, "getSAMLSSOResponse", new Class[]{String.class, String.class});
        GET_SAMLSSORESPONSE_BY_HOST_AND_PORT_JJI = ProxyHelper.method(SecurityTokenService2Operations.class, "getSAMLSSOResponseByHostAndPort", new Class[]{String.class, String.class, Integer.TYPE});
        GET_SAMLSSORESPONSE_HTTP_BODY_JJC = ProxyHelper.method(SecurityTokenServiceOperations.class, "getSAMLSSOResponseHttpBody", new Class[]{String.class, String.class, StringHolder.class});
        GET_SAPASSERTION_TICKET_JJ = ProxyHelper.method(SecurityTokenServiceOperations.class, "getSAPAssertionTicket", new Class[]{String.class, String.class});
        GET_SAPASSERTION_TICKET_FOR_USER_JIJ = ProxyHelper.method(SecurityTokenServiceOperations.class, "getSAPAssertionTicketForUser", new Class[]{String.class, Integer.TYPE, String.class});
        GET_SHA1SIGNATURE_JJ = ProxyHelper.method(SecurityTokenServiceOperations.class, "getSHA1Signature", new Class[]{String.class, String.class});
        TEST_SAMLSSOCONNECTION_JJIJJJJ = ProxyHelper.method(SecurityTokenService2Operations.class, "testSAMLSSOConnection", new Class[]{String.class, String.class, Integer.TYPE, String.class, String.class, String.class, String.class});
    }

    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        // Has no Method constant of its own: it calls _get_interface_def, so the handler is
        // invoked once with _GET_INTERFACE_DEF, and the result is cast to InterfaceDef, which
        // throws ClassCastException if the handler returns a CORBA object of another type.
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef) _get_interface_def();
    }
}

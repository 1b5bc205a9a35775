package com.dranetor.sdk.occa.transport.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA2.BIPTransportOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA2.Channel;
import com.dranetor.enterprise.ocaframework.idl.OCA2.EncodedRequest;
import com.dranetor.enterprise.ocaframework.idl.OCA2.EncodedResponseHolder;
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
 * Proxy class for use with the IProxyHandler interface.  This class may not
 * be instantiated by user-written code.
 */
class _BIPTransportProxy
    implements BIPTransportOperations,
               Channel,
               IDLEntity
{
    /**
     * Every operation below is forwarded to this handler as a Method plus an argument array in
     * declared parameter order. Apart from the context map, the proxy keeps no state of its own.
     */
    private com.dranetor.enterprise.ocaframework.IProxyHandler m_handler;
    /**
     * Passed unchanged with every forwarded call. setContext affects only calls made after it.
     */
    private Map m_context;

    /**
     * The Method objects are looked up once, when the class is loaded, by declaring type, name and
     * parameter types. Both _create_request overloads share a name, so each needs its exact
     * parameter list to select the right one.
     */
    static private final Method _CREATE_REQUEST_CJCC =
        com.dranetor.enterprise.ocaframework.ProxyHelper.method(
            com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request",
            new Class[] {
                Context.class,
                String.class,
                NVList.class,
                NamedValue.class
            });

    static private final Method _CREATE_REQUEST_CJCCCC =
        com.dranetor.enterprise.ocaframework.ProxyHelper.method(
            com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request",
            new Class[] {
                Context.class,
                String.class,
                NVList.class,
                NamedValue.class,
                ExceptionList.class,
                ContextList.class
            });

    /**
     * A null parameter-type list selects the no-argument form. The matching calls below likewise
     * pass null, not an empty array, as the arguments.
     */
    static private final Method _DUPLICATE =
        com.dranetor.enterprise.ocaframework.ProxyHelper.method(
            com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_duplicate",
            null);

    static private final Method _GET_DOMAIN_MANAGERS =
        com.dranetor.enterprise.ocaframework.ProxyHelper.method(
            com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_domain_managers",
            null);

    static private final Method _GET_INTERFACE_DEF =
        com.dranetor.enterprise.ocaframework.ProxyHelper.method(
            com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_interface_def",
            null);

    static private final Method _GET_POLICY_I =
        com.dranetor.enterprise.ocaframework.ProxyHelper.method(
            com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_policy",
            new Class[] {
                int.class
            });

    static private final Method _HASH_I =
        com.dranetor.enterprise.ocaframework.ProxyHelper.method(
            com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_hash",
            new Class[] {
                int.class
            });

    static private final Method _IS_A_J =
        com.dranetor.enterprise.ocaframework.ProxyHelper.method(
            com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_a",
            new Class[] {
                String.class
            });

    static private final Method _IS_EQUIVALENT_C =
        com.dranetor.enterprise.ocaframework.ProxyHelper.method(
            com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_equivalent",
            new Class[] {
                com.dranetor.thirdparty.org.omg.CORBA.Object.class
            });

    static private final Method _NON_EXISTENT =
        com.dranetor.enterprise.ocaframework.ProxyHelper.method(
            com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_non_existent",
            null);

    static private final Method _RELEASE =
        com.dranetor.enterprise.ocaframework.ProxyHelper.method(
            com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_release",
            null);

    static private final Method _REQUEST_J =
        com.dranetor.enterprise.ocaframework.ProxyHelper.method(
            com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_request",
            new Class[] {
                String.class
            });

    static private final Method _SET_POLICY_OVERRIDE_CC =
        com.dranetor.enterprise.ocaframework.ProxyHelper.method(
            com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_set_policy_override",
            new Class[] {
                Policy[].class,
                SetOverrideType.class
            });

    /**
     * Transport operations are looked up on BIPTransportOperations and callback operations on
     * ChannelOperations, because this proxy implements both. The handler receives only the Method,
     * the arguments and the context, so the Method alone identifies the operation.
     */
    static private final Method ASYNC_POST_CC =
        com.dranetor.enterprise.ocaframework.ProxyHelper.method(
            com.dranetor.enterprise.ocaframework.idl.OCA2.BIPTransportOperations.class,
            "asyncPost",
            new Class[] {
                com.dranetor.enterprise.ocaframework.idl.OCA2.EncodedRequest.class,
                com.dranetor.enterprise.ocaframework.idl.OCA2.Channel.class
            });

    static private final Method POST_CC =
        com.dranetor.enterprise.ocaframework.ProxyHelper.method(
            BIPTransportOperations.class,
            "post",
            new Class[] {
                com.dranetor.enterprise.ocaframework.idl.OCA2.EncodedRequest.class,
                com.dranetor.enterprise.ocaframework.idl.OCA2.EncodedResponseHolder.class
            });

    static private final Method SEND_C =
        com.dranetor.enterprise.ocaframework.ProxyHelper.method(
            com.dranetor.enterprise.ocaframework.idl.OCA2.ChannelOperations.class,
            "send",
            new Class[] {
                com.dranetor.enterprise.ocaframework.idl.OCA2.EncodedRequest.class
            });

    static private final Method SET_CALLBACK_C =
        com.dranetor.enterprise.ocaframework.ProxyHelper.method(
            com.dranetor.enterprise.ocaframework.idl.OCA2.ChannelOperations.class,
            "setCallback",
            new Class[] {
                com.dranetor.enterprise.ocaframework.idl.OCA2.Channel.class
            });

    /**
     * Constructor.
     *
     * @param h IProxyHandler to use to invoke methods on this object.
     */
    _BIPTransportProxy(IProxyHandler h)
    {
        // Calls made through this constructor carry IProxyHandler.NO_CONTEXT until setContext is
        // called.
        m_handler = h;
        m_context = com.dranetor.enterprise.ocaframework.IProxyHandler.NO_CONTEXT;
    }

    /**
     * Constructor.
     *
     * @param h       IProxyHandler to use to invoke methods on this object.
     * @param context Map to use to propagate context information.
     */
    _BIPTransportProxy(IProxyHandler h, Map context)
    {
        m_handler = h;
        m_context = context;
    }
    /**
     * {@inheritDoc}
     */
    public Map getContext()
    {
        return m_context;
    }

    /**
     * {@inheritDoc}
     */
    public void setContext(Map context)
    {
        m_context = context;
    }

    /**
     * Arguments go into the array in the same order as the Method's parameter types. Reordering
     * them would hand values to the wrong parameters.
     */
    public Request _create_request(Context arg0, String arg1, NVList arg2, NamedValue arg3)
    {
        Object[] params = new Object[4];
        params[0] = arg0;
        params[1] = arg1;
        params[2] = arg2;
        params[3] = arg3;
        try
        {
            Object result =
                m_handler.invoke(
                    _CREATE_REQUEST_CJCC,
                    params, m_context);
            return (Request)result;
        }
        catch(Exception e)
        {
            // Casting to RuntimeException, since we should not have
            // any other exceptions than that from the call
            // m_handler.invoke(), because _CREATE_REQUEST_CJCC
            // declares no checked exceptions.
            throw (RuntimeException)e;
        }
    }

    public Request _create_request(
        Context arg0, // ctx
        String arg1, // operation
        NVList arg2, // arg_list
        NamedValue arg3, // result
        ExceptionList arg4, // exclist
        ContextList arg5) // ctxlist
    {
        Object[] params = new Object[6];
        params[0] = arg0;
        params[1] = arg1;
        params[2] = arg2;
        params[3] = arg3;
        params[4] = arg4;
        params[5] = arg5;
        try
        {
            Object result =
                m_handler.invoke(
                    _CREATE_REQUEST_CJCCCC,
                    params, m_context);
            return (Request)result;
        }
        catch(Exception e)
        {
            // Casting to RuntimeException, since we should not have
            // any other exceptions than that from the call
            // m_handler.invoke(), because _CREATE_REQUEST_CJCCCC
            // declares no checked exceptions.
            throw (RuntimeException)e;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate()
    {
        try
        {
            Object result =
                m_handler.invoke(
                    _DUPLICATE,
                    null, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
        }
        catch(Exception e)
        {
            // Casting to RuntimeException, since we should not have
            // any other exceptions than that from the call
            // m_handler.invoke(), because _DUPLICATE
            // declares no checked exceptions.
            throw (RuntimeException)e;
        }
    }

    public DomainManager[] _get_domain_managers()
    {
        try
        {
            Object result =
                m_handler.invoke(
                    _GET_DOMAIN_MANAGERS,
                    null, m_context);
            return (DomainManager[])result;
        }
        catch(Exception e)
        {
            // Casting to RuntimeException, since we should not have
            // any other exceptions than that from the call
            // m_handler.invoke(), because _GET_DOMAIN_MANAGERS
            // declares no checked exceptions.
            throw (RuntimeException)e;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def()
    {
        try
        {
            Object result =
                m_handler.invoke(
                    _GET_INTERFACE_DEF,
                    null, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
        }
        catch(Exception e)
        {
            // Casting to RuntimeException, since we should not have
            // any other exceptions than that from the call
            // m_handler.invoke(), because _GET_INTERFACE_DEF
            // declares no checked exceptions.
            throw (RuntimeException)e;
        }
    }

    public Policy _get_policy(int arg0)
    {
        Object[] params = new Object[1];
        // The handler takes an Object array, so the int is boxed as an Integer to match int.class
        // in _GET_POLICY_I.
        params[0] = new Integer(arg0);
        try
        {
            Object result =
                m_handler.invoke(
                    _GET_POLICY_I,
                    params, m_context);
            return (Policy)result;
        }
        catch(Exception e)
        {
            // Casting to RuntimeException, since we should not have
            // any other exceptions than that from the call
            // m_handler.invoke(), because _GET_POLICY_I
            // declares no checked exceptions.
            throw (RuntimeException)e;
        }
    }

    public int _hash(int arg0)
    {
        Object[] params = new Object[1];
        params[0] = new Integer(arg0);
        try
        {
            Object result =
                m_handler.invoke(
                    _HASH_I,
                    params, m_context);
            // The int result comes back boxed and is unboxed here, so the handler must return a
            // non-null Integer.
            return ((Integer)result).intValue();
        }
        catch(Exception e)
        {
            // Casting to RuntimeException, since we should not have
            // any other exceptions than that from the call
            // m_handler.invoke(), because _HASH_I
            // declares no checked exceptions.
            throw (RuntimeException)e;
        }
    }

    public boolean _is_a(String arg0)
    {
        Object[] params = new Object[1];
        params[0] = arg0;
        try
        {
            Object result =
                m_handler.invoke(
                    _IS_A_J,
                    params, m_context);
            // The same rule applies to boolean results: the handler must return a non-null
            // Boolean.
            return ((Boolean)result).booleanValue();
        }
        catch(Exception e)
        {
            // Casting to RuntimeException, since we should not have
            // any other exceptions than that from the call
            // m_handler.invoke(), because _IS_A_J
            // declares no checked exceptions.
            throw (RuntimeException)e;
        }
    }

    public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object arg0)
    {
        Object[] params = new Object[1];
        params[0] = arg0;
        try
        {
            Object result =
                m_handler.invoke(
                    _IS_EQUIVALENT_C,
                    params, m_context);
            return ((Boolean)result).booleanValue();
        }
        catch(Exception e)
        {
            // Casting to RuntimeException, since we should not have
            // any other exceptions than that from the call
            // m_handler.invoke(), because _IS_EQUIVALENT_C
            // declares no checked exceptions.
            throw (RuntimeException)e;
        }
    }

    @Override
    public boolean _non_existent()
    {
        try
        {
            Object result =
                m_handler.invoke(
                    _NON_EXISTENT,
                    null, m_context);
            return ((Boolean)result).booleanValue();
        }
        catch(Exception e)
        {
            // Casting to RuntimeException, since we should not have
            // any other exceptions than that from the call
            // m_handler.invoke(), because _NON_EXISTENT
            // declares no checked exceptions.
            throw (RuntimeException)e;
        }
    }

    public void _release()
    {
        try
        {
            // _release returns nothing, so any value the handler returns is dropped.
            m_handler.invoke(
                _RELEASE,
                null, m_context);
            return;
        }
        catch(Exception e)
        {
            // Casting to RuntimeException, since we should not have
            // any other exceptions than that from the call
            // m_handler.invoke(), because _RELEASE
            // declares no checked exceptions.
            throw (RuntimeException)e;
        }
    }

    public Request _request(String arg0)
    {
        Object[] params = new Object[1];
        params[0] = arg0;
        try
        {
            Object result =
                m_handler.invoke(
                    _REQUEST_J,
                    params, m_context);
            return (Request)result;
        }
        catch(Exception e)
        {
            // Casting to RuntimeException, since we should not have
            // any other exceptions than that from the call
            // m_handler.invoke(), because _REQUEST_J
            // declares no checked exceptions.
            throw (RuntimeException)e;
        }
    }

    @Override
    public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(Policy[] arg0, SetOverrideType arg1)
    {
        Object[] params = new Object[2];
        params[0] = arg0;
        params[1] = arg1;
        try
        {
            Object result =
                m_handler.invoke(
                    _SET_POLICY_OVERRIDE_CC,
                    params, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object)result;
        }
        catch(Exception e)
        {
            // Casting to RuntimeException, since we should not have
            // any other exceptions than that from the call
            // m_handler.invoke(), because _SET_POLICY_OVERRIDE_CC
            // declares no checked exceptions.
            throw (RuntimeException)e;
        }
    }

    @Override
    public void asyncPost(EncodedRequest arg0, Channel arg1)
    {
        Object[] params = new Object[2];
        params[0] = arg0;
        params[1] = arg1;
        try
        {
            // No result is returned, and whatever the handler returns is discarded.
            m_handler.invoke(
                ASYNC_POST_CC,
                params, m_context);
            return;
        }
        catch(Exception e)
        {
            // Casting to RuntimeException, since we should not have
            // any other exceptions than that from the call
            // m_handler.invoke(), because ASYNC_POST_CC
            // declares no checked exceptions.
            throw (RuntimeException)e;
        }
    }

    @Override
    public int post(EncodedRequest arg0, EncodedResponseHolder arg1) throws oca_abuse
    {
        Object[] params = new Object[2];
        params[0] = arg0;
        params[1] = arg1;
        try
        {
            Object result =
                m_handler.invoke(
                    POST_CC,
                    params, m_context);
            // Following the CORBA holder convention, the response travels in the holder argument.
            // Only the int result is returned directly.
            return ((Integer)result).intValue();
        }
        catch(oca_abuse e)
        {
            // post declares oca_abuse, so it is rethrown unchanged rather than passing through the
            // RuntimeException cast below.
            throw e;
        }
        catch(Exception e)
        {
            // Casting to RuntimeException, since we will have
            // exceptions that are not declared thrown.
            throw (RuntimeException)e;
        }
    }

    @Override
    public void send(EncodedRequest arg0)
    {
        Object[] params = new Object[1];
        params[0] = arg0;
        try
        {
            m_handler.invoke(
                SEND_C,
                params, m_context);
            return;
        }
        catch(Exception e)
        {
            // Casting to RuntimeException, since we should not have
            // any other exceptions than that from the call
            // m_handler.invoke(), because SEND_C
            // declares no checked exceptions.
            throw (RuntimeException)e;
        }
    }

    @Override
    public void setCallback(Channel arg0)
    {
        Object[] params = new Object[1];
        params[0] = arg0;
        try
        {
            m_handler.invoke(
                SET_CALLBACK_C,
                params, m_context);
            return;
        }
        catch(Exception e)
        {
            // Casting to RuntimeException, since we should not have
            // any other exceptions than that from the call
            // m_handler.invoke(), because SET_CALLBACK_C
            // declares no checked exceptions.
            throw (RuntimeException)e;
        }
    }

    /**
     * The ORB's Object also declares the older _get_interface; it is answered as _get_interface_def.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef)_get_interface_def();
    }
}

/*
 * Forwards the DTS request operations and the CORBA Object operations to an IProxyHandler instead
 * of carrying them out itself. Each operation method packs its parameters into an Object array in
 * declaration order. It then calls the handler's invoke with a Method constant resolved when the
 * class loads and the proxy's current context map, and converts the reply. DoRequest passes a
 * reply listener and DoRequestBlocking passes a SeqPropertyHolder; both return nothing directly
 * and let only the declared dts_request_abuse through as a checked exception. The handler and
 * context are fixed or replaced through the constructors and the context accessors.
 */
package com.dranetor.sdk.occa.managedreports.ras.internal;

/**
 * Proxy for the DTSRequestOperations interface
 *
 */
class _DTSRequestProxy
implements com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity
{
    /**
     * This is the method instance for the _create_request operation defined
     * by the com.dranetor.thirdparty.org.omg.CORBA.Object interface.
     */
    private static final java.lang.reflect.Method _CREATE_REQUEST_CJCC =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.thirdparty.org.omg.CORBA.Object.class,
        "_create_request",
        new Class [] { com.dranetor.thirdparty.org.omg.CORBA.Context.class,
                       java.lang.String.class,
                       com.dranetor.thirdparty.org.omg.CORBA.NVList.class,
                       com.dranetor.thirdparty.org.omg.CORBA.NamedValue.class });


    /**
     * This is the method instance for the _create_request operation defined
     * by the com.dranetor.thirdparty.org.omg.CORBA.Object interface.
     */
    private static final java.lang.reflect.Method _CREATE_REQUEST_CJCCCC =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.thirdparty.org.omg.CORBA.Object.class,
        "_create_request",
        new Class [] { com.dranetor.thirdparty.org.omg.CORBA.Context.class,
                       java.lang.String.class,
                       com.dranetor.thirdparty.org.omg.CORBA.NVList.class,
                       com.dranetor.thirdparty.org.omg.CORBA.NamedValue.class,
                       com.dranetor.thirdparty.org.omg.CORBA.ExceptionList.class,
                       com.dranetor.thirdparty.org.omg.CORBA.ContextList.class });


    /**
     * This is the method instance for the _duplicate operation defined
     * by the com.dranetor.thirdparty.org.omg.CORBA.Object interface.
     */
    private static final java.lang.reflect.Method _DUPLICATE =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.thirdparty.org.omg.CORBA.Object.class,
        "_duplicate",
        null );


    /**
     * This is the method instance for the _get_domain_managers operation defined
     * by the com.dranetor.thirdparty.org.omg.CORBA.Object interface.
     */
    private static final java.lang.reflect.Method _GET_DOMAIN_MANAGERS =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.thirdparty.org.omg.CORBA.Object.class,
        "_get_domain_managers",
        null );


    /**
     * This is the method instance for the _get_interface_def operation defined
     * by the com.dranetor.thirdparty.org.omg.CORBA.Object interface.
     */
    private static final java.lang.reflect.Method _GET_INTERFACE_DEF =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.thirdparty.org.omg.CORBA.Object.class,
        "_get_interface_def",
        null );


    /**
     * This is the method instance for the _get_policy operation defined
     * by the com.dranetor.thirdparty.org.omg.CORBA.Object interface.
     */
    private static final java.lang.reflect.Method _GET_POLICY_I =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.thirdparty.org.omg.CORBA.Object.class,
        "_get_policy",
        new Class [] { int.class });


    /**
     * This is the method instance for the _hash operation defined
     * by the com.dranetor.thirdparty.org.omg.CORBA.Object interface.
     */
    private static final java.lang.reflect.Method _HASH_I =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.thirdparty.org.omg.CORBA.Object.class,
        "_hash",
        new Class [] { int.class });


    /**
     * This is the method instance for the _is_a operation defined
     * by the com.dranetor.thirdparty.org.omg.CORBA.Object interface.
     */
    private static final java.lang.reflect.Method _IS_A_J =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.thirdparty.org.omg.CORBA.Object.class,
        "_is_a",
        new Class [] { java.lang.String.class });


    /**
     * This is the method instance for the _is_equivalent operation defined
     * by the com.dranetor.thirdparty.org.omg.CORBA.Object interface.
     */
    private static final java.lang.reflect.Method _IS_EQUIVALENT_C =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.thirdparty.org.omg.CORBA.Object.class,
        "_is_equivalent",
        new Class [] { com.dranetor.thirdparty.org.omg.CORBA.Object.class });


    /**
     * This is the method instance for the _non_existent operation defined
     * by the com.dranetor.thirdparty.org.omg.CORBA.Object interface.
     */
    private static final java.lang.reflect.Method _NON_EXISTENT =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.thirdparty.org.omg.CORBA.Object.class,
        "_non_existent",
        null );


    /**
     * This is the method instance for the _release operation defined
     * by the com.dranetor.thirdparty.org.omg.CORBA.Object interface.
     */
    private static final java.lang.reflect.Method _RELEASE =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.thirdparty.org.omg.CORBA.Object.class,
        "_release",
        null );


    /**
     * This is the method instance for the _request operation defined
     * by the com.dranetor.thirdparty.org.omg.CORBA.Object interface.
     */
    private static final java.lang.reflect.Method _REQUEST_J =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.thirdparty.org.omg.CORBA.Object.class,
        "_request",
        new Class [] { java.lang.String.class });


    /**
     * This is the method instance for the _set_policy_override operation defined
     * by the com.dranetor.thirdparty.org.omg.CORBA.Object interface.
     */
    private static final java.lang.reflect.Method _SET_POLICY_OVERRIDE_CC =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.thirdparty.org.omg.CORBA.Object.class,
        "_set_policy_override",
        new Class [] { com.dranetor.thirdparty.org.omg.CORBA.Policy[].class,
                       com.dranetor.thirdparty.org.omg.CORBA.SetOverrideType.class });


    /**
     * This is the method instance for the DoRequest operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestOperations interface.
     */
    private static final java.lang.reflect.Method DO_REQUEST_ICC =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestOperations.class,
        "DoRequest",
        new Class [] { int.class, com.dranetor.enterprise.ocaframework.idl.OCA.property[].class, com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSReplyListener.class });


    /**
     * This is the method instance for the DoRequestBlocking operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestOperations interface.
     */
    private static final java.lang.reflect.Method DO_REQUEST_BLOCKING_ICC =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestOperations.class,
        "DoRequestBlocking",
        new Class [] { int.class, com.dranetor.enterprise.ocaframework.idl.OCA.property[].class, com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder.class });


    /**
     * This is the method instance for the free operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestOperations interface.
     */
    private static final java.lang.reflect.Method FREE =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestOperations.class,
        "free",
        null );


    /**
     * Target of every forwarded call and never reassigned after construction. Nothing checks it
     * for null, so a proxy built with a null handler fails with a NullPointerException on its
     * first operation.
     */
    private com.dranetor.enterprise.ocaframework.IProxyHandler m_handler;
    /**
     * Read afresh on each invoke. Because only the reference is stored, the proxy and whoever
     * built the map share the same entries.
     */
    private java.util.Map m_context; // contextual handler properties


    /* package: */ _DTSRequestProxy(
        com.dranetor.enterprise.ocaframework.IProxyHandler handler)
    {
        this.m_handler = handler;
        // The single-argument constructor falls back to the handler interface's NO_CONTEXT
        // constant, so getContext returns that value until setContext is called.
        this.m_context = com.dranetor.enterprise.ocaframework.IProxyHandler.NO_CONTEXT;
    }


    /* package: */ _DTSRequestProxy(
        com.dranetor.enterprise.ocaframework.IProxyHandler handler,
        java.util.Map props)
    {
        this.m_handler = handler;
        // Keeps the supplied map itself, not a copy, and accepts null without a check; the handler
        // then receives whatever was given.
        this.m_context = props;
    }


    /**
     * Returns the contextual properties associated with this proxy.
     */
    public java.util.Map getContext()
    {
        // Hands out the live map rather than a snapshot, so edits to it affect the context of the
        // next forwarded call.
        return this.m_context;
    }


    /**
     * Replaces the contextual properties associated with this proxy with
     * <code>props</code>.
     */
    public void setContext(java.util.Map props)
    {
        // Later invoke calls pick up the replacement map. Earlier maps are simply dropped by the
        // proxy, and nothing is merged from them.
        this.m_context = props;
    }


    public com.dranetor.thirdparty.org.omg.CORBA.Request _create_request(com.dranetor.thirdparty.org.omg.CORBA.Context ctx,java.lang.String operation,com.dranetor.thirdparty.org.omg.CORBA.NVList arg_list,com.dranetor.thirdparty.org.omg.CORBA.NamedValue result)
    {
        // Each slot lines up with one parameter type in the _CREATE_REQUEST_CJCC lookup: context,
        // operation name, argument list, result.
        java.lang.Object[] args = new java.lang.Object[4];
        args[0] = ctx;
        args[1] = operation;
        args[2] = arg_list;
        args[3] = result;

        com.dranetor.thirdparty.org.omg.CORBA.Request _result;
        try {
            // If the handler returns something other than a Request, the cast throws
            // ClassCastException inside the try. The catch below passes it on unchanged because it
            // is already unchecked.
            _result = (com.dranetor.thirdparty.org.omg.CORBA.Request)this.m_handler.invoke(_CREATE_REQUEST_CJCC, args, this.m_context);
        } catch (java.lang.Exception _ex) {
            // The exception is cast, not wrapped, so its original type and stack reach the caller.
            // A checked exception from the handler would instead surface as a ClassCastException
            // from this cast.
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }

    /**
     * Same forwarding as the four-parameter overload, but through _CREATE_REQUEST_CJCCCC, with the
     * exception list and context list in slots 4 and 5. The handler distinguishes the overloads by
     * the Method object it receives.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Request _create_request(com.dranetor.thirdparty.org.omg.CORBA.Context ctx,java.lang.String operation,com.dranetor.thirdparty.org.omg.CORBA.NVList arg_list,com.dranetor.thirdparty.org.omg.CORBA.NamedValue result,com.dranetor.thirdparty.org.omg.CORBA.ExceptionList exclist,com.dranetor.thirdparty.org.omg.CORBA.ContextList ctxlist)
    {
        java.lang.Object[] args = new java.lang.Object[6];
        args[0] = ctx;
        args[1] = operation;
        args[2] = arg_list;
        args[3] = result;
        args[4] = exclist;
        args[5] = ctxlist;

        com.dranetor.thirdparty.org.omg.CORBA.Request _result;
        try {
            _result = (com.dranetor.thirdparty.org.omg.CORBA.Request)this.m_handler.invoke(_CREATE_REQUEST_CJCCCC, args, this.m_context);
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate()
    {
        com.dranetor.thirdparty.org.omg.CORBA.Object _result;
        try {
            // Parameterless operations send null for the argument array, in line with the null
            // parameter list given when _DUPLICATE was resolved.
            _result = (com.dranetor.thirdparty.org.omg.CORBA.Object)this.m_handler.invoke(_DUPLICATE, null, this.m_context);
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }

    public com.dranetor.thirdparty.org.omg.CORBA.DomainManager[] _get_domain_managers()
    {
        com.dranetor.thirdparty.org.omg.CORBA.DomainManager[] _result;
        try {
            // The handler must return a real DomainManager[] or null; an Object[] containing
            // domain managers still fails this array cast.
            _result = (com.dranetor.thirdparty.org.omg.CORBA.DomainManager[])this.m_handler.invoke(_GET_DOMAIN_MANAGERS, null, this.m_context);
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def()
    {
        com.dranetor.thirdparty.org.omg.CORBA.Object _result;
        try {
            _result = (com.dranetor.thirdparty.org.omg.CORBA.Object)this.m_handler.invoke(_GET_INTERFACE_DEF, null, this.m_context);
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Policy _get_policy(int policy_type)
    {
        java.lang.Object[] args = new java.lang.Object[1];
        // Boxes the int so it fits the Object array. The handler gets an Integer for the int.class
        // parameter declared in _GET_POLICY_I.
        args[0] = new java.lang.Integer(policy_type);

        com.dranetor.thirdparty.org.omg.CORBA.Policy _result;
        try {
            _result = (com.dranetor.thirdparty.org.omg.CORBA.Policy)this.m_handler.invoke(_GET_POLICY_I, args, this.m_context);
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }

    public int _hash(int maximum)
    {
        java.lang.Object[] args = new java.lang.Object[1];
        args[0] = new java.lang.Integer(maximum);

        int _result;
        try {
            // Requires a non-null Integer reply: with maximum 100, a handler reply of Integer 42
            // yields 42, while a null reply throws NullPointerException during unboxing.
            _result = ((java.lang.Integer)this.m_handler.invoke(_HASH_I, args, this.m_context)).intValue();
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }

    public boolean _is_a(java.lang.String repository_id)
    {
        java.lang.Object[] args = new java.lang.Object[1];
        args[0] = repository_id;

        boolean _result;
        try {
            // A null reply does not count as false; unboxing it throws, and the catch rethrows
            // that unchecked exception.
            _result = ((java.lang.Boolean)this.m_handler.invoke(_IS_A_J, args, this.m_context)).booleanValue();
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }

    public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object other_object)
    {
        java.lang.Object[] args = new java.lang.Object[1];
        args[0] = other_object;

        boolean _result;
        try {
            _result = ((java.lang.Boolean)this.m_handler.invoke(_IS_EQUIVALENT_C, args, this.m_context)).booleanValue();
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }

    public boolean _non_existent()
    {
        boolean _result;
        try {
            _result = ((java.lang.Boolean)this.m_handler.invoke(_NON_EXISTENT, null, this.m_context)).booleanValue();
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }

    public void _release()
    {
        try {
            // The value returned by invoke is ignored because the operation is void; only
            // exceptions from the handler reach the caller.
            this.m_handler.invoke(_RELEASE, null, this.m_context);
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Request _request(java.lang.String operation)
    {
        java.lang.Object[] args = new java.lang.Object[1];
        args[0] = operation;

        com.dranetor.thirdparty.org.omg.CORBA.Request _result;
        try {
            _result = (com.dranetor.thirdparty.org.omg.CORBA.Request)this.m_handler.invoke(_REQUEST_J, args, this.m_context);
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(com.dranetor.thirdparty.org.omg.CORBA.Policy[] policies,com.dranetor.thirdparty.org.omg.CORBA.SetOverrideType set_add)
    {
        java.lang.Object[] args = new java.lang.Object[2];
        args[0] = policies;
        args[1] = set_add;

        com.dranetor.thirdparty.org.omg.CORBA.Object _result;
        try {
            _result = (com.dranetor.thirdparty.org.omg.CORBA.Object)this.m_handler.invoke(_SET_POLICY_OVERRIDE_CC, args, this.m_context);
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }

    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        // Implemented locally by calling _get_interface_def, so the handler only ever sees
        // _GET_INTERFACE_DEF. A result that is not an InterfaceDef makes this cast throw outside
        // any try.
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef)_get_interface_def();
    }

    public void DoRequest(int request_id,com.dranetor.enterprise.ocaframework.idl.OCA.property[] in_requests,com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSReplyListener listener) throws com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestPackage.dts_request_abuse
    {
        java.lang.Object[] args = new java.lang.Object[3];
        // Boxed with Integer.valueOf, which may return a shared cached instance. The handler
        // therefore cannot rely on identity, only on the value: request_id 42 arrives as an
        // Integer equal to 42.
        args[0] = java.lang.Integer.valueOf(request_id);
        args[1] = in_requests;
        // The listener is forwarded as it is, and the proxy keeps no reference to it once the call
        // returns, since the array is local.
        args[2] = listener;
        try {
            this.m_handler.invoke(DO_REQUEST_ICC, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestPackage.dts_request_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }
    }


    /**
     * Takes the same request id and property array as DoRequest, but with a SeqPropertyHolder in
     * place of the listener. It returns void, so the holder is the only way results come back from
     * this call.
     */
    public void DoRequestBlocking(int request_id,com.dranetor.enterprise.ocaframework.idl.OCA.property[] in_requests,com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder holder) throws com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestPackage.dts_request_abuse
    {
        java.lang.Object[] args = new java.lang.Object[3];
        args[0] = java.lang.Integer.valueOf(request_id);
        args[1] = in_requests;
        // The holder object itself is placed in the array, so any value the handler stores into it
        // is visible to the caller after return.
        args[2] = holder;
        try {
            // Selects DO_REQUEST_BLOCKING_ICC, whose lookup lists SeqPropertyHolder as the third
            // parameter type. That Method choice is what tells the handler this call differs from
            // DoRequest.
            this.m_handler.invoke(DO_REQUEST_BLOCKING_ICC, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestPackage.dts_request_abuse abuse) {
            // The declared checked exception passes through untouched; any other exception falls
            // to the cast below and must already be unchecked.
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }
    }


    public void free()
    {
        // Explicit null argument array, consistent with the null parameter list used to resolve
        // FREE.
        java.lang.Object[] args = null;
        try {
            this.m_handler.invoke(FREE, args, this.m_context);
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }
    }


}

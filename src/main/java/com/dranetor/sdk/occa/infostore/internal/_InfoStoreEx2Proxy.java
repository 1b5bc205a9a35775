/*
 * Forwards the operations of the InfoStore, InfoStoreEx and InfoStoreEx2 interfaces, plus the
 * standard CORBA object operations, to one proxy handler instead of doing any work itself. Each
 * forwarding method packs its arguments into an Object array (null when there are none, ints boxed
 * as Integer). It passes that array to m_handler.invoke together with a static reflective Method
 * descriptor and the current context map, then casts or unboxes the result to its own return type.
 * The descriptors are resolved once, when the class initializes, through ProxyHelper.method
 * against the interface that declares each operation. The context map is the only mutable state; a
 * constructor or setContext sets it, and every later forwarded call reads it.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx2Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob;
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

/**
 * Proxy class
 */
class _InfoStoreEx2Proxy implements InfoStoreEx2Operations, InfoStoreEx, IDLEntity
{

    /**
     * Constructor without an explicit context
     */
    _InfoStoreEx2Proxy(com.dranetor.enterprise.ocaframework.IProxyHandler handler)
    {
        // The handler is stored as given with no null check, so a null handler only shows up as a
        // NullPointerException on the first forwarded call, rethrown by that method's catch block.
        m_handler = handler;
        // Without an explicit map the proxy uses the NO_CONTEXT constant of the handler interface,
        // and every invoke receives it until setContext replaces it.
        m_context = com.dranetor.enterprise.ocaframework.IProxyHandler.NO_CONTEXT;
    }

    /**
     * Constructor with an explicit context
     */
    _InfoStoreEx2Proxy(com.dranetor.enterprise.ocaframework.IProxyHandler handler, java.util.Map context)
    {
        // Both constructors set both fields, so no forwarded call ever runs with an unassigned
        // handler or context field.
        m_handler = handler;
        // The map is kept by reference, not copied, so later changes the caller makes to the same
        // map object are seen by later forwarded calls.
        m_context = context;
    }

    /**
     * Returns the proxy's context
     */
    public java.util.Map getContext()
    {
        // Returns the live field, not a copy, so changing the returned map changes the context
        // sent with every later call.
        return m_context;
    }

    /**
     * Sets the proxy's context
     */
    public void setContext(java.util.Map context)
    {
        // Affects only calls that read the field after this assignment; no null check is done, so
        // a null map is handed to the handler as is.
        m_context = context;
    }


    /**
     * _create_request method that constructs a req for dynamic invocation.
     */
    public Request _create_request( final Context ctx, final java.lang.String operation, final NVList params, final NamedValue result )
    {
        // The four arguments go into the array in the same order as the parameter types the
        // _CREATE_REQUEST_CJCC descriptor was resolved with, so position i of the array matches
        // parameter i of the named operation.
        final Object[] _ProxyHandler_array = new Object[]{ ctx, operation, params, result };
        try
        {
            // The operation is named by its Method descriptor and the current context travels with
            // it, so the proxy adds no logic of its own beyond packing and casting.
            java.lang.Object _ProxyHandler_result = m_handler.invoke( _CREATE_REQUEST_CJCC, _ProxyHandler_array, m_context );
            // A null result passes this cast and is returned as null; a result of another type
            // throws ClassCastException, which the catch below rethrows unchanged because it is
            // itself a RuntimeException.
            return ( Request ) _ProxyHandler_result;
        }
        catch ( Exception ex )
        {
            // Runtime exceptions leave through this cast as themselves; a checked exception from
            // the handler would instead make the cast throw ClassCastException, since this method
            // declares no checked exception to pass it on as.
            throw ( RuntimeException ) ex;
        }
    }

    /**
     * _create_request method that constructs a req for dynamic invocation.
     */
    public Request _create_request( final Context ctx, final java.lang.String operation, final NVList params, final NamedValue result, final ExceptionList exceptions, final ContextList contextlist )
    {
        // The six-argument overload also passes the exception and context lists and uses its own
        // descriptor resolved with all six parameter types, so each overload reaches the handler
        // under a different Method.
        final Object[] _ProxyHandler_array = new Object[]{ ctx, operation, params, result, exceptions, contextlist };
        try
        {
            java.lang.Object _ProxyHandler_result = m_handler.invoke( _CREATE_REQUEST_CJCCCC, _ProxyHandler_array, m_context );
            return ( Request ) _ProxyHandler_result;
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }
    }

    /**
     * Asks the handler for a duplicate reference; the proxy builds nothing itself and returns
     * whatever CORBA Object the handler gives back.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate()
    {
        // A no-argument operation sends null rather than an empty array, in line with the null
        // parameter-type list its descriptor was built with.
        final Object[] _ProxyHandler_array = null;
        try
        {
            java.lang.Object _ProxyHandler_result = m_handler.invoke( _DUPLICATE, _ProxyHandler_array, m_context );
            return ( com.dranetor.thirdparty.org.omg.CORBA.Object ) _ProxyHandler_result;
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }
    }

    /**
     * The DomainManager array returned by the handler is handed back as is, including null.
     */
    public DomainManager[] _get_domain_managers()
    {
        final Object[] _ProxyHandler_array = null;
        try
        {
            java.lang.Object _ProxyHandler_result = m_handler.invoke( _GET_DOMAIN_MANAGERS, _ProxyHandler_array, m_context );
            return ( DomainManager[] ) _ProxyHandler_result;
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }
    }

    /**
     * _get_interface at the end of the class builds on this method rather than calling the handler
     * itself.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def()
    {
        final Object[] _ProxyHandler_array = null;
        try
        {
            java.lang.Object _ProxyHandler_result = m_handler.invoke( _GET_INTERFACE_DEF, _ProxyHandler_array, m_context );
            return ( com.dranetor.thirdparty.org.omg.CORBA.Object ) _ProxyHandler_result;
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }
    }

    public Policy _get_policy( final int policy_type )
    {
        // The int is boxed because the argument array holds only objects; a policy_type of 5
        // travels as an Integer holding 5.
        final Object[] _ProxyHandler_array = new Object[]{ new Integer( policy_type ) };
        try
        {
            java.lang.Object _ProxyHandler_result = m_handler.invoke( _GET_POLICY_I, _ProxyHandler_array, m_context );
            return ( Policy ) _ProxyHandler_result;
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }
    }

    /**
     * The handler must answer with an Integer, because the result is cast and then unboxed.
     */
    public int _hash( final int maximum )
    {
        final Object[] _ProxyHandler_array = new Object[]{ new Integer( maximum ) };
        try
        {
            java.lang.Object _ProxyHandler_result = m_handler.invoke( _HASH_I, _ProxyHandler_array, m_context );
            // A null result makes intValue throw NullPointerException and a non-Integer result
            // throws ClassCastException; both are runtime exceptions and are rethrown unchanged by
            // the catch.
            return ( ( java.lang.Integer ) _ProxyHandler_result ).intValue();
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }
    }

    /**
     * logical_type_id is forwarded without any check, so a null id reaches the handler unchanged.
     */
    public boolean _is_a( final java.lang.String logical_type_id )
    {
        final Object[] _ProxyHandler_array = new Object[]{ logical_type_id };
        try
        {
            java.lang.Object _ProxyHandler_result = m_handler.invoke( _IS_A_J, _ProxyHandler_array, m_context );
            // Unboxed like the _hash result but from Boolean, with the same NullPointerException
            // or ClassCastException outcomes for a null or wrongly typed answer.
            return ( ( java.lang.Boolean ) _ProxyHandler_result ).booleanValue();
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }
    }

    /**
     * Equivalence is decided only by the handler; the proxy does not short-circuit even when
     * other_object is this very proxy.
     */
    public boolean _is_equivalent( final com.dranetor.thirdparty.org.omg.CORBA.Object other_object )
    {
        final Object[] _ProxyHandler_array = new Object[]{ other_object };
        try
        {
            java.lang.Object _ProxyHandler_result = m_handler.invoke( _IS_EQUIVALENT_C, _ProxyHandler_array, m_context );
            return ( ( java.lang.Boolean ) _ProxyHandler_result ).booleanValue();
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }
    }

    /**
     * The proxy keeps no memory of earlier answers, so each call asks the handler again.
     */
    public boolean _non_existent()
    {
        final Object[] _ProxyHandler_array = null;
        try
        {
            java.lang.Object _ProxyHandler_result = m_handler.invoke( _NON_EXISTENT, _ProxyHandler_array, m_context );
            return ( ( java.lang.Boolean ) _ProxyHandler_result ).booleanValue();
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }
    }

    /**
     * The handler's return value is discarded, and the proxy keeps its handler and context
     * afterwards, so nothing here prevents further calls on the same instance.
     */
    public void _release()
    {
        final Object[] _ProxyHandler_array = null;
        try
        {
            m_handler.invoke( _RELEASE, _ProxyHandler_array, m_context );
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }
    }

    /**
     * The operation name is forwarded as the single array element and the Request comes back from
     * the handler unmodified.
     */
    public Request _request( final java.lang.String operation )
    {
        final Object[] _ProxyHandler_array = new Object[]{ operation };
        try
        {
            java.lang.Object _ProxyHandler_result = m_handler.invoke( _REQUEST_J, _ProxyHandler_array, m_context );
            return ( Request ) _ProxyHandler_result;
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override( final Policy[] policies, final SetOverrideType set_add )
    {
        // The policies array and set_add value are forwarded by reference; the object reference
        // returned comes from the handler, and this proxy's own context is left as it was.
        final Object[] _ProxyHandler_array = new Object[]{ policies, set_add };
        try
        {
            java.lang.Object _ProxyHandler_result = m_handler.invoke( _SET_POLICY_OVERRIDE_CC, _ProxyHandler_array, m_context );
            return ( com.dranetor.thirdparty.org.omg.CORBA.Object ) _ProxyHandler_result;
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }
    }

    /**
     * commit_errors is an out holder: the holder object itself goes into the array, so whatever
     * the handler stores in it is what the caller reads after return, alongside the int result.
     */
    public int commit( final int commit_flag_to_set, final info_wire_ob[] commit_list, final com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectsHolder commit_errors ) throws oca_abuse
    {
        // commit_flag_to_set is boxed so the array lines up with the int, info_wire_ob[] and
        // holder parameter types listed for COMMIT_ICC.
        final Object[] _ProxyHandler_array = new Object[]{ new java.lang.Integer( commit_flag_to_set ), commit_list, commit_errors };
        try
        {
            // COMMIT_ICC is resolved on InfoStoreOperations, not on InfoStoreEx2Operations, so the
            // handler is given the base interface's Method for this call.
            java.lang.Object _ProxyHandler_result = m_handler.invoke( COMMIT_ICC, _ProxyHandler_array, m_context );
            return ( ( java.lang.Integer ) _ProxyHandler_result ).intValue();
        }
        catch ( oca_abuse mue )
        {
            // oca_abuse is caught ahead of the generic catch so it leaves with its declared type
            // instead of going through the RuntimeException cast; Java requires this more specific
            // catch to come first.
            throw mue;
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }
    }

    /**
     * Forwarded like the other no-argument calls, with a null argument array; the handler's result
     * is discarded.
     */
    public void free()
    {
        final Object[] _ProxyHandler_array = null;
        try
        {
            m_handler.invoke( FREE, _ProxyHandler_array, m_context );
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }

    }

    /**
     * Returns nothing directly; results come back only through the uids holder, whose reference
     * the handler receives.
     */
    public void getUIDs( final int kind, final com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.UIDsHolder uids ) throws oca_abuse
    {
        final Object[] _ProxyHandler_array = new Object[]{ new java.lang.Integer( kind ), uids };
        try
        {
            // Unlike the int-returning operations, the handler's return value is not read here.
            m_handler.invoke( GET_UIDS_IC, _ProxyHandler_array, m_context );
        }
        catch ( oca_abuse mue )
        {
            throw mue;
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }
    }

    /**
     * The handler fills out_objects, while the int result is unboxed from the Integer it returns.
     */
    public int prepare_commit( final int flag, final com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectIDsHolder out_objects ) throws oca_abuse
    {
        final Object[] _ProxyHandler_array = new Object[]{ new java.lang.Integer( flag ), out_objects };
        try
        {
            // PREPARE_COMMIT_IC is resolved on InfoStoreOperations even though its field sits
            // under the InfoStoreEx2 heading further down.
            java.lang.Object _ProxyHandler_result = m_handler.invoke( PREPARE_COMMIT_IC, _ProxyHandler_array, m_context );
            return ( ( java.lang.Integer ) _ProxyHandler_result ).intValue();
        }
        catch ( oca_abuse mue )
        {
            throw mue;
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }
    }

    /**
     * Same shape as prepare_commit, but with the InfoWireObjectIDExsHolder type and a descriptor
     * resolved on InfoStoreEx2Operations.
     */
    public int prepare_commitEx2( final int flag, final com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectIDExsHolder infoObjects ) throws oca_abuse
    {
        final Object[] _ProxyHandler_array = new Object[]{ new java.lang.Integer( flag ), infoObjects };
        try
        {
            java.lang.Object _ProxyHandler_result = m_handler.invoke( PREPARE_COMMIT_EX2_IC, _ProxyHandler_array, m_context );
            return ( ( java.lang.Integer ) _ProxyHandler_result ).intValue();
        }
        catch ( oca_abuse mue )
        {
            throw mue;
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }
    }

    public int query( final int query_kind, final java.lang.String query, final com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectsHolder objects ) throws oca_abuse
    {
        // The query text is forwarded unparsed as the second element; the proxy never reads or
        // validates it.
        final Object[] _ProxyHandler_array = new Object[]{ new java.lang.Integer( query_kind ), query, objects };
        try
        {
            // Results reach the caller two ways: the objects holder filled by the handler and the
            // unboxed int returned here.
            java.lang.Object _ProxyHandler_result = m_handler.invoke( QUERY_IJC, _ProxyHandler_array, m_context );
            return ( ( java.lang.Integer ) _ProxyHandler_result ).intValue();
        }
        catch ( oca_abuse mue )
        {
            throw mue;
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }
    }

    /**
     * Adds an iterator holder after the objects holder; both go by reference in that order,
     * matching QUERY_EX_IJCC, which is resolved on InfoStoreExOperations.
     */
    public int queryEx( final int query_kind, final java.lang.String query, final com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectsHolder objects, final com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIteratorHolder out_iterator ) throws oca_abuse
    {
        final Object[] _ProxyHandler_array = new Object[]{ new java.lang.Integer( query_kind ), query, objects, out_iterator };
        try
        {
            java.lang.Object _ProxyHandler_result = m_handler.invoke( QUERY_EX_IJCC, _ProxyHandler_array, m_context );
            return ( ( java.lang.Integer ) _ProxyHandler_result ).intValue();
        }
        catch ( oca_abuse mue )
        {
            throw mue;
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }
    }

    public int register_query( final int flags, final java.lang.String query, final int client, final com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoCollectionListener out_listener ) throws oca_abuse
    {
        // Two ints are boxed here, flags first and client third, so flags 1 and client 2 give the
        // array Integer(1), query, Integer(2), out_listener.
        final Object[] _ProxyHandler_array = new Object[]{ new java.lang.Integer( flags ), query, new java.lang.Integer( client ), out_listener };
        try
        {
            // The listener is passed in by reference, and the int the handler returns is unboxed
            // as this method's result.
            java.lang.Object _ProxyHandler_result = m_handler.invoke( REGISTER_QUERY_IJIC, _ProxyHandler_array, m_context );
            return ( ( java.lang.Integer ) _ProxyHandler_result ).intValue();
        }
        catch ( oca_abuse mue )
        {
            throw mue;
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }
    }

    /**
     * The id is forwarded without any check against earlier register_query calls, since the proxy
     * keeps no record of them.
     */
    public void unregister_query( final int toggle_id ) throws oca_abuse
    {
        final Object[] _ProxyHandler_array = new Object[]{ new java.lang.Integer( toggle_id ) };
        try
        {
            // As in getUIDs, only the handler's side effects matter; its return value is not read.
            m_handler.invoke( UNREGISTER_QUERY_I, _ProxyHandler_array, m_context );
        }
        catch ( oca_abuse mue )
        {
            throw mue;
        }
        catch ( Exception ex )
        {
            throw ( RuntimeException ) ex;
        }
    }

    /**
     * Proxy handler responsible for this proxy
     */
    private com.dranetor.enterprise.ocaframework.IProxyHandler m_handler;

    /**
     * Context for this proxy
     */
    private java.util.Map m_context;

    // Method descriptors for API methods inherited from OCA::InfoStore
    private static final java.lang.reflect.Method COMMIT_ICC = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                 com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreOperations.class,
                                                                 "commit",
                                                                 new java.lang.Class[]{ int.class, com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob[].class, com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectsHolder.class } );
    /**
     * A null parameter-type list is used for no-argument operations, matching the null argument
     * array that free sends.
     */
    private static final java.lang.reflect.Method FREE = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                             com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreOperations.class,
                                                             "free",
                                                             null );
    /**
     * These static descriptors are built once when the class initializes, so every proxy instance
     * shares the same Method objects.
     */
    private static final java.lang.reflect.Method QUERY_IJC = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                  com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreOperations.class,
                                                                  "query",
                                                                  new java.lang.Class[]{ int.class, java.lang.String.class, com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectsHolder.class } );
    /**
     * The four types listed here are in the same order as the array built in register_query.
     */
    private static final java.lang.reflect.Method REGISTER_QUERY_IJIC = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                            com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreOperations.class,
                                                                            "register_query",
                                                                            new java.lang.Class[]{ int.class, java.lang.String.class, int.class, com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoCollectionListener.class } );
    /**
     * The single int type matches the one boxed toggle_id in unregister_query.
     */
    private static final java.lang.reflect.Method UNREGISTER_QUERY_I = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                           com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreOperations.class,
                                                                           "unregister_query",
                                                                           new java.lang.Class[]{ int.class } );

    // Method descriptors for API methods inherited from OCA::InfoStoreEx2 and OCA::InfoStore
    private static final java.lang.reflect.Method GET_UIDS_IC = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                    com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx2Operations.class,
                                                                    "getUIDs",
                                                                    new java.lang.Class[]{ int.class, com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.UIDsHolder.class } );
    /**
     * Resolved on InfoStoreOperations with the InfoWireObjectIDsHolder type used by
     * prepare_commit.
     */
    private static final java.lang.reflect.Method PREPARE_COMMIT_IC = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                          com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreOperations.class,
                                                                          "prepare_commit",
                                                                          new java.lang.Class[]{ int.class, com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectIDsHolder.class } );
    /**
     * Resolved on InfoStoreEx2Operations, unlike PREPARE_COMMIT_IC, with the Ex holder type used
     * by prepare_commitEx2.
     */
    private static final java.lang.reflect.Method PREPARE_COMMIT_EX2_IC = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                             com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx2Operations.class,
                                                                             "prepare_commitEx2",
                                                                             new java.lang.Class[]{ int.class, com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectIDExsHolder.class } );

    // Method descriptors for API methods inherited from OCA::InfoStoreEx
    private static final java.lang.reflect.Method QUERY_EX_IJCC = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                      com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreExOperations.class,
                                                                      "queryEx",
                                                                      new java.lang.Class[]{ int.class, java.lang.String.class, com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectsHolder.class, com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIteratorHolder.class } );

    // Method descriptors for API methods inherited from CORBA
    private static final java.lang.reflect.Method _CREATE_REQUEST_CJCC = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                             com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                                                             "_create_request",
                                                                             new java.lang.Class[]{ Context.class, java.lang.String.class, NVList.class, NamedValue.class } );
    /**
     * The CORBA Object interface has two _create_request overloads; the full parameter lists keep
     * their descriptors distinct.
     */
    private static final java.lang.reflect.Method _CREATE_REQUEST_CJCCCC = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                               com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                                                               "_create_request",
                                                                               new java.lang.Class[]{ Context.class, java.lang.String.class, NVList.class, NamedValue.class, ExceptionList.class, ContextList.class } );
    /**
     * The CORBA descriptors from here on are all resolved on the CORBA Object interface, with null
     * listed for each operation that takes no arguments.
     */
    private static final java.lang.reflect.Method _DUPLICATE = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                   com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                                                   "_duplicate",
                                                                   null );

    /**
     * Used by _get_domain_managers, which casts the result to a DomainManager array.
     */
    private static final java.lang.reflect.Method _GET_DOMAIN_MANAGERS = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                             com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                                                             "_get_domain_managers",
                                                                             null );
    /**
     * Shared by _get_interface_def and, indirectly, by _get_interface.
     */
    private static final java.lang.reflect.Method _GET_INTERFACE_DEF = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                           com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                                                           "_get_interface_def",
                                                                           null );
    /**
     * Its int parameter type matches the Integer that _get_policy boxes.
     */
    private static final java.lang.reflect.Method _GET_POLICY_I = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                      com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                                                      "_get_policy",
                                                                      new java.lang.Class[]{ int.class } );
    /**
     * Its int parameter type matches the boxed maximum passed by _hash.
     */
    private static final java.lang.reflect.Method _HASH_I = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                                                "_hash",
                                                                new java.lang.Class[]{ int.class } );
    /**
     * Takes a single String, matching the logical_type_id forwarded by _is_a.
     */
    private static final java.lang.reflect.Method _IS_A_J = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                                                "_is_a",
                                                                new java.lang.Class[]{ java.lang.String.class } );
    /**
     * The parameter type is the CORBA Object interface, so _is_equivalent accepts any object
     * reference.
     */
    private static final java.lang.reflect.Method _IS_EQUIVALENT_C = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                         com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                                                         "_is_equivalent",
                                                                         new java.lang.Class[]{ com.dranetor.thirdparty.org.omg.CORBA.Object.class } );
    /**
     * No-argument descriptor for _non_existent, paired with its null argument array.
     */
    private static final java.lang.reflect.Method _NON_EXISTENT = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                      com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                                                      "_non_existent",
                                                                      null );
    /**
     * No-argument descriptor for _release, whose result the proxy ignores.
     */
    private static final java.lang.reflect.Method _RELEASE = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                 com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                                                 "_release",
                                                                 null );
    /**
     * Takes a single String, matching the operation name forwarded by _request.
     */
    private static final java.lang.reflect.Method _REQUEST_J = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                   com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                                                   "_request",
                                                                   new java.lang.Class[]{ java.lang.String.class } );
    /**
     * Policy[].class is the array type, matching the policies argument that _set_policy_override
     * passes whole.
     */
    private static final java.lang.reflect.Method _SET_POLICY_OVERRIDE_CC = com.dranetor.enterprise.ocaframework.ProxyHelper.method(
                                                                                com.dranetor.thirdparty.org.omg.CORBA.Object.class,
                                                                                "_set_policy_override",
                                                                                new java.lang.Class[]{ Policy[].class, SetOverrideType.class } );

    /**
     * Has no descriptor of its own: it reuses _get_interface_def and narrows the result to
     * InterfaceDef.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        // This cast sits outside any try, so a result that is not an InterfaceDef throws
        // ClassCastException straight to the caller, while a null result is returned as null.
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef) _get_interface_def();
    }
}

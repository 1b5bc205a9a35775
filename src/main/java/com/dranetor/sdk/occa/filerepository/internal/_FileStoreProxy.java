/*
 * Forwards every file store operation and every CORBA Object operation to a single IProxyHandler,
 * doing none of the work locally. Each method packs its parameters into an Object array in
 * declared order, boxing int, double and boolean into their wrapper types, or uses null when there
 * are none. It then calls the handler's invoke with a reflective Method constant, resolved once
 * when the class is initialised, and with the proxy's current context map. The handler's reply is
 * cast to the declared return type, or unboxed for int, boolean and float. The handler is fixed at
 * construction, while the context map can be swapped through setContext and takes effect on the
 * next call. Where a method declares oca_abuse, that exception passes through unchanged, and every
 * other exception is rethrown by casting it to RuntimeException.
 */
package com.dranetor.sdk.occa.filerepository.internal;

/**
 * Proxy for the FileStoreOperations interface
 *
 */
class _FileStoreProxy
implements com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity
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
     * This is the method instance for the bytes operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method BYTES =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "bytes",
        null );


    /**
     * This is the method instance for the checkout operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method CHECKOUT_JD =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "checkout",
        new Class [] { java.lang.String.class,
                       double.class });


    /**
     * This is the method instance for the copy operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method COPY_JJB =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "copy",
        new Class [] { java.lang.String.class,
                       java.lang.String.class,
                       boolean.class });


    /**
     * This is the method instance for the counts operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method COUNTS =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "counts",
        null );


    /**
     * This is the method instance for the diskUsageInfo operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method DISK_USAGE_INFO_CCC =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "diskUsageInfo",
        new Class [] { com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder.class,
                       com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder.class,
                       com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder.class });


    /**
     * This is the method instance for the exists operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method EXISTS_J =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "exists",
        new Class [] { java.lang.String.class });


    /**
     * This is the method instance for the free operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method FREE =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "free",
        null );


    /**
     * This is the method instance for the freeLocalFileReader operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method FREE_LOCAL_FILE_READER_J =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "freeLocalFileReader",
        new Class [] { java.lang.String.class });


    /**
     * This is the method instance for the freeLocalFileWriter operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method FREE_LOCAL_FILE_WRITER_J =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "freeLocalFileWriter",
        new Class [] { java.lang.String.class });


    /**
     * This is the method instance for the get operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method GET_J =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "get",
        new Class [] { java.lang.String.class });


    /**
     * This is the method instance for the getLastModifiedTime operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method GET_LAST_MODIFIED_TIME_J =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "getLastModifiedTime",
        new Class [] { java.lang.String.class });


    /**
     * This is the method instance for the getLocalHostname operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method GET_LOCAL_HOSTNAME =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "getLocalHostname",
        null );


    /**
     * This is the method instance for the getLogicalName operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method GET_LOGICAL_NAME =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "getLogicalName",
        null );


    /**
     * This is the method instance for the getRootPath operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method GET_ROOT_PATH =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "getRootPath",
        null );


    /**
     * This is the method instance for the getSchema operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method GET_SCHEMA =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "getSchema",
        null );


    /**
     * This is the method instance for the getTempPath operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method GET_TEMP_PATH =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "getTempPath",
        null );


    /**
     * This is the method instance for the getVersion operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method GET_VERSION =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "getVersion",
        null );


    /**
     * This is the method instance for the isDir operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method IS_DIR_J =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "isDir",
        new Class [] { java.lang.String.class });


    /**
     * This is the method instance for the isFile operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method IS_FILE_J =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "isFile",
        new Class [] { java.lang.String.class });


    /**
     * This is the method instance for the listing operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method LISTING_J =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "listing",
        new Class [] { java.lang.String.class });


    /**
     * This is the method instance for the manageLocalFileReader operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method MANAGE_LOCAL_FILE_READER_J =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "manageLocalFileReader",
        new Class [] { java.lang.String.class });


    /**
     * This is the method instance for the manageLocalFileWriter operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method MANAGE_LOCAL_FILE_WRITER_JJB =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "manageLocalFileWriter",
        new Class [] { java.lang.String.class,
                       java.lang.String.class,
                       boolean.class });


    /**
     * This is the method instance for the put operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method PUT_JDC =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "put",
        new Class [] { java.lang.String.class,
                       double.class,
                       com.dranetor.thirdparty.org.omg.CORBA.StringHolder.class });


    /**
     * This is the method instance for the putUnique operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method PUT_UNIQUE_JJJDC =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "putUnique",
        new Class [] { java.lang.String.class,
                       java.lang.String.class,
                       java.lang.String.class,
                       double.class,
                       com.dranetor.thirdparty.org.omg.CORBA.StringHolder.class });


    /**
     * This is the method instance for the remove operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method REMOVE_J =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "remove",
        new Class [] { java.lang.String.class });


    /**
     * This is the method instance for the setLastModifiedTime operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method SET_LAST_MODIFIED_TIME_JC =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "setLastModifiedTime",
        new Class [] { java.lang.String.class,
                       com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire.class });


    /**
     * This is the method instance for the size operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method SIZE_J =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "size",
        new Class [] { java.lang.String.class });


    /**
     * This is the method instance for the subCounts operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method SUB_COUNTS_JB =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "subCounts",
        new Class [] { java.lang.String.class,
                       boolean.class });


    /**
     * This is the method instance for the versionInfo operation defined
     * by the com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations interface.
     */
    private static final java.lang.reflect.Method VERSION_INFO =
      com.dranetor.enterprise.ocaframework.ProxyHelper.method(
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations.class,
        "versionInfo",
        null );


    /**
     * Receives every call this proxy makes. It is assigned only in the constructors and never
     * replaced, so all operations of one proxy go to the same handler. Neither constructor checks
     * it for null. A null handler would surface as a NullPointerException at the first invoke,
     * inside the try, and the generic catch rethrows it unchanged.
     */
    private com.dranetor.enterprise.ocaframework.IProxyHandler m_handler;
    /**
     * Passed as the third argument of every invoke call, so the handler sees whatever map this
     * field holds at the moment of each call. The map is shared by reference: neither the
     * two-argument constructor nor setContext copies it, and getContext hands back the same
     * object.
     */
    private java.util.Map m_context; // contextual handler properties


    /* package: */ _FileStoreProxy(
        com.dranetor.enterprise.ocaframework.IProxyHandler handler)
    {
        // The handler is stored exactly as given; this constructor takes no context map, so the
        // line below supplies one.
        this.m_handler = handler;
        // A proxy built this way passes the IProxyHandler.NO_CONTEXT constant on every call until
        // setContext replaces it.
        this.m_context = com.dranetor.enterprise.ocaframework.IProxyHandler.NO_CONTEXT;
    }


    /* package: */ _FileStoreProxy(
        com.dranetor.enterprise.ocaframework.IProxyHandler handler,
        java.util.Map props)
    {
        // Same as the one-argument constructor, except that the caller chooses the context map
        // instead of receiving NO_CONTEXT.
        this.m_handler = handler;
        // props is stored without a copy and without a null check. Later changes the caller makes
        // to that map show up in the context passed on each call, and a null props reaches the
        // handler as null.
        this.m_context = props;
    }


    /**
     * Returns the contextual properties associated with this proxy.
     */
    public java.util.Map getContext()
    {
        // Returns the stored reference itself, not a copy. Changing the returned map, where the
        // map permits it, changes what this proxy's later calls pass to the handler. If no map was
        // ever supplied, the NO_CONTEXT constant is returned.
        return this.m_context;
    }


    /**
     * Replaces the contextual properties associated with this proxy with
     * <code>props</code>.
     */
    public void setContext(java.util.Map props)
    {
        // Takes effect from the next invoke call onward. A call already inside the handler keeps
        // the map it was given, because the argument was read before that call began. The new map
        // is kept by reference.
        this.m_context = props;
    }


    /**
     * Forwards the four-argument overload under _CREATE_REQUEST_CJCC. The four values fill slots 0
     * to 3 in parameter order, which is the same order as the Class array that constant was looked
     * up with. The handler's reply is cast to Request.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Request _create_request(com.dranetor.thirdparty.org.omg.CORBA.Context ctx,java.lang.String operation,com.dranetor.thirdparty.org.omg.CORBA.NVList arg_list,com.dranetor.thirdparty.org.omg.CORBA.NamedValue result)
    {
        java.lang.Object[] args = new java.lang.Object[4];
        args[0] = ctx;
        args[1] = operation;
        args[2] = arg_list;
        args[3] = result;

        com.dranetor.thirdparty.org.omg.CORBA.Request _result;
        try {
            // A null reply passes the cast and reaches the caller as null. A reply of another type
            // makes the cast throw ClassCastException, which the catch below rethrows as the same
            // object.
            _result = (com.dranetor.thirdparty.org.omg.CORBA.Request)this.m_handler.invoke(_CREATE_REQUEST_CJCC, args, this.m_context);
        } catch (java.lang.Exception _ex) {
            // The method declares no checked exceptions, so whatever the handler throws leaves as
            // unchecked. A RuntimeException passes through as the same object, while a checked
            // exception makes this cast itself throw ClassCastException.
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * Works like the four-argument overload but adds exclist and ctxlist in slots 4 and 5 and uses
     * _CREATE_REQUEST_CJCCCC. Both constants name the operation _create_request, so only their
     * parameter lists tell the two Method objects apart.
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
            // Using the four-parameter constant here would hand the handler six arguments for a
            // Method that lists four, so each overload has to keep its own constant.
            _result = (com.dranetor.thirdparty.org.omg.CORBA.Request)this.m_handler.invoke(_CREATE_REQUEST_CJCCCC, args, this.m_context);
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * There are no parameters, so the literal null, not an empty array, is passed as the argument
     * list. The object the handler returns is what the caller receives as the duplicate; nothing
     * is created locally.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate()
    {
        com.dranetor.thirdparty.org.omg.CORBA.Object _result;
        try {
            _result = (com.dranetor.thirdparty.org.omg.CORBA.Object)this.m_handler.invoke(_DUPLICATE, null, this.m_context);
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * The reply is cast straight to a DomainManager array. A null reply is returned as null, and
     * an array of another runtime component type, such as a plain Object array, fails the cast
     * with ClassCastException.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.DomainManager[] _get_domain_managers()
    {
        com.dranetor.thirdparty.org.omg.CORBA.DomainManager[] _result;
        try {
            _result = (com.dranetor.thirdparty.org.omg.CORBA.DomainManager[])this.m_handler.invoke(_GET_DOMAIN_MANAGERS, null, this.m_context);
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * Besides answering callers directly, this method backs _get_interface at the end of the
     * class, which casts its result further to InterfaceDef.
     */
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
        // The argument array holds only objects, so policy_type is boxed. A value of 5 reaches the
        // handler as an Integer wrapping 5.
        args[0] = new java.lang.Integer(policy_type);

        com.dranetor.thirdparty.org.omg.CORBA.Policy _result;
        try {
            _result = (com.dranetor.thirdparty.org.omg.CORBA.Policy)this.m_handler.invoke(_GET_POLICY_I, args, this.m_context);
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * maximum is boxed into an Integer the same way as in _get_policy, and the Integer the handler
     * returns is unboxed into the hash value.
     */
    public int _hash(int maximum)
    {
        java.lang.Object[] args = new java.lang.Object[1];
        args[0] = new java.lang.Integer(maximum);

        int _result;
        try {
            // If the handler returns null, intValue() throws NullPointerException inside the try,
            // and the catch rethrows it unchanged. A reply that is not an Integer fails the cast
            // and is rethrown the same way.
            _result = ((java.lang.Integer)this.m_handler.invoke(_HASH_I, args, this.m_context)).intValue();
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * repository_id goes into slot 0 unchanged, null included. The Boolean reply is unboxed, so a
     * null reply surfaces as NullPointerException rather than as false.
     */
    public boolean _is_a(java.lang.String repository_id)
    {
        java.lang.Object[] args = new java.lang.Object[1];
        args[0] = repository_id;

        boolean _result;
        try {
            _result = ((java.lang.Boolean)this.m_handler.invoke(_IS_A_J, args, this.m_context)).booleanValue();
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * other_object is handed over as the reference itself. Nothing is narrowed or compared
     * locally, so the answer comes entirely from the handler's Boolean reply.
     */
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


    /**
     * The handler's Boolean is unboxed, and there is no local fallback. A handler failure is
     * thrown to the caller rather than turned into a true or false answer.
     */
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
            // _release returns nothing, so any value invoke returns is discarded and only a thrown
            // exception reaches the caller. The proxy keeps no released flag, so later calls on it
            // still go to the same handler.
            this.m_handler.invoke(_RELEASE, null, this.m_context);
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }
    }


    /**
     * Only the operation name is forwarded, in slot 0. The handler's Request is returned after the
     * cast, with null passing through.
     */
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


    /**
     * policies goes in slot 0 and set_add in slot 1. The policies array is not copied before it is
     * handed over, so the handler receives the caller's own array object.
     */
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


    /**
     * bytes and the other file store operations follow the same path as the CORBA operations
     * above, but they declare oca_abuse and catch it before the generic handler.
     */
    public com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire bytes() throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // Holds null because the operation has no parameters. Passing this variable has the same
        // effect as the literal null used by the CORBA no-argument methods.
        java.lang.Object[] args = null;
        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire _result;

        try {
            // The Int64sWire reply is cast without being inspected or converted, and a null reply
            // is returned as null.
            _result = (com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire)this.m_handler.invoke(BYTES, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            // Catching oca_abuse first lets it leave with its own declared type instead of
            // reaching the RuntimeException cast below. Rethrowing the same object keeps its
            // original stack trace.
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * checkout puts the path in slot 0 and timeoutSecs, boxed into a Double, in slot 1. The
     * timeout is not range-checked here, so zero, negative or NaN values go to the handler as they
     * are.
     */
    public com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter checkout(java.lang.String path,double timeoutSecs) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = new java.lang.Object[2];
        args[0] = path;
        args[1] = new java.lang.Double(timeoutSecs);

        com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter _result;

        try {
            // The FileSeqWriter comes from the handler. The proxy keeps no reference to it after
            // returning it.
            _result = (com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter)this.m_handler.invoke(CHECKOUT_JD, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    public void copy(java.lang.String src,java.lang.String dst,boolean overwrite) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = new java.lang.Object[3];
        args[0] = src;
        args[1] = dst;
        // overwrite is boxed into a Boolean after src and dst. Only position identifies each
        // argument, so swapping slots 0 and 1 would give the handler the two paths in the other
        // order, and the compiler could not catch it.
        args[2] = new java.lang.Boolean(overwrite);

        try {
            this.m_handler.invoke(COPY_JJB, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }
    }


    /**
     * counts takes no parameters and unboxes an Integer reply. A null reply becomes a
     * NullPointerException that the generic catch rethrows, not a count of zero.
     */
    public int counts() throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = null;
        int _result;

        try {
            _result = ((java.lang.Integer)this.m_handler.invoke(COUNTS, args, this.m_context)).intValue();
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * diskUsageInfo returns void, so its three results can come back only through the DoubleHolder
     * objects. They are passed by reference in the order total, used, free, and anything the
     * handler stores in their value fields is what the caller reads afterwards. The holders are
     * not reset first, so a holder the handler leaves untouched still shows the value it held
     * before the call.
     */
    public void diskUsageInfo(com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder totalBytes,com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder usedBytes,com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder freeBytes) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = new java.lang.Object[3];
        args[0] = totalBytes;
        args[1] = usedBytes;
        args[2] = freeBytes;

        try {
            this.m_handler.invoke(DISK_USAGE_INFO_CCC, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }
    }


    /**
     * exists unboxes a Boolean reply. When the handler throws oca_abuse, no answer is returned at
     * all, so that case cannot be read as false.
     */
    public boolean exists(java.lang.String src) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = new java.lang.Object[1];
        args[0] = src;

        boolean _result;

        try {
            _result = ((java.lang.Boolean)this.m_handler.invoke(EXISTS_J, args, this.m_context)).booleanValue();
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * free declares no checked exception, so unlike its neighbours it has no separate oca_abuse
     * catch. Anything the handler throws goes to the single generic catch below.
     */
    public void free()
    {
        java.lang.Object[] args = null;
        try {
            this.m_handler.invoke(FREE, args, this.m_context);
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }
    }


    /**
     * The given string goes unchanged into slot 0 under FREE_LOCAL_FILE_READER_J, and nothing is
     * returned.
     */
    public void freeLocalFileReader(java.lang.String locallyAccessableFile) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = new java.lang.Object[1];
        args[0] = locallyAccessableFile;

        try {
            this.m_handler.invoke(FREE_LOCAL_FILE_READER_J, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }
    }


    /**
     * The writer counterpart of freeLocalFileReader: the same one-slot argument array, but sent
     * under FREE_LOCAL_FILE_WRITER_J, so the handler sees a distinct operation.
     */
    public void freeLocalFileWriter(java.lang.String locallyAccessableFile) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = new java.lang.Object[1];
        args[0] = locallyAccessableFile;

        try {
            this.m_handler.invoke(FREE_LOCAL_FILE_WRITER_J, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }
    }


    /**
     * get returns the FileSeqReader the handler supplies. The proxy neither reads from it nor
     * keeps a reference to it after returning.
     */
    public com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader get(java.lang.String path) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = new java.lang.Object[1];
        args[0] = path;

        com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader _result;

        try {
            _result = (com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader)this.m_handler.invoke(GET_J, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * The modification time comes back as an Int64sWire exactly as the handler produced it. No
     * conversion to a Java long or date happens here, and setLastModifiedTime accepts the same
     * type.
     */
    public com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire getLastModifiedTime(java.lang.String path) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = new java.lang.Object[1];
        args[0] = path;

        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire _result;

        try {
            _result = (com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire)this.m_handler.invoke(GET_LAST_MODIFIED_TIME_J, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * No parameters, and the reply is cast to String. No value is cached, so each call reaches the
     * handler again.
     */
    public java.lang.String getLocalHostname() throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = null;
        java.lang.String _result;

        try {
            _result = (java.lang.String)this.m_handler.invoke(GET_LOCAL_HOSTNAME, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * Like the other String getters, this goes to the handler on every call. Repeated calls can
     * return different strings if the handler's answer changes.
     */
    public java.lang.String getLogicalName() throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = null;
        java.lang.String _result;

        try {
            _result = (java.lang.String)this.m_handler.invoke(GET_LOGICAL_NAME, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * The root path string is returned as received. Nothing here joins it with the paths other
     * methods accept.
     */
    public java.lang.String getRootPath() throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = null;
        java.lang.String _result;

        try {
            _result = (java.lang.String)this.m_handler.invoke(GET_ROOT_PATH, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * getSchema is the only operation here that returns float, so the handler's reply has to be a
     * Float object. A Double would fail the cast even though it holds a number, and null would
     * fail the unboxing.
     */
    public float getSchema() throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = null;
        float _result;

        try {
            _result = ((java.lang.Float)this.m_handler.invoke(GET_SCHEMA, args, this.m_context)).floatValue();
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * The temporary path is returned as received, with null passing through. It is fetched anew on
     * every call.
     */
    public java.lang.String getTempPath() throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = null;
        java.lang.String _result;

        try {
            _result = (java.lang.String)this.m_handler.invoke(GET_TEMP_PATH, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * getVersion and versionInfo use separate Method constants, so the handler receives them as
     * distinct operations even though both return a String.
     */
    public java.lang.String getVersion() throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = null;
        java.lang.String _result;

        try {
            _result = (java.lang.String)this.m_handler.invoke(GET_VERSION, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * isDir is a separate handler call from isFile and exists. Nothing here derives one answer
     * from another, so checking several of them for one path costs one call each.
     */
    public boolean isDir(java.lang.String src) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = new java.lang.Object[1];
        args[0] = src;

        boolean _result;

        try {
            _result = ((java.lang.Boolean)this.m_handler.invoke(IS_DIR_J, args, this.m_context)).booleanValue();
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * Same shape as isDir under IS_FILE_J. The src string is passed through without being
     * normalised.
     */
    public boolean isFile(java.lang.String src) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = new java.lang.Object[1];
        args[0] = src;

        boolean _result;

        try {
            _result = ((java.lang.Boolean)this.m_handler.invoke(IS_FILE_J, args, this.m_context)).booleanValue();
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * The FileProp array is returned as the handler produced it. An empty array and null both pass
     * through unchanged and stay distinct for the caller.
     */
    public com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileProp[] listing(java.lang.String path) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = new java.lang.Object[1];
        args[0] = path;

        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileProp[] _result;

        try {
            _result = (com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileProp[])this.m_handler.invoke(LISTING_J, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * The file name goes in slot 0, and the String reply is returned after the cast, with null
     * passing through.
     */
    public java.lang.String manageLocalFileReader(java.lang.String file) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = new java.lang.Object[1];
        args[0] = file;

        java.lang.String _result;

        try {
            _result = (java.lang.String)this.m_handler.invoke(MANAGE_LOCAL_FILE_READER_J, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * fileName, uniqueInMachineKey and the boxed Overwrite flag fill slots 0 to 2, matching the
     * String, String, boolean list of MANAGE_LOCAL_FILE_WRITER_JJB. copy has the same parameter
     * shape, so the Method constant is the only thing that tells the two calls apart at the
     * handler.
     */
    public java.lang.String manageLocalFileWriter(java.lang.String fileName,java.lang.String uniqueInMachineKey,boolean Overwrite) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = new java.lang.Object[3];
        args[0] = fileName;
        args[1] = uniqueInMachineKey;
        args[2] = new java.lang.Boolean(Overwrite);

        java.lang.String _result;

        try {
            _result = (java.lang.String)this.m_handler.invoke(MANAGE_LOCAL_FILE_WRITER_JJB, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * put returns a FileSeqWriter and can also report through localFile. The StringHolder is
     * handed over by reference in slot 2, so a string the handler stores in it is visible to the
     * caller alongside the returned writer.
     */
    public com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter put(java.lang.String path,double timeoutSecs,com.dranetor.thirdparty.org.omg.CORBA.StringHolder localFile) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = new java.lang.Object[3];
        args[0] = path;
        // A timeout of 30.0 travels as a Double wrapping 30.0 at index 1, between the path and the
        // holder.
        args[1] = new java.lang.Double(timeoutSecs);
        args[2] = localFile;

        com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter _result;

        try {
            _result = (com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter)this.m_handler.invoke(PUT_JDC, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * putUnique places dir, prefix and suffix in slots 0 to 2, the boxed timeout in slot 3 and the
     * holder in slot 4. Because the first three are all Strings, reordering them here would
     * compile and silently change what the handler receives.
     */
    public com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter putUnique(java.lang.String dir,java.lang.String prefix,java.lang.String suffix,double timeoutSecs,com.dranetor.thirdparty.org.omg.CORBA.StringHolder localFile) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = new java.lang.Object[5];
        args[0] = dir;
        args[1] = prefix;
        args[2] = suffix;
        args[3] = new java.lang.Double(timeoutSecs);
        args[4] = localFile;

        com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter _result;

        try {
            _result = (com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter)this.m_handler.invoke(PUT_UNIQUE_JJJDC, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * remove forwards one path and returns nothing. Only the absence of an exception shows that
     * the handler accepted the call.
     */
    public void remove(java.lang.String path) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = new java.lang.Object[1];
        args[0] = path;

        try {
            this.m_handler.invoke(REMOVE_J, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }
    }


    /**
     * The path goes in slot 0 and t in slot 1, passed by reference without conversion. It uses the
     * same Int64sWire value type that getLastModifiedTime returns.
     */
    public void setLastModifiedTime(java.lang.String path,com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire t) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = new java.lang.Object[2];
        args[0] = path;
        args[1] = t;

        try {
            this.m_handler.invoke(SET_LAST_MODIFIED_TIME_JC, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }
    }


    /**
     * size also reports through Int64sWire rather than a Java long, the same wire type that bytes
     * and getLastModifiedTime return.
     */
    public com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire size(java.lang.String src) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = new java.lang.Object[1];
        args[0] = src;

        com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire _result;

        try {
            _result = (com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire)this.m_handler.invoke(SIZE_J, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    public int subCounts(java.lang.String path,boolean recursive) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = new java.lang.Object[2];
        args[0] = path;
        // recursive is boxed into a Boolean at slot 1, after the path. Unlike counts, this
        // operation takes both a path and that flag.
        args[1] = new java.lang.Boolean(recursive);

        int _result;

        try {
            // A null or non-Integer reply fails here and is rethrown by the generic catch.
            _result = ((java.lang.Integer)this.m_handler.invoke(SUB_COUNTS_JB, args, this.m_context)).intValue();
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * versionInfo has no parameters and returns the handler's String. It is sent under its own
     * VERSION_INFO constant, distinct from getVersion.
     */
    public java.lang.String versionInfo() throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        java.lang.Object[] args = null;
        java.lang.String _result;

        try {
            _result = (java.lang.String)this.m_handler.invoke(VERSION_INFO, args, this.m_context);
        } catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse abuse) {
            throw abuse;
        } catch (java.lang.Exception _ex) {
            throw (java.lang.RuntimeException)_ex;
        }

        return _result;
    }


    /**
     * The ORB's Object also declares the older _get_interface; it is answered as _get_interface_def.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        // This makes a single handler call, through _get_interface_def. A null reply passes the
        // cast, while an object that is not an InterfaceDef makes this call fail with
        // ClassCastException. This method has no try block, so that exception reaches the caller
        // directly.
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef)_get_interface_def();
    }
} // end of _FileStoreProxy

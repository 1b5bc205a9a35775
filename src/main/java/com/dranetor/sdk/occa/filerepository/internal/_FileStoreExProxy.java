package com.dranetor.sdk.occa.filerepository.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileProp;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStore;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreExOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.StringPair;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.Context;
import com.dranetor.thirdparty.org.omg.CORBA.ContextList;
import com.dranetor.thirdparty.org.omg.CORBA.DomainManager;
import com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder;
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
 * The underscore-prefixed members come from the ORB object contract; they go through the same
 * handler as the file operations, so callers can use one instance both as a file store and as an
 * object reference.
 */
class _FileStoreExProxy
implements FileStoreExOperations, FileStore, IDLEntity
{
    /**
     * Reflective handles for the ORB-level operations. Each is resolved on the ORB Object
     * interface in the static initializer and passed as the first argument of invoke, so the
     * handler can tell which operation is being called.
     */
    private static final Method _CREATE_REQUEST;
    /**
     * _create_request has two overloads, and this handle names the six-argument form that adds an
     * ExceptionList and a ContextList; the handler tells the two apart only by the parameter list
     * of the Method it receives.
     */
    private static final Method _CREATE_REQUEST_2;
    private static final Method _DUPLICATE;
    private static final Method _GET_DOMAIN_MANAGERS;
    private static final Method _GET_INTERFACE_DEF;
    private static final Method _GET_POLICY;
    private static final Method _HASH;
    private static final Method _IS_A;
    private static final Method _IS_EQUIVALENT;
    private static final Method _NON_EXISTENT;
    private static final Method _RELEASE;
    private static final Method _REQUEST;
    private static final Method _SET_POLICY_OVERRIDE;
    /**
     * Handles for the file store operations. All of them are looked up on FileStoreOperations
     * except CHECKOUT_FOR_APPEND, which is resolved on FileStoreExOperations.
     */
    private static final Method BYTES;
    private static final Method CHECKOUT;
    private static final Method CHECKOUT_FOR_APPEND;
    private static final Method COPY;
    private static final Method COUNTS;
    private static final Method DISK_USAGE_INFO;
    private static final Method EXISTS;
    private static final Method FREE;
    private static final Method FREE_LOCAL_FILE_READER;
    private static final Method FREE_LOCAL_FILE_WRITER;
    private static final Method GET;
    private static final Method GET_LAST_MODIFIED_TIME;
    private static final Method GET_LOCAL_HOSTNAME;
    private static final Method GET_LOGICAL_NAME;
    private static final Method GET_ROOT_PATH;
    private static final Method GET_SCHEMA;
    private static final Method GET_TEMP_PATH;
    private static final Method GET_VERSION;
    private static final Method IS_DIR;
    private static final Method IS_FILE;
    private static final Method LISTING;
    private static final Method MANAGE_LOCAL_FILE_READER;
    private static final Method MANAGE_LOCAL_FILE_WRITER;
    private static final Method PUT;
    private static final Method PUT_UNIQUE;
    private static final Method REMOVE;
    private static final Method SET_LAST_MODIFIED_TIME;
    private static final Method SIZE;
    private static final Method SUB_COUNTS;
    private static final Method VERSION_INFO;
    /**
     * Target of each forwarded call. Apart from the context map, the proxy keeps no state of its
     * own, so every result a caller sees is whatever this handler returned or threw.
     */
    private IProxyHandler m_handler;
    /**
     * Passed unchanged as the third argument of each invoke call, so replacing it affects only
     * calls made after the change.
     */
    private Map m_context;

    /**
     * Uses the NO_CONTEXT constant from the handler interface, so callers that have no context to
     * supply still send a defined value.
     */
    _FileStoreExProxy(IProxyHandler handler)
    {
        this.m_handler = handler;
        this.m_context = IProxyHandler.NO_CONTEXT;
    }

    /**
     * Stores the caller's map reference as is, without copying it; later changes the caller makes
     * to that same map are therefore visible to every following call.
     */
    _FileStoreExProxy(IProxyHandler handler, Map context)
    {
        this.m_handler = handler;
        this.m_context = context;
    }
    /**
     * Returns the map object currently sent with each call, not a copy of it.
     */
    public Map getContext()
    {
        return this.m_context;
    }
    /**
     * Takes effect from the next forwarded call onward; the map is stored exactly as given.
     */
    public void setContext(Map context)
    {
        this.m_context = context;
    }
    /**
     * The four arguments are placed in declaration order, which must match the parameter list
     * resolved for _CREATE_REQUEST so that the handler can apply them positionally.
     */
    public Request _create_request(Context ctx, String operation, NVList args, NamedValue r)
    {
        Object[] params = { ctx, operation, args, r };
        try
        {
            Object returnValue = this.m_handler.invoke(_CREATE_REQUEST, params, this.m_context);
            return (Request)returnValue;
        }
        catch (Exception ex)
        {
            // This method declares no checked exception, so anything the handler throws leaves
            // through the RuntimeException cast; the same two-line pattern closes each ORB-level
            // operation.
            throw (RuntimeException)ex;
        }
    }
    public Request _create_request(Context ctx, String operation, NVList args, NamedValue r, ExceptionList exceptions, ContextList contexts)
    {
        Object[] params = { ctx, operation, args, r, exceptions, contexts };
        try
        {
            Object returnValue = this.m_handler.invoke(_CREATE_REQUEST_2, params, this.m_context);
            return (Request)returnValue;
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }
    /**
     * No-argument operations pass null instead of an empty array as the parameter list; every one
     * of them in this class does so, matching the null parameter-type lists used when their
     * handles are resolved.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate()
    {
        try
        {
            Object returnValue = this.m_handler.invoke(_DUPLICATE, null, this.m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object)returnValue;
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }
    /**
     * The handler's reply is cast to a DomainManager array and returned as is, with no copying.
     */
    public DomainManager[] _get_domain_managers()
    {
        try
        {
            Object returnValue = this.m_handler.invoke(_GET_DOMAIN_MANAGERS, null, this.m_context);
            return (DomainManager[])returnValue;
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }
    /**
     * _get_interface at the end of the class also reaches the handler through this method and then
     * casts this same reply to InterfaceDef.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def()
    {
        try
        {
            Object returnValue = this.m_handler.invoke(_GET_INTERFACE_DEF, null, this.m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object)returnValue;
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }
    /**
     * The int policy type is boxed into an Integer because the array holds objects, while the
     * handle declares Integer.TYPE. This is the usual reflective pairing of a primitive parameter
     * with a wrapped argument.
     */
    public Policy _get_policy(int policyType)
    {
        Object[] params = { new Integer(policyType) };
        try
        {
            Object returnValue = this.m_handler.invoke(_GET_POLICY, params, this.m_context);
            return (Policy)returnValue;
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }
    /**
     * Example: _hash(100) sends an array holding Integer 100 and unboxes the Integer the handler
     * returns. This method does not check that value against the maximum.
     */
    public int _hash(int maximum)
    {
        Object[] params = { new Integer(maximum) };
        try
        {
            Object returnValue = this.m_handler.invoke(_HASH, params, this.m_context);
            return ((Integer)returnValue).intValue();
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }
    /**
     * The repository id is forwarded unchanged, and the reply must be a Boolean for the unboxing
     * cast to succeed.
     */
    public boolean _is_a(String repositoryId)
    {
        Object[] params = { repositoryId };
        try
        {
            Object returnValue = this.m_handler.invoke(_IS_A, params, this.m_context);
            return ((Boolean)returnValue).booleanValue();
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }
    /**
     * The other reference is the sole argument, so equivalence is decided entirely on the handler
     * side.
     */
    public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object other)
    {
        Object[] params = { other };
        try
        {
            Object returnValue = this.m_handler.invoke(_IS_EQUIVALENT, params, this.m_context);
            return ((Boolean)returnValue).booleanValue();
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }
    /**
     * Has no parameters; the Boolean reply is unboxed into the primitive result.
     */
    public boolean _non_existent()
    {
        try
        {
            Object returnValue = this.m_handler.invoke(_NON_EXISTENT, null, this.m_context);
            return ((Boolean)returnValue).booleanValue();
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }
    /**
     * Because the operation is void, any value the handler returns is discarded, and only an
     * exception signals a problem.
     */
    public void _release()
    {
        try
        {
            this.m_handler.invoke(_RELEASE, null, this.m_context);
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }
    /**
     * The operation name is forwarded unchanged, and the reply is cast to Request.
     */
    public Request _request(String operation)
    {
        Object[] params = { operation };
        try
        {
            Object returnValue = this.m_handler.invoke(_REQUEST, params, this.m_context);
            return (Request)returnValue;
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }
    /**
     * Both the policy array and the override type go into the array as the same objects, and the
     * returned reference is cast to the ORB Object type.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(Policy[] policies, SetOverrideType overrideType)
    {
        Object[] params = { policies, overrideType };
        try
        {
            Object returnValue = this.m_handler.invoke(_SET_POLICY_OVERRIDE, params, this.m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object)returnValue;
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }
    /**
     * The oca_abuse branch comes first, so the operation's declared exception reaches the caller
     * with its own type instead of going through the RuntimeException cast below. Every file
     * operation that declares oca_abuse repeats this order.
     */
    public Int64sWire bytes()
    throws oca_abuse
    {
        try
        {
            // The Int64sWire reply is returned as the handler produced it; sizes and modification
            // times below use the same type.
            Object returnValue = this.m_handler.invoke(BYTES, null, this.m_context);
            return (Int64sWire)returnValue;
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
     * sec is boxed as a Double to match the Double.TYPE slot in the CHECKOUT handle, and the
     * returned FileSeqWriter is whatever the handler produced for the named file.
     */
    public FileSeqWriter checkout(String name, double sec)
    throws oca_abuse
    {
        Object[] params = { name, new Double(sec) };
        try
        {
            Object returnValue = this.m_handler.invoke(CHECKOUT, params, this.m_context);
            return (FileSeqWriter)returnValue;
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
     * Same argument layout as checkout, but dispatched with the handle resolved on
     * FileStoreExOperations, the only file operation taken from that interface.
     */
    public FileSeqWriter checkoutForAppend(String name, double sec)
    throws oca_abuse
    {
        Object[] params = { name, new Double(sec) };
        try
        {
            Object returnValue = this.m_handler.invoke(CHECKOUT_FOR_APPEND, params, this.m_context);
            return (FileSeqWriter)returnValue;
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
     * overwrite is boxed as a Boolean after the source and destination strings. Because the call
     * is void, the caller learns of a failure only through an exception.
     */
    public void copy(String src, String dst, boolean overwrite)
    throws oca_abuse
    {
        Object[] params = { src, dst, new Boolean(overwrite) };
        try
        {
            this.m_handler.invoke(COPY, params, this.m_context);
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
     * The count arrives as an Integer and is unboxed into the int result.
     */
    public int counts()
    throws oca_abuse
    {
        try
        {
            Object returnValue = this.m_handler.invoke(COUNTS, null, this.m_context);
            return ((Integer)returnValue).intValue();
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
     * The three DoubleHolder objects go into the array by reference, and this is how a void call
     * yields results. After it returns, the caller reads whatever values the handler stored in the
     * same holders.
     */
    public void diskUsageInfo(DoubleHolder outNumBytesInRepository, DoubleHolder outNumFilesInRepository, DoubleHolder outNumFiles4Repository)
    throws oca_abuse
    {
        Object[] params = new Object[] { outNumBytesInRepository, outNumFilesInRepository, outNumFiles4Repository };
        try
        {
            this.m_handler.invoke(DISK_USAGE_INFO, params, this.m_context);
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
     * The path is the sole argument, and the Boolean reply is unboxed.
     */
    public boolean exists(String path)
    throws oca_abuse
    {
        Object[] params = { path };
        try
        {
            Object returnValue = this.m_handler.invoke(EXISTS, params, this.m_context);
            return ((Boolean)returnValue).booleanValue();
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
     * free declares no oca_abuse, so, like the ORB-level operations, it has only the generic
     * catch.
     */
    public void free()
    {
        try
        {
            this.m_handler.invoke(FREE, null, this.m_context);
        }
        catch (Exception ex)
        {
            throw (RuntimeException)ex;
        }
    }
    /**
     * The proxy keeps no record of the file names involved; the string is sent exactly as given.
     */
    public void freeLocalFileReader(String fileToDestroy)
    throws oca_abuse
    {
        Object[] params = { fileToDestroy };
        try
        {
            this.m_handler.invoke(FREE_LOCAL_FILE_READER, params, this.m_context);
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
     * Mirrors freeLocalFileReader but uses the writer handle; the file name is forwarded
     * unchanged.
     */
    public void freeLocalFileWriter(String filename)
    throws oca_abuse
    {
        Object[] params = { filename };
        try
        {
            this.m_handler.invoke(FREE_LOCAL_FILE_WRITER, params, this.m_context);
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
     * The name is forwarded, and the reply is cast to FileSeqReader, through which the caller
     * reads the file.
     */
    public FileSeqReader get(String name)
    throws oca_abuse
    {
        Object[] params = { name };
        try
        {
            Object returnValue = this.m_handler.invoke(GET, params, this.m_context);
            return (FileSeqReader)returnValue;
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
     * Returns the time as the handler's Int64sWire object; setLastModifiedTime takes the same type
     * back.
     */
    public Int64sWire getLastModifiedTime(String path)
    throws oca_abuse
    {
        Object[] params = { path };
        try
        {
            Object returnValue = this.m_handler.invoke(GET_LAST_MODIFIED_TIME, params, this.m_context);
            return (Int64sWire)returnValue;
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
     * Like getLogicalName, getRootPath, getTempPath, getVersion and versionInfo, this sends a null
     * parameter array and casts the reply to String.
     */
    public String getLocalHostname()
    throws oca_abuse
    {
        try
        {
            Object returnValue = this.m_handler.invoke(GET_LOCAL_HOSTNAME, null, this.m_context);
            return (String)returnValue;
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
    public String getLogicalName()
    throws oca_abuse
    {
        try
        {
            Object returnValue = this.m_handler.invoke(GET_LOGICAL_NAME, null, this.m_context);
            return (String)returnValue;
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
    public String getRootPath()
    throws oca_abuse
    {
        try
        {
            Object returnValue = this.m_handler.invoke(GET_ROOT_PATH, null, this.m_context);
            return (String)returnValue;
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
     * The only float-valued operation here: the reply must be a Float, and it is unboxed with
     * floatValue.
     */
    public float getSchema()
    throws oca_abuse
    {
        try
        {
            Object returnValue = this.m_handler.invoke(GET_SCHEMA, null, this.m_context);
            return ((Float)returnValue).floatValue();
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
    public String getTempPath()
    throws oca_abuse
    {
        try
        {
            Object returnValue = this.m_handler.invoke(GET_TEMP_PATH, null, this.m_context);
            return (String)returnValue;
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
    public String getVersion()
    throws oca_abuse
    {
        try
        {
            Object returnValue = this.m_handler.invoke(GET_VERSION, null, this.m_context);
            return (String)returnValue;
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
     * The path is the sole argument, and the Boolean reply is unboxed; isFile below differs only
     * in the handle it sends.
     */
    public boolean isDir(String path)
    throws oca_abuse
    {
        Object[] params = { path };
        try
        {
            Object returnValue = this.m_handler.invoke(IS_DIR, params, this.m_context);
            return ((Boolean)returnValue).booleanValue();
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
    public boolean isFile(String path)
    throws oca_abuse
    {
        Object[] params = { path };
        try
        {
            Object returnValue = this.m_handler.invoke(IS_FILE, params, this.m_context);
            return ((Boolean)returnValue).booleanValue();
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
     * The handler's FileProp array is returned as given. This method adds no filtering, sorting or
     * copying.
     */
    public FileProp[] listing(String path)
    throws oca_abuse
    {
        Object[] params = { path };
        try
        {
            Object returnValue = this.m_handler.invoke(LISTING, params, this.m_context);
            return (FileProp[])returnValue;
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
     * The local path is forwarded as the sole argument, and the String reply is passed back
     * unchanged.
     */
    public String manageLocalFileReader(String localPath)
    throws oca_abuse
    {
        Object[] params = { localPath };
        try
        {
            Object returnValue = this.m_handler.invoke(MANAGE_LOCAL_FILE_READER, params, this.m_context);
            return (String)returnValue;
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
     * The arguments go in declaration order: mimeType, localPath, then destroy boxed as a Boolean
     * to fill the Boolean.TYPE slot in the handle.
     */
    public String manageLocalFileWriter(String mimeType, String localPath, boolean destroy)
    throws oca_abuse
    {
        Object[] params = { mimeType, localPath, new Boolean(destroy) };
        try
        {
            Object returnValue = this.m_handler.invoke(MANAGE_LOCAL_FILE_WRITER, params, this.m_context);
            return (String)returnValue;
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
     * full_path is a StringHolder passed by reference, so besides the returned writer the caller
     * can read whatever path the handler stored in it.
     */
    public FileSeqWriter put(String name, double sec, StringHolder full_path)
    throws oca_abuse
    {
        Object[] params = { name, new Double(sec), full_path };
        try
        {
            Object returnValue = this.m_handler.invoke(PUT, params, this.m_context);
            return (FileSeqWriter)returnValue;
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
     * The arguments go in the order path, prefix, suffix, secs, name. name is the StringHolder
     * through which the handler can report the file name, while the writer is the return value.
     */
    public FileSeqWriter putUnique(String path, String prefix, String suffix, double secs, StringHolder name)
    throws oca_abuse
    {
        Object[] params = { path, prefix, suffix, new Double(secs), name };
        try
        {
            Object returnValue = this.m_handler.invoke(PUT_UNIQUE, params, this.m_context);
            return (FileSeqWriter)returnValue;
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
     * The path is forwarded; the operation is void, so success means the call returned without an
     * exception.
     */
    public void remove(String path)
    throws oca_abuse
    {
        Object[] params = { path };
        try
        {
            this.m_handler.invoke(REMOVE, params, this.m_context);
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
    public void remapSessions(StringPair[] io_sessionIdRemappings)
    throws oca_abuse
    {
    }
    /**
     * The path and the Int64sWire time object are sent together, and the time is passed as the
     * same object with no conversion.
     */
    public void setLastModifiedTime(String path, Int64sWire lastModTime)
    throws oca_abuse
    {
        Object[] params = { path, lastModTime };
        try
        {
            this.m_handler.invoke(SET_LAST_MODIFIED_TIME, params, this.m_context);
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
     * The reply is cast to Int64sWire, the same type bytes and getLastModifiedTime return.
     */
    public Int64sWire size(String path)
    throws oca_abuse
    {
        Object[] params = { path };
        try
        {
            Object returnValue = this.m_handler.invoke(SIZE, params, this.m_context);
            return (Int64sWire)returnValue;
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
     * info is boxed as a Boolean after the path; the reply arrives as an Integer and is unboxed.
     */
    public int subCounts(String path, boolean info)
    throws oca_abuse
    {
        Object[] params = { path, new Boolean(info) };
        try
        {
            Object returnValue = this.m_handler.invoke(SUB_COUNTS, params, this.m_context);
            return ((Integer)returnValue).intValue();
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
     * No arguments; the String reply is returned unchanged.
     */
    public String versionInfo()
    throws oca_abuse
    {
        try
        {
            Object returnValue = this.m_handler.invoke(VERSION_INFO, null, this.m_context);
            return (String)returnValue;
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
    public void unregisterSessions(String[] io_sessionids)
    throws oca_abuse
    {
    }
    // Resolve the reflective handles passed to the proxy handler for each operation.
    static
    {
        // Each ORB-level handle is looked up on the ORB Object interface rather than on this
        // class, so the handler always receives interface methods.
        Class createRequestClass = com.dranetor.thirdparty.org.omg.CORBA.Object.class;
        String createRequestName = "_create_request";
        // The two _create_request lookups share a name and differ only in these parameter lists.
        // Swapping them would send each overload to the handler under the other's handle.
        Class createRequestParams[] = { Context.class, String.class, NVList.class, NamedValue.class };
        _CREATE_REQUEST = ProxyHelper.method(createRequestClass, createRequestName, createRequestParams);
        Class createRequest2Class = com.dranetor.thirdparty.org.omg.CORBA.Object.class;
        String createRequest2Name = "_create_request";
        Class createRequest2Params[] = { Context.class, String.class, NVList.class, NamedValue.class, ExceptionList.class, ContextList.class };
        _CREATE_REQUEST_2 = ProxyHelper.method(createRequest2Class, createRequest2Name, createRequest2Params);
        Class duplicateClass = com.dranetor.thirdparty.org.omg.CORBA.Object.class;
        String duplicateName = "_duplicate";
        // A null parameter-type list stands for a method with no parameters, and it pairs with the
        // null argument array the matching proxy method passes.
        Class duplicateParams[] = null;
        _DUPLICATE = ProxyHelper.method(duplicateClass, duplicateName, duplicateParams);
        Class getDomainManagersClass = com.dranetor.thirdparty.org.omg.CORBA.Object.class;
        String getDomainManagersName = "_get_domain_managers";
        Class getDomainManagersParams[] = null;
        _GET_DOMAIN_MANAGERS = ProxyHelper.method(getDomainManagersClass, getDomainManagersName, getDomainManagersParams);
        Class getInterfaceDefClass = com.dranetor.thirdparty.org.omg.CORBA.Object.class;
        String getInterfaceDefName = "_get_interface_def";
        Class getInterfaceDefParams[] = null;
        _GET_INTERFACE_DEF = ProxyHelper.method(getInterfaceDefClass, getInterfaceDefName, getInterfaceDefParams);
        Class getPolicyClass = com.dranetor.thirdparty.org.omg.CORBA.Object.class;
        String getPolicyName = "_get_policy";
        // Integer.TYPE, the primitive int class, is required because _get_policy declares an int
        // parameter; Integer.class would name a different signature.
        Class getPolicyParams[] = { Integer.TYPE };
        _GET_POLICY = ProxyHelper.method(getPolicyClass, getPolicyName, getPolicyParams);
        Class hashClass = com.dranetor.thirdparty.org.omg.CORBA.Object.class;
        String hashName = "_hash";
        Class hashParams[] = { Integer.TYPE };
        _HASH = ProxyHelper.method(hashClass, hashName, hashParams);
        Class isAClass = com.dranetor.thirdparty.org.omg.CORBA.Object.class;
        String isAName = "_is_a";
        Class isAParams[] = { String.class };
        _IS_A = ProxyHelper.method(isAClass, isAName, isAParams);
        Class isEquivalentClass = com.dranetor.thirdparty.org.omg.CORBA.Object.class;
        String isEquivalentName = "_is_equivalent";
        Class isEquivalentParams[] = { com.dranetor.thirdparty.org.omg.CORBA.Object.class };
        _IS_EQUIVALENT = ProxyHelper.method(isEquivalentClass, isEquivalentName, isEquivalentParams);
        Class nonExistentClass = com.dranetor.thirdparty.org.omg.CORBA.Object.class;
        String nonExistentName = "_non_existent";
        Class nonExistentParams[] = null;
        _NON_EXISTENT = ProxyHelper.method(nonExistentClass, nonExistentName, nonExistentParams);
        Class releaseClass = com.dranetor.thirdparty.org.omg.CORBA.Object.class;
        String releaseName = "_release";
        Class releaseParams[] = null;
        _RELEASE = ProxyHelper.method(releaseClass, releaseName, releaseParams);
        Class requestClass = com.dranetor.thirdparty.org.omg.CORBA.Object.class;
        String requestName = "_request";
        Class requestParams[] = { String.class };
        _REQUEST = ProxyHelper.method(requestClass, requestName, requestParams);
        Class setPolicyOverrideClass = com.dranetor.thirdparty.org.omg.CORBA.Object.class;
        String setPolicyOverrideName = "_set_policy_override";
        // Policy[].class describes the array parameter of _set_policy_override as a single
        // array-typed slot.
        Class setPolicyOverrideParams[] = { Policy[].class, SetOverrideType.class };
        _SET_POLICY_OVERRIDE = ProxyHelper.method(setPolicyOverrideClass, setPolicyOverrideName, setPolicyOverrideParams);
        // From here on, the file operations are resolved on the interface that declares them,
        // which is mostly FileStoreOperations.
        Class bytesClass = FileStoreOperations.class;
        String bytesName = "bytes";
        Class bytesParams[] = null;
        BYTES = ProxyHelper.method(bytesClass, bytesName, bytesParams);
        Class checkoutClass = FileStoreOperations.class;
        String checkoutName = "checkout";
        Class checkoutParams[] = { String.class, Double.TYPE };
        CHECKOUT = ProxyHelper.method(checkoutClass, checkoutName, checkoutParams);
        // checkoutForAppend is resolved on the extended interface, the only file operation handled
        // this way.
        Class checkoutForAppendClass = FileStoreExOperations.class;
        String checkoutForAppendName = "checkoutForAppend";
        Class checkoutForAppendParams[] = { String.class, Double.TYPE };
        CHECKOUT_FOR_APPEND = ProxyHelper.method(checkoutForAppendClass, checkoutForAppendName, checkoutForAppendParams);
        Class copyClass = FileStoreOperations.class;
        String copyName = "copy";
        Class copyParams[] = { String.class, String.class, Boolean.TYPE };
        COPY = ProxyHelper.method(copyClass, copyName, copyParams);
        Class countsClass = FileStoreOperations.class;
        String countsName = "counts";
        Class countsParams[] = null;
        COUNTS = ProxyHelper.method(countsClass, countsName, countsParams);
        Class diskUsageInfoClass = FileStoreOperations.class;
        String diskUsageInfoName = "diskUsageInfo";
        // Holder classes are listed by their own type, so the lookup matches the out-parameter
        // signature of diskUsageInfo.
        Class diskUsageInfoParams[] = { DoubleHolder.class, DoubleHolder.class, DoubleHolder.class };
        DISK_USAGE_INFO = ProxyHelper.method(diskUsageInfoClass, diskUsageInfoName, diskUsageInfoParams);
        Class existsClass = FileStoreOperations.class;
        String existsName = "exists";
        Class existsParams[] = { String.class };
        EXISTS = ProxyHelper.method(existsClass, existsName, existsParams);
        Class freeClass = FileStoreOperations.class;
        String freeName = "free";
        Class freeParams[] = null;
        FREE = ProxyHelper.method(freeClass, freeName, freeParams);
        Class freeLocalFileReaderClass = FileStoreOperations.class;
        String freeLocalFileReaderName = "freeLocalFileReader";
        Class freeLocalFileReaderParams[] = { String.class };
        FREE_LOCAL_FILE_READER = ProxyHelper.method(freeLocalFileReaderClass, freeLocalFileReaderName, freeLocalFileReaderParams);
        Class freeLocalFileWriterClass = FileStoreOperations.class;
        String freeLocalFileWriterName = "freeLocalFileWriter";
        Class freeLocalFileWriterParams[] = { String.class };
        FREE_LOCAL_FILE_WRITER = ProxyHelper.method(freeLocalFileWriterClass, freeLocalFileWriterName, freeLocalFileWriterParams);
        // The local named getClass is only a variable; it neither calls nor replaces
        // Object.getClass, because Java keeps variable and method names apart.
        Class getClass = FileStoreOperations.class;
        String getName = "get";
        Class getParams[] = { String.class };
        GET = ProxyHelper.method(getClass, getName, getParams);
        Class getLastModifiedTimeClass = FileStoreOperations.class;
        String getLastModifiedTimeName = "getLastModifiedTime";
        Class getLastModifiedTimeParams[] = { String.class };
        GET_LAST_MODIFIED_TIME = ProxyHelper.method(getLastModifiedTimeClass, getLastModifiedTimeName, getLastModifiedTimeParams);
        Class getLocalHostnameClass = FileStoreOperations.class;
        String getLocalHostnameName = "getLocalHostname";
        Class getLocalHostnameParams[] = null;
        GET_LOCAL_HOSTNAME = ProxyHelper.method(getLocalHostnameClass, getLocalHostnameName, getLocalHostnameParams);
        Class getLogicalNameClass = FileStoreOperations.class;
        String getLogicalNameName = "getLogicalName";
        Class getLogicalNameParams[] = null;
        GET_LOGICAL_NAME = ProxyHelper.method(getLogicalNameClass, getLogicalNameName, getLogicalNameParams);
        Class getRootPathClass = FileStoreOperations.class;
        String getRootPathName = "getRootPath";
        Class getRootPathParams[] = null;
        GET_ROOT_PATH = ProxyHelper.method(getRootPathClass, getRootPathName, getRootPathParams);
        Class getSchemaClass = FileStoreOperations.class;
        String getSchemaName = "getSchema";
        Class getSchemaParams[] = null;
        GET_SCHEMA = ProxyHelper.method(getSchemaClass, getSchemaName, getSchemaParams);
        Class getTempPathClass = FileStoreOperations.class;
        String getTempPathName = "getTempPath";
        Class getTempPathParams[] = null;
        GET_TEMP_PATH = ProxyHelper.method(getTempPathClass, getTempPathName, getTempPathParams);
        Class getVersionClass = FileStoreOperations.class;
        String getVersionName = "getVersion";
        Class getVersionParams[] = null;
        GET_VERSION = ProxyHelper.method(getVersionClass, getVersionName, getVersionParams);
        Class isDirClass = FileStoreOperations.class;
        String isDirName = "isDir";
        Class isDirParams[] = { String.class };
        IS_DIR = ProxyHelper.method(isDirClass, isDirName, isDirParams);
        Class isFileClass = FileStoreOperations.class;
        String isFileName = "isFile";
        Class isFileParams[] = { String.class };
        IS_FILE = ProxyHelper.method(isFileClass, isFileName, isFileParams);
        Class listingClass = FileStoreOperations.class;
        String listingName = "listing";
        Class listingParams[] = { String.class };
        LISTING = ProxyHelper.method(listingClass, listingName, listingParams);
        Class manageLocalFileReaderClass = FileStoreOperations.class;
        String manageLocalFileReaderName = "manageLocalFileReader";
        Class manageLocalFileReaderParams[] = { String.class };
        MANAGE_LOCAL_FILE_READER = ProxyHelper.method(manageLocalFileReaderClass, manageLocalFileReaderName, manageLocalFileReaderParams);
        Class manageLocalFileWriterClass = FileStoreOperations.class;
        String manageLocalFileWriterName = "manageLocalFileWriter";
        Class manageLocalFileWriterParams[] = { String.class, String.class, Boolean.TYPE };
        MANAGE_LOCAL_FILE_WRITER = ProxyHelper.method(manageLocalFileWriterClass, manageLocalFileWriterName, manageLocalFileWriterParams);
        Class putClass = FileStoreOperations.class;
        String putName = "put";
        // StringHolder.class together with Double.TYPE reproduces the signature of put: a name, a
        // primitive double and a holder.
        Class putParams[] = { String.class, Double.TYPE, StringHolder.class };
        PUT = ProxyHelper.method(putClass, putName, putParams);
        Class putUniqueClass = FileStoreOperations.class;
        String putUniqueName = "putUnique";
        Class putUniqueParams[] = { String.class, String.class, String.class, Double.TYPE, StringHolder.class };
        PUT_UNIQUE = ProxyHelper.method(putUniqueClass, putUniqueName, putUniqueParams);
        Class removeClass = FileStoreOperations.class;
        String removeName = "remove";
        Class removeParams[] = { String.class };
        REMOVE = ProxyHelper.method(removeClass, removeName, removeParams);
        Class setLastModifiedTimeClass = FileStoreOperations.class;
        String setLastModifiedTimeName = "setLastModifiedTime";
        // Int64sWire.class is listed as is, so the lookup matches setLastModifiedTime taking the
        // wire type rather than a primitive long.
        Class setLastModifiedTimeParams[] = { String.class, Int64sWire.class };
        SET_LAST_MODIFIED_TIME = ProxyHelper.method(setLastModifiedTimeClass, setLastModifiedTimeName, setLastModifiedTimeParams);
        Class sizeClass = FileStoreOperations.class;
        String sizeName = "size";
        Class sizeParams[] = { String.class };
        SIZE = ProxyHelper.method(sizeClass, sizeName, sizeParams);
        Class subCountsClass = FileStoreOperations.class;
        String subCountsName = "subCounts";
        Class subCountsParams[] = { String.class, Boolean.TYPE };
        SUB_COUNTS = ProxyHelper.method(subCountsClass, subCountsName, subCountsParams);
        Class versionInfoClass = FileStoreOperations.class;
        String versionInfoName = "versionInfo";
        Class versionInfoParams[] = null;
        // Every handle field is a blank static final, so each must be assigned exactly once in
        // this block for the class to compile. All of them are ready before any instance can
        // forward a call.
        VERSION_INFO = ProxyHelper.method(versionInfoClass, versionInfoName, versionInfoParams);
    }

    /**
     * The ORB's Object also declares the older _get_interface; it is answered as _get_interface_def.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        // Triggers one handler call through _get_interface_def and casts its reply from the ORB
        // Object type to InterfaceDef.
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef)_get_interface_def();
    }
}

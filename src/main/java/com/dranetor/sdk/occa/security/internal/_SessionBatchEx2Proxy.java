/*
 * Forwards every SessionBatchEx2 call, including the CORBA object operations, to an IProxyHandler
 * and does no work of its own. Each public method packs its parameters into an Object array and
 * passes that array to the handler's invoke, together with a cached reflective Method and the
 * current interceptor context map. It then unboxes or casts what comes back. The Method constants
 * are resolved once, at class initialisation, against whichever operations interface or the CORBA
 * Object class declares each operation. The handler is fixed at construction, while the context
 * map can be replaced through setContext and is read fresh on each call.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchInChunk;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchOutStreamHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchEx2;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchEx2Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchExOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionExOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.Context;
import com.dranetor.thirdparty.org.omg.CORBA.ContextList;
import com.dranetor.thirdparty.org.omg.CORBA.DomainManager;
import com.dranetor.thirdparty.org.omg.CORBA.ExceptionList;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.NVList;
import com.dranetor.thirdparty.org.omg.CORBA.NamedValue;
import com.dranetor.thirdparty.org.omg.CORBA.Policy;
import com.dranetor.thirdparty.org.omg.CORBA.Request;
import com.dranetor.thirdparty.org.omg.CORBA.SetOverrideType;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Package-private, so only code in this package can construct it. Every interface method repeats
 * the same pack, invoke and unbox pattern, so a change to result or exception handling has to be
 * made in each method separately.
 */
class _SessionBatchEx2Proxy implements SessionBatchEx2
{

    /**
     * The holder parameters go into the array as the same objects the caller passed, so any value
     * the handler stores in the id and name holders reaches the caller after return.
     */
    public int AdmGetUserId(String user, String lastName, StringHolder id, StringHolder name)
            throws oca_abuse
    {
        // build up args
        Object[] args = { user, lastName, id, name };

        // invoke and return result
        try
        {
            // The Method constant tells the handler which operation is meant. m_context is read at
            // call time, so a setContext made earlier applies to this call.
            Object result = m_handler.invoke(ADM_GET_USER_ID_JJCC, args, m_context);
            // The int result comes back boxed; a null or non-Integer return from the handler would
            // throw NullPointerException or ClassCastException here instead of yielding a value.
            return ((Integer) result).intValue();
        }
        catch (oca_abuse e)
        {
            // The declared oca_abuse is caught first and rethrown unchanged so callers can still
            // catch it by type; without this clause it would fall into the generic cast below.
            throw e;
        }
        catch (Exception e)
        {
            // Any other exception is rethrown unchecked. The cast holds only for a
            // RuntimeException, and a checked exception reaching this point would surface as
            // ClassCastException instead.
            throw (RuntimeException) e;
        }
    }

    /**
     * Same argument order and types as AdmGetUserId; only the Method constant differs, and that
     * constant is all the handler has to tell the two calls apart.
     */
    public int AdmGetUserName(String user, String lastName, StringHolder id, StringHolder name)
            throws oca_abuse
    {
        // build up args
        Object[] args = { user, lastName, id, name };

        // invoke and return result
        try
        {
            // Resolved on SessionOperations under the name AdmGetUserName, which is the handler's
            // only way to distinguish this call from AdmGetUserId.
            Object result = m_handler.invoke(ADM_GET_USER_NAME_JJCC, args, m_context);
            return ((Integer) result).intValue();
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
     * Two plain String inputs and one holder; groupId is the only slot through which a value
     * besides the int result can come back.
     */
    public int AdmValidateGroup(String lastName, String groupName, StringHolder groupId)
            throws oca_abuse
    {
        // build up args
        Object[] args = { lastName, groupName, groupId };

        // invoke and return result
        try
        {
            Object result = m_handler.invoke(ADM_VALIDATE_GROUP_JJC, args, m_context);
            return ((Integer) result).intValue();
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
     * Same shape as AdmValidateGroup with a user instead of a group name; the id holder is passed
     * through for the handler to fill.
     */
    public int AdmValidateUser(String user, String lastName, StringHolder id)
            throws oca_abuse
    {
        // build up args
        Object[] args = { user, lastName, id };

        // invoke and return result
        try
        {
            Object result = m_handler.invoke(ADM_VALIDATE_USER_JJC, args, m_context);
            return ((Integer) result).intValue();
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
     * The byte array is placed in the args array by reference; nothing here copies it, so the
     * handler sees the caller's own array.
     */
    public int AssignAlias(byte[] token)
            throws oca_abuse
    {
        // build up args
        Object[] args = { token };

        // invoke and return result
        try
        {
            // This constant is resolved on SessionBatchEx2Operations, the interface that declares
            // AssignAlias, whereas most session calls resolve on SessionOperations.
            Object result = m_handler.invoke(ASSIGN_ALIAS_B, args, m_context);
            return ((Integer) result).intValue();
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
     * Both passwords travel to the handler as plain String elements of the args array; this proxy
     * does not inspect or alter them.
     */
    public int ChangePassword(String oldPwd, String newPwd)
            throws oca_abuse
    {
        // build up args
        Object[] args = { oldPwd, newPwd };

        // invoke and return result
        try
        {
            Object result = m_handler.invoke(CHANGE_PASSWORD_JJ, args, m_context);
            return ((Integer) result).intValue();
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
     * The two int parameters are boxed with new Integer because the args array holds only objects,
     * so a valid_ms of 30000 reaches the handler as Integer 30000.
     */
    public int GetLogonToken(String user, int valid_ms, int propCount, SeqOctetHolder token)
            throws oca_abuse
    {
        // build up args
        Object[] args = { user, new Integer(valid_ms), new Integer(propCount), token };

        // invoke and return result
        try
        {
            Object result = m_handler.invoke(GET_LOGON_TOKEN_JIIC, args, m_context);
            return ((Integer) result).intValue();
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
     * Differs from GetLogonToken in two ways: its token holder is a StringHolder instead of a
     * SeqOctetHolder, and its Method is resolved on SessionExOperations.
     */
    public int GetLogonTokenEx(String user, int valid_ms, int propCount, StringHolder token)
            throws oca_abuse
    {
        // build up args
        Object[] args = { user, new Integer(valid_ms), new Integer(propCount), token };

        // invoke and return result
        try
        {
            Object result = m_handler.invoke(GET_LOGON_TOKEN_EX_JIIC, args, m_context);
            return ((Integer) result).intValue();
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
     * The IntHolder is the only parameter and the only way besides the returned int for the days
     * value to reach the caller.
     */
    public int GetPasswordExpiry(IntHolder days)
            throws oca_abuse
    {
        // build up args
        Object[] args = { days };

        // invoke and return result
        try
        {
            Object result = m_handler.invoke(GET_PASSWORD_EXPIRY_C, args, m_context);
            return ((Integer) result).intValue();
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
     * The String input authType comes first and the output holder second; this matches the Class
     * array used to look up the constant.
     */
    public int GetSecondaryCredential(String authType, StringHolder credential)
            throws oca_abuse
    {
        // build up args
        Object[] args = { authType, credential };

        // invoke and return result
        try
        {
            Object result = m_handler.invoke(GET_SECONDARY_CREDENTIAL_JC, args, m_context);
            return ((Integer) result).intValue();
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
     * Byte-sequence counterpart of GetSecondaryCredential; its SeqOctetHolder is forwarded
     * unchanged, and its Method comes from SessionBatchEx2Operations.
     */
    public int GetSecondaryCredential2(String authType, SeqOctetHolder credential)
            throws oca_abuse
    {
        // build up args
        Object[] args = { authType, credential };

        // invoke and return result
        try
        {
            Object result = m_handler.invoke(GET_SECONDARY_CREDENTIAL2_JC, args, m_context);
            return ((Integer) result).intValue();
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
     * Every parameter is a holder and none is a plain input, so all four are positions the handler
     * may fill.
     */
    public int GetUserInfo(StringHolder authType, StringHolder userId, StringHolder groupName, StringHolder userName)
            throws oca_abuse
    {
        // build up args
        Object[] args = { authType, userId, groupName, userName };

        // invoke and return result
        try
        {
            Object result = m_handler.invoke(GET_USER_INFO_CCCC, args, m_context);
            return ((Integer) result).intValue();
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
     * Adds a fifth holder, userInfo, to the GetUserInfo argument list; its constant is resolved on
     * SessionBatchEx2Operations instead of SessionOperations.
     */
    public int GetUserInfoEx2(StringHolder authType, StringHolder userId, StringHolder groupName, StringHolder userName, StringHolder userInfo)
            throws oca_abuse
    {
        // build up args
        Object[] args = { authType, userId, groupName, userName, userInfo };

        // invoke and return result
        try
        {
            Object result = m_handler.invoke(GET_USER_INFO_EX2_CCCCC, args, m_context);
            return ((Integer) result).intValue();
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
     * Takes a String user and a SeqOctetHolder, the same holder type as GetLogonToken, but no
     * validity or property count arguments.
     */
    public int GetV7LogonToken(String user, SeqOctetHolder token)
            throws oca_abuse
    {
        // build up args
        Object[] args = { user, token };

        // invoke and return result
        try
        {
            Object result = m_handler.invoke(GET_V7LOGON_TOKEN_JC, args, m_context);
            return ((Integer) result).intValue();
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
     * Declared void, so output can come back only through the BatchOutStreamHolder; its Method is
     * resolved on SessionBatchOperations.
     */
    public void Process(BatchInChunk[] chunks, BatchOutStreamHolder output)
            throws oca_abuse
    {
        // build up args
        Object[] args = { chunks, output };

        // invoke and return result
        try
        {
            // The value invoke returns is discarded, so nothing here depends on what the handler
            // returns for a void operation.
            m_handler.invoke(PROCESS_CC, args, m_context);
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
     * The raw token array is forwarded by reference; the returned int is unboxed the same way as
     * in the other int operations.
     */
    public int ReleaseToken(byte[] token)
            throws oca_abuse
    {
        // build up args
        Object[] args = { token };

        // invoke and return result
        try
        {
            Object result = m_handler.invoke(RELEASE_TOKEN_B, args, m_context);
            return ((Integer) result).intValue();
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
     * String-token variant of ReleaseToken, resolved on SessionExOperations like GetLogonTokenEx.
     */
    public int ReleaseTokenEx(String token)
            throws oca_abuse
    {
        // build up args
        Object[] args = { token };

        // invoke and return result
        try
        {
            Object result = m_handler.invoke(RELEASE_TOKEN_EX_J, args, m_context);
            return ((Integer) result).intValue();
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
     * A single String input and no holder, so the int result is all this call yields.
     */
    public int RemoveSecondaryCredential(String authType)
            throws oca_abuse
    {
        // build up args
        Object[] args = { authType };

        // invoke and return result
        try
        {
            Object result = m_handler.invoke(REMOVE_SECONDARY_CREDENTIAL_J, args, m_context);
            return ((Integer) result).intValue();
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
     * Both arguments are plain Strings, so nothing flows back except the int result.
     */
    public int SetSecondaryCredential(String authType, String credential)
            throws oca_abuse
    {
        // build up args
        Object[] args = { authType, credential };

        // invoke and return result
        try
        {
            Object result = m_handler.invoke(SET_SECONDARY_CREDENTIAL_JJ, args, m_context);
            return ((Integer) result).intValue();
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
     * Byte-array counterpart of SetSecondaryCredential, resolved on SessionBatchEx2Operations; the
     * credential array is passed by reference.
     */
    public int SetSecondaryCredential2(String authType, byte[] credential)
            throws oca_abuse
    {
        // build up args
        Object[] args = { authType, credential };

        // invoke and return result
        try
        {
            Object result = m_handler.invoke(SET_SECONDARY_CREDENTIAL2_JB, args, m_context);
            return ((Integer) result).intValue();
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

    public int UserLogoff()
            throws oca_abuse
    {
        // build up args
        Object[] args = null;

        // invoke and return result
        try
        {
            // With no parameters, args is null rather than an empty array, matching the null
            // parameter-type list used to look up USER_LOGOFF; the handler receives null as the
            // argument array.
            Object result = m_handler.invoke(USER_LOGOFF, args, m_context);
            return ((Integer) result).intValue();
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
     * The CORBA Object operations declare no oca_abuse, so these methods have a single catch that
     * rethrows everything as unchecked.
     */
    public Request _create_request(Context ctx, String operation, NVList arg_list, NamedValue result)
    {
        // build up args
        Object[] args = { ctx, operation, arg_list, result };

        // invoke and return result
        try
        {
            Object retVal;
            retVal = m_handler.invoke(_CREATE_REQUEST_CJCC, args, m_context);
            // The handler's return is cast straight to Request; a null return passes through as
            // null.
            return (Request) retVal;
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * This overload adds the exception and context lists and uses its own constant, whose
     * six-entry Class array keeps it apart from the four-argument lookup.
     */
    public Request _create_request(Context ctx, String operation, NVList arg_list, NamedValue result, ExceptionList exclist, ContextList ctxlist)
    {
        // build up args
        Object[] args = { ctx, operation, arg_list, result, exclist, ctxlist };

        // invoke and return result
        try
        {
            Object retVal;
            retVal = m_handler.invoke(_CREATE_REQUEST_CJCCCC, args, m_context);
            return (Request) retVal;
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * The CORBA housekeeping calls also go through the handler rather than a local implementation,
     * so the handler decides which object _duplicate returns.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate()
    {
        // build up args
        Object[] args = null;

        // invoke and return result
        try
        {
            Object retVal;
            retVal = m_handler.invoke(_DUPLICATE, args, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object) retVal;
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * The result is cast to a DomainManager array as a whole; no element is checked here.
     */
    public DomainManager[] _get_domain_managers()
    {
        // build up args
        Object[] args = null;

        // invoke and return result
        try
        {
            Object retVal;
            retVal = m_handler.invoke(_GET_DOMAIN_MANAGERS, args, m_context);
            return (DomainManager[]) retVal;
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def()
    {
        // build up args
        Object[] args = null;

        // invoke and return result
        try
        {
            Object retVal;
            retVal = m_handler.invoke(_GET_INTERFACE_DEF, args, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object) retVal;
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * policy_type is boxed to Integer for the object array, and the Method lookup uses int.class
     * so that the primitive signature matches.
     */
    public Policy _get_policy(int policy_type)
    {
        // build up args
        Object[] args = { new Integer(policy_type) };

        // invoke and return result
        try
        {
            Object retVal;
            retVal = m_handler.invoke(_GET_POLICY_I, args, m_context);
            return (Policy) retVal;
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * maximum is boxed on the way in and the Integer result is unboxed on the way out, so a null
     * return would throw NullPointerException.
     */
    public int _hash(int maximum)
    {
        // build up args
        Object[] args = { new Integer(maximum) };

        // invoke and return result
        try
        {
            Object retVal;
            retVal = m_handler.invoke(_HASH_I, args, m_context);
            return ((Integer) retVal).intValue();
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * The handler must return a Boolean; it is unboxed, and a null would throw
     * NullPointerException.
     */
    public boolean _is_a(String repositoryId)
    {
        // build up args
        Object[] args = { repositoryId };

        // invoke and return result
        try
        {
            Object retVal;
            retVal = m_handler.invoke(_IS_A_J, args, m_context);
            return ((Boolean) retVal).booleanValue();
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * The other object is forwarded as given, so the handler, not this proxy, decides equivalence.
     */
    public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object other_object)
    {
        // build up args
        Object[] args = { other_object };

        // invoke and return result
        try
        {
            Object retVal;
            retVal = m_handler.invoke(_IS_EQUIVALENT_C, args, m_context);
            return ((Boolean) retVal).booleanValue();
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * No-argument operation, so args is null here, as in UserLogoff.
     */
    public boolean _non_existent()
    {
        // build up args
        Object[] args = null;

        // invoke and return result
        try
        {
            Object retVal;
            retVal = m_handler.invoke(_NON_EXISTENT, args, m_context);
            return ((Boolean) retVal).booleanValue();
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * Void CORBA operation; the handler's return value is ignored and only exceptions matter.
     */
    public void _release()
    {
        // build up args
        Object[] args = null;

        // invoke and return result
        try
        {
            m_handler.invoke(_RELEASE, args, m_context);
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * The operation name is forwarded as a String and the handler's result is cast to Request.
     */
    public Request _request(String operation)
    {
        // build up args
        Object[] args = { operation };

        // invoke and return result
        try
        {
            Object retVal;
            retVal = m_handler.invoke(_REQUEST_J, args, m_context);
            return (Request) retVal;
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * Both the policy array and the override type are forwarded by reference; the returned CORBA
     * Object is whatever the handler produces.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(Policy[] policies, SetOverrideType set_add)
    {
        // build up args
        Object[] args = { policies, set_add };

        // invoke and return result
        try
        {
            Object retVal;
            retVal = m_handler.invoke(_SET_POLICY_OVERRIDE_CC, args, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object) retVal;
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * free is resolved on SessionOperations but declares no oca_abuse here, so it has only the
     * generic catch.
     */
    public void free()
    {
        // build up args
        Object[] args = null;

        // invoke and return result
        try
        {
            m_handler.invoke(FREE, args, m_context);
        }
        catch (Exception e)
        {
            throw (RuntimeException) e;
        }
    }

    /**
     * Resolved on SessionBatchExOperations. The serialized input goes in as a byte array, and
     * results can come back only through the SeqOctetHolder, since the method is void.
     */
    public void processSerializedBatch(byte[] inBuffer, SeqOctetHolder output)
            throws oca_abuse
    {
        // build up args
        Object[] args = { inBuffer, output };

        // invoke and return result
        try
        {
            m_handler.invoke(PROCESS_SERIALIZED_BATCH_BC, args, m_context);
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
     * Get the interceptor context for this object.
     */
    public Map getContext()
    {
        // Returns the stored map reference, not a copy, so changes the caller makes to it affect
        // what later calls pass to the handler.
        return m_context;
    }

    /**
     * Set the interceptor context for this object.
     */
    public void setContext(Map contexts)
    {
        // Stores the given map as is; each later call passes it to the handler, and a null stored
        // here is passed on as null.
        m_context = contexts;
    }

    /**
     * Constructor.
     * 
     * @param handler
     *            the handler that will handle the proxied method calls.
     */
    _SessionBatchEx2Proxy(IProxyHandler handler)
    {
        // The handler is kept for the proxy's lifetime; no setter replaces it.
        m_handler = handler;
        // Without explicit contexts the proxy starts from IProxyHandler.NO_CONTEXT, and invoke
        // receives that value until setContext replaces it.
        m_context = IProxyHandler.NO_CONTEXT;
    }

    /**
     * Constructor.
     * 
     * @param handler
     *            the handler that will handle the proxied method calls.
     * @param contexts
     *            interceptor contexts.
     */
    _SessionBatchEx2Proxy(IProxyHandler handler, Map contexts)
    {
        m_handler = handler;
        // The contexts map is stored by reference, without a copy or a null check.
        m_context = contexts;
    }

    // cached java.lang.reflect.Method objects.
    private static final Method ADM_GET_USER_ID_JJCC = ProxyHelper.method(SessionOperations.class, "AdmGetUserId", new Class[] {
            String.class, String.class, StringHolder.class, StringHolder.class });

    /**
     * Like every constant here, it is resolved once during class initialisation, and the Class
     * array must match the declaring interface's parameter types for the lookup to find the
     * operation.
     */
    private static final Method ADM_GET_USER_NAME_JJCC = ProxyHelper.method(SessionOperations.class, "AdmGetUserName", new Class[] {
            String.class, String.class, StringHolder.class, StringHolder.class });

    private static final Method ADM_VALIDATE_GROUP_JJC = ProxyHelper.method(SessionOperations.class, "AdmValidateGroup", new Class[] {
            String.class, String.class, StringHolder.class });

    private static final Method ADM_VALIDATE_USER_JJC = ProxyHelper.method(SessionOperations.class, "AdmValidateUser", new Class[] {
            String.class, String.class, StringHolder.class });

    /**
     * The declaring interface passed to ProxyHelper.method differs between constants; AssignAlias
     * is looked up on SessionBatchEx2Operations.
     */
    private static final Method ASSIGN_ALIAS_B = ProxyHelper.method(SessionBatchEx2Operations.class, "AssignAlias", new Class[] { byte[].class });

    private static final Method CHANGE_PASSWORD_JJ = ProxyHelper.method(SessionOperations.class, "ChangePassword", new Class[] {
            String.class, String.class });

    private static final Method GET_LOGON_TOKEN_JIIC = ProxyHelper.method(SessionOperations.class, "GetLogonToken", new Class[] {
            String.class, int.class, int.class, SeqOctetHolder.class });

    private static final Method GET_LOGON_TOKEN_EX_JIIC = ProxyHelper.method(SessionExOperations.class, "GetLogonTokenEx", new Class[] {
            String.class, int.class, int.class, StringHolder.class });

    private static final Method GET_PASSWORD_EXPIRY_C = ProxyHelper.method(SessionOperations.class, "GetPasswordExpiry", new Class[] { IntHolder.class });

    private static final Method GET_SECONDARY_CREDENTIAL_JC = ProxyHelper.method(SessionOperations.class, "GetSecondaryCredential",
            new Class[] { String.class, StringHolder.class });

    private static final Method GET_SECONDARY_CREDENTIAL2_JC = ProxyHelper.method(SessionBatchEx2Operations.class, "GetSecondaryCredential2",
            new Class[] { String.class, SeqOctetHolder.class });

    private static final Method GET_USER_INFO_CCCC = ProxyHelper.method(SessionOperations.class, "GetUserInfo", new Class[] {
            StringHolder.class, StringHolder.class, StringHolder.class, StringHolder.class });

    private static final Method GET_USER_INFO_EX2_CCCCC = ProxyHelper.method(SessionBatchEx2Operations.class, "GetUserInfoEx2", new Class[] {
            StringHolder.class, StringHolder.class, StringHolder.class, StringHolder.class, StringHolder.class });

    private static final Method GET_V7LOGON_TOKEN_JC = ProxyHelper.method(SessionOperations.class, "GetV7LogonToken", new Class[] {
            String.class, SeqOctetHolder.class });

    private static final Method PROCESS_CC = ProxyHelper.method(SessionBatchOperations.class, "Process", new Class[] { BatchInChunk[].class,
            BatchOutStreamHolder.class });

    private static final Method RELEASE_TOKEN_B = ProxyHelper.method(SessionOperations.class, "ReleaseToken", new Class[] { byte[].class });

    private static final Method RELEASE_TOKEN_EX_J = ProxyHelper.method(SessionExOperations.class, "ReleaseTokenEx", new Class[] { String.class });

    private static final Method REMOVE_SECONDARY_CREDENTIAL_J = ProxyHelper.method(SessionBatchEx2Operations.class, "RemoveSecondaryCredential",
            new Class[] { String.class });

    private static final Method SET_SECONDARY_CREDENTIAL_JJ = ProxyHelper.method(SessionOperations.class, "SetSecondaryCredential",
            new Class[] { String.class, String.class });

    private static final Method SET_SECONDARY_CREDENTIAL2_JB = ProxyHelper.method(SessionBatchEx2Operations.class, "SetSecondaryCredential2",
            new Class[] { String.class, byte[].class });

    /**
     * A null parameter-type array stands for an operation without parameters; the other
     * no-argument constants below follow the same convention.
     */
    private static final Method USER_LOGOFF = ProxyHelper.method(SessionOperations.class, "UserLogoff", null);

    /**
     * CORBA Object operations are resolved on the CORBA Object class itself rather than on a
     * session interface.
     */
    private static final Method _CREATE_REQUEST_CJCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request",
            new Class[] { Context.class, String.class, NVList.class, NamedValue.class });

    /**
     * Shares the name _create_request with the constant above; only the longer Class array selects
     * the six-argument overload.
     */
    private static final Method _CREATE_REQUEST_CJCCCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
            "_create_request", new Class[] { Context.class, String.class, NVList.class, NamedValue.class, ExceptionList.class, ContextList.class });

    private static final Method _DUPLICATE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_duplicate", null);

    private static final Method _GET_DOMAIN_MANAGERS = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
            "_get_domain_managers", null);

    private static final Method _GET_INTERFACE_DEF = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
            "_get_interface_def", null);

    private static final Method _GET_POLICY_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_policy",
            new Class[] { int.class });

    private static final Method _HASH_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_hash",
            new Class[] { int.class });

    private static final Method _IS_A_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_a",
            new Class[] { String.class });

    private static final Method _IS_EQUIVALENT_C = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_equivalent",
            new Class[] { com.dranetor.thirdparty.org.omg.CORBA.Object.class });

    private static final Method _NON_EXISTENT = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_non_existent", null);

    private static final Method _RELEASE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_release", null);

    private static final Method _REQUEST_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_request",
            new Class[] { String.class });

    private static final Method _SET_POLICY_OVERRIDE_CC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
            "_set_policy_override", new Class[] { Policy[].class, SetOverrideType.class });

    /**
     * free is looked up on SessionOperations with no parameter types.
     */
    private static final Method FREE = ProxyHelper.method(SessionOperations.class, "free", null);

    private static final Method PROCESS_SERIALIZED_BATCH_BC = ProxyHelper.method(SessionBatchExOperations.class, "processSerializedBatch",
            new Class[] { byte[].class, SeqOctetHolder.class });

    // instance vars
    private Map m_context;
    /**
     * Set only by the constructors and used by every forwarding method.
     */
    private IProxyHandler m_handler;

    /**
     * _get_interface has no Method constant of its own; it calls _get_interface_def, so the
     * handler sees a _get_interface_def invocation.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        // A result that is not an InterfaceDef throws ClassCastException here, while null passes
        // through unchanged.
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef) _get_interface_def();
    }
}

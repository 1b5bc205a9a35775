package com.dranetor.sdk.occa.security.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatch;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchExOperations;
import com.dranetor.thirdparty.org.omg.CORBA.DomainManager;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.Policy;
import com.dranetor.thirdparty.org.omg.CORBA.Request;
import com.dranetor.thirdparty.org.omg.CORBA.SetOverrideType;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

import java.lang.reflect.Method;

/*
 Forwards every operation to the proxy handler together with the current call context.
*/
class _SessionBatchExProxy implements SessionBatchExOperations , SessionBatch, com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Used when no context is wanted; the context starts as IProxyHandler.NO_CONTEXT rather than
	 * null, so every invoke receives that marker until setContext replaces it.
	 */
	_SessionBatchExProxy(IProxyHandler handler)
	{
		m_handler = handler;
		m_context = IProxyHandler.NO_CONTEXT;
	}

	/**
	 * Stores the given map by reference, not a copy, so later changes the caller makes to that map
	 * are seen by every following call through this proxy.
	 */
	_SessionBatchExProxy(IProxyHandler handler, java.util.Map context)
	{
		m_handler = handler;
		m_context = context;
	}

	/**
	 * Returns the same map instance that is sent with each call, not a copy.
	 */
	public java.util.Map getContext()
	{
		return m_context;
	}

	/**
	 * No null check is made, so a null map is passed straight to the handler on the next
	 * operation; calls already started have read the previous value.
	 */
	public void setContext(java.util.Map context)
	{
		m_context = context;
	}

	public int AdmGetUserId(String sNT,String sUnixGroup,StringHolder psUserData,StringHolder psUserName)
	 throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
	{
		// The holder arguments go into the array as the caller's own objects, so anything the
		// handler stores in them is what the caller reads afterwards; the order must match the
		// parameter types listed for ADM_GET_USER_ID_JJCC.
		Object[] __args = new Object[] {sNT,sUnixGroup,psUserData,psUserName};
		try
		{
			Object __result = m_handler.invoke(ADM_GET_USER_ID_JJCC,__args,m_context);
			// The int result arrives boxed; a null result would raise NullPointerException here
			// and a non-Integer result ClassCastException, rather than return a code.
			return ((Integer)__result).intValue();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
		{
			// The operation's declared exception leaves unchanged, so callers can still catch it
			// by its own type.
			throw ex;		
		}
		catch(Exception ex)
		{
			// Any other exception must already be unchecked, since the cast to RuntimeException is
			// the only conversion applied before rethrowing.
			throw (RuntimeException)ex;			
		}
	}
	/**
	 * Resolved once at class initialisation from SessionOperations by name and exact parameter
	 * types; the Class array must list the same types in the same order as the Java signature,
	 * holders included, for the lookup to match AdmGetUserId.
	 */
	private static final Method ADM_GET_USER_ID_JJCC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class,"AdmGetUserId",new Class[] {String.class,String.class,StringHolder.class,StringHolder.class});

	public int AdmGetUserName(String sLID,String sName,StringHolder psUserData,StringHolder psUserName)
	 throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
	{
		Object[] __args = new Object[] {sLID,sName,psUserData,psUserName};
		try
		{
			Object __result = m_handler.invoke(ADM_GET_USER_NAME_JJCC,__args,m_context);
			return ((Integer)__result).intValue();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
		{
			throw ex;		
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	/**
	 * Same four parameter types as the AdmGetUserId lookup, so only the name tells the two apart.
	 */
	private static final Method ADM_GET_USER_NAME_JJCC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class,"AdmGetUserName",new Class[] {String.class,String.class,StringHolder.class,StringHolder.class});

	public int AdmValidateGroup(String sGroup,String sLegacyInfo,StringHolder psUserId)
	 throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
	{
		Object[] __args = new Object[] {sGroup,sLegacyInfo,psUserId};
		try
		{
			Object __result = m_handler.invoke(ADM_VALIDATE_GROUP_JJC,__args,m_context);
			return ((Integer)__result).intValue();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
		{
			throw ex;		
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	/**
	 * Three parameter types here, matching the three-element argument array built above.
	 */
	private static final Method ADM_VALIDATE_GROUP_JJC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class,"AdmValidateGroup",new Class[] {String.class,String.class,StringHolder.class});

	public int AdmValidateUser(String sName,String sLegacyInfo,StringHolder psUserId)
	 throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
	{
		Object[] __args = new Object[] {sName,sLegacyInfo,psUserId};
		try
		{
			Object __result = m_handler.invoke(ADM_VALIDATE_USER_JJC,__args,m_context);
			return ((Integer)__result).intValue();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
		{
			throw ex;		
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	private static final Method ADM_VALIDATE_USER_JJC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class,"AdmValidateUser",new Class[] {String.class,String.class,StringHolder.class});

	public int ChangePassword(String sOldPassword,String sNewPassword)
	 throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
	{
		// Both password strings are placed in the array exactly as given; no checking or trimming
		// happens before the handler sees them.
		Object[] __args = new Object[] {sOldPassword,sNewPassword};
		try
		{
			Object __result = m_handler.invoke(CHANGE_PASSWORD_JJ,__args,m_context);
			return ((Integer)__result).intValue();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
		{
			throw ex;		
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	private static final Method CHANGE_PASSWORD_JJ = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class,"ChangePassword",new Class[] {String.class,String.class});

	public int GetLogonToken(String sCMS,int nCredentialType,int nTokenType,com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder pbyteOpaqueTicket)
	 throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
	{
		// The int parameters are boxed into Integer objects because the array holds only
		// references, so nCredentialType 3 travels as Integer 3 in slot 1; GET_LOGON_TOKEN_JIIC
		// lists int.class for those positions.
		Object[] __args = new Object[] {sCMS,new Integer(nCredentialType),new Integer(nTokenType),pbyteOpaqueTicket};
		try
		{
			Object __result = m_handler.invoke(GET_LOGON_TOKEN_JIIC,__args,m_context);
			return ((Integer)__result).intValue();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
		{
			throw ex;		
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	/**
	 * Declared on SessionOperations, while the string-based variant below is looked up on
	 * SessionExOperations.
	 */
	private static final Method GET_LOGON_TOKEN_JIIC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class,"GetLogonToken",new Class[] {String.class,int.class,int.class,com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class});

	public int GetLogonTokenEx(String sCMS,int nCredentialType,int nTokenType,StringHolder psToken)
	 throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
	{
		// Same argument layout as GetLogonToken, except the fourth slot carries a StringHolder
		// rather than a SeqOctetHolder.
		Object[] __args = new Object[] {sCMS,new Integer(nCredentialType),new Integer(nTokenType),psToken};
		try
		{
			Object __result = m_handler.invoke(GET_LOGON_TOKEN_EX_JIIC,__args,m_context);
			return ((Integer)__result).intValue();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
		{
			throw ex;		
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	/**
	 * Looked up on SessionExOperations, so the handler receives a Method whose declaring interface
	 * differs from the Session operations.
	 */
	private static final Method GET_LOGON_TOKEN_EX_JIIC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionExOperations.class,"GetLogonTokenEx",new Class[] {String.class,int.class,int.class,StringHolder.class});

	public int GetPasswordExpiry(IntHolder pnMins)
	 throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
	{
		// A one-element array holding the caller's IntHolder; any value the handler stores in it
		// is what the caller reads.
		Object[] __args = new Object[] {pnMins};
		try
		{
			Object __result = m_handler.invoke(GET_PASSWORD_EXPIRY_C,__args,m_context);
			return ((Integer)__result).intValue();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
		{
			throw ex;		
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	private static final Method GET_PASSWORD_EXPIRY_C = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class,"GetPasswordExpiry",new Class[] {IntHolder.class});

	public int GetSecondaryCredential(String sAuthType,StringHolder psSecondaryCredential)
	 throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
	{
		Object[] __args = new Object[] {sAuthType,psSecondaryCredential};
		try
		{
			Object __result = m_handler.invoke(GET_SECONDARY_CREDENTIAL_JC,__args,m_context);
			return ((Integer)__result).intValue();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
		{
			throw ex;		
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	private static final Method GET_SECONDARY_CREDENTIAL_JC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class,"GetSecondaryCredential",new Class[] {String.class,StringHolder.class});

	public int GetUserInfo(StringHolder psUserId,StringHolder psUserDesc,StringHolder psGroups,StringHolder psRoles)
	 throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
	{
		// All four parameters are holders, so the array carries only the caller's holder objects.
		Object[] __args = new Object[] {psUserId,psUserDesc,psGroups,psRoles};
		try
		{
			Object __result = m_handler.invoke(GET_USER_INFO_CCCC,__args,m_context);
			return ((Integer)__result).intValue();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
		{
			throw ex;		
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	private static final Method GET_USER_INFO_CCCC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class,"GetUserInfo",new Class[] {StringHolder.class,StringHolder.class,StringHolder.class,StringHolder.class});

	public int GetV7LogonToken(String authType,com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder pbyteOpaqueTicket)
	 throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
	{
		Object[] __args = new Object[] {authType,pbyteOpaqueTicket};
		try
		{
			Object __result = m_handler.invoke(GET_V7LOGON_TOKEN_JC,__args,m_context);
			return ((Integer)__result).intValue();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
		{
			throw ex;		
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	private static final Method GET_V7LOGON_TOKEN_JC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class,"GetV7LogonToken",new Class[] {String.class,com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class});

	public void Process(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchInChunk[] plstChunksIn,com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchOutStreamHolder pplstOuts)
	 throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
	{
		Object[] __args = new Object[] {plstChunksIn,pplstOuts};
		try
		{
			// The handler's return value is discarded because Process is void; output can reach
			// the caller only through pplstOuts or an exception.
			m_handler.invoke(PROCESS_CC,__args,m_context);
			return;
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
		{
			throw ex;		
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	/**
	 * Resolved from SessionBatchOperations, the interface that declares the batch call.
	 */
	private static final Method PROCESS_CC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchOperations.class,"Process",new Class[] {com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchInChunk[].class,com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchOutStreamHolder.class});

	public int ReleaseToken(byte[] byteOpaqueTicket)
	 throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
	{
		// The caller's byte array itself goes into the one-element array.
		Object[] __args = new Object[] {byteOpaqueTicket};
		try
		{
			Object __result = m_handler.invoke(RELEASE_TOKEN_B,__args,m_context);
			return ((Integer)__result).intValue();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
		{
			throw ex;		
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	/**
	 * Looked up with byte[].class, whereas ReleaseTokenEx below takes a String and is found on
	 * SessionExOperations.
	 */
	private static final Method RELEASE_TOKEN_B = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class,"ReleaseToken",new Class[] {byte[].class});

	public int ReleaseTokenEx(String strOpaqueTicket)
	 throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
	{
		Object[] __args = new Object[] {strOpaqueTicket};
		try
		{
			Object __result = m_handler.invoke(RELEASE_TOKEN_EX_J,__args,m_context);
			return ((Integer)__result).intValue();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
		{
			throw ex;		
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	private static final Method RELEASE_TOKEN_EX_J = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionExOperations.class,"ReleaseTokenEx",new Class[] {String.class});

	public int SetSecondaryCredential(String sAuthType,String sSecondaryCredential)
	 throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
	{
		Object[] __args = new Object[] {sAuthType,sSecondaryCredential};
		try
		{
			Object __result = m_handler.invoke(SET_SECONDARY_CREDENTIAL_JJ,__args,m_context);
			return ((Integer)__result).intValue();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
		{
			throw ex;		
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	private static final Method SET_SECONDARY_CREDENTIAL_JJ = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class,"SetSecondaryCredential",new Class[] {String.class,String.class});

	public int UserLogoff()
	 throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
	{
		try
		{
			// With no arguments, null is passed instead of an empty array, so the handler must
			// accept null for a zero-argument operation.
			Object __result = m_handler.invoke(USER_LOGOFF,null,m_context);
			return ((Integer)__result).intValue();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
		{
			throw ex;		
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	/**
	 * A null parameter-type array stands for a method that takes no parameters.
	 */
	private static final Method USER_LOGOFF = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class,"UserLogoff",null);

	/**
	 * The standard CORBA Object operations are forwarded through the same handler as the session
	 * calls, with no special case.
	 */
	public com.dranetor.thirdparty.org.omg.CORBA.Request _create_request(com.dranetor.thirdparty.org.omg.CORBA.Context ctx,String operation,com.dranetor.thirdparty.org.omg.CORBA.NVList arg_list,com.dranetor.thirdparty.org.omg.CORBA.NamedValue result)
	{
		Object[] __args = new Object[] {ctx,operation,arg_list,result};
		try
		{
			Object __result = m_handler.invoke(_CREATE_REQUEST_CJCC,__args,m_context);
			return (Request) __result;
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	/**
	 * Both _create_request overloads share a name, so the four-type Class array is what selects
	 * this one over the six-parameter form.
	 */
	private static final Method _CREATE_REQUEST_CJCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_create_request",new Class[] {com.dranetor.thirdparty.org.omg.CORBA.Context.class,String.class,com.dranetor.thirdparty.org.omg.CORBA.NVList.class,com.dranetor.thirdparty.org.omg.CORBA.NamedValue.class});

	public com.dranetor.thirdparty.org.omg.CORBA.Request _create_request(com.dranetor.thirdparty.org.omg.CORBA.Context ctx,String operation,com.dranetor.thirdparty.org.omg.CORBA.NVList arg_list,com.dranetor.thirdparty.org.omg.CORBA.NamedValue result,com.dranetor.thirdparty.org.omg.CORBA.ExceptionList exclist,com.dranetor.thirdparty.org.omg.CORBA.ContextList ctxlist)
	{
		Object[] __args = new Object[] {ctx,operation,arg_list,result,exclist,ctxlist};
		try
		{
			Object __result = m_handler.invoke(_CREATE_REQUEST_CJCCCC,__args,m_context);
			return (Request) __result;
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	/**
	 * Six parameter types select the longer _create_request overload.
	 */
	private static final Method _CREATE_REQUEST_CJCCCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_create_request",new Class[] {com.dranetor.thirdparty.org.omg.CORBA.Context.class,String.class,com.dranetor.thirdparty.org.omg.CORBA.NVList.class,com.dranetor.thirdparty.org.omg.CORBA.NamedValue.class,com.dranetor.thirdparty.org.omg.CORBA.ExceptionList.class,com.dranetor.thirdparty.org.omg.CORBA.ContextList.class});

	public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate()
	{
		try
		{
			// No local copy of this proxy is made; whatever object the handler returns is handed
			// back, cast to CORBA Object.
			Object __result = m_handler.invoke(_DUPLICATE,null,m_context);
			return (com.dranetor.thirdparty.org.omg.CORBA.Object) __result;
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	private static final Method _DUPLICATE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_duplicate",null);

	public DomainManager[] _get_domain_managers()
	{
		try
		{
			Object __result = m_handler.invoke(_GET_DOMAIN_MANAGERS,null,m_context);
			// The cast needs the handler to return a DomainManager array or null; a plain Object[]
			// holding DomainManagers would not pass it.
			return (DomainManager[]) __result;
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	private static final Method _GET_DOMAIN_MANAGERS = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_get_domain_managers",null);

	public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def()
	{
		try
		{
			Object __result = m_handler.invoke(_GET_INTERFACE_DEF,null,m_context);
			return (com.dranetor.thirdparty.org.omg.CORBA.Object) __result;
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	private static final Method _GET_INTERFACE_DEF = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_get_interface_def",null);

	public Policy _get_policy(int policy_type)
	{
		// policy_type is boxed into an Integer to fit the Object array, matching int.class in
		// _GET_POLICY_I.
		Object[] __args = new Object[] {new Integer(policy_type)};
		try
		{
			Object __result = m_handler.invoke(_GET_POLICY_I,__args,m_context);
			return (Policy) __result;
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	private static final Method _GET_POLICY_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_get_policy",new Class[] {int.class});

	public int _hash(int maximum)
	{
		Object[] __args = new Object[] {new Integer(maximum)};
		try
		{
			// The hash comes from the handler, not from this proxy's identity, and is unboxed from
			// its Integer result.
			Object __result = m_handler.invoke(_HASH_I,__args,m_context);
			return ((Integer)__result).intValue();
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	private static final Method _HASH_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_hash",new Class[] {int.class});

	public boolean _is_a(String repository_id)
	{
		Object[] __args = new Object[] {repository_id};
		try
		{
			Object __result = m_handler.invoke(_IS_A_J,__args,m_context);
			// Boolean results are unboxed like the Integer ones, so the handler must return a
			// non-null Boolean.
			return ((Boolean)__result).booleanValue();
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	private static final Method _IS_A_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_is_a",new Class[] {String.class});

	public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object other_object)
	{
		Object[] __args = new Object[] {other_object};
		try
		{
			Object __result = m_handler.invoke(_IS_EQUIVALENT_C,__args,m_context);
			return ((Boolean)__result).booleanValue();
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	private static final Method _IS_EQUIVALENT_C = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_is_equivalent",new Class[] {com.dranetor.thirdparty.org.omg.CORBA.Object.class});

	public boolean _non_existent()
	{
		try
		{
			Object __result = m_handler.invoke(_NON_EXISTENT,null,m_context);
			return ((Boolean)__result).booleanValue();
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	private static final Method _NON_EXISTENT = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_non_existent",null);

	public void _release()
	{
		try
		{
			// The result is ignored because _release is void.
			m_handler.invoke(_RELEASE,null,m_context);
			return;
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	private static final Method _RELEASE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_release",null);

	public Request _request(String operation)
	{
		Object[] __args = new Object[] {operation};
		try
		{
			Object __result = m_handler.invoke(_REQUEST_J,__args,m_context);
			return (Request) __result;
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	private static final Method _REQUEST_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_request",new Class[] {String.class});

	public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(Policy[] policies,SetOverrideType set_add)
	{
		Object[] __args = new Object[] {policies,set_add};
		try
		{
			Object __result = m_handler.invoke(_SET_POLICY_OVERRIDE_CC,__args,m_context);
			return (com.dranetor.thirdparty.org.omg.CORBA.Object) __result;
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	private static final Method _SET_POLICY_OVERRIDE_CC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,"_set_policy_override",new Class[] {Policy[].class,SetOverrideType.class});

	public void free()
	{
		try
		{
			// Same void forwarding as _release, but the Method comes from SessionOperations.
			m_handler.invoke(FREE,null,m_context);
			return;
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	private static final Method FREE = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionOperations.class,"free",null);

	public void processSerializedBatch(byte[] serializedBatchIn,com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder outStream)
	 throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
	{
		// Both arguments are the caller's own objects; since the method returns nothing, outStream
		// is the only way output bytes can come back.
		Object[] __args = new Object[] {serializedBatchIn,outStream};
		try
		{
			m_handler.invoke(PROCESS_SERIALIZED_BATCH_BC,__args,m_context);
			return;
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
		{
			throw ex;		
		}
		catch(Exception ex)
		{
			throw (RuntimeException)ex;			
		}
	}
	/**
	 * The only Method taken from SessionBatchExOperations itself.
	 */
	private static final Method PROCESS_SERIALIZED_BATCH_BC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchExOperations.class,"processSerializedBatch",new Class[] {byte[].class,com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class});

	/**
	 * Receives every forwarded call; assigned only in the constructors, so it stays fixed for the
	 * life of the proxy.
	 */
	private IProxyHandler m_handler;
	/**
	 * Passed as the third argument of every invoke and replaceable at any time through setContext.
	 */
	private java.util.Map m_context;

    /**
     * Has no Method constant of its own: it reuses _get_interface_def and narrows its result, so
     * the handler must return an InterfaceDef or null for that operation or the cast throws
     * ClassCastException.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef) _get_interface_def();
    }
}

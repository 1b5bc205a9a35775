/*
 * Forwards the CORBA object operations and the file-store operations to an IProxyHandler and does
 * no work of its own. Each forwarding method boxes its primitive arguments into an Object array
 * and hands that array to m_handler.invoke, together with a Method constant and the current
 * context map. The constant is resolved once when the class loads. The method then casts or
 * unboxes the returned Object to its declared return type. A declared oca_abuse passes through
 * unchanged, and anything else caught is rethrown by casting it to RuntimeException. All calls on
 * an instance share one context map, which setContext can replace for the calls that follow.
 */
package com.dranetor.sdk.occa.filerepository.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileProp;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations;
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
 * Holds no file state, only the handler and the context map, so every answer comes from whatever
 * IProxyHandler was supplied. The constructors are package-private, so only code in this package
 * can create instances.
 */
class _FileStoreEx2Proxy implements FileStoreEx2Operations, FileStoreEx, IDLEntity {
	public Request _create_request(Context arg0, String arg1, NVList arg2,
			NamedValue arg3) {
		// The arguments go in declared order, because the handler receives them by position
		// alongside _CREATE_REQUEST_CJCC, which lists the same four parameter types.
		final Object[] args = new Object[] { arg0, arg1, arg2, arg3 };
		try {
			Object result = m_handler.invoke(_CREATE_REQUEST_CJCC, args,
					m_context);
			return (Request) result;
		} catch (Exception e) {
			// No checked exception is declared here, so the cast passes unchecked exceptions
			// through as they are. If the handler raised a checked exception, the cast itself
			// would fail with ClassCastException.
			throw (RuntimeException) e;
		}
	}

	/**
	 * Shares the name _create_request with the four-argument overload. Only the Method constant
	 * passed to the handler tells the two overloads apart.
	 */
	public Request _create_request(Context arg0, String arg1, NVList arg2,
			NamedValue arg3, ExceptionList arg4, ContextList arg5) {
		// All six arguments travel in one array. The trailing ExceptionList and ContextList are
		// the only difference from the shorter overload.
		final Object[] args = new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
		try {
			Object result = m_handler.invoke(_CREATE_REQUEST_CJCCCC, args,
					m_context);
			return (Request) result;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate() {
		try {
			// Operations that take no arguments pass null instead of an empty array as the
			// argument list.
			Object result = m_handler.invoke(_DUPLICATE, null, m_context);
			return (com.dranetor.thirdparty.org.omg.CORBA.Object) result;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public DomainManager[] _get_domain_managers() {
		try {
			Object result = m_handler.invoke(_GET_DOMAIN_MANAGERS, null,
					m_context);
			// Casting a null result yields null, so a handler that returns nothing gives the
			// caller a null array rather than an exception.
			return (DomainManager[]) result;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	/**
	 * _get_interface at the end of the class also routes through this method.
	 */
	public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def() {
		try {
			Object result = m_handler.invoke(_GET_INTERFACE_DEF, null,
					m_context);
			return (com.dranetor.thirdparty.org.omg.CORBA.Object) result;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public Policy _get_policy(int arg0) {
		// The int is wrapped in an Integer because the Object array can hold only references.
		final Object[] args = new Object[] { new Integer(arg0) };
		try {
			Object result = m_handler.invoke(_GET_POLICY_I, args, m_context);
			return (Policy) result;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public int _hash(int arg0) {
		final Object[] args = new Object[] { new Integer(arg0) };
		try {
			Object result = m_handler.invoke(_HASH_I, args, m_context);
			// The handler must return a non-null Integer. Null makes intValue throw
			// NullPointerException, and any other type makes the cast throw ClassCastException.
			return ((Integer) result).intValue();
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public boolean _is_a(String arg0) {
		final Object[] args = new Object[] { arg0 };
		try {
			Object result = m_handler.invoke(_IS_A_J, args, m_context);
			// Unboxing has the same rule as _hash: the result must be a non-null Boolean.
			return ((Boolean) result).booleanValue();
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object arg0) {
		// The other object reference goes to the handler as it is, and the handler decides
		// equivalence.
		final Object[] args = new Object[] { arg0 };
		try {
			Object result = m_handler.invoke(_IS_EQUIVALENT_C, args, m_context);
			return ((Boolean) result).booleanValue();
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public boolean _non_existent() {
		try {
			Object result = m_handler.invoke(_NON_EXISTENT, null, m_context);
			return ((Boolean) result).booleanValue();
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public void _release() {
		try {
			// The handler's return value is ignored because the operation is void.
			m_handler.invoke(_RELEASE, null, m_context);
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public Request _request(String arg0) {
		final Object[] args = new Object[] { arg0 };
		try {
			Object result = m_handler.invoke(_REQUEST_J, args, m_context);
			return (Request) result;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(Policy[] arg0, SetOverrideType arg1) {
		// The Policy array stays a single element of args and is not spread out, so the handler
		// sees exactly two arguments.
		final Object[] args = new Object[] { arg0, arg1 };
		try {
			Object result = m_handler.invoke(_SET_POLICY_OVERRIDE_CC, args,
					m_context);
			return (com.dranetor.thirdparty.org.omg.CORBA.Object) result;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public Int64sWire bytes() throws oca_abuse {
		try {
			// The file-store operations from here on declare oca_abuse.
			Object result = m_handler.invoke(BYTES, null, m_context);
			return (Int64sWire) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	/**
	 * Like every Ex2 variant, it takes a long and a byte[] ahead of the base operation's
	 * parameters, and both are forwarded unchanged in that leading position.
	 */
	public Int64sWire bytesEx2(long arg0, byte[] arg1) throws oca_abuse {
		// The long is boxed into a Long. The byte[] is already an object and is placed in the
		// array directly.
		final Object[] args = new Object[] { new Long(arg0), arg1 };
		try {
			Object result = m_handler.invoke(BYTES_EX2_LB, args, m_context);
			return (Int64sWire) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	/**
	 * Returns the FileSeqWriter object the handler produces. The double argument is boxed into a
	 * Double.
	 */
	public FileSeqWriter checkout(String arg0, double arg1) throws oca_abuse {
		final Object[] args = new Object[] { arg0, new Double(arg1) };
		try {
			Object result = m_handler.invoke(CHECKOUT_JD, args, m_context);
			return (FileSeqWriter) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public FileSeqWriter checkoutEx2(long arg0, byte[] arg1, String arg2,
			double arg3) throws oca_abuse {
		// The order Long, byte[], String, Double must match the parameter list of
		// CHECKOUT_EX2_LBJD, or the handler would receive arguments out of place.
		final Object[] args = new Object[] { new Long(arg0), arg1, arg2,
				new Double(arg3) };
		try {
			Object result = m_handler
					.invoke(CHECKOUT_EX2_LBJD, args, m_context);
			return (FileSeqWriter) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	/**
	 * Its Method constant is resolved on FileStoreExOperations rather than FileStoreOperations,
	 * the interface that declares checkoutForAppend.
	 */
	public FileSeqWriter checkoutForAppend(String arg0, double arg1)
			throws oca_abuse {
		final Object[] args = new Object[] { arg0, new Double(arg1) };
		try {
			Object result = m_handler.invoke(CHECKOUT_FOR_APPEND_JD, args,
					m_context);
			return (FileSeqWriter) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public FileSeqWriter checkoutForAppendEx2(long arg0, byte[] arg1,
			String arg2, double arg3) throws oca_abuse {
		// Mirrors checkoutForAppend, with the long and byte[] prepended.
		final Object[] args = new Object[] { new Long(arg0), arg1, arg2,
				new Double(arg3) };
		try {
			Object result = m_handler.invoke(CHECKOUT_FOR_APPEND_EX2_LBJD,
					args, m_context);
			return (FileSeqWriter) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public void copy(String arg0, String arg1, boolean arg2) throws oca_abuse {
		// The boolean is boxed into a Boolean. Nothing is returned, so the handler's result is
		// dropped.
		final Object[] args = new Object[] { arg0, arg1, new Boolean(arg2) };
		try {
			m_handler.invoke(COPY_JJB, args, m_context);
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public void copyEx2(long arg0, byte[] arg1, String arg2, String arg3,
			boolean arg4) throws oca_abuse {
		// Carries five arguments: the Ex2 long and byte[], then the same two strings and flag as
		// copy.
		final Object[] args = new Object[] { new Long(arg0), arg1, arg2, arg3,
				new Boolean(arg4) };
		try {
			m_handler.invoke(COPY_EX2_LBJJB, args, m_context);
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public int counts() throws oca_abuse {
		try {
			Object result = m_handler.invoke(COUNTS, null, m_context);
			// A null or non-Integer result fails at the cast or at unboxing, as in _hash.
			return ((Integer) result).intValue();
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public int countsEx2(long arg0, byte[] arg1) throws oca_abuse {
		// Shares the two-argument Ex2 pattern used by bytesEx2, getRootPathEx2 and the other
		// no-parameter base operations.
		final Object[] args = new Object[] { new Long(arg0), arg1 };
		try {
			Object result = m_handler.invoke(COUNTS_EX2_LB, args, m_context);
			return ((Integer) result).intValue();
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	/**
	 * Returns void, so any results can come back only through the three DoubleHolder objects. By
	 * the CORBA holder convention, their value fields are filled in place.
	 */
	public void diskUsageInfo(DoubleHolder arg0, DoubleHolder arg1,
			DoubleHolder arg2) throws oca_abuse {
		// The holders go into the array by reference, not copied, so whatever fills their value
		// fields during invoke is visible to the caller afterwards.
		final Object[] args = new Object[] { arg0, arg1, arg2 };
		try {
			m_handler.invoke(DISK_USAGE_INFO_CCC, args, m_context);
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public void diskUsageInfoEx2(long arg0, byte[] arg1, DoubleHolder arg2,
			DoubleHolder arg3, DoubleHolder arg4) throws oca_abuse {
		// The three holders take positions two to four, after the Ex2 long and byte[].
		final Object[] args = new Object[] { new Long(arg0), arg1, arg2, arg3,
				arg4 };
		try {
			m_handler.invoke(DISK_USAGE_INFO_EX2_LBCCC, args, m_context);
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public boolean exists(String arg0) throws oca_abuse {
		final Object[] args = new Object[] { arg0 };
		try {
			Object result = m_handler.invoke(EXISTS_J, args, m_context);
			// The Boolean result is unboxed, so the handler must not return null.
			return ((Boolean) result).booleanValue();
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public boolean existsEx2(long arg0, byte[] arg1, String arg2)
			throws oca_abuse {
		// Sends the path string third, after the Ex2 pair.
		final Object[] args = new Object[] { new Long(arg0), arg1, arg2 };
		try {
			Object result = m_handler.invoke(EXISTS_EX2_LBJ, args, m_context);
			return ((Boolean) result).booleanValue();
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	/**
	 * Declares no oca_abuse, so only the general catch applies and every failure leaves as a
	 * RuntimeException cast.
	 */
	public void free() {
		try {
			m_handler.invoke(FREE, null, m_context);
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	/**
	 * Takes a single string and returns nothing. It is paired by name with manageLocalFileReader,
	 * which returns a string.
	 */
	public void freeLocalFileReader(String arg0) throws oca_abuse {
		final Object[] args = new Object[] { arg0 };
		try {
			m_handler.invoke(FREE_LOCAL_FILE_READER_J, args, m_context);
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	/**
	 * Writer counterpart of freeLocalFileReader, taking a single string argument.
	 */
	public void freeLocalFileWriter(String arg0) throws oca_abuse {
		final Object[] args = new Object[] { arg0 };
		try {
			m_handler.invoke(FREE_LOCAL_FILE_WRITER_J, args, m_context);
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public FileSeqReader get(String arg0) throws oca_abuse {
		final Object[] args = new Object[] { arg0 };
		try {
			Object result = m_handler.invoke(GET_J, args, m_context);
			// Returns the FileSeqReader the handler produces, or null if the handler returns null.
			return (FileSeqReader) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public FileSeqReader getEx2(long arg0, byte[] arg1, String arg2)
			throws oca_abuse {
		// Same result type as get, with the Ex2 pair placed before the path string.
		final Object[] args = new Object[] { new Long(arg0), arg1, arg2 };
		try {
			Object result = m_handler.invoke(GET_EX2_LBJ, args, m_context);
			return (FileSeqReader) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	/**
	 * Returns an Int64sWire, the same type that setLastModifiedTime accepts.
	 */
	public Int64sWire getLastModifiedTime(String arg0) throws oca_abuse {
		final Object[] args = new Object[] { arg0 };
		try {
			Object result = m_handler.invoke(GET_LAST_MODIFIED_TIME_J, args,
					m_context);
			return (Int64sWire) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public Int64sWire getLastModifiedTimeEx2(long arg0, byte[] arg1,
			String arg2) throws oca_abuse {
		// The path string comes third, after the Ex2 long and byte[].
		final Object[] args = new Object[] { new Long(arg0), arg1, arg2 };
		try {
			Object result = m_handler.invoke(GET_LAST_MODIFIED_TIME_EX2_LBJ,
					args, m_context);
			return (Int64sWire) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public String getLocalHostname() throws oca_abuse {
		try {
			// Takes no arguments, so it passes null as the argument list and casts the result to
			// String.
			Object result = m_handler.invoke(GET_LOCAL_HOSTNAME, null, m_context);
			return (String) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public String getLocalHostnameEx2(long arg0, byte[] arg1) throws oca_abuse {
		// The Ex2 long and byte[] are the only arguments, so the array has exactly two elements.
		final Object[] args = new Object[] { new Long(arg0), arg1 };
		try {
			Object result = m_handler.invoke(GET_LOCAL_HOSTNAME_EX2_LB, args,
					m_context);
			return (String) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public String getLogicalName() throws oca_abuse {
		try {
			// A null result is returned as null, since casting null to String does not throw.
			Object result = m_handler.invoke(GET_LOGICAL_NAME, null, m_context);
			return (String) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	/**
	 * Forwards only the Ex2 pair and casts the returned Object to String.
	 */
	public String getLogicalNameEx2(long arg0, byte[] arg1) throws oca_abuse {
		final Object[] args = new Object[] { new Long(arg0), arg1 };
		try {
			Object result = m_handler.invoke(GET_LOGICAL_NAME_EX2_LB, args,
					m_context);
			return (String) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public String getRootPath() throws oca_abuse {
		try {
			// Has the same shape as getLocalHostname: no arguments and a String result.
			Object result = m_handler.invoke(GET_ROOT_PATH, null, m_context);
			return (String) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	/**
	 * Two-element argument array, with a String result.
	 */
	public String getRootPathEx2(long arg0, byte[] arg1) throws oca_abuse {
		final Object[] args = new Object[] { new Long(arg0), arg1 };
		try {
			Object result = m_handler.invoke(GET_ROOT_PATH_EX2_LB, args,
					m_context);
			return (String) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public float getSchema() throws oca_abuse {
		try {
			Object result = m_handler.invoke(GET_SCHEMA, null, m_context);
			// The only operation here that unboxes a Float, so the handler must return a non-null
			// Float.
			return ((Float) result).floatValue();
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public float getSchemaEx2(long arg0, byte[] arg1) throws oca_abuse {
		final Object[] args = new Object[] { new Long(arg0), arg1 };
		try {
			Object result = m_handler.invoke(GET_SCHEMA_EX2_LB, args, m_context);
			// Ex2 form of getSchema, with the same Float unboxing.
			return ((Float) result).floatValue();
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public String getTempPath() throws oca_abuse {
		try {
			// No arguments are sent, and the String result is cast directly.
			Object result = m_handler.invoke(GET_TEMP_PATH, null, m_context);
			return (String) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public String getTempPathEx2(long arg0, byte[] arg1) throws oca_abuse {
		final Object[] args = new Object[] { new Long(arg0), arg1 };
		// Forwards the Ex2 pair with no further arguments.
		try {
			Object result = m_handler.invoke(GET_TEMP_PATH_EX2_LB, args,
					m_context);
			return (String) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public String getVersion() throws oca_abuse {
		try {
			// String result and no arguments, the same pattern as getRootPath.
			Object result = m_handler.invoke(GET_VERSION, null, m_context);
			return (String) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public String getVersionEx2(long arg0, byte[] arg1) throws oca_abuse {
		final Object[] args = new Object[] { new Long(arg0), arg1 };
		try {
			// The Ex2 pair is the whole argument list.
			Object result = m_handler.invoke(GET_VERSION_EX2_LB, args, m_context);
			return (String) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public boolean isDir(String arg0) throws oca_abuse {
		final Object[] args = new Object[] { arg0 };
		try {
			Object result = m_handler.invoke(IS_DIR_J, args, m_context);
			// A null or non-Boolean result fails at the cast or at unboxing.
			return ((Boolean) result).booleanValue();
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public boolean isDirEx2(long arg0, byte[] arg1, String arg2)
			throws oca_abuse {
		// The path string comes after the Ex2 long and byte[].
		final Object[] args = new Object[] { new Long(arg0), arg1, arg2 };
		try {
			Object result = m_handler.invoke(IS_DIR_EX2_LBJ, args, m_context);
			return ((Boolean) result).booleanValue();
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public boolean isFile(String arg0) throws oca_abuse {
		final Object[] args = new Object[] { arg0 };
		try {
			// Same shape as isDir: a single path string and a Boolean result.
			Object result = m_handler.invoke(IS_FILE_J, args, m_context);
			return ((Boolean) result).booleanValue();
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public boolean isFileEx2(long arg0, byte[] arg1, String arg2)
			throws oca_abuse {
		// Ex2 form of isFile.
		final Object[] args = new Object[] { new Long(arg0), arg1, arg2 };
		try {
			Object result = m_handler.invoke(IS_FILE_EX2_LBJ, args, m_context);
			return ((Boolean) result).booleanValue();
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public FileProp[] listing(String arg0) throws oca_abuse {
		final Object[] args = new Object[] { arg0 };
		try {
			Object result = m_handler.invoke(LISTING_J, args, m_context);
			// The result is cast to a FileProp array. A null result passes through as null.
			return (FileProp[]) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public FileProp[] listingEx2(long arg0, byte[] arg1, String arg2)
			throws oca_abuse {
		// Ex2 form of listing, with the same array cast.
		final Object[] args = new Object[] { new Long(arg0), arg1, arg2 };
		try {
			Object result = m_handler.invoke(LISTING_EX2_LBJ, args, m_context);
			return (FileProp[]) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	/**
	 * Sends one string and returns the string the handler produces.
	 */
	public String manageLocalFileReader(String arg0) throws oca_abuse {
		final Object[] args = new Object[] { arg0 };
		try {
			Object result = m_handler.invoke(MANAGE_LOCAL_FILE_READER_J, args,
					m_context);
			return (String) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public String manageLocalFileWriter(String arg0, String arg1, boolean arg2)
			throws oca_abuse {
		// Two strings and a boolean. The boolean is boxed before the call.
		final Object[] args = new Object[] { arg0, arg1, new Boolean(arg2) };
		try {
			Object result = m_handler.invoke(MANAGE_LOCAL_FILE_WRITER_JJB,
					args, m_context);
			return (String) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	/**
	 * The StringHolder is forwarded by reference so it can be filled during the call, while the
	 * FileSeqWriter comes back as the return value.
	 */
	public FileSeqWriter put(String arg0, double arg1, StringHolder arg2)
			throws oca_abuse {
		final Object[] args = new Object[] { arg0, new Double(arg1), arg2 };
		try {
			Object result = m_handler.invoke(PUT_JDC, args, m_context);
			return (FileSeqWriter) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public FileSeqWriter putEx2(long arg0, byte[] arg1, String arg2,
			double arg3, StringHolder arg4) throws oca_abuse {
		// Five arguments: the Ex2 pair, the string, the boxed double and the holder last.
		final Object[] args = new Object[] { new Long(arg0), arg1, arg2,
				new Double(arg3), arg4 };
		try {
			Object result = m_handler.invoke(PUT_EX2_LBJDC, args, m_context);
			return (FileSeqWriter) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	/**
	 * Three strings precede the double and the holder, matching PUT_UNIQUE_JJJDC.
	 */
	public FileSeqWriter putUnique(String arg0, String arg1, String arg2,
			double arg3, StringHolder arg4) throws oca_abuse {
		final Object[] args = new Object[] { arg0, arg1, arg2,
				new Double(arg3), arg4 };
		try {
			Object result = m_handler.invoke(PUT_UNIQUE_JJJDC, args, m_context);
			return (FileSeqWriter) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public FileSeqWriter putUniqueEx2(long arg0, byte[] arg1, String arg2,
			String arg3, String arg4, double arg5, StringHolder arg6)
			throws oca_abuse {
		// The longest argument list in the class, at seven elements. Its order must match
		// PUT_UNIQUE_EX2_LBJJJDC exactly.
		final Object[] args = new Object[] { new Long(arg0), arg1, arg2, arg3,
				arg4, new Double(arg5), arg6 };
		try {
			Object result = m_handler
					.invoke(PUT_UNIQUE_EX2_LBJJJDC, args, m_context);
			return (FileSeqWriter) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	/**
	 * The StringPair array is forwarded as one argument. Its constant is declared on
	 * FileStoreExOperations.
	 */
	public void remapSessions(StringPair[] arg0) throws oca_abuse {
		final Object[] args = new Object[] { arg0 };
		try {
			m_handler.invoke(REMAP_SESSIONS_C, args, m_context);
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public void remove(String arg0) throws oca_abuse {
		final Object[] args = new Object[] { arg0 };
		try {
			// Void operation, so the handler's result is discarded.
			m_handler.invoke(REMOVE_J, args, m_context);
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public void removeEx2(long arg0, byte[] arg1, String arg2)
			throws oca_abuse {
		// The path string comes third, after the Ex2 pair.
		final Object[] args = new Object[] { new Long(arg0), arg1, arg2 };
		try {
			m_handler.invoke(REMOVE_EX2_LBJ, args, m_context);
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public void setLastModifiedTime(String arg0, Int64sWire arg1)
			throws oca_abuse {
		// The Int64sWire value goes to the handler unchanged as the second argument.
		final Object[] args = new Object[] { arg0, arg1 };
		try {
			m_handler.invoke(SET_LAST_MODIFIED_TIME_JC, args, m_context);
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public void setLastModifiedTimeEx2(long arg0, byte[] arg1, String arg2,
			Int64sWire arg3) throws oca_abuse {
		// Four arguments, with the Int64sWire last after the path.
		final Object[] args = new Object[] { new Long(arg0), arg1, arg2, arg3 };
		try {
			m_handler.invoke(SET_LAST_MODIFIED_TIME_EX2_LBJC, args, m_context);
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public Int64sWire size(String arg0) throws oca_abuse {
		final Object[] args = new Object[] { arg0 };
		try {
			Object result = m_handler.invoke(SIZE_J, args, m_context);
			// Returns the handler's Int64sWire as it is, with no conversion.
			return (Int64sWire) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public Int64sWire sizeEx2(long arg0, byte[] arg1, String arg2)
			throws oca_abuse {
		final Object[] args = new Object[] { new Long(arg0), arg1, arg2 };
		try {
			// Ex2 form of size, cast to the same Int64sWire type.
			Object result = m_handler.invoke(SIZE_EX2_LBJ, args, m_context);
			return (Int64sWire) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public int subCounts(String arg0, boolean arg1) throws oca_abuse {
		// The boolean flag is boxed, and the Integer result is unboxed on return.
		final Object[] args = new Object[] { arg0, new Boolean(arg1) };
		try {
			Object result = m_handler.invoke(SUB_COUNTS_JB, args, m_context);
			return ((Integer) result).intValue();
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public int subCountsEx2(long arg0, byte[] arg1, String arg2, boolean arg3)
			throws oca_abuse {
		// The flag moves to fourth position, after the Ex2 pair and the path.
		final Object[] args = new Object[] { new Long(arg0), arg1, arg2,
				new Boolean(arg3) };
		try {
			Object result = m_handler.invoke(SUB_COUNTS_EX2_LBJB, args, m_context);
			return ((Integer) result).intValue();
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	/**
	 * The String array travels as one element. Its constant is resolved on FileStoreExOperations.
	 */
	public void unregisterSessions(String[] arg0) throws oca_abuse {
		final Object[] args = new Object[] { arg0 };
		try {
			m_handler.invoke(UNREGISTER_SESSIONS_J, args, m_context);
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public String versionInfo() throws oca_abuse {
		try {
			// No arguments, and the String result is cast directly.
			Object result = m_handler.invoke(VERSION_INFO, null, m_context);
			return (String) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	public String versionInfoEx2(long arg0, byte[] arg1) throws oca_abuse {
		final Object[] args = new Object[] { new Long(arg0), arg1 };
		// The final Ex2 operation. It forwards the long and byte[] only.
		try {
			Object result = m_handler.invoke(VERSION_INFO_EX2_LB, args,
					m_context);
			return (String) result;
		} catch (oca_abuse e) {
			throw e;
		} catch (Exception e) {
			throw (RuntimeException) e;
		}
	}

	/**
	 * Uses IProxyHandler.NO_CONTEXT, so calls made before any setContext still pass a defined
	 * context value.
	 */
	_FileStoreEx2Proxy(IProxyHandler handler) {
		m_handler = handler;
		m_context = IProxyHandler.NO_CONTEXT;
	}

	/**
	 * Keeps the caller's Map reference itself, so later changes the caller makes to that map are
	 * seen by every subsequent call.
	 */
	_FileStoreEx2Proxy(IProxyHandler handler, Map context) {
		m_handler = handler;
		m_context = context;
	}

	/**
	 * Returns the live map held by the proxy, not a copy.
	 */
	public Map getContext() {
		return m_context;
	}

	/**
	 * Every forwarding method reads m_context at call time, so the new map applies from the next
	 * call onward. A null here is handed to the handler as it is.
	 */
	public void setContext(Map context) {
		m_context = context;
	}

	/**
	 * Receives every forwarded call. It is assigned only in the constructors.
	 */
	private IProxyHandler m_handler;

	/**
	 * Passed as the third argument of every invoke call.
	 */
	private Map m_context;

	/**
	 * The Method constants are static and final, so they are resolved once during class
	 * initialization and shared by every proxy instance. Each name and parameter list must match
	 * the declaring interface exactly.
	 */
	private static final Method _CREATE_REQUEST_CJCC = ProxyHelper.method(
			com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[] { Context.class,
					String.class, NVList.class, NamedValue.class });

	/**
	 * Has the same name as the previous constant. The longer parameter list selects the
	 * six-argument overload.
	 */
	private static final Method _CREATE_REQUEST_CJCCCC = ProxyHelper.method(
			com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[] { Context.class,
					String.class, NVList.class, NamedValue.class,
					ExceptionList.class, ContextList.class });

	/**
	 * A null parameter array stands for an operation with no parameters.
	 */
	private static final Method _DUPLICATE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
			"_duplicate", null);

	private static final Method _GET_DOMAIN_MANAGERS = ProxyHelper.method(
			com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_domain_managers", null);

	private static final Method _GET_INTERFACE_DEF = ProxyHelper.method(
			com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_interface_def", null);

	/**
	 * Uses int.class, the primitive type, because the interface method takes an int and not an
	 * Integer.
	 */
	private static final Method _GET_POLICY_I = ProxyHelper.method(
			com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_policy", new Class[] { int.class });

	private static final Method _HASH_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
			"_hash", new Class[] { int.class });

	private static final Method _IS_A_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
			"_is_a", new Class[] { String.class });

	/**
	 * The parameter type is the CORBA Object itself, fully qualified to avoid a clash with
	 * java.lang.Object.
	 */
	private static final Method _IS_EQUIVALENT_C = ProxyHelper.method(
			com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_equivalent",
			new Class[] { com.dranetor.thirdparty.org.omg.CORBA.Object.class });

	private static final Method _NON_EXISTENT = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
			"_non_existent", null);

	private static final Method _RELEASE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
			"_release", null);

	private static final Method _REQUEST_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class,
			"_request", new Class[] { String.class });

	private static final Method _SET_POLICY_OVERRIDE_CC = ProxyHelper.method(
			com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_set_policy_override", new Class[] {
					Policy[].class, SetOverrideType.class });

	/**
	 * The base operations are resolved on FileStoreOperations, and the Ex2 variants on
	 * FileStoreEx2Operations.
	 */
	private static final Method BYTES = ProxyHelper.method(
			FileStoreOperations.class, "bytes", null);

	private static final Method BYTES_EX2_LB = ProxyHelper.method(
			FileStoreEx2Operations.class, "bytesEx2", new Class[] { long.class,
					byte[].class });

	private static final Method CHECKOUT_JD = ProxyHelper.method(
			FileStoreOperations.class, "checkout", new Class[] { String.class,
					double.class });

	private static final Method CHECKOUT_EX2_LBJD = ProxyHelper.method(
			FileStoreEx2Operations.class, "checkoutEx2", new Class[] {
					long.class, byte[].class, String.class, double.class });

	/**
	 * One of three constants resolved on FileStoreExOperations, together with remapSessions and
	 * unregisterSessions.
	 */
	private static final Method CHECKOUT_FOR_APPEND_JD = ProxyHelper.method(
			FileStoreExOperations.class, "checkoutForAppend", new Class[] {
					String.class, double.class });

	private static final Method CHECKOUT_FOR_APPEND_EX2_LBJD = ProxyHelper
			.method(FileStoreEx2Operations.class, "checkoutForAppendEx2",
					new Class[] { long.class, byte[].class, String.class,
							double.class });

	private static final Method COPY_JJB = ProxyHelper.method(
			FileStoreOperations.class, "copy", new Class[] { String.class,
					String.class, boolean.class });

	private static final Method COPY_EX2_LBJJB = ProxyHelper.method(
			FileStoreEx2Operations.class, "copyEx2", new Class[] { long.class,
					byte[].class, String.class, String.class, boolean.class });

	private static final Method COUNTS = ProxyHelper.method(
			FileStoreOperations.class, "counts", null);

	private static final Method COUNTS_EX2_LB = ProxyHelper.method(
			FileStoreEx2Operations.class, "countsEx2", new Class[] {
					long.class, byte[].class });

	/**
	 * Lists DoubleHolder three times, matching the holder parameters of diskUsageInfo.
	 */
	private static final Method DISK_USAGE_INFO_CCC = ProxyHelper.method(
			FileStoreOperations.class, "diskUsageInfo", new Class[] {
					DoubleHolder.class, DoubleHolder.class, DoubleHolder.class });

	private static final Method DISK_USAGE_INFO_EX2_LBCCC = ProxyHelper.method(
			FileStoreEx2Operations.class, "diskUsageInfoEx2", new Class[] {
					long.class, byte[].class, DoubleHolder.class,
					DoubleHolder.class, DoubleHolder.class });

	private static final Method EXISTS_J = ProxyHelper.method(
			FileStoreOperations.class, "exists", new Class[] { String.class });

	private static final Method EXISTS_EX2_LBJ = ProxyHelper.method(
			FileStoreEx2Operations.class, "existsEx2", new Class[] {
					long.class, byte[].class, String.class });

	/**
	 * The only file-store operation shown here whose proxy method declares no oca_abuse.
	 */
	private static final Method FREE = ProxyHelper.method(
			FileStoreOperations.class, "free", null);

	private static final Method FREE_LOCAL_FILE_READER_J = ProxyHelper.method(
			FileStoreOperations.class, "freeLocalFileReader",
			new Class[] { String.class });

	private static final Method FREE_LOCAL_FILE_WRITER_J = ProxyHelper.method(
			FileStoreOperations.class, "freeLocalFileWriter",
			new Class[] { String.class });

	private static final Method GET_J = ProxyHelper.method(
			FileStoreOperations.class, "get", new Class[] { String.class });

	/**
	 * The Ex2 lookups list long.class and byte[].class first, in the same order the proxy methods
	 * fill the argument array.
	 */
	private static final Method GET_EX2_LBJ = ProxyHelper.method(
			FileStoreEx2Operations.class, "getEx2", new Class[] { long.class,
					byte[].class, String.class });

	private static final Method GET_LAST_MODIFIED_TIME_J = ProxyHelper
			.method(FileStoreOperations.class, "getLastModifiedTime",
					new Class[] { String.class });

	private static final Method GET_LAST_MODIFIED_TIME_EX2_LBJ = ProxyHelper
			.method(FileStoreEx2Operations.class, "getLastModifiedTimeEx2",
					new Class[] { long.class, byte[].class, String.class });

	private static final Method GET_LOCAL_HOSTNAME = ProxyHelper.method(
			FileStoreOperations.class, "getLocalHostname", null);

	private static final Method GET_LOCAL_HOSTNAME_EX2_LB = ProxyHelper.method(
			FileStoreEx2Operations.class, "getLocalHostnameEx2", new Class[] {
					long.class, byte[].class });

	private static final Method GET_LOGICAL_NAME = ProxyHelper.method(
			FileStoreOperations.class, "getLogicalName", null);

	private static final Method GET_LOGICAL_NAME_EX2_LB = ProxyHelper.method(
			FileStoreEx2Operations.class, "getLogicalNameEx2", new Class[] {
					long.class, byte[].class });

	private static final Method GET_ROOT_PATH = ProxyHelper.method(
			FileStoreOperations.class, "getRootPath", null);

	private static final Method GET_ROOT_PATH_EX2_LB = ProxyHelper.method(
			FileStoreEx2Operations.class, "getRootPathEx2", new Class[] {
					long.class, byte[].class });

	private static final Method GET_SCHEMA = ProxyHelper.method(
			FileStoreOperations.class, "getSchema", null);

	private static final Method GET_SCHEMA_EX2_LB = ProxyHelper.method(
			FileStoreEx2Operations.class, "getSchemaEx2", new Class[] {
					long.class, byte[].class });

	private static final Method GET_TEMP_PATH = ProxyHelper.method(
			FileStoreOperations.class, "getTempPath", null);

	private static final Method GET_TEMP_PATH_EX2_LB = ProxyHelper.method(
			FileStoreEx2Operations.class, "getTempPathEx2", new Class[] {
					long.class, byte[].class });

	private static final Method GET_VERSION = ProxyHelper.method(
			FileStoreOperations.class, "getVersion", null);

	private static final Method GET_VERSION_EX2_LB = ProxyHelper.method(
			FileStoreEx2Operations.class, "getVersionEx2", new Class[] {
					long.class, byte[].class });

	private static final Method IS_DIR_J = ProxyHelper.method(
			FileStoreOperations.class, "isDir", new Class[] { String.class });

	private static final Method IS_DIR_EX2_LBJ = ProxyHelper.method(
			FileStoreEx2Operations.class, "isDirEx2", new Class[] {
					long.class, byte[].class, String.class });

	private static final Method IS_FILE_J = ProxyHelper.method(
			FileStoreOperations.class, "isFile", new Class[] { String.class });

	private static final Method IS_FILE_EX2_LBJ = ProxyHelper.method(
			FileStoreEx2Operations.class, "isFileEx2", new Class[] {
					long.class, byte[].class, String.class });

	private static final Method LISTING_J = ProxyHelper.method(
			FileStoreOperations.class, "listing", new Class[] { String.class });

	private static final Method LISTING_EX2_LBJ = ProxyHelper.method(
			FileStoreEx2Operations.class, "listingEx2", new Class[] {
					long.class, byte[].class, String.class });

	private static final Method MANAGE_LOCAL_FILE_READER_J = ProxyHelper
			.method(FileStoreOperations.class, "manageLocalFileReader",
					new Class[] { String.class });

	private static final Method MANAGE_LOCAL_FILE_WRITER_JJB = ProxyHelper
			.method(FileStoreOperations.class, "manageLocalFileWriter",
					new Class[] { String.class, String.class, boolean.class });

	/**
	 * StringHolder.class is the last parameter type, matching the holder argument that put
	 * forwards.
	 */
	private static final Method PUT_JDC = ProxyHelper.method(
			FileStoreOperations.class, "put", new Class[] { String.class,
					double.class, StringHolder.class });

	private static final Method PUT_EX2_LBJDC = ProxyHelper.method(
			FileStoreEx2Operations.class, "putEx2", new Class[] { long.class,
					byte[].class, String.class, double.class, StringHolder.class });

	private static final Method PUT_UNIQUE_JJJDC = ProxyHelper.method(
			FileStoreOperations.class, "putUnique", new Class[] { String.class,
					String.class, String.class, double.class, StringHolder.class });

	/**
	 * Seven parameter types, the most of any constant. It pairs with putUniqueEx2.
	 */
	private static final Method PUT_UNIQUE_EX2_LBJJJDC = ProxyHelper.method(
			FileStoreEx2Operations.class, "putUniqueEx2", new Class[] {
					long.class, byte[].class, String.class, String.class,
					String.class, double.class, StringHolder.class });

	/**
	 * StringPair[].class is an array class, so the lookup matches the array parameter and not a
	 * single StringPair.
	 */
	private static final Method REMAP_SESSIONS_C = ProxyHelper.method(
			FileStoreExOperations.class, "remapSessions",
			new Class[] { StringPair[].class });

	private static final Method REMOVE_J = ProxyHelper.method(
			FileStoreOperations.class, "remove", new Class[] { String.class });

	private static final Method REMOVE_EX2_LBJ = ProxyHelper.method(
			FileStoreEx2Operations.class, "removeEx2", new Class[] {
					long.class, byte[].class, String.class });

	private static final Method SET_LAST_MODIFIED_TIME_JC = ProxyHelper.method(
			FileStoreOperations.class, "setLastModifiedTime", new Class[] {
					String.class, Int64sWire.class });

	private static final Method SET_LAST_MODIFIED_TIME_EX2_LBJC = ProxyHelper
			.method(FileStoreEx2Operations.class,
					"setLastModifiedTimeEx2", new Class[] { long.class,
							byte[].class, String.class, Int64sWire.class });

	private static final Method SIZE_J = ProxyHelper.method(
			FileStoreOperations.class, "size", new Class[] { String.class });

	private static final Method SIZE_EX2_LBJ = ProxyHelper.method(
			FileStoreEx2Operations.class, "sizeEx2", new Class[] { long.class,
					byte[].class, String.class });

	private static final Method SUB_COUNTS_JB = ProxyHelper.method(
			FileStoreOperations.class, "subCounts", new Class[] { String.class,
					boolean.class });

	private static final Method SUB_COUNTS_EX2_LBJB = ProxyHelper.method(
			FileStoreEx2Operations.class, "subCountsEx2", new Class[] {
					long.class, byte[].class, String.class, boolean.class });

	/**
	 * String[].class matches the array parameter of unregisterSessions.
	 */
	private static final Method UNREGISTER_SESSIONS_J = ProxyHelper.method(
			FileStoreExOperations.class, "unregisterSessions",
			new Class[] { String[].class });

	private static final Method VERSION_INFO = ProxyHelper.method(
			FileStoreOperations.class, "versionInfo", null);

	private static final Method VERSION_INFO_EX2_LB = ProxyHelper.method(
			FileStoreEx2Operations.class, "versionInfoEx2", new Class[] {
					long.class, byte[].class });

    /**
     * The ORB's Object also declares the older _get_interface; it is answered as _get_interface_def.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        // Has no Method constant of its own. It forwards through _get_interface_def and casts the
        // result to InterfaceDef, so a result of another type throws ClassCastException.
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef)_get_interface_def();
    }
}

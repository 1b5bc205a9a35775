/*
 * Server-side CORBA skeleton for the FileStoreEx3 interface: an abstract servant that turns
 * incoming requests into calls on the FileStoreEx3Operations methods a subclass implements.
 * _invoke finds the requested operation name by binary search in the sorted _ob_names_ table, and
 * the match's index selects one private _OB_op_ method. That method reads the arguments from the
 * request stream in their declared order, calls the abstract operation, then writes the return
 * value and any out parameters into a reply created by the ResponseHandler. Every Ex2 and Ex3
 * operation, and appendAndMove, starts its arguments with a long long and a Buffer before the
 * arguments of the plain form. When an operation throws oca_abuse, an exception reply carrying it
 * is sent instead, and an unknown name raises BAD_OPERATION.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Package.BufferHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReaderHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriterHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

/**
 * Concrete servants extend this class and supply the FileStoreEx3Operations methods; this class
 * supplies only the request plumbing, so no file-store behaviour lives here.
 */
public abstract class FileStoreEx3POA extends Servant 
                           implements InvokeHandler, FileStoreEx3Operations
{
	/**
	 * Repository ids this servant answers to, most derived first, followed by the interfaces it
	 * extends; the standard Servant type check consults this list, so a FileStoreEx3 servant is
	 * also accepted where FileStoreEx2, FileStoreEx or FileStore is expected.
	 */
	static final String[] _ob_ids_ = {
		"IDL:OCA/OCAfs/FileStoreEx3:3.0",
		"IDL:OCA/OCAfs/FileStoreEx2:3.0",
		"IDL:OCA/OCAfs/FileStoreEx:3.0",
		"IDL:OCA/OCAfs/FileStore:3.0"
	};
	
	/**
	 * Gets the object reference for this servant from the inherited _this_object and narrows it,
	 * so callers get a typed FileStoreEx3 reference rather than a plain CORBA object.
	 */
	public FileStoreEx3 _this()
	{
		return FileStoreEx3Helper.narrow(super._this_object());
	}

	/**
	 * Same as _this(), but passes the given ORB to _this_object so the reference is obtained
	 * through that ORB.
	 */
	public FileStoreEx3 _this(ORB orb)
	{
		return FileStoreEx3Helper.narrow(super._this_object(orb));
	}


	/**
	 * Ignores both arguments and returns the shared static array itself, not a copy, so every POA
	 * and object id reports the same four ids.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		return _ob_ids_;
	}

	/**
	 * Reads five arguments in the fixed order long long, Buffer, wstring, double, wstring; the
	 * request stream is positional, so this order must match the one the client marshals or every
	 * later value is misread.
	 */
	private OutputStream _OB_op_appendAndMove(InputStream in, ResponseHandler handler)
	{
		// Only oca_abuse becomes an exception reply here; any other exception thrown by the
		// operation leaves this method and _invoke uncaught and is handled by the ORB.
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_a2 = in.read_wstring();
			double _ob_a3 = in.read_double();
			java.lang.String _ob_a4 = in.read_wstring();
			// The subclass does the actual work; the FileSeqWriter reference it returns is the
			// only value in the normal reply.
			FileSeqWriter _ob_r = appendAndMove(_ob_a0,_ob_a1,_ob_a2,_ob_a3,_ob_a4);
			// The reply is created only after the operation has returned, so an oca_abuse thrown
			// inside it never leaves a half-written normal reply behind.
			out = handler.createReply();
			FileSeqWriterHelper.write(out,_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			// An exception reply replaces the normal one, and the caught oca_abuse is written as
			// its body for the client to rethrow.
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Takes no arguments, so the request stream is never read; the Int64sWire result is encoded by
	 * Int64sWire_TYPEHelper.
	 */
	private OutputStream _OB_op_bytes(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			Int64sWire _ob_r = bytes();
			out = handler.createReply();
			Int64sWire_TYPEHelper.write(out,_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Same result as bytes, but first reads the long long and Buffer that lead every Ex2 request.
	 */
	private OutputStream _OB_op_bytesEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			Int64sWire _ob_r = bytesEx2(_ob_a0,_ob_a1);
			out = handler.createReply();
			Int64sWire_TYPEHelper.write(out,_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Reads a wstring and then a double and returns a FileSeqWriter reference in the reply.
	 */
	private OutputStream _OB_op_checkout(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_a0 = in.read_wstring();
			double _ob_a1 = in.read_double();
			FileSeqWriter _ob_r = checkout(_ob_a0,_ob_a1);
			out = handler.createReply();
			FileSeqWriterHelper.write(out,_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Wire layout of checkout with the long long and Buffer pair in front: long long, Buffer,
	 * wstring, double.
	 */
	private OutputStream _OB_op_checkoutEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_a2 = in.read_wstring();
			double _ob_a3 = in.read_double();
			FileSeqWriter _ob_r = checkoutEx2(_ob_a0,_ob_a1,_ob_a2,_ob_a3);
			out = handler.createReply();
			FileSeqWriterHelper.write(out,_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Same argument layout as checkout (wstring, double) and the same FileSeqWriter reply; only
	 * the operation called differs.
	 */
	private OutputStream _OB_op_checkoutForAppend(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_a0 = in.read_wstring();
			double _ob_a1 = in.read_double();
			FileSeqWriter _ob_r = checkoutForAppend(_ob_a0,_ob_a1);
			out = handler.createReply();
			FileSeqWriterHelper.write(out,_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * checkoutForAppend with the leading long long and Buffer pair.
	 */
	private OutputStream _OB_op_checkoutForAppendEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_a2 = in.read_wstring();
			double _ob_a3 = in.read_double();
			FileSeqWriter _ob_r = checkoutForAppendEx2(_ob_a0,_ob_a1,_ob_a2,_ob_a3);
			out = handler.createReply();
			FileSeqWriterHelper.write(out,_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Reads two wstrings and a boolean; the operation returns nothing, so a successful reply
	 * carries no body.
	 */
	private OutputStream _OB_op_copy(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_a0 = in.read_wstring();
			java.lang.String _ob_a1 = in.read_wstring();
			boolean _ob_a2 = in.read_boolean();
			copy(_ob_a0,_ob_a1,_ob_a2);
			// An empty reply still has to be created, because returning null would give the client
			// no answer.
			out = handler.createReply();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * copy with the leading long long and Buffer pair; its reply is likewise empty on success.
	 */
	private OutputStream _OB_op_copyEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_a2 = in.read_wstring();
			java.lang.String _ob_a3 = in.read_wstring();
			boolean _ob_a4 = in.read_boolean();
			copyEx2(_ob_a0,_ob_a1,_ob_a2,_ob_a3,_ob_a4);
			out = handler.createReply();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * The result is a Java int sent as an IDL unsigned long.
	 */
	private OutputStream _OB_op_counts(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			int _ob_r = counts();
			out = handler.createReply();
			// The 32 bits go out unchanged, so a negative int is read by the client as a large
			// unsigned value: -1 arrives as 4294967295.
			out.write_ulong(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * counts with the leading long long and Buffer pair; the same unsigned encoding applies to its
	 * result.
	 */
	private OutputStream _OB_op_countsEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			int _ob_r = countsEx2(_ob_a0,_ob_a1);
			out = handler.createReply();
			out.write_ulong(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Has three double out parameters and no in arguments, so nothing is read from the request.
	 */
	private OutputStream _OB_op_diskUsageInfo(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Each holder starts at 0.0 and the implementation fills in its value; a holder it
			// never sets is sent as 0.0.
			DoubleHolder _ob_ah0 = new DoubleHolder();
			DoubleHolder _ob_ah1 = new DoubleHolder();
			DoubleHolder _ob_ah2 = new DoubleHolder();
			diskUsageInfo(_ob_ah0,_ob_ah1,_ob_ah2);
			out = handler.createReply();
			// Out values go into the reply in parameter order, first holder first, which is the
			// order the client reads them back.
			out.write_double(_ob_ah0.value);
			out.write_double(_ob_ah1.value);
			out.write_double(_ob_ah2.value);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Holders are named after their parameter positions (2, 3 and 4) because the long long and
	 * Buffer take positions 0 and 1; the three doubles are written in that order.
	 */
	private OutputStream _OB_op_diskUsageInfoEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			DoubleHolder _ob_ah2 = new DoubleHolder();
			DoubleHolder _ob_ah3 = new DoubleHolder();
			DoubleHolder _ob_ah4 = new DoubleHolder();
			diskUsageInfoEx2(_ob_a0,_ob_a1,_ob_ah2,_ob_ah3,_ob_ah4);
			out = handler.createReply();
			out.write_double(_ob_ah2.value);
			out.write_double(_ob_ah3.value);
			out.write_double(_ob_ah4.value);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Reads one wstring and answers with a single boolean.
	 */
	private OutputStream _OB_op_exists(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_a0 = in.read_wstring();
			boolean _ob_r = exists(_ob_a0);
			out = handler.createReply();
			out.write_boolean(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * exists with the leading long long and Buffer pair.
	 */
	private OutputStream _OB_op_existsEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_a2 = in.read_wstring();
			boolean _ob_r = existsEx2(_ob_a0,_ob_a1,_ob_a2);
			out = handler.createReply();
			out.write_boolean(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Unlike the other handlers there is no try block, so nothing is turned into an exception
	 * reply: anything free() throws goes straight up through _invoke.
	 */
	private OutputStream _OB_op_free(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		// Takes no arguments, and a successful call yields an empty reply.
		free();
		out = handler.createReply();
		return out;
	}

	/**
	 * Reads one wstring and sends an empty reply on success.
	 */
	private OutputStream _OB_op_freeLocalFileReader(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_a0 = in.read_wstring();
			freeLocalFileReader(_ob_a0);
			out = handler.createReply();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Same shape as freeLocalFileReader: one wstring in, empty reply out.
	 */
	private OutputStream _OB_op_freeLocalFileWriter(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_a0 = in.read_wstring();
			freeLocalFileWriter(_ob_a0);
			out = handler.createReply();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Reads one wstring and returns a FileSeqReader reference, the reading counterpart of the
	 * FileSeqWriter returned by the put and checkout handlers.
	 */
	private OutputStream _OB_op_get(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_a0 = in.read_wstring();
			FileSeqReader _ob_r = get(_ob_a0);
			out = handler.createReply();
			FileSeqReaderHelper.write(out,_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * get with the leading long long and Buffer pair.
	 */
	private OutputStream _OB_op_getEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_a2 = in.read_wstring();
			FileSeqReader _ob_r = getEx2(_ob_a0,_ob_a1,_ob_a2);
			out = handler.createReply();
			FileSeqReaderHelper.write(out,_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * The Ex3 form has the getEx2 layout plus a trailing boolean, so its request is one boolean
	 * longer.
	 */
	private OutputStream _OB_op_getEx3(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_a2 = in.read_wstring();
			// The boolean comes last, after the wstring; a client that sends it anywhere else
			// shifts every later value.
			boolean _ob_a3 = in.read_boolean();
			FileSeqReader _ob_r = getEx3(_ob_a0,_ob_a1,_ob_a2,_ob_a3);
			out = handler.createReply();
			FileSeqReaderHelper.write(out,_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Reads one wstring; the Int64sWire result is encoded by Int64sWire_TYPEHelper, as for bytes
	 * and size.
	 */
	private OutputStream _OB_op_getLastModifiedTime(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_a0 = in.read_wstring();
			Int64sWire _ob_r = getLastModifiedTime(_ob_a0);
			out = handler.createReply();
			Int64sWire_TYPEHelper.write(out,_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * getLastModifiedTime with the leading long long and Buffer pair.
	 */
	private OutputStream _OB_op_getLastModifiedTimeEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_a2 = in.read_wstring();
			Int64sWire _ob_r = getLastModifiedTimeEx2(_ob_a0,_ob_a1,_ob_a2);
			out = handler.createReply();
			Int64sWire_TYPEHelper.write(out,_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * No arguments; the string result is written as a wide string.
	 */
	private OutputStream _OB_op_getLocalHostname(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_r = getLocalHostname();
			out = handler.createReply();
			out.write_wstring(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * getLocalHostname with the leading long long and Buffer pair and nothing else.
	 */
	private OutputStream _OB_op_getLocalHostnameEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_r = getLocalHostnameEx2(_ob_a0,_ob_a1);
			out = handler.createReply();
			out.write_wstring(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * No arguments, wstring result; same shape as getLocalHostname.
	 */
	private OutputStream _OB_op_getLogicalName(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_r = getLogicalName();
			out = handler.createReply();
			out.write_wstring(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * The Ex2 form takes only the long long and Buffer pair.
	 */
	private OutputStream _OB_op_getLogicalNameEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_r = getLogicalNameEx2(_ob_a0,_ob_a1);
			out = handler.createReply();
			out.write_wstring(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * No arguments, wstring result.
	 */
	private OutputStream _OB_op_getRootPath(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_r = getRootPath();
			out = handler.createReply();
			out.write_wstring(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * getRootPath with the long long and Buffer pair.
	 */
	private OutputStream _OB_op_getRootPathEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_r = getRootPathEx2(_ob_a0,_ob_a1);
			out = handler.createReply();
			out.write_wstring(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Takes no arguments and returns a float.
	 */
	private OutputStream _OB_op_getSchema(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			float _ob_r = getSchema();
			out = handler.createReply();
			// The float goes out with write_float as a single-precision value, so the client must
			// read a float, not a double.
			out.write_float(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * getSchema with the leading long long and Buffer pair.
	 */
	private OutputStream _OB_op_getSchemaEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			float _ob_r = getSchemaEx2(_ob_a0,_ob_a1);
			out = handler.createReply();
			out.write_float(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * No arguments, wstring result.
	 */
	private OutputStream _OB_op_getTempPath(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_r = getTempPath();
			out = handler.createReply();
			out.write_wstring(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * getTempPath with the long long and Buffer pair.
	 */
	private OutputStream _OB_op_getTempPathEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_r = getTempPathEx2(_ob_a0,_ob_a1);
			out = handler.createReply();
			out.write_wstring(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * No arguments; same wstring reply shape as versionInfo.
	 */
	private OutputStream _OB_op_getVersion(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_r = getVersion();
			out = handler.createReply();
			out.write_wstring(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * getVersion with the long long and Buffer pair.
	 */
	private OutputStream _OB_op_getVersionEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_r = getVersionEx2(_ob_a0,_ob_a1);
			out = handler.createReply();
			out.write_wstring(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Reads one wstring and returns a boolean, the same shape as exists and isFile.
	 */
	private OutputStream _OB_op_isDir(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_a0 = in.read_wstring();
			boolean _ob_r = isDir(_ob_a0);
			out = handler.createReply();
			out.write_boolean(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * isDir with the leading long long and Buffer pair.
	 */
	private OutputStream _OB_op_isDirEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_a2 = in.read_wstring();
			boolean _ob_r = isDirEx2(_ob_a0,_ob_a1,_ob_a2);
			out = handler.createReply();
			out.write_boolean(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * One wstring in, one boolean out.
	 */
	private OutputStream _OB_op_isFile(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_a0 = in.read_wstring();
			boolean _ob_r = isFile(_ob_a0);
			out = handler.createReply();
			out.write_boolean(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * isFile with the leading long long and Buffer pair.
	 */
	private OutputStream _OB_op_isFileEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_a2 = in.read_wstring();
			boolean _ob_r = isFileEx2(_ob_a0,_ob_a1,_ob_a2);
			out = handler.createReply();
			out.write_boolean(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Reads one wstring and returns an array of FileProp, written as a whole sequence by
	 * FilePropSeqHelper.
	 */
	private OutputStream _OB_op_listing(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_a0 = in.read_wstring();
			FileProp _ob_r[] = listing(_ob_a0);
			out = handler.createReply();
			FilePropSeqHelper.write(out,_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * listing with the leading long long and Buffer pair.
	 */
	private OutputStream _OB_op_listingEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_a2 = in.read_wstring();
			FileProp _ob_r[] = listingEx2(_ob_a0,_ob_a1,_ob_a2);
			out = handler.createReply();
			FilePropSeqHelper.write(out,_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * One wstring in and a wstring result back.
	 */
	private OutputStream _OB_op_manageLocalFileReader(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_a0 = in.read_wstring();
			java.lang.String _ob_r = manageLocalFileReader(_ob_a0);
			out = handler.createReply();
			out.write_wstring(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Reads two wstrings and a boolean and returns a wstring.
	 */
	private OutputStream _OB_op_manageLocalFileWriter(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_a0 = in.read_wstring();
			java.lang.String _ob_a1 = in.read_wstring();
			boolean _ob_a2 = in.read_boolean();
			java.lang.String _ob_r = manageLocalFileWriter(_ob_a0,_ob_a1,_ob_a2);
			out = handler.createReply();
			out.write_wstring(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Reads a wstring and a double and has a string out parameter alongside its FileSeqWriter
	 * result.
	 */
	private OutputStream _OB_op_put(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_a0 = in.read_wstring();
			double _ob_a1 = in.read_double();
			// The holder starts empty; the implementation is expected to set its value before
			// returning.
			StringHolder _ob_ah2 = new StringHolder();
			FileSeqWriter _ob_r = put(_ob_a0,_ob_a1,_ob_ah2);
			out = handler.createReply();
			// The return value is written before the out parameter, so the reply holds the writer
			// reference first and the string second.
			FileSeqWriterHelper.write(out,_ob_r);
			out.write_wstring(_ob_ah2.value);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * put with the leading long long and Buffer pair; its out holder takes position 4.
	 */
	private OutputStream _OB_op_putEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_a2 = in.read_wstring();
			double _ob_a3 = in.read_double();
			StringHolder _ob_ah4 = new StringHolder();
			FileSeqWriter _ob_r = putEx2(_ob_a0,_ob_a1,_ob_a2,_ob_a3,_ob_ah4);
			out = handler.createReply();
			FileSeqWriterHelper.write(out,_ob_r);
			out.write_wstring(_ob_ah4.value);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Reads three wstrings and a double, then returns a writer and a string out value, the latter
	 * again written after the writer.
	 */
	private OutputStream _OB_op_putUnique(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_a0 = in.read_wstring();
			java.lang.String _ob_a1 = in.read_wstring();
			java.lang.String _ob_a2 = in.read_wstring();
			double _ob_a3 = in.read_double();
			StringHolder _ob_ah4 = new StringHolder();
			FileSeqWriter _ob_r = putUnique(_ob_a0,_ob_a1,_ob_a2,_ob_a3,_ob_ah4);
			out = handler.createReply();
			FileSeqWriterHelper.write(out,_ob_r);
			out.write_wstring(_ob_ah4.value);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * putUnique with the leading long long and Buffer pair, which moves its out holder to position
	 * 6.
	 */
	private OutputStream _OB_op_putUniqueEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_a2 = in.read_wstring();
			java.lang.String _ob_a3 = in.read_wstring();
			java.lang.String _ob_a4 = in.read_wstring();
			double _ob_a5 = in.read_double();
			StringHolder _ob_ah6 = new StringHolder();
			FileSeqWriter _ob_r = putUniqueEx2(_ob_a0,_ob_a1,_ob_a2,_ob_a3,_ob_a4,_ob_a5,_ob_ah6);
			out = handler.createReply();
			FileSeqWriterHelper.write(out,_ob_r);
			out.write_wstring(_ob_ah6.value);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Its single argument is a whole sequence of StringPair values, decoded by
	 * SeqStringPairHelper; the reply is empty on success.
	 */
	private OutputStream _OB_op_remapSessions(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			StringPair _ob_a0[] = SeqStringPairHelper.read(in);
			remapSessions(_ob_a0);
			out = handler.createReply();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * One wstring in, empty reply on success.
	 */
	private OutputStream _OB_op_remove(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_a0 = in.read_wstring();
			remove(_ob_a0);
			out = handler.createReply();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * remove with the leading long long and Buffer pair.
	 */
	private OutputStream _OB_op_removeEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_a2 = in.read_wstring();
			removeEx2(_ob_a0,_ob_a1,_ob_a2);
			out = handler.createReply();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Same wire layout as removeEx2: long long, Buffer, wstring. The two differ only in the
	 * operation name the client sends and the method called.
	 */
	private OutputStream _OB_op_removeEx3(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_a2 = in.read_wstring();
			removeEx3(_ob_a0,_ob_a1,_ob_a2);
			out = handler.createReply();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Reads a wstring and then an Int64sWire argument decoded by Int64sWire_TYPEHelper, the same
	 * type getLastModifiedTime returns.
	 */
	private OutputStream _OB_op_setLastModifiedTime(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_a0 = in.read_wstring();
			Int64sWire _ob_a1 = Int64sWire_TYPEHelper.read(in);
			setLastModifiedTime(_ob_a0,_ob_a1);
			out = handler.createReply();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * setLastModifiedTime with the leading long long and Buffer pair.
	 */
	private OutputStream _OB_op_setLastModifiedTimeEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_a2 = in.read_wstring();
			Int64sWire _ob_a3 = Int64sWire_TYPEHelper.read(in);
			setLastModifiedTimeEx2(_ob_a0,_ob_a1,_ob_a2,_ob_a3);
			out = handler.createReply();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * One wstring in; the Int64sWire result is encoded by its helper.
	 */
	private OutputStream _OB_op_size(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_a0 = in.read_wstring();
			Int64sWire _ob_r = size(_ob_a0);
			out = handler.createReply();
			Int64sWire_TYPEHelper.write(out,_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * size with the leading long long and Buffer pair.
	 */
	private OutputStream _OB_op_sizeEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_a2 = in.read_wstring();
			Int64sWire _ob_r = sizeEx2(_ob_a0,_ob_a1,_ob_a2);
			out = handler.createReply();
			Int64sWire_TYPEHelper.write(out,_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Reads a wstring and a boolean; the int result is sent as an unsigned long, as in counts.
	 */
	private OutputStream _OB_op_subCounts(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_a0 = in.read_wstring();
			boolean _ob_a1 = in.read_boolean();
			int _ob_r = subCounts(_ob_a0,_ob_a1);
			out = handler.createReply();
			out.write_ulong(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * subCounts with the leading long long and Buffer pair.
	 */
	private OutputStream _OB_op_subCountsEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_a2 = in.read_wstring();
			boolean _ob_a3 = in.read_boolean();
			int _ob_r = subCountsEx2(_ob_a0,_ob_a1,_ob_a2,_ob_a3);
			out = handler.createReply();
			out.write_ulong(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * The argument is a sequence of strings decoded by SeqStringHelper; the reply is empty on
	 * success.
	 */
	private OutputStream _OB_op_unregisterSessions(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			String _ob_a0[] = SeqStringHelper.read(in);
			unregisterSessions(_ob_a0);
			out = handler.createReply();
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * No arguments, wstring result.
	 */
	private OutputStream _OB_op_versionInfo(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String _ob_r = versionInfo();
			out = handler.createReply();
			out.write_wstring(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * versionInfo with the long long and Buffer pair.
	 */
	private OutputStream _OB_op_versionInfoEx2(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			long _ob_a0 = in.read_longlong();
			byte _ob_a1[] = BufferHelper.read(in);
			java.lang.String _ob_r = versionInfoEx2(_ob_a0,_ob_a1);
			out = handler.createReply();
			out.write_wstring(_ob_r);
		}
		catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse _ob_ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ob_ex);
		}
		return out;
	}

	/**
	 * Every operation name this servant accepts, kept in ascending String.compareTo order because
	 * _invoke binary-searches it; each name's position must equal the switch case that handles it.
	 * Adding an operation means inserting its name at the sorted spot and renumbering every later
	 * case to match.
	 */
	private static final String _ob_names_[] = {
		"appendAndMove",
		"bytes",
		"bytesEx2",
		"checkout",
		"checkoutEx2",
		"checkoutForAppend",
		"checkoutForAppendEx2",
		"copy",
		"copyEx2",
		"counts",
		"countsEx2",
		"diskUsageInfo",
		"diskUsageInfoEx2",
		"exists",
		"existsEx2",
		"free",
		"freeLocalFileReader",
		"freeLocalFileWriter",
		"get",
		"getEx2",
		"getEx3",
		"getLastModifiedTime",
		"getLastModifiedTimeEx2",
		"getLocalHostname",
		"getLocalHostnameEx2",
		"getLogicalName",
		"getLogicalNameEx2",
		"getRootPath",
		"getRootPathEx2",
		"getSchema",
		"getSchemaEx2",
		"getTempPath",
		"getTempPathEx2",
		"getVersion",
		"getVersionEx2",
		"isDir",
		"isDirEx2",
		"isFile",
		"isFileEx2",
		"listing",
		"listingEx2",
		"manageLocalFileReader",
		"manageLocalFileWriter",
		"put",
		"putEx2",
		"putUnique",
		"putUniqueEx2",
		"remapSessions",
		"remove",
		"removeEx2",
		"removeEx3",
		"setLastModifiedTime",
		"setLastModifiedTimeEx2",
		"size",
		"sizeEx2",
		"subCounts",
		"subCountsEx2",
		"unregisterSessions",
		"versionInfo",
		"versionInfoEx2"
	};

	/**
	 * Entry point the ORB calls for each request on this servant: it maps the operation name to a
	 * handler, and the handler both decodes the request and builds the reply.
	 */
	public OutputStream _invoke(String opName, InputStream in, ResponseHandler handler)
	{
		// The search works on the half-open range from _ob_left up to, but not including,
		// _ob_right, which starts as the whole 60-name table.
		int _ob_left = 0;
		int _ob_right = _ob_names_.length;
		// Stays -1 when no name matches, which no switch case handles.
		int _ob_index = -1;

	    while (_ob_left < _ob_right)
		{
	        // Worked example for "copy": the midpoint is 30 ("getSchemaEx2"), which sorts after
	        // it, so the upper bound becomes 30; then 15 ("free") is also greater, so the bound
	        // becomes 15; then 7 is "copy", a match.
	        int _ob_m = (_ob_left+_ob_right)/2;
			// compareTo is case-sensitive and compares UTF-16 code units, so "Copy" or "COPY"
			// finds nothing and ends in BAD_OPERATION.
			int _ob_res = _ob_names_[_ob_m].compareTo(opName);

	        if (_ob_res == 0)
			{
				_ob_index = _ob_m;
				break;
			}
	        else if (_ob_res > 0)
			{
		        // The name at the midpoint sorts after the request, so the match can only be below
		        // it; the midpoint itself drops out of the range.
		        _ob_right = _ob_m;
			}
	        else
			{
		        // The name at the midpoint sorts before the request, so the search moves to the
		        // part above it.
		        _ob_left = _ob_m+1;
			}
		}
		// Each case number is the position of the same name in _ob_names_; after a search hit the
		// matching handler's reply is returned.
		switch (_ob_index)
		{
			case 0:
				return _OB_op_appendAndMove(in, handler);
			case 1:
				return _OB_op_bytes(in, handler);
			case 2:
				return _OB_op_bytesEx2(in, handler);
			case 3:
				return _OB_op_checkout(in, handler);
			case 4:
				return _OB_op_checkoutEx2(in, handler);
			case 5:
				return _OB_op_checkoutForAppend(in, handler);
			case 6:
				return _OB_op_checkoutForAppendEx2(in, handler);
			case 7:
				return _OB_op_copy(in, handler);
			case 8:
				return _OB_op_copyEx2(in, handler);
			case 9:
				return _OB_op_counts(in, handler);
			case 10:
				return _OB_op_countsEx2(in, handler);
			case 11:
				return _OB_op_diskUsageInfo(in, handler);
			case 12:
				return _OB_op_diskUsageInfoEx2(in, handler);
			case 13:
				return _OB_op_exists(in, handler);
			case 14:
				return _OB_op_existsEx2(in, handler);
			case 15:
				return _OB_op_free(in, handler);
			case 16:
				return _OB_op_freeLocalFileReader(in, handler);
			case 17:
				return _OB_op_freeLocalFileWriter(in, handler);
			case 18:
				return _OB_op_get(in, handler);
			case 19:
				return _OB_op_getEx2(in, handler);
			// getEx3 sits between getEx2 and getLastModifiedTime because 'E' sorts before 'L' in
			// compareTo order.
			case 20: return _OB_op_getEx3(in, handler);
			case 21:
				return _OB_op_getLastModifiedTime(in, handler);
			case 22:
				return _OB_op_getLastModifiedTimeEx2(in, handler);
			case 23:
				return _OB_op_getLocalHostname(in, handler);
			case 24:
				return _OB_op_getLocalHostnameEx2(in, handler);
			case 25:
				return _OB_op_getLogicalName(in, handler);
			case 26:
				return _OB_op_getLogicalNameEx2(in, handler);
			case 27:
				return _OB_op_getRootPath(in, handler);
			case 28:
				return _OB_op_getRootPathEx2(in, handler);
			case 29:
				return _OB_op_getSchema(in, handler);
			case 30:
				return _OB_op_getSchemaEx2(in, handler);
			case 31:
				return _OB_op_getTempPath(in, handler);
			case 32:
				return _OB_op_getTempPathEx2(in, handler);
			case 33:
				return _OB_op_getVersion(in, handler);
			case 34:
				return _OB_op_getVersionEx2(in, handler);
			case 35:
				return _OB_op_isDir(in, handler);
			case 36:
				return _OB_op_isDirEx2(in, handler);
			case 37:
				return _OB_op_isFile(in, handler);
			case 38:
				return _OB_op_isFileEx2(in, handler);
			case 39:
				return _OB_op_listing(in, handler);
			case 40:
				return _OB_op_listingEx2(in, handler);
			case 41:
				return _OB_op_manageLocalFileReader(in, handler);
			case 42:
				return _OB_op_manageLocalFileWriter(in, handler);
			case 43:
				return _OB_op_put(in, handler);
			case 44:
				return _OB_op_putEx2(in, handler);
			case 45:
				return _OB_op_putUnique(in, handler);
			case 46:
				return _OB_op_putUniqueEx2(in, handler);
			case 47:
				return _OB_op_remapSessions(in, handler);
			case 48:
				return _OB_op_remove(in, handler);
			case 49:
				return _OB_op_removeEx2(in, handler);
			case 50:
				return _OB_op_removeEx3(in, handler);
			case 51:
				return _OB_op_setLastModifiedTime(in, handler);
			case 52:
				return _OB_op_setLastModifiedTimeEx2(in, handler);
			case 53:
				return _OB_op_size(in, handler);
			case 54:
				return _OB_op_sizeEx2(in, handler);
			case 55:
				return _OB_op_subCounts(in, handler);
			case 56:
				return _OB_op_subCountsEx2(in, handler);
			case 57:
				return _OB_op_unregisterSessions(in, handler);
			case 58:
				return _OB_op_versionInfo(in, handler);
			case 59:
				return _OB_op_versionInfoEx2(in, handler);
		}

		// Cases 0 to 59 cover every position in the 60-entry table, so this is reached only when
		// the search found no name, and the client receives the standard CORBA BAD_OPERATION
		// system exception.
		throw new BAD_OPERATION();
	}
} // class FileStoreEx3POA

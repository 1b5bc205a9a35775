/*
 * Server-side skeleton that turns incoming CORBA requests for the LogonEx5 interface into calls on
 * abstract operations that a subclass supplies. _invoke maps the operation name to an index by
 * binary search over a sorted table, and a switch then hands the request stream to one private
 * invoke method. Each of those methods reads the arguments in wire order, creates holders for out
 * parameters, calls the operation, and writes a reply holding the int status followed by the out
 * values. An oca_abuse thrown by the operation becomes an exception reply instead. The objectIds
 * table tells the POA which repository ids the servant reports.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

public abstract class LogonEx5POA extends Servant
	implements InvokeHandler, LogonEx5Operations
{
  /**
   * Repository ids reported by _all_interfaces, LogonEx5 first and then four other Logon ids.
   */
  static final String[] objectIds = {
    "IDL:OCA/OCAs/LogonEx5:3.0",
    "IDL:OCA/OCAs/LogonEx4:3.0",
    "IDL:OCA/OCAs/LogonEx3:3.0",
    "IDL:OCA/OCAs/LogonEx:3.0",
    "IDL:OCA/OCAs/Logon:3.0"
  };

  /**
   * Obtains the object reference for this servant through the Servant base class and narrows it to
   * LogonEx5.
   */
  public LogonEx5 _this() 
  {
    return LogonEx5Helper.narrow(super._this_object());
  }

  /**
   * Same as _this(), but the reference is taken in the context of the given ORB.
   */
  public LogonEx5 _this(ORB orb) 
  {
    return LogonEx5Helper.narrow(super._this_object(orb));
  }

  /**
   * Both arguments are ignored, so every activation of this servant reports the same static array.
   */
  public String[] _all_interfaces(POA poa, byte[] objectId)
  {
    return objectIds;
  }

	/**
	 * The ORB calls this for each request: opName selects the handler, in holds the marshalled
	 * arguments, and handler creates the reply stream that is returned.
	 */
	public OutputStream _invoke(String opName, InputStream in, ResponseHandler handler)
	{
		// This table must stay sorted in String.compareTo order, which puts upper-case names
		// before lower-case ones, so free and freeEx3 come last, because the lookup below is a
		// binary search. Each name's index is also its case label in the switch, so inserting a
		// name means renumbering every case after it.
		String[] opNames = {
		  "ContinueLogon",
		  "ContinueLogonEx3",
		  "ContinueLogonEx4",
		  "ContinueLogonEx5",
		  "GetParams",
		  "GetParamsEx3",
		  "LogonWithToken",
		  "LogonWithTokenEx",
		  "LogonWithTokenEx3",
		  "LogonWithTokenEx4",
		  "LogonWithTokenEx5",
		  "TrustedLogon",
		  "UserLogon",
		  "UserLogonEx3",
		  "UserLogonEx4",
		  "UserLogonEx5",
		  "free",
		  "freeEx3",
		};

// Find the operation name by binary search over the sorted names
		int s = 0;
		// e is exclusive, so the live range is [s, e). Example: for GetParams, m = 9 gives
		// LogonWithTokenEx4, which compares greater, so e = 9; then m = 4 matches and found = 4.
		int e = opNames.length;
		// Stays -1 when the name is absent, which falls through to the default branch.
		int found = -1;
		while (s < e)
		{
			int m = (s + e)/2;
			// A positive c means the table entry sorts after opName, so the search continues in
			// the lower half.
			int c = opNames[m].compareTo(opName);
			if (c == 0)
			{
				found = m;
				break;
			}
			else if (c > 0)
				e = m;
			else
				s = m + 1;
		}
		
		switch (found)
		{
		case 0: // ContinueLogon
			return invokeContinueLogon(in, handler);
		case 1: // ContinueLogonEx3
			return invokeContinueLogonEx3(in, handler);
		case 2: // ContinueLogonEx4
			return invokeContinueLogonEx4(in, handler);
		case 3: // ContinueLogonEx5
			return invokeContinueLogonEx5(in, handler);
		case 4: // GetParams
			return invokeGetParams(in, handler);
		case 5: // GetParamsEx3
			return invokeGetParamsEx3(in, handler);
		case 6: // LogonWithToken
			return invokeLogonWithToken(in, handler);
		case 7: // LogonWithTokenEx
			return invokeLogonWithTokenEx(in, handler);
		case 8: // LogonWithTokenEx3
			return invokeLogonWithTokenEx3(in, handler);
		case 9: // LogonWithTokenEx4
			return invokeLogonWithTokenEx4(in, handler);
		case 10: // LogonWithTokenEx5
			return invokeLogonWithTokenEx5(in, handler);
		case 11: // TrustedLogon
			return invokeTrustedLogon(in, handler);
		case 12: // UserLogon
			return invokeUserLogon(in, handler);
		case 13: // UserLogonEx3
			return invokeUserLogonEx3(in, handler);
		case 14: // UserLogonEx4
			return invokeUserLogonEx4(in, handler);
		case 15: // UserLogonEx5
			return invokeUserLogonEx5(in, handler);
		case 16: // free
			return invokeFree(in, handler);
		case 17: // freeEx3
			return invokeFreeEx3(in, handler);
		default:
			// Any name not in the table is rejected with the BAD_OPERATION system exception.
			throw new BAD_OPERATION();
		}
	}

	/**
	 * The read order, byte buffer then wide-string token, must match the order in which the caller
	 * marshalled the arguments, or every later field is misread.
	 */
	private OutputStream invokeContinueLogon(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Read args
			byte[] responseData = BufferHelper.read(in);
			String logonToken = in.read_wstring();
			SeqPropertyHolder sessionInfo = new SeqPropertyHolder();
			SeqOctetHolder logonInfo = new SeqOctetHolder();
			// Invoke method
			int result = ContinueLogon(responseData, logonToken, sessionInfo, logonInfo);
			// Write output
			out = handler.createReply();
			// The reply layout is the int status followed by the out values in parameter order.
			// The reply is created only after the operation returns, so a thrown oca_abuse never
			// leaves a half-written normal reply.
			STATUSHelper.write(out, result);
			SeqPropertyHelper.write(out, sessionInfo.value);
			BufferHelper.write(out, logonInfo.value);
		}
		catch (oca_abuse e)
		{
			// Only oca_abuse becomes an exception reply; any other exception leaves this method
			// and reaches the ORB.
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}

	/**
	 * The Ex3 form adds a leading int id and returns session info as a narrow string through
	 * write_string, where the base form uses a property sequence.
	 */
	private OutputStream invokeContinueLogonEx3(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Read args
			int dwID = in.read_long();
			byte[] responseData = BufferHelper.read(in);
			String logonToken = in.read_wstring();
			StringHolder sessionInfo = new StringHolder();
			SeqOctetHolder logonInfo = new SeqOctetHolder();
			// Invoke method
			int result = ContinueLogonEx3(dwID, responseData, logonToken, sessionInfo, logonInfo);
			// Write output
			out = handler.createReply();
			STATUSHelper.write(out, result);
			out.write_string(sessionInfo.value);
			BufferHelper.write(out, logonInfo.value);
		}
		catch (oca_abuse e)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}

	/**
	 * Ex4 reads a narrow-string auth type between the id and the buffer; the second out value
	 * written here is destLogonInfo.
	 */
	private OutputStream invokeContinueLogonEx4(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Read args
			int dwID = in.read_long();
			String authType = in.read_string();
			byte[] logonInfo = BufferHelper.read(in);
			String logonToken = in.read_wstring();
			StringHolder sessionInfo = new StringHolder();
			SeqOctetHolder destLogonInfo = new SeqOctetHolder();
			// Invoke method
			int result = ContinueLogonEx4(dwID, authType, logonInfo, logonToken, sessionInfo, destLogonInfo);
			// Write output
			out = handler.createReply();
			STATUSHelper.write(out, result);
			out.write_string(sessionInfo.value);
			BufferHelper.write(out, destLogonInfo.value);
		}
		catch (oca_abuse e)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}

	/**
	 * Ex5 carries the auth type as a byte buffer and reads a 64-bit flags value with read_longlong
	 * after the token; both out values go back as byte buffers.
	 */
	private OutputStream invokeContinueLogonEx5(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Read args
			int dwID = in.read_long();
			byte[] authType = BufferHelper.read(in);
			byte[] responseData = BufferHelper.read(in);
			String logonToken = in.read_wstring();
			long lLogonFlags = in.read_longlong();
			SeqOctetHolder sessionInfo = new SeqOctetHolder();
			SeqOctetHolder logonInfo = new SeqOctetHolder();
			// Invoke method
			int result = ContinueLogonEx5(dwID, authType, responseData, logonToken, lLogonFlags, sessionInfo, logonInfo);
			// Write output
			out = handler.createReply();
			STATUSHelper.write(out, result);
			BufferHelper.write(out, sessionInfo.value);
			BufferHelper.write(out, logonInfo.value);
		}
		catch (oca_abuse e)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}

	/**
	 * GetParams returns no status: the reply carries only the property sequence that the operation
	 * fills.
	 */
	private OutputStream invokeGetParams(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Read args
			String logonToken = in.read_wstring();
			SeqPropertyHolder logonInfo = new SeqPropertyHolder();
			// Invoke method
			GetParams(logonToken, logonInfo);
			// Write output
			out = handler.createReply();
			SeqPropertyHelper.write(out, logonInfo.value);
		}
		catch (oca_abuse e)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}

	/**
	 * Same as GetParams with a leading id, and the result comes back as a single narrow string.
	 */
	private OutputStream invokeGetParamsEx3(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Read args
			int dwID = in.read_long();
			String logonToken = in.read_wstring();
			StringHolder logonInfo = new StringHolder();
			// Invoke method
			GetParamsEx3(dwID, logonToken, logonInfo);
			// Write output
			out = handler.createReply();
			out.write_string(logonInfo.value);
		}
		catch (oca_abuse e)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}

	/**
	 * Token logon: one byte buffer goes in, and the status and a property sequence come out.
	 */
	private OutputStream invokeLogonWithToken(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Read args
			byte[] logonInfo = BufferHelper.read(in);
			SeqPropertyHolder sessionInfo = new SeqPropertyHolder();
			// Invoke method
			int result = LogonWithToken(logonInfo, sessionInfo);
			// Write output
			out = handler.createReply();
			STATUSHelper.write(out, result);
			SeqPropertyHelper.write(out, sessionInfo.value);
		}
		catch (oca_abuse e)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}

	/**
	 * Unlike LogonWithToken, the input arrives as a wide string rather than a byte buffer.
	 */
	private OutputStream invokeLogonWithTokenEx(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Read args
			String logonInfo = in.read_wstring();
			SeqPropertyHolder sessionInfo = new SeqPropertyHolder();
			// Invoke method
			int result = LogonWithTokenEx(logonInfo, sessionInfo);
			// Write output
			out = handler.createReply();
			STATUSHelper.write(out, result);
			SeqPropertyHelper.write(out, sessionInfo.value);
		}
		catch (oca_abuse e)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}

	/**
	 * Reads the id and then a wide-string token; session info goes back as a narrow string.
	 */
	private OutputStream invokeLogonWithTokenEx3(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Read args
			int dwID = in.read_long();
			String logonToken = in.read_wstring();
			StringHolder sessionInfo = new StringHolder();
			// Invoke method
			int result = LogonWithTokenEx3(dwID, logonToken, sessionInfo);
			// Write output
			out = handler.createReply();
			STATUSHelper.write(out, result);
			out.write_string(sessionInfo.value);
		}
		catch (oca_abuse e)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}

	/**
	 * Adds a narrow-string auth type between the id and the token.
	 */
	private OutputStream invokeLogonWithTokenEx4(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Read args
			int dwID = in.read_long();
			String authType = in.read_string();
			String logonToken = in.read_wstring();
			StringHolder sessionInfo = new StringHolder();
			// Invoke method
			int result = LogonWithTokenEx4(dwID, authType, logonToken, sessionInfo);
			// Write output
			out = handler.createReply();
			STATUSHelper.write(out, result);
			out.write_string(sessionInfo.value);
		}
		catch (oca_abuse e)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}

	/**
	 * Auth type and logon info are byte buffers, the flags come last, and there is no token
	 * string.
	 */
	private OutputStream invokeLogonWithTokenEx5(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Read args
			int dwID = in.read_long();
			byte[] authType = BufferHelper.read(in);
			byte[] logonInfo = BufferHelper.read(in);
			long lLogonFlags = in.read_longlong();
			SeqOctetHolder sessionInfo = new SeqOctetHolder();
			// Invoke method
			int result = LogonWithTokenEx5(dwID, authType, logonInfo, lLogonFlags, sessionInfo);
			// Write output
			out = handler.createReply();
			STATUSHelper.write(out, result);
			BufferHelper.write(out, sessionInfo.value);
		}
		catch (oca_abuse e)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}

	/**
	 * Same argument layout as LogonWithTokenEx5, but the operation also fills destLogonInfo, which
	 * is written after the session info.
	 */
	private OutputStream invokeTrustedLogon(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Read args
			int dwID = in.read_long();
			byte[] authType = BufferHelper.read(in);
			byte[] logonInfo = BufferHelper.read(in);
			long lLogonFlags = in.read_longlong();
			SeqOctetHolder sessionInfo = new SeqOctetHolder();
			SeqOctetHolder destLogonInfo = new SeqOctetHolder();
			// Invoke method
			int result = TrustedLogon(dwID, authType, logonInfo, lLogonFlags, sessionInfo, destLogonInfo);
			// Write output
			out = handler.createReply();
			STATUSHelper.write(out, result);
			BufferHelper.write(out, sessionInfo.value);
			BufferHelper.write(out, destLogonInfo.value);
		}
		catch (oca_abuse e)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}

	/**
	 * Same argument and reply layout as ContinueLogon; the first buffer is passed as logon info.
	 */
	private OutputStream invokeUserLogon(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Read args
			byte[] logonInfo = BufferHelper.read(in);
			String logonToken = in.read_wstring();
			SeqPropertyHolder sessionInfo = new SeqPropertyHolder();
			SeqOctetHolder destLogonInfo = new SeqOctetHolder();
			// Invoke method
			int result = UserLogon(logonInfo, logonToken, sessionInfo, destLogonInfo);
			// Write output
			out = handler.createReply();
			STATUSHelper.write(out, result);
			SeqPropertyHelper.write(out, sessionInfo.value);
			BufferHelper.write(out, destLogonInfo.value);
		}
		catch (oca_abuse e)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}

	/**
	 * Adds the leading id, and session info becomes a narrow string.
	 */
	private OutputStream invokeUserLogonEx3(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Read args
			int dwID = in.read_long();
			byte[] logonInfo = BufferHelper.read(in);
			String logonToken = in.read_wstring();
			StringHolder sessionInfo = new StringHolder();
			SeqOctetHolder destLogonInfo = new SeqOctetHolder();
			// Invoke method
			int result = UserLogonEx3(dwID, logonInfo, logonToken, sessionInfo, destLogonInfo);
			// Write output
			out = handler.createReply();
			STATUSHelper.write(out, result);
			out.write_string(sessionInfo.value);
			BufferHelper.write(out, destLogonInfo.value);
		}
		catch (oca_abuse e)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}

	/**
	 * Same reads and reply layout as ContinueLogonEx4, dispatched to UserLogonEx4.
	 */
	private OutputStream invokeUserLogonEx4(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Read args
			int dwID = in.read_long();
			String authType = in.read_string();
			byte[] logonInfo = BufferHelper.read(in);
			String logonToken = in.read_wstring();
			StringHolder sessionInfo = new StringHolder();
			SeqOctetHolder destLogonInfo = new SeqOctetHolder();
			// Invoke method
			int result = UserLogonEx4(dwID, authType, logonInfo, logonToken, sessionInfo, destLogonInfo);
			// Write output
			out = handler.createReply();
			STATUSHelper.write(out, result);
			out.write_string(sessionInfo.value);
			BufferHelper.write(out, destLogonInfo.value);
		}
		catch (oca_abuse e)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}

	/**
	 * Same reads and reply layout as ContinueLogonEx5, dispatched to UserLogonEx5.
	 */
	private OutputStream invokeUserLogonEx5(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Read args
			int dwID = in.read_long();
			byte[] authType = BufferHelper.read(in);
			byte[] logonInfo = BufferHelper.read(in);
			String logonToken = in.read_wstring();
			long lLogonFlags = in.read_longlong();
			SeqOctetHolder sessionInfo = new SeqOctetHolder();
			SeqOctetHolder destLogonInfo = new SeqOctetHolder();
			// Invoke method
			int result = UserLogonEx5(dwID, authType, logonInfo, logonToken, lLogonFlags, sessionInfo, destLogonInfo);
			// Write output
			out = handler.createReply();
			STATUSHelper.write(out, result);
			BufferHelper.write(out, sessionInfo.value);
			BufferHelper.write(out, destLogonInfo.value);
		}
		catch (oca_abuse e)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}

	/**
	 * Reads no arguments and writes an empty reply. There is no oca_abuse handler here, so any
	 * exception from free() propagates out of _invoke.
	 */
	private OutputStream invokeFree(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		free();
		out = handler.createReply();
		return out;
	}

	/**
	 * Reads only the int id. As with invokeFree, the reply has no body and no exception is turned
	 * into an exception reply.
	 */
	private OutputStream invokeFreeEx3(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		// Read args
		int dwID = in.read_long();
		freeEx3(dwID);
		out = handler.createReply();
		return out;
	}

}

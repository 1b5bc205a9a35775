/*
 * Server-side skeleton for the Session remote interface: the ORB calls _invoke with an operation
 * name, the name is binary-searched in a sorted table, and the matching private dispatch method
 * reads the arguments from the request stream. Each dispatch method then calls the abstract
 * SessionOperations method that a subclass implements, and writes the returned status and any out
 * values into the reply. An oca_abuse raised by an operation becomes an exception reply, and a
 * name that is not in the table raises BAD_OPERATION. The order of reads and writes in each
 * dispatch method has to match the order the client marshals in.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

/**
 * Abstract servant: a concrete subclass supplies the SessionOperations bodies, and this class
 * handles only unmarshalling, dispatch and reply marshalling.
 */
public abstract class SessionPOA extends Servant
	implements InvokeHandler, SessionOperations
{

	public Session _this()
	{
		// Gets this servant's object reference from the Servant base and narrows it to the typed
		// Session reference through the helper.
		return SessionHelper.narrow(_this_object());
	}

	public Session _this(ORB orb)
	{
		// Same as the no-argument form, but the reference is obtained with the given ORB.
		return SessionHelper.narrow(_this_object(orb));
	}

	public String[] _all_interfaces(POA poa, byte[] objID)
	{
		// Ignores poa and objID and returns the shared static array itself, not a copy, so a
		// caller that changes it changes it for every instance.
		return _ob_ids_;
	}

	public OutputStream _invoke(String method, InputStream _input,
		ResponseHandler handler)
	{
		OutputStream _output = null;
		int _left = 0;
		// _right is an exclusive bound, so the search range is the half-open interval from _left
		// up to but not including _right.
		int _right = operationNames.length;
		int _arr = -1;
		// binary search over the sorted operation names
		while (_left < _right)
		{
			// Trace for "GetUserInfo": left 0, right 14 gives key 7 "GetSecondaryCredential"
			// (less, left becomes 8). Then key 11 "SetSecondaryCredential" (greater, right becomes
			// 11), then key 9 "GetV7LogonToken" (greater, right becomes 9), then key 8 matches, so
			// _arr is 8. With only 14 entries the sum cannot overflow.
			int _key = (_left + _right) / 2;
			int _res = operationNames[_key].compareTo(method);
			if (_res == 0)
			{
				_arr = _key;
				break;
			}
			if (_res > 0)
				_right = _key;
			else
				_left = _key + 1;
		}
		// An unmatched name leaves _arr at -1, which falls to default. Each case number must equal
		// the index of that name in operationNames, or a request runs the wrong operation.
		switch (_arr)
		{
		case 0: // 'AdmGetUserId'
			_output = dispatchAdmGetUserId(_input, handler);
			break;
		case 1: // 'AdmGetUserName'
			_output = dispatchAdmGetUserName(_input, handler);
			break;
		case 2: // 'AdmValidateGroup'
			_output = dispatchAdmValidateGroup(_input, handler);
			break;
		case 3: // 'AdmValidateUser'
			_output = dispatchAdmValidateUser(_input, handler);
			break;
		case 4: // 'ChangePassword'
			_output = dispatchChangePassword(_input, handler);
			break;
		case 5: // 'GetLogonToken'
			_output = dispatchGetLogonToken(_input, handler);
			break;
		case 6: // 'GetPasswordExpiry'
			_output = dispatchGetPasswordExpiry(_input, handler);
			break;
		case 7: // 'GetSecondaryCredential'
			_output = dispatchGetSecondaryCredential(_input, handler);
			break;
		case 8: // 'GetUserInfo'
			_output = dispatchGetUserInfo(_input, handler);
			break;
		case 9: // 'GetV7LogonToken'
			_output = dispatchGetV7LogonToken(_input, handler);
			break;
		case 10: // 'ReleaseToken'
			_output = dispatchReleaseToken(_input, handler);
			break;
		case 11: // 'SetSecondaryCredential'
			_output = dispatchSetSecondaryCredential(_input, handler);
			break;
		case 12: // 'UserLogoff'
			_output = dispatchUserLogoff(_input, handler);
			break;
		case 13: // 'free'
			// "free" has the last index because String.compareTo orders by char value, and
			// lowercase 'f' sorts after every uppercase first letter in the table.
			_output = dispatchFree(_input, handler);
			break;
		default:
			throw new BAD_OPERATION();
		}
		return _output;
	}

	private OutputStream dispatchAdmGetUserId(InputStream _input,
		ResponseHandler handler)
	{
		OutputStream _output = null;
		try
		{
			// path is read before admpw, which is the order the caller must have written them in.
			String path = _input.read_wstring();
			String admpw = _input.read_wstring();
			StringHolder servername = new StringHolder();
			StringHolder ldapuserid = new StringHolder();
			// The reply is created only after the operation returns, so an oca_abuse thrown inside
			// it never leaves a half-written normal reply.
			int _ret = AdmGetUserId(path, admpw, servername, ldapuserid);
			_output = handler.createReply();
			// Reply layout: status first, then the out strings in declaration order.
			STATUSHelper.write(_output, _ret);
			_output.write_wstring(servername.value);
			_output.write_wstring(ldapuserid.value);
		}
		catch (oca_abuse ex0)
		{
			_output = handler.createExceptionReply();
			// Only oca_abuse is converted into a reply here; any other exception thrown while
			// reading or running the operation propagates out of _invoke to the ORB.
			oca_abuseHelper.write(_output, ex0);
		}
		return _output;
	}

	private OutputStream dispatchAdmGetUserName(InputStream _input,
		ResponseHandler handler)
	{
		OutputStream _output = null;
		try
		{
			String path = _input.read_wstring();
			String admpw = _input.read_wstring();
			StringHolder servername = new StringHolder();
			StringHolder ldapuserid = new StringHolder();
			// Uses the same wire layout as AdmGetUserId: two input strings in, then status
			// followed by two output strings.
			int _ret = AdmGetUserName(path, admpw, servername, ldapuserid);
			_output = handler.createReply();
			STATUSHelper.write(_output, _ret);
			_output.write_wstring(servername.value);
			_output.write_wstring(ldapuserid.value);
		}
		catch (oca_abuse ex0)
		{
			_output = handler.createExceptionReply();
			oca_abuseHelper.write(_output, ex0);
		}
		return _output;
	}

	private OutputStream dispatchAdmValidateGroup(InputStream _input,
		ResponseHandler handler)
	{
		OutputStream _output = null;
		try
		{
			String path = _input.read_wstring();
			String admpw = _input.read_wstring();
			StringHolder servername = new StringHolder();
			// Only one out value (servername) follows the status in this reply.
			int _ret = AdmValidateGroup(path, admpw, servername);
			_output = handler.createReply();
			STATUSHelper.write(_output, _ret);
			_output.write_wstring(servername.value);
		}
		catch (oca_abuse ex0)
		{
			_output = handler.createExceptionReply();
			oca_abuseHelper.write(_output, ex0);
		}
		return _output;
	}

	private OutputStream dispatchAdmValidateUser(InputStream _input,
		ResponseHandler handler)
	{
		OutputStream _output = null;
		try
		{
			String path = _input.read_wstring();
			String admpw = _input.read_wstring();
			StringHolder servername = new StringHolder();
			int _ret = AdmValidateUser(path, admpw, servername);
			_output = handler.createReply();
			STATUSHelper.write(_output, _ret);
			_output.write_wstring(servername.value);
		}
		catch (oca_abuse ex0)
		{
			_output = handler.createExceptionReply();
			oca_abuseHelper.write(_output, ex0);
		}
		return _output;
	}

	private OutputStream dispatchChangePassword(InputStream _input,
		ResponseHandler handler)
	{
		OutputStream _output = null;
		try
		{
			// newpw is read before oldpw, so the client must send the new password first.
			String newpw = _input.read_wstring();
			String oldpw = _input.read_wstring();
			int _ret = ChangePassword(newpw, oldpw);
			_output = handler.createReply();
			STATUSHelper.write(_output, _ret);
		}
		catch (oca_abuse ex0)
		{
			_output = handler.createExceptionReply();
			oca_abuseHelper.write(_output, ex0);
		}
		return _output;
	}

	private OutputStream dispatchGetLogonToken(InputStream _input,
		ResponseHandler handler)
	{
		OutputStream _output = null;
		try
		{
			String user = _input.read_wstring();
			// An IDL ulong is held in a Java int, so values above 2147483647 arrive negative; for
			// example 4294967295 reads as -1.
			int value = _input.read_ulong();
			int kind = _input.read_ulong();
			// The holder starts empty and is filled by the implementation; its value is sent back
			// as a length-prefixed octet sequence.
			SeqOctetHolder buf = new SeqOctetHolder();
			int _ret = GetLogonToken(user, value, kind, buf);
			_output = handler.createReply();
			STATUSHelper.write(_output, _ret);
			BufferHelper.write(_output, buf.value);
		}
		catch (oca_abuse ex0)
		{
			_output = handler.createExceptionReply();
			oca_abuseHelper.write(_output, ex0);
		}
		return _output;
	}

	private OutputStream dispatchGetPasswordExpiry(InputStream _input,
		ResponseHandler handler)
	{
		OutputStream _output = null;
		try
		{
			// This operation takes no input, so nothing is read from _input and the only result is
			// the out value.
			IntHolder value = new IntHolder();
			int _ret = GetPasswordExpiry(value);
			_output = handler.createReply();
			STATUSHelper.write(_output, _ret);
			// Written back as an unsigned long, so a negative int set by the implementation
			// reaches the client as a large unsigned number.
			_output.write_ulong(value.value);
		}
		catch (oca_abuse ex0)
		{
			_output = handler.createExceptionReply();
			oca_abuseHelper.write(_output, ex0);
		}
		return _output;
	}

	private OutputStream dispatchGetSecondaryCredential(InputStream _input,
		ResponseHandler handler)
	{
		OutputStream _output = null;
		try
		{
			String host = _input.read_wstring();
			StringHolder cred = new StringHolder();
			int _ret = GetSecondaryCredential(host, cred);
			_output = handler.createReply();
			STATUSHelper.write(_output, _ret);
			_output.write_wstring(cred.value);
		}
		catch (oca_abuse ex0)
		{
			_output = handler.createExceptionReply();
			oca_abuseHelper.write(_output, ex0);
		}
		return _output;
	}

	private OutputStream dispatchGetUserInfo(InputStream _input,
		ResponseHandler handler)
	{
		OutputStream _output = null;
		try
		{
			// There are no inputs; the four out strings are written back in the order user,
			// locale, domain, email, which the client must read in the same order.
			StringHolder user = new StringHolder();
			StringHolder locale = new StringHolder();
			StringHolder domain = new StringHolder();
			StringHolder email = new StringHolder();
			int _ret = GetUserInfo(user, locale, domain, email);
			_output = handler.createReply();
			STATUSHelper.write(_output, _ret);
			_output.write_wstring(user.value);
			_output.write_wstring(locale.value);
			_output.write_wstring(domain.value);
			_output.write_wstring(email.value);
		}
		catch (oca_abuse ex0)
		{
			_output = handler.createExceptionReply();
			oca_abuseHelper.write(_output, ex0);
		}
		return _output;
	}

	private OutputStream dispatchGetV7LogonToken(InputStream _input,
		ResponseHandler handler)
	{
		OutputStream _output = null;
		try
		{
			String user = _input.read_wstring();
			SeqOctetHolder buf = new SeqOctetHolder();
			// The client sends only the user name, with no value or kind arguments as in
			// GetLogonToken; the token still returns through the holder as an octet sequence.
			int _ret = GetV7LogonToken(user, buf);
			_output = handler.createReply();
			STATUSHelper.write(_output, _ret);
			BufferHelper.write(_output, buf.value);
		}
		catch (oca_abuse ex0)
		{
			_output = handler.createExceptionReply();
			oca_abuseHelper.write(_output, ex0);
		}
		return _output;
	}

	private OutputStream dispatchReleaseToken(InputStream _input,
		ResponseHandler handler)
	{
		OutputStream _output = null;
		try
		{
			// The token bytes are read with the same BufferHelper format that the token getters
			// use to write them.
			byte buf[] = BufferHelper.read(_input);
			int _ret = ReleaseToken(buf);
			_output = handler.createReply();
			STATUSHelper.write(_output, _ret);
		}
		catch (oca_abuse ex0)
		{
			_output = handler.createExceptionReply();
			oca_abuseHelper.write(_output, ex0);
		}
		return _output;
	}

	private OutputStream dispatchSetSecondaryCredential(InputStream _input,
		ResponseHandler handler)
	{
		OutputStream _output = null;
		try
		{
			String host = _input.read_wstring();
			String cred = _input.read_wstring();
			int _ret = SetSecondaryCredential(host, cred);
			_output = handler.createReply();
			STATUSHelper.write(_output, _ret);
		}
		catch (oca_abuse ex0)
		{
			_output = handler.createExceptionReply();
			oca_abuseHelper.write(_output, ex0);
		}
		return _output;
	}

	private OutputStream dispatchUserLogoff(InputStream _input,
		ResponseHandler handler)
	{
		OutputStream _output = null;
		try
		{
			// No arguments are read; the reply carries only the status.
			int _ret = UserLogoff();
			_output = handler.createReply();
			STATUSHelper.write(_output, _ret);
		}
		catch (oca_abuse ex0)
		{
			_output = handler.createExceptionReply();
			oca_abuseHelper.write(_output, ex0);
		}
		return _output;
	}

	/**
	 * Unlike the other dispatchers, this one has no catch and writes no status, so the reply is
	 * empty and any exception from free() goes straight to the ORB.
	 */
	private OutputStream dispatchFree(InputStream _input, ResponseHandler handler)
	{
		OutputStream _output = null;
		free();
		_output = handler.createReply();
		return _output;
	}

	/**
	 * Repository ID list returned by _all_interfaces, naming the interface this servant supports.
	 */
	static final String _ob_ids_[] = {
		"IDL:OCA/OCAs/Session:3.0"
	};
	/**
	 * Must stay sorted in ascending String.compareTo order for the binary search, and each name's
	 * position must match its case number in _invoke; inserting a name shifts every later index.
	 */
	private static final String operationNames[] = {
		"AdmGetUserId", "AdmGetUserName", "AdmValidateGroup", "AdmValidateUser", "ChangePassword", 
		"GetLogonToken", "GetPasswordExpiry", "GetSecondaryCredential", "GetUserInfo", "GetV7LogonToken", 
		"ReleaseToken", "SetSecondaryCredential", "UserLogoff", "free"
	};

}

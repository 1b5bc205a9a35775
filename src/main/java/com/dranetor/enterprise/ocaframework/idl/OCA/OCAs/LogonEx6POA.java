/*
 * Server-side CORBA skeleton for LogonEx6: it takes an incoming request from the ORB, finds the
 * operation by name, reads its arguments from the request stream, calls the matching abstract
 * operation that a concrete subclass supplies through LogonEx6Operations, and writes the status
 * and out parameters into a reply. _invoke is the single entry point: it turns the operation name
 * into an index by binary search over a sorted name table, then switches on that index to a
 * private dispatch method. Each dispatch method follows the same order: read inputs, run the
 * operation, create the reply, write results. If the operation throws oca_abuse, the dispatch
 * method builds an exception reply instead. The class holds no instance state; the only shared
 * data is the static repository ID list reported to the POA.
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

/**
 * Abstract because the logon operations themselves come from a subclass through
 * LogonEx6Operations. This class only supplies marshalling and dispatch, which the ORB reaches
 * through InvokeHandler._invoke.
 */
public abstract class LogonEx6POA extends Servant implements InvokeHandler, LogonEx6Operations
{

    /**
     * Gets the object reference for this servant from the inherited Servant machinery and narrows
     * it to the typed LogonEx6 interface through LogonEx6Helper.
     */
    public LogonEx6 _this()
    {
        return LogonEx6Helper.narrow(super._this_object());
    }
    
    /**
     * Same as the no-argument form, but passes the given ORB to _this_object so the reference is
     * produced in the context of that ORB.
     */
    public LogonEx6 _this(ORB orb)
    {
        return LogonEx6Helper.narrow(super._this_object(orb));
    }
    
    /**
     * Repository IDs this servant reports, returned as they are by _all_interfaces. The first
     * entry is the LogonEx6 ID; the others let type checks against any of the listed IDs succeed
     * for this servant as well.
     */
    static final String[] _ob_ids_ = new String[] {
        "IDL:OCA/OCAs/LogonEx6:4.1", "IDL:OCA/OCAs/LogonEx5:3.0", "IDL:OCA/OCAs/LogonEx4:3.0",
        "IDL:OCA/OCAs/LogonEx3:3.0", "IDL:OCA/OCAs/LogonEx:3.0", "IDL:OCA/OCAs/Logon:3.0"
    };
    
    /* (non-Javadoc)
	 * @see com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler#_all_interfaces(com.dranetor.thirdparty.org.omg.PortableServer.POA, byte[])
	 */
    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        // Returns the shared static array itself, not a copy, so a caller that changed its
        // elements would change what every later call reports. The POA and object ID arguments are
        // ignored, so every object served by this servant reports the same list.
        return _ob_ids_;
    }

    public OutputStream _invoke(String opName, InputStream in, ResponseHandler handler)
    {
        // -1 means "not found". It only changes when the search hits an exact match, so an unknown
        // name falls through to the default branch of the switch.
        int method = -1;
        // Sorted by name so it can be binary-searched
        String[] operationNames = {
        "ContinueLogon", "ContinueLogonEx3", "ContinueLogonEx4", "ContinueLogonEx5", "ContinueSessionLogon", "GetParams", "GetParamsEx3", 
        "LogonWithToken", "LogonWithTokenEx", "LogonWithTokenEx3", "LogonWithTokenEx4", "LogonWithTokenEx5", "SessionLogonWithToken", 
        "TrustedLogon", "TrustedSessionLogon", "UserLogon", "UserLogonEx3", "UserLogonEx4", "UserLogonEx5", "UserSessionLogon", 
        "free", "freeEx3"
        };
        // The search keeps a half-open range: low is inclusive and high is exclusive, so starting
        // high at the array length covers all 22 names.
        int low = 0;
        int high = operationNames.length;
        while (low < high)
        {
            // Example trace for "GetParams": low=0, high=22 gives middle=11 ("LogonWithTokenEx5"),
            // which sorts after "GetParams", so high=11. Then middle=5 is "GetParams" itself, so
            // method=5. With only 22 entries, low+high cannot overflow.
            int middle = (low + high) / 2;
            // compareTo is case-sensitive and orders by UTF-16 code units, so uppercase names sort
            // before lowercase ones; that is why "free" and "freeEx3" sit after
            // "UserSessionLogon". Operation names must match exactly, including case.
            int comp = operationNames[middle].compareTo(opName);
            if (comp == 0)
            {
                method = middle;
                break;
            }
            // If the middle name sorts after opName, the match can only lie below middle, so
            // middle becomes the new exclusive upper bound. Otherwise the search continues above
            // middle.
            if (comp > 0)
                high = middle;
            else
                low = middle + 1;
        }
        // Each case number is the position of the name in operationNames. Adding or reordering a
        // name shifts every later index, so the array and these cases must be edited together.
        switch (method)
        {
            case 0 :
				return dispatchContinueLogon(in, handler);
            case 1 :
				return dispatchContinueLogonEx3(in, handler);
            case 2 :
				return dispatchContinueLogonEx4(in, handler);
            case 3 :
				return dispatchContinueLogonEx5(in, handler);
            case 4 :
				return dispatchContinueSessionLogon(in, handler);
            case 5 :
				return dispatchGetParams(in, handler);
            case 6 :
				return dispatchGetParamsEx3(in, handler);
            case 7 :
				return dispatchLogonWithToken(in, handler);
            case 8 :
				return dispatchLogonWithTokenEx(in, handler);
            case 9 :
				return dispatchLogonWithTokenEx3(in, handler);
            case 10 :
				return dispatchLogonWithTokenEx4(in, handler);
            case 11 :
				return dispatchLogonWithTokenEx5(in, handler);
            case 12 :
				return dispatchSessionLogonWithToken(in, handler);
            case 13 :
				return dispatchTrustedLogon(in, handler);
            case 14 :
				return dispatchTrustedSessionLogon(in, handler);
            case 15 :
				return dispatchUserLogon(in, handler);
            case 16 :
				return dispatchUserLogonEx3(in, handler);
            case 17 :
				return dispatchUserLogonEx4(in, handler);
            case 18 :
				return dispatchUserLogonEx5(in, handler);
            case 19 :
				return dispatchUserSessionLogon(in, handler);
            case 20 :
				return dispatchFree(in, handler);
            case 21 :
				return dispatchFreeEx3(in, handler);
            // Reached only when method is still -1, meaning no name in the table matched opName.
            // The request then fails with a CORBA BAD_OPERATION system exception instead of a
            // reply.
            default :
				throw new BAD_OPERATION();
        }
        
    }

    /**
     * Unmarshals ContinueLogon: an octet buffer credential followed by a wide string. It returns a
     * status, a property sequence and a trusted token buffer, in that order.
     */
    private OutputStream dispatchContinueLogon(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        try
        {
            // Arguments must be read in the exact order and encoding the client wrote them.
            // Reading them out of order would shift every later field in the stream.
            byte[] _credential = BufferHelper.read(in);
            java.lang.String _LogonInfo = in.read_wstring();
            // Out parameters are passed as holders. The operation fills in their value fields,
            // which are written into the reply after the call returns.
            SeqPropertyHolder _mLogonResult = new SeqPropertyHolder();
            SeqOctetHolder _trustedToken = new SeqOctetHolder();
            int r$ = ContinueLogon(_credential, _LogonInfo, _mLogonResult, _trustedToken);
            // The reply stream is created only after the operation returns normally. If oca_abuse
            // is thrown, no normal reply is started and the catch block builds an exception reply
            // instead.
            out = handler.createReply();
            // The operation's int result is written first as a STATUS, followed by the out
            // parameters in signature order. The client must read them back in that same order.
            STATUSHelper.write(out, r$);
            SeqPropertyHelper.write(out, _mLogonResult.value);
            BufferHelper.write(out, _trustedToken.value);
        }
        catch(oca_abuse ex)
        {
            // oca_abuse is the only exception turned into a reply here. Any other exception from
            // reading or from the operation is not caught and propagates out of _invoke.
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        // out is never null here: either the normal reply or the exception reply was assigned
        // before this point.
        return out;
    }

    /**
     * Like ContinueLogon, but preceded by an int command word. It returns a narrow string result
     * instead of a property sequence.
     */
    private OutputStream dispatchContinueLogonEx3(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        try
        {
            int _Cmd = in.read_long(); 
            byte[] _credential = BufferHelper.read(in);
            java.lang.String _LogonInfo = in.read_wstring();
            StringHolder _strResult = new StringHolder();
            SeqOctetHolder trustedToken = new SeqOctetHolder();
            int r$ = ContinueLogonEx3(_Cmd, _credential, _LogonInfo, _strResult, trustedToken);
            out = handler.createReply();
            STATUSHelper.write(out, r$);
            // The result goes out as a narrow string even though _LogonInfo arrived as a wide
            // string. The client must read it with read_string, not read_wstring.
            out.write_string(_strResult.value);
            BufferHelper.write(out, trustedToken.value);
        }
        catch(oca_abuse ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * The wire layout is a command word, a narrow version string, a credential buffer and a wide
     * string, with the same string and token outputs as ContinueLogonEx3.
     */
    private OutputStream dispatchContinueLogonEx4(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        try
        {
            int _Cmd = in.read_long(); 
            java.lang.String _Version = in.read_string();
            byte[] _credential = BufferHelper.read(in);
            java.lang.String _repName = in.read_wstring();
            StringHolder _strResult = new StringHolder();
            SeqOctetHolder trustedToken = new SeqOctetHolder();
            int r$ = ContinueLogonEx4(_Cmd, _Version, _credential, _repName, _strResult, trustedToken);
            out = handler.createReply();
            STATUSHelper.write(out, r$);
            out.write_string(_strResult.value);
            BufferHelper.write(out, trustedToken.value);
        }
        catch(oca_abuse ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * In this variant the version travels as an octet buffer and an extra 64-bit value is
     * appended. Both outputs are octet buffers rather than strings.
     */
    private OutputStream dispatchContinueLogonEx5(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        try
        {
            int _Cmd = in.read_long(); 
            byte[] _Version = BufferHelper.read(in);
            byte[] _credential = BufferHelper.read(in);
            java.lang.String _infoID = in.read_wstring();
            // The initial 0 is always overwritten by the next read. The field is read as a CORBA
            // long long (64 bits), so it must be read as such to keep the stream position right.
            long _dummy = 0;
            _dummy = in.read_longlong();
            SeqOctetHolder _strResult = new SeqOctetHolder();
            SeqOctetHolder trustedToken = new SeqOctetHolder();
            int r$ = ContinueLogonEx5(_Cmd, _Version, _credential, _infoID, _dummy, _strResult, trustedToken);
            out = handler.createReply();
            STATUSHelper.write(out, r$);
            BufferHelper.write(out, _strResult.value);
            BufferHelper.write(out, trustedToken.value);
        }
        catch(oca_abuse ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Same wire layout as ContinueLogonEx5, but the second buffer is passed to the operation as a
     * session blob instead of a credential.
     */
    private OutputStream dispatchContinueSessionLogon(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        try
        {
            int _Cmd = in.read_long(); 
            byte[] _Version = BufferHelper.read(in);
            byte[] _sessionBlob = BufferHelper.read(in);
            java.lang.String _infoID = in.read_wstring();
            long _dummy = 0;
            _dummy = in.read_longlong();
            SeqOctetHolder _strResult = new SeqOctetHolder();
            SeqOctetHolder trustedToken = new SeqOctetHolder();
            int r$ = ContinueSessionLogon(_Cmd, _Version, _sessionBlob, _infoID, _dummy, _strResult, trustedToken);
            out = handler.createReply();
            STATUSHelper.write(out, r$);
            BufferHelper.write(out, _strResult.value);
            BufferHelper.write(out, trustedToken.value);
        }
        catch(oca_abuse ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * GetParams returns no status. The reply carries only the property sequence filled in by the
     * operation.
     */
    private OutputStream dispatchGetParams(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        try
        {
            java.lang.String _productName = in.read_wstring();
            SeqPropertyHolder _outParams = new SeqPropertyHolder();
            // The operation's return value is not used; only the holder contents reach the reply.
            GetParams(_productName, _outParams);
            out = handler.createReply();
            SeqPropertyHelper.write(out, _outParams.value);
        }
        catch(oca_abuse ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }
    
    /**
     * Reads a command word and a wide product name. The reply holds only the narrow string result,
     * with no status before it.
     */
    private OutputStream dispatchGetParamsEx3(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        try
        {
            int _Cmd = in.read_long();
            java.lang.String _productName = in.read_wstring();
            StringHolder _strResult = new StringHolder();
            GetParamsEx3(_Cmd, _productName, _strResult);
            out = handler.createReply();
            out.write_string(_strResult.value);
        }
        catch(oca_abuse ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }


    /**
     * The trusted token arrives as an octet buffer. The reply carries a status followed by the
     * property sequence.
     */
    private OutputStream dispatchLogonWithToken(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        try
        {
            byte[] _trustedToken = BufferHelper.read(in);
            SeqPropertyHolder _properties = new SeqPropertyHolder();
            int r$ = LogonWithToken(_trustedToken, _properties);
            out = handler.createReply();
            STATUSHelper.write(out, r$);
            SeqPropertyHelper.write(out, _properties.value);
        }
        catch(oca_abuse ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Same reply shape as LogonWithToken, but the token is read as a wide string instead of an
     * octet buffer.
     */
    private OutputStream dispatchLogonWithTokenEx (InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        try
        {
            java.lang.String _logonToken = in.read_wstring();
            SeqPropertyHolder _properties = new SeqPropertyHolder();
            int r$ = LogonWithTokenEx(_logonToken, _properties);
            out = handler.createReply();
            STATUSHelper.write(out, r$);
            SeqPropertyHelper.write(out, _properties.value);
        }
        catch(oca_abuse ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }


    /**
     * Command word plus a wide-string token. The reply is a status followed by a narrow string
     * result.
     */
    private OutputStream dispatchLogonWithTokenEx3(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        try
        {
            int _Cmd = in.read_long();
            java.lang.String _trustedToken = in.read_wstring();
            StringHolder _strResult = new StringHolder();
            int r$ = LogonWithTokenEx3(_Cmd, _trustedToken, _strResult);
            out = handler.createReply();
            STATUSHelper.write(out, r$);
            out.write_string(_strResult.value);
        }
        catch(oca_abuse ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Here the token is read as a narrow string and the following name as a wide string. The
     * encodings must match what the client sends, or the unmarshalling goes out of step.
     */
    private OutputStream dispatchLogonWithTokenEx4(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        try
        {
            int _Cmd = in.read_long();
            java.lang.String _trustedToken = in.read_string();
            java.lang.String _repName = in.read_wstring();
            StringHolder _strResult = new StringHolder();
            int r$ = LogonWithTokenEx4(_Cmd, _trustedToken, _repName, _strResult);
            out = handler.createReply();
            STATUSHelper.write(out, r$);
            out.write_string(_strResult.value);
        }
        catch(oca_abuse ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Reads a command word, two octet buffers and a 64-bit value. The single out parameter is
     * returned as an octet buffer after the status.
     */
    private OutputStream dispatchLogonWithTokenEx5(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        try
        {
            int _Cmd = in.read_long();
            byte[] _trustedToken = BufferHelper.read(in);
            byte[] _credential = BufferHelper.read(in);
            long _dummy = 0;
            _dummy = in.read_longlong();
            SeqOctetHolder _logonToken = new SeqOctetHolder();
            int r$ = LogonWithTokenEx5(_Cmd, _trustedToken, _credential, _dummy, _logonToken);
            out = handler.createReply();
            STATUSHelper.write(out, r$);
            BufferHelper.write(out, _logonToken.value);
        }
        catch(oca_abuse ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Same wire layout as LogonWithTokenEx5; only the operation called differs.
     */
    private OutputStream dispatchSessionLogonWithToken(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        try
        {
            int _Cmd = in.read_long();
            byte[] _trustedToken = BufferHelper.read(in);
            byte[] _credential = BufferHelper.read(in);
            long _dummy= 0;
            _dummy = in.read_longlong();
            SeqOctetHolder _logonToken = new SeqOctetHolder();
            int r$ = SessionLogonWithToken(_Cmd, _trustedToken, _credential, _dummy, _logonToken);
            out = handler.createReply();
            STATUSHelper.write(out, r$);
            BufferHelper.write(out, _logonToken.value);
        }
        catch(oca_abuse ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Takes two input buffers and a 64-bit value. It returns two buffers, output data then
     * credential, written after the status in that order.
     */
    private OutputStream dispatchTrustedLogon(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        try
        {
            int _Cmd = in.read_long();
            byte[] _info = BufferHelper.read(in);
            byte[] _lastData = BufferHelper.read(in);
            long _dummy = 0;
            _dummy = in.read_longlong();
            SeqOctetHolder _outData = new SeqOctetHolder();
            SeqOctetHolder _credential = new SeqOctetHolder();
            int r$ = TrustedLogon(_Cmd, _info, _lastData, _dummy, _outData, _credential);
            out = handler.createReply();
            STATUSHelper.write(out, r$);
            BufferHelper.write(out, _outData.value);
            BufferHelper.write(out, _credential.value);
        }
        catch(oca_abuse ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Same layout as TrustedLogon, with the second output passed and written as a session blob.
     */
    private OutputStream dispatchTrustedSessionLogon(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        try
        {
            int _Cmd = in.read_long();
            byte[] _info = BufferHelper.read(in);
            byte[] _lastData = BufferHelper.read(in);
            long _dummy = 0;
            _dummy = in.read_longlong();
            SeqOctetHolder _outData = new SeqOctetHolder();
            SeqOctetHolder _sessionBlob = new SeqOctetHolder();
            int r$ = TrustedSessionLogon(_Cmd, _info, _lastData, _dummy, _outData, _sessionBlob);
            out = handler.createReply();
            STATUSHelper.write(out, r$);
            BufferHelper.write(out, _outData.value);
            BufferHelper.write(out, _sessionBlob.value);
        }
        catch(oca_abuse ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Same wire layout as ContinueLogon: credential buffer and wide string in; status, property
     * sequence and trusted token out.
     */
    private OutputStream dispatchUserLogon(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        try
        {
            byte[] _credential = BufferHelper.read(in);
            java.lang.String _info = in.read_wstring();
            SeqPropertyHolder _mLogonResult = new SeqPropertyHolder();
            SeqOctetHolder _trustedToken = new SeqOctetHolder();
            int r$ = UserLogon(_credential, _info, _mLogonResult, _trustedToken);
            out = handler.createReply();
            STATUSHelper.write(out, r$);
            SeqPropertyHelper.write(out, _mLogonResult.value);
            BufferHelper.write(out, _trustedToken.value);
        }
        catch(oca_abuse ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Same layout as ContinueLogonEx3: command word, credential buffer and wide string in; status,
     * narrow string and token buffer out.
     */
    private OutputStream dispatchUserLogonEx3(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        try
        {
            int _Cmd = in.read_long();
            byte[] _credential = BufferHelper.read(in);
            java.lang.String _info = in.read_wstring();
            StringHolder _strResult = new StringHolder();
            SeqOctetHolder _logonToken = new SeqOctetHolder();
            int r$ = UserLogonEx3(_Cmd, _credential, _info, _strResult, _logonToken);
            out = handler.createReply();
            STATUSHelper.write(out, r$);
            out.write_string(_strResult.value);
            BufferHelper.write(out, _logonToken.value);
        }
        catch(oca_abuse ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }


    /**
     * Same layout as ContinueLogonEx4, with a narrow version string before the credential and a
     * wide string after it.
     */
    private OutputStream dispatchUserLogonEx4(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        try
        {
            int _Cmd = in.read_long();
            java.lang.String _Version = in.read_string();
            byte[] _credential = BufferHelper.read(in);
            java.lang.String _infoID = in.read_wstring();
            StringHolder _strResult = new StringHolder();
            SeqOctetHolder _logonToken = new SeqOctetHolder();
            int r$ = UserLogonEx4(_Cmd, _Version, _credential, _infoID, _strResult, _logonToken);
            out = handler.createReply();
            STATUSHelper.write(out, r$);
            out.write_string(_strResult.value);
            BufferHelper.write(out, _logonToken.value);
        }
        catch(oca_abuse ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }


    /**
     * Same layout as ContinueLogonEx5: version and credential as buffers, a wide string and a
     * 64-bit value. Both results come back as buffers.
     */
    private OutputStream dispatchUserLogonEx5(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        try
        {
            int _Cmd = in.read_long();
            byte[] _Version = BufferHelper.read(in);
            byte[] _credential = BufferHelper.read(in);
            java.lang.String _infoID = in.read_wstring();
            long _dummy = 0;
            _dummy = in.read_longlong();
            SeqOctetHolder _strResult = new SeqOctetHolder();
            SeqOctetHolder _logonToken = new SeqOctetHolder();
            int r$ = UserLogonEx5(_Cmd, _Version, _credential, _infoID, _dummy, _strResult, _logonToken);
            out = handler.createReply();
            STATUSHelper.write(out, r$);
            BufferHelper.write(out, _strResult.value);
            BufferHelper.write(out, _logonToken.value);
        }
        catch(oca_abuse ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Same inputs as UserLogonEx5. The second output is written as a session blob after the result
     * buffer.
     */
    private OutputStream dispatchUserSessionLogon(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        try
        {
            int _Cmd = in.read_long();
            byte[] _Version = BufferHelper.read(in);
            byte[] _credential = BufferHelper.read(in);
            java.lang.String _infoID = in.read_wstring();
            long _dummy = 0;
            _dummy = in.read_longlong();
            SeqOctetHolder _strResult = new SeqOctetHolder();
            SeqOctetHolder _sessionBlob = new SeqOctetHolder();
            int r$ = UserSessionLogon(_Cmd, _Version, _credential, _infoID, _dummy, _strResult, _sessionBlob);
            out = handler.createReply();
            STATUSHelper.write(out, r$);
            BufferHelper.write(out, _strResult.value);
            BufferHelper.write(out, _sessionBlob.value);
            
        }
        catch(oca_abuse ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * free takes no arguments, so the request stream is not read. There is no try block, so any
     * exception from free propagates out of _invoke. The reply has an empty body.
     */
    private OutputStream dispatchFree(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        free();
        out = handler.createReply();
        return out;
    }
    
    /**
     * Reads one int command word and passes it to freeEx3. It returns an empty reply and, like
     * dispatchFree, catches nothing.
     */
    private OutputStream dispatchFreeEx3(InputStream in, ResponseHandler handler)
    {
        OutputStream out=null;
        int _Cmd = in.read_long();
        freeEx3(_Cmd);
        out = handler.createReply();
        return out;
    }
}

/*
 * Server-side skeleton for SessionEx: a subclass supplies the operations, and each incoming
 * request reaches _invoke with its operation name. _invoke finds that name by binary search in a
 * sorted table and calls the matching private _OB_op_ method. That method unmarshals the
 * in-arguments, calls the servant operation, and marshals the status plus the out-values into a
 * normal reply, or an oca_abuse into an exception reply. _this and _all_interfaces tie the servant
 * to its two repository ids.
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

public abstract class SessionExPOA
    extends Servant
    implements InvokeHandler, SessionExOperations
{
    /**
     * Repository ids reported by _all_interfaces, most derived first; Session is listed too
     * because SessionEx extends it.
     */
    static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAs/SessionEx:3.0",
            "IDL:OCA/OCAs/Session:3.0"
        };

    /**
     * Narrowing through SessionExHelper turns the generic reference from _this_object into a typed
     * SessionEx, building a stub when needed.
     */
    public SessionEx _this()
    {
        return SessionExHelper.narrow(super._this_object());
    }

    /**
     * Same as _this() but with an explicit ORB passed to _this_object.
     */
    public SessionEx _this(
        ORB orb)
    {
        return SessionExHelper.narrow(super._this_object(orb));
    }

    /**
     * Ignores the POA and object id; every object served by this class reports the same two ids.
     */
    public String[] _all_interfaces(
        POA poa,
        byte[] objectId)
    {
        return _ob_ids_;
    }

    /**
     * Dispatches one request; opName must match an IDL operation name exactly, including case.
     */
    public OutputStream _invoke(
        String opName,
        InputStream in,
        ResponseHandler handler)
    {
        // Must stay in ascending String.compareTo order for the binary search, and each position
        // must match its case number in the switch below; uppercase sorts before lowercase, which
        // is why free comes last.
        final String[] _ob_names =
            {
                "AdmGetUserId",
                "AdmGetUserName",
                "AdmValidateGroup",
                "AdmValidateUser",
                "ChangePassword",
                "GetLogonToken",
                "GetLogonTokenEx",
                "GetPasswordExpiry",
                "GetSecondaryCredential",
                "GetUserInfo",
                "GetV7LogonToken",
                "ReleaseToken",
                "ReleaseTokenEx",
                "SetSecondaryCredential",
                "UserLogoff",
                "free"
            };

        // Half-open search range [_ob_left, _ob_right); _ob_index stays -1 when the name is not
        // found.
        int _ob_left = 0;
        int _ob_right = _ob_names.length;
        int _ob_index = -1;

        while (_ob_left < _ob_right) {
            // For opName GetUserInfo: m=8 (GetSecondaryCredential, smaller) sets left to 9, m=12
            // (ReleaseTokenEx, larger) sets right to 12, m=10 (GetV7LogonToken, larger) sets right
            // to 10, then m=9 matches and gives index 9.
            int _ob_m = (_ob_left + _ob_right) / 2;
            // compareTo compares UTF-16 code units, so matching is case-sensitive.
            int _ob_res = _ob_names[_ob_m].compareTo(opName);
            if (_ob_res == 0) {
                _ob_index = _ob_m;
                break;
            } else if (_ob_res > 0)
                _ob_right = _ob_m;
            else
                _ob_left = _ob_m + 1;
        }

        // Case numbers are table positions; adding an operation means inserting its name in sorted
        // order and renumbering every case after it.
        switch (_ob_index) {
            case 0:
                return _OB_op_AdmGetUserId(in, handler);

            case 1:
                return _OB_op_AdmGetUserName(in, handler);

            case 2:
                return _OB_op_AdmValidateGroup(in, handler);

            case 3:
                return _OB_op_AdmValidateUser(in, handler);

            case 4:
                return _OB_op_ChangePassword(in, handler);

            case 5:
                return _OB_op_GetLogonToken(in, handler);

            case 6:
                return _OB_op_GetLogonTokenEx(in, handler);

            case 7:
                return _OB_op_GetPasswordExpiry(in, handler);

            case 8:
                return _OB_op_GetSecondaryCredential(in, handler);

            case 9:
                return _OB_op_GetUserInfo(in, handler);

            case 10:
                return _OB_op_GetV7LogonToken(in, handler);

            case 11:
                return _OB_op_ReleaseToken(in, handler);

            case 12:
                return _OB_op_ReleaseTokenEx(in, handler);

            case 13:
                return _OB_op_SetSecondaryCredential(in, handler);

            case 14:
                return _OB_op_UserLogoff(in, handler);

            case 15:
                return _OB_op_free(in, handler);

        }

        // Reached for an unknown name, where _ob_index is still -1 and no case matches.
        throw new BAD_OPERATION();
    }

    /**
     * Reads both wide-string in-arguments in IDL order, lets the servant fill two StringHolder
     * outs, then writes the status followed by the two outs in the order the client reads them. An
     * oca_abuse from the servant produces an exception reply instead; other exceptions propagate
     * to the ORB.
     */
    private OutputStream _OB_op_AdmGetUserId(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            StringHolder _ob_a2 = new StringHolder();
            StringHolder _ob_a3 = new StringHolder();
            int _ob_r = AdmGetUserId(_ob_a0, _ob_a1, _ob_a2, _ob_a3);
            // The reply is created only after the servant returns, so a thrown oca_abuse never
            // leaves a half-written normal reply.
            out = handler.createReply();
            STATUSHelper.write(out, _ob_r);
            out.write_wstring(_ob_a2.value);
            out.write_wstring(_ob_a3.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            // The exception reply carries only the encoded oca_abuse; any partly filled holders
            // are dropped.
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Same marshalling shape as AdmGetUserId: two wide-string ins, then the status and two
     * wide-string outs.
     */
    private OutputStream _OB_op_AdmGetUserName(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            StringHolder _ob_a2 = new StringHolder();
            StringHolder _ob_a3 = new StringHolder();
            int _ob_r = AdmGetUserName(_ob_a0, _ob_a1, _ob_a2, _ob_a3);
            out = handler.createReply();
            STATUSHelper.write(out, _ob_r);
            out.write_wstring(_ob_a2.value);
            out.write_wstring(_ob_a3.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Two wide-string ins and one wide-string out written after the status.
     */
    private OutputStream _OB_op_AdmValidateGroup(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            StringHolder _ob_a2 = new StringHolder();
            int _ob_r = AdmValidateGroup(_ob_a0, _ob_a1, _ob_a2);
            out = handler.createReply();
            STATUSHelper.write(out, _ob_r);
            out.write_wstring(_ob_a2.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Mirrors AdmValidateGroup: two wide-string ins, the status, then one wide-string out.
     */
    private OutputStream _OB_op_AdmValidateUser(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            StringHolder _ob_a2 = new StringHolder();
            int _ob_r = AdmValidateUser(_ob_a0, _ob_a1, _ob_a2);
            out = handler.createReply();
            STATUSHelper.write(out, _ob_r);
            out.write_wstring(_ob_a2.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Two wide-string ins and no outs, so the reply carries only the status.
     */
    private OutputStream _OB_op_ChangePassword(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            int _ob_r = ChangePassword(_ob_a0, _ob_a1);
            out = handler.createReply();
            STATUSHelper.write(out, _ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * The two IDL unsigned longs are read into Java ints, so values of 2^31 and above arrive
     * negative; the token goes back as an octet sequence written by BufferHelper after the status.
     */
    private OutputStream _OB_op_GetLogonToken(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            int _ob_a1;
            _ob_a1 = in.read_ulong();
            int _ob_a2;
            _ob_a2 = in.read_ulong();
            SeqOctetHolder _ob_a3 = new SeqOctetHolder();
            int _ob_r = GetLogonToken(_ob_a0, _ob_a1, _ob_a2, _ob_a3);
            out = handler.createReply();
            STATUSHelper.write(out, _ob_r);
            BufferHelper.write(out, _ob_a3.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Same inputs as GetLogonToken, but the token is returned as a wide string instead of an octet
     * sequence.
     */
    private OutputStream _OB_op_GetLogonTokenEx(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            int _ob_a1;
            _ob_a1 = in.read_ulong();
            int _ob_a2;
            _ob_a2 = in.read_ulong();
            StringHolder _ob_a3 = new StringHolder();
            int _ob_r = GetLogonTokenEx(_ob_a0, _ob_a1, _ob_a2, _ob_a3);
            out = handler.createReply();
            STATUSHelper.write(out, _ob_r);
            out.write_wstring(_ob_a3.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * No in-arguments are read; the IntHolder out goes back as an IDL unsigned long after the
     * status.
     */
    private OutputStream _OB_op_GetPasswordExpiry(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            IntHolder _ob_a0 = new IntHolder();
            int _ob_r = GetPasswordExpiry(_ob_a0);
            out = handler.createReply();
            STATUSHelper.write(out, _ob_r);
            out.write_ulong(_ob_a0.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * One wide-string in, one wide-string out.
     */
    private OutputStream _OB_op_GetSecondaryCredential(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            StringHolder _ob_a1 = new StringHolder();
            int _ob_r = GetSecondaryCredential(_ob_a0, _ob_a1);
            out = handler.createReply();
            STATUSHelper.write(out, _ob_r);
            out.write_wstring(_ob_a1.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Four outs and no ins, written in holder order 0 to 3 after the status.
     */
    private OutputStream _OB_op_GetUserInfo(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            StringHolder _ob_a0 = new StringHolder();
            StringHolder _ob_a1 = new StringHolder();
            StringHolder _ob_a2 = new StringHolder();
            StringHolder _ob_a3 = new StringHolder();
            int _ob_r = GetUserInfo(_ob_a0, _ob_a1, _ob_a2, _ob_a3);
            out = handler.createReply();
            STATUSHelper.write(out, _ob_r);
            out.write_wstring(_ob_a0.value);
            out.write_wstring(_ob_a1.value);
            out.write_wstring(_ob_a2.value);
            out.write_wstring(_ob_a3.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * One wide-string in; the token out is an octet sequence written by BufferHelper.
     */
    private OutputStream _OB_op_GetV7LogonToken(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            SeqOctetHolder _ob_a1 = new SeqOctetHolder();
            int _ob_r = GetV7LogonToken(_ob_a0, _ob_a1);
            out = handler.createReply();
            STATUSHelper.write(out, _ob_r);
            BufferHelper.write(out, _ob_a1.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * The only operation whose in-argument is an octet sequence, read by BufferHelper and passed
     * on as a byte array.
     */
    private OutputStream _OB_op_ReleaseToken(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            byte[] _ob_a0;
            _ob_a0 = BufferHelper.read(in);
            int _ob_r = ReleaseToken(_ob_a0);
            out = handler.createReply();
            STATUSHelper.write(out, _ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * One wide-string in; the reply holds only the status.
     */
    private OutputStream _OB_op_ReleaseTokenEx(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            int _ob_r = ReleaseTokenEx(_ob_a0);
            out = handler.createReply();
            STATUSHelper.write(out, _ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Two wide-string ins; the reply holds only the status.
     */
    private OutputStream _OB_op_SetSecondaryCredential(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            int _ob_r = SetSecondaryCredential(_ob_a0, _ob_a1);
            out = handler.createReply();
            STATUSHelper.write(out, _ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Reads nothing from the request stream and replies with the status alone.
     */
    private OutputStream _OB_op_UserLogoff(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            int _ob_r = UserLogoff();
            out = handler.createReply();
            STATUSHelper.write(out, _ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * free declares no user exception, so there is no catch and the reply is empty; any runtime
     * exception from free goes straight to the ORB.
     */
    private OutputStream _OB_op_free(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        free();
        out = handler.createReply();
        return out;
    }
}

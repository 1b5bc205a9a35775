/*
 * Server-side skeleton for SecurityTokenService: a concrete subclass supplies the six operations,
 * and each incoming request arrives at _invoke with its operation name. _invoke finds the name by
 * binary search in a sorted table and hands control to a private handler for that operation. The
 * handler reads the arguments in wire order, calls the subclass method, and writes the result into
 * a normal reply. If the method throws oca_abuse, the handler writes an exception reply instead.
 * An unknown operation name raises BAD_OPERATION.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts;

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

public abstract class SecurityTokenServicePOA
    extends Servant
    implements InvokeHandler, SecurityTokenServiceOperations
{
    /**
     * The repository ids that _all_interfaces returns, whatever POA or object id is passed.
     */
    static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAsts/SecurityTokenService:1.0"
        };

    public SecurityTokenService _this()
    {
        // Narrows the reference that super._this_object returns for this servant to the
        // SecurityTokenService type.
        return SecurityTokenServiceHelper.narrow(super._this_object());
    }

    public SecurityTokenService _this(
        ORB orb)
    {
        // Same as _this(), but uses the given ORB when getting the reference.
        return SecurityTokenServiceHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(
        POA poa,
        byte[] objectId)
    {
        return _ob_ids_;
    }

    public OutputStream _invoke(
        String opName,
        InputStream in,
        ResponseHandler handler)
    {
        // Must stay in ascending String.compareTo order, and each position must match its case
        // number in the switch, or the search will miss names or call the wrong handler.
        final String[] _ob_names =
            {
                "getSAMLSLORequestHttpBody",
                "getSAMLSSOResponse",
                "getSAMLSSOResponseHttpBody",
                "getSAPAssertionTicket",
                "getSAPAssertionTicketForUser",
                "getSHA1Signature"
            };

        int _ob_left = 0;
        int _ob_right = _ob_names.length;
        int _ob_index = -1;

        // A half-open search over left to right. For getSAPAssertionTicket the first mid is 3 and
        // matches at once. For getSHA1Signature, mid 3 compares lower ('A' before 'H'), so left
        // becomes 4, and mid 5 then matches.
        while (_ob_left < _ob_right) {
            int _ob_m = (_ob_left + _ob_right) / 2;
            int _ob_res = _ob_names[_ob_m].compareTo(opName);
            if (_ob_res == 0) {
                _ob_index = _ob_m;
                break;
            } else if (_ob_res > 0)
                _ob_right = _ob_m;
            else
                _ob_left = _ob_m + 1;
        }

        // _ob_index stays -1 when no name matched, so no case runs and control falls through to
        // the BAD_OPERATION throw.
        switch (_ob_index) {
            case 0:
                return _OB_op_getSAMLSLORequestHttpBody(in, handler);

            case 1:
                return _OB_op_getSAMLSSOResponse(in, handler);

            case 2:
                return _OB_op_getSAMLSSOResponseHttpBody(in, handler);

            case 3:
                return _OB_op_getSAPAssertionTicket(in, handler);

            case 4:
                return _OB_op_getSAPAssertionTicketForUser(in, handler);

            case 5:
                return _OB_op_getSHA1Signature(in, handler);

        }

        throw new BAD_OPERATION();
    }

    private OutputStream _OB_op_getSAMLSLORequestHttpBody(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            // Arguments must be read in the order the client wrote them, here two wide strings.
            _ob_a0 = in.read_wstring();
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            String _ob_r = getSAMLSLORequestHttpBody(_ob_a0, _ob_a1);
            // The reply is created only after the operation returns, so if it throws oca_abuse,
            // nothing of a normal result has been written when the exception reply is made.
            out = handler.createReply();
            out.write_wstring(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        // Exceptions other than oca_abuse are not caught here and propagate out of _invoke.
        return out;
    }

    private OutputStream _OB_op_getSAMLSSOResponse(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            String _ob_r = getSAMLSSOResponse(_ob_a0, _ob_a1);
            out = handler.createReply();
            out.write_wstring(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_getSAMLSSOResponseHttpBody(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            // httpBody is an out parameter: the holder starts empty, the servant sets its value,
            // and that value is written after the return value.
            StringHolder _ob_a2 = new StringHolder();
            String _ob_r = getSAMLSSOResponseHttpBody(_ob_a0, _ob_a1, _ob_a2);
            out = handler.createReply();
            out.write_wstring(_ob_r);
            out.write_wstring(_ob_a2.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_getSAPAssertionTicket(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            String _ob_r = getSAPAssertionTicket(_ob_a0, _ob_a1);
            out = handler.createReply();
            out.write_wstring(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_getSAPAssertionTicketForUser(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            int _ob_a1;
            // The user id is a UID alias, read as a 32-bit long between the two wide strings.
            _ob_a1 = UIDHelper.read(in);
            String _ob_a2;
            _ob_a2 = in.read_wstring();
            String _ob_r = getSAPAssertionTicketForUser(_ob_a0, _ob_a1, _ob_a2);
            out = handler.createReply();
            out.write_wstring(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_getSHA1Signature(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            // data comes first and key second, matching the order the client writes them.
            String _ob_r = getSHA1Signature(_ob_a0, _ob_a1);
            out = handler.createReply();
            out.write_wstring(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }
}

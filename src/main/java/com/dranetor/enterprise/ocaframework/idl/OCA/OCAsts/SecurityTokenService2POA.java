/*
 * Server-side dispatcher for SecurityTokenService2, meant to be subclassed by a servant that
 * implements all eight operations, base ones included. _invoke finds the operation name by binary
 * search in a sorted table and calls a private method. That method reads wide-string and integer
 * arguments in wire order, calls the operation, and writes either the results or an oca_abuse
 * exception reply. Only oca_abuse is caught; anything else the implementation throws goes back to
 * the ORB. _this and _all_interfaces expose the servant as a typed reference and list the
 * interface ids it supports.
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

public abstract class SecurityTokenService2POA
    extends Servant
    implements InvokeHandler, SecurityTokenService2Operations
{
    /**
     * The derived id comes first, then the base id, so the servant reports that it supports both
     * interfaces.
     */
    static final String[] _ob_ids_ =
        new String[]
            {
                "IDL:OCA/OCAsts/SecurityTokenService2:1.0",
                "IDL:OCA/OCAsts/SecurityTokenService:1.0" };

    /**
     * Turns the servant base's reference for this servant into a typed one through the helper's
     * narrow.
     */
    public SecurityTokenService2 _this()
    {
        return SecurityTokenService2Helper.narrow(super._this_object());
    }

    /**
     * Same as _this(), but the reference is built with the given ORB.
     */
    public SecurityTokenService2 _this(
        ORB orb)
    {
        return SecurityTokenService2Helper.narrow(super._this_object(orb));
    }

    /**
     * The POA and object id are ignored; the same two ids are always returned.
     */
    public String[] _all_interfaces(
        POA poa,
        byte[] objectId)
    {
        return _ob_ids_;
    }

    public OutputStream _invoke(
        final String opName,
        final InputStream _input,
        final ResponseHandler handler)
    {

        // Must stay in ascending String.compareTo order, with each position matching its case
        // below. Uppercase sorts before lowercase, so "getSAMLSLO..." comes before "getSAMLSSO..."
        // ('L' < 'S'), and "getSAMLSSOResponse" comes before its longer variants because a prefix
        // sorts first.
        final String _opsList[] =
            {
                "getSAMLSLORequestHttpBody",
                "getSAMLSSOResponse",
                "getSAMLSSOResponseByHostAndPort",
                "getSAMLSSOResponseHttpBody",
                "getSAPAssertionTicket",
                "getSAPAssertionTicketForUser",
                "getSHA1Signature",
                "testSAMLSSOConnection" };
        int _opsIndex = -1;
        int _lo = 0;
        int _hi = _opsList.length;
        // For "getSHA1Signature": lo=0, hi=8, med=4, "getSAPAssertionTicket" sorts lower ('A' <
        // 'H'), so lo=5; med=6 matches. An unknown name ends with lo == hi and the index at -1.
        while (_lo < _hi) {
            int _med = (_lo + _hi) / 2;
            int _res = _opsList[_med].compareTo(opName);
            if (_res == 0) {
                _opsIndex = _med;
                break;
            } else if (_res > 0) {
                _hi = _med;
            } else {
                _lo = _med + 1;
            }
        }

        switch (_opsIndex) {
            case 0 :
                return _OB_op_getSAMLSLORequestHttpBody(_input, handler);
            case 1 :
                return _OB_op_getSAMLSSOResponse(_input, handler);
            case 2 :
                return _OB_op_getSAMLSSOResponseByHostAndPort(_input, handler);
            case 3 :
                return _OB_op_getSAMLSSOResponseHttpBody(_input, handler);
            case 4 :
                return _OB_op_getSAPAssertionTicket(_input, handler);
            case 5 :
                return _OB_op_getSAPAssertionTicketForUser(_input, handler);
            case 6 :
                return _OB_op_getSHA1Signature(_input, handler);
            case 7 :
                return _OB_op_testSAMLSSOConnection(_input, handler);
            // An index of -1, meaning the name was not found, becomes a BAD_OPERATION system
            // exception.
            default :
                throw new BAD_OPERATION();
        }
    }

    /**
     * Reads the token, then the target, as wide strings, and replies with the single wide-string
     * result.
     */
    private OutputStream _OB_op_getSAMLSLORequestHttpBody(
        InputStream _input,
        ResponseHandler handler)
    {
        OutputStream _output = null;
        try {
            final String logon_token = _input.read_wstring();
            final String target = _input.read_wstring();
            final String _result = getSAMLSLORequestHttpBody(logon_token, target);
            _output = handler.createReply();
            _output.write_wstring(_result);
        } catch (final oca_abuse ex) {
            _output = handler.createExceptionReply();
            oca_abuseHelper.write(_output, ex);
        }
        return _output;
    }

    /**
     * Same wire layout as getSAMLSLORequestHttpBody: two wide strings in, one wide string out.
     */
    private OutputStream _OB_op_getSAMLSSOResponse(
        InputStream _input,
        ResponseHandler handler)
    {
        OutputStream _output = null;
        try {
            final String logon_token = _input.read_wstring();
            final String target = _input.read_wstring();
            final String _result = getSAMLSSOResponse(logon_token, target);
            _output = handler.createReply();
            _output.write_wstring(_result);
        } catch (final oca_abuse ex) {
            _output = handler.createExceptionReply();
            oca_abuseHelper.write(_output, ex);
        }
        return _output;
    }

    /**
     * Reads host and site name, then the port as a 32-bit CORBA long; the client must send them in
     * this order.
     */
    private OutputStream _OB_op_getSAMLSSOResponseByHostAndPort(
        InputStream _input,
        ResponseHandler handler)
    {
        OutputStream _output = null;
        try {
            final String host = _input.read_wstring();
            final String site_name = _input.read_wstring();
            final int port = _input.read_long();
            final String _result = getSAMLSSOResponseByHostAndPort(host, site_name, port);
            _output = handler.createReply();
            _output.write_wstring(_result);
        } catch (final oca_abuse ex) {
            _output = handler.createExceptionReply();
            oca_abuseHelper.write(_output, ex);
        }
        return _output;
    }

    /**
     * The implementation fills the httpBody holder as an out value. The reply carries the return
     * value first and httpBody.value second, and the client reads them in that order.
     */
    private OutputStream _OB_op_getSAMLSSOResponseHttpBody(
        InputStream _input,
        ResponseHandler handler)
    {
        OutputStream _output = null;
        try {
            final String logon_token = _input.read_wstring();
            final String target = _input.read_wstring();
            final StringHolder httpBody = new StringHolder();
            final String _result =
                getSAMLSSOResponseHttpBody(logon_token, target, httpBody);
            _output = handler.createReply();
            _output.write_wstring(_result);
            _output.write_wstring(httpBody.value);
        } catch (final oca_abuse ex) {
            _output = handler.createExceptionReply();
            oca_abuseHelper.write(_output, ex);
        }
        return _output;
    }

    /**
     * Reads the token and then the system name, and passes them in that order as the operation's
     * two string parameters.
     */
    private OutputStream _OB_op_getSAPAssertionTicket(
        InputStream _input,
        ResponseHandler handler)
    {
        OutputStream _output = null;
        try {
            final String logon_token = _input.read_wstring();
            final String system_name = _input.read_wstring();
            final String _result = getSAPAssertionTicket(logon_token, system_name);
            _output = handler.createReply();
            _output.write_wstring(_result);
        } catch (final oca_abuse ex) {
            _output = handler.createExceptionReply();
            oca_abuseHelper.write(_output, ex);
        }
        return _output;
    }

    /**
     * The user id is read through UIDHelper between the two wide strings, matching the order of
     * the operation's parameters.
     */
    private OutputStream _OB_op_getSAPAssertionTicketForUser(
        InputStream _input,
        ResponseHandler handler)
    {
        OutputStream _output = null;
        try {
            final String logon_token = _input.read_wstring();
            final int user_id = UIDHelper.read(_input);
            final String system_name = _input.read_wstring();
            final String _result =
                getSAPAssertionTicketForUser(logon_token, user_id, system_name);
            _output = handler.createReply();
            _output.write_wstring(_result);
        } catch (final oca_abuse ex) {
            _output = handler.createExceptionReply();
            oca_abuseHelper.write(_output, ex);
        }
        return _output;
    }

    /**
     * Both inputs travel as wide strings, and the signature comes back as one wide string.
     */
    private OutputStream _OB_op_getSHA1Signature(
        InputStream _input,
        ResponseHandler handler)
    {
        OutputStream _output = null;
        try {
            final String data = _input.read_wstring();
            final String key = _input.read_wstring();
            final String _result = getSHA1Signature(data, key);
            _output = handler.createReply();
            _output.write_wstring(_result);
        } catch (final oca_abuse ex) {
            _output = handler.createExceptionReply();
            oca_abuseHelper.write(_output, ex);
        }
        return _output;
    }

    /**
     * Reads seven arguments, the port as a long in third place, and sends an empty reply because
     * the operation returns nothing.
     */
    private OutputStream _OB_op_testSAMLSSOConnection(
        InputStream _input,
        ResponseHandler handler)
    {
        OutputStream _output = null;
        try {
            final String host = _input.read_wstring();
            final String site_name = _input.read_wstring();
            final int port = _input.read_long();
            final String site_host = _input.read_wstring();
            final String resource = _input.read_wstring();
            final String target = _input.read_wstring();
            final String user = _input.read_wstring();
            testSAMLSSOConnection(host, site_name, port, site_host, resource, target, user);
            _output = handler.createReply();
        } catch (final oca_abuse ex) {
            _output = handler.createExceptionReply();
            oca_abuseHelper.write(_output, ex);
        }
        return _output;
    }

}

/*
 * Server-side skeleton for the Logon interface. _invoke finds the operation name by binary search
 * in a sorted table of five names and calls the matching private dispatcher. Each dispatcher reads
 * the in arguments in declaration order and creates empty holders for the out arguments. It then
 * calls the abstract operation that a subclass implements, and writes the result and the out
 * values to a reply created after the call returns. A declared oca_abuse becomes an exception
 * reply, and other exceptions propagate to the ORB.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

public abstract class LogonPOA
    extends Servant
    implements InvokeHandler, LogonOperations
{
    /**
     * The only id reported, so an _is_a check for any id other than Logon fails on this servant.
     */
    static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAs/Logon:3.0"
        };

    /**
     * Gets this servant's object reference and narrows it to Logon through LogonHelper.
     */
    public Logon _this()
    {
        return LogonHelper.narrow(super._this_object());
    }

    /**
     * Same as _this(), but the reference comes from the given ORB.
     */
    public Logon _this(
        ORB orb)
    {
        return LogonHelper.narrow(super._this_object(orb));
    }

    /**
     * Both arguments are ignored; every object served here reports the same single id.
     */
    public String[] _all_interfaces(
        POA poa,
        byte[] objectId)
    {
        return _ob_ids_;
    }

    /**
     * The ORB calls this per request and gets back the reply stream built by the dispatcher.
     */
    public OutputStream _invoke(
        String opName,
        InputStream in,
        ResponseHandler handler)
    {
        // The names must stay in String.compareTo order, where uppercase comes before lowercase,
        // so "free" sorts last. Each switch case number is a position here, so inserting a name
        // shifts the cases after it.
        final String[] _ob_names =
            {
                "ContinueLogon",
                "GetParams",
                "LogonWithToken",
                "UserLogon",
                "free"
            };

        // Half-open search over [left, right). For "free": m=2 "LogonWithToken" is smaller, so
        // left=3; m=4 matches. For "GetParams": m=2 is larger, so right=2; m=1 matches.
        int _ob_left = 0;
        int _ob_right = _ob_names.length;
        // Remains -1 when nothing matches; no case handles it, so the BAD_OPERATION throw is
        // reached.
        int _ob_index = -1;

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

        switch (_ob_index) {
            case 0:
                return _OB_op_ContinueLogon(in, handler);

            case 1:
                return _OB_op_GetParams(in, handler);

            case 2:
                return _OB_op_LogonWithToken(in, handler);

            case 3:
                return _OB_op_UserLogon(in, handler);

            case 4:
                return _OB_op_free(in, handler);

        }

        // Any name not in the table ends here, including names that differ only in case.
        throw new BAD_OPERATION();
    }

    /**
     * Reads the token buffer, then the wide-string parameter. The reply writes the status, then
     * the properties, then the returned token buffer, in IDL parameter order, because CDR carries
     * no field names.
     */
    private OutputStream _OB_op_ContinueLogon(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            byte[] _ob_a0;
            _ob_a0 = BufferHelper.read(in);
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            SeqPropertyHolder _ob_a2 = new SeqPropertyHolder();
            SeqOctetHolder _ob_a3 = new SeqOctetHolder();
            int _ob_r = ContinueLogon(_ob_a0, _ob_a1, _ob_a2, _ob_a3);
            // The reply stream is created only after ContinueLogon returns, so a thrown oca_abuse
            // never leaves a half-written normal reply.
            out = handler.createReply();
            STATUSHelper.write(out, _ob_r);
            SeqPropertyHelper.write(out, _ob_a2.value);
            BufferHelper.write(out, _ob_a3.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Reads the locale string; GetParams returns nothing, so the reply holds just the property
     * sequence.
     */
    private OutputStream _OB_op_GetParams(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            SeqPropertyHolder _ob_a1 = new SeqPropertyHolder();
            GetParams(_ob_a0, _ob_a1);
            out = handler.createReply();
            SeqPropertyHelper.write(out, _ob_a1.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Reads a token buffer; the reply holds the status and then the properties.
     */
    private OutputStream _OB_op_LogonWithToken(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            byte[] _ob_a0;
            _ob_a0 = BufferHelper.read(in);
            SeqPropertyHolder _ob_a1 = new SeqPropertyHolder();
            int _ob_r = LogonWithToken(_ob_a0, _ob_a1);
            out = handler.createReply();
            STATUSHelper.write(out, _ob_r);
            SeqPropertyHelper.write(out, _ob_a1.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Same wire layout as ContinueLogon.
     */
    private OutputStream _OB_op_UserLogon(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            byte[] _ob_a0;
            _ob_a0 = BufferHelper.read(in);
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            SeqPropertyHolder _ob_a2 = new SeqPropertyHolder();
            SeqOctetHolder _ob_a3 = new SeqOctetHolder();
            int _ob_r = UserLogon(_ob_a0, _ob_a1, _ob_a2, _ob_a3);
            out = handler.createReply();
            STATUSHelper.write(out, _ob_r);
            SeqPropertyHelper.write(out, _ob_a2.value);
            BufferHelper.write(out, _ob_a3.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * free declares no exception, so there is no try block, and the reply carries no data.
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

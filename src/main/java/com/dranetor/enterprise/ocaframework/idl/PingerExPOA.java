/*
 * Server skeleton that dispatches incoming PingerEx requests to the PingEx method a subclass
 * implements. _invoke matches the operation name against a sorted table. _OB_op_PingEx reads the
 * string sequence, calls PingEx, and writes an empty reply or an oca_abuse exception reply.
 */
package com.dranetor.enterprise.ocaframework.idl;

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

public abstract class PingerExPOA
    extends Servant
    implements InvokeHandler, PingerExOperations
{
    /**
     * The only repository id this servant reports as supported.
     */
    static final String[] _ob_ids_ =
        {
            "IDL:PingerEx:1.0"
        };

    public PingerEx _this()
    {
        // Narrows the servant's activated reference to a typed PingerEx through the helper.
        return PingerExHelper.narrow(super._this_object());
    }

    public PingerEx _this(
        ORB orb)
    {
        return PingerExHelper.narrow(super._this_object(orb));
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
        // Kept sorted for the binary search; each position must match its switch case.
        final String[] _ob_names =
            {
                "PingEx"
            };

        int _ob_left = 0;
        int _ob_right = _ob_names.length;
        int _ob_index = -1;

        while (_ob_left < _ob_right) {
            // With one entry, left 0 and right 1 give m 0, so only an exact "PingEx" sets the
            // index to 0.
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
                return _OB_op_PingEx(in, handler);

        }

        // Any other name leaves the index at -1 and ends here.
        throw new BAD_OPERATION();
    }

    private OutputStream _OB_op_PingEx(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String[] _ob_a0;
            // Reads the sequence length and then that many wide strings; a zero length gives an
            // empty array.
            int _ob_len100 = in.read_ulong();
            _ob_a0 = new String[_ob_len100];
            for (int _ob_i100 = 0; _ob_i100 < _ob_len100; _ob_i100++)
                _ob_a0[_ob_i100] = in.read_wstring();
            PingEx(_ob_a0);
            // The plain reply is made only after PingEx returns normally, since it has no out
            // values.
            out = handler.createReply();
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }
}

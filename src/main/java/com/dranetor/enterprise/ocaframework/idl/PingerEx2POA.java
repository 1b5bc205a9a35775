/*
 * Server skeleton that turns incoming PingerEx2 requests into calls on the PingEx and
 * RenewSessions methods a subclass implements. _invoke finds the operation name by binary search.
 * Each _OB_op_ method reads the arguments, calls the implementation, then writes a normal reply or
 * an oca_abuse exception reply.
 */
package com.dranetor.enterprise.ocaframework.idl;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

public abstract class PingerEx2POA
    extends Servant
    implements InvokeHandler, PingerEx2Operations
{
    /**
     * Repository ids reported for this servant, most derived first, so it also answers as a
     * PingerEx.
     */
    static final String[] _ob_ids_ =
        {
            "IDL:PingerEx2:1.0",
            "IDL:PingerEx:1.0"
        };

    public PingerEx2 _this()
    {
        // Narrows the servant's own activated reference through the helper, yielding a typed
        // PingerEx2.
        return PingerEx2Helper.narrow(super._this_object());
    }

    public PingerEx2 _this(
        ORB orb)
    {
        return PingerEx2Helper.narrow(super._this_object(orb));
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
        // Must stay sorted in String.compareTo order for the search below, and each position must
        // match its case in the switch.
        final String[] _ob_names =
            {
                "PingEx",
                "RenewSessions"
            };

        int _ob_left = 0;
        int _ob_right = _ob_names.length;
        int _ob_index = -1;

        while (_ob_left < _ob_right) {
            // For "PingEx", left 0 and right 2 give m 1; "RenewSessions" compares greater, so
            // right becomes 1, then m 0 matches and the index is 0.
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

            case 1:
                return _OB_op_RenewSessions(in, handler);

        }

        // An unknown name leaves the index at -1, falls through the switch and ends here.
        throw new BAD_OPERATION();
    }

    private OutputStream _OB_op_PingEx(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String[] _ob_a0;
            // Reads a length prefix followed by that many wide strings; a zero length gives an
            // empty array.
            int _ob_len102 = in.read_ulong();
            _ob_a0 = new String[_ob_len102];
            for (int _ob_i102 = 0; _ob_i102 < _ob_len102; _ob_i102++)
                _ob_a0[_ob_i102] = in.read_wstring();
            PingEx(_ob_a0);
            // The reply is created only after PingEx returns, so an oca_abuse from it yields just
            // the exception reply.
            out = handler.createReply();
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_RenewSessions(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            long _ob_a0;
            // Arguments are read in declaration order: the long long first, then the two octet
            // sequences.
            _ob_a0 = in.read_longlong();
            byte[] _ob_a1;
            _ob_a1 = SeqOctetHelper.read(in);
            byte[] _ob_a2;
            _ob_a2 = SeqOctetHelper.read(in);
            // The out parameters start as empty holders for RenewSessions to fill before their
            // values are marshalled.
            BufferHolder _ob_a3 = new BufferHolder();
            SeqStatusHolder _ob_a4 = new SeqStatusHolder();
            IntHolder _ob_a5 = new IntHolder();
            RenewSessions(_ob_a0, _ob_a1, _ob_a2, _ob_a3, _ob_a4, _ob_a5);
            out = handler.createReply();
            // Out values are written after the reply header in parameter order: token, statuses,
            // then interval.
            BufferHelper.write(out, _ob_a3.value);
            SeqStatusHelper.write(out, _ob_a4.value);
            out.write_long(_ob_a5.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }
}

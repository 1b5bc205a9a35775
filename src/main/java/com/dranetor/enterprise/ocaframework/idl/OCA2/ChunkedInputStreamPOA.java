/*
 * Server-side skeleton for ChunkedInputStream. _invoke binary-searches the operation name, and
 * each _OB_op_ method reads the in arguments and calls the abstract operation that a subclass
 * implements. It then writes the result and out arguments to a normal reply. An oca_abuse thrown
 * by readChunk or skip is instead written to an exception reply, so the caller receives that user
 * exception.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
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

public abstract class ChunkedInputStreamPOA
    extends Servant
    implements InvokeHandler, ChunkedInputStreamOperations
{
    static final String[] _ob_ids_ =
        {
            "IDL:OCA2/ChunkedInputStream:1.0"
        };

    public ChunkedInputStream _this()
    {
        return ChunkedInputStreamHelper.narrow(super._this_object());
    }

    public ChunkedInputStream _this(
        ORB orb)
    {
        return ChunkedInputStreamHelper.narrow(super._this_object(orb));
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
        // Kept sorted in ascending order for the binary search. For opName "skip", mid 1
        // ("readChunk") compares lower, so left becomes 2; mid 2 then matches and selects case 2.
        final String[] _ob_names =
            {
                "close",
                "readChunk",
                "skip"
            };

        int _ob_left = 0;
        int _ob_right = _ob_names.length;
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
                return _OB_op_close(in, handler);

            case 1:
                return _OB_op_readChunk(in, handler);

            case 2:
                return _OB_op_skip(in, handler);

        }

        throw new BAD_OPERATION();
    }

    private OutputStream _OB_op_close(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        // close takes no arguments, so nothing is read from the stream before the call and the
        // reply carries no body.
        close();
        out = handler.createReply();
        return out;
    }

    private OutputStream _OB_op_readChunk(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            int _ob_a0;
            _ob_a0 = in.read_long();
            // The holders start empty and are filled by readChunk; both are written to the reply
            // after the return value, in parameter order.
            SeqOctetHolder _ob_a1 = new SeqOctetHolder();
            StringHolder _ob_a2 = new StringHolder();
            int _ob_r = readChunk(_ob_a0, _ob_a1, _ob_a2);
            // The reply is created only after the operation returns, so an oca_abuse can still
            // switch to an exception reply with no normal reply half written.
            out = handler.createReply();
            out.write_long(_ob_r);
            SeqOctetHelper.write(out, _ob_a1.value);
            out.write_wstring(_ob_a2.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_skip(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            long _ob_a0;
            // The byte count travels as a 64-bit IDL long long, matching the Java long parameter
            // and result.
            _ob_a0 = in.read_longlong();
            long _ob_r = skip(_ob_a0);
            out = handler.createReply();
            out.write_longlong(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }
}

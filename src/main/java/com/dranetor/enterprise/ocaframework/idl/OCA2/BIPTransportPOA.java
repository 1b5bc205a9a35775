/*
 * Server-side skeleton for BIPTransport. An ORB calls _invoke with an operation name and an
 * argument stream. _invoke finds the name in a sorted table, and a per-operation method unmarshals
 * the arguments, calls the abstract operation implemented by a subclass, and writes the reply. It
 * covers the two BIPTransport operations and the two Channel operations, send and setCallback.
 * _all_interfaces reports both repository ids, so the servant answers as either type.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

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

public abstract class BIPTransportPOA
    extends Servant
    implements InvokeHandler, BIPTransportOperations
{
    /**
     * Repository ids this servant supports: its own type first, then the Channel type it inherits.
     */
    static final String[] _ob_ids_ =
        {
            "IDL:OCA2/BIPTransport:1.0",
            "IDL:OCA2/Channel:1.0"
        };

    public BIPTransport _this()
    {
        // Obtains the servant's object reference and narrows it, so the result is a BIPTransport.
        return BIPTransportHelper.narrow(super._this_object());
    }

    public BIPTransport _this(
        ORB orb)
    {
        return BIPTransportHelper.narrow(super._this_object(orb));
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
        // Must stay sorted in String.compareTo order, because the binary search below depends on
        // it, and each position must match a case label in the switch.
        final String[] _ob_names =
            {
                "asyncPost",
                "post",
                "send",
                "setCallback"
            };

        int _ob_left = 0;
        int _ob_right = _ob_names.length;
        int _ob_index = -1;

        // Binary search over a half-open range. For example, "post": left=0, right=4, m=2 compares
        // "send" against "post" with a positive result, so right=2; then m=1 matches and index
        // becomes 1.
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

        // An index of -1 means the name was not found; it falls through to BAD_OPERATION.
        switch (_ob_index) {
            case 0:
                return _OB_op_asyncPost(in, handler);

            case 1:
                return _OB_op_post(in, handler);

            case 2:
                return _OB_op_send(in, handler);

            case 3:
                return _OB_op_setCallback(in, handler);

        }

        throw new BAD_OPERATION();
    }

    private OutputStream _OB_op_asyncPost(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        EncodedRequest _ob_a0;
        // Arguments are read in the order the client marshals them: the request first, then the
        // Channel reference.
        _ob_a0 = EncodedRequestHelper.read(in);
        Channel _ob_a1;
        _ob_a1 = ChannelHelper.read(in);
        asyncPost(_ob_a0, _ob_a1);
        // An empty normal reply is sent, since asyncPost returns nothing.
        out = handler.createReply();
        return out;
    }

    private OutputStream _OB_op_post(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            EncodedRequest _ob_a0;
            _ob_a0 = EncodedRequestHelper.read(in);
            // The holder starts empty and is filled by the implementation of post.
            EncodedResponseHolder _ob_a1 = new EncodedResponseHolder();
            int _ob_r = post(_ob_a0, _ob_a1);
            out = handler.createReply();
            // The return value is written before the out parameter, matching the order in which
            // the client reads them.
            out.write_long(_ob_r);
            EncodedResponseHelper.write(out, _ob_a1.value);
        } catch (oca_abuse _ob_ex) {
            // An oca_abuse is turned into an exception reply whose body starts with the
            // exception's repository id. Other exceptions are not caught here.
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_send(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        EncodedRequest _ob_a0;
        _ob_a0 = EncodedRequestHelper.read(in);
        send(_ob_a0);
        // An empty normal reply follows a successful send.
        out = handler.createReply();
        return out;
    }

    private OutputStream _OB_op_setCallback(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        Channel _ob_a0;
        _ob_a0 = ChannelHelper.read(in);
        // The Channel is read with ChannelHelper, so it may be null or a stub wrapping a remote
        // object.
        setCallback(_ob_a0);
        out = handler.createReply();
        return out;
    }
}

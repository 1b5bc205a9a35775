/*
 * Server-side base for implementing DTSReplyListener. A subclass supplies Reply,
 * connectionTerminated and free, and incoming requests reach them through _invoke. _invoke looks
 * up the operation name and unmarshals its arguments with the matching helpers. It then calls the
 * subclass method and answers with an empty normal reply. _this turns the servant into a typed
 * reference through the helper's checked narrow.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.abort_reason;
import com.dranetor.enterprise.ocaframework.idl.OCA.abort_reasonHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.property;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

public abstract class DTSReplyListenerPOA
    extends Servant
    implements InvokeHandler, DTSReplyListenerOperations
{
    /**
     * Repository ids this servant supports. _all_interfaces returns the same array for every POA
     * and object id.
     */
    static final String[] _ob_ids_ =
        {
            "IDL:img.seagatesoftware.com/OCA/OCAsa/DTSReplyListener:2.0"
        };

    /**
     * Gets this servant's object reference through Servant._this_object and narrows it with
     * DTSReplyListenerHelper.narrow.
     */
    public DTSReplyListener _this()
    {
        return DTSReplyListenerHelper.narrow(super._this_object());
    }

    public DTSReplyListener _this(
        ORB orb)
    {
        return DTSReplyListenerHelper.narrow(super._this_object(orb));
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
        // These names must stay in ascending String.compareTo order for the binary search below.
        // Uppercase letters sort before lowercase, so "Reply" comes first.
        final String[] _ob_names =
            {
                "Reply",
                "connectionTerminated",
                "free"
            };

        int _ob_left = 0;
        int _ob_right = _ob_names.length;
        int _ob_index = -1;

        // Binary search example for "free": left=0 and right=3 give m=1. "connectionTerminated"
        // compares smaller, so left becomes 2. Then m=2 matches and the index becomes 2.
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

        // Each case number is a position in _ob_names. An unknown name leaves the index at -1 and
        // falls through to BAD_OPERATION.
        switch (_ob_index) {
            case 0:
                return _OB_op_Reply(in, handler);

            case 1:
                return _OB_op_connectionTerminated(in, handler);

            case 2:
                return _OB_op_free(in, handler);

        }

        throw new BAD_OPERATION();
    }

    private OutputStream _OB_op_Reply(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        int _ob_a0;
        // Arguments are read in IDL order, the request id first and then the property sequence.
        // Swapping these reads would misparse the stream.
        _ob_a0 = RequestIdHelper.read(in);
        property[] _ob_a1;
        _ob_a1 = SeqPropertyHelper.read(in);
        Reply(_ob_a0, _ob_a1);
        // The reply stream is created only after Reply returns, so an exception from the
        // implementation is never preceded by a normal reply.
        out = handler.createReply();
        return out;
    }

    private OutputStream _OB_op_connectionTerminated(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        abort_reason _ob_a0;
        // The abort reason is decoded by its own helper before the implementation sees it.
        _ob_a0 = abort_reasonHelper.read(in);
        connectionTerminated(_ob_a0);
        out = handler.createReply();
        return out;
    }

    private OutputStream _OB_op_free(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        // free takes no arguments, so nothing is read from the input stream before it is called.
        free();
        out = handler.createReply();
        return out;
    }
}

/*
 * Server-side dispatcher for the DTSRequest interface, meant to be subclassed by a servant that
 * implements the three abstract operations. _invoke looks up the incoming operation name by binary
 * search in a sorted table and hands the request stream to a private method for that operation.
 * Each private method reads the arguments in wire order, calls the operation, and builds either a
 * normal reply or an exception reply carrying dts_request_abuse. _this and _all_interfaces expose
 * the servant as a typed object reference and report its repository id.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa;

import com.dranetor.enterprise.ocaframework.idl.OCA.property;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

public abstract class DTSRequestPOA
    extends Servant
    implements InvokeHandler, DTSRequestOperations
{
    /**
     * Repository ids reported by _all_interfaces; a single entry, so this servant advertises no
     * base interfaces.
     */
    static final String[] _ob_ids_ = new String[]{
        "IDL:img.seagatesoftware.com/OCA/OCAsa/DTSRequest:2.0"
    };

    /**
     * Takes the reference the servant base builds for this servant and narrows it through
     * DTSRequestHelper so callers get the typed interface.
     */
    public DTSRequest _this()
    {
        return DTSRequestHelper.narrow(super._this_object());
    }

    /**
     * Same as _this(), but the servant base builds the reference with the supplied ORB.
     */
    public DTSRequest _this(ORB orb)
    {
        return DTSRequestHelper.narrow(super._this_object(orb));
    }

    /**
     * Both arguments are ignored; every POA and object id gets the same array.
     */
    public String[] _all_interfaces(POA poa,
        byte[] objectId)
    {
        return _ob_ids_;
    }

    public OutputStream _invoke(
        final String opName,
        final InputStream _input,
        final ResponseHandler handler)
    {
        // The binary search below needs this table in ascending String.compareTo order, and each
        // position must match a case label in the switch; a new operation goes in at its sorted
        // place and the case numbers after it shift.
        final String _opsList[] = {
            "DoRequest",
            "DoRequestBlocking",
            "free"
        };
        int _opsIndex = -1;
        int _lo = 0;
        int _hi = _opsList.length;
        // For "free": lo=0, hi=3, med=1, "DoRequestBlocking" sorts before "free" ('D' < 'f'), so
        // lo=2; med=2 matches and the index is 2. A name not in the table leaves the index at -1.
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
                return _OB_op_DoRequest(_input, handler);
            case 1 :
                return _OB_op_DoRequestBlocking(_input, handler);
            case 2 :
                return _OB_op_free(_input, handler);
            // An index of -1, meaning the name was not found, becomes a CORBA BAD_OPERATION system
            // exception.
            default :
                throw new BAD_OPERATION();
        }
    }

    /**
     * Reads the request id, the property sequence and the listener reference in that order; the
     * order must match the client's marshalling or later fields are misread. On success the reply
     * has no body.
     */
    private OutputStream _OB_op_DoRequest(
        InputStream _input,
        ResponseHandler handler)
    {
        OutputStream _output = null;
        try {
            final int request_id =
                com
                    .dranetor
                    .enterprise
                    .ocaframework
                    .idl
                    .OCA
                    .OCAsa
                    .RequestIdHelper
                    .read(_input);
            final property[] in_requests =
                com
                    .dranetor
                    .enterprise
                    .ocaframework
                    .idl
                    .OCA
                    .SeqPropertyHelper
                    .read(_input);
            final com
                .dranetor
                .enterprise
                .ocaframework
                .idl
                .OCA
                .OCAsa
                .DTSReplyListener listener =
                com
                    .dranetor
                    .enterprise
                    .ocaframework
                    .idl
                    .OCA
                    .OCAsa
                    .DTSReplyListenerHelper
                    .read(_input);
            // Only dts_request_abuse is turned into an exception reply; any other exception thrown
            // by the implementation leaves this method and goes to the ORB.
            DoRequest(request_id, in_requests, listener);
            // The reply is created only after the call returns, so the exception path can create
            // an exception reply in its place.
            _output = handler.createReply();

        } catch (
            com
                .dranetor
                .enterprise
                .ocaframework
                .idl
                .OCA
                .OCAsa
                .DTSRequestPackage
                .dts_request_abuse ex) {

            _output = handler.createExceptionReply();
            com
                .dranetor
                .enterprise
                .ocaframework
                .idl
                .OCA
                .OCAsa
                .DTSRequestPackage
                .dts_request_abuseHelper
                .write(_output, ex);
        }

        return _output;
    }

    /**
     * Same argument reading as DoRequest, but the implementation fills a holder whose sequence is
     * sent back in the reply.
     */
    private OutputStream _OB_op_DoRequestBlocking(
        InputStream _input,
        ResponseHandler handler)
    {
        OutputStream _output = null;
        try {
            final int request_id =
                com
                    .dranetor
                    .enterprise
                    .ocaframework
                    .idl
                    .OCA
                    .OCAsa
                    .RequestIdHelper
                    .read(_input);
            final property[] in_requests =
                com
                    .dranetor
                    .enterprise
                    .ocaframework
                    .idl
                    .OCA
                    .SeqPropertyHelper
                    .read(_input);
            // The holder starts empty; DoRequestBlocking is expected to store the result sequence
            // in holder.value.
            com
                .dranetor
                .enterprise
                .ocaframework
                .idl
                .OCA
                .SeqPropertyHolder holder =
                new com
                    .dranetor
                    .enterprise
                    .ocaframework
                    .idl
                    .OCA
                    .SeqPropertyHolder();
            DoRequestBlocking(request_id, in_requests, holder);
            _output = handler.createReply();
            // Writes whatever holder.value holds after the call, as the reply's out value.
            com
                .dranetor
                .enterprise
                .ocaframework
                .idl
                .OCA
                .SeqPropertyHelper
                .write(_output, holder.value);
        } catch (
            com
                .dranetor
                .enterprise
                .ocaframework
                .idl
                .OCA
                .OCAsa
                .DTSRequestPackage
                .dts_request_abuse ex) {

            _output = handler.createExceptionReply();
            com
                .dranetor
                .enterprise
                .ocaframework
                .idl
                .OCA
                .OCAsa
                .DTSRequestPackage
                .dts_request_abuseHelper
                .write(_output, ex);
        }

        return _output;
    }

    /**
     * free reads no arguments and catches no user exception, so it calls the operation and answers
     * with an empty reply.
     */
    private OutputStream _OB_op_free(
        InputStream _input,
        ResponseHandler handler)
    {
        OutputStream _output = null;
        free();
        _output = handler.createReply();

        return _output;
    }

}

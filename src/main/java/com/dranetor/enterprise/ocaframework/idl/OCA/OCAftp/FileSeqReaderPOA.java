/*
 * Server-side skeleton for FileSeqReader: a concrete subclass supplies the five operations, and
 * the ORB passes each request to _invoke with the operation name, the request stream and a reply
 * handler. _invoke finds the name by binary search and dispatches to a private method for that
 * operation. That method unmarshals any argument, calls the abstract operation, then asks the
 * handler for a normal reply and writes the result, or for an exception reply when oca_abuse is
 * thrown. _this turns the servant into a typed object reference through FileSeqReaderHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHelper;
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

public abstract class FileSeqReaderPOA
    extends Servant
    implements InvokeHandler, FileSeqReaderOperations
{
    /**
     * Repository IDs this servant supports; _all_interfaces returns this shared array itself, so
     * callers must not modify it.
     */
    static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAftp/FileSeqReader:3.0"
        };

    /**
     * Returns a typed reference to this servant by narrowing the reference from _this_object
     * through FileSeqReaderHelper.narrow.
     */
    public FileSeqReader _this()
    {
        return FileSeqReaderHelper.narrow(super._this_object());
    }

    /**
     * Same as _this, but the reference is obtained with the given ORB.
     */
    public FileSeqReader _this(
        ORB orb)
    {
        return FileSeqReaderHelper.narrow(super._this_object(orb));
    }

    /**
     * The POA and object ID are ignored, so every object served by this class reports the same
     * single ID.
     */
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
        // Must stay in ascending String.compareTo order for the binary search below, and each
        // position must equal its case label; adding an operation means inserting it in order and
        // renumbering the switch.
        final String[] _ob_names =
            {
                "eof",
                "free",
                "getContentImmediate",
                "seek",
                "setPartialMaxLength"
            };

        int _ob_left = 0;
        int _ob_right = _ob_names.length;
        int _ob_index = -1;

        // Binary search over the half-open range [left, right). For "seek": m=2 gives
        // "getContentImmediate" below "seek", so left=3; m=4 gives "setPartialMaxLength" above it,
        // so right=4; m=3 matches and the index becomes 3.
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

        // Index -1, meaning no match, falls through every case to the exception below.
        switch (_ob_index) {
            case 0:
                return _OB_op_eof(in, handler);

            case 1:
                return _OB_op_free(in, handler);

            case 2:
                return _OB_op_getContentImmediate(in, handler);

            case 3:
                return _OB_op_seek(in, handler);

            case 4:
                return _OB_op_setPartialMaxLength(in, handler);

        }

        // Unknown names end here, including ones that differ only in letter case, since compareTo
        // is case-sensitive.
        throw new BAD_OPERATION();
    }

    /**
     * eof takes no arguments, so the request stream is not read. The reply is created only after
     * the call returns, so a thrown oca_abuse gives an exception reply and no normal reply; other
     * exceptions are not caught here and leave _invoke.
     */
    private OutputStream _OB_op_eof(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            boolean _ob_r = eof();
            out = handler.createReply();
            out.write_boolean(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_free(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            free();
            out = handler.createReply();
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_getContentImmediate(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            // The returned array is marshalled as an octet sequence through SeqOctetHelper.
            byte[] _ob_r = getContentImmediate();
            out = handler.createReply();
            SeqOctetHelper.write(out, _ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_seek(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            int _ob_a0;
            // The argument must be read before the call; the IDL long arrives as a Java int,
            // matching the stub's write_long.
            _ob_a0 = in.read_long();
            seek(_ob_a0);
            out = handler.createReply();
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_setPartialMaxLength(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            short _ob_a0;
            // The IDL short is read as a Java short and passed on unchanged, negative values
            // included.
            _ob_a0 = in.read_short();
            setPartialMaxLength(_ob_a0);
            out = handler.createReply();
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }
}

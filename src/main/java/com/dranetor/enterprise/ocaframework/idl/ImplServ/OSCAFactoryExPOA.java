/*
 * Server-side skeleton for the extended factory. The ORB passes an operation name and an argument
 * stream to _invoke, which finds the name in a sorted table and dispatches to a private handler.
 * Each handler decodes the arguments in order and calls the abstract operation that a subclass
 * implements. It then writes either a normal reply or, on connection_failure, an exception reply.
 * The reported repository ids cover both the extended and the base factory interfaces.
 */
package com.dranetor.enterprise.ocaframework.idl.ImplServ;

import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryPackage.connection_failure;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryPackage.connection_failureHelper;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

public abstract class OSCAFactoryExPOA
    extends Servant
    implements InvokeHandler, OSCAFactoryExOperations
{
    /**
     * Most-derived id first, then the base factory id; _all_interfaces returns this list whatever
     * the POA or object id.
     */
    static final String[] _ob_ids_ =
        {
            "IDL:ImplServ/OSCAFactoryEx:1.0",
            "IDL:ImplServ/OSCAFactory:1.0"
        };

    /**
     * Gets the reference for this servant from the base class and narrows it to the extended
     * factory type.
     */
    public OSCAFactoryEx _this()
    {
        return OSCAFactoryExHelper.narrow(super._this_object());
    }

    /**
     * Same as the no-argument form, but obtains the reference through the given ORB.
     */
    public OSCAFactoryEx _this(
        ORB orb)
    {
        return OSCAFactoryExHelper.narrow(super._this_object(orb));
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
        // Must stay in ascending String.compareTo order, with each case number below equal to its
        // entry's position, or the binary search dispatches wrongly.
        final String[] _ob_names =
            {
                "getServices",
                "getVersion",
                "newService",
                "newServiceEx",
                "newServices",
                "versionInfo"
            };

        int _ob_left = 0;
        int _ob_right = _ob_names.length;
        int _ob_index = -1;

        // Binary search over the half-open range left to right. For "newService": m=3 gives
        // "newServiceEx", which is greater, so right=3; m=1 gives "getVersion", which is smaller,
        // so left=2; m=2 matches, so the index is 2.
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

        // An unmatched name leaves the index at -1, so no case runs.
        switch (_ob_index) {
            case 0:
                return _OB_op_getServices(in, handler);

            case 1:
                return _OB_op_getVersion(in, handler);

            case 2:
                return _OB_op_newService(in, handler);

            case 3:
                return _OB_op_newServiceEx(in, handler);

            case 4:
                return _OB_op_newServices(in, handler);

            case 5:
                return _OB_op_versionInfo(in, handler);

        }

        // Unknown operation names are rejected with BAD_OPERATION.
        throw new BAD_OPERATION();
    }

    private OutputStream _OB_op_getServices(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String[] _ob_r = getServices();
            // The reply is created only after the operation returns, so a connection_failure never
            // leaves a partly written normal reply.
            out = handler.createReply();
            // The string sequence goes out as an unsigned length followed by each element as a
            // wide string.
            out.write_ulong(_ob_r.length);
            for (int _ob_i96 = 0; _ob_i96 < _ob_r.length; _ob_i96++)
                out.write_wstring(_ob_r[_ob_i96]);
        } catch (connection_failure _ob_ex) {
            // connection_failure is the only exception turned into an exception reply; any other
            // exception propagates out of _invoke.
            out = handler.createExceptionReply();
            connection_failureHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_getVersion(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_r = getVersion();
            out = handler.createReply();
            out.write_wstring(_ob_r);
        } catch (connection_failure _ob_ex) {
            out = handler.createExceptionReply();
            connection_failureHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Reads two wide-string arguments in declaration order and replies with the created object
     * reference.
     */
    private OutputStream _OB_op_newService(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            com.dranetor.thirdparty.org.omg.CORBA.Object _ob_r = newService(_ob_a0, _ob_a1);
            out = handler.createReply();
            out.write_Object(_ob_r);
        } catch (connection_failure _ob_ex) {
            out = handler.createExceptionReply();
            connection_failureHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_newServiceEx(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            String _ob_a2;
            _ob_a2 = in.read_wstring();
            // The out parameter starts empty for the implementation to fill; its value is written
            // after the return value, in the order the caller reads them.
            StringHolder _ob_a3 = new StringHolder();
            com.dranetor.thirdparty.org.omg.CORBA.Object _ob_r = newServiceEx(_ob_a0, _ob_a1, _ob_a2, _ob_a3);
            out = handler.createReply();
            out.write_Object(_ob_r);
            out.write_wstring(_ob_a3.value);
        } catch (connection_failure _ob_ex) {
            out = handler.createExceptionReply();
            connection_failureHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_newServices(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String[] _ob_a0;
            // Each sequence arrives as an unsigned length followed by that many wide strings, and
            // the two sequences are read back to back in declaration order.
            int _ob_len97 = in.read_ulong();
            _ob_a0 = new String[_ob_len97];
            for (int _ob_i97 = 0; _ob_i97 < _ob_len97; _ob_i97++)
                _ob_a0[_ob_i97] = in.read_wstring();
            String[] _ob_a1;
            int _ob_len98 = in.read_ulong();
            _ob_a1 = new String[_ob_len98];
            for (int _ob_i98 = 0; _ob_i98 < _ob_len98; _ob_i98++)
                _ob_a1[_ob_i98] = in.read_wstring();
            com.dranetor.thirdparty.org.omg.CORBA.Object[] _ob_r = newServices(_ob_a0, _ob_a1);
            out = handler.createReply();
            // The returned references go out as one object sequence through its helper.
            ObjectSeqHelper.write(out, _ob_r);
        } catch (connection_failure _ob_ex) {
            out = handler.createExceptionReply();
            connection_failureHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Same shape as getVersion: no arguments and one wide-string result.
     */
    private OutputStream _OB_op_versionInfo(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_r = versionInfo();
            out = handler.createReply();
            out.write_wstring(_ob_r);
        } catch (connection_failure _ob_ex) {
            out = handler.createExceptionReply();
            connection_failureHelper.write(out, _ob_ex);
        }
        return out;
    }
}

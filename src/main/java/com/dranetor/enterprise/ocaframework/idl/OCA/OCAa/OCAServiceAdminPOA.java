/*
 * Server-side skeleton for a service admin: a servant subclass implements the eight operations,
 * and the ORB passes each request to _invoke with the operation name and argument stream. _invoke
 * maps the name to an index by binary search over a sorted table and dispatches to a private
 * handler. Each handler reads the arguments and calls the servant. It then creates a normal reply
 * carrying the result, or, if the servant throws oca_abuse, an exception reply carrying that
 * exception. _this narrows the servant's object reference through OCAServiceAdminHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAa;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.property;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

public abstract class OCAServiceAdminPOA
    extends Servant
    implements InvokeHandler, OCAServiceAdminOperations
{
    /**
     * Repository IDs returned by _all_interfaces, regardless of the POA and object id arguments.
     */
    static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAa/OCAServiceAdmin:3.0"
        };

    public OCAServiceAdmin _this()
    {
        return OCAServiceAdminHelper.narrow(super._this_object());
    }

    public OCAServiceAdmin _this(
        ORB orb)
    {
        return OCAServiceAdminHelper.narrow(super._this_object(orb));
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
        // Order matters, because binary search needs String.compareTo order, in which uppercase
        // letters sort before lowercase. So getAvailableParamObjs precedes getAvailableParameters,
        // and getNVMetrics and getNVParams precede getName.
        final String[] _ob_names =
            {
                "getAvailableMetrics",
                "getAvailableParamObjs",
                "getAvailableParameters",
                "getMetric",
                "getNVMetrics",
                "getNVParams",
                "getName",
                "getParamObj"
            };

        int _ob_left = 0;
        int _ob_right = _ob_names.length;
        int _ob_index = -1;

        while (_ob_left < _ob_right) {
            // Example for getName: left 0 and right 8 give m 4, which is getNVMetrics and sorts
            // lower, so left becomes 5; m is then 6, which matches.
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

        // Each case number is the name's position in the table above, so the two must change
        // together.
        switch (_ob_index) {
            case 0:
                return _OB_op_getAvailableMetrics(in, handler);

            case 1:
                return _OB_op_getAvailableParamObjs(in, handler);

            case 2:
                return _OB_op_getAvailableParameters(in, handler);

            case 3:
                return _OB_op_getMetric(in, handler);

            case 4:
                return _OB_op_getNVMetrics(in, handler);

            case 5:
                return _OB_op_getNVParams(in, handler);

            case 6:
                return _OB_op_getName(in, handler);

            case 7:
                return _OB_op_getParamObj(in, handler);

        }

        // No name matched, so the index stayed -1.
        throw new BAD_OPERATION();
    }

    private OutputStream _OB_op_getAvailableMetrics(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String[] _ob_r = getAvailableMetrics();
            out = handler.createReply();
            // Unsigned length first, then each wide string, which is the layout a client reads for
            // a string sequence.
            out.write_ulong(_ob_r.length);
            for (int _ob_i82 = 0; _ob_i82 < _ob_r.length; _ob_i82++)
                out.write_wstring(_ob_r[_ob_i82]);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_getAvailableParamObjs(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String[] _ob_r = getAvailableParamObjs();
            out = handler.createReply();
            out.write_ulong(_ob_r.length);
            for (int _ob_i83 = 0; _ob_i83 < _ob_r.length; _ob_i83++)
                out.write_wstring(_ob_r[_ob_i83]);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_getAvailableParameters(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String[] _ob_r = getAvailableParameters();
            out = handler.createReply();
            out.write_ulong(_ob_r.length);
            for (int _ob_i84 = 0; _ob_i84 < _ob_r.length; _ob_i84++)
                out.write_wstring(_ob_r[_ob_i84]);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_getMetric(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            // The metric name is the only argument and is read before the servant is called.
            _ob_a0 = in.read_wstring();
            Any _ob_r = getMetric(_ob_a0);
            out = handler.createReply();
            // write_any sends the value together with its TypeCode, so whatever type the servant
            // puts in the Any reaches the client.
            out.write_any(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_getNVMetrics(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String[] _ob_a0;
            // read_ulong yields a Java int, so a count of 2^31 or more arrives negative; new
            // String[] then throws NegativeArraySizeException, which is not caught here.
            int _ob_len85 = in.read_ulong();
            _ob_a0 = new String[_ob_len85];
            for (int _ob_i85 = 0; _ob_i85 < _ob_len85; _ob_i85++)
                _ob_a0[_ob_i85] = in.read_wstring();
            property[] _ob_r = getNVMetrics(_ob_a0);
            out = handler.createReply();
            // The property results go out as one sequence written by SeqPropertyHelper.
            SeqPropertyHelper.write(out, _ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_getNVParams(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String[] _ob_a0;
            // Same argument decoding as getNVMetrics: a count, then that many wide strings, in
            // order.
            int _ob_len86 = in.read_ulong();
            _ob_a0 = new String[_ob_len86];
            for (int _ob_i86 = 0; _ob_i86 < _ob_len86; _ob_i86++)
                _ob_a0[_ob_i86] = in.read_wstring();
            property[] _ob_r = getNVParams(_ob_a0);
            out = handler.createReply();
            SeqPropertyHelper.write(out, _ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_getName(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_r = getName();
            out = handler.createReply();
            // The name goes back as a wide string, like every string result of this interface.
            out.write_wstring(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_getParamObj(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            // Reads the parameter object's name; the Any result is then sent with write_any, as in
            // getMetric.
            _ob_a0 = in.read_wstring();
            Any _ob_r = getParamObj(_ob_a0);
            out = handler.createReply();
            out.write_any(_ob_r);
        } catch (oca_abuse _ob_ex) {
            // Only oca_abuse becomes an exception reply; a runtime exception from getParamObj
            // propagates out of _invoke.
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }
}

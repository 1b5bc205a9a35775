/*
 * Server-side skeleton for the administrator: a concrete servant subclasses it and implements the
 * operations, and the ORB hands each incoming request to _invoke. _invoke finds the operation by
 * binary search over a sorted name table, then calls a private handler. Each handler reads the
 * arguments, calls the servant method, and writes either the result or an oca_abuse exception into
 * the reply. _this narrows the servant's object reference through the helper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAa;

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

public abstract class OCAAdministratorPOA
    extends Servant
    implements InvokeHandler, OCAAdministratorOperations
{
    /**
     * Repository IDs this servant reports through _all_interfaces, whatever POA or object id is
     * passed.
     */
    static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAa/OCAAdministrator:3.0"
        };

    public OCAAdministrator _this()
    {
        return OCAAdministratorHelper.narrow(super._this_object());
    }

    public OCAAdministrator _this(
        ORB orb)
    {
        return OCAAdministratorHelper.narrow(super._this_object(orb));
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
        // Must stay sorted by String.compareTo for the search below; uppercase sorts before
        // lowercase, so getServiceAdmin precedes getServices.
        final String[] _ob_names =
            {
                "getServiceAdmin",
                "getServices",
                "getVersion"
            };

        int _ob_left = 0;
        int _ob_right = _ob_names.length;
        int _ob_index = -1;

        while (_ob_left < _ob_right) {
            // Example for getVersion: left 0 and right 3 give m 1, which is getServices and sorts
            // lower, so left becomes 2; then m 2 matches and the index is 2.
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

        // Case numbers are positions in the sorted table, so inserting a name shifts every later
        // case.
        switch (_ob_index) {
            case 0:
                return _OB_op_getServiceAdmin(in, handler);

            case 1:
                return _OB_op_getServices(in, handler);

            case 2:
                return _OB_op_getVersion(in, handler);

        }

        // Reached when no name matched and the index is still -1.
        throw new BAD_OPERATION();
    }

    private OutputStream _OB_op_getServiceAdmin(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            OCAServiceAdmin _ob_r = getServiceAdmin(_ob_a0);
            // The reply stream is created only after the servant returns, so an oca_abuse from
            // getServiceAdmin yields an exception reply instead; other exceptions leave this
            // method uncaught.
            out = handler.createReply();
            OCAServiceAdminHelper.write(out, _ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_getServices(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String[] _ob_r = getServices();
            out = handler.createReply();
            // Sequence layout: an unsigned length followed by one wide string per element, which
            // is what the stub reads back.
            out.write_ulong(_ob_r.length);
            for (int _ob_i76 = 0; _ob_i76 < _ob_r.length; _ob_i76++)
                out.write_wstring(_ob_r[_ob_i76]);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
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
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }
}

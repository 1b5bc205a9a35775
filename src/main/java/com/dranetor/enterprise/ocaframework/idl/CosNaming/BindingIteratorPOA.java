/*
 * Server-side skeleton for the binding iterator: a subclass supplies next_one, next_n and destroy.
 * _invoke decodes each incoming request, calls the matching method and marshals its results into
 * the reply the ResponseHandler creates. _this takes the servant's object reference from
 * _this_object and narrows it to a BindingIterator.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

public abstract class BindingIteratorPOA
    extends Servant
    implements InvokeHandler, BindingIteratorOperations
{
    /**
     * The repository ids _all_interfaces returns, whatever the POA and object id.
     */
    static final String[] _ob_ids_ =
        {
            "IDL:omg.org/CosNaming/BindingIterator:1.0"
        };

    public BindingIterator _this()
    {
        return BindingIteratorHelper.narrow(super._this_object());
    }

    public BindingIterator _this(
        ORB orb)
    {
        return BindingIteratorHelper.narrow(super._this_object(orb));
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
        // Must stay sorted by String.compareTo for the binary search below, and each case number
        // in the switch is a position in this array.
        final String[] _ob_names =
            {
                "destroy",
                "next_n",
                "next_one"
            };

        int _ob_left = 0;
        int _ob_right = _ob_names.length;
        int _ob_index = -1;

        // Example: "next_one" starts with left 0, right 3 and middle 1; "next_n" sorts before it,
        // so left becomes 2, and the next middle, 2, matches. A name not found leaves the index at
        // -1 and ends in BAD_OPERATION.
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
                return _OB_op_destroy(in, handler);

            case 1:
                return _OB_op_next_n(in, handler);

            case 2:
                return _OB_op_next_one(in, handler);

        }

        throw new BAD_OPERATION();
    }

    private OutputStream _OB_op_destroy(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        destroy();
        out = handler.createReply();
        return out;
    }

    private OutputStream _OB_op_next_n(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        int _ob_a0;
        // The count arrives first as a ulong; the reply holds the boolean result and then the
        // binding list, an order the caller must read in.
        _ob_a0 = in.read_ulong();
        BindingListHolder _ob_a1 = new BindingListHolder();
        boolean _ob_r = next_n(_ob_a0, _ob_a1);
        out = handler.createReply();
        out.write_boolean(_ob_r);
        BindingListHelper.write(out, _ob_a1.value);
        return out;
    }

    private OutputStream _OB_op_next_one(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        // The holder starts empty for next_one to fill; its value is written after the boolean
        // result.
        BindingHolder _ob_a0 = new BindingHolder();
        boolean _ob_r = next_one(_ob_a0);
        out = handler.createReply();
        out.write_boolean(_ob_r);
        BindingHelper.write(out, _ob_a0.value);
        return out;
    }
}

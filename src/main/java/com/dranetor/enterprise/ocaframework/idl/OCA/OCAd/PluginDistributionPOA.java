/*
 * Server-side skeleton for PluginDistribution. The ORB passes each request to _invoke, which looks
 * the operation name up by binary search in a sorted table and calls the matching private handler.
 * The handler reads the arguments in parameter order, calls the abstract operation a servant
 * subclass supplies, and returns a reply stream, or an exception reply when oca_abuse is thrown.
 * _this gives back a typed reference via PluginDistributionHelper.narrow.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAd;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionPackage.plugin_category;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionPackage.plugin_categoryHelper;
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

public abstract class PluginDistributionPOA
    extends Servant
    implements InvokeHandler, PluginDistributionOperations
{
    /**
     * Single repository ID returned by _all_interfaces, whatever POA or object ID is passed.
     */
    static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAd/PluginDistribution:3.0"
        };

    public PluginDistribution _this()
    {
        // narrow may wrap the servant's reference in a _PluginDistributionStub.
        return PluginDistributionHelper.narrow(super._this_object());
    }

    public PluginDistribution _this(
        ORB orb)
    {
        return PluginDistributionHelper.narrow(super._this_object(orb));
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
        // Sorted ascending by String.compareTo, with positions equal to the case labels below.
        // Adding an operation means inserting it in order and renumbering the cases.
        final String[] _ob_names =
            {
                "downloadPlugin",
                "downloadPluginByType",
                "free",
                "getPluginInfo",
                "getPluginInfoByType",
                "getPluginInfos"
            };

        int _ob_left = 0;
        int _ob_right = _ob_names.length;
        int _ob_index = -1;

        // Half-open search over [left, right). Example with getPluginInfos: m=3 gives
        // getPluginInfo, which sorts first as a prefix, so left=4. m=5 matches, and index 5
        // dispatches to _OB_op_getPluginInfos.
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
                return _OB_op_downloadPlugin(in, handler);

            case 1:
                return _OB_op_downloadPluginByType(in, handler);

            case 2:
                return _OB_op_free(in, handler);

            case 3:
                return _OB_op_getPluginInfo(in, handler);

            case 4:
                return _OB_op_getPluginInfoByType(in, handler);

            case 5:
                return _OB_op_getPluginInfos(in, handler);

        }

        // Unknown operation names leave the index at -1 and end here.
        throw new BAD_OPERATION();
    }

    private OutputStream _OB_op_downloadPlugin(
        InputStream in,
        ResponseHandler handler)
    {
        // The reply is created only after the call returns, so an oca_abuse thrown by
        // downloadPlugin yields just the exception reply.
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            PluginListener _ob_a1;
            _ob_a1 = PluginListenerHelper.read(in);
            boolean _ob_r = downloadPlugin(_ob_a0, _ob_a1);
            out = handler.createReply();
            out.write_boolean(_ob_r);
        } catch (oca_abuse _ob_ex) {
            // oca_abuseHelper marshals the exception into the exception reply; other exceptions
            // are not caught and leave _invoke.
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_downloadPluginByType(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            short _ob_a0;
            // The plugin type is a 16-bit IDL short, read before the listener reference.
            _ob_a0 = in.read_short();
            PluginListener _ob_a1;
            _ob_a1 = PluginListenerHelper.read(in);
            boolean _ob_r = downloadPluginByType(_ob_a0, _ob_a1);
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
        // No try block: free declares no exceptions, and the reply has no body.
        free();
        out = handler.createReply();
        return out;
    }

    private OutputStream _OB_op_getPluginInfo(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            // The name arrives as a wide string, and the result is sent back as one.
            _ob_a0 = in.read_wstring();
            String _ob_r = getPluginInfo(_ob_a0);
            out = handler.createReply();
            out.write_wstring(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_getPluginInfoByType(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            short _ob_a0;
            _ob_a0 = in.read_short();
            String _ob_r = getPluginInfoByType(_ob_a0);
            out = handler.createReply();
            out.write_wstring(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_getPluginInfos(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            plugin_category _ob_a0;
            // plugin_categoryHelper decodes the category enum before the operation runs.
            _ob_a0 = plugin_categoryHelper.read(in);
            String[] _ob_r = getPluginInfos(_ob_a0);
            out = handler.createReply();
            // Sequence layout: an unsigned long count, then each wide string; three results write
            // 3 followed by the three strings.
            out.write_ulong(_ob_r.length);
            for (int _ob_i64 = 0; _ob_i64 < _ob_r.length; _ob_i64++)
                out.write_wstring(_ob_r[_ob_i64]);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }
}

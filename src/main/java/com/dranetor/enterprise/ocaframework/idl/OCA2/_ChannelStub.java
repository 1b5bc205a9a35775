/*
 * Client-side proxy for a Channel object with two operations, send and setCallback; neither
 * returns data or declares a user exception. Each call retries in a loop until it returns or
 * throws. A remote target gets a marshalled request and the stub waits for its reply, while a
 * colocated servant is called directly through ChannelOperations.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _ChannelStub
    extends ObjectImpl
    implements Channel
{
    /**
     * Only the Channel repository id is listed, unlike the BIPTransport proxy, which lists it
     * second.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA2/Channel:1.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }

    public void send(
        EncodedRequest arg0)
    {
        // The loop ends only by return or exception; the continue paths either rebuild the request
        // or retry the colocated lookup.
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("send", true);
                    // The only request field is the encoded request, marshalled by
                    // EncodedRequestHelper.
                    EncodedRequestHelper.write(out, arg0);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    // Restarting marshals arg0 again into a fresh request, so the argument has to
                    // still hold the same content on the next pass.
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // With no declared user exceptions, any application exception reply surfaces
                    // as UNKNOWN, whatever its id.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("send", ChannelOperations.class);
                // A null result sends control back to the top, where _is_local is evaluated again
                // and may now choose the remote path.
                if (_ob_so == null)
                    continue;
                ChannelOperations _ob_self = (ChannelOperations) _ob_so.servant;
                try {
                    _ob_self.send(arg0);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends a Channel reference, marshalled with ChannelHelper; an empty reply means success.
     */
    public void setCallback(
        Channel arg0)
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("setCallback", true);
                    ChannelHelper.write(out, arg0);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    // Frees the reply on every exit from the remote branch, including the UNKNOWN
                    // throw.
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("setCallback", ChannelOperations.class);
                if (_ob_so == null)
                    continue;
                ChannelOperations _ob_self = (ChannelOperations) _ob_so.servant;
                try {
                    _ob_self.setCallback(arg0);
                    return;
                } finally {
                    // Balances _servant_preinvoke whether setCallback returns or throws.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}

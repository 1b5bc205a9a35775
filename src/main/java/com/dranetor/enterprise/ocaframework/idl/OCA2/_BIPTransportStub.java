/*
 * Client-side proxy for a remote BIPTransport object, which also answers the Channel operations
 * send and setCallback. Each method loops until it returns or throws. For a remote target it
 * marshals the arguments into a request, waits for the reply, decodes any results and starts over
 * on a RemarshalException. For a colocated servant it calls the servant directly between
 * _servant_preinvoke and _servant_postinvoke. Reply streams are released in finally, and user
 * exceptions other than the declared oca_abuse become UNKNOWN system exceptions.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _BIPTransportStub
    extends ObjectImpl
    implements BIPTransport
{
    /**
     * Repository ids this reference reports, most derived first; the second entry matches the
     * Channel operations that this stub also serves through ChannelOperations.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA2/BIPTransport:1.0",
            "IDL:OCA2/Channel:1.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }

    /**
     * asyncPost still asks for a reply (the true flag to _request), so the call returns only after
     * the target has answered; it decodes no result and declares no user exception.
     */
    public void asyncPost(
        EncodedRequest arg0,
        Channel arg1)
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("asyncPost", true);
                    // Arguments are written in parameter order, request first and then the channel
                    // reference; changing the order would shift every field the target reads.
                    EncodedRequestHelper.write(out, arg0);
                    ChannelHelper.write(out, arg1);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    // A RemarshalException means the request has to be rebuilt, so the loop starts
                    // over and marshals the arguments again into a new request.
                    continue;
                } catch (ApplicationException _ob_aex) {
                    // The user exception's reply stream is kept in in, so the finally block
                    // releases it before the exception leaves the method.
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // asyncPost declares no user exceptions, so any exception id the target
                    // reports becomes UNKNOWN, with that id in the message.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Colocated path. A null ServantObject means the servant can't be called directly
                // right now, so the loop retries and checks _is_local again.
                ServantObject _ob_so = _servant_preinvoke("asyncPost", BIPTransportOperations.class);
                if (_ob_so == null)
                    continue;
                BIPTransportOperations _ob_self = (BIPTransportOperations) _ob_so.servant;
                try {
                    _ob_self.asyncPost(arg0, arg1);
                    return;
                } finally {
                    // Runs even when the servant throws, so the claim taken by _servant_preinvoke
                    // is always given back.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Returns the int result and fills arg1 with the decoded response; arg1 must be a non-null
     * holder, because its value field is assigned.
     */
    public int post(
        EncodedRequest arg0,
        EncodedResponseHolder arg1)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("post", true);
                    EncodedRequestHelper.write(out, arg0);
                    in = _invoke(out);
                    int _ob_r;
                    // The reply carries the return value first and the out parameters after it, so
                    // the int is read before the response.
                    _ob_r = in.read_long();
                    arg1.value = EncodedResponseHelper.read(in);
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // oca_abuse is the only declared user exception; its reply body is decoded and
                    // rethrown as the typed exception.
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("post", BIPTransportOperations.class);
                if (_ob_so == null)
                    continue;
                BIPTransportOperations _ob_self = (BIPTransportOperations) _ob_so.servant;
                try {
                    // Locally the servant writes into the caller's own holder, and any exception
                    // it throws passes through unchanged instead of being mapped to UNKNOWN.
                    return _ob_self.post(arg0, arg1);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public void send(
        EncodedRequest arg0)
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("send", true);
                    EncodedRequestHelper.write(out, arg0);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // send is a Channel operation, so the colocated branch asks for ChannelOperations
                // rather than BIPTransportOperations.
                ServantObject _ob_so = _servant_preinvoke("send", ChannelOperations.class);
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
     * Sends a Channel object reference, marshalled by ChannelHelper; the reply carries no values.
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
                    _releaseReply(in);
                }
            } else {
                // Like send, setCallback is looked up through ChannelOperations on the colocated
                // path.
                ServantObject _ob_so = _servant_preinvoke("setCallback", ChannelOperations.class);
                if (_ob_so == null)
                    continue;
                ChannelOperations _ob_self = (ChannelOperations) _ob_so.servant;
                try {
                    _ob_self.setCallback(arg0);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}

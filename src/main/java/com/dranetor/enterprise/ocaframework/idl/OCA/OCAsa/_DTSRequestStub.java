/*
 * Client-side proxy for DTSRequest. DoRequest sends a request id, a property sequence and a
 * listener reference. DoRequestBlocking sends the id and properties and fills the caller's
 * SeqPropertyHolder from the reply. free sends nothing. Each method either marshals and invokes
 * remotely, retrying on RemarshalException, or calls a local servant between preinvoke and
 * postinvoke. DoRequest and DoRequestBlocking turn a dts_request_abuse reply back into that Java
 * exception, and any other user exception becomes UNKNOWN.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestPackage.dts_request_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestPackage.dts_request_abuseHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.property;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _DTSRequestStub
    extends ObjectImpl
    implements DTSRequest
{
    /**
     * The single repository id, for DTSRequest, that _ids() reports.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:img.seagatesoftware.com/OCA/OCAsa/DTSRequest:2.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }

    public void DoRequest(
        int request_id,
        property[] in_requests,
        DTSReplyListener listener)
        throws dts_request_abuse
    {
        // The loop repeats only after a RemarshalException or when no local servant is available;
        // every other path returns or throws.
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("DoRequest", true);
                    RequestIdHelper.write(out, request_id);
                    SeqPropertyHelper.write(out, in_requests);
                    // The listener is written as an object reference after the properties, so the
                    // receiver gets a reference to a DTSReplyListener rather than a copy of it.
                    DTSReplyListenerHelper.write(out, listener);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // The repository id selects the exception. For dts_request_abuse, the helper
                    // reads the id from the reply stream and throws the declared checked
                    // exception; any other id becomes UNKNOWN.
                    if (_ob_id.equals(dts_request_abuseHelper.id()))
                        throw dts_request_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    // Releases the reply stream on every exit, including after the exception body
                    // has been read from it.
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("DoRequest", DTSRequestOperations.class);
                if (_ob_so == null)
                    continue;
                DTSRequestOperations _ob_self = (DTSRequestOperations) _ob_so.servant;
                try {
                    // On the local path the same array and listener objects reach the servant
                    // without being marshalled.
                    _ob_self.DoRequest(request_id, in_requests, listener);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public void DoRequestBlocking(
        int request_id,
        property[] in_requests,
        SeqPropertyHolder holder)
        throws dts_request_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("DoRequestBlocking", true);
                    RequestIdHelper.write(out, request_id);
                    // Unlike DoRequest, no listener is sent; the result comes back in this call's
                    // reply.
                    SeqPropertyHelper.write(out, in_requests);
                    in = _invoke(out);
                    // The reply body is a property sequence that replaces holder.value; on the
                    // remote path a failed call leaves holder.value unchanged.
                    holder.value = SeqPropertyHelper.read(in);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(dts_request_abuseHelper.id()))
                        throw dts_request_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("DoRequestBlocking", DTSRequestOperations.class);
                // When no servant object is returned, the loop tries again and may take the remote
                // path.
                if (_ob_so == null)
                    continue;
                DTSRequestOperations _ob_self = (DTSRequestOperations) _ob_so.servant;
                try {
                    // Locally the servant receives the caller's own holder and sets its value
                    // directly.
                    _ob_self.DoRequestBlocking(request_id, in_requests, holder);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public void free()
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // free has no arguments and no result; an empty reply means the call
                    // completed.
                    out = _request("free", true);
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
                ServantObject _ob_so = _servant_preinvoke("free", DTSRequestOperations.class);
                if (_ob_so == null)
                    continue;
                DTSRequestOperations _ob_self = (DTSRequestOperations) _ob_so.servant;
                try {
                    _ob_self.free();
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}

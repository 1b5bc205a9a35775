/*
 * Client-side proxy for DTSReplyListener that sends Reply, connectionTerminated and free either as
 * remote requests or as direct calls on a servant in the same process. Each method loops. When the
 * object is not local, it marshals the arguments, invokes, and returns once the reply arrives; a
 * RemarshalException restarts the loop so the request is rebuilt and sent again. When the object
 * is local, it gets the servant through _servant_preinvoke, tries again if none is returned, and
 * pairs each call with _servant_postinvoke. No user exceptions are declared, so any
 * ApplicationException becomes UNKNOWN.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.abort_reason;
import com.dranetor.enterprise.ocaframework.idl.OCA.abort_reasonHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.property;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _DTSReplyListenerStub
    extends ObjectImpl
    implements DTSReplyListener
{
    /**
     * The repository ids this proxy reports through _ids(); there is one, for DTSReplyListener.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:img.seagatesoftware.com/OCA/OCAsa/DTSReplyListener:2.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }

    public void Reply(
        int request_id,
        property[] reply)
    {
        while (true) {
            // _is_local is checked again on every pass, so a retry may move between the remote and
            // the local path.
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The second argument asks for a response, so _invoke returns only after the
                    // reply or an exception comes back.
                    out = _request("Reply", true);
                    // Arguments are written in declaration order, the request id as a long and
                    // then the property sequence; the receiver has to read them in that same
                    // order.
                    RequestIdHelper.write(out, request_id);
                    SeqPropertyHelper.write(out, reply);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // Operations here declare no user exceptions, so any id that arrives is
                    // reported as UNKNOWN with the id in its message.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    // Runs on every exit from the try, including continue and throw; in is still
                    // null if _invoke never returned a stream.
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("Reply", DTSReplyListenerOperations.class);
                // A null servant object means the local call cannot go ahead now, so the loop
                // starts over and checks _is_local again.
                if (_ob_so == null)
                    continue;
                DTSReplyListenerOperations _ob_self = (DTSReplyListenerOperations) _ob_so.servant;
                try {
                    _ob_self.Reply(request_id, reply);
                    return;
                } finally {
                    // Pairs with the successful preinvoke above and runs even when the servant
                    // throws.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public void connectionTerminated(
        abort_reason reason)
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("connectionTerminated", true);
                    // Only the abort reason is sent, and nothing is read back from the reply.
                    abort_reasonHelper.write(out, reason);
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
                ServantObject _ob_so = _servant_preinvoke("connectionTerminated", DTSReplyListenerOperations.class);
                if (_ob_so == null)
                    continue;
                DTSReplyListenerOperations _ob_self = (DTSReplyListenerOperations) _ob_so.servant;
                try {
                    _ob_self.connectionTerminated(reason);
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
                    // free carries no arguments, so the request is invoked as soon as it is
                    // created.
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
                ServantObject _ob_so = _servant_preinvoke("free", DTSReplyListenerOperations.class);
                if (_ob_so == null)
                    continue;
                DTSReplyListenerOperations _ob_self = (DTSReplyListenerOperations) _ob_so.servant;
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

/*
 * Client-side proxy for objects with the ReportSource repository ID, exposing only free. Each
 * attempt either marshals a two-way request through the ORB or, for a co-located servant, calls
 * ReportSourceOperations.free directly. A remarshal or an unavailable local servant sends control
 * back to the top of the loop.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAcr;

import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _ReportSourceStub
    extends ObjectImpl
    implements ReportSource
{
    /**
     * Returned by reference from _ids and shared across instances, so treat it as read-only.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAcr/ReportSource:3.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }

    public void free()
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // true marks the request as expecting a reply, which _invoke waits for.
                    out = _request("free", true);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // An unexpected user exception surfaces as the system exception UNKNOWN, with
                    // the exception ID in its message.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("free", ReportSourceOperations.class);
                // A null ServantObject means no direct call is possible this time, so the whole
                // attempt restarts.
                if (_ob_so == null)
                    continue;
                ReportSourceOperations _ob_self = (ReportSourceOperations) _ob_so.servant;
                try {
                    _ob_self.free();
                    return;
                } finally {
                    // Being in finally, the postinvoke runs even when the servant's free throws.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}

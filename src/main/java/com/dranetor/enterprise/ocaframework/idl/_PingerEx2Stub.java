/*
 * Client stub for PingerEx2, which also answers to PingerEx. Each operation loops until it
 * completes. If the object is remote, it marshals the arguments, invokes, and reads any results
 * from the reply. If it is colocated, it calls the servant directly. A RemarshalException, or a
 * null servant from _servant_preinvoke, starts the loop again. A user exception is decoded only
 * when its id is oca_abuse, and any other id becomes UNKNOWN.
 */
package com.dranetor.enterprise.ocaframework.idl;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _PingerEx2Stub
    extends ObjectImpl
    implements PingerEx2
{
    /**
     * Listed most derived first; _ids returns this array, so the stub matches both repository ids.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:PingerEx2:1.0",
            "IDL:PingerEx:1.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }

    public void PingEx(
        String[] ids)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("PingEx", true);
                    // A sequence of wide strings: for {"a","b"} the count 2 is written as a ulong,
                    // then "a", then "b". ids must be non-null.
                    out.write_ulong(ids.length);
                    for (int _ob_i101 = 0; _ob_i101 < ids.length; _ob_i101++)
                        out.write_wstring(ids[_ob_i101]);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    // The ORB wants the request sent again, so the loop rebuilds it from the
                    // start.
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // The exception body is read from the reply stream only after its id matches,
                    // because the id decides how to decode it.
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    // Releases whichever stream in holds: the normal reply, or the one taken from
                    // the user exception.
                    _releaseReply(in);
                }
            } else {
                // PingEx is declared on PingerExOperations, so the colocated servant is looked up
                // through that interface.
                ServantObject _ob_so = _servant_preinvoke("PingEx", PingerExOperations.class);
                // A null result means the servant cannot be used locally right now; the loop
                // re-checks _is_local.
                if (_ob_so == null)
                    continue;
                PingerExOperations _ob_self = (PingerExOperations) _ob_so.servant;
                try {
                    _ob_self.PingEx(ids);
                    return;
                } finally {
                    // Every successful preinvoke is paired with a postinvoke, even when the
                    // servant throws.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public void RenewSessions(
        long ccId,
        byte[] oldToken,
        byte[] sessionIds,
        BufferHolder newToken,
        SeqStatusHolder status,
        IntHolder interval)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("RenewSessions", true);
                    // The server reads these in this same order: ccId as a longlong, then oldToken
                    // and sessionIds, each as an octet sequence.
                    out.write_longlong(ccId);
                    SeqOctetHelper.write(out, oldToken);
                    SeqOctetHelper.write(out, sessionIds);
                    in = _invoke(out);
                    // The out values are read in IDL order: token, status sequence, then interval
                    // as a 32-bit long. All three holders must be non-null.
                    newToken.value = BufferHelper.read(in);
                    status.value = SeqStatusHelper.read(in);
                    interval.value = in.read_long();
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // RenewSessions is declared only on PingerEx2Operations, so that interface is used
                // here rather than PingerExOperations.
                ServantObject _ob_so = _servant_preinvoke("RenewSessions", PingerEx2Operations.class);
                if (_ob_so == null)
                    continue;
                PingerEx2Operations _ob_self = (PingerEx2Operations) _ob_so.servant;
                try {
                    // The colocated servant fills the caller's holders itself; no stream is
                    // involved.
                    _ob_self.RenewSessions(ccId, oldToken, sessionIds, newToken, status, interval);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}

/*
 * Client-side CORBA stub that turns each call on the extended session interface into either a
 * remote request or a direct call on a servant in the same process. Every operation runs the same
 * retry loop. When the reference is not local, it marshals the in arguments with _request, sends
 * them with _invoke, then unmarshals a STATUS result followed by any out values into the caller's
 * holders. When it is local, it fetches the servant through _servant_preinvoke, calls it directly,
 * and pairs that with _servant_postinvoke. A remarshal request or a missing local servant restarts
 * the loop, and any user exception other than oca_abuse becomes UNKNOWN.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

/**
 * Inherits the delegate plumbing from ObjectImpl (_request, _invoke, _is_local, _releaseReply and
 * servant pre/post invoke); the class adds no instance fields of its own.
 */
public class _SessionExStub
    extends ObjectImpl
    implements SessionEx
{
    /**
     * Repository IDs this reference reports, most derived first, with the base Session ID second,
     * so a type check against either interface can match this stub's own list.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAs/SessionEx:3.0",
            "IDL:OCA/OCAs/Session:3.0"
        };

    /**
     * Returns the shared static array itself, not a copy, so every stub instance sees the same IDs
     * and callers must only read it.
     */
    public String[] _ids()
    {
        return _ob_ids_;
    }

    /**
     * Sends both wide strings as in arguments and, on success, fills holder2 then holder3 from the
     * reply. The int returned is the STATUS value read first from the reply, or whatever the local
     * servant returns. Both holders must be non-null because the remote path assigns their value
     * fields directly.
     */
    public int AdmGetUserId(
        String arg0,
        String arg1,
        StringHolder holder2,
        StringHolder holder3)
        throws oca_abuse
    {
        // The loop exits only through a return or a throw, and retries have no limit. A
        // RemarshalException or a null ServantObject sends control back here, and _is_local is
        // checked again, so a reference that switched between local and remote takes the other
        // path.
        while (true) {
            // _is_local asks the delegate whether the target servant lives in this process; false
            // selects the marshalled request path below.
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The true flag asks for a reply, so _invoke waits for the reply or an
                    // exception. The operation name must match the name the server dispatches on.
                    out = _request("AdmGetUserId", true);
                    out.write_wstring(arg0);
                    out.write_wstring(arg1);
                    in = _invoke(out);
                    int _ob_r;
                    // The STATUS value comes first in the reply body, ahead of any out parameters,
                    // so this read must stay before the holder reads; moving it would misparse
                    // every field after it.
                    _ob_r = STATUSHelper.read(in);
                    // Out values are assigned in declaration order, holder2 before holder3,
                    // mirroring the order in the reply. If a read throws partway, holder2 may
                    // already hold the new value while holder3 keeps its old one.
                    holder2.value = in.read_wstring();
                    holder3.value = in.read_wstring();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    // The ORB asks for the request to be marshalled again, for example after a
                    // location forward. Continuing restarts from the _is_local check with fresh
                    // streams.
                    continue;
                } catch (ApplicationException _ob_aex) {
                    // The reply carried a user exception. Its repository ID picks the exception
                    // type, and the stream positioned at the exception body is stored in in so the
                    // finally block releases it.
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // oca_abuse is the only user exception this operation declares, so its ID is
                    // the one decoded and rethrown as the typed exception, with its fields read
                    // from the stream.
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    // Any other user exception ID is not part of the signature, so it is reported
                    // as the system exception UNKNOWN, with the unexpected ID in its message.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    // Runs on success, on every exception and before a remarshal retry, so the
                    // reply from each attempt is handed back before the next pass. in can still be
                    // null here if _request or _invoke threw first.
                    _releaseReply(in);
                }
            } else {
                // Asks the ORB for the colocated servant typed as SessionOperations, the interface
                // that declares this operation.
                ServantObject _ob_so = _servant_preinvoke("AdmGetUserId", SessionOperations.class);
                // A null result means no local servant is available for this call, so the loop
                // tries again and _is_local is evaluated afresh.
                if (_ob_so == null)
                    continue;
                // The servant receives the caller's own holders, so it writes out values straight
                // into them rather than through a stream.
                SessionOperations _ob_self = (SessionOperations) _ob_so.servant;
                try {
                    return _ob_self.AdmGetUserId(arg0, arg1, holder2, holder3);
                } finally {
                    // Every successful _servant_preinvoke must be balanced by _servant_postinvoke,
                    // including when the servant throws, which is why the call sits in finally.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public int AdmGetUserName(
        String arg0,
        String arg1,
        StringHolder holder2,
        StringHolder holder3)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("AdmGetUserName", true);
                    out.write_wstring(arg0);
                    out.write_wstring(arg1);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    holder2.value = in.read_wstring();
                    holder3.value = in.read_wstring();
                    return _ob_r;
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
                ServantObject _ob_so = _servant_preinvoke("AdmGetUserName", SessionOperations.class);
                if (_ob_so == null)
                    continue;
                SessionOperations _ob_self = (SessionOperations) _ob_so.servant;
                try {
                    return _ob_self.AdmGetUserName(arg0, arg1, holder2, holder3);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Unlike the two lookup operations above, this one returns a single out string, read into
     * holder2 after the STATUS value.
     */
    public int AdmValidateGroup(
        String arg0,
        String arg1,
        StringHolder holder2)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("AdmValidateGroup", true);
                    out.write_wstring(arg0);
                    out.write_wstring(arg1);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    holder2.value = in.read_wstring();
                    return _ob_r;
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
                ServantObject _ob_so = _servant_preinvoke("AdmValidateGroup", SessionOperations.class);
                if (_ob_so == null)
                    continue;
                SessionOperations _ob_self = (SessionOperations) _ob_so.servant;
                try {
                    return _ob_self.AdmValidateGroup(arg0, arg1, holder2);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Same wire shape as AdmValidateGroup: two wide strings go out, and STATUS plus one wide
     * string for holder2 come back.
     */
    public int AdmValidateUser(
        String arg0,
        String arg1,
        StringHolder holder2)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("AdmValidateUser", true);
                    out.write_wstring(arg0);
                    out.write_wstring(arg1);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    holder2.value = in.read_wstring();
                    return _ob_r;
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
                ServantObject _ob_so = _servant_preinvoke("AdmValidateUser", SessionOperations.class);
                if (_ob_so == null)
                    continue;
                SessionOperations _ob_self = (SessionOperations) _ob_so.servant;
                try {
                    return _ob_self.AdmValidateUser(arg0, arg1, holder2);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * There are no out parameters. The reply holds only the STATUS value, so the result is
     * complete once that int is read.
     */
    public int ChangePassword(
        String arg0,
        String arg1)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("ChangePassword", true);
                    out.write_wstring(arg0);
                    out.write_wstring(arg1);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    return _ob_r;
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
                ServantObject _ob_so = _servant_preinvoke("ChangePassword", SessionOperations.class);
                if (_ob_so == null)
                    continue;
                SessionOperations _ob_self = (SessionOperations) _ob_so.servant;
                try {
                    return _ob_self.ChangePassword(arg0, arg1);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * arg1 and arg2 travel as IDL unsigned longs. The token comes back as an octet sequence in
     * holder3 rather than as a string.
     */
    public int GetLogonToken(
        String arg0,
        int arg1,
        int arg2,
        SeqOctetHolder holder3)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("GetLogonToken", true);
                    out.write_wstring(arg0);
                    // write_ulong sends the 32 bits unchanged, so a negative Java int reaches the
                    // server as a large unsigned value; for example, -1 is sent as 4294967295.
                    out.write_ulong(arg1);
                    out.write_ulong(arg2);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    // BufferHelper reads the byte sequence that follows STATUS. holder3.value is
                    // reassigned, so any array it held before is not written into.
                    holder3.value = BufferHelper.read(in);
                    return _ob_r;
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
                ServantObject _ob_so = _servant_preinvoke("GetLogonToken", SessionOperations.class);
                if (_ob_so == null)
                    continue;
                SessionOperations _ob_self = (SessionOperations) _ob_so.servant;
                try {
                    return _ob_self.GetLogonToken(arg0, arg1, arg2, holder3);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Takes the same in arguments as GetLogonToken but returns the token as a wide string in
     * holder3. It is one of the two operations here that the local path types as
     * SessionExOperations.
     */
    public int GetLogonTokenEx(
        String arg0,
        int arg1,
        int arg2,
        StringHolder holder3)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("GetLogonTokenEx", true);
                    out.write_wstring(arg0);
                    out.write_ulong(arg1);
                    out.write_ulong(arg2);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    holder3.value = in.read_wstring();
                    return _ob_r;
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
                // The local path checks against SessionExOperations here, not SessionOperations.
                // The cast and call below rely on the servant implementing the extended operations
                // interface.
                ServantObject _ob_so = _servant_preinvoke("GetLogonTokenEx", SessionExOperations.class);
                if (_ob_so == null)
                    continue;
                SessionExOperations _ob_self = (SessionExOperations) _ob_so.servant;
                try {
                    return _ob_self.GetLogonTokenEx(arg0, arg1, arg2, holder3);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * There are no in arguments, so the request body is empty. The reply carries STATUS followed
     * by one unsigned long, which is placed in holder0.
     */
    public int GetPasswordExpiry(
        IntHolder holder0)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("GetPasswordExpiry", true);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    // read_ulong yields a Java int, so a wire value above 2147483647 shows up
                    // negative; for example, 4294967295 arrives as -1. Callers needing the full
                    // range must widen it with & 0xFFFFFFFFL.
                    holder0.value = in.read_ulong();
                    return _ob_r;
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
                ServantObject _ob_so = _servant_preinvoke("GetPasswordExpiry", SessionOperations.class);
                if (_ob_so == null)
                    continue;
                SessionOperations _ob_self = (SessionOperations) _ob_so.servant;
                try {
                    return _ob_self.GetPasswordExpiry(holder0);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * One wide string goes out; STATUS and one wide string come back, the string stored in
     * holder1.
     */
    public int GetSecondaryCredential(
        String arg0,
        StringHolder holder1)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("GetSecondaryCredential", true);
                    out.write_wstring(arg0);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    holder1.value = in.read_wstring();
                    return _ob_r;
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
                ServantObject _ob_so = _servant_preinvoke("GetSecondaryCredential", SessionOperations.class);
                if (_ob_so == null)
                    continue;
                SessionOperations _ob_self = (SessionOperations) _ob_so.servant;
                try {
                    return _ob_self.GetSecondaryCredential(arg0, holder1);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * There are no in arguments. Four wide strings follow STATUS in the reply and are assigned to
     * holder0 through holder3 in that order, so all four holders must be non-null.
     */
    public int GetUserInfo(
        StringHolder holder0,
        StringHolder holder1,
        StringHolder holder2,
        StringHolder holder3)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("GetUserInfo", true);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    holder0.value = in.read_wstring();
                    holder1.value = in.read_wstring();
                    holder2.value = in.read_wstring();
                    holder3.value = in.read_wstring();
                    return _ob_r;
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
                ServantObject _ob_so = _servant_preinvoke("GetUserInfo", SessionOperations.class);
                if (_ob_so == null)
                    continue;
                SessionOperations _ob_self = (SessionOperations) _ob_so.servant;
                try {
                    return _ob_self.GetUserInfo(holder0, holder1, holder2, holder3);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Same reply layout as GetLogonToken (STATUS, then an octet sequence into holder1), but only
     * one wide string is sent.
     */
    public int GetV7LogonToken(
        String arg0,
        SeqOctetHolder holder1)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("GetV7LogonToken", true);
                    out.write_wstring(arg0);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    // As in GetLogonToken, the holder's value is replaced by the sequence
                    // BufferHelper reads after STATUS.
                    holder1.value = BufferHelper.read(in);
                    return _ob_r;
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
                ServantObject _ob_so = _servant_preinvoke("GetV7LogonToken", SessionOperations.class);
                if (_ob_so == null)
                    continue;
                SessionOperations _ob_self = (SessionOperations) _ob_so.servant;
                try {
                    return _ob_self.GetV7LogonToken(arg0, holder1);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * The in argument is an octet sequence marshalled by BufferHelper, and the reply holds only
     * STATUS.
     */
    public int ReleaseToken(
        byte[] arg0)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("ReleaseToken", true);
                    // The array is written as it is at call time. The local branch below instead
                    // passes the same array object to the servant.
                    BufferHelper.write(out, arg0);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    return _ob_r;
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
                ServantObject _ob_so = _servant_preinvoke("ReleaseToken", SessionOperations.class);
                if (_ob_so == null)
                    continue;
                SessionOperations _ob_self = (SessionOperations) _ob_so.servant;
                try {
                    return _ob_self.ReleaseToken(arg0);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends the token as a wide string instead of bytes. Like GetLogonTokenEx, its local path is
     * typed as SessionExOperations.
     */
    public int ReleaseTokenEx(
        String arg0)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("ReleaseTokenEx", true);
                    out.write_wstring(arg0);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    return _ob_r;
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
                // Typed as SessionExOperations for the same reason as GetLogonTokenEx; the
                // remaining operations in this class use SessionOperations.
                ServantObject _ob_so = _servant_preinvoke("ReleaseTokenEx", SessionExOperations.class);
                if (_ob_so == null)
                    continue;
                SessionExOperations _ob_self = (SessionExOperations) _ob_so.servant;
                try {
                    return _ob_self.ReleaseTokenEx(arg0);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Two wide strings go out and only STATUS comes back.
     */
    public int SetSecondaryCredential(
        String arg0,
        String arg1)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("SetSecondaryCredential", true);
                    out.write_wstring(arg0);
                    out.write_wstring(arg1);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    return _ob_r;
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
                ServantObject _ob_so = _servant_preinvoke("SetSecondaryCredential", SessionOperations.class);
                if (_ob_so == null)
                    continue;
                SessionOperations _ob_self = (SessionOperations) _ob_so.servant;
                try {
                    return _ob_self.SetSecondaryCredential(arg0, arg1);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * No arguments are sent and no out values are read. The request has an empty body, and the
     * reply carries only STATUS.
     */
    public int UserLogoff()
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("UserLogoff", true);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    return _ob_r;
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
                ServantObject _ob_so = _servant_preinvoke("UserLogoff", SessionOperations.class);
                if (_ob_so == null)
                    continue;
                SessionOperations _ob_self = (SessionOperations) _ob_so.servant;
                try {
                    return _ob_self.UserLogoff();
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Returns nothing and declares no user exception, so the reply body is never read.
     */
    public void free()
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("free", true);
                    in = _invoke(out);
                    // A normal reply has no body to unmarshal, so returning right after _invoke is
                    // enough; the finally block still releases the reply.
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // free declares no user exceptions, so any ApplicationException here becomes
                    // UNKNOWN, whatever its ID, without its body being decoded.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("free", SessionOperations.class);
                if (_ob_so == null)
                    continue;
                SessionOperations _ob_self = (SessionOperations) _ob_so.servant;
                try {
                    // The servant's free has no result to pass back. The return after it ends the
                    // loop, and postinvoke still runs from finally.
                    _ob_self.free();
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}

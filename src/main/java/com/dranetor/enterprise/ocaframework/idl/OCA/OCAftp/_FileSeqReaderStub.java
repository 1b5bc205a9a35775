/*
 * Client-side proxy for FileSeqReader. Each operation loops until it completes. For a remote
 * target it marshals a request, invokes it and unmarshals the result, retrying on
 * RemarshalException. For an in-process servant it obtains the servant through _servant_preinvoke,
 * calls it directly and always pairs that with _servant_postinvoke. An oca_abuse reply is rethrown
 * as the Java exception, and any other user exception becomes UNKNOWN. The delegate inherited from
 * ObjectImpl decides which path applies.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _FileSeqReaderStub
    extends ObjectImpl
    implements FileSeqReader
{
    /**
     * The IDs this stub reports through _ids(), returned as the shared array.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAftp/FileSeqReader:3.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }

    public boolean eof()
        throws oca_abuse
    {
        // Repeats until a return or throw; each pass rechecks _is_local, so a retry can switch
        // between the remote and local paths.
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // true asks for a reply, which carries the boolean result.
                    out = _request("eof", true);
                    in = _invoke(out);
                    boolean _ob_r;
                    // The result is read before the finally block releases the reply stream.
                    _ob_r = in.read_boolean();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    // The ORB signalled that the request must be sent again, so the loop rebuilds
                    // it from scratch.
                    continue;
                } catch (ApplicationException _ob_aex) {
                    // A user exception reply: its repository ID decides how the body in the
                    // exception's stream is decoded.
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // Only oca_abuse is declared, so only its ID is decoded into a Java exception.
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    // Any other user exception is undeclared here, so it is reported as the CORBA
                    // system exception UNKNOWN, with its ID in the message.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    // Runs on every exit, including return and retry; in is still null if _request
                    // or _invoke threw before any reply stream existed.
                    _releaseReply(in);
                }
            } else {
                // Null means the servant cannot be used in process right now; the loop then
                // retries, possibly on the remote path.
                ServantObject _ob_so = _servant_preinvoke("eof", FileSeqReaderOperations.class);
                if (_ob_so == null)
                    continue;
                // The local servant must implement FileSeqReaderOperations for this cast to
                // succeed.
                FileSeqReaderOperations _ob_self = (FileSeqReaderOperations) _ob_so.servant;
                try {
                    return _ob_self.eof();
                } finally {
                    // Always paired with the successful preinvoke, even when the servant throws
                    // oca_abuse or a runtime exception.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public void free()
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // free sends no arguments and reads nothing back; on success the reply stream
                    // is only released.
                    out = _request("free", true);
                    in = _invoke(out);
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
                ServantObject _ob_so = _servant_preinvoke("free", FileSeqReaderOperations.class);
                if (_ob_so == null)
                    continue;
                FileSeqReaderOperations _ob_self = (FileSeqReaderOperations) _ob_so.servant;
                try {
                    _ob_self.free();
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public byte[] getContentImmediate()
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getContentImmediate", true);
                    in = _invoke(out);
                    byte[] _ob_r;
                    // Decoded as an octet sequence, whereas the local path below returns the
                    // servant's own array, which the caller then shares.
                    _ob_r = SeqOctetHelper.read(in);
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
                ServantObject _ob_so = _servant_preinvoke("getContentImmediate", FileSeqReaderOperations.class);
                if (_ob_so == null)
                    continue;
                FileSeqReaderOperations _ob_self = (FileSeqReaderOperations) _ob_so.servant;
                try {
                    return _ob_self.getContentImmediate();
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public void seek(
        int pos)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("seek", true);
                    // The argument goes after the request header and before _invoke, matching the
                    // skeleton's read_long.
                    out.write_long(pos);
                    in = _invoke(out);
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
                ServantObject _ob_so = _servant_preinvoke("seek", FileSeqReaderOperations.class);
                if (_ob_so == null)
                    continue;
                FileSeqReaderOperations _ob_self = (FileSeqReaderOperations) _ob_so.servant;
                try {
                    // In process, pos is passed straight to the servant with no marshalling.
                    _ob_self.seek(pos);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public void setPartialMaxLength(
        short maxLength)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("setPartialMaxLength", true);
                    // Written as an IDL short, mirroring the skeleton's read_short.
                    out.write_short(maxLength);
                    in = _invoke(out);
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
                ServantObject _ob_so = _servant_preinvoke("setPartialMaxLength", FileSeqReaderOperations.class);
                // As in the other operations, a null servant object sends the call around the loop
                // again.
                if (_ob_so == null)
                    continue;
                FileSeqReaderOperations _ob_self = (FileSeqReaderOperations) _ob_so.servant;
                try {
                    _ob_self.setPartialMaxLength(maxLength);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}

/*
 * Client-side proxy for FileSeqWriterEx, usable wherever a FileSeqWriter is expected. Every
 * operation follows the same loop: remote targets get a marshalled request that expects a reply
 * and is retried on RemarshalException. Remote oca_abuse replies are rethrown, and other user
 * exceptions become UNKNOWN. In-process targets are called directly between _servant_preinvoke and
 * _servant_postinvoke. FileSeqWriterExHelper creates these stubs around a reference's delegate in
 * read, narrow and unchecked_narrow.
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

public class _FileSeqWriterExStub
    extends ObjectImpl
    implements FileSeqWriterEx
{
    /**
     * The two IDs this stub reports through _ids(), most derived first.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAftp/FileSeqWriterEx:3.0",
            "IDL:OCA/OCAftp/FileSeqWriter:3.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }

    public void flush()
        throws oca_abuse
    {
        // Loops until the call returns or throws; _is_local is evaluated again on every pass.
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // flush carries no arguments; the reply is expected so that errors can come
                    // back.
                    out = _request("flush", true);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // The ID is compared with oca_abuseHelper's, the only user exception flush
                    // declares.
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    // Releases whichever reply stream was obtained, normal or exception; in is
                    // null when no reply was received.
                    _releaseReply(in);
                }
            } else {
                // The inherited operations look up the servant by FileSeqWriterOperations, so a
                // servant implementing the base interface is enough for them.
                ServantObject _ob_so = _servant_preinvoke("flush", FileSeqWriterOperations.class);
                if (_ob_so == null)
                    continue;
                FileSeqWriterOperations _ob_self = (FileSeqWriterOperations) _ob_so.servant;
                try {
                    _ob_self.flush();
                    return;
                } finally {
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
                ServantObject _ob_so = _servant_preinvoke("free", FileSeqWriterOperations.class);
                if (_ob_so == null)
                    continue;
                FileSeqWriterOperations _ob_self = (FileSeqWriterOperations) _ob_so.servant;
                try {
                    _ob_self.free();
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public void putContent(
        byte[] content)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("putContent", true);
                    // The byte array is written as an octet sequence between the header and
                    // _invoke; on RemarshalException the whole request, content included, is
                    // written again.
                    SeqOctetHelper.write(out, content);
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
                ServantObject _ob_so = _servant_preinvoke("putContent", FileSeqWriterOperations.class);
                if (_ob_so == null)
                    continue;
                FileSeqWriterOperations _ob_self = (FileSeqWriterOperations) _ob_so.servant;
                try {
                    // In process, the caller's array itself is handed to the servant rather than a
                    // marshalled copy, so changes on either side are visible to the other.
                    _ob_self.putContent(content);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public void registerSession(
        String sessionId)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("registerSession", true);
                    // Written as a wide string to match the skeleton's read_wstring.
                    out.write_wstring(sessionId);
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
                // Unlike the other operations, this one needs FileSeqWriterExOperations, so the
                // local servant must implement the extended interface for the cast below.
                ServantObject _ob_so = _servant_preinvoke("registerSession", FileSeqWriterExOperations.class);
                if (_ob_so == null)
                    continue;
                FileSeqWriterExOperations _ob_self = (FileSeqWriterExOperations) _ob_so.servant;
                try {
                    _ob_self.registerSession(sessionId);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}

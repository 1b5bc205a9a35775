/*
 * Client-side proxy for a ChunkedInputStream object offering close, readChunk and skip. readChunk
 * sends a maximum size and gets back an int, an octet sequence and a wide-string trailer; skip
 * sends a 64-bit count and gets one back. Every method loops until done. The remote path marshals
 * a request, waits for the reply and retries on RemarshalException, while the colocated path calls
 * ChunkedInputStreamOperations directly. Where oca_abuse is declared it is rebuilt from the reply,
 * and other user exceptions become UNKNOWN.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _ChunkedInputStreamStub
    extends ObjectImpl
    implements ChunkedInputStream
{
    /**
     * The single repository id this reference reports.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA2/ChunkedInputStream:1.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }

    public void close()
    {
        // close sends no arguments and declares no user exception; its reply is only waited for
        // and then released.
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("close", true);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // Because close declares nothing, even an oca_abuse reply from the target
                    // arrives here as UNKNOWN.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("close", ChunkedInputStreamOperations.class);
                if (_ob_so == null)
                    continue;
                ChunkedInputStreamOperations _ob_self = (ChunkedInputStreamOperations) _ob_so.servant;
                try {
                    _ob_self.close();
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * chunk and trailer are out holders and must be non-null; in the remote path both are
     * overwritten from the reply.
     */
    public int readChunk(
        int thisChunkMaxSize,
        SeqOctetHolder chunk,
        StringHolder trailer)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("readChunk", true);
                    // thisChunkMaxSize travels as a signed 32-bit long and is passed on unchanged,
                    // so zero or negative values reach the target as given.
                    out.write_long(thisChunkMaxSize);
                    in = _invoke(out);
                    int _ob_r;
                    // The reply order is fixed: the int result, then the octet sequence, then the
                    // trailer. Reading them in another order would misparse the stream.
                    _ob_r = in.read_long();
                    chunk.value = SeqOctetHelper.read(in);
                    trailer.value = in.read_wstring();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // Only oca_abuse is decoded into a typed exception; any other id falls through
                    // to UNKNOWN.
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("readChunk", ChunkedInputStreamOperations.class);
                if (_ob_so == null)
                    continue;
                ChunkedInputStreamOperations _ob_self = (ChunkedInputStreamOperations) _ob_so.servant;
                try {
                    // Locally the servant fills the same holder objects the caller passed.
                    return _ob_self.readChunk(thisChunkMaxSize, chunk, trailer);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * The count travels as a longlong in both directions, so the full Java long range is kept
     * without narrowing.
     */
    public long skip(
        long numberOfBytes)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("skip", true);
                    out.write_longlong(numberOfBytes);
                    in = _invoke(out);
                    long _ob_r;
                    // The 64-bit result is the whole reply.
                    _ob_r = in.read_longlong();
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
                ServantObject _ob_so = _servant_preinvoke("skip", ChunkedInputStreamOperations.class);
                if (_ob_so == null)
                    continue;
                ChunkedInputStreamOperations _ob_self = (ChunkedInputStreamOperations) _ob_so.servant;
                try {
                    // Exceptions thrown by the colocated servant, oca_abuse included, reach the
                    // caller exactly as thrown.
                    return _ob_self.skip(numberOfBytes);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}

/*
 * Client-side proxy for the FileStore interface: each method forwards one operation either through
 * the ORB or, when the reference is co-located, straight to the servant object. On the remote path
 * a method opens a two-way request named after the operation, writes its arguments in parameter
 * order, invokes, then reads the return value followed by any out parameters from the reply. User
 * exceptions whose id matches oca_abuse are rethrown as that type, and every other id becomes the
 * CORBA system exception UNKNOWN. Both paths sit in a loop, so a remarshal request or a failed
 * local preinvoke restarts the call from the locality check.
 */
package com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileProp;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FilePropSeqHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire_TYPEHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReaderHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriterHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _FileStoreStub
    extends ObjectImpl
    implements FileStore
{
    /**
     * Repository ids handed back by _ids, with the OSCA FileStore id first and the OCA FileStore
     * id second. The operation names passed to _request below must match operations of the
     * interface these ids denote, or the server will not recognise the request.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:OSCA/OSCAfs/FileStore:3.0",
            "IDL:OCA/OCAfs/FileStore:3.0"
        };

    /**
     * Every stub instance returns the same static array, so the reported ids never vary per
     * reference.
     */
    public String[] _ids()
    {
        return _ob_ids_;
    }

    /**
     * Takes no arguments and returns an Int64sWire decoded by Int64sWire_TYPEHelper. The reader
     * here and the writer on the servant side must agree on that type's layout, or every later
     * field in the reply would be misread.
     */
    public Int64sWire bytes()
        throws oca_abuse
    {
        // The loop exists only for retries: each pass either returns, throws, or continues when
        // the call has to be redone. The next pass asks _is_local again, because the reference may
        // have moved between co-located and remote in the meantime.
        while (true) {
            if (!this._is_local()) {
                // Both streams start as null. If _request or _invoke throws before an assignment,
                // in is still null when the finally block hands it to _releaseReply.
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The second argument true marks a two-way request, so _invoke blocks until
                    // the server sends a reply or raises an exception.
                    out = _request("bytes", true);
                    in = _invoke(out);
                    Int64sWire _ob_r;
                    _ob_r = Int64sWire_TYPEHelper.read(in);
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    // RemarshalException asks for the request to be rebuilt, for example after the
                    // ORB follows a location forward. The next pass creates a fresh output stream
                    // and writes the arguments again, so nothing from this attempt is reused.
                    continue;
                } catch (ApplicationException _ob_aex) {
                    // An ApplicationException carries a user exception. Its id selects the Java
                    // type, and in is reassigned to the exception's stream so that the finally
                    // block releases that stream rather than a reply that never arrived.
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // oca_abuse is the only user exception declared for this operation, so it is
                    // the only id decoded into a typed exception. The helper reads it completely
                    // before the finally block gives the stream back.
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    // Any other user exception id cannot pass through this method's throws clause,
                    // so it is wrapped in the unchecked UNKNOWN with the id kept in the message
                    // for diagnosis.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    // Runs after success, after a user exception and after a remarshal alike,
                    // giving the reply stream back to the ORB once its contents have been read.
                    _releaseReply(in);
                }
            } else {
                // Co-located path: _servant_preinvoke returns the servant wrapped in a
                // ServantObject for a direct Java call with no marshalling, or null when the
                // servant cannot be used that way for this operation.
                ServantObject _ob_so = _servant_preinvoke("bytes", FileStoreOperations.class);
                // A null result sends control back to the top of the loop, where _is_local is
                // asked again and the call may go out over the remote path instead.
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    return _ob_self.bytes();
                } finally {
                    // Pairs with the successful preinvoke above and runs even when the servant
                    // throws, so the ORB can close the local dispatch it opened.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends a wide string and then a double, and receives a FileSeqWriter object reference that
     * FileSeqWriterHelper builds from the reply.
     */
    public FileSeqWriter checkout(
        String arg0,
        double arg1)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("checkout", true);
                    // The order of writes is the wire contract: the server reads arg0 and then
                    // arg1, so writing the double first would make it parse the double's bytes as
                    // the string's length and characters.
                    out.write_wstring(arg0);
                    out.write_double(arg1);
                    in = _invoke(out);
                    FileSeqWriter _ob_r;
                    _ob_r = FileSeqWriterHelper.read(in);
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
                ServantObject _ob_so = _servant_preinvoke("checkout", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    // Locally the same two values go straight to the servant, and whatever writer
                    // reference it returns reaches the caller unchanged, with no helper involved.
                    return _ob_self.checkout(arg0, arg1);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends two wide strings and a flag and expects no result, so a normal reply with an empty
     * body is the only sign of success.
     */
    public void copy(
        String arg0,
        String arg1,
        boolean arg2)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("copy", true);
                    out.write_wstring(arg0);
                    out.write_wstring(arg1);
                    // The flag travels as a single octet after the second string. The server must
                    // read the three values in this same order.
                    out.write_boolean(arg2);
                    in = _invoke(out);
                    // There is no reply body to decode. Returning here still runs the finally
                    // block, so the empty reply stream is released.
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
                ServantObject _ob_so = _servant_preinvoke("copy", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    _ob_self.copy(arg0, arg1, arg2);
                    // On this path the servant's own exceptions, oca_abuse included, propagate to
                    // the caller unchanged. Only the remote path turns unknown user exceptions
                    // into UNKNOWN.
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Returns an IDL unsigned long through a Java int, which affects callers that handle large
     * values.
     */
    public int counts()
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("counts", true);
                    in = _invoke(out);
                    int _ob_r;
                    // read_ulong yields a signed int, so counts above 2147483647 come back
                    // negative. For example 4294967295 on the wire reads as -1, and a caller that
                    // needs the full range must widen it with Integer.toUnsignedLong.
                    _ob_r = in.read_ulong();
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
                ServantObject _ob_so = _servant_preinvoke("counts", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    // The servant's int is returned as is, so the same signed reading of large
                    // unsigned values applies on this path.
                    return _ob_self.counts();
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Delivers three doubles through DoubleHolder out parameters instead of a return value. The
     * holders must not be null, because their value fields are assigned directly.
     */
    public void diskUsageInfo(
        DoubleHolder holder0,
        DoubleHolder holder1,
        DoubleHolder holder2)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The request carries no arguments. The incoming holder values are never sent,
                    // which makes all three pure out parameters.
                    out = _request("diskUsageInfo", true);
                    in = _invoke(out);
                    // The values are stored as each one is read, in parameter order. If decoding
                    // fails partway, holder0 may already hold the new value while holder2 still
                    // holds the old one.
                    holder0.value = in.read_double();
                    holder1.value = in.read_double();
                    holder2.value = in.read_double();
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
                ServantObject _ob_so = _servant_preinvoke("diskUsageInfo", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    // Locally the servant receives the caller's own holder objects and fills them
                    // itself, so its assignments are visible without any copying.
                    _ob_self.diskUsageInfo(holder0, holder1, holder2);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends one wide string and reads back a single boolean octet.
     */
    public boolean exists(
        String arg0)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("exists", true);
                    out.write_wstring(arg0);
                    in = _invoke(out);
                    boolean _ob_r;
                    // Any value other than a proper boolean in the reply is left for the input
                    // stream to handle. The stub itself does no validation.
                    _ob_r = in.read_boolean();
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
                ServantObject _ob_so = _servant_preinvoke("exists", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    // The servant's answer is returned directly, with no encoding step in between.
                    return _ob_self.exists(arg0);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Declares no user exceptions, so unlike the other methods here it has no throws clause and
     * its callers need no checked handling.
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
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    // Because nothing is declared for this operation, every ApplicationException
                    // ends up as UNKNOWN, even one whose id would match oca_abuse elsewhere.
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("free", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    // A servant failure here can only surface as an unchecked exception, since the
                    // operation's signature allows no checked ones.
                    _ob_self.free();
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends a single wide string and expects no result. Success is an empty normal reply, and
     * failure arrives as oca_abuse or as an UNKNOWN wrapping another id.
     */
    public void freeLocalFileReader(
        String arg0)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("freeLocalFileReader", true);
                    // The only argument is arg0, written with write_wstring so the server must
                    // read it as a wide string.
                    out.write_wstring(arg0);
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
                ServantObject _ob_so = _servant_preinvoke("freeLocalFileReader", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    // The string is handed straight to the servant, with no check for null or
                    // empty values at this layer.
                    _ob_self.freeLocalFileReader(arg0);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Same wire shape as freeLocalFileReader, with one wide string in and nothing out, but it
     * targets a different operation name on the server.
     */
    public void freeLocalFileWriter(
        String arg0)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("freeLocalFileWriter", true);
                    // The operation name given to _request, not the argument, is what tells the
                    // server which call this is.
                    out.write_wstring(arg0);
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
                ServantObject _ob_so = _servant_preinvoke("freeLocalFileWriter", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    // The call returns once the servant method completes, and postinvoke still
                    // runs if it throws.
                    _ob_self.freeLocalFileWriter(arg0);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends one wide string and receives a FileSeqReader object reference. Calls on that reference
     * then go through its own proxy, not this one.
     */
    public FileSeqReader get(
        String arg0)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("get", true);
                    out.write_wstring(arg0);
                    in = _invoke(out);
                    FileSeqReader _ob_r;
                    // FileSeqReaderHelper reads the encoded object reference and turns it into a
                    // usable FileSeqReader. It is the only step in this call that creates a new
                    // proxy.
                    _ob_r = FileSeqReaderHelper.read(in);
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
                ServantObject _ob_so = _servant_preinvoke("get", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    // Locally the servant's reader object is returned directly, without being
                    // turned into a reference and back.
                    return _ob_self.get(arg0);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends a wide string and reads back an Int64sWire, the same type that setLastModifiedTime
     * later writes.
     */
    public Int64sWire getLastModifiedTime(
        String arg0)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getLastModifiedTime", true);
                    out.write_wstring(arg0);
                    in = _invoke(out);
                    Int64sWire _ob_r;
                    // The same helper that decodes the result of bytes and size is used here, so a
                    // layout change to Int64sWire affects all three readers at once.
                    _ob_r = Int64sWire_TYPEHelper.read(in);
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
                ServantObject _ob_so = _servant_preinvoke("getLastModifiedTime", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    return _ob_self.getLastModifiedTime(arg0);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Takes no arguments and returns a wide string read from the reply.
     */
    public String getLocalHostname()
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getLocalHostname", true);
                    in = _invoke(out);
                    String _ob_r;
                    // The result must be read with read_wstring to match the wide-string encoding.
                    // Reading it with read_string would misread the bytes.
                    _ob_r = in.read_wstring();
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
                ServantObject _ob_so = _servant_preinvoke("getLocalHostname", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    return _ob_self.getLocalHostname();
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Same shape as getLocalHostname, with no arguments and a single wide string back, under a
     * different operation name.
     */
    public String getLogicalName()
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getLogicalName", true);
                    in = _invoke(out);
                    String _ob_r;
                    _ob_r = in.read_wstring();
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
                ServantObject _ob_so = _servant_preinvoke("getLogicalName", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    // The servant's string is returned as is, so a null from a local servant
                    // reaches the caller, which marshalling would not allow on the remote path.
                    return _ob_self.getLogicalName();
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Has no arguments and reads back one wide string.
     */
    public String getRootPath()
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getRootPath", true);
                    in = _invoke(out);
                    String _ob_r;
                    // The wide string is the entire reply body, so nothing else needs to be
                    // consumed before the stream is released.
                    _ob_r = in.read_wstring();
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
                ServantObject _ob_so = _servant_preinvoke("getRootPath", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    return _ob_self.getRootPath();
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Returns an IDL float, a 4-byte single-precision value, which is narrower than the doubles
     * used by checkout, put and diskUsageInfo.
     */
    public float getSchema()
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getSchema", true);
                    in = _invoke(out);
                    float _ob_r;
                    // Only about seven significant decimal digits survive in a float, so a caller
                    // comparing schema values should not expect double precision.
                    _ob_r = in.read_float();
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
                ServantObject _ob_so = _servant_preinvoke("getSchema", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    return _ob_self.getSchema();
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Has no arguments and returns one wide string decoded from the reply.
     */
    public String getTempPath()
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getTempPath", true);
                    in = _invoke(out);
                    String _ob_r;
                    _ob_r = in.read_wstring();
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
                ServantObject _ob_so = _servant_preinvoke("getTempPath", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    return _ob_self.getTempPath();
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Reads one wide string. It is a separate operation from versionInfo at the end of the
     * interface, even though both return a string and take nothing.
     */
    public String getVersion()
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getVersion", true);
                    in = _invoke(out);
                    String _ob_r;
                    _ob_r = in.read_wstring();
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
                ServantObject _ob_so = _servant_preinvoke("getVersion", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    return _ob_self.getVersion();
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends a path-like wide string and reads back a boolean, following the same pattern as exists
     * and isFile.
     */
    public boolean isDir(
        String arg0)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("isDir", true);
                    out.write_wstring(arg0);
                    in = _invoke(out);
                    boolean _ob_r;
                    // The boolean is the whole reply body. A user exception replaces it
                    // completely, and the catch block below handles that case.
                    _ob_r = in.read_boolean();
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
                ServantObject _ob_so = _servant_preinvoke("isDir", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    return _ob_self.isDir(arg0);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Same encoding as isDir: one wide string in, one boolean out.
     */
    public boolean isFile(
        String arg0)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("isFile", true);
                    out.write_wstring(arg0);
                    in = _invoke(out);
                    boolean _ob_r;
                    _ob_r = in.read_boolean();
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
                ServantObject _ob_so = _servant_preinvoke("isFile", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    // The servant decides the answer. No caching happens here, so each call
                    // reaches the servant or the server again.
                    return _ob_self.isFile(arg0);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends one wide string and returns an array of FileProp, decoded as a length-prefixed
     * sequence.
     */
    public FileProp[] listing(
        String arg0)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("listing", true);
                    out.write_wstring(arg0);
                    in = _invoke(out);
                    FileProp[] _ob_r;
                    // FilePropSeqHelper reads the element count and then each FileProp in turn.
                    // The whole array is built before this method returns, so a long listing is
                    // held in memory in full.
                    _ob_r = FilePropSeqHelper.read(in);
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
                ServantObject _ob_so = _servant_preinvoke("listing", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    return _ob_self.listing(arg0);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends one wide string and reads back another wide string.
     */
    public String manageLocalFileReader(
        String arg0)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("manageLocalFileReader", true);
                    out.write_wstring(arg0);
                    in = _invoke(out);
                    String _ob_r;
                    _ob_r = in.read_wstring();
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
                ServantObject _ob_so = _servant_preinvoke("manageLocalFileReader", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    return _ob_self.manageLocalFileReader(arg0);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends two wide strings followed by a flag and reads back one wide string.
     */
    public String manageLocalFileWriter(
        String arg0,
        String arg1,
        boolean arg2)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("manageLocalFileWriter", true);
                    out.write_wstring(arg0);
                    out.write_wstring(arg1);
                    // The flag comes after both strings, so the server's unmarshalling must use
                    // this same string, string, boolean order.
                    out.write_boolean(arg2);
                    in = _invoke(out);
                    String _ob_r;
                    _ob_r = in.read_wstring();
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
                ServantObject _ob_so = _servant_preinvoke("manageLocalFileWriter", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    return _ob_self.manageLocalFileWriter(arg0, arg1, arg2);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends a wide string and a double, returns a FileSeqWriter, and also fills holder2 with a
     * string out parameter. holder2's incoming value is never sent.
     */
    public FileSeqWriter put(
        String arg0,
        double arg1,
        StringHolder holder2)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("put", true);
                    out.write_wstring(arg0);
                    out.write_double(arg1);
                    in = _invoke(out);
                    FileSeqWriter _ob_r;
                    _ob_r = FileSeqWriterHelper.read(in);
                    // A reply carries the return value before any out parameters, so the writer
                    // reference must be read first and holder2's string second. Swapping these
                    // reads would misparse the reply.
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
                ServantObject _ob_so = _servant_preinvoke("put", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    // Locally the servant receives holder2 itself and is responsible for setting
                    // its value.
                    return _ob_self.put(arg0, arg1, holder2);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends three wide strings and a double, returns a FileSeqWriter, and fills holder4 with a
     * string out parameter.
     */
    public FileSeqWriter putUnique(
        String arg0,
        String arg1,
        String arg2,
        double arg3,
        StringHolder holder4)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("putUnique", true);
                    out.write_wstring(arg0);
                    out.write_wstring(arg1);
                    out.write_wstring(arg2);
                    // The double is written last, after all three strings, which matches the
                    // parameter order arg0 to arg3.
                    out.write_double(arg3);
                    in = _invoke(out);
                    FileSeqWriter _ob_r;
                    _ob_r = FileSeqWriterHelper.read(in);
                    // As in put, the out string follows the result in the reply. holder4 is left
                    // unchanged if reading the writer reference fails.
                    holder4.value = in.read_wstring();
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
                ServantObject _ob_so = _servant_preinvoke("putUnique", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    return _ob_self.putUnique(arg0, arg1, arg2, arg3, holder4);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends a single wide string and expects an empty reply. Failures surface as oca_abuse or
     * UNKNOWN.
     */
    public void remove(
        String arg0)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("remove", true);
                    out.write_wstring(arg0);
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
                ServantObject _ob_so = _servant_preinvoke("remove", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    // Locally the servant's method runs in the caller's thread, and any exception
                    // it throws passes through after postinvoke.
                    _ob_self.remove(arg0);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * The only operation here that sends an Int64sWire. It is written after the path string,
     * through the same helper that decodes the results of getLastModifiedTime, bytes and size.
     */
    public void setLastModifiedTime(
        String arg0,
        Int64sWire arg1)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("setLastModifiedTime", true);
                    out.write_wstring(arg0);
                    // The helper writes the value's fields onto the request stream, so they travel
                    // as a copy. Changes the server makes do not affect the caller's arg1.
                    Int64sWire_TYPEHelper.write(out, arg1);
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
                ServantObject _ob_so = _servant_preinvoke("setLastModifiedTime", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    // On this path arg1 is the caller's own object. Any change the servant makes
                    // to it is visible to the caller, unlike on the remote path.
                    _ob_self.setLastModifiedTime(arg0, arg1);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends a wide string and returns an Int64sWire read by the shared helper.
     */
    public Int64sWire size(
        String arg0)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("size", true);
                    out.write_wstring(arg0);
                    in = _invoke(out);
                    Int64sWire _ob_r;
                    _ob_r = Int64sWire_TYPEHelper.read(in);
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
                ServantObject _ob_so = _servant_preinvoke("size", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    return _ob_self.size(arg0);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends a wide string and a boolean and returns an IDL unsigned long in a Java int.
     */
    public int subCounts(
        String arg0,
        boolean arg1)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("subCounts", true);
                    out.write_wstring(arg0);
                    out.write_boolean(arg1);
                    in = _invoke(out);
                    int _ob_r;
                    // As with counts, values above 2147483647 appear negative. For example, a wire
                    // value of 3000000000 reads as -1294967296.
                    _ob_r = in.read_ulong();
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
                ServantObject _ob_so = _servant_preinvoke("subCounts", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    return _ob_self.subCounts(arg0, arg1);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Takes no arguments and returns a wide string. Its error handling is the same as every method
     * except free.
     */
    public String versionInfo()
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("versionInfo", true);
                    in = _invoke(out);
                    String _ob_r;
                    // The wide string is the entire reply. Once it is read, the finally block
                    // releases the stream.
                    _ob_r = in.read_wstring();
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
                ServantObject _ob_so = _servant_preinvoke("versionInfo", FileStoreOperations.class);
                if (_ob_so == null)
                    continue;
                FileStoreOperations _ob_self = (FileStoreOperations) _ob_so.servant;
                try {
                    // The servant's string is returned directly, and postinvoke runs before
                    // control leaves the method.
                    return _ob_self.versionInfo();
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}

/*
 * Server-side skeleton for FileStore. It looks up an incoming request's operation name by binary
 * search in a sorted name table. The matching private handler unmarshals the arguments in
 * declaration order, calls the abstract operation that the subclass implements, and marshals the
 * result and any out values into a reply. An oca_abuse raised by the operation becomes an
 * exception reply carrying the marshalled exception, and an unknown name raises BAD_OPERATION.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReaderHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriterHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

/**
 * Subclasses provide the FileStoreOperations methods; the ORB calls _invoke for each request aimed
 * at this servant, and _invoke routes it to the matching handler.
 */
public abstract class FileStorePOA
    extends Servant
    implements InvokeHandler, FileStoreOperations
{
    /**
     * Repository IDs this servant reports; there is a single entry, so the servant advertises
     * FileStore and none of the extended interfaces.
     */
    static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAfs/FileStore:3.0"
        };

    /**
     * Obtains the servant's object reference from the ORB and passes it through
     * FileStoreHelper.narrow to get a FileStore-typed reference.
     */
    public FileStore _this()
    {
        return FileStoreHelper.narrow(super._this_object());
    }

    /**
     * Same as _this() but uses the given ORB to obtain the reference.
     */
    public FileStore _this(
        ORB orb)
    {
        return FileStoreHelper.narrow(super._this_object(orb));
    }

    /**
     * Ignores both the POA and the object ID, so every object this servant incarnates reports the
     * same interface list.
     */
    public String[] _all_interfaces(
        POA poa,
        byte[] objectId)
    {
        return _ob_ids_;
    }

    /**
     * Each handler reads exactly its operation's arguments from the request stream and returns the
     * stream that holds the reply.
     */
    public OutputStream _invoke(
        String opName,
        InputStream in,
        ResponseHandler handler)
    {
        // Must stay in ascending String.compareTo order for the binary search below, and each
        // name's position must equal its case label in the switch; inserting a name means
        // renumbering every later case.
        final String[] _ob_names =
            {
                "bytes",
                "checkout",
                "copy",
                "counts",
                "diskUsageInfo",
                "exists",
                "free",
                "freeLocalFileReader",
                "freeLocalFileWriter",
                "get",
                "getLastModifiedTime",
                "getLocalHostname",
                "getLogicalName",
                "getRootPath",
                "getSchema",
                "getTempPath",
                "getVersion",
                "isDir",
                "isFile",
                "listing",
                "manageLocalFileReader",
                "manageLocalFileWriter",
                "put",
                "putUnique",
                "remove",
                "setLastModifiedTime",
                "size",
                "subCounts",
                "versionInfo"
            };

        // The search range is half-open, from left up to but not including right; the index stays
        // -1 when the name is not found.
        int _ob_left = 0;
        int _ob_right = _ob_names.length;
        int _ob_index = -1;

        while (_ob_left < _ob_right) {
            // Midpoint of the range; with at most 29 entries the sum cannot overflow.
            int _ob_m = (_ob_left + _ob_right) / 2;
            // Example: for opName "get" the probes are index 14 (getSchema, greater), 7
            // (freeLocalFileReader, less), 11 (getLocalHostname, greater) and 9, which matches and
            // selects case 9.
            int _ob_res = _ob_names[_ob_m].compareTo(opName);
            if (_ob_res == 0) {
                _ob_index = _ob_m;
                break;
            } else if (_ob_res > 0)
                _ob_right = _ob_m;
            else
                _ob_left = _ob_m + 1;
        }

        // Each case number is the table position of the name it handles, so a -1 index matches no
        // case and falls through to the exception below.
        switch (_ob_index) {
            case 0:
                return _OB_op_bytes(in, handler);

            case 1:
                return _OB_op_checkout(in, handler);

            case 2:
                return _OB_op_copy(in, handler);

            case 3:
                return _OB_op_counts(in, handler);

            case 4:
                return _OB_op_diskUsageInfo(in, handler);

            case 5:
                return _OB_op_exists(in, handler);

            case 6:
                return _OB_op_free(in, handler);

            case 7:
                return _OB_op_freeLocalFileReader(in, handler);

            case 8:
                return _OB_op_freeLocalFileWriter(in, handler);

            case 9:
                return _OB_op_get(in, handler);

            case 10:
                return _OB_op_getLastModifiedTime(in, handler);

            case 11:
                return _OB_op_getLocalHostname(in, handler);

            case 12:
                return _OB_op_getLogicalName(in, handler);

            case 13:
                return _OB_op_getRootPath(in, handler);

            case 14:
                return _OB_op_getSchema(in, handler);

            case 15:
                return _OB_op_getTempPath(in, handler);

            case 16:
                return _OB_op_getVersion(in, handler);

            case 17:
                return _OB_op_isDir(in, handler);

            case 18:
                return _OB_op_isFile(in, handler);

            case 19:
                return _OB_op_listing(in, handler);

            case 20:
                return _OB_op_manageLocalFileReader(in, handler);

            case 21:
                return _OB_op_manageLocalFileWriter(in, handler);

            case 22:
                return _OB_op_put(in, handler);

            case 23:
                return _OB_op_putUnique(in, handler);

            case 24:
                return _OB_op_remove(in, handler);

            case 25:
                return _OB_op_setLastModifiedTime(in, handler);

            case 26:
                return _OB_op_size(in, handler);

            case 27:
                return _OB_op_subCounts(in, handler);

            case 28:
                return _OB_op_versionInfo(in, handler);

        }

        // Reached for any name not in the table, including names of the extended interfaces'
        // operations such as getEx2, because this table holds only the FileStore set.
        throw new BAD_OPERATION();
    }

    /**
     * Takes no arguments; the result is marshalled with Int64sWire_TYPEHelper. createReply is
     * called only after bytes() returns, so a thrown oca_abuse produces an exception reply and no
     * half-written normal reply.
     */
    private OutputStream _OB_op_bytes(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            Int64sWire _ob_r = bytes();
            out = handler.createReply();
            Int64sWire_TYPEHelper.write(out, _ob_r);
        } catch (oca_abuse _ob_ex) {
            // createExceptionReply starts a separate reply stream, and oca_abuseHelper marshals
            // the exception so the client side can raise it as oca_abuse.
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Reads a wide string and then a double, in parameter order as the client writes them; the
     * returned writer reference is marshalled with FileSeqWriterHelper.
     */
    private OutputStream _OB_op_checkout(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            double _ob_a1;
            _ob_a1 = in.read_double();
            FileSeqWriter _ob_r = checkout(_ob_a0, _ob_a1);
            out = handler.createReply();
            FileSeqWriterHelper.write(out, _ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Reads two wide strings and a boolean; the operation has no result, so a successful call
     * sends an empty reply.
     */
    private OutputStream _OB_op_copy(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            boolean _ob_a2;
            _ob_a2 = in.read_boolean();
            copy(_ob_a0, _ob_a1, _ob_a2);
            out = handler.createReply();
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * The int result goes out with write_ulong, so the client receives the same 32 bits without
     * any sign conversion.
     */
    private OutputStream _OB_op_counts(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            int _ob_r = counts();
            out = handler.createReply();
            out.write_ulong(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Nothing is read from the request because all three parameters are out values; fresh holders
     * go to the implementation, and after it returns their values are written as three doubles in
     * parameter order.
     */
    private OutputStream _OB_op_diskUsageInfo(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            DoubleHolder _ob_a0 = new DoubleHolder();
            DoubleHolder _ob_a1 = new DoubleHolder();
            DoubleHolder _ob_a2 = new DoubleHolder();
            diskUsageInfo(_ob_a0, _ob_a1, _ob_a2);
            out = handler.createReply();
            out.write_double(_ob_a0.value);
            out.write_double(_ob_a1.value);
            out.write_double(_ob_a2.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * One wide-string argument in, one boolean out.
     */
    private OutputStream _OB_op_exists(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            boolean _ob_r = exists(_ob_a0);
            out = handler.createReply();
            out.write_boolean(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Has no try block because free declares no checked exception; a runtime exception from free
     * propagates out of _invoke before any reply stream is created. The request stream is not read
     * because the operation has no arguments.
     */
    private OutputStream _OB_op_free(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        free();
        out = handler.createReply();
        return out;
    }

    /**
     * Reads one wide string; success yields an empty reply.
     */
    private OutputStream _OB_op_freeLocalFileReader(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            freeLocalFileReader(_ob_a0);
            out = handler.createReply();
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Mirrors the reader variant: one wide-string argument and an empty reply on success.
     */
    private OutputStream _OB_op_freeLocalFileWriter(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            freeLocalFileWriter(_ob_a0);
            out = handler.createReply();
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Marshals the returned reader reference with FileSeqReaderHelper; the other
     * reference-returning handlers here use FileSeqWriterHelper instead.
     */
    private OutputStream _OB_op_get(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            FileSeqReader _ob_r = get(_ob_a0);
            out = handler.createReply();
            FileSeqReaderHelper.write(out, _ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Shares its result encoding with bytes and size through Int64sWire_TYPEHelper.
     */
    private OutputStream _OB_op_getLastModifiedTime(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            Int64sWire _ob_r = getLastModifiedTime(_ob_a0);
            out = handler.createReply();
            Int64sWire_TYPEHelper.write(out, _ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * No arguments; the result is written as a wide string, like every string result and out
     * string in this skeleton.
     */
    private OutputStream _OB_op_getLocalHostname(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_r = getLocalHostname();
            out = handler.createReply();
            out.write_wstring(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * No arguments; the result goes out as a wide string, and a thrown oca_abuse replaces it with
     * an exception reply.
     */
    private OutputStream _OB_op_getLogicalName(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_r = getLogicalName();
            out = handler.createReply();
            out.write_wstring(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * No arguments; success writes a single wide string into the reply.
     */
    private OutputStream _OB_op_getRootPath(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_r = getRootPath();
            out = handler.createReply();
            out.write_wstring(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * The float result is written with write_float, the only float value in this interface.
     */
    private OutputStream _OB_op_getSchema(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            float _ob_r = getSchema();
            out = handler.createReply();
            out.write_float(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * No arguments; the result is written as a wide string once the operation returns.
     */
    private OutputStream _OB_op_getTempPath(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_r = getTempPath();
            out = handler.createReply();
            out.write_wstring(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * No arguments; the reply carries one wide string, or the marshalled oca_abuse if the call
     * fails.
     */
    private OutputStream _OB_op_getVersion(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_r = getVersion();
            out = handler.createReply();
            out.write_wstring(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Same shape as exists: a wide-string argument and a boolean result.
     */
    private OutputStream _OB_op_isDir(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            boolean _ob_r = isDir(_ob_a0);
            out = handler.createReply();
            out.write_boolean(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Reads one wide string and replies with a single boolean.
     */
    private OutputStream _OB_op_isFile(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            boolean _ob_r = isFile(_ob_a0);
            out = handler.createReply();
            out.write_boolean(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * The FileProp array is written through FilePropSeqHelper as a count followed by each struct;
     * an empty array still gives a valid reply with a zero count.
     */
    private OutputStream _OB_op_listing(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            FileProp[] _ob_r = listing(_ob_a0);
            out = handler.createReply();
            FilePropSeqHelper.write(out, _ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * One wide string in and one wide string out.
     */
    private OutputStream _OB_op_manageLocalFileReader(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            String _ob_r = manageLocalFileReader(_ob_a0);
            out = handler.createReply();
            out.write_wstring(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Reads two wide strings and then a boolean, the same argument shape as copy, and returns a
     * wide-string result.
     */
    private OutputStream _OB_op_manageLocalFileWriter(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            boolean _ob_a2;
            _ob_a2 = in.read_boolean();
            String _ob_r = manageLocalFileWriter(_ob_a0, _ob_a1, _ob_a2);
            out = handler.createReply();
            out.write_wstring(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * The StringHolder starts empty because it is an out parameter; the reply carries the returned
     * writer first and then the holder's string, and the client must unmarshal them in that order.
     */
    private OutputStream _OB_op_put(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            double _ob_a1;
            _ob_a1 = in.read_double();
            StringHolder _ob_a2 = new StringHolder();
            FileSeqWriter _ob_r = put(_ob_a0, _ob_a1, _ob_a2);
            out = handler.createReply();
            FileSeqWriterHelper.write(out, _ob_r);
            out.write_wstring(_ob_a2.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Reads three wide strings and a double; as in put, the reply holds the writer reference
     * followed by the out string from the holder.
     */
    private OutputStream _OB_op_putUnique(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            String _ob_a2;
            _ob_a2 = in.read_wstring();
            double _ob_a3;
            _ob_a3 = in.read_double();
            StringHolder _ob_a4 = new StringHolder();
            FileSeqWriter _ob_r = putUnique(_ob_a0, _ob_a1, _ob_a2, _ob_a3, _ob_a4);
            out = handler.createReply();
            FileSeqWriterHelper.write(out, _ob_r);
            out.write_wstring(_ob_a4.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Reads one wide string; nothing is written on success apart from the empty reply.
     */
    private OutputStream _OB_op_remove(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            remove(_ob_a0);
            out = handler.createReply();
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * The second argument is decoded with Int64sWire_TYPEHelper.read, the counterpart of the
     * writes used for the time and size results.
     */
    private OutputStream _OB_op_setLastModifiedTime(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            Int64sWire _ob_a1;
            _ob_a1 = Int64sWire_TYPEHelper.read(in);
            setLastModifiedTime(_ob_a0, _ob_a1);
            out = handler.createReply();
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Reads one wide string and returns an Int64sWire result written through
     * Int64sWire_TYPEHelper.
     */
    private OutputStream _OB_op_size(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            Int64sWire _ob_r = size(_ob_a0);
            out = handler.createReply();
            Int64sWire_TYPEHelper.write(out, _ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Reads a wide string and then a boolean; the int result goes out as an unsigned long, as in
     * counts.
     */
    private OutputStream _OB_op_subCounts(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_a0;
            _ob_a0 = in.read_wstring();
            boolean _ob_a1;
            _ob_a1 = in.read_boolean();
            int _ob_r = subCounts(_ob_a0, _ob_a1);
            out = handler.createReply();
            out.write_ulong(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * No arguments; the result is written as a wide string, and the request stream is left unread.
     */
    private OutputStream _OB_op_versionInfo(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            String _ob_r = versionInfo();
            out = handler.createReply();
            out.write_wstring(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }
}

/*
 * Dispatches incoming CORBA requests for the FileStoreEx interface to the FileStoreExOperations
 * methods that a concrete subclass implements. _invoke finds the operation name by binary search
 * in a sorted name table and switches on the found index to a private op method. That method reads
 * the arguments off the request stream in declared order, calls the operation, then writes the
 * return value and any out-parameters into a reply obtained from the ResponseHandler. Apart from
 * opFree, each op method turns an oca_abuse thrown inside its try block into an exception reply,
 * and an unknown operation name raises BAD_OPERATION. _this and _all_interfaces expose the typed
 * reference and the repository ids this servant answers to.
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

public abstract class FileStoreExPOA
        extends Servant
        implements InvokeHandler, FileStoreExOperations {
    /**
     * Repository ids for this servant, the derived FileStoreEx id first and then its base
     * FileStore id. _all_interfaces hands this same array out without copying it, so callers must
     * not modify it.
     */
    static final String[] objectIds = {
        "IDL:OCA/OCAfs/FileStoreEx:3.0",
        "IDL:OCA/OCAfs/FileStore:3.0"
    };

    /**
     * Narrows the generic reference that the base Servant builds for this servant into a
     * FileStoreEx through FileStoreExHelper.
     */
    public FileStoreEx _this() {
        return FileStoreExHelper.narrow(super._this_object());
    }

    /**
     * Same as _this(), except that the given ORB is passed to the base class when it builds the
     * reference.
     */
    public FileStoreEx _this(ORB orb) {
        return FileStoreExHelper.narrow(super._this_object(orb));
    }

    /**
     * Ignores both arguments, so every object served by this class reports the same two ids.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return objectIds;
    }

    /**
     * Called by the ORB once per request. It returns the reply stream filled by the chosen op
     * method; exceptions other than those the op methods catch propagate out of here.
     */
    public OutputStream _invoke(String opName, InputStream in, ResponseHandler handler) {
        // The names must stay in ascending String.compareTo order, and each name's index must
        // equal its case label in the switch below. Adding an operation means inserting it at its
        // sorted place and renumbering every later case. The array is rebuilt on each call.
        final String[] _methods = {
            "bytes",
            "checkout",
            "checkoutForAppend",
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
            "remapSessions",
            "remove",
            "setLastModifiedTime",
            "size",
            "subCounts",
            "unregisterSessions",
            "versionInfo"
        };

        // binary search over the sorted operation names
        int low = 0;
        // high is exclusive, so the live search range is [low, high).
        int high = _methods.length;
        // m stays -1 when no name matches, which sends the switch to its default branch.
        int m = -1;
        int c = 0;
        while (low < high) {
            // Example with the 32 names: for "get", low 0 and high 32 give mid 16 ("getTempPath",
            // greater, so high=16). Then mid 8 ("freeLocalFileReader", smaller, so low=9), then
            // mid 12 ("getLocalHostname", greater, so high=12), then mid 10 matches and m=10.
            int mid = (low+high)/2;
            // A positive c means the table entry sorts after opName, so the target can only be in
            // the lower half.
            c = _methods[mid].compareTo(opName);
            if (c == 0) {
                m = mid;
                break;
            }
            if (c > 0) high = mid;
            else low = mid+1;
        }

        // Each case number is an index into _methods, so this switch and the table must change
        // together.
        switch (m) {
            case  0: return opBytes(in, handler);
            case  1: return opCheckout(in, handler);
            case  2: return opCheckoutForAppend(in, handler);
            case  3: return opCopy(in, handler);
            case  4: return opCounts(in, handler);
            case  5: return opDiskUsageInfo(in, handler);
            case  6: return opExists(in, handler);
            case  7: return opFree(in, handler);
            case  8: return opFreeLocalFileReader(in, handler);
            case  9: return opFreeLocalFileWriter(in, handler);
            case 10: return opGet(in, handler);
            case 11: return opGetLastModifiedTime(in, handler);
            case 12: return opGetLocalHostname(in, handler);
            case 13: return opGetLogicalName(in, handler);
            case 14: return opGetRootPath(in, handler);
            case 15: return opGetSchema(in, handler);
            case 16: return opGetTempPath(in, handler);
            case 17: return opGetVersion(in, handler);
            case 18: return opIsDir(in, handler);
            case 19: return opIsFile(in, handler);
            case 20: return opListing(in, handler);
            case 21: return opManageLocalFileReader(in, handler);
            case 22: return opManageLocalFileWriter(in, handler);
            case 23: return opPut(in, handler);
            case 24: return opPutUnique(in, handler);
            case 25: return opRemapSessions(in, handler);
            case 26: return opRemove(in, handler);
            case 27: return opSetLastModifiedTime(in, handler);
            case 28: return opSize(in, handler);
            case 29: return opSubCounts(in, handler);
            case 30: return opUnregisterSessions(in, handler);
            case 31: return opVersionInfo(in, handler);
            default:
              // Any name not in the table gives m == -1 and lands here, including a name that
              // differs only in letter case.
              throw new BAD_OPERATION();
        }
    }

    /**
     * Takes no arguments. The reply is created only after the operation returns, so when oca_abuse
     * is thrown no normal reply exists and an exception reply carrying the exception is sent
     * instead.
     */
    private OutputStream opBytes(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            Int64sWire _result = this.bytes();
            out = handler.createReply();
            Int64sWire_TYPEHelper.write(out, _result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Reads the key as a wide string and then the timeout as a double; this order must match the
     * client's marshalling. The returned writer reference is written by FileSeqWriterHelper.
     */
    private OutputStream opCheckout(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String key = in.read_wstring();
            double timeout = in.read_double();
            FileSeqWriter _result = this.checkout(key, timeout);
            out = handler.createReply();
            FileSeqWriterHelper.write(out, _result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Same wire layout as opCheckout (key, then timeout, returning a writer), but it delegates to
     * checkoutForAppend.
     */
    private OutputStream opCheckoutForAppend(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String key = in.read_wstring();
            double timeout = in.read_double();
            FileSeqWriter _result = this.checkoutForAppend(key, timeout);
            out = handler.createReply();
            FileSeqWriterHelper.write(out, _result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Reads source key, destination key and the checkSize flag in that order. The operation
     * returns nothing, so the normal reply has an empty body.
     */
    private OutputStream opCopy(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String srckey = in.read_wstring();
            String dstkey = in.read_wstring();
            boolean checkSize = in.read_boolean();
            this.copy(srckey, dstkey, checkSize);
            out = handler.createReply();
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * The Java int is written as an IDL unsigned long, so a negative result such as -1 reaches the
     * client as 4294967295.
     */
    private OutputStream opCounts(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            int _result = this.counts();
            out = handler.createReply();
            out.write_ulong(_result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * The three out-parameters are passed as holders that the operation fills. Their values are
     * written after the call in the fixed order total, free, available, which the client must read
     * back in the same order.
     */
    private OutputStream opDiskUsageInfo(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            DoubleHolder totalSpace = new DoubleHolder();
            DoubleHolder freeSpace = new DoubleHolder();
            DoubleHolder availSpace = new DoubleHolder();
            this.diskUsageInfo(totalSpace, freeSpace, availSpace);
            out = handler.createReply();
            out.write_double(totalSpace.value);
            out.write_double(freeSpace.value);
            out.write_double(availSpace.value);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Reads one key and replies with the boolean result.
     */
    private OutputStream opExists(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String key = in.read_wstring();
            boolean _result = this.exists(key);
            out = handler.createReply();
            out.write_boolean(_result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Has no oca_abuse handler, so any exception thrown by free() propagates out of _invoke
     * instead of becoming an exception reply. On success the reply has no body.
     */
    private OutputStream opFree(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        this.free();
        out = handler.createReply();
        return out;
    }

    /**
     * Reads one local path and sends an empty reply on success.
     */
    private OutputStream opFreeLocalFileReader(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String localPath = in.read_wstring();
            this.freeLocalFileReader(localPath);
            out = handler.createReply();
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Mirrors opFreeLocalFileReader but delegates to freeLocalFileWriter.
     */
    private OutputStream opFreeLocalFileWriter(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String localPath = in.read_wstring();
            this.freeLocalFileWriter(localPath);
            out = handler.createReply();
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Reads one key and replies with a FileSeqReader reference written by FileSeqReaderHelper.
     */
    private OutputStream opGet(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String key = in.read_wstring();
            FileSeqReader _result = this.get(key);
            out = handler.createReply();
            FileSeqReaderHelper.write(out, _result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * The timestamp is marshalled by Int64sWire_TYPEHelper, the same helper that
     * opSetLastModifiedTime uses to read one.
     */
    private OutputStream opGetLastModifiedTime(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String key = in.read_wstring();
            Int64sWire _result = this.getLastModifiedTime(key);
            out = handler.createReply();
            Int64sWire_TYPEHelper.write(out, _result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Takes no arguments and replies with the string as a wide string, as do the other no-argument
     * string getters below.
     */
    private OutputStream opGetLocalHostname(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String _result = this.getLocalHostname();
            out = handler.createReply();
            out.write_wstring(_result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    private OutputStream opGetLogicalName(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String _result = this.getLogicalName();
            out = handler.createReply();
            out.write_wstring(_result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    private OutputStream opGetRootPath(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String _result = this.getRootPath();
            out = handler.createReply();
            out.write_wstring(_result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * The schema value travels as an IDL float.
     */
    private OutputStream opGetSchema(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            float _result = this.getSchema();
            out = handler.createReply();
            out.write_float(_result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    private OutputStream opGetTempPath(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String _result = this.getTempPath();
            out = handler.createReply();
            out.write_wstring(_result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    private OutputStream opGetVersion(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String _result = this.getVersion();
            out = handler.createReply();
            out.write_wstring(_result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    private OutputStream opIsDir(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String key = in.read_wstring();
            boolean _result = this.isDir(key);
            out = handler.createReply();
            out.write_boolean(_result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    private OutputStream opIsFile(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String key = in.read_wstring();
            boolean _result = this.isFile(key);
            out = handler.createReply();
            out.write_boolean(_result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * The returned FileProp array is written as one sequence by FilePropSeqHelper.
     */
    private OutputStream opListing(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String key = in.read_wstring();
            FileProp _result[] = this.listing(key);
            out = handler.createReply();
            FilePropSeqHelper.write(out, _result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Reads one local path and replies with the wide string the operation returns.
     */
    private OutputStream opManageLocalFileReader(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String localPath = in.read_wstring();
            String _result = this.manageLocalFileReader(localPath);
            out = handler.createReply();
            out.write_wstring(_result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Reads key, local path and the deleteOnFree flag in that order, then replies with the
     * returned string.
     */
    private OutputStream opManageLocalFileWriter(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String key = in.read_wstring();
            String localPath = in.read_wstring();
            boolean deleteOnFree = in.read_boolean();
            String _result = this.manageLocalFileWriter(key, localPath, deleteOnFree);
            out = handler.createReply();
            out.write_wstring(_result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * The return value is written before the uniqueKey out-parameter, so the client must unmarshal
     * the writer first and then the key.
     */
    private OutputStream opPut(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String key = in.read_wstring();
            double timeout = in.read_double();
            StringHolder uniqueKey = new StringHolder();
            FileSeqWriter _result = this.put(key, timeout, uniqueKey);
            out = handler.createReply();
            FileSeqWriterHelper.write(out, _result);
            out.write_wstring(uniqueKey.value);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Reads four arguments in order: directory key, pattern, suffix and timeout. The reply carries
     * the writer and then the generated unique key, as in opPut.
     */
    private OutputStream opPutUnique(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String dirKey = in.read_wstring();
            String pattern = in.read_wstring();
            String suffix = in.read_wstring();
            double timeout = in.read_double();
            StringHolder uniqueKey = new StringHolder();
            FileSeqWriter _result = this.putUnique(dirKey, pattern, suffix, timeout, uniqueKey);
            out = handler.createReply();
            FileSeqWriterHelper.write(out, _result);
            out.write_wstring(uniqueKey.value);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * The whole StringPair sequence is read by SeqStringPairHelper inside the try block before the
     * operation is called.
     */
    private OutputStream opRemapSessions(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            StringPair pairsToRemap[] = SeqStringPairHelper.read(in);
            this.remapSessions(pairsToRemap);
            out = handler.createReply();
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Reads one key and sends an empty reply on success.
     */
    private OutputStream opRemove(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String key = in.read_wstring();
            this.remove(key);
            out = handler.createReply();
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * The key is read first and then the Int64sWire timestamp through its helper; that order must
     * match the client's marshalling.
     */
    private OutputStream opSetLastModifiedTime(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String key = in.read_wstring();
            Int64sWire timestamp = Int64sWire_TYPEHelper.read(in);
            this.setLastModifiedTime(key, timestamp);
            out = handler.createReply();
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Reads one key and replies with the size as an Int64sWire.
     */
    private OutputStream opSize(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String key = in.read_wstring();
            Int64sWire _result = this.size(key);
            out = handler.createReply();
            Int64sWire_TYPEHelper.write(out, _result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Reads the directory path and then the checkRemoved flag. As in opCounts, the int result is
     * sent as an unsigned long.
     */
    private OutputStream opSubCounts(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String dirPath = in.read_wstring();
            boolean checkRemoved = in.read_boolean();
            int _result = this.subCounts(dirPath, checkRemoved);
            out = handler.createReply();
            out.write_ulong(_result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * The alias array is read as a single string sequence by SeqStringHelper.
     */
    private OutputStream opUnregisterSessions(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String oldSessionAliases[] = SeqStringHelper.read(in);
            this.unregisterSessions(oldSessionAliases);
            out = handler.createReply();
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Takes no arguments and replies with the returned string.
     */
    private OutputStream opVersionInfo(InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        try {
            String _result = this.versionInfo();
            out = handler.createReply();
            out.write_wstring(_result);
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

}

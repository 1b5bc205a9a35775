/*
 * Dispatches remote calls on a file store servant. The ORB passes _invoke an operation name, a
 * request stream and a response handler, and _invoke finds the name's index in a sorted name table
 * by binary search. The matching case reads the in arguments in wire order, calls the abstract
 * operation a subclass supplies through FileStoreExOperations, and writes the return value and
 * then any out values into a reply. An oca_abuse thrown by an operation goes back as an exception
 * reply, and an unknown name raises BAD_OPERATION.
 */
package com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileProp;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FilePropSeqHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire_TYPEHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.SeqStringHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.SeqStringPairHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.StringPair;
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
 * Abstract skeleton: a subclass implements the operations and this class's _invoke routes each
 * request to them. It holds no instance state, only the static ID table.
 */
public abstract class FileStoreExPOA extends Servant
    implements InvokeHandler, FileStoreExOperations
{
    /**
     * Repository IDs of the four interfaces this servant claims, reported by _all_interfaces. The
     * same list is returned for every POA and object ID.
     */
    static final String _ob_ids_[] =  {
        "IDL:OSCA/OSCAfs/FileStoreEx:3.0",        "IDL:OCA/OCAfs/FileStoreEx:3.0",        "IDL:OCA/OCAfs/FileStore:3.0",        "IDL:OSCA/OSCAfs/FileStore:3.0" };

    /**
     * Gets the object reference for this servant from the Servant base and narrows it with
     * FileStoreExHelper, so callers get a typed FileStoreEx rather than a plain object.
     */
    public FileStoreEx _this()
    {
        return FileStoreExHelper.narrow(super._this_object());
    }

    /**
     * Same as the no-argument form, but passes the given ORB to the base lookup.
     */
    public FileStoreEx _this(ORB orb)
    {
        return FileStoreExHelper.narrow(super._this_object(orb));
    }

    /**
     * Ignores both arguments and returns the static ID table, so every object served by this class
     * reports the same interfaces.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return _ob_ids_;
    }

    /**
     * Entry point the ORB calls for each request. Arguments are read from in in the exact order
     * the client wrote them, so reordering any read in a case shifts every later read in that
     * case. Each reply is created only after the operation returns, which leaves room for an
     * exception reply when it throws.
     */
    public OutputStream _invoke(String method, InputStream in, ResponseHandler handler)
    {
        // sorted, so the operation can be found by binary search
        final String[] ___methodNames =  {
            "bytes",      "checkout",      "checkoutForAppend",      "copy",      "counts",      "diskUsageInfo",      "exists",
            "free",      "freeLocalFileReader",      "freeLocalFileWriter",      "get",      "getLastModifiedTime",      "getLocalHostname",
            "getLogicalName",      "getRootPath",      "getSchema",      "getTempPath",      "getVersion",      "isDir",      "isFile",      "listing",
            "manageLocalFileReader",      "manageLocalFileWriter",      "put",      "putUnique",      "remapSessions",      "remove",
            "setLastModifiedTime",      "size",      "subCounts",      "unregisterSessions",      "versionInfo" };
        // Half-open search window [__left, __right) over the name table. Starting __right at the
        // length, not length minus one, lets the window cover the last name.
        int __left = 0;
        int __right = ___methodNames.length;
        // Stays -1 when no name matches, and the switch sends -1 to the default case.
        int __status = -1;
        while (__left < __right)
        {
            // Worked example for "get": the window 0..32 picks 16 ("getTempPath", greater, so
            // right becomes 16). It then picks 8 ("freeLocalFileReader", less, so left becomes 9),
            // then 12 ("getLocalHostname", greater, so right becomes 12), then 10, which matches.
            int __middle = (__left + __right) / 2;
            // String.compareTo is case sensitive and compares by UTF-16 code unit, so the table
            // must stay in that order, and a name that differs only in case, such as "Get", is not
            // found.
            int __result = ___methodNames[__middle].compareTo(method);
            if (__result == 0)
            {
                __status = __middle;
                break;
            }
            // The table entry sorts after the requested name, so a match can only lie to the left.
            // The middle drops out because __right is exclusive.
            if (__result > 0)
            {
                __right = __middle;
                continue;
            }
            // The table entry sorts before the name, so the search skips past the middle. This
            // makes the window shrink on every pass and ends the loop.
            __left = __middle + 1;
        }

        OutputStream output = null;
        // Case labels are positions in the sorted name table. Inserting or renaming an operation
        // means renumbering every case after it.
        switch (__status)
        {
        //bytes
        case 0: { 
            try {
                // Operations without in arguments read nothing from in before the call.
                Int64sWire result = this.bytes();
                // createReply runs only after the operation has returned normally, so a thrown
                // oca_abuse never leaves a half-written normal reply behind.
                output = handler.createReply();
                Int64sWire_TYPEHelper.write(output,result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                // The user exception is written with its helper into an exception reply and
                // returned, not rethrown. Only oca_abuse takes this path, and other exceptions
                // leave _invoke uncaught.
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //checkout
        case 1: { 
            try {
                // Two in arguments, a wide string and then a double, read in declared order before
                // the call.
                String pathName = in.read_wstring();
                double timeOutValue = in.read_double();
                FileSeqWriter result = this.checkout(pathName,timeOutValue);
                output = handler.createReply();
                FileSeqWriterHelper.write(output,result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //checkoutForAppend
        case 2: { 
            try {
                // Same shape as checkout, but the first string is read as a session rather than a
                // path name.
                String session = in.read_wstring();
                double timeOutValue = in.read_double();
                FileSeqWriter result = this.checkoutForAppend(session,timeOutValue);
                output = handler.createReply();
                FileSeqWriterHelper.write(output,result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //copy
        case 3: { 
            try {
                String fromPathExpr = in.read_wstring();
                String fromSession = in.read_wstring();
                boolean catchNotFound = in.read_boolean();
                // copy returns nothing, so its reply has an empty body.
                this.copy(fromPathExpr,fromSession,catchNotFound);
                output = handler.createReply();
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //counts
        case 4: { 
            try {
                // The Java int result is written as a CORBA unsigned long. A negative value such
                // as -1 therefore arrives at the client as 4294967295.
                int result = this.counts();
                output = handler.createReply();
                output.write_ulong(result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //diskUsageInfo
        case 5: { 
            try {
                // New holders carry the three out values. Each starts at 0.0 and keeps that value
                // if diskUsageInfo does not assign it.
                DoubleHolder freeBytes = new DoubleHolder();
                DoubleHolder availableBytes = new DoubleHolder();
                DoubleHolder totalBytes = new DoubleHolder();
                this.diskUsageInfo(freeBytes,availableBytes,totalBytes);
                output = handler.createReply();
                // With no return value to write, the out values follow in parameter order: free,
                // available, total. The client reads them in that same order.
                output.write_double(freeBytes.value);
                output.write_double(availableBytes.value);
                output.write_double(totalBytes.value);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //exists
        case 6: { 
            try {
                String pathExpr = in.read_wstring();
                // exists, isDir and isFile each take one expression string and reply with a single
                // boolean.
                boolean result = this.exists(pathExpr);
                output = handler.createReply();
                output.write_boolean(result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //free
        case 7: { 
            // No oca_abuse handling wraps this call. When free returns, the reply is a normal
            // empty one, and any exception it throws leaves _invoke.
            this.free();
            output = handler.createReply();
            return output;
        }

        //freeLocalFileReader
        case 8: { 
            try {
                // freeLocalFileReader and freeLocalFileWriter each take one access path string and
                // send an empty reply on success.
                String readerAccessPath = in.read_wstring();
                this.freeLocalFileReader(readerAccessPath);
                output = handler.createReply();
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //freeLocalFileWriter
        case 9: { 
            try {
                String writerAccessPath = in.read_wstring();
                this.freeLocalFileWriter(writerAccessPath);
                output = handler.createReply();
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //get
        case 10: { 
            try {
                // get returns a FileSeqReader reference, written with its helper. checkout,
                // checkoutForAppend, put and putUnique return FileSeqWriter references instead.
                String pathName = in.read_wstring();
                FileSeqReader result = this.get(pathName);
                output = handler.createReply();
                FileSeqReaderHelper.write(output,result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //getLastModifiedTime
        case 11: { 
            try {
                // getLastModifiedTime and setLastModifiedTime both carry their time value as
                // Int64sWire through Int64sWire_TYPEHelper, so client and servant must agree on
                // that encoding.
                String absoluteFileName = in.read_wstring();
                Int64sWire result = this.getLastModifiedTime(absoluteFileName);
                output = handler.createReply();
                Int64sWire_TYPEHelper.write(output,result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //getLocalHostname
        case 12: { 
            try {
                // The string getters take no arguments and reply with a single wide string.
                String result = this.getLocalHostname();
                output = handler.createReply();
                output.write_wstring(result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //getLogicalName
        case 13: { 
            try {
                String result = this.getLogicalName();
                output = handler.createReply();
                output.write_wstring(result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //getRootPath
        case 14: { 
            try {
                String result = this.getRootPath();
                output = handler.createReply();
                output.write_wstring(result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //getSchema
        case 15: { 
            try {
                // The result of getSchema is sent as a 32-bit CORBA float.
                float result = this.getSchema();
                output = handler.createReply();
                output.write_float(result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //getTempPath
        case 16: { 
            try {
                String result = this.getTempPath();
                output = handler.createReply();
                output.write_wstring(result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //getVersion
        case 17: { 
            try {
                String result = this.getVersion();
                output = handler.createReply();
                output.write_wstring(result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //isDir
        case 18: { 
            try {
                String dirNameExpr = in.read_wstring();
                boolean result = this.isDir(dirNameExpr);
                output = handler.createReply();
                output.write_boolean(result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //isFile
        case 19: { 
            try {
                String pathExpr = in.read_wstring();
                boolean result = this.isFile(pathExpr);
                output = handler.createReply();
                output.write_boolean(result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //listing
        case 20: { 
            try {
                String pathExpr = in.read_wstring();
                // The whole FileProp array is written as one sequence by FilePropSeqHelper. An
                // empty array gives a sequence with no entries.
                FileProp result[] = this.listing(pathExpr);
                output = handler.createReply();
                FilePropSeqHelper.write(output,result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //manageLocalFileReader
        case 21: { 
            try {
                // The path name goes in, and the string that manageLocalFileReader returns is the
                // only reply value.
                String filePathName = in.read_wstring();
                String result = this.manageLocalFileReader(filePathName);
                output = handler.createReply();
                output.write_wstring(result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //manageLocalFileWriter
        case 22: { 
            try {
                // Wire order is temp name, final name and then the deleteTemp flag. Swapping the
                // two string reads would exchange the names without any error.
                String tempFileName = in.read_wstring();
                String finalFileName = in.read_wstring();
                boolean deleteTemp = in.read_boolean();
                String result = this.manageLocalFileWriter(tempFileName,finalFileName,deleteTemp);
                output = handler.createReply();
                output.write_wstring(result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //put
        case 23: { 
            try {
                String session = in.read_wstring();
                double timeOutValue = in.read_double();
                // Holder for the out parameter. put sets pathName.value, and the name is written
                // after the writer reference.
                StringHolder pathName = new StringHolder();
                FileSeqWriter result = this.put(session,timeOutValue,pathName);
                output = handler.createReply();
                FileSeqWriterHelper.write(output,result);
                // The out string follows the return value, matching the order in which the client
                // reads them.
                output.write_wstring(pathName.value);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //putUnique
        case 24: { 
            try {
                // Four in arguments in order: prefix, extension, session and then the timeout
                // double.
                String prefixName = in.read_wstring();
                String extension = in.read_wstring();
                String session = in.read_wstring();
                double timeOutValue = in.read_double();
                StringHolder uniqueName = new StringHolder();
                // The unique name chosen by putUnique comes back through the holder and is written
                // after the writer reference.
                FileSeqWriter result = this.putUnique(prefixName,extension,session,timeOutValue,uniqueName);
                output = handler.createReply();
                FileSeqWriterHelper.write(output,result);
                output.write_wstring(uniqueName.value);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //remapSessions
        case 25: { 
            try {
                // SeqStringPairHelper reads the whole StringPair sequence before remapSessions
                // runs.
                StringPair sessionPairs[] = SeqStringPairHelper.read(in);
                this.remapSessions(sessionPairs);
                output = handler.createReply();
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //remove
        case 26: { 
            try {
                String pathExpr = in.read_wstring();
                this.remove(pathExpr);
                output = handler.createReply();
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //setLastModifiedTime
        case 27: { 
            try {
                String absoluteFileName = in.read_wstring();
                // The time value is read with the same helper that writes the reply of
                // getLastModifiedTime.
                Int64sWire milliSecondsSince1970 = Int64sWire_TYPEHelper.read(in);
                this.setLastModifiedTime(absoluteFileName,milliSecondsSince1970);
                output = handler.createReply();
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //size
        case 28: { 
            try {
                String pathExpr = in.read_wstring();
                // size returns an Int64sWire, the same reply type as bytes and
                // getLastModifiedTime.
                Int64sWire result = this.size(pathExpr);
                output = handler.createReply();
                Int64sWire_TYPEHelper.write(output,result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //subCounts
        case 29: { 
            try {
                // Name first, then the recursion flag.
                String name = in.read_wstring();
                boolean isRecursive = in.read_boolean();
                int result = this.subCounts(name,isRecursive);
                output = handler.createReply();
                // Sent as an unsigned long like the counts result, so the same wrap applies to
                // negative ints.
                output.write_ulong(result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //unregisterSessions
        case 30: { 
            try {
                // Session names arrive as one string sequence read by SeqStringHelper.
                String sessionNames[] = SeqStringHelper.read(in);
                this.unregisterSessions(sessionNames);
                output = handler.createReply();
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        //versionInfo
        case 31: { 
            try {
                // Last table entry. versionInfo, like getVersion, replies with one wide string.
                String result = this.versionInfo();
                output = handler.createReply();
                output.write_wstring(result);
                return output;
            } catch(oca_abuse oca_abuseException) {
                output = handler.createExceptionReply();
                oca_abuseHelper.write(output,oca_abuseException);
                return output;
            }
        }

        // Reached when the search left __status at -1, meaning the name is not in the table.
        // BAD_OPERATION is thrown to the ORB instead of a reply being built.
        default:
            throw new BAD_OPERATION();
        }
    }
}

package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

/**
 * Lists the 29 operations that a FileStore servant implements and that FileStorePOA dispatches by
 * name. Text arguments and results travel as wide strings, reader and writer results as
 * FileSeqReader and FileSeqWriter references, and the Holder parameters carry values back to the
 * caller. Every method except free declares oca_abuse, which the dispatcher turns into an
 * exception reply.
 */
public interface FileStoreOperations
{
    Int64sWire bytes()
        throws oca_abuse;

    FileSeqWriter checkout(
        String arg0,
        double arg1)
        throws oca_abuse;

    void copy(
        String arg0,
        String arg1,
        boolean arg2)
        throws oca_abuse;

    /**
     * Sent as an unsigned long; the Java int carries the same 32 bits, so a remote value above
     * Integer.MAX_VALUE would appear negative here.
     */
    int counts()
        throws oca_abuse;

    /**
     * All three holders are out values: the dispatcher passes empty holders and writes their
     * values back in parameter order.
     */
    void diskUsageInfo(
        DoubleHolder holder0,
        DoubleHolder holder1,
        DoubleHolder holder2)
        throws oca_abuse;

    boolean exists(
        String arg0)
        throws oca_abuse;

    /**
     * The only operation here without oca_abuse, so its dispatcher has no catch block.
     */
    void free();

    void freeLocalFileReader(
        String arg0)
        throws oca_abuse;

    void freeLocalFileWriter(
        String arg0)
        throws oca_abuse;

    FileSeqReader get(
        String arg0)
        throws oca_abuse;

    Int64sWire getLastModifiedTime(
        String arg0)
        throws oca_abuse;

    String getLocalHostname()
        throws oca_abuse;

    String getLogicalName()
        throws oca_abuse;

    String getRootPath()
        throws oca_abuse;

    float getSchema()
        throws oca_abuse;

    String getTempPath()
        throws oca_abuse;

    String getVersion()
        throws oca_abuse;

    boolean isDir(
        String arg0)
        throws oca_abuse;

    boolean isFile(
        String arg0)
        throws oca_abuse;

    /**
     * The returned array is marshalled as a count followed by each FileProp struct.
     */
    FileProp[] listing(
        String arg0)
        throws oca_abuse;

    String manageLocalFileReader(
        String arg0)
        throws oca_abuse;

    /**
     * Takes two strings and a boolean and returns a string, the same argument shape as copy but
     * with a result.
     */
    String manageLocalFileWriter(
        String arg0,
        String arg1,
        boolean arg2)
        throws oca_abuse;

    /**
     * holder2 is an out string that the reply carries after the writer reference.
     */
    FileSeqWriter put(
        String arg0,
        double arg1,
        StringHolder holder2)
        throws oca_abuse;

    FileSeqWriter putUnique(
        String arg0,
        String arg1,
        String arg2,
        double arg3,
        StringHolder holder4)
        throws oca_abuse;

    void remove(
        String arg0)
        throws oca_abuse;

    /**
     * On the server side arg1 is decoded with Int64sWire_TYPEHelper.read.
     */
    void setLastModifiedTime(
        String arg0,
        Int64sWire arg1)
        throws oca_abuse;

    Int64sWire size(
        String arg0)
        throws oca_abuse;

    int subCounts(
        String arg0,
        boolean arg1)
        throws oca_abuse;

    String versionInfo()
        throws oca_abuse;
}

/*
 * Declares the FileStoreEx2 operations, which repeat many FileStoreOperations and
 * FileStoreExOperations calls with two extra leading parameters, a long and a byte array. Apart
 * from those two, each Ex2 method keeps the parameter list and result type of its unsuffixed
 * counterpart; for example, putEx2 matches put, including its StringHolder out value. Every method
 * here declares oca_abuse. There are no Ex2 forms of free, the local file reader and writer calls,
 * remapSessions or unregisterSessions.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

public interface FileStoreEx2Operations
    extends FileStoreExOperations
{
    /**
     * Returns the same Int64sWire type as bytes, which callers decode with Int64sWire_TYPEHelper
     * like the other Int64sWire results.
     */
    Int64sWire bytesEx2(
        long arg0,
        byte[] arg1)
        throws oca_abuse;

    FileSeqWriter checkoutEx2(
        long arg0,
        byte[] arg1,
        String arg2,
        double arg3)
        throws oca_abuse;

    FileSeqWriter checkoutForAppendEx2(
        long arg0,
        byte[] arg1,
        String arg2,
        double arg3)
        throws oca_abuse;

    void copyEx2(
        long arg0,
        byte[] arg1,
        String arg2,
        String arg3,
        boolean arg4)
        throws oca_abuse;

    int countsEx2(
        long arg0,
        byte[] arg1)
        throws oca_abuse;

    /**
     * The three DoubleHolder arguments are out values that the implementation fills, in the same
     * positions as in diskUsageInfo.
     */
    void diskUsageInfoEx2(
        long arg0,
        byte[] arg1,
        DoubleHolder holder2,
        DoubleHolder holder3,
        DoubleHolder holder4)
        throws oca_abuse;

    boolean existsEx2(
        long arg0,
        byte[] arg1,
        String arg2)
        throws oca_abuse;

    FileSeqReader getEx2(
        long arg0,
        byte[] arg1,
        String arg2)
        throws oca_abuse;

    Int64sWire getLastModifiedTimeEx2(
        long arg0,
        byte[] arg1,
        String arg2)
        throws oca_abuse;

    String getLocalHostnameEx2(
        long arg0,
        byte[] arg1)
        throws oca_abuse;

    String getLogicalNameEx2(
        long arg0,
        byte[] arg1)
        throws oca_abuse;

    String getRootPathEx2(
        long arg0,
        byte[] arg1)
        throws oca_abuse;

    float getSchemaEx2(
        long arg0,
        byte[] arg1)
        throws oca_abuse;

    String getTempPathEx2(
        long arg0,
        byte[] arg1)
        throws oca_abuse;

    String getVersionEx2(
        long arg0,
        byte[] arg1)
        throws oca_abuse;

    boolean isDirEx2(
        long arg0,
        byte[] arg1,
        String arg2)
        throws oca_abuse;

    boolean isFileEx2(
        long arg0,
        byte[] arg1,
        String arg2)
        throws oca_abuse;

    /**
     * Returns a FileProp array, the same shape that FilePropSeqHelper marshals for listing.
     */
    FileProp[] listingEx2(
        long arg0,
        byte[] arg1,
        String arg2)
        throws oca_abuse;

    /**
     * holder4 receives an out string in addition to the returned writer, as in put.
     */
    FileSeqWriter putEx2(
        long arg0,
        byte[] arg1,
        String arg2,
        double arg3,
        StringHolder holder4)
        throws oca_abuse;

    /**
     * Three string inputs and a double come before the out StringHolder, matching putUnique.
     */
    FileSeqWriter putUniqueEx2(
        long arg0,
        byte[] arg1,
        String arg2,
        String arg3,
        String arg4,
        double arg5,
        StringHolder holder6)
        throws oca_abuse;

    void removeEx2(
        long arg0,
        byte[] arg1,
        String arg2)
        throws oca_abuse;

    /**
     * arg3 is an input of the same Int64sWire type that getLastModifiedTimeEx2 returns.
     */
    void setLastModifiedTimeEx2(
        long arg0,
        byte[] arg1,
        String arg2,
        Int64sWire arg3)
        throws oca_abuse;

    Int64sWire sizeEx2(
        long arg0,
        byte[] arg1,
        String arg2)
        throws oca_abuse;

    int subCountsEx2(
        long arg0,
        byte[] arg1,
        String arg2,
        boolean arg3)
        throws oca_abuse;

    String versionInfoEx2(
        long arg0,
        byte[] arg1)
        throws oca_abuse;
}

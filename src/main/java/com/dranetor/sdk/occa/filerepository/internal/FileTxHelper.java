package com.dranetor.sdk.occa.filerepository.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReaderHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriterHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.Policy;
import com.dranetor.thirdparty.org.omg.CORBA.PolicyError;
import com.dranetor.thirdparty.org.omg.CORBA.SetOverrideType;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;

import java.io.IOException;

/**
 * Static helpers that move file and byte content over sequential reader and writer connections,
 * applying an optional cipher stream and mapping server and transport failures to SDKException.
 */
class FileTxHelper
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.filerepository.internal.FileTxHelper");

    /**
     * Chunk size, in bytes, for local buffering and for each putContent call when sending large
     * arrays or streams.
     */
    private static final int partialSize = 65536;

    /**
     * Number of attempts made by the cleanup and release loops before they give up and report the
     * last failure.
     */
    private static final int MAX_NUM_RETRIES = 5;

    /**
     * Request timeout in seconds, used when the system property is not set. With the default, 90 *
     * 1000 = 90000 ms is passed to the policy.
     */
    private static final int FILETX_DEFAULT_TIMEOUT = 90;

    private static final String FILETX_REQUEST_TIMEOUT_PROPERTY = "bobj.filetx.timeout";


    /**
     * Returns a narrowed copy of the reader carrying a synchronous flag policy and a request
     * timeout policy. The passed reader is not modified; callers must use the returned reference.
     * Returns null if the override yields no object.
     */
    static FileSeqReader setReaderPolicies(FileSeqReader reader) throws SDKException
    {
        LOG.assertNotNull(reader, "reader is null.");
        try {

            ORB orb = ServiceMgrFactory.getServiceMgr().getORB();

            Any sync = orb.create_any();
            sync.insert_boolean(true);

            // request timeout, configured in seconds and passed in milliseconds
            Any timeout = orb.create_any();
            // The property is read on every call, so a change to it takes effect for the next
            // reader without a restart.
            int reqTimeout = Integer.getInteger(FILETX_REQUEST_TIMEOUT_PROPERTY, FILETX_DEFAULT_TIMEOUT).intValue();
            // The product is computed in int arithmetic, so a property value above
            // Integer.MAX_VALUE / 1000 (about 2147483 seconds) overflows before insertion.
            timeout.insert_ulong(reqTimeout * 1000);


            Policy[] pols = new Policy[2];
            // The two policy type numbers are passed as given; they must stay in the same pairing
            // with their values as in setWriterPolicies.
            pols[0] = orb.create_policy(1330577411, sync);
            pols[1] = orb.create_policy(1330577413, timeout);
            com.dranetor.thirdparty.org.omg.CORBA.Object newObj =
                reader._set_policy_override(pols, SetOverrideType.ADD_OVERRIDE);
            if (newObj == null) {
                // Callers must be prepared for a null return rather than an exception here.
                return null;
            }

            return FileSeqReaderHelper.narrow(newObj);
        }
        catch (PolicyError e) {
            LOG.info("A problem occurred while setting reader policies", e);
            throw new SDKException.FileReaderError(e);
        }
        catch (SystemException e) {
            LOG.info("A problem occurred while setting reader policies", e);
            throw new SDKException.FileReaderError(e);
        }
    }

    /** Set a synchronous file policy */
    static FileSeqWriter setWriterPolicies(FileSeqWriter writer) throws SDKException
    {
        LOG.assertNotNull(writer, "writer is null.");
        try {

            ORB orb = ServiceMgrFactory.getServiceMgr().getORB();

            Any sync = orb.create_any();
            sync.insert_boolean(true);

            // request timeout, configured in seconds and passed in milliseconds
            Any timeout = orb.create_any();
            int reqTimeout = Integer.getInteger(FILETX_REQUEST_TIMEOUT_PROPERTY, FILETX_DEFAULT_TIMEOUT).intValue();
            timeout.insert_ulong(reqTimeout * 1000);


            Policy[] pols = new Policy[2];
            pols[0] = orb.create_policy(1330577411, sync);
            pols[1] = orb.create_policy(1330577413, timeout);
            com.dranetor.thirdparty.org.omg.CORBA.Object newObj =
                writer._set_policy_override(pols, SetOverrideType.ADD_OVERRIDE);
            if (newObj == null) {
                return null;
            }

            return FileSeqWriterHelper.narrow(newObj);
        }
        catch (PolicyError e) {
            LOG.info("A problem occurred while setting writer policies", e);
            throw new SDKException.FileWriterError(e);
        }
        catch (SystemException e) {
            LOG.info("A problem occurred while setting writer policies", e);
            throw new SDKException.FileWriterError(e);
        }
    }

    /**
     * Puts a file object across over a oca connection
     */
    static void putFile(java.io.File txFile, FileSeqWriter writer, FileCipherKey key)
            throws SDKException, java.io.IOException
    {
        // Reads the local file in 64 KB chunks, passes each through the cipher stream, and sends
        // the result. Each chunk is sent as it is read, so a failure part way leaves a partial
        // upload on the server.
        try {

            java.io.InputStream in = null;
            // When key is null, generate special stream which has no encryption
            // processing.
            FileCipherStream fStream =
                (null == key)
                    ? FileCipherHelper.generateNoProcessingStream()
                    : FileCipherHelper.generateEncryptionStream(key);

            try {
                in = new java.io.BufferedInputStream(new java.io.FileInputStream(txFile), partialSize);

                byte[] bs = new byte[partialSize];

                int byteRead;
                while ((byteRead = in.read(bs)) != -1) {
                    // Only the first byteRead bytes of the buffer are valid; the buffer is reused
                    // across iterations.
                    writer.putContent(fStream.update(bs, 0, byteRead));
                }
            }
            finally {
                // Closing the input first means a failure in closing it skips closing the cipher
                // stream.
                if (in != null)
                    in.close();

                if (fStream != null)
                    fStream.close();
            }
        }
        catch (oca_abuse e) {
            LOG.info("A problem occurred on server while writing a file", e);
            throw SDKException.map(e);
        }
        catch (SystemException e) {
            LOG.info("A problem occurred while writing a file", e);
            throw new SDKException.FileWrite(txFile.getName(), e);
        }
    }

    /**
     * Gets a file object over a oca connection
     */
    static void getFile(java.io.File txFile, FileSeqReader reader, FileCipherKey key)
            throws SDKException, java.io.IOException
    {

        // Downloads until the reader reports eof, writing each decrypted chunk to the local file.
        try {
            // erase the file if it already exists
            if (txFile.exists() && txFile.length() > 0L) {
                // The delete result is ignored; FileOutputStream below truncates the file anyway
                // when it can open it.
                txFile.delete();
            }

            java.io.OutputStream out = null;
            // When key is null, generate special stream which has no decryption
            // processing.
            FileCipherStream fStream =
                (null == key)
                    ? FileCipherHelper.generateNoProcessingStream()
                    : FileCipherHelper.generateDecryptionStream(key);
            try {
                out = new java.io.BufferedOutputStream(new java.io.FileOutputStream(txFile), partialSize);

                // loop and copy
                while (!reader.eof()) {
                    // Each server chunk is decrypted as it arrives, so the chunk boundaries are
                    // those chosen by the server.
                    byte[] bs = fStream.update(reader.getContentImmediate());
                    out.write(bs);
                }
                out.flush();

            }
            finally {
                // close disc file
                if (out != null)
                    out.close();

                if (fStream != null)
                    fStream.close();
            }
        }
        catch (oca_abuse e) {
            LOG.info("A problem occurred on server while reading a file", e);
            throw SDKException.map(e);
        }
        catch (SystemException e) {
            LOG.info("A problem occurred while reading a file", e);
            throw new SDKException.FileRead(txFile.getName(), e);
        }
    }

    /**
     * Puts a byte array across over a oca connection.
     */
    static void putStream(byte[] stream, FileSeqWriter writer) throws SDKException
    {
        // A null array is forwarded with length 0 and then returns without sending anything.
        putStream(stream, 0, stream == null ? 0 : stream.length, writer);
    }

    /**
     * Puts a part of a byte array across over a oca connection.
     */
    static void putStream(byte[] stream, int offset, int length, FileSeqWriter writer) throws SDKException
    {
        if (stream == null)
            return;

        // avoid writing 0 sized streams
        if (length == 0)
            return;

        // The final check catches int overflow of offset + length, which the earlier checks alone
        // would not.
        if ((offset < 0) || (length < 0) || (offset > stream.length) || ((stream.length - offset) < length)
            || ((offset + length) < 0)) {
            throw new IndexOutOfBoundsException();
        }

        try {

            // if the buffer is smaller than our chunksize then
            // just send the whole stream down at once
            if (length < partialSize) {
                if ((offset == 0) && (length == stream.length)) {
                    writer.putContent(stream);
                }
                else {
                    byte[] buf = new byte[length];
                    System.arraycopy(stream, offset, buf, 0, length);
                    writer.putContent(buf);
                }
            }
            else {
                byte[] bs = new byte[partialSize];
                // Sends full 64 KB chunks, then one smaller final chunk. For length 150000 this
                // gives 65536, 65536 and 18928 bytes. The full-size buffer is reused between
                // calls, so putContent must be done with it before the next copy.
                for (int i = 0, left = length; left > 0; left -= i) {
                    if (left < partialSize) {
                        i = left;
                        // A fresh, exactly sized buffer is needed for the last chunk, because
                        // putContent sends the whole array.
                        bs = new byte[i];
                    }
                    else {
                        i = partialSize;
                    }
                    System.arraycopy(stream, offset, bs, 0, i);
                    writer.putContent(bs);
                    offset += i;
                }
            }
        }
        catch (oca_abuse e) {
            LOG.info("A problem occurred on server while writing a stream", e);
            throw SDKException.map(e);
        }
        catch (SystemException e) {
            LOG.info("A problem occurred while writing a stream", e);
            throw new SDKException.StreamWrite(e);
        }
    }

    /**
     * Puts an input stream across the oca connection.
     * 
     * @return long the number of bytes written
     */
    static long putStream(java.io.InputStream stream, FileSeqWriter writer) throws SDKException,
            java.io.IOException
    {
        // Copies the input stream until end of stream and returns the byte count. The stream is
        // not closed here; the caller owns it. A read of zero bytes still sends an empty chunk.
        try {

            byte[] bs = new byte[partialSize];
            int length;
            long total = 0;

            while ((length = stream.read(bs)) != -1) {
                // count it
                total += length;

                // copy into a final buffer
                // so we can pass it across the wire -even if it is
                // partially filled
                byte[] buf;
                // A full read sends the shared buffer directly; partial reads are copied so that
                // no stale tail bytes go over the wire.
                if (length == partialSize) {
                    buf = bs;
                }
                else {
                    buf = new byte[length];
                    System.arraycopy(bs, 0, buf, 0, length);
                }

                writer.putContent(buf);
            }

            return total;

        }
        catch (oca_abuse e) {
            LOG.info("A problem occurred on server while writing a stream", e);
            throw SDKException.map(e);
        }
        catch (SystemException e) {
            LOG.info("A problem occurred while writing a stream", e);
            throw new SDKException.StreamWrite(e);
        }
    }

    /**
     * gets a file object over a oca read stream connection
     */
    static void getStream(byte[] stream, FileSeqReader reader, FileCipherKey key) throws SDKException
    {
        // Fills the caller's array from offset 0. The array must be large enough for the whole
        // decrypted content, otherwise StreamRead is thrown with the data copied so far left in
        // place. Any unused tail keeps its earlier contents, and the actual length is not
        // returned.
        LOG.assertTrue(((stream != null) && (stream.length > 0)), "Assertion failed");
        // When key is null, generate special stream which has no decryption
        // processing.
        FileCipherStream fStream =
            (null == key) ? FileCipherHelper.generateNoProcessingStream() : FileCipherHelper
                .generateDecryptionStream(key);
        try {
            int offset = 0;
            // copy in to our stream
            while (!reader.eof()) {
                byte[] bs = fStream.update(reader.getContentImmediate());

                // check to see if the stream is large enough
                if ((stream.length - offset) < bs.length) {
                    throw new SDKException.StreamRead();
                }

                System.arraycopy(bs, 0, stream, offset, bs.length);
                offset += bs.length;
            }

        }
        catch (oca_abuse e) {
            LOG.info("A problem occurred on server while reading a stream", e);
            throw SDKException.map(e);
        }
        catch (SystemException e) {
            LOG.info("A problem occurred while reading a stream", e);
            throw new SDKException.StreamRead(e);
        }
        finally {
            if (fStream != null)
                fStream.close();
        }
    }

    /**
     * gets a file object over a oca read stream connection
     */
    static long getStream(java.io.OutputStream stream, FileSeqReader reader, FileCipherKey key) throws SDKException,
            IOException
    {
        // When key is null, generate special stream which has no decryption
        // processing.
        FileCipherStream fStream =
            (null == key) ? FileCipherHelper.generateNoProcessingStream() : FileCipherHelper
                .generateDecryptionStream(key);

        try {
            long total = 0;
            while (!reader.eof()) {
                byte[] bs = fStream.update(reader.getContentImmediate());
                // copy from our buffer to the stream
                if (null != bs) {
                    stream.write(bs);
                    total += bs.length;
                }
            }
            return total;
        }
        catch (oca_abuse e) {
            LOG.info("A problem occurred on server while reading a stream", e);
            throw SDKException.map(e);
        }
        catch (SystemException e) {
            LOG.info("A problem occurred while reading a stream", e);
            throw new SDKException.StreamRead(e);
        }
        finally {
            if (fStream != null)
                fStream.close();
        }
    }

    /**
     * gets a file object over a oca read stream connection
     */
    static byte[] getStream(FileSeqReader reader, FileCipherStream keyStream) throws SDKException
    {
        try {
            return keyStream.update(reader.getContentImmediate());
        }
        catch (oca_abuse e) {
            LOG.info("A problem occurred on server while reading a stream", e);
            throw SDKException.map(e);
        }
        catch (SystemException e) {
            LOG.info("A problem occurred while reading a stream", e);
            throw new SDKException.StreamRead(e);
        }
    }

    /**
     * The reader seek takes an int, so offsets above Integer.MAX_VALUE are rejected rather than
     * truncated. Negative values are passed through.
     */
    static void seekStream(long num, FileSeqReader reader) throws SDKException
    {
        try {
            if (num > Integer.MAX_VALUE) {
                LOG
                    .error("Unsupported seek location! The current SDK only supports seeking on files that are less than "
                        + Integer.MAX_VALUE + " bytes in size.");
                throw new SDKException.InvalidArg(num);
            }

            int iNum = (int)num;
            reader.seek(iNum);
        }
        catch (oca_abuse e) {
            LOG.info("A problem occurred on server while seeking a stream", e);
            throw SDKException.map(e);
        }
        catch (SystemException e) {
            LOG.info("A problem occurred while seeking a stream", e);
            throw new SDKException.StreamSeekError(e);
        }
    }

    /**
     * Flushes the writer, retrying on failure, and then releases it. A failure
     * of the last flush attempt is thrown after the release.
     */
    static void cleanupTx(FileSeqWriter writer) throws SDKException
    {
        int numRetries = 0;
        SDKException exception = null;

        // Up to five flush attempts. Only the failure on the last attempt is kept; earlier
        // failures are logged and retried.
        while (numRetries++ < MAX_NUM_RETRIES) {
            try {
                // this sequence should tell us to flush the file, then
                // release the tx
                writer.flush();
            }
            catch (oca_abuse e) {
                LOG.info("A problem occurred on server while cleaning up file writer. Retry #" + numRetries, e);
                if (numRetries == MAX_NUM_RETRIES) {
                    exception = SDKException.map(e);
                }
                continue;
            }
            catch (SystemException e) {
                LOG.info("A problem occurred while cleaning up file writer. Retry #" + numRetries, e);
                if (numRetries == MAX_NUM_RETRIES) {
                    exception = new SDKException.FileWriterError(e);
                }
                continue;
            }

            // at this point we are done - we have either succeeded or there is
            // nothing we can
            // do and this connection is as good as dead.
            break;
        }

        // now release the connection
        try {
            // The release runs even when every flush attempt failed. A flush failure is reported
            // after the release, whether or not the release also fails.
            releaseTx(writer);
        }
        catch (SDKException sdkEx) {
            // the flush exception, if any, takes precedence over the release
            // exception
            if (exception != null) {
                throw exception;
            }
            throw sdkEx;
        }

        if (exception != null) {
            throw exception;
        }
    }

    /**
     * Frees the reader with the same retry rule as releaseTx for a reader; the failure on the
     * fifth attempt is rethrown.
     */
    static void cleanupTx(FileSeqReader reader) throws SDKException
    {
        int numRetries = 0;
        SDKException exception = null;

        while (numRetries++ < MAX_NUM_RETRIES) {
            try {
                reader.free();
            }
            catch (oca_abuse e) {
                LOG.info("A problem occurred on server while cleaning up file reader. Retry #" + numRetries, e);
                if (numRetries == MAX_NUM_RETRIES) {
                    exception = SDKException.map(e);
                }
                continue;
            }
            catch (SystemException e) {
                LOG.info("A problem occurred while cleaning up file reader. Retry #" + numRetries, e);
                if (numRetries == MAX_NUM_RETRIES) {
                    exception = new SDKException.FileReaderError(e);
                }
                continue;
            }

            // at this point we are done - we have either succeeded or there is
            // nothing we can
            // do and this connection is as good as dead.
            break;
        }

        if (exception != null) {
            throw exception;
        }

    }

    /**
     * Frees the writer, up to five attempts, throwing the failure from the last attempt if all of
     * them fail.
     */
    static void releaseTx(FileSeqWriter writer) throws SDKException
    {

        int numRetries = 0;
        SDKException exception = null;

        while (numRetries++ < MAX_NUM_RETRIES) {
            try {
                writer.free();
            }
            catch (oca_abuse e) {
                LOG.info("A problem occurred on server while releasing file writer. Retry #" + numRetries, e);
                if (numRetries == MAX_NUM_RETRIES) {
                    exception = SDKException.map(e);
                }
                continue;
            }
            catch (SystemException e) {
                LOG.info("A problem occurred while releasing file writer. Retry #" + numRetries, e);
                if (numRetries == MAX_NUM_RETRIES) {
                    exception = new SDKException.FileWriterError(e);
                }
                continue;
            }

            // at this point we are done - we have either succeeded or there is
            // nothing we can
            // do and this connection is as good as dead.
            break;
        }

        if (exception != null) {
            throw exception;
        }
    }

    /**
     * Frees the reader, up to five attempts, throwing the failure from the last attempt if all of
     * them fail.
     */
    static void releaseTx(FileSeqReader reader) throws SDKException
    {
        int numRetries = 0;
        SDKException exception = null;

        while (numRetries++ < MAX_NUM_RETRIES) {
            try {
                reader.free();
            }
            catch (oca_abuse e) {
                LOG.info("A problem occurred on server while releasing file reader. Retry #" + numRetries, e);
                if (numRetries == MAX_NUM_RETRIES) {
                    exception = SDKException.map(e);
                }
                continue;
            }
            catch (SystemException e) {
                LOG.info("A problem occurred while releasing file reader. Retry #" + numRetries, e);
                if (numRetries == MAX_NUM_RETRIES) {
                    exception = new SDKException.FileReaderError(e);
                }
                continue;
            }

            // at this point we are done - we have either succeeded or there is
            // nothing we can
            // do and this connection is as good as dead.
            break;
        }

        if (exception != null) {
            throw exception;
        }
    }

}

/*
 * Servant that lets remote callers pull a local InputStream chunk by chunk. Its public methods are
 * synchronized, so concurrent remote calls are served one at a time on the same stream. Each read
 * or skip records the time of the call, and getLastInvoked exposes it to outside code that tracks
 * idle streams. close deactivates the servant and pins that time to -1, after which updateTime
 * leaves it unchanged.
 */
package com.dranetor.sdk.occa.transport.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA2.ChunkedInputStreamPOA;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.PortableServer.POAPackage.ObjectNotActive;
import com.dranetor.thirdparty.org.omg.PortableServer.POAPackage.WrongPolicy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ChunkedInputStreamImpl extends ChunkedInputStreamPOA {
    private static final ILogger LOG = LoggerManager
            .getLogger("com.dranetor.sdk.occa.transport.internal.ChunkedInputStreamImpl");

    public InputStream m_inStream;

    /**
     * Milliseconds of the most recent read or skip, or -1 once close has run.
     */
    private long m_lastInvoked;

    public ChunkedInputStreamImpl(InputStream in) {
        m_inStream = in;
        m_lastInvoked = System.currentTimeMillis();
    }

    /**
     * Reads at most the smaller of the requested size and the stream's available() count, and
     * returns the count still available afterwards. A size of 0 returns an empty chunk and only
     * reports availability.
     */
    public synchronized int readChunk(int thisChunkMaxSize,
                                      SeqOctetHolder chunk,
                                      StringHolder trailer)
            throws oca_abuse {
        updateTime();
        if (LOG.isDebugEnabled()) {
            LOG.debug("(readChunk:69): chunkMaxSize " + thisChunkMaxSize);
        }
        try {
            int available = m_inStream.available();
            // E.g. a request for 4096 with 10000 available reads 4096, and the call then returns
            // about 5904; a request for 4096 with 100 available reads just 100.
            int size = (thisChunkMaxSize < available) ? thisChunkMaxSize
                    : available;
            byte[] chunkedBytes = new byte[size];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int read = 0;
            while (read < size) {
                int newRead = 0;
                // Each pass reads into the start of the buffer and copies to bos at once, so
                // overwriting earlier bytes is harmless. A read of -1 or 0 ends the loop with the
                // bytes read so far.
                if ((newRead = m_inStream.read(chunkedBytes, 0, size - read)) > 0) {
                    bos.write(chunkedBytes, 0, newRead);
                } else {
                    break;
                }
                read += newRead;

            }
            chunk.value = bos.toByteArray();
            // CORBA cannot marshal a null string, so an unset trailer is sent as an empty one.
            if (trailer.value == null) {
                trailer.value = "";
            }
            return m_inStream.available();
        } catch (IOException ioe) {
            LOG.warn("(readChunk:95): IOException during skip", ioe);
            throw new oca_abuse();
        }

    }

    public synchronized long skip(long numberOfBytes) throws oca_abuse {
        updateTime();
        try {
            long skipedBytes = m_inStream.skip(numberOfBytes);
            return skipedBytes;
        } catch (IOException ioe) {
            LOG.warn("(skip:109): io exception during skip", ioe);
            throw new oca_abuse();
        }

    }

    /**
     * Deactivation comes first; the -1 marker then keeps updateTime from refreshing the time stamp
     * on any later call.
     */
    public synchronized void close() {
        deactivate();
        m_lastInvoked = -1;
    }

    private void deactivate() {

        try {
            // ObjectNotActive and WrongPolicy are only logged, so a repeated close or a servant
            // that was never activated does not throw.
            _default_POA().deactivate_object(_object_id());
        } catch (ObjectNotActive ona) {
            // well, it is ok
            if (LOG.isInfoEnabled()) {
                LOG.info("(deactivate:130) it is OK", ona);
            }
        } catch (WrongPolicy wrongPolicy) {
            if (LOG.isInfoEnabled()) {
                LOG.info("(deactivate:135) this is OK", wrongPolicy);
            }
        }
    }

    private void updateTime() {
        if (m_lastInvoked != -1) {
            m_lastInvoked = System.currentTimeMillis();
        }
    }

    public long getLastInvoked() {
        return m_lastInvoked;
    }

}

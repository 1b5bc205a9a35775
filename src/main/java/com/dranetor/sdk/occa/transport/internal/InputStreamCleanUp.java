/*
 * Keeps a list of chunked input stream servants and closes and drops the ones that have been idle
 * too long, on one background thread. The single shared instance comes from the synchronized
 * getter, whose first call starts the thread. Callers register streams with addStream, while the
 * thread calls cleanUp every 30 seconds. Both lock on the instance, so the list is never changed
 * while a sweep walks it.
 */
package com.dranetor.sdk.occa.transport.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class InputStreamCleanUp implements Runnable
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.transport.internal.InputStreamCleanUp");
    /**
     * Holds ChunkedInputStreamImpl entries and is guarded by the instance lock.
     */
    private List m_inputStreams;
    private static InputStreamCleanUp m_ref;
    private Thread t;
    private static final long EXPIRE_TIME = 5000000L;
    private static final long REPEAT_TIME = 30000L;

    private InputStreamCleanUp()
    {
        this.m_inputStreams = new LinkedList();
        ThreadGroup temp = Thread.currentThread().getThreadGroup();
        ThreadGroup realGroup = temp;
        // climb to the topmost thread group below the root
        for (ThreadGroup ggParent = realGroup.getParent(); null != ggParent && null != ggParent.getParent(); ggParent = realGroup.getParent())
        {
            realGroup = ggParent;
        }
        // A daemon thread does not keep the JVM alive, so the sweeper dies with the process rather
        // than blocking shutdown.
        this.t = new Thread(realGroup, this, "Business Objects - InputStream Clean up");
        this.t.setDaemon(true);
        this.t.start();
    }

    public static synchronized InputStreamCleanUp getInputStreamCleanUpObject()
    {
        // The lock on the getter ensures only one instance, and so only one sweeper thread, is
        // ever created.
        if (m_ref == null)
        {
            m_ref = new InputStreamCleanUp();
        }
        return m_ref;
    }

    public void addStream(ChunkedInputStreamImpl inputStream)
    {
        synchronized (this)
        {
            this.m_inputStreams.add(inputStream);
        }
    }

    private void cleanUp()
    {
        synchronized (this)
        {
            Iterator i = this.m_inputStreams.iterator();
            while (i.hasNext())
            {
                ChunkedInputStreamImpl inputStream = (ChunkedInputStreamImpl)i.next();
                long currentTimeStamp = System.currentTimeMillis();
                // A stream reporting -1 is removed from the list without being closed.
                if (inputStream.getLastInvoked() == -1L)
                {
                    i.remove();
                    LOG.debug("Cleaning up input stream. removed stream");
                }
                else if (currentTimeStamp - inputStream.getLastInvoked() > 5000000L)
                {
                    try
                    {
                        inputStream.close();
                    }
                    catch (Throwable th)
                    {
                        LOG.warn("(cleanUp:84): exception when closing stream", th);
                    }
                    // The entry is removed even when close threw, so a failing stream is not
                    // retried on every sweep.
                    i.remove();
                    LOG.debug("Cleaning up input stream. removed stream");
                }
            }
        }
    }

    @Override
    public void run()
    {
        try
        {
            while (true)
            {
                try
                {
                    // Errors from a sweep are swallowed so the loop keeps running; only an
                    // interrupt ends the thread.
                    this.cleanUp();
                }
                catch (Throwable th)
                {
                }
                Thread.sleep(30000L);
            }
        }
        catch (InterruptedException e)
        {
            if (LOG.isWarnEnabled())
            {
                LOG.warn("run() interrupted msg=" + e.getMessage(), e);
            }
            return;
        }
    }
}

package com.dranetor.celib.synchronization;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 *  Implementation of a simple read/write lock.
 *  It provides the ability to lock for reading or writing (exclusively).
 *  A write lock can be "downgraded" to a read lock without releasing it;
 *  upgrading is not allowed.
 **/
public class RWLock implements IRWLock
{
    private static final int READ = 1;
    private static final int WRITE = 2;

    /**
    * Reference to writers queue
    **/
    private WaitingQueue m_writers;

    /**
    * Reference to readers queue
    **/
    private WaitingQueue m_readers;

    /**
     * Arrival counter shared by both queues; a lower index means earlier arrival and wins when a
     * reader and a writer compete.
     */
    private long m_lastIndex;

    /**
     * Element in the Readers/Writers waiting queue
    **/
    public static class WaitingQueueElement
    {
        /**
        * The index reflects the order in which the element came
        * (and is kept even if the element switches queue on downgrade).
        **/
        final long m_index;

        /**
        * Type of the lock it is waiting for (read or write).
        * Changes when downgrading.
        **/
        int m_lockType;
        
        /**
         * count of times the lock was succesfully accquired by this element
         */
        int m_lockCount;

        /**
         * has this element been acquired ?
         */
        boolean m_granted;
        
        /**
         * Set by remove(); the element stays in the list until purge() or a head/tail scan drops
         * it.
         */
        private boolean m_removable;

        public WaitingQueueElement(long index)
        {
            this(0, index);
        }

        public WaitingQueueElement(int type, long index)
        {
            m_lockType = type;
            m_lockCount = 0;
            m_granted = false;
            m_index = index;
            m_removable = false;
        }
        
    }

    /**
     * Not synchronized itself; RWLock only touches its queues while holding its own monitor.
     */
    public static class WaitingQueue
    {
      
        private LinkedList elements = new LinkedList();

        private int m_removableCount = 0;

        private static final int THRESHOLD = 20;
        public void addTail(WaitingQueueElement e)
        {
            pulse();
            elements.addLast(e);
        }

        /**
         * Marked elements met at the front are discarded along the way; returns null when only
         * marked elements remain.
         */
        public WaitingQueueElement removeHead()
        {
            pulse();
            WaitingQueueElement e;
            int size = elements.size();
            while (size > 0)
            {
                e = (WaitingQueueElement)elements.removeFirst();
                if (!e.m_removable)
                {
                    return e;
                }
                size--;
                m_removableCount--;
            }
            return null;
        }

        /**
         * Marked elements at the front are dropped, so the result is always a live element or
         * null.
         */
        public WaitingQueueElement head()
        {
            pulse();
            WaitingQueueElement e;
            int size = elements.size();
            while (size > 0)
            {
                e = (WaitingQueueElement)elements.getFirst();
                if (!e.m_removable)
                {
                    return e;
                }
                elements.removeFirst();
                size--;
                m_removableCount--;
            }
            return null;
        }

        public WaitingQueueElement tail()
        {
            pulse();
            WaitingQueueElement e;
            int size = elements.size();
            while (size > 0)
            {
                e = (WaitingQueueElement)elements.getLast();
                if (!e.m_removable)
                {
                    return e;
                }
                elements.removeLast();
                size--;
                m_removableCount--;
            }
            return null;
        }

        public WaitingQueueElement removeTail()
        {
            pulse();
            WaitingQueueElement e;
            int size = elements.size();
            while (size > 0)
            {
                e = (WaitingQueueElement)elements.removeLast();
                if (!e.m_removable)
                {
                    return e;
                }
                size--;
                m_removableCount--;
            }
            return null;
        }

        public void addHead(WaitingQueueElement element)
        {
            pulse();
            elements.addFirst(element);
        }

        // we can't simply remove an element because it involves an iteration ( O(n) )
        // So we mark the element for deletion, the removal will occur if needed
        // during another operation.
        public void remove(WaitingQueueElement e)
        {
            e.m_removable = true;
            m_removableCount++;
            pulse();
        }
        
        /**
         * Every queue operation may trigger a purge.
         */
        private void pulse()
        {
            purge();
            
        }
        
        /**
         * Purges when more than 20 elements are marked or marked ones exceed half the list, e.g. 6
         * marked of 10; the counter then restarts at 0.
         */
        private void purge()
        {
            // purge marked elements once there are enough of them
            if ((m_removableCount > THRESHOLD) || (m_removableCount > (elements.size()/2)))
            {
                Iterator iter = elements.iterator();
                
                while (iter.hasNext())
                {
                    WaitingQueueElement element= (WaitingQueueElement)iter.next();
                    if (element.m_removable)
                    {
                        iter.remove();
                    }
                }
                m_removableCount = 0;
            }
        }
    }

    /**
     * To keep track of the locks acquired
     */
    private static ThreadLocal s_elements = new ThreadLocal();

    /**
    * Constructs the lock
    **/
    public RWLock()
    {
        m_writers = new WaitingQueue();
        m_readers = new WaitingQueue();

        // start as low as possible, above the Long.MIN_VALUE sentinel, to avoid a wrap around.
        m_lastIndex = -(0x7FFFFFFFFFFFFFFFL);

    }

    /**
     * @see IRWLock#forReading()
     */
    public boolean forReading() throws SynchronizationException
    {
        return forReading(-1);
    }
    /**
     * @see IRWLock#forReading(int)
     */
    public boolean forReading(int waitTime) throws SynchronizationException
    {
        // -1 waits without limit, 0 tries once, a positive value is a limit in milliseconds;
        // anything below -1 is rejected.
        if (waitTime < -1)
        {
            throw new SynchronizationException.InvalidWaitTime(waitTime);
        }
        WaitingQueueElement element = null;
        // Per-thread map from lock to this thread's element, shared by all RWLock instances; it
        // makes acquisition reentrant and lets release() find the element without the monitor.
        Map elements = (Map)s_elements.get();
        if (elements!=null)
        {
            element = (WaitingQueueElement)elements.get(this);
        }
        // if we already have the lock, just increment the ref count and get out
        if ( element != null && element.m_lockCount > 0 )
        {
            // Taken without the monitor since the element belongs to this thread; a thread holding
            // the write lock also lands here and only raises its write count.
            element.m_lockCount++;
            return true;
        }

        synchronized(this)
        {
            // create it
            if (element == null)
            {
                if (elements == null)
                {
                    elements = new HashMap();
                    s_elements.set(elements);
                }
                // The index is taken at arrival and never changes, even across a downgrade.
                element =  new WaitingQueueElement(READ, m_lastIndex++);
                elements.put(this, element);

                // Add it to the tail of the queue.
                m_readers.addTail(element);
            }

            // find out if there are any writers waiting that might pre-empt us
            long index = element.m_index;
            long startTime = System.currentTimeMillis();
            do
            {
                long nextWriter = Long.MIN_VALUE;
                WaitingQueueElement nextWriterElement = m_writers.head();
                if (nextWriterElement != null)
                {
                    nextWriter = nextWriterElement.m_index;
                }

                // if no writers are waiting, or if they should wait behind us, then get the lock.
                if (nextWriter == Long.MIN_VALUE || nextWriter > index)
                {
                    // A reader waits only for a writer that arrived earlier; a granted writer
                    // stays at the head of m_writers until release or downgrade, which keeps later
                    // readers out.
                    element.m_lockCount++;
                    element.m_granted = true;
                    return true;
                }

                // ensure we aren't immediate returning (if 0 wait time)
                if (waitTime == 0)
                {
                    // remove it from the queue
                    elements.remove(this);
                    // With waitTime 0 the monitor was held since addTail, so the tail is still
                    // this element.
                    m_readers.removeTail();

                    return false;
                }

                // wait until notified or the wait time runs out
                try
                {
                    if (waitTime == -1)
                    {
                        wait();
                    }
                    else
                    {
                        // abs() tolerates a clock step back; max(1, ...) keeps the timeout
                        // positive, since wait(0) would wait without limit.
                        long delta = Math.abs(System.currentTimeMillis() - startTime);
                        wait(Math.max(1, waitTime - delta));
                    }
                }
                catch (InterruptedException ex)
                {
                    // ignored; the loop checks again
                }
            }
            while ( waitTime == -1 || (startTime + waitTime) > System.currentTimeMillis() );

            // exit gracefully by falling thru.
            elements.remove(this);
            // Timed out: the element is only marked; notifyAll lets waiters blocked behind it
            // recheck.
            m_readers.remove(element);
            notifyAll();

            return false;
        }
    }

    public boolean forWriting() throws SynchronizationException
    {
        return forWriting(-1);
    }

    /**
     * @see IRWLock#forWriting(int)
     */
    public boolean forWriting(int waitTime) throws SynchronizationException
    {
        if (waitTime < -1)
        {
            throw new SynchronizationException.InvalidWaitTime(waitTime);
        }
        WaitingQueueElement element = null;
        Map elements = (Map)s_elements.get();
        if (elements!=null)
        {
            element = (WaitingQueueElement)elements.get(this);
        }
        // if we already have the lock, just increment the ref count and get out
        if ( element != null &&  element.m_granted == true )
        {
            // A held read lock, including one from a downgrade, can never become a write lock
            // here.
            if (element.m_lockType == READ)
            {
                throw new SynchronizationException.UpgradeNotAllowed();
            }
            else
            {
                element.m_lockCount++;
                return true;
            }
        }

        synchronized(this)
        {
            if (element == null)
            {
                if (elements == null)
                {
                    elements = new HashMap();
                    s_elements.set(elements);
                }
                element =  new WaitingQueueElement(WRITE, m_lastIndex++);
                elements.put(this, element);
                //  Put the element into the queue
                m_writers.addTail(element);
            }
            // Find out if there are any readers waiting that might pre-empt us
            // And if we are at the head of the writers queue
            long index = element.m_index;
            long startTime = System.currentTimeMillis();
            do
            {
                WaitingQueueElement nextReaderElement = m_readers.head();
                long nextReader = Long.MIN_VALUE;
                if (nextReaderElement != null)
                {
                    nextReader = nextReaderElement.m_index;
                }

                // if no readers are waiting, or if they should wait behind us,
                // then get the lock (only if we are at the head of the queue)
                if ((nextReader == Long.MIN_VALUE || nextReader > index)
                    && (m_writers.head() == element))
                {
                    // A writer needs both no earlier reader queued or holding, since granted
                    // readers stay in m_readers until release, and to be head of m_writers, so
                    // writers go one at a time in arrival order.
                    element.m_lockCount++;
                    element.m_granted = true;
                    return true;
                }
                // ensure we aren't immediate returning (if 0 wait time)
                if (waitTime == 0)
                {
                    // remove it from the queue
                    elements.remove(this);
                    // As on the read path, nothing could be added behind this element while the
                    // monitor was held.
                    m_writers.removeTail();

                    return false;
                }
                // wait until notified or the wait time runs out
                try
                {
                    if (waitTime == -1)
                    {
                        wait();
                    }
                    else
                    {
                        long delta = Math.abs(System.currentTimeMillis() - startTime);
                        wait(Math.max(1, waitTime - delta));
                    }
                }
                catch (InterruptedException ex)
                {
                    // ignored; the loop checks again
                }
            }
            while( ( waitTime == -1 || (startTime + waitTime) > System.currentTimeMillis()) == true );

            // exit gracefully by falling thru.
            elements.remove(this);
            m_writers.remove(element);
            notifyAll();

            return false;
        }

    }

    /**
     * @see IRWLock#upgrade()
     */
    public boolean upgrade() throws SynchronizationException
    {
        return upgrade(-1);
    }

    /**
     * @see IRWLock#upgrade(int)
     */
    public boolean upgrade(int waitTime) throws SynchronizationException
    {
        throw new SynchronizationException.UpgradeNotAllowed();
    }


    /**
     * @see IRWLock#downgrade()
     */
    public boolean downgrade() throws SynchronizationException
    {
        WaitingQueueElement element = null;
        Map elements = (Map)s_elements.get();
        if (elements!=null)
        {
            element = (WaitingQueueElement)elements.get(this);
        }
        if (element == null)
        {
            // Downgrading on a thread with no element for this lock fails; on a read lock it
            // changes nothing and returns true.
            throw new SynchronizationException.LockNotHeld();
        }

        if (element.m_lockType == WRITE)
        {
            synchronized(this)
            {
                // A granted writer is the head of m_writers, so removeHead takes this element. It
                // moves to the front of m_readers with its old index, so later writers still wait
                // behind it; lock counts carry over unchanged.
                element.m_lockType = READ;
                // move from writers to readers
                // note: the index remains the same!
                m_writers.removeHead();
                m_readers.addHead(element);
                // Readers that arrived after this writer were blocked by its index and may now
                // proceed.
                notifyAll();
            }
        }
        return true;
    }

    /**
     * @see IRWLock#release()
     */
    public void release() throws SynchronizationException
    {
        WaitingQueueElement e = null;
        Map elements = (Map)s_elements.get();
        if (elements!=null)
        {
            e = (WaitingQueueElement)elements.get(this);
        }
        // try to remove it and if not there, barf!

        if (e == null)
        {
            throw new SynchronizationException.LockNotHeld();
        }
        // decrement the ref count
        if (--e.m_lockCount != 0)
        {
            // Nested acquisitions each need their own release; only the last one leaves the
            // queues.
            return;
        }

        // The map is this thread's own, so it is changed without the monitor.
        elements.remove(this); // don't need this anymore

        // try to free the resources for the waiting lists
        synchronized (this)
        {
            if (e.m_lockType == READ)
            {
                m_readers.remove(e);
            }
            else
            {
                m_writers.remove(e);
            }
            // Readers and writers wait on the same monitor, so all are woken to recheck.
            notifyAll();
        }
    }
}

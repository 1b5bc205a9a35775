package com.dranetor.celib.synchronization;

/**
 * A read/write lock held by threads: many readers or one writer.
 */
public interface IRWLock
{
    /** Waits for a read lock. */
    boolean forReading() throws SynchronizationException;

    /** Waits up to waitTime milliseconds for a read lock; @return whether it was granted */
    boolean forReading(int waitTime) throws SynchronizationException;

    /** Waits for the write lock. */
    boolean forWriting() throws SynchronizationException;

    /** Waits up to waitTime milliseconds for the write lock; @return whether it was granted */
    boolean forWriting(int waitTime) throws SynchronizationException;

    /** Turns the read lock held into the write lock. */
    boolean upgrade() throws SynchronizationException;

    /**
     * Like upgrade(), but waits up to waitTime milliseconds; the result tells whether the write
     * lock was granted.
     */
    boolean upgrade(int waitTime) throws SynchronizationException;

    /** Turns the write lock held into a read lock. */
    boolean downgrade() throws SynchronizationException;

    /** Releases the lock held by the calling thread. */
    void release() throws SynchronizationException;
}

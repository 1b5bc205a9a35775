package com.dranetor.celib.synchronization;

import com.dranetor.celib.exception.AbstractException;

/**
 * Thrown on a misuse of a lock. The messages are in SynchronizationExceptionResources.
 */
public class SynchronizationException extends AbstractException
{
    private static final long serialVersionUID = 1L;

    /**
     * Protected, so only the nested kinds below are built.
     */
    protected SynchronizationException(String[] messageParams)
    {
        // No cause is passed; the parameters fill the message text from the resources.
        super(messageParams, null, 0);
    }

    /** A wait time below zero was given. */
    public static class InvalidWaitTime extends SynchronizationException
    {
        private static final long serialVersionUID = 1L;

        public InvalidWaitTime(int waitTime)
        {
            // The rejected time becomes the message parameter.
            super(new String[] { Integer.toString(waitTime) });
        }
    }

    /** The thread asked for a lock it may not upgrade to. */
    public static class UpgradeNotAllowed extends SynchronizationException
    {
        private static final long serialVersionUID = 1L;

        public UpgradeNotAllowed()
        {
            // No message parameters: the resource text stands alone.
            super(null);
        }
    }

    /** The thread released or changed a lock it doesn't hold. */
    public static class LockNotHeld extends SynchronizationException
    {
        private static final long serialVersionUID = 1L;

        public LockNotHeld()
        {
            super(null);
        }
    }
}

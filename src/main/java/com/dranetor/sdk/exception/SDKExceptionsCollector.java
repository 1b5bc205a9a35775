package com.dranetor.sdk.exception;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the exceptions of the operations of a batch: one exception is reported as itself,
 * several as an {@link SDKBatchException} holding them all.
 */
public class SDKExceptionsCollector
{
    /**
     * Keeps the exceptions in the order they were collected.
     */
    private final List<SDKException> m_exceptions = new ArrayList<SDKException>();

    public void collect(SDKException e)
    {
        // Null is ignored, so it never counts in size().
        if (e != null)
            m_exceptions.add(e);
    }

    public int size()
    {
        return m_exceptions.size();
    }

    /** @return the exception reporting the collected ones; null when none was collected */
    public SDKException getAssembleExceptions()
    {
        if (m_exceptions.isEmpty())
            return null;
        if (m_exceptions.size() == 1)
            return m_exceptions.get(0);
        return new SDKBatchException(m_exceptions);
    }

    /** Throws the exception reporting the collected ones, if any. */
    public void close() throws SDKException
    {
        // Throws nothing when none were collected. The list is not cleared, so a second close
        // throws again.
        SDKException e = getAssembleExceptions();
        if (e != null)
            throw e;
    }
}

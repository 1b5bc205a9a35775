package com.dranetor.sdk.occa.security.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchExOperations;
import com.dranetor.sdk.exception.SDKException;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects submitted input chunks while the batch is active and hands them to the processor in one
 * call when processing runs.
 */
class BatchHelper
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.security.internal.BatchHelper");
    private List m_input;
    private List m_output;

    // services needed
    private SessionBatchExOperations m_batchStub;
    private boolean m_isActive;
    private BatchOutputListener m_listener;
    private BatchInputProcessor m_processor;

    /**
     * The processor is mandatory and rejected when null; the listener may be null and is then
     * skipped.
     */
    BatchHelper(SessionBatchExOperations batchStub, BatchInputProcessor processor, BatchOutputListener listener) throws SDKException
    {
        if (processor == null)
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug("The batch input processor cannot be null");
            }
            throw new SDKException.InvalidArg();
        }
        m_processor = processor;
        m_input = new ArrayList();

        m_batchStub = batchStub;
        m_listener = listener;
    }

    /**
     * Submit an input, and process it immediately if necessary.
     * 
     * @param chunk chunk of input
     * @return a value indicating the submission and result of the batch operation.
     * @throws SDKException processing error
     */
    public int submit(Object chunk) throws SDKException
    {
        // The chunk is always queued, even when it is processed at once below.
        m_input.add(chunk);

        // When the batch is not active each submit is processed immediately, so a single chunk
        // becomes a one-item batch.
        if (!isActive())
        {
            try
            {
                process();
            }
            finally
            {
                // The clear runs in finally, so a failing process still drops the queued input and
                // leaves the batch inactive.
                clear();
            }
            return 0;
        }

        // A return of 2 means the chunk is queued for later; 0 means it was processed now.
        return 2; // batch on
    }

    /**
     * Clear the input and deactivate the batch.
     */
    public void clear()
    {
        m_input.clear();
        m_isActive = false;
    }

    /**
     * @return the list of input that is pending processing.
     */
    public List input()
    {
        // This is the live list, so the processor reads pending chunks through it and a later
        // clear empties it.
        return m_input;
    }

    /**
     * Is the batch helper waiting for more input before processing it?
     * 
     * @return <code>true</code> if waiting for input, <code>false</code> if input
     *         can be processed.
     */
    public boolean isActive()
    {
        return m_isActive;
    }

    /**
     * @return output from the last input process, or <code>null</code> if no
     *         input has been processed yet.
     */
    public List output()
    {
        // Output is kept across clear, so it still holds the last result after the input has been
        // reset.
        return m_output;
    }

    /**
     * Processes the pending input, notifies the listener and deactivates the batch.
     * 
     * @throws SDKException if no processor is set or processing fails
     */
    public void process() throws SDKException
    {
        if (m_processor == null)
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug("The batch input processor cannot be null");
            }
            throw new SDKException.InvalidArg();
        }

        // With no pending input, the previous output and the listener are left alone; only the
        // active flag is reset.
        if (m_input.size() > 0)
        {
            m_output = m_processor.batchProcess(this);
            if (m_listener != null)
            {
                // The listener runs before clear, so it can still see both the input and the new
                // output.
                m_listener.batchOutput(this);
            }
            clear();
        }

        m_isActive = false;
    }

    /**
     * Sets a flag on whether we should continue to batch the input.
     * 
     * @param active a flag to determine if we could continue batch the output
     */
    public void setActive(boolean active)
    {
        m_isActive = active;
    }

    // should be working with the BatchHelper.
    interface BatchOutputListener
    {
        void batchOutput(BatchHelper helper) throws SDKException;
    }

    // should be working with the BatchHelper to read input, actually processing
    // the input and filling the output buffer
    interface BatchInputProcessor
    {

        List batchProcess(BatchHelper helper) throws SDKException;
    }

}

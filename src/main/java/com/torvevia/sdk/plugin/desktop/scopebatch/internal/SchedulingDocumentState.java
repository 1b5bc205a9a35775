/*
 * Reads and writes a source document ID and a scheduling status straight through to one property
 * bag; assumeProperties moves the state into another bag and copy exports it.
 */
package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.torvevia.sdk.plugin.desktop.scopebatch.ISchedulingDocumentState;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Represents a scheduling document state.
 * 
 */
class SchedulingDocumentState implements ISDKElement, ISchedulingDocumentState
{
    /**
     * Replaced by assumeProperties, so setters always write to whichever bag was handed over last.
     */
    private PropertyBag m_bag;

    public SchedulingDocumentState(PropertyBag bag)
    {
        m_bag = bag;
    }

    public int getSourceDocumentID()
    {
        Integer sourceDocumentID = new Integer(m_bag.getInt(PropertyIDs.SI_SOURCE_DOC_ID));

        if (sourceDocumentID != null)
        {
            return sourceDocumentID.intValue();
        }
        else
        {
            return 0;
        }
    }

    public void setSourceDocumentID(int sourceDocumentID)
    {
        m_bag.setProperty(PropertyIDs.SI_SOURCE_DOC_ID, sourceDocumentID);
    }

    public int getStatus()
    {
        Integer status = new Integer(m_bag.getInt(PropertyIDs.SI_SCHEDULING_STATUS));

        if (status != null)
        {
            return status.intValue();
        }
        else
        {
            return 0;
        }
    }

    public void setStatus(int status) throws SDKException
    {
        // Validation runs before the write, so a status rejected with an exception leaves the
        // stored value unchanged.
        StateHelper.verifyValidStatus(status);
        m_bag.setProperty(PropertyIDs.SI_SCHEDULING_STATUS, status);
    }

    public void assumeProperties(IProperties destinationBag)
    {
        // Entries are copied first so the current values survive the switch; the destination must
        // be a PropertyBag, or the cast throws ClassCastException after the copy has already
        // happened.
        destinationBag.putAll(m_bag);
        m_bag = (PropertyBag) destinationBag;
    }

    public void copy(IProperties properties)
    {
        properties.putAll((IProperties) m_bag);
    }
}

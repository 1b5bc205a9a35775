package com.dranetor.sdk.plugin.destination.smtp.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.destination.common.IDestinationOutputByDocs;
import com.dranetor.sdk.plugin.destination.common.internal.AbstractDestinationOutputByDocs;
import com.dranetor.sdk.plugin.destination.smtp.IAttachment;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.List;

/**
 * This is the internal implementation of an IDestinationOutputByDocs list for the SMTP Destination.
 * This class provides the implementation for a collection of "per Object" SMTP attachment lists.
 * That is, attachments are enabled on a "per Object" basis.
 *
 * @see Attachments
 */

public class AttachmentsByDocs extends AbstractDestinationOutputByDocs<IAttachment, Attachments>
implements List<Attachments>, IDestinationOutputByDocs<IAttachment, Attachments>
{
    // ----- Nested Types -----

    // ----- Member Data -----

    // ----- Constructors -----
    /**
     * Create a "per Object" SMTP attachment collection based on the given property bag.
     */
    public AttachmentsByDocs(PropertyBag _bag)
    {
        // Each entry is one per-document Attachments list; SI_ID names the source document it
        // belongs to.
        super(_bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_ID, true, false);
    }

    // ----- Method Implementation -----

    // ----- Interface Implementation - AbstractDestinationOutputByDocs<..> implementation -----

    /**
     * This method materializes an sdk object for position "index" in the collection
     * This method MUST be implemented on all collections created.
     */
    protected Attachments createCollectionObject(int index)
    {
        // materialize the appropraite sdk object
        // index is 0 based
        return new Attachments((PropertyBag) m_bag.get(index), true);
    }

    // ----- End Implementation -----

} // end class AttachmentsByDocs

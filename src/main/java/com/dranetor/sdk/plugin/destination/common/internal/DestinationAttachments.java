/*
 * Lists HTML attachments held in a property bag, with the count under SI_TOTAL and each attachment
 * as a nested bag. The same class serves as a per-document list for
 * AbstractDestinationOutputByDocs-style collections, carrying the source document ID read from the
 * bag.
 */
package com.dranetor.sdk.plugin.destination.common.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.destination.common.IDestinationAttachment;
import com.dranetor.sdk.plugin.destination.common.IDestinationAttachments;
import com.dranetor.sdk.plugin.destination.common.IDestinationOutputPerDoc;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Implementation of a list of attachments
 */
public class DestinationAttachments extends AbstractSDKList<IDestinationAttachment> implements IDestinationAttachments,
        IDestinationOutputPerDoc<IDestinationAttachment>
{

    public DestinationAttachments(PropertyBag bag)
    {
        this(bag, false);
    }

    /**
     * With isPerDoc false the source document ID is left at 0.
     */
    public DestinationAttachments(PropertyBag bag, boolean isPerDoc)
    {
        super(bag, PropertyIDs.SI_TOTAL, null, false, false);
        if (isPerDoc)
        {
            m_srcDocID = bag.getInt(PropertyIDs.SI_ID);
        }
    }

    @SuppressWarnings("unchecked")
    public IDestinationAttachment add(String mimeType, String embedName)
    {
        // Both values go into the new nested bag before the wrapper exists, so a fresh
        // attachment's getters find them at once.
        PropertyBag propBag = m_bag.add(null, Property.BAG).getPropertyBag();
        propBag.addItem(PropertyIDs.SI_MIMETYPE, mimeType, 0);
        propBag.addItem(PropertyIDs.SI_EMBED_NAME, embedName, 0);
        return addNewObjectToCollection();

    }

    @Override
    protected IDestinationAttachment createCollectionObject(int index)
    {
        // The wrapper shares the bag at this index, so its setters change the stored list
        // directly.
        return new DestinationAttachment((PropertyBag) m_bag.get(index));
    }

    /**
     * Set only by the per-document constructor; otherwise it stays 0.
     */
    private int m_srcDocID;

    public int getSourceDocID()
    {
        return m_srcDocID;
    }

}

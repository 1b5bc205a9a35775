package com.dranetor.sdk.plugin.destination.smtp.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.destination.common.IDestinationOutputPerDoc;
import com.dranetor.sdk.plugin.destination.smtp.IAttachment;
import com.dranetor.sdk.plugin.destination.smtp.IAttachments;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 *
 * This is the internal implementation of a collection of {@link IAttachment} SMTP attachment
 * internal objects.
 *
  */

class Attachments extends AbstractSDKList<IAttachment>
implements IAttachments, IDestinationOutputPerDoc<IAttachment>
{
    // ----- Nested Types -----

    // ----- Member Data -----

    // this is the ID of the source document that this output target applies to
    // (only valid for per doc lists)
    private int m_srcDocID;    // Valid only in per doc list

    // ----- Constructors -----

    /**
     * This constructor is used when this object is along side the ISMTPOptions properties
     */
    Attachments(PropertyBag bag)
    {
        // A top-level list has no source document, so the source document ID is left at 0.
        this(bag, false);
    }

    /**
     * This constructor is used when this object is the collection from within a ListBySource
     */
    Attachments(PropertyBag bag, boolean isPerDoc)
    {
        // Item count is kept in SI_TOTAL of the given bag; each item is one sub bag holding a mime
        // type and an embed name.
        super(bag, PropertyIDs.SI_TOTAL, null, false, false);
        if (isPerDoc)
        {
            // Only per-document lists read SI_ID; the bag is expected to carry that ID when
            // isPerDoc is true.
            m_srcDocID = bag.getInt(PropertyIDs.SI_ID);
        }
    }

    // ----- Method Implementation -----

    // ----- Interface Implementation -----

    /** This method adds a new SMTP {@link IAttachment} object to the collection. */
    public IAttachment add(String strMimeType, String strEmbedName)
    {
        Property prop = m_bag.add(null, Property.BAG);
        // Both properties are written into the new sub bag before the collection object is
        // materialized, so the Attachment built for it sees them at once.
        PropertyBag sub = prop.getPropertyBag();
        sub.addItem(PropertyIDs.SI_MIMETYPE, strMimeType, 0);
        sub.addItem(PropertyIDs.SI_EMBED_NAME, strEmbedName, 0);
        // The returned object wraps the sub bag just added, so later setters on it change the
        // stored item.
        return addNewObjectToCollection();
    }

    // ----- Base Class Implementation -----

    /**
     * This method materializes an sdk object for position "index" in the collection
     * This method MUST be implemented on all collections created.
     */
    protected IAttachment createCollectionObject(int index)
    {
        // materialize the appropraite sdk object
        // index is 0 based
        return new Attachment((PropertyBag) m_bag.get(index));
    }

    // ----- Interface IDestinationOutputPerDoc<..> Implementation -----

    /**
     * Return the ID (document ID) of the source summary object that this output target is for.
     * (The semantics here are "per object".) Only valid if an IDestinationOutputByDoc list.
     */
    public int getSourceDocID()
    {
        // Returns 0 for a list not built as a per-document list.
        return m_srcDocID;
    }

    // ----- End Implementation -----

} // end class Attachments

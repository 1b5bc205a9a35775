package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IAlertDeliveryAttachment;
import com.torvevia.sdk.plugin.desktop.common.IAlertDeliveryAttachments;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * AlertDeliveryAttachments is a collection of attachment.
 */
public class AlertDeliveryAttachments extends AbstractSDKList<IAlertDeliveryAttachment> implements IAlertDeliveryAttachments
{
    /**
     * Constructor
     */
    AlertDeliveryAttachments(PropertyBag bag)
    {
        super(bag, PropertyIDs.SI_TOTAL, null, false, false);
    }

    /**
     * Add a new <b>AlertDeliveryAttachment </b> to this list
     * 
     * @param mimeType mime type
     * @param embedName attachment name
     * @return <b> AlertDeliveryAttachment </b> added to this list
     */
    public IAlertDeliveryAttachment add(String mimeType, String embedName)
    {
        // Each attachment is a new nested bag appended to the list, holding only its mime type and
        // embed name.
        PropertyBag propBag = m_bag.add(null, Property.BAG).getPropertyBag();
        propBag.addItem(PropertyIDs.SI_MIMETYPE, mimeType, 0);
        propBag.addItem(PropertyIDs.SI_EMBED_NAME, embedName, 0);
        // Creates the wrapper for the newly appended bag so the returned object edits the stored
        // entry.
        return addNewObjectToCollection();
    }

    /**
     * Wraps the stored bag at this index; no copy is made.
     */
    protected IAlertDeliveryAttachment createCollectionObject(int index)
    {
        return new AlertDeliveryAttachment((PropertyBag) m_bag.get(index));
    }
}

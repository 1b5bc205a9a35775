/*
 * Describes the item a StreamWork schedule posts, keeping its name and description in a property
 * bag that is also handed to the attachment base class. Because of that, getAttachments returns
 * the item itself.
 */
package com.dranetor.sdk.plugin.destination.streamwork.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.destination.common.IDestinationAttachments;
import com.dranetor.sdk.plugin.destination.common.internal.DestinationAttachments;
import com.dranetor.sdk.plugin.destination.streamwork.IStreamWorkItem;
import com.dranetor.sdk.properties.internal.PropertyIDs;

class StreamWorkItem extends DestinationAttachments
    implements IStreamWorkItem
{

    public StreamWorkItem(PropertyBag props)
    {
        super(props);
        // The same bag is kept here for name and description, so both this class and the
        // superclass work on one bag.
        m_props = props;
    }

    public void setName(String value)
    {
        m_props.setProperty(PropertyIDs.SI_NAME, value);
    }

    public String getName()
    {
        return m_props.getString(PropertyIDs.SI_NAME);
    }

    public void setDescription(String value)
    {
        m_props.setProperty(PropertyIDs.SI_DESCRIPTION, value);
    }

    public String getDescription()
    {
        return m_props.getString(PropertyIDs.SI_DESCRIPTION);
    }

    public IDestinationAttachments getAttachments()
        throws SDKException
    {
        // The item is its own attachment collection, so no separate object is created.
        return this;
    }

    private PropertyBag m_props;
}

/*
 * Exposes the owner's user ID of an inbox container, read from the SI_INBOX_USER property, whose
 * nested bag is read as an array of user IDs.
 */
package com.torvevia.sdk.plugin.desktop.inbox.internal;

import com.torvevia.sdk.plugin.desktop.inbox.IInbox;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractContainer;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * This implementation of Inbox only offers the getUserID method to provide compatibility with
 * the InfoStore plugin model.
 */
class Inbox extends AbstractContainer implements IInbox {

    Inbox() {
        super();
    }

    public int getUserID() throws SDKException {
        Property prop = (Property) properties().get(PropertyIDs.SI_INBOX_USER);
        if (prop != null) {
            PropertyBag bag = prop.getPropertyBag();
            PropertyArrayHelper bagArr = new PropertyArrayHelper(bag, PropertyIDs.SI_TOTAL,
                    new Integer(0));
            // Only a single-entry array yields an ID; for example, one entry of 12 returns 12. A
            // missing property, an empty array or one with two or more entries all fall through to
            // PropertyNotFound.
            if (bagArr.size() == 1) {
                return (int) ((Integer) bagArr.get(0));
            }
        }
        throw new SDKException.PropertyNotFound(PropertyIDs.SI_INBOX_USER);
    }

}

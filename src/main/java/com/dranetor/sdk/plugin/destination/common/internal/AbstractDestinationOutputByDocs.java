/*
 * Keeps per-document output entries in a property-bag-backed list, one nested bag per source
 * document tagged with its ID under SI_ID. addDoc is the only way shown to create an entry, and it
 * reuses an existing one, so each document ID gets at most one entry.
 */
package com.dranetor.sdk.plugin.destination.common.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.destination.common.IDestinationOutputByDocs;
import com.dranetor.sdk.plugin.destination.common.IDestinationOutputPerDoc;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public abstract class AbstractDestinationOutputByDocs<P, E extends IDestinationOutputPerDoc<P>> extends
        AbstractSDKList<E> implements IDestinationOutputByDocs<P, E>
{

    public AbstractDestinationOutputByDocs(PropertyBag bag, Integer countID, Integer keyID, boolean useKeyID,
            boolean readonly)
    {
        super(bag, countID, keyID, useKeyID, readonly);

    }

    private static final ILogger LOG = LoggerManager
            .getLogger("com.dranetor.sdk.plugin.destination.common.internal.AbstractDestinationFilesByDocs");

    @SuppressWarnings("unchecked")
    public E addDoc(int docId)
    {
        // A repeated ID returns the existing entry, so calling addDoc twice for one document adds
        // nothing the second time.
        E doc = getDoc(docId);
        if (doc != null)
        {
            return doc;
        }
        // A new nested bag is appended to the shared array and given the document ID first, then
        // the base list is asked to add a wrapper for it.
        PropertyBag propBag = m_bag.add(null, Property.BAG).getPropertyBag();
        propBag.addItem(PropertyIDs.SI_ID, docId, 0);
        return addNewObjectToCollection();
    }

    @SuppressWarnings("unchecked")
    public E getDoc(int docId)
    {
        return get(Integer.valueOf(docId));
    }

    public boolean removeDoc(int docId)
    {
        // Boxing the ID picks List's remove(Object) rather than the positional remove(int).
        return remove(Integer.valueOf(docId));
    }

}

/*
 * List of per-document option bags, keyed by each bag's SI_ID value through the base list and
 * wrapped as OptionsPerDoc elements. addDoc creates a bag only for an unseen document ID, and
 * getDoc and removeDoc look documents up by the boxed ID.
 */
package com.dranetor.sdk.plugin.destination.managed.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.destination.managed.IOptionsByDocs;
import com.dranetor.sdk.plugin.destination.managed.IOptionsPerDoc;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/*package*/class OptionsByDocs
    extends AbstractSDKList<IOptionsPerDoc>
    implements IOptionsByDocs
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.destination.managed.internal.OptionsByDocs");

    OptionsByDocs(PropertyBag bag)
    {
        super(bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_ID, true, false);
    }

    protected IOptionsPerDoc createCollectionObject(int idx)
    {
        return new OptionsPerDoc((PropertyBag)m_bag.get(idx));
    }

    public IOptionsPerDoc addDoc(int docID)
    {
        // An existing entry is returned unchanged, so adding the same document ID twice yields one
        // bag.
        OptionsPerDoc opts = (OptionsPerDoc)getDoc(docID);
        if (opts != null)
        {
            return opts;
        }
        Property prop = m_bag.add(null, Property.BAG);
        PropertyBag bag = prop.getPropertyBag();
        // SI_ID is set before the bag is registered, so the wrapped element carries its key from
        // the start.
        bag.addItem(PropertyIDs.SI_ID, docID, 0);
        return addNewObjectToCollection();
    }

    public boolean removeDoc(int docID)
    {
        Integer nDocID = new Integer(docID);
        return super.remove(nDocID);
    }

    public IOptionsPerDoc getDoc(int docID)
    {
        Integer nDocID = new Integer(docID);
        return super.get(nDocID);
    }
}

/*
 * Exposes the file names stored in a property bag as a List of strings, with the element count
 * kept under SI_TOTAL by the base list. When built for one source document, it also records that
 * document's ID from the bag's SI_ID value, which DestinationFilesByDocs uses for each
 * per-document sub-bag.
 */
package com.dranetor.sdk.plugin.destination.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.destination.common.IDestinationOutputPerDoc;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.List;

public class DestinationFiles extends AbstractSDKList<String>
    implements List<String>, IDestinationOutputPerDoc<String>
{
    // The source doc id of this list of file names.
    private int m_srcDocID;

    public DestinationFiles(PropertyBag bag)
    {
        this(bag, false);
    }

    public DestinationFiles(PropertyBag bag, boolean perDoc)
    {
        super(bag, PropertyIDs.SI_TOTAL, null, false, false);
        if (perDoc)
        {
            // Without perDoc the source document ID stays 0.
            m_srcDocID = bag.getInt(PropertyIDs.SI_ID);
        }
    }

    public boolean add(String obj)
    {
        m_bag.add(obj);
        addNewObjectToCollection();
        return true;
    }

    protected String createCollectionObject(int idx)
    {
        return (String)m_bag.get(idx);
    }

    /**
     * @return Returns the SourceDocID.
     */
    public int getSourceDocID()
    {
        return m_srcDocID;
    }

}

package com.dranetor.sdk.plugin.desktop.user.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.pluginmgr.internal.PluginMgrFactory;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.user.IRecentDocument;
import com.dranetor.sdk.plugin.desktop.user.IRecentDocuments;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Date;
import java.util.Iterator;

/**
 * Implementation of the IRecentDocuments interface.
 *
 * Warning: This class is internal and SUBJECT to CHANGE WITHOUT NOTICE.
 */

class RecentDocuments extends AbstractSDKList implements IRecentDocuments
{
    // hard default
    static final int defaultMax = 5;

    private PropertyBag m_basebag = null;
    ISecuritySession m_session = null;

    /**
     * @param sess The session to attach to.
     * @param basebag The list to represent.
     * @param type The type of documents stored in this list (opened, sent
     *            documents, ...)
     */
    public RecentDocuments(ISecuritySession sess, PropertyBag basebag, int type)
    {
        super(basebag, PropertyIDs.SI_TOTAL, null, false, false);

        this.m_basebag = basebag;
        // The action type is written into the bag on every construction, overwriting any value
        // already there.
        m_basebag.setProperty(PropertyIDs.SI_RECENT_DOCUMENT_ACTION_TYPE, type);

        m_session = sess;

        // set max number of document to this
        Property p = m_basebag.getItem(PropertyIDs.SI_RECENT_DOCUMENT_MAXINUM);
        // A stored maximum is kept; the default of 5 is written only when the bag has none, and
        // that write changes the bag.
        if (p == null)
        {
            setMax(defaultMax);
        }
    }

    //implementation of super abstract method
    protected Object createCollectionObject(int index)
    {
        // The wrapper reads and writes the same element bag, so changes through it land in the
        // list.
        return new RecentDocument((IProperties) m_bag.get(index));
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.user.IRecentDocuments#getActionType()
     */
    public int getActionType()
    {
        return m_basebag.getInt(PropertyIDs.SI_RECENT_DOCUMENT_ACTION_TYPE);
    }

    /**
     * Removes the recentDocument with the indicated ID, if that ID is found in
     * this list.
     *
     * @param id Remove the IRecentDocument object with the indicated ID. You
     *            should set the ID of the document to remove, e.g. 20.
     * @return true if the recentDocument is found and removed. false if the
     *         recentDocument is not found.
     */
    public boolean removeByID(int id)
    {
        // save the index if found the object we want to delete
        //
        int index = -1;

        // flag if we found the given ID object.
        boolean found = false;

        Iterator iter = this.iterator();
        while (iter.hasNext())
        {
            IRecentDocument doc = (IRecentDocument) iter.next();
            // Null entries do not advance the index, so the index counts only non-null documents.
            if (doc == null)
                continue;

            index++;

            int _id = doc.getID();
            if (_id == id)
            {
                found = true;
                break;
            }
        }

        if (found == false)
            return false;

        // Assumes the position among non-null documents matches the list position given to remove.
        return super.remove(index) != null;
    }

    /**
     * Adds a recent document
     *
     * @param id The ID of the document to add
     * @param kind The kind of the document to add
     * @return The recent document object that was added
     * @throws SDKException
     */
    public IRecentDocument add(int id, String kind) throws SDKException
    {
        /*
         pre: kind has to correspond to a valid pluginmgr
         post: recent document is added to the end of the plugin list
               plugin list == max then first entry is removed.
        */
        int size = size();

        // Builds a plugin manager on this list's session to check that the kind is a known plugin
        // that supports recent documents.
        IPluginMgr pluginMgr = (IPluginMgr) PluginMgrFactory.getFactory()
            .makeOCCA("", m_session);

        IPluginInfo ti = pluginMgr.getPluginInfo(kind);
        if (ti != null)
        {
            if (ti.isSupportRecentDocs())
            {
                int max = getMax();

                // Only the oldest entry, at index 0, is dropped when the list is exactly full; a
                // list already past the maximum is not trimmed. For example, with max 5 and 5
                // entries, adding a sixth removes the first and leaves 5.
                if ((size > 0) && (size == max))
                {
                    remove(0);
                }

                // One timestamp is used for both the stored bag and the wrapper.
                Date currentDate = new Date(); //default to now

                // Appends an empty nested bag to the list; the three properties below fill it
                // before it is wrapped.
                Property p = m_bag.add(null, Property.BAG);
                PropertyBag propBag = p.getPropertyBag();

                propBag.setProperty(PropertyIDs.SI_ID, id);
                propBag.setProperty(PropertyIDs.SI_LAST_ACCESSED_TS, currentDate);
                propBag.setProperty(PropertyIDs.SI_KIND, kind);

                // construct the RecentDocument object as a sdkObject
                new RecentDocument(id, kind, currentDate);

                // add the new recent document to the property bag, so it's
                // contained in this object.
                // addNewObjectToCollection should create the new recent document for
                // this operation.
                return (IRecentDocument) addNewObjectToCollection();
            }
            else
            {
                // The kind exists but its plugin does not support recent documents.
                throw new SDKException.InvalidOperation();
            }
        }
        else
        {
            // No plugin matches the kind, so nothing is added and the list is left unchanged.
            throw new SDKException.PluginNotFound(kind);
        }
    }

    /**
     * Adds a recent document
     *
     * @param obj The info object representing the document to add
     * @return The recent document object resulting from the given object
     * @throws SDKException
     */
    public IRecentDocument add(IInfoObject obj) throws SDKException
    {
        // Get the kind and add it
        int id = obj.getID();
        String kind = obj.getKind();

        // A null kind is rejected here rather than being passed to the plugin lookup.
        if (kind == null)
        {
            // if it wasn't initialized then don't continue
            throw new SDKException.InvalidArg();
        }
        else
        {
            return add(id, kind);
        }
    }

    public int getMax()
    {
        return m_basebag.getInt(PropertyIDs.SI_RECENT_DOCUMENT_MAXINUM);
    }

    public void setMax(int max)
    {
        m_basebag.setProperty(PropertyIDs.SI_RECENT_DOCUMENT_MAXINUM, max);
    }
}

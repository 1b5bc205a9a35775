package com.dranetor.sdk.plugin.desktop.user.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.plugin.desktop.user.IRecentDocument;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.Date;

/**
 * Implementation of the IRecentDocument interface.
 *
 * Warning: This class is internal and SUBJECT to CHANGE WITHOUT NOTICE !!
 */
class RecentDocument implements IRecentDocument, ISDKElement
{

    /**
     * Internal logger.
     */
    private static final ILogger LOG = LoggerManager
        .getLogger("com.dranetor.sdk.plugin.desktop.user.internal.RecentDocument");

    /**
     * Underlying property bag.
     */
    private IProperties m_props;

    /**
     * Creates a RecentDocument wrapper for an existing PropertyBag
     *
     * @param props The properties to offer through this wrapper.
     */
    public RecentDocument(IProperties props)
    {
        this.m_props = props;
    }

    /**
     * Creates a new RecentDocument.
     *
     * @param id The ID of the document
     * @param kind The kind of the document
     * @param lastAccessTS Time of last access
     */
    public RecentDocument(int id, String kind, Date lastAccessTS)
    {
        // A fresh standalone bag; assumeProperties later moves these three values into the owning
        // collection's bag.
        m_props = new SDKPropertyBag();
        m_props.setProperty(PropertyIDs.SI_ID, id);
        m_props.setProperty(PropertyIDs.SI_LAST_ACCESSED_TS, lastAccessTS);
        m_props.setProperty(PropertyIDs.SI_KIND, kind);
    }

    /**
     * Gets the ID of this recently used document.
     *
     * @return The ID of the document.
     */
    public int getID()
    {
        return this.m_props.getInt(PropertyIDs.SI_ID);
    }

    /**
     * Gets the kind of this recently used document.
     *
     * @return The kind of the document.
     */
    public String getKind()
    {
        return this.m_props.getString(PropertyIDs.SI_KIND);
    }

    /**
     * Gets the lastAccessed timestamp indicates most recently access on the
     * selected xobject.
     *
     * @return The lastAccessed timestamp of the document.
     */
    public Date getLastAccessed()
    {
        return this.m_props.getDate(PropertyIDs.SI_LAST_ACCESSED_TS);
    }

    /**
     * Copies the current properties into the given bag and uses that bag
     * from now on.
     */
    public void assumeProperties(IProperties bag)
    {
        // Only these three properties carry over, and a property missing here is skipped rather
        // than written as null.
        copyProperty(PropertyIDs.SI_ID, bag);
        copyProperty(PropertyIDs.SI_LAST_ACCESSED_TS, bag);
        copyProperty(PropertyIDs.SI_KIND, bag);

        // The switch comes after the copies because copyProperty reads from the old bag.
        this.m_props = bag;

    }

    private void copyProperty(Integer id, IProperties bag)
    {
        IProperty property = this.m_props.getProperty(id);

        if(property != null ) {
            bag.setProperty(id, property.getValue());
        }
    }

    /**
     * Copies the properties of this RecentDocument to the given bag.
     */
    public void copy(IProperties properties)
    {
        // Copies every property in the bag, not only the three that assumeProperties carries over.
        properties.putAll(this.m_props);
    }

    /**
     * Compare this recentDocument with another object. Two RecentDocument
     * objects are equal if they have the same ID.
     */
    public boolean equals(Object o)
    {
        // Equality and hashCode both rest on the ID alone, so two entries with the same ID but
        // different kind or access time count as equal.
        if (o instanceof RecentDocument)
        {
            RecentDocument other = (RecentDocument) o;
            return (other.getID() == getID());
        }

        return false;
    }

    public int hashCode()
    {
        return getID();
    }

}

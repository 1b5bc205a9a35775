package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.desktop.common.IProcessingExtension;
import com.dranetor.sdk.plugin.desktop.common.IProcessingExtensions;
import com.dranetor.sdk.plugin.desktop.common.IReportProcessingExtension;
import com.dranetor.sdk.plugin.desktop.common.IReportProcessingExtensions;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

class ProcessingExtensions extends AbstractSDKSet implements
        IProcessingExtensions, IReportProcessingExtensions
{
    /**
     * Create the ProcessingExtensions.
     * 
     * @param bag Property Bag.
     */
    ProcessingExtensions(PropertyBag bag, boolean bSystemObj)
    {
        // Items are counted under SI_TOTAL and keyed by name, so two extensions with the same name
        // count as duplicates.
        super(bag, PropertyIDs.SI_TOTAL, ProcessingExtension.KEY_ID, false);
        m_bSystemPluginObject = bSystemObj;
    }

    /**
     * Add a new ProcessingExtension to the collection.
     * 
     * @param name name of new ProcessingExtension
     * @return the newly added ProcessingExtension object, or null if it
     *         could not be added to this collection.
     */
    public IProcessingExtension add(String name, String path,
            String description)
    {
        // Always built as a system plugin object so the path and description are stored, whatever
        // flag this collection has.
        ProcessingExtension extension = new ProcessingExtension(true);
        extension.initialize(name, path, description);

        // we were given a valid name, path and description, and we can create
        // an ProcessingExtension. We can return that if it is successfully
        // added to
        // the collection.
        if (addNewObjectToCollection(extension))
        {
            return extension;
        }
        return null;
    }

    public IReportProcessingExtension add(String name)
    {
        // we were given a valid name, and we can create
        // an ProcessingExtension. We can return that if it is successfully
        // added to
        // the collection.
        ProcessingExtension extension = new ProcessingExtension(false);
        // Not a system object, so the empty path and description are ignored by initialize.
        extension.initialize(name, "", "");
        // The add fails and null is returned, for example, when the name is already present.
        if (addNewObjectToCollection(extension))
        {
            return extension;
        }
        return null;
    }

    /**
     * Creates an IReportProcessingExtension object wrapping the property bag.
     */
    protected Object createCollectionObject(int index)
    {
        // Each wrapper writes directly into the element bag at that index.
        return new ProcessingExtension((IProperties) m_bag.get(index), m_bSystemPluginObject);
    }

    // initialized from the constructor
    boolean m_bSystemPluginObject;

}

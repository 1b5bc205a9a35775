package com.torvevia.sdk.plugin.desktop.category.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;

/**
 *
 * Event listener for a category that loads the category's documents while the category is still new.
 *
 */
class CategoryClosure extends AbstractInfoObjectEventListener
{

    /**
     * The category
     */
    final Category category;

    /**
     * our superevent listener
     */
    final IInfoObjectEventListener superListener;

    /**
     * Create a new listener for events raised on the given category
     *
     * @param category The category that the event was raised on
     * @param superEventListener the parent listener returned by getSuperEventListener()
     */
    CategoryClosure(
            Category category,
            IInfoObjectEventListener superEventListener)
    {
        // The category is held for the listener's lifetime, so every event raised on it checks the
        // same instance.
        this.category = category;
        // Kept unchanged and returned by getSuperEventListener(); whatever was passed in, null
        // included, is what the parent lookup sees.
        this.superListener = superEventListener;
    }

    /**
     * Loads the documents of the category if the category is new.
     */
    @Override
    protected void processEvent(IInfoObjectEvent event)
            throws SDKException
    {
        //If our category instance is new, load its associated documents
        if (category.isNew())
        {
            // Called only for its side effect of loading the documents; the returned value is
            // discarded. Once the category is no longer new, events no longer trigger this load.
            category.getDocuments();
        }
    }

    /**
     * @return the parent listener for this category event.
     */
    @Override
    protected IInfoObjectEventListener getSuperEventListener()
    {
        // Returns exactly the listener given to the constructor.
        return this.superListener;
    }

}

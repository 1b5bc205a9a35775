/*
 * Presents a prompts array bag as a collection of prompt views whose size and order come from the
 * array helper. The iterator wraps each element bag as a UMPrompt only when it is reached. Setting
 * a prompt's value writes straight into that element bag, so edits reach the plugin's bag.
 */
package com.torvevia.sdk.plugin.desktop.upgrademanager.internal;

import com.torvevia.sdk.plugin.desktop.upgrademanager.IUMPrompt;
import com.torvevia.sdk.plugin.desktop.upgrademanager.IUMPrompts;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.infostore.CePropertyID;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * <p>Language: Java</p>
 * <p>Category: upgrademanager</p>
 */

public class UMPrompts extends AbstractCollection<IUMPrompt> implements IUMPrompts
{
    protected final List<PropertyBag> promptsBagHelper;

    /**
     * A list of PropertyBag objects describing prompts associated with the UMPlugin instance.
     *
     * @param promptsBag
     */
    UMPrompts(PropertyBag promptsBag)
    {
        if (null == promptsBag)
        {
            // A null bag becomes an empty immutable list, so size is 0 and iteration yields
            // nothing.
            promptsBagHelper = Collections.emptyList();
        }
        else
        {
            promptsBagHelper = new PropertyArrayHelper<PropertyBag>(promptsBag, PropertyIDs.SI_TOTAL);
        }
    }

    /**
     * @see Iterable#iterator
     */
    public Iterator<IUMPrompt> iterator()
    {
        final Iterator<PropertyBag> baseIter = promptsBagHelper.iterator();
        return new Iterator<IUMPrompt>()
        {
            public boolean hasNext()
            {
                return baseIter.hasNext();
            }

            public IUMPrompt next()
            {
                // A fresh wrapper per step; two passes give different wrapper objects over the
                // same bag.
                return new UMPrompt(baseIter.next());
            }

            public void remove()
            {
                baseIter.remove();
            }
        };

    }

    /**
     * @see Collection#size
     */
    public int size()
    {
        return promptsBagHelper.size();
    }

    /**
     * Represents a prompt bag.
     */
    private static class UMPrompt implements IUMPrompt
    {
        /**
         * The property bag used by this IUMPrompt instance.
         */
        protected final PropertyBag promptBag;

        public String getName()
        {
            return promptBag.getString(CePropertyID.SI_NAME);
        }

        public Object getValue()
        {
            // Read as a string although the return type is Object.
            return promptBag.getString(PropertyIDs.SI_VALUE);
        }

        public void setValue(Object value)
        {
            // A non-String argument fails here with ClassCastException; null passes the cast.
            promptBag.setProperty(PropertyIDs.SI_VALUE, (String)value);
        }

        private UMPrompt(PropertyBag promptBag)
        {
            this.promptBag = promptBag;
        }
    }
}

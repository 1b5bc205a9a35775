/*
 * Wraps one per-document options bag, reading its document ID from SI_ID and reading or writing
 * its target object name under SI_NAME. Nothing is cached, so every call goes to the bag shared
 * with the OptionsByDocs list that creates these through the package-private constructor.
 */
package com.dranetor.sdk.plugin.destination.managed.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.destination.managed.IOptionsPerDoc;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class OptionsPerDoc
    implements IOptionsPerDoc
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.destination.managed.internal.OptionsPerDoc");

    private PropertyBag m_bag;

    OptionsPerDoc(PropertyBag bag)
    {
        m_bag = bag;
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.destination.managed.IOptionsPerDoc#getDocID()
     */
    public int getDocID()
    {
        return m_bag.getInt(PropertyIDs.SI_ID);
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.destination.managed.IOptionsPerDoc#getTargetObjectName()
     */
    public String getTargetObjectName()
    {
        return m_bag.getString(PropertyIDs.SI_NAME);
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.destination.managed.IOptionsPerDoc#setTargetObjectName(java.lang.String)
     */
    public void setTargetObjectName(String objName)
    {
        // Writes straight into the shared bag, so the change shows through any other wrapper of
        // the same document.
        m_bag.setProperty(PropertyIDs.SI_NAME, objName);
    }

}

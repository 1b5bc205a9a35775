/*
 * A SecurityLimit2 that can be created empty or as a copy of another effective limit, taking that
 * limit's ID and value under a new description, category, collection and plugin manager.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IEffectiveLimit;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;

public class EffectiveLimit extends SecurityLimit2 implements IEffectiveLimit
{
    /** constructors
     */
    public EffectiveLimit()
    {
    }
    
    public EffectiveLimit(IEffectiveLimit copy,
                           DescriptionID descriptionID,
                           String category,
                           int collection,
                           IPluginMgr pluginMgr,
                           ISecEventListener eventListener )
    {
        // Empty strings and null fill the remaining SecurityLimit2 constructor parameters.
        super(copy.getID(), descriptionID, category, collection, "", "", null, pluginMgr, eventListener);
        // The value is copied into the inherited m_limit field only after the superclass
        // constructor has run.
        this.m_limit = copy.getValue();
    }
}

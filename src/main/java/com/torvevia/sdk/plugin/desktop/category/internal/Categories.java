package com.torvevia.sdk.plugin.desktop.category.internal;

import com.torvevia.sdk.plugin.desktop.category.ICategories;
import com.torvevia.sdk.plugin.desktop.category.ICategory;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjects;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;

/**
 * Category collection: the categories a query or page returns, and new categories of the
 * collection's kind.
 */
public class Categories extends AbstractInfoObjects implements ICategories
{
    public Categories(IPluginInfo plugInfo)
    {
        super(plugInfo);
    }

    public ICategory add() throws SDKException
    {
        return (ICategory) addType();
    }

    public ICategory getCategory(int index)
    {
        return (ICategory) get(index);
    }
}

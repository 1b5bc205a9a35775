package com.torvevia.sdk.plugin.desktop.category;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;

/**
 * A collection of categories.
 */
public interface ICategories extends IInfoObjects
{
    public ICategory add() throws SDKException;
    public ICategory getCategory(int index);
}

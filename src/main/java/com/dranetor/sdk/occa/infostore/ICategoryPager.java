/*
 * A paging query, extending IPagingQueryBase, whose getPage returns its page as an ICategories
 * collection.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import com.torvevia.sdk.plugin.desktop.category.ICategories;

public interface ICategoryPager extends IPagingQueryBase
{
    ICategories getPage() throws SDKException;
}

package com.dranetor.sdk.uri;

import java.util.Iterator;

/**
 * The pages of a paging query, each addressed by a query URI.
 */
public interface IPageResult
{
    int getEstimatedTotalResultSize();
    String getPageURI(int index);
    int getPageCount();
    String getLastPageURI();
    int getResultSize();
    int getPageSize();
    boolean hasMorePage(int pageindex);
    Iterator iterator();
}

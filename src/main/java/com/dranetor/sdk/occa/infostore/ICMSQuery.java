/*
 * Declares a paged CMS query: page size, current page and alignment, query configuration, finding
 * the last page, stepping to the next one, and the top bounds.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

public interface ICMSQuery
{
    int getPageSize();
    void setPageSize(int pageSize);
    IQueryConfiguration getQueryConfig();
    void setQueryConfig(IQueryConfiguration config);
    int getCurrentPageNumber();
    void setCurrentPageNumber(int pageNumber);
    int getPageAlignment();
    int queryForLastPageNumber() throws SDKException;
    boolean hasNextPage() throws SDKException;
    void nextPage();
    int getTopStart();
    int getTopEnd();
}

package com.dranetor.sdk.uri;

import java.util.Iterator;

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
    boolean hasNext();
    Object next();
    void remove();
}

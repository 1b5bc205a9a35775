package com.dranetor.sdk.uri.internal;

import com.dranetor.sdk.uri.IStatelessPageInfo;

import java.io.Serializable;

/**
 * The implementation of the IStatelessPageInfo.  This class stores the sql
 * string that represents the page.
 *
 * This class should not be exposed to the SDK consumer.
 */
public class URIPageInfo implements IStatelessPageInfo, Serializable
{
    private static final long serialVersionUID = -4225618374601175854L;

    protected URIPageInfo(String currentPageSQL)
    {
        this.currentPageSQLQuery = currentPageSQL;
    }

    @Override
    public String getPageSQL()
    {
        return currentPageSQLQuery;
    }

    private String currentPageSQLQuery;
}

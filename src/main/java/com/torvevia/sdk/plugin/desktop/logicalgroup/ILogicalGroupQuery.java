package com.torvevia.sdk.plugin.desktop.logicalgroup;

import com.dranetor.sdk.exception.SDKException;

/**
 * Interface class for a query element under "SI_CONTENT_QUERY" and
 * "SI_CONTAINER_QUERY".
 * 
 * 
 */
public interface ILogicalGroupQuery
{

    /**
     * Gets tables for the query.
     * 
     * @return tables for the query.
     * @throws SDKException If the table is not found.
     */
    public String getTables() throws SDKException;

    /**
     * Gets where clause for the query.
     * 
     * @return where clause for the query.
     * @throws SDKException If the where clause is not found.
     */
    public String getWhereClause() throws SDKException;

}

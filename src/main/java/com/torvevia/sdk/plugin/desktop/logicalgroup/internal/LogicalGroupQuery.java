package com.torvevia.sdk.plugin.desktop.logicalgroup.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.logicalgroup.ILogicalGroupQuery;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Implementation class for a query element under "SI_CONTENT_QUERY" and
 * "SI_CONTAINER_QUERY".
 * 
 * 
 */
public class LogicalGroupQuery implements ILogicalGroupQuery
{
    /** The logger to use for Logical Group trace */
    private static final ILogger LOG = LoggerManager
            .getLogger("com.dranetor.sdk.plugin.desktop.logicalgroup.internal.LogicalGroupQuery");

    /**
     * The backend property bag for this object. This property bag is a
     * reference to a nested PropertyBag in the main property bag.
     * 
     */
    private PropertyBag m_propBag = null;

    /**
     * Instantiates a new ILogicalGroupQuery.
     * 
     * @param bag The property bag to use.
     */
    public LogicalGroupQuery(PropertyBag bag)
    {
        // The bag is stored as given, without a null check. A null bag only fails later, when
        // getTables or getWhereClause is called.
        m_propBag = bag;
    }

    /**
     * Gets tables for the query.
     * 
     * @return tables for the query.
     * @throws SDKException If the table is not found.
     */
    public String getTables() throws SDKException
    {
        // Nothing is cached here; each call reads the shared nested bag again, so it sees any
        // changes made to it.
        String tables = m_propBag.getString(PropertyIDs.SI_TABLES);
        if (tables == null)
        {
            // A missing value throws, but an empty string is returned as it is.
            throw new SDKException.PropertyNotFound("SI_TABLES");
        }
        return tables;
    }

    /**
     * Gets where clause for the query.
     * 
     * @return where clause for the query.
     * @throws SDKException If the where clause is not found.
     */
    public String getWhereClause() throws SDKException
    {
        // This follows the same rules as getTables: a null value throws and any other string,
        // empty included, is returned.
        String whereClause = m_propBag.getString(PropertyIDs.SI_WHERE_CLAUSE);
        if (whereClause == null)
        {
            throw new SDKException.PropertyNotFound("SI_WHERE_CLAUSE");
        }
        return whereClause;
    }

}

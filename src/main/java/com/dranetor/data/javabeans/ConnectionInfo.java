/*
 * Holds one JDBC connection together with its server type and per-connection qualifier settings,
 * which callers read and change through plain accessors. Only the identifier quote string is read
 * from the database, once, in the constructor.
 */
package com.dranetor.data.javabeans;

import java.sql.Connection;
import java.sql.SQLException;

/*
* This Class stores Connection Information such as ServerType, QuoteString, FetchQualifierState,
* QualifierNameLevel1, QualifierNameLevel2, and the Connection itself.
*/
class ConnectionInfo
{
    private Connection conn;
    private ServerType databaseType;
    private String quoteString;
    private int fetchQualifierState;
    private String qualifierNameLevel1;
    private String qualifierNameLevel2;
    private int numberOfQualifiers;
    private String databaseName;

    ConnectionInfo(Connection conn, ServerType dbType)
    {
        this.conn = conn;
        databaseType = dbType;
        fetchQualifierState = -1; // Unknown.
        qualifierNameLevel1 = null;
        qualifierNameLevel2 = null;
        numberOfQualifiers = 0;
        databaseName = null;

        try
        {
            // On SQLException the trace is printed and quoteString stays null, so getQuoteString
            // can return null. A null conn throws NullPointerException here, which is not caught.
            quoteString = conn.getMetaData().getIdentifierQuoteString();
        }
        catch (SQLException sqle)
        {
            sqle.printStackTrace();
        }
    }

    public Connection getConnection() { return conn; }

    public ServerType getDatabaseType() { return databaseType; }

    public String getQuoteString() { return quoteString; }

    public int getNumberOfQualifiers() { return numberOfQualifiers; }

    public int getFetchQualifierState() { return fetchQualifierState; }

    public String getQualifierNameLevel1() { return qualifierNameLevel1; }

    public String getQualifierNameLevel2() { return qualifierNameLevel2; }

    public String getDatabaseName() { return databaseName; }

    public void setNumberOfQualifiers(int numOfQualifiers) { numberOfQualifiers = numOfQualifiers; }

    /**
     * Setters only store the value; nothing here checks that the state or names agree with
     * numberOfQualifiers.
     */
    public void setFetchQualifierState(int state) { fetchQualifierState = state; }

    public void setQualifierNameLevel1(String name1) { qualifierNameLevel1 = name1; }

    public void setQualifierNameLevel2(String name2) { qualifierNameLevel2 = name2; }

    public void setDatabaseName(String dbName) { databaseName = dbName; }
}

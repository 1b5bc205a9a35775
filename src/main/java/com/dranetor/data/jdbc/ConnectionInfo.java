package com.dranetor.data.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;

/**
 * Connection information structure
 */
class ConnectionInfo
{
    /**
     * Connection structure
     */
    private Connection conn;

    /**
     * The database Type.
     */
    private ServerType databaseType;

    /**
     * The quote character.
     */
    private String quoteString;

     /**
      * The fetch qualifier state, -1 when not defined.
      */
    private int fetchQualifierState;

     /**
      * The number of qualifiers for the database name.
      */
    private int numberOfQualifiers;

     /**
      * The name of the database
      */
    private String databaseName;

    /**
     * Database structure parameter.  Values
     * will be a comma separated list, which may
     * contain "Catalogs" and/or "Schemas".
     */
    private String databaseStructureParameter;

    /**
     * Database stored proc type parameter.
     */
    private String dbStoredProcType;

   	/**
   	 * Database Logon style parameter.
   	 */
   	private String dbLogonStyle;

    /**
     * Quoted Identifier ON or OFF, default is ON.
     */
    private boolean quoteIdentifierOnOff;

     /**
      * Does this connection support catalogs?
      */
    private boolean supportCatalogs;

     /**
      * Does this connection support schemas?
      */
    private boolean supportSchemas;

    /**
     * Constructor.
     *
     * @param conn the new connection object.
     * @param dbType the type of database this connection is for.
     */
    ConnectionInfo(Connection conn, ServerType dbType)
    {
        this.conn = conn;
        this.databaseType = dbType;
        // -1 marks the fetch qualifier state as not yet set.
        this.fetchQualifierState = -1;
        this.numberOfQualifiers = 0;
        this.databaseName = null;
        this.databaseStructureParameter = "";
        this.dbStoredProcType = "";
        this.dbLogonStyle = "";
        this.quoteIdentifierOnOff = true;

       try {
          // The driver reports a single space when it does not support quoted identifiers.
          this.quoteString = conn.getMetaData().getIdentifierQuoteString();
        }
        catch (SQLException sqle)
        {
            // Falls back to the same single space the driver uses for "no quoting", so callers
            // handle both cases alike.
            this.quoteString = " ";
            // Not much we can do about this, so we print the stack trace.
            sqle.printStackTrace();
        }

        // Both are assumed supported until setdbStructureParameter supplies a non-empty value.
        this.supportCatalogs = true;
        this.supportSchemas = true;


    }
    /**
     * Get the JDBC connection.
     */
    public Connection getConnection()
    {
        return conn;
    }

    /**
     * Get the server type
     */
    public ServerType getDatabaseType()
    {
        return databaseType;
    }

    /**
     * Get the quote string of the JDBC connection, used for delimited identifiers.
     */
    public String getQuoteString()
    {
       	// With quoting turned off this returns the same " " as a driver without quoting support.
       	if (quoteIdentifierOnOff)
       		return quoteString;
       	else
       		return " ";
    }

    /**
     * Get the fetch qualifier state of the JDBC connection.
     * -1 means not defined.
     */
     public int getFetchQualifierState()
     {
        return fetchQualifierState;
     }

    /**
     * Get the database name of the JDBC connection.
     */
     public String getDatabaseName()
     {
       return databaseName;
     }

     /**
      * Get the databaseStructureParameter for the JDBC connection.
      */
     public String getDBStructureParameter()
     {
       return databaseStructureParameter;
     }

    /**
     * Get the databaseStoredProcType.
     */
    public String getStoredProcType()
    {
        return dbStoredProcType;
    }

    /**
     * Get the databaseLogonStyle.
     */
    public String getLogonStyle()
    {
        return dbLogonStyle;
    }

     /**
     * Does this connection support catalogs?
     */
     public boolean supportCatalogs()
    {
        return supportCatalogs;
    }


     /**
     * Does this database support schemas?
     */
    public boolean supportSchemas()
    {
        return supportSchemas;
    }

     /**
     * Set the fetchQualifierState State Variable
     */
    public void setFetchQualifierState(int state)
    {
         this.fetchQualifierState = state;
    }

    /**
     * Set the databaseName.
     */
    public void setDatabaseName(String dbName)
    {
         this.databaseName = dbName;
    }

    /**
     * Sets the databaseStructureParameter.
     */
    public void setdbStructureParameter(String dbStructureParameter)
    {
         this.databaseStructureParameter = dbStructureParameter;

         // Null or empty leaves both flags unchanged; otherwise each flag is set only by a
         // case-insensitive substring match. "Schemas" gives catalogs false and schemas true.
         if(dbStructureParameter != null && dbStructureParameter.length() > 0)
         {
            // A fixed locale keeps upper-casing independent of the default locale. The original
            // text has already been stored above.
            dbStructureParameter = dbStructureParameter.toUpperCase(Locale.ENGLISH);
            supportCatalogs = dbStructureParameter.indexOf("CATALOGS") >= 0;
            supportSchemas  = dbStructureParameter.indexOf("SCHEMAS") >= 0;

         }
    }

    /**
     * Set the Database Stored Proc Type
     */
    public void setStoredProcType(String databaseStoredProcType)
    {
         dbStoredProcType = databaseStoredProcType;
    }

    /**
     * Set the Database Logon Style
     */
    public void setLogonStyle(String databaseLogonStyle)
    {
         dbLogonStyle = databaseLogonStyle;
    }
    
     /**
     * Set the Database QuoteIdentifier ON/OFF
     */
    public void setQuoteOnOff(String quoteOnOff)
    {
	// Only "OFF", in any case, disables quoting; every other value enables it, and null throws
	// NullPointerException.
	if (quoteOnOff.compareToIgnoreCase("OFF") == 0)
		quoteIdentifierOnOff = false;
	else
		quoteIdentifierOnOff = true;
    }
}

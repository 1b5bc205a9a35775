package com.dranetor.data.jdbc;

import OCA.OCAdbdll.DbDLLOperations;
import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbTableInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CRDB_JDBCImpl implements DbDLLOperations
{
	/** Create a logger for use in this class */
	private static final Logger logger = Logger.getLogger("com.dranetor.data.jdbc");

    public DbError DbFreeTableInfo(DbTableInfo tableData)
    {
        // Nothing is released here. tableData is left untouched and no error is reported.
        logger.log(Level.INFO,"In DbFreeTableInfo");
        logger.log(Level.INFO,"leave DbFreeTableInfo");
        return DbError.DbErr_NoError;
	}

    /**
     * Maps the DATA_TYPE and TYPE_NAME of the current row of rs to the java.sql.Types code used
     * for this server type. rs must already be on a row. Codes that no rule matches come back
     * unchanged.
     */
    private int mappingTypes(ServerType databaseType, ResultSet rs, boolean storedProcType)
    {
        // These defaults stay in place if reading the row fails. A code of 0 is Types.NULL, and an
        // empty name matches none of the names below, so such a row comes back as 0.
        int datatype = 0;
        String typeName = "";

        try
        {
            datatype = rs.getInt("DATA_TYPE");
            typeName = rs.getString("TYPE_NAME");
        }
        catch (SQLException sqle)
        {
            logger.log(Level.FATAL,sqle.getMessage());
        }

        // Each branch is an else-if chain, so a code is changed at most once. A REAL becomes FLOAT
        // and stops there; it does not go on to DOUBLE. Splitting a chain into separate ifs would
        // chain these mappings together.
        if (databaseType == ServerType.MICROSOFT)
        {
            if (datatype == Types.BINARY)//TIMESTAMP is datatype -2
            {
                if (typeName.equalsIgnoreCase("TIMESTAMP"))
                {
                    datatype = Types.VARCHAR;
                }
            }
            else if (datatype == Types.REAL)
            {
                datatype = Types.FLOAT;
            }
            else if (datatype == Types.FLOAT)
            {
                datatype = Types.DOUBLE;
            }
        }
        else if (databaseType == ServerType.MYSQL)
        {
            // These two checks are separate ifs, not else-ifs. The name tests cannot both match,
            // so the order between them does not matter.
            if (datatype == Types.BINARY)
            {
                if (typeName.equalsIgnoreCase("TIMESTAMP"))
                {
                    datatype = Types.VARCHAR;
                }
                if (typeName.equalsIgnoreCase("TINYBLOB"))
                {
                    datatype = Types.BLOB;
                }
            }
            else if (datatype == Types.REAL)
            {
                datatype = Types.FLOAT;
            }
            else if (datatype == Types.FLOAT)
            {
                datatype = Types.DOUBLE;
            }
            else if (datatype == Types.DATE)
            {
                if (typeName.equalsIgnoreCase("YEAR"))
                {
                    datatype = Types.NUMERIC;
                }
            }
            else if (datatype == Types.INTEGER)
            {
                // INTEGER and SMALLINT are each moved up one step, to BIGINT and INTEGER.
                datatype = Types.BIGINT;
            }
            else if (datatype == Types.SMALLINT)
            {
                datatype = Types.INTEGER;
            }
            else if (datatype == Types.VARBINARY)
            {
                datatype = Types.BLOB;
            }
            else if (datatype == Types.OTHER)
            {
                if (typeName.equalsIgnoreCase("float unsigned"))
                {
                    datatype = Types.DOUBLE;
                }
                else if (typeName.equalsIgnoreCase("double unsigned"))
                {
                    datatype = Types.DOUBLE;
                }
                else if (typeName.equalsIgnoreCase("longtext"))
                {
                    datatype = Types.LONGVARCHAR;
                }
                else if (typeName.equalsIgnoreCase("bigint unsigned"))
                {
                    datatype = Types.BIGINT;
                }
                else if (typeName.equalsIgnoreCase("int unsigned"))
                {
                    datatype = Types.BIGINT;
                }
                else if (typeName.equalsIgnoreCase("mediumint unsigned"))
                {
                    datatype = Types.INTEGER;
                }
                else if (typeName.equalsIgnoreCase("smallint unsigned"))
                {
                    datatype = Types.INTEGER;
                }
                else if (typeName.equalsIgnoreCase("tinyint unsigned"))
                {
                    datatype = Types.TINYINT;
                }
                else if (typeName.equalsIgnoreCase("decimal unsigned"))
                {
                    datatype = Types.DECIMAL;
                }
                else if (typeName.equalsIgnoreCase("float unsigned unsigned"))
                {
                    datatype = Types.DOUBLE;
                }
                else if (typeName.equalsIgnoreCase("double unsigned unsigned"))
                {
                    datatype = Types.DOUBLE;
                }
            }
        }
        else if (databaseType.isOracle() ||
                 /* an unknown database with stored procedure types
                    is treated like Oracle */
                 (databaseType == ServerType.UNKNOWN && storedProcType))
        {
            // Names that start with TIMESTAMP become Types.TIMESTAMP. A column already reported as
            // TIMESTAMP is mapped to DATE further down.
            if (datatype == Types.OTHER)
            {
                if (typeName.equalsIgnoreCase("NCHAR"))
                {
                    datatype = Types.CHAR;
                }
                else if (typeName.equalsIgnoreCase("NVARCHAR2"))
                {
                        datatype = Types.VARCHAR;
                }
                else if (typeName.equalsIgnoreCase("BLOB"))
                {
                        datatype = Types.BLOB;
                }
                else if(typeName.equalsIgnoreCase("CLOB") ||
                        typeName.equals("NCLOB")) 
                {
                        datatype = Types.CLOB;
                }
                else if (typeName.equalsIgnoreCase("FLOAT"))
                {
                        datatype = Types.NUMERIC;
                }
                else if (typeName.equalsIgnoreCase("ROWID"))
                {
                    datatype = Types.VARCHAR;
                }
                else if (typeName.equalsIgnoreCase("UROWID"))
                {
                    datatype = Types.CLOB;
                }
                // type names starting with TIMESTAMP (with or without time zone)
                else if ((typeName.length() >= 9) && typeName.substring(0,9).equalsIgnoreCase("TIMESTAMP"))
                {
                    datatype = Types.TIMESTAMP;
                }
                else if (typeName.equalsIgnoreCase("REF CURSOR"))
                {
                        datatype = Types.REF;
                }
            }
            else if (datatype == Types.DECIMAL)
            {
                datatype = Types.NUMERIC;
            }
            else if (datatype == Types.TIMESTAMP)
            {
                datatype = Types.DATE;
            }
        }
        else if (databaseType == ServerType.IBMDB2)
        {
            // Only rows reported with a code of Types.NULL are remapped, and only by name.
            if ((datatype == Types.NULL) && typeName.equalsIgnoreCase("CHAR"))
            {
                datatype = Types.CHAR;
            }
            else if ((datatype == Types.NULL) && typeName.equalsIgnoreCase("TIMESTAMP"))
            {
                datatype = Types.TIMESTAMP;
            }
        }
        else if (databaseType == ServerType.INFINFORMIX)
        {
	        // COLUMN_SIZE is read only for this server type. If the read fails, cols stays 0, so a
	        // TIMESTAMP column keeps Types.TIMESTAMP.
	        int cols = 0;
		    try
    		{
                cols = rs.getInt("COLUMN_SIZE");
            }
		    catch (SQLException sqle)
            {
        	    // This logs to "crystal.java" rather than to the class logger, and it also prints
        	    // the stack trace.
        	    Logger logger = Logger.getLogger("crystal.java");
        	    logger.log(Level.FATAL, sqle.getMessage());
        	    sqle.printStackTrace();
            }
            if (datatype == Types.REAL)
            {
                datatype = Types.FLOAT;
            }
            else if (datatype == Types.FLOAT)
            {
                datatype = Types.DOUBLE;
            }
            else if (datatype == Types.SMALLINT)
            {
                datatype = Types.INTEGER;
            }
            else if (datatype == Types.INTEGER)
            {
                datatype = Types.BIGINT;
            }
            else if (datatype == Types.TIMESTAMP)
            {
                // the column size tells time-only and date-only values apart
                if (cols == 1642)
                {
                    datatype = Types.TIME;
                }
                else if (cols == 2052)
                {
                    datatype = Types.DATE;
                }
            }
        }
        else if (databaseType == ServerType.NETEZZA)
        {
            // These rules match the type name whatever DATA_TYPE was reported.
            if (typeName.equalsIgnoreCase("NVARCHAR"))
            {
                datatype = Types.VARCHAR;
            }
            else if (typeName.equalsIgnoreCase("NCHAR"))
            {
                datatype = Types.CHAR;
            }
            else if (typeName.equalsIgnoreCase("TIMETZ"))
            {
                datatype = Types.VARCHAR;
            }
            else if (typeName.equalsIgnoreCase("INTERVAL"))
            {
                datatype = Types.VARCHAR;
            }
            else if (typeName.equalsIgnoreCase("NVCHAR"))
            {
                datatype = Types.CHAR;
            }

        }
        else if (databaseType == ServerType.BTRIEVE)
        {
             if (typeName.equalsIgnoreCase("date"))
             {
             datatype=Types.DATE;
             }
             else if (typeName.equalsIgnoreCase("time"))
             {
              datatype=Types.TIME;
             }
             else if (typeName.equalsIgnoreCase("timestamp"))
             {
                    datatype=Types.TIMESTAMP;
             }
             else if ((typeName.equalsIgnoreCase("USMALLINT") || typeName.equalsIgnoreCase("UINTEGER")))
             {
                 datatype=Types.NUMERIC;
             }

        }
        else if (databaseType == ServerType.POSTGRESQL)
        {
             if (typeName.equalsIgnoreCase("cidr") || typeName.equalsIgnoreCase("point") || typeName.equalsIgnoreCase("interval"))
             {
                 datatype = Types.VARCHAR;  
             }
             else if (typeName.equalsIgnoreCase("TEXT"))
             {
                 datatype = Types.LONGVARCHAR;
             }
             else if (typeName.equalsIgnoreCase("BYTEA"))
             {
                 datatype = Types.LONGVARBINARY;
             }
             else if (typeName.equalsIgnoreCase("varbit"))
             {
                 datatype = Types.VARCHAR;
             }	 
        }
        else if(databaseType == ServerType.UNKNOWN)
        {
            // Only unknown servers without stored procedure types get here. The Oracle branch
            // above takes the rest, so UNIVARCHAR is not mapped for them.
            if (typeName.equalsIgnoreCase("UNIVARCHAR"))
            {
                datatype = Types.VARCHAR;
            }
        }
        return datatype;
    }

}

package com.dranetor.data.jdbc;

/**
 * A Datatype that indicates the type of a database.
 */
public class ServerType
{
    /**
     * An unknown database.
     */
    public static final ServerType UNKNOWN = new ServerType(0);

    /**
     * The Microsoft JDBC-ODBC bridge.
     */
    public static final ServerType MICROSOFT = new ServerType(1);

    /**
     * A Merant Wire server.
     */
    public static final ServerType MERANTWIREMS = new ServerType(2);

    /**
     * The Merant Oracle JDBC driver.
     */
    public static final ServerType MERANTORACLE = new ServerType(3);

    /**
     * The Merant Wire Oracle JDBC driver
     */
    public static final ServerType MERANTWIREORACLE = new ServerType(4);

    /**
     * The Oracle OCI driver.
     */
    public static final ServerType OORACLE = new ServerType(5);

    /**
     * Microsoft Oracle Driver
     */
    public static final ServerType MSORACLE	= new ServerType(6);

    /**
     * V5 'Oracle'.
     */
    public static final ServerType VSORACLE	= new ServerType(7);

    /**
     * Merant Informix
     */
    public static final ServerType MERANTINFORMIX = new ServerType(8);

    /**
     * Merant Wire Informix
     */
    public static final ServerType MERANTWIREINFORMIX = new ServerType(9);

    /**
     * Informix
     */
    public static final ServerType INFINFORMIX = new ServerType(10);

    /**
     * Merant Sybase
     */
    public static final ServerType MERANTSYBASE = new ServerType(11);

    /**
     * Merant Wire Sybase
     */
    public static final ServerType MERANTWIRESYBASE = new ServerType(12);

    /**
     * Sybase
     */
    public static final ServerType SSYBASE = new ServerType(13);

    /**
     * Merant IBM DB2
     */
    public static final ServerType MERANTDB2 = new ServerType(14);

    /**
     * Merant Wire IBM DB2
     */
    public static final ServerType MERANTWIREDB2 = new ServerType(15);

    /**
     * IBM DB2
     */
    public static final ServerType IBMDB2 = new ServerType(16);

    /**
    * Microsoft Access
    */
    public static final ServerType ACCESS = new ServerType(17);

    /**
    * Microsoft Foxpro
    */
    public static final ServerType FOXPRO = new ServerType(18);

	/**
    * Pervasive Btrieve
    */
    public static final ServerType BTRIEVE = new ServerType(19);

    /**
    * Lotus Notes
    */
    public static final ServerType LOTUSNOTES = new ServerType(20);

    /**
     * PeopleSoft
     */
    public static final ServerType PEOPLESOFT = new ServerType(21);

    /**
     * JD Edwards
     */
    public static final ServerType JDEDWARDS = new ServerType(22);


     /**
      * Merant XML.
      */
    public static final ServerType MERANTXML = new ServerType(23);

    /**
     * The JNDI server.
     */
    public static final ServerType JNDISERVER = new ServerType(24);

    /**
     * Pick the best.
     */
    public static final ServerType BEST = new ServerType(25);


    // Internal sentinel value, shouldn't be used
    public static final ServerType LAST = new ServerType(26);

    /**
     * The Oracle 9 driver.
     */
    public static final ServerType OORACLE9 = new ServerType(27);

    /**
     * Websphere Context
     */
    public static final ServerType WEBSPHERE  = new ServerType(28);

    /**
     * MySQL.
     */
    public static final ServerType MYSQL	= new ServerType(29);

    /**
     * The Oracle 10 driver.
     */
    public static final ServerType OORACLE10 =  new ServerType(30);

    /**
     * 'LeSelect'.
     */
    public static final ServerType LESELECT	= new ServerType(31);

    /**
     * Netezza
     */
    public static final ServerType NETEZZA	= new ServerType(32);

    /**
     * PostgreSQL.
     */
    public static final ServerType POSTGRESQL	= new ServerType(33);

    /**
     * Microsoft 2005.
     */
    public static final ServerType MICROSOFT2005 = new ServerType(34);

    /**
     * The Oracle OCI driver (11).
     */
    public static final ServerType OORACLE11 = new ServerType(35);

    /**
     * The Progress JDBC driver.
     */
    public static final ServerType PROGRESS	= new ServerType(36);

	/**
     * The Hana JDBC driver.
     */
    public static final ServerType HANA	= new ServerType(37);
    
	/**
     * Apache Hive JDBC driver.
     */
    public static final ServerType HIVE	= new ServerType(38);
    /**
     * Unique per constant, from 0 to 38. LAST (26) is not the upper bound, since 27 to 38 follow
     * it.
     */
    private int dbTypeNo;

    /**
     * Private, so the constants above are the only instances, and == comparison, as CRJNDIService
     * uses it, is reliable.
     */
    private ServerType(int typeNo)
    {
        this.dbTypeNo = typeNo;
    }

     /**
      * Returns the database type number.
      */
    public int getDbTypeNo()
    {
        return dbTypeNo;
    }

    /**
     * Returns true if the database is Any Oracle Database.
     * @return true if the database is Oracle.
     */
    public boolean isOracle()
    {
    	// Only the OCI family counts (OORACLE, OORACLE9, OORACLE10, OORACLE11). The Merant,
    	// Microsoft and V5 Oracle types (3, 4, 6, 7) return false.
    	if( dbTypeNo != OORACLE11.dbTypeNo &&
    		dbTypeNo != OORACLE10.dbTypeNo &&
    		dbTypeNo != OORACLE9.dbTypeNo &&
    		dbTypeNo != OORACLE.dbTypeNo  )
    		return false;

    	return true;
	}

	/**
     * Returns true if the database is Generic JDBC type.
     * A map on to one of the following server types
     * UNKNOWN, INFINFORMIX, POSTGRESQL, PROGRESS, HIVE
     * @return true if the database is Generic JDBC type.
     */
    public boolean isGenericJDBC()
    {
    	// MYSQL, HANA and the other named types are not generic; only the five listed above return
    	// true.
    	if( dbTypeNo != UNKNOWN.dbTypeNo &&
    		dbTypeNo != INFINFORMIX.dbTypeNo &&
    		dbTypeNo != POSTGRESQL.dbTypeNo  &&
    		dbTypeNo != PROGRESS.dbTypeNo &&
    		dbTypeNo != HIVE.dbTypeNo)
    		return false;

    	return true;
	}

    /**
     * Returns true if the database is HANA type.
     * @return true if the database is HANA type.
     */
    public boolean isHana()
    {
    	// Compares numbers rather than references, like the other checks.
    	if (dbTypeNo == HANA.dbTypeNo)
    		return true;
    	return false;
    }
}

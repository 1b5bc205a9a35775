package com.torvevia.sdk.plugin.desktop.auditeventinfo2.internal;

import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditConnectionInfo;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Simple interface to a PropertyBag which represents
 * a connection to the auditing database.
 **/
public class AuditConnectionInfo implements IAuditConnectionInfo
{

   private final PropertyBag m_bag;
   /**
    * Allowed driver names for setDatabaseDriver; the list must stay in step with the names in that
    * method's documentation.
    */
   private static final Collection<String> s_dbdrivers = 
      new ArrayList<String>(8);
   static
   {
      s_dbdrivers.add("sqlserverauditdbss");
      s_dbdrivers.add("sqlanywhereauditdbss");
      s_dbdrivers.add("newdbauditdbss");
      s_dbdrivers.add("mysqlauditdbss");
      s_dbdrivers.add("db2auditdbss");
      s_dbdrivers.add("oracleauditdbss");
      s_dbdrivers.add("sybaseauditdbss");
      s_dbdrivers.add("maxdbauditdbss");
      
   }

   /**
    * Creates an AuditConnectionInfo object from the PropertyBag.
    * @param bag a PropertyBag of an auditing database connection.
    * If this is null, then this object simply won't function.
    **/
   AuditConnectionInfo( PropertyBag bag )
   {
      m_bag = bag;
   }

   /**
    * Get the database driver name.
    *
    * @return the database driver name
    */
   public String getDatabaseDriver()
   {
      // Can return null when the bag has no driver set, which setUseTrustedConnection does not
      // guard against.
      return m_bag.getString( PropertyIDs.SI_AUDIT_DB_CONNECTION_DATABASE_DRIVER );
   }

   /**
    * Get the ODBC connection name.
    *
    * @return the ODBC connection name
    */
   public String getDsnName()
   {
     return m_bag.getString( PropertyIDs.SI_AUDIT_DB_CONNECTION_DSN_NAME );
   }

   /**
    * Get the database user name.
    *
    * @return the database user name
    */
   public String getUserName()
   {
      return m_bag.getString( PropertyIDs.SI_AUDIT_DB_CONNECTION_USER_NAME );
   }

   /**
    * Returns whether to use the trusted connection authentication method for getting connected to the database.
    *
    * @return whether to use the trusted connection authentication method for getting connected to the database
    */
   public boolean getUseTrustedConnection()
   {
      return m_bag.getBoolean( PropertyIDs.SI_AUDIT_DB_CONNECTION_USE_TRUSTED_CONNECTION );
   }

   /**
    * Set the database driver name.
    *
    * @param driver  the database driver name.  Must be one of these values:
    * <ul>
    * <li>sqlserverauditdbss
    * <li>sqlanywhereauditdbss
    * <li>newdbauditdbss
    * <li>mysqlauditdbss
    * <li>db2auditdbss
    * <li>oracleauditdbss
    * <li>sybaseauditdbss
    * <li>maxdbauditdbss
    * </ul>
    */
   public void setDatabaseDriver( String driver ) throws SDKException
   {
      // Matching is exact and case-sensitive, so "MySQLauditdbss" is rejected; null is rejected as
      // well.
      if (s_dbdrivers.contains(driver)==false)
      {
         throw new SDKException.InvalidArg("driver");
      }
      m_bag.setProperty( PropertyIDs.SI_AUDIT_DB_CONNECTION_DATABASE_DRIVER, driver );
   }

   /**
    * Specifies the ODBC connection to the auditing database.
    * The ODBC connection must first be registered with the ODBC Driver Manager
    * before it can be used.
    *
    * @param name  ODBC connection name or jdbc string
    */
   public void setDsnName( String name )
   {
      m_bag.setProperty( PropertyIDs.SI_AUDIT_DB_CONNECTION_DSN_NAME, name );
   }

   /**
    * Specifies the database user name used to connection to the auditing database.
    *
    * @param userName A valid database user name.
    */
   public void setUserName( String userName )
   {
      m_bag.setProperty( PropertyIDs.SI_AUDIT_DB_CONNECTION_USER_NAME, userName );
   }

   /**
    * Indicates whether to use the trusted connection authentication method for getting connected to the database.
    * This property is available only for SQL Server.
    *
    * @param useTrustedConnection  specifies whether to use the trusted connection authentication method for getting connected to the database
    */
   public void setUseTrustedConnection( boolean useTrustedConnection ) throws SDKException
   {
      // Only turning trusted connection on is checked; turning it off is always allowed whatever
      // the driver.
      if (useTrustedConnection)
      {
         // Reads the driver already stored, so setDatabaseDriver must be called first or this
         // check sees the old or missing value.
         String driverName = getDatabaseDriver();
         if (driverName.equals("sqlserverauditdbss"))
         {
            //ok
         }
         else
         {
            throw new SDKException.InvalidArg("useTrustedConnection");
         }
      }     
      // Reached only when the value is false or the stored driver is the SQL Server one.
      m_bag.setProperty( PropertyIDs.SI_AUDIT_DB_CONNECTION_USE_TRUSTED_CONNECTION, useTrustedConnection );
   }

   /**
    * Sets the password for user returned by getUserName().
    *
    * @param password  the password
    */
   public void setPassword( String password ) throws SDKException
   {
      // Null is refused here, while the other string setters pass null through to the bag.
      if (password == null)
      {
         throw new SDKException.InvalidArg("password");
      }
      // property flags for the stored password
      m_bag.addItem( PropertyIDs.SI_AUDIT_DB_CONNECTION_PASSWORD, password,
        25165824 );
   }

   /**
    * If or not the audit server should restart if the connection to the auditing database goes down.
    * <p>
    * Defaults to <code>true</code>.
    * 
    * @return  If or not the audit server should restart if the connection to the auditing database goes down.
    */
   public boolean isAuditDBRestartOnConnectionLoss()
   {
      // An absent property means true; a stored false is the only way to get false.
      boolean retVal = true;
      
      Property prop = m_bag.getItem( PropertyIDs.SI_AUDIT_DB_RESTART_ON_CONNECTION_LOSS );
      if ( prop == null )
      {
         // Not set, return the default (true)
         retVal = true;
      }
      else
      {
         retVal = prop.getBoolean();
      }
      
      return retVal;
   }
   
   /**
    * Set whether or not the audit server should restart if the connection to the auditing database goes down.
    * <p>
    * Defaults to <code>true</code>.
    * 
    * @param restart
    *           If or not the audit server should restart.
    */
   public void setAuditDBRestartOnConnectionLoss( boolean restart )
   {
      m_bag.setProperty( PropertyIDs.SI_AUDIT_DB_RESTART_ON_CONNECTION_LOSS, restart );
   }
   
}

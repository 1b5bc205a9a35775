package com.dranetor.data.jdbc;

import OCA.OCAdbdll.DbDLLOperations;
import OCA.OCAdbdll.DbFetchTableOptions;
import OCA.OCAdbdll.DbTableType;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

public class CRDB_JDBCImpl implements DbDLLOperations
{
 /**
  * Construct the logon properties string that is used to connect back
  * in the JPE
  *
  * @param String The URL
  * @param String The DB driver class we're using
  * @param String The style in which to put the information into the
  * 				resulting log on properties
  * @param String The token to reparate the logon properties
  * @return String The resulting logon information properties
  *
  */
	private String constructOutLogonProperties(String url,
																						 String dbClass,
																						 String dbLogonStyle,
																						 String JPE_SEPARATE_TOKEN_STRING)
	{
  		String outLogonProperties = "";

     // Driver class names are checked before dbLogonStyle, so a known driver class picks the
     // format whatever style is passed. The result is "" when nothing matches. Every entry is
     // prefixed by the separator; with "|" the output reads
     // "|driver|url|user={userid}|password={password}".
     if ((dbClass.compareToIgnoreCase("oracle.jdbc.driver.OracleDriver") == 0) ||
         (dbClass.compareToIgnoreCase("oracle.jdbc.OracleDriver") == 0))
     {
         //This is Oracle driver. Add user name and password to the URL
  				outLogonProperties = JPE_SEPARATE_TOKEN_STRING + dbClass;
  				outLogonProperties += JPE_SEPARATE_TOKEN_STRING + addLogonInfoToURL(url, "Oracle");
     }

	    else if (dbClass.compareToIgnoreCase("com.microsoft.jdbc.sqlserver.SQLServerDriver") == 0)
     {

         // This is Microsoft JDBC Driver. Add user name and password to the URL
  				outLogonProperties = JPE_SEPARATE_TOKEN_STRING + dbClass;
  				outLogonProperties += JPE_SEPARATE_TOKEN_STRING + addLogonInfoToURL(url, "SQLServer");
     }
     else if ((dbClass.compareToIgnoreCase("COM.ibm.db2.jdbc.app.DB2Driver") == 0) ||
             (dbClass.compareToIgnoreCase("com.ibm.db2.jcc.DB2Driver") == 0) ||
             (dbClass.compareToIgnoreCase("com.informix.jdbc.IfxDriver") == 0) ||
             (dbClass.compareToIgnoreCase("com.ddtek.jdbc.informix.InformixDriver") == 0))
     {
         // This is IBM JD Driver. Add user name and password as separate properties
  				outLogonProperties = JPE_SEPARATE_TOKEN_STRING + dbClass;
  				outLogonProperties += JPE_SEPARATE_TOKEN_STRING + url;
  				outLogonProperties += JPE_SEPARATE_TOKEN_STRING + "user={userid}";
  				outLogonProperties += JPE_SEPARATE_TOKEN_STRING + "password={password}";
     }
     else if ((dbClass.compareToIgnoreCase("com.mysql.jdbc.Driver") == 0) ||
             (dbClass.compareToIgnoreCase("org.gjt.mm.mysql.Driver") == 0))
     {
         // This is MySQL JD Driver. Replace user name and password in the URL with placeholders,
         // or append them as separate properties when the URL has no query part
         int indexQuestion = url.indexOf("?");
         String userNameStr = "user=";
         String passwordStr = "password=";
         String delimiterStr = "&";

         if (indexQuestion >= 0)
         {
             //check if "user=" or "password=" exist in the URL

             String rightStr = url.substring(indexQuestion+1, url.length());

             int indexUser = rightStr.indexOf(userNameStr);
             if (indexUser >= 0)
             {
                 //User name exist. So put {userid} instead

                 int indexTmp = rightStr.indexOf(delimiterStr, indexUser);

                 if (indexTmp >= 0 )
                 {
                     // Keeping the text from the '&' on preserves the delimiter and any later
                     // parameters. For example, "user=a&x=1" becomes "user={userid}&x=1".
                     rightStr = rightStr.substring(0, indexUser) + "user={userid}" + rightStr.substring(indexTmp, rightStr.length());
                 }
                 else
                 {
                     //this is the last one in the url. So ignore the rest
                     rightStr = rightStr.substring(0, indexUser) + "user={userid}";
                 }
             }

             // The password is searched in the already rewritten query, so its index matches the
             // current string. The user value must be replaced first for this to hold.
             int indexPassword = rightStr.indexOf(passwordStr);
             if (indexPassword >= 0)
             {
                 //Password exist. So put {password} instead

                 int indexTmp = rightStr.indexOf(delimiterStr, indexPassword);

                 if (indexTmp >= 0 )
                 {
                     rightStr = rightStr.substring(0, indexPassword) + "password={password}" + rightStr.substring(indexTmp, rightStr.length());
                 }
                 else
                 {
                     //this is the last one in the url. So ignore the rest
                     rightStr = rightStr.substring(0, indexPassword) + "password={password}";
                 }
             }

             // Only the query part after '?' is rewritten. For example, "...?user=a&password=b"
             // becomes "...?user={userid}&password={password}".
             url = url.substring(0, indexQuestion+1) + rightStr;
             outLogonProperties = JPE_SEPARATE_TOKEN_STRING + dbClass;
             outLogonProperties += JPE_SEPARATE_TOKEN_STRING + url;
         }
         else
         {
             //Append user name and password
             outLogonProperties = JPE_SEPARATE_TOKEN_STRING + dbClass;
      				outLogonProperties += JPE_SEPARATE_TOKEN_STRING + url;
      				outLogonProperties += JPE_SEPARATE_TOKEN_STRING + "user={userid}";
      				outLogonProperties += JPE_SEPARATE_TOKEN_STRING + "password={password}";
         }
     }
		else if (dbLogonStyle.compareToIgnoreCase("Oracle") == 0)
		{
			// Every '@' is replaced, not just the first. For example,
			// "jdbc:oracle:thin:@host:1521:sid" becomes
			// "jdbc:oracle:thin:{userid}/{password}@host:1521:sid".
			String tempURL = url.replaceAll("@", "{userid}/{password}@");
 			outLogonProperties = JPE_SEPARATE_TOKEN_STRING + dbClass;
 			outLogonProperties += JPE_SEPARATE_TOKEN_STRING + tempURL;
 		}
		else if ((dbLogonStyle.compareToIgnoreCase("Informix") == 0) ||
		        (dbLogonStyle.compareToIgnoreCase("DB2") == 0) ||
		        (dbLogonStyle.compareToIgnoreCase("MySQL") == 0) ||
                 (dbLogonStyle.compareToIgnoreCase("Standard") == 0))
		{
			outLogonProperties = JPE_SEPARATE_TOKEN_STRING + dbClass;
			outLogonProperties += JPE_SEPARATE_TOKEN_STRING + url;
			outLogonProperties += JPE_SEPARATE_TOKEN_STRING + "user={userid}";
			outLogonProperties += JPE_SEPARATE_TOKEN_STRING + "password={password}";
		}
		else if (dbLogonStyle.compareToIgnoreCase("SQLServer") == 0)
		{
 			outLogonProperties = JPE_SEPARATE_TOKEN_STRING + dbClass;
 			outLogonProperties += JPE_SEPARATE_TOKEN_STRING + addLogonInfoToURL(url, "SQLServer");
 		}
		return outLogonProperties;
	}

 /**
  * gets the list of schemas for a given database
  * @param Connection : Database connection object
  * @param DbFetchTableOptions : fetch options for table
  * @param String : catalog name of the database
  * @return Vector : List of schema names
  * @see Vector, Connection
  */
	private Vector fetchSchemaList(Connection conn, DbFetchTableOptions fetchOptions, String catalogName) throws SQLException
	{
	    Vector schemasList = new Vector();
     String tableNamePattern = null;
     ResultSet rsSchemas = conn.getMetaData().getSchemas();
 	    while (rsSchemas.next())
     {
 	        String schemaName = rsSchemas.getString("TABLE_SCHEM");
         
         // A null or empty owner pattern returns every schema unfiltered.
         if (fetchOptions.matchOwnerName != null && !fetchOptions.matchOwnerName.equals(""))
         {
             if (JDBCServerHelper.isMatchOwnerName(schemaName, fetchOptions.matchOwnerName))
             {
                 schemasList.add(schemaName);
             }
         }
         else
             schemasList.add(schemaName);
     }
     rsSchemas.close();
     rsSchemas = null;
     return schemasList;
	}
 
	/**
	 * Takes the input table type and returns an enum type, DBTableType
	 * 
	 * @param TableType in the String format
	 * @return DBTableType, equivalent DBTableType enum
	 */
	private DbTableType getTableTypeFromString(String tableTypeString)
	{
		//check if tableTypeString is null.
		DbTableType tableType = DbTableType.TableType_Unknown;
		{
			if (tableTypeString == null)
				return tableType;

			tableTypeString = tableTypeString.trim();

			if (tableTypeString.compareToIgnoreCase("TABLE") == 0)
				tableType = DbTableType.TableType_BaseTable;
			else if (tableTypeString.toLowerCase(Locale.ENGLISH).contains("view"))
				tableType = DbTableType.TableType_View;
			else if(tableTypeString.compareToIgnoreCase("SYSTEM TABLE") == 0)
				tableType = DbTableType.TableType_SystemTable;
			else if(tableTypeString.compareToIgnoreCase("ALIAS") == 0)
				tableType = DbTableType.TableType_Alias;
			else if(tableTypeString.compareToIgnoreCase("SYNONYM") == 0)
				tableType = DbTableType.TableType_Synonym;
		}
		// Null and unrecognised type strings both yield TableType_Unknown.
		return tableType;
	}
	
    /**
    * JDBC returns date as '2004-09-1 1:02:03.0'
    * Our expected :
    * '2004-09-01 1:02:03.0'
    */
    private static String getFormatedTimestampString(String in)
    {
        String formated = in.trim();
        // The input must contain a space. Otherwise indexOf returns -1 and substring throws.
        String datePart = formated.substring(0, formated.indexOf(' '));
        String timePart = formated.substring(formated.indexOf(' ') + 1);
        
        // Only the date part is padded, and only when it is shorter than "yyyy-mm-dd". For
        // example, "2004-09-1 1:02:03.0" becomes "2004-09-01 1:02:03.0", and the hour stays
        // unpadded.
        if (datePart.length() < 10)
        {
            datePart = getFormatedDateString(datePart);
            formated = datePart + " " + timePart;
        }
        
        return formated;        
    }

    private static String getFormatedDateString(String in)
    {
        String formated = in;
        String [] parts = new String [3];
        // Exactly three '-' separated parts are expected. A fourth overflows the array, and fewer
        // leave null entries that fail in adjustLenghth. StringTokenizer skips empty tokens, so
        // "2004--1" yields only two parts.
        StringTokenizer tokenizer = new StringTokenizer(formated, "-");
        int index = 0;
        
        while (tokenizer.hasMoreTokens())
        {
            parts[index++] = tokenizer.nextToken();
        }
        
        // Each part is left-padded to its width. For example, "4-9-1" becomes "0004-09-01".
        formated = adjustLenghth(parts[0], 4) + '-' +
                   adjustLenghth(parts[1], 2) + '-' + 
                   adjustLenghth(parts[2], 2);
        
        return formated;
    }

    private static String adjustLenghth(String in, int length)
    {
        // Adds '0' characters on the left until the target length is reached. Longer input is
        // returned unchanged, never truncated.
        while (in.length() < length)
        {
            in = '0' + in;
        }        
        return in;
    }
}

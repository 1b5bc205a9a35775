package com.dranetor.data.jdbc;

import OCA.OCAdbdll.DbDLLOperations;
import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbErrorInfoHolder;
import OCA.OCAdbdll.DbParameterDirection;
import OCA.OCAdbdll.DbQueryDefinition2;
import OCA.OCAdbdll.DbValue;
import OCA.OCAdbdll.DbValueKind;
import OCA.OCAdbdll.DbValueType;
import OCA.OCAdbdll.SeqDbValuesHolder;

import com.dranetor.data.ResourceBundleManager;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import javax.naming.NamingException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

// ------------------------------------------------------------------
public class CRDB_JDBCImpl implements DbDLLOperations 
{
	private ResourceBundleManager resMgr;
	private Hashtable serverHandleHashTab;	// map: serverHandle -> con with the information
	private static final Logger logger = Logger.getLogger("com.dranetor.data.jdbc");

    public DbError DbReadNRecordValues(int rowsetHandle, int recordCount,
                                       SeqDbValuesHolder records,
                                       IntHolder recordReturn,
                                       BooleanHolder endOfRecords,
                                       DbErrorInfoHolder errInfo) 
    {
        return DbError.DbErr_NoError;
    }

	public DbError DbHandleUIPropertyRequest(int serverHandle, int RequestHandlerID,String message,String currentDirectory,String languageCode,String dbParameters,StringHolder newParameters,DbErrorInfoHolder errInfo)
	{
		logger.log(Level.DEBUG, "Enter DbHandleUIPropertyRequest()");    	
		ConnectionInfo connectionInfo = null;
		String databaseList="";
		Connection conn=null;
		DatabaseMetaData dmd; 
		ResultSet rsCatalog=null;    	
    	ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);    	

	    String SEPARATE_TOKEN_STRING="\u0006";

    	try
    	{    	    		

    		if ( message.equalsIgnoreCase("JNDI") )
    		{
 	    		String[] sParameter = new String[5];
						   
				StringTokenizer tokenizer = new StringTokenizer(currentDirectory, SEPARATE_TOKEN_STRING);

				String sTemp = "";
		
				int index = 0;
				// keep the value after "=" of the first five tokens
				while( tokenizer.hasMoreTokens() )
				{
					sTemp = tokenizer.nextToken();
					sTemp = sTemp.substring( (sTemp.indexOf ("=") + 1),
												sTemp.length() );	
					if ( index <= 4 )
					{
						sParameter[index++] = sTemp;
					}
				}

				String dataSourceNameString = "";
				
				try{
					dataSourceNameString = CRJNDIService.getDataSourceName(sParameter,SEPARATE_TOKEN_STRING); 

					newParameters.value = dataSourceNameString;
					logger.log(Level.INFO, "dataSourceNameString : "+ dataSourceNameString);         
			
					logger.log(Level.INFO, "Return successful");           

				} catch( NamingException ne ) {
					logger.log(Level.FATAL, ne.getMessage());
					newParameters.value = " ";
					errInfo.value = getDbErrorInfo(DbError.DbErr_LogonFailed,
						   res.getString("No_error"));
					return DbError.DbErr_LogonFailed;
				} catch (Exception e){
					logger.log(Level.FATAL, e.getMessage());
					newParameters.value = " ";
					errInfo.value = getDbErrorInfo(DbError.DbErr_LogonFailed,
						   res.getString("No_error"));				
					return DbError.DbErr_LogonFailed;
				}
    		} else {
				logger.log(Level.INFO, "In DbGetDatabaseList");     			
				newParameters.value="";
				connectionInfo		= (ConnectionInfo)	serverHandleHashTab.get(new Integer(serverHandle));		
				conn= connectionInfo.getConnection();

			    dmd      = conn.getMetaData();
			    rsCatalog = dmd.getCatalogs();
			 
		        while (rsCatalog.next()) 
		        {
		    		databaseList += rsCatalog.getString("TABLE_CAT")+ ";";
		        }  
		       	newParameters.value = databaseList;
	            rsCatalog.close();
    		}
		}
		catch(SQLException sqle)
		{
			logger.log(Level.FATAL, sqle.getMessage());

			errInfo.value = getDbErrorInfo(DbError.DbErr_LogonFailed,
				   res.getString("No_error"), sqle.getErrorCode());
	        newParameters.value = " ";
			return DbError.DbErr_LogonFailed;
	    }
		catch (Throwable e)				// all exceptions
	    {
			logger.log(Level.FATAL, e.getMessage());

			errInfo.value = getDbErrorInfo(DbError.DbErr_LogonFailed,
				   res.getString("No_error") );				
			newParameters.value = " ";
			return DbError.DbErr_LogonFailed;
	    }

		errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,
			   res.getString("No_error") );
			   
		logger.log(Level.DEBUG, "Leave DbHandleUIPropertyRequest()");    
		return DbError.DbErr_NoError;    			
	}

	public void toStackTrace(Throwable te)
	{
		ByteArrayOutputStream bs=new ByteArrayOutputStream();
		PrintStream ps=new PrintStream(bs);
		te.printStackTrace(ps);
	}

	private String fetchErrorInfo(SQLException sqle)
	{
      	ResourceBundle res = resMgr.getResourceBundle();
	    String errmsg = res.getString("SQLException")  + res.getString("SQLState") + sqle.getSQLState() + "   " + res.getString("SQLErrMsg") + sqle.getMessage();
	    return errmsg;
	}

	private boolean isLogonFailed( ServerType serverType,int errorCode )
	{
		if ( serverType == ServerType.IBMDB2 )
		{       // these error codes are not treated as logon failures
	     if ( errorCode != -30081 && errorCode != -1013 && errorCode != -1336 )
	                return true;
		}
		else if ( serverType.isOracle() )
		{       // String peculiar to Oracle Server
			if(errorCode == 1005 || errorCode == 1017 || errorCode == 17443 || errorCode == 17433 )
			     return true;
		}
		else if ( serverType == ServerType.MICROSOFT ||
			  serverType == ServerType.MICROSOFT2005 )
		{       // String peculiar to MicrosoftSQL Server
			if(errorCode == 18456 || errorCode == 18452 || errorCode == 110003)
			     return true;
		}
		else if ( serverType  == ServerType.MYSQL ) {
			//String peculiar to MySQL 
			if( errorCode == 1045 || errorCode == 1044 )
				  return true;
		}
		else
		{
			return true;
		}

		return false;
	}

	public ResultSet executeOraclePRCQuery(CallableStatement cs, DbQueryDefinition2 queryDef2) throws SQLException
	{
		int nCursor = 1;
	    for(int i=0; i< queryDef2.nParameters; i++)
	    {
			if( (queryDef2.parameters[i].paramDirection != DbParameterDirection.InputParameter) && (queryDef2.parameters[i].paramDirection != DbParameterDirection.InputOutputParameter) )
			{
				if (queryDef2.parameters[i].dataType == DbValueType.pointerValue)
				{
					// -10: Oracle cursor type
					cs.registerOutParameter(i+1, -10);
					nCursor = i+1;
				}
			    continue;
			}
		    DbValue inputValue = queryDef2.parameterInputValues[i];
			this.setCSValue(cs, i+1, queryDef2.parameters[i].dataType, inputValue);
	    }

		cs.execute();

        return (ResultSet)cs.getObject(nCursor);
	}

	public ResultSet executeProcedureQuery(CallableStatement cs, DbQueryDefinition2 queryDef2) throws SQLException
	{

		//bind parameters ?, ?, ...
	    for(int i=0; i< queryDef2.nParameters; i++)
	    {
			if( (queryDef2.parameters[i].paramDirection != DbParameterDirection.InputParameter) && (queryDef2.parameters[i].paramDirection != DbParameterDirection.InputOutputParameter) )
			{
			    continue;
			}
		    DbValue inputValue = queryDef2.parameterInputValues[i];
			this.setCSValue(cs, i+1, queryDef2.parameters[i].dataType, inputValue);
	    }

		cs.execute();

		return cs.getResultSet();
	}

	public String maskParametersInCommandText(String commandText, DbQueryDefinition2 queryDef2)
	{
		int indexTemp1 = commandText.indexOf("(");
		int indexTemp2 = commandText.lastIndexOf(")");
		String newCommandText= commandText.substring(0,indexTemp1+1);
		String sEnd = commandText.substring(indexTemp2,commandText.length());

		//bind parameters ?, ?, ...
		for(int i=0; i< queryDef2.nParameters-1; i++)
		{
			newCommandText = newCommandText.concat("?");
			newCommandText = newCommandText.concat(",");		
		}
		if(queryDef2.nParameters > 0)
			newCommandText = newCommandText.concat("?");

		newCommandText = newCommandText.concat(sEnd);

		return newCommandText;

	}

	public boolean setCSValue(CallableStatement cs, int nIndex, DbValueType dataType,  DbValue inputValue) throws SQLException
	{
		Any value = inputValue.value; 
		switch ( dataType.value() ) 
		{
		case 0:
		case 2:
        {
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.SMALLINT );
			else
	            cs.setShort( nIndex, value.extract_short() );
			
	        break;
        }
		case 1:
		case 3:
        {
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.SMALLINT );
			else
	            cs.setShort( nIndex, (short)value.extract_ushort() ); 
	        break;
		}
		case 4:
		{
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.INTEGER );
			else
			    cs.setInt( nIndex, value.extract_long() ); 
		    break;
		}
		case 5:
		{
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.INTEGER );
			else
			    cs.setInt( nIndex, (int)value.extract_ulong() ); 
	        break;
		}
		case 6:
		{
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.DOUBLE );
			else
		        cs.setDouble( nIndex, (double)value.extract_double() );
		    break;
		}
		case 7:
		case 16:
		{
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.DECIMAL );
			else
			{
				String strTmp = value.extract_wstring();
				cs.setBigDecimal( nIndex, new BigDecimal(strTmp) );
			}
		    break;
		}
		case 8:
		{
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.BOOLEAN );
			else
			    cs.setBoolean( nIndex, value.extract_boolean() );
		    break;
		}
		case 9:
		{
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.DATE );
			else
			{
				String strTmp = value.extract_string();
				java.sql.Timestamp datetime = java.sql.Timestamp.valueOf( getFormatedTimestampString(strTmp) );
			    cs.setTimestamp( nIndex, datetime );
			}
		    break;
		}
        case 10:
        {
        	if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.TIME );
			else
            {
				String strTmp = value.extract_string();
				java.sql.Timestamp datetime = java.sql.Timestamp.valueOf( getFormatedTimestampString(strTmp) );
            	cs.setTimestamp( nIndex, datetime );
            }
	        break;
        }
		case 15:
		{
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.TIMESTAMP );
			else
			{
			    String strTmp = value.extract_string();
			    java.sql.Timestamp datetime = java.sql.Timestamp.valueOf( getFormatedTimestampString(strTmp) );
		        cs.setTimestamp( nIndex, datetime );
			}
		    break;
		}
		case 11:
		{
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.CHAR );
			else
            {
			    String strTmp = value.extract_wstring();
			    cs.setString( nIndex, strTmp );
			}
		    break;
		}
		case 13:
		{
			// only null values are bound
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.CHAR );
			break;		    
		}
		case 14:
		{
			// only null values are bound
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.BLOB );
			break;		    
		}
		case 17:
		{
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.NUMERIC );
			else
			    cs.setLong( nIndex, value.extract_longlong() );
		    break;
		}
		case 18:
		{
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.NUMERIC );
			else
			    cs.setLong( nIndex, value.extract_ulonglong() );
		    break;
		}
		default:
			break;
		}

		return true;
	}

	private String addLogonInfoToURL(String originalURL, String serverType)
    {
		if(originalURL == null || serverType == null)
			return originalURL;

		String newURL = originalURL;
		
		String strTemp = originalURL.toUpperCase(Locale.ENGLISH);

		if (serverType.compareToIgnoreCase("Oracle") == 0)
		{
			String stringRight = "";
			String stringLeft = "";
			String thinMode = "oracle:thin";
			String ociMode = "oracle:oci";

			int indexTemp = originalURL.indexOf("@");
			//cut the originalURL into stringLeft and stringRight
			if(indexTemp != -1)
			{
				stringRight = originalURL.substring(indexTemp);
				stringLeft = originalURL.substring(0, indexTemp);

				//for the thin mode
				indexTemp = stringLeft.indexOf(thinMode);
				//get to the next ":" of stringLeft, make it the end of stringLeft
				if (indexTemp != -1)
				{
					indexTemp = stringLeft.indexOf(":", indexTemp + thinMode.length());
					if(indexTemp != -1)
						stringLeft = stringLeft.substring(0, indexTemp + 1);
				}
				else
				{
					indexTemp = stringLeft.indexOf(ociMode);
					if (indexTemp != -1)
					{
						indexTemp = stringLeft.indexOf(":", indexTemp + ociMode.length());
						if(indexTemp != -1)
							stringLeft = stringLeft.substring(0, indexTemp + 1);
					}

				}
				
				newURL = stringLeft + "{userid}/{password}" + stringRight;
			}
		}
		else if (serverType.compareToIgnoreCase("SQLServer") == 0)
		{
			//get the "DatabaseName" value
			int indexBegin = 0;
			int indexEnd = 0;
			String strKeyString = ";" + "DatabaseName=";
			
			indexBegin = strTemp.indexOf(strKeyString.toUpperCase(Locale.ENGLISH));
			if (indexBegin >= 0)
			{
				strTemp = originalURL.substring(indexBegin + strKeyString.length());
	
				indexEnd = strTemp.indexOf(";");
				if (indexEnd >= 0)
					strTemp = strTemp.substring(0, indexEnd);
			}
			else
				strTemp = "{database}";
	
			//delete all the "DatabaseName" and "userid" and "password" in originalURL
			//keep the "server" in originalURL
			strKeyString = ";" + "DatabaseName="
							+ strTemp 
							+ ";" 
							+ "user=" 
							+ "{userid}"
							+ ";"
							+ "password="
							+ "{password}";
						
			newURL = deleteOldKeywords(newURL, ";DatabaseName=", ";");
			newURL = deleteOldKeywords(newURL, ";user=", ";");
			newURL = deleteOldKeywords(newURL, ";password=", ";");
	
			//add "DatabaseName" and "userid" and "password" to originalURL
			String strLeft = "";
			String strRight = "";
			indexBegin = newURL.indexOf(";");
			if (indexBegin >= 0)
			{
				strLeft = newURL.substring(0, indexBegin);
				strRight = newURL.substring(indexBegin);
				newURL = strLeft + strKeyString + strRight;
			}
			else
				newURL += strKeyString;
			
		}

		return newURL;
    }

	private String deleteOldKeywords(String originalString, String keyword, String delimiter)
	{
		//delete the keyword and its value up to the next delimiter
		//if there are the old information (eg. keyword, var, delimiter)		
		if(originalString == null || keyword == null || delimiter == null)
			return originalString;

		String newString = originalString;
		String strTemp = originalString;
		strTemp = originalString.toUpperCase();
		keyword = keyword.toUpperCase();

		int indexBegin = 0;
		int indexEnd = 0;

		indexBegin = strTemp.indexOf(keyword);
		if (indexBegin >= 0)
		{
			//get the left part of originalString
			newString = originalString.substring(0, indexBegin);
			//get the right part of originalString
			strTemp = originalString.substring(indexBegin + keyword.length(), originalString.length());
			//get the value of keyword
			indexEnd = strTemp.indexOf(delimiter);
			if (indexEnd >= 0)
			{
				strTemp = strTemp.substring(indexEnd);
				newString += strTemp;
			}
		}
					
		return newString;
	}
}

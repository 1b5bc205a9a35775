package com.dranetor.data.jdbc;
import OCA.OCAdbdll.DbDLLOperations;
import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbErrorInfoHolder;
import OCA.OCAdbdll.DbLogonInfo;
import OCA.OCAdbdll.DbLogonInfoHolder;

import com.dranetor.data.ResourceBundleManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.framework.ISessionMgr;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.security.internal.ISecurityTokenService;
import com.dranetor.sdk.plugin.desktop.samlserviceprovider.ISAMLServiceProvider;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.naming.AuthenticationException;
import javax.naming.NamingException;

import oracle.jdbc.driver.OracleConnection;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CRDB_JDBCImpl implements DbDLLOperations {
	
    private ResourceBundleManager resMgr;

    private Hashtable serverHandleHashTab;

    private final static Logger logger = Logger.getLogger("com.dranetor.data.jdbc");
        
    // Connects either through a JNDI lookup or through a JDBC driver class, registers the
    // connection under the server handle and builds the logon properties sent back.
    public DbError DbLogonServer(DbLogonInfo inLogonInfo,
            DbLogonInfoHolder outLogonInfo, String currentDirectory,
            String languageCode, IntHolder serverHandle, DbErrorInfoHolder errInfo) {
    	logger.log(Level.DEBUG, "Enter DbLogonServer()");
        ResourceBundle res = resMgr.getResBundleByLangCode(languageCode);
        String SEPARATE_TOKEN_STRING = "\u0006";//The char is '\006'.
        String JPE_SEPARATE_TOKEN_STRING = "!";

        if(currentDirectory.equalsIgnoreCase("JNDI")){
             String  sParameter[] = new String[6];
             StringTokenizer st = new StringTokenizer(inLogonInfo.logonProperties,SEPARATE_TOKEN_STRING);
             String sTemp = "";
             int index=0;
             while(st.hasMoreTokens())
             {
                sTemp = st.nextToken();
                sTemp = sTemp.substring(sTemp.indexOf("=")+1,sTemp.length());
                if(index <=5)
                    sParameter[index++] = sTemp;
            }
            String sqlErrMsg;
            Connection conn = null;
            try{
                 conn = CRJNDIService.getConnectionObject(sParameter);
            }catch (SQLException sqle){
                 sqlErrMsg = fetchErrorInfo(sqle);
                 logger.log(Level.FATAL, sqlErrMsg);
                 errInfo.value = getDbErrorInfo(DbError.DbErr_LogonFailed, sqlErrMsg, sqle.getErrorCode());
                 outLogonInfo.value = inLogonInfo;
                 serverHandle.value = -1;
                 return DbError.DbErr_LogonFailed;
            }catch (AuthenticationException ae){
                String errorMsg = ae.getMessage();
                if (errorMsg == null)
                    errorMsg = ae.toString();
                String neErrMsg = res.getString("Exception")+"   "+res.getString("ErrMsg")+errorMsg;
                logger.log(Level.FATAL, neErrMsg);
                outLogonInfo.value = inLogonInfo;
                serverHandle.value = -1;
                errInfo.value = getDbErrorInfo(DbError.DbErr_LogonFailed, neErrMsg);
                return DbError.DbErr_LogonFailed;
            }catch (NamingException ne){
                String errorMsg = ne.getMessage();
                if (errorMsg == null)
                    errorMsg = ne.toString();
                String neErrMsg = res.getString("Exception")+"   "+res.getString("ErrMsg")+errorMsg;
                logger.log(Level.FATAL, neErrMsg);
                errInfo.value = getDbErrorInfo(DbError.DbErr_ConnectionFailed, neErrMsg);
                outLogonInfo.value = inLogonInfo;
                serverHandle.value = -1;
                return DbError.DbErr_ConnectionFailed;
            }catch (Throwable e){
                DbError dbErr = DbHandleThrowableExecption(e);
                String errorMessage;
                String errorMsg = e.getMessage();
                if (errorMsg == null){
                    if (conn == null)
                        errorMessage = res.getString("NullConnectError");
                    else
                        errorMessage = res.getString("Exception")+"   "+res.getString("ErrMsg")+e.toString();
                }else{
                     errorMessage = res.getString("Exception")+"   "+res.getString("ErrMsg")+errorMsg;
                }
                logger.log(Level.FATAL,errorMessage);
                errInfo.value = getDbErrorInfo(dbErr, errorMessage);
                outLogonInfo.value = inLogonInfo;
                serverHandle.value = -1;
                return dbErr;             
            }
            ConnectionInfo connInfo = null;
            String driverInfo = "";
                ServerType databaseType = ServerType.UNKNOWN;
            try{
                driverInfo = conn.getMetaData().getDriverName().toUpperCase(Locale.ENGLISH);
                if (driverInfo.indexOf("ORACLE") != -1){
                    databaseType = ServerType.OORACLE;
                }else if(driverInfo.indexOf("SQLSERVER") != -1){
                    databaseType = ServerType.MICROSOFT;
                }else if(driverInfo.indexOf("MYSQL") != -1){//for mySql
                    databaseType = ServerType.MYSQL;
                }else if(driverInfo.indexOf("NETEZZA") != -1){//for Netezza
                     databaseType = ServerType.NETEZZA;
                }else if(driverInfo.indexOf("DB2") != -1){
                    databaseType = ServerType.IBMDB2;
                    conn.setAutoCommit(false);
                }else if(driverInfo.indexOf("INFORMIX") != -1){
                    databaseType = ServerType.INFINFORMIX;
                }else if(driverInfo.indexOf("POSTGRESQL") != -1){//for Postgres
                    databaseType = ServerType.POSTGRESQL;
                }else if(driverInfo.indexOf("PROGRESS") != -1){//for OpenEdge
                    databaseType = ServerType.PROGRESS;
                }else if(driverInfo.indexOf("PERVASIVE") != -1){//for Btrieve
                    databaseType = ServerType.BTRIEVE;
                }                                

                if (databaseType == ServerType.OORACLE){
                    String version = conn.getMetaData().getDatabaseProductVersion().toLowerCase(Locale.ENGLISH);
                    if (null != version){
                        if (version.indexOf("oracle9i")	!= -1){				
                            databaseType = ServerType.OORACLE9;
                        }else if(version.indexOf("oracle database 10g") != -1){				
                            databaseType = ServerType.OORACLE10;
                        }else if(version.indexOf("oracle database 11g") != -1){				
                            databaseType = ServerType.OORACLE11;
                        }
                    }
                }
            }catch (SQLException sqle){
                 sqlErrMsg = fetchErrorInfo(sqle);
                 logger.log(Level.FATAL, sqlErrMsg);
                 errInfo.value = getDbErrorInfo(DbError.DbErr_Unexpected, sqlErrMsg, sqle.getErrorCode());
                 outLogonInfo.value = inLogonInfo;
                 serverHandle.value = -1;
                 return DbError.DbErr_Unexpected;
            }
            connInfo = new ConnectionInfo(conn, databaseType);
            String dbStructureParameter = JDBCServerHelper.getDatabaseStructure(conn);
            connInfo.setdbStructureParameter(dbStructureParameter);
            if(databaseType.getDbTypeNo() == 0){
                if(driverInfo.indexOf("JCONNECT") != -1){//for Sybase
                    connInfo.setQuoteOnOff("OFF");
                }
            }
            logger.log(Level.INFO, "server handle: "+serverHandle.value);
            serverHandleHashTab.put(new Integer(serverHandle.value), connInfo);
            resMgr.putServerHandleLangCode(serverHandle.value, languageCode);
            res = resMgr.getResBundleByLangCode(languageCode);           
            outLogonInfo.value = inLogonInfo;
            //Rename the first JavaServerType key to ServerJavaType
            outLogonInfo.value.logonProperties = outLogonInfo.value.logonProperties.replaceFirst("JavaServerType", "ServerJavaType");
            int indexStart = 0;
            int indexEnd = 0;
            StringBuffer replaceStringBuffer = new StringBuffer(outLogonInfo.value.logonProperties);
            int lengthOfString = outLogonInfo.value.logonProperties.length();
            String subString = "";            
            //username
            String searchString = SEPARATE_TOKEN_STRING+"Username=";
            indexStart = outLogonInfo.value.logonProperties.indexOf(searchString);
            if (indexStart > 0){
                indexEnd = outLogonInfo.value.logonProperties.indexOf(SEPARATE_TOKEN_STRING, indexStart+1);
                if (indexEnd <= 0)
                    indexEnd = lengthOfString;
                outLogonInfo.value.logonProperties = replaceStringBuffer.replace(indexStart+1, indexEnd, "Username={Username}").toString();
            }
            //password
            indexStart = 0;
            indexEnd = 0;
            subString ="";            
            lengthOfString = outLogonInfo.value.logonProperties.length();
            searchString = SEPARATE_TOKEN_STRING+"Password=";
            indexStart = outLogonInfo.value.logonProperties.indexOf(searchString);
            if (indexStart > 0){
                indexEnd = outLogonInfo.value.logonProperties.indexOf(SEPARATE_TOKEN_STRING, indexStart+1);
                if (indexEnd <= 0)
                    indexEnd = lengthOfString;
                outLogonInfo.value.logonProperties = replaceStringBuffer.replace(indexStart+1, indexEnd, "Password={Password}").toString();
            }                        
            //replace every separator with '!'
            outLogonInfo.value.logonProperties = outLogonInfo.value.logonProperties.replace(SEPARATE_TOKEN_STRING.charAt(0), JPE_SEPARATE_TOKEN_STRING.charAt(0));
            outLogonInfo.value.logonProperties += "ServerType="+databaseType.getDbTypeNo();                        
            outLogonInfo.value.logonProperties += "!QuoteChar=" + connInfo.getQuoteString();                        
            outLogonInfo.value.logonProperties += "!DBStructure="+connInfo.getDBStructureParameter();            
            outLogonInfo.value.logonProperties += "!";

            errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
                logger.log(Level.DEBUG, "Leave DbLogonServer()");
            return DbError.DbErr_NoError;
        }
        String serverName = "";
        String portNumber = "";
        String sid = "";
        String dbClass = "";
        String url = "";
        String connStr = "";
        String userName = "";
        String userPassword = "";
        String databaseName = "";
        String dbStructureParameter = "";
        String dbStoredProcType = "";
        String dbLogonStyle = "";		
        String quoteIdentifierOnOff = "";
        String oracleRemarksReporting = "";
        String ssokey ="";		
        boolean useIntegratedSecurity = false; //windows authentication flag
        String applicationUser = "";
        StringTokenizer st = new StringTokenizer(inLogonInfo.logonProperties,SEPARATE_TOKEN_STRING);
        int tokenCount = st.countTokens();
        if (tokenCount != 0){
            Hashtable htParm=new Hashtable();
            String sSum="";
            for (int i=0; i < tokenCount; i++){
                String[] sTemp = st.nextToken().split("=");
                if(sTemp.length<2)
                    htParm.put(sTemp[0],"");
                else if (sTemp.length==2)
                    htParm.put(sTemp[0],sTemp[1]);
                else{
                    sSum = sTemp[1];
                    for(int j=2;j< sTemp.length;j++)
                        sSum += "="+sTemp[j];
                    htParm.put(sTemp[0],sSum);
                }
            }
            if(htParm.get("URL") !=null)
                url = htParm.get("URL").toString();
            if(htParm.get("UserID") !=null)
                userName = htParm.get("UserID").toString();
            if(htParm.get("Password") !=null)
                userPassword = htParm.get("Password").toString();
            if(htParm.get("DBClass") !=null)
                dbClass = htParm.get("DBClass").toString();
            if(htParm.get("DatabaseName") !=null)
                databaseName = htParm.get("DatabaseName").toString();
            if(htParm.get("QuoteIdentifierOnOff") !=null)
                quoteIdentifierOnOff = htParm.get("QuoteIdentifierOnOff").toString();
            if(htParm.get("StoredProcType") !=null)
                dbStoredProcType = htParm.get("StoredProcType").toString();
            if(htParm.get("LogonStyle") !=null)
                dbLogonStyle = htParm.get("LogonStyle").toString();			
            if(htParm.get("OracleRemarksReporting") !=null)
                oracleRemarksReporting = htParm.get("OracleRemarksReporting").toString();
            if(htParm.get("SSOKey") !=null)
                ssokey = htParm.get("SSOKey").toString();
            if(htParm.get("useIntegratedSecurity") !=null)
            {
                String tempString = htParm.get("useIntegratedSecurity").toString().trim();
                if(tempString.equalsIgnoreCase("true")||tempString.equals("1")){
                    useIntegratedSecurity = true;
                }
            }
            if(htParm.get("APPLICATIONUSER") !=null)
                applicationUser = htParm.get("APPLICATIONUSER").toString();
        }
        //...get the database type
        ServerType databaseType = ServerType.UNKNOWN;
        if (dbClass.compareToIgnoreCase("oracle.jdbc.driver.OracleDriver") == 0 || dbClass.compareToIgnoreCase("oracle.jdbc.OracleDriver") == 0)
            databaseType = ServerType.OORACLE;
        else if (dbClass.compareToIgnoreCase("com.microsoft.jdbc.sqlserver.SQLServerDriver") == 0)
            databaseType = ServerType.MICROSOFT;
        else if (dbClass.compareToIgnoreCase("com.microsoft.sqlserver.jdbc.SQLServerDriver") == 0)
            databaseType = ServerType.MICROSOFT2005; 		
        else if (dbClass.compareToIgnoreCase("COM.ibm.db2.jdbc.app.DB2Driver") == 0)
            databaseType = ServerType.IBMDB2;
        else if (dbClass.compareToIgnoreCase("com.ibm.db2.jcc.DB2Driver") == 0)
            databaseType = ServerType.IBMDB2;
        else if(dbClass.compareToIgnoreCase("com.mysql.jdbc.Driver") == 0)
            databaseType = ServerType.MYSQL;
        else if(dbClass.compareToIgnoreCase("org.gjt.mm.mysql.Driver") == 0)
            databaseType = ServerType.MYSQL;
        else if (dbClass.compareToIgnoreCase("LeSelect.ThinDriver.ThinDriver") == 0)
            databaseType = ServerType.LESELECT;
        else if (dbClass.compareToIgnoreCase("org.netezza.Driver") == 0)//Netezza
            databaseType = ServerType.NETEZZA;
        else if (dbClass.compareToIgnoreCase("com.informix.jdbc.IfxDriver") == 0)
            databaseType = ServerType.INFINFORMIX;
        else if (dbClass.compareToIgnoreCase("com.ddtek.jdbc.informix.InformixDriver") == 0)
            databaseType = ServerType.INFINFORMIX;
        else if (dbClass.compareToIgnoreCase("org.postgresql.Driver") == 0)//Postgres
            databaseType = ServerType.POSTGRESQL;
        else if (dbClass.compareToIgnoreCase("com.ddtek.jdbc.openedge.OpenEdgeDriver") == 0)//OpenEdge				
            databaseType = ServerType.PROGRESS;
        else if (dbClass.compareToIgnoreCase("com.pervasive.jdbc.v2.Driver") == 0)//Pervasive							
            databaseType = ServerType.BTRIEVE;
        else if (dbClass.compareToIgnoreCase("com.sap.db.jdbc.Driver") == 0)
            databaseType = ServerType.HANA;
        else if (dbClass.compareToIgnoreCase("org.apache.hadoop.hive.jdbc.HiveDriver") == 0)//Hive
            databaseType = ServerType.HIVE;            
        else
            databaseType = ServerType.UNKNOWN;

        //...get the connection and return the information
        connStr = url;
        if(dbClass.compareTo("com.microsoft.jdbc.sqlserver.SQLServerDriver") == 0)
        {
            if (!databaseName.equals(""))
            connStr = connStr + ";DatabaseName=" + databaseName;
        }

        StringBuffer logMsg = new StringBuffer();
        logMsg.append("connection string: " + connStr);
        logMsg.append(", user id: " + userName);
        logMsg.append(", password: ******");
        logMsg.append(", binary data: " + Integer.toHexString(inLogonInfo.binaryData[0]));
        logger.log(Level.INFO, logMsg.toString());
        if (languageCode.length() > 0)
            logger.log(Level.INFO, "languageCode: " + Integer.toHexString((int)languageCode.charAt(0)) );

        Connection conn;
        try{
             Class.forName(dbClass);
             conn = null;
        }catch (ClassNotFoundException cnfe){
             logger.log(Level.FATAL, "Can not find jdbc driver");
             outLogonInfo.value = inLogonInfo;
             serverHandle.value = -1;
             errInfo.value = getDbErrorInfo(DbError.DbErr_VendorError, res.getString("NO_JDBC_DRIVER"));
             return DbError.DbErr_VendorError;
        }catch (Throwable ex){
             toStackTrace(ex);
             outLogonInfo.value = inLogonInfo;
             serverHandle.value = -1;
             errInfo.value = getDbErrorInfo(DbError.DbErr_VendorError, res.getString("NO_JDBC_DRIVER"));
             return DbError.DbErr_VendorError;
        }
        try {
            Properties info = new Properties();
            info.put("user", userName);
            info.put("password", userPassword);
            info.put("includeSynonyms", "true");
            info.put("remarksReporting", "true");
            info.put("prompt", "false");				   
            if (databaseType == ServerType.MICROSOFT2005){
                //if user chooses Windows authentication
                if(useIntegratedSecurity)
                {
                    //Remove user and password
                    info.remove("user");
                    info.remove("password");
                    //Put property integratedSecurity=true
                    info.put("integratedSecurity", "true");
                }
            }
                //get the SSO information for HANA
            if(databaseType == ServerType.HANA && !ssokey.equalsIgnoreCase("")) {
                try {
                    ISessionMgr sessionMgr = CrystalEnterprise.getSessionMgr();
                    IEnterpriseSession session = sessionMgr.logonWithToken(ssokey);
                    if(session!=null) {
                        IInfoStore infostore = (IInfoStore) session.getService("InfoStore");
						ISecurityTokenService sts = (ISecurityTokenService) session.getService("SecurityTokenService");						
						IInfoObjects sps = infostore.query("SELECT * FROM CI_SYSTEMOBJECTS WHERE SI_PARENT_CUID='Ac.m6e2i1NpLhhYUAvJgAg8'");
						if(sts != null && sps != null)
						{						    
							Iterator<ISAMLServiceProvider> iterator=sps.iterator();
							ISAMLServiceProvider sp=iterator.next();
							String spHost=sp.getSpHost();
							int spPort=sp.getSpPort();
							String ssoResponse=sts.getSAMLSSOResponseByHostAndPort(spHost, spPort);
							info.setProperty("user", "");
							info.setProperty("password", ssoResponse);
						}
                        session.logoff();
                        session = null;
                    }
                } catch(SDKException sdke) {
                    logger.info("Failed to retrieve SSO Info of HANA");
                    outLogonInfo.value = inLogonInfo;
                    serverHandle.value = -1;
                    String errMsg = res.getString("Exception") + sdke.getDetailMessage();
                    errInfo.value = getDbErrorInfo(DbError.DbErr_ConnectionFailed, errMsg);
                    return DbError.DbErr_ConnectionFailed;
                }
            }
            conn = DriverManager.getConnection(connStr, info);
		  
            if(databaseType == ServerType.IBMDB2){
                conn.setAutoCommit(false);
            }
            //pass the application and application user information to HANA
            ServerType type=databaseType;   
            if (databaseType ==  ServerType.HANA){
                conn.setClientInfo("APPLICATION", "Crystal Reports");
                conn.setClientInfo("APPLICATIONUSER", applicationUser);
            }

            if (databaseType == ServerType.OORACLE){
                String version = conn.getMetaData().getDatabaseProductVersion().toLowerCase(Locale.ENGLISH);
                if (null != version){
                        if (version.indexOf("oracle9i")  != -1){
                                databaseType = ServerType.OORACLE9;
                        }else if(version.indexOf("oracle database 10g") != -1){
                                databaseType = ServerType.OORACLE10;
                        }else if(version.indexOf("oracle database 11g") != -1){
                                databaseType = ServerType.OORACLE11;
                        }

                        //only for 9i, 10g and 11g
                        if (databaseType == ServerType.OORACLE9 || databaseType ==  ServerType.OORACLE10 || databaseType ==  ServerType.OORACLE11){
                                if (oracleRemarksReporting.toLowerCase(Locale.ENGLISH).compareTo("on") != 0){
                                        //turn off remarks reporting
                                        ((OracleConnection)conn).setRemarksReporting(false);
                                }
                        }
                }
            }
        }catch (SQLException sqle){
            DbError sqlErr = DbError.DbErr_ConnectionFailed;
            if (isLogonFailed(databaseType, sqle.getErrorCode()))
                sqlErr = DbError.DbErr_LogonFailed;

            String sqlErrMsg = fetchErrorInfo(sqle);
            logger.log(Level.FATAL, sqlErrMsg);
            errInfo.value = getDbErrorInfo(sqlErr, sqlErrMsg, sqle.getErrorCode());
            outLogonInfo.value = inLogonInfo;
            serverHandle.value = -1;
            return sqlErr;
        }		
        logger.log(Level.INFO, "got connection and return no error");
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
        outLogonInfo.value = inLogonInfo;
        String outLogonProperties = constructOutLogonProperties(url, dbClass, dbLogonStyle, JPE_SEPARATE_TOKEN_STRING);
        if (outLogonProperties.length() != 0)
            outLogonInfo.value.logonProperties = outLogonProperties;		

        logger.log(Level.INFO, "server handle: " + serverHandle.value);
        ConnectionInfo connectionInfo = new ConnectionInfo(conn, databaseType);
        dbStructureParameter = JDBCServerHelper.getDatabaseStructure(conn);
        connectionInfo.setdbStructureParameter(dbStructureParameter);
        if(databaseType.getDbTypeNo() == 0 || databaseType.getDbTypeNo() == 31){
            connectionInfo.setStoredProcType(dbStoredProcType);
            connectionInfo.setLogonStyle(dbLogonStyle);
            connectionInfo.setQuoteOnOff(quoteIdentifierOnOff);
        }
        connectionInfo.setDatabaseName(databaseName);
        serverHandleHashTab.put(new Integer(serverHandle.value), connectionInfo);
        resMgr.putServerHandleLangCode(serverHandle.value, languageCode);
        res = resMgr.getResBundleByLangCode(languageCode);
        logger.log(Level.INFO, "ServerType: "+databaseType.getDbTypeNo());
        outLogonInfo.value.logonProperties += "!ServerType="+databaseType.getDbTypeNo();
        outLogonInfo.value.logonProperties += "!QuoteChar=" + connectionInfo.getQuoteString();
        outLogonInfo.value.logonProperties += "!DBStructure="+connectionInfo.getDBStructureParameter();
        outLogonInfo.value.logonProperties += "!";
        if(databaseType == ServerType.IBMDB2){
            outLogonInfo.value.logonProperties += "!DatabaseProductName="+JDBCServerHelper.getDatabaseProductName(conn);
            outLogonInfo.value.logonProperties += "!";
        }

		logger.log(Level.DEBUG, "Leave DbLogonServer()");
        return DbError.DbErr_NoError;
    }
}

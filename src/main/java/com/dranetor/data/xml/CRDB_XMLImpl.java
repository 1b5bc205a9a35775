package com.dranetor.data.xml;

import OCA.OCAdbdll.DBTypeMappingInfo;
import OCA.OCAdbdll.DbBindingHandleHolder;
import OCA.OCAdbdll.DbDLLOperations;
import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbErrorInfo;
import OCA.OCAdbdll.DbErrorInfoHolder;
import OCA.OCAdbdll.DbFetchTableInfoOptions;
import OCA.OCAdbdll.DbFetchTableOptions;
import OCA.OCAdbdll.DbFieldBindingInfo;
import OCA.OCAdbdll.DbFieldInfo;
import OCA.OCAdbdll.DbFieldInfoHolder;
import OCA.OCAdbdll.DbFieldKind;
import OCA.OCAdbdll.DbFieldRangeNode;
import OCA.OCAdbdll.DbForeignKeyInfo;
import OCA.OCAdbdll.DbIndexInfo;
import OCA.OCAdbdll.DbInfoType;
import OCA.OCAdbdll.DbInitializationInfo;
import OCA.OCAdbdll.DbLogonInfo;
import OCA.OCAdbdll.DbLogonInfoHolder;
import OCA.OCAdbdll.DbMatchLogonInfoOptions;
import OCA.OCAdbdll.DbParameterDirection;
import OCA.OCAdbdll.DbParameterInfo;
import OCA.OCAdbdll.DbQueryDefinition1;
import OCA.OCAdbdll.DbQueryDefinition2;
import OCA.OCAdbdll.DbQueryOptions;
import OCA.OCAdbdll.DbQueryType;
import OCA.OCAdbdll.DbReadLocation;
import OCA.OCAdbdll.DbReadRecordOptions;
import OCA.OCAdbdll.DbRelationshipValue;
import OCA.OCAdbdll.DbServerFnAdditionalInfo;
import OCA.OCAdbdll.DbServerFnArgumentInfo;
import OCA.OCAdbdll.DbServerFunctionCategory;
import OCA.OCAdbdll.DbServerFunctionInfo;
import OCA.OCAdbdll.DbServerFunctionSupportInfo;
import OCA.OCAdbdll.DbServerFunctionSupportInfoHolder;
import OCA.OCAdbdll.DbSortFieldInfo;
import OCA.OCAdbdll.DbSummaryOperation;
import OCA.OCAdbdll.DbTableInfo;
import OCA.OCAdbdll.DbTableInfoHolder;
import OCA.OCAdbdll.DbTableLinkInfo;
import OCA.OCAdbdll.DbTableType;
import OCA.OCAdbdll.DbValue;
import OCA.OCAdbdll.DbValueKind;
import OCA.OCAdbdll.DbValueType;
import OCA.OCAdbdll.DbValueTypeHolder;
import OCA.OCAdbdll.SeqDbFieldInfosHolder;
import OCA.OCAdbdll.SeqDbForeignKeyInfosHolder;
import OCA.OCAdbdll.SeqDbIndexInfosHolder;
import OCA.OCAdbdll.SeqDbParameterInfosHolder;
import OCA.OCAdbdll.SeqDbTableInfosHolder;
import OCA.OCAdbdll.SeqDbValuesHolder;
import OCA.OCAdbdll.SeqOctetHolder;
import OCA.OCAdbdll.SeqRowDataHolder;
import OCA.OCAdbdll.SeqWstringHolder;
import OCA.OCAdbdll.datum_value;

import com.dranetor.data.ResourceBundleManager;
import com.dranetor.data.xml.ws.ParseWSDL;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.xml.namespace.QName;

import org.apache.log4j.Level;
import org.apache.xmlbeans.SchemaType;

public class CRDB_XMLImpl implements DbDLLOperations {
    private ORB orb;
    private java.util.Hashtable serverHandleHashTab;
    private java.util.Hashtable rowsetHandleHashTab;
    private java.util.Hashtable lobLocatorHashtab;
    private String databaseTypeValue;
    private DbFieldInfo fieldInfoValue;
    private String commandTextForBuildCommand;
    private int iNoOfParameters=0;
    private DbParameterInfo parameterInfoValue;
    private String serverNameForFetchServerName;
    private int iIndexes=0;
    private int iTables=0;
    private int iNoOfQualifiers=0;
    private String qualifiersValue;
    private int iNoOfForeignKeyInfoItems=0;
    private DbForeignKeyInfo foreignKeyInfoValue;
    private int iGetInfoValue=0;
    private DbServerFunctionSupportInfo serverFunctionSupportInfo;
    private boolean fMatchFound=false;
    private boolean fIsNull=false;
    private int iValueFlags=0;
    private String newParameters;
    public static final int QUALIFIER_FETCHED=0;
    public static final int OWNER_FETCHED=1;
    public static final int SCHEMA_FETCHED_DONE=2;

    private ResourceBundleManager resMgr;

    private int runtimeLocation;
    private boolean validateFieldAtDesignTime;

    private ParseWSDL wsdlParser=null;
    
    public CRDB_XMLImpl() {

        orb = ServiceMgrFactory.getServiceMgr().getORB();
        Constant.logger.debug("Entering CRDB_XMLImpl.CRDB_XMLImpl()");
         try {
        	 Constant.res = ResourceBundle.getBundle("XMLServerRes", Locale.getDefault());
        	 
        	 resMgr = new ResourceBundleManager("XMLServerRes");
        	 
         } catch (Throwable e) {
               Constant.logger.log(Level.FATAL, e.getMessage());
               if(e instanceof MissingResourceException) {
                 throw new MissingResourceException(e.getMessage(),this.getClass().getName(),"XMLServerRes");
               } else {
                 throw new Error(e.getMessage(),e);
               }
         }
              
        serverHandleHashTab = new java.util.Hashtable(10);
        rowsetHandleHashTab = new java.util.Hashtable(10);
        Constant.logger.debug("Exiting  CRDB_XMLImpl.CRDB_XMLImpl()");
    }

    public DbError DbHandleThrowableExecption(Throwable twe) {
        if (twe instanceof OutOfMemoryError) {
            return DbError.DbErr_MemoryFull;
        } else {
            return DbError.DbErr_Unexpected;
        }
    }

    private DbErrorInfo getDbErrorInfo(DbError errCode, String errmsg){
        Constant.logger.debug("Entering CRDB_XMLImpl.getDbErrorInfo()");
        DbErrorInfo[] dummy = new DbErrorInfo[0];
        int nativeCode = 0;
        DbErrorInfo dbErrorInfo = new DbErrorInfo(dummy, errCode, errmsg, nativeCode);
        Constant.logger.debug("Exiting  CRDB_XMLImpl.getDbErrorInfo()");
        return dbErrorInfo;
    }

    public void setORB(ORB orb_val) {
        Constant.logger.debug("Entering CRDB_XMLImpl.setORB()");
        orb = orb_val;
        Constant.logger.debug("Exiting  CRDB_XMLImpl.setORB()");
    }

    public DbError DbInitialize( DbInitializationInfo initInfo,
                                 String languageCode,
                                 DbErrorInfoHolder errInfo)
    {
        Constant.logger.debug("Entering CRDB_XMLImpl.DbInitialize()");
        java.util.ResourceBundle res =
                java.util.ResourceBundle.getBundle(languageCode) ;
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
        Constant.logger.debug("Exiting  CRDB_XMLImpl.DbInitialize()");
        return DbError.DbErr_NoError;
    }

    public DbError ReadLOB( int rowsetHandle,
                            int rowHandle,
                            int fieldHandle,
                            short intLobType,
                            SeqOctetHolder returnBuffer,
                            DbErrorInfoHolder errInfo) {
        Constant.logger.debug("Entering CRDB_XMLImpl.ReadLOB()");
        java.util.ResourceBundle res = resMgr.getResBundleByRowsetHandle(rowsetHandle);
        byte dummy[] = {1, };
        returnBuffer.value = dummy;
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
        Constant.logger.debug("Exiting  CRDB_XMLImpl.ReadLOB()");
        return DbError.DbErr_NoError;
    }

    public DbError DbTerminate(String languageCode,DbErrorInfoHolder errInfo) {
        Constant.logger.debug("Entering CRDB_XMLImpl.DbTerminate()");

        java.util.ResourceBundle res = resMgr.getResBundleByLangCode(languageCode);

        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
        Constant.logger.debug("Exiting CRDB_XMLImpl.DbTerminate()");

        return DbError.DbErr_NoError;
    }

    public DbError DbGetInfo(int           serverHandle,
                             DbInfoType    infoType,
                             IntHolder       value,
                             DbErrorInfoHolder  errInfo)
    {
        Constant.logger.debug("Entering CRDB_XMLImpl.DbGetInfo()");
        java.util.ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

        value.value = iGetInfoValue;
        errInfo.value =  getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
        Constant.logger.debug("Exiting CRDB_XMLImpl.DbGetInfo()");
        return DbError.DbErr_NoError;
    }


    public DbError DbFetchDatabaseType( String languageCode,
                                        StringHolder   databaseType,
                                        DbErrorInfoHolder errInfo)
    {
         Constant.logger.debug("Entering CRDB_XMLImpl.DbFetchDatabaseType()");
         java.util.ResourceBundle res = resMgr.getResBundleByLangCode(languageCode);

         errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
         databaseTypeValue = "XML";
         databaseType.value = databaseTypeValue;
         Constant.logger.debug("Exiting CRDB_XMLImpl.DbFetchDatabaseType()");
         return DbError.DbErr_NoError;
    }


    public DbError DbLogonServer( DbLogonInfo        inLogonInfo,
                          DbLogonInfoHolder  outLogonInfo,
                          String       currentDirectory,
                          String       languageCode,
                          IntHolder       serverHandle,
                          DbErrorInfoHolder  errInfo)
    {
        Constant.logger.debug("Entering CRDB_XMLImpl.DbLogonServer()");       
        java.util.ResourceBundle res = resMgr.getResBundleByLangCode(languageCode);
 
        String SEPARATE_TOKEN_STRING = "\u0006";
        String JPE_SEPARATE_TOKEN_STRING = "!";
        String externalNamespace = null;
        String preReadNByte = "5000";
        String strXMLDataSourceType = null;
        Object tmpObj=null;
        String strXmlDataSourceType = "";
        String webServiceUserId=null;
        String webServicePassword=null;
        boolean isNTLMAuth = false;
        
        String[] strPairs = inLogonInfo.logonProperties.split(SEPARATE_TOKEN_STRING);
        Hashtable htParameters = new Hashtable();
        for (int i = 0; i < strPairs.length; ++i) {
            String[] strSplit = strPairs[i].split("=", 2);
            if (strSplit.length == 2) {
                htParameters.put(strSplit[0], strSplit[1]);
            }
        }

        tmpObj = htParameters.get("XMLDataSourceType");
        if(tmpObj != null){
            strXmlDataSourceType = tmpObj.toString();
        }
        Constant.logger.debug("Entering  --XMLDataSourceType : " + strXmlDataSourceType);
        
        
        tmpObj = htParameters.get("RuntimeLocation");
        if (tmpObj != null) {
            try {
            	runtimeLocation=Integer.parseInt(tmpObj.toString());
            }catch (Exception e) {
                Constant.logger.debug("The value of runtimeLocation is not valid" +tmpObj.toString());
                runtimeLocation=2;//for jpe
			}
        }
        else {
        	runtimeLocation=2;//for jpe
        }
        Constant.logger.debug("Entering  --runtimeLocation : " + runtimeLocation);
        
        tmpObj = htParameters.get("ValidateFieldAtDesignTime");
        if(tmpObj != null){
        	if(tmpObj.toString().compareToIgnoreCase("on") ==0 )
        	{
        		validateFieldAtDesignTime = true;
        	}
        	else
        	{
        		validateFieldAtDesignTime = false;
        	}
        }
        else
        {
        	validateFieldAtDesignTime = false;
        }
        Constant.logger.debug("Entering  --ValidateFieldAtDesignTime : " + validateFieldAtDesignTime);
       
        
        tmpObj = htParameters.get("ExternalNamespace");
        if (tmpObj != null) {
            externalNamespace = tmpObj.toString();
        }
        
        tmpObj = htParameters.get("PreReadNBytes");
        if (tmpObj != null) {
            preReadNByte = tmpObj.toString();
        }

        // Read and interpret the ConvertMultiValueToTable property value.
        // It can be specified as 0 or 1, or "true" or "false".
        tmpObj = htParameters.get("ConvertMultiValueToTable");
        boolean convertMultiValueToTable = false;
        if (tmpObj != null && 0 < tmpObj.toString().length()) {
            String tempValue = tmpObj.toString();
            if (tempValue.trim().equalsIgnoreCase("true")) {
                convertMultiValueToTable = true;
            } else if (tempValue.trim().equalsIgnoreCase("false")) {
                convertMultiValueToTable = false;
            } else {
                try {
                    Integer boolAsInt = new Integer(tempValue);
                    convertMultiValueToTable = (0 != boolAsInt.intValue());
                } catch (Exception ignore) {}
            }
        }

        XmlConnectionInfo conn = new XmlConnectionInfo(new Integer(preReadNByte).longValue());
        conn.setConvertMultiValueToTable(convertMultiValueToTable);

		// Configure the proxy before getting a connection.
		try {
			this.configHTTPProxy(htParameters);
		} catch (XmlDriverException e1) {
			e1.printStackTrace();
		}

        /**
         * Retrieves a connection from a web service
         */
        if(strXmlDataSourceType.compareToIgnoreCase("FromWebService") == 0)
        {
        	conn.setExternalNamespace(externalNamespace);
            
			try {
				//If it is a webservice, then begin to get the table schema information.
				String webServiceUrl = (String)htParameters.get("WebServiceUrl");
				String service=null;
				String port=null;
				String method=null;
				String wsLocation = "FromLocal";
				String wsSecurityFileLocation = null;
				String httpUserId=null;
				String password=null;
				String repositoryPath = null;
                Integer socketTimeout = new Integer(60000);

				//Get service,port and method firstly.
                for(int i=0;i<strPairs.length;i++){
					if(strPairs[i].indexOf("Service")==0){
                        service = strPairs[i].substring(strPairs[i].indexOf("=")+1);
					}
					else if(strPairs[i].indexOf("Port")==0){
                        port = strPairs[i].substring(strPairs[i].indexOf("=")+1);
					}
					else if(strPairs[i].indexOf("Method")==0){
                        method = strPairs[i].substring(strPairs[i].indexOf("=")+1);
					}
				}

                if(service==null || port==null || method==null){
                    Constant.logger.debug("Exiting  CRDB_XMLImpl.DbLogonServer()");
					throw new  XmlDriverException(DbError.DbErr_InvalidArgument,"WebServiceLackElement");
				}
                tmpObj = htParameters.get("UserID");
                if(tmpObj != null){
                    httpUserId=tmpObj.toString();
                }

                tmpObj = htParameters.get("Password");
                if(tmpObj != null){
                	password=tmpObj.toString();
                }
                
                tmpObj = htParameters.get("WSLocation");
                if(tmpObj != null){
                    wsLocation=tmpObj.toString();
                }
                
                tmpObj = htParameters.get("WSSecurityFileLocation");
                if(tmpObj != null){
                	wsSecurityFileLocation=tmpObj.toString();
                }
                
                tmpObj = htParameters.get("RepositoryPath");
                if(tmpObj != null){
                    repositoryPath=tmpObj.toString();
                }
                
                tmpObj=htParameters.get("WebServiceUserID");
                if(tmpObj != null){
                    webServiceUserId=(String)tmpObj;
                }

                tmpObj=htParameters.get("WebServicePassword");
                if(tmpObj != null){
                    webServicePassword=(String)tmpObj;
                }
                
                tmpObj = htParameters.get("Trusted_Connection");
                if (tmpObj != null && tmpObj.toString().length() > 0) {
                    String tempValue = tmpObj.toString();
                    if (tempValue.trim().equalsIgnoreCase("true")) {
                    	isNTLMAuth = true;
                    } else if (tempValue.trim().equalsIgnoreCase("false")) {
                    	isNTLMAuth = false;
                    } else {
                        Constant.logger.debug("some unexpected error happend.");
                    }
                }

               // If SocketTimeout is given, use it as the socket timeout of the web service connection.
                tmpObj = htParameters.get("SocketTimeout");
                if(tmpObj != null){
                    try{
                        socketTimeout=new Integer(tmpObj.toString());
                    }catch(NumberFormatException ne){}
                }

                if(service==null || port==null || method==null
                		|| service.equals("") || port.equals("") || method.equals("")){
					Constant.logger.debug("Exiting  CRDB_XMLImpl.DbLogonServer()");
					throw new  XmlDriverException(DbError.DbErr_InvalidArgument,"WebServiceLackElement");
				}
                
                if(isNTLMAuth && 
                		((password == null || password.length() == 0) && (webServicePassword == null || webServicePassword.length() == 0)))
                {
					Constant.logger.debug("Exiting  CRDB_XMLImpl.DbLogonServer()");
					throw new  XmlDriverException(DbError.DbErr_InvalidArgument,"WebServiceLackElement");
                }
                
                if (webServiceUserId == null || webServiceUserId.length() == 0){
                	conn.setWebServericeUserAndPass(httpUserId, password);
                }else{ 
                	conn.setWebServericeUserAndPass(webServiceUserId, webServicePassword);
                }
                
                //Get connection.
                conn.setNTLMAuth(isNTLMAuth);
				conn.getConnectionFromWsdl(wsdlParser, webServiceUrl,httpUserId,password, wsLocation);
				conn.setWebServiceParameter(service,port,method,null);
				conn.setRepositoryPath(repositoryPath);
				conn.setWSSecutiryFileLocation(wsSecurityFileLocation);
				conn.setSocketTimeout(socketTimeout);
				
				serverHandleHashTab.put(new Integer(serverHandle.value),conn);
                resMgr.putServerHandleLangCode(serverHandle.value, languageCode);
				
				res = resMgr.getResBundleByLangCode(languageCode);
                errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
		    	outLogonInfo.value = inLogonInfo;
                Constant.logger.debug("Exiting  CRDB_XMLImpl.DbLogonServer()");
				return DbError.DbErr_NoError;
				
			} catch (XmlDriverException e) {
				Constant.logger.log(Level.FATAL, "XmlDriverException happened in the function CRDB_XMLImpl.DbLogonServer()" + "when logoning from web service");
		        if(conn != null)
		            conn.Close();
				DbErrorInfo err = e.getErrorValue();
		    	errInfo.value = err;
		    	outLogonInfo.value = inLogonInfo;
                Constant.logger.debug("Exiting  CRDB_XMLImpl.DbLogonServer()");
		    	return err.errCode;
			}
        }
        else if(strXmlDataSourceType.compareToIgnoreCase("FromHttp") == 0)
        {
            String maxCacheXMLSize="153600";
            String localOrHttp = "FromLocal";
            String httpUserId=null;
			String password=null;
			String strSchemaFileUrl=null;
			String xmlUrl=null;
            boolean validateXml = false;
            
			InputStream xmlStr=null;
            
            try{
				tmpObj = htParameters.get("XmlUrl");
	            if(tmpObj != null){
	            	xmlUrl= tmpObj.toString();
		        }
	            
	            if(xmlUrl==null){
	            	Constant.logger.debug("Exiting  CRDB_XMLImpl.DbLogonServer()");
	    			throw new XmlDriverException(DbError.DbErr_InvalidArgument,"XmlNotFound");
	    		}
	            
	            tmpObj = htParameters.get("UserID");
	            if(tmpObj != null){
	                  httpUserId=tmpObj.toString();
	            }
	            
	            tmpObj = htParameters.get("Password");
	            if(tmpObj != null){
	            	password=tmpObj.toString();
	            }
                // Check whether the schema url is null or not. If the schema url is null then get the connection
               // directly by calling XmlConnectionInfo.getConnectionFromXml() function. Otherwise get the
               // connection by calling XmlConnectionInfo.getConnectionFromSchema() function.
	            tmpObj = htParameters.get("SchemaUrl");
		        if(tmpObj != null){
		        	strSchemaFileUrl=tmpObj.toString();
			    }
		        
		        tmpObj = htParameters.get("MaxCacheXMLSize");
		        if(tmpObj != null){
		            maxCacheXMLSize = tmpObj.toString();
		        }

                tmpObj = htParameters.get("ValidateXML");
                if(tmpObj != null && tmpObj.toString().length() > 0){
                    validateXml = (0 != new Integer(tmpObj.toString()).intValue()); // only "0" will be interpreted as "false"
                }
		        
		        //If strSchemaFileUrl is null, then get the connection using Xml document only.
				if(strSchemaFileUrl==null){
                  conn.setValidateXml(validateXml);
                  conn.setMaxCacheXMLSize(new Integer(maxCacheXMLSize).longValue());
		    	  conn.getConnectionFromXml(xmlUrl,httpUserId,password,"FromHttp");
		    	  serverHandleHashTab.put(new Integer(serverHandle.value),conn);
		    	  resMgr.putServerHandleLangCode(serverHandle.value, languageCode);
		    	  res = resMgr.getResBundleByLangCode(languageCode);
				}
				else{//If strSchemaFileUrl is not null, then get the connection using Schema file.				  
					tmpObj = htParameters.get("SchemaLocation");
					if(tmpObj != null){
						localOrHttp=tmpObj.toString();
					}
					String schemaUserID=null;
					String schemaPassword=null;
					if(localOrHttp.compareToIgnoreCase("FromHttp")==0){
                        tmpObj=htParameters.get("SchemaUserID");
                        if(tmpObj != null){
                            schemaUserID=tmpObj.toString();
                        }

                        tmpObj=htParameters.get("SchemaPassword");
                        if(tmpObj != null){
                            schemaPassword=tmpObj.toString();
                        }
                    }

                    xmlStr=XmlReader.readFileFromHTTP(xmlUrl,httpUserId,password);                    

                    if(validateXml)
                    {
                        XmlValidator validator = new XmlValidator(xmlStr,strSchemaFileUrl,localOrHttp,schemaUserID,schemaPassword);
                        validator.validate();
                    }                    

                    conn.setMaxCacheXMLSize(new Integer(maxCacheXMLSize).longValue());

                    conn.getConnectionFromSchema(strSchemaFileUrl,schemaUserID,schemaPassword,localOrHttp,1);
                    if(xmlUrl!=null){
                        conn.SetXmlHandle(xmlUrl,httpUserId,password,"FromHttp");
                    }
                    serverHandleHashTab.put(new Integer(serverHandle.value),conn);
                    resMgr.putServerHandleLangCode(serverHandle.value, languageCode);
				 	res = resMgr.getResBundleByLangCode(languageCode);
					
                    xmlStr.close();
				}				
			}
		    catch (XmlDriverException e) {
		    	Constant.logger.log(Level.FATAL, "XmlDriverException happened in the function CRDB_XMLImpl.DbLogonServer()" + "when logoning from HTTP/S");
				try {
					if (xmlStr != null) xmlStr.close();
				} catch (IOException exp) {
					Constant.logger.log(Level.FATAL, "IOException happened in the function CRDB_XMLImpl.DbLogonServer()" + "when closing HTTP XML InputStream");
				}
		        if(conn != null)
		            conn.Close();
				DbErrorInfo err = e.getErrorValue();
		    	errInfo.value = err;
		    	outLogonInfo.value = inLogonInfo;
                Constant.logger.debug("Exiting  CRDB_XMLImpl.DbLogonServer()");
				 return err.errCode;
			 }
            catch (IOException e)
            {
                  Constant.logger.log(Level.FATAL, "IOException happened in the function CRDB_XMLImpl.DbLogonServer()" + "when closing HTTP XML InputStream");
            }
			errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
			outLogonInfo.value = inLogonInfo;
            Constant.logger.debug("Exiting  CRDB_XMLImpl.DbLogonServer()");
			return DbError.DbErr_NoError;
        }
        else if(strXmlDataSourceType.compareToIgnoreCase("FromLocal") == 0)//If a local xml file or schema file is used
        {
        	try{
	        	String xmlUrl=null;
	        	String strSchemaFileUrl=null;
	        	String localOrHttp="FromLocal";
                String schemaUserID = null;
                String schemaPassword = null;
                boolean validateXml = false;

	            tmpObj = htParameters.get("XmlUrl");
	            if(tmpObj != null){
	            	xmlUrl= tmpObj.toString();
	            }
	           
	            if(xmlUrl==null || xmlUrl.length()==0){
	            	Constant.logger.debug("Exiting  CRDB_XMLImpl.DbLogonServer()");
	    			throw new XmlDriverException(DbError.DbErr_InvalidArgument,"XmlNotFound");
	    		}

	            tmpObj = htParameters.get("SchemaUrl");
				if(tmpObj != null){
					strSchemaFileUrl=tmpObj.toString();
				}
					
				tmpObj = htParameters.get("ValidateXML");
				if(tmpObj != null && tmpObj.toString().length() > 0){
				    validateXml = (0 != new Integer(tmpObj.toString()).intValue()); // only "0" will be interpreted as "false"
                }

				if(strSchemaFileUrl==null){
				  conn.setValidateXml(validateXml);
				  conn.getConnectionFromXml(xmlUrl,null,null,"FromLocal");
				  serverHandleHashTab.put(new Integer(serverHandle.value),conn);
				  resMgr.putServerHandleLangCode(serverHandle.value, languageCode);
				  res = resMgr.getResBundleByLangCode(languageCode);
				}
				else{
				  tmpObj = htParameters.get("SchemaLocation");
				  if(tmpObj != null){
					  localOrHttp=tmpObj.toString();
				  }
				  
				  if(localOrHttp.compareToIgnoreCase("FromHttp")==0){
                        tmpObj=htParameters.get("SchemaUserID");
                        if(tmpObj != null){
                            schemaUserID=tmpObj.toString();
                        }

                        tmpObj=htParameters.get("SchemaPassword");
                        if(tmpObj != null){
                            schemaPassword=tmpObj.toString();
                        }
				  }                  
                  
                  if(validateXml)
                  {
                	  InputStream xmlStr = XmlReader.readLocalFile(xmlUrl);
                      XmlValidator validator = new XmlValidator(xmlStr,strSchemaFileUrl,localOrHttp,schemaUserID,schemaPassword);
                      validator.validate();
                  }
                  conn.getConnectionFromSchema(strSchemaFileUrl,schemaUserID,schemaPassword,localOrHttp,1);
				  if(xmlUrl!=null){
					 conn.SetXmlHandle(xmlUrl,null,null,"FromLocal");
				  }
				  serverHandleHashTab.put(new Integer(serverHandle.value),conn);
				  resMgr.putServerHandleLangCode(serverHandle.value, languageCode);
				  res = resMgr.getResBundleByLangCode(languageCode);
				  conn.refreshXmlConnectionStream("");
				}
				errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
				outLogonInfo.value = inLogonInfo;
                Constant.logger.debug("Exiting  CRDB_XMLImpl.DbLogonServer()");
				return DbError.DbErr_NoError;
			}
			catch (XmlDriverException e){
	        	Constant.logger.log(Level.FATAL, "XmlDriverException happened in the function CRDB_XMLImpl.DbLogonServer() when logoning from Local");
		        if(conn != null)
		            conn.Close();
				DbErrorInfo err = e.getErrorValue();
		    	errInfo.value = err;
		    	outLogonInfo.value = inLogonInfo;
                Constant.logger.debug("Exiting  CRDB_XMLImpl.DbLogonServer()");
				return err.errCode;
			}
        }
        else if(strXmlDataSourceType.compareToIgnoreCase("FromStream") == 0)//If xml and schema are passed as a byte stream
        {
              try{
                    //Stream is used here.
                    String localOrHttp="FromStream";
                    byte xmlStreamBytes[] = null;
                    byte schemaStreamBytes[] = null;
                    int counter = 0;

                    byte byteArray[] = new byte[4];
                    int lengthOfXmlBytes=0;
                    int lengthOfSchemaBytes=0;
                    int totalLength=0;

                    //At least 8 leading bytes are needed: 4 bytes for the length of each stream.
                    if(inLogonInfo.binaryData.length < 8){
                        throw new XmlDriverException(DbError.DbErr_InvalidArgument,"InvalidStreamLength");
                    }
                    for(int len=0;len<4;len++){
                          byteArray[len] = inLogonInfo.binaryData[counter];
                          counter++;
                    }
                    lengthOfXmlBytes = byteArrayToInt(byteArray);

                    for(int len=0;len<4;len++){
                          byteArray[len] = inLogonInfo.binaryData[counter];
                          counter++;
                    }
                    lengthOfSchemaBytes = byteArrayToInt(byteArray);

                    totalLength=8+lengthOfXmlBytes+lengthOfSchemaBytes;
                    if(lengthOfXmlBytes<0 || lengthOfSchemaBytes<0 || totalLength!=inLogonInfo.binaryData.length){
                        throw new XmlDriverException(DbError.DbErr_InvalidArgument,"InvalidStreamLength");
                    }

                    xmlStreamBytes = new byte[lengthOfXmlBytes];


                    for(int len=0;len<lengthOfXmlBytes;len++){
                          xmlStreamBytes[len] = inLogonInfo.binaryData[counter];
                          counter++;
                    }

                    if(lengthOfSchemaBytes>0){
                        schemaStreamBytes = new byte[lengthOfSchemaBytes];
                        for(int len=0;len<lengthOfSchemaBytes;len++){
                              schemaStreamBytes[len] = inLogonInfo.binaryData[counter];
                              counter++;
                        }
                    }


                    conn.getConnectionFromStream(xmlStreamBytes,schemaStreamBytes,localOrHttp);
                    serverHandleHashTab.put(new Integer(serverHandle.value),conn);
                    resMgr.putServerHandleLangCode(serverHandle.value, languageCode);
                    res = resMgr.getResBundleByLangCode(languageCode);
                    errInfo.value =  getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));

                    inLogonInfo.binaryData = new byte[1];

                    outLogonInfo.value = inLogonInfo;
                    Constant.logger.debug("Exiting  CRDB_XMLImpl.DbLogonServer()");
                    return DbError.DbErr_NoError;
              }
              catch(XmlDriverException e){
                    Constant.logger.log(Level.FATAL, "XmlDriverException happened in the function CRDB_XMLImpl.DbLogonServer()"+
                            " when logoning from Local");
                    if(conn != null)
                        conn.Close();

                    DbErrorInfo err = e.getErrorValue();
                    errInfo.value = err;
                    inLogonInfo.binaryData = new byte[1];
                    outLogonInfo.value = inLogonInfo;
                    Constant.logger.debug("Exiting  CRDB_XMLImpl.DbLogonServer()");
                    return err.errCode;
              }
        }
        else{//Invalid data source type
			XmlDriverException exception = new XmlDriverException(DbError.DbErr_InvalidArgument,"UnknownDataSourceType");
		    DbErrorInfo err = exception.getErrorValue();
		    errInfo.value = err;
		    outLogonInfo.value = inLogonInfo;
            Constant.logger.debug("Exiting  CRDB_XMLImpl.DbLogonServer()");
		    return err.errCode;
        }
    }

    public DbError DbLogoffServer( int serverHandle,
                                   DbErrorInfoHolder errInfo){

        Constant.logger.debug("Entering CRDB_XMLImpl.DbLogoffServer()");
        java.util.ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

        XmlConnectionInfo conn = (XmlConnectionInfo)serverHandleHashTab.get(new Integer(serverHandle));
        if(conn != null)
            conn.Close();
        serverHandleHashTab.remove(new Integer(serverHandle));
        resMgr.removeServerHandlelangCode(serverHandle);

        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
        Constant.logger.debug("Exiting  CRDB_XMLImpl.DbLogoffServer()");
        return DbError.DbErr_NoError;
    }

    public DbError DbFetchServerName(int serverHandle,
                                     StringHolder       serverName,
                                     DbErrorInfoHolder  errInfo)
    {
        Constant.logger.debug("Entering CRDB_XMLImpl.DbFetchServerName()");
        java.util.ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

        serverName.value = "";
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
        Constant.logger.debug("Exiting CRDB_XMLImpl.DbFetchServerName()");
        return DbError.DbErr_NoError;
    }

    public DbError DbMatchLogonInfo( DbLogonInfo logonInfo1,
                              DbLogonInfo logonInfo2,
                              String currentDirectory1,
                              String currentDirectory2,
                              String languageCode,
                              DbMatchLogonInfoOptions[] matchOptions,
                              BooleanHolder matchFound)
    {
        Constant.logger.debug("Entering CRDB_XMLImpl.DbMatchLogonInfo()");
        matchFound.value = fMatchFound;
        Constant.logger.debug("Exiting CRDB_XMLImpl.DbMatchLogonInfo()");
        return DbError.DbErr_NoError;
    }


    public DbError DbFetchLogonUIInfo(int serverHandle,
                                    DbLogonInfo inLogonInfo,
                                    String currentDirectory,
                                    String languageCode,
                                    DbLogonInfoHolder logonUIInfo,
                                    DbErrorInfoHolder errInfo) {

        Constant.logger.debug("Entering CRDB_XMLImpl.DbFetchLogonUIInfo()");
        java.util.ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
        logonUIInfo.value = inLogonInfo;
        Constant.logger.debug("Exiting CRDB_XMLImpl.DbFetchLogonUIInfo()");
        return DbError.DbErr_NoError;
    }

    public DbError DbUpdateLogonInfo(int serverHandle,
                                    DbLogonInfo inLogonInfo,
                                    DbLogonInfoHolder outLogonInfo,
                                    String currentDirectory,
                                    String languageCode,
                                    DbErrorInfoHolder errInfo) {

        Constant.logger.debug("Entering CRDB_XMLImpl.DbUpdateLogonInfo()");
        java.util.ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
        outLogonInfo.value = inLogonInfo;
        Constant.logger.debug("Exiting CRDB_XMLImpl.DbUpdateLogonInfo()");
        return DbError.DbErr_NoError;
    }

    public DbError DbFetchTableQualifiers(int serverHandle,
                                        DbFetchTableOptions fetchOptions,
                                        String parentQualifier,
                                        SeqWstringHolder qualifiers,
                                        IntHolder nQualifiers,
                                        DbErrorInfoHolder errInfo) {
        Constant.logger.debug("Entering  CRDB_XMLImpl.DbFetchTableQualifiers()");
        java.util.ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

        XmlConnectionInfo connection = (XmlConnectionInfo)this.serverHandleHashTab.get(new Integer(serverHandle));
        if(connection==null){
        	errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, res.getString("No_error"));    
            Constant.logger.debug("Exiting  CRDB_XMLImpl.DbFetchTableQualifiers()");
            return DbError.DbErr_InvalidArgument;
        }
        
        //In case of gettting the sub qualifier
        if(parentQualifier != null && !parentQualifier.equals("")){
        	TableInfo[] tabs = connection.GetTableList();
        	List qList = new ArrayList();
        	for(int i=0;i<tabs.length;i++){
        		if(tabs[i].getQNames().length > 1){
            		String fQualifer = "";
        			for(int j =0;j<tabs[i].getQNames().length-2;j++){
        				if(j!=0){
        					fQualifer += ".";
        				}
						if(!tabs[i].getQNames()[j].getPrefix().equals(""))
      						fQualifer += tabs[i].getQNames()[j].getPrefix() + ":";

                		fQualifer += tabs[i].getQNames()[j].getLocalPart();
        			}
        			
        			if(fQualifer.equals(parentQualifier)){
        				QName[] qNames = tabs[i].getQNames();
        				
        				//Get the last qName before tablename to added the QualiferList
                		String qualifier = qNames[qNames.length-2].getPrefix();
                		if(!qualifier.equals("")){
                			qualifier += ":";
                		}
                		qualifier += qNames[qNames.length-2].getLocalPart();
                		qList.add(qualifier);
        			}
        		}
        	}
        	String[] qs = new String[qList.size()];        	
    		for(int i=0;i< qList.size();i++){
    			qs[i] = (String)qList.get(i);
    		}
    		
    		qualifiers.value = qs;
            nQualifiers.value = qs.length;
    		
        }
        else{//In case of getting the root qualifier
			try {
				String[] qs = connection.GetRootNames();
				qualifiers.value = qs;
	       		nQualifiers.value = qs.length;
			} catch (XmlDriverException e) {
				qualifiers.value = new String[0];
	       		nQualifiers.value = 0;
		    	errInfo.value = e.getErrorValue();
				return errInfo.value.errCode;
			}
        }
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
        Constant.logger.debug("Exiting  CRDB_XMLImpl.DbFetchTableQualifiers()");
        return DbError.DbErr_NoError;
    }

    public DbError DbFetchTableList(int serverHandle,
                                DbFetchTableOptions fetchOptions,
                                String parentQualifier,
                                boolean qualifierNodesAtThisLevel,
                                SeqDbTableInfosHolder tables,
                                IntHolder nTables,
                                DbErrorInfoHolder errInfo) {
    	Constant.logger.debug("Entering  CRDB_XMLImpl.DbFetchTableList()");
        java.util.ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

    	XmlConnectionInfo connection = (XmlConnectionInfo)this.serverHandleHashTab.get(new Integer(serverHandle));

    	TableInfo[] tabs;
    	//Get qualifer list
        if(parentQualifier==null || parentQualifier.equals("") && qualifierNodesAtThisLevel==false){
        	tabs = connection.GetTableList();
        }
        else{
        	tabs = connection.GetTableList(parentQualifier);
        }

        if (tabs == null) {
            errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, res.getString("No_error"));
            Constant.logger.debug("Exiting  CRDB_XMLImpl.DbFetchTableList()");
            return DbError.DbErr_InvalidArgument;
        }

        DbTableInfo[] dbTables = new DbTableInfo[tabs.length];

        for(int i=0;i<tabs.length;i++){
        	int nQualifier = tabs[i].getQNames().length;
        	String[] strQualifiers = new String[nQualifier];

        	//Fully qualified table path = qualifiers + TableName
        	String fullQualifiedName = "";
        	String aliasName = "";
        	for(int  j=0;j<nQualifier;j++){
        		//The first qualifer name will not add "."        		
        		if(j==0){
        			strQualifiers[0] = tabs[i].getQNames()[0].getPrefix();
					if(!strQualifiers[0].equals(""))
						strQualifiers[0] += ":";

					strQualifiers[0] += tabs[i].getQNames()[0].getLocalPart();

        			fullQualifiedName = strQualifiers[0];

        		}
        		//The left qualifer name will add "."
        		else{
        			strQualifiers[j] = tabs[i].getQNames()[j-1].getPrefix();
        			//Check defaul namespace
					if(strQualifiers[j] !="")
						strQualifiers[j] += ":";

        			strQualifiers[j] += tabs[i].getQNames()[j-1].getLocalPart();
        			fullQualifiedName += ".";
        			fullQualifiedName += strQualifiers[j];
        		}
        	}

        	if(fullQualifiedName != "")
        		fullQualifiedName += ".";
        	if(tabs[i].getQNames()[nQualifier-1].getPrefix() != ""){
        		aliasName = tabs[i].getQNames()[nQualifier-1].getPrefix();
        		aliasName += ":";
        	}
			aliasName += tabs[i].getQNames()[nQualifier-1].getLocalPart();
        	fullQualifiedName += tabs[i].getName();

        	//Initialise dbTables
        	dbTables[i] = new DbTableInfo(10, tabs[i].getName(),
					"",//tablenameAlias,
			        fullQualifiedName,
			        nQualifier,
			        strQualifiers,
			        DbTableType.TableType_StoredProc,
			        "",
			        false,
			        true,
			        "",//table location
			        false,//calling
			        "",//last select statement
			        new byte[]{0,},
			        0,
			        false,
			        ""//table user name
			        );
        }        
        tables.value = dbTables;
        nTables.value = tabs.length;
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
        Constant.logger.debug("Exiting  CRDB_XMLImpl.DbFetchTableList()");
        return DbError.DbErr_NoError;
    }

    
    String getTableTypeString(int DbTableTypeValue){
         Constant.logger.debug("Entering CRDB_XMLImpl.getTableTypeString()");
         String strTableTypeValue = "TABLE";
         Constant.logger.debug("Exiting CRDB_XMLImpl.getTableTypeString()");
         return strTableTypeValue;
    }
        
    
    
    public DbError DbFetchTableInfoEx(int serverHandle,
                                       String tableName,
                                       DbFetchTableInfoOptions exOptions,
                                       DbTableInfoHolder tableInfo,
                                       DbErrorInfoHolder errInfo) {
        Constant.logger.debug("Entering  CRDB_XMLImpl.DbFetchTableInfoEx()");
        java.util.ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

    	XmlConnectionInfo connection = (XmlConnectionInfo)this.serverHandleHashTab.get(new Integer(serverHandle));

    	TableInfo ti=null;
        try {
            List qualifierList = new ArrayList();
            String tmpName=tableName;
            int index=tmpName.indexOf("/");
            String lastQualifier="";
            String[] rootNames=connection.GetRootNames();
            qualifierList.addAll(Arrays.asList(rootNames));
            while(index>0)
            {
                tmpName=tmpName.substring(index+1);
                if(lastQualifier!="")
                    qualifierList.add(lastQualifier);
                index=tmpName.indexOf("/");
                if(index>0)
                    lastQualifier=tmpName.substring(0,index);
            }
            boolean isRemoved=true;
            while(isRemoved)
            {
                isRemoved=false;
                for(int i=0;i<qualifierList.size();i++)
                {
                    if(tableName.startsWith(qualifierList.get(i)+"."))
                    {
                        tableName=tableName.substring(qualifierList.get(i).toString().length()+1);
                        isRemoved=true;
                        break;
                    }
                }
            }
            for (int i=0;i<rootNames.length;i++)
            {
                TableInfo[] listTables=connection.GetTableList(rootNames[i]);
                for(int j=0;j<listTables.length;j++)
                {
                    if(listTables[j].getName().equals(tableName))
                    {
                        ti=listTables[j];
                    }
                }
            }

		} catch (XmlDriverException e) {
            // Ignore the exception
		}

        if(ti == null)
        {
            errInfo.value = getDbErrorInfo(DbError.DbErr_TableNotFound, res.getString("NoOutputTable"));
            Constant.logger.error(errInfo.value.errmsg);
            Constant.logger.debug("Exiting  CRDB_XMLImpl.DbFetchTableInfoEx()");
            return DbError.DbErr_TableNotFound;
        }
        
        int nQualifier = ti.getQNames().length;
    	String[] strQualifiers = new String[nQualifier];
    	//Fully qualified table path = qualifiers + TableName
    	String fullQualifiedName = "";
    	String aliasName = "";
    	
    	for (int i =0;i<nQualifier;i++){
    		//The first qualifer name will not add "."
    		if(i==0){
                strQualifiers[0] = ti.getQNames()[0].getPrefix();
					if(strQualifiers[0] != "")
					  strQualifiers[0] += ":";

					strQualifiers[0] += ti.getQNames()[0].getLocalPart();
    		    fullQualifiedName = strQualifiers[i];
    		}
    		//The left qualifer name will add "."
    		else{
    			strQualifiers[i] = ti.getQNames()[i-1].getPrefix();
    			//Check the default namespace
					if(strQualifiers[i] != "")
						strQualifiers[i] += ":";

					strQualifiers[i] += ti.getQNames()[i-1].getLocalPart();
					fullQualifiedName += ".";
					fullQualifiedName += strQualifiers[i];
    		}
    	}
        if(fullQualifiedName != "")
    		fullQualifiedName += ".";
        
       	if(ti.getQNames()[nQualifier-1].getPrefix() != ""){
    		aliasName = ti.getQNames()[nQualifier-1].getPrefix();
    		aliasName += ":";
    	}
		aliasName += ti.getQNames()[nQualifier-1].getLocalPart();
    								
        fullQualifiedName += ti.getName();
        DbTableInfo dbTables = new DbTableInfo(10, ti.getName(),
                  "",
                  fullQualifiedName,
                  nQualifier,
                  strQualifiers,
                  DbTableType.TableType_StoredProc,
                  "",
                  false,
                  true,
                  "",//table location
                  false,//calling
                  "",//last select statement
                  new byte[]{0,},
                  0,
                  false,
                  ""//table user name
                  );
        dbTables.isLinkable=true;
        tableInfo.value = dbTables;

        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
        Constant.logger.debug("Exiting  CRDB_XMLImpl.DbFetchTableInfoEx()");
        return DbError.DbErr_NoError;
    }

    public DbError DbFreeTableInfo(DbTableInfo tableInfo){
        Constant.logger.debug("Entering CRDB_XMLImpl.DbFreeTableInfo()");
        Constant.logger.debug("Exiting CRDB_XMLImpl.DbFreeTableInfo()");
        return DbError.DbErr_NoError;
    }

    public DbError DbFetchTableFields(int       serverHandle,
                                  DbTableInfo      table,
                                  int nParameters,
                                  DbParameterInfo[]   parameters,
                                  DbValue[]  paramInputValues,
                                  IntHolder             nFields,
                                  SeqDbFieldInfosHolder fields,
                                  DbErrorInfoHolder     errInfo)
{
        Constant.logger.debug("Entering CRDB_XMLImpl.DbFetchTableFields()");       
        java.util.ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

    	XmlConnectionInfo connection = (XmlConnectionInfo)this.serverHandleHashTab.get(new Integer(serverHandle));

        String warningMessage ="";
        int warningCount = 0;
        boolean tableWarningFlag = false;
		boolean checkFlag = false;
        
    	TableInfo tab = connection.GetTableInfo(table.tableName);

        if(validateFieldAtDesignTime && runtimeLocation == 1)
        {
			checkFlag = connection.isChecked();
			if(!checkFlag){
				try {
					connection.checkTableStructure(runtimeLocation);
					checkFlag = true;
				} catch (Exception e) {
					Constant.logger.debug("check table structure failed");
					Constant.logger.debug(e.getMessage());
					checkFlag = false;				
				}	
			}
			if(checkFlag && tab != null && !tab.isActive()){
				tableWarningFlag = true;
				warningMessage = "The table \"" +tab.getName()+"\" is not presented in XML doc.\n";
			}
        }
    	
	try{
                                      	    	
        	if (tab == null){
        		Constant.logger.debug("Exiting  CRDB_XMLImpl.DbFetchTableFields()");
        		throw new XmlDriverException(DbError.DbErr_InvalidArgument, "Schema_NoSpecifiedTable");        	
        	}
        
        	Field[] fds = tab.getFields();
            DbFieldInfo[] fieldInfoValue = new DbFieldInfo[fds.length];
            String fieldWarning = null;
       
            for(int i=0;i<fds.length;i++){
            	fieldInfoValue[i] = DataMapping.getDbField(fds[i]);
            	fieldInfoValue[i].table = table;

                if(validateFieldAtDesignTime && runtimeLocation == 1 && checkFlag && !tableWarningFlag && warningCount <= 3)
                {
                	if(!fds[i].isActive()){
                		if(!tab.hasGeneratedID() || fds[i].getName().compareTo("Internal_ID")!=0)
                		{
                			warningMessage = warningMessage + "The field \"" + fds[i].getFullName() + "\" is not presented in XML doc.\n";
                			warningCount++;
                		}
                	}
                	else{
                		if((fieldWarning = fds[i].getWarning())!=null){
                			warningMessage = warningMessage + fieldWarning;
                			warningCount++;
                		}
                	}
                }
            }

        	nFields.value = fds.length;
        	fields.value = fieldInfoValue;
        	
        } catch(XmlDriverException e){
            Constant.logger.log(Level.FATAL, "XmlDriverException happened in the function CRDB_XMLImpl.DbFetchTableFields()");                                        	
        	nFields.value = 0;
        			fields.value = new DbFieldInfo[]{
        				new DbFieldInfo(0, new DbTableInfo(
        					0,"","",
        					"",0,new String[]{""},
        					DbTableType.TableType_Unknown,"",false,
        					false,"",false,
        					"",new byte[]{0},0,
        					false,""),
        					DbFieldKind.DbFieldKind_Unknown,"","",
        					DbSummaryOperation.NoOp,"",DbValueType.unknownValue,
        					0,0,0)};
            errInfo.value = e.getErrorValue();
            Constant.logger.debug("Exiting  CRDB_XMLImpl.DbFetchTableFields()");
        	return errInfo.value.errCode;
        }
        if (warningMessage.trim().length()>0){
            errInfo.value = new DbErrorInfo();
            errInfo.value.errmsg = warningMessage;
            errInfo.value.errCode = DbError.DbErr_NoError;
            errInfo.value.childError = new DbErrorInfo[]{};
            errInfo.value.nativeCode = 0;
        } else {
            errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
        }

        Constant.logger.debug("Exiting  CRDB_XMLImpl.DbFetchTableFields()");
        return DbError.DbErr_NoError;
    }

    public DbError DbFetchTableParameters( int  serverHandle,
                                    DbTableInfo table,
                                    IntHolder nParameters,
                                    SeqDbParameterInfosHolder parameters,
                                    DbErrorInfoHolder errInfo)
    {
        Constant.logger.debug("Entering CRDB_XMLImpl.DbFetchTableParameters()");
        java.util.ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

        DbParameterInfo[] parameterInfo =  null;
        
        XmlConnectionInfo connectionInfo = (XmlConnectionInfo)serverHandleHashTab.get(new Integer(serverHandle));
        if (connectionInfo==null){
        	Constant.logger.log(Level.INFO, "Not connected...");
        	parameterInfo =  new DbParameterInfo[1];
        	DbParameterInfo value = new DbParameterInfo(0,
        											"",
        											"",
        					  						DbParameterDirection.UnknownParameterDirection,
        											DbValueType.unknownValue,
        	        								0,
        	        								0,
        	        								0,
        					    					true,
        					    					false,
        					    					false,
										        	new DbValue(0,
										        			DbValueKind.DbParameterInfoValueKind,
										        			DbValueType.unknownValue,
										        			orb.create_any()),
										        	false,
										        	false,
										        	(short)0,
										        	false,
										        	false,
										        	false);
    
        	parameterInfo[0] = value;
        	parameters.value = parameterInfo;
            nParameters.value = 0;
        	errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
    		Constant.logger.debug("Exiting  CRDB_XMLImpl.DbFetchTableParameters()");

        return DbError.DbErr_NoError;
      }
        try{
        	XmlParameter[] paras=connectionInfo.getWebServiceParameter();
        	if (paras == null){
        		Constant.logger.log(Level.INFO, "No parameter found in this service.");
        		parameterInfo =  new DbParameterInfo[1];
        		DbParameterInfo value = new DbParameterInfo(0,
        										"",
        										"",
        						  						DbParameterDirection.UnknownParameterDirection,
        										DbValueType.unknownValue,
        		        								0,
        		        								0,
        		        								0,
        						    					true,
        						    					false,
        						    					false,
									        	new DbValue(0,
									        			DbValueKind.DbParameterInfoValueKind,
									        			DbValueType.unknownValue,
									        			orb.create_any()),
									        	false,
									        	false,
									        	(short)0,
									        	false,
									        	false,
									        	false);
        
        	parameterInfo[0] = value;
        	parameters.value = parameterInfo;
            nParameters.value = 0;
        	errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
    		Constant.logger.debug("Exiting  CRDB_XMLImpl.DbFetchTableParameters()");
        	return DbError.DbErr_NoError;
        }
        
        DbParameterInfo[] parameterInfoValue = new DbParameterInfo[paras.length];
        for(int i=0;i<paras.length;i++){
        	parameterInfoValue[i]=paras[i].toDbParameterInfo();
        }
    
        parameters.value = parameterInfoValue;
        nParameters.value=paras.length;
    	Constant.logger.log(Level.INFO, "Found "+ paras.length +" parameters in this service.");
        }catch(XmlDriverException e){
            Constant.logger.log(Level.FATAL, "XmlDriverException happened in the function CRDB_XMLImpl.DbFetchTableParameters()");
            DbErrorInfo err = e.getErrorValue();
            errInfo.value = err;                    	
            DbValueKind aDbValueKind = DbValueKind.DbSingleValueKind;
            DbValueType aDbValueType = DbValueType.unknownValue;
            Any anyValue = orb.create_any();
            anyValue.insert_long(0);
            DbValue aDbValue = new DbValue(0, aDbValueKind, aDbValueType, anyValue);

            DbParameterInfo[] parameterInfoValue = new DbParameterInfo[1];
            parameterInfoValue[0] = new DbParameterInfo(0,
                                                       " ",
                                                       " ",
                                                       DbParameterDirection.UnknownParameterDirection,
                                                       DbValueType.unknownValue,
                                                       0,
                                                       0,
                                                       0,
                                                       false,
                                                       false,
                                                       false,
                                                       aDbValue,
                                                       false,
                                                       false,
                                                       (short)0,
                                                       false,
                                                       false,
                                                       false);
            parameters.value = parameterInfoValue;
            nParameters.value = -1;
            Constant.logger.debug("Exiting  CRDB_XMLImpl.DbFetchTableParameters()");
            return err.errCode;
        }
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
        Constant.logger.debug("Exiting  CRDB_XMLImpl.DbFetchTableParameters()");
        return DbError.DbErr_NoError;    
    }

    public DbError DbFetchTableIndexes(int          serverHandle,
                                       DbTableInfo  table,
                                       IntHolder       nIndexes,
                                       SeqDbIndexInfosHolder indexes,
                                       DbErrorInfoHolder     errInfo)
    {
        Constant.logger.debug("Entering CRDB_XMLImpl.DbFetchTableIndexes()");
        java.util.ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

        DbIndexInfo[] indexInfoValue = new DbIndexInfo[1];
        indexInfoValue[0] = new DbIndexInfo(0, "indexName" , 0, "columnName", false, false);
        indexes.value = indexInfoValue;
        nIndexes.value = 0;
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
        Constant.logger.debug("Exiting CRDB_XMLImpl.DbFetchTableIndexes()");
        return DbError.DbErr_NoError;
    }

    public DbError DbGetForeignKeyInfo(int          serverHandle,
                                       DbTableInfo  primaryKeyTable,
                                       DbTableInfo  foreignKeyTable,
                                       IntHolder       nForeignKeyInfoItems,
                                       SeqDbForeignKeyInfosHolder  foreignKeyInfo,
                                       DbErrorInfoHolder           errInfo)
    {
        Constant.logger.debug("Entering  CRDB_XMLImpl.DbGetForeignKeyInfo()");
        java.util.ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

        List linklist = new ArrayList();
 	   
        
 	   XmlConnectionInfo conn = (XmlConnectionInfo)this.serverHandleHashTab.get(new Integer(serverHandle));
        if (conn==null) {
           DbTableLinkInfo aDbTableLinkInfo = new DbTableLinkInfo(0, "", "", 0, "", "");
           foreignKeyInfoValue = new DbForeignKeyInfo(0, "", "", aDbTableLinkInfo, 0, 0);
           foreignKeyInfo.value = new DbForeignKeyInfo[] {
                               foreignKeyInfoValue,
                                 };
           nForeignKeyInfoItems.value = 0;
        	// A closed connection is reported as an InvalidValueKind error.
           errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidValueKind, res.getString("ConnectionIsClosed"));
           Constant.logger.debug("Exiting  CRDB_XMLImpl.DbGetForeignKeyInfo()");
           return DbError.DbErr_InvalidValueKind;
       }

       
       if(foreignKeyTable != null){
              DbForeignKeyInfo[] keys=conn.getTableLinkInfo(foreignKeyTable.tableName);
              if(keys!=null)
              {
                    foreignKeyInfo.value= keys;
                    nForeignKeyInfoItems.value = keys.length;
              }
              else
              {
                     DbTableLinkInfo aDbTableLinkInfo = new DbTableLinkInfo(0, "", "", 0, "", "");
                     foreignKeyInfoValue = new DbForeignKeyInfo(0, "", "", aDbTableLinkInfo, 0, 0);
                     foreignKeyInfo.value = new DbForeignKeyInfo[] {
                                         foreignKeyInfoValue,
                                           };
                     nForeignKeyInfoItems.value = 0;
              }
        }

        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
        Constant.logger.debug("Exiting  CRDB_XMLImpl.DbGetForeignKeyInfo()");
        return DbError.DbErr_NoError;
    }

    public DbError DbBuildCommand(int serverHandle,
                                  DbQueryDefinition1   queryDef1,
                                  DbQueryDefinition2   queryDef2,
                                  DbQueryOptions       queryOptions,
                                  boolean               forDisplayOnly,
                                  StringHolder             commandText,
                                  DbErrorInfoHolder        errInfo)
    {
        Constant.logger.debug("Entering  CRDB_XMLImpl.DbBuildCommand()");
        java.util.ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

        XmlConnectionInfo conn = (XmlConnectionInfo)this.serverHandleHashTab.get(new Integer(serverHandle));

        if(queryDef2.nParameters > 0 && conn != null)
        {
              String strHttpParameters = "";
              try{
                    for(int i=0;i<queryDef2.nParameters;i++){
                          String strName = queryDef2.parameters[i].name.trim();
                          DbValue aValue = queryDef2.parameterInputValues[i];
                          String strValue = DataMapping.getStringFromDbVlaue(aValue);
                          if (i == 0)
                                strHttpParameters = strHttpParameters +"?" +strName +"="+ strValue.trim();
                          else
                                strHttpParameters = strHttpParameters +"&" +strName +"="+ strValue.trim();
                        }
                    Constant.logger.debug("Entering  Http Paremters " +strHttpParameters);
                    Constant.logger.debug("Entering  --- Re-get the input stream ---");
              }
              catch(SystemException e){
                    Constant.logger.log(Level.FATAL, "SystemException happened in the function CRDB_XMLImpl.DbBuildCommand()");
                    DbErrorInfo[] childErr = new DbErrorInfo[0];
                    DbErrorInfo err = new DbErrorInfo(childErr, DbError.DbErr_Unexpected,e.toString() ,0);
                    errInfo.value = err;
                    Constant.logger.debug("Exiting  CRDB_XMLImpl.DbBuildCommand()");
                    return err.errCode;
              }
              try{
                    conn.SetParameters(strHttpParameters);
              }
              catch(XmlDriverException e){
                    Constant.logger.log(Level.FATAL, "XmlDriverException happened in the function CRDB_XMLImpl.DbBuildCommand()");
                    DbErrorInfo err = e.getErrorValue();
                    errInfo.value = err;
                    Constant.logger.debug("Exiting  CRDB_XMLImpl.DbBuildCommand()");
                    return err.errCode;
              }
        }

        commandText.value = "";

        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
        Constant.logger.debug("Exiting  CRDB_XMLImpl.DbBuildCommand()");
        return DbError.DbErr_NoError;
    }

    public DbError DbBindToFieldEx( int rowsetHandle,
                                    DbFieldBindingInfo  fieldBindingInfo,
                                    DbBindingHandleHolder   bindingHandle,
                                    DbErrorInfoHolder errInfo) {
        Constant.logger.debug("Entering CRDB_XMLImpl.DbBindToFieldEx()");
        Constant.logger.debug("Exiting CRDB_XMLImpl.DbBindToFieldEx()");
        return DbError.DbErr_NoError;
    }

    public DbError DbExecuteQuery(int serverHandle,
                              DbQueryType queryType,
                              DbQueryDefinition1 queryDef1,
                              DbQueryDefinition2 queryDef2,
                              DbQueryOptions 	 queryOptions,
                              String        commandText,
                              DbRelationshipValue parentRelationship,
                              IntHolder        rowsetHandle,
                              SeqDbValuesHolder       paramOutputValues,
                              DbErrorInfoHolder         errInfo) {
    	Constant.logger.debug("Entering  CRDB_XMLImpl.DbExecuteQuery()");
    	java.util.ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);
      try{
        	XmlConnectionInfo conn = (XmlConnectionInfo)this.serverHandleHashTab.get(new Integer(serverHandle));
        	
			String qualifierName = queryDef1.tables[0].tableName;
        	if (qualifierName.indexOf("/")>=0){
        		qualifierName = qualifierName.substring(0,qualifierName.indexOf("/"));
        	} else {
				qualifierName = queryDef1.tables[0].tableName;
			}
        	if(queryDef2.nParameters > 0)
            {
                  String strHttpParameters = "";
                  for(int i=0;i<queryDef2.nParameters;i++){
                        String strName = queryDef2.parameters[i].name.trim();
                        String strValue = DataMapping.getStringFromDbVlaue(queryDef2.parameterInputValues[i]);
                        if (i == 0)
                              strHttpParameters = strHttpParameters +"?" +strName +"="+ strValue.trim();
                        else
                              strHttpParameters = strHttpParameters +"&" +strName +"="+ strValue.trim();
                  }
                  Constant.logger.debug("Entering  Http Paremters " +strHttpParameters);
                  Constant.logger.debug("Entering  --- Re-get the input stream ---");
                  conn.SetParameters(strHttpParameters);
                  
            }
        	else{
        		conn.SetParameters("?");   
        	}
        	TableInfo[] tables = conn.GetTableList(qualifierName);
        	//Get qualifer name from one table like MYDB.ORDER.DETAIL.DetailID
        	conn.setQualifier(tables[0].getQNames()[0]);
        	List tabList = new ArrayList();
    		tabList.addAll(Arrays.asList(tables));
        	
    		//Get the related field, qualifier and fieldInfo
        	List allQualifer = new ArrayList();
        	List tableQualifer = new ArrayList();
        	List fieldInfoList = new ArrayList();
        	
        	for(int i=0;i<queryDef1.nRequiredFields;i++){
        		//Add the related fieldInfo to rowsetField
        		String tabName = queryDef1.requiredFields[i].table.tableName;
        		String fieldName = queryDef1.requiredFields[i].name;
        		
        		TableInfo tInfo = conn.GetTableInfo(tabName);
            	if(tInfo!=null){
	        		Field f = tInfo.getField(fieldName);
	        		if(f!=null){
	        			QName[] qNames = new QName[tInfo.getQNames().length+1];
	        			
	        			//get the qualifiers from the table's qualifier list
	        			for(int j=0;j<qNames.length-1;j++){
	            			qNames[j] = tInfo.getQNames()[j];
	            		}
	        			
	        			//The last item of the qnames is field name
	        			if(f.getAttribute()){
	        				//attributes are addressed with a leading "@"
	        				qNames[qNames.length-1] = new QName(f.getQName().getNamespaceURI(),"@"+f.getQName().getLocalPart(),f.getQName().getPrefix());
	        				
	        			} else {
	        				qNames[qNames.length-1] = f.getQName();
						}
	        			
	        			allQualifer.add(qNames);
	        	        fieldInfoList.add(f);
	        		}    			
	       			
	    			tableQualifer.add(tInfo.getQNames());
            	}
        	}
        	
        	List rootNodeList = new ArrayList();
        	if(tableQualifer.size()==1){
        		QName[] allQName = (QName[])tableQualifer.get(0);
        		rootNodeList.addAll(Arrays.asList(allQName));
        	}
        	if(tableQualifer.size()>1){
        		boolean isRootAdded = false;
        		QName rootNode = ((QName[])tableQualifer.get(0))[0];
        		rootNodeList.add(rootNode);
        		while(!isRootAdded){
        			QName newRoot = null;
        			int index = rootNodeList.size();        			
        			for(int i=0;i<tableQualifer.size();i++){
        				QName[] tQNames = ((QName[])tableQualifer.get(i));
        				if(index >= tQNames.length){
        					isRootAdded = true;
        					break;
        				}
        				if(newRoot == null){
        					newRoot = tQNames[index];
        				}
        				else{
        					if(!tQNames[index].equals(newRoot)){
        						isRootAdded = true;
        					}
        				}
        			}
        			if(!isRootAdded){
        				rootNodeList.add(newRoot);
        			}
        		}
        	}
        	
    		//get the parent table name
        	String tableName="";        	
        	for(int i=0;i<rootNodeList.size();i++){
        		tableName += ((QName)rootNodeList.get(i)).getLocalPart()+ "//";
        	}
        	
            Constant.logger.debug("Entering  --get the related parent tablename:" + tableName);
            Constant.logger.debug("Entering  --get " + fieldInfoList.size() + " field structure from schema by qualifer");
            Reader readerXML = conn.GetXmlHandle();
			ParseXML xmlParser = new ParseXML(readerXML,tabList,rootNodeList,allQualifer);
            AllResultSet allResultSet = new AllResultSet(fieldInfoList,allQualifer,xmlParser);            
            rowsetHandleHashTab.put(new Integer(rowsetHandle.value), allResultSet); 
            resMgr.putRowsetHandleServerHandle(rowsetHandle.value, serverHandle);
            		
            DbValueKind aDbValueKind = DbValueKind.DbSingleValueKind;
            DbValueType aDbValueType = DbValueType.unknownValue;
            DbValue[] arrayOfDbValue =  new DbValue[1];
            Any anyValue = orb.create_any();
            DbValue aDefaultValue = new DbValue(100, aDbValueKind, aDbValueType, anyValue);
            arrayOfDbValue[0] = aDefaultValue;
            paramOutputValues.value = arrayOfDbValue;

        }catch(XmlDriverException e){
          Constant.logger.log(Level.FATAL, "XmlDriverException happened in the function CRDB_XMLImpl.DbExecuteQuery()");                    	
          DbErrorInfo err = e.getErrorValue();
          errInfo.value = err;
          DbValueKind aDbValueKind = DbValueKind.DbSingleValueKind;
          DbValueType aDbValueType = DbValueType.unknownValue;
          DbValue[] arrayOfDbValue =  new DbValue[1];
          Any anyValue = orb.create_any();
          DbValue aDefaultValue = new DbValue(100, aDbValueKind, aDbValueType, anyValue);
          arrayOfDbValue[0] = aDefaultValue;
          paramOutputValues.value = arrayOfDbValue;
          Constant.logger.debug("Exiting  CRDB_XMLImpl.DbExecuteQuery()");
          return err.errCode;          
        }
  	 
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
        Constant.logger.debug("Exiting  CRDB_XMLImpl.DbExecuteQuery()");
     return DbError.DbErr_NoError;
    }

    public DbError DbCancelQuery(int serverHandle,
                                 int rowsetHandle,
                                 DbErrorInfoHolder errInfo)
    {
        Constant.logger.debug("Entering CRDB_XMLImpl.DbCancelQuery()");
        java.util.ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
        Constant.logger.debug("Exiting CRDB_XMLImpl.DbCancelQuery()");
        return DbError.DbErr_NoError;
    }

    public DbError DbCloseRowset(int rowsetHandle ,DbErrorInfoHolder    errInfo)
    {
         Constant.logger.debug("Entering  CRDB_XMLImpl.DbCloseRowset()");
         java.util.ResourceBundle res = resMgr.getResBundleByRowsetHandle(rowsetHandle);

         rowsetHandleHashTab.remove(new Integer(rowsetHandle));
         
         resMgr.removeRowsetHandleServerHandle(rowsetHandle);
         
         errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
         Constant.logger.debug("exiting  CRDB_XMLImpl.DbCloseRowset()");
         return DbError.DbErr_NoError;
    }

    public DbError DbUpdateFilter( int rowsetHandle ,DbFieldRangeNode rangeInfoTree, DbErrorInfoHolder    errInfo)
    {
        Constant.logger.debug("Entering CRDB_XMLImpl.DbUpdateFilter()");
        java.util.ResourceBundle res = resMgr.getResBundleByRowsetHandle(rowsetHandle);

        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
        Constant.logger.debug("Exiting CRDB_XMLImpl.DbUpdateFilter()");
        return DbError.DbErr_NoError;
    }

    public  DbError  DbUpdateSort( int rowsetHandle ,int nSortFields,DbSortFieldInfo[] sortFields,DbErrorInfoHolder    errInfo)
    {
        Constant.logger.debug("Entering CRDB_XMLImpl.DbUpdateSort()");
        java.util.ResourceBundle res = resMgr.getResBundleByRowsetHandle(rowsetHandle);

        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
        Constant.logger.debug("Exiting CRDB_XMLImpl.DbUpdateSort()");
        return DbError.DbErr_NoError;
     }

    public  DbError DbFetchRowsetFields( int rowsetHandle, IntHolder nFields, SeqDbFieldInfosHolder   dbFields,
                                DbErrorInfoHolder      errInfo)
    {
        Constant.logger.debug("Entering  CRDB_XMLImpl.DbFetchRowsetFields()");
        java.util.ResourceBundle res = resMgr.getResBundleByRowsetHandle(rowsetHandle);

        List rs = ((AllResultSet)rowsetHandleHashTab.get(new Integer(rowsetHandle))).getFieldInfo();

        Constant.logger.log(Level.INFO, "Get the rowset and begin to convert data type definition.");

        try{
        	int iColCount = rs.size();
        	Constant.logger.log(Level.INFO, "Total field number is "+iColCount);

        	DbFieldInfo[] fieldInfoValue = new DbFieldInfo[iColCount];
        	nFields.value = iColCount;
        	int precision = 0;
        	int attributes = 0;
        	int fieldLength = 0;
	        for(int i=0;i<iColCount;i++){
	            byte[] binaryData = {0,};
	            DbTableType tableType = DbTableType.TableType_StoredProc;
                String[] schemaName ={""};
	            DbTableInfo tableInfoValue = new DbTableInfo(0, "", "", 
	                                                         "", 
	                                                         0,
                                                             schemaName,
	                                                         tableType,
	                                                         "", 
	                                                         false, 
	                                                         false,
	                                                         "", 
	                                                         false,
	                                                         "",//last select statement
	                                                         binaryData,
	                                                         0, 
	                                                         false, 
	                                                         "");//table user name
	            
	        	Field currField=(Field) rs.get(i);
	       		String colName = currField.getName();
	       		DbValueType colType = DataMapping.definitionMapping(currField);

                precision = DataMapping.getFieldInfo(currField, "PRECISION");
                attributes = DataMapping.getFieldInfo(currField, "ATTRIBUTES");
                fieldLength = DataMapping.getFieldInfo(currField, "FIELDLENGTH");

	            fieldInfoValue[i] = new DbFieldInfo(0,
	                                                tableInfoValue,
	                                                DbFieldKind.DbFieldKind_Database,
	                                                colName,
	                                                " ",
	                                                DbSummaryOperation.NoOp,
	                                                " ",
	                                                colType,
	                                                fieldLength,
	                                                attributes,
	                                                precision);
	        }
	
	        dbFields.value = fieldInfoValue;
	        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
        }catch(Throwable e){
               DbError dbErr = DbHandleThrowableExecption(e);                           
               Constant.logger.log(Level.WARN, "Unknown Exception is found in the function CRDB_XMLImpl.DbFetchRowsetFields().");
               String errMsg = res.getString("Exception") +e.getMessage();
               errInfo.value = getDbErrorInfo(dbErr, errMsg);
               nFields =  new IntHolder(0);
               DbFieldInfo[] arrayOfDbFieldInfo = new DbFieldInfo[1];
               String[] qualifiers = {" "};
	       	   DbTableType tableType = DbTableType.TableType_Unknown;
               byte[] binaryData = {1, };
               DbTableInfo table = new DbTableInfo(0, "", "", "", 0, qualifiers, tableType, " ", false, false, " ", false,
               						" ", binaryData, binaryData.length, false, " ");
       	       DbFieldKind fieldKind = DbFieldKind.DbFieldKind_Unknown;
       	       DbSummaryOperation summaryOp = DbSummaryOperation.NoOp;
       	       DbValueType fieldType = DbValueType.unknownValue;
       	       DbFieldInfo aDefaultInfo = new DbFieldInfo(0, table, fieldKind, " ", " ", summaryOp, " ", fieldType, 0, 0, 0);
       	       arrayOfDbFieldInfo[0] = aDefaultInfo;
               dbFields.value = arrayOfDbFieldInfo;
               StringWriter sw = new StringWriter();
               PrintWriter pw = new PrintWriter(sw,true);
               e.printStackTrace(pw);
               Constant.logger.log(Level.FATAL, sw.toString());

               Constant.logger.debug("Exiting  CRDB_XMLImpl.DbFetchRowsetFields()");
               return dbErr;
        }

        Constant.logger.log(Level.INFO, "Finish data type definition convertion.");
        Constant.logger.debug("Exiting  CRDB_XMLImpl.DbFetchRowsetFields()");
        return DbError.DbErr_NoError;
    }

    public  DbError DbReadRecord(int rowsetHandle,
                              DbReadLocation      readLocation,
                              DbReadRecordOptions options,
                              DbErrorInfoHolder    errInfo)
    {
         Constant.logger.debug("Entering CRDB_XMLImpl.DbReadRecord()");
         DbError err = DbError.DbErr_NoError;
         Constant.logger.debug("Exiting CRDB_XMLImpl.DbReadRecord()");
         return err;
    }

    public  DbError DbReadRecordEx(int rowsetHandle,
                                   DbReadLocation      readLocation,
                                   int bookmark,
                                   DbReadRecordOptions options,
                                   int bindingHandle,
                                   DbValueType  expectedType,
                                   int expectedLength,
                                   int nFieldsToRead,
                                   BooleanHolder     isNull,
                                   DbValueTypeHolder  returnedType,
                                   IntHolder     valueFlags,
                                   DbErrorInfoHolder    errInfo)
    {
        Constant.logger.debug("Entering CRDB_XMLImpl.DbReadRecordEx()");
        java.util.ResourceBundle res = resMgr.getResBundleByRowsetHandle(rowsetHandle);

        DbValueType aDbValueType = DbValueType.unknownValue;
        isNull.value = fIsNull;
        returnedType.value = aDbValueType;
        valueFlags.value = iValueFlags;
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
        Constant.logger.debug("Exiting CRDB_XMLImpl.DbReadRecordEx()");
        return DbError.DbErr_NoError;
    }

    public  DbError DbGetServerFunctionInfo( int serverHandle,
                                             int options,
                                             DbServerFunctionSupportInfoHolder      serverFunctionSupport,
                                             DbErrorInfoHolder errInfo)
    {
        Constant.logger.debug("Entering CRDB_XMLImpl.DbGetServerFunctionInfo()");
        java.util.ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

        DbServerFnArgumentInfo serverFnArgumentInfo  = new DbServerFnArgumentInfo(0,"", DbValueType.unknownValue);
        DBTypeMappingInfo dbTypeMappingInfo  = new DBTypeMappingInfo(0, "", DbValueType.unknownValue);
        DbServerFnAdditionalInfo serverFnAdditionalInfo  = new DbServerFnAdditionalInfo(0, 0, dbTypeMappingInfo, 0);
        DbServerFunctionInfo serverFunctionInfo  = new DbServerFunctionInfo(0, "", DbValueType.unknownValue, 0, serverFnArgumentInfo, serverFnAdditionalInfo, 0);
        DbServerFunctionCategory serverFunctionCategory  = new DbServerFunctionCategory(0, "", 0, serverFunctionInfo);
        serverFunctionSupportInfo  = new DbServerFunctionSupportInfo(0, 0,serverFunctionCategory);
        serverFunctionSupport.value = serverFunctionSupportInfo;
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
        Constant.logger.debug("Exiting CRDB_XMLImpl.DbGetServerFunctionInfo()");
        return DbError.DbErr_NoError;
    }

     public DbError DbParseExpressionOnServer(int        serverHandle,
                                              DbFieldInfoHolder  exprFieldInfo,
                                              int nTables,
                                              DbTableInfo[]  tables,
                                              DbErrorInfoHolder     errInfo)
     {
         Constant.logger.debug("Entering CRDB_XMLImpl.DbParseExpressionOnServer()");
         java.util.ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

         errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
         return DbError.DbErr_NoError;
     }

     private void PutToLobHash(int rowsetHandle, int rowHandle,
                              int fieldHandle,  short iLobType, Object lob)
     {
        Constant.logger.debug("Entering CRDB_XMLImpl.PutToLobHash()");
        if (lobLocatorHashtab == null)
            lobLocatorHashtab = new java.util.Hashtable();

        String sIndex = rowsetHandle + "*" + rowHandle + "*" + fieldHandle + "*" + iLobType;

        if (lobLocatorHashtab.get(sIndex) != null)
            lobLocatorHashtab.remove(sIndex);

        lobLocatorHashtab.put(sIndex, lob);
        Constant.logger.debug("Exiting CRDB_XMLImpl.PutToLobHash()");
     }

     private void ClearLobHash()
     {
        Constant.logger.debug("Entering CRDB_XMLImpl.ClearLobHash()");
        if (lobLocatorHashtab != null)
             lobLocatorHashtab.clear();
        Constant.logger.debug("Exiting CRDB_XMLImpl.ClearLobHash()");

     }


    public DbError DbReadNRecords(int rowsetHandle,
                                   int recordCount,
                                   SeqRowDataHolder records,
                                   IntHolder nRecordsReturn,
                                   BooleanHolder endOfRecords,
                                   DbErrorInfoHolder errInfo)
    {
        Constant.logger.debug("Entering  CRDB_XMLImpl.DbReadNRecords()");
        java.util.ResourceBundle res = resMgr.getResBundleByRowsetHandle(rowsetHandle);

        AllResultSet allResultSet = null;
        try{
        	if (recordCount<=0){
                Constant.logger.log(Level.WARN, "The number of records which is asked to read is less than zero. " +
                      "'DbReadNRecords' is terminated.");
            	errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
            	endOfRecords.value = true;
            	nRecordsReturn.value = -1;
            	datum_value nullData = new datum_value();
            	nullData.text("");
            	datum_value[][] aValue = {{nullData}, {nullData}, };
            	records.value = aValue;
                Constant.logger.debug("Exiting  CRDB_XMLImpl.DbReadNRecords()");
            	return DbError.DbErr_InvalidArgument;
        	}

        	allResultSet = (AllResultSet)rowsetHandleHashTab.get(new Integer(rowsetHandle));
        	List rsmd = allResultSet.getFieldInfo();
       		int iColCount = rsmd.size();

        	allResultSet.getFullNameHashtable();

        	datum_value[][] data = new datum_value[recordCount][iColCount];
       		for(int i=0;i<recordCount;i++){
       			for(int j=0;j<iColCount;j++){
       				data[i][j] = new datum_value();
       				data[i][j]._null(true);                  				
       			}
       		}
        	records.value = data;
        	endOfRecords.value = false;
        	nRecordsReturn.value = 0;
            Constant.logger.log(Level.INFO, "Finish initializing COBRA container");

        	ParseXML xmlParser = allResultSet.getxmlStreamParse();
        	int currentRecordCount = allResultSet.size()-allResultSet.getRecordPos()-1;
            Constant.logger.debug("Entering  -----------starting parse the xml ---------");
			boolean firstTimeReadDoc = true;
            while(currentRecordCount < recordCount && !xmlParser.noMoreData()){
        		List rows = xmlParser.getRowSets();
        		if(xmlParser.noMoreData()){
        			if(allResultSet.size()>0)
	        			if(allResultSet.getRecord(allResultSet.size()-1).size()==0)
	        				allResultSet.removeRecord(allResultSet.size()-1);
                    xmlParser.closeXMLStream();
					if (rows.size() == 0 || !firstTimeReadDoc)
						break;
        		}
            	firstTimeReadDoc=false;
            	
        		CrossProduct cp = new CrossProduct(rows);
	        	RecordSet rs=cp.doProduct(0, true);
	        	if(rs!=null){        		
	        		List resultSet=new ArrayList();
	        		resultSet = rs.getAllRecordData(allResultSet.getQualiferHashtable());
	        		if(resultSet!=null){
		        		for(int i=0;i<resultSet.size();i++){        			
		        			List record = (List)resultSet.get(i);
		        			//Add single record list to the whole wrapped record list
		        			allResultSet.addRecord(record);
		        		}
		        		currentRecordCount = resultSet.size() + currentRecordCount;
	        		}
	        	}
            }
        	Constant.logger.debug("Entering  --get " + allResultSet.size() + " records of XML");

        	int nRows = 0;
            int rowsSize = allResultSet.size();
            while (!endOfRecords.value && recordCount>0 && nRows < recordCount) {
            	List currRow = allResultSet.getNextRecord();// the top of results
            	
            	if(currRow == null && allResultSet.IsEof()){
            		endOfRecords.value = true;
            		break;
            	}
            	int currRowSize = currRow.size();

                for (int m = 0; m < currRowSize; m++) {

                    Field currField = (com.dranetor.data.xml.Field)currRow.get(m);
                	SchemaType XMLType = currField.getType();
                	
                	for(int n=0;n<rsmd.size();n++){
                		if(currField.getFullName().equals(((Field)rsmd.get(n)).getFullName())){
                    		data[nRows][n] = DataMapping.valueMapping(XMLType, currField);                   			
                        }
                    }        		
                } 
                nRows++;
            }
            for(int i=nRows;i>0;i--){
            	allResultSet.removeRecord(i-1);
            }
        	records.value = data;
            rowsetHandleHashTab.put(new Integer(rowsetHandle), allResultSet);   
            nRecordsReturn.value = nRows;
            
            errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
            Constant.logger.log(Level.INFO, "Finish read record and field value conversion");
            
        }catch(XmlDriverException e){
            Constant.logger.log(Level.WARN, "'CRDB_XMLImpl.DbReadNRecords()' is terminated.");
            Constant.logger.log(Level.WARN, e.getErrorValue().errmsg);
            errInfo.value = e.getErrorValue();
            
        	endOfRecords.value = true;
        	nRecordsReturn.value = -1;
        	datum_value nullData = new datum_value();
        	nullData.text("");
        	datum_value[][] aValue = {{nullData}, {nullData}, };
        	records.value = aValue;
            Constant.logger.debug("Exiting  CRDB_XMLImpl.DbReadNRecords()");
            return e.getErrorValue().errCode;
        }catch(Throwable e){
            DbError dbErr = DbHandleThrowableExecption(e);
            Constant.logger.log(Level.WARN, "Unknown Exception is found in the function CRDB_XMLImpl.DbReadNRecords().");
            String errMsg = res.getString("Exception") + e.getMessage();
            errInfo.value = getDbErrorInfo(dbErr, errMsg);
               
            endOfRecords.value = true;
            nRecordsReturn.value = -1;
            datum_value nullData = new datum_value();
            nullData.text("");
            datum_value[][] aValue = {{nullData}, {nullData}, };
            records.value = aValue;
            
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw,true);
            e.printStackTrace(pw);
            Constant.logger.log(Level.FATAL, sw.toString());
            Constant.logger.debug("Exiting  CRDB_XMLImpl.DbReadNRecords()");
            return dbErr;
        } 

        Constant.logger.debug("Exiting  CRDB_XMLImpl.DbReadNRecords()");
        return DbError.DbErr_NoError;        	
    }
 
    public DbError DbReadNRecordValues( int rowsetHandle,
                                        int recordCount,
                                        SeqDbValuesHolder records,
                                        IntHolder recordReturn,
                                        BooleanHolder endOfRecords,
                                        DbErrorInfoHolder errInfo)
    {
        Constant.logger.debug("Entering CRDB_XMLImpl.DbReadNRecordValues()");


        Constant.logger.debug("Exiting CRDB_XMLImpl.DbReadNRecordValues()");
        return DbError.DbErr_NoError;
    }




     public DbError DbHandleUIPropertyRequest(int serverHandle,
                                              int RequestHandlerID,
                                              String message,
                                              String currentDirectory,
                                              String languageCode,
                                              String dbParameters,
                                              StringHolder newParameters,
                                              DbErrorInfoHolder errInfo){
         Constant.logger.debug("Entering  CRDB_XMLImpl.DbHandleUIPropertyRequest()");
         java.util.ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

         String SEPARATE_TOKEN_STRING = "\u0006";
         String JPE_SEPARATE_TOKEN_STRING = "!";

         Hashtable htParm = new Hashtable();
         String[] strPair = currentDirectory.split(SEPARATE_TOKEN_STRING);
         	for(int i=0;i<strPair.length;i++){
         		String[] sTemp = strPair[i].split("=",2);
         		if(2 == sTemp.length){
    			    htParm.put(sTemp[0],sTemp[1]);
         		}
         		else{
       			     htParm.put(sTemp[0],"");
         		}
        	}

        // Configure the HTTP proxy
		try {
			this.configHTTPProxy(htParm);
		} catch (XmlDriverException e1) {
			e1.printStackTrace();
		}

		Object obj = htParm.get("WSLocation");
        if(obj==null){
        	newParameters.value = "";
		    errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, res.getString("WebServiceLocation"));
			Constant.logger.debug("Exiting  CRDB_XMLImpl.DbHandleUIPropertyRequest()");
			return DbError.DbErr_InvalidArgument;
        }
		String userId = null;
		String password = null;
        String localOrHttp=obj.toString();
        
        String wsdlLocation = "";
        obj = htParm.get("WebServiceUrl");
        if(obj==null){
        	newParameters.value = "";
		    errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, res.getString("WebServiceLocation"));
			Constant.logger.debug("Exiting  CRDB_XMLImpl.DbHandleUIPropertyRequest()");
			return DbError.DbErr_InvalidArgument;
        }
        wsdlLocation=obj.toString();
		
        obj = htParm.get("UserID");
		if(obj != null){
			userId = obj.toString();
		}
	
		obj = htParm.get("Password");
		if(obj != null){
			password = obj.toString();
		}

		try {
			StringBuffer buffServices =new StringBuffer("");
			if(localOrHttp.equals("FromLocal")){//For local url of wsdl file
				if(wsdlParser==null || !wsdlLocation.equals(wsdlParser.getURL())){
					wsdlParser = new ParseWSDL(wsdlLocation,null,null,"FromLocal");
				}
			}
			else{//For http url of wsdl file
				if(wsdlParser==null || !wsdlLocation.equals(wsdlParser.getURL())){
					wsdlParser = new ParseWSDL(wsdlLocation,userId,password,"FromHttp");
				}
				else if(!sameString(userId, wsdlParser.getUserName()) || !sameString(password, wsdlParser.getPassword())){
					wsdlParser = new ParseWSDL(wsdlLocation,userId,password,"FromHttp");
				}
			}

			if(message.equalsIgnoreCase("WEBSERVICES")){
				Constant.logger.log(Level.INFO, "Get web services...");
				String[] services = wsdlParser.getServicesName();
				if(services == null){
					newParameters.value = "";
					errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
					Constant.logger.log(Level.INFO, "No service found in wsdl.");
					Constant.logger.debug("Exiting  DbHandleUIPropertyRequest(...)");
					return DbError.DbErr_NoError;
				}
				else{
					for(int i=0;i<services.length;i++){
						buffServices.append(services[i]);
                        buffServices.append(SEPARATE_TOKEN_STRING);
					}
				}
				newParameters.value = buffServices.toString();
			}
			else if(message.equalsIgnoreCase("PORTS")){		
				Constant.logger.log(Level.INFO, "Get ports...");
				obj = htParm.get("Service");
				String[] ports = wsdlParser.getPortsName(obj.toString());
				if (ports == null || ports.length<1){
                   newParameters.value = "";
                   errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, res.getString("WebServiceLocation"));
                   Constant.logger.log(Level.INFO, "No port find in service.");
                   Constant.logger.debug("Exiting  CRDB_XMLImpl.DbHandleUIPropertyRequest()");
                   return DbError.DbErr_InvalidArgument;
				}

				StringBuffer portBuffer = new StringBuffer("");

				for(int i=0;i<ports.length;i++){
					portBuffer.append(ports[i]);
                    portBuffer.append(SEPARATE_TOKEN_STRING);
				}
				newParameters.value = portBuffer.toString();
			}
			else if(message.equalsIgnoreCase("METHODS")){
				Constant.logger.log(Level.INFO, "Get operations...");

				obj = htParm.get("Service");
				if(obj==null || obj.toString().equals("")){
					newParameters.value = "";
					errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, res.getString("WebServiceLocation"));
					Constant.logger.log(Level.INFO, "No operation found in port.");
					Constant.logger.debug("Exiting  CRDB_XMLImpl.DbHandleUIPropertyRequest()");
					return DbError.DbErr_InvalidArgument;
				}
				String service = obj.toString();
					
				obj = htParm.get("Port");
				if(obj==null || obj.toString().equals("")){
					newParameters.value = "";
					errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, res.getString("WebServiceLocation"));
					Constant.logger.debug("Exiting  CRDB_XMLImpl.DbHandleUIPropertyRequest()");
					return DbError.DbErr_InvalidArgument;
				}
				String port = obj.toString();

				StringBuffer methodsBuffer = new StringBuffer("");
			 	String[] methods = wsdlParser.getMethods(service,port);		 	
		 	if(methods == null || methods.length<1){
		 		newParameters.value = "";
					errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, res.getString("WebServiceLocation"));
					Constant.logger.debug("Exiting  CRDB_XMLImpl.DbHandleUIPropertyRequest()");
					return DbError.DbErr_InvalidArgument;
		 	}
		 	
		 	/*
		 	 * Check whether or not authentication is needed for the service.
		 	 */
		 	int authenticationType = wsdlParser.detectAuthentication(service,port);		
		 	if(authenticationType != 2)
		 	{
		 		methodsBuffer.append("ServiceNeedAuthentication=false");
		 	}
		 	else
		 	{
		 		methodsBuffer.append("ServiceNeedAuthentication=true");
		 	}
		 	
                    methodsBuffer.append(SEPARATE_TOKEN_STRING);
		 	for(int i=0;i<methods.length;i++){
                methodsBuffer.append(methods[i]);
                methodsBuffer.append(SEPARATE_TOKEN_STRING);
		 	}
		 	newParameters.value = methodsBuffer.toString();
			}
			else if(message.equalsIgnoreCase("PARAMETERS")){
			}
		}catch(XmlDriverException e){
			Constant.logger.log(Level.FATAL, "XmlDriverException happened in the function CRDB_XMLImpl.DbHandleUIPropertyRequest()");
			newParameters.value = "";            
            errInfo.value = e.getErrorValue();
			Constant.logger.debug("Exiting  CRDB_XMLImpl.DbHandleUIPropertyRequest()");
        	return e.getErrorValue().errCode;
		}
		errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
        Constant.logger.debug("Exiting  CRDB_XMLImpl.DbHandleUIPropertyRequest()");
        return DbError.DbErr_NoError;
     }


     private void configHTTPProxy(Hashtable htParms) throws XmlDriverException
     {
         String useProxy = null;
         Object tmpObj = null;

         tmpObj = htParms.get("useProxy");
         if(null!=tmpObj && 0<tmpObj.toString().length()) {
             useProxy = tmpObj.toString().trim();
         }
        if (null!=useProxy && useProxy.equalsIgnoreCase("true")) {

            String proxyHost = (String)htParms.get("proxyAddress");
            String proxyPort = (String)htParms.get("proxyPort");
            String proxyUser = (String)htParms.get("proxyUsername");
            String proxyPwd = (String)htParms.get("proxyPassword");

            if(null==proxyHost || proxyHost.equalsIgnoreCase("")||
             null==proxyPort || proxyPort.equalsIgnoreCase("")){
                throw new XmlDriverException(DbError.DbErr_Unexpected, "InvalidProxySetting");
            } else {
                // set proxy
                System.setProperty("http.proxyHost", proxyHost);
                System.setProperty("http.proxyPort", proxyPort);
                System.setProperty("https.proxyHost", proxyHost);
                System.setProperty("https.proxyPort", proxyPort);
            }

            // set user and password if both were specified.
			if (null!=proxyUser && null!=proxyPwd) {
			    System.setProperty("http.proxyUser", proxyUser);
			    System.setProperty("http.proxyPassword", proxyPwd);
                System.setProperty("https.proxyUser", proxyUser);
                System.setProperty("https.proxyPassword", proxyPwd);
			}
        }
     }
     
     // Compares two strings, treating two nulls as equal.
     private static boolean sameString(String a, String b) {
         return a == null ? b == null : a.equals(b);
     }

     // Reads a little-endian 32-bit integer from the first four bytes.
     private static int byteArrayToInt(byte[] byteArray) {
    	        int intValue = 0;
  	        for (int i = 0; i < 4; i++) {
      	           int shift = i * 8;
      	           intValue += (byteArray[i] & 0x000000FF) << shift;
             }
  	        return intValue;
    }

    /**
     * This is not implemented by the XML plugin.
     */
    public DbError DbBuildFullyQualifiedTableName( int serverHandle,
                                                   String catalog,
                                                   String schema,
                                                   String tableName,
                                                   StringHolder fullyQualifiedName,
                                                   DbErrorInfoHolder errInfo)
	{
	    return DbError.DbErr_DllMissingFunction;
	}
}

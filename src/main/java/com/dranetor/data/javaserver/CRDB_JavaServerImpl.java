package com.dranetor.data.javaserver;

import OCA.OCAcrlov.ErrorInfo;
import OCA.OCAcrlov.ErrorInfoHolder;
import OCA.OCAcrlov.crlovOperations;
import OCA.OCAdbdll.DBTypeMappingInfo;
import OCA.OCAdbdll.DbBindingHandle;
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
import OCA.OCAjavaserver.JavaServer;
import OCA.OCAjavaserver.JavaServerError;
import OCA.OCAjavaserver.JavaServerErrorInfo;
import OCA.OCAjavaserver.JavaServerErrorInfoHolder;
import OCA.OCAjavaserver.JavaServerPOA;
import OCA.OCAjavaserver.JavaServerPOATie;

import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.POAHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CRDB_JavaServerImpl extends JavaServerPOA
{
    static ResourceBundle res;
    private ActMonitor    AM;
    private ORB orb;
    private crlovOperations crlovImpl;



    private static final Logger logger = Logger.getLogger(
                                              "com.dranetor.data.javaserver");

    final int SUCCESS = 0;
    final int FAIL = -1;
        
    //the current number is used as serverHandle and rowsetHandle in Db*
    //and as objectID in crlov*.
    
    int currentNumber = 0;

    static Hashtable  dispatchHashTable = new Hashtable();
    static Hashtable  serverHashTable = new Hashtable();
    static Hashtable  rowsetHashTable = new Hashtable();
    static Hashtable  crlovHashTable = new Hashtable();

    public CRDB_JavaServerImpl(String sIORFile, long  javaServerTimeout)
    {
        try{
            //create action monitor
            AM = new ActMonitor("ActionMonitor", (javaServerTimeout * 1000), sIORFile);
            GregorianCalendar baseDate = new GregorianCalendar(2003, 07, 01 ); //1st month of year is 0
            currentNumber = (int) (System.currentTimeMillis()- baseDate.getTimeInMillis());    
        } catch( Throwable e ) {
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
        }
    }

    public DbError DbHandleThrowableExecption(Throwable twe)
    {        
        if (twe instanceof OutOfMemoryError) {
                return DbError.DbErr_MemoryFull;
        }
        return DbError.DbErr_Unexpected;
    }

    
    public void ping()
    {
        String msg = "Ping JavaServer in Dispather's ping()";
        logger.log(Level.INFO, msg);        
    } 

    /**  
     * The initSession create a new instance of driver
     *
     * @param className the name of the DRIVER_CLASSNAME
     * @param driverType the type of the java driver
     * @param errInfo the error information
     */
    public JavaServerError initSession(String className, String driverType,
                           JavaServerErrorInfoHolder errInfo)
    {
        try{
            logger.log(Level.DEBUG, "Enter Dispather's initSession()");
            logger.log(Level.INFO, "DRIVER_CLASSNAME: " + className);
            logger.log(Level.INFO, "DRIVER_TYPE: " + driverType);
           
            Object driverInstance = dispatchHashTable.get(driverType);
            if (driverInstance == null)
            {
                logger.log(Level.INFO, "Creating a new instance of "+ className);
                try {
                    Class driverClass = Class.forName(className, false,
                                                      CRDB_JavaServerImpl.class.getClassLoader());
                    if (!DbDLLOperations.class.isAssignableFrom(driverClass)
                            && !crlovOperations.class.isAssignableFrom(driverClass)) {
                        logger.log(Level.FATAL, className + " is not a driver implementation");
                        errInfo.value = getJavaServerErrorInfo(JavaServerError.JavaServerErr_CannotInstantiateImpl, res.getString("JavaServerErr_CannotInstantiateImpl"));
                        return JavaServerError.JavaServerErr_CannotInstantiateImpl;
                    }
                    driverInstance = driverClass.newInstance();
                    logger.log(Level.INFO, "A new instance of " + className +
                               " created");
                    dispatchHashTable.put(driverType.toString(), driverInstance);
                }
                catch (java.lang.ClassNotFoundException cnfe) {
                    logger.log(Level.FATAL, cnfe.getMessage());
                    errInfo.value = getJavaServerErrorInfo(JavaServerError.JavaServerErr_CannotInstantiateImpl, res.getString("JavaServerErr_CannotInstantiateImpl"));
                    return JavaServerError.JavaServerErr_CannotInstantiateImpl;                    
                }
                catch (java.lang.IllegalAccessException iae) {
                    logger.log(Level.FATAL, iae.getMessage());
                    errInfo.value = getJavaServerErrorInfo(JavaServerError.JavaServerErr_CannotInstantiateImpl, res.getString("JavaServerErr_CannotInstantiateImpl"));
                    return JavaServerError.JavaServerErr_CannotInstantiateImpl;                    
                }
                catch (java.lang.InstantiationException ie) {
                    logger.log(Level.FATAL, ie.getMessage());
                    errInfo.value = getJavaServerErrorInfo(JavaServerError.JavaServerErr_CannotInstantiateImpl, res.getString("JavaServerErr_CannotInstantiateImpl"));
                    return JavaServerError.JavaServerErr_CannotInstantiateImpl;
                }
                catch (java.lang.Throwable ex) {
                    logger.log(Level.FATAL, ex.getMessage());
                    errInfo.value = getJavaServerErrorInfo(JavaServerError.JavaServerErr_CannotInstantiateImpl, res.getString("JavaServerErr_CannotInstantiateImpl"));
                    return JavaServerError.JavaServerErr_CannotInstantiateImpl;
                   
                }
            }
            else {
                logger.log(Level.INFO, "An instance of " + className + " already exists");
            }
                        
            JavaServerError error = JavaServerError.JavaServerErr_NoError;
            if (driverInstance != null)
            {
                error = JavaServerError.JavaServerErr_NoError;
                errInfo.value = getJavaServerErrorInfo(JavaServerError.JavaServerErr_NoError, res.getString("No_error"));
                logger.log(Level.DEBUG, "Leave Dispather's initSession()");
            }
            else 
            {
                logger.log(Level.INFO, "A new instance of " + className + " failed");
                error = JavaServerError.JavaServerErr_CannotInstantiateImpl;
                errInfo.value = getJavaServerErrorInfo(JavaServerError.JavaServerErr_CannotInstantiateImpl, res.getString("JavaServerErr_CannotInstantiateImpl"));
            }
            return error;
        } catch( Throwable e ) {
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            errInfo.value = getJavaServerErrorInfo(JavaServerError.JavaServerErr_CannotInstantiateImpl, res.getString("JavaServerErr_CannotInstantiateImpl"));
            return JavaServerError.JavaServerErr_CannotInstantiateImpl;
        }
        
    }

    /**
     * The shutdownServer called the termination of such javaserver
     *
     */
    public void shutdownServer()
    {
        try {
            if (!(serverHashTable.elements().hasMoreElements())){
                CRLog.closeLog();
                AM.terminate();
            }
        } catch (Throwable e) {}
    }
    
    
    /**
     * The main method is the entry method
     *
     */   
    public static void main(String[] args) 
    {
        try{
            if (!CheckJDKVersion.isJDKLaterThan(1, 5))
            {
                System.out.println("Current JDK version is earlier than jdk1.5");
                System.exit(0);
            }
    
            String sIORFile = System.getProperty("refFile");
            if (sIORFile == null)
                                System.exit(0);
    
            String javaServerTimeout = System.getProperty("javaServerTimeout");
            String loggingLevel = System.getProperty("loggingLevel");
            String loggingDir = System.getProperty("loggingDir");
                
            //set UseSunHttpHandler to true
            System.setProperty("UseSunHttpHandler", "true");    
            
            if (loggingLevel != null && loggingDir != null)
                CRLog.initLog(sIORFile,loggingLevel,loggingDir);
    
            logger.log(Level.DEBUG, "Enter Dispather's main()");
            
            //load the resource bundle
            try {
                res = ResourceBundle.getBundle("JavaServerRes");
            } catch (Throwable e) {
                logger.log(Level.FATAL, e.getMessage());
                System.exit(0);
            }
    
            logger.log(Level.INFO, "IOR file : " + sIORFile);
            logger.log(Level.INFO, "JavaServer Timeout : " + javaServerTimeout);
            logger.log(Level.INFO, "Logging Level : " + loggingLevel);
            logger.log(Level.INFO, "Logging Dir : " + loggingDir);
    
    
            try {
                Properties props = new Properties();
                props.put("ooc.orb.oa.conc_model", "thread_pool");
                String numberOfThreads = System.getProperty("numberOfThreads");
                props.put("ooc.orb.oa.thread_pool", numberOfThreads);
                // get the ORB
                ORB orb = ServiceMgrFactory.getServiceMgr().getORB();
                
                // now activate the POAManager
    
                POA rootpoa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
                rootpoa.the_POAManager().activate();

                long timeout = Long.parseLong(javaServerTimeout);
    
                // create the JavaServer object
                CRDB_JavaServerImpl javaserverRef = new CRDB_JavaServerImpl(sIORFile, timeout);
                javaserverRef.setORB(orb);
                
                JavaServerPOATie tie = new JavaServerPOATie(javaserverRef, rootpoa);
                JavaServer href = tie._this(orb);
    
                // get the string representation of the interoperable object
                // reference (IOR)
                String ior = orb.object_to_string(href);
    
                logger.log(Level.INFO, ior);
                File iorFile = new File(sIORFile);
                if (iorFile.exists()) {
                    iorFile.delete(); // remove old file, if any
                }
                //Write to a working file first
                String sWorkingIORFile = sIORFile + "x";
                
                FileOutputStream file = new FileOutputStream(sWorkingIORFile);
    
                FileChannel channel = file.getChannel();
                FileLock lock = channel.lock();
                for (int i = 0; i < ior.length(); ++i) {
                    file.write(ior.charAt(i));
                }
                file.flush();
                lock.release();    
    
                file.close();
                File iorWorkingFile = new File(sWorkingIORFile);
                iorWorkingFile.renameTo(iorFile);
    
                // wait for invocations from clients
                logger.log(Level.INFO, "Java server ready and waiting ...");
                
                Object sync = new Object();
                synchronized(sync)
                {
                    sync.wait();
                }
                
            } catch (Exception e) {
                logger.log(Level.FATAL, e.getMessage());
            }  
    
            logger.log(Level.DEBUG, "Leave Dispather's main()");
            
        } catch (Throwable e) {
            
        }

    }
    
    
    public void setORB(ORB orb_val)
    {
        orb = orb_val;
    }


    /**
     * This method generates a uiniqueNumber. It is synchronized
     *
     */
    private synchronized int getUniqueNumber() {
        return currentNumber++;
    }

    private DbErrorInfo getDbErrorInfo(DbError errCode, String errmsg)
    {
        DbErrorInfo[] dummy = new DbErrorInfo[0];
        int nativeCode = 0;
        DbErrorInfo dbErrorInfo = new DbErrorInfo(dummy, errCode, errmsg,nativeCode);
        return dbErrorInfo;
    }

    private JavaServerErrorInfo getJavaServerErrorInfo(JavaServerError errCode, String errmsg)
    {
        JavaServerErrorInfo[] dummy = new JavaServerErrorInfo[0];
        JavaServerErrorInfo javaServerErrorInfo = new JavaServerErrorInfo(dummy, errCode, errmsg);
        return javaServerErrorInfo;
    }    

    public synchronized DbError DbInitialize(
                                        DbInitializationInfo initInfo,
                                        String languageCode,
                                        DbErrorInfoHolder errInfo
                                        )
    {
        try {
            logger.log(Level.DEBUG, "In dispatcher's DbInitialize");
            errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
            logger.log(Level.DEBUG, "Leave Dispather's DbInitialize()");
            return DbError.DbErr_NoError;
            
        } catch( Throwable e ) {
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);  
            errInfo.value = getDbErrorInfo(dbErr, res.getString("Unexpected"));
            return dbErr;
        }
    }

    public synchronized DbError ReadLOB( int rowsetHandle,
                                         int rowHandle,
                                         int fieldHandle,
                                         short intLobType,
                                         SeqOctetHolder returnBuffer,
                                         DbErrorInfoHolder errInfo
                                       )
    {
        try {
            logger.log(Level.DEBUG, "In dispatcher's ReadLOB");

            AM.incrRefCounter();
            DbDLLOperations js =
                    (DbDLLOperations ) rowsetHashTable.get(new Integer(rowsetHandle));
        
            DbError error = DbError.DbErr_NoError;
            if (js != null) {
                error = js.ReadLOB(rowsetHandle, rowHandle, fieldHandle, intLobType,
                                    returnBuffer, errInfo);
            } else {
                byte[] byte_buffer  = { 1 };
                returnBuffer.value = byte_buffer;            
                errInfo.value = getDbErrorInfo(DbError.DbErr_Unexpected, res.getString("Unexpected"));
                error = DbError.DbErr_InvalidArgument;
            }
            AM.decrRefCounter();
            
            printToLog(error, "ReadLOB()");
            return error;
            
        } catch( Throwable e ) {
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            
            byte[] byte_buffer  = { 1 };
            returnBuffer.value = byte_buffer;            
            errInfo.value = getDbErrorInfo(dbErr, res.getString("Unexpected"));
            AM.decrRefCounter();
            return dbErr;
        }
    }    

    public synchronized DbError DbTerminate(
                                String languageCode,
                                DbErrorInfoHolder errInfo
                              )
    {
        try {
            logger.log(Level.DEBUG, "Enter Dispather's DbTerminate()");
            errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
            logger.log(Level.DEBUG, "Leave dispatcher's DbTerminate()");
            return DbError.DbErr_NoError;
            
        } catch( Throwable e ) {
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            errInfo.value = getDbErrorInfo(dbErr, res.getString("Unexpected"));
            return dbErr;
        }
    }        

    public synchronized DbError DbGetInfo(
                                int serverHandle,               
                                DbInfoType infoType,            
                                IntHolder value,              
                                DbErrorInfoHolder errInfo
                              )
    {
        try {
            AM.incrRefCounter();
            logger.log(Level.DEBUG, "Enter dispatcher's DbGetInfo()");
            DbDLLOperations js = (DbDLLOperations)
                                serverHashTable.get(new Integer(serverHandle));
            DbError error = DbError.DbErr_NoError;
            if (js != null) {
                error = js.DbGetInfo(serverHandle, infoType, value, errInfo);
            } else {
                error = DbError.DbErr_InvalidArgument;
                value.value = -1;
                errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument,
                                    res.getString(""));
            }
            AM.decrRefCounter();
            printToLog(error, "DbGetInfo()");
                
            return error;
            
        } catch( Throwable e ) {
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            value.value = -1;
            errInfo.value = getDbErrorInfo(dbErr, res.getString("Unexpected"));
            AM.decrRefCounter();
            return dbErr;
            
        }
    }


    public synchronized DbError DbFetchDatabaseType(
                                            String languageCode,
                                            StringHolder databaseType,
                                            DbErrorInfoHolder errInfo
                                          )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbFetchDatabaseType()");
            AM.incrRefCounter();
    
            errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
    
            AM.decrRefCounter();
            logger.log(Level.DEBUG, "Leave dispatcher's DbFetchDatabaseType()");
            return DbError.DbErr_NoError;
            
        } catch( Throwable e ) {
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            errInfo.value = getDbErrorInfo(dbErr, res.getString("Unexpected"));
            AM.decrRefCounter();
            return dbErr;
        }
    }


    public synchronized DbError DbLogonServer(
                                    DbLogonInfo inLogonInfo,                   
                                    DbLogonInfoHolder outLogonInfo,            
                                    String currentDirectory,                     
                                    String languageCode,                         
                                    IntHolder serverHandle,                     
                                    DbErrorInfoHolder errInfo
                                  )
    {

        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbLogonServer()");
            AM.incrRefCounter();
            
            boolean useServerHandleValue = inLogonInfo.logonProperties.indexOf("UseServerHandleValue=1") != -1;
            if (!useServerHandleValue) {
                serverHandle.value = getUniqueNumber();
            }
            String SEPARATE_TOKEN_STRING = "\u0006";
            String JPE_SEPARATE_TOKEN_STRING = "!";        
            
            String javaServerType = null;
            String javaServerClassName = null;
                    
            StringTokenizer tokenizer = new StringTokenizer(inLogonInfo.logonProperties,
                    SEPARATE_TOKEN_STRING);
            int tokenCount = tokenizer.countTokens();
            for(int i=0; i<tokenCount; i++) {
                Hashtable htParm = new Hashtable();
                String[]  sTemp = tokenizer.nextToken().split("=");
                if(2 == sTemp.length) {
                    htParm.put(sTemp[0], sTemp[1]);
                } else {
                    htParm.put(sTemp[0],"");
                }
 
                        
                if (htParm.get("JavaServerType") != null)
                    javaServerType = htParm.get("JavaServerType").toString();        
            }
        
            DbError error = DbError.DbErr_NoError;
            DbDLLOperations js = (DbDLLOperations)
                            dispatchHashTable.get(javaServerType);        
            
            if (js != null) {
                error = js.DbLogonServer(inLogonInfo, outLogonInfo, currentDirectory,
                                    languageCode, serverHandle, errInfo);
                                
                if (error == DbError.DbErr_NoError) {
                    if (!useServerHandleValue) {
                        logger.log(Level.INFO,"adding to hash table by javaserver when no error returns and useServerHandleValue is false");
                        serverHashTable.put(new Integer(
                                serverHandle.value), js);
                    }
                } else {
                    if (javaServerType.indexOf("XML") >= 0) {
                        logger.log(Level.INFO,
                                "adding to hash javaserver when driver returns dberror with serverhandle value: "
                                + serverHandle.value + " javaserverType: "
                                + javaServerType);
                        serverHashTable.put(new Integer(serverHandle.value), js);
                    }
                }
                        
            } else {
                error =  DbError.DbErr_LogonFailed;
                errInfo.value = getDbErrorInfo(DbError.DbErr_LogonFailed,
                                    res.getString(""));
            }        
            AM.decrRefCounter();
            
            printToLog(error,"DbLogonServer()");
                
            return error;
        
        } catch( Throwable e ) {
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            
            errInfo.value = getDbErrorInfo(dbErr, res.getString(""));
            AM.decrRefCounter();
            return dbErr;
        }
    }



    public synchronized DbError DbLogoffServer(
                                    int serverHandle,             
                                    DbErrorInfoHolder errInfo
                                  )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbLogoffServer()");
            AM.incrRefCounter();
            DbDLLOperations js = (DbDLLOperations)
                            serverHashTable.get(new Integer(serverHandle));
        
            DbError error = DbError.DbErr_NoError;
            if (js != null) {
                error = js.DbLogoffServer(serverHandle, errInfo);
                serverHashTable.remove(new Integer(serverHandle));                
            } else {                    
                errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
                error = DbError.DbErr_Unexpected;
            }
            AM.decrRefCounter();
            
            printToLog(error, "DbLogoffServer()");
                
            return error;
            
        } catch( Throwable e ) {
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            
            errInfo.value = getDbErrorInfo(dbErr, res.getString("Unexpected"));
            AM.decrRefCounter();
            return dbErr;
        }
    }


    public synchronized DbError DbFetchServerName(
                                    int serverHandle,             
                                    StringHolder serverName,      
                                    DbErrorInfoHolder errInfo
                                  )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbFetchServerName()");
            AM.incrRefCounter();
            DbDLLOperations js = (DbDLLOperations)
                                serverHashTable.get(new Integer(serverHandle));
            DbError error = DbError.DbErr_NoError;
            if (js != null) {
                error = js.DbFetchServerName(serverHandle, serverName, errInfo);
                
            } else {
                error = DbError.DbErr_InvalidArgument;
                serverName.value = "";
                errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
            }
            AM.decrRefCounter();
            
            printToLog(error, "DbFetchServerName()");
                
            return error;
            
        } catch( Throwable e ) {
            
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            serverName.value = "";
            errInfo.value = getDbErrorInfo(dbErr, res.getString("Unexpected"));
            AM.decrRefCounter();
            return dbErr;
        }

    }


    public synchronized DbError DbMatchLogonInfo(
                                DbLogonInfo logonInfo1,                          
                                DbLogonInfo logonInfo2,                          
                                String currentDirectory1,                        
                                String currentDirectory2,                        
                                String languageCode,                             
                                DbMatchLogonInfoOptions[] matchOptions,
                                BooleanHolder matchFound                    
                              )
    {
        logger.log(Level.DEBUG, "Enter dispatcher's DbMatchLogonInfo()");
        AM.incrRefCounter();
        
        AM.decrRefCounter();
        
        logger.log(Level.DEBUG, "Leave DbMatchLogonInfo()");
        return DbError.DbErr_NoError;
    }


    public synchronized DbError DbFetchLogonUIInfo(
                                    int serverHandle,                         
                                    DbLogonInfo inLogonInfo,                         
                                    String currentDirectory,                         
                                    String languageCode,                             
                                    DbLogonInfoHolder logonUIInfo,                   
                                    DbErrorInfoHolder errInfo
                                  )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbFetchLogonUIInfo()");
            AM.incrRefCounter();
            DbDLLOperations js = (DbDLLOperations)
                                serverHashTable.get(new Integer(serverHandle));
            DbError error = DbError.DbErr_NoError;
            if (js != null) {
                error = js.DbFetchLogonUIInfo(serverHandle, inLogonInfo, currentDirectory,
                                            languageCode, logonUIInfo, errInfo);
            } else {
                error = DbError.DbErr_InvalidArgument;
                errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
                logonUIInfo.value = inLogonInfo;
            }
            AM.decrRefCounter();
            
            printToLog(error, "DbFetchLogonUIInfo()");        
            
            return error;
            
        } catch( Throwable e ) {
            
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);        
            errInfo.value = getDbErrorInfo(dbErr, res.getString("Unexpected"));        
            logonUIInfo.value = inLogonInfo;        
            AM.decrRefCounter();
            return dbErr;
        }
    }


    public synchronized DbError DbUpdateLogonInfo(
                                    int serverHandle,           
                                    DbLogonInfo inLogonInfo,    
                                    DbLogonInfoHolder outLogonInfo,
                                    String currentDirectory,    
                                    String languageCode,        
                                    DbErrorInfoHolder errInfo
                                  )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbUpdateLogonInfo()");
            AM.incrRefCounter();
            errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
            
            DbDLLOperations js = (DbDLLOperations)
                            serverHashTable.get(new Integer(serverHandle));
            DbError error = DbError.DbErr_NoError;
            if (js != null) {
                error = js.DbUpdateLogonInfo(serverHandle, inLogonInfo, outLogonInfo,
                                    currentDirectory, languageCode, errInfo);
            } else {
                errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
                outLogonInfo.value  = inLogonInfo;
                error = DbError.DbErr_NoError;
            }
            AM.decrRefCounter();
            printToLog(error, "DbUpdateLogonInfo");        
            
            return error;
            
        } catch( Throwable e ) {
            
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            errInfo.value = getDbErrorInfo(dbErr, res.getString("Unexpected"));        
            outLogonInfo.value= inLogonInfo;        
            AM.decrRefCounter();
            return dbErr;
            
        }
    }


    public DbError DbFetchTableQualifiers(
                                int serverHandle,
                                DbFetchTableOptions fetchOptions,
                                String parentQualifier,
                                SeqWstringHolder qualifiers,
                                IntHolder nQualifiers,
                                DbErrorInfoHolder errInfo
                              )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbFetchTableQualifiers()");
            AM.incrRefCounter();
            DbDLLOperations js = (DbDLLOperations)
                            serverHashTable.get(new Integer(serverHandle));
            
            
            DbError error = DbError.DbErr_NoError;
            if (js != null) {
                error = js.DbFetchTableQualifiers(serverHandle, fetchOptions,
                                        parentQualifier, qualifiers, nQualifiers,
                                        errInfo);                      
            } else {
                error = DbError.DbErr_InvalidArgument;
                errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, ""); 

                String[] qualifiersValue = new String[1];
                qualifiersValue[0] = "";
                qualifiers.value = qualifiersValue;
                nQualifiers.value = 0;
            }
            
            AM.decrRefCounter();
            
            printToLog(error, "DbFetchTableQualifiers()");        
                
            return error;
            
        } catch( Throwable e ) {
            
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            errInfo.value = getDbErrorInfo(dbErr, "Unexpected");
    
            String[] qualifiersValue = new String[1];
            qualifiersValue[0] = "";
            qualifiers.value = qualifiersValue;
            nQualifiers.value = 0;
    
            AM.decrRefCounter();
            return dbErr;
        }
    }


    public synchronized DbError DbFetchTableList(
                                        int serverHandle,
                                        DbFetchTableOptions fetchOptions,
                                        String parentQualifier,
                                        boolean qualifierNodesAtThisLevel,
                                        SeqDbTableInfosHolder tables,
                                        IntHolder nTables,
                                        DbErrorInfoHolder errInfo
                                      )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbFetchTableList()");
            
            AM.incrRefCounter();
            DbDLLOperations js = (DbDLLOperations)serverHashTable.get(new Integer(serverHandle));
            DbError error = DbError.DbErr_NoError;
            if (js != null) {
                error = js.DbFetchTableList(serverHandle, fetchOptions, parentQualifier,
                                            qualifierNodesAtThisLevel, tables, nTables, errInfo);
        
            } else {
                error = DbError.DbErr_InvalidArgument;
                errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, "");
                
                DbTableInfo[] tableInfoValue = new DbTableInfo[1];
                String[] qualifiers = {" "};                
                DbTableType tableType = DbTableType.TableType_Unknown;   
                byte[] binaryData = { 1 };
                DbTableInfo defaultTableInfoValue = new DbTableInfo(0, "", "", "", 0, qualifiers, tableType,
                                                    "", false, false, "", false, "", binaryData, 0, false, "");
                tableInfoValue[0] = defaultTableInfoValue;
                tables.value = tableInfoValue;             
                nTables.value = 0;
            } 
            AM.decrRefCounter();
            
            printToLog(error, "DbFetchTableList()");                            
            
            return error;
            
        } catch( Throwable e ) {

            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            errInfo.value = getDbErrorInfo(dbErr, "Unexpected");
            
            DbTableInfo[] tableInfoValue = new DbTableInfo[1];
            String[] qualifiers = {" "};                
            DbTableType tableType = DbTableType.TableType_Unknown;   
            byte[] binaryData = { 1 };
 
            DbTableInfo defaultTableInfoValue = new DbTableInfo(
                                                0,
                                                "",
                                                "",
                                                "",
                                                0,
                                                qualifiers,
                                                tableType,
                                                "",
                                                false,
                                                false,
                                                "",
                                                false,
                                                "",
                                                binaryData,
                                                0,
                                                false,
                                                ""
                                            );
                        
            tableInfoValue[0] = defaultTableInfoValue;
            tables.value = tableInfoValue;             
            nTables.value = 0;
            AM.decrRefCounter();
            return dbErr;
        }
    }


    public synchronized DbError DbFetchTableInfoEx(
                                            int serverHandle,
                                            String tableName,
                                            DbFetchTableInfoOptions exOptions,
                                            DbTableInfoHolder tableInfo,
                                            DbErrorInfoHolder errInfo
                                          )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbFetchTableInfoEx()");
            AM.incrRefCounter();
            DbDLLOperations js = (DbDLLOperations)
                                serverHashTable.get(new Integer(serverHandle));
            DbError error = DbError.DbErr_NoError;
            if (js != null) {
                error = js.DbFetchTableInfoEx(serverHandle, tableName, exOptions,
                                                tableInfo, errInfo);
            } else {
                error = DbError.DbErr_InvalidArgument;
                errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, "");
                
                String[] qualifiers = {""};
                DbTableType aTableType = DbTableType.TableType_Unknown;
                byte[] binaryData = { 0 };
     
                DbTableInfo dBTableInfoValue = new DbTableInfo(
                                                0,
                                                "",
                                                "",
                                                "",
                                                0,
                                                qualifiers,
                                                aTableType,
                                                "",
                                                false,
                                                false,
                                                "",
                                                false,
                                                "",
                                                binaryData,
                                                0,
                                                false,
                                                ""
                                               );
                                               
                tableInfo.value = dBTableInfoValue;                
            }
            AM.decrRefCounter();
            
            printToLog(error, "DbFetchTableInfoEx()");                            
            
            return error;
            
        } catch( Throwable e ) {

            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);

            errInfo.value = getDbErrorInfo(dbErr, "Unexpected");
                
            String[] qualifiers = {""};
            DbTableType aTableType = DbTableType.TableType_Unknown;
            byte[] binaryData = { 0 };

            DbTableInfo dBTableInfoValue = new DbTableInfo(
                                            0,
                                            "",
                                            "",
                                            "",
                                            0,
                                            qualifiers,
                                            aTableType,
                                            "",
                                            false,
                                            false,
                                            "",
                                            false,
                                            "",
                                            binaryData,
                                            0,
                                            false,
                                            ""
                                           );
                
            tableInfo.value = dBTableInfoValue;
            AM.decrRefCounter();
            return dbErr;
        }
    }


    public synchronized DbError DbFreeTableInfo(
                                    DbTableInfo tableInfo                        
                                  )
    {
        logger.log(Level.INFO, "In dispatcher's DbFreeTableInfo");
        AM.incrRefCounter();
        
        AM.decrRefCounter();
        
        logger.log(Level.INFO, "Leave dispatcher's DbFreeTableInfo");
        return DbError.DbErr_NoError;
    }


    public synchronized DbError DbFetchTableFields(
                                int serverHandle,                                             
                                DbTableInfo table,                                            
                                int nParameters,                                              
                                DbParameterInfo[] parameters,                                 
                                DbValue[] paramInputValues,                                   
                                IntHolder nFields,                                            
                                SeqDbFieldInfosHolder fields,                                 
                                DbErrorInfoHolder errInfo
                              )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbFetchTableFields()");
            AM.incrRefCounter();
            DbDLLOperations js = (DbDLLOperations)
                                serverHashTable.get(new Integer(serverHandle));
            
            DbError error = DbError.DbErr_NoError;
            if (js != null) {
                error = js.DbFetchTableFields(serverHandle, table, nParameters,
                                parameters, paramInputValues, nFields, fields, errInfo);
            } else {
                error = DbError.DbErr_InvalidArgument;                
                errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, "");
                nFields = new IntHolder(0);
                DbFieldInfo[] arrayOfDbFieldInfo = new DbFieldInfo[1];                                
                String[] qualifiers = {" "};
                DbTableType tableType = DbTableType.TableType_Unknown;
                byte[] binaryData = { 1 };    
                DbTableInfo tableInfo = new DbTableInfo(0, " ", " ", " ", 0, qualifiers,
                            tableType, " ",false,false," ",false," ",binaryData,binaryData.length,false," ");
                DbFieldKind fieldKind = DbFieldKind.DbFieldKind_Unknown;
                DbSummaryOperation summaryOp = DbSummaryOperation.NoOp;
                DbValueType fieldType = DbValueType.unknownValue;
                DbFieldInfo aDefaultInfo = new DbFieldInfo(
                                                        0,
                                                        tableInfo,
                                                        fieldKind,
                                                        " ",
                                                        " ",
                                                        summaryOp,
                                                        " ",
                                                        fieldType,
                                                        0,
                                                        0,
                                                        0
                                                       );
                arrayOfDbFieldInfo[0] = aDefaultInfo;
                fields.value = arrayOfDbFieldInfo;          
            }                       
            AM.decrRefCounter();
            
            printToLog(error, "DbFetchTableFields()");      
                                 
            return error; 
            
        } catch( Throwable e ) {
            
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            
            errInfo.value = getDbErrorInfo(dbErr, "Unexpected");
            nFields = new IntHolder(0);
            DbFieldInfo[] arrayOfDbFieldInfo = new DbFieldInfo[1];                                
            String[] qualifiers = {" "};
            DbTableType tableType = DbTableType.TableType_Unknown;
            byte[] binaryData = { 1 };    

            DbTableInfo tableInfo = new DbTableInfo(0, " ", " ", " ", 0, qualifiers, 
                            tableType, " ",false,false," ",false," ",binaryData,binaryData.length,false," ");
            DbFieldKind fieldKind = DbFieldKind.DbFieldKind_Unknown;
            DbSummaryOperation summaryOp = DbSummaryOperation.NoOp;
            DbValueType fieldType = DbValueType.unknownValue;
                
            DbFieldInfo aDefaultInfo = new DbFieldInfo(
                                                0,
                                                tableInfo,
                                                fieldKind,
                                                " ",
                                                " ",
                                                summaryOp,
                                                " ",
                                                fieldType,
                                                0,
                                                0,
                                                0
                                            );
                                           
            arrayOfDbFieldInfo[0] = aDefaultInfo;
            fields.value = arrayOfDbFieldInfo;            
            AM.decrRefCounter();
            return dbErr;
        }
        
    }


    public synchronized DbError DbFetchTableParameters(
                                    int serverHandle,                               
                                    DbTableInfo table,                                 
                                    IntHolder nParameters,                            
                                    SeqDbParameterInfosHolder parameters,             
                                    DbErrorInfoHolder errInfo
                                  )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbFetchTableParameters()");
            AM.incrRefCounter();
            DbDLLOperations js = (DbDLLOperations)
                                serverHashTable.get(new Integer(serverHandle));
            
            DbError error = DbError.DbErr_NoError;
            if (js != null) {
                error = js.DbFetchTableParameters(serverHandle, table, nParameters, parameters, errInfo);
            } else {
                error = DbError.DbErr_InvalidArgument;
                errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, "");
                   
                DbValueKind aDbValueKind = DbValueKind.DbNullValueKind;
                DbValueType aDbValueType = DbValueType.unknownValue;
                Any anyValue = orb.create_any();
                anyValue.insert_long(0);
    
                DbValue aDbValue = new DbValue (
                                    0,
                                    aDbValueKind,
                                    aDbValueType,
                                    anyValue
                                   );        
            
                DbParameterInfo[] parameterInfoValue = new DbParameterInfo[1];       
                parameterInfoValue[0] = new DbParameterInfo(
                                            0, "",
                                            "", 
                                            DbParameterDirection.UnknownParameterDirection,
                                            DbValueType.unknownValue,
                                            0, 0,  0, false, false,false,
                                            aDbValue,
                                            false,
                                            false,
                                            (short)0,
                                            false, false, false
                                        );          
                parameters.value = parameterInfoValue;
                nParameters.value = -1;
            }                       
            
            AM.decrRefCounter();                    
            
            printToLog(error, "DbFetchTableParameters()");      
        
            return error;
            
        } catch( Throwable e ) {
            
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);            
            errInfo.value = getDbErrorInfo(dbErr, "");
                
            DbValueKind aDbValueKind = DbValueKind.DbNullValueKind;
            DbValueType aDbValueType = DbValueType.unknownValue;
            Any anyValue = orb.create_any();
            anyValue.insert_long(0);
    
            DbValue aDbValue = new DbValue (
                                0,
                                aDbValueKind,
                                aDbValueType,
                                anyValue
                                );        
                   
            DbParameterInfo[] parameterInfoValue = new DbParameterInfo[1];       
            parameterInfoValue[0] = new DbParameterInfo(
                                                         0,
                                                         "",
                                                         "", 
                                                         DbParameterDirection.UnknownParameterDirection,
                                                         DbValueType.unknownValue,
                                                         0,0, 0,false, false,false,
                                                         aDbValue,
                                                         false, false, (short)0, false, false, false
                                                    );
                                    
            parameters.value = parameterInfoValue;
            nParameters.value = -1;
            
            AM.decrRefCounter();
            return dbErr;
        }
    }


    public synchronized DbError DbFetchTableIndexes(
                                    int serverHandle,
                                    DbTableInfo table,               
                                    IntHolder nIndexes,              
                                    SeqDbIndexInfosHolder indexes,   
                                    DbErrorInfoHolder errInfo
                                  )
    {
try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbFetchTableIndexes()");
            AM.incrRefCounter();
            DbDLLOperations js = (DbDLLOperations)
                                serverHashTable.get(new Integer(serverHandle));
            
            DbError error = DbError.DbErr_NoError;
            if (js != null) {
                error = js.DbFetchTableIndexes(serverHandle, table, nIndexes, indexes, errInfo);
            } else {
                error = DbError.DbErr_InvalidArgument;
                errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, "");
                   
                DbIndexInfo aDbIndexInfo = new DbIndexInfo (
                    100,
                    "",
                    100,
                    "",
                    true, true);
                   
                DbIndexInfo[] arrayOfDbIndexInfo = new DbIndexInfo[1];
                arrayOfDbIndexInfo[0] = aDbIndexInfo;
                indexes.value = arrayOfDbIndexInfo;
                nIndexes.value = -1;                       
            }                                
            AM.decrRefCounter();           
            printToLog(error, "DbFetchTableIndexes()");                            
            return error;            
        } catch( Throwable e ) {            
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);            
            errInfo.value = getDbErrorInfo(dbErr, "");

            DbIndexInfo aDbIndexInfo = new DbIndexInfo (
                                        100,
                                        "",
                                        100,
                                        "",
                                        true, true);
                                    
            DbIndexInfo[] arrayOfDbIndexInfo = new DbIndexInfo[1];
            arrayOfDbIndexInfo[0] = aDbIndexInfo;
            indexes.value = arrayOfDbIndexInfo;
            nIndexes.value = -1;                       

            AM.decrRefCounter();
            return dbErr;
        }
    }


    public synchronized DbError DbGetForeignKeyInfo(
                                        int serverHandle,               
                                        DbTableInfo primaryKeyTable,    
                                        DbTableInfo foreignKeyTable,    
                                        IntHolder nForeignKeyInfoItems, 
                                        SeqDbForeignKeyInfosHolder foreignKeyInfo,
                                        DbErrorInfoHolder errInfo
                                      )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbGetForeignKeyInfo()");
            AM.incrRefCounter();
            DbDLLOperations js = (DbDLLOperations)
                                serverHashTable.get(new Integer(serverHandle));
            
            DbError error = DbError.DbErr_NoError;
            if (js != null) {
                error = js.DbGetForeignKeyInfo(serverHandle, primaryKeyTable, foreignKeyTable,
                                        nForeignKeyInfoItems, foreignKeyInfo, errInfo);
            } else {
                error = DbError.DbErr_InvalidArgument;
                errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, "");
                nForeignKeyInfoItems.value = 0;
                   
                DbTableLinkInfo aDbTableLinkInfo = new DbTableLinkInfo(
                                                        0, "", "", 0, "", ""
                                                        );
                                    
                DbForeignKeyInfo[] foreignKeyInfoValue = new DbForeignKeyInfo[1];
                       
                foreignKeyInfoValue[0] = new DbForeignKeyInfo(
                                            0, "", "", aDbTableLinkInfo, 0, 0);
                foreignKeyInfo.value = foreignKeyInfoValue;
            }                   
            AM.decrRefCounter();            
            printToLog(error, "DbGetForeignKeyInfo()");        
            return error;
        } catch( Throwable e ) {       
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
                
            errInfo.value = getDbErrorInfo(dbErr, "");
            nForeignKeyInfoItems.value = 0;

            DbTableLinkInfo aDbTableLinkInfo = new DbTableLinkInfo(
                                                 0, "", "", 0, "", ""   );

            DbForeignKeyInfo[] foreignKeyInfoValue = new DbForeignKeyInfo[1];

            foreignKeyInfoValue[0] = new DbForeignKeyInfo(0, 
                                         "", "", aDbTableLinkInfo, 0, 0);

            foreignKeyInfo.value = foreignKeyInfoValue;                                             
            AM.decrRefCounter();
            return dbErr;
        }
    }


    public synchronized DbError DbBuildCommand(
                                int serverHandle,                               
                                DbQueryDefinition1 queryDef1,                              
                                DbQueryDefinition2 queryDef2,
                                DbQueryOptions queryOptions,         
                                boolean forDisplayOnly,                            
                                StringHolder commandText,
                                DbErrorInfoHolder errInfo
                              )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbBuildCommand()");
            AM.incrRefCounter();
            DbDLLOperations js = (DbDLLOperations)
                                serverHashTable.get(new Integer(serverHandle));
            
            DbError error = DbError.DbErr_NoError;
            if (js != null) {
                error = js.DbBuildCommand(serverHandle, queryDef1, queryDef2,
                                        queryOptions, forDisplayOnly, commandText, errInfo);
            } else {
                error = DbError.DbErr_InvalidArgument;                    
                errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
                commandText.value = "";
            }

            AM.decrRefCounter();            
            printToLog(error, "DbBuildCommand()");        
            return error;
                 
        } catch( Throwable e ) {
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
        
            errInfo.value = getDbErrorInfo(dbErr, res.getString("Unexpected"));
            commandText.value = "";        
            AM.decrRefCounter();
            return dbErr;
            
        }
    }

    public synchronized DbError DbBindToFieldEx(int rowsetHandle,
                        DbFieldBindingInfo fieldBindingInfo,
                        DbBindingHandleHolder bindingHandle,
                        DbErrorInfoHolder errInfo)
{
    try {
        logger.log(Level.DEBUG, "Enter DbBindToFieldEx()");
        AM.incrRefCounter();
        DbDLLOperations js = (DbDLLOperations)rowsetHashTable.get(new Integer(rowsetHandle));
            
        DbError error = DbError.DbErr_NoError;
        if( js != null) {
            error = js.DbBindToFieldEx(rowsetHandle, fieldBindingInfo, bindingHandle, errInfo);
        } else {
            DbBindingHandle binding = new DbBindingHandle();
            bindingHandle.value = binding;              
            errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
            error = DbError.DbErr_InvalidArgument;
        }
        AM.decrRefCounter();

        printToLog(error, "DbBindToFieldEx()");                            

        return error;

    } 
    catch (Throwable e) {
        
        DbError dbErr = DbHandleThrowableExecption(e);
        String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
        logger.log(Level.FATAL, errMsg);
    
        DbBindingHandle binding = new DbBindingHandle();
        bindingHandle.value = binding;
        errInfo.value = getDbErrorInfo(dbErr, res.getString("Unexpected"));
        AM.decrRefCounter();
        return dbErr;
    }
    
}

    public DbError DbExecuteQuery(
                            int serverHandle,                              
                            DbQueryType queryType,                              
                            DbQueryDefinition1 queryDef1,                              
                            DbQueryDefinition2 queryDef2,
                            DbQueryOptions queryOptions,         
                            String commandText,                                
                            DbRelationshipValue parentRelationship,                                
                            IntHolder rowsetHandle,                          
                            SeqDbValuesHolder paramOutputValues,      
                            DbErrorInfoHolder errInfo
                          )
    {
        
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbExecuteQuery()");
            AM.incrRefCounter();
            
            DbDLLOperations js = (DbDLLOperations)
                            serverHashTable.get(new Integer(serverHandle));
        
            rowsetHandle.value = getUniqueNumber();
            DbError error = DbError.DbErr_NoError;
            if (js != null) {
                error = js.DbExecuteQuery(serverHandle, queryType, queryDef1,
                                queryDef2, queryOptions, commandText, parentRelationship,
                                rowsetHandle, paramOutputValues, errInfo);
            } else {    
                error = DbError.DbErr_InvalidArgument;
                errInfo.value = getDbErrorInfo(DbError.DbErr_FailedToOpenRowset, "");
                   
                DbValueKind aDbValueKind = DbValueKind.DbSingleValueKind;   
                DbValueType aDbValueType = DbValueType.unknownValue;
                DbValue[] arrayOfDbValue = new DbValue[1];
                Any anyValue = orb.create_any();
                DbValue aDefaultValue = new DbValue(100, aDbValueKind,
                                            aDbValueType, anyValue);
                arrayOfDbValue[0] = aDefaultValue;
                paramOutputValues.value = arrayOfDbValue;
                rowsetHandle.value = -1;
            }
            
            if (error == DbError.DbErr_NoError) {
                rowsetHashTable.put(new Integer(rowsetHandle.value), js);
            }
        
            AM.decrRefCounter(); 
                
            printToLog(error, "DbExecuteQuery()");            
        
            return error;
            
        } catch (Throwable e ) {
            
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            errInfo.value = getDbErrorInfo(DbError.DbErr_Unexpected, res.getString("Unexpected"));

            DbValueKind aDbValueKind = DbValueKind.DbSingleValueKind;   
            DbValueType aDbValueType = DbValueType.unknownValue;
            DbValue[] arrayOfDbValue = new DbValue[1];
            Any anyValue = orb.create_any();
            DbValue aDefaultValue = new DbValue(100, aDbValueKind,
                                        aDbValueType, anyValue);
            arrayOfDbValue[0] = aDefaultValue;
            paramOutputValues.value = arrayOfDbValue;
            rowsetHandle.value = -1;
                
            AM.decrRefCounter();
            return DbError.DbErr_FailedToOpenRowset;
        }
    }


    public synchronized DbError DbCancelQuery(
                                    int serverHandle,            
                                    int rowsetHandle,            
                                    DbErrorInfoHolder errInfo
                                  )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbCancelQuery()");
            AM.incrRefCounter();

            DbDLLOperations js = (DbDLLOperations)
                        serverHashTable.get(new Integer(serverHandle));
        
            DbError error = DbError.DbErr_NoError;
            if (js != null) {
                error = js.DbCancelQuery(serverHandle, rowsetHandle, errInfo);
            } else {                        
                error = DbError.DbErr_InvalidArgument;
                errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
            }
            AM.decrRefCounter();                
            
            printToLog(error, "DbCancelQuery()");            
        
            return error;
            
        } catch( Throwable e ) {
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            errInfo.value = getDbErrorInfo(dbErr, res.getString("Unexpected"));
            AM.decrRefCounter();
            return dbErr;
        }
    }


    public synchronized DbError DbCloseRowset(
                                    int rowsetHandle,                               
                                    DbErrorInfoHolder errInfo
                                  )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbCloseRowset()");
            AM.incrRefCounter();
            DbDLLOperations js = (DbDLLOperations)
                            rowsetHashTable.get(new Integer(rowsetHandle));
        
            DbError error = DbError.DbErr_NoError;
            if (js != null) {
                error = js.DbCloseRowset(rowsetHandle, errInfo);
                rowsetHashTable.remove(new Integer(rowsetHandle));
            } else {
                errInfo.value = getDbErrorInfo(DbError.DbErr_VendorError, "");
                error = DbError.DbErr_InvalidArgument;
            }
        
            AM.decrRefCounter(); 
        
            printToLog(error, "DbCloseRowset()");                            
        
            return error;
            
        } catch( Throwable e ) {         
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            errInfo.value = getDbErrorInfo(dbErr, res.getString("Unexpected"));
            AM.decrRefCounter();
            return dbErr;
        }
    }


    public synchronized DbError DbUpdateFilter(
                                int rowsetHandle,                                     
                                DbFieldRangeNode rangeInfoTree,                       
                                DbErrorInfoHolder errInfo
                              )
    {
        try {
            logger.log(Level.DEBUG, "Enter DbUpdateFilter()");
            AM.incrRefCounter();
            DbDLLOperations js = (DbDLLOperations)
                            rowsetHashTable.get(new Integer( rowsetHandle));
        
            DbError error = DbError.DbErr_NoError;
            if (js != null) { 
                error =  js.DbUpdateFilter(rowsetHandle, rangeInfoTree, errInfo);
            } else {
                errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
                error = DbError.DbErr_NoError;
                }
            
            AM.decrRefCounter();
            
            printToLog(error, "DbUpdateFilter()");                            
           
            return error;
            
        } catch( Throwable e ) {
            
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            errInfo.value = getDbErrorInfo(dbErr, res.getString("Unexpected"));
            AM.decrRefCounter();
            return dbErr;
        }
        
    }

    public synchronized DbError DbUpdateSort(
                                int rowsetHandle,                                     
                                int nSortFields,                                   
                                DbSortFieldInfo[] sortFields,                         
                                DbErrorInfoHolder errInfo
                              )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbUpdateSort()");
            AM.incrRefCounter();
            DbDLLOperations js = (DbDLLOperations)
                        rowsetHashTable.get(new Integer( rowsetHandle));
            
            DbError error = DbError.DbErr_NoError;
                         
            if (js != null) {
                error = js.DbUpdateSort(rowsetHandle, nSortFields, sortFields, errInfo);
            } else {
                errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
                error = DbError.DbErr_NoError;
            }
            AM.decrRefCounter();
            
            printToLog(error, "DbUpdateSort()");                            
           
            return error;
            
        } catch( Throwable e ) {
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            errInfo.value = getDbErrorInfo(dbErr, res.getString("Unexpected"));
            AM.decrRefCounter();        
            return dbErr;
        }
    }


    public synchronized DbError DbFetchRowsetFields(
                                int rowsetHandle,                       
                                IntHolder nFields,                    
                                SeqDbFieldInfosHolder dbFields,       
                                DbErrorInfoHolder errInfo
                              )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbFetchRowsetFields()");
            AM.incrRefCounter();
            DbDLLOperations js = (DbDLLOperations)
                            rowsetHashTable.get(new Integer(rowsetHandle));
        
            DbError  error = DbError.DbErr_NoError;
            if (js != null) {
                 error = js.DbFetchRowsetFields(rowsetHandle, nFields, dbFields, errInfo);
            } else {
                
                error = DbError.DbErr_InvalidArgument;
                errInfo.value = getDbErrorInfo(DbError.DbErr_VendorError, "");
                nFields = new IntHolder(0);
                
                DbFieldInfo[] arrayOfDbFieldInfo = new DbFieldInfo[1];
                String[] qualifiers = {""};
                DbTableType tableType = DbTableType.TableType_Unknown;
                byte[] binaryData = { 1 };    
                DbTableInfo table = new DbTableInfo(0, "", "", "", 0, qualifiers,
                    tableType, "",false,false,"",false,"",binaryData,binaryData.length,false,"");                
                DbFieldKind fieldKind = DbFieldKind.DbFieldKind_Unknown;   
                DbSummaryOperation summaryOp = DbSummaryOperation.NoOp;
                DbValueType fieldType = DbValueType.unknownValue;
                DbFieldInfo aDefaultInfo = new DbFieldInfo(
                                            0,
                                            table,
                                            fieldKind,
                                            "",
                                            "",
                                            summaryOp,
                                            "",
                                            fieldType,
                                            0,
                                            0,
                                            0
                                         );
                arrayOfDbFieldInfo[0] = aDefaultInfo;
                dbFields.value = arrayOfDbFieldInfo;                
            }                   
            
            AM.decrRefCounter();                
            
            printToLog(error, "DbFetchRowsetFields()");                            
        
            return error;
            
        } catch( Throwable e ) {
            
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            errInfo.value = getDbErrorInfo(dbErr, "Unexpected");
            nFields = new IntHolder(0);

            DbFieldInfo[] arrayOfDbFieldInfo = new DbFieldInfo[1];
            String[] qualifiers = {""};
            DbTableType tableType = DbTableType.TableType_Unknown;
            byte[] binaryData = { 1 };

            DbTableInfo table = new DbTableInfo(0, "", "", "", 0, qualifiers,
                                tableType, "",false,false,"",false,"",binaryData,binaryData.length,false,"");
                
            DbFieldKind fieldKind = DbFieldKind.DbFieldKind_Unknown;
            DbSummaryOperation summaryOp = DbSummaryOperation.NoOp;
            DbValueType fieldType = DbValueType.unknownValue;
            
            DbFieldInfo aDefaultInfo = 
                new DbFieldInfo(
                    0, table, fieldKind, "", "", summaryOp, "", fieldType, 0,0,0
                );
            arrayOfDbFieldInfo[0] = aDefaultInfo;
            dbFields.value = arrayOfDbFieldInfo;        
            AM.decrRefCounter();
            return dbErr;
        }
    }


    public synchronized DbError DbReadRecord(
                                int rowsetHandle,           
                                DbReadLocation readLocation,
                                DbReadRecordOptions options,
                                DbErrorInfoHolder errInfo
                              )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbReadRecord()");
            AM.incrRefCounter();

            DbDLLOperations js = (DbDLLOperations)
                                  rowsetHashTable.get(new Integer(rowsetHandle));
            DbError error = DbError.DbErr_NoError;                                  
            if (js == null) {
                errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, res.getString(""));
                error = DbError.DbErr_InvalidArgument;                
            }                     
            AM.decrRefCounter();        
            logger.log(Level.DEBUG, "Leave dispatcher's DbReadRecord()");
            return error;
            
        } catch( Throwable e ) { 
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            errInfo.value = getDbErrorInfo(dbErr, res.getString("Unexpected"));
            AM.decrRefCounter();
            return dbErr;
        }
    }


    public synchronized DbError DbReadRecordEx(
                                    int rowsetHandle,         
                                    DbReadLocation readLocation,         
                                    int bookmark,            
                                    DbReadRecordOptions options,         
                                    int bindingHandle,        
                                    DbValueType expectedType,
                                    int expectedLength,      
                                    int nFieldsToRead,       
                                    BooleanHolder isNull,          
                                    DbValueTypeHolder returnedType,
                                    IntHolder valueFlags,          
                                    DbErrorInfoHolder errInfo
                                  )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbReadRecordEx()");
            AM.incrRefCounter();

            DbDLLOperations js = (DbDLLOperations)
                        rowsetHashTable.get(new Integer( rowsetHandle));
                                    
            DbError error = DbError.DbErr_NoError;
            if (js == null) {
                errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, res.getString(""));       
                DbValueType aDbValueType=DbValueType.unknownValue;       
                isNull.value = false;        
                returnedType.value = aDbValueType;        
                valueFlags.value = -1;       
                error = DbError.DbErr_InvalidArgument;        
            }                      
            AM.decrRefCounter();        
            logger.log(Level.DEBUG, "Leave dispatcher's DbReadRecordEx()");
            return error;
            
        } catch( Throwable e ) {
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);        
            errInfo.value = getDbErrorInfo(dbErr, res.getString("Unexpected"));
            DbValueType aDbValueType=DbValueType.unknownValue;
        
            isNull.value = false;        
            returnedType.value = aDbValueType;        
            valueFlags.value = -1;        
            AM.decrRefCounter();
            return dbErr;
        }
    }


    public synchronized DbError DbGetServerFunctionInfo(
                                    int serverHandle,                              
                                    int options,                              
                                    DbServerFunctionSupportInfoHolder serverFunctionSupport,         
                                    DbErrorInfoHolder errInfo
                                  )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbGetServerFunctionInfo()");
            AM.incrRefCounter();            
            DbDLLOperations js = (DbDLLOperations)
                                serverHashTable.get(new Integer( serverHandle));
        
            DbError error = DbError.DbErr_NoError;
            if (js != null) {
                error =  js.DbGetServerFunctionInfo(serverHandle, options, serverFunctionSupport, errInfo); 
            } else {
                DbServerFnArgumentInfo serverFnArgumentInfo = new
                        DbServerFnArgumentInfo(0, "", DbValueType.unknownValue);
                DBTypeMappingInfo dbTypeMappingInfo = new DBTypeMappingInfo(
                                                            0, "", DbValueType.unknownValue);
                DbServerFnAdditionalInfo serverFnAdditionalInfo = new
                                                            DbServerFnAdditionalInfo(0,0,dbTypeMappingInfo,0);
                DbServerFunctionInfo serverFunctionInfo = new
                DbServerFunctionInfo(0,"",DbValueType.unknownValue,0,serverFnArgumentInfo,serverFnAdditionalInfo, 0);
                DbServerFunctionCategory serverFunctionCategory = new 
                                                            DbServerFunctionCategory(0,"",0,serverFunctionInfo);
                DbServerFunctionSupportInfo serverFunctionSupportInfo = new 
                                                            DbServerFunctionSupportInfo(0, 0, serverFunctionCategory);
                serverFunctionSupport.value = serverFunctionSupportInfo;
                errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));            
            }               
            
            AM.decrRefCounter();                        
            printToLog(error, "DbGetServerFunctionInfo()");        
                
            return error;        
            
        } catch( Throwable e ) {
            
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);

            DbServerFnArgumentInfo serverFnArgumentInfo = new
                    DbServerFnArgumentInfo(0, "", DbValueType.unknownValue);
            DBTypeMappingInfo dbTypeMappingInfo = new DBTypeMappingInfo(
                                                            0, "", DbValueType.unknownValue);
            DbServerFnAdditionalInfo serverFnAdditionalInfo = new
                                                            DbServerFnAdditionalInfo(0,0,dbTypeMappingInfo,0);
            DbServerFunctionInfo serverFunctionInfo = new
            DbServerFunctionInfo(0,"",DbValueType.unknownValue,0,serverFnArgumentInfo,serverFnAdditionalInfo, 0);
            DbServerFunctionCategory serverFunctionCategory = new 
                                                            DbServerFunctionCategory(0,"",0,serverFunctionInfo);
            DbServerFunctionSupportInfo serverFunctionSupportInfo = new 
                                                            DbServerFunctionSupportInfo(0, 0, serverFunctionCategory);
            serverFunctionSupport.value = serverFunctionSupportInfo;
            errInfo.value = getDbErrorInfo(dbErr, res.getString("Unexpected"));            
            AM.decrRefCounter();   

            return dbErr;        
        }
    }


    public synchronized DbError DbParseExpressionOnServer(
                            int serverHandle,              
                            DbFieldInfoHolder exprFieldInfo,     
                            int nTables,                   
                            DbTableInfo[] tables,          
                            DbErrorInfoHolder errInfo
                          )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbParseExpressionOnServer()");
            AM.incrRefCounter();            
            DbDLLOperations js = (DbDLLOperations)
                                serverHashTable.get(new Integer( serverHandle));
        
            DbError error = DbError.DbErr_NoError;
            if (js != null) {
                error = js.DbParseExpressionOnServer(serverHandle, exprFieldInfo, 
                                                        nTables, tables, errInfo);        
            } else {
                exprFieldInfo.value = new DbFieldInfo(0,
                                        exprFieldInfo.value.table,
                                        DbFieldKind.DbFieldKind_Unknown,
                                        "","",DbSummaryOperation.NoOp,"",
                                        DbValueType.unknownValue,0,0,0);
                errInfo.value = getDbErrorInfo(DbError.DbErr_VendorError, "");
                error = DbError.DbErr_VendorError;
            }
        
            AM.decrRefCounter();            
            printToLog(error, "DbParseExpressionOnServer()");        
            return error;
        
        } catch( Throwable e ) {
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            
            exprFieldInfo.value = new DbFieldInfo(0,
                                    exprFieldInfo.value.table,
                                    DbFieldKind.DbFieldKind_Unknown,
                                    "","",DbSummaryOperation.NoOp,"",
                                    DbValueType.unknownValue,0,0,0);
            errInfo.value = getDbErrorInfo(dbErr, "Unexpected");            
            AM.decrRefCounter();   

            return dbErr;        
        }        
        
    }


    public DbError DbReadNRecords(
                                int rowsetHandle,            
                                int recordCount,             
                                SeqRowDataHolder records,          
                                IntHolder nRecordsReturn,          
                                BooleanHolder endOfRecords,        
                                DbErrorInfoHolder errInfo
                              )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbReadNRecords()");

            AM.incrRefCounter();
            DbDLLOperations js = (DbDLLOperations)
                            rowsetHashTable.get(new Integer( rowsetHandle));
                                        
            DbError error = DbError.DbErr_NoError;
            if (js != null) {
                error =  js.DbReadNRecords(rowsetHandle, recordCount, 
                                records, nRecordsReturn, endOfRecords, errInfo);    
                
            } else {                
                errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, res.getString("No_error"));
                endOfRecords.value = true;
                nRecordsReturn.value = -1; 
                datum_value [][] aValue = { { new datum_value() }, { new datum_value() } };
                records.value = aValue;
                error = DbError.DbErr_InvalidArgument;
            }

            AM.decrRefCounter();                            
            printToLog(error, "DbReadNRecords()");            
            return error;                                    
            
        } catch( Throwable e ) {
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);        
        
            errInfo.value = getDbErrorInfo(dbErr, res.getString("Unexpected"));
            endOfRecords.value = true;
            nRecordsReturn.value = -1; 
            datum_value [][] aValue = { { new datum_value() }, { new datum_value() } };
            records.value = aValue;            
        
            AM.decrRefCounter();            
            return dbErr;        
        }               
    }

    
    public synchronized DbError DbReadNRecordValues(int rowsetHandle,
                                        int recordCount,
                                        SeqDbValuesHolder records,
                                        IntHolder recordReturn,
                                        BooleanHolder endOfRecords,
                                        DbErrorInfoHolder errInfo
                                      )
    {
        AM.incrRefCounter();

        AM.decrRefCounter();

        return DbError.DbErr_NoError;
    }
    

    public synchronized DbError DbBuildFullyQualifiedTableName(
                                        int serverHandle,                                             
                                        String catalog,                                            
                                        String schema,                                             
                                        String tableName,                                          
                                        StringHolder fullyQualifiedTableName,                      
                                        DbErrorInfoHolder errInfo
                                      )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbBuildFullyQualifiedTableName()");
            AM.incrRefCounter();
            
            DbDLLOperations js = (DbDLLOperations)
                                serverHashTable.get(new Integer( serverHandle));
        
            DbError error = DbError.DbErr_NoError;
            errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
            fullyQualifiedTableName.value = "";
            if (js != null) {
                error = js.DbBuildFullyQualifiedTableName(serverHandle, catalog,
                                schema, tableName, fullyQualifiedTableName, errInfo);
            } else {
                error  = DbError.DbErr_InvalidArgument;
                errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, "");
            }
            AM.decrRefCounter();
            
            printToLog(error, "DbBuildFullyQualifiedTableName()");            
            
            return error;
            
        } catch( Throwable e ) {
            
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);        
            errInfo.value = getDbErrorInfo(DbError.DbErr_Unexpected, res.getString("Unexpected"));
            AM.decrRefCounter();
            return DbError.DbErr_FailedToOpenRowset;
        }   
    }    
    
    public synchronized DbError DbHandleUIPropertyRequest(
                                int serverHandle,                            
                                int RequestHandlerID,                        
                                String message,                              
                                String currentDirectory,                     
                                String languageCode,                         
                                String dbParameters,                         
                                StringHolder newParameters,                  
                                DbErrorInfoHolder errInfo
                              )
    {
        try {
            logger.log(Level.DEBUG, "Enter dispatcher's DbHandleUIPropertyRequest()");
            AM.incrRefCounter();
            
            String SEPARATE_TOKEN_STRING = "\u0006";
            String JPE_SEPARATE_TOKEN_STRING = "!";
                        
            String javaServerType = null;
            DbDLLOperations js = null;
        
            DbError error = DbError.DbErr_NoError;         
            
            if (message.equalsIgnoreCase("JNDI")) {
                StringTokenizer tokenizer = new StringTokenizer(currentDirectory,
                                                    SEPARATE_TOKEN_STRING);
                int tokenCount = tokenizer.countTokens();
                
                for(int i=0; i<tokenCount; i++) {
                    Hashtable htParm = new Hashtable();
                    String[]  sTemp = tokenizer.nextToken().split("=");
            
                    if(2 == sTemp.length)
                        htParm.put(sTemp[0], sTemp[1]);
                    else
                        htParm.put(sTemp[0],"");
            
                    if (htParm.get("JavaServerType") != null)
                        javaServerType = htParm.get("JavaServerType").toString();        
                }
                logger.log(Level.INFO, "JAVA_SERVER_TYPE: " + javaServerType);
                js = (DbDLLOperations) dispatchHashTable.get(javaServerType);
            }
            else if ((message.equalsIgnoreCase("WEBSERVICES")) || (message.equalsIgnoreCase("PORTS")) || (message.equalsIgnoreCase("METHODS")))
            {
                String[] strPaira = currentDirectory.split(SEPARATE_TOKEN_STRING);
                                
                for (int i = 0; i < strPaira.length; i++)
                {
                    Hashtable htParm = new Hashtable();
                    String[] sTemp = strPaira[i].split("=",2);
                    if (sTemp.length == 2)
                        htParm.put(sTemp[0], sTemp[1]);
                    else
                        htParm.put(sTemp[0],"");
                                               
                    if (htParm.get("JavaServerType") != null)
                    {
                        javaServerType = htParm.get("JavaServerType").toString();
                        break;
                    }
                }
                
                logger.log(Level.INFO, "JAVA_SERVER_TYPE: " + javaServerType);
                js = (DbDLLOperations) dispatchHashTable.get(javaServerType);
            }
            else {
                js = (DbDLLOperations) serverHashTable.get(new Integer(serverHandle));
            }
        
            if (js != null) {
                error =  js.DbHandleUIPropertyRequest(serverHandle, 
                            RequestHandlerID, message, currentDirectory, 
                            languageCode, dbParameters, newParameters, errInfo);
            } else {
                errInfo.value = getDbErrorInfo(DbError.DbErr_LogonFailed, res.getString("No_error"));
                newParameters.value = "";
                error = DbError.DbErr_LogonFailed;
            }
        
            AM.decrRefCounter();
            printToLog(error, "DbHandleUIPropertyRequest()");        
            return error;
            
        } catch( Throwable e ) {           
            DbError dbErr = DbHandleThrowableExecption(e);
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);        
            errInfo.value = getDbErrorInfo(dbErr, res.getString("Unexpected"));
            newParameters.value = "";        
            AM.decrRefCounter();
            return dbErr;
            
        }
    }


    /**  
     * The intialization() create a new instance of crlov driver
     *
     * @param token the security token
     * @param cuid the unique id of SI_CUID object
     * @param driverType the driver type in string
     * @param objectID   the objectID to return to represent the unique id
     */
    public int initialization(String token,
                  String cuid,
                  String driverType,
                  IntHolder objectID)
    {
        
        try {
            AM.incrRefCounter();
            objectID.value = getUniqueNumber();

            crlovOperations crlovImpl = (crlovOperations) dispatchHashTable.get(driverType);
            
            if (crlovImpl != null)
            {
                int i = crlovImpl.initialization(token, cuid, driverType, objectID);
                crlovHashTable.put(new Integer(objectID.value), crlovImpl);
                AM.decrRefCounter();
                return i;
            }
            objectID.value = -1;
            AM.decrRefCounter();
            return FAIL;
            
        } catch( Throwable e ) {
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            objectID.value = -1;
            AM.decrRefCounter();
            return FAIL;
            
        }
   }


    /**
     * This method tells the implementation the group paths that
     * we need to return the data for.
     *
     * @param objectID object id
     * @param xmlgroupPaths Xml group path
     */
    public int putGroupPaths(int objectID,
                              byte[][] xmlgroupPaths)
    {        
        try {
            AM.incrRefCounter();

            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null)
            {
                int i = crlovImpl.putGroupPaths(objectID, xmlgroupPaths);
                AM.decrRefCounter();
                return i;
            }
            AM.decrRefCounter();
            return FAIL;
            
        } catch( Throwable e ) {
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);        
            AM.decrRefCounter();
            return FAIL;            
        }        
    }


     /**
     * This method returns the xml information that
     * is expected by crlov
     *
     * @param objectID object id
     * @param xmlSchema return xml schema information
     */
    public int getSchema(int objectID,
                          OCA.OCAcrlov.SeqOctetHolder xmlSchema)
    {        
        try {
            AM.incrRefCounter();

            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null)
            {
                int i = crlovImpl.getSchema(objectID, xmlSchema);
                AM.decrRefCounter();
                return i;
            }
            byte[] byte_buffer  = { 1 };
            xmlSchema.value = byte_buffer;
            AM.decrRefCounter();
            return FAIL;
            
        } catch( Throwable e ) {            
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);

            byte[] byte_buffer  = { 1 };
            xmlSchema.value = byte_buffer;
            AM.decrRefCounter();
            return FAIL;            
        }
        
    }       


    /**
     * Tells the implemetation the information about the rowset that
     * has to be returned.
     *
     * @param objectID object id
     * @param xmlRowsetMetaData Xml rowsetmetadata
     */
    public int putRowsetMetaData(int objectID,
                             byte[] xmlRowsetMetaData)
    {        
        try {
            AM.incrRefCounter();

            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null)
            {
                int i = crlovImpl.putRowsetMetaData(objectID, xmlRowsetMetaData);
                AM.decrRefCounter();
                return i;
            }
            AM.decrRefCounter();
            return FAIL;
            
        } catch( Throwable e ) {
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            AM.decrRefCounter();
            return FAIL;
        } 
    } 
    
      /**
     * Put Batch size
     *
     * @param objectID object id
     * @param size batch size
     */
    public    int putBatchSize(int objectID,
                            int size)
    {        
        try {
            AM.incrRefCounter();

            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null)
            {
                int i = crlovImpl.putBatchSize(objectID, size);
                AM.decrRefCounter();
                return i;
            }
            AM.decrRefCounter();
            return FAIL;
        } catch( Throwable e ) {
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            AM.decrRefCounter();
            return FAIL;
        }
    }

    /**
     * Get batch size
     *
     * @param objectID object id
     * @param size the batch size
     */
    public int getBatchSize(int objectID,
                      IntHolder size)
    {        
        try {
            AM.incrRefCounter();

            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null)
            {
                int i = crlovImpl.getBatchSize(objectID, size);
                AM.decrRefCounter();
                return i;
            }
            size.value = 0;
            AM.decrRefCounter();
            return FAIL;
        } catch( Throwable e ) {
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            size.value = 0;
            AM.decrRefCounter();
            return FAIL;
        }
    }    

    /**
     * Gets the first batch of records. This is the first block of
     * record data
     *
     * @param objectID object id
     * @param xmlRecordBatch xmlrecordbatch
     */
    public int getFirstRecordBatch(int objectID,
                               OCA.OCAcrlov.SeqOctetHolder xmlRecordBatch)
    {        
        try {
            AM.incrRefCounter();

            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null)
            {
                int i = crlovImpl.getFirstRecordBatch(objectID, xmlRecordBatch);
                AM.decrRefCounter();
                return i;
            }
            
            byte[] byte_buffer  = { 1 };
            xmlRecordBatch.value = byte_buffer;
            AM.decrRefCounter();
            return FAIL;
        } catch( Throwable e ) {
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            byte[] byte_buffer  = { 1 };
            xmlRecordBatch.value = byte_buffer;                
            AM.decrRefCounter();
            return FAIL;
        }
    }


     /*
    *
    * Get the next set of records after the one that was returned
    * from getFirstRecordBatch.
    *
    * @param objectID object id
    * @param xmlRecordBatch xmlrecordbatch
    * @param bMoreBatches return true if there are more batches
    *        otherwise return false
    */
    public int getNextRecordBatch(int objectID,
                              OCA.OCAcrlov.SeqOctetHolder xmlRecordBatch,
                              BooleanHolder bMoreBatches)
    {        
       
        try {
            AM.incrRefCounter();

            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null)
            {
                int i = crlovImpl.getNextRecordBatch(objectID, xmlRecordBatch, bMoreBatches);
                AM.decrRefCounter();
                return i;
            }

            byte[] byte_buffer  = { 1 };
            xmlRecordBatch.value = byte_buffer;
            bMoreBatches.value = false;
            AM.decrRefCounter();
            return FAIL;
        }
            catch( Throwable e ) {            
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);

            byte[] byte_buffer  = { 1 };
            xmlRecordBatch.value = byte_buffer;
            bMoreBatches.value = false;
            AM.decrRefCounter();
            return FAIL;            
        }
    }


    /**
     * get connection information for missing information
     *
     * @param objectID object id
     * @param xmlConnInfos xml connection information
     */
    public int getConnInfosForMissingInfo(int objectID,
                                            OCA.OCAcrlov.SeqOctetHolder xmlConnInfos)
    {
        try {
            AM.incrRefCounter();

            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null)
            {
                int i = crlovImpl.getConnInfosForMissingInfo(objectID, xmlConnInfos);
                AM.decrRefCounter();
                return i;
            }

            byte[] byte_buffer  = { 1 };
            xmlConnInfos.value = byte_buffer;                
            AM.decrRefCounter();
            return FAIL;
        }
            catch( Throwable e ) {
                String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
                logger.log(Level.FATAL, errMsg);
    
                byte[] byte_buffer  = { 1 };
                xmlConnInfos.value = byte_buffer;                
                AM.decrRefCounter();
                return FAIL;            
        }
    }


    /**
     * Put connection information for missing information
     *
     * @param objectID object id
     * @param xmlConnInfos xml connection information
     */
    public int putConnInfosForMissingInfo(int objectID,
                                            byte[] xmlConnInfos)
    {        
        try {
            AM.incrRefCounter();

            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null)
            {
                int i = crlovImpl.putConnInfosForMissingInfo(objectID, xmlConnInfos);
                AM.decrRefCounter();
                return i;
            }
            AM.decrRefCounter();
            return FAIL;
        } 
        catch( Throwable e ) {
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);            
            AM.decrRefCounter();
            return FAIL;            
        }
    }


    /**
     * Get parameters for missing information
     *
     * @param objectID object id
     * @param xmlParameters xmlParameters
     */
    public int getParametersForMissingInfo(int objectID,
                                            OCA.OCAcrlov.SeqOctetHolder xmlParameters)
    {        
        try {
            AM.incrRefCounter();
            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null) {
                int i = crlovImpl.getParametersForMissingInfo(objectID, xmlParameters);
                AM.decrRefCounter();
                return i;
            }
            byte[] byte_buffer  = { 1 };
            xmlParameters.value = byte_buffer;                
            AM.decrRefCounter();
            return FAIL;
        } 
        catch( Throwable e ) {            
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            
            byte[] byte_buffer  = { 1 };
            xmlParameters.value = byte_buffer;                
            AM.decrRefCounter();
            return FAIL;            
        }
    }


    /**
     * Put parameter values
     *
     * @param objectID object id
     * @param xmlParameterWithValues xml parameter with values
     */
    public int putParameterValuesForMissingInfo(int objectID,
                                                byte[] xmlParameterWithValues)
    {        
        try {
            AM.incrRefCounter();
            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null)
            {
                int i = crlovImpl.putParameterValuesForMissingInfo(objectID, xmlParameterWithValues);
                AM.decrRefCounter();
                return i;
            }
            AM.decrRefCounter();
            return FAIL;
            
        } catch( Throwable e ) {
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            AM.decrRefCounter();
            return FAIL;            
        }                
    }


    /**
     * This method has to be the last call to the JRE.
     *
     * @param objectID object id
     */
    public int termination(int objectID)
    {        
        try {
            AM.incrRefCounter();

            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null)
            {
                int i = crlovImpl.termination(objectID);
                crlovHashTable.remove(new Integer(objectID));
                AM.decrRefCounter();
                return i;
            }
            AM.decrRefCounter();
            return FAIL;
        }
            catch( Throwable e ) {
                String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
                logger.log(Level.FATAL, errMsg);
                AM.decrRefCounter();
                return FAIL;            
        }
    }
    
    
    /**
     * This method expects you to tell the JRE the initialization information
     *
     * @param token security token
     * @param cuid unique id of the SI_CUID object
     * @param driverType name of driver type
     * @param objectID get the object ID (output param)
     * @param errInfo get the error info (output param)
     */
    public int initializationEx(String token,
                  String cuid,
                  String driverType,
                  IntHolder objectID,
                  ErrorInfoHolder errInfo)
    {       
        try {
            AM.incrRefCounter();

            objectID.value = getUniqueNumber();

            crlovOperations crlovImpl = (crlovOperations) dispatchHashTable.get(driverType);
            if ((crlovImpl != null))
            {
                errInfo.value = getCrlovErrInfo(4096, res.getString("No_error"));                
                int i = crlovImpl.initializationEx(token, cuid, driverType, objectID, errInfo);
                crlovHashTable.put(new Integer(objectID.value), crlovImpl);
                AM.decrRefCounter();
                return i;
            }

            objectID.value = -1;
            errInfo.value = getCrlovErrInfo(4097, "");            
            AM.decrRefCounter();
            return FAIL;
        }
            catch( Throwable e ) {
                String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
                logger.log(Level.FATAL, errMsg);
    
                objectID.value = -1;
                errInfo.value = getCrlovErrInfo(4097, errMsg);
                
                AM.decrRefCounter();
                return FAIL;            
            }
        
    }


    /**  
     * The getDbSchema() will return the xml information of the database
     *
     * @param objectID the current objectID
     * @param xmlSchema return the schema
     * @param errInfo return the error info
     */
    public int getDbSchema(int objectID,                                    
                          OCA.OCAcrlov.SeqOctetHolder xmlSchema,
                          ErrorInfoHolder errInfo)
    {        
        try {
            AM.incrRefCounter();

            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null)
            {
                errInfo.value = getCrlovErrInfo(4096, res.getString("No_error"));
                int i = crlovImpl.getDbSchema(objectID, xmlSchema, errInfo);
                AM.decrRefCounter();
                return i;
            }
            byte[] byte_buffer  = { 1 };
            xmlSchema.value = byte_buffer;
            
            errInfo.value = getCrlovErrInfo(4098, "");                
            AM.decrRefCounter();
            return FAIL;
        }
            catch( Throwable e ) {            
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);

            byte[] byte_buffer  = { 1 };
            xmlSchema.value = byte_buffer;

            errInfo.value = getCrlovErrInfo(4098, errMsg);
            AM.decrRefCounter();
            return FAIL;                        
        }        
        
    }


    /**  
     * The createRowsets() method provides the information on which section
     * the driver need to return the data for and also gets
     * the information on what comprises a row setand how to group
     * the rowsets
     *
     * @param objectID the current objectID
     * @param xmlgroupPaths xml group path
     * @param xmlRowsetMetaData the xml rowset meta data
     * @param errInfo return the error info
     */
    public int createRowsets(int objectID,
                              byte[][] xmlgroupPaths,
                              byte[] xmlRowsetMetaData,
                              ErrorInfoHolder errInfo)
    {
        try {
            AM.incrRefCounter();

            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null)
            {
                errInfo.value = getCrlovErrInfo(4096, res.getString("No_error"));
                int i = crlovImpl.createRowsets(objectID, xmlgroupPaths, xmlRowsetMetaData, errInfo);
                AM.decrRefCounter();
                return i;
            }
            errInfo.value = getCrlovErrInfo(4098, "");
            AM.decrRefCounter();
            return FAIL;

        } catch( Throwable e ) {
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            
            errInfo.value = getCrlovErrInfo(4098, errMsg);
            AM.decrRefCounter();
            return FAIL;            
        }                
    }


     /*
    * This method provides the number of records that need to be
    * returned for the given resultset.
    *
    * @param objectID the current objectID
    * @param maxRecords the maximum number of records
    * @param errInfo return the error info
    */
    public int setMaximumRecords(int objectID,
                            int maxRecords,
                            ErrorInfoHolder errInfo)
    {        
        try {
            AM.incrRefCounter();

            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null)
            {
                errInfo.value = getCrlovErrInfo(4096, res.getString("No_error"));
                int i= crlovImpl.setMaximumRecords(objectID, maxRecords, errInfo);
                AM.decrRefCounter();
                return i;
            }

            errInfo.value = getCrlovErrInfo(4098, "");
            
            AM.decrRefCounter();
            return FAIL;
            
        } catch( Throwable e ) {
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            errInfo.value = getCrlovErrInfo(4098, errMsg);
            AM.decrRefCounter();
            return FAIL;            
        }
    } 


    /**  
     * The getNextRowset will retrun the data for next rowset
     *
     * @param objectID the current objectID
     * @param xmlRecordBatch return the record Datas
     * @param bMoreBatches return true if there are more rowsets
     * @param errInfo return the error info
     */
    public int    getNextRowset( 
                              int objectID, 
                              OCA.OCAcrlov.SeqOctetHolder xmlRecordBatch, 
                              BooleanHolder bMoreBatches,
                              ErrorInfoHolder errInfo)
    {        
       
        try {
            AM.incrRefCounter();

            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null)
            {
                errInfo.value = getCrlovErrInfo(4096, res.getString("No_error"));                
                int i = crlovImpl.getNextRowset(objectID, xmlRecordBatch, bMoreBatches, errInfo);
                AM.decrRefCounter();
                return i;
            }

            byte[] byte_buffer  = { 1 };
            xmlRecordBatch.value = byte_buffer;
            bMoreBatches.value = false;
            errInfo.value = getCrlovErrInfo(4098, "");                
            AM.decrRefCounter();
            return FAIL;

        }
            catch( Throwable e ) {            
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);

            byte[] byte_buffer  = { 1 };
            xmlRecordBatch.value = byte_buffer;
            bMoreBatches.value = false;
            
            errInfo.value = getCrlovErrInfo(4098, errMsg);
            AM.decrRefCounter();
            return FAIL;            
        }        
   }



    /**  
     * The getConnectionInfosForMissingInfo will retrun xml connection info
     *
     * @param objectID the current objectID
     * @param xmlConnInfos return xml connection information
     * @param errInfo return the error info
     */
    public int getConnectionInfosForMissingInfo(int objectID,
                                          OCA.OCAcrlov.SeqOctetHolder xmlConnInfos,
                                          ErrorInfoHolder errInfo)
    {
        try {
            AM.incrRefCounter();

            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null)
            {
                errInfo.value = getCrlovErrInfo(4096, res.getString("No_error"));                                
                int i = crlovImpl.getConnectionInfosForMissingInfo(objectID, xmlConnInfos, errInfo);
                AM.decrRefCounter();
                return i;
            }

            byte[] byte_buffer  = { 1 };
            xmlConnInfos.value = byte_buffer;
            errInfo.value = getCrlovErrInfo(4098, "");                
            AM.decrRefCounter();
            return FAIL;
        }
            catch( Throwable e ) {
                String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
                logger.log(Level.FATAL, errMsg);
                byte[] byte_buffer  = { 1 };
                xmlConnInfos.value = byte_buffer;
                errInfo.value = getCrlovErrInfo(4098, errMsg);                
                AM.decrRefCounter();
                return FAIL;            
        }
    }


    /**  
     * The putConnectionInfosForMissingInfo passes the missing connection
     * information
     *
     * @param objectID the current objectID
     * @param xmlConnInfos xml connection info
     * @param errInfo return the error info
     */
    public int putConnectionInfosForMissingInfo(int objectID,
                                          byte[] xmlConnInfos,
                                          ErrorInfoHolder errInfo)
    {
        
        try {
            AM.incrRefCounter();
            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null)
            {
                errInfo.value = getCrlovErrInfo(4096, res.getString("No_error"));                
                int i = crlovImpl.putConnectionInfosForMissingInfo(objectID, xmlConnInfos, errInfo);
                AM.decrRefCounter();
                return i;
            }
            

            errInfo.value = getCrlovErrInfo(4098, "");                
            AM.decrRefCounter();
            return FAIL;

        }
            catch( Throwable e ) {
                String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
                logger.log(Level.FATAL, errMsg);

                errInfo.value = getCrlovErrInfo(4098, errMsg);                
                AM.decrRefCounter();
                return FAIL;            
        }
    }


    /**  
     * The getParamsForMissingInfo will return the prameter for the missing info
     *
     * @param objectID the current objectID
     * @param xmlParameters return varible xml parameters
     * @param errInfo return the error info
     */
    public int getParamsForMissingInfo(int objectID,
                                            OCA.OCAcrlov.SeqOctetHolder xmlParameters,
                                            ErrorInfoHolder errInfo)
    {
        
        try {
            AM.incrRefCounter();
            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null) {
                errInfo.value = getCrlovErrInfo(4096, res.getString("No_error"));
                int i = crlovImpl.getParamsForMissingInfo(objectID, xmlParameters, errInfo);
                AM.decrRefCounter();
                return i;
            }
            byte[] byte_buffer  = { 1 };
            xmlParameters.value = byte_buffer;                
            errInfo.value = getCrlovErrInfo(4098, "");                
            AM.decrRefCounter();            
            return FAIL;
        } 
        catch( Throwable e ) {            
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();            
            logger.log(Level.FATAL, errMsg);
            
            byte[] byte_buffer  = { 1 };
            xmlParameters.value = byte_buffer;
            errInfo.value = getCrlovErrInfo(4098, errMsg);                
            AM.decrRefCounter();
            return FAIL;            
        }
    }


    /**  
     * The putParamValuesForMissingInfo passes parameter values for 
     * missing info calls
     *
     * @param objectID the current objectID
     * @param xmlParameterWithValues xml parameter with values
     * @param errInfo return the error info
     */
    public int putParamValuesForMissingInfo(int objectID,
                                            byte[] xmlParameterWithValues,
                                            ErrorInfoHolder errInfo)
    {
        
        try {
            AM.incrRefCounter();
            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null)
            {
                errInfo.value = getCrlovErrInfo(4096, res.getString("No_error"));                
                int i = crlovImpl.putParamValuesForMissingInfo(objectID, xmlParameterWithValues, errInfo);
                AM.decrRefCounter();
                return i;
            }
            
            errInfo.value = getCrlovErrInfo(4098, "");                
            AM.decrRefCounter();
            return FAIL;
            
        } catch( Throwable e ) {
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);            
            errInfo.value = getCrlovErrInfo(4098, errMsg);                
            AM.decrRefCounter();
            return FAIL;            
        }
    }


    /**  
     * The termination is the last call to the Database JAVA Access
     *
     * @param objectID the current objectID
     * @param errInfo return the error info
     */
    public int terminationEx(int objectID,
                            ErrorInfoHolder errInfo)
    {
        try {
            AM.incrRefCounter();
            crlovOperations crlovImpl = crlovFor(objectID);
            if (crlovImpl != null)
            {
                errInfo.value = getCrlovErrInfo(4096, res.getString("No_error"));               
                int i = crlovImpl.terminationEx(objectID, errInfo);
                crlovHashTable.remove(new Integer(objectID));
                AM.decrRefCounter();
                return i;
            }
            errInfo.value = getCrlovErrInfo(4098, "");                
            AM.decrRefCounter();
            return FAIL;
        }
            catch( Throwable e ) {
            String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            
            errInfo.value = getCrlovErrInfo(4098, errMsg);                
            AM.decrRefCounter();
            return FAIL;            
        }        
    }
    
    private crlovOperations crlovFor(int objectID)
    {
        return (crlovOperations) crlovHashTable.get(new Integer(objectID));
    }

    private ErrorInfo getCrlovErrInfo(int errCode, String errmsg)
    {
        ErrorInfo[] dummy = new ErrorInfo[0];
        ErrorInfo errorInfo = new ErrorInfo(dummy, errCode, errmsg);
        return errorInfo;
    }
    

    /**
     * Logs leaving the named method, or the error code it returns.
     */
    private void printToLog(DbError error, String funName)
    {
        if(DbError.DbErr_NoError == error){
            logger.log(Level.DEBUG, "Leave dispatcher's " + funName);
        }
        else{
            logger.log(Level.FATAL, "Return error value in dispatcher's " + funName + ".  The error code is: " + error.value());
        }
        
    }    
}

package com.dranetor.sdk.occa.security.internal;

import com.dranetor.celib.holder.ObjectHolder;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;

import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSManager;

/**
 * Interface for security plug-ins API
 * <br>
 * Implementations of plug-ins (e.g. SAP plug-in) implement this 
 * interface. The main methods are:
 * 
 * <li>getPackageVersion</li>
 * <li>initPackage</li>
 * <li>startLogin</li>
 * <li>continueLogin</li>
 * <li>getDisplayNames</li>
 * <li>setImpersonationParasSeq</li>
 * 
 */
public interface ISecurityPlugIn
{   
    /**
     * Login status: access granted.
     */
    public final static int GRANTED = 2;

    /**
     * Login status: the login process needs to continue.
     */
    public final static int NEEDS_CONTINUE = 1;
            
    /**
     * This method is used by the framework (through the 'engine')
     * to continue the login process providing additional information. 
     * 
     * @param bytesReceived
     * @param outWriter
     * @return a constant (GRANTED, NEEDS_CONTINUE) with the 
     *         login process status
     * @throws SDKException
     */
    public int continueLogin(byte[] bytesReceived, OutputStream outWriter)
    throws SDKException ;
    
    /**
     * Frees the impersonation parameters
     * 
     * @throws SDKException
     */    
    public void freeImpersonationParameters() throws SDKException;
            
    /**
     * Gets the display names of a list of input names. In SAP, the 
     * input names are the Fully Qualified Domain Names (FQDN), also known
     * as login names. This method is rarely used.
     * <p>
     * This method is called while serializing certain properties.  It is 
     * also called to perform getDisplayName and based on some input locale.
     * 
     * @param inList the input list of IDs
     * @param inLocale the locale in which the display names are to be returned
     * @return the list of display names
     * 
     * @throws SDKException
     */        
    public List getDisplayNames(List inList, Locale inLocale) throws SDKException;

    /**
     * Returns the package version.
     * The engine or "processBOManager" uses the canonical 'iVersion' to ensure that the plug-in complies 
     * with the API interface it knows. Any mismatch of the canonical iVersion means that the plug-in is 
     * out of sync and will be rejected.
     * 
     */                            
    public long getPackageVersion(); 

    /**
     * Initializes the local variables
     * It initializes all global variables (for the whole package) that need to be initialized. 
     * For example, logging levels are set by this method. The engine should not unload this 
     * function if this method returns a error.
     *
     */                    
    public void initPackage()throws SDKException ;
    
     /**
     * Parses IProperties and sets the parameter
     * Parse the input bag and get the needed information and store them in the member variables.
     * This method is assumed to be called BEFORE initPackage.
     * 
     * @param inputList
     * @throws SDKException
     */
    public void setClientParasSeq(IProperties inputList)  throws SDKException ;
    

    /**
     * Caches impersonation parameters
     * This method is called only if secSAPR3AD is used.
     * 
     * @param imperateParas
     * @throws SDKException
     */
    public int setImpersonationParasSeq(List imperateParas) throws SDKException ;
    

    /**
     * Establishes user credentials and extract actual name
     * This method is used to engage the plug-in in an authentication conversation given this input:
     * 
     * <pre>
     * inputUserName = String with user name
     * inputPassword = String with password
     * inputSystemName = String with server name
     * <p>
     * After a successful return, the plug-in should save the underlying credentials in the returned 
     * SecPlgUserContext so that the other SAP plug-in calls will be able to derive them from the 
     * same object. (In other words, the plug-in should ensure that the same credential information 
     * on the user will be made available to all the other plug-in calls.)
     * <p>
     * The credentials and the password cannot be cached but need to stay alive for the duration of 
     * the transaction. To ensure that the credentials are alive when needed, and to give a greater 
     * degree of security for the password, the plug-in should keep the user's credentials and 
     * password in an encrypted manner in the internal plug-in cache. 
     * <p>
     * If the user's credentials need updating by continueLogin, the encrypted information should be 
     * updated as well. 
     * <p>
     * Granting - This method should only return the GRANTED constant when the user has been 
     * successfully authenticated. If the user is authenticated on another "connected" system but still 
     * does not exist in the CMS DB, the plug-in should auto-create the user (with "processBOManager"), 
     * and then should return GRANTED at the next call of continueLogin. 
     * <p>
     * Exit Status - If the user is authenticated, but is disabled in the local CMS DB, the return value 
     * should be FWM_NOT_ENABLED_FOR_LOGON. If other errors occur, the return value will be the 
     * corresponding FWM ID (such as FWM_RETRIEVE_LICENSE_FAILED) or the error if one was 
     * returned by registerLicenseKey. 
     * <p>
     * Return Type - Return LOGON_LATER when the plug-in has a continue dialog with the user. The 
     * "server" layer will interpret it as NEEDS_CONTINUE. 
     * <p>
     * Once the authentication is successful, outPluginUserName should receive the user name returned 
     * by "processBOManager", the LDAP plug-in will get the user's DN and so on. 
     * <p>
     * Note that the output parameter is an URI-encoded byte stream. 
     * 
     * @param inUserName SAP UID
     * @param inPassword SAP PWD
     * @param inWinAccount
     * @param outPluginUserName
     * @return LOGON ERROR
     * @throws SDKException exception thrown
     */    
    public int startLogin(String inUserName, String inPassword, String inWinAccount, OutputStream outPluginUserName) 
    throws SDKException ;

    /**
     * Establishes user credentials and extract actual name (FOR INTERNAL USE ONLY)
     * <p>
     * 
     * 
     * @param inAuth
     * @param inSystemName
     * @param inUserName
     * @param outPluginUserName Output Plugin User Name
     * 
     * @return LOGON ERROR
     * 
     * @throws SDKException exception thrown
     */
    public int startLogin(GSSCredential inAuth, GSSManager inSystemName, String inUserName, OutputStream outPluginUserName)
    throws SDKException;


    /**
     * Terminates the plug-in
     * The method assumes that the logon sequence has terminated. The plug-in API should be prepared 
     * for an uncooperative engine; the plug-in should check that the initPackage call was successful, and 
     * when terminPackage is called only free resources that were related to a successful initPackage call. 
     *
     */        
    public void termPackage(); 
    

    /**
     * Determines how data will be passed between client and CMS
     * Used to determine whether logon criteria are required or not (prior to plugin loading)
     * 
     * @return true if logon criteria required, false otherwise 
     */    
    public boolean needParams();

    /**
     * Logs on receives data from the engine. <b>For Internal Use Only</b>. 
     * 
     * @param inData data received from the engine
     * @param outLogonInfo bag of values that are persisted in the infoStore with 
     * the user entity
     * @param userContext SecPlgUserContext --the object that is given to the getDisplayName and allProperties methods
     * 
     * @return LOGON Process Status INT     @throws SDKException
     */
    public int acceptLogin(byte[] inData, OutputStream outLogonInfo, ObjectHolder userContext) throws SDKException;

} // ISecurityPlugIn

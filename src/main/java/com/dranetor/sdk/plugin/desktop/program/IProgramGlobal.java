package com.dranetor.sdk.plugin.desktop.program;

import com.dranetor.sdk.exception.SDKException;

/**
 * Use this interface to set the global options for Binary,Java,Script program.
 * This interface is only available when queried from the system object
 *
 *
 */
public interface IProgramGlobal {

    /**
     * Checks whether all the binary and script programs are allowed or not.
     *
     * @return <Code>true</Code> if all binary and scripts are allowed,
     *  <Code>false</Code> otherwise.
     */
    public boolean isRunBinaryAndScriptAllowed() throws SDKException;

    /**
     * Sets whether all binary and script programs are allowed or not.
     *
     * @param allow if true, all binary and scripts are allowed. If false all
     * binary and scripts are not allowed.
     * @exception com.dranetor.sdk.occa.infostore.InvalidPropertyValue
     */
    public void setRunBinaryAndScriptAllowed(boolean allow)  throws SDKException;

    /**
     * Checks whether all the java programs are allowed or not.
     *
     * @return <Code>true</Code> if all java programs are allowed,
     *  <Code>false</Code> otherwise.
     */
    public boolean isRunJavaAllowed() throws SDKException;

    /**
     * Sets whether all java programs are allowed or not.
     *
     * @param allow if true, all java program allowed. If false all
     * java programs are not allowed.
     * @exception com.dranetor.sdk.occa.infostore.InvalidPropertyValue
     */
    public void setRunJavaAllowed(boolean allow) throws SDKException;

    /**
     * Checks whether the java impersonation will be used.
     *
     * @return <Code>true</Code> if Java impersonation is used,
     *  <Code>false</Code> otherwise.
     */
     public boolean isJavaImpersonationUsed() throws SDKException;

     /**
     * Sets whether Java impersonation will be used.
     *
     * @param used if true, impersonation will be used. If false no
     * impersonation will be used.
     * @exception com.dranetor.sdk.occa.infostore.InvalidPropertyValue
     */
    public void setJavaImpersonationUsed(boolean used) throws SDKException;


    /**
     * Checks whether the default credentials for all program object types is enabled.
     * binary, java, and script programs.
     *
     * @return <Code>true</Code> if the global default credentials are enabled for program execution.
     *  <Code>false</Code> otherwise.
     */
     public boolean isGlobalCredentialsEnabled() throws SDKException;

    /**
     * Sets whether the default credentials for executing all Program objects is enabled.
     * The default credentials can be set programmatically for all Program objects
     * using the setUserName() and setPassword() calls implemented specifically for
     * IBinaryProgram, IJavaProgram, and IScriptProgram interface types when the
     * program object is retrieved via the system default program object,
     * <Code>InfoStoreConstants.DefaultProgramSystemObject</Code>.
     * @param enable - if true, the default credentials for the user=userName and
     * password (if set).
     * @exception com.dranetor.sdk.occa.infostore.InvalidPropertyValue
     */
    public void setGlobalCredentialsEnabled(boolean enable) throws SDKException;

    
    /**
     * Gets the user name.
     *  This represents the default user name that is used when executing ALL
     * types (BINARY, SCRIPT, and JAVA) of program objects.   This
     * implementation is possible only when the system default program object,
     * <Code>InfoStoreConstants.DefaultProgramSystemObject</Code> is queried. 
     * The default credentials for the user=userName and password 
     * (if set) can be used for running all programs when 
     * isGlobalCredentialsEnabled is true.  
     * 
     * @return user name
     */
    public String getUserName() throws SDKException;

    /**
     * Sets the user name.
     *  This represents the default user name that is used when executing all types
     * (BINARY, SCRIPT, and JAVA) of program objects.   This
     * implementation is possible only when the system default program object,
     * <Code>InfoStoreConstants.DefaultProgramSystemObject</Code> is queried. 
     * The default credentials for the user=userName and password 
     * (if set) can be used for running all programs when 
     * isGlobalCredentialsEnabled is true.  
     * 
     * @param name - user name to set.
     */
    public void setUserName(String name)throws SDKException;
    
    /**
     * Sets the password - this will be encrypted before storing.
     *  This represents the default password that is used when executing all types
     * (BINARY, SCRIPT, and JAVA) of program objects.   This
     * implementation is possible only when the system default program object,
     * <Code>InfoStoreConstants.DefaultProgramSystemObject</Code> is queried. 
     * The default credentials for the user=userName and password 
     * (if set) can be used for running all programs when 
     * isGlobalCredentialsEnabled is true.  
     * 
     * @param password
     */
    public void setPassword(String password)throws SDKException;
    
    /**
     * Checks if the password has been set for this object.  Note that a password must be set
     * for RAS to run the program using the credentials stored in the InfoStore
     * (i.e. when SI_ENABLED is true).
     * 
     * @return true if password is set, otherwise false.
     * @exception SDKException.InvalidOperation if the method is called on an object other than
     * the system default, or if the default system credentials for the java/binary/script objects
     * have been disabled by the administrator
     */
    public boolean isPasswordSet()throws SDKException;
    
    /**
     * Checks if the password is not the empty string.  Note that a password must be set
     * for RAS to run the program using the credentials stored in the InfoStore
     * (i.e. when SI_ENABLED is true).
     * 
     * @return true if password is not empty, otherwise false.
     * @exception SDKException.InvalidOperation if the method is called on an object other than
     * the system default, or if the default system credentials for the java/binary/script objects
     * have been disabled by the administrator
     */
    public boolean isPasswordNotEmpty()throws SDKException; 
    
    
 }

package com.dranetor.sdk.plugin.desktop.program;

import com.dranetor.sdk.exception.SDKException;

/**
 * Use this interface to set the properties of a Script Program.
 *
 */
public interface IScriptProgram {

    /**
     * Sets the scripts file.
     * 
     * @param sFileName the file name.
     * @exception com.dranetor.sdk.occa.infostore.InvalidPropertyValue
     *            when {@link IProgramGlobal#setGlobalCredentialsEnabled} is set
     *            to true and will try to impersonate the current user and the
     *            file will be accessed thru a temporary file.
     */
    public void setFile(String sFileName) throws SDKException;

    /**
     * Gets the script file.
     * 
     * @return the script file.
     */
    public String getFileName() throws SDKException;

   
    /**
     * Sets the script arguments.
     * 
     * @param sArgs the arguments.
     */
    public void setArgs(String sArgs);

    /**
     * Gets the script arguments.
     * 
     * @return the arguments.
     */
    public String getArgs();

    /**
     * Gets the working directory.
     * 
     * @return the directory.
     */
    public String getWorkingDir();

    /**
     * Sets the working directory.
     * 
     * @param workingDir the directory.
     */
    public void setWorkingDir(String workingDir) ; 
    
    /**
     * Gets the user name.
     *  Specific user that will be used when executing the program.
     * This is needed when SI_ENABLED is true.
     * @return user name
     */
    public String getUserName();   

    /**
     * Sets the user name.
     *  Specific user that will be used when executing the program.
     * This is needed when SI_ENABLED is true.
     * @param name - user name to set.
     */
    public void setUserName(String name);   
    
    /**
     * Sets the password - this will be encrypted before storing.
     * This is needed when SI_ENABLED is true.
     * @param password
     */
    public void setPassword(String password);
    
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
    public boolean isPasswordSet() throws SDKException;
    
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
    public boolean isPasswordNotEmpty() throws SDKException;

}

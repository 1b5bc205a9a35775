package com.dranetor.sdk.plugin.desktop.program;

import com.dranetor.sdk.exception.SDKException;

/**
 * Use this interface to set the properties of a Binary Program.
 *
 */
public interface IBinaryProgram {
    
    /**
     * Sets the main file.
     * 
     * @param sFileName the file name.
     * @exception com.dranetor.sdk.occa.infostore.InvalidPropertyValue
     *            when {@link IProgramGlobal#setGlobalCredentialsEnabled} is set
     *            to true and will try to impersonate the current user and the
     *            file will be accessed thru a temporary file.
     */
    public void setFile(String sFileName) throws SDKException;

    /**
     * Gets the main file.
     * 
     * @return the main file.
     */
    public String getFileName() throws SDKException;
    
    /**
     * Adds another file to the Program.
     * 
     * @param sFileName the a file name.
     * @exception com.dranetor.sdk.occa.infostore.InvalidPropertyValue
     *            when {@link IProgramGlobal#setGlobalCredentialsEnabled} is set
     *            to true and will try to impersonate the current user and the
     *            file will be accessed thru a temporary file.
     */
    public void addFile(String sFileName) throws SDKException;
    
    /**
     * Gets all the files associate with this object.
     * 
     * @return an array of file names.
     */
    public String[] getFileNames() throws SDKException;

    /**
     * Sets the program arguments.
     * 
     * @param sArgs the arguments.
     */
    public void setArgs(String sArgs);
    
    /**
     * Gets the program arguments.
     * 
     * @return the arguments.
     */
    public String getArgs();

    /**
     * Sets the working directory.
     * 
     * @param workingDir the directory.
     */
    public void setWorkingDir(String workingDir);

    /**
     * Gets the working directory.
     * 
     * @return the directory.
     */
    public String getWorkingDir();

    /**
     * Sets environment variables. Similar to java's runtime.exec()
     * 
     * @param envp array of string name-value pairs like "USERNAME"="bob"
     */
    public void setEnvironmentVars(String envp[]);
    
    /**
     * Gets environment variables.
     * 
     * @return array of string name-value pairs like "USERNAME"="bob"
     */
    public String[] getEnvironmentVars();

    /**
     * Sets external dependencies.
     * 
     * @param sArgs the dependencies like jars or third party dlls.
     */
    public void setExternalDependencies(String sArgs[]);

    /**
     * Gets the external dependencies.
     * 
     * @return the external dependencies.
     */
    public String[] getExternalDependencies();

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

package com.dranetor.sdk.plugin.desktop.program;

import com.dranetor.sdk.exception.SDKException;

/**
 * Use this interface to set the properties of a Java Program.
 *
 */
public interface IJavaProgram {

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
     * Sets the program arguments.
     * 
     * @param args the arguments.
     */
    public void setArgs(String args);
    
    /**
     * Gets the program arguments.
     * 
     * @return the arguments.
     */
    public String getArgs();

    /**
     * Sets the classpath.
     * 
     * @param sClasspath the classpath.
     */
    public void setClasspath(String sClasspath);
    
    /**
     * Gets the classpath.
     * 
     * @return the classpath.
     */
    public String getClasspath();

    /**
     * Sets the JVM Arguments.
     * 
     * @param sJVMArgs the JVM args.
     */
    public void setJVMArgs(String sJVMArgs);
    
    /**
     * Gets the JVM Arguments.
     * 
     * @return the JVM args.
     */
    public String getJVMArgs();

    /**
     * Sets the main class.
     * 
     * @param sMainClass the main class.
     */
    public void setMainClass(String sMainClass);
    
    /**
     * Gets the main class.
     * 
     * @return the main class.
     */
    public String getMainClass();

    /**
     * Gets the working directory.
     * 
     * @return the directory.
     */
    public String getWorkingDir();
    
    /**
     * Sets the working directory.
     * 
     * @param sWorkingDir the directory.
     */
    public void setWorkingDir(String sWorkingDir); 
    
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

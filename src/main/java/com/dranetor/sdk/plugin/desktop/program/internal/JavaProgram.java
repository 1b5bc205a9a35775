/*
 * Exposes the Java-program settings of an info object. Arguments, main file, working directory and
 * credentials are delegated to a ProgramInterfaceHelper. Classpath, JVM options and main class are
 * read and written directly in the processing-info bag. initialize must run first, because it
 * binds both the bag and the helper.
 */
package com.dranetor.sdk.plugin.desktop.program.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.plugin.desktop.program.IJavaProgram;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * JavaProgram implements IJavaProgram.
 * 
 */

class JavaProgram implements IJavaProgram {

    private PropertyBag m_processBag;

    private ProgramInterfaceHelper m_programHelper;
    /**
     * Parallel default arrays for the helper, matched by index: SI_ARGS, SI_CLASSPATH,
     * SI_JVMOPTIONS, SI_JAVA_MAIN_CLASS and SI_JVMPATH each pair with an empty string and flag 0.
     */
    private static final Integer m_defaultValueIDs[] = { PropertyIDs.SI_ARGS,
        PropertyIDs.SI_CLASSPATH, PropertyIDs.SI_JVMOPTIONS,
        PropertyIDs.SI_JAVA_MAIN_CLASS, PropertyIDs.SI_JVMPATH };
    private static final Object m_defaultValues[] = { "", "", "", "", "" };
    private static final int m_defaultFlags[] = { 0, 0, 0, 0, 0 };
    
    void initialize(IInfoObject infoObj) throws SDKException {
        // The bag and the helper both come from the same info object, so this view and the helper
        // act on one program's properties.
        m_processBag = (PropertyBag) (infoObj.getProcessingInfo().properties());
        m_programHelper = new ProgramInterfaceHelper(infoObj);
        m_programHelper.setDefaultValues(m_defaultValueIDs, m_defaultValues, m_defaultFlags);        
    }

    public String getArgs() {
        return m_programHelper.getArgs();      
    }

    public String getClasspath() {
        // Classpath, JVM options and main class bypass the helper and go straight to the
        // processing-info bag under their own property IDs.
        return m_processBag.getString(PropertyIDs.SI_CLASSPATH);
    }

    public String getJVMArgs() {
        return m_processBag.getString(PropertyIDs.SI_JVMOPTIONS);
    }

    public String getFileName() throws SDKException {
        return m_programHelper.getFileName();
    }

    public String getMainClass() {
        return m_processBag.getString(PropertyIDs.SI_JAVA_MAIN_CLASS);
    }

    public String getWorkingDir() {
        return    m_programHelper.getWorkingDir();
    }

    public void setWorkingDir(String sWorkingDir) {
        m_programHelper.setWorkingDir(sWorkingDir);
    }

    public void setArgs(String sArgs) {
        m_programHelper.setArgs(sArgs);
    }

    public void setClasspath(String sClasspath) {
        // Stores the value as given; its contents are not checked.
        m_processBag.setProperty(PropertyIDs.SI_CLASSPATH, sClasspath);
    }

    public void setJVMArgs(String sJVMArgs) {
        m_processBag.setProperty(PropertyIDs.SI_JVMOPTIONS, sJVMArgs);
    }

    public void setFile(String sFileName) throws SDKException {
        m_programHelper.setFile(sFileName);
    }

    public void setMainClass(String sMainClass) {
        m_processBag.setProperty(PropertyIDs.SI_JAVA_MAIN_CLASS, sMainClass);
    }
    
    public String getUserName() {
        return m_programHelper.getUserName();
    }
    
    public void setPassword(String password) {
        m_programHelper.setPassword(password);
    }
    
    public void setUserName(String userName) {
        m_programHelper.setUserName(userName);
    }
    
    public boolean isPasswordNotEmpty() throws SDKException { 
        return m_programHelper.isPasswordNotEmpty(); 
    }
    
    
    public boolean isPasswordSet()  throws SDKException { 
        return m_programHelper.isPasswordSet();
    }
   
}

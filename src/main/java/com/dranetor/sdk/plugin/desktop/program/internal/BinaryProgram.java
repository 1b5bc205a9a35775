/*
 * Exposes the binary-program settings of an info object by reading and writing its processing-info
 * property bag. After initialize binds the bag and a ProgramInterfaceHelper, the file, arguments,
 * working directory and credentials go through the helper. Environment variables and external
 * dependencies are kept here as property arrays in the same bag. initialize must run before any
 * other method, since every member reads the fields it sets.
 */
package com.dranetor.sdk.plugin.desktop.program.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.plugin.desktop.program.IBinaryProgram;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Iterator;

/**
 * BinaryProgram implements IBinaryProgram.
 * 
 */

class BinaryProgram implements IBinaryProgram {
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.desktop.program.internal.BinaryProgram");

    /**
     * Processing-info bag of the wrapped object; holds the SI_ENV and SI_EXT_DEPS arrays that the
     * methods below read and replace.
     */
    private PropertyBag m_processBag;
    private ProgramInterfaceHelper m_programHelper;
    /**
     * Parallel arrays handed to the helper as defaults, matched by index: index 0 pairs
     * SI_WORKINGDIR with an empty string and flag 0.
     */
    private static Integer m_defaultValueIDs[] = { PropertyIDs.SI_WORKINGDIR };
    private static Object m_defaultValues[] = { "" };
    private static int m_defaultFlags[] = { 0 };

    /**
     * Initialize the object.
     * 
     * @param infoObj IInfoObject.
     */
    void initialize(IInfoObject infoObj) throws SDKException {
        m_processBag = (PropertyBag) (infoObj.getProcessingInfo().properties());
        // Both arrays are created when absent, so the setters can call
        // getItem(...).getPropertyBag() without getting a null item back.
        if (m_processBag.getItem(PropertyIDs.SI_ENV) == null)
            m_processBag.addArray(PropertyIDs.SI_ENV);
        if (m_processBag.getItem(PropertyIDs.SI_EXT_DEPS) == null)
            m_processBag.addArray(PropertyIDs.SI_EXT_DEPS);
        
        m_programHelper = new ProgramInterfaceHelper(infoObj);
        m_programHelper.setDefaultValues(m_defaultValueIDs, m_defaultValues, m_defaultFlags);        
    }
    
    public void addFile(String sFileName) throws SDKException {
        // A file count of zero means setFile has not run yet, so extra files are accepted only
        // after the main one.
        if (m_programHelper.fileSize() == 0)
            throw new IllegalStateException("setFile() should be called first before this can be called");
        m_programHelper.addFile(sFileName);
    }

    public String getArgs() {
        return m_programHelper.getArgs();
    }

    public String[] getEnvironmentVars() {
        PropertyBag envBag = m_processBag.getPropertyBag(PropertyIDs.SI_ENV);
        if (envBag == null)
            return new String[0];
        PropertyArrayHelper envArray = new PropertyArrayHelper(envBag, PropertyIDs.SI_TOTAL);
        String[] rvalue = new String[envArray.size()];
        int index = 0;
        for (Iterator iter = envArray.iterator(); iter.hasNext();) {
            PropertyBag bag = (PropertyBag) iter.next();
            String name = bag.getString(PropertyIDs.SI_NAME);
            String value = bag.getString(PropertyIDs.SI_VALUE);
            // Each element of the SI_ENV array is a bag of SI_NAME and SI_VALUE, joined with '=':
            // name PATH and value /bin give "PATH=/bin".
            rvalue[index++] = name + '=' + value;
        }
        return rvalue;
    }

    public String[] getExternalDependencies() {
        PropertyBag depsBag = m_processBag.getPropertyBag(PropertyIDs.SI_EXT_DEPS);
        if (depsBag == null)
            return new String[0];
        PropertyArrayHelper depsArray = new PropertyArrayHelper(depsBag, PropertyIDs.SI_TOTAL);
        String[] rvalue = new String[depsArray.size()];
        int index = 0;
        // setExternalDependencies stored the elements as plain strings, so each one is cast back
        // directly.
        for (Iterator iter = depsArray.iterator(); iter.hasNext();)
            rvalue[index++] = (String) iter.next();
        return rvalue;
    }

    public String getFileName() throws SDKException {
        return m_programHelper.getFileName();
    }
    
    public String[] getFileNames() throws SDKException {
        return m_programHelper.getFileNames();
    }

    public String getWorkingDir() {
        return m_programHelper.getWorkingDir();
    }

    public void setArgs(String sArgs) {
        m_programHelper.setArgs(sArgs);
    }

    public void setEnvironmentVars(String envp[]) {
        if (envp == null)
            throw new NullPointerException();
        Property envProp = m_processBag.getItem(PropertyIDs.SI_ENV);
        PropertyBag envBag = envProp.getPropertyBag();
        // Old entries are dropped first, so the array ends up holding exactly the entries of envp
        // and none from an earlier call.
        if (!envBag.isEmpty())
            envBag.entrySet().clear();
        LOG.assertTrue(envBag.isEmpty(), "getEnvironmentVars(): enroment virable bag should be empty");
        PropertyArrayHelper envArray = new PropertyArrayHelper(envBag, PropertyIDs.SI_TOTAL); 
        // Adds envp.length empty bag elements at once; the loop then fills them in the same order.
        Property bagProperties[] = envArray.addAll(new Object[envp.length],
                Property.BAG);
        int index = 0;
        for (String envEntry : envp) {
            // Splits at the first '=' only: "A=B=C" gives name A and value "B=C", and "FOO" with
            // no '=' gives name FOO and an empty value, which getEnvironmentVars later returns as
            // "FOO=". A null element throws NullPointerException here.
            int delim = envEntry.indexOf('=');
            String name, value = "";
            if (delim == -1) {
                name = envEntry;
            } else {
                name = envEntry.substring(0, delim);
                value = envEntry.substring(delim+1);
            }
            PropertyBag bag = bagProperties[index++].getPropertyBag();
            bag.setProperty(PropertyIDs.SI_NAME, name);
            bag.setProperty(PropertyIDs.SI_VALUE, value);
        }
    }

    public void setExternalDependencies(String sArgs[]) {
        if (sArgs == null)
            throw new NullPointerException();
        Property depsProp = m_processBag.getItem(PropertyIDs.SI_EXT_DEPS);
        PropertyBag depsBag = depsProp.getPropertyBag();
        // Replaces the existing entries rather than appending to them, as setEnvironmentVars does.
        if (!depsBag.isEmpty())
            depsBag.entrySet().clear();
        LOG.assertTrue(depsBag.isEmpty(), "getEnvironmentVars(): dependencies bag should be empty");
        PropertyArrayHelper depsArray = new PropertyArrayHelper(depsBag, PropertyIDs.SI_TOTAL); 
        // Stores each string directly as an array element, in the given order.
        depsArray.addAll(sArgs, 0);
    }

    public void setFile(String sFileName) throws SDKException {
        m_programHelper.setFile(sFileName);
    }

    public void setWorkingDir(String sWorkingDir) {
        m_programHelper.setWorkingDir(sWorkingDir);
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

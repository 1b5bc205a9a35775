/*
 * Implements the script-program interface by passing each call to a ProgramInterfaceHelper built
 * over the same info object, so the processing properties and files it touches are the object's
 * own. initialize must run before any other method, because until then the helper field is null
 * and every delegating call would throw a NullPointerException.
 */
package com.dranetor.sdk.plugin.desktop.program.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.plugin.desktop.program.IScriptProgram;
import com.dranetor.sdk.properties.internal.PropertyIDs;

class ScriptProgram implements IScriptProgram
{
    private ProgramInterfaceHelper m_programHelper;
    private PropertyBag m_processBag;

    /**
     * These three arrays are read in parallel by setDefaultValues, which uses each key's index to
     * pick its value and flag, so they must stay the same length and order; for example, index 1
     * pairs SI_WORKINGDIR with "" and flag 0.
     */
    private static final Integer[] m_defaultValueIDs = {
        PropertyIDs.SI_ARGS, PropertyIDs.SI_WORKINGDIR
    };
    private static final Object[] m_defaultValues = {
        "", ""
    };
    private static final int[] m_defaultFlags = {
        0, 0
    };

    void initialize(IInfoObject object) throws SDKException
    {
        m_processBag = (PropertyBag)object.getProcessingInfo().properties();
        m_programHelper = new ProgramInterfaceHelper(object);
        // Defaults are written only for IDs absent from the processing bag, so arguments or a
        // working directory already stored on the object are kept.
        m_programHelper.setDefaultValues(m_defaultValueIDs, m_defaultValues, m_defaultFlags);
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.desktop.program.IScriptProgram#getArgs()
     */
    @Override
    public String getArgs()
    {
        return m_programHelper.getArgs();
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.desktop.program.IScriptProgram#getFileName()
     */
    @Override
    public String getFileName() throws SDKException
    {
        // Reads the first entry of the object's SI_FILES property array and returns null when that
        // array is empty.
        return m_programHelper.getFileName();
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.desktop.program.IScriptProgram#setArgs(java.lang.String)
     */
    @Override
    public void setArgs(String newArgs)
    {
        m_programHelper.setArgs(newArgs);
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.desktop.program.IScriptProgram#setFile(java.lang.String)
     */
    @Override
    public void setFile(String filePath) throws SDKException
    {
        // Replaces the first file when the collection has any, otherwise adds one.
        m_programHelper.setFile(filePath);
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.desktop.program.IScriptProgram#getWorkingDir()
     */
    @Override
    public String getWorkingDir()
    {
        return m_programHelper.getWorkingDir();
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.desktop.program.IScriptProgram#setWorkingDir(java.lang.String)
     */
    @Override
    public void setWorkingDir(String workingDir)
    {
        m_programHelper.setWorkingDir(workingDir);
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.desktop.program.IScriptProgram#getUserName()
     */
    @Override
    public String getUserName()
    {
        return m_programHelper.getUserName();
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.desktop.program.IScriptProgram#setPassword(java.lang.String)
     */
    @Override
    public void setPassword(String password)
    {
        m_programHelper.setPassword(password);
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.desktop.program.IScriptProgram#setUserName(java.lang.String)
     */
    @Override
    public void setUserName(String userName)
    {
        m_programHelper.setUserName(userName);
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.desktop.program.IScriptProgram#isPasswordNotEmpty()
     */
    @Override
    public boolean isPasswordNotEmpty() throws SDKException
    {
        // Unlike isPasswordSet, which only checks that the credential property exists, this
        // unpacks the stored value through the bag's string handler and also requires it to be
        // non-empty.
        return m_programHelper.isPasswordNotEmpty();
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.desktop.program.IScriptProgram#isPasswordSet()
     */
    @Override
    public boolean isPasswordSet() throws SDKException
    {
        return m_programHelper.isPasswordSet();
    }

}

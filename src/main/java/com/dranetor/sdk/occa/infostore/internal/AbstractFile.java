package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IFile;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public abstract class AbstractFile implements IFile
{
    
    private String m_actualName;

    /**
     * Gets the name of this file without any appended GUIDs.
     */
    public String getName()
    {
        // The GUID-free name is computed lazily and cached, and it is reset only by
        // setActualName().
        if (m_nameWithoutGuid == null)
        {
            m_nameWithoutGuid = FilenameGUIDHelper.removeGUID(m_actualName);
        }
        return m_nameWithoutGuid;
    }
    
    /**
     * Gets the actual name of this file including any appended GUIDs.
     */
    public String getActualName()
    {
        return m_actualName;
    }

    private String m_nameWithoutGuid = null;

    /**
     * Sets the name of this file.
     */
    protected final void setActualName(String actualName)
    {
        m_actualName = actualName;
        // Clears the cached display name so the next getName() strips the GUID from the new name
        // rather than returning a stale one.
        m_nameWithoutGuid = null;
    }

    private String m_destSubDir;

    public String getDestRelativePath()
    {
        String file;
        // An empty subdirectory is treated like null, so the path never starts with a bare '/'.
        // For example, subdir "a" and name "f.rpt" give "a/f.rpt".
        if (m_destSubDir != null && m_destSubDir.length() > 0)
        {
            file = m_destSubDir + '/' + getActualName();
        }
        else
        {
            file = getActualName();
        }
        return file;
    }

    /**
     * Methods for accessing the destination subdirectory.
     */    
    String getDestSubDir()
    {
        return m_destSubDir;
    }
    
    protected final void setDestSubDir(String destSubDir)
    {   
        m_destSubDir = destSubDir;    
    }

    /**
     * Persists the two values of this file, actualName and destSubDir.
     */
    protected void writeExternal(ObjectOutput output) throws IOException
    {
        // Write the actual name.
        output.writeObject(m_actualName);
        
        // Write the destination directory.
        output.writeObject(m_destSubDir);
    }
    
    protected void readExternal(ObjectInput input) 
        throws IOException, ClassNotFoundException 
    {
        // Read in the fields.
        m_actualName = (String) input.readObject();
        // Fields are read in the same order writeExternal writes them. The cached GUID-free name
        // is not reset here, so a name cached before the read would remain.
        m_destSubDir = (String) input.readObject();       
    }
}

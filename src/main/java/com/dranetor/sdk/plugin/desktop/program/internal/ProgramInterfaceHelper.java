package com.dranetor.sdk.plugin.desktop.program.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFile;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.ILocalFile;
import com.dranetor.sdk.occa.infostore.IRemoteFile;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * InfoObjects in this plugin can contain multiple files, including Script Objects
 * and Executables. These objects completely share know how to handle multiple files,
 * so this Helper object encapsulates that logic and allows them to share it
 */
class ProgramInterfaceHelper
{
    //is it safe to assume that a given program always has a SINGLE
    // file associated to it
    private static final int FILE_INDEX = 0;

    /**
     * Collection of files contained in this object
     */
    private IFiles m_files;
    /**
     * Processing properties such as arguments, user, working directory and the credential key live
     * in this bag, not in the object's own properties.
     */
    private PropertyBag m_processBag;
    private IInfoObject m_object;

    /**
     * Constructor.
     * @param object The Info Object whose File collection this Helper is managing
     */
    ProgramInterfaceHelper(IInfoObject object)
    {
        //this first property is critical to the setDefaultValues method
        m_processBag = (PropertyBag)object.getProcessingInfo().properties();
        // Kept so the file collection can be fetched lazily and the file names read from the
        // object's SI_FILES bag.
        m_object = object;
    }

    /**
     * Sets the file to be invoked by the java script object, replacing the
     * first file if one is already present.
     * @param filePath The full local path to the file to be invoked
     * @throws SDKException
     */
    void setFile(String filePath) throws SDKException
    {
        // Loads the file collection on first use, which may call the server and throw
        // SDKException.
        ensureFiles();
        // With no files present, index 0 does not exist yet, so the path is added rather than
        // replaced.
        if(m_files.size() == 0)
        {
            m_files.addFile(filePath, false);
        }
        else
        {
            //is it safe to assume that a given program always has a SINGLE
            // file associated to it
            m_files.replace(FILE_INDEX, filePath, false);

        }

    }

    /**
     * Counts files in the IFiles collection, which can differ from the SI_FILES names read by
     * getFileName until changes are committed.
     */
    int fileSize() throws SDKException
    {
        ensureFiles();
        return m_files.size();
    }

    void addFile(String filePath) throws SDKException
    {
        ensureFiles();
        m_files.addFile(filePath, false);
    }

    String getFileName() throws SDKException
    {
        // Reads the names from the object's SI_FILES property bag, using SI_NUM_FILES as the count
        // and SI_FILE0 onward as the entries.
        PropertyArrayHelper filesArray = new PropertyArrayHelper((PropertyBag)m_object.properties().getProperties(PropertyIDs.SI_FILES), PropertyIDs.SI_NUM_FILES, PropertyIDs.SI_FILE0);
        if(filesArray.size() > 0){
            return (String)filesArray.get(FILE_INDEX);
        }
        // No files gives null, not an empty string.
        return null;
    }

    String[] getFileNames() throws SDKException
    {
        // Same SI_FILES source as getFileName; an object with no files yields an empty array,
        // never null.
        PropertyArrayHelper filesArray = new PropertyArrayHelper((PropertyBag)m_object.properties().getProperties(PropertyIDs.SI_FILES), PropertyIDs.SI_NUM_FILES, PropertyIDs.SI_FILE0);
        String[] result = new String[filesArray.size()]; 
        for (int i = 0; i < filesArray.size(); i++) {
            result[i] = (String) filesArray.get(i);
        }
        return result;
    }

    /**
     * Sets the argument string to be passed to the script
     * @param newArgs The argument string to be passed to the script
     */
    void setArgs(String newArgs)
    {
        // Replaces any earlier value, unlike setDefaultValues, which only fills missing entries.
        m_processBag.setProperty(PropertyIDs.SI_ARGS, newArgs);
    }

    /**
     * Gets the argument string that will be passed to the java script object
     * @return Return the argument string that will be passed to the java script object
     */
    String getArgs()
    {
        return m_processBag.getString(PropertyIDs.SI_ARGS);
    }

    /**
     * Gets the name of the user that this object will be run as.
     * @return Return the name of the user that this object will be run as.
     */
    String getUserName()
    {
        return m_processBag.getString(PropertyIDs.SI_USER);
    }

    /**
     * Sets the name of the user to be used to invoke this object
     * @param userName The name of the user that this object will be run as
     */
    void setUserName(String userName)
    {
        m_processBag.setProperty(PropertyIDs.SI_USER, userName);
    }

    /**
     * Gets the working directory, if any, of this object
     * @return the working directory, if any, of this object
     */
    String getWorkingDir()
    {
        return m_processBag.getString(PropertyIDs.SI_WORKINGDIR);
    }

    /**
     * Set the working directory of this object. It does NOT mean that the
     * associated file resides in this directory
     * @param workingDir the working directory of this object. It does NOT mean
     * that the associated file resides in this directory
     */
    void setWorkingDir(String workingDir)
    {
        m_processBag.setProperty(PropertyIDs.SI_WORKINGDIR, workingDir);
    }

    /**
     * Set the password that should be used to invoke this object. Must also call
     * {@link #setUserName(String)} to fully set the credentials.
     * @param password The password to invoke this object
     */
    void setPassword(String password)
    {
        //write the password as an encrypted property
        m_processBag.addItem(PropertyIDs.SI_CRED_KEY, password, 25165824);
    }

    /**
     * Iterates through the Object's properties bag, and fills in a reasonable
     * default value for any SI_ID contained in the keys parameter that isn't
     * already set.
     * @param keys A list of SI_IDs whose default value should be set.
     * @param values the default values
     * @param flags Flags associated to the default values
     */
    void setDefaultValues(Integer[] keys, Object[] values, int[] flags)
    {
        // The three arrays are parallel, so values and flags must be at least as long as keys or
        // this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keys.length; i++) {
            Integer id = keys[i];
            // Only absent entries are filled, so a value already stored, even an empty one, is
            // kept.
            if(m_processBag.getItem(id) == null)
                m_processBag.addItem(id, values[i], flags[i]);
        }
    }


    /**
     * Retrieves the file name from the IFile.
     * @param file the IFile to retrieve the file name from
     * @return Return the file name
     */
    static String getFileName(IFile file)
    {
        // Any file that is not an ILocalFile is cast to IRemoteFile, so another IFile type throws
        // ClassCastException.
        if(file instanceof ILocalFile)
        {
            ILocalFile localFile = (ILocalFile)file;
            return localFile.getFile().getName();
        }
        else
        {
            IRemoteFile remoteFile = (IRemoteFile)file;
            return remoteFile.getName();
        }
    }

    /**
     * Returns whether a password has been set for this object.
     * @return Returns true if the password property is present
     */
    boolean isPasswordSet()
    {
        // Only checks presence; an empty password still counts as set.
        Property prop = m_processBag.getItem(PropertyIDs.SI_CRED_KEY);
        return (prop != null);
    }

    /**
     * Returns whether a password has been set and is not an empty string.
     * @return Returns true if the password is set and not empty
     */
    boolean isPasswordNotEmpty()
    {
        Property prop = m_processBag.getItem(PropertyIDs.SI_CRED_KEY);
        StringHandler encrypter = m_processBag.getStringHandler();
        // The stored value is packed, so it is unpacked through the bag's string handler before
        // being compared with the empty string.
        return (prop != null) && (!"".equals(encrypter.unpack((String)prop.getValue())));
    }

    /**
     * Convenience method used to ensure that the collection of files associated to
     * the Script Object contained in this IInfoObject is valid
     * @exception SDKException if the collection of files has not been set and there
     * is an error in retrieving it from the server
     */
    private void ensureFiles() throws SDKException
    {
        // Fetched once and cached, so later calls reuse the same collection.
        if(m_files == null)
        {
            m_files = m_object.getFiles();
        }
    }

}

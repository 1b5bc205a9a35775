/*
 * Represents a schedulable program object and, for the system default object, its global program
 * options. getProgramInterface reads SI_TYPE from the processing-info bag and returns a newly
 * initialized binary, Java or script view bound to this same object, so settings made through that
 * view land in this object's properties. The result of a run is read from the first attached file,
 * which is expected to be remote. Global options and setPassword are guarded by a check on the
 * parent ID.
 */
package com.dranetor.sdk.plugin.desktop.program.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFile;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IRemoteFile;
import com.dranetor.sdk.occa.infostore.internal.AbstractSchedulableObject;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.program.IProgram;
import com.dranetor.sdk.plugin.desktop.program.IProgramGlobal;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.io.OutputStream;
import java.util.Set;

/**
 * Program implements IProgram.
 * 
 */

class Program extends AbstractSchedulableObject implements IProgram, IProgramGlobal {
    private static final ILogger LOG  = LoggerManager.getLogger("com.dranetor.sdk.plugin.desktop.program.internal.Program");
    /**
     * The run output is always taken from position 0 of getFiles().
     */
    private static final int RESULT_FILE_INDEX = 0;

    public void initialize(
            ISecuritySession session,
            IInfoObjects infoObjects,
            ObjectID_Ex id,
            short knd)
            throws SDKException {

        super.initialize(session, infoObjects, id, knd);
        // Sets the machine prog ID to the same string as IProgramPluginBase.PROGID, after base
        // initialization has run.
        setProperty(PropertyIDs.SI_PROGID_MACHINE, "CrystalEnterprise.Program");
    }
    
	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgram#getProgramInterface()
	 */
	public Object getProgramInterface() throws SDKException {
        int  type  = getProgramType();
        Object objReturn = null;
        // Each call builds a new view and nothing is cached, so two calls return distinct objects
        // over the same properties. UNDEFINED (0) throws Unexpected, and any value outside 0 to 3
        // throws UnexpectedValue naming SI_TYPE.
        switch (type) {
        case CeProgramType.BINARY:
            {
                BinaryProgram binProgram = new BinaryProgram();
                binProgram.initialize(this);
                objReturn = binProgram;
            }
            break;
        case CeProgramType.JAVA:
            {
                JavaProgram javaProgram = new JavaProgram();
                javaProgram.initialize(this);
                objReturn = javaProgram;
            }
            break;
        case CeProgramType.SCRIPT:
            {
                ScriptProgram scriptProgram = new ScriptProgram();
                scriptProgram.initialize(this);
                objReturn = scriptProgram;
            }
            break;
        case CeProgramType.UNDEFINED:
            throw new SDKException.Unexpected();
        default:
            throw new SDKException.UnexpectedValue(PropertyIDs.SI_TYPE, type);
        }
        return objReturn;
    }

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgram#getProgramType()
	 */
	public int getProgramType() {
        PropertyBag processBag = (PropertyBag)getProcessingInfo().properties();
        // Reads SI_TYPE from the processing-info bag, the same place setProgramType writes it.
        return processBag.getInt(PropertyIDs.SI_TYPE);
    }

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgram#getResultByteStream()
	 */
	public byte[] getResultByteStream() throws SDKException {
        IRemoteFile remoteFile = getResultFile();
        // Allocates a buffer of the file's reported size and fills it with download, then commits
        // the remote file before returning the bytes.
        byte[] aResult = new byte[(int)remoteFile.getSize()];
        remoteFile.download(aResult);
        remoteFile.commit();
        return aResult;
    }

    private IRemoteFile getResultFile() throws SDKException {
        IFiles files = getFiles();
        // Logged assertions that the object has at least one file and that the first one is
        // remote, made before the index lookup and cast below.
        LOG.assertTrue(files.size() > 0, "getResultByteStream(): File's size must be greated than 0");
        IFile file = (IFile)files.get(RESULT_FILE_INDEX);
        LOG.assertTrue(file instanceof IRemoteFile, "getResultByteStream(): must be a remote file");
        IRemoteFile remoteFile = (IRemoteFile)file;
        return remoteFile;
    }

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgram#writeResult(java.io.OutputStream)
	 */
	public void writeResult(OutputStream out) throws SDKException {
        IRemoteFile remoteFile = getResultFile();
        // Commits only when download returns true; otherwise the remote file is left uncommitted
        // and no error is raised here.
        if (remoteFile.download(out)) {
            remoteFile.commit();
        }
    }

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgram#getResultLength()
	 */
	public long getResultLength() throws SDKException {
        IRemoteFile remoteFile = getResultFile();
        return remoteFile.getSize();
    }

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgram#getResultMIMEType()
	 */
	public String getResultMIMEType() {
        // The same type is returned for every program, whatever its type.
        return "text/plain";
    }

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgram#setProgramType(int)
	 */
	public void setProgramType(int nType) {
        // Accepts only BINARY, JAVA or SCRIPT (1 to 3); 0 and anything above 3 throw
        // IllegalArgumentException before the bag is touched.
        if (nType < CeProgramType.BINARY || nType > CeProgramType.SCRIPT)
            throw new IllegalArgumentException();
        PropertyBag processBag = (PropertyBag)getProcessingInfo().properties();
        processBag.setProperty(PropertyIDs.SI_TYPE, nType);
    }

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgramGlobal#isRunBinaryAndScriptAllowed()
	 */
	public boolean isRunBinaryAndScriptAllowed() throws SDKException {
        // getGlobalOption throws PropertyNotFound when the option is absent, and the stored value
        // must be a Boolean for this cast.
        return ((Boolean)getGlobalOption(PropertyIDs.SI_BINARY_SCRIPT_ALLOWED)).booleanValue();
    }

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgramGlobal#setRunBinaryAndScriptAllowed(boolean)
	 */
	public void setRunBinaryAndScriptAllowed(boolean allowed)
    throws SDKException {
        // Stores the Boolean constants, which is what the is...Allowed getters cast back to.
        setGlobalOption(PropertyIDs.SI_BINARY_SCRIPT_ALLOWED, allowed ? Boolean.TRUE : Boolean.FALSE);
    }

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgramGlobal#isRunJavaAllowed()
	 */
	public boolean isRunJavaAllowed() throws SDKException {
        return ((Boolean)getGlobalOption(PropertyIDs.SI_JAVA_ALLOWED)).booleanValue();
    }

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgramGlobal#setRunJavaAllowed(boolean)
	 */
	public void setRunJavaAllowed(boolean allowed)
    throws SDKException {
        setGlobalOption(PropertyIDs.SI_JAVA_ALLOWED, allowed ? Boolean.TRUE : Boolean.FALSE);
    }

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgramGlobal#isJavaImpersonationUsed()
	 */
	public boolean isJavaImpersonationUsed() throws SDKException {
        return ((Boolean)getGlobalOption(PropertyIDs.SI_JAVA_IMPERSONATE)).booleanValue();
    }

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgramGlobal#setJavaImpersonationUsed(boolean)
	 */
	public void setJavaImpersonationUsed(boolean used)
    throws SDKException {
        setGlobalOption(PropertyIDs.SI_JAVA_IMPERSONATE, used ? Boolean.TRUE : Boolean.FALSE);
    }
	
	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgramGlobal#isGlobalCredentialsEnabled()
	 */
	public boolean isGlobalCredentialsEnabled() throws SDKException {
        return ((Boolean)getGlobalOption(PropertyIDs.SI_ENABLED)).booleanValue();
    }

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgramGlobal#setGlobalCredentialsEnabled(boolean)
	 */
	public void setGlobalCredentialsEnabled(boolean enabled)
    throws SDKException {
        setGlobalOption(PropertyIDs.SI_ENABLED, enabled ? Boolean.TRUE : Boolean.FALSE);
    }

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgramGlobal#getUserName()
	 */
	public String getUserName() throws SDKException {
        // The global user name is kept as a plain property of this system object, unlike the
        // password.
        return (String)getGlobalOption(PropertyIDs.SI_USER);
    }  
    
	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgramGlobal#setUserName(java.lang.String)
	 */
	public void setUserName(String name) throws SDKException {
        setGlobalOption(PropertyIDs.SI_USER, name);
    }
	
	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgramGlobal#setPassword(java.lang.String)
	 */
	public void setPassword(String password) throws SDKException {
		// Applies the same parent check as the other global options, then stores the password
		// under SI_CRED_KEY with the flag value passed to add.
		ensureIsSystemObject(); 
		properties().add(PropertyIDs.SI_CRED_KEY, password, 25165824);
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgramGlobal#isPasswordNotEmpty()
	 */
	public boolean isPasswordNotEmpty() throws SDKException {
        IProperty prop = properties().getProperty(PropertyIDs.SI_CRED_KEY);
        StringHandler encrypter = ((PropertyBag) properties()).getStringHandler();
        // The stored value is passed through the bag's StringHandler unpack before the comparison.
        // A missing property gives false, and so does a value that unpacks to an empty string.
        return  prop != null && !"".equals(encrypter.unpack((String)prop.getValue()));
    }
    
	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgramGlobal#isPasswordSet()
	 */
	public boolean isPasswordSet() throws SDKException {
		// Only checks that SI_CRED_KEY exists. It neither unpacks the value nor checks the parent,
		// so a stored empty password still counts as set.
		return  properties().getProperty(PropertyIDs.SI_CRED_KEY) != null;
	}
    	
    private void ensureIsSystemObject() throws SDKException {
        // Global options apply only to an object whose parent ID equals this fixed value; any
        // other object gets InvalidOperation.
        if (this.getParentID() != 27)
            throw new SDKException.InvalidOperation();
    }

    private Object getGlobalOption(Integer propid) throws SDKException {
        ensureIsSystemObject();
        IProperty prop = properties().getProperty(propid);
        // A missing option raises PropertyNotFound instead of yielding a default.
        if (prop == null) {
            throw new SDKException.PropertyNotFound(propid);
        }
        return prop.getValue();

    }

    private void setGlobalOption(
        Integer propid,
        Object value)
        throws SDKException {

        ensureIsSystemObject();
        // Writes with setProperty to the same property set that getGlobalOption reads, after the
        // same parent check.
        properties().setProperty(propid, value);
    }

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgram#getCorporateCategories()
	 */
	public Set getCorporateCategories() throws SDKException {
        // Delegates unchanged to the base class implementation.
        return super.getCorporateCategories();
    }

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.program.IProgram#getPersonalCategories()
	 */
	public Set getPersonalCategories() throws SDKException {
        return super.getPersonalCategories();
    }
    
    public boolean isUnmanagedDestinationSupported()
    {
    	// Reports true for every program, regardless of type.
    	return true;
    }

}

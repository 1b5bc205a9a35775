/*
 * Stands in as a security session for server-side use, not for a logged-on user. Its only state is
 * a managed "Session" service handle, which it gets from the service manager for one APS and
 * cluster. Both the constructor and readExternal build that handle through init, using a fixed
 * user URI and an empty logon token. The APS and cluster names are read back from the handle,
 * which is why serialization writes just those two names. Many security accessors throw
 * SDKException.Unexpected, and the rest return constants or do nothing.
 */
package com.dranetor.sdk.occa.security.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.collections.EmptyCollections;
import com.dranetor.celib.collections.ISupportObjectLocal;
import com.dranetor.enterprise.ocaframework.AbstractStubHelper;
import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.enterprise.ocaframework.OCAFrameworkException;
import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs._SessionBatchStub;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.ILogonTokenMgr;
import com.dranetor.sdk.occa.security.ISecCacheController;
import com.dranetor.sdk.occa.security.ISecCacheControllerAdmin;
import com.dranetor.sdk.occa.security.ISecRights;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.ISecurityInfoMgr;
import com.dranetor.sdk.occa.security.IUserInfo;
import com.dranetor.sdk.properties.IProperties;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Locale;
import java.util.Map;

class ServerSession implements ISecuritySession, Externalizable, ISupportObjectLocal
{
    // getting our logger
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.security.internal.SecuritySession");

    // handler for the managed session service
    private IManagedService m_handler;
    
    // stores object locals
    private Map m_objectLocals = EmptyCollections.MAP;
    

    
    /**
     * Builds the handle at once and converts any OCAFrameworkException through SDKException.map,
     * so callers only see SDKException.
     */
    ServerSession (String aps, String cluster)
    throws SDKException
	{
        try
        {
        	this.init(aps, cluster);
        }
        catch (OCAFrameworkException ex)
        {
            throw SDKException.map (ex);
        }
	}
    
	/**
	 * Leaves m_handler null until readExternal runs init, so getAPSName, getClusterName,
	 * getSessionID and toString cannot be used before then.
	 */
	public ServerSession()
	{
	  // used by Externalizable
	}
	
	
    /**
     * The write order is APS name, cluster name, then the service manager object, and readExternal
     * must read them back in exactly this order.
     */
    public void writeExternal(ObjectOutput out) throws IOException
    {
    	out.writeUTF(getAPSName());
    	out.writeUTF(getClusterName());
    	// This object is written only to keep the stream in step with readExternal, which reads it
    	// and discards it.
    	out.writeObject(ServiceMgrFactory.getServiceMgr());
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
    	String aps = in.readUTF();
    	String cluster = in.readUTF();
        // this reads an object and ignores it
    	in.readObject();
        try
        {
        	// Builds a fresh handle from the two names rather than restoring one from the stream;
        	// a framework failure is rethrown wrapped in SDKException.Serialization.
        	this.init(aps, cluster);
        }
        catch (OCAFrameworkException ex)
        {
        	throw new SDKException.Serialization(ex);	
        }
    }	
	
    // the name of the APS for a logon connection
    public String getAPSName()
    {
        // Returns the aps value that init passed to the service manager, taken from the handle.
        return m_handler.getAPS();
    }

    public int getAPSVersion()
    throws SDKException
    {
        return 1400;
    }

    /**
     * Returns 1400 whatever majorVersionOnly is, the same value as the no-argument overload and
     * getSDKVersion.
     */
    public int getAPSVersion(boolean majorVersionOnly)
    throws SDKException
    {
        return 1400;
    }

    public String getAPSVersionString()
    throws SDKException
    {
        throw new SDKException.Unexpected();
    }

    public String getClusterName()
    {
        // Comes from the cluster field of the ServerSpec that init built.
        return m_handler.getSvr().getCluster();
    }

    public IRights getRights()
    throws SDKException
    {
        throw new SDKException.Unexpected();
    }

    public IRightsAdmin getRightsAdmin() throws SDKException
    {
        // Throws SDKException.RightsAdmin here, unlike the neighbouring accessors, which throw
        // Unexpected.
        throw new SDKException.RightsAdmin();
    }

    public ILogonTokenMgr getLogonTokenMgr() throws SDKException
    {
        throw new SDKException.Unexpected();
    }


    public ICacheController getSecCache() throws SDKException
    {
        throw new SDKException.Unexpected();
    }

    public ICacheControllerAdmin getSecCacheAdmin() throws SDKException
    {
        throw new SDKException.Unexpected();
    }

    public ISecRights getRightsEx() throws SDKException
    {
        throw new SDKException.Unexpected();
    }

    public ISecRightsAdmin getRightsAdminEx() throws SDKException
    {
        throw new SDKException.Unexpected();
    }

    public ISecCacheController getSecCacheEx() throws SDKException
    {
        throw new SDKException.Unexpected();
    }


    public ISecCacheControllerAdmin getSecCacheAdminEx() throws SDKException
    {
        throw new SDKException.Unexpected();
    }


    public IUserInfo getUserInfo() throws SDKException
    {
        throw new SDKException.Unexpected();
    }

    public String getUserURI()
    {
        // This fixed URI is passed to the service manager in init and also forms the second field
        // of getSessionID.
        return "osca:iiop://;S2SDSCVRY=true";
    }

    public String getLogonToken()
    {
        // The empty token is what init hands to the service manager as the logon token.
        return "";
    }

    public String getSessionToken()
    {
        return "";
    }

    public void logoff()
    {
        // nothing to log off
    }

	public String toString()
	{
        // The value labelled userInfo is the APS name, since this session has no user.
        return "(ServerSession:userInfo=" + this.getAPSName() + ")";
	}
	
	private void init(final String aps, final String cluster) throws OCAFrameworkException
	{
        // The same aps string fills both the first and third ServerSpec arguments. The key "NO_ID"
        // and the service name "Session" select the managed service.
        m_handler = ServiceMgrFactory.getServiceMgr().getManagedService(
                "NO_ID", "Session", new ServerSpec(aps, "aps", aps, cluster),
                getUserURI(), getLogonToken(), new IManagedService.IHelperFactory() {
                    // Each call to makeHelper creates a new helper object.
                    public IManagedService.IStubHelper makeHelper() {
                        return new AbstractStubHelper()
                        {
                            public Object narrow(com.dranetor.thirdparty.org.omg.CORBA.Object obj)
                            {
                                // Hands back the CORBA object unchanged, with no type narrowing.
                                return obj;
                            }
                            // Nothing is released when the service manager gives a stub back.
                            public void release(Object stub) {}
                            public com.dranetor.thirdparty.org.omg.CORBA.Object getService(
                                    String k, ServerSpec spec,
                                    String userURI, String userToken)
                            throws OCAFrameworkException
                            {
                                // Ignores the key, spec, URI and token arguments and returns a new
                                // _SessionBatchStub on every call.
                                return new _SessionBatchStub();
                            }
                        };
                    }
                });
	}
	

    /*
     * @see com.dranetor.celib.collections.ISupportObjectLocal#getObjectLocals()
     */
    public Map getObjectLocals() {
        // Holds EmptyCollections.MAP until setObjectLocals replaces it.
        return m_objectLocals;
    }

    /*
     * @see com.dranetor.celib.collections.ISupportObjectLocal#setObjectLocals(java.util.Map)
     */
    public void setObjectLocals(Map sessionLocals) {
        // Keeps the caller's map reference as given, so later changes the caller makes to that map
        // show through getObjectLocals.
        m_objectLocals = sessionLocals;
        
    }
    
    
    ////////////////////////////////// Dummy methods /////////////////////////////////////
    
    public int getSDKVersion()
    {
        return 1400;
    }

    public String getSessionID()
    {
        StringBuffer sessionID = new StringBuffer ();
        sessionID.append (this.getAPSName ());
        sessionID.append (',');
        sessionID.append (this.getUserURI ());
        sessionID.append (',');
        sessionID.append (this.getLogonToken ());
        sessionID.append (',');
        sessionID.append (this.getClusterName ());
        return sessionID.toString ();
    }

    public String getSessionCUID() throws SDKException
    {
        throw new SDKException.Unexpected();
    }

    public int getSessionFolderID() throws SDKException
    {
        // Always 0, because setSessionFolderID stores nothing.
        return 0;
    }

    public boolean isSessionLoggedOff()
    {
        // The session never reports itself as logged off or expired, since logoff and expire
        // change no state.
        return false;
    }
    public boolean isSessionExpired()
    {
        return false;
    }

    public void setSessionFolderID(int folderID)
    {
        // do nothing
    }

    public boolean isServerLogonSession()
    {

        return false;
    }

    public void expire()
    {
        // do nothing
    }

    public ISecurityInfoMgr getSecurityInfoMgr() throws SDKException
    {
        throw new SDKException.Unexpected();
    }

    public boolean isUserDefaultLocale() throws SDKException {
        throw new SDKException.Unexpected();
    }

    public void setUserDefaultLocale() throws SDKException {
        throw new SDKException.Unexpected();
    }

    public Locale getLocale() throws SDKException {
        throw new SDKException.Unexpected();
    }

    public Locale getSystemLocale() throws SDKException {
        throw new SDKException.Unexpected();
    }

    public void setLocale(Locale value) throws SDKException {
        throw new SDKException.Unexpected();
    }

    public void setSystemLocale(Locale value) throws SDKException {
        throw new SDKException.Unexpected();
    }

    public Locale getEffectivePreferredViewingLocale() throws SDKException {
        throw new SDKException.Unexpected();
    }

    public Map getExecutionInfo() throws SDKException {
        throw new SDKException.Unexpected();
    }

    public String getTrustedToken(String[] inputStrings, String timestampString) throws SDKException {
        throw new SDKException.Unexpected();
    }

    public IProperties getSystemInfoProperties() throws SDKException {
        throw new SDKException.Unexpected();
    }

    public byte[] getSessionKey() {
        
        // There is no session key, so callers get null.
        return null;
    }
    
    public long getTimeOffset() throws SDKException {
        throw new SDKException.Unexpected();
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.occa.security.ISecuritySession#getClientTypeCUID()
     */
    public String getClientTypeCUID() throws SDKException {
        throw new SDKException.Unexpected();
    }
}

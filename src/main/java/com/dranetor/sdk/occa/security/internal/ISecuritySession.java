package com.dranetor.sdk.occa.security.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.ILogonTokenMgr;
import com.dranetor.sdk.occa.security.ISecCacheController;
import com.dranetor.sdk.occa.security.ISecCacheControllerAdmin;
import com.dranetor.sdk.occa.security.ISecRights;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.ISecurityInfoMgr;
import com.dranetor.sdk.occa.security.IUserInfo;
import com.dranetor.sdk.properties.IProperties;

import java.util.Locale;
import java.util.Map;

/**
 * This is the interface for the security session object 
 * returned by the login operations.  The methods on this
 * object are for internal use only.
 * 
 * @exclude
 */
public interface ISecuritySession
{
    /**
     * Constants that represent the various versions of the APS in use.
     */
    public final static int APSVersion9_0  = 900;
    /**
     * The version constants follow the pattern major times 100 plus minor times 10, for example
     * 11.5 gives 1150.
     */
    public final static int APSVersion10 = 1000;
    /**
     * 11 gives 1100.
     */
    public final static int APSVersion11 = 1100;
    /**
     * 11.5 gives 1150, which keeps numeric order between 1100 and 1200.
     */
    public static final int APSVersion11_5 = 1150;
    /**
     * 12 gives 1200.
     */
    public final static int APSVersion12 = 1200;
    /**
     * 14 gives 1400, the same value as CURRENT_VERSION below. Change the two together.
     */
    public final static int APSVersion14 = 1400;
    
    /**
     * Constant that represents the current version of the SDK, 
     * that is, the most up to date version of the SDK.
     */
    public final static int CURRENT_VERSION = 1400;

    /**
     * Gets the name of the cluster associated with this session.
     * 
     * @return	the cluster name
     */
    public String getClusterName();

    /**
     * Gets the IRights object.
     * 
     * @exclude
     */
    public IRights getRights() throws SDKException;

    /**
     * Gets the IRightsAdmin object.
     * 
     * @exclude
     */
    public IRightsAdmin getRightsAdmin() throws SDKException;

    /**
     * Gets the ISecRights object.
     * 
     * @exclude
     */
    public ISecRights getRightsEx() throws SDKException;

    /**
     * Gets the ISecRightsAdmin object.
     * 
     * @exclude
     */
    public ISecRightsAdmin getRightsAdminEx() throws SDKException;

    /**
     * Gets the pointer to the logon token manager for the system.  From here, valid
     * logon tokens can be created.
     * 
     * @exclude
     */
    public ILogonTokenMgr getLogonTokenMgr() throws SDKException;

    /**
     * Get the ICacheController object associated with this session.
     * Will error if called on server-side version of ISecuritySession.
     * 
     * @exclude
     */
    public ICacheController getSecCache() throws SDKException;

    /**
     * Get the ICacheControllerAdmin object associated with this session.
     * Will error if called on server-side version of ISecuritySession.
     * 
     * @exclude
     */
    public ICacheControllerAdmin getSecCacheAdmin() throws SDKException;

    /**
     * Get the ISecCacheController object associated with this session.
     * Will error if called on server-side version of ISecuritySession.
     * 
     * @exclude
     */
    public ISecCacheController getSecCacheEx() throws SDKException;

    /**
     * Get the ISecCacheControllerAdmin object associated with this session.
     * Will error if called on server-side version of ISecuritySession.
     * 
     * @exclude
     */
    public ISecCacheControllerAdmin getSecCacheAdminEx() throws SDKException;

    /**
     * Gets the pointer to the user information object for the current session.
     * 
     * @exclude
     */
    public IUserInfo getUserInfo() throws SDKException;

    /**
     * Gets the URI of the currently logged in user. This is just the SI_ID.
     * SI_ID is distinct among all of the objects in an Enterprise system.
     * 
     * @exclude
     */
    public String getUserURI();

    /**
     * Gets the logon token corresponding to this session.
     * 
     * @return String	the logon token or null.
     */
    public String getLogonToken();

    /**
     * Gets the session token corresponding to this session.
     * 
     * @return String	the session token or null.
     */
    public String getSessionToken();

    /**
     * Gets the SessionID (the unique URI representation of the session from the current user's perspective).
     * 
     * @return String	the session id
     */
    public String getSessionID();

    /**
     * Gets the current users CUID..
     * 
     * @exclude
     */
    public String getSessionCUID() throws SDKException;

    /**
     * Indicates the offset in milliseconds between the server time and the client time
     * the timezone difference is subtracted out. So there should be no more than
     * the few seconds of network lag can affect the time reliable enough.
     * 
     * @return	the offset time.
     * @throws	SDKException
     */
    public long getTimeOffset() throws SDKException;

    /**
     * Gets the current default client type cuid for logon purposes that value was 
     * set on the CMS at connection time, i.e. when Connect() was called..
     * 
     * An empty value "" will be returned if the logon happened on an older aps.
     * 
     * @exclude
     */
    public String getClientTypeCUID() throws SDKException;

    /**
     * Logs off and ends the current session. When the user logs off through this method, any
     * session-related COM objects that have not been explicitely deleted by the user will also
     * be deleted. However, logon tokens generated by this session will not be removed from the
     * server--they are persisted based on their ttl. The underlying sockets connections are 
     * closed and the associated resources released.
     */
    public void logoff();

    /**
     * Gets the SI_ID of the current session folder.
     * 
     * @return	the id
     * @throws	SDKException	 
     */
    public int getSessionFolderID() throws SDKException;

    /**
     * Sets the SI_ID of the folder for the current session. 
     * Should be for internal use only.  The folderID must be related to the 
     * current session's user.  The getSessionFolderID method will always return
     * this folderID after calling this method.  However, if a folderID is 
     * not explicitly set with this method, the folder getSessionFolderID will
     * return the user's default folder.  Note that the folerId parameter is set to
     * zero to unset it.
     * 
     * @exclude
     */
    public void setSessionFolderID(int folderID);
    
    /**
     * Indicates whether this session is on a server (as opposed to a client).
     * 
     * @return	true if this session is on a server side, false otherwise.
     */
    public boolean isServerLogonSession();

    /**
     * Indicates whether this session is set to being logged off.
     * 
     * @return	true if logged off, false otherwise.
     */
    public boolean isSessionLoggedOff();

    /**
     * Indicates whether this session has expired.
     * 
     * @return	true if this session has expired, false if not.
     */
    public boolean isSessionExpired();

    /**
     * Force the session to expire.
     * 
     */
    public void expire();

    /**
     * <p>
     * Returns an internal object used to provide an object-based interface to the
     * underlying user's security and accounts.
     * </p>
     */
    public ISecurityInfoMgr getSecurityInfoMgr() throws SDKException;

    /**
     * Canonical method for determining if the current user is using the server defaults or their personal locale.
     * This method should be used in favor of comparing the given locales. 
     * For Internal Use Only
     * 
     * @throws SDKException	 
     */
    public boolean isUserDefaultLocale() throws SDKException;

    /**
     * Set the user's to use the default server settings.
     * For Internal Use Only
     * 
     * @throws SDKException	 
     */
    public void setUserDefaultLocale() throws SDKException;

    /**
     * Returns the user's effective locale as used in the session, this method will return the
     * default server locale if the session is set to use defaults. To obtain the user's current 
     * locale setting, use getLocale().
     * For Internal Use Only
     * 
     * @return The locale in use for this session. 
     * @throws SDKException	 
     */
    public Locale getEffectivePreferredViewingLocale() throws SDKException;

    /**
     * Returns information about the current process, such as the Process ID.
     * 
     * @return	Map A map storing the process information returned by the CMS.
     * @throws	SDKException	 
     */
    public Map getExecutionInfo() throws SDKException;
    
	
	/**
	 * Gets a trusted token for this user. 
	 * A trusted token is an encrypted token that provides temporary implicit trust from this server to another.
	 * The other server must have implicit trust defined and a signature verifier must be defined for this server.
	 * 
	 * @param inTrustedIDs	A list of CMS or hostnames that are trusted by this server.
	 * @param objectID			The ID of the object in the info store.
	 * @return	A valid encrypted and signed trusted token for this user.
	 * 
	 * @throws SDKException
	 */
    public String getTrustedToken(String[] inTrustedIDs, String objectID) throws SDKException;
    
    /**
     * Returns information about the system environment, such as the APS data.
     * 
     * @return	IProperties the collection of system values.
     * @throws	SDKException	 
     */
    public IProperties getSystemInfoProperties() throws SDKException;
    
    /**
     * FOR INTERNAL USE ONLY.
     * @return the session key
     */
    public byte[] getSessionKey();

    /**
     * This is a convenience method that returns the locale in use for this session.
     * For Internal Use Only
     * 
     * @return The locale in use for this session. 
     * @throws SDKException	 
     */
    public Locale getLocale() throws SDKException;

    /**
     * This is a convenience method that returns the locale in use for the platform audience 
     * that allows the platform audience general inquiry to access to the value with no SDK localization 
     * overhead ( such as translation to and from system locale ) to process the values.
     * 
     * @return The locale in use for this session. 
     * @throws SDKException	 
     */
    public Locale getSystemLocale() throws SDKException;

    /**
     * This is a convenience method that sets the locale in use for this session.
     * For Internal Use Only
     * 
     * @throws SDKException	 
     */
    public void setLocale(Locale inData) throws SDKException;

    /**
     * This is a convenience method that sets the system locale in use for this session.
     * For Internal Use Only
     * 
     * @throws SDKException	 
     */
    public void setSystemLocale(Locale inData) throws SDKException;

	/*
     * For internal use only
     */
    public String getAPSName();
	
	/*
     * For internal use only
     */
    public int getAPSVersion() throws SDKException;
    
    /*
     * For internal use only
     */
    public  int getAPSVersion(boolean refresh ) throws SDKException;

	/*
     * For internal use only
     */
    public String getAPSVersionString() throws SDKException;

    /**
     * Gets the SDK numerical version.
     * @return 	The canonical SDK Numerical version.
     */
    public int getSDKVersion();
}

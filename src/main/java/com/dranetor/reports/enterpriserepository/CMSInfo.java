package com.dranetor.reports.enterpriserepository;

import java.util.Locale;
import java.util.TimeZone;

import org.apache.log4j.Logger;

/**
 * This object is a facet that provides an interface to a subset of the functionality of an EnterpriseRepositorySession.  
 * The set of functionality enabled by a session of this class is read only operations against an EnterpriseRepositorySession object.
 */
final class CMSInfo implements ICMSInfo
{
	private static final Logger logger			= Logger.getLogger("com.dranetor.reports.enterpriserepository.CMSInfo");
	
	private static final int INVALID_USER_ID = -1;
    private static final int INVALID_ENTERPRISE_VERSION = -1;

    /**
     * Null after dispose, which makes isConnected false; every lazy getter below asserts a
     * connection before reaching the server.
     */
    private EnterpriseRepositorySession enterpriseRepositorySession				= null;
    // cache invariants in this object
    private String	userName				= null;
    private String	cmsName					= null;
    private String	authentication			= null;
    private String	userDescription			= null;
    /**
     * INVALID_USER_ID (-1) marks the cached id as unloaded, so a server that really returned -1
     * would be fetched again on every call.
     */
    private int		userID					= INVALID_USER_ID;
    private TimeZone userTimeZone			= null;
    private Locale userLocale				= null;
    private String	logonToken              = null;
    private int    enterpriseVersion = INVALID_ENTERPRISE_VERSION;

    /**
     * Construct from a regular enterprise session.
     *
     * @param entRepositorySession  the parent session that this is only a facet of.
     * @param uName                 the user name to use in login, may be qualified with the domain.
     * @param pwd                   the password
     * @param cms                   the cms name
     * @param auth                  the cms authentication type
     */
    CMSInfo(EnterpriseRepositorySession entRepositorySession, String uName, String pwd, String cms, String auth)
    {
        // Checked only when assertions are enabled; with them off, a null session is stored and
        // fails on first use.
        assert(entRepositorySession != null && entRepositorySession.isConnected());
        enterpriseRepositorySession = entRepositorySession;
        userName = uName;
        cmsName = cms;
        authentication = auth;
    }
    
    /**
     * Construct from an already constructed enterprise session that used a logon token.
     *
     * @param entRepositorySession  the parent session the facet is built from.
     * @param token                 the logon token used by the parent.
     */
    CMSInfo(EnterpriseRepositorySession entRepositorySession, String token)
    {
    	assert(entRepositorySession != null && entRepositorySession.isConnected());
        enterpriseRepositorySession = entRepositorySession;
        logonToken = token;
    }
    
    /**
     * Construct from a regular enterprise session, obtaining user information from the parent session.
     *
     * @param entRepositorySession  the parent session that this is only a facet of.
     */
    CMSInfo(EnterpriseRepositorySession entRepositorySession)
    {
    	assert(entRepositorySession != null && entRepositorySession.isConnected());
        enterpriseRepositorySession = entRepositorySession;
    }

    /* (non-Javadoc)
	 * @see com.dranetor.reports.enterpriserepository.ICMSInfo#getEnterpriseRepositorySession()
	 */
    @Override
	public IEnterpriseRepositorySession getEnterpriseRepositorySession() { return enterpriseRepositorySession; }

    /**
     * Signal this object to clean up all its info and to sever loose the parent session. 
     */
    void dispose()
    {
    	// Order does not matter here because every step only clears fields; the session reference
    	// goes last so nothing can reload through it.
    	cleanUserInfo();
        logonToken				= null;
        enterpriseVersion		= INVALID_ENTERPRISE_VERSION;
        cmsName					= null;
        enterpriseRepositorySession = null;
    }

    /**
     * Clean up all cache user information. 
     */
    void cleanUserInfo()
    {
        // Resets every field that initUserInfo fills, so any one getter finding null triggers a
        // reload of the whole group.
        userName		= null;
        authentication	= null;
        userDescription	= null;
        userID			= INVALID_USER_ID;
        userTimeZone	= null;
        userLocale		= null;
    }

    /**
     * Forces spontaneous loading of the logon token from the associated server.
     * 
     * @throws EnterpriseException Generally if the session has expired.
     */
    private void initLogonToken() throws EnterpriseException
    {
        // Cleared before the call so a failed load leaves no stale token cached behind the
        // rethrown exception.
        logonToken = null;
        assert(isConnected());
        try
        {
            logonToken = enterpriseRepositorySession.getLogonToken();
        }
        catch(EnterpriseException e)
        {
        	if( logger.isDebugEnabled() )
        		logger.debug("unable to get logon token", e);
            logonToken = null;
            throw e;
        }
    }

    /**
     * Actively loads the user information from the server into this object.
     *
     * @throws EnterpriseException  this would be thrown if the remote session has lost information.
     */
    private void initUserInfo() throws EnterpriseException
    {
        // All user fields are loaded together; a failure partway through clears them all again, so
        // the cache is either full or empty.
        cleanUserInfo();
        assert(isConnected());
        try
        {
            userName = enterpriseRepositorySession.getUserName();
            userID = enterpriseRepositorySession.getUserID();
            userDescription = enterpriseRepositorySession.getUserDescription();
            authentication = enterpriseRepositorySession.getAuthentication();
            userTimeZone = enterpriseRepositorySession.getTimeZone();
            userLocale = enterpriseRepositorySession.getLocale();
        }
        catch(EnterpriseException e)
        {
        	if( logger.isDebugEnabled() )
        		logger.debug("unable to get user info", e);
            cleanUserInfo();
            throw e;
        }
    }

    /**
     * Loads the cms name and the version together; on failure the name is cleared, and the version
     * stays -1 unless it was already read.
     */
    private void initCMSInfo() throws EnterpriseException
    {
        cmsName = null;
        enterpriseVersion = INVALID_ENTERPRISE_VERSION;
        assert(isConnected());
        try
        {
            cmsName = enterpriseRepositorySession.getCMSName();
            enterpriseVersion = enterpriseRepositorySession.getEnterpriseVersion();
        }
        catch(EnterpriseException e)
        {
        	if( logger.isDebugEnabled() )
        		logger.debug("unable to get cms name", e);
            cmsName = null;
            throw e;
        }
    }

    /* (non-Javadoc)
	 * @see com.dranetor.reports.enterpriserepository.ICMSInfo#getLogonToken()
	 */
    @Override
	public String getLogonToken() throws EnterpriseException
    {
        // The first call goes to the server; after that the cached token is returned until dispose
        // clears it.
        if(logonToken != null) return logonToken;
        initLogonToken();
        return logonToken;
    }

    /* (non-Javadoc)
	 * @see com.dranetor.reports.enterpriserepository.ICMSInfo#getUserName()
	 */
    @Override
	public String getUserName() throws EnterpriseException
    {
        // Each user getter reloads all user fields when its own field is unset, so a null value
        // from the server causes a round trip on every call.
        if(userName != null) return userName;
        initUserInfo();
        return userName;
    }

    /* (non-Javadoc)
	 * @see com.dranetor.reports.enterpriserepository.ICMSInfo#getAuthentication()
	 */
    @Override
	public String getAuthentication() throws EnterpriseException
    {
        if(authentication != null) return authentication;
        initUserInfo();
        return authentication;
    }

    /* (non-Javadoc)
	 * @see com.dranetor.reports.enterpriserepository.ICMSInfo#getLocale()
	 */
    @Override
	public Locale getLocale() throws EnterpriseException
    {
        if(userLocale != null) return userLocale;
        initUserInfo();
        return userLocale;
    }

    /* (non-Javadoc)
	 * @see com.dranetor.reports.enterpriserepository.ICMSInfo#getTimeZone()
	 */
    @Override
	public TimeZone getTimeZone() throws EnterpriseException
    {
        if(userTimeZone != null) return userTimeZone;
        initUserInfo();
        return userTimeZone;
    }

    /* (non-Javadoc)
	 * @see com.dranetor.reports.enterpriserepository.ICMSInfo#getUserDescription()
	 */
    @Override
	public String getUserDescription() throws EnterpriseException
    {
        if(userDescription != null) return userDescription;
        initUserInfo();
        return userDescription;
    }

    /* (non-Javadoc)
	 * @see com.dranetor.reports.enterpriserepository.ICMSInfo#getUserID()
	 */
    @Override
	public int getUserID()  throws EnterpriseException
    {
        // Uses the -1 sentinel instead of null because the field is a primitive int.
        if(userID != INVALID_USER_ID) return userID;
        initUserInfo();
        return userID;
    }

    /* (non-Javadoc)
	 * @see com.dranetor.reports.enterpriserepository.ICMSInfo#getCMSName()
	 */
    @Override
	public String getCMSName() throws EnterpriseException
    {
        if(cmsName != null) return cmsName;
        initCMSInfo();
        return cmsName;
    }

    /* (non-Javadoc)
	 * @see com.dranetor.reports.enterpriserepository.ICMSInfo#getEnterpriseVersion()
	 */
    @Override
	public int getEnterpriseVersion() throws EnterpriseException
    {
        // A version of -1 from the server is treated as not loaded and is fetched again on every
        // call.
        if(enterpriseVersion != INVALID_ENTERPRISE_VERSION) return enterpriseVersion;
        initCMSInfo();
        return enterpriseVersion;
    }

    /* (non-Javadoc)
	 * @see com.dranetor.reports.enterpriserepository.ICMSInfo#setLocale(Locale)
	 */
    @Override
	public void setLocale(Locale newLocale) throws EnterpriseException
    {
        assert(isConnected());
        // The session is updated first, so if it throws, the cached locale keeps its old value.
        enterpriseRepositorySession.setLocale(newLocale);
        userLocale = newLocale;
    }

    /* (non-Javadoc)
	 * @see com.dranetor.reports.enterpriserepository.ICMSInfo#isConnected()
	 */
    @Override
	public boolean isConnected()
    {
    	// Both checks are needed: dispose nulls the reference, and the parent session can also
    	// disconnect by itself.
    	return enterpriseRepositorySession != null && enterpriseRepositorySession.isConnected();
    }
    
}

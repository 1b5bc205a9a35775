package com.dranetor.sdk.plugin.authentication.secwinad.internal;

import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Internal plugin parameters 
 */
public class SecWinADParameters {

    public static final int SI_AVAIL      			= PropertyIDs.SI_AVAIL;
    public static final int SI_DEFAULT_DOMAIN  		= PropertyIDs.SI_DEFAULT_DOMAIN;
    public static final int SI_SSO_ENABLED      	= PropertyIDs.SI_SSO_ENABLED;
    public static final int SI_KERBEROS_ENABLED   	= PropertyIDs.SI_KERBEROS_ENABLED;
    public static final int SI_CACHE_SECCONTEXT   	= PropertyIDs.SI_CACHE_SECCONTEXT;
    public static final int SI_SERVER_SSPI_SPN 		= PropertyIDs.SI_SERVER_SSPI_SPN;

    /**
     * Initialization parameters
     * Local copy of the IProperties object, for easy retrieval.
     * This mirrors the parameters of the given auth type.
     * SI Properties for the plugin configuration stored in the CMS
     */
    public int      m_AVAIL = 0;
    public String   m_DEFAULT_DOMAIN;
    public boolean  m_SSO_ENABLED;
    public boolean  m_KERBEROS_ENABLED;
    public boolean  m_CACHE_SECCONTEXT;
    public String   m_SERVER_SSPI_SPN;
    public int      m_SSO_VENDOR = 0; // 0 indicates not complete
     
	/**
	 * Returns a value indicating whether or not all of the CMS parameters have been read in.  
	 * @return Returns true iff all CMS parameters have been loaded
	 */
	public boolean isInitialized() {
		// Availability must be between -1 and 1, and the domain and the SPN must both be set; the
		// cache and Kerberos flags are not checked.
		return -1 <= m_AVAIL && m_AVAIL <= 1 && null != m_DEFAULT_DOMAIN && null != m_SERVER_SSPI_SPN;
	}
	
	/**
	 * Returns a value indicating whether or not all of the SSO parameters have been read in.  
	 * @return Returns true iff all SSO parameters have been loaded
	 */
	public boolean areSSOParamsComplete() 
	{
		// Zero means the SSO settings are not complete, so only a nonzero vendor makes this return
		// true.
		return 0 != m_SSO_VENDOR; 
	}
      
}

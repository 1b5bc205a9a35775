/*
 * Carries the Kerberos single sign-on settings for an LDAP login and falls back to a disabled
 * state when they are incomplete. The constructor starts from defaults. Callers then fill the
 * public fields and call verifyKerberosSettings, which resets them if Kerberos is on but the realm
 * or SPN is null.
 */
package com.dranetor.sdk.plugin.authentication.ldap.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

/**
 *  Class used for checking all parameters related to Kerberos SSO through LDAP
 *
 */
public class LDAPKerberosParameters {
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.authentication.ldap.internal.LDAPKerberosParameters");

    public int m_AVAIL = 0;
    public String SI_DEFAULT_REALM;
    public boolean m_KERBEROS_ENABLED;
    public boolean m_CACHE_SECCONTEXT;
    public String m_SERVER_SSPI_SPN;
    
    public LDAPKerberosParameters() {
        setKerberosDefaultSettings();
    }
    
    /**
     * Only null counts as missing here: an empty realm or SPN passes the check and leaves Kerberos
     * enabled.
     */
    public void verifyKerberosSettings()
    {
    	//disable kerberos if the SI_DEFAULT_REALM or the SPN is null.
        if (m_KERBEROS_ENABLED && (SI_DEFAULT_REALM==null|| m_SERVER_SSPI_SPN == null)) {
                LOG.error("LDAP Kerberos wasn't set up correctly inside CMS. LDAP Kerberos authentication has been disabled for this login.");
                setKerberosDefaultSettings();
        }
    }
    
    /**
     * Resets only these three fields; m_AVAIL and m_CACHE_SECCONTEXT keep whatever values they
     * had.
     */
    private void setKerberosDefaultSettings() {
        m_KERBEROS_ENABLED    = false;
        SI_DEFAULT_REALM      = "";
        m_SERVER_SSPI_SPN     = "";
    }
    
}

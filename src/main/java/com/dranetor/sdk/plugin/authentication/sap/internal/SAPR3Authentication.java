package com.dranetor.sdk.plugin.authentication.sap.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.AbstractSecurityPlugIn;
import com.dranetor.sdk.occa.security.internal.ISecurityPlugIn;
import com.dranetor.sdk.properties.IProperties;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

public class SAPR3Authentication extends AbstractSecurityPlugIn implements ISecurityPlugIn
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.authentication.sap.internal.SAPR3Authentication");

    /**
     * Status values returned to the security framework; the error codes are hexadecimal, for
     * example 0x2900 is 10496.
     */
    private static final int SSEC_STATUS_GRANTED = 2;
    private static final int SSEC_STATUS_CONTINUE_NEEDED = 1;
    private static final int SSEC_STATUS_OK = 0;
    private static final int SSEC_ERR_NOT_SUPPORTED = 0x2901;
    private static final int SSEC_ERR_FAILED = 0x2900;
    private static final int SSEC_ERR_DENIED = 0x2907;

    // Constants to help determine how to parse the domainandname credentials data
    private static final String MYSAPLOGONTICKET = "LOGONTICKET:";
    private static final String SCHEDULEWITHSSO = "SCHEDULEWITHSSO:";
    private static final String RFCHANDLELOGON = "RFCHANDLE:";
    private static final String PREVALIDATED = "PREVALIDATED:";
    private static final String OBJECT_SEPARATOR = ";";

    // Shared plugin settings such as the default system and SNC settings
    private SAPR3GlobalState g_objSAPGlobalState = new SAPR3GlobalState();

    /**
     * The plugin wants the parameters to be sent to it. 
     * 
     * @return true
     */

    public boolean needParams()
    {
        return true;
    }

   
    /**
     * Builds one connection string from the credentials and writes it as UTF-8 followed by a zero
     * byte. It returns CONTINUE_NEEDED on success. A null domainAndName is denied before any other
     * check.
     */
    public int startLogin(String domainAndName, String in_sPassword, String serverName, OutputStream out) throws SDKException
    {
        if (LOG.isDebugEnabled())
            LOG.debug("Using secSAPR3: startLogin");
        int retStatus = SSEC_ERR_FAILED;
        String l_sConnection = null;
        if (domainAndName == null)
        {
            return SSEC_ERR_DENIED;
        }
        // These prefix checks come before the length check, so prefixed input longer than 20
        // characters still hits the disabled-feature error instead of being treated as a ticket.
        if (domainAndName.startsWith(SCHEDULEWITHSSO))
        {
            retStatus = SSEC_ERR_DENIED;
            if (LOG.isDebugEnabled())
                LOG.debug("secSAPR3: Schedule time Single Sign-On is not available in the current build of the SAP security plug-in.");
            // ThrowException is expected to throw here, so the status value set above is not
            // returned on this path.
            SAPR3Error.ThrowException(SAPR3Error.IDS_INFO_SCHEDULE_SSO_DISABLED, null, null);
        }
        else if (domainAndName.startsWith(RFCHANDLELOGON))
        {
            retStatus = SSEC_ERR_DENIED;
            SAPR3Error.ThrowException(SAPR3Error.IDS_INFO_RFC_CALLBACK_DISABLED, null, null);
            if (LOG.isDebugEnabled())
                LOG.debug("secSAPR3: RfcHandle Logon is not available in the current build of the SAP security plug-in.");
        }        
        else if (domainAndName.length() > 20)
        {
            // Long input is treated as a mySAP.com logon ticket
            String l_sSubSystem =  in_sPassword;
            if(l_sSubSystem == null || l_sSubSystem.length() == 0)
            {
                //If no subsystem is specified, the subsystem is null - choose a default system.
                l_sSubSystem = g_objSAPGlobalState.getDefaultLogicalSystem();
                if(l_sSubSystem == null || l_sSubSystem.length() == 0)
                { 
                    retStatus = SSEC_ERR_FAILED;
                    l_sSubSystem = null;
                    SAPR3Error.ThrowException(SAPR3Error.IDS_ERROR_NO_DEFAULT_SYSTEM, null, null);
                }
            }
            if(l_sSubSystem !=null && l_sSubSystem.length() > 0)
            {
                // The result has the form LOGONTICKET:<subsystem>;<ticket>.
                l_sConnection = MYSAPLOGONTICKET;
                l_sConnection += l_sSubSystem;
                l_sConnection += OBJECT_SEPARATOR;
                l_sConnection += domainAndName;
                if (LOG.isDebugEnabled())
                    LOG.debug("secSAPR3: Attempting to logon using mySAP.com Logon Ticket for system: " + l_sSubSystem);
                retStatus = SSEC_STATUS_OK;
            }
                
        }
        else
        {
            
            // Parse out the SID, client(if any), and name sections.
            SAPR3Helpers.SecSAPR3Object l_objectId = new SAPR3Helpers.SecSAPR3Object(domainAndName);

            // Validate lengths of sections, if they are not null.
            String l_sSID = l_objectId.getSID();
            String l_sUser = l_objectId.getUser();
            String l_sClient = l_objectId.getClient();
            String l_sPasswd = in_sPassword;
            // The system ID and client may be absent, but when present they must be exactly 3
            // characters each. The user must be 1 to 12 characters and the password must not be
            // empty.
            boolean l_bSuccess = validateSAPCredentialLengths(l_sSID, l_sClient, l_sUser, l_sPasswd);
            if (l_bSuccess)
            {
                // If a system isn't explicitly specified, use the default system, or
                // else pass along a value that doesn't match any known system.
                if (l_sSID == null)
                {
                    l_sSID = g_objSAPGlobalState.getDefaultSystem();
                    if (l_sSID == null || l_sSID.length() == 0)
                        l_sSID = "&$(";
                }
                // If a matching client wasn't explicitly specified, do the same
                if (l_sClient == null)
                {
                    l_sClient = g_objSAPGlobalState.getDefaultClient();
                    if (l_sClient == null || l_sClient.length() == 0)
                        l_sClient = "%^$";
                }
                // Process results and create credential string
                l_bSuccess = (l_sSID == null || l_sClient == null) ? false : true;
                if (l_bSuccess)
                {
                    // Pass along the credential and SAP user names
                    SAPR3Helpers.Credential l_objCredential = new SAPR3Helpers.Credential(l_sSID.toUpperCase(Locale.ROOT),
                                                                                          l_sClient,
                                                                                          l_sUser.toUpperCase(Locale.ROOT),
                                                                                          l_sPasswd);
                    l_sConnection = l_objCredential.getObjectId();

                    String l_sUserId = l_objectId.getObjectId();
                    if (LOG.isDebugEnabled())
                        LOG.debug("secSAPR3: Attempting to log on as " + l_sUserId);
                }
            }
            // Make sure we succeeded.
            if (!l_bSuccess)
            {
                retStatus = SSEC_ERR_FAILED;
                String[] arr = new String[1];
                arr[0] = new String(domainAndName);
                SAPR3Error.ThrowException(SAPR3Error.IDS_LOGON_ERROR_CREDENTIAL_FORMAT, arr, null);
            }
        }
        // An empty connection string reaches this point only if an earlier ThrowException returned
        // normally.
        if (l_sConnection != null && l_sConnection.length() > 0)
        {
            try
            {
                byte[] encBytes = l_sConnection.getBytes("UTF-8");
                out.write(encBytes);
                // The terminating zero byte marks where the connection string ends for the reader.
                out.write(0); // need this to denote end of connection

                if (LOG.isDebugEnabled())
                    LOG.debug("secSAPR3 writing connection string out: " + encBytes);
                retStatus = SSEC_STATUS_CONTINUE_NEEDED;
            }
            catch (IOException e)
            {
                throw new SDKException.Unexpected(e);
            }
        }
        else
        {
            retStatus = SSEC_ERR_FAILED;
            SAPR3Error.ThrowException(SAPR3Error.IDS_LOGON_ERROR_NO_CREDENTIALS, null, null);
        }
        return retStatus;
    }

    /**
     * Logon completes in a single step, so any call here is reported as an internal error.
     */
    public int continueLogin(byte[] inBuffer, OutputStream outBuffer) throws SDKException
    {
        if (LOG.isDebugEnabled())
            LOG.debug("secSAPR3 continue login called");

        // Single step login process so this call is not expected
        SAPR3Error.ThrowException(SAPR3Error.IDS_INTERNAL_ERROR_CONTINUE_LOGIN, null, null);

        return SSEC_ERR_NOT_SUPPORTED;

    }

    /**
     * Stores the plugin specific settings sent by the server by calling the
     * g_objSAPGlobalState's appropriate set methods.
     * 
     * @param in_Props
     *            - property bag object containing plugin specific data from the
     *            server
     */
    public void setClientParasSeq(IProperties in_Props) throws SDKException
    {
        if (LOG.isDebugEnabled())
            LOG.debug("secSAPR3 setClientParasSeq called");
        
        // This cast assumes the server always passes a PropertyBag; any other IProperties causes a
        // ClassCastException.
        PropertyBag props = (PropertyBag) in_Props;
        if (LOG.isDebugEnabled())
            LOG.debug ("secSAPR3: Number of properties: " + in_Props.size());
        
        //First, update the Default Logical System Setting if it changed or was never set
        boolean l_bSIDChanged = false;
        String l_sOldLogicalSystem = g_objSAPGlobalState.getDefaultLogicalSystemSetting(); 
        String l_sNewLogicalSystem = props.getString(SAPR3PropertyIDs.DEFAULTSYSTEM);
        if(l_sOldLogicalSystem !=null && l_sNewLogicalSystem != null)
            l_bSIDChanged = l_sOldLogicalSystem.equalsIgnoreCase(l_sNewLogicalSystem) ? false : true;
        if(l_bSIDChanged || l_sOldLogicalSystem == null)
            g_objSAPGlobalState.setDefaultLogicalSystemSetting(l_sNewLogicalSystem);

        //Second, update the Member Groups setting if it changed or was never set
        boolean l_bMemberGroupsChanged = false;
        String l_sOldGroups = g_objSAPGlobalState.getMemberGroups(); 
        String l_sNewGroups = props.getString(SAPR3PropertyIDs.MEMBERGROUPS);
        if(l_sOldGroups !=null && l_sNewGroups != null)
            l_bMemberGroupsChanged = l_sOldGroups.equalsIgnoreCase(l_sNewGroups) ? false : true;
        if(l_bMemberGroupsChanged || l_sOldGroups == null)
            g_objSAPGlobalState.setMemberGroups(l_sNewGroups);
        
        
        // Set the systems disabled flags for the systems listed in the object
        if (!g_objSAPGlobalState.setSystemAvailability(props.getString(SAPR3PropertyIDs.SAP_DISABLED_SYSTEMS)))
            SAPR3Error.ThrowException(SAPR3Error.IDS_INTERNAL_ERROR_CLIENT_PARAS_SEQ, null, null);

        // Set the global SNC properties
        if (!g_objSAPGlobalState.setSncMode(props.getString(SAPR3PropertyIDs.SNC_MODE)))
            SAPR3Error.ThrowException(SAPR3Error.IDS_INTERNAL_ERROR_CLIENT_PARAS_SEQ, null, null);
        if (!g_objSAPGlobalState.setSncQoP(props.getString(SAPR3PropertyIDs.SNC_QOP)))
            SAPR3Error.ThrowException(SAPR3Error.IDS_INTERNAL_ERROR_CLIENT_PARAS_SEQ, null, null);
        if (!g_objSAPGlobalState.setSncIdentity(props.getString(SAPR3PropertyIDs.SNC_IDENTITY)))
            SAPR3Error.ThrowException(SAPR3Error.IDS_INTERNAL_ERROR_CLIENT_PARAS_SEQ, null, null);
        if (!g_objSAPGlobalState.setSncLibraryPath(props.getString(SAPR3PropertyIDs.SNC_LIBPATH)))
            SAPR3Error.ThrowException(SAPR3Error.IDS_INTERNAL_ERROR_CLIENT_PARAS_SEQ, null, null);
        if (!g_objSAPGlobalState.setSncTrustedSystems(props.getString(SAPR3PropertyIDs.SNC_TRUSTEDSYSTEMS)))
            SAPR3Error.ThrowException(SAPR3Error.IDS_INTERNAL_ERROR_CLIENT_PARAS_SEQ, null, null);

        // Set the global authentication server security settings
        if (!g_objSAPGlobalState.setMaxFailures(props.getString(SAPR3PropertyIDs.SI_AUTH_MAX_FAILURES)))
            SAPR3Error.ThrowException(SAPR3Error.IDS_INTERNAL_ERROR_CLIENT_PARAS_SEQ, null, null);
        if (!g_objSAPGlobalState.setRetryInterval(props.getString(SAPR3PropertyIDs.SI_AUTH_RETRY_INTERVAL)))
            SAPR3Error.ThrowException(SAPR3Error.IDS_INTERNAL_ERROR_CLIENT_PARAS_SEQ, null, null);

        if (LOG.isDebugEnabled())
            LOG.debug("secSAPR3: Properties set successfully.");
    }

    // Called to validate the lengths of the SID, subsystem (client), name, and
    // password separated out from the input string
    private boolean validateSAPCredentialLengths(String in_sSID, String in_sClient, String in_sUser, String in_sPasswd)
    {
        boolean isvalid = false;
        if (((in_sSID != null && in_sSID.length() == SAPR3AuthConstants.SAP_SYSTEM_ID_LENGTH) || (in_sSID == null))
            && ((in_sClient != null && in_sClient.length() == SAPR3AuthConstants.SAP_CLIENT_LENGTH) || (in_sClient == null))
            && (in_sUser != null && in_sUser.length() > 0 && in_sUser.length() <= 12) && (in_sPasswd != null && in_sPasswd.length() > 0))
        {
            isvalid = true;
        }
        return isvalid;
    }

    // Accessor for the instance containing the shared settings
    public SAPR3GlobalState getSAPGlobalState()
    {
        return g_objSAPGlobalState;
    }

    // Mutator for the instance containing the shared settings
    public void setSAPGlobalState(SAPR3GlobalState in_objSAPR3GlobalState)
    {
        g_objSAPGlobalState = in_objSAPR3GlobalState;
    }

}

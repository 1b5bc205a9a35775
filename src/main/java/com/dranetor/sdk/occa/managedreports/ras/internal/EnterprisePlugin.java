package com.dranetor.sdk.occa.managedreports.ras.internal;

import com.dranetor.client.helper.SDKResourceManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.report.application.IEnterprisePlugin;
import com.dranetor.sdk.occa.report.lib.ReportSDKException;
import com.dranetor.sdk.occa.security.IUserInfo;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperty;

/**
 * EnterprisePlugin
 */
class EnterprisePlugin implements IEnterprisePlugin
{
    
    ///////////////////////////////////////////////////////////////////
    //
    // Member Fields 
    //
    ///////////////////////////////////////////////////////////////////
    
    private ISecuritySession m_session = null;
    
    ///////////////////////////////////////////////////////////////////
    //
    // Construction / Initialization / Termination
    //
    ///////////////////////////////////////////////////////////////////

    /**
     * constructor
     * 
     * @param session
     * 
     */
    EnterprisePlugin(ISecuritySession session)
    {
        // The session may be null; getObjectURI then returns null for any input that has no usable
        // CUID.
        m_session = session;
    }


    ///////////////////////////////////////////////////////////////////
    //
    // Implemented Abstract Methods 
    //
    ///////////////////////////////////////////////////////////////////


    /** 
     * Returns the CUID of the BusinessView given as data source.
     */
    public String getBusinessViewCuid( Object o_data, java.util.Locale i_ProductLocale )
    throws ReportSDKException
    {
        // Input that is not an IInfoObject, including null, skips every check and returns null.
        String sCuid = null;
        try
        {
            // Get the BusinessView info object from the data object
            if (o_data instanceof IInfoObject)
            {
                // BusinessView can be identified by either:
                // 1. SI_PROGID == CrystalEnterprise.MetaData.BusinessView
                // 2. SI_CUID != null  (is this check necessary ?)
                IInfoObject pInfoObject = (IInfoObject)o_data;
                
                // Check SI_PROGID == CrystalEnterprise.MetaData.BusinessView
                IProperty property = pInfoObject.properties().getProperty("SI_PROGID");
                // A missing or non-String SI_PROGID is accepted; only a String value other than
                // the BusinessView prog id is rejected.
                if(property != null)
                {
                    Object oValue = property.getValue();
                    if(oValue != null && oValue instanceof String)
                    {
                        String sProgId = (String) oValue;
                        
                        // If SI_PROGID is not CrystalEnterprise.MetaData.BusinessView, we have a problem
                        if (!sProgId.equals("CrystalEnterprise.MetaData.BusinessView"))
                        {
                            String errorString = SDKResourceManager.getString( "Error_AddDataSourceNotBusinessView", i_ProductLocale );
                            ReportSDKException.throwReportSDKException( "CRSDK00000849", -2147213272,
                                errorString);
                        }
                    }
                }
                
                // Get the BV Cuid
                sCuid = pInfoObject.getCUID();
                
                // If CUID is null, we have a problem
                if (sCuid == null)
				{
					String errorString = SDKResourceManager.getString( "Error_AddDataSourceReturnsBusinessViewNoCuid", i_ProductLocale );
					ReportSDKException.throwReportSDKException( "CRSDK00000850", -2147213272,
						errorString);
                    
                }
            }
        }
        catch( SDKException ex )
        {
            // An SDKException from property or CUID lookup is rethrown as a ReportSDKException,
            // with the message localized to the product locale.
            ReportSDKException.throwReportSDKException( "CRSDK00000851", -2147215357, ex.getMessage( i_ProductLocale ) );
        }

        return sCuid;
    }

    /** 
     * Returns a URI for the given object, either a CUID URI or one built
     * from the security session and the object id.
     */
    public String getObjectURI( Object o_data, java.util.Locale i_ProductLocale )
    throws ReportSDKException
    {
        try 
        {
            // see if we can get the CUID
            if (o_data != null && o_data instanceof IInfoObject)
            {
                String cuid = ((IInfoObject)o_data).getCUID();
                // An empty CUID is treated like a missing one and falls through to the ceis URI.
                if ((cuid != null) && (cuid.length() > 0))
                {
                    return "cecuid:///" + cuid;
                }
            }
            
            // If don't have the security session, nothing can be done
            if (m_session == null)
            {
                return null;
            }
            
            // gather the components
            String APSName = m_session.getAPSName();
            // These stay null when there is no user info, and string concatenation then writes the
            // text "null" into the URI.
            String userName = null;
            String authenMethod = null;
            IUserInfo userInfo = m_session.getUserInfo();
            if (userInfo != null)
            {
                userName = userInfo.getUserName();
                authenMethod = userInfo.getAuthenMethod();
            }
            int id = 0;
            if (o_data instanceof Number)
            {
                // A Number is truncated by intValue, so 42.9 becomes 42. Any other input is cast
                // to IInfoObject.
                id = ((Number)o_data).intValue();
            }
            else
            {
                // Otherwise this should be an info object.
                id = ((IInfoObject)o_data).getID();
            }
            
            // put it together
            String URI = "ceis://@" + APSName + "/#" + String.valueOf(id) + "?user=" + userName + "&auth=" + authenMethod;
            
            // return the result
            return URI;
        }
        catch( SDKException ex )
        {
            ReportSDKException.throwReportSDKException( "CRSDK00000852", -2147215357, ex.getMessage( i_ProductLocale ) );
        }
        // Java requires a return here because the throw happens inside a helper method call.
        return null;
    }

} // EnterprisePlugin

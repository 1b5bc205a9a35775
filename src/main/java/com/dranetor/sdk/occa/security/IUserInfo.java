package com.dranetor.sdk.occa.security;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.ITrustedPrincipal;

import java.util.Locale;
import java.util.TimeZone;

/**
 * 
 * <p>
 * The IUserInfo interface provides access to the methods specific to the user
 * information in a CMS session.
 * </p>
 */
public interface IUserInfo
{

    /**
     * getAuthenMethod returns the user's authentication type.
     *
     * @return String - String representation of user's authentication type.
     * @throws SDKException
     */
    String getAuthenMethod() throws SDKException;
    
    /**
     * getPasswordExpiry returns the user's password expiration.
     *
     * @return long - the user's account's password expiration.
     * @throws SDKException
     */
    long getPasswordExpiry() throws SDKException;
    
    /**
     * setPassword changes the user's password.
     *
     * @param oldPassword - the old password.
     * @param newPassword - the new password.
     * @throws SDKException
     */
    void setPassword(String oldPassword, String newPassword) throws SDKException;
    
    /**
     * getProfileString gets the user specific profile value associated with the given profile name.
     *
     * @param key - Profile name
     * @return String - String representation of profile value
     *                  or null if no profile found.
     * @throws SDKException
     */
    String getProfileString(String key) throws SDKException;

    /**
     * getProfileString gets the profile value associated with the given profile name.
     *
     * @param key - Profile name
     * @param showUserDefaults - whether or not to use user defaults. 
     *  true to use user defaults; false
     *  to use enterprise defaults.
     * @return String - String representation of profile value
     *                  or null if no profile found.
     * @throws SDKException
     */
    String getProfileString(String key, boolean showUserDefaults) throws SDKException;
    
    /**
     * setProfileString of the user associated with the given profile name.
     *
     * @param inKey - Profile name
     * @param inValue - Profile value
     * @throws SDKException
     */
    void setProfileString(String inKey, String inValue) throws SDKException;

    /**
     * getSecondaryCredential gets the secondary credential associated with the given profile name.
     *
     * @param key - Profile name
     * @return String - String representation of secondary credential value
     *                  or null if credential is not found.
     * @throws SDKException
     */
    String getSecondaryCredential(String key) throws SDKException;
    
    /**
     * setSecondaryCredential of the user associated with the given profile name.
     *
     * @param inKey - Profile name
     * @param inValue - profile value
     * @throws SDKException
     */
    void setSecondaryCredential(String inKey, String inValue) throws SDKException;  

    /**
     * getSecondaryCredentialEx gets the secondary credential from the plugin credential store associated with the given profile name.
     *
     * @param key - Profile name
     * @return String - String representation of secondary credential value
     *                  or null if credential is not found.
     * @throws SDKException
     */
    String getSecondaryCredentialEx(String key) throws SDKException;
    
    /**
     * setSecondaryCredentialEx of the user associated with the given credential type.
     *
     * @param inKey - credential type
     * @param inValue - secondary credential value
     * @throws SDKException
     */
    void setSecondaryCredentialEx(String inKey, String inValue) throws SDKException;  

    /**
     * getUserDesc returns user description
     *
     * @return String - String representation of the description for this user
     * @throws SDKException
     */
    String getUserDesc() throws SDKException;

    /**
     * getUserID returns the ID of this user object in the CMS 
     *
     * @return int - internal database id.
     * @throws SDKException
     */
    int getUserID() throws SDKException;
    
    /**
     * getUserCUID returns the CUID of this user object in the CMS
     *
     * @return String - Unique ID of this user object in a CMS
     * @throws SDKException
     */
     String getUserCUID() throws SDKException;
     
    /**
     * getUserName returns the login name of this user object in the CMS 
     *
     * @return String - String representation of the user's login name.
     * @throws SDKException
     */
    String getUserName() throws SDKException;

    /**
     * isUserDefaultLocale returns whether the locale for this user is at default value.
     *
     * @return boolean - true when locale is set to the real user default;
     *                   false when locale was set using setLocale().     
     * @throws SDKException
     */
    boolean isUserDefaultLocale() throws SDKException;

    /**
     * setUserDefaultLocale sets the locale to the real user default for this user.
     *
     * @throws SDKException
     */
    void setUserDefaultLocale() throws SDKException;

    /**
     * getLocale returns the user's locale.
     *
     * @return Locale - the user's locale.               
     * @throws SDKException
     */
    Locale getLocale() throws SDKException;

    /**
     * setLocale sets the user's locale. Specifying null for inLocale causes
     * locale to be set to the user default.
     *
     * @param inLocale sets the locale of this userinfo. Specify null to use the 
     * user default.
     *               
     * @throws SDKException
     */
    void setLocale(Locale inLocale) throws SDKException;

    /**
     * getPreferredViewingLocale returns the user's preferred viewing locale.
     *
     * @return Locale - the user's preferred viewing locale; null if no preferred viewing locale set
     * @throws SDKException
     */
    Locale getPreferredViewingLocale() throws SDKException;

    /**
     * setPreferredViewingLocale sets the user's preferred viewing locale. Specifying null for inLocale causes
     * preferred viewing locale to be removed.
     *
     * @param inLocale sets the preferred viewing locale of this userinfo. Specify null to remove.
     *                
     * 
     * @throws SDKException
     */
    void setPreferredViewingLocale(Locale inLocale) throws SDKException;
    
    /**
     * removePreferredViewingLocale removes the user's preferred viewing locale.
     *
     * @throws SDKException
     */
    void removePreferredViewingLocale() throws SDKException;

    /**
     * getTimeZone returns the user's timezone.
     *
     * @return TimeZone - the user's timezone.     
     * @throws SDKException
     */
    TimeZone getTimeZone() throws SDKException;

    /**
     * setTimeZone set the user's timezone.
     * Specifying null for inTimeZone causes timezone to be removed which means that
     * conversion will not occur when dates are being exchanged with the server.
     *
     * @param inTimeZone the user's timezone. Specify null to remove.
     * 
     * @throws SDKException
     */
    void setTimeZone(TimeZone inTimeZone) throws SDKException;

    /**
     * getPersonalObjectID retrieves the internal database id for a given infoStore name.  
     * 
     * @param objectName the infoStore name
     * 
     * @return int  The ID of this object in the database
     * 
     * @throws SDKException
     */    
    int getPersonalObjectID(String objectName) throws SDKException;


    /**
     * associateWithPrincipal associates a particular IInfoObject in a user's personal folder
     *  identified by the parameter to the authenticated client application/server process
     * 
     * @param inPrincipal - Trusted principal to be associated;
     */ 
    void associateWithPrincipal(ITrustedPrincipal inPrincipal) throws SDKException;
    
    /**
     * getTenantID returns the tenant ID of the user.
     *
     * @return int - the tenant ID
     * @throws SDKException
     */
    int getTenantID() throws SDKException;
}

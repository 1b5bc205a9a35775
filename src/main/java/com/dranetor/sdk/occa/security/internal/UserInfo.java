package com.dranetor.sdk.occa.security.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.conversion.LocaleConversion;
import com.dranetor.celib.conversion.TimeZoneConversion;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchEx2;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.ITrustedPrincipal;
import com.dranetor.sdk.framework.internal.TrustedPrincipal;
import com.dranetor.sdk.holder.internal.BooleanHolder;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.occa.infostore.internal.InternalInfoStoreFactory;
import com.dranetor.sdk.occa.security.IUserInfo;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * <b>Internal to the SDK.</b>
 * <p>
 * Information about the logged-on user and access to the user's profile settings.
 *
 *
 */
public class UserInfo implements IUserInfo {

    /*
     * The logger for the class, use this for logging information of type severe, fine,
     * info, etc
     */
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.security.internal.UserInfo");

    /**
     * The managed service through which the session stub calls the remote APS. The
     * leading '#' sign of user IDs returned by the APS is stripped here.
     */
    private IManagedService m_handler;

    /**
     * The remote session stub.
     */
    private SessionBatchEx2 m_sessionStub;

    /**
     * The user name of the user represented by this object.
     */
    private String m_userName;

    /**
     * The description of the user represented by this object.
     */
    private String m_userDesc;

    /**
     * The ID in the CMS catalog table of the user represented by this object.
     */
    private int m_userID;

    /**
     * The UserID CUID of the user represented by this object
     */
    private String m_userCUID = UNDEF_STR;

    /**
     * The authentication method by which this user logged in.
     */
    private String m_auth;

    /**
     * Specifies the tenant the user belongs to.
     */
    private int m_tenantID = UNDEF;

    /**
     * Marks an integer value that has not been defined yet.
     */
    static final int UNDEF = -1;

    /**
     * A convenient const string given out as undefined value for various purpose where
     * contexts makes it appropriate.
     */
    static final String UNDEF_STR = "";

    /**
     * How much time remains before the user's password expires. MIN_VALUE indicates that
     * the value in the object is invalid, and it has not been initialized yet.
     */
    private int m_passwordExpiry = Integer.MIN_VALUE;

    /**
     * User locale options. ceLocaleUserDefault indicates that the user should use the
     * default Windows setting. The uninitialized value is -1.
     */
    private int m_locale = UNDEF;

    /**
     * User preferred viewing locale options. empty string is used to indicate that the
     * value in the object is invalid
     */
    private String m_pvlocale = UNDEF_STR;

    /**
     * User timezone id.
     */
    private int m_timezone = -1;

    /**
     * Map of user's collateral IDs of the format <Kind, id> Object of the format
     * <String, int>
     */
    private Map m_userCollateralIDs = Collections.EMPTY_MAP;

    /**
     * The security session of the logged-on user; supplies the session key and the APS
     * version.
     */
    private ISecuritySession m_securitySession = null;

    private static final String LOCALE_ID = PropertyIDs.idToName(PropertyIDs.SI_LOCALE);
    private static final String PVLOCALE_ID = PropertyIDs.idToName(PropertyIDs.DOCUMENT_WIUserContentLocale);

    /**
     * UserInfo also supports secondary credential. The following prefix is added (by
     * UserInfo) to the user specified ID/name to identify secondary credential.
     */
    private static final String SECOND_CRED_PREFIX = "__CE2CRED_";

    // cache the result of getXXX profile call
    private Map<String, String> m_profileCache;

    /**
     * Confidential channel support. These static values are read once when the class
     * is loaded.
     */
    private static boolean s_LogonCCEnabled = ConfidentialChannelService.isEnabled(ConfidentialChannelService.ServiceID.LOGON);
    private static boolean s_postLogonCCEnabled = ConfidentialChannelService.isEnabled(ConfidentialChannelService.ServiceID.POST_LOGON);

    /**
     * Creates the user info for a logged-on user.
     *
     * @param handler
     *            the wrapping handler where this object is hosted.
     * @param loginInfoBag
     *            the logon info bag. It might contain the user info.
     * @param securitySession
     *            the security session of the logged-on user.
     * @param noCache
     *            if true, the user info is fetched from the APS instead of the bag.
     * @throws SDKException
     */
    public UserInfo(IManagedService handler, IProperties loginInfoBag, ISecuritySession securitySession, boolean noCache) throws SDKException {
        m_handler = handler;
        // The stub type depends on the session style; setPassword relies on this when it casts the
        // stub for new-style sessions.
        m_sessionStub = SessionCheck.isNewSessionStyle(securitySession) ? new _SessionBatchEx3Proxy(m_handler) : new _SessionBatchEx2Proxy(m_handler);
        m_profileCache = new HashMap(5);

        // loadUserInfo runs before m_securitySession is assigned, so nothing it calls may use the
        // security session.
        loadUserInfo(loginInfoBag, noCache);
        m_securitySession = securitySession;
    }

    /**
     * Retrieves the name of the authentication method used to login to the CMS
     * repository.
     *
     * @return a String representing the authentication method (i.e. EditableConstants.AUTH_ENTERPRISE, siEnterprise)
     * @throws SDKException
     *             if an error occurs while trying to retrieve the authentication
     *             method.
     */
    @Override
    public String getAuthenMethod() throws SDKException {
        return m_auth;
    }

    /**
     * Retrieves the time remaining before the user's current password expires.
     *
     * @return the number of days until the current password expires.
     * @throws SDKException
     *             if an error occurs while trying to retrieve the password-expiry
     *             time.
     */
    @Override
    public synchronized long getPasswordExpiry() throws SDKException {
        // if this hasn't been retrieved yet get it.
        if (m_passwordExpiry == Integer.MIN_VALUE) {
            try {
                IntHolder passwordExpiryHolder = new IntHolder();
                // call the remote method
                int status = m_sessionStub.GetPasswordExpiry(passwordExpiryHolder);
                // check the status
                LOG.assertTrue(status == 0, "Assertion failed"); //$IDT-NLS$
                // The value is stored after the status assertion, so the cached expiry is the one
                // from a call that reported status 0.
                m_passwordExpiry = passwordExpiryHolder.value;
            } catch (oca_abuse e) {
                throw SDKException.map(e);
            }
        }

        // return the value to the client
        return m_passwordExpiry;
    }

    /**
     * Sets the password for the represented user.
     *
     * @param oldPassword
     *            the current password for the represented user.
     * @param newPassword
     *            the desired password for the represented user.
     * @throws SDKException
     *             if an error occurs while trying to change the password.
     */
    @Override
    public void setPassword(String oldPassword, String newPassword) throws SDKException {
        try {
            // call the remote method
            int retryCount = 0;
            int status = -1;
            // New-style sessions send both passwords encrypted with the session key; older
            // sessions send them as plain strings.
            if (SessionCheck.isNewSessionStyle(m_securitySession)) {
                _SessionBatchEx3Proxy tempStub = (_SessionBatchEx3Proxy) m_sessionStub;
                while (true) {
                    try {
                        // The session key is read again on each attempt, so a retry after an
                        // encryption error uses the key current at that moment.
                        byte[] sessionKey = m_securitySession.getSessionKey();
                        byte[] encryptedOldPassword = DHHelper.encryptFromString(oldPassword, sessionKey);
                        byte[] encryptedNewPassword = DHHelper.encryptFromString(newPassword, sessionKey);
                        status = tempStub.ChangePasswordEx(encryptedOldPassword, encryptedNewPassword);
                        break;
                    } catch (SDKException.EncryptionError e) {
                        // give up after five attempts
                        if (retryCount >= 4) {
                            throw e;
                        }
                        ++retryCount;
                    }
                }
            } else {
                status = m_sessionStub.ChangePassword(oldPassword, newPassword);
            }
            // Reset the m_passwordExpiry information after password has changed.
            m_passwordExpiry = Integer.MIN_VALUE;
            // check the status
            LOG.assertTrue(status == 0, "Assertion failed");//$IDT-NLS$

        } catch (oca_abuse e) {
            throw SDKException.map(e);
        }
    }

    /**
     * Retrieves the specified Secondary Credential setting from the represented user's
     * user profile in the CMS repository. IMPORTANT: this information is stored in the
     * repository as clear-text therefore any sensitive information should not be stored
     * in this manner.
     *
     * @param name
     *            the name of the user profile property containing the desired setting.
     * @return the user profile property value.
     * @throws SDKException
     *             if an error occurs while trying to retrieve the user profile
     *             property value.
     */
    @Override
    public String getProfileString(String name) throws SDKException {
        // Default is false
        return getProfileString(name, false);
    }

    /**
     * Retrieves the specified Secondary Credential setting from the represented user's
     * user profile in the CMS repository. IMPORTANT: this information is stored in the
     * repository as clear-text therefore any sensitive information should not be stored
     * in this manner.
     *
     * @param name
     *            the name of the user profile property containing the desired setting.
     * @param isRefresh
     *            if true, the cached value is ignored and the value is fetched again.
     * @return the user profile property value.
     * @throws SDKException
     *             if an error occurs while trying to retrieve the user profile
     *             property value.
     */

    @Override
    public String getProfileString(String name, boolean isRefresh) throws SDKException {
        return getValue(name, isRefresh, false);
    }

    private String getValue(String name, boolean isRefresh, boolean bCredential) throws SDKException {
        // With isRefresh false a cached non-null value is returned without contacting the APS;
        // passing true always goes to the server and replaces the cache entry.
        if (!isRefresh) // get from the cache if not refresh
        {
            String value = m_profileCache.get(name);
            if (value != null) {
                return value;
            }
        }

        try {
            // call the remote method
            int status = 0;
            // APS versions from 1400 up are taken to support the binary credential calls; older
            // servers always use the plain string call.
            boolean supportedAurora = m_securitySession.getAPSVersion() >= 1400; // SECURITY_VERSION_AURORA;
            String profileVal;
            // The encrypted path is used only for the prefixed credential methods, and only when
            // the APS version and the post-logon confidential channel both allow it.
            if (bCredential && supportedAurora && s_postLogonCCEnabled) {
                SeqOctetHolder binVal = new SeqOctetHolder();
                status = m_sessionStub.GetSecondaryCredential2(name, binVal);
                // if returned empty string
                if (binVal.value == null || binVal.value.length == 0) {
                    profileVal = "";
                } else {
                    profileVal = DHHelper.decryptToString(binVal.value, m_securitySession.getSessionKey());
                }
            } else {
                StringHolder strVal = new StringHolder();
                status = m_sessionStub.GetSecondaryCredential(name, strVal);
                profileVal = strVal.value;
            }

            // check the status
            LOG.assertTrue(status == 0, "Assertion failed"); //$IDT-NLS$

            // put the new value into the cache
            m_profileCache.put(name, profileVal);
            return profileVal;

        } catch (oca_abuse e) {
            throw SDKException.map(e);
        }
    }

    /**
     * Sets the specified Secondary Credential setting in the represented user's user
     * profile in the CMS repository. IMPORTANT: this information is stored in the
     * repository as clear-text therefore any sensitive information should not be stored
     * in this manner.
     *
     * @param name
     *            the name of the user profile property containing the desired setting.
     * @param value
     *            the value to set into the user profile property.
     * @throws SDKException
     *             if an error occurs while trying to set the user profile property
     *             value.
     */
    @Override
    public void setProfileString(String name, String value) throws SDKException {
        setValue(name, value, false);
    }

    public void setValue(String name, String value, boolean bCredential) throws SDKException {
        try {
            int status = 0;
            boolean supportedAurora = m_securitySession.getAPSVersion() >= 1400; // SECURITY_VERSION_AURORA;
            // Same rule as in getValue: only prefixed credentials on an APS of version 1400 or
            // later with the post-logon channel enabled are sent encrypted with the session key.
            if (bCredential && supportedAurora && s_postLogonCCEnabled) {
                byte[] binVal = DHHelper.encryptFromString(value, m_securitySession.getSessionKey());
                status = m_sessionStub.SetSecondaryCredential2(name, binVal);
            } else {
                status = m_sessionStub.SetSecondaryCredential(name, value);
            }

            // check the status
            LOG.assertTrue(status == 0, "Assertion failed"); //$IDT-NLS$

            // put the new value into the cache
            m_profileCache.put(name, value);

        } catch (oca_abuse e) {
            throw SDKException.map(e);
        }
    }

    /**
     * Retrieves the specified Secondary Credential setting from the represented user's
     * user profile in the CMS repository.
     *
     * @param name
     *            the name of the user profile property containing the desired setting.
     * @return the user profile property value.
     * @throws SDKException
     *             if an error occurs while trying to retrieve the secondary credential
     *             value.
     */
    @Override
    public String getSecondaryCredential(String name) throws SDKException {
        // Despite the name, this reads an unprefixed, unencrypted profile value, the same as
        // getProfileString.
        return getValue(name, false, false);
    }

    /**
     * Sets the specified Secondary Credential setting in the represented user's user
     * profile in the CMS repository.
     *
     * @param name
     *            the name of the user profile property containing the desired setting.
     * @param value
     *            the value to set into the user profile property.
     * @throws SDKException
     *             if an error occurs while trying to set the secondary credential
     *             value.
     */
    @Override
    public void setSecondaryCredential(String name, String value) throws SDKException {
        // Unprefixed and never encrypted, so this writes the same entry setProfileString would.
        setValue(name, value, false);
    }

    /*
     * Secondary credentials stored under SECOND_CRED_PREFIX + name. When the APS
     * supports it and the post-logon confidential channel is enabled, the value is
     * transferred encrypted with the session key.
     */

    /**
     * Retrieves the prefixed secondary credential from the represented user's user
     * profile in the CMS repository.
     *
     * @param name
     *            the name of the user profile property containing the desired setting.
     * @return the user profile property value.
     * @throws SDKException
     *             if an error occurs while trying to retrieve the secondary credential
     *             value.
     */

    @Override
    public String getSecondaryCredentialEx(String name) throws SDKException {
        // Prefixing keeps secondary credentials in their own namespace, so a plain profile string
        // of the same name does not collide with them.
        String prefixName = SECOND_CRED_PREFIX + name ;
        return getValue(prefixName, false, true);
    }

    /**
     * Sets the prefixed secondary credential in the represented user's user profile in
     * the CMS repository.
     *
     * @param name
     *            the name of the user profile property containing the desired setting.
     * @param value
     *            the value to set into the user profile property.
     * @throws SDKException
     *             if an error occurs while trying to set the secondary credential
     *             value.
     */

    @Override
    public void setSecondaryCredentialEx(String name, String value) throws SDKException {
        // Uses the same prefix as getSecondaryCredentialEx so a value set here is found there, and
        // it is the only setter that asks for the encrypted path.
        String prefixName = SECOND_CRED_PREFIX + name;
        setValue(prefixName, value, true);
    }

    /**
     * Retrieves the description of this user as it appears in the CMS repository.
     *
     * @return the description of the user.
     * @throws SDKException
     *             if an error occurs while trying to retrieve the description of the
     *             user.
     */
    @Override
    public String getUserDesc() throws SDKException {
        return m_userDesc;
    }

    /**
     * Retrieves the user ID of this user as it appears in the CMS repository.
     *
     * @return the user ID of this user.
     * @throws SDKException
     *             if an error occurs while trying to retrieve the user ID of this user.
     */
    @Override
    public int getUserID() throws SDKException {
        return m_userID;
    }

    /**
     * Retrieves the user CUID of this user as it appears in the CMS repository.
     *
     * @return the user CUID of this user.
     * @throws SDKException
     *             if an error occurs while trying to retrieve the user CUID of this
     *             user.
     */
    @Override
    public String getUserCUID() throws SDKException {
        // If the logon did not supply the CUID, it is looked up from the user ID.
        return getUserCUID(m_securitySession);
    }

	/**
	 * The real logic for <code>getUserCUID</code>
	 */
    String getUserCUID(ISecuritySession logon)
		throws SDKException {
		if (UNDEF_STR.equals(m_userCUID)) {
			// The second UNDEF_STR check inside the lock keeps two threads from both running the
			// query when both saw an unresolved CUID.
			synchronized (m_userCUID) {
				if (UNDEF_STR.equals(m_userCUID)) {
					// The info store is made with an empty name and the given session, only to map
					// the numeric user ID to its CUID.
					IInternalInfoStore infoStore = (IInternalInfoStore) InternalInfoStoreFactory.getFactory().makeOCCA(UNDEF_STR, logon);
					// We have the user ID, map it to cuid
                        final String query = "select si_cuid from ci_systemobjects where si_id = "
                                + Integer.toString(getUserID());
						IInfoObjects objs = infoStore.query(query);

						// An ID with no matching system object is reported as ObjectNotFound
						// carrying the decimal ID, rather than leaving the CUID empty.
						if (objs.size() == 0) {
							throw new SDKException.ObjectNotFound(Integer.toString(getUserID()));
						}
						IInfoObject obj = (IInfoObject) objs.get(0);
						m_userCUID = obj.getCUID();
				}
			}
		}
		return m_userCUID;
    }

    /**
     * Retrieves the user name of this user as it appears in the CMS repository.
     *
     * @return the user name of this user.
     * @throws SDKException
     *             if an error occurs while trying to retrieve the user name of this
     *             user.
     */
    @Override
    public String getUserName() throws SDKException {
        return m_userName;
    }

    /**
     * Checks whether the represented user has a default Windows locale.
     *
     * @return true if the represented user has a default Windows locale, otherwise
     *         false.
     * @throws SDKException
     *             if an error occurs while trying to retrieve the preferred locale.
     */
    @Override
    public synchronized boolean isUserDefaultLocale() throws SDKException {
        // if locale hasn't been retrieved yet
        if (m_locale == UNDEF) {
            // get the information
            String localeStr = getProfileString(LOCALE_ID);

            // if there isn't any information use the default locale
            if (null == localeStr || 0 == localeStr.length()) {
                // An empty or absent profile value counts as the user default locale; any other
                // value must parse as an integer or parsing throws.
                m_locale = LocaleConversion.ceLocaleUserDefault.intValue();
            }
            // else set the locale to that returned from the APS
            else {
                m_locale = Integer.parseInt(localeStr);
            }
        }

        // return whether or not the user has the default locale
        return m_locale == LocaleConversion.ceLocaleUserDefault.intValue();
    }

    /**
     * Changes the represented user's preferred locale to the default Windows locale.
     *
     * @throws SDKException
     *             if an error occurs while trying to set the preferred locale.
     */
    @Override
    public synchronized void setUserDefaultLocale() throws SDKException {
        // now we have the default locale
        m_locale = LocaleConversion.ceLocaleUserDefault.intValue();

        // set the locale into the repository
        setProfileString(LOCALE_ID, LocaleConversion.ceLocaleUserDefault.toString());
    }

    /**
     * Retrieves the current preferred locale of this user.
     *
     * @return the <code>java.util.Locale</code> instance representing the current
     *         language and region of this user.
     * @throws SDKException
     *             if the represented user has a default windows locale or an error
     *             occurs while trying to retrieve the preferred locale.
     */
    @Override
    public synchronized Locale getLocale() throws SDKException {
        // if the user is using the default locale throw an exception
        if (isUserDefaultLocale()) {
            // A user on the default locale has no concrete Locale to give back, so this is
            // reported as a missing property.
            throw new SDKException.PropertyNotFound(LOCALE_ID);
        }
        // else change the locale into a java.util.Locale
        else {
            return LocaleConversion.convertToLocale(m_locale);
        }
    }

    /**
     * Changes the represented user's preferred locale to the specified locale.
     *
     * @param value
     *            the desired locale.
     * @throws SDKException
     *             if an error occurs while trying to set the preferred locale.
     */
    @Override
    public synchronized void setLocale(Locale value) throws SDKException {
        // change the locale into the repositories
        int localeInt = LocaleConversion.convertToID(value);
        // -1 is what convertToID gives for a locale it cannot map; such a locale is rejected
        // before anything is stored or sent.
        if (localeInt == -1) {
            throw new SDKException.InvalidArg(value.toString());
        } else {
            m_locale = localeInt;
            // The local field is set before the remote write, so if the write throws, this object
            // already reports the new locale.
            setProfileString(LOCALE_ID, new Integer(localeInt).toString());
        }
    }

    @Override
    public Locale getPreferredViewingLocale() throws SDKException {
        /*
         * no locale found throw exp don't have to validate the locale string since if the
         * locale string get corrupted from outside the product, there is no way of
         * fixing this in the UI, e.g. no way to change the string
         */
        // if locale hasn't been retrieved yet
        if (m_pvlocale == UNDEF_STR) {
            // get the information
            String localeStr = getProfileString(PVLOCALE_ID);

            // if there isn't any information throw an exception
            if (null == localeStr || 0 == localeStr.length()) {
                // Nothing is cached on an empty value, so each call asks again until a locale is
                // set.
                throw new SDKException.PropertyNotFound(PVLOCALE_ID);
            }
            // else set the locale to that returned from the APS
            else {
                m_pvlocale = localeStr;
            }
        }
        Locale locale = LocaleConversion.convertStringToLocale(m_pvlocale);
        return locale;
    }

    /*
     * A internal version of the public method for preferred viewing locale which
     * supports no exception.
     */
    public Locale getPreferredViewingLocaleInternal(BooleanHolder hasNoExcpetion) throws SDKException {
        ArrayList errors = new ArrayList();
        hasNoExcpetion.set(true);
        // don't have to validate the locale string since if the locale string get
        // corrupted from outside the product, there is no way of fixing this in the UI,
        // e.g. no way to change the string
        // if locale hasn't been retrieved yet
        if (m_pvlocale == UNDEF_STR) {
            // get the information
            String localeStr = getProfileString(PVLOCALE_ID);

            // if there isn't any information report it through the holder
            if (null == localeStr || 0 == localeStr.length()) {
                // Instead of throwing, an absent preferred viewing locale is reported by setting
                // the holder to false and returning null.
                hasNoExcpetion.set(false);
                return null;
            }
            // else set the locale to that returned from the APS
            else {
                m_pvlocale = localeStr;
            }
        }
        Locale locale = LocaleConversion.convertStringToLocale(m_pvlocale);
        return locale;
    }

    @Override
    public synchronized void setPreferredViewingLocale(Locale value) throws SDKException {
        // change the locale into the repositories
        int localeInt = LocaleConversion.convertToID(value);
        if (localeInt == -1) {
            throw new SDKException.InvalidArg(value.toString());
        } else {
            // The locale is validated through its numeric ID but stored as its toString form,
            // which convertStringToLocale reads back.
            m_pvlocale = value.toString();
            setProfileString(PVLOCALE_ID, m_pvlocale);
        }
    }

    @Override
    public void removePreferredViewingLocale() throws SDKException {
        m_pvlocale = UNDEF_STR;
        // Writing an empty string clears the profile value, so later reads treat the preferred
        // viewing locale as absent.
        setProfileString(PVLOCALE_ID, UNDEF_STR);
    }

    /**
     * Gets the Time Zone.
     *
     * @return time zone as TimeZone each property is read only once, because it should
     *         not change during the session.
     * @throws SDKException
     */
    @Override
    public synchronized TimeZone getTimeZone() throws SDKException {
        // if time zone hasn't been retrieved yet
        if (m_timezone == -1) {
            // get the information
            String timezoneStr = getProfileString(PropertyIDs.idToName(PropertyIDs.SI_TIMEZONE));

            // An empty or absent value becomes time zone 0 and is cached; a non-numeric value is
            // raised as UnexpectedValue and leaves the field at -1 so a later call retries.
            if (null != timezoneStr && 0 != timezoneStr.length()) {
                try {
                    m_timezone = Integer.parseInt(timezoneStr);
                } catch (NumberFormatException e) {
                    throw new SDKException.UnexpectedValue(PropertyIDs.SI_TIMEZONE, timezoneStr);
                }
            } else {
                m_timezone = 0;
            }
        }
        return TimeZoneConversion.convertToTimeZone(m_timezone);
    }

    /**
     * Sets the Time Zone.
     *
     * @param value
     *            Time Zone object.
     * @throws SDKException
     */
    @Override
    public synchronized void setTimeZone(TimeZone value) throws SDKException {
        // set the time Zone into the repositories
        int timeZoneInt = TimeZoneConversion.convertToID(value);
        // The ID from the conversion is stored and written without a check, unlike setLocale.
        m_timezone = timeZoneInt;
        setProfileString(PropertyIDs.idToName(PropertyIDs.SI_TIMEZONE), new Integer(timeZoneInt).toString());
    }

    /**
     * @param kind
     *            the kind of collateral object requested.
     * @return the id of collateral object possessed by the user
     * @throws InvalidArg
     *             if the kind is not the correct kind
     */
    @Override
    public int getPersonalObjectID(String kind) throws SDKException {
        // Kinds absent from the logon bag, or every kind when the bag had none, are rejected as
        // invalid arguments.
        Integer id = (Integer) m_userCollateralIDs.get(kind);
        if (id == null) {
            throw new SDKException.InvalidArg(kind);
        } else {
            return id.intValue();
        }
    }

    /**
     * Associates the current enterprise credential with the passed credential. The
     * passed credential should be one that does not exist within the repository in the
     * live system. It should be obtained from a third party authentication server.
     *
     * In order to have a successful return from this call, the aliasing administration
     * must be properly setup, such as source trusted authentication type has to be
     * specified in CMC.
     *
     * @param principal
     *            The credential to be associated with the current enterprise credential
     * @throws SDKException
     *             When the call to associate the two credentials failed.
     */

    @Override
    public void associateWithPrincipal(ITrustedPrincipal principal) throws SDKException {
        // Only the SDK's own TrustedPrincipal can be used, because its name and password are read
        // directly below.
        if (!(principal instanceof TrustedPrincipal)) {
            throw new SDKException.InvalidArg("principal");
        }

        // check if confidential channel is enabled.
        if (!s_LogonCCEnabled) {
            // Aliasing needs the logon confidential channel; the flag is read once at class load,
            // so a change needs a restart.
            throw new SDKException.ConfidentialChannelMandatory();
        }
        TrustedPrincipal realCredential = (TrustedPrincipal) principal;
        StringBuffer unenc = new StringBuffer();
        // Name and password are joined by a newline before encryption, so the receiver splits on
        // the first newline.
        unenc.append(realCredential.getName()).append("\n");
        unenc.append(realCredential.getPassword());
        String phrase = unenc.toString();
        byte[] encryptedTokenByteArray = DHHelper.encryptFromString(phrase, m_securitySession.getSessionKey());
        try {
            m_sessionStub.AssignAlias(encryptedTokenByteArray);
        } catch (oca_abuse e) {
            throw SDKException.map(e);
        }
    }

    /**
     * Fetch all the info needed from the input bag. If the user info is missing, call
     * APS to fill in. This should be the only method that access the bag, and it should
     * only be called in construction time.
     *
     */
    protected void loadUserInfo(IProperties loginInfoBag, boolean noCache) throws SDKException {
        // Starts true so that a bag with none of the identity properties still falls through to
        // the APS query; any single identity field found in the bag is enough to skip it.
        boolean needUserInfoQuery = false;
        // If there is no user info in the logonBag, fetch from APS.
        // If user info exists, parse and return from map.
        if ((loginInfoBag == null) || noCache == true) {
            needUserInfoQuery = true;
        } else {
            // user name
            needUserInfoQuery = true;
            Object userName = getValue(loginInfoBag, PropertyIDs.SI_USERNAME);
            if (userName != null) {
                m_userName = (String) userName;
                needUserInfoQuery = false;
            }

            // user desc
            Object userDesc = getValue(loginInfoBag, PropertyIDs.SI_DESCRIPTION);
            if (userDesc != null) {
                m_userDesc = (String) userDesc;
                needUserInfoQuery = false;
            }

            // user id
            Object userID = getValue(loginInfoBag, PropertyIDs.SI_USERID);
            if (userID != null) {
                m_userID = Integer.parseInt((String) userID);
                needUserInfoQuery = false;
            }

            // user cuid
            Object userCUID = getValue(loginInfoBag, PropertyIDs.SI_USER_CUID);
            if (userCUID != null) {
                m_userCUID = (String)userCUID;
                needUserInfoQuery = false;
            }

            //tenant id
            Object tenantID = getValue(loginInfoBag, PropertyIDs.SI_TENANT_ID);
            if(tenantID != null) {
                m_tenantID = (Integer)tenantID;
                needUserInfoQuery = false;
            }

            // authen method
            Object authMethod = getValue(loginInfoBag, PropertyIDs.SI_AUTHEN_METHOD);
            if (authMethod != null) {
                m_auth = (String) authMethod;
                needUserInfoQuery = false;
            }

            // password expiry
            Object passwordExpiry = getValue(loginInfoBag, PropertyIDs.SI_PASSWORD_EXPIRY);
            // Password expiry, locale, time zone and profile data do not clear needUserInfoQuery;
            // only the identity fields above decide whether the APS is asked.
            if (passwordExpiry != null) {
                m_passwordExpiry = ((Integer) passwordExpiry).intValue();
            }

            // locale
            Object locale = getValue(loginInfoBag, PropertyIDs.SI_LOCALE);
            if (locale != null) {
                m_locale = ((Integer) locale).intValue();
            } else {
                // A bag without a locale counts as the user default, so isUserDefaultLocale never
                // goes back to the APS for it.
                m_locale = LocaleConversion.ceLocaleUserDefault.intValue();
            }

            // Pref Viewing locale
            Object pvlocale = getValue(loginInfoBag, PropertyIDs.DOCUMENT_WIUserContentLocale);
            if (pvlocale != null) {
                if (pvlocale.equals(UNDEF_STR)) {
                    m_pvlocale = UNDEF_STR;
                } else {
                    m_pvlocale = (String) pvlocale;
                }
            } else {
                // Absent and empty both leave the preferred viewing locale undefined, which later
                // makes getPreferredViewingLocale fetch the profile string again.
                m_pvlocale = UNDEF_STR;
            }

            // timezone
            Object timezone = getValue(loginInfoBag, PropertyIDs.SI_TIMEZONE);
            if (timezone != null) {
                m_timezone = ((Integer) timezone).intValue();
            } else {
                // Zero here matches what getTimeZone stores for an empty profile value, and it
                // keeps getTimeZone from querying again, since only -1 triggers a fetch.
                m_timezone = 0;
            }

            // Profile namevalue pairs - put into cache
            Object profiles = getValue(loginInfoBag, PropertyIDs.SI_DATA);
            if (profiles != null) {
                PropertyBag profileBag = (PropertyBag) profiles;
                // Every profile entry from the bag seeds the cache under its property name, so
                // later profile reads for those names never reach the APS unless refreshed.
                Iterator iter = profileBag.allIterator();

                while (iter.hasNext()) {
                    Property prop = (Property) iter.next();
                    String name = IDHelper.idToName(prop.getID());
                    String value = prop.getString();
                    m_profileCache.put(name, value);
                }
            }

        }

        //always populate user collateral id(s) if there
        if (loginInfoBag != null) {
            Object collateralIDs = getValue(loginInfoBag, PropertyIDs.SI_COLLATERAL_IDS);

            // load the value into internal cache
            if (collateralIDs != null) {
                // The bag is read as an array whose length is under SI_TOTAL; each element maps
                // its SI_KIND string to its SI_ID value, and a repeated kind keeps the last ID.
                PropertyArrayHelper helper = new PropertyArrayHelper((PropertyBag) collateralIDs, PropertyIDs.SI_TOTAL);
                Iterator iter = helper.iterator();
                m_userCollateralIDs = new HashMap(helper.size());
                while (iter.hasNext()) {
                    PropertyBag bag = (PropertyBag) iter.next();
                    m_userCollateralIDs.put(bag.getString(PropertyIDs.SI_KIND), bag.getItem(PropertyIDs.SI_ID).getValue());
                }
            }
        }

        // Everything from the bag fulfilled, don't need to query
        if (needUserInfoQuery == false) {
            return;
        }

        // fetch the user info from the APS
        StringHolder userNameHolder = new StringHolder();
        StringHolder userDescHolder = new StringHolder();
        StringHolder userIDHolder = new StringHolder();
        StringHolder userCUIDHolder = new StringHolder();
        StringHolder authHolder = new StringHolder();
        try {
            int status = m_sessionStub.GetUserInfoEx2(userNameHolder, userDescHolder, userIDHolder, userCUIDHolder, authHolder);
            LOG.assertTrue(status == 0, "Assertion failed"); //$IDT-NLS$

            m_userName = userNameHolder.value;
            m_userDesc = userDescHolder.value;
            // The returned user ID carries a leading '#' sign; strip it off.
            m_userID = Integer.decode(userIDHolder.value.substring(1)).intValue();
            m_userCUID = userCUIDHolder.value;
            m_auth = authHolder.value;
        } catch (Exception e) {
            //if GetUserInfoEx2 failed, fall back to the older call
            try {
                // This fallback runs for any exception from the newer call, including a parse
                // failure of its user ID, and it leaves m_userCUID as it was, so getUserCUID later
                // resolves it by query.
                int status = m_sessionStub.GetUserInfo(userNameHolder, userDescHolder, userIDHolder, authHolder);
                LOG.assertTrue(status == 0, "Assertion failed"); //$IDT-NLS$
                m_userName = userNameHolder.value;
                m_userDesc = userDescHolder.value;
                // The returned user ID carries a leading '#' sign; strip it off.
                m_userID = Integer.decode(userIDHolder.value.substring(1)).intValue();
                m_auth = authHolder.value;
            } catch (oca_abuse ex) {
                throw SDKException.map(ex);
            }

        }
    }

    /**
     * Simplify flow.
     */
    private Object getValue(IProperties bag, Integer id) {
        IProperty prop = bag.getProperty(id);
        return (prop == null ? null : prop.getValue());
    }

    /**
     * Return the object description
     */
    @Override
    public String toString() {
        // Only identity fields appear here; profile values and credentials are never included.
        return "(UserInfo: username=" + m_userName + ",userID=" + m_userID + ",userDesc=" + m_userDesc + ",auth=" + m_auth + ")";
    }

    /**
     * updateLogonInfoBag copies the value of locale and timezone to the logon info bag.
     * We can write all the settable property back to the logon info bag in the future if
     * necessary.
     * 
     * Calling this function will make the UserInfo and the logon info bag in sync. The
     * impact is memory copy and hash operation. Shouldn't have much performance hit.
     * 
     */

    public void updateLogonInfoBag(PropertyBag logonBag) {
        // do nothing if the logonInfobag is null
        if (logonBag == null) {
            return;
        }

        // Only locale, preferred viewing locale and time zone are written back; each replaces the
        // existing item in the bag.
        logonBag.addItem(PropertyIDs.SI_LOCALE, new Integer(m_locale), 0);
        logonBag.addItem(PropertyIDs.DOCUMENT_WIUserContentLocale, m_pvlocale, 0);
        logonBag.addItem(PropertyIDs.SI_TIMEZONE, new Integer(m_timezone), 0);

        // Locale has been updated. It's a good time to remove the profile bag.
        logonBag.removeLocal(PropertyIDs.SI_DATA);
    }

    public void invalidateProfileCache() {
        // Clearing forces the next profile read of each name to go to the APS; loaded fields like
        // locale and time zone stay as they are.
        m_profileCache.clear();
    }

    /**
     * Returns the tenant id of the user.
     *
     * @return The tenant id.
     * @throws SDKException Thrown on error.
     */
    @Override
    public int getTenantID() throws SDKException {
        // Stays -1 unless the logon bag supplied a tenant ID; the APS query does not set it.
        return m_tenantID;
    }
}

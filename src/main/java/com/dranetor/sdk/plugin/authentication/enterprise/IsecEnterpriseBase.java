package com.dranetor.sdk.plugin.authentication.enterprise;

import com.dranetor.sdk.exception.SDKException;

import java.util.Date;

/**
 * Password, lockout and trusted-authentication policy for the Enterprise plug-in. Ages are in
 * days, re-enable time and the interval between changes in minutes, and trusted principal validity
 * and the logon-attempt reset in hours. Several setters take effect only while their matching
 * enforced flag is set.
 */
public interface IsecEnterpriseBase 
{
	/**
	 * KIND and PROGID share one value. EnterpriseAuthenticationFactory uses the same text as the
	 * prefix in PluginNotFound names.
	 */
	public static final String KIND = "secEnterprise";
	public static final String PROGID = "secEnterprise";

	/**  Returns thenumber of days before a password declares as expired
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso setMaxPasswordAge
	 */
	int getMaxPasswordAge ();
	/**  Sets the  number of days before a password declares as expired. This property only takes
	 *  effect if and only if the PasswordAgeEnforced property is set.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso getMaxPasswordAge
	 */
	void setMaxPasswordAge( int maxPasswordAge);
	
	/**  Returns true if passwords must be expired
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso setMaxPasswordAgeEnforced
	 */
	boolean isPasswordAgeEnforced();
	/**  Sets if passwords must be expired (parameter PasswordAgeEnforced).
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso isPasswordAgeEnforced
	 */
	void setMaxPasswordAgeEnforced ( boolean maxPasswordAgeEnforced);
	
	/**  Returns the minimum length in characters for passwords
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso setMinPasswordLength
	 */
	int getMinPasswordLength();
	/**  Sets the minimum length in characters for passwords. This property only takes
	 *  effect if and only if the MinPasswordLengthEnforced property is set.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso getMinPasswordLength
	 */
	void setMinPasswordLength (int minPasswordLength);
	
	/**  Returns true if minimum length requirements are enforced for passwords.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso setMinPasswordLengthEnforced
	 */
	boolean isMinPasswordLengthEnforced ();
	/**  Sets whether minimum length is enforced for passwords.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso isMinPasswordLengthEnforced
	 */
	void setMinPasswordLengthEnforced (boolean minPasswordLengthEnforced);
	
	/**  Returns count of number of past passwords, user is not allowed to use.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso setUnableToRepeatNPasswords
	 */
	int getUnableToRepeatNPasswords ();
	/**  Sets count of number of past passwords, user is not allowed to use. This property only takes
	 *  effect if and only if the UnableToRepeatNPasswordsEnforced property is set.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso getUnableToRepeatNPasswords
	 */
	void setUnableToRepeatNPasswords (int unableToRepeatNPasswords);
	
	/**  Returns true if count of number of past passwords, user is not allowed to use
	 *  is enforced.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso setUnableToRepeatNPasswordsEnforced
	 */
	boolean isUnableToRepeatNPasswordsEnforced ();
	/**  Sets whether count of number of past passwords, user is not allowed to use
	 * is enforced.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso isUnableToRepeatNPasswordsEnforced
	 */
	void setUnableToRepeatNPasswordsEnforced (boolean unableToRepeatNPasswordsEnforced);
	
	/** Returns time in minutes after which user account is re-enabled if user account
	 * is disabled.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso setReenableAccountTime, isReenableAccountTimeEnforced
	 */
	int getReenableAccountTime();
	/** Sets time in minutes after which user account is re-enabled if user account is disabled. This
	 * property only takes effect if and only if the AccountDisabledAfterNFailedLoginsEnforced property is set.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso getReenableAccountTime, isReenableAccountTimeEnforced
	 */
	void setReenableAccountTime (int reenableAccountTime);
	
	/** Returns trued if time in minutes after which user account is re-enabled if user account
	 * is disabled is enforced.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso getReenableAccountTime, setReenableAccountTime
	 */
	boolean isReenableAccountTimeEnforced();
	/** Sets whether reenabling account times is enforced or not.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso getReenableAccountTime, setReenableAccountTime
	 */
	void setReenableAccountTimeEnforced(boolean reenableAccountTimeEnforced);
	
	/** Returns minimum interval time in minutes between password changes made by
	 * the user.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso setMinTimeBetweenPasswordChanges
	 */
	int getMinTimeBetweenPasswordChanges();
	/** Sets minimum interval time in minutes between password changes made by
	 * the user.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso getMinTimeBetweenPasswordChanges
	 */
	void setMinTimeBetweenPasswordChanges (int minTimeBetweenPasswordChanges);
	
	/** Returns if user account is disabled after the number of failed logins is reached.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso setAccountDisabledAfterNFailedLogins
	 */
	boolean isAccountDisabledAfterNFailedLogins();
	/** Specifies whether disable user account after number of failed logins is reached.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso isAccountDisabledAfterNFailedLogins
	 */
	void setAccountDisabledAfterNFailedLogins(boolean accountDisabledAfterNFailedLogins);
	
	/** Returns the number of failed logons before the account is disabled.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso setMaxNumberOfAttempts
	 */
	int getMaxNumberOfAttempts();
	/** Sets the number of failed logons before the account is disabled. This property
	 *  only takes effect if and only if the AccountDisabledAfterNFailedLogins property is set.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso getMaxNumberOfAttempts
	 */
	void setMaxNumberOfAttempts(int maxNumberOfAttempts);
	
	/**  Returns number of hours after the end of which number of failed logins
	 * attempts are erased from database
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso setResetLogonAttemptCount
	 */
	int getResetLogonAttemptCount ();
	/**  Sets number of hours after the end of which number of failed logins
	 * attempts are erased from database. This property only takes
	 *  effect if and only if the AccountDisabledAfterNFailedLogins property is set.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso getResetLogonAttemptCount
	 */
	void setResetLogonAttemptCount (int resetLogonAttemptCount);
	
	/**  Returns if mixed case enforced property  for password.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso setMixedCaseEnforced
	 */
	boolean isMixedCaseEnforced();
	/**  Sets whether mixed case enforced property  for password.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso isMixedCaseEnforced
	 */
	void setMixedCaseEnforced (boolean mixedCaseEnforced);
	
	/**  Returns if trusted authentication is enabled or no.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso setTrustedAuthenticationEnabled
	 */
	boolean isTrustedAuthenticationEnabled();

	/**  Enables trusted authentication.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso isTrustedAuthenticationEnabled
	 */
	void setTrustedAuthenticationEnabled(boolean trustedAuthenticationEnabled);

	/**  Sets Secret value used for trusted authentication.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso setTrustedAuthenticationEnabled
	 */
	void setSharedSecret(String sharedSecret) throws SDKException;
	/**  Returns if Secret value used for trusted authentication is empty or not.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso setTrustedAuthenticationEnabled
	 */
	boolean isSharedSecretNotEmpty( ) throws SDKException;
	/**  Returns Time duration in  hours used for trusted authentication.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso setTrustedAuthenticationEnabled
	 */
	int getTrustedPrincipalValidTime () throws SDKException;
	/**  Sets Time duration in  hours used for trusted authentication.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso setTrustedAuthenticationEnabled
	 */
	void setTrustedPrincipalValidTime(int trustedPrincipalValidTime);
	/** Returns Number of days a Shared Secret value is valid for.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso setTrustedAuthenticationEnabled
	 */
	int getMaxSharedSecretAge ();
	/**  Sets Number of days a Shared Secret value is valid for.
	 * @SupportedPlatforms Crystal Enterprise
	 * @SeeAlso setTrustedAuthenticationEnabled
	 */
	void setMaxSharedSecretAge (int maxSharedSecretAge);
	/** Returns the time the shared secret was last changed.*/
	Date getLastSharedSecretChangeTime ();


}

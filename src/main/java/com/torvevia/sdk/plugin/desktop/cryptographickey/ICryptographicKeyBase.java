package com.torvevia.sdk.plugin.desktop.cryptographickey;

import com.dranetor.sdk.exception.SDKException;

/**
 * This is the read only Java object model for the CryptographicKey.
 */
public interface ICryptographicKeyBase
{
	/**
	 * The ProgID of the CryptographicKey used to create the object, and the kind property of the object.
	 */
	public static final String PROGID = "CrystalEnterprise.CryptographicKey";

	/**
	 * The property kind for objects of this type.
	 */
	public static final String KIND = "CryptographicKey";

	/**
	 * This represents the different state of the key for the object.
	 */
	public static enum KeyState {
		/** The object is in an ACTIVE state. */
		ACTIVE,
		/** The object is in an DEACTIVATED state. */
		DEACTIVATED,
		/** The object is in an REKEY_SUSPENDED state. */
		REKEY_SUSPENDED,
		/** The object is in an REKEY_IN_PROGRESS state. */
		REKEY_IN_PROGRESS,
		/** The object is in an REVOKED state. */
		REVOKED
	}               
	/**
	 * Returns the value of the key.
	 */
	public byte[] getKeyValue();

	/**
	 * Retrieves the key state.
	 */
	public KeyState getKeyState() throws SDKException;

	/**
	 * Suspends the rekey process.
	 */
	public void suspendRekey() throws SDKException;

	/**
	 * Resumes a suspended rekey process.
	 */
	public void resumeRekey() throws SDKException;

	/**
	 * Marks the key as needing to be rekeyed. 
	 */
	public void startRekey() throws SDKException;

	/**
	 * Returns the active period in milliseconds.
	 */
	public long getActivePeriodInMilliseconds() throws SDKException;

	/**
	 * Returns true/false depending on the key compromise.
	 */
	public boolean isCompromised();

	/**
	 * Marks key as compromised.
	 */
	public void setCompromised() throws SDKException;
}

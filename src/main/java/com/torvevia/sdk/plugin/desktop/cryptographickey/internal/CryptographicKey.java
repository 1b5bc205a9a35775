/*
 * Wraps a stored info object's properties as a cryptographic key, decoding the base64 key value
 * and mapping the stored integer key state to the KeyState enum. Each transition method first
 * calls getKeyState, then checks the current state and writes the next one. The rekey path runs
 * DEACTIVATED to REKEY_IN_PROGRESS with startRekey, REKEY_IN_PROGRESS to REKEY_SUSPENDED with
 * suspendRekey, and back to REKEY_IN_PROGRESS with resumeRekey.
 */
package com.torvevia.sdk.plugin.desktop.cryptographickey.internal;

import com.torvevia.sdk.plugin.desktop.cryptographickey.ICryptographicKey;
import com.torvevia.sdk.plugin.desktop.cryptographickey.ICryptographicKeyBase;
import com.dranetor.celib.conversion.EncodeUtils;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Date;

public class CryptographicKey extends AbstractInfoObject implements ICryptographicKey {

   /**
    * Stored integer codes for SI_KEY_STATE; getKeyState maps 1 to ACTIVE through 5 to REVOKED.
    */
   private static final int ACTIVE = 1;
   private static final int DEACTIVATED = 2;
   private static final int REKEY_SUSPENDED = 3;
   private static final int REKEY_IN_PROGRESS = 4;
   private static final int REVOKED = 5;

	/**
	 * Returns null when no value is stored, otherwise the bytes decoded from the stored base64
	 * string.
	 */
	public byte[] getKeyValue() {
		String base64 = properties().getString( PropertyIDs.SI_VALUE );
      if ( base64 == null )
         return null;
      return EncodeUtils.base64DecodeCxlib( base64 );
	}

	public KeyState getKeyState() throws SDKException {
		IProperty prop = properties().getProperty( PropertyIDs.SI_KEY_STATE );
      // A missing state property raises PropertyNotFound, so every transition method that calls
      // this fails the same way before writing anything.
      if( prop == null )
         throw new SDKException.PropertyNotFound( "SI_KEY_STATE" );
      int state = properties().getInt( PropertyIDs.SI_KEY_STATE );
      switch ( state )
         {
         case ACTIVE:
            return ICryptographicKeyBase.KeyState.ACTIVE;
         case DEACTIVATED:
            return ICryptographicKeyBase.KeyState.DEACTIVATED;
         case REKEY_SUSPENDED:
            return ICryptographicKeyBase.KeyState.REKEY_SUSPENDED;
         case REKEY_IN_PROGRESS:
            return ICryptographicKeyBase.KeyState.REKEY_IN_PROGRESS;
         case REVOKED:
            return ICryptographicKeyBase.KeyState.REVOKED;
         // Any code outside 1 to 5, such as 0 or 6, raises Unexpected.
         default:
            throw new SDKException.Unexpected();
         }
	}

	public void suspendRekey() throws SDKException {
      if ( !getKeyState().equals( ICryptographicKeyBase.KeyState.REKEY_IN_PROGRESS ) )
         throw new SDKException.SuspendWrongKeyState();
      properties().setProperty( PropertyIDs.SI_KEY_STATE, REKEY_SUSPENDED );
   }

	public void resumeRekey() throws SDKException {
      if ( !getKeyState().equals( ICryptographicKeyBase.KeyState.REKEY_SUSPENDED ) )
         throw new SDKException.ResumeWrongKeyState();
      properties().setProperty( PropertyIDs.SI_KEY_STATE, REKEY_IN_PROGRESS );
   }

	public void startRekey() throws SDKException {
      if ( !getKeyState().equals( ICryptographicKeyBase.KeyState.DEACTIVATED ) )
         throw new SDKException.RekeyWrongKeyState();
      properties().setProperty( PropertyIDs.SI_KEY_STATE, REKEY_IN_PROGRESS );
   }

	/**
	 * Only an ACTIVE key has a period; for example, created at 1,000 ms with the clock at 4,500 ms
	 * gives 3,500.
	 */
	public long getActivePeriodInMilliseconds() throws SDKException {
      if ( !getKeyState().equals( ICryptographicKeyBase.KeyState.ACTIVE ) )
         throw new SDKException.NotActiveKeyState();

      Date creationTime = properties().getDate( PropertyIDs.SI_CREATION_TIME );
      long period = System.currentTimeMillis() - creationTime.getTime();
      return period;
   }

	public boolean isCompromised() {
      return properties().getBoolean( PropertyIDs.SI_IS_COMPROMISED );
   }

	/**
	 * Any state except ACTIVE may be flagged; the flag is a separate boolean and the key state is
	 * left unchanged.
	 */
	public void setCompromised() throws SDKException {
      if ( getKeyState().equals( ICryptographicKeyBase.KeyState.ACTIVE ) )
         throw new SDKException.CompromiseWrongKeyState();
      properties().setProperty( PropertyIDs.SI_IS_COMPROMISED, true );
   }
	
}

package com.torvevia.sdk.plugin.desktop.DataConnection.internal;

import java.io.UnsupportedEncodingException;

public final class Encryption
{
    
	/**
     * Encryption method for encrypting a String
     * 
     */
	public static String doEncrypt(String input_str) throws UnsupportedEncodingException
	{
		// An empty input returns an empty string without encrypting. A null input throws
		// NullPointerException.
		if ( input_str.length() == 0 )
			return new String();
		Des des = new Des( Param8() );

		// Encrypt the input
		byte[] bOut = ( des.Encrypt( input_str.getBytes("UTF-8"  ), true ) );

		bOut = LetVis.encode( bOut );

		// Trailing zero bytes are dropped before the bytes are turned into a string.
		String retval = new String( bOut, 0, usedSize( bOut ) );

		return retval;
	}


	/**
     * decryption method for decrypting a String
     * 
     */
	public static String doDecrypt( String  input_str )
	{
		// Decrypt the input
		byte[] bOut = decrypt( input_str );

		// Turn the result into a string
		String retval = new String( bOut, 0, usedSize( bOut ) );

		return retval;
	}


	/**
	 * Decodes the plaintext bytes with the given charset name. An unknown name throws
	 * UnsupportedEncodingException.
	 */
	public static String doDecrypt( String  input_str, String enc) throws UnsupportedEncodingException
	{
		// Decrypt the input
		byte[] bOut = decrypt( input_str );

		// Turn the result into a string
		String retval = new String( bOut, 0, usedSize( bOut ), enc );

		return retval;
	}


	private static byte[] decrypt( String input_str )
	{     
		byte[] outputData = new byte[0];

		try
		{
			int nPossSize;
			Des des = new Des( Param8() );      
			outputData = LetVis.decode( input_str.getBytes( "UTF-8" ) );
			nPossSize = usedSize( outputData );

			// When the decoded data ends in zero bytes, only the leading non-zero part is passed
			// to Encrypt with false, the same call that doEncrypt makes with true.
			if ( nPossSize != outputData.length )
			{
				// Copy just the encrypted blob
				byte[] tempData = new byte[ nPossSize ];
				System.arraycopy( outputData, 0, tempData, 0, nPossSize );
				tempData = des.Encrypt( tempData, false );
				return tempData;
			}
			else
			{
				return des.Encrypt( outputData, false );
			}

		}
		catch ( Exception e )
		{
			// Any failure yields an empty result
			outputData = new byte[0];
		}

		// Any failure above yields an empty array, so both doDecrypt overloads return "".
		return outputData;
	}

    /**
     * Returns the length of the array without its trailing zero bytes
     * 
     */
    private static int usedSize( byte[] b )
    {
        // Example: {0x41, 0x42, 0, 0} gives 2. An all-zero or empty array gives 0. Text that
        // really ends in NUL characters therefore loses them.
        int sz = b.length - 1 ;

        while ( sz >= 0 )
        {       // Look for the first non-zero entry
            if ( b[sz] != 0 )
            {
                break;
            }

            sz -- ;
        }
        sz++;
        return sz;
    }


	// KEY_PLACEHOLDER
	static final byte[]  barray = 
	{ 
		(byte)0x00, (byte)0x00, 
		(byte)0x00, (byte)0x00, 
		(byte)0x00, (byte)0x00, 
		(byte)0x00, (byte)0x00, 
	};

    // KEY_PLACEHOLDER
    static final byte[]  bmask = 
    { 
    	(byte)0x00, (byte)0x00, 
		(byte)0x00, (byte)0x00, 
		(byte)0x00, (byte)0x00, 
		(byte)0x00, (byte)0x00, 
	};


    /**
     * Builds the DES key by combining the key bytes with the mask
     * 
     */
    private static String Param8()
    {
        // Both key tables must hold at least 8 bytes.
        int length = 8 ;

        byte []  bkey = new byte[length];

            for ( int i = 0; i < length; i++ )
        {
            bkey[i] = (byte)( barray[i] ^ bmask[i] );
        }

        String strret = new String( bkey );

        return strret;
    }

}

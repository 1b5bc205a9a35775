package com.dranetor.erps.pseone.auth;

import com.dranetor.erps.elib.ERPCrypto;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.AbstractSecurityPlugIn;
import com.dranetor.sdk.occa.security.internal.ISecurityPlugIn;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Security plug-in that sends the domain, user name and password to the server as a single
 * ICE-encrypted string.
 */
public class E1Authentication extends AbstractSecurityPlugIn implements ISecurityPlugIn {

	/**
	 * Key used for the ICE encryption of the login data.
	 */
	 private static final byte[] ICEKEY = {
			(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, 
			(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00
	};

	/**
	 * The user name passed in is in the form of <domain>\<username>.
	 * The username passed to ERP is in just <username> form and the <domain> form needs to be
	 * sent separately. To make this, split the user name into the above form as needed. 
	 *   If there was no '\' in the username string, <domain> is assumed to be blank. 
	 *   
	 * The <domain>, <username> and password are separated using '\n' newlines. 
	 */	
	public int startLogin(String name, String pwd, String auth, OutputStream ostream)
		throws SDKException {
		// first separate the domain and username
        String domain = "";
        // Only the first backslash splits the name; any later backslashes stay in the user name.
        int idx = name.indexOf("\\");
        // A backslash at index 0 does not split, so "\jdoe" is sent whole with a blank domain.
        // "CORP\jdoe" gives domain "CORP" and name "jdoe"; "CORP\" gives an empty name.
        if ( idx > 0 )
        {
            domain = name.substring(0, idx);
            if ( name.length() > (idx+1) )
                name = name.substring(idx+1, name.length());
            else
                name = "";
        }
        try
        {
            // Field order is domain, user name, password, one '\n' between each and none after the
            // password.
            String unenc = new String();
            unenc += domain;
            unenc += "\n";
            unenc += name;
            unenc += "\n";
            unenc += pwd;
            String enc = ERPCrypto.iceEncryptUTF8(ICEKEY, unenc);
            byte[] b = enc.getBytes("UTF-8");
            ostream.write(b);
            // A single zero byte follows the encrypted UTF-8 bytes, ending the string on the
            // stream.
            ostream.write(0);
        }
        catch( IOException e )
        {
            throw new SDKException.Unexpected(e);
        }
		return 2;
	}

}

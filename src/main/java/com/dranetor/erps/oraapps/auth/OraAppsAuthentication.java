/*
 * Turns a login into one encrypted, zero-terminated message written to a stream. startLogin splits
 * the user id into alias and name, joins alias, name and password with newlines, encrypts that
 * text with ERPCrypto.iceEncryptUTF8 under ICEKEY, and writes the UTF-8 bytes of the result
 * followed by one 0x00 byte.
 */
package com.dranetor.erps.oraapps.auth;

import com.dranetor.erps.elib.ERPCrypto;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.AbstractSecurityPlugIn;
import com.dranetor.sdk.occa.security.internal.ISecurityPlugIn;

import java.io.IOException;
import java.io.OutputStream;

public class OraAppsAuthentication extends AbstractSecurityPlugIn implements ISecurityPlugIn
{
    //value used in encryption/decryption
    private static final byte[] ICEKEY = {0, 0, 0, 0, 0, 0, 0, 0};

    public int startLogin(String userid, String password, String system, OutputStream output)
        throws SDKException
    {
        String dbName;
        // If a domain was specified then split out 
        // domain and userid
        String dbAlias = "";

        int idx = userid.indexOf("\\");
        // Only a backslash after the first character splits the id. "A\b" gives alias "A" and name
        // "b", and "A\" gives name "". "\b" stays whole as the name, with an empty alias.
        if (idx > 0)
        {
            dbAlias = userid.substring(0, idx);
            if (userid.length() > (idx + 1))
            {
                dbName = userid.substring(idx + 1);
            }
            else
            {
                dbName = "";
            }
        } 
        else
        {
            dbName = userid;
        }

        try
        {
            String unenc = new String();
            unenc += dbAlias;
            // use \n as field separator
            unenc += "\n";
            unenc += dbName;
            unenc += "\n";
            unenc += password;

            String enc = ERPCrypto.iceEncryptUTF8(ICEKEY, unenc);
            byte[] encBytes = enc.getBytes("UTF-8");

            output.write(encBytes);
            output.write(0x00);
        }
        catch (IOException e)
        {
            // A failed write, or a failure of getBytes("UTF-8"), is rethrown as
            // SDKException.Unexpected wrapping the cause.
            throw new SDKException.Unexpected(e);
        }

        return 2;
    }
}

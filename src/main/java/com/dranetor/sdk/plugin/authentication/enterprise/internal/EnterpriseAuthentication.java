/*
 * Enterprise logon plug-in that starts a login by joining user name, password and authorization
 * name with newlines. It encodes the text through a shared string handler and writes the result to
 * the given stream as UTF-8, ending it with a zero byte.
 */
package com.dranetor.sdk.plugin.authentication.enterprise.internal;

import com.dranetor.celib.stringhandler.SIStringHandler;
import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.AbstractSecurityPlugIn;
import com.dranetor.sdk.occa.security.internal.ISecurityPlugIn;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Enterprise authentication plug-in.
 */


public class EnterpriseAuthentication extends AbstractSecurityPlugIn implements
    ISecurityPlugIn
{
    private static StringHandler s_encryption = new SIStringHandler();

    public EnterpriseAuthentication()
    {
    }

    @Override
    public int startLogin(String userName, String password,
        String authorizationName, OutputStream data) throws SDKException
    {
        // create a packet
        StringBuffer unenc = new StringBuffer();
        // The three fields are separated only by newlines, so the receiver splits them on that
        // character.
        unenc.append(userName);
        unenc.append("\n"); //$NON-NLS-1$
        unenc.append(password);
        unenc.append("\n"); //$NON-NLS-1$
        unenc.append(authorizationName);
        String enc = s_encryption.pack(unenc.toString());

        // push the encrypted packet to the host
        try
        {
            byte[] encBytes = enc.getBytes("UTF-8"); //$NON-NLS-1$
            data.write(encBytes);
            // A zero byte marks the end of the packet.
            data.write(0); // packet terminator
        }
        catch (IOException e)
        {
            // A write failure surfaces as SDKException.Unexpected, which wraps the IOException.
            throw new SDKException.Unexpected(e);
        }
        return 2;
    }
}

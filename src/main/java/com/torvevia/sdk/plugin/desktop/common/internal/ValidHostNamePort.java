/*
 * Checks that a value's string form is a host, optionally followed by a port after the last colon.
 * The host part must pass at least one of the IPv4, IPv6 or hostname checks from IPAddressUtility,
 * or InvalidHostSpecification is thrown.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IValidator;
import com.dranetor.celib.uri.IPAddressUtility;
import com.dranetor.sdk.exception.SDKException;

public class ValidHostNamePort
    implements IValidator
{

    public ValidHostNamePort(final boolean bExpectPort)
    {
        m_bExpectPort = bExpectPort;
    }

    public void isValid(final Object oVal)
        throws SDKException
    {
        final String val = oVal.toString();
        String sHostname = val;
        if(m_bExpectPort)
        {
            // Splitting at the last colon lets IPv6 text keep its own colons: "fe80::1:8080" gives
            // host "fe80::1" and port "8080".
            final int nIndexOfColon = val.lastIndexOf(':');
            if(nIndexOfColon == -1)
                throw new SDKException.InvalidPortError("");
            final String sport = val.substring(nIndexOfColon + 1);
            // Non-numeric port text leaves -1, which the range check below rejects with the raw
            // port text.
            int nPort = -1;
            try
            {
                nPort =Integer.valueOf(sport);
            }
            catch(final NumberFormatException e)
            {
                ;
            }
            // Only ports 1 through 65534 pass. For example, "host:0" and "host:65535" both throw
            // InvalidPortError.
            if(nPort <= 0 || nPort >= 65535) {
                throw new SDKException.InvalidPortError(sport);
            } else {
                sHostname = val.substring(0, nIndexOfColon);
            }
        }
        if(!IPAddressUtility.isIpv4(sHostname) && !IPAddressUtility.isIpv6(sHostname) && !IPAddressUtility.isHostname(sHostname))
            throw new SDKException.InvalidHostSpecification(sHostname);
        else
            return;
    }

    private final boolean m_bExpectPort;
}

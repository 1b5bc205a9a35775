/*
 * Stand-in for the JD Edwards client's connect failure (com.jdedwards.system.net), which no registry
 * serves: raised by the stand-in XMLRequest when the server's host and port refuse the connection.
 */
package com.jdedwards.system.net;

import java.io.IOException;

public class JdeNetConnectFailedException extends IOException
{
    public JdeNetConnectFailedException(String message)
    {
        super(message);
    }
}

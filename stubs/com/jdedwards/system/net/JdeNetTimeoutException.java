/*
 * Stand-in for the JD Edwards client's time-out (com.jdedwards.system.net), which no registry serves:
 * raised by the stand-in XMLRequest when no reply arrives within the time-out.
 */
package com.jdedwards.system.net;

import java.io.IOException;

public class JdeNetTimeoutException extends IOException
{
    public JdeNetTimeoutException(String message)
    {
        super(message);
    }
}

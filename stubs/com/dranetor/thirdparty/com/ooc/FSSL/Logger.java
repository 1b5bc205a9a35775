/*
 * Stand-in for the ORBacus FSSL plug-in's Logger (missing from the bundled ORB, Apache Yoko): the
 * ORB's logger with the FSSL trace level (property ooc.fssl.trace).
 */
package com.dranetor.thirdparty.com.ooc.FSSL;

public final class Logger
{
    public
    Logger(com.dranetor.thirdparty.com.ooc.OB.Logger logger, int trace)
    {
        logger_ = logger;
        trace_ = trace;
    }

    public int
    trace()
    {
        return trace_;
    }

    public void
    info(String msg)
    {
        logger_.info("FSSL: " + msg);
    }

    public void
    error(String msg)
    {
        logger_.error("FSSL: " + msg);
    }

    private final com.dranetor.thirdparty.com.ooc.OB.Logger logger_;
    private final int trace_;
}

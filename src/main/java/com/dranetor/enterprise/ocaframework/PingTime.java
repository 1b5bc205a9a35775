package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Store the ping interval
 *
 */
class PingTime
{
    private static final ILogger LOG=LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.PingTime");
    
    // currently in milliseconds
    private static final long DEFAULT_PING_INTERVAL= 1*60*1000;
     
    // not less than cleanup interval
    private static final long MINIMAL_PING_INTERVAL=ServiceMgr.CLEANUP_INTERVAL;
    private static final AtomicLong s_long=new AtomicLong(DEFAULT_PING_INTERVAL);
    
    public static long getPingInterval()
    {
        return s_long.get();
    }

    // it's set only if it's the smallest so far, divided for safety (so overall ping will be quicker)
    public static void setPingIntervalIfNecessary(long value)
    {
        // if the value passed in is the smallest,
        // set the interval to a third of it, but not below the default
        if (value<MINIMAL_PING_INTERVAL)
        {
            LOG.error("Ignoring interval time as suggested by CMS because it is less than "+MINIMAL_PING_INTERVAL+" : "+value);
            return;
        }

        long currentValue=s_long.get();
        
        // Compare-and-set retry loop so that concurrent callers keep the smallest accepted value
        // without locking.
        while (value<currentValue)
            {
            long pingTime=value/3;  //<<== more margin
             
            if (pingTime<DEFAULT_PING_INTERVAL) 
                pingTime=DEFAULT_PING_INTERVAL;
            
            if (s_long.compareAndSet(currentValue,pingTime))
                break;

            currentValue=s_long.get();
        }
    }
}

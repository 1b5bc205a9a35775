/*
 * Holds right IDs as RightID objects in a HashSet, filled by the constructor and by later
 * addLimits calls. size, iterateLimits and toArray all read that same set, so they reflect every
 * addition so far, in unspecified order.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.sdk.occa.infostore.ILimits;
import com.dranetor.sdk.occa.infostore.IRightID;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class Limits
    implements ILimits
{

    private Set m_limits;

    public Limits(int limits[])
    {
        m_limits = new HashSet();
        // A null array throws NullPointerException here because addLimits reads limits.length.
        addLimits(limits);
    }

    public void addLimits(int limits[])
    {
        // The counter is raised on entry and lowered in finally, so it stays balanced even if an
        // add throws.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        int i = 0;
        try
        {
            for(; i < limits.length; i++)
            {
                int limit = limits[i];
                m_limits.add(new RightID(limit));
            }
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public Iterator iterateLimits()
    {
        return m_limits.iterator();
    }

    public int size()
    {
        return m_limits.size();
    }

    public IRightID[] toArray()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // The typed array passed in makes toArray return IRightID[] sized to the set.
            return (IRightID[])m_limits.toArray(new IRightID[m_limits.size()]);
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
}

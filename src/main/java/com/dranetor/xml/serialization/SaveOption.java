/*
 * A plain mutable holder of save flags and a time zone: every flag starts false and the time zone
 * null. XMLObjectSerializer.reset replaces the serializer's instance with a fresh one, and the
 * serializer hands its current instance to each save and load context, so a change made through
 * getSaveOption applies to later calls.
 */
package com.dranetor.xml.serialization;

import java.util.TimeZone;

/** Options of an XMLObjectSerializer's save. */
public class SaveOption
{
    private boolean m_excludeNullObjects;
    private boolean m_skipWritingIdenticalObject;
    private boolean m_saveAsLegacyCR;
    private TimeZone m_timeZone;

    public void setExcludeNullObjects(boolean b)
    {
        m_excludeNullObjects = b;
    }

    public boolean getExcludeNullObjects()
    {
        return m_excludeNullObjects;
    }

    public void setSkipWritingIdenticalObject(boolean b)
    {
        m_skipWritingIdenticalObject = b;
    }

    public boolean getSkipWritingIdenticalObject()
    {
        return m_skipWritingIdenticalObject;
    }

    public void setSaveAsLegacyCR(boolean b)
    {
        m_saveAsLegacyCR = b;
    }

    public boolean getSaveAsLegacyCR()
    {
        return m_saveAsLegacyCR;
    }

    public void setTimeZone(TimeZone tz)
    {
        m_timeZone = tz;
    }

    public TimeZone getTimeZone()
    {
        return m_timeZone;
    }
}

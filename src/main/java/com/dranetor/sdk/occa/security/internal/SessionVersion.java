/*
 * Two session versions, OLD numbered 1 and NEW numbered 2. fromVersion maps 2 to NEW and any other
 * number, such as 0 or 3, to OLD.
 */
package com.dranetor.sdk.occa.security.internal;

/**
 * Represents a session version number.
 */
public enum SessionVersion
{
    OLD(1), NEW(2);

    private int _version;

    private SessionVersion(int version)

    {
        _version = version;
    }

    public int getVersion()

    {
        return _version;
    }

    public static SessionVersion fromVersion(int version)

    {
        if (version == SessionVersion.NEW.getVersion())
        {
            return SessionVersion.NEW;
        }
        else
        {
            return SessionVersion.OLD;
        }
    }
}

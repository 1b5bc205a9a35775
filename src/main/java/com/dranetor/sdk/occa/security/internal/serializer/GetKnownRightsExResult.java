/*
 * Returns two lists, rights and limits, under GetKnownRightsExResultTag. write sends rights first
 * and limits second, and read takes them back in that same order, so both methods must change
 * together.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.util.List;

public class GetKnownRightsExResult implements SerializableCommand
{
    public GetKnownRightsExResult ()
    {
    }
    public GetKnownRightsExResult (List i_rights, List i_limits)
    {
        rights = i_rights;
        limits = i_limits;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetKnownRightsExResultTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        // Writing rights before limits is the order read depends on; swapping one side alone would
        // load each list into the other field.
        s.writeList (rights);
        s.writeList (limits);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        // Order must match write: the first list read becomes rights and the second becomes
        // limits.
        rights = ds.readList ();
        limits = ds.readList ();
    }
    /**
     * Null after the no-argument constructor until read or the two-list constructor fills it.
     */
    public List rights;
    public List limits;
}

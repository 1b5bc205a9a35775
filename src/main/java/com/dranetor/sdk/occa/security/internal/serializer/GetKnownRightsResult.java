/*
 * Returns two lists, rights and limits, under GetKnownRightsResultTag, with the same layout as
 * GetKnownRightsExResult. write sends rights then limits, and read restores them in that order, so
 * the field order in both methods must stay paired.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.util.List;

public class GetKnownRightsResult implements SerializableCommand
{
    public GetKnownRightsResult ()
    {
    }
    public GetKnownRightsResult (List i_rights, List i_limits)
    {
        rights = i_rights;
        limits = i_limits;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetKnownRightsResultTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        // rights goes first, limits second; read relies on this sequence.
        s.writeList (rights);
        s.writeList (limits);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        // The first list read becomes rights and the second becomes limits, mirroring write.
        rights = ds.readList ();
        limits = ds.readList ();
    }
    public List rights;
    /**
     * Null until read or the constructor assigns it.
     */
    public List limits;
}

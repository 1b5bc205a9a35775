/*
 * Wraps one List of limits as a serializable result tagged GetExplicitDWordRightsResultTag. write
 * hands the list to the serializer, and read replaces the field with the list the deserializer
 * returns.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.util.List;

public class GetExplicitDWordRightsResult implements SerializableCommand
{
    public GetExplicitDWordRightsResult ()
    {
    }
    public GetExplicitDWordRightsResult (List i_limits)
    {
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // up in what write sends.
        limits = i_limits;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetExplicitDWordRightsResultTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        s.writeList (limits);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        limits = ds.readList ();
    }
    /**
     * Null after the no-argument constructor until read or the other constructor assigns it.
     */
    public List limits;
}

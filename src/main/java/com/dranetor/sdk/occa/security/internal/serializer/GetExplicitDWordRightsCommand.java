/*
 * Carries one object identifier as a serializable command tagged GetExplicitDWordRightsCommandTag.
 * write emits the identifier as a single int, and read restores it, so an instance made with the
 * no-argument constructor gets its value from read.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class GetExplicitDWordRightsCommand implements SerializableCommand
{
    public GetExplicitDWordRightsCommand ()
    {
    }
    public GetExplicitDWordRightsCommand (int i_objectID)
    {
        objectID = i_objectID;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetExplicitDWordRightsCommandTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        s.writeInt (objectID);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        // Consumes exactly one int, matching write, so the stream position stays aligned for the
        // next item.
        objectID = ds.readInt ();
    }
    /**
     * Stays 0 until it is set by the constructor or by read.
     */
    public int objectID;
}

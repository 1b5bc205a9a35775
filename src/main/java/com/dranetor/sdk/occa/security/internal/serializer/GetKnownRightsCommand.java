/*
 * Serializes one object identifier for a request tagged GetKnownRightsCommandTag. write and read
 * each handle that single int, so the no-argument constructor followed by read yields the same
 * objectID that was written.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class GetKnownRightsCommand implements SerializableCommand
{
    public GetKnownRightsCommand ()
    {
    }
    public GetKnownRightsCommand (int i_objectID)
    {
        objectID = i_objectID;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetKnownRightsCommandTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        s.writeInt (objectID);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        // Reads exactly the one int that write emits.
        objectID = ds.readInt ();
    }
    /**
     * Defaults to 0 before the constructor or read sets it.
     */
    public int objectID;
}

/*
 * Serializes one object identifier for a request tagged GetSystemRightsCommandTag. write and read
 * each handle a single int, so the no-argument constructor followed by read recovers the
 * identifier that was written.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class GetSystemRightsCommand implements SerializableCommand
{
    public GetSystemRightsCommand ()
    {
    }
    public GetSystemRightsCommand (int i_objectID)
    {
        objectID = i_objectID;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetSystemRightsCommandTag;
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
     * Defaults to 0 until set.
     */
    public int objectID;
}

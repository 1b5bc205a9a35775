/*
 * Serializes one object identifier for a request tagged GetRightsByPluginCommandTag. The id
 * travels as a single int: write emits it and read restores it into an instance created with the
 * no-argument constructor.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class GetRightsByPluginCommand implements SerializableCommand
{
    public GetRightsByPluginCommand ()
    {
    }
    public GetRightsByPluginCommand (int i_objectID)
    {
        objectID = i_objectID;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetRightsByPluginCommandTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        s.writeInt (objectID);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        // Reads the one int that write emits.
        objectID = ds.readInt ();
    }
    /**
     * Defaults to 0 until it is assigned.
     */
    public int objectID;
}

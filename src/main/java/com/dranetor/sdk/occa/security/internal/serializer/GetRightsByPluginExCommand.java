/*
 * Serializes one object identifier for a request tagged GetRightsByPluginExCommandTag. It has the
 * same single-int layout as GetRightsByPluginCommand, so only the tag distinguishes them.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class GetRightsByPluginExCommand implements SerializableCommand
{
    public GetRightsByPluginExCommand ()
    {
    }
    public GetRightsByPluginExCommand (int i_objectID)
    {
        objectID = i_objectID;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetRightsByPluginExCommandTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        s.writeInt (objectID);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        // Reads one int, matching the single writeInt in write.
        objectID = ds.readInt ();
    }
    /**
     * Defaults to 0 until set.
     */
    public int objectID;
}

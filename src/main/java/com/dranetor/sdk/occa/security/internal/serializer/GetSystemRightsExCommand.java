/*
 * Serializes one object identifier for a request tagged GetSystemRightsExCommandTag. Its
 * single-int layout matches GetSystemRightsCommand; the tag is the only difference.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class GetSystemRightsExCommand implements SerializableCommand
{
    public GetSystemRightsExCommand ()
    {
    }
    public GetSystemRightsExCommand (int i_objectID)
    {
        objectID = i_objectID;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetSystemRightsExCommandTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        s.writeInt (objectID);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        // Reads one int to mirror write.
        objectID = ds.readInt ();
    }
    /**
     * Defaults to 0 until assigned.
     */
    public int objectID;
}
